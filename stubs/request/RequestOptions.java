// Stand-in for the ad SDK's request options: entries holds the test device ids.
package request;

import java.util.HashSet;
import java.util.Set;

public final class RequestOptions {

    public final Set<String> entries = new HashSet<>();
}
