/*
 * Shows the success screen of an over-the-air update by inflating its data-bound layout and wiring
 * in the activity-scoped OTAUpdateViewModel that supplies the layout's content. onCreateView needs
 * the hosting activity's intent to carry an OTAUpdateData extra under the key "OTAUpdateData".
 */
package com.ixlevex.android.dynamicthermometer.ota.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesSuccessBinding
import com.ixlevex.android.dynamicthermometer.ota.factory.OTAUpdateFactory
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel

class OTAUpdateSuccessFragment : Fragment() {
    private var binding: FragmentOtaUpdatesSuccessBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtaUpdatesSuccessBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this

        // The as? cast gives null for an absent or differently typed extra, which the !! below
        // turns into a NullPointerException.
        val otaUpdateData =
            requireActivity().intent.extras?.get("OTAUpdateData") as? OTAUpdateData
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
        // Releases the views after they are destroyed; binding must not be used after this point.
        binding = null
    }
}
