/*
 * Hosts the app's three-tab home screen: a ViewPager2 filled by PagerFragmentAdapter and linked to
 * an animated bottom bar, under a toolbar whose navigation clicks and window insets are handled by
 * listeners given this activity. onCreate widens the pager's drag threshold through reflection,
 * attaches the adapter and the bar, then restores the tab that onSaveInstanceState stored under
 * "KEY_SELECTED_TAB". The options menu is picked by paid status from PremiumStore, and both
 * purchase items open BillingActivity. On restart the activity may ask for an interstitial ad by
 * local broadcast, spaced at least a minute apart through the shared AppLovinAdInitializer
 * timestamp.
 */
package calrerex.appstarter.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.base.BaseActivity
import app.promo.HomeViewPagerFinishClickListener
import app.promo.HomeViewPagerInsetsListener
import app.storage.PremiumStore

import appbuck3t.tinypng.imagecompressor.photominifier.R
import com.applovin.sdk.AppLovinSdk
import com.example.ads.AppLovinAdInitializer
import com.example.ads.InterstitialHandler
import com.google.android.material.appbar.MaterialToolbar

import nl.joery.animatedbottombar.AnimatedBottomBar

import timber.log.Timber

import calrerex.appstarter.ui.SecondFragment
import calrerex.appstarter.ui.SettingsFragment
import calrerex.appstarter.ui.detail.SettingsActivity
import calrerex.appstarter.ui.home.HomeFragment

class HomeViewPagerActivity : BaseActivity() {

    /**
     * The layout must contain the toolbar, view_pager and bottom_bar ids that onCreate looks up.
     */
    override fun getLayoutId() = appbuck3t.tinypng.imagecompressor.photominifier.R.layout.activity_view_pager

    override fun usesExitFlow(): Boolean
        = true

    override fun getBannerAdUnitId(): String
        = when (HomeViewPagerActivity::class.simpleName.toString()) {
            HomeNavControllerActivity::class.simpleName -> ""
            HomeViewPagerActivity::class.simpleName -> ""
            SettingsActivity::class.simpleName -> ""
            else -> ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(HomeViewPagerFinishClickListener(this))
        findViewById<MaterialToolbar>(R.id.toolbar)
            .setOnApplyWindowInsetsListener(HomeViewPagerInsetsListener(this))

        val viewPager = findViewById<ViewPager2>(appbuck3t.tinypng.imagecompressor.photominifier.R.id.view_pager)
        // Double the pager's touch slop so that small horizontal drags don't switch pages
        try {
            // Reads ViewPager2's private RecyclerView field; if that field is not found,
            // getDeclaredField throws and the catch below keeps the default slop.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView: RecyclerView = recyclerViewField.get(viewPager) as RecyclerView
            val touchSlopField =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // A slop of 16 px, for example, becomes 32 px.
            touchSlopField.set(recyclerView, touchSlop * 2)
        } catch (e: Exception) {
            // Any reflection failure is only logged at debug level, and setup goes on with normal
            // paging.
            Timber.d(e.message)
        }

        // Passing the activity's lifecycle ties fragment creation and restoration to this
        // activity.
        viewPager.adapter = PagerFragmentAdapter(supportFragmentManager, this.lifecycle)
        findViewById<AnimatedBottomBar>(appbuck3t.tinypng.imagecompressor.photominifier.R.id.bottom_bar)
            .setupWithViewPager2(viewPager)

        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, which selects the first tab.
            val currentPosition = savedInstanceState.getInt("KEY_SELECTED_TAB")
            findViewById<AnimatedBottomBar>(appbuck3t.tinypng.imagecompressor.photominifier.R.id.bottom_bar)
                .selectTabAt(currentPosition, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both purchase items pass this same value as EXTRA_SKU.
        val sku = ""
        when (item.itemId) {
            appbuck3t.tinypng.imagecompressor.photominifier.R.id.btnBuy -> {
                val intent = Intent(this, BillingActivity::class.java)
                intent.putExtra("EXTRA_SKU", sku)
                startActivity(intent)
            }

            appbuck3t.tinypng.imagecompressor.photominifier.R.id.btnSupport -> {
                val intent = Intent(this, BillingActivity::class.java)
                intent.putExtra("EXTRA_SKU", sku)
                startActivity(intent)
            }
        }

        // Handled items still fall through to the base class, so it sees every selection.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var menuRes = appbuck3t.tinypng.imagecompressor.photominifier.R.menu.menu_home;
        // Paid users get menu_home_paid; everyone else gets menu_home.
        if (PremiumStore.isPaid()) menuRes = appbuck3t.tinypng.imagecompressor.photominifier.R.menu.menu_home_paid;

        val inflater: MenuInflater = menuInflater
        inflater.inflate(menuRes, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bar's selected index is written here so onCreate can restore it after recreation.
        outState.putInt(
            "KEY_SELECTED_TAB",
            findViewById<AnimatedBottomBar>(appbuck3t.tinypng.imagecompressor.photominifier.R.id.bottom_bar)
                .selectedIndex
        )
    }

    override fun onRestart() {
        super.onRestart()
        var showAfterRestart = false

        // A demo launch returns before any ad logic runs.
        if (AppLovinAdInitializer.DemoLaunch) return

        // Nothing is requested until the AppLovin SDK reports that it is initialised.
        if (AppLovinSdk.getInstance(applicationContext).isInitialized) {
            if (showAfterRestart) {
                lifecycle.addObserver(InterstitialHandler("", this))
            } else {
                // At most one interstitial request per minute
                if (System.currentTimeMillis() - AppLovinAdInitializer.adLastVisible >= 60 * 1000) {
                    // The request goes by local broadcast, so only receivers inside this app get
                    // ACTION_SHOW_INTERSTITIAL.
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(Intent("ACTION_SHOW_INTERSTITIAL"))
                    // The timestamp is set when the broadcast is sent, so a restart 59 seconds
                    // later sends nothing, while one 60 seconds later sends another.
                    AppLovinAdInitializer.adLastVisible =
                        System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Creates page fragments by position; FragmentStateAdapter keeps their saved state across
     * recreation rather than relying on fresh instances.
     */
    class PagerFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // A fixed count of three, so the pager only asks for positions 0, 1 and 2.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> SecondFragment()
                else -> SettingsFragment()
            }
        }
    }
}
