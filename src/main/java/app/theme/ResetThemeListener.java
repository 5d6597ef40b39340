/*
 * Dialog button handler that removes the saved theme color and recreates the activity, so
 * BaseActivity.onCreate finds no color and keeps the default theme.
 */
package app.theme;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import calrerex.appstarter.common.App;

/**
 * Clears the saved theme color and recreates the activity.
 */
public final class ResetThemeListener implements DialogInterface.OnClickListener {


    public final FragmentActivity activity;

    public ResetThemeListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.activity;

        dialog.dismiss();
        Application application = App.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        SharedPreferences.Editor storeEntry = prefs.edit();
        // Putting null removes the key in SharedPreferences. apply updates the in-memory value at
        // once, so the recreated activity already sees the removal even though the disk write is
        // asynchronous.
        storeEntry.putString(application.getString(R.string.pref_theme_color), null).apply();
        activity.recreate();
    }
}
