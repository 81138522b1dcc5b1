package com.ixlevex.android.data.util

/**
 * The quoted 'Z' is literal text, so these patterns apply no time zone offset.
 */
object DateUtils {
    // With explicitly defined character literal
    const val RFC3339_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // With explicitly defined character literal and activated SSS for milliseconds
    const val RFC3339_DATE_PATTERN_MODIFIED = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
}
