/*
 * Models the state of background work as one of three subclasses: the Loading singleton, Error
 * wrapping an exception and Success wrapping data. Error and Success get value equality and
 * hashing over their single field. The base toString picks its text by subtype, but Success and
 * Error override it with their parenthesized forms, so for their instances that override is what
 * callers see.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model class that captures when background work is loading, has been successful, or failed.
 * <p>
 * Each status has its own respective subclass.
 */
public abstract class Result<R> {

    public Result() { }

    /**
     * Use INSTANCE: Loading does not override equals, so the base toString recognizes it by
     * identity, and any other Loading object falls through to the exception.
     */
    public static final class Loading extends Result {

        public static final Loading INSTANCE;

        public Loading() {
            super();
        }

        static {
            Loading object = new Loading();
            INSTANCE = object;
        }
    }

    /**
     * Exception does not override equals, so two Errors are equal only when they wrap the same
     * exception object.
     */
    public static final class Error extends Result {

        @NotNull
        public final Exception exception;

        public Error(@NotNull Exception exception) {
            super();
            this.exception = exception;
        }

        @NotNull
        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ")";
        }

        @Override
        public int hashCode() {
            // This hash stays consistent with equals because both use only the exception.
            return this.exception.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error) other;
                    if (Intrinsics.areEqual(this.exception, error.exception)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Success carries its own type parameter, while Loading and Error extend the raw Result.
     */
    public static final class Success<T> extends Result<T> {

        public final T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Success(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public int hashCode() {
            T value = this.data;
            // Null data hashes to 0, and areEqual treats two nulls as equal, so Success(null)
            // equals Success(null).
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    if (Intrinsics.areEqual(this.data, success.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Example: for Loading.INSTANCE this returns "Loading"; the Success branch would produce
     * "Success[data=a]" for data "a".
     */
    @NotNull
    @Override
    public String toString() {
        String text;
        if (this instanceof Success) {
            StringBuilder builder = new StringBuilder();
            builder.append("Success[data=");
            builder.append(((Success) this).data);
            builder.append(']');
            text = builder.toString();
        } else if (this instanceof Error) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error[exception=");
            builder.append(((Error) this).exception);
            builder.append(']');
            text = builder.toString();
        } else {
            if (Intrinsics.areEqual(this, Loading.INSTANCE)) {
                return "Loading";
            }

            // Any subclass outside the three known ones reaches this exception.
            throw new NoWhenBranchMatchedException();
        }

        return text;
    }
}
