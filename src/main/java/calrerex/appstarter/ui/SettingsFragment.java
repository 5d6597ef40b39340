/*
 * Settings screen built from the settings preference XML. Once the view exists, it attaches a
 * shared change listener to the dark-mode list and shows the saved theme color name as the summary
 * of the theme preference. Taps pass through onPreferenceTreeClick, which compares a preference's
 * title or key with string resources. Share opens a plain-text send chooser, feedback opens a
 * prefilled email chooser, and theme color opens a dialog that lists the sorted color themes in a
 * RecyclerView. Every branch then calls the superclass handler and returns its result.
 */
package calrerex.appstarter.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import app.settings.PreferenceChangeListener;
import app.theme.ColorNameComparator;
import app.theme.ColorTheme;
import app.theme.ResetThemeListener;
import app.theme.ThemeColorAdapter;
import app.theme.ThemeSelectListener;
import app.utils.AppUtils;

import com.safedk.android.utils.Logger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import calrerex.appstarter.common.App;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Keyed by view id; onDestroyView empties it so that it does not keep views from a destroyed
     * hierarchy.
     */
    public Map<Integer, View> viewCache;

    public SettingsFragment(){
        super();
        viewCache = new LinkedHashMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Passing rootKey through lets the fragment show a nested preference screen when one is
        // requested; a null rootKey shows the root of the XML.
        setPreferencesFromResource(R.xml.settings,rootKey);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The non-null check on view runs before the superclass sees it.
        super.onViewCreated(view, savedInstanceState);

        // Keys come from string resources, so the lookup matches the keys used in the XML. The
        // cast assumes the dark-mode key names a ListPreference, and if the preference is absent
        // the listener is not attached.
        final ListPreference darkmode = (ListPreference)findPreference(getString(R.string.pref_dark_mode));
        if(darkmode != null) {
            // One shared listener instance handles every value change of the dark-mode list.
            darkmode.setOnPreferenceChangeListener(PreferenceChangeListener.INSTANCE);
        }

        final Preference preference = findPreference(getString(R.string.pref_theme_color));
        if(preference != null){
            // The lookup uses the application's default shared preferences and the same key
            // resource as the preference, so the summary shows the last saved color name rather
            // than a value held by this fragment.
            final Application a = App.get();
            final String name = PreferenceManager.getDefaultSharedPreferences(a)
                    .getString(a.getString(R.string.pref_theme_color),null);
            // A stored name goes through AppUtils.splitCamelCase before it is shown; with nothing
            // stored, the default label text is shown.
            preference.setSummary((null!=name)?
                    AppUtils.splitCamelCase(name):
                    getString(R.string.text_default));
        }

    }


    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        // Share and feedback are matched by title, not by key. String.valueOf turns a null title
        // into a string, so a preference without a title does not throw here and goes on to the
        // next test.
        if( String.valueOf(preference.getTitle()).equals(getString(R.string.pref_share)) ){
            // The message is the app name, then a newline, then the market link, all taken from
            // string resources.
            final String text = "Download " + getString(R.string.app_name) + " -\n "+getString(R.string.app_market_link);

            final Context c = getContext();
            Intrinsics.checkNotNullParameter(text,"message");
            final Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, text)
            .setType("text/plain");
            // A null chooser title lets the system use its default heading, and the chooser lets
            // the user pick the receiving app each time.
            final Intent chooser = Intent.createChooser(intent, null);
            // getContext returns null once the fragment is detached, and then nothing is started.
            if(null != c) { safedkStartActivity(c, chooser);}
        }
        else if( String.valueOf(preference.getTitle()).equals(getString(R.string.pref_feedback)) ){
            final Context context = getContext();
            // ACTION_SENDTO with a mailto URI limits handlers to email apps, and the recipient is
            // carried in the URI itself rather than in an extra.
            final Intent emailIntent = new Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "feedback@mail.example", null
            ));
            // The subject is the app name followed by a fixed version suffix. When context is null
            // the name part becomes the text null, but the start call below is skipped in that
            // case anyway.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, ((null != context)?context.getString(R.string.app_name):null) + " - 1.0.0");
            // Device details come from Build fields and the os.version system property, each on
            // its own line after the heading.
            String body = "Device Info:" +
                    "\n OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")" +
                    "\n OS API Level: " + Build.VERSION.SDK_INT +
                    "\n Device: " + Build.DEVICE +
                    "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT +
                    ")";
            body += "App version: 1.0.0";
            // The body ends with a dashed separator line and two newlines.
            body += "\n------------------------------------------------------------" +
                    "\n\n";
            emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
            if(null != context){ safedkStartActivity(context, Intent.createChooser(emailIntent, "Send email")); }
        }
        else if (Intrinsics.areEqual(preference.getKey(), getString(R.string.pref_theme_color))) {
            final FragmentActivity activity = getActivity();
            if(null != activity){
                // An override theme of 0 makes the builder use the default Material dialog theme
                // of the activity.
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setTitle(R.string.theme_color);
                builder.setView(R.layout.view_theme_colors);
                // Only a positive button is set, and it is bound to ResetThemeListener with the
                // activity.
                builder.setPositiveButton(activity.getString(R.string.text_reset_theme), new ResetThemeListener(activity));
                // show() must come before findViewById, because the custom view set above is
                // inflated only when the dialog is shown; a lookup before that would return null.
                final AlertDialog dialog = builder.show();
                final RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                // Each entry pairs a display name with a six-digit hex RGB string. The list is
                // mutable so it can be sorted in place below, so the order written here is not the
                // order shown. Fuchsia and Magenta share the same hex value and appear as two
                // separate entries.
                List<ColorTheme> colorNames  = CollectionsKt.mutableListOf(new ColorTheme[]{
                        new ColorTheme("Blue","0000FF"),
                        new ColorTheme("MediumBlue","0000CD"),
                        new ColorTheme("DarkBlue","00008B"),
                        new ColorTheme("Navy","000080"),
                        new ColorTheme("DarkCyan","008B8B"),
                        new ColorTheme("Teal","008080"),
                        new ColorTheme("Green","008000"),
                        new ColorTheme("DarkSeaGreen","8FBC8F"),
                        new ColorTheme("SeaGreen","2E8B57"),
                        new ColorTheme("ForestGreen","228B22"),
                        new ColorTheme("LightSeaGreen","20B2AA"),
                        new ColorTheme("MediumSeaGreen","3CB371"),
                        new ColorTheme("LimeGreen","32CD32"),
                        new ColorTheme("Lime","00FF00"),
                        new ColorTheme("Purple","800080"),
                        new ColorTheme("MediumPurple","9370DB"),
                        new ColorTheme("DeepPurple","6200EA"),
                        new ColorTheme("Indigo","4B0082"),
                        new ColorTheme("Orange","FFA500"),
                        new ColorTheme("DarkOrange","FF8C00"),
                        new ColorTheme("DeepOrange","DD2C00"),
                        new ColorTheme("Amber","FFAB00"),
                        new ColorTheme("HotPink","FF69B4"),
                        new ColorTheme("Tomato","FF6347"),
                        new ColorTheme("OrangeRed","FF4500"),
                        new ColorTheme("DeepPink","FF1493"),
                        new ColorTheme("Red","FF0000"),
                        new ColorTheme("PaleVioletRed","DB7093"),
                        new ColorTheme("IndianRed","CD5C5C"),
                        new ColorTheme("MediumVioletRed","C71585"),
                        new ColorTheme("BlueGray","455A64"),
                        new ColorTheme("Gold","FFD700"),
                        new ColorTheme("LightSalmon","FFA07A"),
                        new ColorTheme("Coral","FF7F50"),
                        new ColorTheme("Fuchsia","FF00FF"),
                        new ColorTheme("Magenta","FF00FF"),
                        new ColorTheme("Salmon","FA8072"),
                        new ColorTheme("SandyBrown","F4A460"),
                        new ColorTheme("Khaki","D4C69E"),
                        new ColorTheme("LightCoral","F08080"),
                        new ColorTheme("Violet","EE82EE"),
                        new ColorTheme("DarkSalmon","E9967A"),
                        new ColorTheme("BurlyWood","DEB887"),
                        new ColorTheme("Plum","DDA0DD"),
                        new ColorTheme("Crimson","DC143C"),
                        new ColorTheme("Goldenrod","DAA520"),
                        new ColorTheme("Orchid","DA70D6"),
                        new ColorTheme("Tan","D2B48C"),
                        new ColorTheme("Chocolate","D2691E"),
                        new ColorTheme("Peru","CD853F"),
                        new ColorTheme("DarkKhaki","BDB76B"),
                        new ColorTheme("RosyBrown","BC8F8F"),
                        new ColorTheme("MediumOrchid","BA55D3"),
                        new ColorTheme("DarkGoldenrod","B8860B"),
                        new ColorTheme("FireBrick","B22222"),
                        new ColorTheme("PowderBlue","B0E0E6"),
                        new ColorTheme("LightSteelBlue","9eb0c7"),
                        new ColorTheme("PaleTurquoise","8cbebe"),
                        new ColorTheme("GreenYellow","ADFF2F"),
                        new ColorTheme("Brown","A52A2A"),
                        new ColorTheme("Sienna","A0522D"),
                        new ColorTheme("YellowGreen","9ACD32"),
                        new ColorTheme("DarkOrchid","9932CC"),
                        new ColorTheme("DarkViolet","9400D3"),
                        new ColorTheme("SaddleBrown","8B4513"),
                        new ColorTheme("DarkMagenta","8B008B"),
                        new ColorTheme("DarkRed","8B0000"),
                        new ColorTheme("BlueViolet","8A2BE2"),
                        new ColorTheme("LightSkyBlue","87CEFA"),
                        new ColorTheme("SkyBlue","87CEEB"),
                        new ColorTheme("Olive","808000"),
                        new ColorTheme("Maroon","800000"),
                        new ColorTheme("Chartreuse","7FFF00"),
                        new ColorTheme("LawnGreen","7CFC00"),
                        new ColorTheme("MediumSlateBlue","7B68EE"),
                        new ColorTheme("OliveDrab","6B8E23"),
                        new ColorTheme("SlateBlue","6A5ACD"),
                        new ColorTheme("DimGray","696969"),
                        new ColorTheme("MediumAquamarine","66CDAA"),
                        new ColorTheme("CornflowerBlue","6495ED"),
                        new ColorTheme("CadetBlue","5F9EA0"),
                        new ColorTheme("DarkOliveGreen","556B2F"),
                        new ColorTheme("MediumTurquoise","48D1CC"),
                        new ColorTheme("DarkSlateBlue","483D8B"),
                        new ColorTheme("SteelBlue","4682B4"),
                        new ColorTheme("RoyalBlue","4169E1"),
                        new ColorTheme("Turquoise","40E0D0"),
                        new ColorTheme("DarkSlateGray","2F4F4F"),
                        new ColorTheme("DodgerBlue","1E90FF"),
                        new ColorTheme("MidnightBlue","191970"),
                        new ColorTheme("Aqua","05C3DD"),
                        new ColorTheme("SpringGreen","00FF7F"),
                        new ColorTheme("MediumSpringGreen","00FA9A"),
                        new ColorTheme("DarkTurquoise","00CED1"),
                        new ColorTheme("DeepSkyBlue","00BFFF"),
                        new ColorTheme("DarkGreen","006400"),
                        new ColorTheme("DarkGray","A9A9A9"),
                        new ColorTheme("Gray","808080"),
                        new ColorTheme("LightSlateGray","778899"),
                        new ColorTheme("SlateGray","708090"),
                        new ColorTheme("Black","000000") ,
                        new ColorTheme("RebeccaPurple","663399")
                });
                // sortWith reorders the list in place with ColorNameComparator; the guard skips
                // lists of zero or one entry, which are already in order.
                if(colorNames.size() > 1){
                    CollectionsKt.sortWith(colorNames, new ColorNameComparator());
                }

                // The adapter and the select listener both get the same sorted list instance, so a
                // clicked position refers to the same theme in both.
                final BaseQuickAdapter adapter = new ThemeColorAdapter(colorNames) ;
                adapter.setOnItemClickListener(new ThemeSelectListener(dialog,activity,colorNames));
                // If the inflated layout has no recycler_view, the dialog shows without a list.
                if(null != recyclerView){ recyclerView.setAdapter(adapter); }
            }
        }
        // The superclass result is returned for every preference, including the three handled
        // above, so the default handling of the preference framework still runs after the custom
        // action.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Logs the call through the SDK logger, then starts the intent on the given context. A null
     * intent returns after logging without starting anything, and context must be non-null because
     * both callers check it before calling.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;
        context.startActivity(intent);
    }
}
