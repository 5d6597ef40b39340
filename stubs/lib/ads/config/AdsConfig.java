package lib.ads.config;

/** Stand-in for the ads configuration: ads are not switched off, the SDK stand-in shows none. */
public final class AdsConfig {
    public static boolean adsDisabled = false;
}
