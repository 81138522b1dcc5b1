/*
 * Shows the list of cooking techniques and turns the user's choice, dialog events and Bluetooth
 * bond changes into navigation or cleanup. The three view models are scoped to the host activity,
 * so the fragment shares their state with the other pre-cook screens and with the cancel dialog.
 * Clicks reach the fragment as LiveData events from CookSelectViewModel, and the observers pass
 * them to PrecookNavigation. Thermometer removal runs as a chain: a shared delete event starts an
 * unpair request, a broadcast receiver waits for the bond to drop, and the deletion event then
 * finishes the activity.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.dialog.ApplianceBottomSheetFragment
import com.ixlevex.android.dynamicthermometer.cooking.dialog.CancelCookingDialogFragment
import com.ixlevex.android.dynamicthermometer.cooking.factory.CancelCookingViewModelFactory
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCookingSharedViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookSelectBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi

/**
 * Flow of this fragment:
 * - A list of cooking techniques is shown to the user, by clicking one a more precise selection is requested via [PrecookNavigation]
 * - The "MANUAL" technique goes straight to the assisted insertion flow
 *
 */
class CookSelectFragment : Fragment() {

    /**
     * Only the receiver's error log uses this tag.
     */
    private val TAG: String = this::class.java.simpleName

    private lateinit var binding: FragmentCookSelectBinding

    private lateinit var cookSelectViewModel: CookSelectViewModel
    private lateinit var preCookViewModel: PreCookViewModel
    private lateinit var cancelCookingSharedViewModel: CancelCookingSharedViewModel

    /**
     * This is only assigned when the host activity implements PrecookNavigation, so the host must
     * implement it before any cook option click is observed.
     */
    private lateinit var precookNavigation: PrecookNavigation

