/*
 * Shows the purchase screen. start puts the product id into the EXTRA_SKU extra. onCreate reads
 * that same extra and gives it, with this activity, to BillingPurchaseClickListener on the buy
 * button. The toolbar's navigation icon finishes the screen.
 */
package calrerex.appstarter.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.appbar.MaterialToolbar;

import app.base.BaseActivity;
import app.promo.BillingPurchaseClickListener;

/**
 * The premium screen: its buy button purchases the product in EXTRA_SKU.
 */
public final class BillingActivity extends BaseActivity {

    public static void start(Context context, String sku) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("EXTRA_SKU", sku);
        context.startActivity(intent);
    }

    @Override
    public String getBannerAdUnitId() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MaterialToolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(view -> finish());
        // If the activity was started without EXTRA_SKU, getStringExtra returns null and the
        // listener receives null.
        findCachedView(R.id.btnPurchase).setOnClickListener(
                new BillingPurchaseClickListener(this, getIntent().getStringExtra("EXTRA_SKU")));
    }
}
