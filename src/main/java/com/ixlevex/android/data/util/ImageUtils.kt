/*
 * Normalises a profile image URL: protocol-relative links gain an https scheme and known size
 * markers are swapped for the size constants.
 */
package com.ixlevex.android.data.util

import kotlin.jvm.JvmStatic

object ImageUtils {
    private const val PROFILE_PIC_SIZE = 250
    private const val GOOGLE_PROFILE_PIC_SIZE = 288

    @JvmStatic
    fun getValidProfileImageUrl(originUrl: String?): String? {
        var validUrl = originUrl
        if (validUrl.isNullOrEmpty()) {
            return validUrl
        }

        if (validUrl.startsWith("//")) {
            validUrl = "https:$validUrl"
        }

        // Only the exact text height=180&width=180 is rewritten, and the s96-c swap applies only
        // when the URL is not a graph.facebook.com one.
        if (validUrl.contains("graph.facebook.com")) {
            validUrl = validUrl.replace(
                "height=180&width=180",
                "height=$PROFILE_PIC_SIZE&width=$PROFILE_PIC_SIZE"
            )
        } else if (validUrl.contains("s96-c")) {
            validUrl = validUrl.replace("s96-c", "s$GOOGLE_PROFILE_PIC_SIZE-c")
        }

        return validUrl
    }
}
