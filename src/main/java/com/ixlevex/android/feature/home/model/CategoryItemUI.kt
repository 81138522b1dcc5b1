/*
 * Holds the display data for one category tile: its text, image and link strings.
 * ObservableBoolean flags let data binding show or hide the name, icon and source. It is
 * Serializable, so items can be stored in Bundle or Intent extras.
 */
package com.ixlevex.android.feature.home.model

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import java.io.Serializable

data class CategoryItemUI(
    val trackingId: String,
    val parentName: String,
    val background: String,
    val categoryName: String,
    val categoryNameVisibility: ObservableBoolean,
    val iconImage: String?,
    val iconPlaceholder: Int = R.drawable.grey_collections_button_no_shadow,
    val iconVisibility: ObservableBoolean,
    val sourceDisplayName: String,
    val sourceVisibility: ObservableBoolean,
    val displayTag: String,
    val displayUrl: String,
    val displayBackgroundImage: String,
    var objectType: String,
    val viewType: String,
    val isPromoted: Boolean
) : Serializable
