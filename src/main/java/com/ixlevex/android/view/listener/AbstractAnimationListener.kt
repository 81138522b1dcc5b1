package com.ixlevex.android.view.listener

import android.view.animation.Animation

/**
 * Animation listener with empty callbacks, so that subclasses override only the ones they need.
 */
abstract class AbstractAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
