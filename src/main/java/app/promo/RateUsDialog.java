/*
 * Shows a rate-us dialog with a title built from the app name and three buttons, each wired to a
 * listener that receives this dialog. The "ARG_EXIT_APP" argument is read in onCreate. If that
 * flag is set and the rated flag is true when the dialog is dismissed, the host activity is
 * finished. Views are found through a cache that is cleared when the view is destroyed.
 */
package app.promo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsDialog extends DialogFragment {

    /**
     * Read on dismiss; it starts false, so dismissing while it is still false never finishes the
     * activity.
     */
    public boolean rated;
public     Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Taken from the arguments; stays false when none are given.
     */
    public boolean exitApp;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Looks up a view by id and caches it when found. Returns null without caching when there is
     * no root view or no match, so the next call searches again.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            exitApp = arguments.getBoolean("ARG_EXIT_APP", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Removes the dialog's title bar. A window feature must be requested before the
                // window's content is set, which happens after this view is returned.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return layoutInflater.inflate(R.layout.dialog_rate_us, viewGroup, false);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Both flags must be true and the fragment must still be attached; checking getActivity
        // first means requireActivity cannot throw.
        if (exitApp && rated && getActivity() != null) {
            requireActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) findCachedView(R.id.tvTitle);
        String string = getString(R.string.text_rate_us_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_rate_us_title)");
        // The title string is a format with one argument, which is filled with the app name.
        String format = String.format(string, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        ((MaterialButton) findCachedView(R.id.btnRate)).setOnClickListener(new RateClickListener(this));
        ((MaterialButton) findCachedView(R.id.btnLater)).setOnClickListener(new RateLaterClickListener(this));
        ((MaterialButton) findCachedView(R.id.btnHate)).setOnClickListener(new FeedbackClickListener(this));
    }
}
