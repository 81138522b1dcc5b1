/*
 * RelatedRecipesViewModel fills two carousels under a recipe: related recipes and more from the
 * same author. applyRecipe resets both sections and starts RxJava fetches through RecipeRepo.
 * RecipesToRelatedItemUI turns each result into at most RELATED_RECIPES_LIMIT items, and the lists
 * and visibility flags are updated on the main thread. Tapping an item goes through ProPaywallUI,
 * and feature-access changes are passed down to every item so its lock flag updates. The
 * remembered recipe is the source for the view-more events, so applyRecipe must run before those
 * events fire.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipe.RecipeDetailsData
import com.ixlevex.android.feature.recipe.model.mapper.RecipesToRelatedItemUI
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.view.listener.OnItemSelectedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RelatedRecipesViewModel(
    app: Application,
    authRepo: AuthRepo,
    proRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo,
    val recipeRepo: RecipeRepo,
    val appStateProvider: AppStateProvider
) : AndroidViewModel(app), PaywallVMFeatureDelegate, OnItemSelectedListener<RelatedItemUI> {

    companion object {
        /**
         * Passed as the first mapper argument for both sections, so each carousel gets the same
         * cap.
         */
        const val RELATED_RECIPES_LIMIT = 4
    }

    private val yLog = YLog.getLogger(this)

    /**
     * Holds the fetches for the current recipe and is cleared whenever a different recipe is
     * applied.
     */
    private val disposable = CompositeDisposable()
    /**
     * Given to ProPaywallUI and cleared only in onCleared, so paywall subscriptions outlive recipe
     * changes.
     */
    private val flowDisposable = CompositeDisposable()
    /**
     * Null until the first applyRecipe call. It guards against refetching the same recipe and
     * feeds both view-more events.
     */
    private var relatedToRecipe: Recipe? = null

    val proPaywallUI =
        ProPaywallUI(flowDisposable, proRepo, featureRepo, authRepo, vmDelegate = this)
    val mapper = RecipesToRelatedItemUI(
        app,
        featureRepo,
        RecipeFeatureAccessMapper()
    )

    /**
     * These single-shot events carry navigation, so a value is delivered once rather than replayed
     * to a new observer.
     */
    val showRelatedRecipe = SingleLiveEvent<RelatedItemUI>()
    val viewMoreRelatedRecipe = SingleLiveEvent<Recipe>()
    val viewMoreFromAuthorRecipe = SingleLiveEvent<Recipe>()

    val relatedRecipes = ObservableArrayList<RelatedItemUI>()
    val isShowRelatedSection = ObservableBoolean()

    val moreByAuthor = ObservableArrayList<RelatedItemUI>()
    val isShowAuthorSection = ObservableBoolean()

    val authorLabel = ObservableField<String>()

    fun applyRecipe(recipe: Recipe, recipeData: RecipeDetailsData) {
        // Reapplying a recipe with the same id keeps the current lists and fetches, so repeated
        // binds cause no reload or flicker.
        if (relatedToRecipe?.id == recipe.id) return
        relatedToRecipe = recipe

        // Cancelling first stops the previous recipe's in-flight results from landing in the
        // freshly cleared lists.
        disposable.clear()
        relatedRecipes.clear()
        moreByAuthor.clear()
        isShowRelatedSection.set(false)
        isShowAuthorSection.set(false)
        // With a side list, the related section stays hidden and only the author section is
        // loaded.
        if (!hasSideList(recipeData)) {
            refreshRelatedRecipes(recipe)
        }
        refreshMoreFromAuthor(recipe)
    }

    private fun refreshRelatedRecipes(recipe: Recipe) {
        val relatedContent: RelatedContentDto? = recipe.relatedContent
        if (relatedContent != null) {
            disposable.add(
                recipeRepo.fetchRelatedRecipes(recipe.id, relatedContent, 0, false)
                    .map { mapper.invoke(
                        RELATED_RECIPES_LIMIT,
                        9,
                        "relatedcontent",
                        recipe,
                        it
                    ) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { recipes ->
                            onRelatedRecipesReceived(recipes)
                        },
                        { t ->
                            yLog.w("load more recipes from author failed", t)
                        }
                    )
            )
        } else {
            // Without related content nothing is fetched, and the section stays hidden.
            isShowRelatedSection.set(false)
        }
    }

    private fun onRelatedRecipesReceived(recipes: List<RelatedItemUI>) {
        // An empty result keeps the section hidden, though the empty list is still appended.
        isShowRelatedSection.set(recipes.isNotEmpty())
        relatedRecipes.addAll(recipes)
    }

    private fun refreshMoreFromAuthor(recipe: Recipe) {
        yLog.d("load more recipes from author")
        val moreContent: MoreFromContentDto? = recipe.moreContent
        if (moreContent != null) {
            disposable.add(
                recipeRepo.fetchMoreFromAuthorRecipes(moreContent, 0, false)
                    .map { mapper.invoke(
                        RELATED_RECIPES_LIMIT,
                        10,
                        "morecontent",
                        recipe,
                        it
                    ) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { recipes ->
                            onMoreFromAuthorReceived(recipe, recipes)
                        },
                        { t ->
                            yLog.w("load more recipes from author failed", t)
                        }
                    )
            )
        } else {
            isShowAuthorSection.set(false)
        }
    }

    private fun onMoreFromAuthorReceived(recipe: Recipe, recipes: List<RelatedItemUI>) {
        // The label comes from the recipe passed in; if its source or display name is null, the
        // label is set to null.
        authorLabel.set(recipe.source?.sourceDisplayName)
        isShowAuthorSection.set(recipes.isNotEmpty())
        moreByAuthor.addAll(recipes)
    }

    // On tablets, recipes opened from these local sources already show a side list
    private fun hasSideList(recipeData: RecipeDetailsData): Boolean {
        val recipeLocalSource = recipeData.recipeLocalSource
        // For example, local source 6 on a phone returns false, so the related recipes are still
        // fetched.
        return appStateProvider.isTablet &&
                (recipeLocalSource == 6 ||
                        recipeLocalSource == 4)
    }

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
        return proPaywallUI.unlockProEvent
    }

    /**
     * The item is not posted directly. Posting is wrapped in a lambda and handed to proPaywallUI
     * with the item's paywallAccessType and a recipe view type for analytics.
     */
    override fun onItemSelected(itemSelected: RelatedItemUI) {
        proPaywallUI.onPaywallActionSelected(
            ProPaywallActionEvent(
                { showRelatedRecipe.setValue(itemSelected) },
                itemSelected.paywallAccessType,
                ProAnalyticsData(AnalyticsConstants.ViewType.RECIPE)
            )
        )
    }

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        yLog.d("onFeatureAccessChanged: $featureState")
        // Each item in both lists recomputes its own lock flag from the new state.
        for (ui in relatedRecipes) {
            ui.onFeatureAccessChanged(featureState)
        }
        for (ui in moreByAuthor) {
            ui.onFeatureAccessChanged(featureState)
        }
    }

    fun onViewMoreRelatedSelected() {
        // This does nothing before the first applyRecipe, because no recipe is remembered yet.
        relatedToRecipe?.let { viewMoreRelatedRecipe.setValue(it) }
    }

    fun onViewMoreByAuthorSelected() {
        relatedToRecipe?.let { viewMoreFromAuthorRecipe.setValue(it) }
    }

    /**
     * Both containers are cleared here, which ends the recipe fetches and the paywall
     * subscriptions alike.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        flowDisposable.clear()
    }

}
