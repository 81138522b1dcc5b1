/*
 * Adapts a list of recipe-grid items into a RecyclerView with one layout per item kind, and tracks
 * which cards are on screen for analytics and ad impressions. setRecipes swaps in a new list and
 * redraws everything; the enum ordinal of each item's GridViewType is the view type, which picks
 * the inflated binding in onCreateViewHolder and the binding variables set in onBindViewHolder.
 * Recipe cards are GridItemView roots that share one GridContext for drawer state and observe
 * their item's drawer LiveData. Each bind tags the root with its position, and checkAdImpression
 * later reads that tag to judge which children are at least half visible.
 */
package com.ixlevex.android.feature.recipeslist.adapter

import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.CheckAdImpression
import com.ixlevex.android.analytics.RecipeListTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.databinding.GridItemArticleBinding
import com.ixlevex.android.databinding.GridItemBinding
import com.ixlevex.android.databinding.GridItemGenericCtaBinding
import com.ixlevex.android.databinding.GridItemGuidedCollectionBinding
import com.ixlevex.android.databinding.GridItemSuggestedCollectionBinding
import com.ixlevex.android.databinding.GridItemSuggestedSearchBinding
import com.ixlevex.android.databinding.GridItemVideoBinding
import com.ixlevex.android.databinding.ProRecipeCollectionRowBinding
import com.ixlevex.android.databinding.SuggestedSourceItemBinding
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipeslist.RecipeListDelegate
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected
import com.ixlevex.android.feature.recipeslist.model.ArticleItemUI
import com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI
import com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI
import com.ixlevex.android.feature.recipeslist.model.GridViewType
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler
import com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI
import com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI
import com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI
import com.ixlevex.android.feature.recipeslist.model.VideoItemUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.SessionData
import com.ixlevex.android.tracking.data.model.CardEvent
import com.ixlevex.android.tracking.data.model.TrackingData
import com.ixlevex.android.ui.GridItemView
import com.ixlevex.android.view.list.RecyclerBindingViewHolder
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

/**
 * Needs the delegate for the lifecycle owner, the current RecyclerView and visibility, and the
 * handler for click handling, swipe policy and tracking data. The drawer listener is only stored
 * in the shared grid context.
 */
