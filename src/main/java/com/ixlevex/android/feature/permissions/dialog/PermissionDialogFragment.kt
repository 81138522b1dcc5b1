/*
 * Shows a full-width permission prompt whose content comes from a parcelable UI model and a
 * request code, both passed through newInstance. onAttach picks a callback from the parent
 * fragment, then the host context, then a provider the context supplies. onCreateView reads the
 * arguments, builds the view model and binds it. The view model's dismiss and requestPermission
 * events close the dialog, and each close through dismiss reports the request code and whether a
 * permission request caused it.
 */
package com.ixlevex.android.feature.permissions.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.ixlevex.android.R
import com.ixlevex.android.databinding.PermissionDialogBinding
import com.ixlevex.android.feature.permissions.PermissionDialogUiModel
import com.ixlevex.android.feature.permissions.PermissionDialogViewModelFactory
import com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel

class PermissionDialogFragment : DialogFragment() {

    private lateinit var viewModel: PermissionViewModel
    private var binding: PermissionDialogBinding? = null

    /**
     * Stays null when onAttach finds no source, and is cleared in onDetach; every call on it is
     * null-safe.
     */
    private var permissionCallback: PermissionCallback? = null
    /**
     * Read from the arguments in onCreateView and stays 0 before that.
     */
    private var permissionRequestCode: Int = 0
    /**
     * Set only by the requestPermission observer, just before dismiss, so the dismiss report can
     * tell a request-driven close from a plain one.
     */
    private var isDismissOnRequestPermission: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // First match wins: a parent fragment implementing the callback comes before the activity
        // context, and the provider is asked only when neither implements it; if none match, the
        // callback stays null.
        when {
            parentFragment is PermissionCallback -> permissionCallback =
                parentFragment as PermissionCallback
            context is PermissionCallback -> permissionCallback = context
            context is PermissionCallbackProvider -> permissionCallback =
                context.providePermissionCallback()
        }
    }

    override fun onDetach() {
        super.onDetach()
        permissionCallback = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Set dialog size to fill the parent's width
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clear the background to remove default dialog margins
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Arguments must be set, as newInstance does, or requireArguments throws; a missing UI
        // model makes the !! throw.
        permissionRequestCode = requireArguments().getInt(EXTRA_FEATURE_PERMISSION)
        val requestPermissionModel =
            requireArguments().getParcelable<PermissionDialogUiModel>(EXTRA_UI_MODEL)!!

        // The factory hands the UI model to the view model, which is scoped to this fragment.
        viewModel = ViewModelProviders.of(
            this,
            PermissionDialogViewModelFactory(requestPermissionModel)
        )
            .get(PermissionViewModel::class.java)

        binding = PermissionDialogBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        initObservers()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view goes, since the fragment can outlive its view.
        binding = null
    }

    private fun initObservers() {
        viewModel.dismiss.observe(this) {
            dismiss()
        }
        // Order matters: the callback gets the request first, then the flag is set, so dismiss
        // reports the close with the flag true.
        viewModel.requestPermission.observe(this) {
            permissionCallback?.onRequestPermission(permissionRequestCode)
            isDismissOnRequestPermission = true
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullWidthDialog)
        // Use a dialog style without a title
        setStyle(
            STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar
        )
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Routes a cancel, such as a back press, through dismiss so the callback hears about it
        // too.
        dismiss()
    }

    override fun dismiss() {
        // Reports before the dialog closes, while the callback is still attached.
        permissionCallback?.onPermissionDialogDismiss(
            permissionRequestCode,
            isDismissOnRequestPermission
        )
        super.dismiss()
    }


    companion object {

        private const val EXTRA_FEATURE_PERMISSION =
            "com.ixlevex.android.feature.grantpermissions.dialog.PermissionDialogFragment" +
                    ".EXTRA_FEATURE_PERMISSION"
        private const val EXTRA_UI_MODEL =
            "com.ixlevex.android.feature.grantpermissions.dialog.PermissionDialogFragment" +
                    ".EXTRA_UI_MODEL"


        /**
         * Stores the request code and UI model in the arguments that onCreateView reads back.
         */
        fun newInstance(
            permissionRequestCode: Int,
            permissionDialogUiModel: PermissionDialogUiModel
        ) = PermissionDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_FEATURE_PERMISSION, permissionRequestCode)
                putParcelable(EXTRA_UI_MODEL, permissionDialogUiModel)
            }
        }
    }
}
