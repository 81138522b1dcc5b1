/*
 * Runs the screen where the user picks what to cook before a thermometer cook starts. It binds two
 * view models to the layout and reports MotionLayout scroll progress to the activity-wide
 * PreCookViewModel as app bar collapse. It also turns one-shot LiveData events into navigation,
 * dialogs, a Bluetooth-enable request or finishing the activity. Unpairing is a chain: a
 * deleteThermometer event from the cancel dialog goes to unpairThermometerIfNeeded,
 * startUnpairThermometerReceiver registers the bond receiver, and losing the bond calls
 * deleteThermometer with the device address. Observers are attached in onActivityCreated, which
 * runs after onViewCreated has set up the binding.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCookingDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectCookFoodBinding
import com.ixlevex.android.dynamicthermometer.precook.activity.PreCookActivity
import com.ixlevex.android.dynamicthermometer.precook.factory.CookSelectViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class SelectCookFoodFragment : Fragment(R.layout.fragment_select_cook_food) {

    /**
     * Takes the runtime class's simple name and is used only when logging a failed unregister in
     * the receiver.
     */
    private val TAG = this::class.java.simpleName

    private val binding by viewBindingFragment { FragmentSelectCookFoodBinding.bind(requireView()) }

    /**
     * Only bond-state broadcasts reach the receiver, so onReceive's action check is a second
     * guard.
     */
    private val bondedDevicesIntentFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    /**
     * Registered on the activity only when startUnpairThermometerReceiver fires. It is
     * unregistered from its own onReceive, after a bonded device becomes unbonded, or when the
     * fragment's view is destroyed.
     */
    private val bondedDevicesReceiver = UnboundedBluetoothDeviceReceiver()

    /**
     * Scoped to this fragment, so a new instance is built each time the fragment is created. The
     * repeater id is read from the hosting activity's intent, with "" as the fallback.
     */
    private val cookSelectViewModel: SelectCookFoodViewModel by viewModels {
        val application = requireActivity().application
        val repeaterId =
            requireActivity().intent?.extras?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        CookSelectViewModelFactory(application, repeaterId)
    }

    /**
     * Activity-scoped, so any fragment or dialog in the same activity that asks for this type gets
     * this same instance and the same events.
     */
    private val cancelCookingSharedViewModel: CancelCookingSharedViewModel by activityViewModels {
        CancelCookingViewModelFactory()
    }

    /**
     * Activity-scoped, so the factory runs only when the activity first creates the model, and its
     * repeaterId stays fixed after that.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        val application = requireActivity().application
        val repeaterId =
            requireActivity().intent?.extras?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        PreCookViewModelFactory(application, repeaterId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)

        toggleAppBarCollapse()

        // Setting lifecycleOwner lets LiveData read in the layout's binding expressions refresh
        // the views automatically.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            cookSelectViewModel = this@SelectCookFoodFragment.cookSelectViewModel
            preCookViewModel = this@SelectCookFoodFragment.preCookViewModel
        }
    }

    private fun toggleAppBarCollapse() {
        binding.cookSelectMotionLayout.setTransitionListener(
            object : TransitionAdapter() {
                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    // Passes raw progress on every frame, for example 0.5 halfway through the
                    // scroll transition.
                    preCookViewModel.onAppBarCollapse(progress)
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    super.onTransitionCompleted(motionLayout, currentId)
                    // When a transition ends, the state snaps to an end value based on the
                    // collapsing layout's alpha. Fully opaque (1.0) reports 0.0; any other alpha,
                    // such as 0.7, reports 1.0.
                    if (binding.collapsingLayout.alpha == 1.0f) {
                        preCookViewModel.onAppBarCollapse(0.0f)
                    } else {
                        preCookViewModel.onAppBarCollapse(1.0f)
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        preCookViewModel.apply {
            enableToolbarStatus()
            // PreCookViewModel outlives this screen, so every resume resets the toolbar, battery
            // menu, colours and title, and restores collapse from the current MotionLayout
            // progress.
            onAppBarCollapse(binding.cookSelectMotionLayout.progress)
            disableBatteryMenu()
            setTitleAndStatusColor(R.color.black, R.color.grey_3)
            resetTitle()
        }
    }

    override fun onDestroyView() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. That is the case if no unpair started or onReceive already unregistered
            // it.
            requireActivity().unregisterReceiver(bondedDevicesReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered.
        }
        super.onDestroyView()
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and added
     * again when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thermometer_overflow_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the overflow item opens the bottom sheet. The superclass result is returned in
        // every case, including after the sheet is shown.
        if (item.itemId == R.id.overflow) {
            val frag = ApplianceBottomSheetFragment.newInstance(
                preCookViewModel.repeaterId,
                AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                ThermometerDisconnectEntryUi.THERMOMETER_OVERFLOW
            )
            // If the fragment is detached, activity is null and no sheet is shown.
            activity?.let {
                frag.show(it.supportFragmentManager, "ApplianceBottomSheetFragment")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initObservers() {
        // Copies each selection into the activity-scoped model so the choice stays available after
        // this fragment's own view model is gone.
        cookSelectViewModel.selectedCookOption.observe(viewLifecycleOwner) {
            preCookViewModel.selectedCookOption = it
        }
        cookSelectViewModel.showUseOvenPrompt.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCookFoodFragmentDirections.toUseOvenPrompt(it)
            )
        }
        cookSelectViewModel.navigateToAssistedInsertionScreen.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCookFoodFragmentDirections.toAssistedProbeInsertion(
                    it
                )
            )
        }
        cookSelectViewModel.navigateToCookMode.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectCookFoodFragmentDirections.toSelectOvenCookMode(it)
            )
        }

        // Navigation to cut type selection needs location enabled. Otherwise the activity shows a
        // snackbar and the user stays on this screen.
        cookSelectViewModel.navigateToCutTypeSelectionScreen
            .observe(viewLifecycleOwner) {
                // This cast throws if the fragment is hosted by any activity other than
                // PreCookActivity.
                val preCookActivity = (requireActivity() as PreCookActivity)
                if (preCookActivity.isLocationEnabledOnDevice()) {
                    findNavController().navigateSafe(
                        SelectCookFoodFragmentDirections.toSelectCutType(
                            it
                        )
                    )
                } else {
                    preCookActivity.showLocationSettingsSnackBar()
                }
            }

        // The emitted value is a repeater id, which is passed on to the cancel dialog.
        cancelCookingSharedViewModel.navigateToCookingCancelFragment.observe(viewLifecycleOwner) {
            this.onCancelCooking(it)
        }

        // A delete request from the shared cancel flow is handed to the fragment's view model to
        // unpair if needed.
        cancelCookingSharedViewModel.deleteThermometer.observe(viewLifecycleOwner) {
            cookSelectViewModel.unpairThermometerIfNeeded(it)
        }

        cookSelectViewModel.thermometerDeleted.observe(viewLifecycleOwner) {
            // Finishing the activity closes this whole pre-cook screen stack, not just this
            // fragment.
            activity?.finish()
        }
        cookSelectViewModel.enableBluetoothEvent.observe(viewLifecycleOwner) {
            enableBluetooth()
        }
        cookSelectViewModel.startUnpairThermometerReceiver.observe(viewLifecycleOwner) {
            // Registered on the activity rather than the fragment, which is why every unregister
            // call also goes through requireActivity.
            requireActivity().registerReceiver(bondedDevicesReceiver, bondedDevicesIntentFilter)
        }
    }

    private fun enableBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Shows the system prompt to turn Bluetooth on.
        startActivityForResult(enableBtIntent, 1075)
    }

    private fun onCancelCooking(repeaterId: String) {
        val frag = CancelCookingDialogFragment.newInstance(repeaterId)
        // Same null guard as the overflow sheet: with no activity, the dialog is skipped.
        activity?.let {
            frag.show(
                it.supportFragmentManager,
                "CookingCancelFragmentTag"
            )
        }
    }

    /**
     * An inner class, so it can reach the fragment's view model and requireActivity.
     */
    inner class UnboundedBluetoothDeviceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
                val state = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    BluetoothDevice.ERROR
                )
                val prevBondState = intent.getIntExtra(
                    BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                    BluetoothDevice.ERROR
                )
                // Only a move from BOND_BONDED to BOND_NONE counts. A failed pairing (BOND_BONDING
                // to BOND_NONE) is ignored. Missing extras default to ERROR, which fails the
                // check.
                if (state == BluetoothDevice.BOND_NONE && prevBondState == BluetoothDevice.BOND_BONDED) {
                    // It's been unbounded
                    val device = intent.extras?.getParcelable<BluetoothDevice>(
                        BluetoothDevice.EXTRA_DEVICE
                    )
                    // If the broadcast carries no device, nothing is deleted and the receiver
                    // stays registered for the next broadcast.
                    device?.let {
                        cookSelectViewModel.deleteThermometer(device.address)
                        try {
                            // requireActivity throws IllegalStateException once the fragment is
                            // detached. The broad catch logs that case along with an unregistered
                            // receiver.
                            requireActivity().unregisterReceiver(bondedDevicesReceiver)
                        } catch (e: Exception) {
                            YLog.error(TAG, "Failed to unregister receiver", e)
                        }
                    }
                }
            }
        }
    }
}
