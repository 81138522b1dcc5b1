/*
 * Stacks an expandable swipe list, a pinned section-header overlay and a scroll indicator inside
 * one RelativeLayout. They are added in that order, so later children draw on top. An inner scroll
 * listener forwards every event to an optional external listener first. After the first
 * scroll-state change, it picks which section header to pin, animates the hand-off between
 * consecutive headers, and repositions and fades the indicator. Section data comes from the
 * adapter, which the listener calls without a null check.
 */
package com.ixlevex.android.ui.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixlevex.android.adapters.ShoppingListBaseAdapter;

public class ShoppingListView extends RelativeLayout {

  /**
   * After each scroll the indicator stays fully visible for FADE_DELAY ms, then fades out over
   * FADE_DURATION ms.
   */
  private static final int FADE_DURATION = 2000;
  private static final int FADE_DELAY = 1000;

  private ExpandableSwipeListView mListView;
  private RelativeLayout mHeader;

  private ShoppingListBaseAdapter mAdapter;
  private FrameLayout mScrollView;
  private AbsListView.OnScrollListener mExternalOnScrollListener;

  public ShoppingListView(final Context context) {
    super(context);
    init(null);
  }

  public ShoppingListView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {

    mListView = new ExpandableSwipeListView(getContext(), attrs);
    mListView.setId(android.R.id.list);
    mListView.setGroupIndicator(null);
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(ALIGN_PARENT_TOP);
    mListView.setLayoutParams(layoutParams);
    // The header-tracking listener is installed once here; external listeners go through
    // setOnScrollListener instead, so they never replace it.
    mListView.setOnScrollListener(new HeaderListViewOnScrollListener());
    mListView.setVerticalScrollBarEnabled(false);

    // Clicks are forwarded only once an adapter is set; earlier clicks are dropped.
    mListView.setOnItemClickListener((parent, view, position, id) -> {
      if (mAdapter != null) {
        mAdapter.onItemClick(parent, view, position, id);
      }
    });
    addView(mListView);

    // Also aligned to the parent top, so it overlays the list's first rows; addSectionHeader sets
    // its height per section.
    mHeader = new RelativeLayout(getContext());
    RelativeLayout.LayoutParams headerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    headerLayoutParams.addRule(ALIGN_PARENT_TOP);
    mHeader.setLayoutParams(headerLayoutParams);
    mHeader.setGravity(Gravity.BOTTOM);
    addView(mHeader);

    // Acts as the scroll indicator, starting hidden; updateScrollBar shows it only when content
    // overflows and places it through padding.
    mScrollView = new FrameLayout(getContext());
    mScrollView.setVisibility(INVISIBLE);
    addView(mScrollView);
  }

  public void setAdapter(ShoppingListBaseAdapter adapter) {
    mAdapter = adapter;
    mListView.setAdapter(adapter);
  }

