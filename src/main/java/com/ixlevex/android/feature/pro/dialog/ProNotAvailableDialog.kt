/*
 * Shows a popup telling the user a Pro subscription is not offered in their region, backed by a
 * ProNotAvailableViewModel shared with the host activity. onCreate gets the view model and
 * subscribes to its closeDialog event before onCreateView binds it into the layout, so that order
 * is required. Closing through the view model event or by cancel steps a RecipeActivity host back
 * as well. Any dismissal that is not part of a configuration change is reported through
 * onDialogClosed, and a view event is tracked once per fresh creation.
 */
package com.ixlevex.android.feature.pro.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.NotSuportedProFeatureDialogBinding
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel
import com.ixlevex.android.feature.pro.model.factory.ProVMFactory
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.SubscriptionUnavailableForRegionViewEvent
import com.ixlevex.android.ui.CustomAlertDialog

class ProNotAvailableDialog : DialogFragment() {

    /**
     * Comes from the activity's ViewModelProvider with ProVMFactory, so other users of that
     * provider in the same activity get the same instance; onCreateView, onDismiss and
     * trackPageView all read it after onCreate has assigned it.
     */
    private lateinit var viewModel: ProNotAvailableViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomAlertDialog.Builder(requireContext()).build()
        isCancelable = true
        // Full width with content height on every device; onStart runs later and replaces this on
        // tablets.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.attributes?.windowAnimations = R.style.ProUpsellAlertDialog
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        YLog.debug(TAG, "onCreate()")

        // initialize the view model
        viewModel = ViewModelProvider(requireActivity(), ProVMFactory()).get(ProNotAvailableViewModel::class.java)
        // The observer is tied to this fragment's lifecycle, so a closeDialog event reaches
        // closeDialog only while the fragment is active and never after it is destroyed.
        viewModel.closeDialog.observe(this) { closeDialog() }

        // track view only if not retained
        if (null == savedInstanceState) {
            // A recreated fragment, for example after rotation, gets a non-null bundle, so one
            // showing of the popup is counted once.
            trackPageView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: NotSuportedProFeatureDialogBinding =
            NotSuportedProFeatureDialogBinding.inflate(inflater, container, false)
        // Layout expressions read the view model directly, which works only because onCreate has
        // already assigned it.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel by back press or an outside tap is allowed because isCancelable is true; with a
        // RecipeActivity host it also backs out of the activity, matching closeDialog, while other
        // hosts only lose the dialog.
        if (requireActivity() is RecipeActivity) {
            requireActivity().onBackPressed()
        }
    }

    // close dialog
    private fun closeDialog() {
        // The host's back step runs before dismiss, so both close paths leave a RecipeActivity in
        // the same way.
        if (requireActivity() is RecipeActivity) {
            requireActivity().onBackPressed()
        }
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // onDismiss below reports closing for this path and for paths that skip this method, such
        // as cancel by back press or an outside tap.
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a rotation the dialog is torn down and rebuilt rather than closed by the user, so
        // no close event fires then; a null activity gives null, which is not true, so the close
        // is still reported.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onDialogClosed.call()
        }
    }

    // tracking pageview
    private fun trackPageView() {
        // The country name comes from the view model, so this call must come after onCreate
        // assigns it.
        Analytics.trackEvent(
            SubscriptionUnavailableForRegionViewEvent(
                AnalyticsConstants.ViewType.PRO_UNAVAILABLE_FOR_REGION_POPUP,
                viewModel.getLocaleCountryName()
            )
        )
    }

    override fun onStart() {
        super.onStart()
        /*
         * On tablets, tweak the dialog size for landscape / portrait
         * and make its window background transparent
         */
        val dataCenter = IxlevexApp.getProvider().provideAppState()
        // Phones keep the full-width layout from onCreateDialog.
        if (!dataCenter.isTablet) return
        // There is no window to size when the fragment is not shown as a dialog.
        val dialog = dialog ?: return
        // Landscape tablets fill the height; portrait tablets size to content in both directions.
        if (dataCenter.isLandscape) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Simple class name used as the log tag in onCreate.
         */
        val TAG: String = ProNotAvailableDialog::class.java.simpleName
    }
}
