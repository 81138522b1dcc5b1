/*
 * Base binding for the turn-on-notifications layout. It exposes non-null references to its image,
 * title, body and the two button text views, which are set once in the constructor. Static
 * factories build an instance either by inflating R.layout.fragment_turn_on_notifications or by
 * binding an existing view. No bindable variables are declared here.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class FragmentTurnOnNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView turnOnNotificationImage;
    @NonNull
    public final TextView turnOnNotificationsBody;
    @NonNull
    public final TextView turnOnNotificationsNoBtn;
    @NonNull
    public final TextView turnOnNotificationsOkayBtn;
    @NonNull
    public final TextView turnOnNotificationsTitle;
    /**
     * The view arguments are stored exactly as passed, and _localFieldCount goes straight to the
     * base class.
     */
    protected FragmentTurnOnNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView turnOnNotificationImage
        , TextView turnOnNotificationsBody
        , TextView turnOnNotificationsNoBtn
        , TextView turnOnNotificationsOkayBtn
        , TextView turnOnNotificationsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.turnOnNotificationImage = turnOnNotificationImage;
        this.turnOnNotificationsBody = turnOnNotificationsBody;
        this.turnOnNotificationsNoBtn = turnOnNotificationsNoBtn;
        this.turnOnNotificationsOkayBtn = turnOnNotificationsOkayBtn;
        this.turnOnNotificationsTitle = turnOnNotificationsTitle;
    }
    @NonNull
    public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, then uses the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the notifications layout under root, attaching only when
        // attachToRoot is true, and returns the binding tied to the new views.
        return ViewDataBinding.<FragmentTurnOnNotificationsBinding>inflateInternal(inflater, R.layout.fragment_turn_on_notifications, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with no parent; the default component is filled in here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned view is detached and must be
        // added to a container by the caller.
        return ViewDataBinding.<FragmentTurnOnNotificationsBinding>inflateInternal(inflater, R.layout.fragment_turn_on_notifications, null, false, component);
    }
    @NonNull
    public static FragmentTurnOnNotificationsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTurnOnNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base class creates for the view, and the result
        // is cast to this type.
        return (FragmentTurnOnNotificationsBinding)bind(component, view, R.layout.fragment_turn_on_notifications);
    }
}
