/*
 * Declares the typed view references and the bindable variables for the grid_item_video layout,
 * plus the static entry points that inflate or wrap that layout. Each inflate overload without a
 * component argument forwards DataBindingUtil's default component to the overload that takes one.
 * That overload inflates R.layout.grid_item_video through ViewDataBinding.inflateInternal and
 * casts the result. bind does the same for a view that is already inflated. The setters are
 * abstract, so the concrete binding decides how a new view model or handler schedules a rebind,
 * while the getters just return the stored fields.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.feature.recipeslist.model.VideoItemUI;
import com.ixlevex.android.view.VideoPlayerView;

public abstract class GridItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemCategory;
    @NonNull
    public final AppCompatImageView itemImage1;
    @NonNull
    public final TextView itemSource;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final Guideline verticalGuideline;
    @NonNull
    public final VideoPlayerView videoPlayerView;

    /**
     * Written only through setViewModel in the concrete class, which also marks it dirty. Reading
     * it through the getter triggers no rebind.
     */
    @Bindable
    protected VideoItemUI mViewModel;

    @Bindable
    protected RecipesGridHandler mHandler;

    /**
     * _localFieldCount is the number of observable slots the concrete class tracks. The view
     * references arrive already cast from the mapped binding array.
     */
    protected GridItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView itemCategory, AppCompatImageView itemImage1, TextView itemSource,
        TextView itemTitle, Guideline verticalGuideline, VideoPlayerView videoPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCategory = itemCategory;
        this.itemImage1 = itemImage1;
        this.itemSource = itemSource;
        this.itemTitle = itemTitle;
        this.verticalGuideline = verticalGuideline;
        this.videoPlayerView = videoPlayerView;
    }

    public abstract void setViewModel(@Nullable VideoItemUI viewModel);

    @Nullable
    public VideoItemUI getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable RecipesGridHandler handler);

    @Nullable
    public RecipesGridHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static GridItemVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null the layout is not attached even if attachToRoot is true. A non-null
        // root also supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GridItemVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (GridItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_item_video, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static GridItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GridItemVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (GridItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_item_video, null,
            false, bindingComponent);
    }

    @NonNull
    public static GridItemVideoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from grid_item_video instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GridItemVideoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (GridItemVideoBinding) bind(bindingComponent, view, R.layout.grid_item_video);
    }
}
