/*
 * Hosts the temperature-selection screen and makes the start of cooking depend on push
 * notifications being enabled. The layout is bound to a screen-scoped SelectTemperatureViewModel,
 * while an activity-scoped PreCookViewModel drives the shared toolbar. Events from the screen view
 * model are observed and passed to the host activity through PrecookNavigation. A
 * notification-check event leads either to beginCooking or to a turn-on-notifications dialog, and
 * an OK result for request code 1041 repeats that check.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.dialog.TurnOnNotificationsDialogFragment
import com.ixlevex.android.dynamicthermometer.databinding.FragmentManualTemperatureSelectBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.TemperatureSelectViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel
import com.ixlevex.android.dynamicthermometer.precook.navigator.PrecookNavigation
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint
import com.ixlevex.android.util.NotificationUtils

class SelectTemperatureFragment : Fragment() {

    private val args: SelectTemperatureFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when the property is first read, which is in onCreate, so the
     * navigation arguments are read at that point.
     */
    private val selectTemperatureViewModel: SelectTemperatureViewModel by viewModels { TemperatureSelectViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId) }
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * toolbar state.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels { PreCookViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId) }

    /**
     * Stays null if the host activity does not implement PrecookNavigation, and then the
     * navigation events below are dropped.
     */
    private var precookNavigation: PrecookNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read creates the screen view model and ties it to the fragment lifecycle.
        lifecycle.addObserver(selectTemperatureViewModel)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentManualTemperatureSelectBinding.inflate(inflater, container, false)
        binding.viewModel = selectTemperatureViewModel
        // The fragment, not viewLifecycleOwner, is the owner here, so LiveData in the binding
        // follows the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
    }

    override fun onResume() {
        super.onResume()

        // onResume runs each time the screen returns to the foreground, so the shared toolbar is
        // set up again after other screens have changed it.
        preCookViewModel.enableToolbarStatus()
        preCookViewModel.updateToolbarTitle()
        preCookViewModel.enableBatteryMenu()
        preCookViewModel.setTitleAndStatusColor(R.color.white, R.color.grey_4)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PrecookNavigation) {
            precookNavigation = context
        }

        // The flag is set on the host activity's window, so it affects the whole activity and not
        // just this fragment's view.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu)
        menu.findItem(R.id.help).icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_help, null)
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            val intent = Intent(requireContext(), ThermometerFAQActivity::class.java)
            intent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON)
            intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", preCookViewModel.repeaterId)
            startActivity(intent)
        }
        // The result comes from the default handling even after the help activity is started.
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or any other request code is ignored.
        if (requestCode == 1041 && resultCode == Activity.RESULT_OK) {
            checkPushNotificationsEnabled()
        }
    }

    private fun initObservers() {
        // Each emission of these LiveData events triggers its action once while the view is at
        // least started.
        selectTemperatureViewModel.checkNotificationsEnabled.observe(viewLifecycleOwner) {
            checkPushNotificationsEnabled()
        }
        selectTemperatureViewModel.temperatureSelectClicked.observe(viewLifecycleOwner) {
            precookNavigation?.navigateToCookingActivity()
        }
        selectTemperatureViewModel.settingsClicked.observe(viewLifecycleOwner) {
            precookNavigation?.navigateToSettings()
        }
        selectTemperatureViewModel.navigateToConnectionAssistance.observe(viewLifecycleOwner) {
            precookNavigation?.navigateToAssistance(it)
        }
    }

    private fun checkPushNotificationsEnabled() {
        // The dialog is looked up first so that it can be removed when notifications are found to
        // be enabled.
        val turnOnNotificationFragment = childFragmentManager.findFragmentByTag(TURN_ON_NOTIFICATION_FRAGMENT_TAG)

        if (NotificationUtils.getNotificationsState(requireContext()) == NotificationUtils.NotificationState.ENABLED) {
            turnOnNotificationFragment?.let {
                // Removal runs synchronously, so the dialog is gone before cooking begins, and it
                // does not throw after state has been saved.
                childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            selectTemperatureViewModel.beginCooking()
        } else {
            showTurnOnNotificationsDialog()
        }
    }

    private fun showTurnOnNotificationsDialog() {
        val turnOnNotifications = TurnOnNotificationsDialogFragment.newInstance(preCookViewModel.repeaterId)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(turnOnNotifications, TURN_ON_NOTIFICATION_FRAGMENT_TAG)
        // This commit is queued and not immediate, and it still runs after the state is saved, at
        // the risk of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Used both when adding the dialog and when looking it up, so the enabled path can find
         * the dialog added here.
         */
        const val TURN_ON_NOTIFICATION_FRAGMENT_TAG = "turn_on_notification_fragment_tag"
        private const val TAG = "SelectTemperatureFragment"
    }
}
