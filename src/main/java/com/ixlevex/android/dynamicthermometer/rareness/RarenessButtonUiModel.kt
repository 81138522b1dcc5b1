/*
 * Pairs a button title with the action that pressing it triggers.
 */
package com.ixlevex.android.dynamicthermometer.rareness

data class RarenessButtonUiModel(
    var title: Int,
    var btnAction: RarenessButtonAction
)
