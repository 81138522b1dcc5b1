/*
 * Base binding for the assisted probe insertion layout: it holds six views and a bindable
 * AssistedProbeInsertionViewModel. A concrete subclass supplies the views and implements
 * setViewModel, and the static inflate and bind helpers build instances from
 * R.layout.fragment_assisted_probe_insertion, using the default binding component unless one is
 * given.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel;

public abstract class FragmentAssistedProbeInsertionBinding extends ViewDataBinding {

    @NonNull
    public final Guideline actionBarGuideline;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final Guideline halfHeightGuideline;
    @NonNull
    public final AppCompatTextView reminderBody;
    @NonNull
    public final TextView reminderHeader;
    @NonNull
    public final ImageView reminderImage;
    /**
     * Written by the subclass's setViewModel; it stays null until a view model is set.
     */
    @Bindable
    protected AssistedProbeInsertionViewModel mViewModel;

    /**
     * The views arrive already located; _localFieldCount is the number of observed slots the
     * subclass needs.
     */
    protected FragmentAssistedProbeInsertionBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline actionBarGuideline, TextView continueButton, Guideline halfHeightGuideline, AppCompatTextView reminderBody, TextView reminderHeader, ImageView reminderImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarGuideline = actionBarGuideline;
        this.continueButton = continueButton;
        this.halfHeightGuideline = halfHeightGuideline;
        this.reminderBody = reminderBody;
        this.reminderHeader = reminderHeader;
        this.reminderImage = reminderImage;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable AssistedProbeInsertionViewModel viewModel);

    @Nullable
    public AssistedProbeInsertionViewModel getViewModel() {
        // Returns null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static FragmentAssistedProbeInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAssistedProbeInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_assisted_probe_insertion and returns its binding.
        return ViewDataBinding.<FragmentAssistedProbeInsertionBinding>inflateInternal(inflater, R.layout.fragment_assisted_probe_insertion, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAssistedProbeInsertionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAssistedProbeInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout params are applied at
        // inflation.
        return ViewDataBinding.<FragmentAssistedProbeInsertionBinding>inflateInternal(inflater, R.layout.fragment_assisted_probe_insertion, null, false, component);
    }
    public static FragmentAssistedProbeInsertionBinding bind(@NonNull View view) {
        // The view must be the root of this layout for the cast in the two-argument bind to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAssistedProbeInsertionBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout.
        return (FragmentAssistedProbeInsertionBinding)bind(component, view, R.layout.fragment_assisted_probe_insertion);
    }
}
