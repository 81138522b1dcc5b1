/*
 * Shows a wrap-content, transparent-backed dialog that warns about a low battery on the probe, the
 * dock or both. newInstance stores two flags in the arguments, onCreate turns them into a
 * ConnectingLowBatteryUIModel, and data binding shows that model. The dialog closes itself when
 * the model's closeDialog emits.
 */
package com.ixlevex.android.dynamicthermometer.connect.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixlevex.android.dynamicthermometer.databinding.DialogConnectingLowBatteryBinding
import com.ixlevex.android.dynamicthermometer.uimodel.ConnectingLowBatteryUIModel

class ConnectLowBatteryDialogFragment : DialogFragment() {
    private lateinit var binding: DialogConnectingLowBatteryBinding
    private lateinit var uiModel: ConnectingLowBatteryUIModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model takes the probe flag first and the dock flag second, the reverse of
        // newInstance's parameters, so the keys, not the positions, must line up; a missing
        // argument or bundle reads as false.
        uiModel = ConnectingLowBatteryUIModel(
            arguments?.getBoolean("LOW_BATTERY_PROBE") ?: false,
            arguments?.getBoolean("LOW_BATTERY_DOCK") ?: false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConnectingLowBatteryBinding.inflate(inflater, container, false)
        // The binding gets no lifecycleOwner here, so any layout expressions that read LiveData
        // from the model are evaluated once and do not refresh.
        binding.vm = uiModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // The emitted value is ignored: any emission dismisses. The fragment itself, not the view
        // lifecycle, is the owner, so the observer lives until the fragment is destroyed.
        uiModel.closeDialog.observe(this, { close -> dismiss() })
    }

    override fun onStart() {
        super.onStart()
        // Window layout is applied in onStart, after the dialog exists and before it is shown.
        // Setting it earlier would be overridden by the theme's default dialog sizing.
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before Dialog(...) so that the theme getter returns the Material
        // no-action-bar theme set here.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        val dialog = Dialog(requireContext(), theme)
        return dialog
    }

    companion object {

        fun newInstance(lowBatteryDock: Boolean,
                        lowBatteryProbe: Boolean): ConnectLowBatteryDialogFragment {
            val args = Bundle()
            // Both flags go into the arguments bundle, so they survive the fragment being
            // recreated, unlike constructor parameters.
            args.putBoolean("LOW_BATTERY_DOCK", lowBatteryDock)
            args.putBoolean("LOW_BATTERY_PROBE", lowBatteryProbe)
            val fragment = ConnectLowBatteryDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
