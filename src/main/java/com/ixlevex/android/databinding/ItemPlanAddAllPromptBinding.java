/*
 * Declares the binding for the meal planner's add-all prompt layout, exposing the description,
 * dismiss and title views and one MealPlannerSmartPromptUI variable. The inflate and bind
 * overloads resolve to item_plan_add_all_prompt through either the default binding component or a
 * given one, and return the concrete binding as this type.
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
import com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI;

public abstract class ItemPlanAddAllPromptBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final TextView title;
    /**
     * Holds the view model last passed to setViewModel, or null; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected MealPlannerSmartPromptUI mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields of the view model.
     */
    protected ItemPlanAddAllPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView description, ImageView dismiss, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.dismiss = dismiss;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable MealPlannerSmartPromptUI viewModel);

    @Nullable
    public MealPlannerSmartPromptUI getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPlanAddAllPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component in place of the default, so that binding adapters for this layout
     * come from it.
     */
    @Deprecated
    @NonNull
    public static ItemPlanAddAllPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ItemPlanAddAllPromptBinding>inflateInternal(inflater, R.layout.item_plan_add_all_prompt, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, so the caller adds the returned root view.
     */
    @NonNull
    public static ItemPlanAddAllPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlanAddAllPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlanAddAllPromptBinding>inflateInternal(inflater, R.layout.item_plan_add_all_prompt, null, false, component);
    }

    /**
     * Expects the root view of an inflated item_plan_add_all_prompt layout; the result is cast to
     * this binding type.
     */
    public static ItemPlanAddAllPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlanAddAllPromptBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlanAddAllPromptBinding) bind(component, view, R.layout.item_plan_add_all_prompt);
    }
}
