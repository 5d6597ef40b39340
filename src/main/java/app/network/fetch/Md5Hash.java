/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex digits.
 */
package app.network.fetch;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Helper class to get MD5 hash from a string.
 */
public final class Md5Hash
{
    public static final String md5(final String s) {
        try {
            Intrinsics.checkNotNullParameter(s, "input");
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final byte[] bytes = s.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Signum 1 makes the digest read as a positive number. toString drops leading zeros,
            // so the text can be shorter than 32 digits.
            final String hex = new BigInteger(1, instance.digest(bytes)).toString(16);
            Intrinsics.checkNotNullExpressionValue(hex, "BigInteger(1, md.digest(\u2026yteArray())).toString(16)");
            // left-pad with zeros to 32 hex digits
            if (hex.length() >= 32) {
                return hex;
            }
            final StringBuilder builder = new StringBuilder(32);
            // For example, a 30-digit hex string gets 2 zeros in front, giving 32 digits.
            for (int i = 1; i <= 32 - hex.length(); i++) {
                builder.append('0');
            }
            builder.append(hex);
            return builder.toString();
        }
        catch (Throwable ex) {
            // Checked exceptions, such as a missing algorithm, leave this method unwrapped even
            // though it declares none.
            throw sneakyThrow(ex);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
