/*
 * Carousel row that loads its own guided recipe variations as soon as it is built. The guided
 * recipes for localContentId are mapped into GuidedItemUI entries, and the list's size is
 * formatted into the subtitle before the entries are added to the observable items list. Scroll
 * callbacks send one carousel-scroll analytics event per instance. Feature-access changes are
 * passed down to every loaded item.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.ixlevex.android.R
import com.ixlevex.android.analytics.RecipeTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListToGuidedItemsList
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.binding.RecyclerBinding

class ExplodedCarouselItemUI(
    private val appContext: Context,
    featureRepo: FeatureRepo,
    recipeRepo: RecipeRepo,
    override val itemId: Long,
    val recipeId: String,
    val itemType: RecipeType,
    val relatedContent: String?,
    val currentGroup: String?,
    val sourceDisplayName: String?,
    val isPromoted: Boolean = false,
    val localSourceArea: String,
    val localContentId: String,
    val title: String,
    val analyticsActiveViewType: AnalyticsConstants.ViewType,
    recipeAccessMapper: RecipeFeatureAccessMapper,
    override val recipeSourceFilter: String?
) : RecipeItemTypeUI, RecyclerBinding.OnScrollListener {

    val items: ObservableList<GuidedItemUI> = ObservableArrayList()
    val subtitle = ObservableField<String>()
    /**
     * Set on the first drag so only one scroll event is tracked for this carousel.
     */
    var isScrollTracked = false

    init {
        // Starts loading from the constructor, so items and subtitle fill in after creation. A
        // failure is only logged, which leaves both empty.
        recipeRepo.getGuidedRecipes(localContentId)
            .map(
                RecipeListToGuidedItemsList(
                    appContext,
                    relatedContent,
                    featureRepo,
                    recipeAccessMapper
                )
            )
            .subscribe({
                onCollectionRecipesReceived(it)
            }, {
                YLog.error("ExplodedCarouselItemUI", "getGuidedRecipes", it)
            })
    }

    private fun onCollectionRecipesReceived(recipes: List<GuidedItemUI>) {
        // The subtitle is set before the items are added. An empty result gives a count of zero
        // and adds nothing.
        subtitle.set(
            appContext.getString(
                R.string.homefeed_guided_variations_no,
                recipes.size
            )
        )
        items.addAll(recipes)
    }

    override fun onScrollStateChanged(newState: Int) {
        // Only the start of a drag counts, not settling or idle states, and only until the first
        // one has been tracked.
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState && !isScrollTracked) {
            isScrollTracked = true
            RecipeTrackingHelper.trackCarouselScrollEvent(analyticsActiveViewType, this)
        }
    }

    override val gridViewType get() = GridViewType.EXPLODED_CAROUSEL

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        // Only items already loaded get the update, so a change that arrives before the load
        // finishes doesn't reach items added later.
        items.forEach {
            it.onFeatureAccessChanged(featureState)
        }
    }
}
