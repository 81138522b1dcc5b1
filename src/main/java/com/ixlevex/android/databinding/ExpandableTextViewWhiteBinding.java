/*
 * Declares the public side of the white expandable text layout: its container and text view, the
 * bindable view model field, and factory methods. Every inflate and bind overload resolves the
 * same layout resource, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the implementing class, which
 * also updates the views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.listener.ExpandableTextView;

@SuppressWarnings("unused")
public abstract class ExpandableTextViewWhiteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout expandableTextContainer;
    @NonNull
    public final AppCompatTextView expandableTextView;
    @Bindable
    protected ExpandableTextView mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register; the
     * view references come from the subclass's mapped bindings.
     */
    protected ExpandableTextViewWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout expandableTextContainer, AppCompatTextView expandableTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableTextContainer = expandableTextContainer;
        this.expandableTextView = expandableTextView;
    }

    public abstract void setViewModel(@Nullable ExpandableTextView ViewModel);

    /**
     * Returns whatever was last passed to setViewModel, which may be null.
     */
    @Nullable
    public ExpandableTextView getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true the new view is added to root, and when
     * it is false root only supplies layout parameters.
     */
    @NonNull
    public static ExpandableTextViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpandableTextViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpandableTextViewWhiteBinding>inflateInternal(inflater, R.layout.expandable_text_view_white, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view.
     */
    @NonNull
    public static ExpandableTextViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpandableTextViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ExpandableTextViewWhiteBinding>inflateInternal(inflater, R.layout.expandable_text_view_white, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ExpandableTextViewWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpandableTextViewWhiteBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ExpandableTextViewWhiteBinding)bind(component, view, R.layout.expandable_text_view_white);
    }
}
