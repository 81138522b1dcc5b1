package com.ixlevex.android.dynamicthermometer.setupguide.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFirstBinding
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.util.bindings.viewBindingFragment

/**
 * Length of each fade step. The four steps run one after another, so the whole entry sequence
 * takes 4 x 400 = 1600 ms.
 */
private const val FADE_IN_ANIMATION_DURATION = 400L

/**
 * This is the first [Fragment] of the Setup Guide User Flow. The [Fragment] intends to give a high
 * level overview of what you will need for the Setup User Flow of the Dynamic Thermometer.
 */
class SetupGuideFirstFragment : Fragment(R.layout.fragment_setup_guide_first) {

    private val binding by viewBindingFragment { FragmentSetupGuideFirstBinding.bind(requireView()) }
    private lateinit var setupGuideViewModel: SetupGuideViewModel
    private var animatorSet: AnimatorSet? = null
    private var animationPlayed: Boolean = false

    companion object {
        fun newInstance() = SetupGuideFirstFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val setupGuideViewModelFactory =
            SetupGuideViewModelFactory(requireActivity().application, null)
        // The view model is scoped to the activity, so every Setup Guide fragment sees the same
        // animationPlayed value.
        setupGuideViewModel = ViewModelProvider(requireActivity(), setupGuideViewModelFactory).get(SetupGuideViewModel::class.java)
        // Every emission hides the views. Only a false value clears the local flag, so the next
        // onResume replays the sequence. A true value leaves the flag as it is.
        setupGuideViewModel.animationPlayed.observe(viewLifecycleOwner, { isPlayed ->
            resetViewsToInitialState()
            if (!isPlayed) {
                animationPlayed = isPlayed
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Tracks the prompt view with the default prompt index since this is the first screen of the Setup Guide User Flow
        setupGuideViewModel.setAndTrackPromptView(contentFeature = "thermometer_setup_guide_overview")
        // Sets the Current setupGuideFeature for Analytics tracking
        setupGuideViewModel.currentContentFeature = "thermometer_setup_guide_overview"

        // Sets up the fade in animations for the required components
        playEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Makes sure the view enters in its initial state when we leave the fragment for a new fragment.
        animatorSet?.cancel()
        // Once the sequence has finished, the views stay visible, so coming back shows the full
        // content without replaying it.
        if (!animationPlayed) {
            resetViewsToInitialState()
        }
    }

    /**
     * Resets all the views back to an invisible value so they can start from an initial state when
     * animating onto the screen.
     */
    private fun resetViewsToInitialState() {
        binding.dock.alpha = 0F
        binding.dockTitle.alpha = 0F
        binding.batteries.alpha = 0F
        binding.batteriesTitle.alpha = 0F
        binding.heatExtractor.alpha = 0F
        binding.heatExtractorTitle.alpha = 0F
        binding.probe.alpha = 0F
        binding.probeTitle.alpha = 0F
    }

    /**
     * Plays a sequence animation that fades in each component of the Setup Guide one by one.
     */
    private fun playEnterAnimation() {
        // NO-OP if animation has already been played
        if (animationPlayed) return

        // Creates AnimatorSets that fade in the dock, probe, batteries, and heatExtractor
        val dockAnimatorSet = getViewFadeInAnimatorSet(binding.dock, binding.dockTitle)
        val probeAnimatorSet = getViewFadeInAnimatorSet(binding.probe, binding.probeTitle)
        val batteriesAnimatorSet = getViewFadeInAnimatorSet(binding.batteries, binding.batteriesTitle)
        val heatExtractorAnimatorSet = getViewFadeInAnimatorSet(binding.heatExtractor, binding.heatExtractorTitle)

        // Once the heatExtractorAnimatorSet has started, the animation is flagged as played after
        // the fade in duration.
        heatExtractorAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                // The delay equals one fade step, so the flag is set when the last fade ends. If
                // the fragment is paused before then, the flag stays false and the next onResume
                // starts the sequence again from the dock.
                binding.heatExtractor.postDelayed({
                    // Only mutate the state while this fragment is still resumed.
                    if (isResumed) {
                        animationPlayed = true
                    }
                }, FADE_IN_ANIMATION_DURATION)
            }
        })

        // We chain the previous animations together so they only happen sequentially
        animatorSet = AnimatorSet().apply {
            // The on-screen order is dock, probe, batteries, heat extractor. It is set here, not
            // by the order of the getViewFadeInAnimatorSet calls.
            playSequentially(dockAnimatorSet, probeAnimatorSet, batteriesAnimatorSet, heatExtractorAnimatorSet)
        }

        // Start animation
        animatorSet?.start()
    }

    /**
     * Creates a AnimatorSet for individual components in this fragment that fades both the [imageView]
     * and [textView] from an alpha value of 0 to 1.
     */
    private fun getViewFadeInAnimatorSet(imageView: ImageView, textView: TextView): AnimatorSet {
        return AnimatorSet().apply {
            // A duration set on the AnimatorSet applies to both child animators, so the image and
            // its title fade in step.
            duration = FADE_IN_ANIMATION_DURATION
            playTogether(
                    ObjectAnimator.ofFloat(imageView, View.ALPHA, 0F, 1F),
                    ObjectAnimator.ofFloat(textView, View.ALPHA, 0F, 1F)
            )
        }
    }
}
