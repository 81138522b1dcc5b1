/*
 * Shows the ingredient search screen over the recognition UI and passes its results on. onCreate
 * builds the view models: the search model is scoped to this fragment, while the bottom-sheet and
 * recognition models come from the activity, so other callers that use the activity as owner get
 * the same instances. Each ingredient the search model emits goes to the recognition model's
 * manualAddToPantry, and each of its back events pops the fragment back stack. The bottom sheet is
 * marked overlaid from onCreate until onDestroy, which also hides the soft keyboard that
 * onCreateView shows.
 */
package com.ixlevex.android.feature.ingredientrecognition.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.databinding.FragmentIngredientRecognitionSearchBinding;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;
import com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel;
import com.ixlevex.android.util.KeyboardUtil;

/**
 * Fragment for adding ingredients manually to the pantry from within the ingredient recognition UI.
 */
public class RecognitionAddIngredientFragment extends Fragment {

    private static final String TAG = "RecognitionAddIngredientFragment";

    /**
     * Arguments key for the ManualAddIngredientData passed to newInstance; onCreate reads it back.
     */
    private static final String EXTRA_ADD_INGREDIENT_DATA = "recognition_add_fragment_extra_add_ingredient_data";

    private FragmentIngredientRecognitionSearchBinding binding;
    private SuggestSearchViewModel searchViewModel;
    private RecognitionBottomSheetViewModel bottomSheetViewModel;

    /**
     * The data goes in the arguments bundle rather than a field, so it is restored with the
     * fragment after recreation; onCreate applies it only when the search model is newly created.
     */
    public static RecognitionAddIngredientFragment newInstance(ManualAddIngredientData manualAddIngredientData)  {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ADD_INGREDIENT_DATA, manualAddIngredientData);

        RecognitionAddIngredientFragment fragment = new RecognitionAddIngredientFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One factory serves all three view models. It needs the host activity's Application, so
        // onCreate must run while the fragment is attached.
        RecognitionViewModelFactory recognitionViewModelFactory = new RecognitionViewModelFactory(requireActivity().getApplication());

        // A one-element array lets the anonymous factory set the flag, because a captured local
        // must be effectively final. ViewModelProvider calls create only when the fragment's store
        // has no SuggestSearchViewModel yet.
        final boolean[] searchModelCreated = {false};
        ViewModelProvider.Factory searchFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                searchModelCreated[0] = true;
                return recognitionViewModelFactory.create(modelClass);
            }
        };
        searchViewModel = ViewModelProviders.of(
                this, searchFactory).get(SuggestSearchViewModel.class);

        bottomSheetViewModel = ViewModelProviders.of(
                requireActivity(), recognitionViewModelFactory).get(RecognitionBottomSheetViewModel.class);

        IngredientRecognitionViewModel ingredientViewModel = ViewModelProviders.of(
                requireActivity(), recognitionViewModelFactory)
                .get(IngredientRecognitionViewModel.class);

        // The fragment is the observer's owner, so delivery stops when the fragment is destroyed,
        // while the activity-scoped recognition model lives on.
        searchViewModel.addIngredient.observe(this, ingredient -> ingredientViewModel.manualAddToPantry(ingredient, true));

        // Only when the view model is newly created; after a configuration change the view model
        // keeps its data, so the arguments are not applied again.
        if (searchModelCreated[0]) {
            Bundle args = getArguments();
            if (args != null) {
                ManualAddIngredientData addIngredientData = args.getParcelable(EXTRA_ADD_INGREDIENT_DATA);
                searchViewModel.setManualAddIngredientData(addIngredientData);
            }
        }

        searchViewModel.backEvent.observe(this, event -> handleBack());

        // Paired with the reset in onDestroy, so the flag stays set for the fragment's whole
        // lifetime, including across view recreation.
        bottomSheetViewModel.setScreenOverlayed(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentIngredientRecognitionSearchBinding.inflate(inflater, container, false);
        binding.setViewModel(searchViewModel);
        binding.setLifecycleOwner(this);

        KeyboardUtil.showKeyboard(binding.ingredientRecognitionSuggestSearch);

        return binding.getRoot();
    }

    private void handleBack() {
        final FragmentActivity activity = requireActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // hierarchy; binding must not be used until the next onCreateView.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        bottomSheetViewModel.setScreenOverlayed(false);

        final Activity activity = requireActivity();

        if (activity != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // When nothing has focus, a new View stands in so that there is a view to read a
            // window token from.
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView == null) {
                currentFocusedView = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }
}
