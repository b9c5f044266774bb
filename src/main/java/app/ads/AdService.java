package app.ads;

/**
 * The ads service, made once on first use through AdLoader.loaderLazy. It holds no state: the
 * stand-in ad SDK needs no start-up.
 */
public final class AdService {
}
