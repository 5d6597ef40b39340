/* Stand-in for the banner ad handler: it shows no banner. */
package com.example.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleObserver;

public final class BannerHandler implements LifecycleObserver {
    public BannerHandler(String adUnitId, Activity activity, LinearLayout container) {
    }
}
