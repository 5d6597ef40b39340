/*
 * Loads the four dark-mode preference values from a string array resource once, when the class
 * loads, and turns a stored preference value into an AppCompat default night mode. A value that
 * matches none of the four leaves the current mode unchanged.
 */
package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import calrerex.appstarter.common.App;

/**
 * Maps the dark mode preference values to the AppCompat night modes.
 */
public final class NightModeHelper {


    public static final NightModeHelper INSTANCE = null;


    public static String lightValue;


    public static String darkValue;


    public static String batteryValue;


    public static String systemValue;

    static {
        // The array order is fixed: index 0 is system, 1 is dark, 2 is light and 3 is battery.
        // Fewer than four entries makes class initialization throw.
        String[] stringArray = App.get().getResources().getStringArray(R.array.dark_mode_values);
        String string = stringArray[0];
        systemValue = string;
        string = stringArray[1];
        darkValue = string;
        string = stringArray[2];
        lightValue = string;
        string = stringArray[3];
        batteryValue = string;
    }

    public static final void applyNightMode(@NotNull String mode) {
        int localMode;
        if (Intrinsics.areEqual(mode, lightValue)) {
            localMode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (Intrinsics.areEqual(mode, darkValue)) {
            localMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (Intrinsics.areEqual(mode, batteryValue)) {
            localMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
        } else {
            // Returning here skips setDefaultNightMode entirely for unknown values.
            if (!Intrinsics.areEqual(mode, systemValue)) {
                return;
            }

            localMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }

        // This applies process-wide, and AppCompat recreates started activities when the mode
        // actually changes.
        AppCompatDelegate.setDefaultNightMode(localMode);
    }
}
