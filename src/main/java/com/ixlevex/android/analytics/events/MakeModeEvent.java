/*
 * Analytics event shared by make-mode screens, holding recipe, timing, login, review, step and
 * voice fields. The four-argument constructor fills recipe-derived fields through
 * setBaseAttributes; the two-argument one leaves them at defaults. Nine getters sort the started,
 * completed and cancelled timestamps into guided-unconnected, guided-connected and
 * connected-unguided buckets. They read the guided and connected flags of recipeEventData, and
 * every getter whose bucket does not match returns 0. The remaining fields are plain values set by
 * callers and printed by toString.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.events.pro.RecipeEventData;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MakeModeEvent extends AnalyticsEvent {
    public static final String MAKE_MODE_NAVIGATION_UI_TYPE_SWIPE = "swipe";
    public static final String MAKE_MODE_NAVIGATION_UI_TYPE_CLICK_BUTTON = "click button";
    public static final String TRAY_TAB_INGREDIENTS = "ingredients";
    public static final String TRAY_TAB_STEPS = "steps";

    private final static long INVALID_TIMESTAMP_VALUE = 0L;
    /**
     * HH is the hour of the day (0 to 23), so setViewDuration shows only hours within a single
     * day.
     */
    private final static String TIME_FORMAT = "HH:mm:ss";

    private String contentId;
    private RecipeEventData recipeEventData;
    /**
     * These three timestamps are copied from the recipe state in setBaseAttributes and stay 0 when
     * no state is given. No setter or direct getter exists for them; they come out only through
     * the bucket getters and toString.
     */
    private long startedTimestampMillis;
    private long completedTimestampMillis;
    private long cancelledTimestampMillis;
    private boolean makeModeOpenSuccess;
    private int reviewNumberOfStars;
    private String reviewScreenType;
    private AnalyticsConstants.WHRLoginMethod loginMethod;
    private String email;
    private int numberOfConnectedAppliances;
    //Make Mode steps
    private int stepNumber;
    private String stepAction;
    private String timeRemaining;
    private String addedTime;

    private AnalyticsConstants.WHRDisconnectType disconnectType;
    private AnalyticsConstants.WHRLoginFailureReason reason;
    private String makeModeUiType;
    private String trayTabView;
    /**
     * Holds formatted text, written only by setViewDuration(long).
     */
    private String viewDuration;

    /**
     * The list reference is stored as given by setWhrUserSaid.
     */
    private List<String> whrUserSaid;

    /**
     * Set either by setBaseAttributes, from the selected appliance's id, or by the setter.
     */
    private String applianceInUseSaid;
    private boolean isRepeated;


    /**
     * Recipe-derived fields stay at their defaults. With no timestamp setter, every bucket getter
     * returns 0 even after setRecipeEventData, and getAuthor returns "" until recipe data is set.
     */
    public MakeModeEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public MakeModeEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType,
                         Recipe recipe, MakeItModeRecipeState recipeState) {
        super(eventType, viewType);
        // This runs after super, so the parent's state is in place before the recipe and state
        // fields are derived.
        setBaseAttributes(recipe, recipeState);
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public String getStepAction() {
        return stepAction;
    }

    public void setStepAction(String stepAction) {
        this.stepAction = stepAction;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getMakeModeUiType() {
        return makeModeUiType;
    }

    public void setMakeModeUiType(String makeModeUiType) {
        this.makeModeUiType = makeModeUiType;
    }

    public String getTrayTabView() {
        return trayTabView;
    }

    public void setTrayTabView(String trayTabView) {
        this.trayTabView = trayTabView;
    }

    public String getViewDuration() {
        return viewDuration;
    }

    /**
     * The long is formatted as a point in time with TIME_FORMAT, in UTC, and
     * only the text is kept. A fresh SimpleDateFormat per call avoids sharing that non-thread-safe
     * class.
     */
    public void setViewDuration(long viewDuration) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // DateFormat.format(Object) takes the boxed long as epoch milliseconds. For example,
        // 3,725,000 gives "01:02:05", while 90,061,000 (25 h 1 min 1 s) gives "01:01:01", because
        // the day is dropped.
        this.viewDuration = format.format(viewDuration);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public RecipeEventData getRecipeEventData() {
        return recipeEventData;
    }

    public void setRecipeEventData(RecipeEventData recipeEventData) {
        this.recipeEventData = recipeEventData;
    }

    /**
     * Example: with guided true, connected false and started at 1000, this returns 1000. The
     * guided-connected and connected-unguided started getters return 0 for that same event.
     */
    public long getGuidedUnconnectedRecipesStarted() {
        if (isGuidedAnNotConnected()) {
            return startedTimestampMillis;
        }
        return 0L;
    }

    private boolean isGuidedAnNotConnected() {
        return isGuided() && !isConnected();
    }

    /**
     * Reads the flag stored when recipeEventData was built. A null recipeEventData counts as
     * unconnected, so an event without recipe data is never in a connected bucket.
     */
    private boolean isConnected() {
        return recipeEventData != null && recipeEventData.connected;
    }

    private boolean isGuided() {
        return recipeEventData != null && recipeEventData.guided;
    }

    /**
     * Returns "" when recipe data was never set; otherwise it returns whatever author the data
     * holds.
     */
    public String getAuthor() {
        if (recipeEventData == null) {
            return "";
        }
        return recipeEventData.author;
    }

    public long getGuidedUnconnectedRecipesCompleted() {
        if (isGuidedAnNotConnected()) {
            return completedTimestampMillis;
        }
        return 0L;
    }

    public long getGuidedUnconnectedRecipesCancelled() {
        if (isGuidedAnNotConnected()) {
            return cancelledTimestampMillis;
        }
        return 0L;
    }

    public long getGuidedConnectedRecipesStarted() {
        if (isGuidedAndConnected()) {
            return startedTimestampMillis;
        }
        return 0L;
    }

    private boolean isGuidedAndConnected() {
        return isGuided() && isConnected();
    }

    public long getGuidedConnectedRecipesCompleted() {
        if (isGuidedAndConnected()) {
            return completedTimestampMillis;
        }
        return 0L;
    }

    public long getGuidedConnectedRecipesCancelled() {
        if (isGuidedAndConnected()) {
            return cancelledTimestampMillis;
        }
        return 0L;
    }

    /**
     * This is the third bucket, connected but not guided. When neither flag is set, all nine
     * bucket getters return 0, although toString still prints the raw timestamps.
     */
    public long getConnectedUnguidedRecipesStarted() {
        if (!isGuided() && isConnected()) {
            return startedTimestampMillis;
        }
        return 0L;
    }

    public long getConnectedUnguidedRecipesCompleted() {
        if (!isGuided() && isConnected()) {
            return completedTimestampMillis;
        }
        return 0L;
    }

    public long getConnectedUnguidedRecipesCancelled() {
        if (!isGuided() && isConnected()) {
            return cancelledTimestampMillis;
        }
        return 0L;
    }

    public boolean isMakeModeOpenSuccess() {
        return makeModeOpenSuccess;
    }

    public void setMakeModeOpenSuccess(boolean makeModeOpenSuccess) {
        this.makeModeOpenSuccess = makeModeOpenSuccess;
    }

    public int getReviewNumberOfStars() {
        return reviewNumberOfStars;
    }

    public void setReviewNumberOfStars(int reviewNumberOfStars) {
        this.reviewNumberOfStars = reviewNumberOfStars;
    }

    public String getReviewScreenType() {
        return reviewScreenType;
    }

    public void setReviewScreenType(String reviewScreenType) {
        this.reviewScreenType = reviewScreenType;
    }

    public AnalyticsConstants.WHRLoginMethod getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(AnalyticsConstants.WHRLoginMethod loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getNumberOfConnectedAppliances() {
        return numberOfConnectedAppliances;
    }

    public void setNumberOfConnectedAppliances(int numberOfConnectedAppliances) {
        this.numberOfConnectedAppliances = numberOfConnectedAppliances;
    }

    public AnalyticsConstants.WHRLoginFailureReason getReason() {
        return reason;
    }

    public void setReason(AnalyticsConstants.WHRLoginFailureReason reason) {
        this.reason = reason;
    }

    public AnalyticsConstants.WHRDisconnectType getDisconnectType() {
        return disconnectType;
    }

    public void setDisconnectType(AnalyticsConstants.WHRDisconnectType disconnectType) {
        this.disconnectType = disconnectType;
    }

    public List<String> getWhrUserSaid() {
        return whrUserSaid;
    }

    public void setWhrUserSaid(List<String> whrUserSaid) {
        this.whrUserSaid = whrUserSaid;
    }

    public String getApplianceInUseSaid() {
        return applianceInUseSaid;
    }

    public void setApplianceInUseSaid(String applianceInUseSaid) {
        this.applianceInUseSaid = applianceInUseSaid;
    }

    public boolean isRepeated() {
        return isRepeated;
    }

    public void setRepeated(boolean repeated) {
        isRepeated = repeated;
    }

    /**
     * Either argument may be null, and each null simply skips the fields derived from it.
     */
    private void setBaseAttributes(Recipe recipe, MakeItModeRecipeState recipeState) {
        // Starts false, so the stored connected flag is true only when a state exists that marks a
        // connected make-mode recipe and, if a recipe is given, recipe.isConnected() is also true.
        // Example: state true and recipe false gives false.
        boolean isConnected = false;

        // With no state, all three timestamps stay 0 and applianceInUseSaid is not set here.
        if (recipeState != null) {
            startedTimestampMillis = recipeState.getStartedTimestampMillis();
            completedTimestampMillis = recipeState.getCompletedTimestampMillis();
            cancelledTimestampMillis = recipeState.getCancelledTimestampMillis();
            isConnected = recipeState.isMakeModeConnectedRecipe();

            // If the recipe is null, the state's flag stands alone. It is then never stored,
            // because recipeEventData is built only when a recipe exists.
            if (recipe != null) {
                isConnected = isConnected && recipe.isConnected();
            }

            if (recipeState.getSelectedAppliance() != null) {
                // Only the appliance's id is kept, in applianceInUseSaid.
                setApplianceInUseSaid(recipeState.getSelectedAppliance().getId());
            }
        }

        // With no recipe, contentId and recipeEventData stay null. Guided and connected then read
        // false, getAuthor returns "" and every bucket getter returns 0.
        if (recipe != null) {
            setContentId(recipe.getContentId());

            // recipe.getSource() must be non-null here, or building the data throws
            // NullPointerException.
            setRecipeEventData(new RecipeEventData.Builder()
                    .setProRecipe(recipe.isProRecipe())
                    .setAuthor(recipe.getSource().getSourceDisplayName())
                    .setGuided(recipe.isGuided())
                    .setConnected(isConnected)
                    .setOriginRecipe(recipe.getLocalContentId())
                    .build());
        }
    }

    /**
     * Guided, connected, author and the bucket values are computed through the getters.
     * whrUserSaid, applianceInUseSaid and isRepeated are not printed.
     */
    @Override
    public String toString() {
        return "MakeModeEvent{" +
                "contentId='" + contentId + '\'' +
                ", author='" + getAuthor() + '\'' +
                ", guided=" + isGuided() +
                ", connected=" + isConnected() +
                ", guidedUnconnectedRecipesStarted=" + getGuidedUnconnectedRecipesStarted() +
                ", guidedUnconnectedRecipesCompleted=" + getGuidedUnconnectedRecipesCompleted() +
                ", guidedUnconnectedRecipesCancelled=" + getGuidedUnconnectedRecipesCancelled() +
                ", guidedConnectedRecipesStarted=" + getGuidedConnectedRecipesStarted() +
                ", guidedConnectedRecipesCompleted=" + getGuidedConnectedRecipesCompleted() +
                ", guidedConnectedRecipesCancelled=" + getGuidedConnectedRecipesCancelled() +
                ", connectedUnguidedRecipesStarted=" + getConnectedUnguidedRecipesStarted() +
                ", connectedUnguidedRecipesCompleted=" + getConnectedUnguidedRecipesCompleted() +
                ", connectedUnguidedRecipesCancelled=" + getConnectedUnguidedRecipesCancelled() +
                ", startedTimestampMillis=" + startedTimestampMillis +
                ", completedTimestampMillis=" + completedTimestampMillis +
                ", cancelledTimestampMillis=" + cancelledTimestampMillis +
                ", makeModeOpenSuccess=" + makeModeOpenSuccess +
                ", reviewNumberOfStars=" + reviewNumberOfStars +
                ", reviewScreenType='" + reviewScreenType + '\'' +
                ", loginMethod=" + loginMethod +
                ", email='" + email + '\'' +
                ", reason=" + reason +
                ", numberOfConnectedAppliances=" + numberOfConnectedAppliances +
                ", disconnectType=" + disconnectType +
                ", stepNumber=" + stepNumber +
                ", stepAction='" + stepAction + '\'' +
                ", timeRemaining='" + timeRemaining + '\'' +
                ", addedTime='" + addedTime + '\'' +
                ", makeModeUiType='" + makeModeUiType + '\'' +
                ", trayTabView='" + trayTabView + '\'' +
                ", viewDuration='" + viewDuration + '\'' +
                "} " + super.toString();
    }
}
