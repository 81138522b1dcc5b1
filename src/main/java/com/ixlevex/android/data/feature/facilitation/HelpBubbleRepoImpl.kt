/*
 * Decides whether each help bubble, smart prompt and promo should appear, mostly by reading and
 * writing flags in a HelpBubblesLocalDataStore that the class creates itself, plus the auth
 * store's whirlpoolToken for the connected bubbles. Only the yum bubble and the collect bubble use
 * timing: they compare stored dismissal timestamps with day thresholds read from MixpanelTweaks on
 * each call. Some state lives only in memory: a cached yum count, a per-session flag for the yum
 * bubble, and the item chosen to carry the collect bubble. setUserDidYummed picks that item, and
 * shouldShowCollectBubble then answers true only for it. onUserLoggedOut resets the yum and
 * collect flows, both in memory and in the store.
 */
package com.ixlevex.android.data.feature.facilitation

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.facilitation.local.HelpBubblesLocalDataStore
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import java.util.concurrent.TimeUnit

class HelpBubbleRepoImpl(private val authLocalDataStore: AuthLocalDataStore) : HelpBubbleRepo {

    private val localStore = HelpBubblesLocalDataStore()
    /**
     * Read once at construction, then incremented here and written back on each yum.
     * minimumCollectNumberOfYumsReached uses this cached value, while shouldShowMyYummsHelpBubble
     * reads the store directly.
     */
    private var numOfYumms = localStore.getNumberOfYumms()
    /**
     * Held in memory only, so it starts false for every new instance and is cleared again by
     * onUserLoggedOut.
     */
    private var didShowYumBubbleThisSession = false

    companion object {
        /**
         * For the collect bubble's stored dismissal time, -1 means never show again, 0 means never
         * dismissed, and any other value is a dismissal timestamp in milliseconds.
         * shouldShowYumsBubble also reuses -1 as its day count when there is no positive
         * timestamp.
         */
        private const val COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE = -1
        private val TAG = HelpBubbleRepoImpl::class.java.name
    }

    override val isSLReminderDismissed: Boolean get() = localStore.isSLReminderDismissed()

    override val isIngredientRecognitionPromoAcknowledged: Boolean get() = localStore.isIngredientRecognitionPromoAcknowledged()

    override val isRecipeOverlayDisabled: Boolean get() = localStore.isRecipeOverlayDisabled()

    override fun setRecipeOverlayDisabled(isScheduleOverlayDisabled: Boolean) = localStore.setRecipeOverlayDisabled(isScheduleOverlayDisabled)

    override fun shouldShowYumsBubble(): Boolean {
        val dismissTime = localStore.getYumBubbleDismissedTime()
        // Whole days since dismissal, truncated by toInt: a dismissal 36 hours ago gives 1.5,
        // which becomes 1. With no positive timestamp the value is -1, which is at or below any
        // non-negative threshold.
        val daysFromDismiss = if (dismissTime > 0L) {
            (System.currentTimeMillis() - dismissTime) / TimeUnit.DAYS.toMillis(1L).toFloat()
        } else {
            COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE
        }.toInt()
        YLog.debug(TAG, "shouldShowYumsBubble: daysFromDismiss: $daysFromDismiss")
        // The threshold is fetched on every call, so a changed tweak value takes effect without a
        // restart.
        val mixPanelNrOfDays = MixpanelTweaks.yumDaysFromDismiss.get()
        YLog.debug(TAG, "shouldShowYumsBubble: MixPanel nr. of days: $mixPanelNrOfDays")
        // Returns false only when the bubble has a dismissal record, is still within the
        // threshold, and is either flagged dismissed or already shown this session. With a
        // threshold of 7, a dismissal 3 days ago returns false, while one 8 days ago returns true
        // even though the flag stays set. With no dismissal time and no flag, the result is true
        // whatever the session flag says.
        if (dismissTime != 0L || localStore.isMyYummsBubbleDismissed()) {
            if (daysFromDismiss <= mixPanelNrOfDays) {
                if (localStore.isMyYummsBubbleDismissed() || didShowYumBubbleThisSession) {
                    return false
                }
            }
        }
        return true
    }

