/*
 * Orders JSON app entries by ascending integer sortOrder; optInt treats a missing or non-numeric
 * value as 0.
 */
package app.promo;

import java.util.Comparator;

import org.json.JSONObject;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((JSONObject) first).optInt("sortOrder"), ((JSONObject) second).optInt("sortOrder"));
    }
}
