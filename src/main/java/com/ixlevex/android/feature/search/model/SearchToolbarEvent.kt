/*
 * Names two toolbar events: going back and selecting the logo.
 */
package com.ixlevex.android.feature.search.model

enum class SearchToolbarEvent {
    BACK,
    LOGO_SELECTED
}
