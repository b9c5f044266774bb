package results;

/** What a LoadedCallback receives when a load ends. */
public final class LoadResult {
}
