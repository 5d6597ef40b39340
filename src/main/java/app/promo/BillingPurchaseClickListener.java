/*
 * Starts an Apphud purchase of one product when a view is clicked. The clicked view and the
 * billing activity go to PurchaseResultHandler, which reacts to the result.
 */
package app.promo;

import android.view.View;

import com.apphud.sdk.Apphud;

import calrerex.appstarter.common.ui.BillingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BillingPurchaseClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final String productId;

    public BillingPurchaseClickListener(BillingActivity billingActivity,
            String productId) {
        this.activity = billingActivity;
        this.productId = productId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BillingActivity activity = this.activity;
        String productId = this.productId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // String.valueOf turns a null product id into the text "null" instead of failing here.
        Apphud.purchase(activity, String.valueOf(productId), new PurchaseResultHandler(v, activity));
    }
}
