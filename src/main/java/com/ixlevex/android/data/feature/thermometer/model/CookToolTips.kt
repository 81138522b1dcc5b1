/*
 * Tool tip given both as a list of strings and as HTML, with a fallback image.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookToolTips(
        val toolType: String,
        val image: String,
        val fallbackImage: String,
        val heading: String,
        val tip: List<String>,
        val tipHtml: String
)
