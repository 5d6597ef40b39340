/*
 * Handles a tap in the theme-color dialog. It always dismisses the dialog; paying users then get
 * the tapped theme saved and the activity recreated, so BaseActivity.onCreate applies the matching
 * style, while others see a premium-required snackbar. The paid check happens at tap time, not
 * when the dialog was built.
 */
package app.theme;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.utils.AppUtils;
import app.storage.PremiumStore;

import calrerex.appstarter.common.App;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Saves the tapped theme color for paying users, otherwise warns that premium is required.
 */
public final class ThemeSelectListener implements OnItemClickListener {


    public final AlertDialog dialog;
    public final FragmentActivity activity;
    /**
     * This must be the list that backs the adapter, so that position indexes the tapped theme.
     */
    public final List data;

    public ThemeSelectListener(AlertDialog dialog, FragmentActivity activity, List data) {
        this.dialog = dialog;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlertDialog dialog = this.dialog;
        FragmentActivity activity = this.activity;
        List data = this.data;

        dialog.dismiss();
        // A position of -1 (no position) only dismisses the dialog.
        if (position != -1) {
            if (!PremiumStore.INSTANCE.isPaid()) {
                AppUtils.showSnackbar(
                        activity,
                        activity.getString(R.string.warning_premium_required),
                        0, null, null, 14
                );
            } else {
                final ColorTheme theme = (ColorTheme) data.get(position);
                Application application = App.get();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
                SharedPreferences.Editor storeEntry = prefs.edit();
                // colorName is stored unchanged; BaseActivity replaces spaces with underscores
                // when resolving the style, so "DeepPurple" maps to
                // AppTheme.NoActionBar.DeepPurple.
                storeEntry.putString(application.getString(R.string.pref_theme_color),
                        theme.colorName).apply();
                // Recreating reruns onCreate, where the new theme is set before any view is
                // inflated.
                activity.recreate();
            }
        }
    }
}
