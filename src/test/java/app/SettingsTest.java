/*
 * Runs the settings screen under Robolectric and checks each preference through the fragment in
 * R.id.container, finding preferences by their shown title. The dark-mode list sets
 * AppCompatDelegate's night mode and keeps its value in the default shared preferences, which
 * App.onCreate reads again. The theme colour is chosen from a dialog list: it is refused with a
 * premium warning until KEY_USER_PAID is true, and the dialog's positive button restores the
 * default. Share and feedback must each open a chooser that wraps a send or mailto intent with the
 * expected text.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.storage.PremiumStore;
import app.theme.ColorTheme;
import app.theme.NightModeHelper;

import calrerex.appstarter.common.App;
import calrerex.appstarter.ui.detail.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new test instance per test, so every test starts from a freshly set-up
     * settings activity.
     */
    private final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();

    private PreferenceFragmentCompat fragment() {
        // Main-thread work is run first, so a fragment added by a posted transaction is in place
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Titles are compared as text with the resource string, and only the screen's direct children
     * are searched, so a preference nested in a category is not found and raises AssertionError.
     */
    private Preference preference(int title) {
        PreferenceScreen screen = fragment().getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if (screen.getPreference(i).getTitle().toString().equals(controller.get().getString(title))) {
                return screen.getPreference(i);
            }
        }
        throw new AssertionError("no preference " + controller.get().getString(title));
    }

    /**
     * The click must start a chooser; the intent the user would pick sits inside it as
     * EXTRA_INTENT.
     */
    private Intent clickAndGetChosenIntent(int title) {
        preference(title).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    private int colorPrimary() {
        TypedValue value = new TypedValue();
        // With resolveRefs true, the attribute is followed through any references, so data holds
        // the final colour value.
        controller.get().getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void settingsActivityShowsItsTitleAndItsUpArrowClosesIt() {
        SettingsActivity activity = controller.get();
        assertEquals(activity.getString(R.string.settings_pf), activity.getSupportActionBar().getTitle());
        TestViews.clickNavigation(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingADarkModeAppliesAndKeepsIt() {
        ListPreference darkMode = (ListPreference) preference(R.string.dark_mode);
        // This is the same flow a user's choice takes: the change listener runs first, and the
        // value is saved only if the listener accepts it.
        if (darkMode.callChangeListener("dark")) {
            darkMode.setValue("dark");
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", androidx.preference.PreferenceManager.getDefaultSharedPreferences(controller.get())
                .getString(controller.get().getString(R.string.pref_dark_mode), null));

        // setValue alone skips the change listener, so the mode stays dark until App.onCreate
        // reads the stored "light" again and applies it.
        darkMode.setValue("light");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void eachDarkModeValueGivesItsModeAndAnUnknownOneChangesNothing() {
        // The two arrays run in parallel: values[i] must give modes[i].
        String[] values = {"system", "dark", "light", "battery"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY};
        for (int i = 0; i < values.length; i++) {
            NightModeHelper.applyNightMode(values[i]);
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
        }
        // "sepia" matches no value, so the mode left by the loop, AUTO_BATTERY from "battery",
        // stays in place.
        NightModeHelper.applyNightMode("sepia");
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void themeColourNeedsPremiumThenAppliesAndResets() {
        Preference theme = preference(R.string.theme_color);
        // Before any choice the summary shows the default text, and the colour read here is the
        // baseline for the later checks.
        assertEquals(controller.get().getString(R.string.text_default), theme.getSummary());
        int defaultColor = colorPrimary();

        theme.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals("Amber", ((ColorTheme) adapter.getData().get(0)).colorName);
        // A new ColorTheme is looked up, so indexOf finds the entry only when ColorTheme.equals
        // compares the name and hex value.
        int deepOrange = adapter.getData().indexOf(new ColorTheme("DeepOrange", "DD2C00"));
        // Calling the adapter's item listener directly stands in for a tap on that row.
        adapter.getOnItemClickListener().onItemClick(adapter, list, deepOrange);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.showsText(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.warning_premium_required)));
        // While unpaid, the warning shows and the theme colour stays at the default.
        assertEquals(defaultColor, colorPrimary());

        // Marking the user as paid before reopening lets the same choice go through.
        PremiumStore.store.putBoolean("KEY_USER_PAID", true);
        preference(R.string.theme_color).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        adapter = (BaseQuickAdapter<?, ?>) dialog.<RecyclerView>findViewById(R.id.recycler_view).getAdapter();
        // The first dialog's RecyclerView and index are reused, which holds only while the list
        // keeps the same order each time it opens.
        adapter.getOnItemClickListener().onItemClick(adapter, list, deepOrange);
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen hex "DD2C00" with full alpha gives 0xFFDD2C00.
        assertEquals(0xFFDD2C00, colorPrimary());
        // The summary shows the name with a space, "Deep Orange", while the list entry's colorName
        // is "DeepOrange".
        assertEquals("Deep Orange", preference(R.string.theme_color).getSummary());

        // Reopening the dialog and pressing its positive button must put the default colour back.
        preference(R.string.theme_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultColor, colorPrimary());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent send = clickAndGetChosenIntent(R.string.pref_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text is "Download ", the app name, " -\n " and the store link.
        assertEquals("Download " + controller.get().getString(R.string.app_name) + " -\n " + controller.get().getString(R.string.app_market_link),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWritesAnEmailWithTheDeviceInfo() {
        Intent chooser = clickAndGetChosenIntent(R.string.pref_feedback);
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // For a mailto Uri the scheme-specific part is the address alone.
        assertEquals("feedback@mail.example", email.getData().getSchemeSpecificPart());
        // The subject is the app name followed by " - 1.0.0".
        assertEquals(controller.get().getString(R.string.app_name) + " - 1.0.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Checking for null first makes a missing body fail as an assertion rather than as a
        // NullPointerException in startsWith.
        assertNotNull(email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device Info:"));
    }
}
