/*
 * Lists the three home tabs: feed, explore and pro.
 */
package com.ixlevex.android.feature.home.model

enum class HomeTabsEnum {
    FRAGMENT_HOMEFEED,
    FRAGMENT_EXPLORE,
    FRAGMENT_PRO
}
