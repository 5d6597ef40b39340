/*
 * Activity that hosts SettingsFragment as its initial fragment and sets the action bar title from
 * the settings string. It overrides the base activity's view lookup with a per-id cache and picks
 * a banner ad unit by comparing class simple names.
 */
package calrerex.appstarter.ui.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import app.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import calrerex.appstarter.common.ui.HomeNavControllerActivity;
import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import calrerex.appstarter.ui.SettingsFragment;

public final class SettingsActivity extends BaseActivity {

    public Map<Integer, View> viewCache;

    public SettingsActivity() {
        super();
        viewCache = new LinkedHashMap();
    }

    @Override
    public View findCachedView(int id) {
        // The cache is checked first. On a miss, findViewById is called and only a non-null result
        // is stored, so an id with no view is searched again on every call.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public String getBannerAdUnitId() {
        // Traced: current is the simple name of this class, which matches neither home activity
        // name and fails the third test, so the settings ad unit id is returned.
        final String current = String.valueOf(((ClassReference) Reflection.getOrCreateKotlinClass(SettingsActivity.class)).getSimpleName());
        Intrinsics.checkNotNullParameter(current, "key");
        // The settings screen uses its own ad unit; every other screen uses the default one
        return Intrinsics.areEqual(current, ((ClassReference) Reflection.getOrCreateKotlinClass(HomeNavControllerActivity.class)).getSimpleName())
                || Intrinsics.areEqual(current, ((ClassReference) Reflection.getOrCreateKotlinClass(HomeViewPagerActivity.class)).getSimpleName())
                || !Intrinsics.areEqual(current, ((ClassReference) Reflection.getOrCreateKotlinClass(SettingsActivity.class)).getSimpleName())
                    ? "YOUR_DEFAULT_BANNER_AD_UNIT_ID" : "YOUR_SETTINGS_BANNER_AD_UNIT_ID";
    }

    @Override
    public Fragment getInitialFragment() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar is read only after super.onCreate, and if there is no bar the title is
        // not set.
        super.onCreate(savedInstanceState);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if(null != supportActionBar){
            supportActionBar.setTitle(getString(R.string.settings_pf));
        }
    }

}
