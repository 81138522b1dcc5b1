/*
 * Declares the view handles and factory methods for the thermometer introduction layout: ten
 * views, among them four guidelines and a MaterialCardView, plus a bindable ApplianceViewModel.
 * Every inflate and bind overload resolves R.layout.view_thermometer_introduction through
 * ViewDataBinding and casts the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component. Subclasses supply setViewModel, and getViewModel returns
 * the stored field.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel;

public abstract class ViewThermometerIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline introGuideline;
    @NonNull
    public final MaterialCardView introductionCard;
    @NonNull
    public final Guideline purchaseGuideline;
    @NonNull
    public final ImageView thermometerIntroductionBackground;
    @NonNull
    public final TextView thermometerIntroductionBody;
    @NonNull
    public final TextView thermometerIntroductionLearnMore;
    @NonNull
    public final TextView thermometerIntroductionPurchase;
    @NonNull
    public final TextView thermometerIntroductionTitle;
    @NonNull
    public final Guideline titleGuideline;
    /**
     * Written by the subclass setter and read when bindings execute. It stays null until a model
     * is set.
     */
    @Bindable
    protected ApplianceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding will
     * register.
     */
    protected ViewThermometerIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline2, Guideline introGuideline, MaterialCardView introductionCard,
            Guideline purchaseGuideline, ImageView thermometerIntroductionBackground,
            TextView thermometerIntroductionBody, TextView thermometerIntroductionLearnMore,
            TextView thermometerIntroductionPurchase, TextView thermometerIntroductionTitle,
            Guideline titleGuideline) {
        // The base constructor runs before the final view fields are assigned, as Java's
        // super-call rule requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline2 = guideline2;
        this.introGuideline = introGuideline;
        this.introductionCard = introductionCard;
        this.purchaseGuideline = purchaseGuideline;
        this.thermometerIntroductionBackground = thermometerIntroductionBackground;
        this.thermometerIntroductionBody = thermometerIntroductionBody;
        this.thermometerIntroductionLearnMore = thermometerIntroductionLearnMore;
        this.thermometerIntroductionPurchase = thermometerIntroductionPurchase;
        this.thermometerIntroductionTitle = thermometerIntroductionTitle;
        this.titleGuideline = titleGuideline;
    }

    @NonNull
    public static ViewThermometerIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewThermometerIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<ViewThermometerIntroductionBinding>inflateInternal(inflater, R.layout.view_thermometer_introduction, root, attachToRoot, component);
    }

    @NonNull
    public static ViewThermometerIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewThermometerIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attachToRoot return a detached view with no parent layout
        // parameters.
        return ViewDataBinding.<ViewThermometerIntroductionBinding>inflateInternal(inflater, R.layout.view_thermometer_introduction, null, false, component);
    }

    public static ViewThermometerIntroductionBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewThermometerIntroductionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from view_thermometer_introduction.
        return (ViewThermometerIntroductionBinding)bind(component, view, R.layout.view_thermometer_introduction);
    }

    /**
     * Implementations store the model in mViewModel and arrange for the views to be rebound.
     */
    public abstract void setViewModel(@Nullable ApplianceViewModel viewModel);

    @Nullable
    public ApplianceViewModel getViewModel() {
        // Returns the last model set, or null if none has been set.
        return mViewModel;
    }
}
