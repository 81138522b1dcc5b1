/*
 * Runs the Pro subscription landing screen: it gets two activity-scoped view models in onCreate,
 * binds the layout in onCreateView, and observes billing, flow-event and error streams. Each
 * stream becomes a Play Billing launch, a login prompt, a dialog, or the hosting activity
 * finishing with a result. A scroll listener on the nested scroll view shows or hides a bottom
 * sheet holding a floating subscribe button, and sends one-time visibility analytics for each
 * landing section. Dialog dismissals and retry choices come back through the two listener
 * interfaces. onCreate must run before onCreateView, because the lateinit view models and
 * navigators are set there.
 */
package com.ixlevex.android.feature.pro.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.LandingProFragmentBinding
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.ProLandingViewModel
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel
import com.ixlevex.android.feature.pro.model.SubscribeScreenType
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.feature.pro.model.factory.ProVMFactory
import com.ixlevex.android.feature.pro.model.factory.SubscriptionVMFactory
import com.ixlevex.android.feature.pro.navigator.SubscribeProNavigator
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.SubscriptionSignup
import com.ixlevex.android.tracking.data.model.pro.TrackingLandingSection
import com.ixlevex.android.view.error.NetworkErrorNavigator
import com.ixlevex.android.view.error.dialog.DialogDismissListener

/**
 * This Fragment acts as a container for the Pro landing screen; its dialogs are shown
 * through the child fragment manager.
 */
class ProLandingFragment : Fragment(), DialogDismissListener, OnRetrySubscriptionFlowListener {

    /**
     * Both view models are obtained with requireActivity() as the store owner, so they outlive
     * this fragment's recreation and are shared with other fragments of the same activity.
     */
    private lateinit var viewModel: ProLandingViewModel
    private lateinit var proNotAvailableViewModel: ProNotAvailableViewModel

    /**
     * Both navigators are built on childFragmentManager, so the dialogs they show belong to this
     * fragment.
     */
    private lateinit var subscriptionNavigator: SubscribeProNavigator
    private lateinit var networkErrorNavigator: NetworkErrorNavigator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YLog.debug(TAG, "onCreate()")
        subscriptionNavigator = SubscribeProNavigator(childFragmentManager, SubscribeScreenType.GENERAL_LANDING)
        networkErrorNavigator = NetworkErrorNavigator(childFragmentManager, false, requireContext())

        val proSubscriptionViewModelFactory = SubscriptionVMFactory(requireActivity().application)
        viewModel = ViewModelProvider(
            requireActivity(),
            proSubscriptionViewModelFactory
        )[ProLandingViewModel::class.java]
        proNotAvailableViewModel = ViewModelProvider(
            requireActivity(),
            ProVMFactory()
        )[ProNotAvailableViewModel::class.java]
        // The view model receives this fragment's lifecycle events, not the activity's.
        lifecycle.addObserver(viewModel)

        // The extra is read from the launching intent on every onCreate, including recreations, so
        // the checkout deep link can be triggered again after a configuration change.
        if (requireActivity().intent.getBooleanExtra("Open Confirm Dialog", false)) {
            viewModel.deeplinkOpenCheckout()
        }
        // savedInstanceState is null only on first creation, so the landing page view is tracked
        // once and not again after a rotation.
        if (savedInstanceState == null) {
            ProTrackingHelper.trackViewLandingPage()
        }

