package calrerex.appstarter.common;

import android.app.Application;

import androidx.preference.PreferenceManager;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.tencent.mmkv.MMKV;

import app.theme.NightModeHelper;

/**
 * The application. It opens the key-value store before anything reads PremiumStore and applies the
 * saved dark mode.
 */
public final class App extends Application {

    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        String darkMode = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.pref_dark_mode), null);
        if (darkMode != null) {
            NightModeHelper.applyNightMode(darkMode);
        }
    }
}
