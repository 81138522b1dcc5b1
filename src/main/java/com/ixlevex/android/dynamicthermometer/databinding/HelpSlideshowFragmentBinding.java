/*
 * Base binding for the help slideshow layout, holding its background image, title and description
 * text views, a Lottie animation view and a vertical guideline. It also carries one bindable
 * variable, the HelpSlideshowUIModel. That model is written through the abstract setHelpUiModel,
 * whose implementation also schedules the view update, and read back through getHelpUiModel.
 * Static factories either inflate R.layout.help_slideshow_fragment or bind an existing view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel;

public abstract class HelpSlideshowFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView helpBackgroundIv;
    @NonNull
    public final TextView helpDescriptionTv;
    @NonNull
    public final TextView helpTitleTv;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final Guideline verticalGuideline;
    @Bindable
    protected HelpSlideshowUIModel mHelpUiModel;
    /**
     * The five views are stored as given. verticalGuideline is a layout guide and is exposed
     * alongside the views that show content.
     */
    protected HelpSlideshowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView helpBackgroundIv
        , TextView helpDescriptionTv
        , TextView helpTitleTv
        , LottieAnimationView lottieAnimationView
        , Guideline verticalGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpBackgroundIv = helpBackgroundIv;
        this.helpDescriptionTv = helpDescriptionTv;
        this.helpTitleTv = helpTitleTv;
        this.lottieAnimationView = lottieAnimationView;
        this.verticalGuideline = verticalGuideline;
    }
    /**
     * Abstract here; the concrete binding stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setHelpUiModel(@Nullable HelpSlideshowUIModel HelpUiModel);
    @Nullable
    public HelpSlideshowUIModel getHelpUiModel() {
        // Returns the last model set, or null if none has been set yet.
        return mHelpUiModel;
    }
    @NonNull
    public static HelpSlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpSlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the help slideshow layout under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<HelpSlideshowFragmentBinding>inflateInternal(inflater, R.layout.help_slideshow_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HelpSlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpSlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated view is detached.
        return ViewDataBinding.<HelpSlideshowFragmentBinding>inflateInternal(inflater, R.layout.help_slideshow_fragment, null, false, component);
    }
    @NonNull
    public static HelpSlideshowFragmentBinding bind(@NonNull View view) {
        // Attaches to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpSlideshowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build, and the result is cast to
        // this type.
        return (HelpSlideshowFragmentBinding)bind(component, view, R.layout.help_slideshow_fragment);
    }
}
