/*
 * Holds typed references to the views of the guided_video_footer layout and exposes no bindable
 * variables, so callers work on the view fields directly. The inflate overloads without a
 * component argument pass DataBindingUtil's default component on to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal with R.layout.guided_video_footer and cast the
 * result. bind wraps a view already inflated from that layout.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.MakeItModeButton;

public abstract class GuidedVideoFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout guidedVideoFooter;
    @NonNull
    public final ImageView guidedVideoImage;
    @NonNull
    public final TextView guidedVideosStepsDisabledTitle;
    @NonNull
    public final TextView guidedVideosStepsSubtitle;
    @NonNull
    public final TextView guidedVideosStepsTitle;
    @NonNull
    public final TextView guidedVideosThermometerInUse;
    @NonNull
    public final View topShadow;
    @NonNull
    public final MakeItModeButton videoMakeItButton;

    /**
     * Receives the views already cast from the mapped array. The concrete class passes 0 for
     * _localFieldCount because it observes nothing.
     */
    protected GuidedVideoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout guidedVideoFooter, ImageView guidedVideoImage,
        TextView guidedVideosStepsDisabledTitle, TextView guidedVideosStepsSubtitle,
        TextView guidedVideosStepsTitle, TextView guidedVideosThermometerInUse, View topShadow,
        MakeItModeButton videoMakeItButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidedVideoFooter = guidedVideoFooter;
        this.guidedVideoImage = guidedVideoImage;
        this.guidedVideosStepsDisabledTitle = guidedVideosStepsDisabledTitle;
        this.guidedVideosStepsSubtitle = guidedVideosStepsSubtitle;
        this.guidedVideosStepsTitle = guidedVideosStepsTitle;
        this.guidedVideosThermometerInUse = guidedVideosThermometerInUse;
        this.topShadow = topShadow;
        this.videoMakeItButton = videoMakeItButton;
    }

    @NonNull
    public static GuidedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null the layout is not attached even if attachToRoot is true. A non-null
        // root also supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuidedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (GuidedVideoFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_video_footer,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GuidedVideoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuidedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy
        // itself.
        return (GuidedVideoFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.guided_video_footer,
            null, false, bindingComponent);
    }

    @NonNull
    public static GuidedVideoFooterBinding bind(@NonNull View view) {
        // Wraps an existing footer view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuidedVideoFooterBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (GuidedVideoFooterBinding) bind(bindingComponent, view, R.layout.guided_video_footer);
    }
}
