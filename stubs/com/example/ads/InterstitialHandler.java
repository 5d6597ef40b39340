/* Stand-in for the interstitial ad handler: it shows no ad. */
package com.example.ads;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

public final class InterstitialHandler implements LifecycleObserver {
    public InterstitialHandler(String adUnitId, Activity activity) {
    }
}
