/*
 * Provides a profile's full name and whether the toolbar shows a back button.
 */
package com.ixlevex.android.feature.profile.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData

interface ProfileToolbarProvider {

    fun getProfileFullName(): ObservableField<String>

    fun showBack(): LiveData<Boolean>
}
