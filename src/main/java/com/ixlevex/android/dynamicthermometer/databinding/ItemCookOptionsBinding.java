/*
 * Base binding for the cook option list item, holding a text view for the cooking mode and an
 * image view for the meat. It carries one bindable CookOptionUiModel, written through the abstract
 * setViewModel and read back through getViewModel. Static factories inflate
 * R.layout.item_cook_options or bind an existing item view.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel;

public abstract class ItemCookOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cookingMode;
    @NonNull
    public final ImageView meatIv;
    /**
     * Bindable property for the item's model; it is null until setViewModel has been called.
     */
    @Bindable
    protected CookOptionUiModel mViewModel;
    /**
     * Both views are stored as given, and _localFieldCount goes straight to the base class.
     */
    protected ItemCookOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cookingMode
        , ImageView meatIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cookingMode = cookingMode;
        this.meatIv = meatIv;
    }
    /**
     * The concrete binding implements this so it can store the model and refresh the item's views.
     */
    public abstract void setViewModel(@Nullable CookOptionUiModel ViewModel);
    @Nullable
    public CookOptionUiModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemCookOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; for list items, attachToRoot is normally false so the list
        // can attach the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCookOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ItemCookOptionsBinding>inflateInternal(inflater, R.layout.item_cook_options, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCookOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCookOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemCookOptionsBinding>inflateInternal(inflater, R.layout.item_cook_options, null, false, component);
    }
    @NonNull
    public static ItemCookOptionsBinding bind(@NonNull View view) {
        // Binds an already inflated item view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCookOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the base class creates, and the result is cast to this
        // type.
        return (ItemCookOptionsBinding)bind(component, view, R.layout.item_cook_options);
    }
}
