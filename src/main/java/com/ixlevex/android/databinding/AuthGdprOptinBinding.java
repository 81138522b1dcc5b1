/*
 * Declares the typed view holder for the auth_gdpr_optin layout: seven non-null view references, a
 * bindable AuthEmailSubscriptionViewModel and the static factories. A subclass supplies
 * setViewModel and the actual binding logic. The inflate overloads without a component fall
 * through to DataBindingUtil's default component, and bind attaches to a view that is already
 * inflated.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel;

public abstract class AuthGdprOptinBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView buttonSignin;
    @NonNull
    public final ImageView ivIxlevex;
    @NonNull
    public final ImageView potAnimation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitleMain;
    @NonNull
    public final TextView tvTitleSecond;
    /**
     * Subclasses set this in setViewModel. getViewModel only reads it back and may return null
     * before a model is set.
     */
    @Bindable
    protected AuthEmailSubscriptionViewModel mViewModel;

    /**
     * The views are handed in by the subclass constructor, which takes them from the array
     * mapBindings fills. _localFieldCount sets how many observable slots the base tracks.
     */
    protected AuthGdprOptinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, TextView buttonSignin, ImageView ivIxlevex, ImageView potAnimation,
        RecyclerView recyclerView, TextView tvTitleMain, TextView tvTitleSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.buttonSignin = buttonSignin;
        this.ivIxlevex = ivIxlevex;
        this.potAnimation = potAnimation;
        this.recyclerView = recyclerView;
        this.tvTitleMain = tvTitleMain;
        this.tvTitleSecond = tvTitleSecond;
    }

    public abstract void setViewModel(@Nullable AuthEmailSubscriptionViewModel viewModel);

    @Nullable
    public AuthEmailSubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AuthGdprOptinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then goes through the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.auth_gdpr_optin and returns the binding created for it. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<AuthGdprOptinBinding>inflateInternal(inflater, R.layout.auth_gdpr_optin, root, attachToRoot, component);
    }
    @NonNull
    public static AuthGdprOptinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a parent, the inflated root is left unattached.
        return ViewDataBinding.<AuthGdprOptinBinding>inflateInternal(inflater, R.layout.auth_gdpr_optin, null, false, component);
    }
    @NonNull
    public static AuthGdprOptinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AuthGdprOptinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root comes from auth_gdpr_optin.
        return (AuthGdprOptinBinding)bind(component, view, R.layout.auth_gdpr_optin);
    }
}
