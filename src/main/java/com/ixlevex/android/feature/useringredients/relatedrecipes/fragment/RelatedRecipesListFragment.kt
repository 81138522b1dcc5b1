/*
 * Fragment that shows related recipes through the activity-scoped UserIngredientsViewModel.
 * onCreate gets the view model and registers it on this fragment's lifecycle. onCreateView hands
 * it to the layout binding, which fills the list. onViewCreated logs a view-start event and
 * subscribes to recipe navigation events, and each event opens recipe details in a new activity.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.databinding.RelatedRecipesListFragmentBinding
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent

class RelatedRecipesListFragment : Fragment() {

    private lateinit var viewModel: UserIngredientsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity means one shared instance per activity, so the factory is used
        // only when no instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            UserIngredientsViewModelsFactory(requireActivity().application)
        ).get(UserIngredientsViewModel::class.java)

        // The view model is tied to the fragment lifecycle, not the view lifecycle, so it keeps
        // receiving callbacks while the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RelatedRecipesListFragmentBinding.inflate(layoutInflater)

        with(binding) {
            this.viewModel = this@RelatedRecipesListFragment.viewModel
            // Without a lifecycle owner, LiveData used in the layout would not update the bound
            // views.
            this.lifecycleOwner = this@RelatedRecipesListFragment
            recipesRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackEvent(ViewStartedEvent(javaClass))

        addObservers()
    }

    private fun addObservers() {
        // viewLifecycleOwner stops delivery once the view is destroyed, and it avoids stacking
        // observers when the view is recreated.
        viewModel.changeToRecipeEvent.observe(viewLifecycleOwner) { data ->
            changeToRecipe(data)
        }
    }

    private fun changeToRecipe(data: RecipeDetailsIntentData) {
        RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), data).run {
            // Starting from the activity sends the RECIPE_DETAILS result to the activity's
            // onActivityResult, not to this fragment's.
            requireActivity().startActivityForResult(this, ActivityRequestCodes.RECIPE_DETAILS)
        }
    }
}
