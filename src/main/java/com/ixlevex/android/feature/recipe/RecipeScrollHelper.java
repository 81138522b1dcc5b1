/*
 * Drives the recipe screen's collapsing header through a custom AppBarLayout behavior that the
 * outer helper installs on the app bar and then delegates every public call to. The behavior
 * intercepts touches on the header and turns them into vertical drags that snap between open,
 * half-open and closed, or into horizontal drags that slide the header sideways by up to a
 * configurable range. Every offset and state change is reported through Callback. Half-open versus
 * closed is partly set by swapping the collapsing toolbar's minimum height between a small and a
 * large header size. Companion behaviors move bottom views with the header offset, and SavedState
 * parcels the drag settings, vertical state and video type for restore.
 */
package com.ixlevex.android.feature.recipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipe.util.RecipeHorizontalDragHelper;
import com.ixlevex.android.feature.recipe.util.ScrollHelper;

import javax.annotation.Nonnull;

/**
 * Class that helps with logic behind recipe screen scrolling
 */
public class RecipeScrollHelper {

  /**
   * The single behavior instance that every public method below forwards to; it is created once in
   * the constructor and owns all scroll state.
   */
  private final AppBarBehavior appBarBehavior;

  /**
   * The app bar's layout params are cast to CoordinatorLayout.LayoutParams, so the app bar must be
   * a direct child of a CoordinatorLayout or a ClassCastException is thrown; setting the params
   * back makes the coordinator pick up the new behavior.
   */
  public RecipeScrollHelper(final @NonNull AppBarLayout appBarLayout, final NestedScrollView scrollingView,
      final @NonNull Callback callback) {

    appBarBehavior = new AppBarBehavior(scrollingView, appBarLayout, callback);

    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
    layoutParams.setBehavior(appBarBehavior);
    appBarLayout.setLayoutParams(layoutParams);
  }

  /**
   * The range is a positive pixel width; the behavior stores it negated because the header slides
   * toward negative horizontal offsets.
   */
  public void setRightDragRange(int rightOffset) {
    appBarBehavior.setRightDragRange(rightOffset);
  }

  public void setRightDragEnabled(boolean rightDragEnabled) {
    appBarBehavior.setRightDragEnabled(rightDragEnabled);
  }

  /**
   * Toggles the side panel: any nonzero horizontal offset counts as open and is closed; otherwise
   * it opens only when a drag range is set and dragging is enabled.
   */
  public void changeHorizontalState() {

    if (appBarBehavior.isHorizontalScrollOpened()) {
      appBarBehavior.closeHorizontally(0);
    }
    else if (appBarBehavior.isRightSideDragEnabled()) {

      if (appBarBehavior.hasCollapsingToolbarMinimumHeight()) {
        appBarBehavior.fullyOpenHorizontally(0);
      }
      else {
        // Outside the minimum-height mode the open is posted to the app bar's message queue, so it
        // runs later rather than inside this call.
        appBarBehavior.appBarLayout.post(() -> appBarBehavior.fullyOpenHorizontally(0));
      }
    }
  }

  public boolean isRightSideOpened() {
    return appBarBehavior.isHorizontalScrollOpened();
  }

  public void closeHozintally() {
    appBarBehavior.closeHorizontally(0);
  }

  /**
   * Returns the last state reported to the callback, or one derived from the current offset if no
   * offset change has been seen yet.
   */
  public @NonNull StickyScrollViewState getVerticalState() {
    return appBarBehavior.getCurrentVerticalState();
  }

  public void setVerticalStateHalfOpen(boolean animate) {
    appBarBehavior.halfOpenVertically(0, animate);
  }

  public void setVerticalStateFullyOpen(boolean animate) {
    appBarBehavior.fullyOpenVertically(animate);
  }

  /**
   * initialLoad lets a guided-video recipe animate to the large header even when the header is not
   * collapsed past half-open or animate is false.
   */
  public void setVerticalStateGuidedVideoOpen(boolean animate, boolean initialLoad) {
    appBarBehavior.guidedVideoOpenVertically(0, animate, initialLoad);
  }

  public void changeState() {
    appBarBehavior.changeState();
  }

  public void closeVertically(boolean animate) {
    appBarBehavior.closeVertically(animate);
  }

  public void smoothScrollTo(int y) {
    appBarBehavior.smoothScrollTo(y);
  }

  /**
   * Same routing as smoothScrollTo but without animation; positions of zero or less scroll the
   * content to its top.
   */
  public void scrollTo(int y) {
    appBarBehavior.scrollTo(y);
  }

  public void setRecipeVideoType(Recipe.RecipeVideoType recipeVideoType) {
    appBarBehavior.setRecipeVideoType(recipeVideoType);
  }

  /**
   * Combines the base AppBarLayout.Behavior's vertical collapsing with a horizontal slide, a
   * two-size minimum height for the collapsing toolbar, and snapping. Touch handling decides per
   * gesture between a right-side drag, a vertical header drag and a left-to-right swipe.
   */
  private static class AppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Marks that no pointer is being tracked; set after each finished gesture.
     */
    private static final int INVALID_POINTER = -1;

    @Nonnull
    private final Callback callback;
    /**
     * headerSmallSize and headerLargeSize are the two minimum heights the collapsing toolbar
     * switches between; the larger one makes collapsing stop at the half-open position.
     */
    private final int headerSmallSize;
    /**
     * Extra scroll distance between half-open and closed; for example large 200 px and small 120
     * px give 80 px.
     */
    private final int distanceToHalfOpen;
    private final int headerLargeSize;
    private final AppBarLayout appBarLayout;
    private final View collapsingToolbar;
    /**
     * Pointer id captured on ACTION_DOWN inside the header; moves of other pointers are ignored
     * while it is valid.
     */
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Set when a nested fling snaps the header; it blocks header dragging and new nested scrolls
     * until resetDragFlags clears it on the next gesture.
     */
    private boolean isScrollViewInFling;
    private boolean isLeftSideDragStarted, isRightSideDragStarted, isDraggedVertically;
    private VelocityTracker mVelocityTracker;
    /**
     * Reference points for drag deltas; until a drag starts they stay at the down position, so
     * deltas accumulate until the touch slop is crossed.
     */
    private int lastMotionY, lastMotionX;
    private AppStateProvider stateProvider;

    /**
     * Only used to predict where a fling would stop, never to drive motion.
     */
    private OverScroller scroller;
    private ScrollHelper horizontalScrollHelper;
    /**
     * Width of the side list container, applied as the app bar's left margin.
     */
    private int baseHorizontalOffset;
    /**
     * Negative until initTouchSlopIfNeeded reads the scaled slop from ViewConfiguration.
     */
    private int touchSlop = -1;

    /**
     * Mirrors the horizontal view offset; it stays between rightDragRangeNegative and 0 because
     * setHorizontalOffset clamps it.
     */
    private int rightOffset;

    /**
     * Last laid-out height; -1 until the first layout so that layout does not trigger a re-snap.
     */
    private int appBarHeight = -1;
    private boolean isAppBarClosedOnScrollStart = false;

