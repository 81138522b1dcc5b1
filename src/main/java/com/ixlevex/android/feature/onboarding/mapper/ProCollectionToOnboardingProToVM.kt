/*
 * Turns onboarding recipes into selectable collection rows, as an RxJava BiFunction that also
 * takes the ids already chosen.
 */
package com.ixlevex.android.feature.onboarding.mapper

import android.app.Application
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.onboarding.model.OnBoardingProUI
import io.reactivex.functions.BiFunction

class ProCollectionToOnboardingProToVM(val context: Application) : BiFunction<List<Recipe>,
        List<String>, List<OnBoardingProUI>> {

    override fun apply(onboardingRecipes: List<Recipe>, selectedIds: List<String>): List<OnBoardingProUI> {
        // Recipe order is kept. A missing image or author gives a null URL or empty author. With
        // selected ids [a], recipes a and b give a selected and b not.
        return onboardingRecipes.map { recipe ->
            val id = recipe.id
            val recipeImageUrl = recipe.images?.firstOrNull()?.resizableImageUrl
            val owner = recipe.recipeCollectionAuthorDto?.ownerDisplayName ?: ""
            val desc = recipe.shortDescription
            val title = recipe.name
            val vm = OnBoardingProUI(id,recipeImageUrl, collectionDescription = desc,
                collectionAuthor = owner, collectionName = title)
            vm.collectionSelected.set(selectedIds.contains(recipe.id))
            vm
        }.toList()
    }
}
