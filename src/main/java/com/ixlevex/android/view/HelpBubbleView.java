/*
 * Builds a help bubble from an inflated layout with a title, body, action text, a pointer image
 * rotated by Position and an optional close icon, and shows it in a PopupWindow. The static
 * factories create the view through createHelpBubbleViewForPopUp, wrap it in a plain or
 * dismiss-aware popup and install a touch interceptor. That interceptor samples the bubble's
 * drawing cache at each touch point and forwards touches on transparent pixels to the activity, so
 * content under empty parts of the bubble stays usable. Only showInPopupWindowAtLocation shows the
 * popup; the other factories return it for the caller to show.
 */
package com.ixlevex.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.shopping.list.listeners.HelpBubbleActionListener;
import com.ixlevex.android.ui.PopupWindowWithDismiss;

public class HelpBubbleView extends FrameLayout {

    private TextView mTitleTextView;
    private TextView mBodyTextView;
    private TextView mActionTextView;
    private ImageView mBubbleImageView;
    private View mCloseIcon;

    public HelpBubbleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HelpBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HelpBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HelpBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Non-dismissing popup: the interceptor forwards every touch on a transparent pixel to the
     * activity, and the close icon appears only when showCloseIcon is true.
     */
    public static PopupWindow createPopupWindow(final Activity activity,
            Position position,
            String title,
            String body,
            String action,
            final OnClickListener actionHelpBubbleAction,
            final boolean showCloseIcon,
            final OnClickListener closeAction) {
        HelpBubbleView helpBubbleView = createHelpBubbleViewForPopUp(activity, position, title, body, action,
                actionHelpBubbleAction, showCloseIcon, closeAction);
        final PopupWindow popupWindow =
                new PopupWindow(helpBubbleView, FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        addPopUpTransparentClick(popupWindow, helpBubbleView, activity, false);
        return popupWindow;
    }

    /**
     * Passes true where the location-based overload passes dismissOnTouchOutside, and enables
     * outside touches with a transparent background so transparent taps beyond the bubble's
     * visible area are left to the popup instead of the activity.
     */
    public static PopupWindowWithDismiss createPopupWindowWithDismiss(final Activity activity,
            Position position,
            String title,
            String body,
            String action,
            final OnClickListener actionHelpBubbleAction,
            final PopupWindowWithDismiss.PopupCallback dismissAction) {
        HelpBubbleView helpBubbleView =
                createHelpBubbleViewForPopUp(activity, position, title, body, action, actionHelpBubbleAction, false,
                        null);
        final PopupWindowWithDismiss popupWindow =
                new PopupWindowWithDismiss(helpBubbleView, FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, true, dismissAction);
        addPopUpTransparentClick(popupWindow, helpBubbleView, activity, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    public static PopupWindow showInPopupWindowAtLocation(final Activity activity,
            final View parentView,
            final int x,
            final int y,
            Position position,
            String title,
            String body,
            String action,
            final OnClickListener actionHelpBubbleAction) {
        // Delegates with dismissOnTouchOutside false and no dismiss callback.
        return showInPopupWindowAtLocation(activity, parentView, x, y, position, title, body, action,
                actionHelpBubbleAction, false, null);
    }

    public static PopupWindowWithDismiss showInPopupWindowAtLocation(final Activity activity,
            final View parentView,
            final int x,
            final int y,
            Position position,
            String title,
            String body,
            String action,
            final OnClickListener actionHelpBubbleAction,
            boolean dismissOnTouchOutside,
            final PopupWindowWithDismiss.PopupCallback dismissAction) {
        HelpBubbleView helpBubbleView =
                createHelpBubbleViewForPopUp(activity, position, title, body, action, actionHelpBubbleAction, false,
                        null);
        final PopupWindowWithDismiss popupWindow =
                new PopupWindowWithDismiss(helpBubbleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        dismissOnTouchOutside, dismissAction);
        addPopUpTransparentClick(popupWindow, helpBubbleView, activity, dismissOnTouchOutside);
        if (dismissOnTouchOutside) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Showing is deferred to the anchor's message queue and skipped if the activity is
        // finishing or the anchor belongs to another context; the popup is returned before it is
        // shown.
        parentView.post(() -> {
            if (!activity.isFinishing() && activity == parentView.getContext()) {
                try {
                    // Places the popup below the anchor, offset by x and y and aligned to its
                    // start edge.
                    popupWindow.showAsDropDown(parentView, x, y, Gravity.TOP | Gravity.START);
                } catch (WindowManager.BadTokenException e) {
                    YLog.error("HelpBubbleView", "showInPopupWindowAtLocation", e);
                }
            }
        });
        return popupWindow;
    }

    private static void addPopUpTransparentClick(final PopupWindow popupWindow,
            final HelpBubbleView helpBubbleView,
            final Activity activity,
            final boolean dismissOnTouchOutside) {
        // Runs for every touch on the popup; returning true consumes the event, false leaves it to
        // the popup's normal handling.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int pixel = 0;
                // A fresh bitmap is copied from the drawing cache on each touch, which
                // createHelpBubbleViewForPopUp enables, and is recycled right after one pixel is
                // read.
                final Bitmap snapshot =
                        Bitmap.createBitmap(helpBubbleView.getDrawingCache());
                try {
                    pixel = snapshot.getPixel((int) motionEvent.getX(), (int) motionEvent.getY());
                } catch (Exception e) {
                    // Touches outside the bitmap are treated as transparent
                }
                snapshot.recycle();

                if (pixel == Color.TRANSPARENT) {
                    if (!dismissOnTouchOutside) {
                        // The event is moved to screen coordinates before the activity dispatches
                        // it, since its x and y were relative to the popup.
                        motionEvent.setLocation(motionEvent.getRawX(), motionEvent.getRawY());
                        activity.dispatchTouchEvent(motionEvent);
                        return true;
                    } else {
                        // In dismiss mode only transparent touches inside the bubble's visible
                        // rectangle are forwarded. For example, with a visible rect of 0..300 by
                        // 0..200, a transparent touch at (10, 10) is forwarded while one at (350,
                        // 10) returns false so the popup can treat it as an outside touch.
                        Rect popupRect = new Rect();
                        helpBubbleView.getLocalVisibleRect(popupRect);

                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        if (x >= popupRect.left && x <= popupRect.right
                                && y >= popupRect.top &&  y <= popupRect.bottom) {
                            motionEvent.setLocation(motionEvent.getRawX(), motionEvent.getRawY());
                            activity.dispatchTouchEvent(motionEvent);
                            return true;
                        }
                    }
                }

                // Touches on opaque pixels return false, so the bubble's own action text and close
                // icon receive them.
                return false;
            }
        });
    }