    override fun setUserDidYummed(itemHash: Int) {
        numOfYumms++
        localStore.setNumberOfYumms(numOfYumms)
        YLog.debug(TAG, "setUserDidYummed -> numOfYums: $numOfYumms")
        // A stored -1 skips everything, so no item is ever picked again. If the bubble was never
        // dismissed, the item is picked once the count reaches collectNumberOfYums: with a value
        // of 3, the third yum picks it. After a timed dismissal, the fractional days must strictly
        // exceed collectDaysFromDismiss: with 14, 14.5 days qualifies and exactly 14 does not.
        // Each qualifying yum overwrites the chosen item with the newest one.
        if (localStore.getCollectBubbleDismissedTime() != COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE.toLong()) {
            if (localStore.getCollectBubbleDismissedTime() == 0L) {
                if (numOfYumms >= MixpanelTweaks.collectNumberOfYums.get()) {
                    collectBubbleItemId = itemHash
                }
            } else {
                val timeElapsed = System.currentTimeMillis() - localStore.getCollectBubbleDismissedTime()
                val days = timeElapsed.toFloat() / TimeUnit.DAYS.toMillis(1L).toFloat()
                val collectBubbleMinimumElapsedDays = MixpanelTweaks.collectDaysFromDismiss.get()
                if (days > collectBubbleMinimumElapsedDays.toFloat()) {
                    collectBubbleItemId = itemHash
                }
            }
        }
    }

    override fun setSlReminderDismissed() = localStore.setSlReminderDismissed()

    override fun setIngredientRecognitionPromoAcknowledged() = localStore.setIngredientRecognitionPromoAcknowledged(true)

    override fun setYumBubbleDismissed() {
        YLog.debug(TAG, "setYumBubbleDismissed()")
        localStore.setYumBubbleDismissedTime(System.currentTimeMillis())
        localStore.setMyYumsDismissed(true)
    }

    override fun setSavedBubbleDismissed() {
        localStore.setSavedBubblesDismissed(true)
    }

    override fun setMyCKBubbleDismissed() {
        localStore.setMyCKBubbleDismissed(true)
    }

    /**
     * Only sets the in-memory session flag that shouldShowYumsBubble consults. The persisted
     * dismissal is recorded separately by setYumBubbleDismissed.
     */
    override fun setYumBubbleDisplayed() {
        YLog.debug(TAG, "setYumBubbleDisplayed()")
        didShowYumBubbleThisSession = true
    }

    private var isCollectBubbleShowTracked = false

    private var collectBubbleItemId: Int? = null

    /**
     * In practice this is true only when itemHash equals the remembered collect item. A match
     * already implies the id is non-null, so only one item at a time shows the bubble, and none
     * after setCollectBubbleDismissed clears it.
     */
    override fun shouldShowCollectBubble(itemHash: Int) =
            ((localStore.getCollectBubbleDismissedTime() != COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE.toLong()) || collectBubbleItemId != null) && collectBubbleItemId == itemHash

    /**
     * Pins the remembered item to the one actually displayed, so shouldShowCollectBubble keeps
     * answering true for it until dismissal.
     */
    override fun setCollectBubbleDisplayed(itemHash: Int) {
        if (collectBubbleItemId == null || collectBubbleItemId != itemHash) {
            collectBubbleItemId = itemHash
        }
        if (!isCollectBubbleShowTracked) {
            isCollectBubbleShowTracked = true
        }
    }

    /**
     * Clearing the id hides the bubble at once. Storing -1 stops setUserDidYummed from ever
     * picking an item again, while a timestamp starts the cool-down that setUserDidYummed
     * measures.
     */
    override fun setCollectBubbleDismissed(neverShow: Boolean) {
        collectBubbleItemId = null
        localStore.setCollectBubbleDismissedTime(if (neverShow) COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE.toLong() else System.currentTimeMillis())
    }

    /**
     * True both after a timed dismissal and after never-show (-1). False only while the stored
     * value is 0.
     */
    override val isCollectBubbleDismissed: Boolean get() {
        return localStore.getCollectBubbleDismissedTime() != 0L
    }

    /**
     * The My Yumms bubble needs at least one stored yum and disappears for good once dismissed.
     */
    override fun shouldShowMyYummsHelpBubble(): Boolean =
            !localStore.isMyYummsBubbleDismissed() && localStore.getNumberOfYumms() >= 1

    /**
     * The saved bubble is chained after the My Yumms bubble: it can only appear once that one has
     * been dismissed.
     */
    override fun shouldShowSavedHelpBubble(): Boolean =
            localStore.isMyYummsBubbleDismissed() && !localStore.isSavedBubbleDismissed()

