/*
 * Wraps a settings layout whose root is a ScrollView and exposes each required child view as a
 * final, non-null field, so callers look views up once instead of by id at every use. Control
 * enters through inflate, which builds the view tree from R.layout.settings_development,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves every id in a
 * fixed order inside a labeled block. If all are found it calls the private constructor, which
 * only copies references into fields. The first id that resolves to null ends the lookup and
 * becomes the subject of a NullPointerException, so a binding object never holds a partial set of
 * views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class SettingsDevelopmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. It is typed as ScrollView, so the cast in bind is the
   * single place where the layout root's class is enforced; a root of any other class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields are declared in the same order as the constructor parameters and as the
   * lookups in bind. Keeping the three lists aligned makes it easier to check them against each
   * other when a view is added to or removed from the layout.
   */
  @NonNull
  public final AppCompatButton clearAppDataButton;

  @NonNull
  public final AppCompatButton clearDatabaseButton;

  /**
   * The auto-complete text view, check box and title below are three separate fields with three
   * separate ids. Nothing in this class ties them together, so each one must exist in the layout
   * on its own for bind to succeed.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView connectedCookingEndpointAutoCompleteTextView;

  @NonNull
  public final CheckBox connectedCookingEndpointCheckBox;

  @NonNull
  public final TextView connectedCookingEndpointTitle;

  @NonNull
  public final SwitchCompat cookingTimers20Seconds;

  /**
   * One of several EditText and CheckBox pairs in this class; the others sit at homefeedContentId
   * and at the two pairs near the end of the field list. Any link between a checkbox and its text
   * field is made by whoever reads these fields, not here.
   */
  @NonNull
  public final EditText dde2CustomEmail;

  @NonNull
  public final CheckBox dde2CustomEmailCheckbox;

  @NonNull
  public final AppCompatSpinner dde2EndpointDropdown;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final SwitchCompat fakeUsIpToggle;

  /**
   * From this spinner down to the last feature layout field, most entries come in pairs: an
   * AppCompatSpinner and a LinearLayout whose field name adds Layout. bind looks up both by their
   * own ids, so a container and its spinner each need an id in the layout.
   */
  @NonNull
  public final AppCompatSpinner featureBasketful;

  @NonNull
  public final LinearLayout featureBasketfulLayout;

  @NonNull
  public final AppCompatSpinner featureConnectedAppliances;

  @NonNull
  public final LinearLayout featureConnectedAppliancesLayout;

  @NonNull
  public final AppCompatSpinner featureEditIngredients;

  @NonNull
  public final LinearLayout featureEditIngredientsLayout;

  @NonNull
  public final AppCompatSpinner featureGuidedConnectedRecipes;

  @NonNull
  public final LinearLayout featureGuidedConnectedRecipesLayout;

  @NonNull
  public final AppCompatSpinner featureImperialUnits;

  @NonNull
  public final LinearLayout featureImperialUnitsLayout;

  @NonNull
  public final AppCompatSpinner featureIngredientRecognition;

  @NonNull
  public final LinearLayout featureIngredientRecognitionLayout;

  /**
   * A plain SwitchCompat placed among the spinner and layout pairs. It has no companion layout
   * field, and its position in the list follows the same order that bind and the constructor use.
   */
  @NonNull
  public final SwitchCompat featureMasterSwitch;

  @NonNull
  public final AppCompatSpinner featureMealPlanner;

  @NonNull
  public final LinearLayout featureMealPlannerLayout;

  @NonNull
  public final AppCompatSpinner featureNutritionInfo;

  @NonNull
  public final LinearLayout featureNutritionInfoLayout;

  @NonNull
  public final AppCompatSpinner featureProRecipes;

  @NonNull
  public final LinearLayout featureProRecipesLayout;

  @NonNull
  public final AppCompatSpinner featureProSubscription;

  @NonNull
  public final LinearLayout featureProSubscriptionLayout;

  @NonNull
  public final AppCompatSpinner featureSearchFilters;

  @NonNull
  public final LinearLayout featureSearchFiltersLayout;

  @NonNull
  public final AppCompatSpinner featureThermometer;

  @NonNull
  public final LinearLayout featureThermometerLayout;

  @NonNull
  public final AppCompatSpinner featureThermometerRichUi;

  @NonNull
  public final LinearLayout featureThermometerRichUiLayout;

  @NonNull
  public final AppCompatSpinner featureIxlevexRecipes;

  @NonNull
  public final LinearLayout featureIxlevexRecipesLayout;

  @NonNull
  public final TextView firebaseInstanceId;

  @NonNull
  public final SwitchCompat firebaseNoCacheToggle;

  @NonNull
  public final EditText homefeedContentId;

  @NonNull
  public final CheckBox homefeedContentIdCheckbox;

  @NonNull
  public final SwitchCompat homefeedExamplesToggle;

  @NonNull
  public final TextView iterableFakeEmail;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout or a subclass of
   * it. Otherwise the assignment in bind fails with a ClassCastException before the null check is
   * ever reached.
   */
  @NonNull
  public final LinearLayout iterableFakeEmailParent;

  @NonNull
  public final SwitchCompat leakCanary;

  @NonNull
  public final AppCompatButton mockThermometerButton;

  @NonNull
  public final SwitchCompat noBubbles;

  @NonNull
  public final SwitchCompat pantryFeedbackView;

  @NonNull
  public final SwitchCompat pseudolocalizedApiResponsesToggle;

  @NonNull
  public final AppCompatButton removeThermometerButton;

  @NonNull
  public final AppCompatButton resetProSubscription;

  @NonNull
  public final SwitchCompat searchExamplesToggle;

  @NonNull
  public final SwitchCompat skipTosPrivacy;

  @NonNull
  public final SwitchCompat strictMode;

  @NonNull
  public final SwitchCompat trackPushNotificationMessages;

  @NonNull
  public final AppCompatSpinner wakeWordSensitivity;

  @NonNull
  public final AppCompatSpinner welcomeScreenExperimentDropdown;

  /**
   * A second auto-complete, check box and title trio, built the same way as the one near the top
   * of the field list. Each of its three views is found and null-checked independently in bind.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView whirlpoolEndpointAutoCompleteTextView;

  @NonNull
  public final CheckBox whirlpoolEndpointCheckBox;

  @NonNull
  public final TextView whirlpoolEndpointTitle;

  @NonNull
  public final EditText ixlevexAppleSignInRedirectUri;

  @NonNull
  public final CheckBox ixlevexAppleSignInRedirectUriCheckbox;

  @NonNull
  public final EditText ixlevexCustomEndpoint;

  @NonNull
  public final CheckBox ixlevexCustomEndpointCheckbox;

  @NonNull
  public final AppCompatSpinner ixlevexEndpointDropdown;

  @NonNull
  public final AppCompatSpinner ixlevexProUserStateDropdown;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, for example
   * many AppCompatSpinner and SwitchCompat parameters. Swapping two of them at the call site in
   * bind would still compile, but it would silently bind the wrong views.
   */
  private SettingsDevelopmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton clearAppDataButton, @NonNull AppCompatButton clearDatabaseButton,
      @NonNull AppCompatAutoCompleteTextView connectedCookingEndpointAutoCompleteTextView,
      @NonNull CheckBox connectedCookingEndpointCheckBox,
      @NonNull TextView connectedCookingEndpointTitle,
      @NonNull SwitchCompat cookingTimers20Seconds, @NonNull EditText dde2CustomEmail,
      @NonNull CheckBox dde2CustomEmailCheckbox, @NonNull AppCompatSpinner dde2EndpointDropdown,
      @NonNull TextView deviceId, @NonNull SwitchCompat fakeUsIpToggle,
      @NonNull AppCompatSpinner featureBasketful, @NonNull LinearLayout featureBasketfulLayout,
      @NonNull AppCompatSpinner featureConnectedAppliances,
      @NonNull LinearLayout featureConnectedAppliancesLayout,
      @NonNull AppCompatSpinner featureEditIngredients,
      @NonNull LinearLayout featureEditIngredientsLayout,
      @NonNull AppCompatSpinner featureGuidedConnectedRecipes,
      @NonNull LinearLayout featureGuidedConnectedRecipesLayout,
      @NonNull AppCompatSpinner featureImperialUnits,
      @NonNull LinearLayout featureImperialUnitsLayout,
      @NonNull AppCompatSpinner featureIngredientRecognition,
      @NonNull LinearLayout featureIngredientRecognitionLayout,
      @NonNull SwitchCompat featureMasterSwitch, @NonNull AppCompatSpinner featureMealPlanner,
      @NonNull LinearLayout featureMealPlannerLayout,
      @NonNull AppCompatSpinner featureNutritionInfo,
      @NonNull LinearLayout featureNutritionInfoLayout,
      @NonNull AppCompatSpinner featureProRecipes, @NonNull LinearLayout featureProRecipesLayout,
      @NonNull AppCompatSpinner featureProSubscription,
      @NonNull LinearLayout featureProSubscriptionLayout,
      @NonNull AppCompatSpinner featureSearchFilters,
      @NonNull LinearLayout featureSearchFiltersLayout,
      @NonNull AppCompatSpinner featureThermometer, @NonNull LinearLayout featureThermometerLayout,
      @NonNull AppCompatSpinner featureThermometerRichUi,
      @NonNull LinearLayout featureThermometerRichUiLayout,
      @NonNull AppCompatSpinner featureIxlevexRecipes,
      @NonNull LinearLayout featureIxlevexRecipesLayout, @NonNull TextView firebaseInstanceId,
      @NonNull SwitchCompat firebaseNoCacheToggle, @NonNull EditText homefeedContentId,
      @NonNull CheckBox homefeedContentIdCheckbox, @NonNull SwitchCompat homefeedExamplesToggle,
      @NonNull TextView iterableFakeEmail, @NonNull LinearLayout iterableFakeEmailParent,
      @NonNull SwitchCompat leakCanary, @NonNull AppCompatButton mockThermometerButton,
      @NonNull SwitchCompat noBubbles, @NonNull SwitchCompat pantryFeedbackView,
      @NonNull SwitchCompat pseudolocalizedApiResponsesToggle,
      @NonNull AppCompatButton removeThermometerButton,
      @NonNull AppCompatButton resetProSubscription, @NonNull SwitchCompat searchExamplesToggle,
      @NonNull SwitchCompat skipTosPrivacy, @NonNull SwitchCompat strictMode,
      @NonNull SwitchCompat trackPushNotificationMessages,
      @NonNull AppCompatSpinner wakeWordSensitivity,
      @NonNull AppCompatSpinner welcomeScreenExperimentDropdown,
      @NonNull AppCompatAutoCompleteTextView whirlpoolEndpointAutoCompleteTextView,
      @NonNull CheckBox whirlpoolEndpointCheckBox, @NonNull TextView whirlpoolEndpointTitle,
      @NonNull EditText ixlevexAppleSignInRedirectUri,
      @NonNull CheckBox ixlevexAppleSignInRedirectUriCheckbox,
      @NonNull EditText ixlevexCustomEndpoint, @NonNull CheckBox ixlevexCustomEndpointCheckbox,
      @NonNull AppCompatSpinner ixlevexEndpointDropdown,
      @NonNull AppCompatSpinner ixlevexProUserStateDropdown) {
    // Each parameter is copied into the field of the same name. The assignments have no side
    // effects on the views, so their order does not matter; only the argument order at the call in
    // bind does.
    this.rootView = rootView;
    this.clearAppDataButton = clearAppDataButton;
    this.clearDatabaseButton = clearDatabaseButton;
    this.connectedCookingEndpointAutoCompleteTextView = connectedCookingEndpointAutoCompleteTextView;
    this.connectedCookingEndpointCheckBox = connectedCookingEndpointCheckBox;
    this.connectedCookingEndpointTitle = connectedCookingEndpointTitle;
    this.cookingTimers20Seconds = cookingTimers20Seconds;
    this.dde2CustomEmail = dde2CustomEmail;
    this.dde2CustomEmailCheckbox = dde2CustomEmailCheckbox;
    this.dde2EndpointDropdown = dde2EndpointDropdown;
    this.deviceId = deviceId;
    this.fakeUsIpToggle = fakeUsIpToggle;
    this.featureBasketful = featureBasketful;
    this.featureBasketfulLayout = featureBasketfulLayout;
    this.featureConnectedAppliances = featureConnectedAppliances;
    this.featureConnectedAppliancesLayout = featureConnectedAppliancesLayout;
    this.featureEditIngredients = featureEditIngredients;
    this.featureEditIngredientsLayout = featureEditIngredientsLayout;
    this.featureGuidedConnectedRecipes = featureGuidedConnectedRecipes;
    this.featureGuidedConnectedRecipesLayout = featureGuidedConnectedRecipesLayout;
    this.featureImperialUnits = featureImperialUnits;
    this.featureImperialUnitsLayout = featureImperialUnitsLayout;
    this.featureIngredientRecognition = featureIngredientRecognition;
    this.featureIngredientRecognitionLayout = featureIngredientRecognitionLayout;
    this.featureMasterSwitch = featureMasterSwitch;
    this.featureMealPlanner = featureMealPlanner;
    this.featureMealPlannerLayout = featureMealPlannerLayout;
    this.featureNutritionInfo = featureNutritionInfo;
    this.featureNutritionInfoLayout = featureNutritionInfoLayout;
    this.featureProRecipes = featureProRecipes;
    this.featureProRecipesLayout = featureProRecipesLayout;
    this.featureProSubscription = featureProSubscription;
    this.featureProSubscriptionLayout = featureProSubscriptionLayout;
    this.featureSearchFilters = featureSearchFilters;
    this.featureSearchFiltersLayout = featureSearchFiltersLayout;
    this.featureThermometer = featureThermometer;
    this.featureThermometerLayout = featureThermometerLayout;
    this.featureThermometerRichUi = featureThermometerRichUi;
    this.featureThermometerRichUiLayout = featureThermometerRichUiLayout;
    this.featureIxlevexRecipes = featureIxlevexRecipes;
    this.featureIxlevexRecipesLayout = featureIxlevexRecipesLayout;
    this.firebaseInstanceId = firebaseInstanceId;
    this.firebaseNoCacheToggle = firebaseNoCacheToggle;
    this.homefeedContentId = homefeedContentId;
    this.homefeedContentIdCheckbox = homefeedContentIdCheckbox;
    this.homefeedExamplesToggle = homefeedExamplesToggle;
    this.iterableFakeEmail = iterableFakeEmail;
    this.iterableFakeEmailParent = iterableFakeEmailParent;
    this.leakCanary = leakCanary;
    this.mockThermometerButton = mockThermometerButton;
    this.noBubbles = noBubbles;
    this.pantryFeedbackView = pantryFeedbackView;
    this.pseudolocalizedApiResponsesToggle = pseudolocalizedApiResponsesToggle;
    this.removeThermometerButton = removeThermometerButton;
    this.resetProSubscription = resetProSubscription;
    this.searchExamplesToggle = searchExamplesToggle;
    this.skipTosPrivacy = skipTosPrivacy;
    this.strictMode = strictMode;
    this.trackPushNotificationMessages = trackPushNotificationMessages;
    this.wakeWordSensitivity = wakeWordSensitivity;
    this.welcomeScreenExperimentDropdown = welcomeScreenExperimentDropdown;
    this.whirlpoolEndpointAutoCompleteTextView = whirlpoolEndpointAutoCompleteTextView;
    this.whirlpoolEndpointCheckBox = whirlpoolEndpointCheckBox;
    this.whirlpoolEndpointTitle = whirlpoolEndpointTitle;
    this.ixlevexAppleSignInRedirectUri = ixlevexAppleSignInRedirectUri;
    this.ixlevexAppleSignInRedirectUriCheckbox = ixlevexAppleSignInRedirectUriCheckbox;
    this.ixlevexCustomEndpoint = ixlevexCustomEndpoint;
    this.ixlevexCustomEndpointCheckbox = ixlevexCustomEndpointCheckbox;
    this.ixlevexEndpointDropdown = ixlevexEndpointDropdown;
    this.ixlevexProUserStateDropdown = ixlevexProUserStateDropdown;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView. Callers get the scrolling
   * root without a cast, and the result is always the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root therefore gets no layout
   * parameters from a parent, and the caller must add the returned root to a view hierarchy
   * itself.
   */
  @NonNull
  public static SettingsDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When it is false, a supplied parent is still used by LayoutInflater to generate layout
   * parameters for the root.
   */
  @NonNull
  public static SettingsDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated root, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.settings_development, parent, false);
    // The root is attached here, after inflation, so that the root reference stays in hand. The
    // parent also gains the view before bind runs, so a failed lookup still leaves the root
    // attached to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so views created by inflate are validated exactly like
    // views passed to bind from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout, for example one inflated by another
   * component. It resolves every required id under rootView and either returns a complete binding
   * or throws; it never returns null.
   */
  @NonNull
  public static SettingsDevelopmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value of the last attempted id survives the break.
    // The error path after the block reads it to name the missing view.
    int id;
    // A break out of this block skips the return at its end and falls through to the throw below.
    // It acts as a single shared failure exit for all the lookups instead of a separate throw per
    // view.
    missingId: {
      // Every lookup follows the same three steps: record the id, search for it under rootView,
      // and break on null. The variable type fixes the generic result type of findChildViewById,
      // so a view with the right id but an incompatible class throws ClassCastException here
      // rather than reporting a missing id.
      id = R.id.clear_app_data_button;
      AppCompatButton clearAppDataButton = ViewBindings.findChildViewById(rootView, id);
      // Only absence is caught by these checks. For example, if the layout lacks this button, id
      // still holds R.id.clear_app_data_button when the break happens, and none of the later
      // lookups run.
      if (clearAppDataButton == null) {
        break missingId;
      }

      id = R.id.clear_database_button;
      AppCompatButton clearDatabaseButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDatabaseButton == null) {
        break missingId;
      }

      // The long generic result is assigned straight to AppCompatAutoCompleteTextView. The view in
      // the layout must be that class or a subclass; a plain AutoCompleteTextView with this id
      // would fail at this assignment.
      id = R.id.connected_cooking_endpoint_auto_complete_text_view;
      AppCompatAutoCompleteTextView connectedCookingEndpointAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectedCookingEndpointAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.connected_cooking_endpoint_check_box;
      CheckBox connectedCookingEndpointCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (connectedCookingEndpointCheckBox == null) {
        break missingId;
      }

      id = R.id.connected_cooking_endpoint_title;
      TextView connectedCookingEndpointTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedCookingEndpointTitle == null) {
        break missingId;
      }

      id = R.id.cooking_timers_20_seconds;
      SwitchCompat cookingTimers20Seconds = ViewBindings.findChildViewById(rootView, id);
      if (cookingTimers20Seconds == null) {
        break missingId;
      }

      id = R.id.dde2_custom_email;
      EditText dde2CustomEmail = ViewBindings.findChildViewById(rootView, id);
      if (dde2CustomEmail == null) {
        break missingId;
      }

      id = R.id.dde2_custom_email_checkbox;
      CheckBox dde2CustomEmailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dde2CustomEmailCheckbox == null) {
        break missingId;
      }

      id = R.id.dde2_endpoint_dropdown;
      AppCompatSpinner dde2EndpointDropdown = ViewBindings.findChildViewById(rootView, id);
      if (dde2EndpointDropdown == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.fake_us_ip_toggle;
      SwitchCompat fakeUsIpToggle = ViewBindings.findChildViewById(rootView, id);
      if (fakeUsIpToggle == null) {
        break missingId;
      }

      // The first of the spinner and layout pairs. The spinner is looked up before its container,
      // so if both are missing, the reported id is the spinner's, because the search stops at the
      // first null.
      id = R.id.feature_basketful;
      AppCompatSpinner featureBasketful = ViewBindings.findChildViewById(rootView, id);
      if (featureBasketful == null) {
        break missingId;
      }

      // A separate id lookup for the container. Finding the spinner above does not imply the
      // container exists, since the two ids are checked independently of each other.
      id = R.id.feature_basketful_layout;
      LinearLayout featureBasketfulLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureBasketfulLayout == null) {
        break missingId;
      }

      id = R.id.feature_connected_appliances;
      AppCompatSpinner featureConnectedAppliances = ViewBindings.findChildViewById(rootView, id);
      if (featureConnectedAppliances == null) {
        break missingId;
      }

      id = R.id.feature_connected_appliances_layout;
      LinearLayout featureConnectedAppliancesLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureConnectedAppliancesLayout == null) {
        break missingId;
      }

      id = R.id.feature_edit_ingredients;
      AppCompatSpinner featureEditIngredients = ViewBindings.findChildViewById(rootView, id);
      if (featureEditIngredients == null) {
        break missingId;
      }

      id = R.id.feature_edit_ingredients_layout;
      LinearLayout featureEditIngredientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureEditIngredientsLayout == null) {
        break missingId;
      }

      id = R.id.feature_guided_connected_recipes;
      AppCompatSpinner featureGuidedConnectedRecipes = ViewBindings.findChildViewById(rootView, id);
      if (featureGuidedConnectedRecipes == null) {
        break missingId;
      }

      id = R.id.feature_guided_connected_recipes_layout;
      LinearLayout featureGuidedConnectedRecipesLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureGuidedConnectedRecipesLayout == null) {
        break missingId;
      }

      id = R.id.feature_imperial_units;
      AppCompatSpinner featureImperialUnits = ViewBindings.findChildViewById(rootView, id);
      if (featureImperialUnits == null) {
        break missingId;
      }

      id = R.id.feature_imperial_units_layout;
      LinearLayout featureImperialUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureImperialUnitsLayout == null) {
        break missingId;
      }

      id = R.id.feature_ingredient_recognition;
      AppCompatSpinner featureIngredientRecognition = ViewBindings.findChildViewById(rootView, id);
      if (featureIngredientRecognition == null) {
        break missingId;
      }

      id = R.id.feature_ingredient_recognition_layout;
      LinearLayout featureIngredientRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureIngredientRecognitionLayout == null) {
        break missingId;
      }

      // Sits between the ingredient recognition pair and the meal planner pair, matching its
      // position in the fields and in the constructor parameters. Moving it here without moving
      // the argument in the return statement would break that alignment.
      id = R.id.feature_master_switch;
      SwitchCompat featureMasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureMasterSwitch == null) {
        break missingId;
      }

      id = R.id.feature_meal_planner;
      AppCompatSpinner featureMealPlanner = ViewBindings.findChildViewById(rootView, id);
      if (featureMealPlanner == null) {
        break missingId;
      }

      id = R.id.feature_meal_planner_layout;
      LinearLayout featureMealPlannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureMealPlannerLayout == null) {
        break missingId;
      }

      id = R.id.feature_nutrition_info;
      AppCompatSpinner featureNutritionInfo = ViewBindings.findChildViewById(rootView, id);
      if (featureNutritionInfo == null) {
        break missingId;
      }

      id = R.id.feature_nutrition_info_layout;
      LinearLayout featureNutritionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureNutritionInfoLayout == null) {
        break missingId;
      }

      id = R.id.feature_pro_recipes;
      AppCompatSpinner featureProRecipes = ViewBindings.findChildViewById(rootView, id);
      if (featureProRecipes == null) {
        break missingId;
      }

      id = R.id.feature_pro_recipes_layout;
      LinearLayout featureProRecipesLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureProRecipesLayout == null) {
        break missingId;
      }

      id = R.id.feature_pro_subscription;
      AppCompatSpinner featureProSubscription = ViewBindings.findChildViewById(rootView, id);
      if (featureProSubscription == null) {
        break missingId;
      }

      id = R.id.feature_pro_subscription_layout;
      LinearLayout featureProSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureProSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.feature_search_filters;
      AppCompatSpinner featureSearchFilters = ViewBindings.findChildViewById(rootView, id);
      if (featureSearchFilters == null) {
        break missingId;
      }

      id = R.id.feature_search_filters_layout;
      LinearLayout featureSearchFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureSearchFiltersLayout == null) {
        break missingId;
      }

      id = R.id.feature_thermometer;
      AppCompatSpinner featureThermometer = ViewBindings.findChildViewById(rootView, id);
      if (featureThermometer == null) {
        break missingId;
      }

      id = R.id.feature_thermometer_layout;
      LinearLayout featureThermometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureThermometerLayout == null) {
        break missingId;
      }

      id = R.id.feature_thermometer_rich_ui;
      AppCompatSpinner featureThermometerRichUi = ViewBindings.findChildViewById(rootView, id);
      if (featureThermometerRichUi == null) {
        break missingId;
      }

      id = R.id.feature_thermometer_rich_ui_layout;
      LinearLayout featureThermometerRichUiLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureThermometerRichUiLayout == null) {
        break missingId;
      }

      id = R.id.feature_ixlevex_recipes;
      AppCompatSpinner featureIxlevexRecipes = ViewBindings.findChildViewById(rootView, id);
      if (featureIxlevexRecipes == null) {
        break missingId;
      }

      id = R.id.feature_ixlevex_recipes_layout;
      LinearLayout featureIxlevexRecipesLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureIxlevexRecipesLayout == null) {
        break missingId;
      }

      id = R.id.firebase_instance_id;
      TextView firebaseInstanceId = ViewBindings.findChildViewById(rootView, id);
      if (firebaseInstanceId == null) {
        break missingId;
      }

      id = R.id.firebase_no_cache_toggle;
      SwitchCompat firebaseNoCacheToggle = ViewBindings.findChildViewById(rootView, id);
      if (firebaseNoCacheToggle == null) {
        break missingId;
      }

      id = R.id.homefeed_content_id;
      EditText homefeedContentId = ViewBindings.findChildViewById(rootView, id);
      if (homefeedContentId == null) {
        break missingId;
      }

      id = R.id.homefeed_content_id_checkbox;
      CheckBox homefeedContentIdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (homefeedContentIdCheckbox == null) {
        break missingId;
      }

      id = R.id.homefeed_examples_toggle;
      SwitchCompat homefeedExamplesToggle = ViewBindings.findChildViewById(rootView, id);
      if (homefeedExamplesToggle == null) {
        break missingId;
      }

      // A TextView and then its LinearLayout, looked up in that order. If both are missing, the
      // reported id is the TextView's, not the layout's.
      id = R.id.iterable_fake_email;
      TextView iterableFakeEmail = ViewBindings.findChildViewById(rootView, id);
      if (iterableFakeEmail == null) {
        break missingId;
      }

      id = R.id.iterable_fake_email_parent;
      LinearLayout iterableFakeEmailParent = ViewBindings.findChildViewById(rootView, id);
      if (iterableFakeEmailParent == null) {
        break missingId;
      }

      id = R.id.leak_canary;
      SwitchCompat leakCanary = ViewBindings.findChildViewById(rootView, id);
      if (leakCanary == null) {
        break missingId;
      }

      id = R.id.mock_thermometer_button;
      AppCompatButton mockThermometerButton = ViewBindings.findChildViewById(rootView, id);
      if (mockThermometerButton == null) {
        break missingId;
      }

      id = R.id.no_bubbles;
      SwitchCompat noBubbles = ViewBindings.findChildViewById(rootView, id);
      if (noBubbles == null) {
        break missingId;
      }

      id = R.id.pantry_feedback_view;
      SwitchCompat pantryFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (pantryFeedbackView == null) {
        break missingId;
      }

      id = R.id.pseudolocalized_api_responses_toggle;
      SwitchCompat pseudolocalizedApiResponsesToggle = ViewBindings.findChildViewById(rootView, id);
      if (pseudolocalizedApiResponsesToggle == null) {
        break missingId;
      }

      id = R.id.remove_thermometer_button;
      AppCompatButton removeThermometerButton = ViewBindings.findChildViewById(rootView, id);
      if (removeThermometerButton == null) {
        break missingId;
      }

      id = R.id.reset_pro_subscription;
      AppCompatButton resetProSubscription = ViewBindings.findChildViewById(rootView, id);
      if (resetProSubscription == null) {
        break missingId;
      }

      id = R.id.search_examples_toggle;
      SwitchCompat searchExamplesToggle = ViewBindings.findChildViewById(rootView, id);
      if (searchExamplesToggle == null) {
        break missingId;
      }

      id = R.id.skip_tos_privacy;
      SwitchCompat skipTosPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (skipTosPrivacy == null) {
        break missingId;
      }

      id = R.id.strict_mode;
      SwitchCompat strictMode = ViewBindings.findChildViewById(rootView, id);
      if (strictMode == null) {
        break missingId;
      }

      id = R.id.track_push_notification_messages;
      SwitchCompat trackPushNotificationMessages = ViewBindings.findChildViewById(rootView, id);
      if (trackPushNotificationMessages == null) {
        break missingId;
      }

      id = R.id.wake_word_sensitivity;
      AppCompatSpinner wakeWordSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (wakeWordSensitivity == null) {
        break missingId;
      }

      id = R.id.welcome_screen_experiment_dropdown;
      AppCompatSpinner welcomeScreenExperimentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScreenExperimentDropdown == null) {
        break missingId;
      }

      // The second trio is looked up in the same order as its fields: the auto-complete view, then
      // the check box, then the title. The reported id is therefore the first of the three that is
      // absent.
      id = R.id.whirlpool_endpoint_auto_complete_text_view;
      AppCompatAutoCompleteTextView whirlpoolEndpointAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (whirlpoolEndpointAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.whirlpool_endpoint_check_box;
      CheckBox whirlpoolEndpointCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (whirlpoolEndpointCheckBox == null) {
        break missingId;
      }

      id = R.id.whirlpool_endpoint_title;
      TextView whirlpoolEndpointTitle = ViewBindings.findChildViewById(rootView, id);
      if (whirlpoolEndpointTitle == null) {
        break missingId;
      }

      id = R.id.ixlevex_apple_sign_in_redirect_uri;
      EditText ixlevexAppleSignInRedirectUri = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexAppleSignInRedirectUri == null) {
        break missingId;
      }

      id = R.id.ixlevex_apple_sign_in_redirect_uri_checkbox;
      CheckBox ixlevexAppleSignInRedirectUriCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexAppleSignInRedirectUriCheckbox == null) {
        break missingId;
      }

      id = R.id.ixlevex_custom_endpoint;
      EditText ixlevexCustomEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexCustomEndpoint == null) {
        break missingId;
      }

      id = R.id.ixlevex_custom_endpoint_checkbox;
      CheckBox ixlevexCustomEndpointCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexCustomEndpointCheckbox == null) {
        break missingId;
      }

      id = R.id.ixlevex_endpoint_dropdown;
      AppCompatSpinner ixlevexEndpointDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexEndpointDropdown == null) {
        break missingId;
      }

      // The last required lookup. Only when it succeeds does control reach the constructor call; a
      // null here breaks out like every earlier check.
      id = R.id.ixlevex_pro_user_state_dropdown;
      AppCompatSpinner ixlevexProUserStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ixlevexProUserStateDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to ScrollView here, so a
      // layout root of another class fails with a ClassCastException after all the child views
      // have been found. The arguments must match the constructor parameters in number, type and
      // order.
      return new SettingsDevelopmentBinding((ScrollView) rootView, clearAppDataButton,
          clearDatabaseButton, connectedCookingEndpointAutoCompleteTextView,
          connectedCookingEndpointCheckBox, connectedCookingEndpointTitle, cookingTimers20Seconds,
          dde2CustomEmail, dde2CustomEmailCheckbox, dde2EndpointDropdown, deviceId, fakeUsIpToggle,
          featureBasketful, featureBasketfulLayout, featureConnectedAppliances,
          featureConnectedAppliancesLayout, featureEditIngredients, featureEditIngredientsLayout,
          featureGuidedConnectedRecipes, featureGuidedConnectedRecipesLayout,
          featureImperialUnits, featureImperialUnitsLayout, featureIngredientRecognition,
          featureIngredientRecognitionLayout, featureMasterSwitch, featureMealPlanner,
          featureMealPlannerLayout, featureNutritionInfo, featureNutritionInfoLayout,
          featureProRecipes, featureProRecipesLayout, featureProSubscription,
          featureProSubscriptionLayout, featureSearchFilters, featureSearchFiltersLayout,
          featureThermometer, featureThermometerLayout, featureThermometerRichUi,
          featureThermometerRichUiLayout, featureIxlevexRecipes, featureIxlevexRecipesLayout,
          firebaseInstanceId, firebaseNoCacheToggle, homefeedContentId, homefeedContentIdCheckbox,
          homefeedExamplesToggle, iterableFakeEmail, iterableFakeEmailParent, leakCanary,
          mockThermometerButton, noBubbles, pantryFeedbackView, pseudolocalizedApiResponsesToggle,
          removeThermometerButton, resetProSubscription, searchExamplesToggle, skipTosPrivacy,
          strictMode, trackPushNotificationMessages, wakeWordSensitivity,
          welcomeScreenExperimentDropdown, whirlpoolEndpointAutoCompleteTextView,
          whirlpoolEndpointCheckBox, whirlpoolEndpointTitle, ixlevexAppleSignInRedirectUri,
          ixlevexAppleSignInRedirectUriCheckbox, ixlevexCustomEndpoint,
          ixlevexCustomEndpointCheckbox, ixlevexEndpointDropdown, ixlevexProUserStateDropdown);
    }
    // Reached only through a break from the labeled block. Resources.getResourceName returns the
    // fully qualified name of the id, package then type then entry, which lets the message point
    // at the exact view entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, consistent with the non-null contract on the fields. Only
    // the first missing id in lookup order is reported, even when several required views are
    // absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