    /**
     * rightDragRangeNegative starts at 1, which makes isRightSideDragEnabled false until a
     * positive range is set. scrollViewRequestedScroll holds a content position to scroll to once
     * the header reaches CLOSE; -1 means none is pending.
     */
    private int rightDragRangeNegative = 1, scrollViewRequestedScroll = -1;
    /**
     * isScrollViewManuallyChanged is true only around a programmatic smooth scroll so
     * nested-scroll callbacks arriving then skip snapping.
     */
    private boolean isRightDragEnabled = true, isScrollViewManuallyChanged;
    /**
     * Last state sent through onVerticalStateChanged; null until the first offset change.
     */
    private StickyScrollViewState currentVerticalState;
    /**
     * Starts at 1 while app bar offsets are zero or negative, so the first offset change is
     * reported.
     */
    private int currentVerticalOffset = 1;
    private final Context context;
    private Recipe.RecipeVideoType recipeVideoType = Recipe.RecipeVideoType.NO_VIDEO;
    private final NestedScrollView scrollingView;
    /**
     * Animates the toolbar's minimum height; built lazily by whichever of halfOpenVertically or
     * guidedVideoOpenVertically runs first, and its listener and range stay as built then.
     */
    private ScrollHelper verticalScrollHelper;

    public AppBarBehavior(final NestedScrollView scrollingView, final @NonNull AppBarLayout appBarLayout,
        final @NonNull Callback callback) {
      this.context = scrollingView.getContext();
      this.scrollingView = scrollingView;
      this.callback = callback;
      // The app state provider must be set before any touch handling, because isOnDevice reads it.
      inject();
      Resources resources = context.getResources();
      this.headerSmallSize = resources.getDimensionPixelOffset(R.dimen.recipe_details_coordinator_header_min_height_small);
      this.headerLargeSize = resources.getDimensionPixelOffset(R.dimen.recipe_details_coordinator_header_min_height_large);
      this.appBarLayout = appBarLayout;
      this.collapsingToolbar = appBarLayout.findViewById(R.id.collapsing_toolbar);
      // Both header sizes must be read before this subtraction, and collapsingToolbar must be
      // found before setupAppBarLayoutParams uses it.
      distanceToHalfOpen = headerLargeSize - headerSmallSize;
      setupAppBarLayoutParams();
      // The base behavior asks this callback before letting the header itself be dragged, so
      // header drags follow the same rule as custom vertical drags.
      setDragCallback(new DragCallback() {
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
          return canDragHeader();
        }
      });

      // Every offset change of the app bar flows into onVerticalOffsetChanged, which keeps the
      // header size, pending scroll and callbacks in step.
      appBarLayout.addOnOffsetChangedListener(
          (AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> onVerticalOffsetChanged(verticalOffset));
    }

