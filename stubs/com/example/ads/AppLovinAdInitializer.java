package com.example.ads;

/** Stand-in for the ad initialiser's shared state: the demo-launch flag and the last ad time. */
public final class AppLovinAdInitializer {
    public static boolean DemoLaunch = false;
    public static long adLastVisible = 0L;
}
