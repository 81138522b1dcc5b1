/*
 * Immutable bundle of text, modifier and styling values; lineHeight and letterSpacing default to
 * Unspecified, textAlign to null.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Being a data class, two configs with equal fields compare equal and can be copied with changes.
 */
data class TextConfig(
    val text: String,
    val modifier: Modifier,
    val fontSize: TextUnit,
    val textColor: Color,
    val maxLines: Int,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textAlign: TextAlign? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified
)
