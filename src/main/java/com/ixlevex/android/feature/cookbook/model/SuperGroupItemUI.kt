/*
 * Bundles ComponentGroupItemUI entries under an id and a SuperGroupType; data-class equality
 * compares all three fields.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupType

data class SuperGroupItemUI(
    val id: String,
    val superGroupType: SuperGroupType,
    val groups: List<ComponentGroupItemUI>
)
