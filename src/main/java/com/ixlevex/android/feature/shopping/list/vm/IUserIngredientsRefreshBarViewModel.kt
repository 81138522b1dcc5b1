/*
 * Contract for a data-binding refresh bar: observable visibility, text, icon and sync-in-progress
 * state, a sync trigger and a default rotation animation resource.
 */
package com.ixlevex.android.feature.shopping.list.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixlevex.android.R

interface IUserIngredientsRefreshBarViewModel {

    fun refreshBarVisible(): ObservableBoolean

    fun refreshBarText(): ObservableField<String>

    fun refreshBarIcon(): ObservableInt

    fun syncInProgress(): ObservableBoolean

    fun onSync()

    fun animResId() = R.anim.rotate_around_center_point
}
