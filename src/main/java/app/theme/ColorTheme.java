package app.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hold a color theme data class
 */
public final class ColorTheme {

    /**
     * Also the saved preference value and the source of the style name. A renamed color no longer
     * matches a saved choice, and the default theme is used.
     */
    @NotNull
    public final String colorName;
    /**
     * ThemeColorAdapter parses this as "#" + hexCode, so it must be 6 or 8 hex digits, e.g.
     * "FF5722".
     */
    @NotNull
    public final String hexCode;

    /**
     * Model class for themes module
     *
     * @param colorName Name of the theme, shown to the user and saved as the selected theme
     * @param hexCode   Color of the theme as hex digits without the leading '#'
     */
    public ColorTheme(@NotNull String colorName, @NotNull String hexCode) {
        this.colorName = colorName;
        this.hexCode = hexCode;
    }

    @NotNull
    @Override
    public String toString() {
        return "ColorTheme(colorName=" + this.colorName + ", hexCode=" + this.hexCode + ")";
    }

    @Override
    public int hashCode() {
        // Combines both fields with the multiplier 31, consistent with equals.
        int result = this.colorName.hashCode() * 31;
        return this.hexCode.hashCode() + result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ColorTheme) {
                ColorTheme theme = (ColorTheme) other;
                if (Intrinsics.areEqual(this.colorName, theme.colorName) && Intrinsics.areEqual(this.hexCode, theme.hexCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
