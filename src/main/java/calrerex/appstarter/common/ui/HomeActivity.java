/*
 * Hosts HomeFragment as its first fragment, takes part in BaseActivity's exit flow and names no
 * banner ad unit. onCreate passes toolbar navigation taps to HomeFinishClickListener and window
 * insets to HomeInsetsListener, both built with this activity.
 */
package calrerex.appstarter.common.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.appbar.MaterialToolbar;

import app.base.BaseActivity;
import app.promo.HomeFinishClickListener;
import app.promo.HomeInsetsListener;

import calrerex.appstarter.ui.home.HomeFragment;

/**
 * The screen that the PIN lock opens: HomeFragment with the exit flow.
 */
public final class HomeActivity extends BaseActivity {

    @Override
    public String getBannerAdUnitId() {
        return null;
    }

    @Override
    public Fragment getInitialFragment() {
        return new HomeFragment();
    }

    @Override
    public boolean usesExitFlow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = (MaterialToolbar) findCachedView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new HomeFinishClickListener(this));
        // A view with this listener calls it instead of its own onApplyWindowInsets, so the
        // listener alone decides how the toolbar applies insets.
        toolbar.setOnApplyWindowInsetsListener(new HomeInsetsListener(this));
    }
}
