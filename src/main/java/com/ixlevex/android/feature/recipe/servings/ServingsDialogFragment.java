/*
 * Shows a servings chooser and reports the user's choice through ServingsOptionChangedListener.
 * The dialog is a bottom sheet on narrow screens and a plain untitled dialog with a transparent
 * window background on wider ones. onCreateView reads the current, maximum and default servings
 * from the arguments and passes them to a fragment-scoped ServingsChooserViewModel. When the view
 * model's close event fires, the listener gets the new servings and ingredient amounts and the
 * fragment dismisses itself. onDismiss then also calls onDialogDismissed, so a selection produces
 * both callbacks in that order. onDestroyView clears the listener and the binding.
 */
package com.ixlevex.android.feature.recipe.servings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlevex.android.R;
import com.ixlevex.android.databinding.ServingDialogBinding;

/**
 * The listener is held only while the view exists, so callers must call setListener again after
 * the fragment is recreated.
 */
public class ServingsDialogFragment extends DialogFragment {

	public static final String RECIPE_DEFAULT_SERVINGS_NUMBER_ARG = "DefaultServings";
	public static final String MAX_SERVINGS_NUMBER_ARG = "ServingsMax";
	public static final String RECIPE_CURRENT_SERVING = "CurrentServings";
	public static final int SERVINGS_MAX = 99;
	public ServingDialogBinding binding;
	private ServingsOptionChangedListener listener;

	public void setListener(final ServingsOptionChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	                         final Bundle savedInstanceState) {
		final Bundle arguments = getArguments();
		// Bundle.getInt returns 0 for a key that was not put, so callers are expected to supply
		// all three values.
		final int servingsMax = arguments.getInt(ServingsDialogFragment.MAX_SERVINGS_NUMBER_ARG);
		final int defaultServings = arguments.getInt(ServingsDialogFragment.RECIPE_DEFAULT_SERVINGS_NUMBER_ARG);
		final int recipeServings = arguments.getInt(ServingsDialogFragment.RECIPE_CURRENT_SERVING);
		binding = ServingDialogBinding.inflate(inflater, container, false);
		// ViewModelProviders.of(this) scopes the view model to this fragment, so it lives across
		// configuration changes while init is called again on each view creation.
		final ServingsChooserViewModel viewModel = ViewModelProviders.of(this).get(ServingsChooserViewModel.class);
		viewModel.init(recipeServings, servingsMax, defaultServings);
		// The close event carries a pair: the first value is passed as the servings amount and the
		// second as the ingredients amount.
		viewModel.getCloseEvent().observe(this, newServingsSelected -> {
			if (null != listener) {
				listener.onNewServingsSelected(newServingsSelected.getFirst(), newServingsSelected.getSecond());
			}
			dismiss();
		});
		binding.setViewModel(viewModel);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the listener here means a dismissal that happens after the view is gone reaches
		// no caller.
		listener = null;
		binding = null;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

		final int screenWidthInDP = getResources().getConfiguration().screenWidthDp;

		final int smallestScreenSL = this.getResources().getInteger(R.integer.smallest_width_sl_screen);
		// The threshold comes from a resource integer in dp; widths strictly below it get the
		// bottom sheet.
		final boolean renderMobileScreen = screenWidthInDP < smallestScreenSL;

		if (renderMobileScreen) {
			final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
			// The sheet is forced to the expanded state once it is shown, so the whole chooser is
			// visible instead of only the peek height.
			dialog.setOnShowListener(
					dialog1 -> BottomSheetBehavior.from(
							dialog.findViewById(com.ixlevex.android.R.id.design_bottom_sheet))
							.setState(BottomSheetBehavior.STATE_EXPANDED));
			return dialog;
		} else {
			final RelativeLayout layout = new RelativeLayout(requireActivity());
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			final Dialog dialog = new Dialog(requireActivity(), R.style.ServingsDialogStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(layout);
			// The transparent background leaves only the content and the ServingsDialogStyle theme
			// visible, without the default window frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			return dialog;
		}
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		if (null != listener) {
			//if servings was not changed
			//this is also called after the new servings was selected (and the listener was notified about it)
			listener.onDialogDismissed();
		}
		super.onDismiss(dialog);
	}

	/**
	 * Both callbacks run on the UI thread from the observer and from onDismiss.
	 */
	public interface ServingsOptionChangedListener {
		void onNewServingsSelected(int newServingsAmount, int newIngredientsAmount);

		void onDialogDismissed();
	}
}
