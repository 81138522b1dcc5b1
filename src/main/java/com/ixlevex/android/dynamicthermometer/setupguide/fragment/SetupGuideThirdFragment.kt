/*
 * Plays a one-time intro animation chain on a setup-guide page: the steak image fades in and its
 * arrow line overlay collapses, then a CircleAngleAnimation runs on the circle overlay and hides
 * it, and the same pattern repeats for the dock before the phone fades in. Each stage starts the
 * next one from its end callback, but only while the fragment is resumed. The animators are kept
 * in fields so that onPause can cancel them, and the animationPlayed flag stops a finished run
 * from replaying on later resumes. The activity-scoped view model can push a value that resets the
 * views and may clear that flag.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideThirdBinding
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.dynamicthermometer.view.CircleAngleAnimation
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.listener.AbstractAnimationListener

/**
 * All three values are in milliseconds. A full run lasts 400+200+300+400+200+300+400 = 2200 ms,
 * which is two fade-and-line stages, two arrow stages and the final phone fade.
 */
private const val ARROW_ANIMATION_DURATION = 300L
private const val FADE_IN_ANIMATION_DURATION = 400L
private const val LINE_ANIMATION_DURATION = 200L

class SetupGuideThirdFragment : Fragment(R.layout.fragment_setup_guide_third) {

    private val binding by viewBindingFragment(FragmentSetupGuideThirdBinding::bind)

    private val TAG = "SetupGuideThirdFragment"
    private lateinit var setupGuideViewModel: SetupGuideViewModel
    /**
     * This is set to true only by the delayed callback in playPhoneAnimation. While it is true,
     * playEnterAnimation does nothing and onPause leaves the views in their finished state.
     */
    private var animationPlayed: Boolean = false

    /**
     * These hold the most recently started animation of each stage so onPause can cancel whichever
     * one is running.
     */
    private var steakAnimatorSet: AnimatorSet? = null
    private var arrowDownCircleAngleAnimation: CircleAngleAnimation? = null
    private var dockAnimatorSet: AnimatorSet? = null
    private var arrowRightCircleAngleAnimation: CircleAngleAnimation? = null
    private var phoneAnimatorSet: AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = SetupGuideViewModelFactory(requireActivity().application, null)
        // The provider is scoped to the activity, so every fragment of that activity that asks for
        // SetupGuideViewModel this way gets the same instance.
        setupGuideViewModel =
            ViewModelProvider(requireActivity(), factory).get(SetupGuideViewModel::class.java)

        // Every emission hides the images and restores the overlays. Only a false value clears the
        // local flag, so only then does the next onResume replay the chain.
        setupGuideViewModel.animationPlayed.observe(viewLifecycleOwner) { reset ->
            resetViewsToInitialState()
            if (!reset) {
                animationPlayed = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        setupGuideViewModel.setAndTrackPromptView(
            contentFeature = "thermometer_setup_guide_how_it_works"
        )
        setupGuideViewModel.currentContentFeature = "thermometer_setup_guide_how_it_works"

        // This runs on every resume, but it returns at once after a completed run.
        playEnterAnimation()
    }

    /**
     * Each end listener in the chain checks isResumed. By the time these cancels fire their end
     * callbacks, the fragment is no longer resumed, so the chain stops here instead of moving on.
     */
    override fun onPause() {
        super.onPause()
        // Cancel steak animations
        steakAnimatorSet?.cancel()
        arrowDownCircleAngleAnimation?.cancel()

        // Cancel dock animations
        dockAnimatorSet?.cancel()
        arrowRightCircleAngleAnimation?.cancel()

        // Cancel phone animations
        phoneAnimatorSet?.cancel()

        // An interrupted run is rolled back to its start state so the next resume begins from a
        // blank page. A completed run keeps its final state.
        if (!animationPlayed) {
            resetViewsToInitialState()
        }
    }

    /**
     * This restores every view to how the chain expects it at the start: the images are fully
     * transparent, the line overlays are at full scale, and the circle overlays are visible with
     * angle 360.
     */
    private fun resetViewsToInitialState() {
        binding.steak.alpha = 0f

        with(binding.arrowSteakDownOverlayCircleOverlay) {
            visibility = View.VISIBLE
        }

        with(binding.arrowSteakDownOverlay) {
            scaleY = 1f
        }

        with(binding.arrowSteakDownOverlayCircleOverlay) {
            angle = 360f
        }

        binding.dock.alpha = 0f

        with(binding.arrowDockToPhoneCircleOverlay) {
            visibility = View.VISIBLE
        }

        with(binding.arrowDockToPhoneOverlay) {
            scaleX = 1f
        }

        with(binding.arrowDockToPhoneCircleOverlay) {
            angle = 360f
        }

        binding.phone.alpha = 0f
    }

    private fun playEnterAnimation() {
        YLog.debug(TAG, "playEnterAnimation() called, animationPlayed = $animationPlayed")

        if (animationPlayed) return

        val enterAnimatorSet = getViewFadeInAnimatorSet(binding.steak)

        // Setting the pivot at the bottom edge makes the scale from 1 to 0 collapse the overlay
        // toward its bottom.
        binding.arrowSteakDownOverlay.pivotY = binding.arrowSteakDownOverlay.measuredHeight.toFloat()
        val arrowSteakDownOverlayAnimatorSet = AnimatorSet().apply {
            duration = LINE_ANIMATION_DURATION
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.arrowSteakDownOverlay,
                    View.SCALE_Y,
                    1f,
                    0f
                )
            )
        }

