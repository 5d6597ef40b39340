/* Stand-in for the ad initialiser's shared state: the demo-launch flag and the last ad time. */
package com.example.ads;

public final class AppLovinAdInitializer {
    public static boolean DemoLaunch = false;
    public static long adLastVisible = 0L;
}