    /**
     * The filter and receiver are created up front, but the receiver is registered only when the
     * view model asks to watch for an unpair.
     */
    private val bondedDevicesIntentFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    private val bondedDevicesReceiver = UnboundedBluetoothDeviceReceiver()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PrecookNavigation) {
            precookNavigation = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one written by newInstance. A fragment created without arguments
        // falls back to the literal default.
        val repeaterId = arguments?.getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID") ?: ""
        // One factory builds both CookSelectViewModel and PreCookViewModel. ViewModelProvider uses
        // it only if the activity-scoped instance does not exist yet, so a later fragment's
        // repeaterId does not replace the first one.
        val cookSelectFactory = PreCookViewModelFactory(requireActivity().application, repeaterId)

        cookSelectViewModel = ViewModelProvider(requireActivity(), cookSelectFactory).get(CookSelectViewModel::class.java)
        cancelCookingSharedViewModel = ViewModelProvider(requireActivity(), CancelCookingViewModelFactory()).get(CancelCookingSharedViewModel::class.java)
        preCookViewModel = ViewModelProvider(requireActivity(), cookSelectFactory).get(PreCookViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This enables onCreateOptionsMenu, which adds the overflow entry handled in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)


        binding = FragmentCookSelectBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.cookSelectViewModel = cookSelectViewModel
            it.preCookViewModel = preCookViewModel
            // The listener forwards transition progress, from 0 at the start state to 1 at the end
            // state, so the view model can keep the app bar title in step with the collapse.
            it.cookSelectMotionLayout.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    preCookViewModel.onAppBarCollapse(progress)
                }
            })
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener only fires while a transition is moving. Pushing the current progress again
        // on resume restores the app bar state, for example fully collapsed at 1.0, after
        // returning from another screen.
        val progress: Float = binding.cookSelectMotionLayout.progress
        preCookViewModel.onAppBarCollapse(progress)
        preCookViewModel.disableBatteryMenu()
        preCookViewModel.setTitleColor(R.color.black)
        preCookViewModel.resetTitle()
    }

    /**
     * The receiver is tied to the fragment rather than its view, so it is removed only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        try {
            activity?.unregisterReceiver(bondedDevicesReceiver)
        } catch (e: IllegalArgumentException) {
            // Not registered, or already unregistered after an unpair.
        }
        super.onDestroy()
    }

    /**
     * Observers are bound to viewLifecycleOwner, which exists only after onCreateView. This
     * callback runs after that point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thermometer_overflow_menu, menu)
    }

    /**
     * The overflow item opens the appliance bottom sheet, and the call still falls through to
     * super, so the default result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.overflow -> {
                val appliancesListFragment = ApplianceBottomSheetFragment.newInstance(preCookViewModel.repeaterId, AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT, ThermometerDisconnectEntryUi.THERMOMETER_OVERFLOW)
                activity?.also {
                    appliancesListFragment.show(it.supportFragmentManager, ApplianceBottomSheetFragment::class.java.simpleName)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initObservers() {
        // The selected option is stored on the shared PreCookViewModel before navigating, so the
        // next screen can read it.
        cookSelectViewModel.cookOptionClicked.observe(viewLifecycleOwner, object : Observer<CookOptionUiModel> {
            override fun onChanged(cookOption: CookOptionUiModel) {
                preCookViewModel.selectedCookOption = cookOption
                // MANUAL (any case) skips cut selection. The CutType passed only carries the
                // insertion instructions text.
                if (cookOption.name.equals("MANUAL", ignoreCase = true)) {
                    //Navigate to assisted insertion fragment
                    precookNavigation.navigateToAssistedInsertionFragment(
                        cookOption.name,
                        CutType(
                            "",
                            insertionText = getString(R.string.insert_the_thermometer_detail),
                            sortOrder = 0,
                            restTimeSeconds = 0,
                            offsetTemperatureF = 0
                        )
                    )
                } else {
                    //Navigate to cut/doneness fragment
                    precookNavigation.navigateToCutTypeSelectBottomSheet(cookOption.name)
                }
            }
        })

        // These two events come from the activity-scoped cancel view model, so the cancel dialog
        // can trigger them while this fragment is showing.
        cancelCookingSharedViewModel.navigateToCookingCancelFragment.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(thermoId: String) {
                onCancelCooking(thermoId)
            }
        })

        cancelCookingSharedViewModel.deleteThermometer.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(thermoId: String) {
                cookSelectViewModel.unpairThermometerIfNeeded(thermoId)
            }
        })
        // Once the view model reports the thermometer deleted, the whole pre-cook activity closes
        // instead of just this fragment.
        cookSelectViewModel.thermometerDeleted.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                activity?.finish()
            }
        })
        cookSelectViewModel.enableBluetoothEvent.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                enableBluetooth()
            }
        })
        // Registration waits for this event so that bond changes are watched only while an unpair
        // is expected.
        cookSelectViewModel.startUnpairThermometerReceiver.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(uuid: String?) {
                requireActivity().registerReceiver(bondedDevicesReceiver, bondedDevicesIntentFilter)
            }
        })
    }

    private fun enableBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // The system prompt to enable Bluetooth is started from the fragment, so its result is
        // delivered to this fragment.
        this.startActivityForResult(enableBtIntent, 1075)
    }

    /**
     * The id received here is the thermoId carried by the cancel event. It is passed to the dialog
     * unchanged.
     */
    private fun onCancelCooking(repeaterId: String) {
        val appliancesListFragment = CancelCookingDialogFragment.newInstance(repeaterId)
        activity?.also {
            appliancesListFragment.show(it.supportFragmentManager, "CookingCancelFragmentTag")
        }
    }

    /**
     * Only a BONDED to NONE transition counts as an unpair. Missing extras default to ERROR, which
     * never matches. After deleting the thermometer by its MAC address, the receiver unregisters
     * itself so it handles only one unpair, and the catch in onDestroy covers the second
     * unregister attempt.
     */
    inner class UnboundedBluetoothDeviceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action

            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
                val nowBondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                val lastBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                if (nowBondState == BluetoothDevice.BOND_NONE && lastBondState == BluetoothDevice.BOND_BONDED) {
                    val extras = intent.extras
                    val device = extras?.getParcelable<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    device?.also {
                        cookSelectViewModel.deleteThermometer(it.address)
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

    companion object {
        /**
         * This stores repeaterId under the same key that onCreate reads back.
         */
        fun newInstance(repeaterId: String): CookSelectFragment {

            // set Fragment class Arguments
            val arguments = bundleOf("com.ixlevex.android.activities.EXTRA_REPEATER_ID" to repeaterId)

            val fragment = CookSelectFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
