/*
 * Declares stored display state for help bubbles, smart prompts and intro screens. Most features
 * come as a pair: a setter or dismiss call that records that the user saw or closed something, and
 * a should… query or flag that the UI reads before showing it again. Some queries take inputs such
 * as an item hash or the connection state, and onUserLoggedOut ties this state to the end of a
 * session.
 */
package com.ixlevex.android.data

interface HelpBubbleRepo {
    val isCollectBubbleDismissed: Boolean
    val isRecipeOverlayDisabled: Boolean
    /**
     * Collect-bubble state is keyed by itemHash in both this call and shouldShowCollectBubble, so
     * the same Int links the record and the query for one item.
     */
    fun setCollectBubbleDisplayed(itemHash: Int)
    val isIRIntroShowedOnce: Boolean
    fun setCollectBubbleDismissed(neverShow: Boolean)
    fun setRecipeOverlayDisabled(isNeverToggle: Boolean)
    fun onIRIntroShown()
    fun minimumCollectNumberOfYumsReached(): Boolean
    fun shouldShowCollectBubble(itemHash: Int): Boolean
    fun onUserLoggedOut()
    /**
     * key is nullable, so callers may pass null.
     */
    fun incrementCountForSchedule(key: String?)
    val isPantryReadyPromptDisplayed: Boolean
    val isHomePantryReadyDisplayed: Boolean
    val isSLReminderDismissed: Boolean
    fun setMyCKBubbleDismissed()
    fun setCookingOverflowMenuBubbleDisplayed()
    fun setConnectedRecipeBubbleDismissed()
    /**
     * Unlike most should… queries, this one takes the connected state as an input.
     */
    fun shouldShowConnectedRecipeBubble(connected: Boolean): Boolean
    fun setSlReminderDismissed()
    fun checkSessionPantryPrompts()
    fun shouldDisplayCookingOverflowMenuBubble(): Boolean
    val mealPlanHelpBubbleDisplayed: Boolean
    val mealPlanSmartPromptDisplayed: Boolean
    fun setMealPlanHelpBubbleDisplayed(displayed: Boolean)
    fun setMealPlanSmartPromptDisplayed(displayed: Boolean)
    fun setHomePantryReadyDisplayed(displayed: Boolean)
    fun setPantryReadyPromptDisplayed(displayed: Boolean)
    fun setPantryReadySearchLoggedOutUserPromptDisplayed(displayed: Boolean)
    fun shouldDisplayPantryReadySearchLoggedOutUserPrompt(): Boolean
    fun setPantrySmartPromptDismissed()
    fun shouldDisplayPantrySmartPrompt(): Boolean
    fun setRunningLowSmartPromptDismissed()
    fun shouldDisplayRunningLowSmartPrompt(): Boolean
    fun setSlSmartPromptDismissed()
    fun shouldDisplaySlSmartPrompt(): Boolean
    fun setSlInteractionSmartPromptDismissed()
    fun shouldDisplaySlInteractionSmartPrompt(): Boolean
    fun setRecognitionAddPromptDismissed()
    fun shouldDisplayRecognitionAddPrompt(): Boolean
    fun setDefaultPantryIngredientsBubble(displayed: Boolean)
    val displayDefaultPantryIngredientsBubble: Boolean
    fun setExpiredSmartPromptDismissed()
    /**
     * These second-prompt queries have no setters of their own; they sit beside
     * setRunningLowSmartPromptDismissed and setExpiredSmartPromptDismissed.
     */
    fun shouldDisplaySecondRunningLowPrompt(): Boolean
    fun shouldDisplaySecondExpiredPrompt(): Boolean
    fun setTrayBubbleDismissed()
    fun shouldShowTrayBubble(): Boolean
    val isIngredientRecognitionPromoAcknowledged: Boolean
    fun setIngredientRecognitionPromoAcknowledged()
    /**
     * Takes an itemHash, like the collect-bubble calls.
     */
    fun setUserDidYummed(itemHash: Int)
    fun setYumBubbleDisplayed()
    fun setYumBubbleDismissed()
    fun shouldShowYumsBubble(): Boolean
    fun setSavedBubbleDismissed()
    fun shouldShowSavedHelpBubble(): Boolean
    fun shouldShowMyCKHelpBubble(): Boolean
    fun shouldShowMyYummsHelpBubble(): Boolean
    fun setConnectedBubbleDisplayed()
    fun shouldShowConnectedBubble(): Boolean
    fun setGuidedBubbleDisplayed()
    fun shouldShowGuidedBubble(): Boolean
    fun shouldDisplayExpiredSmartPrompt(): Boolean
    fun shouldDisplayShoppingListSwipeBubble(): Boolean
    fun setShoppingListSwipeBubbleDismissed()
    fun shouldDisplayVPSwipeBubble(): Boolean
    fun setVPSwipeBubbleDismissed()

    // the older paywall's pro introduction
    fun shouldDisplayProIntro(): Boolean
    fun setProIntroDismissed()
}
