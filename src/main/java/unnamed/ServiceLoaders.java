package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import l.a.e0;
import l.a.o2.n;

/**
 * Supplies the Android coroutine service implementations directly.
 */
public final class ServiceLoaders {
    public static final Iterator<e0> loadExceptionHandlers() {
        try {
            return Arrays.asList((e0) new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    public static final Iterator<n> loadDispatcherFactories() {
        try {
            return Arrays.asList((n) new AndroidDispatcherFactory()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }
}
