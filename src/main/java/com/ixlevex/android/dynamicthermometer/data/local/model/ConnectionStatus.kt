/*
 * Sealed, parcelable root of the connection states, each carrying a repeaterId.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcelable

sealed class ConnectionStatus : Parcelable {
    abstract val repeaterId: String
}
