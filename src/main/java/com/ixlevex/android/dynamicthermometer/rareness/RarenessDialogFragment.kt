/*
 * Shows the doneness selection dialog for one repeater and closes it when its view model signals.
 * newInstance stores the repeater id in the arguments bundle, and onCreateView reads that id back
 * to build the view model through RarenessViewModelFactory, then binds the model to the layout.
 * onActivityCreated depends on the view model that onCreateView has already set, and it dismisses
 * the dialog on either the close event or the change event. onCreateDialog builds a borderless,
 * cancelable window sized from the screen width, and onDismiss reports the dismissal to the
 * optional callback.
 */
package com.ixlevex.android.dynamicthermometer.rareness

import android.app.Dialog
import android.content.DialogInterface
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentRarenessDialogBinding
import com.ixlevex.android.ui.BlurDialogFragmentCallback

class RarenessDialogFragment(private val dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null) :
    DialogFragment() {

    /**
     * Stays null until onCreateView runs, and onActivityCreated dereferences it with !! after
     * that.
     */
    private var rarenessDialogViewModel: RarenessDialogViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = FragmentRarenessDialogBinding.inflate(inflater, container, false)
        dataBinding.lifecycleOwner = this
        // This key must match the one written in newInstance. If the id is missing or null, !!
        // throws, so newInstance must be given a non-null id.
        val repeaterId = requireArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!

        val factory =
            RarenessViewModelFactory(requireActivity().application, repeaterId)
        // Scoping the view model to this fragment ties its subscriptions to the dialog's lifetime
        // rather than the activity's.
        rarenessDialogViewModel = ViewModelProvider(this, factory)
            .get(RarenessDialogViewModel::class.java)
        dataBinding.rarenessDialogViewModel = rarenessDialogViewModel
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops event delivery once the dialog's view is
        // destroyed.
        rarenessDialogViewModel!!.closeClicked.observe(viewLifecycleOwner, Observer<Void?> {
            dismiss()
        })
        // The view model fires this event only after its save chain completes, so the dialog
        // closes only once the changes are written.
        rarenessDialogViewModel!!.changeRarenessClicked.observe(viewLifecycleOwner, Observer<Void?> {
            dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty RelativeLayout is only an initial content view; DialogFragment later sets the
        // view returned by onCreateView as the dialog content.
        val view = RelativeLayout(activity!!)
        var params: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        view.layoutParams = params
        val dialog = Dialog(requireActivity())
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val window = dialog.window
        // A transparent window background lets the bound layout draw its own shape without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val size = Point()
        window?.windowManager?.defaultDisplay?.getSize(size)
        val typedValue = TypedValue()
        resources.getValue(R.dimen.thermometer_dialog_margin_factor, typedValue, true)
        val factor = typedValue.float
        // The width is the display width times the float dimension, so 1080 px with a factor of
        // 0.9 gives 972 px, while the height wraps the content.
        window?.setLayout((size.x * factor).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base dismissal logic.
        dialogCallback?.onDialogDismiss()
        super.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            repeaterId: String?,
            dialogCallback: BlurDialogFragmentCallback.DialogCallback? = null
        ): RarenessDialogFragment {
            val dialogFragment = RarenessDialogFragment(dialogCallback)
            val args = Bundle().apply {
                // This is the same key that onCreateView reads.
                putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
            }
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

}
