/*
 * A text field with two display states, editing and validation error. Setting a non-empty error
 * message swaps the right compound drawable for an error indicator. When an error background is
 * configured, it swaps the background too, and it saves the originals so that clearing puts them
 * back. Any text change clears the error. The message is shown in an optional external TextView,
 * and the state and message are saved into and restored from the instance state.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;

public class IxlevexEditTextView extends AppCompatEditText {

    private enum EditState {
        InEdit,
        ValidationError
    }

    /**
     * Current display state; setEditState compares against it to skip a transition to the state
     * already held.
     */
    private EditState state;

    /**
     * Right compound drawable saved on entering the error state and put back on leaving it.
     */
    private Drawable editStateRightDrawable;
    /**
     * Background saved before the error background is applied; reset to null once it has been
     * restored.
     */
    private Drawable editStateBackgroundDrawable;
    /**
     * Resource id of the error background, or -1 when none was given, in which case the background
     * is never swapped.
     */
    private int errorStateBackground = -1;

    private String validationMessage;
    private TextView validationMessageView;

    /**
     * Receives this view's onTextChanged callbacks, after any error state has been cleared.
     */
    private TextWatcher cancelTextWatcher = null;

    /**
     * This constructor reads no attributes, so errorStateBackground stays -1; it sets the font
     * unless the view is shown in a layout editor.
     */
    public IxlevexEditTextView(final Context context) {
        super(context);
        state = EditState.InEdit;
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(context, R.font.europa_regular));
        }
    }

    public IxlevexEditTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        state = EditState.InEdit;
        if (!isInEditMode()) {
            configureStateBackgrounds(context, attrs);
        }
    }

    public IxlevexEditTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        state = EditState.InEdit;
        if (!isInEditMode()) {
            configureStateBackgrounds(context, attrs);
        }
    }

    /**
     * Reads the first attribute of the IxlevexEditTextView styleable as the error background id,
     * defaulting to -1, and recycles the TypedArray after use.
     */
    private void configureStateBackgrounds(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxlevexEditTextView);
        if (a != null) {
            errorStateBackground = a.getResourceId(0, -1);
            a.recycle();
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
            final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit ends the error state, so a stale message disappears as soon as the text
        // changes.
        if (state == EditState.ValidationError) {
            clearValidationMessage();
        }
        if (cancelTextWatcher != null) {
            cancelTextWatcher.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    public void clearValidationMessage() {
        setEditState(EditState.InEdit);
        updateValidationMessageView();
    }

    /**
     * Moves drawables and background between the two states. The early return stops a second error
     * call from saving the error indicator as the original right drawable, which would then never
     * be restored.
     */
    private void setEditState(final EditState newState) {
        if (state == newState) {
            return;
        }

        final Drawable[] drawables = getCompoundDrawables();
        if (newState == EditState.ValidationError) {
            // Compound drawables are ordered left, top, right, bottom, so index 2 is the right
            // one.
            editStateRightDrawable = drawables[2];
            Drawable drawable = getResources().getDrawable(R.drawable.indicator_input_error);
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
            if (errorStateBackground != -1) {
                editStateBackgroundDrawable = getBackground();
                setBackgroundResource(errorStateBackground);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], editStateRightDrawable, drawables[3]);
            // The null check covers leaving the error state when no background was saved.
            if (errorStateBackground != -1 && editStateBackgroundDrawable != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    setBackgroundDrawable(editStateBackgroundDrawable);
                } else {
                    setBackground(editStateBackgroundDrawable);
                }
                editStateBackgroundDrawable = null;
            }
            // Leaving the error state also drops the message, so a later save in the editing state
            // carries no old text.
            validationMessage = null;
        }
        state = newState;
    }

    /**
     * A null or empty message is treated as a request to clear the error.
     */
    public void setValidationErrorMessage(final String validationMessage) {
        this.validationMessage = validationMessage;
        if (this.validationMessage == null || this.validationMessage.isEmpty()) {
            clearValidationMessage();
            return;
        }

        setEditState(EditState.ValidationError);
        updateValidationMessageView();
    }

    public void setValidationErrorMessage(@StringRes final int messageResId) {
        // A resource id of 0 is ignored and leaves the current state and message unchanged.
        if (messageResId == 0) {
            return;
        }
        validationMessage = getContext().getString(messageResId);
        setEditState(EditState.ValidationError);
        updateValidationMessageView();
    }

    public void setValidationMessageView(final TextView validationMessageView) {
        this.validationMessageView = validationMessageView;
        updateValidationMessageView();
    }

    private void updateValidationMessageView() {
        if (validationMessageView != null) {
            // INVISIBLE rather than GONE keeps the message view's space in the layout.
            if (state == EditState.InEdit) {
                validationMessageView.setVisibility(View.INVISIBLE);
            } else {
                validationMessageView.setText(validationMessage);
                validationMessageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        IxlevexEditTextViewState savedState = new IxlevexEditTextViewState(parcelable);
        // The state is stored by its ordinal, so restoring depends on the enum keeping its order.
        savedState.editState = state.ordinal();
        savedState.validationMessage = validationMessage;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof IxlevexEditTextViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final IxlevexEditTextViewState savedState = (IxlevexEditTextViewState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Indexes values() with the saved ordinal: 0 for editing, 1 for validation error.
        final EditState editState = EditState.values()[savedState.editState];
        final String message = savedState.validationMessage;
        // Only the error state needs work. It is applied after the superclass restore, because a
        // text change while in error would clear it.
        if (editState == EditState.ValidationError) {
            setValidationErrorMessage(message);
        }
    }

    public void setCancelTextWatcher(final TextWatcher cancelTextWatcher) {
        this.cancelTextWatcher = cancelTextWatcher;
    }

    static class IxlevexEditTextViewState extends BaseSavedState {
        int editState;
        String validationMessage;

        IxlevexEditTextViewState(final Parcelable superState) {
            super(superState);
        }

        private IxlevexEditTextViewState(final Parcel in) {
            super(in);
            // Fields are read in the order writeToParcel writes them: the int state first, then
            // the message.
            editState = in.readInt();
            validationMessage = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(editState);
            out.writeString(validationMessage);
        }

        public static final Creator<IxlevexEditTextViewState> CREATOR
                = new Creator<IxlevexEditTextViewState>() {
            public IxlevexEditTextViewState createFromParcel(final Parcel in) {
                return new IxlevexEditTextViewState(in);
            }

            public IxlevexEditTextViewState[] newArray(final int size) {
                return new IxlevexEditTextViewState[size];
            }
        };

    }

}
