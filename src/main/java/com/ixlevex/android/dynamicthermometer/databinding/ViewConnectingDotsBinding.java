/*
 * Declares the binding contract for the view_connecting_dots layout: three dot ImageViews handed
 * in by the subclass constructor and a bindable ConnectingDotsUiModel whose setter the concrete
 * binding implements. All static inflate and bind overloads resolve R.layout.view_connecting_dots
 * through ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel;

public abstract class ViewConnectingDotsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView connectDot1;
    @NonNull
    public final ImageView connectDot2;
    @NonNull
    public final ImageView connectDot3;

    /**
     * Written by setUiModel in the subclass and read back by getUiModel; null until a model is
     * set.
     */
    @Bindable
    protected ConnectingDotsUiModel mUiModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected ViewConnectingDotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView connectDot1, ImageView connectDot2, ImageView connectDot3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectDot1 = connectDot1;
        this.connectDot2 = connectDot2;
        this.connectDot3 = connectDot3;
    }

    public ConnectingDotsUiModel getUiModel() {
        return mUiModel;
    }

    public abstract void setUiModel(@Nullable ConnectingDotsUiModel uiModel);

    /**
     * With attachToRoot true, the inflated layout is added to root; root may be null.
     */
    @Nullable
    public static ViewConnectingDotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ViewConnectingDotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_connecting_dots, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree.
     */
    @NonNull
    public static ViewConnectingDotsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewConnectingDotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_connecting_dots, null, false, component);
    }

    /**
     * Binds an already inflated view_connecting_dots view instead of inflating a new one.
     */
    public static ViewConnectingDotsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewConnectingDotsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewConnectingDotsBinding)bind(component, view, R.layout.view_connecting_dots);
    }
}
