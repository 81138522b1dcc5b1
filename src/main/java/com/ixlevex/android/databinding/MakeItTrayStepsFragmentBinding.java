package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * This class holds all View Bindings for the Views of this layout
 * and bindings to access the binding expressions in those Views directly.
 * <p>
 * Designers can access the Views while avoiding issues such as a
 * {@link ClassCastException}.
 * <p>
 * Instances of this class should be obtained through one of the static {@code
 * inflate()} methods or through the {@code bind()} methods for binding to an
 * existing view hierarchy.
 */
public abstract class MakeItTrayStepsFragmentBinding extends ViewDataBinding {
    /**
     * The binding class represents binding expressions
     * written inside the following Layout file:
     *
     * <pre>
     * `res/layout/make_it_tray_steps_fragment.xml`
     * </pre>
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * recyclerView is the only view this binding exposes, and the subclass supplies it already
     * cast.
     */
    protected MakeItTrayStepsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // _localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the {@link MakeItTrayStepsFragmentBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @return MakeItTrayStepsFragmentBinding
     */
    @NonNull
    public static MakeItTrayStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is read from DataBindingUtil on every call.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeItTrayStepsFragmentBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeItTrayStepsFragmentBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout ID selects the binding class that inflateInternal creates. It must be a
        // MakeItTrayStepsFragmentBinding for the return type to hold.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_it_tray_steps_fragment, parent, attachToParent, component);
    }

    /**
     * Inflates the {@link MakeItTrayStepsFragmentBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @return MakeItTrayStepsFragmentBinding
     */
    @NonNull
    public static MakeItTrayStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is involved, so the result is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeItTrayStepsFragmentBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeItTrayStepsFragmentBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root's layout attributes have no container to resolve against.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_it_tray_steps_fragment, null, false, component);
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeItTrayStepsFragmentBinding}.
     *
     * @param view the view to bind
     * @return a new instance of {@code MakeItTrayStepsFragmentBinding}
     */
    @NonNull
    public static MakeItTrayStepsFragmentBinding bind(@NonNull View view) {
        // Binds with the default component read at call time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeItTrayStepsFragmentBinding}.
     *
     * @param view the view to bind
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return a new instance of {@code MakeItTrayStepsFragmentBinding}
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayStepsFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of make_it_tray_steps_fragment. The layout ID passed
        // here decides the binding class that the cast relies on.
        return (MakeItTrayStepsFragmentBinding)bind(component, view, R.layout.make_it_tray_steps_fragment);
    }
}
