package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.shopping.list.listeners.HelpBubbleActionListener;

public class HelpBubbleView extends FrameLayout {

    private TextView mTitleTextView;

    private TextView mBodyTextView;

    private TextView mActionTextView;

    private ImageView mBubbleImageView;

    private View mCloseIcon;

    public HelpBubbleView(Context context) {
        super(context);
        init(context, null);
    }

    public HelpBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HelpBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HelpBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Creates a PopupWindow that has a help bubble.
     * @param activity the parent
     * @param position the position direction of the bubble indicator
     * @param title the title of the bubble
     * @param body the body text of the bubble
     * @param actionText the text of the action to perform on the bubble
     * @param actionListener the action when clicked
     * @param showCloseIcon show or hide the close icon
     * @param closeListener the action when clicked
     * @return a popup window with help bubble
     */
    public static PopupWindow createPopupWindow(final Activity activity, Position position, String title, String body,
                                                String actionText, OnClickListener actionListener,
                                                boolean showCloseIcon, OnClickListener closeListener) {
        final HelpBubbleView helpBubble = createHelpBubbleViewForPopUp(activity,
                position,
                title,
                body,
                actionText,
                actionListener,
                showCloseIcon,
                closeListener);
        // This overload only builds the popup; showing it is up to the caller.
        PopupWindow popUp = new PopupWindow(helpBubble,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addPopUpTransparentClick(popUp, helpBubble, activity, false);
        return popUp;
    }

    /**
     * Creates a PopupWindow that has a help bubble and show it in a certain location.
     * @param activity
     * @param position the position direction of the bubble indicator
     * @param title the title of the bubble
     * @param body the body text of the bubble
     * @param actionText the text of the action to perform on the bubble
     * @param actionListener the action when clicked
     */
    public static PopupWindow showInPopupWindowAtLocation(final Activity activity,
                                                          View anchor, int xOff, int yOff,
                                                          Position position, String title, String body,
                                                          String actionText, OnClickListener actionListener) {
        // Delegates with touches outside not dismissing the popup and no dismiss callback.
        return showInPopupWindowAtLocation(activity, anchor, xOff, yOff, position, title, body,
                actionText, actionListener, false, null);
    }

    /**
     * Creates a PopupWindow that has a help bubble and show it in a certain location.
     * @param activity
     * @param position the position direction of the bubble indicator
     * @param title the title of the bubble
     * @param body the body text of the bubble
     * @param actionText the text of the action to perform on the bubble
     * @param actionListener the action when clicked
     */
    public static PopupWindowWithDismiss showInPopupWindowAtLocation(final Activity activity,
                                                                     View anchor, int xOff, int yOff,
                                                                     Position position, String title, String body,
                                                                     String actionText, OnClickListener actionListener,
                                                                     boolean dismissOnTouchOutside,
                                                                     PopupWindowWithDismiss.PopupCallback dismissCallback) {
        final HelpBubbleView helpBubble = createHelpBubbleViewForPopUp(activity,
                position,
                title,
                body,
                actionText,
                actionListener,
                false, null);
        final PopupWindowWithDismiss popUp = new PopupWindowWithDismiss(helpBubble,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dismissOnTouchOutside, dismissCallback);
        addPopUpTransparentClick(popUp, helpBubble, activity, dismissOnTouchOutside);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions. A transparent one keeps the look unchanged.
        if (dismissOnTouchOutside) {
            popUp.setOutsideTouchable(true);
            popUp.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Showing is deferred to the anchor's message queue. It is skipped if the activity is
        // finishing or the anchor belongs to a different context. The returned popup may therefore
        // never be shown.
        anchor.post(() -> {
            if (!activity.isFinishing() && activity == anchor.getContext()) {
                try {
                    popUp.showAsDropDown(anchor, xOff, yOff, Gravity.START | Gravity.TOP);
                } catch (WindowManager.BadTokenException e) {
                    YLog.error(HelpBubbleView.class.getSimpleName(), "showInPopupWindowAtLocation", e);
                }
            }
        });

        return popUp;
    }

    private static void addPopUpTransparentClick(PopupWindow popUp,
                                                 final HelpBubbleView helpBubbleView,
                                                 final Activity activity,
                                                 boolean dismissOnTouchOutside) {
        popUp.setTouchInterceptor(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Create a bitmap from helpBubbleView
                Bitmap bitmap = Bitmap.createBitmap(helpBubbleView.getDrawingCache());

                int pixel = 0;
                // getPixel throws for coordinates outside the bitmap. The exception is swallowed
                // and pixel stays 0, so those touches count as transparent.
                try {
                    //Getting the color from the touched point of the popup
                    pixel = bitmap.getPixel((int) event.getX(), (int) event.getY());
                } catch (Exception e) {
                    //JavaException: Pixel coordinate (x, y) out of range!
                }
                //Finally, Recycle that bitmap. You no longer need it
                bitmap.recycle();
                //Finally you need to compare the color
                if (pixel == 0) {
                    // Forwards the touch to the activity underneath using screen coordinates, then
                    // consumes it so the popup does not also act on it.
                    if (!dismissOnTouchOutside) {
                        /*in case the touch happened at transparent area, need to delivery the click to the bottom layer*/
                        event.setLocation(event.getRawX(), event.getRawY());
                        activity.dispatchTouchEvent(event);
                        /*Don't send additional touch event on the popup is it block any other action*/
                        return true;
                    } else {
                        // With dismiss-on-outside, only transparent touches inside the bubble's
                        // visible rect are forwarded. Returning false still lets the popup handle
                        // the event, including dismissing it.
                        Rect popupBounds = new Rect();
                        helpBubbleView.getLocalVisibleRect(popupBounds);
                        float x = event.getX();
                        float y = event.getY();
                        if (x >= popupBounds.left && x <= popupBounds.right && y >= popupBounds.top && y <= popupBounds.bottom) {
                            event.setLocation(event.getRawX(), event.getRawY());
                            activity.dispatchTouchEvent(event);
                        }
                    }
                }
                return false;
            }
        });
    }

