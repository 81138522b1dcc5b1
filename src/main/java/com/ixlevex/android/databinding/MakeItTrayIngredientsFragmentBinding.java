package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public abstract class MakeItTrayIngredientsFragmentBinding extends ViewDataBinding {
    /**
     * The binding class represents binding expressions
     * written inside the following Layout file:
     *
     * <pre>
     * `res/layout/make_it_tray_ingredients_fragment.xml`
     * </pre>
     */
    @NonNull
    public final LinearLayout ingredientsContainer;

    @NonNull
    public final TextView ingredientsTitle;

    @NonNull
    public final LinearLayout toolsContainer;

    @NonNull
    public final TextView toolsTitle;

    /**
     * The views come from the generated subclass, already cast to their types. _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected MakeItTrayIngredientsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout ingredientsContainer, TextView ingredientsTitle,
            LinearLayout toolsContainer, TextView toolsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these view references are fixed for the life of the binding.
        this.ingredientsContainer = ingredientsContainer;
        this.ingredientsTitle = ingredientsTitle;
        this.toolsContainer = toolsContainer;
        this.toolsTitle = toolsTitle;
    }

    /**
     * Inflates the {@link MakeItTrayIngredientsFragmentBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @return MakeItTrayIngredientsFragmentBinding
     */
    @NonNull
    public static MakeItTrayIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses whatever default component DataBindingUtil holds at call time.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeItTrayIngredientsFragmentBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is attached to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeItTrayIngredientsFragmentBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout ID decides which binding class inflateInternal builds, and the return type
        // relies on this layout producing a MakeItTrayIngredientsFragmentBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_it_tray_ingredients_fragment, parent, attachToParent, component);
    }

    /**
     * Inflates the {@link MakeItTrayIngredientsFragmentBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @return MakeItTrayIngredientsFragmentBinding
     */
    @NonNull
    public static MakeItTrayIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component rule as the three-argument inflate, but the root is created
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@link MakeItTrayIngredientsFragmentBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return The {@code MakeItTrayIngredientsFragmentBinding} to use for binding.
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayIngredientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root is not attached and its layout attributes are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.make_it_tray_ingredients_fragment, null, false, component);
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeItTrayIngredientsFragmentBinding}.
     *
     * @param view the view to bind
     * @return a new instance of {@code MakeItTrayIngredientsFragmentBinding}
     */
    @NonNull
    public static MakeItTrayIngredientsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeItTrayIngredientsFragmentBinding}.
     *
     * @param view the view to bind
     * @param component the {@link DataBindingComponent} to use with this layout.
     * @return a new instance of {@code MakeItTrayIngredientsFragmentBinding}
     *
     * @deprecated This method is only meant to be called from other generated
     * binding code.
     */
    @NonNull
    @Deprecated
    public static MakeItTrayIngredientsFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout ID choosing the binding class, so view is expected to be
        // the root of this layout.
        return (MakeItTrayIngredientsFragmentBinding)bind(component, view, R.layout.make_it_tray_ingredients_fragment);
    }
}
