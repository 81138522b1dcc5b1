/*
 * Data-binding adapters that drive a MotionLayout. They can jump to the start or end of a
 * transition or to a given constraint set, and they pass transition trigger events to a simple
 * callback.
 */
package com.ixlevex.android.view.binding;

import androidx.annotation.IdRes;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.BindingAdapter;

public class MotionLayoutBinding {

  @BindingAdapter("toState")
  public static void toggleStartEnd(MotionLayout view, boolean isToEnd){
    if (isToEnd) {
      view.transitionToEnd();
    } else {
      view.transitionToStart();
    }
  }

  @BindingAdapter("onTransitionTrigger")
  public static void setOnTransitionTrigger(MotionLayout view, final OnTransitionTriggerListener onTransitionTrigger) {
    // MotionLayout holds one transition listener set this way, so each run replaces the last one.
    // Only trigger events are forwarded, without the trigger id or progress.
    view.setTransitionListener(new MotionLayout.TransitionListener() {
      @Override public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {}
      @Override public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {}
      @Override public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {}
      @Override public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        onTransitionTrigger.onTransitionTrigger();
      }
    });
  }

  @BindingAdapter("transitionToState")
  public static void constraintSetId(MotionLayout view, @IdRes int constraintSetId){
    // This animates toward the constraint set with the given id.
    view.transitionToState(constraintSetId);
  }

  public interface OnTransitionTriggerListener {
    void onTransitionTrigger();
  }

}
