/*
 * Shows the oven cook-mode selection screen. It binds a screen-scoped view model built from the
 * navigation argument's oven pre-cook data, and shares an activity-scoped PreCookViewModel keyed
 * by the repeater id. User actions such as the close menu item and back presses go to the screen
 * view model. The view model answers through observable events, and the fragment turns each event
 * into a navigation step or a dialog. The view model's state also decides whether the shared
 * toolbar allows navigation.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectOvenCookModeBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.OvenCookModeViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel
import com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class SelectOvenCookModeFragment : Fragment(R.layout.fragment_select_oven_cook_mode) {

    private val binding: FragmentSelectOvenCookModeBinding by viewBindingFragment(FragmentSelectOvenCookModeBinding::bind)

    private val args: SelectOvenCookModeFragmentArgs by navArgs()

    /**
     * Scoped to this fragment. The factory reads args lazily, on first access in onViewCreated,
     * when the arguments are already present.
     */
    private val selectOvenCookModeViewModel: SelectOvenCookModeViewModel by viewModels {
        OvenCookModeViewModelFactory(requireActivity().application, args.ovenPrecookData)
    }

    /**
     * Activity-scoped so the pre-cook screens share toolbar state. The factory runs only if the
     * activity has no instance yet, so the repeater id given by the first creator is the one that
     * stays.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        PreCookViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = selectOvenCookModeViewModel
        // Hides the shared toolbar's content on this screen.
        preCookViewModel.toolBarContentAlpha.value = 0f
        // The view model gets the fragment's lifecycle callbacks, not the view's.
        lifecycle.addObserver(selectOvenCookModeViewModel)
        initObservers()
        addOnBackPressDispatcher()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thermometer_help_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                // Returns true to consume the click. The view model decides what closing means,
                // for example emitting a cancel prompt.
                selectOvenCookModeViewModel.onCloseClicked(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. While it is enabled
     * it takes every back press, so the default back navigation never runs and the view model
     * chooses the outcome.
     */
    private fun addOnBackPressDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    selectOvenCookModeViewModel.onBackPressed()
                }
            }
        )
    }

    private fun initObservers() {
        selectOvenCookModeViewModel.navigateToInsertProbe.observe(viewLifecycleOwner) {
            // Passes the view model's ovenPrecookData rather than args, so the probe screen
            // receives the data as the view model holds it.
            findNavController().navigateSafe(
                SelectOvenCookModeFragmentDirections.toAssistedProbeInsertion(
                    selectOvenCookModeViewModel.ovenPrecookData
                )
            )
        }
        selectOvenCookModeViewModel.navigateToSelectCookFood.observe(viewLifecycleOwner) {
            // Only the repeater id is passed on, not the full pre-cook data.
            findNavController().navigateSafe(
                SelectOvenFragmentDirections.toSelectCookFood(
                    args.ovenPrecookData.repeaterId
                )
            )
        }
        selectOvenCookModeViewModel.navigateUp.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        initDialogObservers()
        // Toolbar navigation stays disabled while the oven start is in progress
        selectOvenCookModeViewModel.state.observe(viewLifecycleOwner) {
            preCookViewModel.apply {
                // Requires the toolbar model to be set already, or `!!` throws. The object is
                // changed in place and assigned back so that LiveData observers are notified. For
                // example, state StartInProgress gives navigationEnabled = false, and any other
                // state gives true.
                thermometerToolBarUiModel.value = thermometerToolBarUiModel.value!!.apply {
                    navigationEnabled = it !is OvenCookModeState.StartInProgress
                }
            }
        }
    }

    private fun initDialogObservers() {
        // Each prompt event maps to one destination. Only the update prompt forwards its event
        // payload as the navigation argument.
        selectOvenCookModeViewModel.promptCancelOvenDialog.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectOvenCookModeFragmentDirections.toCancelOvenPrompt(args.ovenPrecookData)
            )
        }
        selectOvenCookModeViewModel.promptUpdateOvenDialog.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectOvenCookModeFragmentDirections.toUpdateOvenConfigConfirmation(it)
            )
        }
        selectOvenCookModeViewModel.promptCheckInternetAndPowerAlert.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectOvenCookModeFragmentDirections.toCheckInternetAndPowerAlert()
            )
        }
        selectOvenCookModeViewModel.promptRemoteEnableAlert.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectOvenCookModeFragmentDirections.toRemoteEnableAlert()
            )
        }
    }
}
