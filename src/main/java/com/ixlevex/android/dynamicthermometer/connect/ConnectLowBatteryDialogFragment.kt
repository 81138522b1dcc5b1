/*
 * Shows a low-battery notice for the dock and the probe in a dialog whose window wraps its content
 * over a transparent background. newInstance puts the two flags into the arguments, and onCreate
 * turns them into the UI model. onCreateView binds that model to the inflated layout.
 * onActivityCreated then subscribes to the model's close event so the dialog dismisses itself. The
 * flags are read only from the arguments, so newInstance is the shown way to supply them.
 */
package com.ixlevex.android.dynamicthermometer.connect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.ixlevex.android.dynamicthermometer.databinding.DialogConnectingLowBatteryBinding
import com.ixlevex.android.dynamicthermometer.uimodel.ConnectingLowBatteryUIModel

class ConnectLowBatteryDialogFragment : DialogFragment() {

	private lateinit var binding: DialogConnectingLowBatteryBinding

	private lateinit var uiModel: ConnectingLowBatteryUIModel

	companion object {
		/**
		 * The keys written here must match the ones onCreate reads. Either flag may be true, both
		 * may be, or neither.
		 */
		fun newInstance(lowBatteryDock: Boolean, lowBatteryProbe: Boolean): ConnectLowBatteryDialogFragment {
			val bundle = Bundle()
			bundle.putBoolean("LOW_BATTERY_DOCK", lowBatteryDock)
			bundle.putBoolean("LOW_BATTERY_PROBE", lowBatteryProbe)
			val fragment = ConnectLowBatteryDialogFragment()
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The probe flag is passed first and the dock flag second. A missing argument bundle gives
		// false for both.
		uiModel = ConnectingLowBatteryUIModel(arguments?.getBoolean("LOW_BATTERY_PROBE") ?: false,
				arguments?.getBoolean("LOW_BATTERY_DOCK") ?: false)
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?, savedInstanceState: Bundle?):
			View? {
		binding = DialogConnectingLowBatteryBinding.inflate(inflater, container, false)
		binding.vm = uiModel
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initObservers()
	}

	private fun initObservers() {
		// Bound to the fragment's own lifecycle, so the close signal stops reaching dismiss() once
		// the fragment is destroyed.
		uiModel.closeDialog.observe(this, Observer { dismiss() })
	}

	override fun onStart() {
		super.onStart()
		// dialog is null when the fragment is not shown as a dialog, and the window setup is then
		// skipped. By onStart the dialog from onCreateDialog already exists, so its window can be
		// sized here.
		dialog?.let {
			it.window!!.setLayout(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT
			)
			it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar)
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
		return dialog
	}
}
