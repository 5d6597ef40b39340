package app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a text shown anywhere under a view, such as a snackbar's. */
final class ShownTexts {
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
