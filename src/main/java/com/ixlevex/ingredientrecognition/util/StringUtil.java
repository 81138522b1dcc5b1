/*
 * Null-tolerant string check where null and zero-length sequences both count as empty.
 */
package com.ixlevex.ingredientrecognition.util;

public final class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
