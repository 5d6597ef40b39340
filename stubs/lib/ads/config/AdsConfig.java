/* Stand-in for the ads configuration: ads are not switched off, the SDK stand-in shows none. */
package lib.ads.config;

public final class AdsConfig {
    public static boolean adsDisabled = false;
}
