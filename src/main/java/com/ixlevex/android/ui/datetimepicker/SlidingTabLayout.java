/*
 * Horizontal scroller that holds one TabStrip row with a tab view for each ViewPager page.
 * setViewPager rebuilds the tabs from the pager's adapter and registers an internal page listener.
 * That listener moves the strip's selection and passes every page event on to the owner's
 * listener. setCustomTabView takes effect only if it is called before setViewPager, since tabs are
 * created only there.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, with a bar under the selected tab. Tapping a tab
 * shows its page; the tab texts are set by the owner with setTabText.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the scroller's width, so the equal-weight tabs share the full
        // width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used: every tab shares one indicator colour.
        mTabStrip.setIndicatorColor(colors[0]);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are dropped first, so a repeat call or a null pager leaves no stale tabs.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    public void setTabText(int index, CharSequence text) {
        View tabView = mTabStrip.getChildAt(index);
        if (tabView == null) {
            return;
        }
        // A custom tab is the inflated layout, so its text view is found by the stored id. A plain
        // tab, or a custom layout whose root is a TextView, is used as it is.
        TextView textView = tabView instanceof TextView ? (TextView) tabView : (TextView) tabView.findViewById(mTabViewTextViewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        // The pager needs an adapter before setViewPager, because getAdapter is used without a
        // null check.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            } else {
                tabView = new TextView(getContext());
            }
            final int position = i;
            // position is a copy made for each pass, so each tab's click selects its own page.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share, e.g. three tabs take a third
            // each.
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Marks the current page at once, since the page listener reports only later changes.
        mTabStrip.setSelected(mViewPager.getCurrentItem());
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mTabStrip.setSelected(position);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {

        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int mSelectedPosition;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            // Three dp in pixels, e.g. 6 px at density 2.0; rounding keeps the value whole.
            mIndicatorHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
            mIndicatorPaint.setColor(0xFF33B5E5);
        }

        void setIndicatorColor(int color) {
            mIndicatorPaint.setColor(color);
            invalidate();
        }

        void setSelected(int position) {
            mSelectedPosition = position;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // getChildAt returns null for a position outside the children, and then no bar is
            // drawn.
            View selected = getChildAt(mSelectedPosition);
            if (selected != null) {
                // The bar spans the selected tab's left and right edges and the bottom
                // mIndicatorHeight pixels of the strip.
                canvas.drawRect(selected.getLeft(), getHeight() - mIndicatorHeight, selected.getRight(), getHeight(), mIndicatorPaint);
            }
        }
    }
}
