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
     * Sets the margins when the button's layout params have margins. A button laid out before it
     * is added to its row has none yet: it gets wrap-content params with the margins, which the
     * row keeps when it adds the button.
     */
    protected void setMargins(int left, int top, int right, int bottom) {
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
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
     * The roles a button can take, each with its label and its look: filled for the main action,
     * outlined for cancel, back and secondary choices and the timer's parts, grey for a button that
     * can't act yet (disabled, starting, cancelling). MakeItModeButton draws them.
     */
    public enum ButtonType {
        ADD_TIME(R.string.button_type_add_time, Look.FILLED),
        BACK(R.string.button_type_back, Look.OUTLINED),
        BACK_TO_RECIPE_DETAILS(R.string.button_type_back_to_recipe_details, Look.OUTLINED),
        BROWSING(R.string.button_type_browsing, Look.OUTLINED),
        CANCEL(R.string.button_cancel, Look.OUTLINED),
        CANCELLING(R.string.button_type_cancelling, Look.INACTIVE),
        CANCEL_CURRENT_RECIPE(R.string.button_type_cancel_current_recipe, Look.OUTLINED),
        CANCEL_MY_RECIPE(R.string.button_type_cancel_my_recipe, Look.OUTLINED),
        CANCEL_RECIPE(R.string.button_type_cancel_recipe, Look.OUTLINED),
        CANCEL_RECIPE_INSTRUCTIONS(R.string.button_type_cancel_recipe_instructions, Look.OUTLINED),
        CONNECT(R.string.button_connect, Look.FILLED),
        CONNECTED_TIMER(R.string.button_type_connected_timer, Look.OUTLINED),
        DISABLED_MAKE_IT(R.string.button_type_disabled_make_it, Look.INACTIVE),
        DISCONNECT(R.string.button_type_disconnect, Look.OUTLINED),
        DISCONNECT_FROM_APPLE(R.string.button_type_disconnect_from_apple, Look.OUTLINED),
        DISCONNECT_FROM_EMAIL(R.string.button_type_disconnect_from_email, Look.OUTLINED),
        DISCONNECT_FROM_FACEBOOK(R.string.button_type_disconnect_from_facebook, Look.OUTLINED),
        DISCONNECT_FROM_GOOGLE(R.string.button_type_disconnect_from_google, Look.OUTLINED),
        DONE(R.string.button_done, Look.FILLED),
        END_TIMER(R.string.button_type_end_timer, Look.OUTLINED),
        GET_DIRECTIONS(R.string.button_type_get_directions, Look.FILLED),
        KEEP_WARM(R.string.button_type_keep_warm, Look.FILLED),
        LAUNCH_WHIRLPOOL_APP(R.string.button_type_launch_whirlpool_app, Look.FILLED),
        MAKE_IT(R.string.button_type_make_it, Look.FILLED),
        NEXT_STEP(R.string.button_type_next_step, Look.FILLED),
        NO_APPLIANCE_NOT_COOKING(R.string.button_type_no_appliance_not_cooking, Look.OUTLINED),
        NO_KEEP_GOING(R.string.button_type_no_keep_going, Look.OUTLINED),
        NO_THANKS(R.string.permission_no_thanks, Look.OUTLINED),
        OK(R.string.button_ok, Look.FILLED),
        OKAY(R.string.general_button_okay, Look.FILLED),
        OPEN_WHIRLPOOL_APP(R.string.button_type_open_whirlpool_app, Look.FILLED),
        RESET_BUTTON_TYPE(R.string.button_type_reset_button_type, Look.INACTIVE),
        RESTART_TIMER(R.string.button_type_restart_timer, Look.OUTLINED),
        RESUME_MAKE_IT(R.string.button_type_resume_make_it, Look.FILLED),
        RETURN_TO_CURRENT_STEP(R.string.button_type_return_to_current_step, Look.FILLED),
        SEARCH_BRANDS(R.string.button_type_search_brands, Look.FILLED),
        STARTING(R.string.button_type_starting, Look.INACTIVE),
        START_CONNECTED(R.string.button_type_start_connected, Look.FILLED),
        START_TIMER(R.string.button_type_start_timer, Look.FILLED),
        TEMP_COUNTER(R.string.button_type_temp_counter, Look.OUTLINED),
        UNCONNECTED_TIMER(R.string.button_type_unconnected_timer, Look.OUTLINED),
        YES_APPLIANCE_IS_COOKING(R.string.button_type_yes_appliance_is_cooking, Look.FILLED),
        YES_CANCEL_MY_RECIPE(R.string.button_type_yes_cancel_my_recipe, Look.FILLED);

        /**
         * The plain looks the roles share: a filled button for the step forward, an outline for
         * cancel, back, secondary and the timer's live parts (whose border RESTART_TIMER's negative
         * margin overlaps), a grey one for a button that can't act yet.
         */
        private enum Look {
            FILLED(R.color.button_role_filled, R.color.button_role_filled_text, null, null),
            OUTLINED(null, R.color.button_role_outline_text, 2, R.color.button_role_outline),
            INACTIVE(R.color.button_role_inactive, R.color.button_role_inactive_text, null, null);

            final Integer shapeColor;
            final int textColor;
            final Integer borderThick;
            final Integer borderColor;

            Look(Integer shapeColor, int textColor, Integer borderThick, Integer borderColor) {
                this.shapeColor = shapeColor;
                this.textColor = textColor;
                this.borderThick = borderThick;
                this.borderColor = borderColor;
            }
        }

        private final int labelId;
        private final Look look;

        ButtonType(int labelId, Look look) {
            this.labelId = labelId;
            this.look = look;
        }

        public int getLabelId() {
            return labelId;
        }

        /** Color resource of the text. */
        public int getTextColor() {
            return look.textColor;
        }

        /** Color resource of the fill, or null for none. */
        public Integer getShapeColor() {
            return look.shapeColor;
        }

        /** Border thickness in dp, or null for none. */
        public Integer getShapeBorderThick() {
            return look.borderThick;
        }

        /** Color resource of the border, or null for none. */
        public Integer getShapeBorderColor() {
            return look.borderColor;
        }
    }
}
