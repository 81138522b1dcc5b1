/*
 * Declares the binding for the pantry fragment layout. It exposes the layout's header container,
 * overlay, recycler view, swipe-refresh layout, included sync-bar binding and sync container as
 * final fields. It also holds a PantryViewModel that subclasses store through setViewModel. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.pantry_fragment, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.PantryViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class PantryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final OverlayRelativeLayout overlayLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final SyncBarLayoutBinding syncBar;
    @NonNull
    public final RelativeLayout syncContainer;
    /**
     * Protected so the subclass setter can write it; it stays null until setViewModel is called,
     * and getViewModel returns it unchanged.
     */
    @Bindable
    protected PantryViewModel mViewModel;

    /*
        This constructor is for use by the generated Binding sub classes.
    */
    protected PantryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FrameLayout headerContainer, OverlayRelativeLayout overlayLayout, RecyclerView recyclerView,
          SwipeRefreshLayout swipeRefreshLayout, SyncBarLayoutBinding syncBar,
          RelativeLayout syncContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.syncBar = syncBar;
        this.syncContainer = syncContainer;
    }
    /**
     * In PantryFragmentBindingImpl the setter stores the model, marks every model-derived value
     * dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PantryViewModel viewModel);
    @Nullable
    public PantryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PantryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PantryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the data-binding runtime which concrete binding to build for the
        // inflated view tree.
        return ViewDataBinding.<PantryFragmentBinding>inflateInternal(inflater, R.layout.pantry_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PantryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PantryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<PantryFragmentBinding>inflateInternal(inflater, R.layout.pantry_fragment, null, false, component);
    }
    public static PantryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an already inflated view, declaring it as an instance of the
        // pantry_fragment layout.
        return (PantryFragmentBinding)bind(component, view, R.layout.pantry_fragment);
    }
}