    private void inject() {
      stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * The header may be dragged only when no snap fling is running, the scroll view is shown and
     * its content is already at the top, so dragging never fights content scrolling.
     */
    private boolean canDragHeader() {
      return !isScrollViewInFling && scrollingView.isShown() && !scrollingView.canScrollVertically(-1);
    }

    private void ensureVelocityTracker() {
      if (mVelocityTracker == null) {
        mVelocityTracker = VelocityTracker.obtain();
      }
    }

    /**
     * True for every video type except regular and YouTube videos; this flag selects the sticky
     * two-size header mode used throughout.
     */
    public boolean hasCollapsingToolbarMinimumHeight() {
      return !recipeVideoType.isRegularVideoRecipe() && !recipeVideoType.isYouTubeRecipe();
    }

    /**
     * Layout params are rebuilt only when the type actually changes.
     */
    public void setRecipeVideoType(Recipe.RecipeVideoType recipeVideoType) {
      if (recipeVideoType != this.recipeVideoType) {
        this.recipeVideoType = recipeVideoType;
        setupAppBarLayoutParams();
      }
    }

    /**
     * Outside the sticky mode the minimum height is forced to 0 whatever height is asked for.
     */
    private void setCollapsingToolbarMinimumHeight(int height) {
      if (hasCollapsingToolbarMinimumHeight()) {
        collapsingToolbar.setMinimumHeight(height);
      }
      else {
        collapsingToolbar.setMinimumHeight(0);
      }
    }

    /**
     * Works out the wanted toolbar height, scroll flags and minimum height for the current video
     * type, then applies them only if any differs. Sticky types other than Ixlevex video fill the
     * parent with scroll flags 3; guided and pro videos wrap content with flags 3; all others use
     * flags 0 and keep the default height value.
     */
    private void setupAppBarLayoutParams() {
      AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
      ViewGroup.LayoutParams appBarLayoutParams = appBarLayout.getLayoutParams();
      int height = -2;
      int scrollFlags = 0;
      int toolbarMinimumHeight = 0;
      if (hasCollapsingToolbarMinimumHeight() && !recipeVideoType.isIxlevexVideoRecipe()) {
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        scrollFlags = 3;
        toolbarMinimumHeight = collapsingToolbar.getMinimumHeight();
      }
      else if (recipeVideoType.isGuidedVideoRecipe() || recipeVideoType.isProVideoRecipe()) {
        scrollFlags = 3;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (hasCollapsingToolbarMinimumHeight()) {
          toolbarMinimumHeight = collapsingToolbar.getMinimumHeight();
        }
      } else {
        if (hasCollapsingToolbarMinimumHeight()) {
          toolbarMinimumHeight = collapsingToolbar.getMinimumHeight();
        }
      }
      // Comparing first avoids layout passes and the state reset below when nothing changes.
      if (toolbarLayoutParams.getScrollFlags() != scrollFlags || toolbarLayoutParams.height != height
          || appBarLayoutParams.height != height || collapsingToolbar.getMinimumHeight() != toolbarMinimumHeight) {
        toolbarLayoutParams.setScrollFlags(scrollFlags);
        toolbarLayoutParams.height = height;
        appBarLayoutParams.height = height;
        setCollapsingToolbarMinimumHeight(toolbarMinimumHeight);
        // Running animators are stopped before the new params apply, so an animation cannot write
        // a stale minimum height afterwards.
        cancelAnimators();
        collapsingToolbar.setLayoutParams(toolbarLayoutParams);
        appBarLayout.setLayoutParams(appBarLayoutParams);
        if (hasCollapsingToolbarMinimumHeight()) {
          // In sticky mode the small header is chosen if the content is scrolled or the header was
          // closed, otherwise the large one; the non-animated collapse then lands on close or
          // half-open accordingly.
          if (scrollingView.getScrollY() > 0 || getCurrentVerticalState() == StickyScrollViewState.CLOSE) {
            setAppBarCollapsed();
          }
          else {
            setAppBarNotCollapsed();
          }
          appBarLayout.setExpanded(false, false);
        }
        else {
          // Outside sticky mode any sideways slide is closed and the header is shown fully
          // expanded.
          if (isHorizontalScrollOpened()) {
            closeHorizontally(0.0f);
          }
          appBarLayout.setExpanded(true, false);
          // Set offset to 0 for the case we were dragged
          this.setTopAndBottomOffset(0);
        }

        appBarLayout.invalidate();

      }
    }

    /**
     * Ends a gesture: clears every drag flag, forgets the pointer and recycles the velocity
     * tracker, which ensureVelocityTracker recreates on the next down.
     */
    private void onDragFinished() {
      resetDragFlags();
      mActivePointerId = INVALID_POINTER;
      if (mVelocityTracker != null) {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
      }
    }

    /**
     * Also clears isScrollViewInFling, so a new touch ends the fling lock.
     */
    private void resetDragFlags() {
      isDraggedVertically = false;
      isRightSideDragStarted = false;
      isLeftSideDragStarted = false;
      isScrollViewInFling = false;
    }

    /**
     * Decides whether the coordinator hands the header's touch stream to onTouchEvent. Right drags
     * and vertical drags take over once started; before that the base behavior's own interception
     * decides.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
      initTouchSlopIfNeeded(parent);
      int x = (int) ev.getX();
      int y = (int) ev.getY();
      boolean interceptEvent;
      int actionMasked = ev.getActionMasked();
      // These early returns skip the velocity tracker; once intercepted, later events reach
      // onTouchEvent, which feeds the tracker.
      if (actionMasked == MotionEvent.ACTION_MOVE && isRightSideDragStarted) {
        return true;
      }

      if (actionMasked == MotionEvent.ACTION_MOVE && isDraggedVertically) {
        return super.onInterceptTouchEvent(parent, child, ev);
      }

      switch (actionMasked) {
        case MotionEvent.ACTION_DOWN:
          resetDragFlags();
          // Gestures are tracked only when they start inside the header's bounds.
          interceptEvent = parent.isPointInChildBounds(child, x, y);
          if (interceptEvent) {
            lastMotionY = y;
            lastMotionX = x;
            mActivePointerId = ev.getPointerId(0);
            ensureVelocityTracker();
          }
          break;
        case MotionEvent.ACTION_MOVE:
          // findPointerIndex returns -1 once the tracked pointer has left the event, so such moves
          // start nothing.
          if (mActivePointerId != INVALID_POINTER && ev.findPointerIndex(mActivePointerId) != -1) {
            startDragsIfNeeded(x, y);
            // Only the axis driving the current drag has its reference moved; with no drag yet
            // both stay at the down point.
            if (isRightSideDragStarted || isLeftSideDragStarted) {
              lastMotionX = x;
            }
            else if (isDraggedVertically) {
              lastMotionY = y;
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          onDragFinished();
          break;
      }

      if (mVelocityTracker != null) {
        mVelocityTracker.addMovement(ev);
      }

      // A running snap fling suppresses the base interception, but started vertical or right drags
      // still intercept.
      interceptEvent =
          (!isScrollViewInFling && super.onInterceptTouchEvent(parent, child, ev)) || isDraggedVertically
              || isRightSideDragStarted;

      return interceptEvent;
    }

    /**
     * Classifies a move in sticky mode only, using deltas from the last reference point. With a 16
     * px slop, a 20 px leftward move starts a right-side drag if enabled. A 30 px vertical move
     * against 5 px sideways starts a vertical drag if the header can be dragged. A 20 px rightward
     * move with less vertical movement marks a left-to-right swipe.
     */
    private void startDragsIfNeeded(int x, int y) {
      if (hasCollapsingToolbarMinimumHeight()) {
        int sideDrag = x - lastMotionX;
        int verticalDrag = Math.abs(y - lastMotionY);
        // Once a right or vertical drag has started nothing is reclassified, while a started left
        // swipe can still turn into one of them.
        boolean isRightEnabled = !(isRightSideDragStarted || isDraggedVertically);
        if (isRightEnabled) {
          if (forwardRightDrag(sideDrag) && isRightSideDragEnabled()) {
            startRightSideDrag();
          }
          else if (verticalDrag > touchSlop && verticalDrag > sideDrag && canDragHeader()) {
            startVerticalDrag();
          }
          else if (sideDrag > touchSlop) {
            isLeftSideDragStarted = true;
          }
        }
      }
    }

    /**
     * True for a leftward move past the slop, or for a rightward move past the slop while the side
     * is already open, so an open panel can be dragged back.
     */
    private boolean forwardRightDrag(int delta) {
      return -delta > touchSlop || isHorizontalScrollOpened() && delta > touchSlop;
    }

    private int getRightOffset() {
      return rightOffset;
    }

    /**
     * Keeps the field and the view's horizontal offset in step; the base offset helper moves the
     * view.
     */
    private void setRightOffset(int offset) {
      rightOffset = offset;
      super.setLeftAndRightOffset(offset);
    }

    /**
     * Adding the side list container as a dependency routes its size changes to
     * onDependentViewChanged.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
      return super.layoutDependsOn(parent, child, dependency)
          || (dependency.getId() == R.id.recipe_side_list_container);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
      if (dependency.getId() == R.id.recipe_side_list_container) {
        updateStartOffset(dependency);
      }
      return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * The container's width becomes the app bar's left margin, updated only on change so no
     * needless layout is requested.
     */
    private void updateStartOffset(View dependency) {
      int width = dependency.getWidth();
      if (width != baseHorizontalOffset) {
        baseHorizontalOffset = width;
        updateMargins();
      }
    }

    /**
     * Lays out through the parent when the base behavior does not, reapplies the left margin and,
     * when the height changes after the first layout, re-snaps the current offset without
     * animation so the header settles in a valid state.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {

      if (!super.onLayoutChild(parent, abl, layoutDirection)) {
        parent.onLayoutChild(abl, layoutDirection);
      }
      updateMargins();
      int abHeight = abl.getHeight();

      if (appBarHeight != abHeight) {
        if (appBarHeight > 0) {
          snapVertically(getTopAndBottomOffset(), 0, false);
        }
        appBarHeight = abHeight;
      }
      return true;
    }


    private void updateMargins() {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();

      if (layoutParams.leftMargin != baseHorizontalOffset) {
        layoutParams.leftMargin = baseHorizontalOffset;
        appBarLayout.setLayoutParams(layoutParams);
      }
    }

    /**
     * Any nonzero offset counts, so a partly slid header is reported as open.
     */
    private boolean isHorizontalScrollOpened() {
      return getRightOffset() != 0;
    }

    /**
     * Needs a set range, which makes the stored value negative, and the enabled flag; a range of 0
     * leaves the side drag disabled.
     */
    private boolean isRightSideDragEnabled() {
      return rightDragRangeNegative < 0 && isRightDragEnabled;
    }

    /**
     * On non-tablet layouts, starting a side drag also stops the animators and fully opens the
     * header, scrolling content to the top; on tablets only the horizontal animation is stopped.
     */
    private void startRightSideDrag() {
      if (!isRightSideDragStarted) {
        isRightSideDragStarted = true;
        scrollViewRequestedScroll = -1;
        if (isOnDevice()) {
          cancelAnimators();
          fullyOpenVertically(true);
        }
        else {
          cancelHorizontalAnimator();
        }
      }
    }

    private void cancelAnimators() {
      cancelHorizontalAnimator();
      cancelVerticalAnimator();
      scrollViewRequestedScroll = -1;
    }

    private void cancelHorizontalAnimator() {
      if (horizontalScrollHelper != null) {
        horizontalScrollHelper.cancelAnimator();
      }
    }

    private void cancelVerticalAnimator() {
      scrollViewRequestedScroll = -1;
      if (verticalScrollHelper != null) {
        verticalScrollHelper.cancelAnimator();
      }
    }

    /**
     * Jumps the content to its top without animation so header and content do not move together,
     * and closes the side slide on non-tablet layouts.
     */
    private void startVerticalDrag() {
      if (!isDraggedVertically) {
        isDraggedVertically = true;
        cancelAnimators();
        scrollViewRequestedScroll = -1;
        moveScrollToTop(false);
        closeHorizontallyOnDevice();
      }
    }

    private void moveScrollToTop(boolean scroll) {
      moveScrollToPosition(scroll, 0);
    }

    /**
     * Cancels any pending request, then stops the scroll view if it is already at the target,
     * smooth-scrolls with the manual flag set, or jumps and stops it.
     */
    private void moveScrollToPosition(boolean scroll, int newPosition) {
      scrollViewRequestedScroll = -1;
      if (scrollingView.getScrollY() == newPosition) {
        stopScrollViewScroll();
      }
      else if (scroll) {
        isScrollViewManuallyChanged = true;
        scrollingView.fling(0);
        scrollingView.smoothScrollTo(0, newPosition);
        isScrollViewManuallyChanged = false;
      }
      else {
        scrollingView.scrollTo(0, newPosition);
        stopScrollViewScroll();
      }
    }

    private void stopScrollViewScroll() {
      scrollingView.fling(0);
    }

    /**
     * Handles the intercepted stream: moves slide the header sideways during a right drag, and
     * release or cancel snaps the header or reports a swipe. The base behavior gets the events for
     * its own dragging only when the header can be dragged and no left swipe alone is running.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
      initTouchSlopIfNeeded(parent);

      int x = (int) ev.getX();
      int y = (int) ev.getY();

      boolean eventHandled = false;
      int pointerIndex;

      switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          if (parent.isPointInChildBounds(child, x, y)) {
            lastMotionY = y;
            lastMotionX = x;
            mActivePointerId = ev.getPointerId(0);
            ensureVelocityTracker();
          }
          else {
            return false;
          }
          break;
        case MotionEvent.ACTION_MOVE:
          pointerIndex = ev.findPointerIndex(mActivePointerId);
          if (pointerIndex == -1) {
            return false;
          }
          // True when no right drag was running before this move, so the move that starts one can
          // be told apart.
          boolean startedRight = !isRightSideDragStarted;
          startDragsIfNeeded(x, y);

          final int dX = lastMotionX - x;
          if (isDragged()) {
            lastMotionX = x;
            lastMotionY = y;

            if (isRightSideDragStarted) {
              // On the move that starts a right drag the slop is added back; with lastMotionX 300,
              // x 280 and a 16 px slop, dX is 20 and the header moves by -36.
              int dX1 = startedRight ? dX + touchSlop : dX;
              onHorizontalMove(-dX1);
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          float xVel = 0, yVel = 0;
          // Velocity is measured only on ACTION_UP, in pixels per second; a cancel snaps with zero
          // velocity.
          if (mVelocityTracker != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mVelocityTracker.addMovement(ev);
            mVelocityTracker.computeCurrentVelocity(1000);
            xVel = mVelocityTracker.getXVelocity(mActivePointerId);
            yVel = mVelocityTracker.getYVelocity(mActivePointerId);
          }
          boolean gestureHandled = false;
          // Right drag takes priority over vertical drag, which takes priority over the left
          // swipe, when more than one flag is set.
          if (isRightSideDragStarted) {
            snapHorizontally(getFinalXPos(xVel), xVel);
            gestureHandled = true;
          }
          else if (isDraggedVertically) {
            snapVertically(getFinalYPos(yVel), yVel, true);
            gestureHandled = true;
          }
          else if (isLeftSideDragStarted) {
            callback.onLeftToRightSwipe(getCurrentVerticalState());
            gestureHandled = true;
          }
          if (gestureHandled) {
            // The event is turned into a cancel so the base behavior's handling below sees a
            // cancel instead of an up.
            ev.setAction(MotionEvent.ACTION_CANCEL);
          }

          // The flags are cleared here, before the final check, so after a release only the base
          // behavior's result can mark the event handled.
          onDragFinished();
          break;
      }

      if (mVelocityTracker != null) {
        mVelocityTracker.addMovement(ev);
      }

      // A right drag consumes every event; otherwise the base behavior is called only when the
      // header can be dragged and either a vertical drag runs or no left swipe does.
      if (isRightSideDragStarted || ((isDraggedVertically || !isLeftSideDragStarted) && canDragHeader()
          && super.onTouchEvent(parent, child, ev))) {
        eventHandled = true;
      }

      return eventHandled;
    }

    private void initTouchSlopIfNeeded(CoordinatorLayout parent) {
      if (touchSlop < 0) {
        final ViewConfiguration configuration = ViewConfiguration.get(parent.getContext());
        touchSlop = configuration.getScaledTouchSlop();
      }
    }

    /**
     * Maps an offset to a state in sticky mode. With app bar height 500, small header 120 and
     * large 200, the small range is 300 and the big range 380 for either minimum height. Offset 0
     * is OPEN, or HALF_OPEN for guided and pro videos; -300 is HALF_OPEN; -380 is CLOSE; -150 is
     * BETWEEN_HALF_AND_OPEN; -340 is BETWEEN_CLOSE_AND_HALF. Outside sticky mode every offset is
     * OPEN.
     */
    private StickyScrollViewState getVerticalScrollState(int verticalOffset) {
      StickyScrollViewState state;
      if (hasCollapsingToolbarMinimumHeight()) {
        int scrollRangeSmall = getScrollRangeSmall();
        if (verticalOffset == 0) {
          if (recipeVideoType.isGuidedVideoRecipe() || recipeVideoType.isProVideoRecipe()) {
            state = StickyScrollViewState.HALF_OPEN;
          }
          else {
            state = StickyScrollViewState.OPEN;
          }
        }
        else if (verticalOffset == -scrollRangeSmall) {
          state = StickyScrollViewState.HALF_OPEN;
        }
        else if (verticalOffset == -getScrollRangeBig()) {
          state = StickyScrollViewState.CLOSE;
        }
        else if (verticalOffset > -scrollRangeSmall) {
          state = StickyScrollViewState.BETWEEN_HALF_AND_OPEN;
        }
        else {
          state = StickyScrollViewState.BETWEEN_CLOSE_AND_HALF;
        }
      } else {
        state = StickyScrollViewState.OPEN;
      }
      return state;
    }

    /**
     * Distance from open to half-open. With the small header, 500 - 120 = 380 minus 80 gives 300;
     * with the large header, 500 - 200 gives 300 directly.
     */
    private int getScrollRangeSmall() {
      int reqOffset = getTotalScrollRange();
      if (hasCollapsingToolbarMinimumHeight() && isAppBarFullyCollapsed()) {
        reqOffset -= distanceToHalfOpen;
      }
      return reqOffset;
    }

    /**
     * The collapse distance allowed by the current minimum height, so it changes when the header
     * size is swapped.
     */
    private int getTotalScrollRange() {
      return appBarLayout.getHeight() - collapsingToolbar.getMinimumHeight();
    }

    /**
     * Distance from open to closed: 300 plus 80 with the large header, or 380 directly with the
     * small one.
     */
    private int getScrollRangeBig() {
      int reqOffset = getTotalScrollRange();
      if (hasCollapsingToolbarMinimumHeight() && !isAppBarFullyCollapsed()) {
        reqOffset += distanceToHalfOpen;
      }
      return reqOffset;
    }

    private StickyScrollViewState getCurrentVerticalState() {
      StickyScrollViewState state = currentVerticalState;
      if (state == null) {
        state = getVerticalScrollState(getTopAndBottomOffset());
      }
      return state;
    }

    /**
     * True while any of the three gesture kinds has started; the animation listeners use it to
     * skip settling the header during a drag.
     */
    private boolean isDragged() {
      return isRightSideDragStarted
          || isLeftSideDragStarted
          || isDraggedVertically;
    }

    private void onHorizontalMove(int dx) {
      int final_dx = getRightOffset() + dx;
      setHorizontalOffset(final_dx);
    }

    /**
     * Clamps into the drag range and reports the open fraction; with range -400 an offset of -100
     * reports 0.25.
     */
    private void setHorizontalOffset(int offset) {
      offset = MathUtils.clamp(offset, rightDragRangeNegative, 0);
      setRightOffset(offset);
      float df = Math.abs((float) offset / rightDragRangeNegative);
      callback.onHorizontalDrag(offset, df);
    }

    /**
     * Closes unless the predicted stop is at least halfway open; with range -400, -150 gives -300,
     * which is greater than -400, so it closes, while -250 opens.
     */
    private void snapHorizontally(int newLeft, float xVel) {
      int openRange = rightDragRangeNegative;
      if (newLeft * 2 > openRange) {
        closeHorizontally(xVel);
      }
      else {
        fullyOpenHorizontally(xVel);
      }
    }

    private void closeHorizontally(float xVel) {
      animateHorizontalOffsetTo(0, xVel);
    }

    /**
     * Does nothing unless the side drag is enabled; on non-tablet layouts the header is also fully
     * opened vertically.
     */
    private void fullyOpenHorizontally(float xVel) {
      if (isRightSideDragEnabled()) {
        if (isOnDevice()) {
          fullyOpenVertically(true);
        }
        int openRange = rightDragRangeNegative;
        animateHorizontalOffsetTo(openRange, xVel);
      }
    }

    /**
     * The helper is built once with the range current at that time; each call animates from the
     * present offset to the target using the fling velocity.
     */
    private void animateHorizontalOffsetTo(final int newOffset, float xVel) {
      if (horizontalScrollHelper == null) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {

          @Override
          public void onAnimationEnd(Animator animation) {
            int rightOffset1 = getRightOffset();
            if (rightOffset1 == 0) {
              callback.onHorizontalScrollClosed();
            }
            else if (rightOffset1 == rightDragRangeNegative) {
              callback.onHorizontalScrollFullyOpened();
            }
          }
        };
        int range = Math.abs(rightDragRangeNegative);
        horizontalScrollHelper =
            new ScrollHelper(range, animator -> setHorizontalOffset((Integer) animator.getAnimatedValue()), listener);
      }

      horizontalScrollHelper.animateWithVelocity(newOffset, xVel, getRightOffset());
    }

