package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.android.R;

/**
 * View displayed when no search was started.
 * The layout contains a title and a sub title.
 * Images referenced in the sub title html are embedded as drawables aligned to the text line.
 */
public class EmptySearchView extends LinearLayout {

    private static final String TAG = "EmptySearchView";
    private TextView title;
    private TextView subtitle;
    /**
     * Shared by all instances and set from the first context seen. It is used to resolve drawable
     * names found in the subtitle html.
     */
    private static String packageName;

    public EmptySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptySearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        //inflate layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_no_query, this, true);

        setupView();
        // The layout editor preview skips html parsing and shows the raw subtitle text.
        if (!this.isInEditMode()) {
            expandImagesInSubtitle();
        }
    }

    private void expandImagesInSubtitle() {
        // Re-parses the subtitle text from the layout as html, so that its image tags become
        // drawables.
        setSubTitle(subtitle.getText().toString());
    }

    /**
     * initialize inner views
     */
    private void setupView() {
        title = (TextView) findViewById(R.id.empty_search_title);
        subtitle = (TextView) findViewById(R.id.empty_search_subtitle);
    }

    /**
     * sets the title for this empty search view
     *
     * @param text the string used to set the title
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * sets the subtitle for this empty search view, resolving embedded images as drawables
     *
     * @param text the string used to set the subtitle
     */
    public void setSubTitle(String text) {
        Spanned spanned = alignStickers(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                Drawable drawable = null;
                try {
                    // An unknown name yields id 0. getDrawable then throws NotFoundException, and
                    // the getter returns null.
                    int id = getResources().getIdentifier(s, "drawable", packageName);
                    drawable = getResources().getDrawable(id);
                    // Square, one subtitle line high.
                    drawable.setBounds(0, 0, subtitle.getLineHeight(), subtitle.getLineHeight());
                } catch (Resources.NotFoundException e) {

                }
                return drawable;
            }
        }, null));
        subtitle.setText(spanned);
    }

    /**
     * sets the title of the view from string res id
     *
     * @param resId res id of the title str.res
     */
    public void setTitle(int resId) {
        title.setText(resId);
    }

    /**
     * sets the subtitle of the view from string res id
     *
     * @param textResId res id of the subtitle str.res
     */
    public void setSubTitle(int textResId) {
        subtitle.setText(textResId);
    }

    private Spanned alignStickers(Spanned spanned) {
        ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            // Image spans are replaced only when the text is Spannable. Otherwise the text is
            // returned unchanged.
            if (spanned instanceof Spannable) {
                Spannable s = (Spannable) spanned;
                s.removeSpan(span);
                s.setSpan(new StickerSpan(span.getDrawable(), subtitle.getLineHeight()), start, end, 0);
            }
        }

        return spanned;
    }

    static class StickerSpan extends DynamicDrawableSpan {
        Drawable mDrawable;
        int textLineHeight=0;
        int lineCenter = 0;
        int transY = 0;

        public StickerSpan(Drawable drawable, int textHeight) {
            super(DynamicDrawableSpan.ALIGN_BASELINE);
            textLineHeight = textHeight;
            // The line-height square set in the image getter is kept over the intrinsic size.
            mDrawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return mDrawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {

            Drawable b = mDrawable;


            canvas.save();
            // center the drawable vertically on the text line
            lineCenter = bottom - textLineHeight / 2;
            transY = lineCenter - b.getBounds().bottom / 2;

            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