class RecipeGridViewAdapter(
    private val uiDelegate: RecipeListDelegate,
    private val viewModelHandler: RecipesGridHandler,
    onDrawerOpenCloseListener: OnDrawerOpenCloseListener
) : RecyclerView.Adapter<RecyclerBindingViewHolder>(), CheckAdImpression {

    /**
     * Read by position in every adapter callback, so it must only be replaced through setRecipes,
     * which also notifies the RecyclerView.
     */
    var listItems: List<RecipeItemTypeUI> = ArrayList()
    /**
     * Compared with a recipe card's itemPosition on bind to replay the selection animation. It
     * starts at -1, so no card replays it until a caller sets it.
     */
    var currentSelectedPosition = -1

    private val yLog = YLog.getLogger(this)
    /**
     * Read once at construction, so a later change to the column count is not picked up by row,
     * column or card-size math here.
     */
    private val mNumberOfColumns: Int = IxlevexApp.getProvider().provideAppState().numberOfColumns

    init {
        // Stable ids let RecyclerView keep views for items whose itemId is unchanged across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    /**
     * State shared between all cards of the grid.
     */

    private val drawerState = GridContext().also { context ->
        context.collectionDrawerIsFullyOpen = false
        // One instance is handed to every recipe card in bindGridItemView, so open-drawer state
        // set by one card is seen by all. Cards are square, with side screenWidth / columns; for
        // example 1080 / 2 gives 540.
        context.onDrawerOpenCloseListener = onDrawerOpenCloseListener

        IxlevexApp.getProvider().provideAppState().also { appState ->
            val gridItemHeightAndWidth = appState.screenWidth / mNumberOfColumns
            context.gridItemHeightAndWidth = gridItemHeightAndWidth
        }
    }

    fun setRecipes(newList: List<RecipeItemTypeUI>) {
        yLog.d("setRecipes: ${newList.size}")
        // A copy: the view models fill the given list on a background thread, and the grid must
        // see its items change only here, on the main thread, with the notify. Every card is
        // rebound after the change.
        listItems = ArrayList(newList)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // A position outside the list yields id 0 instead of throwing.
        return listItems.getOrNull(position)?.itemId ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        // Ordinal values must stay in step with the GridViewType.values() lookup in
        // onCreateViewHolder. A position outside the list falls back to the recipe card type.
        return listItems.getOrNull(position)?.gridViewType?.ordinal ?: GridViewType.YUMMABLE_RECIPE.ordinal
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Only recipe cards hold per-item state that needs clearing before the view is reused. Other
     * card types just log.
     */
    override fun onViewRecycled(holder: RecyclerBindingViewHolder) {
        super.onViewRecycled(holder)
        yLog.v("onViewRecycled")

        if (holder.binding is GridItemBinding) {
            val gridItemView = holder.binding.root as GridItemView
            yLog.v("onViewRecycled: " + gridItemView.itemPosition)
            gridItemView.cleanup()
        } else {
            yLog.v("onViewRecycled")
        }
    }

    /**
     * Returning true tells RecyclerView to recycle the view even though it still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerBindingViewHolder): Boolean {
        if (holder.binding is GridItemBinding) {
            val gridItemView = holder.binding.root as GridItemView
            yLog.v("onFailedToRecycleView: " + gridItemView.itemPosition)
        } else {
            yLog.v("onFailedToRecycleView")
        }

        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingViewHolder {
        yLog.v("onCreateViewHolder(viewType: $viewType)")

        // The view type is an enum ordinal produced by getItemViewType, so every GridViewType
        // constant needs a branch here.
        return when (GridViewType.values()[viewType]) {
            GridViewType.ARTICLE -> RecyclerBindingViewHolder(
                GridItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.EXPLODED_CAROUSEL -> RecyclerBindingViewHolder(
                GridItemGuidedCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.GENERIC_CTA -> RecyclerBindingViewHolder(
                GridItemGenericCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.PRO_COLLECTION -> RecyclerBindingViewHolder(
                ProRecipeCollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.SUGGESTED_SOURCE -> RecyclerBindingViewHolder(
                SuggestedSourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.SUGGESTED_COLLECTION -> RecyclerBindingViewHolder(
                GridItemSuggestedCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.VIDEO -> RecyclerBindingViewHolder(
                GridItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.SUGGESTED_SEARCH -> RecyclerBindingViewHolder(
                GridItemSuggestedSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridViewType.YUMMABLE_RECIPE -> RecyclerBindingViewHolder(
                GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerBindingViewHolder, position: Int) {
        yLog.v("onBindViewHolder: $position")

        // checkAdImpression reads this tag to map an on-screen child back to its entry in
        // listItems.
        holder.binding.root.setTag(R.id.grid_item_position, position)

        // Each branch casts both the binding and the item to the pair matching the type. This
        // holds only while the item at this position has the same type that created the holder.
        when (listItems[position].gridViewType) {
            GridViewType.PRO_COLLECTION -> {
                val model = listItems[position] as ProCollectionItemUI
                (holder.binding as ProRecipeCollectionRowBinding).apply {
                    // This layout takes the handler as an item-selection listener, so the handler
                    // must also implement OnRecipeItemSelected or the cast throws.
                    handler = viewModelHandler as OnRecipeItemSelected
                    collectionModel = model
                }
            }
            GridViewType.EXPLODED_CAROUSEL -> {
                val binding = holder.binding as GridItemGuidedCollectionBinding
                val item = listItems[position] as ExplodedCarouselItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            GridViewType.SUGGESTED_COLLECTION -> {
                val binding = holder.binding as GridItemSuggestedCollectionBinding
                val item = listItems[position] as SuggestedCollectionItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            GridViewType.GENERIC_CTA -> {
                val binding = holder.binding as GridItemGenericCtaBinding
                binding.viewModel = listItems[position] as GenericCTAItemUI
                binding.handler = viewModelHandler
            }
            GridViewType.SUGGESTED_SOURCE -> {
                val binding = holder.binding as SuggestedSourceItemBinding
                val item = listItems[position] as SuggestedSourceItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            GridViewType.YUMMABLE_RECIPE -> {
                val binding = holder.binding as GridItemBinding
                val gridItemView = binding.root as GridItemView
                // Swiping is only turned off here, never back on, when the handler reports that
                // items cannot be swiped.
                if (!viewModelHandler.isItemSwipeable()) {
                    gridItemView.disableSwiping()
                }

                var recipeItemUI = listItems[position] as RecipeItemUI
                // Tracking data is rebuilt on every bind, so it always reflects the item's current
                // position.
                recipeItemUI.trackingData = buildTrackData(position)

                bindGridItemView(position, binding, gridItemView, recipeItemUI)
            }
            GridViewType.ARTICLE -> {
                val binding = holder.binding as GridItemArticleBinding
                val item = listItems[position] as ArticleItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            GridViewType.VIDEO -> {
                val binding = holder.binding as GridItemVideoBinding
                val item = listItems[position] as VideoItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            GridViewType.SUGGESTED_SEARCH -> {
                val binding = holder.binding as GridItemSuggestedSearchBinding
                val item = listItems[position] as SuggestedSearchItemUI
                binding.handler = viewModelHandler
                binding.viewModel = item
            }
            else -> {}
        }
    }

    /**
     * Works out the grid cell from the flat position. With 3 columns, position 7 gives row
     * floor(7/3) = 2 and column 7 % (3*2) = 1. In row 0, the column is the position itself. The
     * screen name is the handler's active view type, lowercased.
     */
    private fun buildTrackData(position: Int): TrackingData {
        val row = floor(position.toFloat() / mNumberOfColumns).toInt()
        val column = if (row > 0) { position % (mNumberOfColumns * row) } else position
        return TrackingData().apply {
            this.position = position
            this.row = row
            this.column = column
            setScreen(viewModelHandler.analyticsActiveViewType.toString().lowercase(Locale.getDefault()))
        }
    }

    private fun bindGridItemView(
        position: Int,
        gridItemBinding: GridItemBinding,
        gridItemView: GridItemView,
        recipeItemUI: RecipeItemUI
    ) {
        // Rebinds a reused recipe card to a new item. It clears old bindings and observers, resets
        // the view, sets binding variables and then adds the observers.
        yLog.v("======= bindGridItemView: $position =======" +
                " and recipeItemUi.itemPosition: ${recipeItemUI.itemPosition}")

        // Drops pending data-binding work from the previous item before new variables are set.
        gridItemBinding.unbind()
        // removeObservers removes every observer this lifecycle owner has on the LiveData. Binding
        // the same item again therefore does not stack a second observer for each event.
        recipeItemUI.collectionDrawerUI.closeDrawer
            .removeObservers(uiDelegate.viewsLifecycle)
        recipeItemUI.collectionDrawerUI.isInCollections
            .removeObservers(uiDelegate.viewsLifecycle)
        recipeItemUI.collectionDrawerUI.animateYum
            .removeObservers(uiDelegate.viewsLifecycle)

        gridItemView.let { gridView ->
            gridView.resetDrawerStateIfOpening()
            gridView.setRecipeItem(recipeItemUI)
            gridView.setGridContext(drawerState)
            gridView.updateDelegate(uiDelegate, viewModelHandler)
            // Runs after the recipe, shared context and delegates are in place, since parsing
            // relies on them.
            gridView.parseRecipeData()
            // The lambda reads showRecipeDetails each time it runs, so it reflects the item's
            // current value rather than its value at bind time.
            gridView.setOnAdClickEnabledListener {
                recipeItemUI.showRecipeDetails.get()
            }
        }

        gridItemBinding.apply {
            /**
             * Set the binding variables first, then the observers
             */
            viewModel = recipeItemUI
            handler = viewModelHandler
            videoViewModel = recipeItemUI.videoModel
            chosenVideoHandler = viewModelHandler.chosenVideoListener

            // Added after the binding variables, so the view already shows this item when a
            // LiveData delivers its current value on observe.
            recipeItemUI.collectionDrawerUI.closeDrawer.observe(uiDelegate.viewsLifecycle) { closeDrawer ->
                gridItemView.bindCloseCollectionDrawer(closeDrawer)
            }

            recipeItemUI.collectionDrawerUI.isInCollections.observe(uiDelegate.viewsLifecycle) { inCollections ->
                gridItemView.updateAllYumsAndDrawerKnobUi(inCollections)
            }

            recipeItemUI.collectionDrawerUI.animateYum.observe(uiDelegate.viewsLifecycle) { animateYum ->
                gridItemView.performYumButtonAnim(animateYum)
            }

            // Replays the selection animation when the rebound card is the one recorded as
            // selected, for example when returning to the list.
            if (gridItemView.itemPosition == currentSelectedPosition) {
                gridItemView.animateSelectedItemOnReenter()
            }
        }
    }

    /**
     * Reads the state shared by all recipe cards, so it reports whether any card in the grid has
     * its drawer open.
     */
    fun isDrawerOpen(): Boolean {
        return drawerState.isDrawerOpen
    }

    inner class GridContext {
        @JvmField var isDrawerOpen = false
        @JvmField var collectionDrawerIsFullyOpen = false
        @JvmField var isDrawerHandlingInput = false
        @JvmField var currentRecipeWithDrawerOpen: Recipe? = null
        @JvmField var positionWithOpenDrawer = RecyclerView.NO_POSITION
        @JvmField var drawerWidth = 0
        @JvmField var onDrawerOpenCloseListener: OnDrawerOpenCloseListener? = null
        @JvmField var gridItemHeightAndWidth = 0
    }

    /**
     * Callbacks carry the adapter position of the card whose drawer changed.
     */
    interface OnDrawerOpenCloseListener {
        fun onDrawerFullyOpen(position: Int)
        fun onDrawerClose(position: Int)
    }

    /**
     * Walks the RecyclerView's attached children and, for each card at least half on screen, sends
     * impressions or starts timers, while cards that are not stop them. It does nothing when there
     * is no recycler or the delegate is not showing.
     */
    override fun checkAdImpression() {
        yLog.d("checkAdImpression()")
        val recyclerView = uiDelegate.currentRecycler
        if (recyclerView == null || !uiDelegate.isShowing()) { return }

        // get the Rect of RecyclerView which is in screen
        val visibleRect = Rect()
        // The drawing rect's bottom is the visible-area edge used by the half-visible tests below.
        recyclerView.getDrawingRect(visibleRect)

        // if there are no items in the RV there is no need to do any checks
        if (recyclerView.childCount == 0 || itemCount == 0) { return }

        for (i in 0 until recyclerView.childCount) {
            val visibleChild = recyclerView.getChildAt(i)

            val visibleChildPosition = visibleChild.getTag(R.id.grid_item_position) as Int
            // A tag past the end of the list, as after a shrinking setRecipes before rebinding,
            // stops the whole pass, not just this child.
            if (visibleChildPosition >= itemCount) { return }
            when (listItems[visibleChildPosition].gridViewType) {
                GridViewType.GENERIC_CTA -> {
                    val halfHeight = visibleChild.getHeight() / 2
                    // Half-visible rule: a child above the top counts when at most half of it is
                    // above the top, any other child when its midpoint is at or above the bottom
                    // edge. With height 400, y = -150 counts and y = -250 does not.
                    val showCardImpression = if (visibleChild.y < 0) abs(visibleChild.y) <= halfHeight
                            else visibleChild.y + halfHeight <= visibleRect.bottom
                    if (showCardImpression) {
                        val model = listItems[visibleChildPosition] as GenericCTAItemUI
                        // A missing or JSON-null tracking id means the card is never reported.
                        val trackingId = model.trackingId?.takeUnless { it.isJsonNull }?.asString
                        if (trackingId == null ||
                            viewModelHandler.cardImpressionsMap.get(model.hashCode(), false)) { continue }

                        CardEvent(AnalyticsConstants.EventType.EventCardImpression,
                            viewModelHandler.proAnalyticsData.viewType, trackingId
                        ).also { event ->
                            event.trackingRecipeType = model.trackingType
                            event.promoId = trackingId
                            event.setPromoCard(true)
                            RecipeListTrackingHelper.addScreenParamsForCardEvent(
                                event, viewModelHandler.proAnalyticsData
                            )
                            // Search lists add extra screen parameters on top of the common ones.
                            if (viewModelHandler.listFeatureType == RecipeListFeature.SEARCH) {
                                viewModelHandler.addScreenParamsForTracking(event)
                            }

                            Analytics.trackEvent(event)
                            // Recorded only after the event is sent, so a card that was skipped
                            // earlier can still be reported later.
                            viewModelHandler.cardImpressionsMap.put(model.hashCode(), true)
                        }
                    }
                }
                GridViewType.YUMMABLE_RECIPE, GridViewType.ARTICLE, GridViewType.VIDEO -> {
                    if (visibleChild is GridItemView) {
                        visibleChild.also { gridItemView ->
                            if (gridItemView.isRecipeSet()) {
                                // Marks the item as viewed, keyed by recipe id for search and
                                // collection lists and by tracking id for home. For the
                                // more-recipes list, only the related view-more mode records it,
                                // as a viewed recipe. This runs for every attached card whether or
                                // not it is half visible.
                                when (viewModelHandler.listFeatureType) {
                                    RecipeListFeature.SEARCH,
                                    RecipeListFeature.COLLECTION ->
                                        SessionData.getInstance()
                                            .addViewedObjectListExited(gridItemView.recipeId)
                                    RecipeListFeature.HOME ->
                                        SessionData.getInstance()
                                            .addViewedObjectListExited(gridItemView.recipeTrackingId)
                                    RecipeListFeature.RECIPES_MORE ->
                                        if (viewModelHandler.runMode == MoreRecipesType.MODE_RELATED_VIEW_MORE) {
                                            SessionData.getInstance()
                                                .addViewedObjectRecipeExited(gridItemView.recipeId)
                                        }
                                    else -> {}
                                }

                                // The same half-visible rule as for promo cards. A card with
                                // height 500 at y = -200 is visible, and at y = -300 it is hidden.
                                val gridHalfHeight = (gridItemView.height / 2)
                                if (gridItemView.y < 0) {
                                    if (abs(gridItemView.y) <= gridHalfHeight) {
                                        runGridItemVisibleStateActions(gridItemView)
                                    } else {
                                        runGridItemHiddenStateActions(gridItemView)
                                    }
                                } else if (gridItemView.y + gridHalfHeight <= visibleRect.bottom) {
                                    runGridItemVisibleStateActions(gridItemView)
                                } else {
                                    runGridItemHiddenStateActions(gridItemView)
                                }
                            } //end if isRecipeSet
                        }
                    } //end if instanceof GridItemView
                }
                else -> {}
            }
        }
    }

    /**
     * Paired with the hidden-state actions. Each pass puts a card into one state or the other, so
     * ad timers and schedule tracking follow the card across scrolls.
     */
    private fun runGridItemVisibleStateActions(gridItemView: GridItemView) {
        gridItemView.apply {
            sendCardImpressions(viewModelHandler.cardImpressionsMap)
            startAdImpressionTimer()
            shouldTrackScheduleStart(true)
            shouldTrackScheduleFinish(true)
        }
    }
    private fun runGridItemHiddenStateActions(gridItemView: GridItemView) {
        gridItemView.apply {
            stopAdImpressionTimer()
            shouldTrackScheduleStart(false)
            shouldTrackScheduleFinish(false)
        }
    }

    companion object {
        @JvmField
        val UPDATE_MATCHES_URI: Uri = Uri.parse("content://com.ixlevex.android.datasync.provider/update/matches")
    }

}
