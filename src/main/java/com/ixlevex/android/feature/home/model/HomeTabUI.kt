/*
 * Pairs a tab title with the tab type it shows.
 */
package com.ixlevex.android.feature.home.model

class HomeTabUI(val title: String, val tabType: HomeTabsEnum){
    companion object
}
