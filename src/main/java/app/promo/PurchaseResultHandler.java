package app.promo;

import android.view.View;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.apphud.sdk.ApphudError;
import com.apphud.sdk.ApphudPurchaseResult;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import calrerex.appstarter.common.ui.BillingActivity;

import app.utils.AppUtils;
import app.storage.PremiumStore;

public final class PurchaseResultHandler extends k.w.c.l_2 implements k.w.b.l_2 {
    public final View clickedView;
    public final BillingActivity activity;

    public PurchaseResultHandler(View view, BillingActivity billingActivity) {
        super(1);
        this.clickedView = view;
        this.activity = billingActivity;
    }

    @Override // k.w.b.l_2
    public Object invoke(Object resultObject) {
        ApphudPurchaseResult result = (ApphudPurchaseResult) resultObject;
        k.w.c.k_2.f(result, "result");
        // An error only aborts when its code is not 7 and nothing was purchased
        if (result.getError() != null) {
            ApphudError error = result.getError();
            Integer errorCode;
            boolean ignorableError = error != null && (errorCode = error.getErrorCode()) != null && errorCode.intValue() == 7;
            if (!ignorableError && result.getPurchase() == null && result.getSubscription() == null && result.getNonRenewingPurchase() == null) {
                return k.o_2.a;
            }
        }
        PremiumStore premiumStore = PremiumStore.INSTANCE;
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        this.clickedView.setEnabled(false);
        BillingActivity billingActivity = this.activity;
        AppUtils.showToast(billingActivity, billingActivity.getString(R.string.thank_you));
        List colors = k.q.h_2.v(new Integer[]{16572810, 16740973, 16003181, 11832815});
        m.a.a.a.g.c emitter = new m.a.a.a.g.c(100L, TimeUnit.MILLISECONDS);
        m.a.a.a.g.d emitterConfig = new m.a.a.a.g.d(emitter);
        emitterConfig.b = ((float) (emitterConfig.a / 100)) / 1000.0f;
        m.a.a.a.b party = new m.a.a.a.b(0, 360, 0.0f, 30.0f, 0.9f, null, colors, null, 0L, false, new m.a.a.a.e.b(0.5d, 0.3d), 0, null, emitterConfig, 7073);
        KonfettiView konfettiView = (KonfettiView) this.activity.findCachedView(R.id.party);
        Objects.requireNonNull(konfettiView);
        k.w.c.k_2.f(party, "party");
        konfettiView.a_4.add(new m.a.a.a.d(party, 0L, 0.0F, 6));
        m.a.a.b.a.a updateListener = konfettiView.d_3;
        if (updateListener != null) {
            updateListener.b(konfettiView, party, konfettiView.a_4.size());
        }
        konfettiView.invalidate();
        return k.o_2.a;
    }
}
