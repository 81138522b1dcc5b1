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
     * The roles a button can take, each with its label. No text color or shape is defined for them
     * in this tree: getTextColor returns the default text color and the shape getters null.
     */
    public enum ButtonType {
        ADD_TIME(R.string.button_type_add_time),
        BACK(R.string.button_type_back),
        BACK_TO_RECIPE_DETAILS(R.string.button_type_back_to_recipe_details),
        BROWSING(R.string.button_type_browsing),
        CANCEL(R.string.button_cancel),
        CANCELLING(R.string.button_type_cancelling),
        CANCEL_CURRENT_RECIPE(R.string.button_type_cancel_current_recipe),
        CANCEL_MY_RECIPE(R.string.button_type_cancel_my_recipe),
        CANCEL_RECIPE(R.string.button_type_cancel_recipe),
        CANCEL_RECIPE_INSTRUCTIONS(R.string.button_type_cancel_recipe_instructions),
        CONNECT(R.string.button_connect),
        CONNECTED_TIMER(R.string.button_type_connected_timer),
        DISABLED_MAKE_IT(R.string.button_type_disabled_make_it),
        DISCONNECT(R.string.button_type_disconnect),
        DISCONNECT_FROM_APPLE(R.string.button_type_disconnect_from_apple),
        DISCONNECT_FROM_EMAIL(R.string.button_type_disconnect_from_email),
        DISCONNECT_FROM_FACEBOOK(R.string.button_type_disconnect_from_facebook),
        DISCONNECT_FROM_GOOGLE(R.string.button_type_disconnect_from_google),
        DONE(R.string.button_done),
        END_TIMER(R.string.button_type_end_timer),
        GET_DIRECTIONS(R.string.button_type_get_directions),
        KEEP_WARM(R.string.button_type_keep_warm),
        LAUNCH_WHIRLPOOL_APP(R.string.button_type_launch_whirlpool_app),
        MAKE_IT(R.string.button_type_make_it),
        NEXT_STEP(R.string.button_type_next_step),
        NO_APPLIANCE_NOT_COOKING(R.string.button_type_no_appliance_not_cooking),
        NO_KEEP_GOING(R.string.button_type_no_keep_going),
        NO_THANKS(R.string.permission_no_thanks),
        OK(R.string.button_ok),
        OKAY(R.string.general_button_okay),
        OPEN_WHIRLPOOL_APP(R.string.button_type_open_whirlpool_app),
        RESET_BUTTON_TYPE(R.string.button_type_reset_button_type),
        RESTART_TIMER(R.string.button_type_restart_timer),
        RESUME_MAKE_IT(R.string.button_type_resume_make_it),
        RETURN_TO_CURRENT_STEP(R.string.button_type_return_to_current_step),
        SEARCH_BRANDS(R.string.button_type_search_brands),
        STARTING(R.string.button_type_starting),
        START_CONNECTED(R.string.button_type_start_connected),
        START_TIMER(R.string.button_type_start_timer),
        TEMP_COUNTER(R.string.button_type_temp_counter),
        UNCONNECTED_TIMER(R.string.button_type_unconnected_timer),
        YES_APPLIANCE_IS_COOKING(R.string.button_type_yes_appliance_is_cooking),
        YES_CANCEL_MY_RECIPE(R.string.button_type_yes_cancel_my_recipe);

        private final int labelId;

        ButtonType(int labelId) {
            this.labelId = labelId;
        }

        public int getLabelId() {
            return labelId;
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
