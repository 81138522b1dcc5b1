/*
 * Parcelable connection status marking the repeater with this id as connected.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Connected(
    override val repeaterId: String
) : ConnectionStatus()
