/*
 * Closes RateUsDialog for the "later" choice. It sets the dialog's rated field like the other
 * buttons, but stores no KEY_USER_RATED flag.
 */
package app.promo;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RateLaterClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateLaterClickListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateUsDialog rateUsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
        rateUsDialog.rated = true;
        rateUsDialog.dismiss();
    }
}
