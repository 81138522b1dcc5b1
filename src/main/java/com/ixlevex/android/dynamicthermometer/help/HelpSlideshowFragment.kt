/*
 * Shows a single help slide. newInstance stores a HelpSlideshowUIModel in the fragment's
 * arguments, and onCreateView reads it back to bind the inflated layout. Links in the description
 * text are made clickable.
 */
package com.ixlevex.android.dynamicthermometer.help

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.ixlevex.android.dynamicthermometer.databinding.HelpSlideshowFragmentBinding
import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel

class HelpSlideshowFragment : Fragment() {

    companion object {
        const val CURRENT_PAGE_ARG = "helpSlide_current_page_arg"
        /**
         * The model goes into arguments rather than a field, so it is still there after the
         * framework recreates the fragment through its no-argument constructor.
         */
        fun newInstance(helpSlideshowUIModel: HelpSlideshowUIModel) = HelpSlideshowFragment().apply {
            arguments = bundleOf(CURRENT_PAGE_ARG to helpSlideshowUIModel)
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: HelpSlideshowFragmentBinding = HelpSlideshowFragmentBinding.inflate(
                inflater,
                container,
                false)

        // If the argument is missing or of another type, the binding stays without a model.
        val helpSlideShowUiModel = arguments?.getParcelable<HelpSlideshowUIModel>(CURRENT_PAGE_ARG) as? HelpSlideshowUIModel
        helpSlideShowUiModel?.let {
            binding.helpUiModel = helpSlideShowUiModel
        }

        // Without this, links in the description text would show but not respond to taps.
        binding.helpDescriptionTv.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }
}
