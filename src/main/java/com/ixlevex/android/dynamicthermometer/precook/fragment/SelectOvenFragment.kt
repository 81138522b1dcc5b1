/*
 * Lets the user pick an oven for a pre-cook flow and hands the choice to the next screen. The
 * layout is bound to a fragment-scoped SelectOvenViewModel, and an activity-scoped
 * PreCookViewModel, shared with the surrounding screens, drives the toolbar. While this screen is
 * shown, the toolbar navigation is hidden and its content alpha is set to zero; onStop shows the
 * navigation again. Selecting an oven navigates to cook-mode selection, and the close menu item
 * returns to food selection.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectOvenBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.SelectOvenViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.util.navigateSafe

class SelectOvenFragment : Fragment(R.layout.fragment_select_oven) {

    //region binding
    private val binding by viewBindingFragment { FragmentSelectOvenBinding.bind(requireView()) }
    //endregion

    //region view models
    private val args: SelectOvenFragmentArgs by navArgs()
    /**
     * Built by a factory from the application and the repeater id in the navigation arguments, so
     * it needs those arguments to be present.
     */
    private val ovenSelectViewModel: SelectOvenViewModel by viewModels {
        SelectOvenViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId)
    }

    /**
     * Scoped to the activity, so toolbar changes made here reach the same instance other fragments
     * use.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        PreCookViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId)
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Layout-bound LiveData then follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ovenSelectViewModel

        // Hidden on entry and re-shown in onStop.
        toggleBackVisibility(false)
        toggleContentAlpha(0F)
        initObservers()
    }

    override fun onStop() {
        super.onStop()
        toggleBackVisibility(true)
    }

    private fun toggleBackVisibility(show: Boolean) {
        preCookViewModel.apply {
            // The current toolbar model is changed in place and then assigned back to its holder.
            thermometerToolBarUiModel.value = thermometerToolBarUiModel.value.apply {
                showNavigation = show
            }
        }
    }

    private fun toggleContentAlpha(alpha: Float) {
        preCookViewModel.toolBarContentAlpha.value = alpha
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thermometer_help_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The run block makes the method report the item as handled once navigation is
            // requested.
            item.itemId == R.id.close -> findNavController().navigateSafe(
                SelectOvenFragmentDirections.toSelectCookFood(args.ovenPrecookData.repeaterId)
            ).run { true }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initObservers() {
        // Each emission navigates forward with the received pre-cook data, where only thingId is
        // replaced by the chosen oven's id.
        ovenSelectViewModel.selectedOven.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                SelectOvenFragmentDirections.toSelectOvenCookMode(
                    args.ovenPrecookData.copy(thingId = it.thingId)
                )
            )
        }
    }
}
