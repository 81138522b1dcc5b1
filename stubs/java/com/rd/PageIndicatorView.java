// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): draws one dot per page, the current page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The number of dots is the layout attribute piv_count, or else the page count of a ViewPager:
 * the one named by the attribute piv_viewPager, or else the first ViewPager beside this view. The
 * current page follows that pager and {@link #setSelection(int)}. The attributes
 * piv_selectedColor and piv_unselectedColor colour the dots.
 */
public class PageIndicatorView extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#FF555555");
    private static final int DEFAULT_UNSELECTED_COLOR = Color.parseColor("#FFCCCCCC");

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final int viewPagerId;
    private final boolean fixedCount;

    private int count;
    private int selection;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            updateCountFromPager();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot radius and gap are fixed at 4dp and 8dp here, while the library reads them from the
        // piv_radius and piv_padding attributes, which this stub ignores.
        radius = 4 * density;
        spacing = 8 * density;
        int attrCount = attrs == null ? -1 : attrs.getAttributeIntValue(APP_NS, "piv_count", -1);
        fixedCount = attrCount >= 0;
        count = Math.max(attrCount, 0);
        viewPagerId = attrs == null ? NO_ID : attrs.getAttributeResourceValue(APP_NS, "piv_viewPager", NO_ID);
        selectedPaint.setColor(readColor(attrs, "piv_selectedColor", DEFAULT_SELECTED_COLOR));
        unselectedPaint.setColor(readColor(attrs, "piv_unselectedColor", DEFAULT_UNSELECTED_COLOR));
    }

    public void setSelection(int position) {
        if (position < 0 || (count > 0 && position >= count)) {
            return;
        }
        if (selection != position) {
            selection = position;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!fixedCount) {
            attachToPager(findPager());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attachToPager(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + Math.max(0, (available - contentWidth) / 2) + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selection ? selectedPaint : unselectedPaint);
            x += 2 * radius + spacing;
        }
    }

    private ViewPager findPager() {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        if (viewPagerId != NO_ID) {
            View view = group.getRootView().findViewById(viewPagerId);
            return view instanceof ViewPager ? (ViewPager) view : null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }

    private void attachToPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
            pager.addOnAdapterChangeListener(adapterChangeListener);
            updateCountFromPager();
        }
    }

    /**
     * Called as the pager's adapter changes; pages added to the same adapter are picked up on the
     * next page change or layout.
     */
    private void updateCountFromPager() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int newCount = adapter == null ? 0 : adapter.getCount();
        int newSelection = viewPager == null ? 0 : viewPager.getCurrentItem();
        if (newCount != count || newSelection != selection) {
            count = newCount;
            selection = newSelection;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != count) {
            post(this::updateCountFromPager);
        }
    }

    private int readColor(AttributeSet attrs, String name, int defaultColor) {
        if (attrs == null) {
            return defaultColor;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getContext().getColor(resId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return defaultColor;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return attrs.getAttributeIntValue(APP_NS, name, defaultColor);
        }
    }
}
