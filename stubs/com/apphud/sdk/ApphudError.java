/* Stand-in for Apphud's purchase error: a message and an error code. */
package com.apphud.sdk;

public final class ApphudError extends Exception {
    private final Integer errorCode;

    public ApphudError(String message, Integer errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
