/*
 * A ViewPager whose paging can be switched off while it runs. While swipeBlocked is true, both
 * touch handling and interception return false, so the pager neither scrolls nor takes gestures
 * away from its children.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BlockableViewPager extends ViewPager
{
    private boolean swipeBlocked = false;
    public BlockableViewPager(Context context)
    {
        super(context);
    }
    
    public BlockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false while blocked means the pager consumes no touch stream and stays on its
        // page.
        return swipeBlocked? false : super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
    	// Any exception thrown by the superclass interception is caught and reported as not
    	// intercepting.
    	try
        {
            return swipeBlocked? false : super.onInterceptTouchEvent(event);
        }
        catch (Exception e)
        {

        }
        return false;
    }

	/**
	 * @return the swipeBlocked
	 */
	public boolean isSwipeBlocked() {
		return swipeBlocked;
	}

	/**
	 * @param swipeBlocked the swipeBlocked to set
	 */
	public void setSwipeBlocked(boolean swipeBlocked) {
		this.swipeBlocked = swipeBlocked;
	}
    
}
