/*
 * Hosts the meal planner's quick-add recipe screen, binding the carousel view model and the
 * selection view model to the layout and registering them, along with the network view model, as
 * lifecycle observers. Carousel items emitted by the carousel view model are forwarded into the
 * selection view model. Click events from both view models are turned into tracking calls,
 * navigation or a recipe activity launch. Network errors from two sources are routed to one error
 * navigator. The host's action bar is hidden while the view exists and shown again when it is
 * destroyed.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.databinding.QuickAddRecipesFragmentBinding
import com.ixlevex.android.feature.meal.planner.quickadd.models.CarouselItemType
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddRecipeClickData
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.error.NetworkErrorNavigator

class QuickAddRecipesFragment : Fragment() {

    private var profileVmFactory: ProfileViewModelFactory? = null

    private val viewModel: QuickAddRecipesViewModel by viewModels { QuickAddViewModelFactory(requireActivity().application) }

    private val networkViewModel: NetworkConnectionViewModel by viewModels()

    private val args by navArgs<QuickAddRecipesFragmentArgs>()

    /**
     * Passed into the selection view model's factory, so it must be resolvable when that view
     * model is first created; being lazy, it is resolved on first use.
     */
    private val analyticsActiveViewType: AnalyticsConstants.ViewType by lazy { AnalyticsConstants.ViewType.MEAL_PLANNING_IDEAS }

    private val selectionViewModel: QuickAddRecipeSelectionViewModel by viewModels {
        QuickAddSelectionViewModelFactory(analyticsActiveViewType)
    }

    /**
     * Lazy so that requireContext and childFragmentManager are only touched on first use, after
     * the fragment is attached.
     */
    private val networkErrorNavigator: NetworkErrorNavigator by lazy {
        NetworkErrorNavigator(childFragmentManager, false, requireContext())
    }

    private val profileNavigator: ProfileNavigator by lazy {
        ProfileNavigator(requireActivity(), childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at declaration because requireActivity throws before the fragment
        // is attached.
        profileVmFactory = ProfileViewModelFactory(requireActivity(), requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = QuickAddRecipesFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@QuickAddRecipesFragment.viewModel
            selectionViewModel = this@QuickAddRecipesFragment.selectionViewModel
        }

        // These are added to the fragment's lifecycle, not the view's, and LifecycleRegistry
        // ignores an observer that is already added, so recreating the view does not register them
        // twice.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(networkViewModel)
        lifecycle.addObserver(selectionViewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivity).supportActionBar?.hide()
        observeClickEvents()
        observeLiveData()
        MealPlannerTrackingHelper.trackMealPlanPageView("meal_planning/ideas", args.comIxlevexAndroidTrackingEXTRAPREVIOUSPAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (requireActivity() as BaseActivity).supportActionBar?.show()
    }

    private fun observeClickEvents() {
        // Calls updateMealPlan before leaving, then logs both a click and a view with the item's
        // position as a string, and passes this page's name on as the next screen's previous page.
        viewModel.viewMoreClickEvent.observe(viewLifecycleOwner) { quickAddCarouselItemUI ->
            selectionViewModel.updateMealPlan()
            MealPlannerTrackingHelper.trackMealPlanModuleClick(
                quickAddCarouselItemUI.name,
                quickAddCarouselItemUI.orderInList.toString(),
                quickAddCarouselItemUI.id
            )
            MealPlannerTrackingHelper.trackMealPlanModuleView(
                quickAddCarouselItemUI.name,
                quickAddCarouselItemUI.orderInList.toString(),
                quickAddCarouselItemUI.id
            )
            findNavController().navigate(
                QuickAddRecipesFragmentDirections.toQuickAddMoreRecipesFragment(
                    quickAddCarouselItemUI,
                    "meal_planning/ideas"
                )
            )
        }
        viewModel.viewAllClickEvent.observe(viewLifecycleOwner) { quickAddRecipeClickData ->
            val currentUser = DataInjector
                .getRepoProvider()
                .provideAccountRepo()
                .currentUser
            // With no signed-in user this becomes an empty string, and the same value is passed in
            // both username positions.
            val currentUsername = currentUser?.ixlevexUsername.orEmpty()
            profileNavigator.navigateToCollectionListingItems(
                quickAddRecipeClickData.id,
                currentUsername,
                currentUsername
            )
        }
        // As with view-more, updateMealPlan runs before the fragment pops itself off the back
        // stack.
        viewModel.closeClickEvent.observe(viewLifecycleOwner) {
            selectionViewModel.updateMealPlan()
            findNavController().navigateUp()
        }
        selectionViewModel.recipeClickEvent.observe(viewLifecycleOwner) { recipeClickData ->
            startRecipeActivity(recipeClickData)
        }
    }

    private fun observeLiveData() {
        // Each new list of carousel items is handed to the selection view model, which then owns
        // the selectable recipes.
        viewModel.carouselItems.observe(viewLifecycleOwner, {
            selectionViewModel.addCarouselItems(it)
        })

        observeNetworkErrors()
    }

    private fun observeNetworkErrors() {
        // Errors from the carousel data load and from connectivity both go through the same
        // navigator, so either can trigger the error UI.
        viewModel.networkError.observe(viewLifecycleOwner) { error ->
            networkErrorNavigator.showErrorFor(error)
        }
        networkViewModel.networkError.observe(viewLifecycleOwner) { error ->
            networkErrorNavigator.showErrorFor(error)
        }
    }

    //QuickAddRecipeSelectionViewModel to RecipeActivity
    private fun startRecipeActivity(recipeClickData: QuickAddRecipeClickData) {
        // Position and list offset come from the click data, so the detail screen knows where in
        // the carousel the recipe sat.
        val intentDataBuilder = RecipeDetailsIntentData.Builder()
            .setRecipeId(recipeClickData.selectedRecipeUI.recipeId)
            .setLocalSourceArea(recipeClickData.selectedRecipeUI.localSourceArea)
            .setLocalContentId(recipeClickData.selectedRecipeUI.localContentId)
            .setRecipeSourceFilter(recipeClickData.carouselId)
            .setRecipePosition(recipeClickData.position)
            .setListOffset(recipeClickData.listOffset)

        // The carousel type chooses the local source value; only VIEW_ALL also carries a
        // collection URL, and any other type leaves the local source unset.
        when (recipeClickData.carouselType) {
            CarouselItemType.VIEW_MORE ->
                intentDataBuilder.setRecipeLocalSource(19)
            CarouselItemType.VIEW_ALL ->
                intentDataBuilder
                    .setRecipeLocalSource(5)
                    .setCollectionUrl(recipeClickData.collectionUrl)
            else -> {
            }
        }
        val intent = RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), intentDataBuilder.create())
        // Launched for a result under the RECIPE_DETAILS request code.
        startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS)
    }
}