    /**
     * Sticky mode only. Using the numbers above, scrollRangeSmall is -300 and half the distance is
     * 40. For regular recipes, tops above -150 open, tops from -150 down to -340 half-open, and
     * lower tops close. For guided and pro videos, tops below -340 close and the rest open.
     */
    private void snapVertically(int newTop, float yvel, boolean animate) {
      if (hasCollapsingToolbarMinimumHeight()) {
        int scrollRangeSmall = -getScrollRangeSmall();
        if (recipeVideoType.isGuidedVideoRecipe() || recipeVideoType.isProVideoRecipe()) {
          if (newTop <= (scrollRangeSmall / 2)
              && (newTop != 0 || newTop != scrollRangeSmall)
              && newTop < scrollRangeSmall - (distanceToHalfOpen / 2)) {
            closeVertically(animate);
          }
          else {
            fullyOpenVertically(animate);
          }
        }
        else {
          if (newTop > scrollRangeSmall / 2) {
            fullyOpenVertically(animate);
          }
          else if (newTop >= scrollRangeSmall - (distanceToHalfOpen / 2)) {
            halfOpenVertically(yvel, animate);
          }
          else {
            closeVertically(animate);
          }
        }
      }
    }

    /**
     * Receives the negated fling velocity, so a positive value opens and anything else closes.
     */
    private void snapVerticallyOnNestedFling(float velocityY) {
      if (hasCollapsingToolbarMinimumHeight()) {
        if (velocityY > 0) {
          fullyOpenVertically(true);
        }
        else {
          closeVertically(true);
        }
      }
    }