        // Back press notifies the view model and closes the hosting activity.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            // The callback is registered with this fragment as lifecycle owner, so it only
            // intercepts back presses while the fragment is started.
            override fun handleOnBackPressed() {
                YLog.debug(TAG, "handleOnBackPressed()")
                viewModel.onBackSelected()
                activity?.finish()
            }
        })
    }

    private fun askForLogin() {
        YLog.debug(TAG, "askForLogin()")
        // The host activity must be a BaseSmartLockActivity or this cast throws; if its authHelper
        // is null, no popup is shown.
        val baseSmartLockActivity = requireActivity() as BaseSmartLockActivity
        baseSmartLockActivity.authHelper?.showAuthPopup(
            R.string.auth_pro,
            R.string.auth_pro_details,
            AnalyticsConstants.ViewType.PRO_LANDING.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        YLog.debug(TAG, "onCreateView()")

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding = LandingProFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // The sheet starts hidden; only the scroll listener expands it, once the top subscribe
        // button leaves full view.
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> =
            BottomSheetBehavior.from(binding.proSubscriptionBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // A new listener is built on each view creation, so its tracked set resets and its init
        // logs the header view again.
        binding.nestedScrollView.setOnScrollChangeListener(
            TrackingScrollListener(
                binding,
                bottomSheetBehavior
            )
        )

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are not duplicated when onCreateView runs again.
        addObservers()
        return binding.root
    }

    private fun addObservers() {

        viewModel.launchBillingEvent.observe(viewLifecycleOwner) { handleLaunchBillingEvent(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
        viewModel.errors.observe(viewLifecycleOwner) { handleException(it) }
        // Closing the pro-not-available dialog is handled like a CLOSE event and finishes the
        // activity as cancelled.
        proNotAvailableViewModel.onDialogClosed.observe(viewLifecycleOwner) {
            handleEvent(
                SubscriptionFlowEvents.CLOSE
            )
        }
    }

    /**
     * Only starts the Play purchase flow; the purchase outcome is not handled here and reaches
     * this fragment later as an event from the view model.
     */
    private fun handleLaunchBillingEvent(launchBilling: LaunchBillingEvent) {
        YLog.debug(TAG, "handleLaunchBillingEvent()")
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(launchBilling.product)
            .build()
        launchBilling.client.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    /**
     * Null and unlisted event types fall through to the empty else branch and are ignored. The
     * intent is empty and carries only the result code.
     */
    private fun handleEvent(eventType: SubscriptionFlowEvents?) {
        val intent = Intent()
        when (eventType) {
            SubscriptionFlowEvents.CLOSE -> {
                requireActivity().setResult(Activity.RESULT_CANCELED, intent)
                requireActivity().finish()
            }
            SubscriptionFlowEvents.REQUEST_LOGIN -> {
                askForLogin()
            }
            // An account that is already Pro gets the same success dialog as a new purchase, but
            // without purchase tracking.
            SubscriptionFlowEvents.ACCOUNT_IS_PRO -> {
                subscriptionNavigator.showSubscriptionSuccessDialog()
            }
            SubscriptionFlowEvents.SHOW_PRO_NOT_AVAILABLE -> {
                subscriptionNavigator.showProNotAvailable()
            }
            SubscriptionFlowEvents.REQUEST_CHECKOUT -> {

                // The checkout label must hold a non-null String when this event fires, otherwise
                // the cast throws.
                ProTrackingHelper.trackViewCheckoutButton(
                    viewModel.isTrialedAlready.get(),
                    viewModel.checkoutButton.get() as String
                )
                subscriptionNavigator.showCheckoutDialog()
            }
            // Tracking happens before the dialog is shown; finishing with RESULT_OK waits for
            // SUCCESS_ACK.
            SubscriptionFlowEvents.BILLING_SUCCESS -> {
                ProTrackingHelper.trackSubscriptionSuccess(
                    requireContext(),
                    viewModel.trackingBundle,
                    viewModel.isTrialedAlready.get(),
                    viewModel.selectedPlan
                )
                subscriptionNavigator.showSubscriptionSuccessDialog()
            }
            SubscriptionFlowEvents.SUCCESS_ACK -> {
                // Finish with result : Result code : Ok
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            else -> {}
        }
    }

    /**
     * The subscription navigator gets the first attempt at showing an error dialog. If that
     * attempt throws anything, the generic network error navigator shows the original throwable
     * instead.
     */
    private fun handleException(throwable: Throwable) {
        YLog.error(TAG, "handleException ", throwable)
        try {
            subscriptionNavigator.showErrorDialogFor(throwable)
        } catch (e: Throwable) {
            networkErrorNavigator.showErrorFor(throwable)
        }
    }

    /**
     * Any dismissal reported through DialogDismissListener ends the flow as cancelled, the same
     * way CLOSE does.
     */
    override fun onDialogDismissed() {
        YLog.debug(TAG, "onDialogDismissed()")
        val intent = Intent()
        requireActivity().setResult(Activity.RESULT_CANCELED, intent)
        requireActivity().finish()
    }

    /**
     * Both retry choices are forwarded unchanged to the view model's proSubscribeUI.
     */
    override fun onRetrySelected() {
        viewModel.proSubscribeUI.onRetrySelected()
    }

    override fun onRetryLastStepSelected() {
        viewModel.proSubscribeUI.onRetryLastStepSelected()
    }

    /**
     * Holds per-view state: which visibility events are still pending and a scratch rectangle for
     * the visibility checks.
     */
    private inner class TrackingScrollListener(
        private val binding: LandingProFragmentBinding,
        private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    ) : NestedScrollView.OnScrollChangeListener {

        init {
            ProTrackingHelper.trackModuleView(TrackingLandingSection.HEADER)
        }

        /**
         * This rectangle is shared by both visibility helpers and overwritten on each call, so its
         * contents only mean something right after a check.
         */
        private val scrollBounds: Rect = Rect()
        /**
         * Keys still waiting to be tracked. Each key is removed when it is reported, so every
         * event fires at most once per listener instance.
         */
        private val trakingList = HashSet(
            listOf(
                SubscriptionSignup.SecondButton.name,
                SubscriptionSignup.FloatingButton.name,
                TrackingLandingSection.HEALTHIER.sectionName,
                TrackingLandingSection.TASTIER.sectionName,
                TrackingLandingSection.EASIER.sectionName,
                TrackingLandingSection.FOOTER.sectionName,
                TrackingLandingSection.SMARTER.sectionName,
            )
        )

        /**
         * The bottom sheet is updated first, and that step may remove the FloatingButton key; the
         * section checks run after it.
         */
        override fun onScrollChange(
            nestedScrollView: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            updateBottomSheetState()
            trackSectionViewEvent()
        }

        /**
         * The when takes only the first matching branch, so at most one section event is sent per
         * scroll callback. For example, if the second button is fully visible and backgroundOne is
         * half visible, only the button is tracked now, and HEALTHIER is tracked on a later
         * callback if it is still half visible.
         */
        private fun trackSectionViewEvent() {

            // The set becomes empty only after every section and both button events have been
            // reported; from then on each scroll skips all visibility checks.
            if (trakingList.isEmpty()) {
                return
            }
            when {
                /*this view is visible on screen with full visibility*/
                binding.subscribeButton2.isViewVisible() &&
                        trakingList.contains(SubscriptionSignup.SecondButton.name) -> {

                    trakingList.remove(SubscriptionSignup.SecondButton.name)
                    ProTrackingHelper.trackSubscriptionSignupView(
                        SubscriptionSignup.SecondButton,
                        viewModel.isTrialedAlready.get(),
                        viewModel.subscribeButtonLabel.get() as String
                    )
                }
                binding.backgroundOne.isHalfOfViewVisible() && trakingList.contains(
                    TrackingLandingSection.HEALTHIER.sectionName
                ) -> {
                    trakingList.remove(
                        TrackingLandingSection.HEALTHIER.sectionName
                    )
                    ProTrackingHelper.trackModuleView(TrackingLandingSection.HEALTHIER)
                }
                binding.backgroundTwo.isHalfOfViewVisible() && trakingList.contains(
                    TrackingLandingSection.EASIER.sectionName
                ) -> {
                    trakingList.remove(TrackingLandingSection.EASIER.sectionName)
                    ProTrackingHelper.trackModuleView(TrackingLandingSection.EASIER)
                }
                binding.backgroundThree.isHalfOfViewVisible() && trakingList.contains(
                    TrackingLandingSection.SMARTER.sectionName
                ) -> {
                    trakingList.remove(TrackingLandingSection.SMARTER.sectionName)
                    ProTrackingHelper.trackModuleView(TrackingLandingSection.SMARTER)
                }
                binding.backgroundFour.isHalfOfViewVisible() && trakingList.contains(
                    TrackingLandingSection.TASTIER.sectionName
                ) -> {
                    trakingList.remove(TrackingLandingSection.TASTIER.sectionName)
                    ProTrackingHelper.trackModuleView(TrackingLandingSection.TASTIER)
                }
                binding.backgroundFive.isHalfOfViewVisible() && trakingList.contains(
                    TrackingLandingSection.FOOTER.sectionName
                ) -> {
                    trakingList.remove(TrackingLandingSection.FOOTER.sectionName)

                    ProTrackingHelper.trackModuleView(TrackingLandingSection.FOOTER)
                }
            }
        }

        /**
         * While the top subscribe button is fully visible the sheet stays hidden. Otherwise the
         * sheet expands, and the floating button view is tracked the first time this happens.
         */
        private fun updateBottomSheetState() {
            val bottomSheetState: Int = when {
                binding.subscribeButton.isViewVisible() -> {
                    BottomSheetBehavior.STATE_HIDDEN
                }
                else -> {
                    if (trakingList.contains(SubscriptionSignup.FloatingButton.name)) {
                        trakingList.remove(SubscriptionSignup.FloatingButton.name)
                        ProTrackingHelper.trackSubscriptionSignupView(
                            SubscriptionSignup.FloatingButton,
                            viewModel.isTrialedAlready.get(),
                            viewModel.subscribeButtonLabel.get() as String
                        )
                    }
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // The state is assigned only when it differs, so repeated scroll events do not keep
            // re-sending the same state.
            if (bottomSheetBehavior.state != bottomSheetState) {
                bottomSheetBehavior.state = bottomSheetState
            }
        }

        /**
         * getLocalVisibleRect returns false when nothing of the view is on screen. Otherwise the
         * visible part must cover at least half the height, using integer division: a 401 px view
         * needs 200 px visible.
         */
        private fun View.isHalfOfViewVisible(): Boolean =
            getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= this.height / 2

        /**
         * Requires the whole height to be on screen; a 120 px button that shows only 119 px counts
         * as not visible.
         */
        private fun View.isViewVisible(): Boolean =
            getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= this.height
    }

    companion object {
        val TAG = "ProLandingFragment"
    }
}