  /**
   * Stored rather than installed, so the internal header listener stays in place and calls it
   * before its own work.
   */
  public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
    mExternalOnScrollListener = onScrollListener;
  }

  public ExpandableSwipeListView getListView() {
    return mListView;
  }

  public ShoppingListBaseAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Also pushes the flag into the adapter's observable, when an adapter exists.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    mListView.setEnabled(enabled);
    if (mAdapter != null) {
      mAdapter.getIsListEnabledObservable().set(enabled);
    }
  }

  private class HeaderListViewOnScrollListener implements AbsListView.OnScrollListener
  {
    /**
     * Last top item handled; -1 makes the first pass run. The direction field holds the signed
     * change in it, positive when moving down the list.
     */
    private int previousFirstVisibleItem = -1;
    private int direction = 0;
    private int actualSection = 0;
    private boolean scrollingStart = false;
    private boolean doneMeasuring = false;
    private View next;
    private View previous;
    private int prevH;
    private int nextH;
    /**
     * Section whose header was last installed; -1 means none, so the next reset is not skipped.
     */
    private int lastResetSection = -1;
    private AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    private boolean noHeaderUpToHeader = false;
    /**
     * Stays false until the first scroll-state change, so onScroll calls from the initial layout
     * leave the header untouched.
     */
    private boolean didScroll = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (mExternalOnScrollListener != null) {
        mExternalOnScrollListener.onScrollStateChanged(view, scrollState);
      }
      didScroll = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (mExternalOnScrollListener != null) {
        mExternalOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
      if (!didScroll) return;

      // Positions become relative to the adapter data by skipping list header views; a negative
      // result means a list header is still on screen.
      firstVisibleItem -= mListView.getHeaderViewsCount();
      if (firstVisibleItem < 0) {
        // If there is no header, just remove the views.
        mHeader.removeAllViews();
        return;
      }

      updateScrollBar();

      // At the very top, the first section's header is installed without further checks.
      if (visibleItemCount > 0 && firstVisibleItem == 0) {
        addSectionHeader(0);
        lastResetSection = 0;
      }
      // Detect which section header should be displayed.
      int realTopItem = getRealFirstVisibleItem(firstVisibleItem, visibleItemCount);
      // Section logic reruns only when the row under the pinned header changes; scrolling within
      // one row only adjusts the translation below.
      if (totalItemCount > 0 && previousFirstVisibleItem != realTopItem)
      {
        direction = realTopItem - previousFirstVisibleItem;
        actualSection = mAdapter.getSectionExpanded(realTopItem);
        boolean listCurrentExpanded = mAdapter.isSectionHeaderExpanded(realTopItem);
        boolean listPrevVisible = mAdapter.hasSectionHeaderView(actualSection - 1);
        boolean listNextVisible = mAdapter.hasSectionHeaderView(actualSection + 1);
        boolean listCurrentVisible = mAdapter.hasSectionHeaderView(actualSection);
        boolean isLastGroupInSection = mAdapter.getRowInSection(realTopItem, actualSection) == mAdapter.numberOfGroupsPerSection(actualSection) - 1;
        boolean listPrevExpanded = mAdapter.numberOfGroupsPerSection(actualSection - 1) > 0;

        // True when the top row is the first of a section without its own header, the previous
        // section has one, and that row is not the first visible one.
        boolean listCurentPartlyScrolled = mAdapter.getRowInSection(realTopItem, actualSection) == 0 && !listCurrentVisible && listPrevVisible && realTopItem != firstVisibleItem;
        // True when the top row is the last group of a section with a header, the next section has
        // none, and the first row is at least half scrolled off.
        boolean listScrollUpFromSection = isLastGroupInSection && listCurrentVisible && !listNextVisible && realTopItem == firstVisibleItem
            && Math.abs(mListView.getChildAt(0).getTop()) >= mListView.getChildAt(0).getHeight() / 2;

        noHeaderUpToHeader = false;

        // In priority order: an expanded row with no previous header snaps straight to a header
        // (the previous section's when moving up); an expanded row further down, or a partly
        // scrolled first row, starts the animated hand-off; the scroll-up case slides the header
        // below; otherwise the current header is installed unless already shown.
        if (listCurrentExpanded && !listPrevVisible) {
          resetHeader(direction < 0 ? actualSection - 1 : actualSection);
        } else if ((
            (listCurrentExpanded && firstVisibleItem > 0) || listCurentPartlyScrolled)) {
          if (!listPrevExpanded) {
            resetHeader(actualSection - 1);
          }
          startScrolling();
        } else if (listScrollUpFromSection) {
          noHeaderUpToHeader = true;
        } else if (lastResetSection != actualSection) {
          resetHeader(actualSection);
        }

        previousFirstVisibleItem = realTopItem;
      }

      // Assign the measurements to translate the header views
      if (scrollingStart) {
        // Top of the row under the header, or 0 when that row lies above the first visible child.
        int topOffset =  realTopItem >= firstVisibleItem ? mListView.getChildAt(realTopItem - firstVisibleItem).getTop():0;
        if (!doneMeasuring) {
          setMeasurements(realTopItem, firstVisibleItem);
        }
        int prevHeight = 0;
        if (doneMeasuring) {
          // Interpolates the container height between the two headers as the row scrolls. Example:
          // direction 1, prevH 60, nextH 40 and topOffset -10 give 40 + 20*1*10/60 = 43 with
          // integer division.
          prevHeight = (direction > 0 ? nextH : prevH) + (prevH - nextH) * direction * Math.abs(topOffset)
              / (direction < 0 ? nextH : prevH);
        }
        // Pushes the header up by however far the row top sits above the interpolated height; it
        // is never scrolled downward.
        mHeader.scrollTo(0, -Math.min(0, topOffset - prevHeight));
        if (doneMeasuring && prevHeight != mHeader.getLayoutParams().height) {
          if (next != null && previous != null) {
            LayoutParams params =
                (LayoutParams) (direction < 0 ? next : previous)
                    .getLayoutParams();
            // Offsets the header being swapped so its bottom lines up with the new container
            // height.
            params.topMargin = prevHeight - params.height;
            mHeader.getLayoutParams().height = prevHeight;
            mHeader.requestLayout();
          }
        }
      }

      // Slides the header up by the distance between the first row's bottom edge and the
      // container's bottom.
      if (noHeaderUpToHeader) {
        if (lastResetSection != actualSection) {
          addSectionHeader(actualSection);
          lastResetSection = actualSection + 1;
        }
        mHeader.scrollTo(0, (mHeader.getLayoutParams().height - (mListView.getChildAt(0).getHeight() + mListView.getChildAt(0).getTop())));
      }
    }

    /**
     * Enters animated mode; heights are measured again on the next onScroll, and lastResetSection
     * is cleared so a later reset installs its header.
     */
    private void startScrolling() {
      scrollingStart = true;
      doneMeasuring = false;
      lastResetSection = -1;
    }

    private void resetHeader(int actualSection) {
      scrollingStart = false;
      addSectionHeader(actualSection);
      mHeader.requestLayout();
      lastResetSection = actualSection;
    }

    /**
     * prevH is the height of the header now shown. When moving down, nextH is the incoming row's
     * height. When moving up, the previous section's header is installed and measured to give
     * nextH. Measuring counts as done only when all values are positive; otherwise it retries on
     * the next scroll.
     */
    private void setMeasurements(int realTopItem, int firstVisibleItem) {
      if (direction > 0) {
        nextH =  (realTopItem >= firstVisibleItem ?mListView.getChildAt(realTopItem - firstVisibleItem).getMeasuredHeight() : 0);
      }
      previous = mHeader.getChildAt(0);
      prevH = previous != null ? previous.getMeasuredHeight():mHeader.getHeight();
      if (direction < 0) {
        // measure previous to scroll up
        if (lastResetSection != actualSection - 1) {
          addSectionHeader(Math.max(0, actualSection - 1));
          next = mHeader.getChildAt(0);
        }
        nextH = mHeader.getChildCount() > 0 ? mHeader.getChildAt(0).getMeasuredHeight() : 0;
        // Shifts the newly installed header up by the old header's height.
        mHeader.scrollTo(0, prevH);
      }
      doneMeasuring =  previous != null && prevH > 0 && nextH > 0;
    }

    /**
     * Maps the scroll range onto the list's pixel height and pads the frame so its visible area
     * marks the thumb. Example: height 1000, range 4000, offset 1000 and extent 1000 give a top of
     * 250 and a bottom of 500. The fade is then restarted.
     */
    private void updateScrollBar() {
      if (mHeader == null || mListView == null || mScrollView == null) return;
      int itemsCount = mListView.computeVerticalScrollRange();
      int offset = mListView.computeVerticalScrollOffset();
      int total = mListView.computeVerticalScrollExtent();
      mScrollView.setVisibility(total >= itemsCount ? INVISIBLE : VISIBLE);
      if (total >= itemsCount) {
        return;
      }

      int top = itemsCount != 0 ? ((mListView.getHeight() * offset) / itemsCount): mListView.getHeight();
      int bottom = itemsCount == 0 ? 0 : mListView.getHeight() - (mListView.getHeight() * (offset + total) / itemsCount);

      mScrollView.setPadding(0, top, 0, bottom);

      fadeOut.reset();
      fadeOut.setFillBefore(true);
      fadeOut.setFillAfter(true);
      fadeOut.setStartOffset(FADE_DELAY);
      fadeOut.setDuration(FADE_DURATION);
      mScrollView.clearAnimation();
      mScrollView.startAnimation(fadeOut);
    }

    /**
     * Replaces the container's content with the section's header, measured at the container width
     * with unbounded height so the container can take its height before layout. A section without
     * a header collapses the container to 0, and the indicator is raised back on top.
     */
    private void addSectionHeader(int section) {
      mHeader.removeAllViews();
      if (mAdapter.hasSectionHeaderView(section)) {
        View header = mAdapter.getSectionHeaderView(section, null, mHeader);
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.measure(MeasureSpec.makeMeasureSpec(mHeader.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeader.getLayoutParams().height = header.getMeasuredHeight();
        header.scrollTo(0, 0);
        mHeader.scrollTo(0, 0);
        mHeader.addView(header, 0);
      } else {
        mHeader.getLayoutParams().height = 0;
        mHeader.scrollTo(0, 0);
      }
      mScrollView.bringToFront();
    }

    /**
     * Returns the row under the header's bottom edge by adding row heights from the first child's
     * top until they reach the header height. Example: header 60 and rows 50 high starting at top
     * -10 give tops of 40, then 90, so i is 2 and the result is firstVisibleItem + 1. With no
     * visible rows, the result is -1.
     */
    private int getRealFirstVisibleItem(int firstVisibleItem, int visibleItemCount) {
      if (visibleItemCount == 0) return -1;
      ExpandableSwipeListView listView = mListView;
      int i = 0;
      int top = listView.getChildAt(0).getTop();
      while (i < visibleItemCount && top < mHeader.getHeight()) {
        top = top + mListView.getChildAt(i).getHeight();
        i++;
      }
      return Math.max(firstVisibleItem, firstVisibleItem + i - 1);
    }
  }
}
