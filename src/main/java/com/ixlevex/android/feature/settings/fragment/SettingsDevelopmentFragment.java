/*
 * Builds a developer settings screen that reads and writes debug preferences. Most of them go to
 * the DevPrefLocalDataStore singleton, and a new DDE2LocalStore is created each time those values
 * are accessed. onCreateView inflates the binding, and setupView looks up the widgets and attaches
 * the spinner adapters. onStart fills the widgets from storage through updateUiValues and only
 * afterwards attaches most listeners, so the first fill does not write values back. Listeners then
 * push each change into the stores, and the internalUiUpdate flag mutes the shared listeners
 * whenever updateUiValues re-reads the stores. Endpoint changes also rebuild the app injector and
 * refresh locale metadata and tracking, and onPause saves the two appliance endpoint fields.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.PatternsCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity;
import com.ixlevex.android.data.util.BluetoothUtilKt;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.data.util.PushNotificationUtils;
import com.ixlevex.android.databinding.SettingsDevelopmentBinding;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.ContentFragment;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.view.binding.EditTextBinding;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * A ContentFragment whose widget fields are assigned in setupView. Each one is non-null from
 * onCreateView onward, which is why onStart and updateUiValues can use them without checks.
 */
public class SettingsDevelopmentFragment extends ContentFragment {
    /**
     * Log tag passed to every YLog call in this class.
     */
    private static final String TAG = "SettingsDevelopmentFragment";

    /**
     * Base URLs offered in the main endpoint spinner. Their order in the adapter list built in
     * setupView fixes the spinner positions, and updateUiValues maps a stored URL back to a
     * position by looking up its value in that list.
     */
    private static final String IXLEVEX_API_PROD = "https://mapi.recipes.example";
    private static final String IXLEVEX_API_TEST = "https://api-test.recipes.example";
    private static final String IXLEVEX_API_INTL = "https://api-intl.development.recipes.example";
    private static final String IXLEVEX_API_QA = "https://api-qa.development.recipes.example";
    private static final String IXLEVEX_API_STG = "https://api-staging.staging.recipes.example";
    private static final String OTA_UPDATE_API_PROD = "https://ota-update-ota-update-lambda-prod.production.recipes.example";
    private static final String IXLEVEX_API_APPLE_REBUILT = "https://api-apple-rebuilt.development.recipes.example";
    /**
     * The two choices of the DDE2 endpoint spinner, in the order DDE2_API_PROD at position 0 and
     * DDE2_API_DEV at position 1.
     */
    private static final String DDE2_API_PROD = "https://production-bq-lambda-stack.production.recipes.example";
    private static final String DDE2_API_DEV = "https://development-bq-lambda-stack.development.recipes.example";
    /**
     * Suggestions for the appliance endpoint field. WHIRLPOOL_ENDPOINT is also the value written
     * back when that field's check box is unchecked, both in the box listener and in onPause.
     */
    private static final String WHIRLPOOL_ENDPOINT = "https://api-stg.appliances.example";
    private static final String WHIRLPOOL_ENDPOINT_PRODUCTION = "https://api.appliances.example";
    /**
     * Fallback for the connected cooking field. It is stored in onPause and put back into the
     * field whenever its check box is unchecked.
     */
    private static final String PRODUCTION_IOT_ENDPOINT = "https://connected-cooking-migration8.development.recipes.example";
    /**
     * The remaining suggestions for the connected cooking auto-complete field; they are only
     * offered in its drop-down list and are never stored on their own.
     */
    private static final String IXLEVEX_IOT_ENDPOINT_PROD = "https://cooking-api.recipes.example";
    private static final String IXLEVEX_IOT_ENDPOINT_TEST = "https://connected-cooking-test.recipes.example";
    private static final String IXLEVEX_IOT_ENDPOINT_PRODUCTION = "https://connected-cooking-denim-iot6.production.recipes.example:443";

    /**
     * The adapter is kept as a field because it is used in both directions: getItem turns a
     * selected position into a URL, and getPosition turns a stored URL into a position.
     */
    private AppCompatSpinner ixlevexEndpointDropdown;
    private ArrayAdapter<String> ixlevexEndpointDropdownAdapter;
    /**
     * When the check box is checked, this field holds a user override that is saved on every edit.
     * When it is unchecked, changeEndpointLogic overwrites the field with a redirect URI computed
     * for the chosen endpoint.
     */
    private EditText ixlevexAppleSignInRedirectUri;
    private CheckBox ixlevexAppleSignInRedirectUriCheckBox;
    /**
     * Custom endpoint text and its check box. The field is editable only while the box is checked,
     * and the text is saved when the box is checked or when the keyboard's done or next action
     * fires.
     */
    private EditText ixlevexCustomEndpoint;
    private CheckBox ixlevexCustomEndpointCheckBox;
    
    /**
     * DDE2 endpoint spinner and its adapter, used like the main endpoint pair to map between
     * positions and URLs.
     */
    private AppCompatSpinner dde2EndpointDropdown;
    private ArrayAdapter<String> dde2EndpointDropdownAdapter;
    /**
     * Custom email for DDE2. Its check box is enabled only while the text is a well-formed email
     * address.
     */
    private EditText dde2CustomEmail;
    private CheckBox dde2CustomEmailCheckBox;

    /**
     * One-shot actions: clearDatabase deletes the recipe data and clearAppData wipes all user data
     * of the app.
     */
    private AppCompatButton clearDatabase, clearAppData;
    /**
     * These switches all share toggleButtonsListener, which tells them apart by view id and writes
     * isChecked to the matching store setter.
     */
    private SwitchCompat fakeUSIp,
            pseudolocalizedApiResponses,
            homefeedExamples,
            searchExamples,
            cookingTimers20Seconds,
            leakCanary,
            strictMode,
            trackPushNotificationMessages,
            noBubbles,
            skipTosPrivacy,
            firebaseNoCache,
            pantryFeedbackView;
    /**
     * Read-only values filled by updateUiValues. A long press on any of them copies its text to
     * the clipboard.
     */
    private TextView iterableFakeEmail, firebaseInstanceId, deviceId;
    /**
     * Home feed content id override. Its check box is enabled only while the text is non-empty.
     */
    private EditText homefeedContentId;
    private CheckBox homefeedContentIdCheckBox;
    private AppCompatButton removeThermometer, mockThermometer;
    /**
     * Free-text endpoint fields with suggestion lists. Their check box flags are stored at once,
     * but their text is stored only in onPause.
     */
    private AppCompatAutoCompleteTextView whirlpoolEndpointEditView, connectedCookingEndpointEditText;
    /**
     * Spinners handled by spinnerListener. Each stores the selected position as is, except the
     * wake-word spinner, which stores position plus one.
     */
    private AppCompatSpinner wakeWordSensitivitySpinner,
            ixlevexProUserStateDropdown,
            featureBasketful,
            featureThermometerRichUI,
            featureThermometer,
            featureConnectedAppliances,
            featureImperialUnits,
            featureEditIngredients,
            featureProSubscription,
            featureIngredientRecognition,
            featureProRecipes,
            featureIxlevexRecipes,
            featureGuidedConnectedRecipes,
            featureMealPlanner,
            featureNutritionInfo,
            featureSearchFilters;

