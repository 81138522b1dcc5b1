/*
 * Collects what a single make-mode analytics event can report: step and timer details, UI and tray
 * state, recipe data, nine recipe counters, login and appliance settings, speech text and a review
 * rating. The constructor sets only the event type and view type. Callers fill in everything else
 * through setters, and any field left unset stays null, zero or false. The guided, connected and
 * author values are not stored here but are read from the attached recipe data, which gives false
 * or an empty author when no recipe data is attached. toString joins the fields into one line and
 * appends the base class's text.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MakeModeEvent extends AnalyticsEvent {

	/**
	 * Fixed spellings that callers can pass to setMakeModeUiType and setTrayTabView. This class
	 * never compares against them, so any string is accepted.
	 */
	public static final String MAKE_MODE_NAVIGATION_UI_TYPE_SWIPE = "swipe";
	public static final String MAKE_MODE_NAVIGATION_UI_TYPE_CLICK_BUTTON = "click button";

	public static final String TRAY_TAB_STEPS = "steps";
	public static final String TRAY_TAB_INGREDIENTS = "ingredients";

	/**
	 * HH is the hour of the day in the range 00 to 23, so the formatted value repeats after 24
	 * hours of input.
	 */
	private static final String TIME_FORMAT = "HH:mm:ss";
	private static final long INVALID_TIMESTAMP_VALUE = 0;

	/**
	 * Every field below starts at the Java default unless it has an initializer, so a field that
	 * is never set prints as null, 0 or false in toString.
	 */
	private String contentId;
	private String timeRemaining;
	private String addedTime;
	private int stepNumber;
	private String stepAction;
	private String makeModeUiType;
	private String trayTabView;
	/**
	 * The connected flag, the guided flag and the author are derived from this object through the
	 * private helpers below. It is held by reference, so later changes to it show up in toString.
	 */
	private RecipeEventData recipeEventData;
	private String viewDuration;
	/**
	 * Nine counters in three groups of started, completed and cancelled. Each starts at zero and
	 * is replaced whole through its setter; the class never increments any of them.
	 */
	private int connectedUnguidedRecipesCancelled = 0;
	private int connectedUnguidedRecipesCompleted = 0;
	private int connectedUnguidedRecipesStarted = 0;
	private int guidedConnectedRecipesCancelled = 0;
	private int guidedConnectedRecipesCompleted = 0;
	private int guidedConnectedRecipesStarted = 0;
	private int guidedUnconnectedRecipesCancelled = 0;
	private int guidedUnconnectedRecipesCompleted = 0;
	private int guidedUnconnectedRecipesStarted = 0;
	/**
	 * False until setMakeModeOpenSuccess(true) is called.
	 */
	private boolean makeModeOpenSuccess;

	// | Settings
	private AnalyticsConstants.WHRLoginMethod loginMethod;
	private String email;
	private AnalyticsConstants.WHRLoginFailureReason reason;
	private int numberOfConnectedAppliances;
	private AnalyticsConstants.WHRDisconnectType disconnectType;


	//  Speech analytics data
	private List<String> whrUserSaid;
	private String applianceInUseSaid;

	private boolean isRepeated;
	private boolean isProRecipe;

	// review
	private String reviewScreenType;
	/**
	 * No range check, so any int is kept. It stays 0 when no rating has been set.
	 */
	private int reviewNumberOfStars;

	/**
	 * Passes both values straight to the base class and initializes nothing else.
	 */
	public MakeModeEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
		super(type, sourceView);
	}

	/**
	 * Returns 0 when setStepNumber was never called.
	 */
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
	 * Takes milliseconds and stores only the formatted string, so the raw value cannot be read
	 * back. A new SimpleDateFormat is built on every call, so no formatter instance is shared
	 * between threads. The result uses UTC, so no zone offset is added.
	 */
	public void setViewDuration(long durationTimeMs) {
	    // For example, 90500 ms formats as "00:01:30" because the 500 ms is dropped. 25 hours,
	    // which is 90000000 ms, gives "01:00:00", and -1000 ms gives "23:59:59".
	    SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		this.viewDuration = dateFormat.format(durationTimeMs);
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
	 * Returns false when recipeEventData is null, so toString can call this without checking. This
	 * helper and isGuided are used only by toString.
	 */
	private boolean isConnected() {
		return recipeEventData != null && recipeEventData.connected;
	}

	private boolean isGuided() {
		return recipeEventData != null && recipeEventData.guided;
	}

	/**
	 * Returns "" only when no recipe data is attached. When data is attached, the author field
	 * comes back exactly as stored.
	 */
	public String getAuthor() {
		return recipeEventData == null ? "" : recipeEventData.author;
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

	public boolean isProRecipe() {
		return isProRecipe;
	}

	public void setProRecipe(boolean proRecipe) {
		isProRecipe = proRecipe;
	}

	public int getConnectedUnguidedRecipesCancelled() {
		return connectedUnguidedRecipesCancelled;
	}

	public void setConnectedUnguidedRecipesCancelled(int connectedUnguidedRecipesCancelled) {
		this.connectedUnguidedRecipesCancelled = connectedUnguidedRecipesCancelled;
	}

	public int getConnectedUnguidedRecipesCompleted() {
		return connectedUnguidedRecipesCompleted;
	}

	public void setConnectedUnguidedRecipesCompleted(int connectedUnguidedRecipesCompleted) {
		this.connectedUnguidedRecipesCompleted = connectedUnguidedRecipesCompleted;
	}

	public int getConnectedUnguidedRecipesStarted() {
		return connectedUnguidedRecipesStarted;
	}

	public void setConnectedUnguidedRecipesStarted(int connectedUnguidedRecipesStarted) {
		this.connectedUnguidedRecipesStarted = connectedUnguidedRecipesStarted;
	}

	public int getGuidedConnectedRecipesCancelled() {
		return guidedConnectedRecipesCancelled;
	}

	public void setGuidedConnectedRecipesCancelled(int guidedConnectedRecipesCancelled) {
		this.guidedConnectedRecipesCancelled = guidedConnectedRecipesCancelled;
	}

	public int getGuidedConnectedRecipesCompleted() {
		return guidedConnectedRecipesCompleted;
	}

	public void setGuidedConnectedRecipesCompleted(int guidedConnectedRecipesCompleted) {
		this.guidedConnectedRecipesCompleted = guidedConnectedRecipesCompleted;
	}

	public int getGuidedConnectedRecipesStarted() {
		return guidedConnectedRecipesStarted;
	}

	public void setGuidedConnectedRecipesStarted(int guidedConnectedRecipesStarted) {
		this.guidedConnectedRecipesStarted = guidedConnectedRecipesStarted;
	}

	public int getGuidedUnconnectedRecipesCancelled() {
		return guidedUnconnectedRecipesCancelled;
	}

	public void setGuidedUnconnectedRecipesCancelled(int guidedUnconnectedRecipesCancelled) {
		this.guidedUnconnectedRecipesCancelled = guidedUnconnectedRecipesCancelled;
	}

	public int getGuidedUnconnectedRecipesCompleted() {
		return guidedUnconnectedRecipesCompleted;
	}

	public void setGuidedUnconnectedRecipesCompleted(int guidedUnconnectedRecipesCompleted) {
		this.guidedUnconnectedRecipesCompleted = guidedUnconnectedRecipesCompleted;
	}

	public int getGuidedUnconnectedRecipesStarted() {
		return guidedUnconnectedRecipesStarted;
	}

	public void setGuidedUnconnectedRecipesStarted(int guidedUnconnectedRecipesStarted) {
		this.guidedUnconnectedRecipesStarted = guidedUnconnectedRecipesStarted;
	}

	/**
	 * Reads author, guided and connected through the helpers, so null recipe data prints as an
	 * empty author and two false flags instead of throwing.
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
