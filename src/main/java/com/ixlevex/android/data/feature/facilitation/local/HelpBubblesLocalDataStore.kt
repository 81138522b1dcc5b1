/*
 * Keeps the on-device state that governs help bubbles, smart prompts, intro screens and promo
 * banners: dismissal timestamps, a yum counter, per-schedule counters and many boolean flags, all
 * held in the preferences store reached through PreferencesHelper. Most features get a getter and
 * setter pair bound to one key from the companion object, and each getter supplies its own default
 * for a key never written, so the default decides what a fresh install sees. Each write gets an
 * editor from beginTransaction, stages the value, then hands the editor back to endTransaction,
 * except the make-mode tray dismissal, which calls apply on the editor itself. The class holds no
 * state of its own beyond the helper reference, so separate instances read and write the same
 * stored values.
 */
package com.ixlevex.android.data.feature.facilitation.local

import com.ixlevex.android.data.local.PreferencesHelper
import com.ixlevex.android.data.tracking.BubblesTrackingHelper
import com.ixlevex.android.tracking.Analytics

class HelpBubblesLocalDataStore {
    /**
     * The singleton helper is captured once per instance, while isBubbleMakeMakeModeDismissed,
     * dismissBubbleMakeMakeMode, setShoppingHelpBubbleShown and shouldShowShoppingHelpBubble call
     * PreferencesHelper.getInstance() again instead of using this field.
     */
    private val prefHelper: PreferencesHelper = PreferencesHelper.getInstance()

    /**
     * Returns 0 when no dismissal time was ever stored, so a caller cannot tell an absent key from
     * an explicitly stored 0; the unit of the value is whatever the caller passed to the setter.
     */
    fun getYumBubbleDismissedTime(): Long {
        return prefHelper.getLong(HELP_BUBBLE_YUM_DISMISSED_TIME, 0)
    }

    fun setYumBubbleDismissedTime(yumBubbleDismissedTime: Long) {
        // Write sequence used by the setters: open an editor, stage the value with the helper,
        // then pass the same editor to endTransaction; staging on one editor and finishing on
        // another would leave the value unfinished.
        val editor = prefHelper.beginTransaction()
        prefHelper.setLong(HELP_BUBBLE_YUM_DISMISSED_TIME, yumBubbleDismissedTime, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * Defaults to false, so on a fresh install no shopping-list item counts as added until the
     * setter stores true.
     */
    fun getHelpBubbleAddedItemToShoppingList(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED, false)
    }

    fun setHelpBubbleAddedItemToShoppingList(didAddedItem: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(
            HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED,
            didAddedItem,
            editor
        )
        prefHelper.endTransaction(editor)
    }

    /**
     * Like the yum timestamp, this reads 0 when nothing was stored; the value is kept under its
     * own key and is independent of the ingredients-added flag above.
     */
    fun getAddToShoppingListBubbleDismissedTime(): Long {
        return prefHelper.getLong(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME, 0)
    }

    fun setAddToShoppingListBubbleDismissedTime(dismissedTime: Long) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setLong(
            HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME,
            dismissedTime,
            editor
        )
        prefHelper.endTransaction(editor)
    }

    fun getCollectBubbleDismissedTime(): Long {
        return prefHelper.getLong(HELP_BUBBLE_COLLECT_DISMISS_TIME, 0)
    }

    fun setCollectBubbleDismissedTime(dismissedTime: Long) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setLong(HELP_BUBBLE_COLLECT_DISMISS_TIME, dismissedTime, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * The yum count starts at 0 and is only replaced wholesale by setNumberOfYumms; nothing here
     * increments it, so callers must read, change and write it back themselves.
     */
    fun getNumberOfYumms(): Int {
        return prefHelper.getInt(HELP_BUBBLE_NUM_OF_YUMS, 0)
    }

    /**
     * Stores the given number as is, with no range check, so a negative or reset value is kept
     * exactly as passed.
     */
    fun setNumberOfYumms(numberOfYumms: Int) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setInt(HELP_BUBBLE_NUM_OF_YUMS, numberOfYumms, editor)
        prefHelper.endTransaction(editor)
    }

