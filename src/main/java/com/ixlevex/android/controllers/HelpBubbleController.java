/*
 * Decides when to show the yum, collect and visit-my-yums help bubbles, and records shows and
 * dismissals. Yum counts and dismiss times are kept in Preferences, and per-process state lives in
 * a lazily created singleton. The yum bubble is offered only at the position numOfColumns - 1. The
 * collect bubble is tied to one item id, picked when the user yums after enough yums or enough
 * days since the last dismissal. Show and dismiss calls send events tagged with a page URL taken
 * from the activity type, and userLoggedOut resets everything.
 */
package com.ixlevex.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.SearchActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.storage.Preferences;

public class HelpBubbleController {

    private static final String TAG = "HelpBubbleTools";

    private static final int YUM_BUBBLES_MAX_NUMBER_OF_YUMS_TO_SHOW = 3;
    /**
     * Stored as the collect dismiss time to mean never offer the collect bubble again. A value of
     * 0 means it was never dismissed.
     */
    private static final int COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE = -1;

    private static final long DAY_IN_MS = 24 * 60 * 60 * 1000;

    private Preferences mPreferences;

    private int mNumOfYumms;
    /**
     * -1 means no yum bubble is currently placed. Any other value is the position showing it.
     */
    private int mYumBubblePosition = -1;
    private boolean didShowYumBubbleThisSession;

    // Collect Bubble Data
    private long mCollectBubbleDismissTime;
    private String mCollectBubbleItemId;
    private boolean mLockCollectBubbleHidden;
    private boolean mIsCollectBubbleShowTracked;

    private static HelpBubbleController instance;

    private HelpBubbleController(Context context) {
        mPreferences = Preferences.getInstance(context);
        mNumOfYumms = mPreferences.getNumberOfYumms();
        mCollectBubbleDismissTime = mPreferences.getCollectBubbleDismissedTime();
    }

    /**
     * The context is used only on the first call. Later calls return the same instance and ignore
     * their argument.
     */
    public static HelpBubbleController getInstance(Context context) {
        if (instance == null) {
            instance = new HelpBubbleController(context);
        }
        return instance;
    }

