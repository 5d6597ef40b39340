/*
 * Opens the billing screen with the "premium" argument when a view is tapped, using that view's
 * context. One shared stateless instance can serve every button it is set on.
 */
package app.home.actions;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import calrerex.appstarter.common.ui.BillingActivity;
import calrerex.appstarter.ui.home.HomeFragment;

public final class PremiumClickListener implements View.OnClickListener
{
    public static final PremiumClickListener INSTANCE = new PremiumClickListener();

    @Override
    public final void onClick(final View view) {
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        BillingActivity.start(context, "premium");
    }
}
