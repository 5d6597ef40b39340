package app.utils;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Pattern;

/**
 * All general purpose methods and extensions
 */
public final class AppUtils {

    /**
     * Shows a snackbar over the activity content. When bit 2 of {@code defaultsMask} is set the
     * duration falls back to {@link Snackbar#LENGTH_SHORT}; the action text and listener are not used.
     */
    public static void showSnackbar(@NotNull FragmentActivity activity, String message,
                                    int duration, String actionText, View.OnClickListener listener,
                                    int defaultsMask) {
        // A mask of 14 has bit 2 set, so callers passing 14 always get LENGTH_SHORT whatever
        // duration they pass.
        int length = (defaultsMask & 2) != 0 ? Snackbar.LENGTH_SHORT : duration;

        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                String.valueOf(message), length);
        snackbar.show();
    }

    public static void showToast(@NotNull FragmentActivity activity, String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Splits a string on the basis of camel case.
     *
     * @param str A string of form "TheChampOfEverything"
     * @return new string with modifications applied
     */
    public static String splitCamelCase(String str) {
        // Inserts a space before the last capital of an acronym followed by lowercase, before a
        // capital after a non-capital, and between a letter and a non-letter. For example,
        // "DeepOrange" becomes "Deep Orange".
        String regex = String.format("%s|%s|%s",
                "(?<=[A-Z])(?=[A-Z][a-z])",
                "(?<=[^A-Z])(?=[A-Z])",
                "(?<=[A-Za-z])(?=[^A-Za-z])");
        Pattern p = Pattern.compile(regex);
        return p.matcher(str).replaceAll(" ");
    }
}
