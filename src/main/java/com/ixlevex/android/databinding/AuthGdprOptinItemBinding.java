/*
 * Declares the typed holder for one row of the auth_gdpr_optin_item layout, with no view fields of
 * its own. It carries two bindable values: an EmailSubscriptionItemViewModel item and an
 * OnEmailSubscriptionSelected handler. A subclass implements both setters. The static inflate and
 * bind overloads create or attach the row, and those without a component use DataBindingUtil's
 * default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;

public abstract class AuthGdprOptinItemBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setItem. getItem returns null until an item is set.
     */
    @Bindable
    protected EmailSubscriptionItemViewModel mItem;
    /**
     * Stored by setHandler, and kept separate from the item so rows can share one handler.
     */
    @Bindable
    protected OnEmailSubscriptionSelected mHandler;

    /**
     * _localFieldCount is passed straight to the base and sets how many observables the subclass
     * can track.
     */
    protected AuthGdprOptinItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable EmailSubscriptionItemViewModel item);

    @Nullable
    public EmailSubscriptionItemViewModel getItem() {
        return mItem;
    }

    public abstract void setHandler(@Nullable OnEmailSubscriptionSelected handler);

    @Nullable
    public OnEmailSubscriptionSelected getHandler() {
        return mHandler;
    }

    @NonNull
    public static AuthGdprOptinItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.auth_gdpr_optin_item. Pass attachToRoot false when the row's parent,
        // such as a recycler, attaches the row itself.
        return ViewDataBinding.<AuthGdprOptinItemBinding>inflateInternal(inflater, R.layout.auth_gdpr_optin_item, root, attachToRoot, component);
    }
    @NonNull
    public static AuthGdprOptinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the row gets no layout parameters from a container at inflation time.
        return ViewDataBinding.<AuthGdprOptinItemBinding>inflateInternal(inflater, R.layout.auth_gdpr_optin_item, null, false, component);
    }
    @NonNull
    public static AuthGdprOptinItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root comes from auth_gdpr_optin_item.
        return (AuthGdprOptinItemBinding)bind(component, view, R.layout.auth_gdpr_optin_item);
    }
}
