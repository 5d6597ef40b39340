/*
 * Applies a night mode setting as soon as the preference changes, passing the text of the new
 * value to NightModeHelper. Returning true lets the preference store the new value.
 */
package app.settings;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import app.theme.NightModeHelper;

import calrerex.appstarter.ui.SettingsFragment;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
    public static final PreferenceChangeListener INSTANCE = new PreferenceChangeListener();

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object o) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        NightModeHelper.INSTANCE.applyNightMode(o.toString());
        return true;
    }


}
