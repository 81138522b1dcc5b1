/*
 * Shows the probe-insertion guide and decides where the pre-cook flow goes next. The screen's own
 * view model drives the layout through data binding. An activity-scoped PreCookViewModel holds
 * toolbar state and the selected cook option, which are shared with the other pre-cook screens.
 * When next is clicked, the fragment navigates to the keep-dock reminder, to temperature selection
 * or to rareness selection, passing ovenPrecookData along.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentAssistedProbeInsertionBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.AssistedProbeInsertionViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.util.navigateSafe

class AssistedProbeInsertionFragment : Fragment() {

    private val args: AssistedProbeInsertionFragmentArgs by navArgs()
    /**
     * This view model is scoped to this fragment and is built from the navigation argument.
     */
    private val viewModel: AssistedProbeInsertionViewModel by viewModels {
        AssistedProbeInsertionViewModelFactory(requireActivity().application, args.ovenPrecookData)
    }
    
    /**
     * The factory runs only if the activity has no PreCookViewModel yet; otherwise the existing
     * shared instance and its repeaterId are reused.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        PreCookViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId)
    }
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAssistedProbeInsertionBinding.inflate(inflater, container, false)

        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Observers are tied to viewLifecycleOwner, so a recreated view registers fresh ones
        // without stacking duplicates.
        initObservers()

        return binding.root
    }

    /**
     * The toolbar is set up on every resume, which restores it after returning from later screens
     * that change it.
     */
    override fun onResume() {
        super.onResume()
        preCookViewModel.showOnlyToolbarTitle(getString(R.string.insertion_guide_toolbar_title))
        preCookViewModel.disableToolbarStatus()
        preCookViewModel.toolBarContentAlpha.value = 1f
        preCookViewModel.setTitleAndStatusColor(
            R.color.black,
            R.color.grey_3
        )
        preCookViewModel.disableBatteryMenu()
    }

    private fun initObservers() {
        viewModel.nextClicked.observe(viewLifecycleOwner) {
            // The reminder takes precedence, and return@observe skips the cook-option branch
            // below.
            if (viewModel.shouldShowKeepDockCloseReminder()) {
                findNavController().navigateSafe(AssistedProbeInsertionFragmentDirections.toKeepDockCloseReminder(args.ovenPrecookData))
                return@observe
            }

            // A manual cook goes to temperature selection; every other option goes to rareness
            // selection.
            if (preCookViewModel.selectedCookOption.isManualCook())
                findNavController().navigateSafe(AssistedProbeInsertionFragmentDirections.toSelectTemperature(args.ovenPrecookData))
            else findNavController().navigateSafe(AssistedProbeInsertionFragmentDirections.toSelectRareness(args.ovenPrecookData))
        }
    }

}