    /**
     * The position already showing the bubble keeps returning true, so the bubble survives
     * rebinding. Otherwise only position numOfColumns - 1 qualifies, and only while fewer than 3
     * yums are counted. One of these must also hold: no dismiss time is stored, more than
     * yumDaysFromDismiss days have passed, or the visit-my-yums bubble was dismissed and the yum
     * bubble has not shown this session. For example, a dismissal 36 hours ago gives 1.5 days,
     * which passes a threshold of 1 but not 2.
     */
    public boolean shouldShowYumsBubble(int position, int numOfColumns) {
        if (mYumBubblePosition == position) {
            return true;
        }

        if (position == numOfColumns-1) {
            long timeStampLong = mPreferences.getYumBubbleDismissedTime();
            boolean result = false;
            float daysFromDismiss = -1;
            if (timeStampLong > 0) {
                long timeNow = System.currentTimeMillis();
                long diff = timeNow - timeStampLong;
                daysFromDismiss = diff / (float) (DAY_IN_MS);
            }
            int yumDaysFromDismiss = MixpanelTweaks.yumDaysFromDismiss.get();
            if (mNumOfYumms < YUM_BUBBLES_MAX_NUMBER_OF_YUMS_TO_SHOW) {
                if (timeStampLong == 0 ||
                      daysFromDismiss > yumDaysFromDismiss ||
                      (mPreferences.isMyYummsBubbleDismissed() && !didShowYumBubbleThisSession)) {
                    result = true;
                }
            }
            if (result == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Increments and saves the yum count, then may pick itemId as the collect target. If the
     * bubble was never dismissed, that happens once the count reaches collectNumberOfYums. If it
     * was dismissed, that happens once more than collectDaysFromDismiss days have passed. It never
     * happens after never-show-again. A later yum overwrites an earlier target.
     */
    public void setUserDidYummed(String itemId) {
        mNumOfYumms++;
        mPreferences.setNumberOfYumms(mNumOfYumms);

        if (mCollectBubbleDismissTime != COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE) {
            // set collect bubble item id
            if (mCollectBubbleDismissTime == 0) {
                if (mNumOfYumms >= MixpanelTweaks.collectNumberOfYums.get()) {
                    mCollectBubbleItemId = itemId;
                }
            } else {
                long timeStampLong = mCollectBubbleDismissTime;
                long timeNow = System.currentTimeMillis();
                long diff = timeNow - timeStampLong;
                float daysFromDismiss = diff / (float) (DAY_IN_MS);
                if (daysFromDismiss > MixpanelTweaks.collectDaysFromDismiss.get()) {
                    mCollectBubbleItemId = itemId;
                }
            }
        }
    }

    public void setYumBubbleDismissed(Activity activity) {
        // A dismissal counts only while a yum bubble is placed, so repeated calls store the time
        // and track only once.
        if (mYumBubblePosition != -1) {
            mPreferences.setYumBubbleDismissedTime(System.currentTimeMillis());
            mYumBubblePosition = -1;

            trackBubbleDismiss(activity, "yum");
        }
    }

    public void setYumBubbleDisplayed(Activity activity, int yumBubblePosition) {
        // Showing the bubble again at the same position is not tracked again.
        if (mYumBubblePosition != yumBubblePosition) {
            mYumBubblePosition = yumBubblePosition;
            didShowYumBubbleThisSession = true;

            trackBubbleShow(activity, "yum");
        }
    }

    public void resetYumBubblePosition() {
        mYumBubblePosition = -1;
    }

    public boolean shouldShowAddIngredientsToShoppingListBubble() {
        return false;
    }

    public void setItemAddedToShoppingList() {
        mPreferences.setHelpBubbleAddedItemToShoppingList(true);
    }

    public void setAddIngredientsToShoppingListBubbleDismissed() {
        mPreferences.setAddToShoppingListBubbleDismissedTime(System.currentTimeMillis());
    }

    /**
     * True only for the exact item chosen as the target, and not while locked hidden or after
     * never-show-again.
     */
    public boolean shouldShowCollectBubble(String itemId) {
        return
              !mLockCollectBubbleHidden &&
              mCollectBubbleDismissTime != COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE &&
              !TextUtils.isEmpty(itemId) &&
              !TextUtils.isEmpty(mCollectBubbleItemId) &&
              mCollectBubbleItemId.equals(itemId);
    }

    public void setLockCollectBubbleHidden(boolean lock) {
        this.mLockCollectBubbleHidden = lock;
    }

    public void setCollectBubbleDisplayed(Activity activity, String itemId) {
        if (!mCollectBubbleItemId.equals(itemId)) {
            mCollectBubbleItemId = itemId;
        }
        // The show event is sent at most once until userLoggedOut clears the flag.
        if (!mIsCollectBubbleShowTracked) {
            mIsCollectBubbleShowTracked = true;

            trackBubbleShow(activity, "collect");
        }
    }

    public void setCollectBubbleDismissed(Activity activity, boolean neverShowAgain) {
        // Without a target there is nothing to dismiss, so nothing is stored or tracked. Clearing
        // the target hides the bubble straight away.
        if (mCollectBubbleItemId != null) {
            if (neverShowAgain) {
                mCollectBubbleDismissTime = COLLECT_BUBBLE_NEVER_SHOW_AGAIN_TIME_VALUE;
            } else {
                mCollectBubbleDismissTime = System.currentTimeMillis();
            }
            mPreferences.setCollectBubbleDismissedTime(mCollectBubbleDismissTime);
            mCollectBubbleItemId = null;

            trackBubbleDismiss(activity, "collect");
        }
    }

    /**
     * Reads the count from Preferences rather than the in-memory field. Returns true from the
     * first yum onward until the bubble is dismissed.
     */
    public boolean shouldShowMyYummsHelpBubble() {
        int numOfYumms = mPreferences.getNumberOfYumms();
        boolean isMyYummsDismissed = mPreferences.isMyYummsBubbleDismissed();
        return (!isMyYummsDismissed && numOfYumms >=1);
    }

    public void setMyYummsBubbleDismissed(Activity activity) {
        mPreferences.setMyYummsDismissed(true);

        trackBubbleDismiss(activity, "visit my yums");
    }
    public void setMyYumsBubbleDisplayed(Activity activity) {
        trackBubbleShow(activity, "visit my yums");
    }

    /**
     * Puts every bubble back into its first-run state, both in memory and in Preferences.
     */
    public void userLoggedOut() {
        mNumOfYumms = 0;
        mPreferences.setNumberOfYumms(mNumOfYumms);

        didShowYumBubbleThisSession = false;
        resetYumBubblePosition();
        mPreferences.setYumBubbleDismissedTime(0);

        mPreferences.setHelpBubbleAddedItemToShoppingList(false);
        mPreferences.setAddToShoppingListBubbleDismissedTime(0);

        mCollectBubbleItemId = null;
        mCollectBubbleDismissTime = 0;
        mLockCollectBubbleHidden = false;
        mIsCollectBubbleShowTracked = false;
        mPreferences.setCollectBubbleDismissedTime(0);

        mPreferences.setMyYummsDismissed(false);
    }

    /**
     * Takes a page URL from the activity type: "home-feed" for the bottom nav screen, the full
     * search query for search, and a URL built from the recipe id and mapped type for a recipe. No
     * event is sent for a null activity, any other activity type, or an empty URL.
     */
    private void trackBubbleShow(Activity activity, String bubbleType) {
        if (activity != null) {
            String currentPageUrl = null;

            if (activity instanceof BottomNavActivity) {
                currentPageUrl = "home-feed";
            } else if (activity instanceof SearchActivity) {
                SearchActivity searchActivity = (SearchActivity) activity;
                currentPageUrl = searchActivity.getCurrentFullSearchQuery();
            } else if (activity instanceof RecipeActivity) {
                RecipeActivity recipeActivity = (RecipeActivity) activity;
                if (recipeActivity.getRecipe() != null) {
                    currentPageUrl = DDETracking.generateRecipeCurrentUrl(
                          recipeActivity.getRecipe().getId(),
                          RecipeAnalyticsHelper.mapRecipeType(recipeActivity.getRecipe().getItemType()));
                }
            }
            if (!TextUtils.isEmpty(currentPageUrl)) {
                DDETracking.handleHelpBubbleViewEvent(currentPageUrl, bubbleType);
            }
        }
    }

    /**
     * Works out the page URL the same way as trackBubbleShow, but sends a dismiss event instead.
     */
    private void trackBubbleDismiss(Activity activity, String bubbleType) {
        if (activity != null) {
            String currentPageUrl = null;

            if (activity instanceof BottomNavActivity) {
                currentPageUrl = "home-feed";
            } else if (activity instanceof SearchActivity) {
                SearchActivity searchActivity = (SearchActivity) activity;
                currentPageUrl = searchActivity.getCurrentFullSearchQuery();
            } else if (activity instanceof RecipeActivity) {
                RecipeActivity recipeActivity = (RecipeActivity) activity;
                if (recipeActivity.getRecipe() != null) {
                    currentPageUrl = DDETracking.generateRecipeCurrentUrl(
                          recipeActivity.getRecipe().getId(),
                          RecipeAnalyticsHelper.mapRecipeType(recipeActivity.getRecipe().getItemType()));
                }
            }
            if (!TextUtils.isEmpty(currentPageUrl)) {
                DDETracking.handleHelpBubbleDismissEvent(currentPageUrl, bubbleType);
            }
        }
    }
}
