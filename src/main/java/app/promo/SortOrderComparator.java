package app.promo;

import java.util.Comparator;

import org.json.JSONObject;

public final class SortOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return h.n.b.c.t(((JSONObject) first).optInt("sortOrder"), ((JSONObject) second).optInt("sortOrder"));
    }
}
