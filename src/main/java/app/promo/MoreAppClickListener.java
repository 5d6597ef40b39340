/*
 * Opens the Play Store page of a tapped entry in the more-apps carousel. onItemClick reads the
 * JSON item at the clicked position, appends its "id" to the store details URL and starts a VIEW
 * intent from the dialog fragment.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import org.json.JSONObject;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MoreAppClickListener implements OnItemClickListener {
    public final MoreAppsDialogFragment.MoreAppsAdapter quickAdapter;
    public final MoreAppsDialogFragment fragment;

    public MoreAppClickListener(MoreAppsDialogFragment.MoreAppsAdapter moreAppsAdapter,
            MoreAppsDialogFragment moreAppsDialogFragment) {
        this.quickAdapter = moreAppsAdapter;
        this.fragment = moreAppsDialogFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        // Reads data from the adapter given at construction, not the one passed to the callback,
        // so the position must index that adapter's list.
        BaseQuickAdapter adapter = this.quickAdapter;
        MoreAppsDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(adapter, "$quickAdapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(clickedAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // -1 is RecyclerView's NO_POSITION, reported when the item is no longer bound; such clicks
        // are dropped.
        if (position != -1) {
            String url = new StringBuilder("https://play.google.com/store/apps/details?id=")
                    .append(((JSONObject) adapter.getData().get(position)).optString("id")).toString();
            safedkStartActivity(fragment, new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

    /**
     * Logs a debug line, then starts the intent from the fragment. A null intent is ignored, and
     * an ActivityNotFoundException from startActivity goes on to the caller.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