    /**
     * Switching to the small header first lets the collapse run the full distance to the CLOSE
     * position.
     */
    private void closeVertically(boolean animate) {
      setAppBarCollapsed();
      appBarLayout.setExpanded(false, animate);
    }

    private void setAppBarCollapsed() {
      if (!isAppBarFullyCollapsed()) {
        if (hasCollapsingToolbarMinimumHeight()) {
          setCollapsingToolbarMinimumHeight(headerSmallSize);
          appBarLayout.invalidate();

        }
      }
    }

    /**
     * The header counts as fully collapsed exactly when the minimum height equals the small size.
     */
    private boolean isAppBarFullyCollapsed() {
      return collapsingToolbar.getMinimumHeight() == headerSmallSize;
    }

    private void setAppBarNotCollapsed() {
      if (collapsingToolbar.getMinimumHeight() != headerLargeSize) {
        if (hasCollapsingToolbarMinimumHeight()) {
          setCollapsingToolbarMinimumHeight(headerLargeSize);
          appBarLayout.invalidate();
        }
      }
    }

    /**
     * Stops the minimum-height animation and scrolls the content to the top, expanding the app bar
     * only when its offset is not already 0.
     */
    private void fullyOpenVertically(boolean animate) {
      cancelVerticalAnimator();
      moveScrollToTop(animate);

      if (getTopAndBottomOffset() != 0) {
        appBarLayout.setExpanded(true, animate);
      }
    }

