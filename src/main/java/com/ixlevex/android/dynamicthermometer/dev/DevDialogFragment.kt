/*
 * Shows a full-screen developer dialog bound to a DevViewModel, whose one-shot events drive the
 * actions here. These actions are dismissing, asking the parent to start an OTA update, unpairing
 * and deleting a thermometer, opening the mock-thermometer screen, and prompting for model numbers
 * and production dates. The repeater id travels from newInstance through the fragment arguments
 * into the view model factory in onCreate. Parent-fragment callbacks are captured in onAttach and
 * cleared in onDetach, so each use is null-checked and skipped when the parent lacks them. Removal
 * registers a bond-state receiver before unpairing, and that receiver deletes the stored
 * thermometer once the device leaves the bonded state, then unregisters itself.
 */
package com.ixlevex.android.dynamicthermometer.dev

import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.dialog.OTATypeSelectDialogFragment
import com.ixlevex.android.dynamicthermometer.databinding.DevDialogBinding
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity
import com.ixlevex.android.ui.CustomAlertDialog

class DevDialogFragment : DialogFragment() {

    /**
     * Implemented by the parent fragment to hear that a thermometer was deleted; it is only
     * invoked from the bond-state receiver after the repository deletion completes.
     */
    interface DevCallback {
        fun onThermometerDeleted()
    }

    /**
     * Set in onAttach only when the parent fragment implements DevCallback; while null, a
     * completed deletion neither notifies anyone nor dismisses this dialog.
     */
    private var devCallback: DevCallback? = null
    private var otaTypeSelectCallback: OTATypeSelectDialogFragment.OTATypeSelectCallback? = null
    private lateinit var viewModel: DevViewModel

