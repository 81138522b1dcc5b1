// Stand-in for 47deg SwipeListView (com.fortysevendeg.android:swipelistview, not served): what a SwipeListView reports about its rows.
package com.fortysevendeg.swipelistview;

public interface SwipeListViewListener {

    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    void onDismiss(int[] reverseSortedPositions);

    /**
     * @return the swipe mode for this row, or {@link SwipeListView#SWIPE_MODE_DEFAULT} for the list's own
     */
    int onChangeSwipeMode(int position);

    void onChoiceChanged(int position, boolean selected);

    void onChoiceStarted();

    void onChoiceEnded();

    void onFirstListItem();

    void onLastListItem();

    /**
     * @return true to open the row and keep the rest of the touch from its views
     */
    boolean onLongPress(int position);
}
