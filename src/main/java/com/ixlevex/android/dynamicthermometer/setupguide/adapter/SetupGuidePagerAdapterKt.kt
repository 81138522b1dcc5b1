/*
 * Page count and fixed page positions shared by the setup guide pager adapter.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.adapter

const val SETUP_GUIDE_PAGES_COUNT = 5

const val OVERVIEW_INDEX = 0

const val DOCK_FEATURES_INDEX = 1

const val HOW_IT_WORKS_INDEX = 2

const val STAYING_CONNECTED_INDEX = 3

const val BEFORE_YOU_CONNECT_INDEX = 4
