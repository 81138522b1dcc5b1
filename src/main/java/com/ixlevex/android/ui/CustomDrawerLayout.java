/*
 * A DrawerLayout that connects itself to a CustomActionBarDrawerToggle when inflated from XML with
 * attributes. The attribute constructor reads toolbar and content-description resource ids from
 * its styled attributes. It builds the toggle with the Activity's toolbar if one is found,
 * registers it as a drawer listener and posts a syncState call. Open-state queries are passed
 * through to the toggle.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixlevex.android.R;

public class CustomDrawerLayout extends DrawerLayout {

  /**
   * Only the two-argument constructor assigns this; the other constructors leave it null.
   */
  private CustomActionBarDrawerToggle mActionBarDrawerToggle;
  private boolean mIsDrawerOpen = false;

  public boolean IsDrawerOpen() {
    // Re-reads the state from the toggle on every call instead of tracking drawer events itself.
    mIsDrawerOpen = mActionBarDrawerToggle.isOpening();
    return mIsDrawerOpen;
  }

  public CustomDrawerLayout(Context context) {
    super(context);
  }

  public CustomDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The context is cast to Activity, so this view must be inflated with an Activity context.
    mActionBarDrawerToggle = new CustomActionBarDrawerToggle((Activity) context,
        this, 0, 0);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomDrawerLayout, 0, 0);
    try {
      int openDrawerContentDescRes = a.getResourceId(1, 0);
      int closeDrawerContentDescRes = a.getResourceId(0, 0);
      int toolbarId = a.getResourceId(2, 0);
      // When no view in the Activity matches the id, the toggle below is built without a toolbar.
      Toolbar toolbar = ((Activity) context).findViewById(toolbarId);
      if (toolbar != null) {
        mActionBarDrawerToggle = new CustomActionBarDrawerToggle((Activity) context,
            this, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
      } else {
        mActionBarDrawerToggle = new CustomActionBarDrawerToggle((Activity) context,
            this, openDrawerContentDescRes, closeDrawerContentDescRes);
      }
    } finally {
      a.recycle();
    }

    addDrawerListener(mActionBarDrawerToggle);
    // Posting defers syncState to the message queue, after the current construction and inflation
    // work.
    post(new Runnable() {
      @Override
      public void run() {
        mActionBarDrawerToggle.syncState();
      }
    });
  }

  public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Any exception from the superclass's intercept logic becomes false, so the touch goes on to
    // children instead of propagating.
    try {
      return super.onInterceptTouchEvent(event);
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isOpening() {
    return getActionBarDrawerToggle().isOpening();
  }

  public CustomActionBarDrawerToggle getActionBarDrawerToggle() {
    return mActionBarDrawerToggle;
  }
}
