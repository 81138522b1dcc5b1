/*
 * Shows the failure screen of an over-the-air update by inflating its data-bound layout and
 * attaching the shared OTAUpdateViewModel, which the layout reads for its content. The view model
 * is built from the OTAUpdateData extra of the hosting activity's intent, so that extra must be
 * present before this fragment creates its view.
 */
package com.ixlevex.android.dynamicthermometer.ota.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesFailBinding
import com.ixlevex.android.dynamicthermometer.ota.factory.OTAUpdateFactory
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel

class OTAUpdateFailFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOtaUpdatesFailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOtaUpdatesFailBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this

        val otaUpdateData =
            requireActivity().intent.extras?.get("OTAUpdateData") as? OTAUpdateData
        // Scoped to the activity, so fragments of the same activity share one instance, and the
        // factory is used only when none exists yet.
        val viewModel = ViewModelProvider(
            requireActivity(),
            OTAUpdateFactory(requireActivity().application, otaUpdateData!!)
        ).get(OTAUpdateViewModel::class.java)

        // Add injected variable to xml layout
        binding?.viewModel = viewModel

        // Inflate the layout for this fragment
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
