/*
 * Wraps MMKV's default instance, which is opened once when the class loads and checked to be
 * non-null, to read the paid flag and to store the more-apps list as a JSON string.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class PremiumStore {

    public static final PremiumStore INSTANCE = null;

    public static MMKV store;

    static {
        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNull(mmkv);
        store = mmkv;
    }

    public static final boolean isPaid() {
        // A missing key reads as false, so users count as unpaid until the flag is written.
        return store.decodeBool("KEY_USER_PAID");
    }

    public static final void saveMoreAppsJson(@NotNull JSONArray value) {
        store.encode("KEY_MORE_APPS_JSON", value.toString());
    }
}
