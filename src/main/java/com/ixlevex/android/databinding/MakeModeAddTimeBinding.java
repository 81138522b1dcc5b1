package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerDialogFragment;

/**
 * This class holds all View Bindings for the Views of this layout
 * and bindings to access the binding expressions in those Views directly.
 * The handler is a {@link MakeModeExtendedTimerDialogFragment}.
 * <p>
 * Designers can access the Views while avoiding issues such as a
 * {@link ClassCastException}.
 * <p>
 * Instances of this class should be obtained through one of the static {@code
 * inflate()} methods or through the {@code bind()} methods for binding to an
 * existing view hierarchy.
 */
public abstract class MakeModeAddTimeBinding extends ViewDataBinding {
    /**
     * The binding class represents binding expressions
     * written inside the following Layout file:
     *
     * <pre>
     * `res/layout/make_mode_add_time.xml`
     * </pre>
     */
    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final RoundedButton doneButton;

    @NonNull
    public final TimePicker timePicker;

    /**
     * Written by setHandler in the generated subclass, and null until a handler is set.
     */
    @Bindable
    protected MakeModeExtendedTimerDialogFragment mHandler;

    /**
     * The subclass passes the views already cast from the bindings array. buttonBar is the layout
     * root.
     */
    protected MakeModeAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonBar, RoundedButton doneButton, TimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonBar;
        this.doneButton = doneButton;
        this.timePicker = timePicker;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind. Null is allowed.
     */
    public abstract void setHandler(@Nullable MakeModeExtendedTimerDialogFragment Handler);

    @Nullable
    public MakeModeExtendedTimerDialogFragment getHandler() {
        return mHandler;
    }

    /**
     * Inflates the {@link MakeModeAddTimeBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @return MakeModeAddTimeBinding
     */
    @NonNull
    public static MakeModeAddTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil at call time.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeModeAddTimeBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeModeAddTimeBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeModeAddTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout ID picks the binding class that inflateInternal builds, and the return type
        // relies on it being a MakeModeAddTimeBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_mode_add_time, parent, attachToParent, component);
    }

    /**
     * Inflates the {@link MakeModeAddTimeBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @return MakeModeAddTimeBinding
     */
    @NonNull
    public static MakeModeAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeModeAddTimeBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeModeAddTimeBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeModeAddTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the root is left unattached, and its layout attributes are not resolved
        // against a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_mode_add_time, null, false, component);
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeModeAddTimeBinding}.
     *
     * @param view the view to bind
     * @return a new instance of {@code MakeModeAddTimeBinding}
     */
    @NonNull
    public static MakeModeAddTimeBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeModeAddTimeBinding}.
     *
     * @param view the view to bind
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return a new instance of {@code MakeModeAddTimeBinding}
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeModeAddTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of make_mode_add_time. The cast depends on the layout ID
        // mapping to this class.
        return (MakeModeAddTimeBinding)bind(component, view, R.layout.make_mode_add_time);
    }
}
