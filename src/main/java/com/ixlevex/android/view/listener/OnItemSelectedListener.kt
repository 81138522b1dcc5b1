/*
 * Callback for a single chosen item of type T.
 */
package com.ixlevex.android.view.listener

interface OnItemSelectedListener<T> {
    fun onItemSelected(itemSelected: T)
}
