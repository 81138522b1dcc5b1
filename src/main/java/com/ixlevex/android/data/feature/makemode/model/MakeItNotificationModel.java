/*
 * Turns a push message's string key-value data into a typed make-mode notification.
 * getMakeItNotificationModel returns null unless the notification type names a known enum
 * constant. Numeric fields are parsed leniently: bad values are logged and fall back to defaults
 * instead of failing. The string fields are copied as they are. isLostConnection then checks the
 * body text for a fixed phrase.
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.text.TextUtils;

import com.ixlevex.android.util.YLog;

import java.util.Map;

public class MakeItNotificationModel {
  private static final String TAG = MakeItNotificationModel.class.getCanonicalName();
  private static final String KEY_NOTIFICATION_TYPE = "notificationType";
  private static final String KEY_MACHINE_RECIPE_ID = "machineRecipeId";
  /**
   * Some senders put the literal text "null" in a field; numeric parsing matches it ignoring case
   * and treats it as absent.
   */
  private static final String NULL_VALUE = "null";
  private static final String KEY_STEP = "step";

  private static final String KEY_ACTION = "action";
  private static final String KEY_IXLEVEX_RECIPE_ID = "ixlevexRecipeID";
  private static final String KEY_SHADOW_TIMESTAMP = "shadowTimestamp";
  private static final String LOST_INTERNET_CONNECTION_PATTERN = "lost internet connection";

  public static final String KEY_APPLIANCE = "appliance";

  public static final String MAKE_MODE_NOTIFICATION_TAG = "MakeModeNotificationTag";

  public static final String KEY_ACTION_SWITCH_CONNECTED_TO_GUIDED = "ACTION_SWITCH_CONNECTED_TO_GUIDED";
  public static final String KEY_ACTION_CANCEL_RECIPE = "ACTION_CANCEL_RECIPE";

  private String applianceId;
  private String body;
  private String title;
  private int machineRecipeId;
  private int stepNumber;
  private String action;
  private NotificationType notificationType;
  private String recipeId;
  private long shadowTimeStamp;

  /**
   * Returns null when the type key is missing, empty or unknown. Otherwise it returns a filled
   * model even if some numeric values were unusable.
   */
  public static MakeItNotificationModel getMakeItNotificationModel(Map<String, String> data) {
    String externalNotificationType = data.get(KEY_NOTIFICATION_TYPE);
    if (TextUtils.isEmpty(externalNotificationType)) {
      return null;
    }

    // The value must match a constant name exactly, case included, for example "APPLIANCE_STATUS".
    // An unknown name is logged and this method returns null.
    NotificationType notificationType;
    try {
      notificationType = NotificationType.valueOf(externalNotificationType);
    } catch (IllegalArgumentException ex) {
      YLog.error(TAG, "Unknown notificationType = '" + externalNotificationType + "'");
      return null;
    }
    if (notificationType == null) {
      return null;
    }
    // Defaults to 0 when the key is missing, empty or "null". A non-numeric value also leaves 0
    // and is logged. For example, "42" gives 42 and "4x" gives 0.
    int machineRecipeId = 0;
    String machineRecipeIdStringValue = data.get(KEY_MACHINE_RECIPE_ID);
    if (!TextUtils.isEmpty(machineRecipeIdStringValue) && !NULL_VALUE.equalsIgnoreCase(machineRecipeIdStringValue)) {
      try {

        machineRecipeId = Integer.valueOf(machineRecipeIdStringValue);
      } catch (NumberFormatException ex) {

        YLog.error(TAG, "Invalid machineRecipeId = '" + machineRecipeIdStringValue + "'");
      }
    }
    // Defaults to -1, unlike the recipe id, so a missing step can be told apart from a step
    // numbered 0. "3" gives 3, while "NULL" or "abc" give -1; "abc" is also logged.
    int stepNumber = -1;
    String stepNumberStringValue = data.get(KEY_STEP);
    if (!TextUtils.isEmpty(stepNumberStringValue) && !NULL_VALUE.equalsIgnoreCase(stepNumberStringValue)) {
      try {

        stepNumber = Integer.valueOf(stepNumberStringValue);
      } catch (NumberFormatException ex) {

        YLog.error(TAG, "Invalid stepNumber = '" + stepNumberStringValue + "'");
      }
    }
    MakeItNotificationModel model = new MakeItNotificationModel();
    model.setNotificationType(notificationType);
    model.setMachineRecipeId(machineRecipeId);
    model.setStepNumber(stepNumber);
    // The action, recipe id, appliance, body and title values are stored unparsed and may be null
    // when their keys are absent.
    model.setAction(data.get(KEY_ACTION));
    model.setRecipeId(data.get(KEY_IXLEVEX_RECIPE_ID));
    // A present but empty, null or non-numeric value leaves 0; a non-numeric value is logged.
    // An absent key leaves 0.
    if (data.containsKey(KEY_SHADOW_TIMESTAMP)) {
      String shadowTimeStampStringValue = data.get(KEY_SHADOW_TIMESTAMP);
      if (!TextUtils.isEmpty(shadowTimeStampStringValue) && !NULL_VALUE.equalsIgnoreCase(shadowTimeStampStringValue)) {
        try {
          model.setShadowTimeStamp(Long.parseLong(shadowTimeStampStringValue));
        } catch (NumberFormatException ex) {
          YLog.error(TAG, "Invalid shadowTimestamp = '" + shadowTimeStampStringValue + "'");
        }
      }
    }
    model.setApplianceId(data.get(KEY_APPLIANCE));
    // "body" and "title" are read by literal keys rather than named constants.
    model.setBody(data.get("body"));
    model.setTitle(data.get("title"));
    return model;
  }

  public int getMachineRecipeId() {
    return machineRecipeId;
  }

  public void setMachineRecipeId(int machineRecipeId) {
    this.machineRecipeId = machineRecipeId;
  }

  public int getStepNumber() {
    return stepNumber;
  }

  public void setStepNumber(int stepNumber) {
    this.stepNumber = stepNumber;
  }

  public NotificationType getNotificationType() {
    return notificationType;
  }

  public void setNotificationType(NotificationType notificationType) {
    this.notificationType = notificationType;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getRecipeId() {
    return recipeId;
  }

  public void setRecipeId(String recipeId) {
    this.recipeId = recipeId;
  }

  public long getShadowTimeStamp() {
    return shadowTimeStamp;
  }

  public void setShadowTimeStamp(long shadowTimeStamp) {
    this.shadowTimeStamp = shadowTimeStamp;
  }

  public String getApplianceId() {
    return applianceId;
  }

  public void setApplianceId(String applianceId) {
    this.applianceId = applianceId;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Matching is a case-sensitive substring search. For example, "Device lost internet connection"
   * matches, but "Lost Internet Connection" does not. A null or empty body gives false.
   */
  public boolean isLostConnection() {
    return !TextUtils.isEmpty(this.body) && this.body.contains(LOST_INTERNET_CONNECTION_PATTERN);
  }

  /**
   * The constant names are the exact strings expected in the "notificationType" data value.
   */
  public static enum NotificationType {
    CONNECTED_RECIPE, APPLIANCE_STATUS
  }
}
