/*
 * Has the same fields as CookToolTips except fallbackImage.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookToolTipsDto(
    val toolType: String,
    val image: String,
    val heading: String,
    val tip: List<String>,
    val tipHtml: String,
)
