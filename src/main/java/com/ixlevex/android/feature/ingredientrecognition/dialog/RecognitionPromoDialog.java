/*
 * Shows a cancelable promo card for ingredient recognition as a dialog placed at screen
 * coordinates passed in its arguments, with nothing dimmed behind it. newInstance stores the arrow
 * X and Y positions and, on Lollipop and later, sets one 200 ms fade for both entry and exit.
 * onCreate checks those arguments, gets the view model and registers it as a lifecycle observer,
 * and links its close event to dismissing the dialog and its open event to launching the
 * recognition activity. DialogFragment builds the dialog in onCreateDialog before onCreateView
 * runs, so onCreateView can bind the layout and then move that dialog's window. X reaches the
 * layout through the view model, while Y sets the window offset.
 */
package com.ixlevex.android.feature.ingredientrecognition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionSet;

import com.ixlevex.android.analytics.events.IngredientRecognitionOpenEvent;
import com.ixlevex.android.databinding.PopupWindowPromoCardIngredientRecognitionBinding;
import com.ixlevex.android.feature.ingredientrecognition.IngredientRecognitionActivity;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.YLog;

import java.io.Serializable;

public class RecognitionPromoDialog extends DialogFragment {

  private static final String TAG = RecognitionPromoDialog.class.getSimpleName();

  private RecognitionPromoViewModel viewModel;

  private static final String ARG_X_POSITION = "ARG_X_POSITION";
  private static final String ARG_Y_POSITION = "ARG_Y_POSITION";

  /**
   * Use this method to build the dialog, since onCreate throws when either position argument is
   * missing.
   */
  public static RecognitionPromoDialog newInstance(@NonNull Context context, int arrowXPosition, int arrowYPosition) {
    final RecognitionPromoDialog dialog = new RecognitionPromoDialog();
    final Bundle args = new Bundle();
    args.putInt(ARG_X_POSITION, arrowXPosition);
    args.putInt(ARG_Y_POSITION, arrowYPosition);
    dialog.setArguments(args);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final TransitionSet transitionSet = new TransitionSet();
      final Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.fade);
      transitionSet.addTransition(transition); transitionSet.setDuration(200);
      dialog.setEnterTransition(transitionSet);
      dialog.setExitTransition(transitionSet);
    }
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fails early when the fragment was created without newInstance. Without the positions neither
    // the arrow nor the window could be placed.
    if (getArguments() == null || !getArguments().containsKey(ARG_X_POSITION) ||
        !getArguments().containsKey(ARG_Y_POSITION)) {
      throw new IllegalArgumentException(RecognitionPromoDialog.class.getSimpleName() + " needs ARG_X_POSITION " +
          "and ARG_Y_POSITION arguments for dynamic positioning of the dialog");
    }
    viewModel = ViewModelProviders.of(this, new RecognitionViewModelFactory(requireActivity().getApplication()))
                                  .get(RecognitionPromoViewModel.class);
    // Observing the lifecycle lets the view model react to this fragment's lifecycle events; it is
    // not removed here and lives as long as the fragment's ViewModel store.
    getLifecycle().addObserver(viewModel);

    // Both observers are tied to this fragment's lifecycle, so events stop reaching them once it
    // is destroyed. The emitted values are ignored.
    viewModel.close.observe(this, unused -> dismiss());
    viewModel.openIngredientRecognition.observe(this, unused ->
        NavigateUtil.openActivity(requireContext(), IngredientRecognitionActivity.class, new ArrayMap<String, Serializable>() {{
          // Tells the recognition activity it was opened from the try-it-out entry point.
          put("extra_ingredient_recognition_open_from", IngredientRecognitionOpenEvent.EntryPoint.TRY_IT_OUT);
        }}));

    // The X coordinate becomes the view model's start margin, which the bound layout reads for the
    // arrow. Y is read later, in setDialogPosition.
    viewModel.marginStart = getArguments().getInt(ARG_X_POSITION);
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final PopupWindowPromoCardIngredientRecognitionBinding viewDataBinding =
        PopupWindowPromoCardIngredientRecognitionBinding.inflate(inflater, null, false);
    viewDataBinding.setViewModel(viewModel);

    // getDialog() is already set here, because the dialog is created before the view.
    setDialogPosition();

    return viewDataBinding.getRoot();
  }

  // update the position of the dialog to align it with the given Y coordinate, leaving room for the arrow
  private void setDialogPosition() {
    final Window window = getDialog().getWindow();
    // TOP gravity makes layoutParams.y an offset from the top of the screen. MATCH_PARENT width
    // spans the card across the screen.
    window.setGravity(Gravity.TOP); window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    final WindowManager.LayoutParams layoutParams = window.getAttributes();
    final int arrowHeight = (int) LayoutUtils.convertDpToPixel(14.0f, requireContext());
    // If 14 dp converts to 28 px, a Y argument of 500 gives a window offset of 472, which leaves
    // the arrow's height above the card.
    layoutParams.y = getArguments().getInt(ARG_Y_POSITION) - arrowHeight;

    YLog.debug(TAG, "Y coordinate: " + getArguments().getInt(ARG_Y_POSITION) + ", - arrowHeight: " + arrowHeight);

    window.setAttributes(layoutParams);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireContext());
    builder.setCancelable(true);
    final Dialog dialog = builder.build();
    // Clearing the dim flag keeps the screen behind the card at full brightness.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    return dialog;
  }

}