    override fun shouldShowMyCKHelpBubble(): Boolean = !localStore.isMyCKBubbleDismissed()

    override fun minimumCollectNumberOfYumsReached() = numOfYumms >= MixpanelTweaks.collectNumberOfYums.get()

    override fun shouldShowConnectedRecipeBubble(connected: Boolean): Boolean =
        connected && authLocalDataStore.whirlpoolToken.isNotEmpty() && !localStore.isConnectedRecipeDismissed()
    override fun setConnectedRecipeBubbleDismissed() = localStore.setConnectedRecipeDismissed(true)

    override fun shouldShowGuidedBubble(): Boolean = !localStore.isGuidedBubbleDismissed()
    override fun setGuidedBubbleDisplayed() = localStore.setGuidedBubbleDismissed(true)

    /**
     * Unlike the connected-recipe bubble, this one takes no connection flag from the caller and
     * depends only on the token and its own dismissal flag.
     */
    override fun shouldShowConnectedBubble(): Boolean = authLocalDataStore.whirlpoolToken.isNotEmpty() && !localStore.isConnectedBubbleDismissed()
    override fun setConnectedBubbleDisplayed() = localStore.setConnectedBubbleDismissed(true)

    override fun shouldShowTrayBubble(): Boolean = localStore.isBubbleMakeMakeModeDismissed()
    override fun setTrayBubbleDismissed() = localStore.dismissBubbleMakeMakeMode()

    override fun incrementCountForSchedule(key: String?) = localStore.incrementCountForSchedule(key)

    override fun shouldDisplaySlSmartPrompt(): Boolean = !localStore.getSlSmartPromptDisplayed()
    override fun shouldDisplayProIntro(): Boolean = !localStore.getProIntroDismissed()
    override fun setProIntroDismissed() = localStore.setProIntroDismissed()
    override fun setSlSmartPromptDismissed() = localStore.setSlSmartPromptDisplayed(true)

    override fun shouldDisplayPantrySmartPrompt(): Boolean = !localStore.getPantrySmartPromptDisplayed()
    override fun setPantrySmartPromptDismissed() = localStore.setPantrySmartPromptDisplayed(true)

    /**
     * The swipe bubble waits until the shopping-list smart prompt has been displayed, then shows
     * until it is dismissed itself. The VP swipe bubble follows the pantry smart prompt in the
     * same way.
     */
    override fun shouldDisplayShoppingListSwipeBubble(): Boolean = localStore.getSlSmartPromptDisplayed() && !localStore.getShoppingListSwipeBubbleDisplayed()
    override fun setShoppingListSwipeBubbleDismissed() = localStore.setShoppingListSwipeBubbleDisplayed(true)

    override val isPantryReadyPromptDisplayed: Boolean get() = localStore.getPantryReadyPromptDisplayed()
    override fun setPantryReadyPromptDisplayed(displayed: Boolean) = localStore.setPantryReadyPromptDisplayed(displayed)

    override fun setSlInteractionSmartPromptDismissed() = localStore.setSlInteractionSmartPromptDismissed(true)
    override fun shouldDisplaySlInteractionSmartPrompt(): Boolean = !localStore.getSlInteractionSmartPromptDismissed()

    //Expired smart prompt
    override fun setExpiredSmartPromptDismissed() = localStore.setExpiredPromptDismissed(true)
    override fun shouldDisplayExpiredSmartPrompt(): Boolean = !localStore.getExpiredSmartPromptDismissed()

    //Running low smart prompt
    override fun setRunningLowSmartPromptDismissed() = localStore.setRunningLowSmartPromptDismissed(true)
    override fun shouldDisplayRunningLowSmartPrompt(): Boolean = !localStore.getRunningLowSmartPromptDismissed()

    //VP swipe bubble
    override fun shouldDisplayVPSwipeBubble(): Boolean = localStore.getPantrySmartPromptDisplayed() && !localStore.getVPSwipeBubbleDisplayed()
    override fun setVPSwipeBubbleDismissed() = localStore.setVPSwipeBubbleDisplayed(true)

    override fun shouldDisplayRecognitionAddPrompt(): Boolean = !localStore.getRecognitionAddPromptDisplayed()
    override fun setRecognitionAddPromptDismissed() = localStore.setRecognitionAddPromptDisplayed(true)

