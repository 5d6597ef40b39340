/*
 * Shows an exit dialog with three parts: an exit button that finishes the host activity, a cancel
 * button that only dismisses, and a horizontal carousel of other apps. The apps come from a JSON
 * array stored in PremiumStore. onViewCreated drops this app's own entry and sorts the rest by
 * sortOrder. It then either hides the section when nothing remains, or binds MoreAppsAdapter, adds
 * a snap helper and posts a scroll to the end and back. Views are looked up through
 * findCachedView, whose cache is emptied in onDestroyView.
 */
package app.promo;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.PremiumStore;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class MoreAppsDialogFragment extends DialogFragment {

    /**
     * Maps view ids to views found under the fragment's root view; only non-null lookups are
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Binds each JSON app object to item_more_app: name into tvTitle, description into tvDesc, and
     * the logo URL loaded into ivIcon through Glide.
     */
    public static final class MoreAppsAdapter extends BaseQuickAdapter {
        public MoreAppsAdapter(List<JSONObject> list) {
            super(R.layout.item_more_app, list);
            Intrinsics.checkNotNullParameter(list, "data");
        }

        @Override // com.chad.library.adapter.base.BaseQuickAdapter
        public void convert(BaseViewHolder baseViewHolder, Object itemObject) {
            JSONObject item = (JSONObject) itemObject;
            Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(item, "item");
            baseViewHolder.setText(R.id.tvTitle, item.optString("name")).setText(R.id.tvDesc, item.optString("description"));
            ImageView view = (ImageView) baseViewHolder.getView(R.id.ivIcon);
            String logoUrl = item.optString("logo");
            Intrinsics.checkNotNullExpressionValue(logoUrl, "item.optString(\"logo\")");
            Intrinsics.checkNotNullParameter(view, "imageView");
            Intrinsics.checkNotNullParameter(logoUrl, "url");
            RequestManager requestManager = Glide.with(view.getContext());
            Objects.requireNonNull(requestManager);
            requestManager.load(logoUrl).into(view);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the old hierarchy, so a recreated view is not served views
        // from a destroyed layout.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialButton) findCachedView(R.id.btnExit)).setOnClickListener(new FragmentFinishClickListener(this));
        ((MaterialButton) findCachedView(R.id.btnCancel)).setOnClickListener(new DialogDismissClickListener(this));
        int index = 0;
        // Orientation 0 is horizontal, and reverseLayout false keeps items left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 0, false);
        ((RecyclerView) findCachedView(R.id.rvMoreApps)).setLayoutManager(linearLayoutManager);
        ArrayList apps = new ArrayList();
        PremiumStore premiumStore = PremiumStore.INSTANCE;
        JSONArray moreApps = null;
        try {
            // A missing key yields "[]", which parses to an empty array.
            String json = PremiumStore.store.getString("KEY_MORE_APPS_JSON", "[]");
            moreApps = new JSONArray(json);
        } catch (Exception ignored) {
        }
        // Invalid stored JSON falls back to an empty list
        if (moreApps == null) {
            moreApps = new JSONArray();
        }
        int length = moreApps.length();
        // The loop body runs before its exit test, so it is only entered for a non-empty array;
        // index walks 0 to length-1.
        if (length > 0) {
            while (true) {
                int next = index + 1;
                JSONObject app = moreApps.optJSONObject(index);
                // Skip the entry for this app itself
                if (!Intrinsics.areEqual(requireContext().getPackageName(), app.optString("id"))) {
                    Intrinsics.checkNotNullExpressionValue(app, "optJSONObject");
                    apps.add(app);
                }
                if (next >= length) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        // One or no item needs no sorting. Entries with sortOrder 3, 1 and 2 end up ordered 1, 2,
        // 3.
        if (apps.size() > 1) {
            CollectionsKt.sortWith(apps, new SortOrderComparator());
        }
        // With no other apps the whole llMoreApps block is hidden and no adapter, snap helper or
        // scroll is set up; both buttons stay wired.
        if (apps.isEmpty()) {
            ((LinearLayout) findCachedView(R.id.llMoreApps)).setVisibility(View.GONE);
            return;
        }
        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(apps);
        moreAppsAdapter.setOnItemClickListener(new MoreAppClickListener(moreAppsAdapter, this));
        ((RecyclerView) findCachedView(R.id.rvMoreApps)).setAdapter(moreAppsAdapter);
        // The scroll is posted next so it runs after the adapter is set and the list can lay out.
        new LinearSnapHelper().attachToRecyclerView((RecyclerView) findCachedView(R.id.rvMoreApps));
        ((RecyclerView) findCachedView(R.id.rvMoreApps)).post(new ScrollToEndRunnable(this, apps));
    }

    /**
     * Returns the cached view for the id, or finds it under getView() and caches it. Returns null
     * when there is no root view yet or the id is absent; misses are not cached, so a later call
     * tries again.
     */
    public View findCachedView(int id) {
        View found;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null && (found = root.findViewById(id)) != null) {
                map.put(Integer.valueOf(id), found);
                return found;
            }
            view = null;
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A window feature must be requested before content is set, so this happens before
                // inflation.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        return layoutInflater.inflate(R.layout.dialog_exit, viewGroup, false);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 WRAP_CONTENT: the dialog spans the screen width and is
                // as tall as its content. This is set after super.onStart has shown the dialog.
                window.setLayout(-1, -2);
            }
        }
    }
}
