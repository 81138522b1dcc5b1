/*
 * Shows a full-screen dialog of more recipes from one carousel, which arrives as a navigation
 * argument, so the user can pick recipes to quick-add. QuickAddMoreRecipesViewModel loads the
 * carousel's recipes, and each list it emits is passed to QuickAddRecipeSelectionViewModel; the
 * binding holds both view models. Both of these and a network view model are added as observers of
 * the fragment lifecycle. Errors from two sources go to one NetworkErrorNavigator. The action bar
 * is hidden when the view is created and shown again in the done handler, and tapping a recipe
 * opens RecipeActivity for a result.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.R
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.databinding.QuickAddMoreRecipesFragmentBinding
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddRecipeClickData
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.error.NetworkErrorNavigator

class QuickAddMoreRecipesFragment : DialogFragment() {

    private val args: QuickAddMoreRecipesFragmentArgs by navArgs()

    /**
     * Passed to the selection view model's factory, and only read when selectionViewModel is first
     * accessed.
     */
    private val analyticsActiveViewType by lazy { AnalyticsConstants.ViewType.MEAL_PLANNING_IDEAS_SUBCATEGORY }

    private val selectionViewModel: QuickAddRecipeSelectionViewModel by viewModels {
        QuickAddSelectionViewModelFactory(analyticsActiveViewType)
    }

    private val viewModel: QuickAddMoreRecipesViewModel by viewModels {
        // The factory needs the application and the navigation args, so this view model can only
        // be built once the fragment is attached.
        QuickAddViewModelFactory(requireActivity().application, args)
    }

    private val networkViewModel: NetworkConnectionViewModel by viewModels()

    private val networkErrorNavigator: NetworkErrorNavigator by lazy {
        // Lazy because childFragmentManager and requireContext need an attached fragment.
        NetworkErrorNavigator(childFragmentManager, false, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it is set here and not in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = QuickAddMoreRecipesFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@QuickAddMoreRecipesFragment.viewModel
            selectionViewModel = this@QuickAddMoreRecipesFragment.selectionViewModel
            carouselItem = args.carouselItem
        }
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(networkViewModel)
        lifecycle.addObserver(selectionViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = requireActivity() as BaseActivity
        // The action bar comes back only in the done handler, not on the back path.
        baseActivity.supportActionBar?.hide()
        viewModel.carouselName.set(args.carouselItem.name)
        observeClickEvents()
        observeLiveData()
        MealPlannerTrackingHelper.trackMealPlanPageView(
            "meal_planning/ideas/subcategory",
            args.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE
        )
    }

    private fun observeClickEvents() {
        viewModel.doneClickEvent.observe(viewLifecycleOwner) {
            // Pop up to user ingredients fragment
            findNavController().popBackStack(R.id.user_ingredients_destination, false)
            val baseActivity = requireActivity() as BaseActivity
            baseActivity.supportActionBar?.show()
        }

        viewModel.backClickEvent.observe(viewLifecycleOwner) {
            // Goes back a single level and leaves the action bar as it is.
            findNavController().navigateUp()
        }

        selectionViewModel.recipeClickEvent.observe(viewLifecycleOwner) {
            startRecipeActivity(it)
        }
    }

    private fun observeLiveData() {
        viewModel.carouselRecipeItems.observe(viewLifecycleOwner) {
            // Every list the loader emits is handed to the selection view model, so selection
            // works on the loaded recipes.
            selectionViewModel.addCarouselItem(it)
        }

        observeNetworkErrors()
    }

    private fun observeNetworkErrors() {
        // Loading failures and connectivity errors share one navigator, so both appear through the
        // same error UI.
        viewModel.networkError.observe(viewLifecycleOwner) {
            networkErrorNavigator.showErrorFor(it)
        }

        networkViewModel.networkError.observe(viewLifecycleOwner) {
            networkErrorNavigator.showErrorFor(it)
        }
    }

    private fun startRecipeActivity(recipeClickData: QuickAddRecipeClickData) {
        // Combines the clicked recipe's identifiers with where it sat in the list: the carousel id
        // as the source filter, plus its position and list offset.
        val recipeDetailsIntentData = RecipeDetailsIntentData.Builder()
            .setRecipeId(recipeClickData.selectedRecipeUI.recipeId)
            .setLocalSourceArea(recipeClickData.selectedRecipeUI.localSourceArea)
            .setLocalContentId(recipeClickData.selectedRecipeUI.localContentId)
            .setRecipeSourceFilter(recipeClickData.carouselId)
            .setRecipePosition(recipeClickData.position)
            .setListOffset(recipeClickData.listOffset)
            .setRecipeLocalSource(19)
            .create()

        val intent = RecipeActivity.buildRecipeActivityLaunchIntent(
            requireContext(), recipeDetailsIntentData
        )

        // The older result API is used on purpose, with its deprecation warning suppressed, so the
        // result returns under the RECIPE_DETAILS request code.
        @Suppress("DEPRECATION")
        startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS)
    }
}