    private static HelpBubbleView createHelpBubbleViewForPopUp(final Activity activity,
            Position position,
            String title,
            String body,
            String action,
            final OnClickListener actionHelpBubbleAction,
            final boolean showCloseIcon,
            final OnClickListener closeAction) {
        final HelpBubbleView helpBubbleView = new HelpBubbleView(activity);
        helpBubbleView.setBubblePosition(position);
        helpBubbleView.setTitle(title);
        helpBubbleView.setBody(body);
        helpBubbleView.setActionText(action);
        helpBubbleView.setOnActionClickListener(actionHelpBubbleAction);
        // The touch interceptor reads getDrawingCache on every touch, so the cache must be enabled
        // before the popup is shown.
        helpBubbleView.setDrawingCacheEnabled(true);
        if (showCloseIcon) {
            helpBubbleView.setCloseIcon(closeAction);
        }
        return helpBubbleView;
    }

    /**
     * Rotation follows the enum ids in 45-degree steps from RIGHT: it equals (id - 2) * 45 modulo
     * 360, so BOTTOM (4) gives 90 and TOP (0) gives -90, that is 270.
     */
    public void setBubblePosition(Position position) {
        switch (position) {
            case BOTTOM_RIGHT:
                mBubbleImageView.setRotation(45);
                break;
            case BOTTOM:
                mBubbleImageView.setRotation(90);
                break;
            case BOTTOM_LEFT:
                mBubbleImageView.setRotation(135);
                break;
            case LEFT:
                mBubbleImageView.setRotation(180);
                break;
            case TOP_LEFT:
                mBubbleImageView.setRotation(225);
                break;
            case TOP:
                mBubbleImageView.setRotation(270);
                break;
            case TOP_RIGHT:
                mBubbleImageView.setRotation(315);
                break;
            // Any value without its own case, including RIGHT, lands here; only this branch also
            // resets the image, while the rotated cases keep whatever image is current.
            case RIGHT:
            default:
                // RIGHT resets the rotation to 0 and resets the image.
                mBubbleImageView.setRotation(0);
                mBubbleImageView.setImageResource(R.drawable.yumbubble);
                break;
        }
    }

