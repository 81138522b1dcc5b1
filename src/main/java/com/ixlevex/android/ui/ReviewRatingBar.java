/*
 * Draws a row of five star images for a whole-number rating. Unless set as an indicator, it lets
 * the user set the rating by tapping or dragging across the row. The XML attribute constructor
 * picks star drawables from the bar type, and init adds the five stars. Each rating change goes
 * through setRating, which notifies the data-binding listener and rebuilds all stars. onTouch
 * turns down, move, up and cancel events into drag state and passes positions to trackTouchEvent,
 * which maps the x coordinate to a rating.
 */
package com.ixlevex.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ViewUtils;
import androidx.databinding.InverseBindingListener;

import com.ixlevex.android.R;

import javax.annotation.Nullable;

public class ReviewRatingBar extends LinearLayout implements View.OnTouchListener {
  private int resourceIdFullStar = 0;
  private int resourceIdEmptyStar = 0;
  /**
   * Number of full stars; setRating bounds it above by MAX_RATING only.
   */
  private int rating = 0;
  private boolean isIndicator = false;
  private Type barType = Type.large;
  private Context context;
  private int mScaledTouchSlop;
  private float mTouchDownX;
  /**
   * Added to the progress only when the touch is inside the padded area; nothing here changes it
   * from 0.
   */
  float mTouchProgressOffset = 0;
  private boolean mIsDragging;
  private boolean touchDisabled;
  /**
   * Padding is read once in the constructor; trackTouchEvent does not see later padding changes.
   */
  private int mPaddingLeft;
  private int mPaddingRight;
  private static final int MAX_RATING = 5;
  private static final String TAG = ReviewRatingBar.class.getSimpleName();

  @Nullable
  private InverseBindingListener inverseBindingListener;

  public ReviewRatingBar(Context context) {
    super(context);
  }

  public enum Type {
    small, large, medium
  }

  public ReviewRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setOrientation(HORIZONTAL);
    TypedArray styledAttrs = getContext()
        .obtainStyledAttributes(attrs, R.styleable.ReviewRatingBar);
    try {
      // Attribute index 1 is the bar type name, matched exactly against the enum names, so an
      // unknown name throws IllegalArgumentException; index 0 is the indicator flag.
      String strValue = styledAttrs.getString(1);
      if (strValue != null) {
        barType = Type.valueOf(strValue);
      }
      isIndicator = styledAttrs.getBoolean(0, false);
    } finally {
      // Recycled in finally so the TypedArray is returned even when valueOf throws.
      styledAttrs.recycle();
    }

    switch (barType) {
      case small:
        resourceIdEmptyStar = R.drawable.empty_star_small;
        resourceIdFullStar = R.drawable.full_star_small;
        break;
      case large:
        resourceIdEmptyStar = R.drawable.empty_star_large;
        resourceIdFullStar = R.drawable.full_star_large;
        break;
      case medium:
        resourceIdEmptyStar = R.drawable.empty_star_medium;
        resourceIdFullStar = R.drawable.full_star_medium;
    }

    mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // An indicator bar gets no touch listener, so it only displays.
    if (!isIndicator) {
      this.setOnTouchListener(this);
    }
    init();
    mPaddingLeft = getPaddingLeft();
    mPaddingRight = getPaddingRight();
  }

  @SuppressWarnings("unused")
  public int getRating() {
    return rating;
  }

  @SuppressWarnings("unused")
  public static int getRating(ReviewRatingBar reviewRatingBar){
    return reviewRatingBar.getRating();
  }

  @SuppressWarnings("unused")
  public void setRatingAttrChanged(final InverseBindingListener attrChange){
    inverseBindingListener = attrChange;
  }

  private void init() {
    // Small stars use the small margin; medium and large both use the large one.
    boolean isSmallStar = barType.compareTo(Type.small) == 0;
    for (int index = 1; index < MAX_RATING + 1; index++) {
      ImageView imageView = new ImageView(context);
      // Example: rating 3 gives full stars for tags 1 to 3 and empty ones for 4 and 5.
      if (index <= this.rating) {
        imageView.setImageResource(resourceIdFullStar);
      } else {
        imageView.setImageResource(resourceIdEmptyStar);
      }
      imageView.setTag(index);
      // The first star gets no left margin, so margins only separate stars.
      if (index != 1) {
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isSmallStar) {
          layoutParams.setMargins(
              getResources().getDimensionPixelOffset(R.dimen.review_star_margin_small), 0, 0, 0);
        } else {
          layoutParams.setMargins(
              getResources().getDimensionPixelOffset(R.dimen.review_star_margin_large), 0, 0, 0);
        }

        imageView.setLayoutParams(layoutParams);

      }
      addView(imageView);
    }
  }

  public void setRating(int ratingNumber) {
    if (ratingNumber != rating) {
      // Values above MAX_RATING are clamped, so setRating(7) stores 5; lower values are kept as
      // given.
      rating = ratingNumber > MAX_RATING ? MAX_RATING : ratingNumber;
      update();
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Events are still consumed while touch is disabled, so the rating cannot change.
    if (touchDisabled) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        setPressed(true);
        mTouchDownX = event.getX();
        break;

      case MotionEvent.ACTION_MOVE:
        // A drag starts only once the finger moves further than the system touch slop from where
        // it went down; from then on every move updates the rating.
        if (mIsDragging) {
          trackTouchEvent(event);
        } else {
          final float x = event.getX();
          if (Math.abs(x - mTouchDownX) > mScaledTouchSlop) {
            setPressed(true);
            mIsDragging = true;
            trackTouchEvent(event);
            attemptClaimDrag();
          }
        }
        break;

      case MotionEvent.ACTION_UP:
        if (mIsDragging) {
          trackTouchEvent(event);
          mIsDragging = false;
          setPressed(false);
        } else {
          // Touch up when we never crossed the touch slop threshold should
          // be interpreted as a tap-seek to that location.
          mIsDragging = true;
          trackTouchEvent(event);
          mIsDragging = false;
        }
        // performClick runs on every up, after a drag or a tap, once the rating is set.
        performClick();
        invalidate();
        break;

      case MotionEvent.ACTION_CANCEL:
        if (mIsDragging) {
          mIsDragging = false;
          setPressed(false);
        }
        invalidate();
        break;
      default:
    }
    // Returning true for every event keeps the move and up events of the gesture coming to this
    // listener.
    return true;
  }

  private void trackTouchEvent(MotionEvent event) {
    final int width = getWidth();
    // Example, left to right: width 500 with no padding and x = 250 gives scale 0.5, progress 50,
    // (int)(50 * 5 / 100) = 2, plus 1 = rating 3.
    final int available = width - mPaddingLeft - mPaddingRight;
    final int x = (int) event.getX();
    float scale;
    float progress = 0.0f;
    final boolean isLayoutRtl = ViewUtils.isLayoutRtl(this);
    // In a right-to-left layout the scale is mirrored, so the right edge gives 0 and the left edge
    // 1.
    if (isLayoutRtl) {
      if (x > width - mPaddingRight) {
        scale = 0.0f;
      } else if (x < mPaddingLeft) {
        scale = 1.0f;
      } else {
        scale = (float) (available - x + mPaddingLeft) / (float) available;
        progress = mTouchProgressOffset;
      }
    } else {
      if (x < mPaddingLeft) {
        scale = 0.0f;
      } else if (x > width - mPaddingRight) {
        scale = 1.0f;
      } else {
        scale = (float) (x - mPaddingLeft) / (float) available;
        progress = mTouchProgressOffset;
      }
    }

    // Scale 0 gives rating 1 and scale 1 gives 6, which setRating clamps to 5, so a touch never
    // sets 0.
    progress += scale * 100;
    setHotspot(x, (int) event.getY());
    int newRating = (int) (progress * MAX_RATING / 100);
    newRating++;
    setRating(newRating);
  }

  private void update() {
    // The binding listener is told of the change before the stars are rebuilt.
    if (inverseBindingListener != null) {
      inverseBindingListener.onChange();
    }
    // All five stars are removed and recreated, rather than their images swapped.
    removeAllViews();
    init();
  }

  /**
   * Stops parents, such as a scrolling container, from intercepting the gesture once dragging
   * begins.
   */
  private void attemptClaimDrag() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  /**
   * Moves the background's touch feedback hotspot to the finger; a bar with no background skips
   * it.
   */
  private void setHotspot(float x, float y) {
    final Drawable bg = getBackground();
    if (bg != null) {
      bg.setHotspot(x, y);
    }
  }

  @SuppressWarnings("unused")
  public void setTouchDisabled(boolean disabled) {
    touchDisabled = disabled;
  }
}
