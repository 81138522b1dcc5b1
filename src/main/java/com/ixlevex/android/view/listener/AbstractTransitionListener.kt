package com.ixlevex.android.view.listener

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout transition listener with empty callbacks, so that subclasses override only the ones
 * they need.
 */
abstract class AbstractTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}
