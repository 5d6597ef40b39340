/*
 * Robolectric tests of the home screens: tab switching and its restore on recreation, the billing
 * menu item for unpaid and paid users, and HomeActivity's fragment and free offer. They also cover
 * the back-press flow, which shows the rate dialog, the more-apps dialog or a press-twice exit
 * depending on the rated and paid flags. The flags and the more-apps JSON are written straight
 * into PremiumStore before the screen starts or before back is pressed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.promo.MoreAppsDialogFragment;
import app.promo.RateUsDialog;
import app.storage.PremiumStore;

import calrerex.appstarter.common.ui.BillingActivity;
import calrerex.appstarter.common.ui.HomeActivity;
import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import calrerex.appstarter.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static void idle() {
        // Flushes queued main-thread work so that fragments and dialogs added by a step exist
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeViewPagerActivity startHome() {
        HomeViewPagerActivity activity = Robolectric.buildActivity(HomeViewPagerActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Presses back and returns the dialog fragment that it added, if any. */
    private static DialogFragment pressBack(BaseActivity activity, String tag) {
        // Back is pressed and the looper idled so the dialog fragment's transaction has run before
        // the lookup by tag. The lookup returns null when back added no fragment.
        activity.onBackPressed();
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tabsSwitchTheSelectedTabSurvivesRecreationAndNavigationFinishes() {
        ActivityController<HomeViewPagerActivity> controller = Robolectric.buildActivity(HomeViewPagerActivity.class).setup();
        // Selects index 2 without animation; the pager must follow to page 2.
        controller.get().<AnimatedBottomBar>findViewById(R.id.bottom_bar).selectTabAt(2, false);
        idle();
        assertEquals(2, controller.get().<ViewPager2>findViewById(R.id.view_pager).getCurrentItem());

        // After recreate, both the bar's selected index and the pager must still be on 2.
        controller.recreate();
        idle();
        assertEquals(2, controller.get().<AnimatedBottomBar>findViewById(R.id.bottom_bar).getSelectedIndex());
        assertEquals(2, controller.get().<ViewPager2>findViewById(R.id.view_pager).getCurrentItem());

        TestViews.clickNavigation(controller.get().findViewById(R.id.toolbar));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void eachMenuItemOpensBilling() {
        // Runs once unpaid and once paid. The menu holds btnBuy only when unpaid and btnSupport
        // only when paid, and either item starts BillingActivity with an EXTRA_SKU extra.
        for (boolean paid : new boolean[]{false, true}) {
            PremiumStore.store.putBoolean("KEY_USER_PAID", paid);
            HomeViewPagerActivity activity = startHome();
            int item = paid ? R.id.btnSupport : R.id.btnBuy;
            assertNull(shadowOf(activity).getOptionsMenu().findItem(paid ? R.id.btnBuy : R.id.btnSupport));
            shadowOf(activity).clickMenuItem(item);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.hasExtra("EXTRA_SKU"));
        }
    }

    @Test
    public void homeActivityShowsHomeFragmentAndItsNavigationFinishesIt() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // The store is not written in this test, so the free offer must be visible in the starting
        // state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFree).getVisibility());
        TestViews.clickNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidUsersDontSeeTheFreeOffer() {
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.llFree).getVisibility());
    }

    @Test
    public void backBeforeRatingShowsTheRateDialogAndEachButtonDoesItsPart() {
        int[] buttons = {R.id.btnRate, R.id.btnLater, R.id.btnHate};
        for (int button : buttons) {
            // Each round resets the rated flag and starts a fresh screen, so every button is tried
            // from the same state.
            PremiumStore.store.putBoolean("KEY_USER_RATED", false);
            HomeViewPagerActivity activity = startHome();
            DialogFragment dialog = pressBack(activity, RateUsDialog.class.getSimpleName());
            assertNotNull(dialog);
            dialog.requireView().findViewById(button).performClick();
            idle();
            // Every button finishes the activity. Only btnLater leaves KEY_USER_RATED false, and
            // an unrated user is shown the rate dialog again on back.
            assertTrue(activity.isFinishing());
            assertEquals(button != R.id.btnLater, PremiumStore.store.decodeBool("KEY_USER_RATED"));
            if (button == R.id.btnRate) {
                // btnRate starts an activity whose data is the app_market_link string.
                assertEquals(activity.getString(R.string.app_market_link), shadowOf(activity).getNextStartedActivity().getDataString());
            }
            if (button == R.id.btnHate) {
                // btnHate gives thanks by toast.
                assertEquals(activity.getString(R.string.text_thanks_for_feedback), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void ratedUnpaidUsersGetTheMoreAppsListWithoutThisApp() throws Exception {
        PremiumStore.store.putBoolean("KEY_USER_RATED", true);
        HomeViewPagerActivity activity = startHome();
        // Stored after start and before back, so the dialog reads it when it opens. It holds id b
        // with sortOrder 2, this app's package with 0, and a with 1. The expected list a, b
        // matches ascending sortOrder with this app's own entry removed.
        PremiumStore.store.putString("KEY_MORE_APPS_JSON", "[{\"id\":\"b\",\"sortOrder\":2,\"name\":\"B\"},"
                + "{\"id\":\"" + activity.getPackageName() + "\",\"sortOrder\":0},{\"id\":\"a\",\"sortOrder\":1,\"name\":\"A\"}]");
        DialogFragment dialog = pressBack(activity, MoreAppsDialogFragment.class.getSimpleName());
        assertFalse(activity.isFinishing());
        RecyclerView list = dialog.requireView().findViewById(R.id.rvMoreApps);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (Object app : adapter.getData()) {
            ids.add(((JSONObject) app).getString("id"));
        }
        assertEquals(List.of("a", "b"), ids);
        // Position 1 is b, so the store page that opens is built from the id b.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        assertEquals("https://play.google.com/store/apps/details?id=b", shadowOf(activity).getNextStartedActivity().getDataString());

        // Cancel only dismisses the dialog: the fragment is gone and the activity stays. A second
        // back shows the dialog again, and its btnExit finishes the activity.
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MoreAppsDialogFragment.class.getSimpleName()));
        assertFalse(activity.isFinishing());
        pressBack(activity, MoreAppsDialogFragment.class.getSimpleName()).requireView().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyOrBrokenMoreAppsListIsHidden() {
        PremiumStore.store.putBoolean("KEY_USER_RATED", true);
        // Both an empty array and text that is not JSON must give a dialog whose llMoreApps block
        // is hidden.
        for (String json : new String[]{"[]", "not json"}) {
            PremiumStore.store.putString("KEY_MORE_APPS_JSON", json);
            DialogFragment dialog = pressBack(startHome(), MoreAppsDialogFragment.class.getSimpleName());
            assertEquals(View.GONE, dialog.requireView().findViewById(R.id.llMoreApps).getVisibility());
        }
    }

    @Test
    public void ratedPaidUsersPressBackTwiceWithinTwoSeconds() {
        PremiumStore.store.putBoolean("KEY_USER_RATED", true);
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        HomeViewPagerActivity activity = startHome();
        // Users who are rated and paid get neither dialog: the first back only arms the exit.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Advances the clock by 2100 ms, just past the two-second window. The next press therefore
        // arms the exit again instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes straight after the previous one, inside the window, so it finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
