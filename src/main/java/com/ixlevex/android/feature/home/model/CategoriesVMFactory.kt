/*
 * Creates HomeCategoriesViewModel instances through the saved-state factory. It takes the
 * categories repo from DataInjector and the recipe repo from IxlevexApp, and passes on the
 * optional "categoryName" extra of the launching intent. Any other requested class is rejected.
 */
package com.ixlevex.android.feature.home.model

import android.content.Intent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.CategoriesRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.di.DataInjector

class CategoriesVMFactory(
    val owner: SavedStateRegistryOwner,
    val intent: Intent?,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Used when there is no intent, so the view model receives a null category name.
     */
    constructor(owner: SavedStateRegistryOwner) : this(owner, null)

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This check also passes for any supertype of HomeCategoriesViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(HomeCategoriesViewModel::class.java)) {
            val categoriesRepo: CategoriesRepo = DataInjector.repoProvider.provideCategoriesRepo()
            val recipeRepo: RecipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo()
            @Suppress("UNCHECKED_CAST")
            return HomeCategoriesViewModel(
                categoriesRepo,
                recipeRepo,
                intent?.getStringExtra("categoryName")
            ) as T
        }

        // Reached for any class outside that hierarchy.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
