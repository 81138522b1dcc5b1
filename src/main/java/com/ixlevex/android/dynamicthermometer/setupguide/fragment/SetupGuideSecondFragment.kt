/*
 * Plays a staged fade-in of a dock diagram with its reset and status callouts each time the
 * fragment resumes, until a run gets far enough to count as played. onViewCreated gets the
 * activity-scoped SetupGuideViewModel and hides the views whenever its animationPlayed value
 * changes. onResume records the prompt view and starts the sequence. onPause cancels the sequence
 * and hides the views again if it had not finished. The local animationPlayed flag is shared by
 * these three paths and decides whether the animation replays.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideSecondBinding
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.util.bindings.viewBindingFragment

private const val LINE_ANIMATION_DURATION = 200L
/**
 * Extra wait before the status line starts growing, after the steps before it have ended.
 */
private const val DELAY_ANIMATION = 1000L
private const val FADE_IN_ANIMATION_DURATION = 400L

class SetupGuideSecondFragment : Fragment(R.layout.fragment_setup_guide_second) {
    companion object {
        fun newInstance() = SetupGuideSecondFragment()
    }

    private val binding: FragmentSetupGuideSecondBinding by viewBindingFragment(FragmentSetupGuideSecondBinding::bind)

    /**
     * Kept so onPause can cancel the running sequence; each new run replaces it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Set true only by the delayed callback in playEnterAnimation, and cleared when the view model
     * emits false. While true, onResume skips the animation and onPause leaves the views as they
     * are.
     */
    private var animationPlayed = false
    private lateinit var setupGuideViewModel: SetupGuideViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment that asks the same activity gets this one
        // instance.
        setupGuideViewModel =
            ViewModelProvider(
                requireActivity(),
                SetupGuideViewModelFactory(requireActivity().application, null)
            ).get(
                SetupGuideViewModel::class.java
            )

        val viewModel = ViewModelProvider(
            requireActivity(),
            SetupGuideViewModelFactory(requireActivity().application, null)
        ).get(
            SetupGuideViewModel::class.java
        )

        // Every emission hides all seven views. Only false clears the flag, which lets the next
        // onResume replay the animation.
        setupGuideViewModel.animationPlayed.observe(viewLifecycleOwner) {
            resetViewsToInitialState()
            if (!it) {
                animationPlayed = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupGuideViewModel.setAndTrackPromptView(contentFeature = "thermometer_setup_guide_dock_anatomy")
        setupGuideViewModel.currentContentFeature = "thermometer_setup_guide_dock_anatomy"
        playEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // A cancelled run leaves views at partial alpha, so they are hidden again unless the run
        // counted as played.
        animatorSet?.cancel()
        if (!animationPlayed) {
            resetViewsToInitialState()
        }
    }

    private fun resetViewsToInitialState() {
        binding.dock.alpha = 0f
        binding.resetLine.alpha = 0f
        binding.resetTitle.alpha = 0f
        binding.statusLine.alpha = 0f
        binding.statusLineTitle.alpha = 0f
        binding.powerOnIndicator.alpha = 0f
        binding.connectedIndicator.alpha = 0f
    }

    private fun playEnterAnimation() {
        if (animationPlayed) return

        val dockSetAnimators = getFadeInAnimatorSet(binding.dock)

        // The pivot is at the right edge, so the line grows leftward; measuredWidth is 0 before
        // layout.
        binding.resetLine.pivotX = binding.resetLine.measuredWidth.toFloat()
        val resetLineAnimators = getLineAnimator(binding.resetLine)

        val resetTitleAnimators = getFadeInAnimatorSet(binding.resetTitle)

        binding.statusLine.pivotX = 0f
        val statusLineAnimators = getLineAnimator(binding.statusLine).apply {
            startDelay = DELAY_ANIMATION
        }

        val setTextAndImageAnimators = AnimatorSet().apply {
            playTogether(
                getFadeInAnimatorSet(binding.statusLineTitle),
                getFadeInAnimatorSet(binding.powerOnIndicator),
                getFadeInAnimatorSet(binding.connectedIndicator)
            )

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    // Fires when the last group's 400 ms fades end. The flag is set only if the
                    // fragment is still resumed, so an earlier pause leaves it false.
                    binding.connectedIndicator.postDelayed(
                    {
                        if (isResumed) animationPlayed = true
                    }, FADE_IN_ANIMATION_DURATION)
                }
            })
        }

        animatorSet = AnimatorSet().apply {
            playSequentially(
                dockSetAnimators,
                resetLineAnimators,
                resetTitleAnimators,
                statusLineAnimators,
                setTextAndImageAnimators
            )
            start()
        }
    }

    /**
     * Scales the view horizontally from 0 to full size about its pivot while alpha rises from 0.9
     * to 1, both over 200 ms.
     */
    private fun getLineAnimator(view: View) = AnimatorSet().apply {
        duration = LINE_ANIMATION_DURATION

        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0.9f, 1f)
        )
    }

    private fun getFadeInAnimatorSet(view: View) = AnimatorSet().apply {
        // Set on the AnimatorSet, so it applies to the child animator.
        duration = FADE_IN_ANIMATION_DURATION

        playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        )
    }
}
