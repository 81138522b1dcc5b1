/*
 * Shows a reminder screen before cooking and, when the user taps next, sends them to temperature
 * or rareness selection. The oven precook data from the navigation arguments supplies the repeater
 * id for both view models and is passed on unchanged to the next screen. A fragment-scoped view
 * model holds this screen's state and the next-tap event, while an activity-scoped view model
 * shares the toolbar state and the chosen cook option with the other precook screens. Observers
 * are registered in onCreateView, and the toolbar is set again in onResume.
 */
package com.ixlevex.android.dynamicthermometer.precook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentKeepDockCloseBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.KeepDockCloseReminderViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.util.navigateSafe

class KeepDockCloseReminderFragment : Fragment() {

    private val args: KeepDockCloseReminderFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so a new instance is built each time the fragment is recreated from
     * the back stack, keyed by the repeater id from the arguments.
     */
    private val viewModel: KeepDockCloseReminderViewModel by viewModels {
        KeepDockCloseReminderViewModelFactory(
            requireActivity().application,
            args.ovenPrecookData.repeaterId
        )
    }
    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet, and
     * later screens read the same selectedCookOption and toolbar state.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        PreCookViewModelFactory(
            requireActivity().application,
            args.ovenPrecookData.repeaterId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentKeepDockCloseBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because other screens share this activity-level toolbar state and
        // may have changed it.
        preCookViewModel.showOnlyToolbarTitle(getString(R.string.instructions_toolbar_title))
        preCookViewModel.disableToolbarStatus()
        preCookViewModel.setTitleAndStatusColor(R.color.black, R.color.grey_3)
        preCookViewModel.disableBatteryMenu()
    }


    private fun initObservers() {
        // Bound to the view lifecycle so the observer is removed when the view is destroyed and is
        // not registered twice after the view is recreated.
        viewModel.nextClicked.observe(
            viewLifecycleOwner, Observer {

                // When the box is checked, this screen is popped from the back stack first, and
                // control then falls through to the navigation below.
                if(viewModel.isDoNotRemindAgainChecked()) {
                    findNavController().popBackStack()
                }

                // Manual cook goes to temperature selection and any other option goes to rareness
                // selection, and both receive the same precook data.
                if(preCookViewModel.selectedCookOption.isManualCook()) {
                    findNavController().navigateSafe(
                        KeepDockCloseReminderFragmentDirections.toSelectTemperature(args.ovenPrecookData)
                    )
                } else {
                    findNavController().navigateSafe(
                        KeepDockCloseReminderFragmentDirections.toSelectRareness(args.ovenPrecookData)
                    )
                }
            }
        )
    }

}
