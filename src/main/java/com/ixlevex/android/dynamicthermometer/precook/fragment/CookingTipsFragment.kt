/*
 * Shows cooking tips through a screen-scoped view model built from the oven precook data passed as
 * a navigation argument, and sets the toolbar through an activity-scoped precook view model. When
 * the tips model emits a probe-insertion event, the fragment moves on with the same precook data.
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
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingTipsBinding
import com.ixlevex.android.dynamicthermometer.precook.factory.CookingTipsViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel
import com.ixlevex.android.util.navigateSafe

class CookingTipsFragment : Fragment() {
    private val args: CookingTipsFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so args are read only once the fragment has its arguments.
     */
    private val cookingTipsViewModel: CookingTipsViewModel by viewModels {
        CookingTipsViewModelFactory(requireActivity().application, args.ovenPrecookData)
    }

    /**
     * Activity-scoped, so the factory runs only when the activity has no instance yet; otherwise
     * this screen's repeater id is not used.
     */
    private val preCookViewModel: PreCookViewModel by activityViewModels {
        PreCookViewModelFactory(requireActivity().application, args.ovenPrecookData.repeaterId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCookingTipsBinding.inflate(inflater, container, false)
        // Lets LiveData bindings in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = cookingTipsViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Done on each resume, so coming back from the next screen restores this title and toolbar
        // state.
        preCookViewModel.showOnlyToolbarTitle(getString(R.string.cooking_tips_toolbar_title))
        preCookViewModel.disableToolbarStatus()
    }

    private fun initObservers() {
        // The emitted value is ignored; each delivery triggers navigation.
        cookingTipsViewModel.navigateToProbeInsertion.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                CookingTipsFragmentDirections
                    .toAssistedProbeInsertion(args.ovenPrecookData)
            )
        }
    }
}
