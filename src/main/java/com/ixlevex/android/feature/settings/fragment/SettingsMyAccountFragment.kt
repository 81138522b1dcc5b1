/*
 * Shows the account settings screen and turns events from its view models into navigation,
 * sign-in, logout, calendar removal and external pages. onCreate builds four view models: two
 * scoped to this fragment and two to the host activity. Their liveEvent streams all feed
 * onVMEvent. Authentication callbacks are registered only between onStart and onStop. Account
 * deletion shows a loading animation and blocks touches on the window, then asks the GDPR
 * repository to mark the user. Success logs out and shows a confirmation, and failure shows an
 * error dialog.
 */
package com.ixlevex.android.feature.settings.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.analytics.AuthTrackingHelper
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.account.model.MarkUserDeletion
import com.ixlevex.android.data.feature.auth.AuthenticationCallbacks
import com.ixlevex.android.data.feature.auth.AuthenticationController
import com.ixlevex.android.databinding.SettingsMyaccountFragmentBinding
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.navigator.SubscribeProNavigator
import com.ixlevex.android.feature.settings.SettingsMenuEnum
import com.ixlevex.android.feature.settings.dialog.DeleteAccountDialogFragment
import com.ixlevex.android.feature.settings.model.MyAccountEventEnum
import com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel
import com.ixlevex.android.feature.settings.model.MyAccountViewModel
import com.ixlevex.android.feature.settings.model.SettingsMenuViewModel
import com.ixlevex.android.feature.settings.model.SettingsVMFactory
import com.ixlevex.android.feature.settings.navigator.MyAccountNavigator
import com.ixlevex.android.feature.social.SocialAuthActivityInterface
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.PermissionsUtil
import com.ixlevex.android.util.StringUtils
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import com.ixlevex.android.view.error.NetworkErrorNavigator
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * Of the interfaces, only onIxlevexAuthenticationFailed, onDeleteAccount, goToFAQ and
 * addScreenParamsForTracking are overridden here.
 */