        // The fade (400 ms) runs first and the line collapse (200 ms) follows, so the end listener
        // fires about 600 ms after start.
        AnimatorSet().apply {
            playSequentially(
                enterAnimatorSet,
                arrowSteakDownOverlayAnimatorSet
            )
            start()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    if (!isResumed) return

                    playArrowDownAnimation()
                }
            })

            // Storing the outer set lets onPause cancel it, which also cancels its child
            // animators.
            steakAnimatorSet = this
        }
    }

    private fun playArrowRightAnimation() {
        val arrowDockToPhoneCircleOverlay = binding.arrowDockToPhoneCircleOverlay

        // The circle overlay is hidden once the animation ends, which leaves it gone until
        // resetViewsToInitialState makes it visible again.
        CircleAngleAnimation(arrowDockToPhoneCircleOverlay, 0).also {
            it.duration = ARROW_ANIMATION_DURATION
            it.setAnimationListener(object : AbstractAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    if (!isResumed) return

                    arrowDockToPhoneCircleOverlay.visibility = View.GONE
                    playPhoneAnimation()
                }
            })

            arrowDockToPhoneCircleOverlay.startAnimation(it)

            arrowRightCircleAngleAnimation = it
        }
    }

    /**
     * This is the last stage, and no further animation is chained after it.
     */
    private fun playPhoneAnimation() {
        getViewFadeInAnimatorSet(binding.phone).also {
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The delay is the fade-in's duration, so the run counts as played only when
                    // the phone fade would be done and the fragment is still resumed.
                    binding.phone.postDelayed({
                        if (isResumed) {
                            // A pause inside the 400 ms window leaves the flag false, so onPause
                            // rolls the views back.
                            animationPlayed = true
                        }
                    }, FADE_IN_ANIMATION_DURATION)
                }
            })

            it.start()

            phoneAnimatorSet = it
        }
    }

    private fun playArrowDownAnimation() {
        val arrowDownCircleOverlay = binding.arrowSteakDownOverlayCircleOverlay

        CircleAngleAnimation(arrowDownCircleOverlay, 0).also {
            it.duration = ARROW_ANIMATION_DURATION
            it.setAnimationListener(object : AbstractAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    if (!isResumed) return

                    arrowDownCircleOverlay.visibility = View.GONE
                    playDockAnimation()
                }
            })

            arrowDownCircleOverlay.startAnimation(it)

            arrowDownCircleAngleAnimation = it
        }
    }

    private fun playDockAnimation() {
        // Setting the pivot at the right edge makes the horizontal collapse shrink the overlay
        // toward its right side.
        binding.arrowDockToPhoneOverlay.pivotX = binding.arrowDockToPhoneOverlay.measuredWidth.toFloat()
        val arrowDockToPhoneOverlayAnimatorSet = AnimatorSet().apply {
            duration = LINE_ANIMATION_DURATION
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.arrowDockToPhoneOverlay,
                    View.SCALE_X,
                    1f,
                    0f
                )
            )
        }

        val dockAnimatorSet =
            getViewFadeInAnimatorSet(binding.dock)

        AnimatorSet().apply {
            playSequentially(
                dockAnimatorSet,
                arrowDockToPhoneOverlayAnimatorSet
            )
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isResumed) return

                    playArrowRightAnimation()
                }
            })

            // The qualified name is needed because the local val dockAnimatorSet shadows the field
            // inside this block.
            this@SetupGuideThirdFragment.dockAnimatorSet = this
        }
    }

    /**
     * The fade goes from alpha 0 to 1, which matches the alpha 0 that resetViewsToInitialState
     * sets on each image.
     */
    private fun getViewFadeInAnimatorSet(view: ImageView): AnimatorSet {
        return AnimatorSet().apply {
            duration = FADE_IN_ANIMATION_DURATION
            playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f))
        }
    }

    companion object {
        fun newInstance() = SetupGuideThirdFragment()
    }
}
