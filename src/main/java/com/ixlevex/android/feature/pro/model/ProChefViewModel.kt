/*
 * Data holder for one chef card, with flags for the first and last list positions.
 */
package com.ixlevex.android.feature.pro.model

class ProChefViewModel(
        val header: String?,
        val title: String?,
        val body: String?,
        val photoUrl: String?,
        val isFirstItem: Boolean = false,
        val isLastItem: Boolean = false
)
