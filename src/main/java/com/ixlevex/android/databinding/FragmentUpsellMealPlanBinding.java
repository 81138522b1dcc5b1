/*
 * Defines the binding base for the fragment_upsell_meal_plan layout. It exposes the layout's
 * reason images, guidelines and texts as public final fields and keeps the current
 * ProUpsellMealPlannerViewModel, while a concrete subclass supplies setViewModel and the binding
 * logic. The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * or maps the views and returns the subclass instance as this type. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel;

public abstract class FragmentUpsellMealPlanBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView drawableStartReason1;
    @NonNull
    public final AppCompatImageView drawableStartReason2;
    @NonNull
    public final AppCompatImageView drawableStartReason3;
    @NonNull
    public final AppCompatImageView drawableStartReason4;
    @NonNull
    public final Guideline guidelineBullets;
    @NonNull
    public final Guideline guidelineBulletsEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final TextView learnMore;
    @NonNull
    public final TextView reason1;
    @NonNull
    public final TextView reason2;
    @NonNull
    public final TextView reason3;
    @NonNull
    public final TextView reason4;
    @NonNull
    public final TextView subscribeButton2;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView terms;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected ProUpsellMealPlannerViewModel mViewModel;

    /**
     * The subclass passes the views it already mapped from the layout. _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register.
     */
    protected FragmentUpsellMealPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView drawableStartReason1,
                                            AppCompatImageView drawableStartReason2, AppCompatImageView drawableStartReason3,
                                            AppCompatImageView drawableStartReason4, Guideline guidelineBullets, Guideline guidelineBulletsEnd,
                                            Guideline guidelineStart, TextView learnMore, TextView reason1, TextView reason2, TextView reason3,
                                            TextView reason4, TextView subscribeButton2, TextView subtitle, TextView terms, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawableStartReason1 = drawableStartReason1;
        this.drawableStartReason2 = drawableStartReason2;
        this.drawableStartReason3 = drawableStartReason3;
        this.drawableStartReason4 = drawableStartReason4;
        this.guidelineBullets = guidelineBullets;
        this.guidelineBulletsEnd = guidelineBulletsEnd;
        this.guidelineStart = guidelineStart;
        this.learnMore = learnMore;
        this.reason1 = reason1;
        this.reason2 = reason2;
        this.reason3 = reason3;
        this.reason4 = reason4;
        this.subscribeButton2 = subscribeButton2;
        this.subtitle = subtitle;
        this.terms = terms;
        this.title = title;
    }

    /**
     * The implementation stores the model and schedules a rebind, so the views reflect it on the
     * next binding pass.
     */
    public abstract void setViewModel(@Nullable
                                              ProUpsellMealPlannerViewModel ViewModel);

    @Nullable
    public ProUpsellMealPlannerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUpsellMealPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpsellMealPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component
    ) {
        // Inflates the fragment_upsell_meal_plan layout and lets ViewDataBinding create the
        // matching binding for the component given.
        return ViewDataBinding.<FragmentUpsellMealPlanBinding>inflateInternal(inflater, R.layout.fragment_upsell_meal_plan, root, attachToRoot,
                component
        );
    }

    @NonNull
    public static FragmentUpsellMealPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpsellMealPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentUpsellMealPlanBinding) ViewDataBinding.<FragmentUpsellMealPlanBinding>inflateInternal(inflater,
                R.layout.fragment_upsell_meal_plan, null, false, component
        );
    }

    @NonNull
    public static FragmentUpsellMealPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpsellMealPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so ViewDataBinding can pick the binding class that belongs
        // to fragment_upsell_meal_plan.
        return (FragmentUpsellMealPlanBinding) bind(component, view, R.layout.fragment_upsell_meal_plan);
    }
}
