package calrerex.appstarter.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import k.w.c.d;
import k.w.c.k_2;
import k.w.c.v;

import app.base.BaseActivity;
import app.compress.ui.CompressFragment;

import calrerex.appstarter.common.ui.HomeNavControllerActivity;
import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import calrerex.appstarter.ui.detail.SettingsActivity;

public final class ImagesActivity extends BaseActivity {
    @Override
    public String getBannerAdUnitId() {
        String key = String.valueOf(((d) v.a(ImagesActivity.class)).d());
        k_2.f(key, "key");
        return k_2.a(key, ((d) v.a(HomeNavControllerActivity.class)).d())
                || k_2.a(key, ((d) v.a(HomeViewPagerActivity.class)).d())
                || !k_2.a(key, ((d) v.a(SettingsActivity.class)).d()) ? "YOUR_AD_UNIT_ID_1" : "YOUR_AD_UNIT_ID_2";
    }

    @Override
    public Fragment getInitialFragment() {
        Bundle extras = this.getIntent().getExtras();
        k_2.c(extras);
        k_2.f(extras, "args");
        Fragment fragment = (Fragment)(new CompressFragment(null));
        fragment.setArguments(extras);
        return fragment;
    }

    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();

    @Override
    public View findCachedView(int id) {
        Map cache = this.viewCache4;
        View view;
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