class SettingsMyAccountFragment : Fragment(), AuthenticationCallbacks,
    DeleteAccountDialogFragment.OnDeleteAccountDialogCallback,
    YAnalyticsScreenInfo {
    /**
     * Non-null only between onCreateView and onDestroyView, so code reached from observers must
     * handle null.
     */
    private var binding: SettingsMyaccountFragmentBinding? = null
    private lateinit var viewModel: MyAccountViewModel
    private lateinit var optionsViewModel: MyAccountOptionsViewModel
    private lateinit var proViewModel: MyAccountProViewModel
    private lateinit var errorNavigator: NetworkErrorNavigator
    private lateinit var subscriptionNavigator: SubscribeProNavigator
    private lateinit var menuViewModel: SettingsMenuViewModel
    private lateinit var myAccountNavigator: MyAccountNavigator
    private val yLog: YLog = YLog.getLogger(this)
    /**
     * Kept so that onDestroy can cancel a deletion request still in flight.
     */
    private var markUserForDeletionDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        yLog.d("onCreate")
        val myModelFactory = SettingsVMFactory(requireActivity().application)
        errorNavigator = NetworkErrorNavigator(childFragmentManager, requireContext())
        subscriptionNavigator = SubscribeProNavigator(childFragmentManager)
        // Scoped to this fragment, so these two view models are recreated with the fragment.
        viewModel = ViewModelProvider(this, myModelFactory).get(MyAccountViewModel::class.java)
        optionsViewModel = ViewModelProvider(this, myModelFactory).get(MyAccountOptionsViewModel::class.java)
        // Scoped to the activity, so proViewModel and menuViewModel are shared with other
        // fragments of the same activity and outlive this one.
        proViewModel = ViewModelProvider(requireActivity(), myModelFactory).get(MyAccountProViewModel::class.java)
        menuViewModel =
            ViewModelProvider(requireActivity(), SettingsVMFactory(requireActivity().application)).get(SettingsMenuViewModel::class.java)
        myAccountNavigator = MyAccountNavigator(fragmentManager, childFragmentManager, context);

        // Observed with the fragment as owner, so events arrive only while it is at least started.
        // All three liveEvent streams share one dispatcher.
        viewModel.liveEvent.observe(this) { maee: MyAccountEventEnum -> onVMEvent(maee) }
        proViewModel.error.observe(this) { e: Throwable? -> onError(e!!) }
        proViewModel.liveEvent.observe(this) { maee: MyAccountEventEnum -> onVMEvent(maee) }
        optionsViewModel.liveEvent.observe(this) { maee: MyAccountEventEnum -> onVMEvent(maee) }
        optionsViewModel.colorRowsEvent.observe(this) { onColorRowsEvent() }

        // The view models are lifecycle observers and receive this fragment's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(proViewModel)
        lifecycle.addObserver(optionsViewModel)

        // Set in onCreate, before onCreateView binds viewModel, so the layout sees the linked text
        // on first bind.
        viewModel.deleteMessage.value = StringUtils.setTermPrivacyLink(getString(R.string.delete_your_account_text),
            R.color.ixlevex_pro_turcoise, requireContext(), getString(R.string.settings_private_notice), "Privacy Policy")

        Analytics.trackEvent(ViewStartedEvent(javaClass))
    }

    private fun onError(throwable: Throwable) {
        yLog.d("onError ", throwable)
        // Tries the subscription-specific error dialog first. If that throws for any reason, the
        // generic network error UI is shown instead.
        try {
            subscriptionNavigator.showErrorDialogFor(throwable)
        } catch (c: Throwable) {
            errorNavigator.showErrorFor(throwable)
        }
    }

    /**
     * Stripes the visible rows. It collects direct children that are LinearLayouts and not GONE
     * (INVISIBLE rows still count). Starting at index 1, odd positions are painted white and even
     * positions the dark colour, and row 0 is left as is. With five rows, rows 1 and 3 turn white
     * and rows 2 and 4 dark. It does nothing when there is no view.
     */
    private fun onColorRowsEvent() {
        if (binding?.innerContainer != null) {
            val rows = ArrayList<View>()
            for (i in 0 until binding?.innerContainer!!.childCount) {
                val curRow = binding!!.innerContainer.getChildAt(i)
                if (curRow is LinearLayout && curRow.visibility != View.GONE) {
                    rows.add(curRow)
                }
            }
            var colorIdx = 1 // start color at second row
            while (colorIdx < rows.size) {
                if (colorIdx % 2 != 0)
                    rows[colorIdx].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                else
                    rows[colorIdx].setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.settings_alternate_rows_dark_color
                        )
                    )
                colorIdx++
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        yLog.d("onCreateView")
        binding = SettingsMyaccountFragmentBinding.inflate(inflater, container, false)

        // All three view models are bound before the view is returned, so binding expressions
        // resolve on first layout.
        binding?.setViewModel(viewModel)
        binding?.setOptionsViewModel(optionsViewModel)
        binding?.setProViewModel(proViewModel)

        // Moves focus from the user name field to the profile container, so the name field does
        // not start focused.
        binding?.profileLayout?.userName?.clearFocus()
        binding?.profileLayout?.profileLayout?.requestFocus()

        // Without a LinkMovementMethod, clickable spans in the delete message would not react to
        // taps.
        binding?.deleteAccountMessage?.setMovementMethod(LinkMovementMethod.getInstance())

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone. The view models and observers live on
        // until onDestroy.
        binding = null
    }

    private fun onVMEvent(myAccountEvent: MyAccountEventEnum) {
        yLog.d("onVMEvent")
        // Any event value not listed falls through to the empty else branch and is ignored.
        when (myAccountEvent) {
            MyAccountEventEnum.DELETE_ACCOUNT -> myAccountNavigator.showDeleteAccountDialog()
            MyAccountEventEnum.CANT_DELETE_PRO_ACCOUNT -> myAccountNavigator.showCantDeleteProDialogFragment()
            MyAccountEventEnum.LOGGOUT -> logout()
            MyAccountEventEnum.LOGIN_EMAIL -> loginEmail()
            MyAccountEventEnum.LOGIN_FACEBOOK -> loginFacebook()
            MyAccountEventEnum.LOGIN_GOOGLE -> loginGoogle()
            MyAccountEventEnum.REMOVE_CALENDAR -> removeCalendar()
            MyAccountEventEnum.MANAGE_EMAIL -> myAccountNavigator.showEmailSubcriptionPref()
            MyAccountEventEnum.SUBSCRIBE_PRO -> {
                // If the label resource is unset, an empty string is tracked.
                ProTrackingHelper.trackSubscribeClicked(
                    requireContext().applicationContext,
                    proViewModel.subscribeProLabelRes.get() ?: ""
                )
                // Navigation to the pro landing goes through the activity-scoped menu view model,
                // not this fragment's navigator.
                menuViewModel.onItemSelected(SettingsMenuEnum.PRO_LANDING)
            }
            MyAccountEventEnum.MANAGE_PRO_GOOGLE -> {
                // These three cases hand a fixed URL to whatever activity handles ACTION_VIEW.
                val i = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=com.ixlevex.android")
                )
                startActivity(i)
            }
            MyAccountEventEnum.MANAGE_PRO_APPLE -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://help.appmaker.example/hc/en-us/categories/360001964932-Pro"))
                startActivity(i)
            }
            MyAccountEventEnum.MANAGE_PRO_WEB -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appmaker.example/settings"))
                startActivity(i)
            }
            MyAccountEventEnum.AUTH_EVENT -> showAuthDialog()
            MyAccountEventEnum.LOGIN_APPLE -> loginApple()
            MyAccountEventEnum.ACCESS_COOKBOOK -> accessCookbook()
            else -> {}
        }
    }

    /**
     * Registers this fragment for callbacks right after the popup opens, in addition to the
     * registration made in onStart.
     */
    private fun showAuthDialog() {
        authController.showAuthPopup(
            R.string.auth_personal_info_title,
            R.string.auth_personal_info_details,
            AnalyticsConstants.ViewType.SETTINGS_MY_ACCOUNT.toString()
        )
        authController.addAuthenticationCallbacks(this)
    }

    /**
     * Paired with onStop, so authentication results reach this fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        yLog.d("onStart")
        authController.addAuthenticationCallbacks(this)
    }

    override fun onResume() {
        super.onResume()
        yLog.d("onResume")
        // Rechecked on every resume, so permission changes made in system settings show up on
        // return.
        optionsViewModel.isCalendarEnabled.set(
            !PermissionsUtil.isPermissionNotGranted(
                requireActivity(),
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
            )
        )
    }

    override fun onStop() {
        super.onStop()
        yLog.d("onStop")
        authController.removeAuthenticationCallbacks(
            this
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        yLog.d("onDestroy")
        lifecycle.removeObserver(optionsViewModel)
        // A deletion still pending is dropped, and touches blocked for it are allowed again.
        markUserForDeletionDisposable?.takeUnless { it.isDisposed }?.let {
            it.dispose()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun removeCalendar() {
        (requireActivity() as BaseActivity).checkReadWriteCalendarPermissionGranted(object : PermissionsListener {
            override fun onPermissionsGranted() {
                ScheduleRecipeUtils.deleteCalendarWithName(
                    requireActivity().contentResolver,
                    "Ixlevex", "Ixlevex Recipes"
                )
                Toast.makeText(context, R.string.remove_local_calendar_prompt, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun loginFacebook() {
        authController.signInWithFacebook()
    }

    private fun loginGoogle() {
        authController.signInWithGplus()
    }

    private fun loginApple() {
        authController.signInWithApple()
    }

    private fun loginEmail() {
        // Email sign-in starts with both arguments null.
        authController.signInWithEmail(null, null)
    }

    private fun accessCookbook() {
        myAccountNavigator.showCookbookScreen()
    }

    /**
     * Looked up from the activity on each access, so it throws if the fragment is detached or the
     * host does not implement SocialAuthActivityInterface.
     */
    private val authController: AuthenticationController
        get() = (requireActivity() as SocialAuthActivityInterface).authController

    /**
     * A failed authentication is handled the same way as a logout.
     */
    override fun onIxlevexAuthenticationFailed(isSmartLock: Boolean) {
        logout()
    }

    private fun logout() {
        yLog.d("logout()")
        val luc = IxlevexApp.getRepoProvider().provideUserLogoutUseCase()
        // andThen starts the account logout only after optionsViewModel.onLoggout completes.
        // onLoggedOut runs only if both succeed, and errors are only logged. The subscription is
        // not stored, so onDestroy cannot cancel it.
        optionsViewModel.onLoggout().andThen(luc.logoutAccount(authController))
            .subscribe({ onLoggedOut() }) { e: Throwable ->
                yLog.e("logout - onError ", e)
            }
    }

    /**
     * Resets every view model to the logged-out state, including the activity-scoped pro and menu
     * models that other screens share.
     */
    private fun onLoggedOut() {
        AuthTrackingHelper.trackLogoutEvent(this)
        viewModel.showLoggedOutUi()
        proViewModel.initProData()
        menuViewModel.handleMenuChangeForPro()
        optionsViewModel.init()
    }

    private fun onMarkUserForDeletionError(throwable: Throwable) {
        yLog.e("onMarkUserForDeleteError", throwable)
        // Hides the loading animation and unblocks touches before showing the error dialog.
        showLoadingAnimation(false)
        myAccountNavigator.showMarkUserDeletionErrorDialog()
    }

    private fun onMarkUserForDeletionSuccess(model: MarkUserDeletion) {
        // Touches are unblocked first. Then logout starts asynchronously while the success dialog
        // is shown right away with the returned model.
        showLoadingAnimation(false)
        logout()
        myAccountNavigator.showDeleteSuccessfulDialog(model)
    }


    /**
     * Touches are blocked before subscribing, so the user cannot act while the request is pending.
     * The result is handled by the success or error handler, and each of them unblocks touches.
     */
    override fun onDeleteAccount() {
        showLoadingAnimation(true)
        markUserForDeletionDisposable = DataInjector.repoProvider.provideGdprRepo().markUserForDeletion()
            .subscribe(
                { markUserDeletion -> onMarkUserForDeletionSuccess(markUserDeletion!!) },
                { throwable -> onMarkUserForDeletionError(throwable) })
    }

    override fun goToFAQ() {
        myAccountNavigator.displayFAQDialog()
    }

    /**
     * Uses requireActivity, so it must only be called while attached.
     */
    private fun showLoadingAnimation(show: Boolean) {
        val activity = requireActivity()
        // block touches on the window while the loading animation is shown
        if (show) {
            myAccountNavigator.showLoadingAnimation()
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            myAccountNavigator.hideLoadingAnimation()
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

    }


    /**
     * Screen parameters for analytics events are added by YAnalyticsHelper rather than by this
     * fragment.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
    }

}
