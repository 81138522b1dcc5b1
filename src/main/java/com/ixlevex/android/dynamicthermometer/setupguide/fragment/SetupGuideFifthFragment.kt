/*
 * Shows the last setup guide page and animates the battery cover and the battery insertion once
 * per completed viewing. When the page resumes, an arrow bounce plays first; when it ends, a chain
 * of MotionLayout transitions runs in which each completed state starts the next. The
 * activity-scoped SetupGuideViewModel is shared with the other pages, and its animationPlayed
 * LiveData can reset this page while the page is off screen.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.util.LayoutUtils
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.listener.AbstractTransitionListener
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFifthBinding

class SetupGuideFifthFragment : Fragment(R.layout.fragment_setup_guide_fifth) {

    private val binding: FragmentSetupGuideFifthBinding by viewBindingFragment { fragment ->
        FragmentSetupGuideFifthBinding.bind(fragment.requireView())
    }

    /**
     * Keeps the most recently started arrow animator set.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Set to true only when the motion chain reaches batteries_in. While it is true, onResume does
     * not replay the animation and onPause leaves the views as they are.
     */
    private var animationPlayed = false

    private lateinit var setupGuideViewModel: SetupGuideViewModel

    companion object {
        fun newInstance(): SetupGuideFifthFragment {
            return SetupGuideFifthFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every page that uses the activity as owner gets the same view
        // model instance.
        setupGuideViewModel = ViewModelProvider(
            requireActivity(),
            SetupGuideViewModelFactory(requireActivity().application, null)
        )[SetupGuideViewModel::class.java]
        // A false emission resets the page only when it is not resumed. The visible page's running
        // animation is therefore left alone, and a hidden page replays from the start on its next
        // visit.
        setupGuideViewModel.animationPlayed.observe(viewLifecycleOwner) {
            if (!it && !isResumed) {
                animationPlayed = false
                resetViewsToInitialState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupGuideViewModel.currentContentFeature = "thermometer_setup_guide_charge_step"
        playEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // If the sequence was cut short, for example by swiping away mid-animation, the views are
        // reset so the next onResume starts from the dock-only state.
        if (!animationPlayed) {
            resetViewsToInitialState()
        }
    }

    private fun resetViewsToInitialState() {
        // Setting progress to 1 on a transition that ends at dock_only snaps the layout to that
        // state without animating.
        binding.setupGuideBeforeYouConnectMotion.setTransition(
            binding.setupGuideBeforeYouConnectMotion.currentState, R.id.dock_only
        )
        binding.setupGuideBeforeYouConnectMotion.progress = 1f
        binding.batteryCoverArrow.translationY = 0f
        binding.batteryCoverArrow.alpha = 1f
        binding.arrowBatteriesIn.alpha = 0f
        binding.coverArrowLeft.alpha = 0f
        binding.coverArrowRight.alpha = 0f
        binding.batteryCoverText.alpha = 1f
        binding.batteryCover.alpha = 1f
    }

    private fun playEnterAnimation() {
        if (animationPlayed) return
        setupGuideViewModel.setAndTrackPromptView(1, "thermometer_setup_guide_charge_step")
        // 6 dp converted to pixels for the current screen density.
        val batteryCoverTranslationY = LayoutUtils.convertDpToPixel(6F, context)
        val innerAnimatorSet = AnimatorSet()
        innerAnimatorSet.duration = 200

        ObjectAnimator.ofFloat(
            binding.batteryCoverArrow,
            View.TRANSLATION_Y,
            batteryCoverTranslationY
        ).apply {
            // The set's 200 ms duration applies to this animator. Four repeats in REVERSE mode
            // give five 200 ms legs (0 to 6 dp, back to 0, and so on), ending at 6 dp after about
            // 1000 ms.
            repeatCount = 4
            repeatMode = ValueAnimator.REVERSE
            innerAnimatorSet.playTogether(this)
        }

        // The motion chain starts only after the arrow bounce has finished.
        innerAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                playMotionAnimation()
            }
        })

        innerAnimatorSet.start()
        this.animatorSet = innerAnimatorSet
    }

    private fun playMotionAnimation() {
        // Stops here if the page lost focus during the bounce. animationPlayed stays false, so the
        // views stay reset for the next visit.
        if (!isResumed) return
        binding.setupGuideBeforeYouConnectMotion.apply {
            transitionToState(R.id.dock_only_cover_arrows)
            setTransitionListener(object : AbstractTransitionListener() {
                // transitionId is the state just reached. The steps run in this order:
                // dock_only_cover_arrows, dock_no_batteries_cover, dock_and_batteries,
                // arrow_batteries_in, batteries_in. Prompt views 2 and 3 are tracked along the
                // way.
                override fun onTransitionCompleted(view: MotionLayout?, transitionId: Int) {
                    // Leaving the page mid-chain halts any further transitions.
                    if (!isResumed) return
                    when (transitionId) {
                        R.id.dock_only_cover_arrows -> binding.setupGuideBeforeYouConnectMotion.transitionToState(
                            R.id.dock_no_batteries_cover
                        )

                        R.id.dock_no_batteries_cover -> {
                            binding.setupGuideBeforeYouConnectMotion.transitionToState(R.id.dock_and_batteries)
                            setupGuideViewModel.setAndTrackPromptView(2, "thermometer_setup_guide_charge_step")
                        }

                        R.id.dock_and_batteries -> binding.setupGuideBeforeYouConnectMotion.transitionToState(
                            R.id.arrow_batteries_in
                        )

                        R.id.arrow_batteries_in -> {
                            binding.setupGuideBeforeYouConnectMotion.transitionToState(R.id.batteries_in)
                            setupGuideViewModel.setAndTrackPromptView(3, "thermometer_setup_guide_charge_step")
                        }

                        R.id.batteries_in -> {
                            animationPlayed = true
                        }
                    }
                }
            })
        }
    }

}
