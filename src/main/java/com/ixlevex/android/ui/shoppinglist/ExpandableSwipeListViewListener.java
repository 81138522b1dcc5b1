package com.ixlevex.android.ui.shoppinglist;

import android.view.View;

/**
 * Listener for the swipeable list's row, swipe, choice and scroll events. Every method has an
 * empty or neutral default, so implementers override only the events they need.
 */
public interface ExpandableSwipeListViewListener {

  /**
   * Called when start opening the chosen item view
   *
   * @param position position of opened item view
   * @param toRight opening to the right or left
   * @param gestureType type of the swipe gesture
   */
  default void onStartOpen(int position, int gestureType,
      boolean toRight) {
  }

  /**
   * Called when start closing the chosen item view
   *
   * @param position position of closed item view
   * @param fromRight open to the right or left will be closed
   */
  default void onStartClose(int position, boolean fromRight) {
  }

  /**
   * Called when the chosen closed item view
   *
   * @param position
   * @param fromRight open to the right or left will be closed
   */
  default void onClosed(int position, boolean fromRight) {
  }

  /**
   * Called when the chosen item view opened
   *
   * @param position
   * @param toRight opened to the right or the left
   */
  default void onOpened(int position, boolean toRight) {
  }

  /**
   * Called when the list view scrolls
   *
   * @param position
   * @param value offset position
   */
  default void onMove(int position, float value) {
  }

  /**
   * Called when the list changes
   */
  default void onListChanged() {
  }

  /**
   * Called when user makes multiple choice
   *
   * @param position chosen position
   * @param selected chosen(true) or not
   */
  default void onChoiceChanged(int position, boolean selected) {
  }

  /**
   * Indicate listView come into choice mode
   */
  default void onChoiceStarted() {

  }

  /**
   * Indicate listView leave choice mode
   */
  default void onChoiceEnded() {

  }
  
  
  /**
   * Called when user clicks anywhere on the row that is not
   * occupied by a back layer.
   * @param position
   */
  default void onClickFrontView(View view, int position) {
    
  }
  
  /**
   * Called when a user clicks on a back layer button
   * @param position
   */
  default void onClickBackView(View view, int position, int index) {
    
  }
  
  /**
   * Indicates that the user has long pressed on a row.
   * @param view
   * @param position
   * @return Return true if the long click should be consumed.
   */
  default boolean onLongPress(View view, int position) {
    // By default a long press is not consumed, so it passes on to the list's normal handling.
    return false;
  }
  
  /**
   * Indicates a long press ended.
   * @param view
   * @param position
   */
  default void onLongPressEnd(View view, int position) {
    
  }
  
  /**
   * Called when the swipe mode changes.
   */
  default int onChangeSwipeMode(int position) {
    // Overrides return a swipe mode for the row at position. Without an override the result is
    // always -1.
    return -1;
  }

  /**
   * Called when user dismisses groups
   *
   * @param position chosen positions
   */
  default void onDismiss(int[] position) {
  }
  
  /**
   * Indicates the last item is displayed on the screen.
   */
  default void onLastListItem() {}
  
  /**
   * Indicates the first item is displayed on the screen.
   */
  default void onFirstListItem() {}

}
