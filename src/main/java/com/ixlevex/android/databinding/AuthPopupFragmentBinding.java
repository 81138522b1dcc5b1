/*
 * Holds typed references to the views of the auth_popup_fragment layout: a close ImageButton,
 * three TextViews, four RoundedButtons and two Guidelines. Static factories inflate or bind that
 * layout through the data binding runtime. This abstract class only fixes the fields; the concrete
 * binding that fills them comes back from inflateInternal and bind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.RoundedButton;

public abstract class AuthPopupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton alertCloseButton;
    @NonNull
    public final TextView alertDetails;
    @NonNull
    public final TextView alertMessage;
    @NonNull
    public final RoundedButton appleButton;
    @NonNull
    public final RoundedButton emailButton;
    @NonNull
    public final RoundedButton facebookButton;
    @NonNull
    public final RoundedButton googleButton;
    @NonNull
    public final Guideline leftGuideLine;
    @NonNull
    public final Guideline rightGuideLine;
    @NonNull
    public final TextView termsPrivacy;

    /**
     * All view fields are final, so each binding keeps the same views for its whole life.
     */
    protected AuthPopupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton alertCloseButton, TextView alertDetails, TextView alertMessage,
      RoundedButton appleButton, RoundedButton emailButton, RoundedButton facebookButton,
      RoundedButton googleButton, Guideline leftGuideLine, Guideline rightGuideLine,
      TextView termsPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertCloseButton = alertCloseButton;
        this.alertDetails = alertDetails;
        this.alertMessage = alertMessage;
        this.appleButton = appleButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.termsPrivacy = termsPrivacy;
    }

    @NonNull
    public static AuthPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default DataBindingComponent, which can be null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.auth_popup_fragment under the given root and returns
        // the binding for that layout, cast to this type.
        return ViewDataBinding.<AuthPopupFragmentBinding>inflateInternal(inflater, R.layout.auth_popup_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AuthPopupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so it goes through the detached variant below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent and attach false means no parent layout params are applied
        // and the view is returned unattached.
        return ViewDataBinding.<AuthPopupFragmentBinding>inflateInternal(inflater, R.layout.auth_popup_fragment, null, false, component);
    }

    public static AuthPopupFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthPopupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from auth_popup_fragment for the result to have this type.
        return (AuthPopupFragmentBinding)bind(component, view, R.layout.auth_popup_fragment);
    }
}
