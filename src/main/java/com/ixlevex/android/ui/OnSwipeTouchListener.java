/*
 * Classifies touch gestures into swipes, single taps and double taps with a GestureDetector, and
 * records the latest result for the caller to read. onTouch consumes events without examining
 * them, so detection happens only when the owner passes events to handleTouch. The overridable
 * hooks run as each gesture is recognised, and swipeDetected and getSwipeType report the latest
 * result afterwards.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevex.android.commons.YLog;

public class OnSwipeTouchListener implements View.OnTouchListener {

	private static final String TAG = "OnSwipeTouchListener";

	/**
	 * Codes reported by getSwipeType.
	 */
	public static final int NO_SWIPE=0;
	public static final int SWIPE_LEFT=1;
	public static final int SWIPE_RIGHT=2;
	public static final int SWIPE_TOP=3;
	public static final int SWIPE_BOTTOM=4;
	public static final int DOUBLE_TAP=5;
	public static final int CLICK=6;

	private final GestureDetector gestureDetector;
	/**
	 * Cleared on each down event and set only by a fling that passes the thresholds; taps leave it
	 * false.
	 */
	private boolean mSwipeDetected = false;
	/**
	 * onDown does not clear this, so it keeps the previous gesture's type until another gesture or
	 * resetInternalState overwrites it.
	 */
	private int swipeType=NO_SWIPE;
	/**
	 * Returned from onDown, and so from handleTouch for the down event.
	 */
	private boolean handlingOnDownFeedback = false;

	public OnSwipeTouchListener(Context ctx, boolean handlingOnDownFeedback) {
		this.handlingOnDownFeedback = handlingOnDownFeedback;
		gestureDetector = new GestureDetector(ctx, new GestureListener());
	}

	public boolean swipeDetected(){
		return mSwipeDetected;
	}

	public int getSwipeType(){
		return swipeType;
	}

	public boolean handleTouch(MotionEvent event){
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// Consumes every event without passing it to the detector.
		return true;
	}

	public void onSwipeRight() {
		YLog.debug(TAG, "Swipe Right detected");
	}

	public void onSwipeLeft() {
		YLog.debug(TAG, "Swipe Left detected");
	}
	
	public void onSwipeTop() {
		YLog.debug(TAG, "Swipe Top detected");
	}

	public void onSwipeBottom() {
		YLog.debug(TAG, "Swipe Bottom detected");
	}
	
	public void onDoubleClick() {}
	
	public void onClick() {}

	public void resetInternalState() {
		// Also turns off handlingOnDownFeedback, and nothing in this class turns it back on.
		handlingOnDownFeedback = false;
		mSwipeDetected = false;
		swipeType = NO_SWIPE;
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * A fling must exceed this distance in pixels and this speed in pixels per second on its
		 * dominant axis.
		 */
		private static final int SWIPE_THRESHOLD = 50;
		private static final int SWIPE_VELOCITY_THRESHOLD = 50;

		@Override
		public boolean onDown(MotionEvent e) {
			mSwipeDetected = false;
			return handlingOnDownFeedback;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean result = false;
			if (e1 == null || e2 == null) {
				return false;
			}
			float distanceY = e2.getY() - e1.getY();
			float distanceX = e2.getX() - e1.getX();
			// The larger axis decides the direction. Example: dx -120, dy 30 and velocityX -800
			// pass all three checks and give SWIPE_LEFT. Equal movement on both axes matches
			// neither branch.
			if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
				if (distanceX > 0) {
					mSwipeDetected = true;
					swipeType=SWIPE_RIGHT;
					onSwipeRight();
				} else {
					mSwipeDetected = true;
					swipeType=SWIPE_LEFT;
					onSwipeLeft();
				}
				result = false;
			}
			else if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
			
				if (distanceY > 0) {
					mSwipeDetected = true;
					swipeType=SWIPE_BOTTOM;
					onSwipeBottom();
				} else {
					mSwipeDetected = true;
					swipeType=SWIPE_TOP;
					onSwipeTop();
				}
			}
			// A detected fling still returns false, so handleTouch reports it as not handled.
			return result;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			swipeType=DOUBLE_TAP;
			onDoubleClick();
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			swipeType=CLICK;
			onClick();
			return super.onSingleTapUp(e);
		}
	}

}
