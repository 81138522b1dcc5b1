/*
 * Three no-argument callbacks: navigation click, status-info click, toolbar long click.
 */
package com.ixlevex.android.dynamicthermometer.listener

interface OnToolBarClickListener {
    fun onNavigationClicked()
    fun onStatusInfoClicked()
    fun onToolbarLongClick()
}
