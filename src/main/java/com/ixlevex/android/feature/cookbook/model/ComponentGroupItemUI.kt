/*
 * Groups component items under an optional header, with an id and a render type.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.RenderType

data class ComponentGroupItemUI(
    val id: String,
    val header: HeaderItemUI?,
    val renderType: RenderType,
    val components: List<ComponentItemUI>
)
