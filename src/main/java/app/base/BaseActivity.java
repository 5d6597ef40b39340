/*
 * Base activity that hosts one fragment in R.id.container, applies the saved theme color, wires
 * the toolbar, attaches ad observers and runs an optional exit flow on back press. In onCreate,
 * the theme comes from the theme-color preference and must be set before setContentView. The
 * initial fragment is added only on a fresh start, and the interstitial and banner observers are
 * attached only when ads are enabled and the ad SDK is initialized. When usesExitFlow is true,
 * back press shows the rate dialog until the user has rated, then the more-apps dialog for unpaid
 * users, and otherwise needs two presses within 2000 ms. The paid status read at construction is
 * rechecked in onRestart.
 */
package app.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.applovin.sdk.AppLovinSdk;
import com.example.ads.BannerHandler;
import com.example.ads.InterstitialHandler;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import app.utils.AppUtils;
import app.storage.PremiumStore;
import app.promo.MoreAppsDialogFragment;
import app.promo.RateUsDialog;

import lib.ads.config.AdsConfig;

import calrerex.appstarter.common.App;

/**
 * Abstract implementation of a simple single-fragment activity.
 * The fragment is placed in the view with the id `container`.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by the first back press in the paid exit path; a second press while it is set finishes
     * the activity, and ResetFlagRunnable clears it after 2000 ms.
     */
    public boolean backPressedOnce;
    /**
     * Filled by findCachedView; only views that were found are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    /**
     * Read in the constructor and compared in onRestart to detect a purchase made while the
     * activity was stopped.
     */
    public boolean paidAtCreate;

    /**
     * Returning null skips both toolbar setup and the fragment transaction in onCreate.
     */
    public Fragment getInitialFragment() {
        return null;
    }

    /**
     * @return null (do not show ad) or the ad unit id
     */
    public abstract String getBannerAdUnitId();

    /**
     * A replacement layout needs R.id.container whenever an initial fragment is returned.
     */
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    /**
     * True turns on the rate, more-apps and double-press back flow and the recreate in onRestart;
     * false gives the toolbar an up arrow instead.
     */
    public boolean usesExitFlow() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (usesExitFlow()) {
            // Until KEY_USER_RATED is stored, every back press shows the rate dialog with
            // ARG_EXIT_APP set and never leaves the activity.
            if (!PremiumStore.store.decodeBool("KEY_USER_RATED")) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new RateUsDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_EXIT_APP", true);
                fragment.setArguments(bundle);
                transaction.add(fragment, RateUsDialog.class.getSimpleName()).commit();
            } else if (!PremiumStore.INSTANCE.isPaid()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new MoreAppsDialogFragment();
                transaction.add(fragment, MoreAppsDialogFragment.class.getSimpleName()).commit();
            } else {
                // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the
                // snackbar twice, because the flag was cleared in between.
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                // With a mask of 14, bit 2 is set, so AppUtils uses Snackbar.LENGTH_SHORT and
                // ignores the 0 duration.
                AppUtils.showSnackbar(BaseActivity.this, getString(R.string.text_press_back_to_exit), 0, null, null, 14);

                new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Overrides must call super, because this method sets the theme and the content view that
     * later lookups depend on.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the saved theme color before any view is inflated
        Application application = App.get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        String themeColor = preferences.getString(application.getString(R.string.pref_theme_color), null);
        if (themeColor != null && themeColor.length() != 0) {
            // Example: "Deep Purple" resolves the style "AppTheme.NoActionBar.Deep_Purple"; a
            // result of 0 means no such style exists, and the default theme stays.
            int themeId = getResources().getIdentifier(
                    "AppTheme.NoActionBar." + themeColor.replace(" ", "_"), "style", getPackageName());
            if (themeId != 0) {
                setTheme(themeId);
            }
        }

        setContentView(getLayoutId());
        Fragment fragment = getInitialFragment();
        if (fragment != null) {
            // Without a toolbar in the layout, no support action bar is set.
            MaterialToolbar toolbar = (MaterialToolbar) findCachedView(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar((MaterialToolbar) findCachedView(R.id.toolbar));
                // The up arrow calls AppCompatActivity's back handling directly, not this class's
                // override.
                if (!usesExitFlow()) {
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null)
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    ((MaterialToolbar) findCachedView(R.id.toolbar))
                            .setNavigationOnClickListener((view) -> super.onBackPressed());
                }
            }

            // On recreation the fragment manager restores the earlier fragment, so adding again
            // would stack a duplicate; the new instance is simply dropped.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, fragment)
                        .commit();
            }
        }

        // Add interstitial ads
        String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        // When ads are disabled or the SDK is not yet initialized, this activity instance gets no
        // interstitial, even if the SDK starts later.
        if (!AdsConfig.adsDisabled && AppLovinSdk.getInstance(getApplicationContext()).isInitialized()) {
            getLifecycle().addObserver(new InterstitialHandler(interstitialAdUnitId, BaseActivity.this));
        }

        // Add banner ads
        String adUnitId = getBannerAdUnitId();
        // A null ad unit id skips banners entirely; otherwise the same ads and SDK checks apply.
        if (adUnitId != null) {
            LinearLayout bannerContainer = (LinearLayout) findCachedView(R.id.banner_container);
            if (!AdsConfig.adsDisabled && AppLovinSdk.getInstance(getApplicationContext()).isInitialized()) {
                getLifecycle().addObserver(new BannerHandler(adUnitId, BaseActivity.this, bannerContainer));
            }
        }
    }

    /**
     * The constructor runs before onCreate, so paidAtCreate reflects the status at instantiation;
     * a recreate builds a new instance that reads the status again.
     */
    public BaseActivity() {
        super();
        paidAtCreate = PremiumStore.INSTANCE.isPaid();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The activity is recreated only for exit-flow screens whose paid status changed since
        // construction, so the back flow matches the new status.
        if (usesExitFlow() && paidAtCreate != PremiumStore.INSTANCE.isPaid()) {
            this.recreate();
        }
    }

    /**
     * A missed lookup is not cached, so a later call retries findViewById; null is returned when
     * the id is absent.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }
}
