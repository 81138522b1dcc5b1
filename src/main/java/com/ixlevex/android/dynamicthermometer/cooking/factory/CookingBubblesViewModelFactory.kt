/*
 * Creates a CookingBubblesViewModel for a ViewModelProvider, using a help bubble repo that is
 * taken once from DataInjector's repo provider when the factory is built.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel

class CookingBubblesViewModelFactory : ViewModelProvider.Factory {

    private val helpBubbleRepo: HelpBubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for this class or one of its supertypes succeed; any other class ends in the
        // exception below.
        if (modelClass.isAssignableFrom(CookingBubblesViewModel::class.java)) {
            return CookingBubblesViewModel(helpBubbleRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