    /**
     * Animates the minimum height up to the large size when the header is collapsed past half-open
     * and animation is asked for, or on a guided video's initial load. Otherwise, unless the
     * offset already sits at half-open, it switches to the large header directly.
     */
    private void guidedVideoOpenVertically(float velocity, boolean animated, boolean initialLoad) {
      int currentOffset = getTopAndBottomOffset();
      int totalScrollRangeSmall = -getScrollRangeSmall();
      // The && binds tighter than ||, so initialLoad alone is enough for guided videos.
      if (currentOffset < totalScrollRangeSmall && animated || (initialLoad && recipeVideoType.isGuidedVideoRecipe())) {
        if (verticalScrollHelper == null) {
          AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
              super.onAnimationCancel(animation);
              if (!isDragged()) {
                setVerticalToGuidedVideoOpen();
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              setVerticalToGuidedVideoOpen();
            }
          };
          // The range is taken from the current half-open distance and kept for later animations.
          int range = Math.abs(totalScrollRangeSmall);
          verticalScrollHelper =
              new ScrollHelper(range, animator -> setCollapsingToolbarMinimumHeight((Integer) animator.getAnimatedValue()),
                  listener);
        }
        // The toolbar's minimum height is animated toward headerLargeSize, starting from its
        // current minimum height.
        verticalScrollHelper.animateWithVelocity(headerLargeSize, velocity, collapsingToolbar.getMinimumHeight());
      }
      else if (currentOffset != totalScrollRangeSmall) {
        setVerticalToGuidedVideoOpen();
      }
    }

    private void setVerticalToGuidedVideoOpen() {
      setAppBarNotCollapsed();
    }

    /**
     * Scrolls content to the top, then brings the header to half-open. When it is collapsed
     * further and animation is asked for, the minimum height grows toward the large size, which
     * pushes the header back down. Otherwise the large header is set and the app bar collapsed,
     * which stops at half-open.
     */
    private void halfOpenVertically(float velocity, boolean animated) {
      moveScrollToTop(animated);
      int currentOffset = getTopAndBottomOffset();
      int totalScrollRangeSmall = -getScrollRangeSmall();
      if (currentOffset < totalScrollRangeSmall && animated) {
        if (verticalScrollHelper == null) {
          AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
              super.onAnimationCancel(animation);
              if (!isDragged()) {
                setVerticalToHalfOpen(true);
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              setVerticalToHalfOpen(true);
            }
          };
          int range = Math.abs(totalScrollRangeSmall);
          verticalScrollHelper =
              new ScrollHelper(range, animator -> setCollapsingToolbarMinimumHeight((Integer) animator.getAnimatedValue()),
                  listener);
        }
        verticalScrollHelper.animateWithVelocity(headerLargeSize, velocity, collapsingToolbar.getMinimumHeight());
      }
      else if (currentOffset != totalScrollRangeSmall) {
        setVerticalToHalfOpen(animated);
      }
    }

    /**
     * With the large header the collapse stops at the half-open offset, e.g. -300 with the numbers
     * above.
     */
    private void setVerticalToHalfOpen(boolean animated) {
      setAppBarNotCollapsed();
      appBarLayout.setExpanded(false, animated);
    }

    /**
     * Predicts the horizontal stop of a fling from the current offset, bounded to the drag range.
     */
    private int getFinalXPos(float xVel) {
      OverScroller scroller = getScroller();
      scroller.fling(getRightOffset(), 0, Math.round(xVel), 0, rightDragRangeNegative, 0, 0, 0);
      scroller.computeScrollOffset();
      return scroller.getFinalX();
    }

    /**
     * Predicts the vertical stop of a fling from the current offset, bounded between the full
     * collapse and 0.
     */
    private int getFinalYPos(float yVel) {
      OverScroller scroller = getScroller();
      scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVel), 0, 0, -getTotalScrollRange(), 0);
      scroller.computeScrollOffset();
      return scroller.getFinalY();
    }

    private OverScroller getScroller() {
      if (scroller == null) {
        scroller = new OverScroller(context);
      }
      return scroller;
    }

    /**
     * Records whether the header was closed when the nested scroll began, then accepts only
     * touch-driven nested scrolls and none while the snap fling lock is set.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
        View target, int nestedScrollAxes, int type) {

      isAppBarClosedOnScrollStart = currentVerticalState == StickyScrollViewState.CLOSE;

      return (!isScrollViewInFling && type != ViewCompat.TYPE_NON_TOUCH) &&
          super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * After content-driven scrolling ends, the header snaps from its offset unless a gesture, a
     * programmatic scroll or a snap fling already controls it.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
      if (!(isDraggedVertically
          || isRightSideDragStarted
          || isScrollViewManuallyChanged
          || isScrollViewInFling

      )) {
        snapVertically(getTopAndBottomOffset(), 0, true);
      }
    }

    /**
     * Consumes content flings faster than 1000 in either direction when nothing else controls the
     * header. A velocity of -1500 becomes 1500 and fully opens; 1500 becomes -1500 and closes.
     */
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX,
        float velocityY, boolean consumed) {

      if (!(isDraggedVertically
          || isRightSideDragStarted
          || isScrollViewManuallyChanged
          || isScrollViewInFling) && velocityY != 0.0F
          && Math.abs(velocityY) > 1000.0f) {
        velocityY *= -1.0F;

        isScrollViewInFling = true;
        // If the header was closed at the start, it snaps by position instead of velocity.
        if (isAppBarClosedOnScrollStart) {
          snapVertically(getTopAndBottomOffset(), 0, true);
        }
        else {
          snapVerticallyOnNestedFling(velocityY);
        }

        isAppBarClosedOnScrollStart = false;
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Restores the range and flag first because the horizontal restore relies on them;
     * intermediate vertical states come back as half-open. The video type is applied last and may
     * reconfigure the layout params.
     */
    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, AppBarLayout appBarLayout, Parcelable state) {
      if (state instanceof RecipeScrollHelper.SavedState) {
        RecipeScrollHelper.SavedState ss = (RecipeScrollHelper.SavedState) state;
        super.onRestoreInstanceState(parent, appBarLayout, ss.getSuperState());
        this.rightDragRangeNegative = ss.rightDragRangeNegative;
        this.isRightDragEnabled = ss.isRightDragEnabled;
        if (ss.verticalState != null) {
          switch (ss.verticalState) {
            case OPEN:
              fullyOpenVertically(false);
              break;
            case CLOSE:
              closeVertically(false);
              break;
            case HALF_OPEN:
            case BETWEEN_CLOSE_AND_HALF:
            case BETWEEN_HALF_AND_OPEN:
              setVerticalToHalfOpen(false);
              break;
          }
        }
        if (ss.isRightSideOpened) {
          // The offset is set without animation, so the opened callback is sent here because no
          // animation end will send it.
          setHorizontalOffset(rightDragRangeNegative);
          callback.onHorizontalScrollFullyOpened();
        }
        setRecipeVideoType(ss.recipeVideoType);
      } else {
        super.onRestoreInstanceState(parent, appBarLayout, state);
      }
    }

    /**
     * Saves the drag settings, whether the side is open, the current vertical state and the video
     * type into SavedState.
     */
    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, AppBarLayout abl) {

      RecipeScrollHelper.SavedState savedState =
          new RecipeScrollHelper.SavedState(super.onSaveInstanceState(parent, abl));

      savedState.isRightDragEnabled = isRightDragEnabled;
      savedState.rightDragRangeNegative = rightDragRangeNegative;
      savedState.isRightSideOpened = isHorizontalScrollOpened();
      savedState.verticalState = getCurrentVerticalState();
      savedState.recipeVideoType = recipeVideoType;

      return savedState;
    }

    public void setRightDragRange(int range) {
      // A range of 400 is stored as -400; an open header is animated to the new full width.
      rightDragRangeNegative = -range;
      if (isHorizontalScrollOpened()) {
        fullyOpenHorizontally(0.0f);
      }
    }

    /**
     * Disabling while open also animates the side closed.
     */
    public void setRightDragEnabled(boolean rightDragEnabled) {
      isRightDragEnabled = rightDragEnabled;
      if (isHorizontalScrollOpened() && !rightDragEnabled) {
        closeHorizontally(0.0f);
      }
    }

    /**
     * Keeps the header size and pending scroll in step with the offset and reports changes. The
     * fraction runs from 0 to -1 within each segment: with the numbers above, -150 gives -150/300
     * = -0.5, and -340 gives (-340 + 300) / 80 = -0.5.
     */
    private void onVerticalOffsetChanged(int verticalOffset) {
      StickyScrollViewState currentVerticalScrollState = getVerticalScrollState(verticalOffset);
      float offsetFraction = 1;
      if (hasCollapsingToolbarMinimumHeight()) {
        int totalScrollRangeSmall = getScrollRangeSmall();
        // Offsets at or beyond the half-open position, such as -300 < -299, switch to the small
        // header; shallower ones use the large header.
        if (verticalOffset < -totalScrollRangeSmall + 1) {
          setAppBarCollapsed();
        }
        else {
          setAppBarNotCollapsed();
        }
        if (currentVerticalScrollState != StickyScrollViewState.CLOSE
            && currentVerticalScrollState != StickyScrollViewState.BETWEEN_CLOSE_AND_HALF) {
          offsetFraction = (float) verticalOffset / Math.abs(-totalScrollRangeSmall);
        }
        else {
          offsetFraction = (float) (verticalOffset - (-totalScrollRangeSmall)) / distanceToHalfOpen;
        }
      }
      // Once the header is closed, or outside sticky mode, a pending content position is passed
      // back through smoothScrollTo.
      if (currentVerticalScrollState == StickyScrollViewState.CLOSE || !hasCollapsingToolbarMinimumHeight()) {
        if (scrollViewRequestedScroll > 0) {
          smoothScrollTo(scrollViewRequestedScroll);
        }
      }

      // The drag callback fires only for real offset changes, and the state callback only when the
      // derived state differs.
      if (currentVerticalOffset != verticalOffset) {
        currentVerticalOffset = verticalOffset;
        callback.onVerticalDrag(verticalOffset, offsetFraction, currentVerticalScrollState);
      }

      if (currentVerticalScrollState != currentVerticalState) {
        currentVerticalState = currentVerticalScrollState;
        callback.onVerticalStateChanged(currentVerticalScrollState);
      }
    }

    /**
     * Closes an open side slide first. Otherwise, with a -300 half-open offset, offsets 0 or below
     * -300 go to half-open, and offsets from -300 up to 0 exclusive fully open.
     */
    public void changeState() {
      if (isHorizontalScrollOpened()) {
        closeHorizontally(0);
      }
      else {
        int verticalOffset = getTopAndBottomOffset();
        if (verticalOffset < -getScrollRangeSmall() || verticalOffset >= 0) {
          halfOpenVertically(0, true);
        }
        else {
          fullyOpenVertically(true);
        }
      }
    }

    /**
     * In sticky mode content can only scroll past the top once the header is closed. When closed,
     * the target adds the offset and big range; at -380 and 380 the target equals newPosition.
     * Otherwise the position is kept pending and the header is closed, and onVerticalOffsetChanged
     * resumes the scroll.
     */
    public void smoothScrollTo(int newPosition) {
      closeHorizontallyOnDevice();
      scrollViewRequestedScroll = -1;
      if (newPosition > 0) {
        if (hasCollapsingToolbarMinimumHeight()) {
          if (getCurrentVerticalState() == StickyScrollViewState.CLOSE) {
            moveScrollToPosition(true, newPosition + getTopAndBottomOffset() + getScrollRangeBig());
          }
          else {
            scrollViewRequestedScroll = newPosition;
            closeVertically(true);
          }
        }
        else {
          moveScrollToPosition(true, newPosition);
        }
      }
      else {
        moveScrollToTop(true);
      }
    }

    public void scrollTo(int newPosition) {
      closeHorizontallyOnDevice();
      scrollViewRequestedScroll = -1;
      if (newPosition > 0) {
        if (hasCollapsingToolbarMinimumHeight()) {
          // Computed before any collapse; at half-open, -300 offset and 380 big range turn 500
          // into 580.
          int newScrollPosition = newPosition + getTopAndBottomOffset() + getScrollRangeBig();
          if (getCurrentVerticalState() != StickyScrollViewState.CLOSE && hasCollapsingToolbarMinimumHeight()) {
            closeVertically(false);
            // The jump is posted so it runs after the collapse has been applied.
            appBarLayout.post(() -> moveScrollToPosition(false, newScrollPosition));
          }
          else {
            moveScrollToPosition(false, newScrollPosition);
          }
        }
        else {
          moveScrollToPosition(false, newPosition);
        }
      }
      else {
        moveScrollToTop(false);
      }
    }

    private void closeHorizontallyOnDevice() {
      if (isHorizontalScrollOpened() && isOnDevice()) {
        closeHorizontally(0);
      }
    }

    /**
     * Non-tablet layouts close the side slide and open the header in ways that tablets skip.
     */
    private boolean isOnDevice() {
      return !stateProvider.isTablet();
    }
  }


  /**
   * Lays the bottom view out normally and keeps its vertical place; only the horizontal drag
   * helper follows the app bar and side list.
   */
  public static class BottomViewBehaviorSticky extends CoordinatorLayout.Behavior<View> {
    private final RecipeHorizontalDragHelper horizontalDragHelper = new RecipeHorizontalDragHelper();

    public BottomViewBehaviorSticky() {
    }

    public BottomViewBehaviorSticky(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout || horizontalDragHelper.layoutDependsOn(dependency);
    }


    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View view,
        final View appBarLayout) {
      horizontalDragHelper.onDependentViewChanged(appBarLayout);
      // Returning false tells the coordinator this behavior did not change the child's size or
      // position.
      return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
      horizontalDragHelper.onChildLaidOut(child);
      return true;
    }

  }
  /**
   * Moves a footer according to the header offset. Without an image, target displacement is offset
   * plus view height: height 100 and offset -30 put it 70 below its laid-out top. With an image
   * the displacement is 0. No update happens once the offset's magnitude reaches the height.
   */
  public static class BottomViewBehaviorGuidedVideoFooter extends CoordinatorLayout.Behavior<View> {
    private int topOffset;
    private int initialTop;
    private View view;
    private final RecipeHorizontalDragHelper horizontalDragHelper = new RecipeHorizontalDragHelper();
    private boolean isGuidedWithImage = false;

    public BottomViewBehaviorGuidedVideoFooter() {
    }

    public BottomViewBehaviorGuidedVideoFooter(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /**
     * Once set, the image mode stays on for this behavior's life.
     */
    void setIsGuidedWithImage() {
      isGuidedWithImage = true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout || horizontalDragHelper.layoutDependsOn(dependency);
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View view,
        final View appBarLayout) {
      offsetChildAsNeeded(appBarLayout);
      horizontalDragHelper.onDependentViewChanged(appBarLayout);
      return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
      // The laid-out top is the reference point for all offsets, so the current displacement is
      // reapplied after each layout.
      this.initialTop = child.getTop();
      this.view = child;
      updateOffset();
      horizontalDragHelper.onChildLaidOut(child);
      return true;
    }

    private void updateOffset() {
      if (view != null) {
        if (Math.abs(topOffset) < view.getHeight()) {
          int mVisibleTopOffset = isGuidedWithImage ? -topOffset : view.getHeight();
          // Subtracting the present displacement turns the target into a relative move for
          // offsetTopAndBottom.
          int dy = topOffset + mVisibleTopOffset - (view.getTop() - initialTop);
          ViewCompat.offsetTopAndBottom(view, dy);
        }
      }
    }

    /**
     * Only the app bar driven by this file's behavior moves the footer; other behaviors are
     * ignored.
     */
    private void offsetChildAsNeeded(View dependency) {
      final CoordinatorLayout.Behavior<?> behavior =
          ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
      if (behavior instanceof AppBarBehavior) {
        AppBarBehavior appBarLayoutBehavior =
            (AppBarBehavior) behavior;
        int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
        if (verticalOffset != topOffset) {
          topOffset = verticalOffset;
          updateOffset();
        }
      }
    }
  }

  /**
   * Pushes the bottom view down by how far the header sits above its half-open position, using the
   * same laid-out top reference as the footer behavior.
   */
  public static class BottomViewBehavior extends CoordinatorLayout.Behavior<View> {
    private int topOffset;
    private int initialTop;
    private View view;
    private final RecipeHorizontalDragHelper horizontalDragHelper = new RecipeHorizontalDragHelper();

    public BottomViewBehavior() {
    }

    public BottomViewBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout || horizontalDragHelper.layoutDependsOn(dependency);
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View view,
        final View appBarLayout) {
      offsetChildAsNeeded(appBarLayout);
      horizontalDragHelper.onDependentViewChanged(appBarLayout);
      return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
      this.initialTop = child.getTop();
      this.view = child;
      updateOffset();
      horizontalDragHelper.onChildLaidOut(child);
      return true;
    }

    private void updateOffset() {
      if (view != null) {
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop()
            - initialTop));
      }
    }

    private void offsetChildAsNeeded(View dependency) {
      final CoordinatorLayout.Behavior<?> behavior =
          ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
      if (behavior instanceof AppBarBehavior) {
        AppBarBehavior appBarLayoutBehavior =
            (AppBarBehavior) behavior;
        int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
        int appBarBlockBylimit = -appBarLayoutBehavior.getScrollRangeSmall();
        // With a 300 half-open range, offset 0 gives 300, -150 gives 150, and -300 or any lower
        // offset gives 0.
        int offsetDy = verticalOffset - Math.min(verticalOffset, appBarBlockBylimit);
        if (offsetDy != topOffset) {
          topOffset = offsetDy;
          updateOffset();
        }
      }
    }
  }

  /**
   * Behavior state parceled with the base behavior's state; the read order in the parcel
   * constructor must match writeToParcel.
   */
  private static class SavedState extends AbsSavedState {

    private int rightDragRangeNegative;
    private boolean isRightDragEnabled;
    private boolean isRightSideOpened;
    private @Nullable StickyScrollViewState verticalState;
    private Recipe.RecipeVideoType recipeVideoType;

    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      rightDragRangeNegative = source.readInt();
      isRightDragEnabled = source.readByte() != 0;
      isRightSideOpened = source.readByte() != 0;
      int verticalDefaultState = source.readInt();
      // Vertical state is stored by ordinal with -1 for null, so reordering StickyScrollViewState
      // changes what saved values mean.
      verticalState = verticalDefaultState == -1 ? null : StickyScrollViewState.values()[verticalDefaultState];
      recipeVideoType = (Recipe.RecipeVideoType) source.readSerializable();
    }

    /**
     * Used when saving; fields are filled in by onSaveInstanceState before writing.
     */
    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);

      dest.writeInt(rightDragRangeNegative);
      dest.writeByte(isRightDragEnabled ? (byte) 1 : (byte) 0);
      dest.writeByte(isRightSideOpened ? (byte) 1 : (byte) 0);

      dest.writeInt(verticalState == null ? -1 : verticalState.ordinal());
      dest.writeSerializable(recipeVideoType);
    }

    /**
     * A ClassLoaderCreator lets AbsSavedState read the nested super state with a class loader; the
     * plain variant passes null.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.ClassLoaderCreator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
          }

          @Override
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }

  /**
   * Receives every drag, swipe and state change from AppBarBehavior.
   */
  public interface Callback {

    /**
     * The fraction runs from 0 to -1 within the current segment, as computed in
     * onVerticalOffsetChanged.
     */
    void onVerticalDrag(int verticalOffset, float offsetFraction, StickyScrollViewState currentOffset);

    /**
     * The fraction is the share of the drag range covered, from 0 closed to 1 fully open.
     */
    void onHorizontalDrag(int horizontalOffset, float offsetFraction);

    /**
     * Sent on release of a left-to-right swipe with the state at that time.
     */
    void onLeftToRightSwipe(StickyScrollViewState currentOffset);

    void onVerticalStateChanged(StickyScrollViewState newState);

    /**
     * Sent when an animation ends exactly at the full range, and on restoring an open side.
     */
    void onHorizontalScrollFullyOpened();

    void onHorizontalScrollClosed();
  }

  /**
   * Ordinals of these values are written into SavedState.
   */
  public enum StickyScrollViewState {
    HALF_OPEN, BETWEEN_CLOSE_AND_HALF, OPEN, BETWEEN_HALF_AND_OPEN, CLOSE
  }


}
