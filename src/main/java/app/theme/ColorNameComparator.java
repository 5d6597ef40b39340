/*
 * Sorts ColorTheme items by colorName using compareValues; any element that is not a ColorTheme
 * throws ClassCastException.
 */
package app.theme;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders color themes by their name.
 */
public final class ColorNameComparator<T> implements Comparator {


    @Override
    public final int compare(Object a, Object b) {
        ColorTheme first = (ColorTheme) a;
        ColorTheme second = (ColorTheme) b;
        return ComparisonsKt.compareValues(first.colorName, second.colorName);
    }
}
