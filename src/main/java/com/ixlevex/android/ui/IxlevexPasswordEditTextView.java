package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;

/**
 * Password edit field with a toggleable 'Show' button drawn inside it on the right.
 * Pressing 'Show' reveals the password and changes the text to 'Hide'; pressing 'Hide'
 * masks the password again and changes the text back to 'Show'.
 * -----------------------------------
 * | ******|Show|
 * | ------------|
 * -----------------------------------
 */

public class IxlevexPasswordEditTextView extends IxlevexEditTextView {

    /**
     * Drawn as the right compound drawable; its intrinsic width sets the tap area used by the
     * touch listener.
     */
    private TextDrawable showButton;


    private interface OnToggleVisibilityListener {

        /**
         * Called when this password field is toggled between showing and not showing.
         */
        void onToggleVisibility();

    }

    /**
     * Flips between masked and plain text and keeps the button label in step with the new state.
     */
    private OnToggleVisibilityListener defaultToggleVisibilityListener = new OnToggleVisibilityListener() {

        @Override
        public void onToggleVisibility() {
            IxlevexPasswordEditTextView view = IxlevexPasswordEditTextView.this;
            TransformationMethod transformationMethod = view.getTransformationMethod();
            // Only a PasswordTransformationMethod counts as masked; any other method, or none,
            // leads to masking.
            if (transformationMethod != null && transformationMethod instanceof PasswordTransformationMethod) {
                view.setTransformationMethod(null);
                showButton.setText(getResources().getString(R.string.password_hide_button));
            } else {
                view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showButton.setText(getResources().getString(R.string.password_show_button));
            }
        }
    };

    public IxlevexPasswordEditTextView(Context context) {
        super(context);
        setupView();
    }

    public IxlevexPasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public IxlevexPasswordEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * Runs from every constructor after super, so the button exists before any touch or toggle.
     */
    private void setupView() {
        showButton = new TextDrawable(getContext(), getTypeface());
        showButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 2.0f);
        showButton.setTextColor(ContextCompat.getColor(getContext(), R.color.password_visibility_button_color));
        showButton.setTextSize(10.0f);
        showButton.setText(getResources().getString(R.string.password_show_button));
        // Place the show button as the right compound drawable
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; the left, top and bottom drawables already set on the view
        // are kept.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                showButton, drawables[3]);

        // The listener always returns false, so the EditText still gets every touch for focus and
        // cursor placement.
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // With no right drawable there is no button to hit, so nothing toggles.
                if (getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Toggling only on ACTION_UP fires once per tap rather than once per event in the
                // gesture.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test on the right edge. For example, width 600, paddingRight 20 and button
                // width 80 means a tap toggles only when x > 500.
                if (event.getX() > getWidth() - getPaddingRight() - showButton.getIntrinsicWidth()) {
                    defaultToggleVisibilityListener.onToggleVisibility();
                }
                return false;

            }
        });
        showClearButton();
    }

    // Sets the show button drawable to that which is passed in.
    public void setImgClearButton(TextDrawable cross) {
        // Only replaces the field; the drawable shown on the view changes when the compound
        // drawables are set again.
        showButton = cross;
    }

    // Shows the show/hide button.
    private void showClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                this.showButton, drawables[3]);
    }

}
