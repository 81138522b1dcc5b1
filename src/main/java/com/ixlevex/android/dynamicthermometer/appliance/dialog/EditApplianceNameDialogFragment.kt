/*
 * Shows a popup for renaming the appliance tied to one repeater id. The popup's look and behaviour
 * come from a data-bound layout and a view model. The fragment reads the id from its arguments in
 * onCreate and builds a fragment-scoped view model from it. It then binds that view model to the
 * inflated layout in onCreateView and starts listening for the close signal in onViewCreated. The
 * view model decides when the dialog goes away. onCreateDialog sets up a title-less, cancellable
 * window whose width is a fraction of the screen width.
 */
package com.ixlevex.android.dynamicthermometer.appliance.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.factory.EditApplianceNameViewModelFactory
import com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel
import com.ixlevex.android.dynamicthermometer.databinding.DialogEditApplianceNameBinding

class EditApplianceNameDialogFragment : DialogFragment() {
    private var binding: DialogEditApplianceNameBinding? = null
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView and
     * onViewCreated read it.
     */
    private lateinit var editApplianceNameViewModel: EditApplianceNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance is what stores this argument. A fragment built any other way has no id, and
        // the !! below throws NullPointerException.
        val repeaterId = arguments?.getString(ARG_EDIT_NAME_FRAGMENT_REPEATER_ID)
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet for it. Later calls return the same instance with its state.
        editApplianceNameViewModel = ViewModelProvider(this,
            EditApplianceNameViewModelFactory(requireActivity().application, repeaterId!!)
        ).get(EditApplianceNameViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditApplianceNameBinding.inflate(inflater, container, false)
        binding?.apply {
            // Setting a lifecycle owner lets LiveData used in the layout's binding expressions
            // refresh the views while this fragment is active.
            lifecycleOwner = this@EditApplianceNameDialogFragment
            viewModel = editApplianceNameViewModel
        }
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed, because onCreateView builds a
        // new binding each time.
        binding = null
    }

    private fun initObservers() {
        // Each closeDialog emission dismisses the dialog. The fragment itself is the observer's
        // lifecycle owner.
        editApplianceNameViewModel.closeDialog.observe(this, {
            dismiss()
        })
    }

    companion object {
        private const val ARG_EDIT_NAME_FRAGMENT_REPEATER_ID = "ARG_EDIT_NAME_FRAGMENT_REPEATER_ID"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param repeaterId The required parameter Id of repeater
         * @return A new instance of fragment EditApplianceNameDialogFragment.
         */
        @JvmStatic
        fun newInstance(repeaterId: String): EditApplianceNameDialogFragment =
            EditApplianceNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EDIT_NAME_FRAGMENT_REPEATER_ID, repeaterId)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty RelativeLayout serves as the initial content so the dialog has a view before
        // the fragment supplies its own.
        val parent: ViewGroup = RelativeLayout(activity)
        parent.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity())
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(parent)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val size = Point()
        // Fills size with the display's width and height in pixels. If any part of the chain is
        // null, size stays at 0,0 and the width below becomes 0.
        dialog.window?.windowManager?.defaultDisplay?.getSize(size)
        val value = TypedValue()
            resources.getValue(R.dimen.thermometer_dialog_margin_factor, value, true)
        // The resource is read as a float factor. For example, a 1080 px wide display and a factor
        // of 0.9 give 972.0, which setLayout truncates to 972 px.
        val layoutWidth = size.x * value.float

        dialog.window?.setLayout(layoutWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
