/*
 * Hosts CompressFragment for images sent from the home screen, passing it the launching intent's
 * extras as its arguments. It also gives the base activity a banner ad unit id and a view lookup
 * that keeps found views.
 */
package calrerex.appstarter.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.base.BaseActivity;
import app.compress.ui.CompressFragment;

import calrerex.appstarter.common.ui.HomeNavControllerActivity;
import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import calrerex.appstarter.ui.detail.SettingsActivity;

public final class ImagesActivity extends BaseActivity {
    @Override
    public String getBannerAdUnitId() {
        // The key is this class's own simple name. The second id is chosen only when the key
        // equals SettingsActivity's simple name, so matching HomeNavControllerActivity or
        // HomeViewPagerActivity leads to the first id, as any other name does.
        String key = String.valueOf(((ClassReference) Reflection.getOrCreateKotlinClass(ImagesActivity.class)).getSimpleName());
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(key, ((ClassReference) Reflection.getOrCreateKotlinClass(HomeNavControllerActivity.class)).getSimpleName())
                || Intrinsics.areEqual(key, ((ClassReference) Reflection.getOrCreateKotlinClass(HomeViewPagerActivity.class)).getSimpleName())
                || !Intrinsics.areEqual(key, ((ClassReference) Reflection.getOrCreateKotlinClass(SettingsActivity.class)).getSimpleName()) ? "YOUR_AD_UNIT_ID_1" : "YOUR_AD_UNIT_ID_2";
    }

    @Override
    public Fragment getInitialFragment() {
        Bundle extras = this.getIntent().getExtras();
        // Starting this activity without extras fails here with a NullPointerException instead of
        // creating a fragment with no images.
        Intrinsics.checkNotNull(extras);
        Intrinsics.checkNotNullParameter(extras, "args");
        Fragment fragment = new CompressFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View findCachedView(int id) {
        Map cache = this.viewCache;
        View view;
        // Only found views are cached, so a missing id is looked up again on the next call.
        if ((view = (View)cache.get(id)) == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