    fun isConnectedRecipeDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_CONNECTED_RECIPE_DISMISSED, false)
    }

    fun setConnectedRecipeDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_CONNECTED_RECIPE_DISMISSED, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    fun isGuidedBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_GUIDED_RECIPES, false)
    }

    fun setGuidedBubbleDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_GUIDED_RECIPES, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    fun isConnectedBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_CONNECTED_RECIPES, false)
    }

    fun setConnectedBubbleDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_CONNECTED_RECIPES, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * Unlike most flags here this defaults to true, so it returns true until
     * dismissBubbleMakeMakeMode stores false under the same key.
     */
    fun isBubbleMakeMakeModeDismissed(): Boolean {
        return PreferencesHelper.getInstance()
            .getBoolean(HELP_BUBBLE_MAKE_MODE_TRAY, true)
    }

    /**
     * Reads false until setRecipeOverlayDisabled stores a value, so the overlay counts as enabled
     * on a fresh install.
     */
    fun isRecipeOverlayDisabled(): Boolean {
        return prefHelper.getBoolean(RECIPE_OVERLAY_DISABLED, false)
    }

    fun setRecipeOverlayDisabled(disabled: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(RECIPE_OVERLAY_DISABLED, disabled, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * Only setSlReminderDismissed writes this key, and it can only store true, so once set this
     * returns true for as long as the stored value lasts.
     */
    fun isSLReminderDismissed(): Boolean {
        return prefHelper.getBoolean(SL_REMINDER_DISMISSED, false)
    }

    fun isIngredientRecognitionPromoAcknowledged(): Boolean {
        return prefHelper.getBoolean(INGREDIENT_RECOGNITION_PROMO_BANNER_ACKNOWLEDGED, false)
    }

    fun setIngredientRecognitionPromoAcknowledged(promoBannerAcknowledged: Boolean) {
        val editor = prefHelper.beginTransaction()
        // Writes through editor.putBoolean rather than prefHelper.setBoolean, but it is still
        // finished by endTransaction on the same editor, like the helper-based setters.
        editor.putBoolean(INGREDIENT_RECOGNITION_PROMO_BANNER_ACKNOWLEDGED, promoBannerAcknowledged)
        prefHelper.endTransaction(editor)
    }

    fun isCookingOverflowMenuBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_COOKING_OVERFLOW_MENU, false)
    }

    fun setCookingOverflowMenuBubbleDismissed(value: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(HELP_BUBBLE_COOKING_OVERFLOW_MENU, value)
        prefHelper.endTransaction(editor)
    }

    /**
     * The key constant is named as a time, yet this code both reads and writes it as a boolean,
     * with false returned until setMyYumsDismissed stores a value.
     */
    fun isMyYummsBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_MY_YUMS_DISMISSED_TIME, false)
    }

    fun setMyYumsDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_MY_YUMS_DISMISSED_TIME, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    fun isSavedBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_SAVED_DISMISSED, false)
    }

    fun setSavedBubblesDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_SAVED_DISMISSED, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    fun isMyCKBubbleDismissed(): Boolean {
        return prefHelper.getBoolean(HELP_BUBBLE_MYCK_DISMISSED, false)
    }

    fun setMyCKBubbleDismissed(isDismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(HELP_BUBBLE_MYCK_DISMISSED, isDismissed, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * Stores false under the make-mode tray key and commits with the editor's own apply instead of
     * endTransaction, which is the only write in the class that skips endTransaction.
     */
    fun dismissBubbleMakeMakeMode() {
        val editor = PreferencesHelper.getInstance().beginTransaction()
        editor.putBoolean(HELP_BUBBLE_MAKE_MODE_TRAY, false)
        editor.apply()
    }

    /**
     * Read-modify-write counter: the current value, or 0 if absent, is read, then one more is
     * written, so a stored 2 becomes 3 and an unwritten key becomes 1. After the write is passed
     * to endTransaction, the schedule super properties are refreshed from
     * BubblesTrackingHelper.createScheduledData(). The key comes from the caller, so any string,
     * including one not listed in the companion object, gets its own counter.
     */
    fun incrementCountForSchedule(key: String?) {
        val currentValue = prefHelper.getInt(key, 0)
        val editor = prefHelper.beginTransaction()
        prefHelper.setInt(key, currentValue + 1, editor)
        prefHelper.endTransaction(editor)
        Analytics.updateScheduleSuperProperties(BubblesTrackingHelper.createScheduledData())
    }

    /**
     * Takes no argument and always writes true, so this class offers no way to turn the reminder
     * flag back to false.
     */
    fun setSlReminderDismissed() {
        val editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(SL_REMINDER_DISMISSED, true, editor)
        prefHelper.endTransaction(editor)
    }

    /**
     * Shares SHOPPING_LIST_BUBBLE_DISPLAYED with setShoppingListSwipeBubbleDisplayed, so storing
     * true here makes shouldShowShoppingHelpBubble return false and
     * getShoppingListSwipeBubbleDisplayed return true, and either setter changes what both readers
     * see.
     */
    fun setShoppingHelpBubbleShown(isConsumed: Boolean) {
        val preferencesHelper = PreferencesHelper.getInstance()
        val editor = preferencesHelper.beginTransaction()
        preferencesHelper.setBoolean(
            SHOPPING_LIST_BUBBLE_DISPLAYED,
            isConsumed,
            editor
        )
        preferencesHelper.endTransaction(editor)
    }

    /**
     * Returns the inverse of the stored value of SHOPPING_LIST_BUBBLE_DISPLAYED, or true when the
     * key was never written.
     */
    fun shouldShowShoppingHelpBubble(): Boolean {
        return !PreferencesHelper.getInstance()
            .getBoolean(SHOPPING_LIST_BUBBLE_DISPLAYED, false)
    }

    fun getSlSmartPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(SHOPPING_LIST_SMART_PROMPT_DISPLAYED, false)
    }

    /**
     * Defaults to false; setProIntroDismissed only ever writes true, so once stored this stays
     * true.
     */
    fun getProIntroDismissed(): Boolean = prefHelper.getBoolean(PRO_INTRO_DISMISSED, false)

    fun setProIntroDismissed() {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(PRO_INTRO_DISMISSED, true)
        prefHelper.endTransaction(editor)
    }

    fun setSlSmartPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(SHOPPING_LIST_SMART_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getPantrySmartPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(PANTRY_SMART_PROMPT_DISPLAYED, false)
    }

    fun setPantrySmartPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(PANTRY_SMART_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    /**
     * Reads the same key that shouldShowShoppingHelpBubble inverts, so for any stored state this
     * returns the opposite of that method, and both report nothing shown on a fresh install.
     */
    fun getShoppingListSwipeBubbleDisplayed(): Boolean {
        return prefHelper.getBoolean(SHOPPING_LIST_BUBBLE_DISPLAYED, false)
    }

    fun setShoppingListSwipeBubbleDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(SHOPPING_LIST_BUBBLE_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getRecognitionAddPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(RECOGNITION_ADD_PROMPT_DISPLAYED, false)
    }

    fun setRecognitionAddPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(RECOGNITION_ADD_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getPantryReadyPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(PANTRY_READY_PROMPT_DISPLAYED, false)
    }

    fun setPantryReadyPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(PANTRY_READY_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    /**
     * Reads false until setVPSwipeBubbleDisplayed stores a value under its own key, separate from
     * the shopping-list swipe flag.
     */
    fun getVPSwipeBubbleDisplayed(): Boolean {
        return prefHelper.getBoolean(VIRTUAL_PANTRY_BUBBLE_DISPLAYED, false)
    }

    fun setVPSwipeBubbleDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(VIRTUAL_PANTRY_BUBBLE_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getSlInteractionSmartPromptDismissed(): Boolean {
        return prefHelper.getBoolean(SHOPPING_LIST_INTERACTION_PROMPT_DISMISSED, false)
    }

    fun setSlInteractionSmartPromptDismissed(dismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(SHOPPING_LIST_INTERACTION_PROMPT_DISMISSED, dismissed)
        prefHelper.endTransaction(editor)
    }

    fun setExpiredPromptDismissed(dismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(VIRTUAL_PANTRY_EXPIRED_PROMPT_DISMISSED, dismissed)
        prefHelper.endTransaction(editor)
    }

    fun getExpiredSmartPromptDismissed(): Boolean {
        return prefHelper.getBoolean(VIRTUAL_PANTRY_EXPIRED_PROMPT_DISMISSED, false)
    }

    /**
     * Each of the expired and running-low prompts has a dismissed flag, a second-prompt-displayed
     * flag and a show-second-prompt flag under three separate keys, and none of these methods
     * updates one key when another changes.
     */
    fun getRunningLowSmartPromptDismissed(): Boolean {
        return prefHelper.getBoolean(VIRTUAL_PANTRY_RUNNING_LOW_PROMPT_DISMISSED, false)
    }

    fun setRunningLowSmartPromptDismissed(dismissed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(VIRTUAL_PANTRY_RUNNING_LOW_PROMPT_DISMISSED, dismissed)
        prefHelper.endTransaction(editor)
    }

    fun getHomePantryReadyDisplayed(): Boolean {
        return prefHelper.getBoolean(HOME_PANTRY_READY_PROMPT_DISPLAYED, false)
    }

    fun setHomePantryReadyDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(HOME_PANTRY_READY_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun setSecondExpiredPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getSecondExpiredSmartPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT_DISPLAYED, false)
    }

    fun getSecondRunningLowSmartPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT_DISPLAYED, false)
    }

    fun setSecondRunningLowSmartPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    /**
     * Defaults to true, so the second expired prompt counts as wanted until
     * setShowSecondExpiredPrompt stores false; the same applies to the running-low variant below.
     */
    fun showSecondExpiredPrompt(): Boolean {
        return prefHelper.getBoolean(SHOW_VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT, true)
    }

    fun showSecondRunningLowPrompt(): Boolean {
        return prefHelper.getBoolean(SHOW_VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT, true)
    }

    fun setShowSecondExpiredPrompt(show: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(SHOW_VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT, show)
        prefHelper.endTransaction(editor)
    }

    fun setShowSecondRunningLowPrompt(show: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(SHOW_VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT, show)
        prefHelper.endTransaction(editor)
    }

    /**
     * Defaults to true, so a fresh install shows the logged-out search prompt until the setter
     * below records it as displayed.
     */
    fun shouldDisplayPantryReadySearchLoggedOutUserPrompt(): Boolean {
        return prefHelper.getBoolean(SHOW_SEARCH_VP_LOGGED_OUT_PROMPT, true)
    }

    /**
     * Passing true stores false, so afterwards shouldDisplayPantryReadySearchLoggedOutUserPrompt
     * returns false, while passing false stores true and brings the prompt back.
     */
    fun setPantryReadySearchLoggedOutUserPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        // The stored flag tells whether the prompt should still be shown
        editor.putBoolean(SHOW_SEARCH_VP_LOGGED_OUT_PROMPT, !displayed)
        prefHelper.endTransaction(editor)
    }

    fun setDefaultPantryIngredientsBubbleDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(DEFAULT_PANTRY_INGREDIENTS_BUBBLE_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    /**
     * Unlike the other displayed flags this one defaults to true, so it reports the bubble as
     * already displayed until a value is written.
     */
    fun getDefaultPantryIngredientsBubbleDisplayed(): Boolean {
        return prefHelper.getBoolean(DEFAULT_PANTRY_INGREDIENTS_BUBBLE_DISPLAYED, true)
    }

    fun setMealPlanSmartPromptDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(MEAL_PLAN_SMART_PROMPT_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getMealPlanSmartPromptDisplayed(): Boolean {
        return prefHelper.getBoolean(MEAL_PLAN_SMART_PROMPT_DISPLAYED, false)
    }

    fun setMealPlanHelpBubbleDisplayed(displayed: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(MEAL_PLAN_HELP_BUBBLE_DISPLAYED, displayed)
        prefHelper.endTransaction(editor)
    }

    fun getMealPlanHelpBubbleDisplayed(): Boolean {
        return prefHelper.getBoolean(MEAL_PLAN_HELP_BUBBLE_DISPLAYED, false)
    }

    /**
     * Reads false until setIRIntroShown stores a value; the setter accepts false as well, so the
     * intro can be marked as not shown again.
     */
    fun isIRIntroShowedOnce(): Boolean {
        return prefHelper.getBoolean(INGREDIENT_RECOGNITION_INTRO, false)
    }

    fun setIRIntroShown(isShown: Boolean) {
        val editor = prefHelper.beginTransaction()
        editor.putBoolean(INGREDIENT_RECOGNITION_INTRO, isShown)
        prefHelper.endTransaction(editor)
    }

    /**
     * Key names under which every value above is stored; renaming a string leaves the old saved
     * value under the old key, so the matching getter falls back to its default.
     * SHOPPING_LIST_BUBBLE_DISPLAYED is deliberately used by two method pairs, and
     * HELP_BUBBLE_MY_YUMS_DISMISSED_TIME holds a boolean despite its name.
     */
    companion object {
        private const val HELP_BUBBLE_YUM_DISMISSED_TIME = "yumBubbleDismissTime"
        private const val HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME =
            "addToShoppingListBubbleDismissTime"
        private const val HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED =
            "addToShoppingListBubbleIngredientsAdded"
        private const val HELP_BUBBLE_COLLECT_DISMISS_TIME = "collectBubbleDismissTime"
        private const val HELP_BUBBLE_NUM_OF_YUMS = "helpBubblesNumOfYums"
        private const val HELP_BUBBLE_CONNECTED_RECIPE_DISMISSED = "connectedRecipeBubbleDismiss"
        private const val HELP_BUBBLE_GUIDED_RECIPES = "guidedrecipesBubbleDismissed"
        private const val HELP_BUBBLE_CONNECTED_RECIPES = "connectedrecipesBubbleDismissed"
        private const val HELP_BUBBLE_MAKE_MODE_TRAY = "trayBubbleInMakeMode"
        private const val RECIPE_OVERLAY_DISABLED = "recipeOverlayDisabled"
        private const val SL_REMINDER_DISMISSED = "slReminderDismissed"
        private const val INGREDIENT_RECOGNITION_PROMO_BANNER_ACKNOWLEDGED =
            "ingredient_recognition_promo_banner_acknowledged"
        private const val HELP_BUBBLE_COOKING_OVERFLOW_MENU = "cookingOverflowMenuBubbleDismissed"
        private const val HELP_BUBBLE_MY_YUMS_DISMISSED_TIME = "myYummsBubbleDismissTime"
        private const val HELP_BUBBLE_SAVED_DISMISSED = "savedBubbleDismiss"
        private const val HELP_BUBBLE_MYCK_DISMISSED = "myckBubbleDismiss"
        private const val SHOPPING_LIST_SMART_PROMPT_DISPLAYED = "shoppingListSmartPromptDisplayed"
        private const val PRO_INTRO_DISMISSED = "proIntroDismissed"
        private const val PANTRY_SMART_PROMPT_DISPLAYED = "pantrySmartPromptDisplayed"
        private const val SHOPPING_LIST_BUBBLE_DISPLAYED = "shoppingListBubbleDisplayed"
        private const val RECOGNITION_ADD_PROMPT_DISPLAYED = "recognitionAddPromptDisplayed"
        private const val PANTRY_READY_PROMPT_DISPLAYED = "pantryReadyPromptDisplayed"
        private const val VIRTUAL_PANTRY_BUBBLE_DISPLAYED = "virtualPantryBubbleDisplayed"
        private const val SHOPPING_LIST_INTERACTION_PROMPT_DISMISSED =
            "shoppingListInteractionPromptDismissed"
        private const val VIRTUAL_PANTRY_EXPIRED_PROMPT_DISMISSED = "virtualPantryExpiredPromptDismissed"
        private const val VIRTUAL_PANTRY_RUNNING_LOW_PROMPT_DISMISSED =
            "virtualPantryRunningLowPromptDismissed"
        private const val HOME_PANTRY_READY_PROMPT_DISPLAYED = "homePantryReadyPromptDisplayed"
        private const val VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT_DISPLAYED =
            "virtualPantrySecondExpiredPromptDisplayed"
        private const val VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT_DISPLAYED =
            "virtualPantrySecondRunningLowPromptDisplayed"
        private const val SHOW_VIRTUAL_PANTRY_SECOND_EXPIRED_PROMPT =
            "showVirtualPantrySecondExpiredPrompt"
        private const val SHOW_VIRTUAL_PANTRY_SECOND_RUNNING_LOW_PROMPT =
            "showVirtualPantrySecondRunningLowPrompt"
        private const val SHOW_SEARCH_VP_LOGGED_OUT_PROMPT = "showSearchVPLoggedOutPrompt"
        private const val MEAL_PLAN_SMART_PROMPT_DISPLAYED = "mealPlanSmartPromptDisplayed"
        private const val MEAL_PLAN_HELP_BUBBLE_DISPLAYED = "mealPlanHelpBubbleDisplayed"
        private const val DEFAULT_PANTRY_INGREDIENTS_BUBBLE_DISPLAYED =
            "defaultPantryIngredientsBubbleDisplayed"
        private const val INGREDIENT_RECOGNITION_INTRO = "ingredientRecognitionIntro"
    }
}
