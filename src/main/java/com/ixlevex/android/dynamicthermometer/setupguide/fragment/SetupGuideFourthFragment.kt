package com.ixlevex.android.dynamicthermometer.setupguide.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFourthBinding
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.listener.AbstractTransitionListener

/**
 * This is the fourth [Fragment] of the Setup Guide User Flow. The [Fragment] intends to give users
 * instructions on what they need to do to stay connected.
 */
class SetupGuideFourthFragment : Fragment(R.layout.fragment_setup_guide_fourth) {

    private val binding by viewBindingFragment { FragmentSetupGuideFourthBinding.bind(requireView()) }
    private lateinit var setupGuideViewModel: SetupGuideViewModel
    private var animationPlayed: Boolean = false

    companion object {
        fun newInstance() = SetupGuideFourthFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val setupGuideViewModelFactory =
            SetupGuideViewModelFactory(requireActivity().application, null)
        setupGuideViewModel = ViewModelProvider(requireActivity(), setupGuideViewModelFactory).get(SetupGuideViewModel::class.java)
        // Emissions are ignored while the fragment is resumed, so a running sequence is never
        // reset partway through.
        setupGuideViewModel.animationPlayed.observe(viewLifecycleOwner, { isPlayed ->
            // Only reset the state while this fragment is not resumed.
            if (!isPlayed && !isResumed) {
                animationPlayed = isPlayed
                resetViewsToInitialState()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Sets the Current setupGuideFeature for Analytics tracking
        setupGuideViewModel.currentContentFeature = "thermometer_setup_guide_stay_connected_step"
        playEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // If the sequence did not reach its final state, the layout is put back to steak_only so
        // the next onResume restarts it from the beginning.
        if (!animationPlayed) {
            resetViewsToInitialState()
        }
    }

    /**
     * Resets all the views of the Motion Layout back to an initial state.
     */
    private fun resetViewsToInitialState() {
        // Reset the Motion Layout back to the default transition
        binding.setupGuideStayingConnectedMotion.setTransition(binding.setupGuideStayingConnectedMotion.currentState, R.id.steak_only)
        // Setting progress to 1 places the layout at the end state of the transition just set,
        // showing steak_only at once without animating.
        binding.setupGuideStayingConnectedMotion.progress = 1F

        // Reset the views back to an initial state
        binding.arrowSteakDown.alpha = 0F
        binding.arrowDockToPhone.alpha = 0F
    }

    /**
     * Transitions the constraint set of the main MotionLayout from the current state to the
     * appropriate intermediate transition and then to the final state.
     */
    private fun playEnterAnimation() {
        // NO-OP if animation has already been played
        if (animationPlayed) return

        // Index 1 is tracked each time the sequence starts. Indexes 2 and 3 are tracked as later
        // steps begin, so a replay tracks all of them again.
        setupGuideViewModel.setAndTrackPromptView(1, "thermometer_setup_guide_stay_connected_step")

        /*
         * A TransitionListener is used to know when each transition is complete so the next one
         * can be started.
         *
         * This transition will go in the following order.
         *
         * First run:   start        -> steak_with_dock
         * Second run:  steak_with_dock        -> steak_dock_and_distance
         * Third run:   steak_dock_and_distance  -> steak_dock_and_phone
         * Fourth run:  steak_dock_and_phone -> steak_dock_phone_and_distance
         */
        binding.setupGuideStayingConnectedMotion.transitionToState(R.id.steak_with_dock)
        // The listener drives the chain, where each completed state starts the next one. Once the
        // fragment is no longer resumed, no further transition is started.
        binding.setupGuideStayingConnectedMotion.setTransitionListener(object : AbstractTransitionListener() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Only continue the sequence while this fragment is resumed.
                if (isResumed) {
                    // Depending on the currentId we transition to the next state in sequence
                    when (currentId) {
                        // Ids that are not listed, such as steak_only after a reset, start
                        // nothing.
                        R.id.steak_with_dock -> {
                            binding.setupGuideStayingConnectedMotion.transitionToState(R.id.steak_dock_and_distance)
                            // Tracks the prompt view with index 2
                            setupGuideViewModel.setAndTrackPromptView(2, "thermometer_setup_guide_stay_connected_step")
                        }
                        R.id.steak_dock_and_distance -> {
                            binding.setupGuideStayingConnectedMotion.transitionToState(R.id.steak_dock_and_phone)
                        }
                        R.id.steak_dock_and_phone -> {
                            binding.setupGuideStayingConnectedMotion.transitionToState(R.id.steak_dock_phone_and_distance)
                            // Tracks the prompt view with index 3
                            setupGuideViewModel.setAndTrackPromptView(3, "thermometer_setup_guide_stay_connected_step")
                        }
                        R.id.steak_dock_phone_and_distance -> {
                            // Only reaching the final state marks the sequence as played. Stopping
                            // at any earlier state leaves it to be replayed.
                            animationPlayed = true
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }
}
