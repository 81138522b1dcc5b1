package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.ixlevex.android.R;

/**
 * Button whose role is a ButtonType, set from the layout (first RoundedButton attribute, the
 * constant's name) or with buttonLayout. Subclasses such as MakeItModeButton style and wire the
 * button per type.
 */
public class RoundedButton extends AppCompatButton {

    private static final int BUTTON_HORIZONTAL_PADDING_DP = 30;
    private static final int BUTTON_VERTICAL_PADDING_DP = 12;
    private static final int BUTTON_SMALL_HORIZONTAL_PADDING_DP = 20;

    protected ButtonType buttonType;

    /**
     * The type the button was first laid out with; subclasses set it once and keep it.
     */
    protected ButtonType initialButtonType;

    public RoundedButton(Context context) {
        super(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedButton, 0, 0);
        try {
            String buttonTypeString = a.getString(0);
            if (!TextUtils.isEmpty(buttonTypeString)) {
                buttonType = ButtonType.valueOf(buttonTypeString);
            }
        } finally {
            a.recycle();
        }
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    /**
     * Lays the button out again for its current type.
     */
    public void buttonLayout() {
        buttonLayout(buttonType);
    }

    /**
     * Gives the button the role of the type; a null type changes nothing.
     */
    public void buttonLayout(ButtonType buttonType) {
        if (buttonType == null) {
            return;
        }
        this.buttonType = buttonType;
    }

    /**
     * Padding of a button with an icon before its text.
     */
    protected void setButtonPaddings() {
        int horizontal = (int) dpToPx(BUTTON_HORIZONTAL_PADDING_DP);
        int vertical = (int) dpToPx(BUTTON_VERTICAL_PADDING_DP);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Narrower padding, for a button that shares its row.
     */
    protected void setButtonPaddings2() {
        int horizontal = (int) dpToPx(BUTTON_SMALL_HORIZONTAL_PADDING_DP);
        int vertical = (int) dpToPx(BUTTON_VERTICAL_PADDING_DP);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Sets the margins when the button's layout params have margins; otherwise does nothing.
     */
    protected void setMargins(int left, int top, int right, int bottom) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            params.setMargins(left, top, right, bottom);
            setLayoutParams(params);
        }
    }

    private float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * The roles a button can take. No label, text color or shape is defined for them in this
     * tree: getLabelId returns 0, getTextColor the default text color and the shape getters null.
     */
    public enum ButtonType {
        ADD_TIME,
        BACK,
        BACK_TO_RECIPE_DETAILS,
        BROWSING,
        CANCEL,
        CANCELLING,
        CANCEL_CURRENT_RECIPE,
        CANCEL_MY_RECIPE,
        CANCEL_RECIPE,
        CANCEL_RECIPE_INSTRUCTIONS,
        CONNECT,
        CONNECTED_TIMER,
        DISABLED_MAKE_IT,
        DISCONNECT,
        DISCONNECT_FROM_APPLE,
        DISCONNECT_FROM_EMAIL,
        DISCONNECT_FROM_FACEBOOK,
        DISCONNECT_FROM_GOOGLE,
        DONE,
        END_TIMER,
        GET_DIRECTIONS,
        KEEP_WARM,
        LAUNCH_WHIRLPOOL_APP,
        MAKE_IT,
        NEXT_STEP,
        NO_APPLIANCE_NOT_COOKING,
        NO_KEEP_GOING,
        NO_THANKS,
        OK,
        OKAY,
        OPEN_WHIRLPOOL_APP,
        RESET_BUTTON_TYPE,
        RESTART_TIMER,
        RESUME_MAKE_IT,
        RETURN_TO_CURRENT_STEP,
        SEARCH_BRANDS,
        STARTING,
        START_CONNECTED,
        START_TIMER,
        TEMP_COUNTER,
        UNCONNECTED_TIMER,
        YES_APPLIANCE_IS_COOKING,
        YES_CANCEL_MY_RECIPE;

        public int getLabelId() {
            return 0;
        }

        public int getTextColor() {
            return android.R.color.black;
        }

        public Integer getShapeColor() {
            return null;
        }

        public Integer getShapeBorderThick() {
            return null;
        }

        public Integer getShapeBorderColor() {
            return null;
        }
    }
}
