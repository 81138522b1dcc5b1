/*
 * Holds the state of one recipe row in the meal plan as observable fields that the bound layout
 * reads, and turns the row's clicks into calls on two collaborators. Shopping, reminder and delete
 * taps go to the item actions; made-it toggles, row clicks, menu clicks and swipe open or close go
 * to the planner listener. After most actions the row asks its swipe layout to close and fires
 * closeBottomSheet, which only notifies when something observes it. Whether the recipe counts as
 * in the shopping list is derived from the current shopping icon, not stored separately.
 */
package com.ixlevex.android.feature.meal.planner

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlevex.android.R
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemActions
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemListener
import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.view.SwipeLayout
import java.util.Date

class MealPlannerItemUI(
        val mealPlanId: String,
        val mealPlanItemId: String,
        val recipeId: String,
        private val mealPlannerListener: MealPlannerItemListener,
        private val itemActions: MealPlannerItemActions) : AbstractPlanItemUI(), SwipeLayout.SwipeListener, SwipeableItem {

    val recipeImageUrl: ObservableField<String> = ObservableField()
    val recipeTitle: ObservableField<String> = ObservableField()
    val recipeDuration: ObservableField<String> = ObservableField()
    val recipeDurationVisibility: ObservableField<Boolean> = ObservableField(true)
    /**
     * Starts at 0.45 of the row width.
     */
    val delimitatorGuidelinePercent: ObservableField<Float> = ObservableField(DEFAULT_GUIDELINE_DELIMITATOR)
    val recipeIngredients: ObservableField<String> = ObservableField()
    val madeItResId: ObservableField<Int> = ObservableField(R.drawable.ic_check_bubble)
    val opacity: ObservableField<Float> = ObservableField(UNSELECTED_ITEM_ALPHA)
    val shoppingListResId: ObservableField<Int> = ObservableField(R.drawable.ic_add)
    val scheduled: ObservableField<Boolean> = ObservableField(false)
    val scheduledDay: ObservableField<String> = ObservableField()
    val scheduledHour: ObservableField<String> = ObservableField()
    /**
     * Starts at the moment the object is created.
     */
    var scheduledStartTime = Date()
    val closeSwipeLayout: ObservableBoolean = ObservableBoolean(false)
    val smooth: ObservableBoolean = ObservableBoolean(true)
    val swipeEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * Fired only when a bottom sheet is observing it, as onCloseBottomSheet checks.
     */
    val closeBottomSheet = SingleLiveEvent<Boolean>()
    val swipeItem = ObservableBoolean(false)

    var scheduledEventId = 0
    var scheduledTime: Date? = null
    /**
     * Starts false, so the first made-it tap marks the recipe as made.
     */
    var madeIt = false
    override val viewType: PlanItemViewType
        get() = PlanItemViewType.ITEM_TYPE

    override val stableId: Long
        get() = mealPlanItemId.hashCode().toLong()

    fun onReminderClicked(fromType: MealPlanFromType) {
        itemActions.onRemind(this, fromType)
        onCloseBottomSheet()
    }

    // Any icon other than "add" (including none) means the recipe is already in the shopping list
    fun isInShopping(): Boolean {
        return shoppingListResId.get() == null
                || shoppingListResId.get() != R.drawable.ic_add
    }

    fun onShoppingClicked(addType: ShoppingListAddEvent.AddType) {
        // The icon decides the action: with ic_add showing the recipe is added, otherwise it is
        // removed.
        if (isInShopping()) {
            itemActions.onRemoveFromShopping(this, addType)
        } else {
            itemActions.onAddToShopping(this, addType)
        }
        onCloseSwipe()
        onCloseBottomSheet()
    }

    private fun onCloseSwipe() {
        closeSwipeLayout.set(true)
    }

    fun onCloseBottomSheet() {
        if (closeBottomSheet.hasActiveObservers()) {
            closeBottomSheet.call()
        }
    }

    fun onDeleteClicked(fromType: MealPlanFromType) {
        itemActions.onDelete(this, fromType)
        onCloseSwipe()
        onCloseBottomSheet()
    }

    fun onMadeItClicked() {
        // The icon is switched from madeIt before updateMadeIt flips it. Starting from false: the
        // icon becomes ic_check_green at opacity 0.5, then madeIt becomes true and the listener
        // receives true.
        toggleMadeItImageIcon()
        updateMadeIt()
    }

    private fun toggleMadeItImageIcon() {
        if (madeIt) {
            madeItResId.set(R.drawable.ic_check_bubble)
            opacity.set(UNSELECTED_ITEM_ALPHA)
        } else {
            madeItResId.set(R.drawable.ic_check_green)
            opacity.set(SELECTED_ITEM_ALPHA)
        }
    }

    private fun updateMadeIt() {
        madeIt = !madeIt
        // The listener always receives the flipped value, which matches the icon just set.
        mealPlannerListener.onMadeIt(mealPlanId, mealPlanItemId, madeIt)
        onCloseSwipe()
        onCloseBottomSheet()
    }

    fun onItemClicked() {
        mealPlannerListener.onItemClicked(this)
    }

    fun onMenuItemClicked() {
        mealPlannerListener.onItemMenuClicked(this)
    }

    fun isInShoppingList(): Boolean {
        // True only when the icon is exactly ic_remove_from_shopping_list, unlike isInShopping
        // above, which treats every icon other than ic_add as in the list.
        return shoppingListResId.get() != null && shoppingListResId.get() == R.drawable.ic_remove_from_shopping_list
    }

    override fun onOpen(view: SwipeLayout) {
        super.onOpen(view)

        mealPlannerListener.onSwipeOpened(this)
    }

    override fun onClose(view: SwipeLayout) {
        super.onClose(view)

        mealPlannerListener.onSwipeClosed(this)
    }

    override fun toggleSwipe() {
        // Flips the current swipe state, while onToggleSwipe below sets it to a given value.
        swipeItem.set(!swipeItem.get())
    }

    fun onToggleSwipe(isSwiped: Boolean) {
        swipeItem.set(isSwiped)

    }

    override fun getId(): String {
        // The plan item id is also this row's id for swiping.
        return mealPlanItemId
    }

    companion object {
        const val DEFAULT_GUIDELINE_DELIMITATOR = 0.45f
        const val SELECTED_ITEM_ALPHA = 0.5f
        const val UNSELECTED_ITEM_ALPHA = 1.0f
    }
}
