package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import org.json.JSONObject;

public final class MoreAppClickListener implements h.g.a.a.a.d.a {
    public final MoreAppsDialogFragment.MoreAppsAdapter quickAdapter;
    public final MoreAppsDialogFragment fragment;

    public MoreAppClickListener(MoreAppsDialogFragment.MoreAppsAdapter moreAppsAdapter,
            MoreAppsDialogFragment moreAppsDialogFragment) {
        this.quickAdapter = moreAppsAdapter;
        this.fragment = moreAppsDialogFragment;
    }

    @Override // h.g.a.a.a.d.a
    public final void a(h.g.a.a.a.b clickedAdapter, View view, int position) {
        h.g.a.a.a.b adapter = this.quickAdapter;
        MoreAppsDialogFragment fragment = this.fragment;
        int defaultValue = MoreAppsDialogFragment.DEFAULT_VALUE;
        k.w.c.k_2.f(adapter, "$quickAdapter");
        k.w.c.k_2.f(fragment, "this$0");
        k.w.c.k_2.f(clickedAdapter, "adapter");
        k.w.c.k_2.f(view, "view");
        if (position != -1) {
            String url = h.b.b.a.a.j("https://play.google.com/store/apps/details?id=")
                    .append(((JSONObject) adapter.a_4.get(position)).optString("id")).toString();
            safedkStartActivity(fragment, new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
