/* Stand-in for Apphud's purchase result: what was bought, if anything, and the error. */
package com.apphud.sdk;

/**
 * Fields are plain Object here, unlike the SDK's typed purchase and subscription classes.
 */
public final class ApphudPurchaseResult {
    private final Object purchase;
    private final Object subscription;
    private final Object nonRenewingPurchase;
    private final ApphudError error;

    public ApphudPurchaseResult(Object purchase, Object subscription, Object nonRenewingPurchase, ApphudError error) {
        this.purchase = purchase;
        this.subscription = subscription;
        this.nonRenewingPurchase = nonRenewingPurchase;
        this.error = error;
    }

    public Object getPurchase() {
        return purchase;
    }

    public Object getSubscription() {
        return subscription;
    }

    public Object getNonRenewingPurchase() {
        return nonRenewingPurchase;
    }

    public ApphudError getError() {
        return error;
    }
}
