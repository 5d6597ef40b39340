/*
 * Receives the Apphud purchase result for a purchase started by BillingPurchaseClickListener. On
 * success it stores KEY_USER_PAID in PremiumStore, disables the clicked buy button, shows a
 * thank-you toast and starts a confetti burst on the activity's party KonfettiView. A result that
 * fails returns early with none of these effects.
 */
package app.promo;

import android.view.View;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.apphud.sdk.ApphudError;
import com.apphud.sdk.ApphudPurchaseResult;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import calrerex.appstarter.common.ui.BillingActivity;

import app.utils.AppUtils;
import app.storage.PremiumStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * A Kotlin one-argument function, as super(1) declares; invoke returns Unit on both paths.
 */
public final class PurchaseResultHandler extends Lambda implements Function1 {
    public final View clickedView;
    public final BillingActivity activity;

    public PurchaseResultHandler(View view, BillingActivity billingActivity) {
        super(1);
        this.clickedView = view;
        this.activity = billingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object resultObject) {
        ApphudPurchaseResult result = (ApphudPurchaseResult) resultObject;
        Intrinsics.checkNotNullParameter(result, "result");
        // An error only aborts when its code is not 7 and nothing was purchased
        if (result.getError() != null) {
            ApphudError error = result.getError();
            Integer errorCode;
            boolean ignorableError = error != null && (errorCode = error.getErrorCode()) != null && errorCode.intValue() == 7;
            // So error code 7 with nothing bought still proceeds, and a result with no error
            // always proceeds.
            if (!ignorableError && result.getPurchase() == null && result.getSubscription() == null && result.getNonRenewingPurchase() == null) {
                return Unit.INSTANCE;
            }
        }
        PremiumStore premiumStore = PremiumStore.INSTANCE;
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        // Disabling the clicked button blocks another purchase attempt from it.
        this.clickedView.setEnabled(false);
        BillingActivity billingActivity = this.activity;
        AppUtils.showToast(billingActivity, billingActivity.getString(R.string.thank_you));
        List colors = CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
        // Emits up to 100 particles over 100 ms, in every direction, from half the width and 30%
        // of the height, in the four listed colours.
        Emitter emitter = new Emitter(100L, TimeUnit.MILLISECONDS);
        EmitterConfig emitterConfig = emitter.max(100);
        Party party = new PartyFactory(emitterConfig).spread(360).setSpeedBetween(0.0f, 30.0f).setDamping(0.9f).colors(colors).position(0.5d, 0.3d).build();
        KonfettiView konfettiView = (KonfettiView) this.activity.findCachedView(R.id.party);
        // Throws if no party view is found, before any confetti starts.
        Objects.requireNonNull(konfettiView);
        Intrinsics.checkNotNullParameter(party, "party");
        konfettiView.start(party);
        konfettiView.invalidate();
        return Unit.INSTANCE;
    }
}
