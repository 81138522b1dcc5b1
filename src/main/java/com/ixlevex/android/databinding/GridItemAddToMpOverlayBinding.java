/*
 * Wraps the views of the grid_item_add_to_mp_overlay layout (two text buttons, a close image and a
 * permanent-disable text) together with the RecipeItemUI that drives them. Callers get an instance
 * from one of the inflate or bind factories. Every factory ends in inflateInternal or bind with
 * the same layout resource. The caller then hands it a view model through setViewModel, which
 * subclasses implement.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;

public abstract class GridItemAddToMpOverlayBinding extends ViewDataBinding {
    @NonNull
    public final TextView addToMealPlanButton;
    @NonNull
    public final ImageView closeButtonMpStart;
    @NonNull
    public final TextView disableOverlayForAdd;
    @NonNull
    public final TextView permanentlyDisableOverlay;
    /**
     * Written only by the subclass's setViewModel. getViewModel returns it unchanged, so it is
     * null until a model has been set.
     */
    @Bindable
    protected RecipeItemUI mViewModel;

    /**
     * The view arguments arrive already cast from the layout's mapped views. _localFieldCount
     * tells the base class how many observable slots it must track for this layout.
     */
    protected GridItemAddToMpOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addToMealPlanButton, ImageView closeButtonMpStart, TextView disableOverlayForAdd,
            TextView permanentlyDisableOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToMealPlanButton = addToMealPlanButton;
        this.closeButtonMpStart = closeButtonMpStart;
        this.disableOverlayForAdd = disableOverlayForAdd;
        this.permanentlyDisableOverlay = permanentlyDisableOverlay;
    }

    public abstract void setViewModel(@Nullable RecipeItemUI viewModel);

    @Nullable
    public RecipeItemUI getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GridItemAddToMpOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads that take a root differ from the
        // others only in whether the new view may be attached to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemAddToMpOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GridItemAddToMpOverlayBinding>inflateInternal(inflater, R.layout.grid_item_add_to_mp_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemAddToMpOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemAddToMpOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view whose layout parameters
        // come from no parent.
        return ViewDataBinding.<GridItemAddToMpOverlayBinding>inflateInternal(inflater, R.layout.grid_item_add_to_mp_overlay, null, false, component);
    }

    @NonNull
    public static GridItemAddToMpOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemAddToMpOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (GridItemAddToMpOverlayBinding)bind(component, view, R.layout.grid_item_add_to_mp_overlay);
    }
}
