/*
 * Supplies the Android coroutine exception pre-handler and main dispatcher factory as one-element
 * iterators, the same form a ServiceLoader lookup returns.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Supplies the Android coroutine service implementations directly.
 */
public final class ServiceLoaders {
    public static final Iterator<CoroutineExceptionHandler> loadExceptionHandlers() {
        try {
            // A new instance is built on every call. Any failure while building it is rethrown as
            // ServiceConfigurationError, the error type ServiceLoader itself uses for broken
            // providers.
            return Arrays.asList((CoroutineExceptionHandler) new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    public static final Iterator<MainDispatcherFactory> loadDispatcherFactories() {
        try {
            return Arrays.asList((MainDispatcherFactory) new AndroidDispatcherFactory()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }
}