    private static HelpBubbleView createHelpBubbleViewForPopUp(Activity activity,
                                                               Position position,
                                                               String title,
                                                               String body,
                                                               String actionText,
                                                               OnClickListener actionListener,
                                                               boolean showCloseIcon,
                                                               OnClickListener closeListener) {
        final HelpBubbleView helpBubble = new HelpBubbleView(activity);
        helpBubble.setBubblePosition(position);
        helpBubble.setTitle(title);
        helpBubble.setBody(body);
        helpBubble.setActionText(actionText);
        helpBubble.setOnActionClickListener(actionListener);
        // Required by the touch interceptor, which reads the drawing cache to decide whether a
        // touch hit the bubble.
        helpBubble.setDrawingCacheEnabled(true);
        if (showCloseIcon) {
            helpBubble.setCloseIcon(closeListener);
        }
        return helpBubble;
    }

    public void setBubblePosition(Position position) {
        // A null position throws here. Rotations are in degrees, clockwise. RIGHT falls to the
        // default branch, which resets the drawable but leaves any rotation from an earlier call
        // in place.
        switch (position) {
            case TOP_LEFT:
                mBubbleImageView.setRotation(225);
                break;

            case TOP:
                mBubbleImageView.setRotation(270);
                break;

            case TOP_RIGHT:
                mBubbleImageView.setRotation(315);
                break;

            case LEFT:
                mBubbleImageView.setRotation(180);
                break;

            case BOTTOM_LEFT:
                mBubbleImageView.setRotation(135);
                break;

            case BOTTOM:
                mBubbleImageView.setRotation(90);
                break;

            case BOTTOM_RIGHT:
                mBubbleImageView.setRotation(45);
                break;

            default:
                mBubbleImageView.setImageResource(R.drawable.yumbubble);
                break;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_bubble, this);

        mTitleTextView = findViewById(R.id.title_text_view);
        mBodyTextView = findViewById(R.id.body_text_view);
        mActionTextView = findViewById(R.id.action_text_view);
        mBubbleImageView = findViewById(R.id.bubble_image_view);
        mCloseIcon = findViewById(R.id.close_button);

        // Set bubble image by default.
        mBubbleImageView.setImageResource(R.drawable.yumbubble);

        // Set attributes from xml
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HelpBubbleView, 0, 0);

        try {
            // Indices refer to positions in R.styleable.HelpBubbleView; they must be updated if
            // that attribute array changes.
            String title = a.getString(3);
            if (title != null) {
                mTitleTextView.setText(title);
            }
            String body = a.getString(1);
            if (body != null) {
                mBodyTextView.setText(body);
            }
            String actionText = a.getString(0);
            if (actionText != null) {
                mActionTextView.setText(actionText);
            }
            // A missing or unknown position attribute resolves to RIGHT.
            setBubblePosition(Position.getPosition(a.getInteger(2, Position.RIGHT.getValue())));
        } finally {
            a.recycle();
        }
    }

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
         * Linear search over the eight constants. Unknown ids fall back to RIGHT rather than
         * returning null.
         */
        public static Position getPosition(int id) {
            for (Position p : Position.values()) {
                if (p.getValue() == id) return p;
            }
            return RIGHT;
        }
    }

    public void setTitle(String text) {
        // Null hides the title. A later non-null call sets the text but does not make the view
        // visible again.
        if (text == null) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setText(text);
        }
    }

    public void setBody(String text) {
        mBodyTextView.setText(text);
    }

    public void setActionText(String text) {
        mActionTextView.setText(text);
    }

    public void setOnActionClickListener(final HelpBubbleActionListener listener) {
        // The listener must be non-null; it is only dereferenced when the action is clicked.
        mActionTextView.setOnClickListener((View view) -> listener.onHelpBubbleAction());
    }

    public void setOnActionClickListener(final OnClickListener listener) {
        mActionTextView.setOnClickListener(listener);
    }

    public void setCloseIcon(OnClickListener listener) {
        mCloseIcon.setVisibility(View.VISIBLE);
        mCloseIcon.setOnClickListener(listener);
    }
}
