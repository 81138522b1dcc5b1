/*
 * Ranks connection states by integer; isAtLeast(CONNECTED) holds for CONNECTED and
 * CONNECTED_AND_SYNCED only.
 */
package com.ixlevex.android.data.feature.auth.model

enum class ConnectedStateEnum(private val state: Int) {

    NOT_CONNECTED(0),
    CONNECTED(1),
    CONNECTED_AND_SYNCED(2);

    fun isAtLeast(connectedState: ConnectedStateEnum): Boolean {
        return state >= connectedState.state
    }
}
