/*
 * Runs the pantry step of onboarding. A screen-level pantry view model is bound to the layout and
 * supplies suggestions, tray items and events, while the wizard-wide onboarding view model moves
 * the wizard forward. Listeners added in onViewCreated work out keyboard visibility from the
 * scroll view's height, show a bottom fade while the ingredient tray can still scroll, and cap the
 * flexbox container's height. The scroll and tray listeners are removed in onDestroyView.
 * getPageInfo gathers the checked tray labels and the action button's step code, both for tracking
 * and when moving to the next step.
 */
package com.ixlevex.android.feature.onboarding.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ixlevex.android.R
import com.ixlevex.android.analytics.OnBoardingTrackingHelper
import com.ixlevex.android.databinding.FragmentOnboardingPantryBinding
import com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.util.KeyboardUtil
import com.ixlevex.android.util.bindings.viewBindingFragment

class OnBoardingPantryFragment:
    Fragment(R.layout.fragment_onboarding_pantry),
    OnBoardingTrackingHelper.OnboardingWizardDataProvider {

    private val binding by viewBindingFragment {
        FragmentOnboardingPantryBinding.bind(requireView())
    }

    private lateinit var sharedVm: OnBoardingViewModel
    private lateinit var localVm: OnBoardingPantryViewModel
    private lateinit var onPreDrawListener: ViewTreeObserver.OnPreDrawListener
    private lateinit var onDrawListener: ViewTreeObserver.OnDrawListener
    /**
     * Line count for the flexbox cap, read from resources in onViewCreated just before
     * setFlexboxMaxHeight uses it; it must be set first, since a value of zero gives a cap of
     * zero.
     */
    private var nbOfLines: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = OnBoardingViewModelsFactory(requireActivity().application, AnalyticsConstants.ViewType.WELCOME_SPLASH)
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel::class.java)
        // Both models are taken from the activity's provider with the same factory, so they
        // outlive this fragment's views and any fragment of the same activity gets the same
        // instances.
        localVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingPantryViewModel::class.java)

        lifecycle.addObserver(localVm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Giving the binding a lifecycle owner lets layout expressions observe the view
            // model's LiveData.
            lifecycleOwner = this@OnBoardingPantryFragment
            viewModel = localVm
        }

        // pageInfo is built when the event fires, so the wizard gets the ingredients checked at
        // that moment.
        localVm.nextStepEvent.observe(this) { sharedVm.nextStep(pageInfo) }

        localVm.trackValue.observe(this) { event ->
            OnBoardingTrackingHelper.trackPreferenceClick(event, sharedVm.currentStepEvent.value)
        }

        // The keyboard is considered visible while the scroll view is shorter than its first measured height
        var initialHeight = -1
        onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
            if (this@OnBoardingPantryFragment.view != null) {
                // initialHeight is a local captured by the lambda, so it resets on each
                // onViewCreated; if the first measure is 1200 and a later height is 700, the
                // keyboard counts as visible until the height returns to 1200.
                if (initialHeight == -1) initialHeight = binding.scroll.measuredHeight
                val keyboardVisible = binding.scroll.height < initialHeight
                if (keyboardVisible != localVm.keyBoardVisible.get()) {
                    localVm.keyBoardVisible.set(keyboardVisible)
                    // cancel this draw pass so the layout can update to the new keyboard state first
                    return@OnPreDrawListener false
                }
            }
            return@OnPreDrawListener true
        }
        onDrawListener = ViewTreeObserver.OnDrawListener {
            if (this@OnBoardingPantryFragment.view != null) {
                binding.bottomFade.visibility =
                    if (binding.ingredientTray.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
            }
        }
        binding.ingredientTray.viewTreeObserver.addOnDrawListener(onDrawListener)
        binding.scroll.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)

        val adapter = ArrayAdapter(
            this.requireContext(),
            R.layout.item_ingredient_suggestion,
            arrayListOf<String>()
        )

        // With a threshold of 1, the dropdown can appear after a single typed character.
        binding.autocomplete.threshold = 1
        binding.autocomplete.setAdapter(adapter)

        localVm.suggestions.observe(viewLifecycleOwner) { newSuggestions ->
            adapter.clear()
            // The !! throws if the LiveData emits null.
            adapter.addAll(newSuggestions!!.map { it.toString() })
            adapter.notifyDataSetChanged()
            // Applies the current query to the new list so the dropdown shows matches right away.
            adapter.filter.filter(localVm.queryText.get())
        }

        localVm.hideKeyboardEvent.observe(this) { KeyboardUtil.hideKeyboard(binding.root) }

        nbOfLines = resources.getInteger(R.integer.pantry_flexbox_lines)
        binding.flexboxContainer.setFlexboxMaxHeight()
    }

    private fun ViewGroup.setFlexboxMaxHeight() {
        // Cap is lines times the pill height truncated to whole pixels, e.g. 3 lines of 40px pills
        // gives 120px.
        val maxHeight = nbOfLines * this@OnBoardingPantryFragment.resources.getDimension(R.dimen.ingredient_recommendation_pill_height).toInt()

        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Once the height is set to maxHeight, the next measure is not larger, so
                    // later frames pass; the listener stays registered and checks every frame.
                    return if (this@setFlexboxMaxHeight.measuredHeight > maxHeight) {
                        // Set max height and request new measurement to relayout the content
                        this@setFlexboxMaxHeight.layoutParams.height = maxHeight
                        this@setFlexboxMaxHeight.requestLayout()
                        false
                    } else {
                        true
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listeners tied to this view's scroll and tray; their own view null checks
        // cover passes that run after the view is gone.
        binding.scroll.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        binding.ingredientTray.viewTreeObserver.removeOnDrawListener(onDrawListener)
    }

    override fun getPageInfo(): OnBoardingTrackingHelper.OnboardingWizardData {
        val selectedIngredients = getSelectedIngredients()
        // The step code comes from the current action button text.
        val nextStepCode = OnBoardingTrackingHelper.getButtonActionType(localVm.actionBtnText.value)

        return OnBoardingTrackingHelper.OnboardingWizardData(nextStepCode, selectedIngredients.size, selectedIngredients)
    }

    private fun getSelectedIngredients():List<String> {
        val result = arrayListOf<String>()
        // Keeps tray order and adds only checked labels, so an empty or unchecked tray gives an
        // empty list and a count of 0.
        localVm.ingredientTrayItems.forEach { ingredient ->
            if (ingredient.isChecked.get()) {
                result += ingredient.label
            }
        }
        return result
    }
}
