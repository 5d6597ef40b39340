/*
 * Robolectric tests of the purchase path. The home premium button must start BillingActivity with
 * the sku extra, and a plain tap on buy must change nothing. PurchaseResultHandler is driven
 * directly with built purchase results to check what a paid answer or an error changes. The last
 * test checks that HomeViewPagerActivity rereads the paid flag when it returns to the front. Paid
 * state is read and written through PremiumStore.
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

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.apphud.sdk.ApphudError;
import com.apphud.sdk.ApphudPurchaseResult;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.promo.PurchaseResultHandler;
import app.storage.PremiumStore;

import calrerex.appstarter.common.ui.BillingActivity;
import calrerex.appstarter.common.ui.HomeActivity;
import calrerex.appstarter.common.ui.HomeViewPagerActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Every billing test opens the screen with sku "premium", the value the first test expects the
     * home button to send.
     */
    private static BillingActivity startBilling() {
        Intent intent = new Intent().putExtra("EXTRA_SKU", "premium");
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    @Test
    public void thePremiumButtonOpensBillingWithItsSku() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPremium).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("premium", intent.getStringExtra("EXTRA_SKU"));
    }

    @Test
    public void theUnpaidAnswerOfBillingChangesNothing() {
        BillingActivity activity = startBilling();
        View buy = activity.findViewById(R.id.btnPurchase);
        // Under Robolectric the tap itself produces no purchase answer, so this checks that the
        // button alone leaves the flag unpaid, the button enabled and no toast.
        buy.performClick();
        assertFalse(PremiumStore.isPaid());
        assertTrue(buy.isEnabled());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPaidAnswerStoresItThanksAndStartsTheParty() {
        BillingActivity activity = startBilling();
        View buy = activity.findViewById(R.id.btnPurchase);
        // The handler is called by hand with a result whose first field is set and whose error is
        // null, the shape this test expects to count as paid.
        new PurchaseResultHandler(buy, activity).invoke(new ApphudPurchaseResult(new Object(), null, null, null));
        assertTrue(PremiumStore.isPaid());
        // After a paid answer the handler must disable the buy button, show the thank_you toast
        // and start the party confetti view.
        assertFalse(buy.isEnabled());
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.<KonfettiView>findViewById(R.id.party).isActive());
    }

    @Test
    public void anErrorWithoutPurchaseCountsAsPaidOnlyForCodeSeven() {
        BillingActivity activity = startBilling();
        View buy = activity.findViewById(R.id.btnPurchase);
        // Error code 3 with no purchase leaves the user unpaid. The same call with code 7 sets the
        // paid flag, so only the code differs between the two outcomes.
        new PurchaseResultHandler(buy, activity).invoke(new ApphudPurchaseResult(null, null, null, new ApphudError("failed", 3)));
        assertFalse(PremiumStore.isPaid());
        new PurchaseResultHandler(buy, activity).invoke(new ApphudPurchaseResult(null, null, null, new ApphudError("owned", 7)));
        assertTrue(PremiumStore.isPaid());
    }

    @Test
    public void homeShowsThePaidStateAfterReturning() {
        ActivityController<HomeViewPagerActivity> controller = Robolectric.buildActivity(HomeViewPagerActivity.class).setup();
        // Runs queued main-thread work so the first render is finished before the activity is
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        // The flag is written straight into the store while the screen is stopped, without any
        // purchase flow.
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        HomeViewPagerActivity home = controller.get();
        // After restart the menu must offer btnSupport and llFree must be gone. The activity was
        // created while unpaid, so the flag has to be reread on return.
        assertNotNull(shadowOf(home).getOptionsMenu().findItem(R.id.btnSupport));
        assertEquals(View.GONE, home.findViewById(R.id.llFree).getVisibility());
    }
}
