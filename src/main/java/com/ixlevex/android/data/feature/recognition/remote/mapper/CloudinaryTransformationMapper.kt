/*
 * A transform goes straight after the first "/upload/" segment, so "a/upload/b.jpg" with "w_100"
 * becomes "a/upload/w_100/b.jpg".
 */
package com.ixlevex.android.data.feature.recognition.remote.mapper

import io.reactivex.functions.BiFunction

/**
 * Inserts a cloudinary transformation into an image url, right after its upload type segment
 */
class CloudinaryTransformationMapper : BiFunction<String, String, String> {

    companion object {
        private const val TYPE_UPLOAD = "/upload/"
    }

    override fun apply(imageUrl: String, transform: String): String {
        // Any substring match counts, even outside the upload segment, and the URL is returned
        // unchanged.
        if (imageUrl.contains(transform)) {
            // Already transformed
            return imageUrl
        }
        val uploadTypePosition = imageUrl.indexOf(TYPE_UPLOAD)
        // The split point sits just past the segment's trailing slash. Without the segment, the
        // URL is returned as is.
        val splitPosition = if (uploadTypePosition == -1) -1 else uploadTypePosition + TYPE_UPLOAD.length
        if (splitPosition == -1) {
            return imageUrl
        }
        val left = imageUrl.substring(0, splitPosition)
        val right = imageUrl.substring(splitPosition)
        return left + transform + "/" + right
    }
}
