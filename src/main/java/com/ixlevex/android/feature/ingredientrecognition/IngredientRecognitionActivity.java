/*
 * Hosts the ingredient recognition screen and gates camera use behind a disclaimer and then the
 * camera permission. onCreate wires two view models from one factory, observes the bottom sheet's
 * events, and adds the recognition fragment on first creation only. Each onResume runs init unless
 * it is returning from a permission prompt; init shows the disclaimer dialog until it is
 * acknowledged, and otherwise asks for the camera permission if it is missing. Dismissing the
 * disclaimer either re-runs init or closes the activity. The isWaitingForPermission flag in the
 * view model is the state shared between requestPermissions and onResume.
 */
package com.ixlevex.android.feature.ingredientrecognition;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.feature.ingredientrecognition.dialog.IngredientRecognitionDisclaimerDialog;
import com.ixlevex.android.feature.ingredientrecognition.fragment.IngredientRecognitionFragment;
import com.ixlevex.android.feature.ingredientrecognition.listener.DisclaimerDialogListener;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.NavigateUtil;

public class IngredientRecognitionActivity extends BaseActivity
        implements DisclaimerDialogListener {
    public static final String EXTRA_INGREDIENT_RECOGNITION_ADD_INGREDIENT_INTENT =
                "extra_add_ingredient_intent";

    public static final String EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW =
            "EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW";

    /**
     * Matched in onRequestPermissionsResult so that only this request's results are handled here.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private IngredientRecognitionViewModel ingredientRecognitionViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecognitionViewModelFactory factory = new RecognitionViewModelFactory(getApplication());
        // Both view models come from providers scoped to this activity, so they survive recreation
        // such as rotation.
        ingredientRecognitionViewModel = new ViewModelProvider(this, factory).get(IngredientRecognitionViewModel.class);
        RecognitionBottomSheetViewModel bottomSheetViewModel = new ViewModelProvider(this, factory).get(RecognitionBottomSheetViewModel.class);

        // Runs on every creation, including recreation after a configuration change.
        ingredientRecognitionViewModel.setIngredientRecognitionPromoAcknowledged();

        bottomSheetViewModel.showAuthDialog.observe(this, o -> showAuthDialog());
        // Returns the added ingredients to the caller under the "addedIngredients" key with
        // RESULT_OK, then closes the screen.
        bottomSheetViewModel.ingredientsAddedEvent.observe(this, scannedIngredientItemViewModels -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("addedIngredients", scannedIngredientItemViewModels);
            setResult(RESULT_OK, intent);
            getIntent().putExtra("DO_NOT_OVERRIDE_RESULT", "DO_NOT_OVERRIDE_RESULT");
            finish();
        });

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            IngredientRecognitionFragment fragment = IngredientRecognitionFragment.newInstance(
                    getIntent().getBooleanExtra(EXTRA_INGREDIENT_RECOGNITION_ADD_INGREDIENT_INTENT, false),
                    getIntent().getBooleanExtra(EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW, false));
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.root_container, fragment)
                .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission prompt pauses the activity, and it resumes when the prompt closes.
        // Skipping init once here stops it from asking again straight away; the flag is cleared so
        // the next resume checks again.
        if (ingredientRecognitionViewModel.isWaitingForPermission) {
            ingredientRecognitionViewModel.isWaitingForPermission = false;
        } else {
            init();
        }
    }

    private void init() {
        if (!ingredientRecognitionViewModel.isDisclaimerAcknowledged()) {
            showIngredientRecognitionDisclaimerDialogFragment();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Set before the request so that the resume following the system prompt sees it.
        ingredientRecognitionViewModel.isWaitingForPermission = true;

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            boolean allGranted = true;

            // An empty result array leaves allGranted true, so no snackbar is shown in that case.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }

            if (!allGranted) {
                showCameraPermissionDeniedSnackBar();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showCameraPermissionDeniedSnackBar() {
        // The snackbar stays up until dismissed, and its action opens the app settings so the user
        // can grant the camera permission there.
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.root_container), R.string.ingredient_recognition_camera_permission_dialog_body, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.permission_settings_title, view -> NavigateUtil.openSettings(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER, IngredientRecognitionActivity.this, 1083));
        View view = snackbar.getView();

        // Restyles the snackbar's own text views, found by their ids, and allows the message up to
        // three lines.
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.europa_regular));
        textView.setTextColor(ContextCompat.getColor(this, R.color.snackbar_grey_text));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        textView.setMaxLines(3);

        TextView textView2 = view.findViewById(R.id.snackbar_action);
        textView2.setTypeface(ResourcesCompat.getFont(textView2.getContext(), R.font.europa_bold));
        snackbar.show();
    }

    private void showIngredientRecognitionDisclaimerDialogFragment() {
        // init can run on each resume while the disclaimer is unacknowledged, so this check keeps
        // a second dialog from being stacked. It uses the same tag as the lookup below.
        if (!isRecognitionDisclaimerDialogAdded()) {
            new IngredientRecognitionDisclaimerDialog().show(getSupportFragmentManager(), "IngredientRecognitionDisclaimerDialog");
        }
    }

    private boolean isRecognitionDisclaimerDialogAdded() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("IngredientRecognitionDisclaimerDialog");
        // Counts the dialog as shown only while it is attached to the activity.
        return dialog != null && dialog.isAdded() && !dialog.isDetached();
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "IR/drawer", null);
    }

    /**
     * Runs when the bottom sheet emits showAuthDialog. It sets the analytics view type before
     * calling authGuard.
     */
    public void showAuthDialog() {
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER);

        authGuard(10);
    }

    @Override
    public void onDisclaimerDialogDismissed() {
        // Acknowledging the disclaimer moves on to the permission check; dismissing it without
        // acknowledgement closes the screen.
        if (ingredientRecognitionViewModel.isDisclaimerAcknowledged()) {
            init();
        } else {
            finish();
        }
    }
}
