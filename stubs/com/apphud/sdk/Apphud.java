/*
 * Stand-in for the Apphud billing SDK. Billing is not rebuilt here: every purchase is answered
 * unpaid, with an error and no purchase.
 */
package com.apphud.sdk;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Apphud {
    public static final int ERROR_BILLING_UNAVAILABLE = 3;

    public static void purchase(Activity activity, String productId, Function1<ApphudPurchaseResult, Unit> callback) {
        ApphudError error = new ApphudError("Billing is not available: " + productId, ERROR_BILLING_UNAVAILABLE);
        callback.invoke(new ApphudPurchaseResult(null, null, null, error));
    }
}
