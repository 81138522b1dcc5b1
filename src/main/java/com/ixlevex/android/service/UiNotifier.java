/*
 * Declares the contract for reporting request outcomes back to the UI. It defines integer result
 * types that name the operation, a success or failure status, and Bundle key names for result
 * fields. Three notifyUI overloads deliver a result to a RequestResultReceiver with no payload, a
 * string, or a Bundle. ReviewActionType lists the kinds of review operation.
 */
package com.ixlevex.android.service;

import android.os.Bundle;

public interface UiNotifier {
  /**
   * Types of results.
   */
  int RESULT_TYPE_RECIPE = 6;
  /**
   * Result types and statuses are passed as separate arguments, so the small status values do not
   * collide with these codes.
   */
  int RESULT_TYPE_AUTHENTICATION = 5;

  /**
   * Defines possible types of responses
   */
  int STATUS_SUCCESS = 0;
  /**
   * Only these two statuses are defined, and notifyUI documents its status argument as one of
   * them.
   */
  int STATUS_FAILED = 1;
  /**
   * All listed result types are distinct, with gaps between the values, so a new type needs a
   * number not already used anywhere in this list.
   */
  int RESULT_TYPE_POPULAR_RECIPES = 20;
  int RESULT_TYPE_SIMILAR_RECIPES = 21;
  int RESULT_TYPE_IS_REGISTERED = 24;
  int RESULT_TYPE_REVIEWS = 25;
  int RESULT_TYPE_REVIEW = 26;
  int RESULT_TYPE_REVIEW_ACTION = 27;
  int RESULT_TYPE_IMAGE_URLS_LIST = 32;
  int RESULT_TYPE_IMAGE_POST_S3 = 33;
  int RESULT_TYPE_REVIEW_IMAGE_UPDATE = 34;
  int RESULT_TYPE_REVIEW_IMAGE_DELETE = 35;
  int RESULT_TYPE_CONFIRMATION_EMAIL = 38;
  int RESULT_TYPE_WHIRLPOOL_TOKEN = 39;
  int RESULT_TYPE_GUIDED_RECIPES = 40;
  int RESULT_TYPE_SEND_RECIPE_APPLIANCE = 41;
  int RESULT_TYPE_CANCEL_RECIPE = 42;
  int RESULT_TYPE_ADVANCE_APPLIANCE_STEP = 43;
  int RESULT_TYPE_EXTEND_RECIPE = 44;
  int RESULT_TYPE_APPLIANCE_LOC = 45;


  /**
   * Feedback keys
   */
  String RESULT_FIELD_STATUS = "status";
  /**
   * A Bundle stores these string values, not the constant names, so changing a value changes the
   * key that both writers and readers use.
   */
  String RESULT_FIELD_ACTION_TYPE = "resultFieldActionType";
  String RESULT_FIELD_ACTION_TYPE_OPERATION = "resultFieldActionTypeOperation";
  String RESULT_FIELD_API_ERROR_DESCRIPTION = "apiErrorDescription";
  String RESULT_FIELD_FILESYSTEM_ERROR_DESCRIPTION = "filesystemErrorDescription";
  String RESULT_FIELD_ACTUAL_RESULT = "actualresult";
  String RESULT_FIELD_NETWORK_STATUS_CODE = "networkStatusCode";
  String RESULT_FIELD_API_ERROR_CODE = "apiErrorCode";
  String RESULT_FIELD_API_ERROR_KIND = "apiErrorKind";
  String RESULT_FIELD_API_ERROR_ENTITY_TYPE = "apiErrorEntityType";
  String RESULT_FIELD_API_ERROR_ENTITY_VALUE = "apiErrorEntityValue";
  String RESULT_FIELD_USERNAME = "userName";
  String RESULT_FIELD_TYPE = "typeResult";
  String RESULT_FIELD_NEW_USER_FLAG = "newUser";
  String RESULT_FIELD_ERROR_CODE = "errorCode";
  String RESULT_FIELD_ERROR_MESSAGE = "errorMessage";
  String RESULT_FIELD_REVIEW_SUMMARY = "review_summary";
  String RESULT_FIELD_REVIEWS_THIS_USER_REVIEW = "this_user_review";
  String RESULT_FIELD_REVIEWS_AVERAGE_RATING = "average_rating";
  String RESULT_FIELD_REVIEWS_TOTAL_REVIEW_COUNT = "total_review_count";
  String RESULT_FIELD_REVIEW_MEDIA_URI = "media_uri";
  String RESULT_FIELD_REVIEW_IMAGE = "review_image";
  String RESULT_FIELD_REVIEW_ID = "review_id";
  String RESULT_FIELD_MAKE_MODE_FLAGS = "make_mode_flags";
  String RESULT_FIELD_RECIPE = "recipe";
  String RESULT_FIELD_GUIDED_RECIPE = "guided_recipe";
  String RESULT_FIELD_URB_RECIPE_URL = "recipe_url";
  String RESULT_FIELD_RECIPE_ID = "recipe_id";

  /**
   * Convenience method to send a back result to the original UI
   * element.
   *
   * @param type     the type of response. For example authentication
   * @param status   STATUS_SUCCESS or STATUS_FAILED
   * @param receiver the receiver for the given action
   */
  void notifyUI(int type, int status, RequestResultReceiver receiver);

  /**
   * Carries a single string payload with the result type and status.
   */
  void notifyUI(int resultType, int status, String data, RequestResultReceiver receiver);

  /**
   * Carries a Bundle whose fields can use the RESULT_FIELD keys declared above.
   */
  void notifyUI(int resultType, int status, Bundle bundle, RequestResultReceiver receiver);

  /**
   * Kind of review operation: create, update or delete.
   */
  enum ReviewActionType {
    CREATE,
    UPDATE,
    DELETE
  }
}
