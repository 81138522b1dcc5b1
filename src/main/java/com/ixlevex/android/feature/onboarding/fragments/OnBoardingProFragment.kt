/*
 * Runs the pro onboarding step. It gets two view models from one factory, both scoped to the
 * activity: a shared onboarding model and this page's model. The page model drives the layout
 * through data binding. It also emits tracking, next-step and error events. On next-step, the
 * fragment passes the shared model the ids of the selected collections; errors go to a network
 * error navigator.
 */
package com.ixlevex.android.feature.onboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixlevex.android.R
import com.ixlevex.android.analytics.OnBoardingTrackingHelper
import com.ixlevex.android.analytics.OnBoardingTrackingHelper.OnboardingWizardData
import com.ixlevex.android.analytics.OnBoardingTrackingHelper.OnboardingWizardDataProvider
import com.ixlevex.android.databinding.FragmentOnboardingProBinding
import com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.error.NetworkErrorNavigator
import com.ixlevex.android.view.error.dialog.DialogDismissListener

class OnBoardingProFragment : Fragment(R.layout.fragment_onboarding_pro),
    DialogDismissListener, OnboardingWizardDataProvider {
    private lateinit var localVm: OnBoardingProViewModel
    private lateinit var sharedVm: OnBoardingViewModel

    /**
     * Bound lazily from requireView(), so it may only be read once the view exists, as in
     * onViewCreated.
     */
    private val binding: FragmentOnboardingProBinding by viewBindingFragment {
        FragmentOnboardingProBinding.bind(requireView())
    }
    private lateinit var errorNavigator: NetworkErrorNavigator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = OnBoardingViewModelsFactory(
            requireActivity().application,
            AnalyticsConstants.ViewType.WELCOME_SPLASH
        )
        // Both models use the activity as owner, so other fragments of that activity asking with
        // this factory get the same instances.
        sharedVm = ViewModelProviders.of(requireActivity(), factory)
            .get(OnBoardingViewModel::class.java)
        localVm = ViewModelProviders.of(requireActivity(), factory)
            .get(OnBoardingProViewModel::class.java)
        // Each emitted pair is split into source and collection id and tracked as a click on the
        // PRO page.
        localVm.trackValue.observe(this, Observer { (source, collectionId) ->
            OnBoardingTrackingHelper.trackProChefOnboardingClick(
                OnBoardingPages.PRO,
                source,
                collectionId
            )
        })

        // Registers the page model for this fragment's lifecycle events, from onCreate onwards.
        lifecycle.addObserver(localVm)
        errorNavigator = NetworkErrorNavigator(childFragmentManager, false, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localVm.nextStepEvent.observe(this, Observer { onNextStep() })
        localVm.error.observe(this, Observer { e -> showError(e) })
        binding.viewModel = localVm
    }

    private fun onNextStep() {
        val pageInfo = getPageInfo()
        sharedVm.nextStep(pageInfo)
    }

    private fun showError(e : Throwable) {
        errorNavigator.showErrorFor(e)
    }

    /**
     * When a dialog reports dismissal, the page model is initialised again.
     */
    override fun onDialogDismissed() {
        localVm.init()
    }

    /**
     * Keeps only collections whose selected flag is set, in data set order: with three items where
     * the first and third are selected, the result holds those two ids and a count of 2. The
     * button action comes from the action button's current text.
     */
    override fun getPageInfo(): OnboardingWizardData {
        // add the ids of the selected collections to the page info
        val tastes = ArrayList<String>()
        for (item in localVm.dataSet) {
            val id = item.id
            if (item.collectionSelected.get()) {
                tastes.add(id)
            }
        }
        val buttonAction = OnBoardingTrackingHelper.getButtonActionType(localVm.actionBtnText.get())
        return OnboardingWizardData(buttonAction, tastes.size, tastes)
    }

}