    override val isHomePantryReadyDisplayed: Boolean get() = localStore.getHomePantryReadyDisplayed()
    override fun setHomePantryReadyDisplayed(displayed: Boolean) = localStore.setHomePantryReadyDisplayed(displayed)

    /**
     * Resets the yum count, the session flag, the yum and collect dismissal times and the My Yums
     * flag. The collect time is set back to 0 rather than -1, so even a never-show choice is
     * undone and the collect flow restarts from the yum-count rule. The IR intro and pantry-ready
     * flags are cleared too, while the other prompt flags in this class keep their values.
     */
    override fun onUserLoggedOut() {
        numOfYumms = 0
        localStore.setNumberOfYumms(numOfYumms)
        didShowYumBubbleThisSession = false
        localStore.setYumBubbleDismissedTime(0)
        localStore.setHelpBubbleAddedItemToShoppingList(false)
        localStore.setAddToShoppingListBubbleDismissedTime(0)
        collectBubbleItemId = null
        isCollectBubbleShowTracked = false
        localStore.setCollectBubbleDismissedTime(0)
        localStore.setMyYumsDismissed(false)
        localStore.setIRIntroShown(false)
        localStore.setPantryReadyPromptDisplayed(false)
    }

    //Second expired / running low smart prompts
    override fun shouldDisplaySecondExpiredPrompt(): Boolean = localStore.showSecondExpiredPrompt().also { show ->
        if (show) localStore.setSecondExpiredPromptDisplayed(true)
    }
    /**
     * Like the expired variant above, asking counts as showing: a true answer immediately records
     * the prompt as displayed. The show flag itself stays on until checkSessionPantryPrompts runs,
     * so repeated calls before then keep returning true.
     */
    override fun shouldDisplaySecondRunningLowPrompt(): Boolean = localStore.showSecondRunningLowPrompt().also { show ->
        if (show) localStore.setSecondRunningLowSmartPromptDisplayed(true)
    }
    /**
     * Turns off each second prompt that has already been displayed. Calling it at a session
     * boundary limits each of them to the one session in which it was first shown.
     */
    override fun checkSessionPantryPrompts() {
        if (localStore.getSecondExpiredSmartPromptDisplayed()) localStore.setShowSecondExpiredPrompt(false)
        if (localStore.getSecondRunningLowSmartPromptDisplayed()) localStore.setShowSecondRunningLowPrompt(false)
    }

    //Logged out VP bubble
    override fun shouldDisplayPantryReadySearchLoggedOutUserPrompt(): Boolean = localStore.shouldDisplayPantryReadySearchLoggedOutUserPrompt()
    override fun setPantryReadySearchLoggedOutUserPromptDisplayed(displayed: Boolean) = localStore.setPantryReadySearchLoggedOutUserPromptDisplayed(displayed)

    // Default pantry ingredients bubble
    override val displayDefaultPantryIngredientsBubble: Boolean get() = localStore.getDefaultPantryIngredientsBubbleDisplayed()
    override fun setDefaultPantryIngredientsBubble(displayed: Boolean) = localStore.setDefaultPantryIngredientsBubbleDisplayed(displayed)

    //Cooking Overflow Menu bubble
    override fun setCookingOverflowMenuBubbleDisplayed() {
        localStore.setCookingOverflowMenuBubbleDismissed(true)
    }

    // Meal Plan Smart Prompt
    override fun setMealPlanSmartPromptDisplayed(displayed: Boolean) {
        localStore.setMealPlanSmartPromptDisplayed(displayed)
    }

    override val mealPlanSmartPromptDisplayed: Boolean get() {
        return localStore.getMealPlanSmartPromptDisplayed()
    }

    override fun shouldDisplayCookingOverflowMenuBubble(): Boolean {
        return !localStore.isCookingOverflowMenuBubbleDismissed()
    }

    override val mealPlanHelpBubbleDisplayed: Boolean get() {
        return localStore.getMealPlanHelpBubbleDisplayed()
    }

    override fun setMealPlanHelpBubbleDisplayed(displayed: Boolean) {
        localStore.setMealPlanHelpBubbleDisplayed(displayed)
    }

    override val isIRIntroShowedOnce get() = localStore.isIRIntroShowedOnce()
    /**
     * onUserLoggedOut sets this flag back to false, so the intro can be shown again after logging
     * back in.
     */
    override fun onIRIntroShown() {
        localStore.setIRIntroShown(true)
    }
}