    /**
     * Row containers of the feature flag spinners, shown or hidden together by
     * updateFeatureFlagsVisibility.
     */
    private ViewGroup featureBasketfulLayout,
            featureThermometerRichUILayout,
            featureThermometerLayout,
            featureConnectedAppliancesLayout,
            featureImperialUnitsLayout,
            featureEditIngredientsLayout,
            featureProSubscriptionLayout,
            featureIngredientRecognitionLayout,
            featureProRecipesLayout,
            featureIxlevexRecipesLayout,
            featureGuidedConnectedRecipesLayout,
            featureMealPlannerLayout,
            featureNutritionInfoLayout,
            featureSearchFiltersLayout;
    
    /**
     * When on, the feature flag rows are shown and the store's use-feature-flags setting is set.
     */
    private SwitchCompat featureMasterSwitch;

    /**
     * Null between onDestroyView and the next onCreateView, which is why the welcome experiment
     * spinner is reached through it only behind null checks.
     */
    private SettingsDevelopmentBinding binding;

    // Set while the views are filled from stored values so the listeners ignore those changes.
    private boolean internalUiUpdate = false;

    /**
     * The watchers are kept in fields so onStart can detach the one it added earlier before adding
     * a new one. onStart can run again on the same views, and without this each pass would stack
     * another watcher.
     */
    private TextWatcher appleSignInRedirectUriWatcher, dde2CustomEmailWatcher, homefeedContentIdWatcher;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Records a view-started event carrying this class each time the view is created.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = SettingsDevelopmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // binding must already be assigned here, because setupView reads
        // binding.welcomeScreenExperimentDropdown.
        setupView(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        // Saves the appliance endpoint fields when the screen is left. The check box flags were
        // already stored by their listeners.
        super.onPause();
        final DevPrefLocalDataStore localDataStore = DevPrefLocalDataStore.Companion.getInstance();
        // A checked box keeps the trimmed typed URL. An unchecked box stores WHIRLPOOL_ENDPOINT
        // and discards whatever text is in the field.
        if (localDataStore.getWhirlpoolEndpointCheckBox()) {
            localDataStore.setWhirlpoolEndpoint(
                    whirlpoolEndpointEditView.getText().toString().trim()
            );
        } else {
            localDataStore.setWhirlpoolEndpoint(WHIRLPOOL_ENDPOINT);
        }
        // Same rule for the connected cooking field, with PRODUCTION_IOT_ENDPOINT as the fallback.
        if (localDataStore.getConnectedCookingEndpointCheckBox()) {
            localDataStore.setConnectedCookingEndpoint(
                    connectedCookingEndpointEditText.getText().toString().trim()
            );
        } else {
            localDataStore.setConnectedCookingEndpoint(PRODUCTION_IOT_ENDPOINT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view tree reachable.
        binding = null;
    }

    private void setupView(View rootView) {
        // The row showing the placeholder email is hidden when the auth repo reports a connected
        // account.
        if (DataInjector.getRepoProvider().provideAuthRepo().isConnected()) {
            rootView.findViewById(R.id.iterable_fake_email_parent).setVisibility(View.GONE);
        }
        iterableFakeEmail = rootView.findViewById(R.id.iterable_fake_email);
        firebaseInstanceId = rootView.findViewById(R.id.firebase_instance_id);
        deviceId = rootView.findViewById(R.id.device_id);

        ixlevexEndpointDropdown = rootView.findViewById(R.id.ixlevex_endpoint_dropdown);
        // Adapter order defines positions: IXLEVEX_API_PROD is 0 and IXLEVEX_API_APPLE_REBUILT is
        // 6.
        ixlevexEndpointDropdownAdapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList(
                        IXLEVEX_API_PROD,
                        IXLEVEX_API_TEST,
                        IXLEVEX_API_INTL,
                        IXLEVEX_API_QA,
                        IXLEVEX_API_STG,
                        OTA_UPDATE_API_PROD,
                        IXLEVEX_API_APPLE_REBUILT
                )
        );
        ixlevexEndpointDropdown.setAdapter(ixlevexEndpointDropdownAdapter);
        ixlevexCustomEndpoint = rootView.findViewById(R.id.ixlevex_custom_endpoint);
        ixlevexCustomEndpointCheckBox = rootView.findViewById(R.id.ixlevex_custom_endpoint_checkbox);
        ixlevexAppleSignInRedirectUri = rootView.findViewById(R.id.ixlevex_apple_sign_in_redirect_uri);
        ixlevexAppleSignInRedirectUriCheckBox = rootView.findViewById(R.id.ixlevex_apple_sign_in_redirect_uri_checkbox);

        dde2EndpointDropdown = rootView.findViewById(R.id.dde2_endpoint_dropdown);
        dde2EndpointDropdownAdapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList(
                        DDE2_API_PROD,
                        DDE2_API_DEV
                )
        );
        dde2EndpointDropdown.setAdapter(dde2EndpointDropdownAdapter);
        dde2CustomEmail = rootView.findViewById(R.id.dde2_custom_email);
        dde2CustomEmailCheckBox = rootView.findViewById(R.id.dde2_custom_email_checkbox);

        clearDatabase = rootView.findViewById(R.id.clear_database_button);
        clearAppData = rootView.findViewById(R.id.clear_app_data_button);
        firebaseNoCache = rootView.findViewById(R.id.firebase_no_cache_toggle);
        fakeUSIp = rootView.findViewById(R.id.fake_us_ip_toggle);
        homefeedExamples = rootView.findViewById(R.id.homefeed_examples_toggle);
        pseudolocalizedApiResponses = rootView.findViewById(R.id.pseudolocalized_api_responses_toggle);

        homefeedContentId = rootView.findViewById(R.id.homefeed_content_id);
        homefeedContentIdCheckBox = rootView.findViewById(R.id.homefeed_content_id_checkbox);

        searchExamples = rootView.findViewById(R.id.search_examples_toggle);
        cookingTimers20Seconds = rootView.findViewById(R.id.cooking_timers_20_seconds);
        leakCanary = rootView.findViewById(R.id.leak_canary);
        strictMode = rootView.findViewById(R.id.strict_mode);
        trackPushNotificationMessages = rootView.findViewById(R.id.track_push_notification_messages);

        wakeWordSensitivitySpinner = rootView.findViewById(R.id.wake_word_sensitivity);
        // Wake-word choices come from a string array. A selected position p is stored as p + 1 and
        // read back as value - 1.
        attachSpinnerAdapter(wakeWordSensitivitySpinner, R.array.wake_work_sensitivity_development_array);

        // Opens the reset confirmation for pro accounts, or shows a toast otherwise.
        rootView.findViewById(R.id.reset_pro_subscription).setOnClickListener(v -> resetProSubscription());

        ixlevexProUserStateDropdown = rootView.findViewById(R.id.ixlevex_pro_user_state_dropdown);
        attachSpinnerAdapter(ixlevexProUserStateDropdown, R.array.ixlevex_pro_feature_state_development_array);

        // A guard like the ones in onStart and updateUiValues; binding was assigned in
        // onCreateView just before this runs.
        if(binding != null) {
            AppCompatSpinner welcomeScreenExperimentsSpinner = binding.welcomeScreenExperimentDropdown;
            attachSpinnerAdapter(welcomeScreenExperimentsSpinner, R.array.ixlevex_pro_welcome_development_array);
        }

        skipTosPrivacy = rootView.findViewById(R.id.skip_tos_privacy);
        noBubbles = rootView.findViewById(R.id.no_bubbles);
        removeThermometer = rootView.findViewById(R.id.remove_thermometer_button);
        mockThermometer = rootView.findViewById(R.id.mock_thermometer_button);
        pantryFeedbackView = rootView.findViewById(R.id.pantry_feedback_view);
        featureMasterSwitch = rootView.findViewById(R.id.feature_master_switch);

        // The singleton instance captured here is also used inside the two check box lambdas
        // below.
        final DevPrefLocalDataStore prefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();

        whirlpoolEndpointEditView = rootView.findViewById(R.id.whirlpool_endpoint_auto_complete_text_view);
        // The field starts from the stored endpoint, and the adapter only offers completions;
        // typing any other URL is allowed.
        whirlpoolEndpointEditView.setText(
                prefLocalDataStore.getWhirlpoolEndpoint()
        );
        whirlpoolEndpointEditView.setAdapter(
                new ArrayAdapter<>(
                        rootView.getContext(),
                        android.R.layout.simple_list_item_1,
                        Arrays.asList(
                                WHIRLPOOL_ENDPOINT,
                                WHIRLPOOL_ENDPOINT_PRODUCTION
                        )
                )
        );

        CheckBox whirlpoolEndpointEditViewCheckBox = rootView.findViewById(R.id.whirlpool_endpoint_check_box);
        // This listener is attached directly rather than through toggleButtonsListener, so
        // internalUiUpdate does not mute it. Unchecking stores false and resets the text to
        // WHIRLPOOL_ENDPOINT, while checking stores true and writes the trimmed text back into the
        // field.
        whirlpoolEndpointEditViewCheckBox.setChecked(prefLocalDataStore.getWhirlpoolEndpointCheckBox());
        whirlpoolEndpointEditViewCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefLocalDataStore.setWhirlpoolEndpointCheckBox(isChecked);
            whirlpoolEndpointEditView.setText(
                    isChecked ?
                            whirlpoolEndpointEditView.getText()
                                    .toString()
                                    .trim()
                            :
                            WHIRLPOOL_ENDPOINT
            );
        });

        connectedCookingEndpointEditText = rootView.findViewById(R.id.connected_cooking_endpoint_auto_complete_text_view);
        // Prefilled with the stored connected cooking endpoint. As with the appliance field, its
        // text is only saved in onPause.
        connectedCookingEndpointEditText.setText(
                prefLocalDataStore.getConnectedCookingEndpoint()
        );
        connectedCookingEndpointEditText.setAdapter(
                new ArrayAdapter<>(
                        rootView.getContext(),
                        android.R.layout.simple_list_item_1,
                        Arrays.asList(
                                PRODUCTION_IOT_ENDPOINT,
                                IXLEVEX_IOT_ENDPOINT_PROD,
                                IXLEVEX_IOT_ENDPOINT_TEST,
                                IXLEVEX_IOT_ENDPOINT_PRODUCTION
                        )
                )
        );

        CheckBox connectedCookingEndpointEditViewCheckBox =
                rootView.findViewById(R.id.connected_cooking_endpoint_check_box);
        // Set before the listener is attached, so restoring the stored flag does not run the
        // lambda below.
        connectedCookingEndpointEditViewCheckBox.setChecked(
                prefLocalDataStore.getConnectedCookingEndpointCheckBox()
        );
        // Same pattern as the appliance box: unchecking resets the field to
        // PRODUCTION_IOT_ENDPOINT, and checking keeps the trimmed current text.
        connectedCookingEndpointEditViewCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    prefLocalDataStore.setConnectedCookingEndpointCheckBox(isChecked);
                    connectedCookingEndpointEditText.setText(
                            isChecked ?
                                    connectedCookingEndpointEditText.getText()
                                            .toString()
                                            .trim()
                                    :
                                    PRODUCTION_IOT_ENDPOINT
                    );
                }
        );

        // Each feature flag gets a spinner and the layout that holds it. The array resource chosen
        // for each spinner sets its option list, and the stored flag is the spinner position in
        // that list.
        featureBasketful = rootView.findViewById(R.id.feature_basketful);
        featureBasketfulLayout = rootView.findViewById(R.id.feature_basketful_layout);
        attachSpinnerAdapter(featureBasketful, R.array.feature_access_firebase);

        featureThermometerRichUI = rootView.findViewById(R.id.feature_thermometer_rich_ui);
        featureThermometerRichUILayout = rootView.findViewById(R.id.feature_thermometer_rich_ui_layout);
        attachSpinnerAdapter(featureThermometerRichUI, R.array.feature_access_firebase);

        featureThermometer = rootView.findViewById(R.id.feature_thermometer);
        featureThermometerLayout = rootView.findViewById(R.id.feature_thermometer_layout);
        attachSpinnerAdapter(featureThermometer, R.array.feature_access_firebase);

        featureConnectedAppliances = rootView.findViewById(R.id.feature_connected_appliances);
        featureConnectedAppliancesLayout = rootView.findViewById(R.id.feature_connected_appliances_layout);
        attachSpinnerAdapter(featureConnectedAppliances, R.array.feature_access_firebase);

        featureImperialUnits = rootView.findViewById(R.id.feature_imperial_units);
        featureImperialUnitsLayout = rootView.findViewById(R.id.feature_imperial_units_layout);
        attachSpinnerAdapter(featureImperialUnits, R.array.feature_access_firebase);

        featureEditIngredients = rootView.findViewById(R.id.feature_edit_ingredients);
        featureEditIngredientsLayout = rootView.findViewById(R.id.feature_edit_ingredients_layout);
        attachSpinnerAdapter(featureEditIngredients, R.array.feature_access_firebase);

        featureProSubscription = rootView.findViewById(R.id.feature_pro_subscription);
        featureProSubscriptionLayout = rootView.findViewById(R.id.feature_pro_subscription_layout);
        attachSpinnerAdapter(featureProSubscription, R.array.feature_access_firebase);

        featureIngredientRecognition = rootView.findViewById(R.id.feature_ingredient_recognition);
        featureIngredientRecognitionLayout = rootView.findViewById(R.id.feature_ingredient_recognition_layout);
        // From here on the spinners use the paywall arrays. A stored value such as 2 therefore
        // refers to the third entry of whichever array the spinner was given.
        attachSpinnerAdapter(featureIngredientRecognition, R.array.feature_access_firebase_paywall);

        featureProRecipes = rootView.findViewById(R.id.feature_pro_recipes);
        featureProRecipesLayout = rootView.findViewById(R.id.feature_pro_recipes_layout);
        attachSpinnerAdapter(featureProRecipes, R.array.feature_access_firebase_paywall);

        featureIxlevexRecipes = rootView.findViewById(R.id.feature_ixlevex_recipes);
        featureIxlevexRecipesLayout = rootView.findViewById(R.id.feature_ixlevex_recipes_layout);
        attachSpinnerAdapter(featureIxlevexRecipes, R.array.feature_access_paywall);

        featureGuidedConnectedRecipes = rootView.findViewById(R.id.feature_guided_connected_recipes);
        featureGuidedConnectedRecipesLayout = rootView.findViewById(R.id.feature_guided_connected_recipes_layout);
        attachSpinnerAdapter(featureGuidedConnectedRecipes, R.array.feature_access_paywall);

        featureMealPlanner = rootView.findViewById(R.id.feature_meal_planner);
        featureMealPlannerLayout = rootView.findViewById(R.id.feature_meal_planner_layout);
        attachSpinnerAdapter(featureMealPlanner, R.array.feature_access_paywall);

        featureNutritionInfo = rootView.findViewById(R.id.feature_nutrition_info);
        featureNutritionInfoLayout = rootView.findViewById(R.id.feature_nutrition_info_layout);
        attachSpinnerAdapter(featureNutritionInfo, R.array.feature_access_paywall);

        featureSearchFilters = rootView.findViewById(R.id.feature_search_filters);
        featureSearchFiltersLayout = rootView.findViewById(R.id.feature_search_filters_layout);
        attachSpinnerAdapter(featureSearchFilters, R.array.feature_access_paywall);
    }

    /**
     * Builds a spinner adapter from a string-array resource, with simple_spinner_item for the
     * closed spinner and simple_spinner_dropdown_item for the open list. It relies on getContext,
     * so it is only called while the fragment is attached, from setupView.
     */
    private void attachSpinnerAdapter(AppCompatSpinner view, int resId) {
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                resId,
                android.R.layout.simple_spinner_item
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    /**
     * Account state decides the path. A pro account gets a non-cancelable yes/no dialog whose
     * answer comes back through a ResultReceiver, and any other account just gets a toast.
     */
    private void resetProSubscription() {
        YLog.debug(TAG, "resetProSubscription");
        if (IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro()) {
            final AlertFragment resetProDialog = new AlertFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt(
                    "message",
                    R.string.settings_reset_pro_dialog_message_title);
            arguments.putInt("yes_button_text", R.string.general_button_yes);
            arguments.putInt("no_button_text", R.string.general_button_no);
            arguments.putBoolean("remove_message_icon", true);

            // With a null Handler, ResultReceiver runs onReceiveResult directly on whichever
            // thread sends the result.
            arguments.putParcelable("receiver", new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // Only a positive answer acts. Any other result code, such as the no button,
                    // leaves the subscription untouched.
                    if (resultCode == Activity.RESULT_OK) {
                        // When the reset completes, an account sync is started without waiting for
                        // it and without an error callback. Only a failure of the reset itself is
                        // logged.
                        IxlevexApp.getRepoProvider()
                                .provideProSubscriptionRepo()
                                .resetProSubscription()
                                .subscribe(
                                        () -> {
                                            IxlevexApp.getRepoProvider()
                                                    .provideSyncAccountRepo()
                                                    .syncAccount()
                                                    .subscribe();
                                            YLog.debug(TAG, "resetProSubscription - done");
                                        },
                                        error -> YLog.error(TAG, "resetProSubscription - error:", error)
                                );
                    }
                }
            });
            // Not cancelable, so the dialog closes only through its buttons and a back press does
            // not count as an answer.
            resetProDialog.setCancelable(false);
            resetProDialog.setArguments(arguments);
            // show throws IllegalStateException when the fragment's state is already saved. In
            // that case the dialog is skipped and the exception is only logged.
            try {
                resetProDialog.show(getChildFragmentManager(), "genericErrorDialog");
            } catch (IllegalStateException e) {
                YLog.debug(TAG, "resetProSubscription: ", e);
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.settings_reset_pro_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called for every selection in the Ixlevex endpoint dropdown. The fields that the user has
     * overridden with a checked box are left alone; the rest follow the chosen endpoint.
     */
    private void changeEndpointLogic(String endpoint, int position) {
        ixlevexEndpointDropdown.setSelection(position);
        // Example: selecting position 1 with the box unchecked puts IXLEVEX_API_TEST into the
        // custom field, while a checked box keeps the user's text.
        if (!ixlevexCustomEndpointCheckBox.isChecked()) {
            ixlevexCustomEndpoint.setText(endpoint);
        }

        final DevPrefLocalDataStore prefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();

        if (!ixlevexAppleSignInRedirectUriCheckBox.isChecked()) {
            // The redirect URI is derived by the store from the chosen endpoint, and it replaces
            // the field only when no override is checked.
            ixlevexAppleSignInRedirectUri.setText(prefLocalDataStore.getComputedIxlevexAppleSignInRedirectUri(endpoint));
        }

        // The dropdown choice is stored before the rebuild below, so the rebuild runs with the new
        // value already saved.
        prefLocalDataStore.setIxlevexEndpointDropdown(endpoint);

        applyChangesToMetadataAndTracking();
    }

    private void applyCustomEndpoint() {
        // Saves the trimmed text even if it is empty, then rebuilds the same way a dropdown change
        // does.
        DevPrefLocalDataStore.Companion.getInstance().setIxlevexCustomEndpoint(ixlevexCustomEndpoint.getText().toString().trim());
        applyChangesToMetadataAndTracking();
    }

    /**
     * Shared by the dropdown path and the custom endpoint path. Both call it after saving the new
     * endpoint value.
     */
    private void applyChangesToMetadataAndTracking() {
        ((IxlevexApp) requireActivity().getApplication()).initInjector();
        DataInjector.getRepoProvider().provideLocaleRepo().updateMetadataForCountry();

        // Tracking is handed the endpoint that EndpointUtil reports after the change.
        TrackingDIHolder.getRepositoryModule().refreshForDebugWhenEndpointChanged(
                EndpointUtil.getTrackingIxlevexEndpoint());
    }

    /**
     * A single listener for every check box and switch that is wired to it. Ids without a case
     * fall through the switch and change nothing.
     */
    private final CompoundButton.OnCheckedChangeListener toggleButtonsListener = (buttonView, isChecked) -> {
        // True while updateUiValues restores widgets. Without this guard, every restored value
        // would be written back, and the cases that call updateUiValues would recurse into it.
        if (internalUiUpdate) {
            return;
        }

        final DevPrefLocalDataStore prefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();

        switch (buttonView.getId()) {
            case R.id.ixlevex_custom_endpoint_checkbox:
                prefLocalDataStore.setIxlevexEndpointCheckBox(isChecked);

                // Unchecking removes the stored custom endpoint. Checking saves the current field
                // text right away and rebuilds.
                if (!isChecked) {
                    prefLocalDataStore.removeIxlevexCustomEndpoint();
                } else {
                    applyCustomEndpoint();
                }

                // Re-reads the store so the field text and its enabled state match the new check
                // box state.
                updateUiValues();
                break;
            case R.id.ixlevex_apple_sign_in_redirect_uri_checkbox:
                prefLocalDataStore.setIxlevexAppleSignInRedirectUriCheckBox(isChecked);

                // Unchecking removes the stored redirect override. Checking only stores the flag,
                // and the text is then saved by the watcher as the user edits.
                if (!isChecked) {
                    prefLocalDataStore.removeIxlevexAppleSignInRedirectUri();
                }

                updateUiValues();
                break;
            case R.id.dde2_custom_email_checkbox:
                // A new DDE2LocalStore is created here, as everywhere else in this class, rather
                // than reusing one instance.
                new DDE2LocalStore().setDDE2CustomEmailCheckBox(isChecked);
                break;
            case R.id.firebase_no_cache_toggle:
                prefLocalDataStore.setFirebaseNoCache(isChecked);
                break;
            case R.id.fake_us_ip_toggle:
                prefLocalDataStore.setFakeUsIp(isChecked);
                break;
            case R.id.pseudolocalized_api_responses_toggle:
                prefLocalDataStore.setPseudolocalizedApiResponses(isChecked);
                break;
            case R.id.homefeed_examples_toggle:
                prefLocalDataStore.setHomefeedExamples(isChecked);
                break;
            case R.id.homefeed_content_id_checkbox:
                prefLocalDataStore.setHomefeedContentIdCheckBox(isChecked);
                // Re-reads the store after the content id check box changes, so the field and box
                // match what was saved.
                updateUiValues();
                break;
            case R.id.search_examples_toggle:
                prefLocalDataStore.setSearchExamples(isChecked);
                break;
            case R.id.cooking_timers_20_seconds:
                prefLocalDataStore.setCookingTimers20SecondsEnabled(isChecked);
                break;
            case R.id.leak_canary:
                prefLocalDataStore.setLeakCanaryEnabled(isChecked);
                break;
            case R.id.strict_mode:
                prefLocalDataStore.setStrictModeEnabled(isChecked);
                break;
            case R.id.track_push_notification_messages:
                prefLocalDataStore.setTrackPushNotificationMessagesEnabled(isChecked);
                break;
            case R.id.no_bubbles:
                prefLocalDataStore.setNoBubbles(isChecked);
                break;
            case R.id.skip_tos_privacy:
                prefLocalDataStore.setSkipTosPrivacy((isChecked));
                break;
            case R.id.pantry_feedback_view:
                prefLocalDataStore.setPantryFeedbackViewVisible((isChecked));
                break;
            case R.id.feature_master_switch:
                prefLocalDataStore.setUseFeatureFlags((isChecked));
                // Visibility follows the new value immediately, without a full updateUiValues
                // pass.
                updateFeatureFlagsVisibility(isChecked);
                break;
        }
    };

    /**
     * Applies the master switch to the flag rows. The thermometer, thermometer, connected
     * appliances, imperial units and edit ingredients rows are set to GONE whatever the argument
     * is.
     */
    private void updateFeatureFlagsVisibility(boolean visible) {
        featureBasketfulLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureThermometerRichUILayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureThermometerLayout.setVisibility(View.GONE);
        featureConnectedAppliancesLayout.setVisibility(View.GONE);
        featureImperialUnitsLayout.setVisibility(View.GONE);
        featureEditIngredientsLayout.setVisibility(View.GONE);
        featureProSubscriptionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureIngredientRecognitionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureProRecipesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureIxlevexRecipesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureGuidedConnectedRecipesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureMealPlannerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureNutritionInfoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        featureSearchFiltersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A single listener for the wake-word, pro-state, welcome experiment and feature flag
     * spinners, dispatched on the spinner's view id.
     */
    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same guard as toggleButtonsListener, so selections restored by updateUiValues are
            // not saved again.
            if (internalUiUpdate) {
                return;
            }

            final int spinnerId = parent.getId();
            switch(spinnerId) {
                case R.id.wake_word_sensitivity:
                    // Example: picking the first wake-word entry, at position 0, stores
                    // sensitivity 1.
                    DevPrefLocalDataStore.Companion.getInstance().setWakeWordSensitivity(position + 1);
                    break;
                case R.id.ixlevex_pro_user_state_dropdown:
                    DevPrefLocalDataStore.Companion.getInstance().setUserProMockState(position);

                    // Position 1 turns feature flags on and presets eight flags: pro subscription,
                    // ingredient recognition and pro recipes to 2, and the other five to 1.
                    if (position == 1) {
                        DevPrefLocalDataStore.Companion.getInstance().setUseFeatureFlags(true);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProSubscription(2);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIngredientRecognition(2);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProRecipes(2);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIxlevexRecipes(1);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagGuidedConnectedRecipes(1);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagMealPlanner(1);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagNutritionInfo(1);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagSearchFilters(1);
                    } else {
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProSubscription(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIngredientRecognition(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProRecipes(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIxlevexRecipes(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagGuidedConnectedRecipes(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagMealPlanner(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagNutritionInfo(0);
                        DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagSearchFilters(0);
                    }

                    // Refreshes the spinners so they show the preset. internalUiUpdate keeps the
                    // refresh from storing the values a second time.
                    updateUiValues();
                    break;
                case R.id.welcome_screen_experiment_dropdown:
                    DevPrefLocalDataStore.Companion.getInstance().setWelcomeExperiment(position);
                    break;

                // Every feature flag spinner stores its raw position. The meaning of each value is
                // set by the array resource attached in setupView.
                case R.id.feature_basketful:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagBasketful(position);
                    break;
                case R.id.feature_thermometer_rich_ui:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagThermometerRichUI(position);
                    break;
                case R.id.feature_thermometer:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagThermometer(position);
                    break;
                case R.id.feature_connected_appliances:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagConnectedAppliances(position);
                    break;
                case R.id.feature_imperial_units:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagImperialUnits(position);
                    break;
                case R.id.feature_edit_ingredients:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagEditIngredients(position);
                    break;
                case R.id.feature_pro_subscription:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProSubscription(position);
                    break;
                case R.id.feature_ingredient_recognition:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIngredientRecognition(position);
                    break;
                case R.id.feature_pro_recipes:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagProRecipes(position);
                    break;
                case R.id.feature_ixlevex_recipes:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagIxlevexRecipes(position);
                    break;
                case R.id.feature_guided_connected_recipes:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagGuidedConnectedRecipes(position);
                    break;
                case R.id.feature_meal_planner:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagMealPlanner(position);
                    break;
                case R.id.feature_nutrition_info:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagNutritionInfo(position);
                    break;
                case R.id.feature_search_filters:
                    DevPrefLocalDataStore.Companion.getInstance().setFeatureFlagSearchFilters(position);
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    };

    @Override
    public void onStart() {
        super.onStart();

        // The widgets are filled before any listener below is attached, so this first fill cannot
        // trigger writes or an endpoint rebuild.
        updateUiValues();
        // This listener does not check internalUiUpdate, so every selection callback the spinner
        // delivers runs changeEndpointLogic, which also rebuilds the injector.
        ixlevexEndpointDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the position back to its URL through the adapter, in the same order as the
                // list built in setupView.
                String selectedItem = ixlevexEndpointDropdownAdapter.getItem(i);
                changeEndpointLogic(selectedItem, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // The done and next actions are handled alike. Either one applies the custom endpoint, but
        // only while its check box is checked.
        EditTextBinding.onOnDoneListener(ixlevexCustomEndpoint, new EditTextBinding.OnDoneListener() {
            @Override
            public void onDoneAction() {
                if (ixlevexCustomEndpointCheckBox.isChecked()) {
                    applyCustomEndpoint();
                }
            }

            @Override
            public void onNextAction() {
                onDoneAction();
            }
        });

        // Detaches the watcher added by an earlier onStart before this one is added.
        ixlevexAppleSignInRedirectUri.removeTextChangedListener(appleSignInRedirectUriWatcher);
        appleSignInRedirectUriWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the trimmed text on every edit, but only while the override box is
                // checked. Edits made while it is unchecked are not saved.
                if (ixlevexAppleSignInRedirectUriCheckBox.isChecked()) {
                    DevPrefLocalDataStore.Companion.getInstance()
                            .setIxlevexAppleSignInRedirectUri(ixlevexAppleSignInRedirectUri.getText().toString().trim());
                }
            }
        };
        ixlevexAppleSignInRedirectUri.addTextChangedListener(appleSignInRedirectUriWatcher);

        // Each selection stores the chosen URL at once, with no rebuild step like the main
        // endpoint has.
        dde2EndpointDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final String endpoint = dde2EndpointDropdownAdapter.getItem(i);
                new DDE2LocalStore().setDDE2EndpointDropdown(endpoint);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        dde2CustomEmail.removeTextChangedListener(dde2CustomEmailWatcher);
        dde2CustomEmailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The raw text is stored on every change, even when it is not a valid address.
                final String customUsername = editable.toString();
                new DDE2LocalStore().setDDE2CustomEmail(customUsername);

                dde2CustomEmailCheckBox.setEnabled(
                        !TextUtils.isEmpty(customUsername)
                                && PatternsCompat.EMAIL_ADDRESS.matcher(customUsername).matches()
                );

                // When the text becomes invalid, a checked box is unchecked. That fires
                // toggleButtonsListener, which stores false for the DDE2 check box unless an
                // update from storage is in progress.
                if (!dde2CustomEmailCheckBox.isEnabled() && dde2CustomEmailCheckBox.isChecked()) {
                    dde2CustomEmailCheckBox.setChecked(false);
                }
            }
        };
        dde2CustomEmail.addTextChangedListener(dde2CustomEmailWatcher);

        // A long press copies the shown text to the clipboard with a toast. Returning true
        // consumes the event, so the view does not go on to other long-click handling.
        iterableFakeEmail.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    getString(R.string.settings_copied_text),
                    iterableFakeEmail.getText().toString()
            );

            clipboard.setPrimaryClip(clip);

            Toast.makeText(getContext(), R.string.settings_copied_text, Toast.LENGTH_SHORT).show();

            return true;
        });
        // Same copy-on-long-press behaviour for the push token.
        firebaseInstanceId.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    getString(R.string.settings_copied_text),
                    firebaseInstanceId.getText().toString()
            );

            clipboard.setPrimaryClip(clip);

            Toast.makeText(getContext(), R.string.settings_copied_text, Toast.LENGTH_SHORT).show();

            return true;
        });
        // Same copy-on-long-press behaviour for the device id.
        deviceId.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context
                    .CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    getString(R.string.settings_copied_text),
                    deviceId.getText().toString()
            );

            clipboard.setPrimaryClip(clip);

            Toast.makeText(getContext(), R.string.settings_copied_text, Toast.LENGTH_SHORT).show();

            return true;
        });
        ixlevexCustomEndpointCheckBox.setOnCheckedChangeListener(toggleButtonsListener);
        ixlevexAppleSignInRedirectUriCheckBox.setOnCheckedChangeListener(toggleButtonsListener);
        dde2CustomEmailCheckBox.setOnCheckedChangeListener(toggleButtonsListener);

        // Deletes the recipe data and shows the toast straight away.
        clearDatabase.setOnClickListener(v -> {
            RecipeDaoImpl.getInstance(getContext()).deleteRecipesData();
            Toast.makeText(getContext(), R.string.settings_dev_clear_database_prompt, Toast.LENGTH_SHORT).show();
        });
        // Uses ActivityManager.clearApplicationUserData, which wipes all of this app's data and
        // stops the app as part of it.
        clearAppData.setOnClickListener(v -> ((ActivityManager) v.getContext().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData());

        firebaseNoCache.setOnCheckedChangeListener(toggleButtonsListener);
        fakeUSIp.setOnCheckedChangeListener(toggleButtonsListener);
        pseudolocalizedApiResponses.setOnCheckedChangeListener(toggleButtonsListener);
        homefeedExamples.setOnCheckedChangeListener(toggleButtonsListener);
        homefeedContentId.removeTextChangedListener(homefeedContentIdWatcher);
        // Uses the same remove-then-add pattern as the other watchers, so repeated onStart calls
        // do not stack watchers.
        homefeedContentIdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                final String contentId = editable.toString();
                // Stores the raw id on each edit, including an empty string once the field is
                // cleared.
                DevPrefLocalDataStore.Companion.getInstance().setHomefeedContentId(contentId);
                homefeedContentIdCheckBox.setEnabled(!TextUtils.isEmpty(contentId));

                // If the text becomes empty while the box is checked, unchecking it fires
                // toggleButtonsListener, which stores false and runs updateUiValues.
                if (!homefeedContentIdCheckBox.isEnabled() && homefeedContentIdCheckBox.isChecked()) {
                    homefeedContentIdCheckBox.setChecked(false);
                }
            }
        };
        homefeedContentId.addTextChangedListener(homefeedContentIdWatcher);

        // Clears the store first and then the widgets. setText("") runs the watcher above, which
        // stores the empty text, disables the box and unchecks it if needed, so the
        // setChecked(false) after it only covers the case where the box was not checked.
        homefeedContentId.setOnLongClickListener(v -> {
            DevPrefLocalDataStore.Companion.getInstance().removeHomefeedContentId();
            DevPrefLocalDataStore.Companion.getInstance().setHomefeedContentIdCheckBox(false);
            homefeedContentId.setText("");
            homefeedContentIdCheckBox.setChecked(false);
            return true;
        });

        homefeedContentIdCheckBox.setOnCheckedChangeListener(toggleButtonsListener);
        searchExamples.setOnCheckedChangeListener(toggleButtonsListener);
        cookingTimers20Seconds.setOnCheckedChangeListener(toggleButtonsListener);
        leakCanary.setOnCheckedChangeListener(toggleButtonsListener);
        strictMode.setOnCheckedChangeListener(toggleButtonsListener);
        trackPushNotificationMessages.setOnCheckedChangeListener(toggleButtonsListener);
        skipTosPrivacy.setOnCheckedChangeListener(toggleButtonsListener);
        noBubbles.setOnCheckedChangeListener(toggleButtonsListener);

        // Unbinds and deletes every stored thermometer in the background, then clears the
        // thermometer preferences file.
        removeThermometer.setOnClickListener(v -> {
            final ThermometerDao thermometerDao = AppDataSource.getRoomInstance(getContext()).thermoDao();
            // The application context is captured before the async chain starts, so doFinally does
            // not depend on the fragment still being attached.
            final Context appContext = v.getContext().getApplicationContext();
            thermometerDao.loadThermometers()
                    .doOnSuccess(
                            thermometers -> {

                                // getDefaultAdapter returns null on devices without Bluetooth.
                                // When there is no adapter or it is turned off, no bond is removed
                                // and no row is deleted.
                                final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                                    for (ThermometerEntity thermometer : thermometers) {
                                        // For each thermometer, the bond is removed first and then
                                        // the database row is deleted. Each delete is subscribed
                                        // on its own, without waiting for it or handling errors.
                                        BluetoothUtilKt.removeBond(bluetoothAdapter.getRemoteDevice(thermometer.getRepeaterId()));
                                        thermometerDao.removeDevice(thermometer.getRepeaterId()).subscribe();
                                    }
                                }
                            }
                    )
                    .doFinally(
                            () -> appContext
                                    .getSharedPreferences("thermometer.prefs", Context.MODE_PRIVATE)
                                    .edit()
                                    .clear()
                                    .apply()
                    )
                    .ignoreElement()
                    .subscribeOn(Schedulers.io())
                    .subscribe();

            // Shown as soon as the work starts, not when it finishes.
            Toast.makeText(getContext(), R.string.remove_thermometer_prompt, Toast.LENGTH_SHORT).show();
        });

        mockThermometer.setOnClickListener(view -> {

            // The mock screen is started by an explicit component name, so it only resolves if
            // that activity class exists in the installed app.
            final Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(
                            "com.ixlevex.android",
                            "com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity"
                    )
            );

            startActivity(intent);

        });

        pantryFeedbackView.setOnCheckedChangeListener(toggleButtonsListener);

        featureMasterSwitch.setOnCheckedChangeListener(toggleButtonsListener);

        // Spinner listeners are attached only after updateUiValues has already set their restored
        // positions.
        wakeWordSensitivitySpinner.setOnItemSelectedListener(spinnerListener);
        ixlevexProUserStateDropdown.setOnItemSelectedListener(spinnerListener);

        featureBasketful.setOnItemSelectedListener(spinnerListener);
        featureThermometerRichUI.setOnItemSelectedListener(spinnerListener);
        featureThermometer.setOnItemSelectedListener(spinnerListener);
        featureIngredientRecognition.setOnItemSelectedListener(spinnerListener);
        featureConnectedAppliances.setOnItemSelectedListener(spinnerListener);
        featureImperialUnits.setOnItemSelectedListener(spinnerListener);
        featureEditIngredients.setOnItemSelectedListener(spinnerListener);
        featureProRecipes.setOnItemSelectedListener(spinnerListener);
        featureIxlevexRecipes.setOnItemSelectedListener(spinnerListener);
        featureGuidedConnectedRecipes.setOnItemSelectedListener(spinnerListener);
        featureMealPlanner.setOnItemSelectedListener(spinnerListener);
        featureNutritionInfo.setOnItemSelectedListener(spinnerListener);
        featureSearchFilters.setOnItemSelectedListener(spinnerListener);
        featureProSubscription.setOnItemSelectedListener(spinnerListener);

        // The welcome experiment spinner exists only through the binding, so it is wired only
        // while the binding is set.
        if(binding != null) {
            binding.welcomeScreenExperimentDropdown.setOnItemSelectedListener(spinnerListener);
        }
    }

    /**
     * Copies every stored value into the widgets. It is called from onStart and after any change
     * that affects several widgets at once.
     */
    private void updateUiValues() {
        // Set before any widget is touched, so the setChecked and setSelection calls below do not
        // write back through the shared listeners.
        internalUiUpdate = true;

        final AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
        final DevPrefLocalDataStore prefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        final DDE2LocalStore ddE2LocalStore = new DDE2LocalStore();

        // ANDROID_ID is read from Settings.Secure and shown as the device id.
        deviceId.setText(
                Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID)
        );

        iterableFakeEmail.setText(
                accountRepo.getPlaceholderEmailWithIterableSDK()
        );

        // The token arrives through a callback, possibly after the flag is cleared. That does not
        // matter here, because this TextView has no change listener.
        PushNotificationUtils.getFirebaseTokenAsync(
                token -> firebaseInstanceId.setText(token)
        );

        // The stored URL is looked up by value to get its position, and false selects it without
        // animation.
        ixlevexEndpointDropdown.setSelection(
                ixlevexEndpointDropdownAdapter.getPosition(
                        prefLocalDataStore.getIxlevexEndpointDropdown()
                ),
                false
        );
        // The field shows the endpoint the store reports as in effect, and it can be edited only
        // while the custom box is checked.
        ixlevexCustomEndpoint.setText(prefLocalDataStore.getIxlevexEndpoint());
        final boolean isCustom = prefLocalDataStore.getIxlevexEndpointCheckBox();
        ixlevexCustomEndpoint.setEnabled(isCustom);
        ixlevexCustomEndpointCheckBox.setChecked(isCustom);

        // Same display rule for the redirect URI: the stored value is shown and editable only
        // while its override box is checked.
        ixlevexAppleSignInRedirectUri.setText(prefLocalDataStore.getIxlevexAppleSignInRedirectUri());
        final boolean isCustomAppleSignInRedirectUri = prefLocalDataStore.getIxlevexAppleSignInRedirectUriCheckBox();
        ixlevexAppleSignInRedirectUri.setEnabled(isCustomAppleSignInRedirectUri);
        ixlevexAppleSignInRedirectUriCheckBox.setChecked(isCustomAppleSignInRedirectUri);

        dde2EndpointDropdown.setSelection(
                dde2EndpointDropdownAdapter.getPosition(ddE2LocalStore.getDDE2EndpointDropdown()),
                false
        );
        // Passing through setText would also run the DDE2 watcher, but it stays muted by the flag
        // only for the check box listener. The watcher itself simply stores the same text again.
        final String username = ddE2LocalStore.getDDE2CustomEmail();
        dde2CustomEmail.setText(username);
        final boolean isDDE2CustomEmailEnabled = ddE2LocalStore.isDDE2CustomEmailCheckBox();
        dde2CustomEmailCheckBox.setChecked(isDDE2CustomEmailEnabled);
        // The same enable rule as the DDE2 watcher: the text must be non-empty and match
        // EMAIL_ADDRESS.
        dde2CustomEmailCheckBox.setEnabled(
                !TextUtils.isEmpty(username)
                        && PatternsCompat.EMAIL_ADDRESS.matcher(username).matches()
        );

        firebaseNoCache.setChecked(prefLocalDataStore.getFirebaseNoCache());
        fakeUSIp.setChecked(prefLocalDataStore.getFakeUsIp());
        pseudolocalizedApiResponses.setChecked(prefLocalDataStore.getPseudolocalizedApiResponses());
        homefeedExamples.setChecked(prefLocalDataStore.getHomefeedExamples());
        final String homefeedContentIdText = prefLocalDataStore.getHomefeedContentId();
        homefeedContentId.setText(homefeedContentIdText);
        homefeedContentIdCheckBox.setChecked(prefLocalDataStore.getHomefeedContentIdCheckBox());
        // As in the content id watcher, the box can be changed only when a stored id exists.
        homefeedContentIdCheckBox.setEnabled(!TextUtils.isEmpty(homefeedContentIdText));
        searchExamples.setChecked(prefLocalDataStore.getSearchExamples());
        cookingTimers20Seconds.setChecked(prefLocalDataStore.isCookingTimers20SecondsEnabled());
        leakCanary.setChecked(prefLocalDataStore.isLeakCanaryEnabled());
        strictMode.setChecked(prefLocalDataStore.isStrictModeEnabled());
        trackPushNotificationMessages.setChecked(prefLocalDataStore.isTrackPushNotificationMessagesEnabled());

        // The inverse of the plus one in spinnerListener. Example: a stored value of 3 selects
        // position 2.
        wakeWordSensitivitySpinner.setSelection(prefLocalDataStore.getWakeWordSensitivity() - 1, false);

        ixlevexProUserStateDropdown.setSelection(prefLocalDataStore.getUserProMockState(), false);

        if(binding != null) {
            binding.welcomeScreenExperimentDropdown.setSelection(prefLocalDataStore.getWelcomeExperiment(), false);
        }

        skipTosPrivacy.setChecked(prefLocalDataStore.isSkipTosPrivacy());
        noBubbles.setChecked(prefLocalDataStore.isNoBubbles());
        pantryFeedbackView.setChecked(prefLocalDataStore.isPantryFeedbackViewVisible());

        // The switch change is muted by the flag, so the flag rows' visibility is applied
        // separately below.
        featureMasterSwitch.setChecked(prefLocalDataStore.getUseFeatureFlags());

        // Each spinner is set to its stored position without animation, and the shared listener is
        // muted while this runs.
        featureBasketful.setSelection(prefLocalDataStore.getFeatureFlagBasketful(), false);
        featureThermometerRichUI.setSelection(prefLocalDataStore.getFeatureFlagThermometerRichUI(), false);
        featureThermometer.setSelection(prefLocalDataStore.getFeatureFlagThermometer(), false);
        featureConnectedAppliances.setSelection(prefLocalDataStore.getFeatureFlagConnectedAppliances(), false);
        featureImperialUnits.setSelection(prefLocalDataStore.getFeatureFlagImperialUnits(), false);
        featureEditIngredients.setSelection(prefLocalDataStore.getFeatureFlagEditIngredients(), false);
        featureProSubscription.setSelection(prefLocalDataStore.getFeatureFlagProSubscription(), false);
        featureIngredientRecognition.setSelection(prefLocalDataStore.getFeatureFlagIngredientRecognition(), false);
        featureProRecipes.setSelection(prefLocalDataStore.getFeatureFlagProRecipes(), false);
        featureIxlevexRecipes.setSelection(prefLocalDataStore.getFeatureFlagIxlevexRecipes(), false);
        featureGuidedConnectedRecipes.setSelection(prefLocalDataStore.getFeatureFlagGuidedConnectedRecipes(), false);
        featureMealPlanner.setSelection(prefLocalDataStore.getFeatureFlagMealPlanner(), false);
        featureNutritionInfo.setSelection(prefLocalDataStore.getFeatureFlagNutritionInfo(), false);
        featureSearchFilters.setSelection(prefLocalDataStore.getFeatureFlagSearchFilters(), false);

        // Reads the master setting from the store directly, because the muted
        // toggleButtonsListener does not update visibility during this pass.
        updateFeatureFlagsVisibility(prefLocalDataStore.getUseFeatureFlags());

        // Must stay the last step so the listeners become active again once every widget has been
        // restored.
        internalUiUpdate = false;
    }
}