    private val TAG = javaClass.simpleName
    /**
     * Narrows the dynamically registered receiver to bond-state changes; it is registered in the
     * removeThermometer observer and unregisters itself after the first bonded-to-none transition.
     */
    private val bondedDevicesIntentFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    private val bondedDevicesReceiver = UnboundedBluetoothDeviceReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repeater id comes from the arguments written by newInstance and may be null, either
        // when null was passed or when the fragment has no arguments.
        val viewModelFactory = DevViewModelFactory(
            requireActivity().application,
            arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(DevViewModel::class.java)
        // Seeds the firmware with the first array entry, so an OTA request or restore has a value
        // before the spinner reports any selection.
        viewModel.selectedFirmware =
            resources.getStringArray(R.array.development_thermo_firmwares)[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DevDialogBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.firmwareVersion.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val adapter = parent?.adapter
                // With a null parent the adapter lookup yields null, and Kotlin's toString on null
                // stores the literal text "null" as the firmware.
                viewModel.selectedFirmware = adapter?.getItem(position).toString()

                // Change the restore text
                viewModel.fullRestoreText.set(resources.getString(R.string.dev_full_restore_firmware, viewModel.selectedFirmware))
                // Each of the three restore labels is rebuilt from the same selected firmware so
                // they stay in step with the spinner.
                viewModel.dockRestoreText.set(resources.getString(R.string.dev_dock_restore_firmware, viewModel.selectedFirmware))
                viewModel.probeRestoreText.set(resources.getString(R.string.dev_probe_restore_firmware, viewModel.selectedFirmware))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        initAmbientSpinners(binding)
        return binding.root
    }

    /**
     * Both spinners share one adapter built from the same string array, so an item's index in that
     * array is the state value sent to the view model.
     */
    private fun initAmbientSpinners(binding: DevDialogBinding) {
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.thermo_ambient_feature_state_development_array,
            android.R.layout.simple_spinner_item
        )
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Apply the adapter to the spinner and set the initial state
        binding.thermoShowAmbient.adapter = adapter
        // The initial selection is the position stored in the view model, applied before the
        // listeners below are attached.
        binding.thermoShowAmbient.setSelection(viewModel.thermoShowAmbientTemp)

        binding.thermoComputeAmbient.adapter = adapter
        binding.thermoComputeAmbient.setSelection(viewModel.thermoComputeAmbientTemp)

        binding.thermoShowAmbient.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Forwards the raw position, for example 1 for the second array entry, as the new
                // show-ambient state.
                viewModel.thermoShowAmbientTemp(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.thermoComputeAmbient.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Forwards the raw position as the compute-ambient state, using the same index
                // meaning as the show spinner.
                viewModel.thermoComputeAmbientTemp(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // Observers use the fragment itself as lifecycle owner, so they live until the fragment is
        // destroyed rather than its view.
        viewModel.dismiss.observe(this, { dismiss() })

        // Acts only when the parent implements the OTA callback; otherwise the event is ignored
        // and the dialog stays open. It passes the thermometer's repeater id, so thermo must hold
        // a value here or the !! throws.
        viewModel.requestOTAUpdate.observe(this, { type ->
            otaTypeSelectCallback?.let { callback ->
                callback.onOTATypeSelected(viewModel.thermo.value!!.repeaterId, true, true, type, viewModel.selectedFirmware)
                dismiss()
            }
        })

        viewModel.removeThermometer.observe(this, {
            // The call to "unsubscribeConnectionStatusForRepeater" only happens if a successful BLE call succeeded.
            requireActivity().registerReceiver(bondedDevicesReceiver, bondedDevicesIntentFilter)
            viewModel.unpairThermometer()
        })

        // Each of these four events only opens its input prompt; the write happens when that
        // prompt's OK is pressed.
        viewModel.dockModelNumberEvent.observe(this, {
            showDockModelNumber()
        })

        viewModel.probeModelNumberEvent.observe(this, {
            showProbeModelNumber()
        })

        viewModel.dockProductionDateEvent.observe(this, {
            showDockProductionDate()
        })

        viewModel.probeProductionDateEvent.observe(this, {
            showProbeProductionDate()
        })

        viewModel.mockThermometerData.observe(this, {
            // The null check reads the view model's id, but the extra is copied again from the
            // fragment arguments; the dev dialog is dismissed in both branches.
            if (viewModel.repeaterId != null) {
                val intent = Intent(requireContext(), MockThermometerActivity::class.java)
                intent.putExtra(
                    "com.ixlevex.android.activities.EXTRA_REPEATER_ID",
                    arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
                )
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), "Repeater id unknown", Toast.LENGTH_LONG).show()
            }
            dismiss()
        })

        // Opens the mock screen with no repeater id extra, unlike the mock-data path above.
        viewModel.addMockThermometerClicked.observe(this, {
            val intent = Intent(requireContext(), MockThermometerActivity::class.java)
            startActivity(intent)
            dismiss()
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two checks are independent, so a parent may implement either interface, both or
        // neither; a hosting activity is never consulted because only parentFragment is tested.
        if (parentFragment is OTATypeSelectDialogFragment.OTATypeSelectCallback) {
            otaTypeSelectCallback = parentFragment as OTATypeSelectDialogFragment.OTATypeSelectCallback
        }
        if (parentFragment is DevCallback) {
            devCallback = parentFragment as DevCallback
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing both references keeps a late OTA event or deletion completion from calling a
        // parent this fragment is no longer attached to.
        otaTypeSelectCallback = null
        devCallback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomAlertDialog.Builder(requireContext()).build()
        // Stretching the window to match the parent in both directions makes the dialog fill the
        // screen; its content comes from onCreateView.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * Prefills a text prompt with the default repeater model number. OK accepts exactly 12
     * characters, writes them to the repository, shows the returned result and dismisses the whole
     * dev dialog. On a wrong length only a toast appears, and since the prompt closes on OK the
     * event must be triggered again.
     */
    private fun showDockModelNumber() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Repeater Model Number")
        // Set up the input
        val input = EditText(requireContext())
        // Specify the type of input expected
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setText(REPEATER_MODEL_NUMBER)
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { dialog, which ->
            val modelnumber = input.text.toString()
            // The default value has 12 characters and passes unchanged; "ABC" would be rejected.
            if (modelnumber.length != 12) {
                Toast.makeText(requireContext(), "model number is invalid", Toast.LENGTH_SHORT).show()
            } else {
                // Requires thermo to hold a value; the write targets the repeater id, unlike the
                // probe variants.
                val ret = viewModel.thermometerRepo.setRepeaterModelNumber(
                    viewModel.thermo.value!!.repeaterId,
                    modelnumber
                )
                Toast.makeText(requireContext(), "repeater model number result: $ret", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    /**
     * Same flow as the repeater prompt, but it prefills the probe default and writes against the
     * thermometer's probe id.
     */
    private fun showProbeModelNumber() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Probe Model Number")
        // Set up the input
        val input = EditText(requireContext())
        // Specify the type of input expected
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setText(PROBE_MODEL_NUMBER)
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { dialog, which ->
            val modelnumber = input.text.toString()
            if (modelnumber.length != 12) {
                Toast.makeText(requireContext(), "model number is invalid", Toast.LENGTH_SHORT).show()
            } else {
                val ret = viewModel.thermometerRepo.setProbeModelNumber(
                    viewModel.thermo.value!!.probeId,
                    modelnumber
                )
                Toast.makeText(requireContext(), "probe model number result: $ret", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    /**
     * Production dates are only rejected when shorter than 5 characters: the 5-character default
     * passes and longer text has no upper limit.
     */
    private fun showDockProductionDate() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Repeater Production Date")
        // Set up the input
        val input = EditText(requireContext())
        // Specify the type of input expected
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setText(REPEATER_PRODUCT_DATE_TIME)
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { dialog, which ->
            val productionDate = input.text.toString()
            // For example "YM1" (3 characters) is rejected, while any text of 5 or more characters
            // is sent to the repository as typed.
            if (productionDate.length < 5) {
                Toast.makeText(requireContext(), "production date is invalid", Toast.LENGTH_SHORT).show()
            } else {
                val ret = viewModel.thermometerRepo.setRepeaterProductionDate(
                    viewModel.thermo.value!!.repeaterId,
                    productionDate
                )
                Toast.makeText(requireContext(), "repeater production date result: $ret", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    /**
     * Same flow as the repeater date prompt, but it writes against the probe id.
     */
    private fun showProbeProductionDate() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Probe Production Date")
        // Set up the input
        val input = EditText(requireContext())
        // Specify the type of input expected
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setText(PROBE_PRODUCT_DATE_TIME)
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { dialog, which ->
            val productionDate = input.text.toString()
            if (productionDate.length < 5) {
                Toast.makeText(requireContext(), "production date is invalid", Toast.LENGTH_SHORT).show()
            } else {
                val ret = viewModel.thermometerRepo.setProbeProductionDate(
                    viewModel.thermo.value!!.probeId,
                    productionDate
                )
                Toast.makeText(requireContext(), "probe production date result: $ret", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    /**
     * The constants below only prefill the input prompts; the user can edit them before pressing
     * OK.
     */
    companion object {

        private const val PROBE_MODEL_NUMBER = "YTE000W5KP01"
        private const val PROBE_PRODUCT_DATE_TIME = "YMX13"
        private const val REPEATER_MODEL_NUMBER = "YTE000W5KD01"
        private const val REPEATER_PRODUCT_DATE_TIME = "YMX13"

        /**
         * Stores the id under the same key that onCreate and the mock-data observer read; a null
         * id is stored as is.
         */
        fun newInstance(repeaterId: String?) = DevDialogFragment().apply {
            arguments = bundleOf(
                "com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId
            )
        }
    }

    /**
     * Declared inner so it can reach the view model, the parent callback, dismiss and its own
     * registered instance for unregistering.
     */
    inner class UnboundedBluetoothDeviceReceiver : BroadcastReceiver() {

        var repeaterId: String? = null

        override fun onReceive(context: Context?, intent: Intent) {
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
                // Missing extras default to ERROR, which matches neither bond state, so such a
                // broadcast is ignored.
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                val prevState =
                    intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)

                // Only a bonded-to-none transition counts; for example a pairing attempt falling
                // from bonding to none does not match, and the receiver stays registered.
                if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                    val device = intent.extras?.getParcelable<BluetoothDevice?>(
                        BluetoothDevice.EXTRA_DEVICE
                    )

                    // The device address is used both as the repository key and as the
                    // connection-status key. Without a device extra the deletion is skipped, but
                    // the receiver still unregisters.
                    device?.let {
                        // Connection status is dropped, the parent notified and the dialog
                        // dismissed only after the deletion completes; with no parent callback the
                        // dialog stays open.
                        viewModel.thermometerRepo.deleteThermometer(device.address).subscribe {
                            viewModel.connectionInteractor.unsubscribeConnectionStatusForRepeater(device.address)
                            devCallback?.let {
                                it.onThermometerDeleted()
                                dismiss()
                            }
                        }
                    }

                    // Runs on the first matching transition whatever device unbonded. Failures are
                    // logged rather than thrown, such as unregistering twice or requireActivity on
                    // a detached fragment.
                    try {
                        requireActivity().unregisterReceiver(bondedDevicesReceiver)
                    } catch (e: Exception) {
                        YLog.error(TAG, "Failed to unregister receiver", e)
                    }
                }
            }
        }
    }
}