    /**
     * Every constructor calls this, so the child view fields are set before any setter can run.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.view_bubble, this);

        mTitleTextView = findViewById(R.id.title_text_view);
        mBodyTextView = findViewById(R.id.body_text_view);
        mActionTextView = findViewById(R.id.action_text_view);
        mBubbleImageView = findViewById(R.id.bubble_image_view);
        mCloseIcon = findViewById(R.id.close_button);
        mBubbleImageView.setImageResource(R.drawable.yumbubble);

        Theme theme = context.getTheme();
        // Reads optional title, body and action text plus a position id from the HelpBubbleView
        // styled attributes; null strings keep the layout's own text, and a missing or unknown id
        // yields RIGHT.
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs,
                R.styleable.HelpBubbleView,
                0, 0);

        try {
            String title = typedArray.getString(3);
            if (title != null) {
                mTitleTextView.setText(title);
            }

            String body = typedArray.getString(1);
            if (body != null) {
                mBodyTextView.setText(body);
            }

            String actionText = typedArray.getString(0);
            if (actionText != null) {
                mActionTextView.setText(actionText);
            }

            int value = typedArray.getInteger(2,
                    Position.RIGHT.getValue());
            Position position = Position.getPosition(value);
            setBubblePosition(position);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * A null title hides the title view; a later non-null title sets the text but does not make
     * the view visible again.
     */
    public void setTitle(@Nullable String title) {
        if (title == null) {
            mTitleTextView.setVisibility(View.GONE);
            return;
        }
        mTitleTextView.setText(title);
    }

    public void setBody(@NonNull String body) {
        mBodyTextView.setText(body);
    }

    public void setActionText(String action) {
        mActionTextView.setText(action);
    }

    /**
     * Adapts the feature listener to a click listener that ignores which view was clicked.
     */
    public void setOnActionClickListener(final HelpBubbleActionListener helpBubbleActionListener) {
        mActionTextView.setOnClickListener(view -> helpBubbleActionListener.onHelpBubbleAction());
    }

    public void setOnActionClickListener(OnClickListener listener) {
        mActionTextView.setOnClickListener(listener);
    }

    /**
     * Makes the close icon visible and attaches the listener; the popup factories call this only
     * when showCloseIcon is true.
     */
    public void setCloseIcon(OnClickListener listener) {
        mCloseIcon.setVisibility(View.VISIBLE);
        mCloseIcon.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Ids 0 to 7 are the integers read from the styled attribute in init, and their order matches
     * pointer rotations that increase by 45 degrees.
     */
    public enum Position {
        TOP(0),
        TOP_RIGHT(1),
        RIGHT(2),
        BOTTOM_RIGHT(3),
        BOTTOM(4),
        BOTTOM_LEFT(5),
        LEFT(6),
        TOP_LEFT(7);
        private final int id;

        Position(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }

        /**
         * Linear search over all eight values; an id with no match, such as 9, returns RIGHT.
         */
        public static Position getPosition(int id) {
            for (Position position : Position.values()) {
                if (position.id == id) {
                    return position;
                }
            }
            return RIGHT;
        }
    }
}
