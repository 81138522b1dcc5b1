/*
 * Declares the data-bound toast notification layout: its three views as final fields and a
 * bindable MakeItToastNotificationFragment handler that a subclass stores through setHandlers.
 * Every inflate and bind overload funnels into ViewDataBinding with the make_it_toast_notification
 * layout. DataBindingUtil's default component is used when no component is passed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment;

public abstract class MakeItToastNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout notificationContainer;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final ImageView okButton;
    /**
     * Written by subclasses in setHandlers. getHandlers returns it as is, so it is null until a
     * handler is set.
     */
    @Bindable
    protected MakeItToastNotificationFragment mHandlers;

    protected MakeItToastNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout notificationContainer
        , TextView notificationText
        , ImageView okButton
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationContainer = notificationContainer;
        this.notificationText = notificationText;
        this.okButton = okButton;
    }
    public abstract void setHandlers(@Nullable MakeItToastNotificationFragment Handlers);
    @Nullable
    public MakeItToastNotificationFragment getHandlers() {
        return mHandlers;
    }
    @NonNull
    public static MakeItToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MakeItToastNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
        return (MakeItToastNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.make_it_toast_notification, null, false, component);
    }
    @NonNull
    public static MakeItToastNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MakeItToastNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MakeItToastNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.make_it_toast_notification, root, attachToRoot, component);
    }
    @NonNull
    public static MakeItToastNotificationBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MakeItToastNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (MakeItToastNotificationBinding)bind(component, view, R.layout.make_it_toast_notification);
    }
}
