package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel;

/**
 * Base type for the recipe header row. It holds the header view model, the refresh listener, and
 * the views of shoppinglist_recipe_header. Subclasses decide how a change to either variable
 * reaches the views.
 */
public abstract class ShoppinglistRecipeHeaderBinding extends ViewDataBinding {

    @Bindable
    protected ShoppingListRecipeHeaderViewModel mHeaderVM;
    @Bindable
    protected RefreshDataListener mRefreshDataListener;

    protected ShoppinglistRecipeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout headerContainer, TextView shoppinglistHeaderClear, ImageButton shoppinglistHeaderClearimage, CardView shoppinglistHeaderImage, TextView shoppinglistHeaderTitle, FrameLayout shoppinglistRightButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.shoppinglistHeaderClear = shoppinglistHeaderClear;
        this.shoppinglistHeaderClearimage = shoppinglistHeaderClearimage;
        this.shoppinglistHeaderImage = shoppinglistHeaderImage;
        this.shoppinglistHeaderTitle = shoppinglistHeaderTitle;
        this.shoppinglistRightButtons = shoppinglistRightButtons;
    }

    /**
     * Implementations store the value and update the bound views. getHeaderVM returns the last
     * value passed here.
     */
    public abstract void setHeaderVM(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel HeaderVM);
    @Nullable
    public com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener getRefreshDataListener() {
        // Returns the last listener given to setRefreshDataListener, or null if none was set.
        return mRefreshDataListener;
    }

    public abstract void setRefreshDataListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener RefreshDataListener);
    @Nullable
    public com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel getHeaderVM() {
        return mHeaderVM;
    }

/**
 * These view references are assigned once in the constructor and are never null.
 */
@NonNull
    public final LinearLayout headerContainer;
@NonNull
    public final TextView shoppinglistHeaderClear;
@NonNull
    public final ImageButton shoppinglistHeaderClearimage;
@NonNull
    public final CardView shoppinglistHeaderImage;
@NonNull
    public final TextView shoppinglistHeaderTitle;
@NonNull
    public final FrameLayout shoppinglistRightButtons;

    /** Inflates and binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param inflater The inflater to use. Must not be {@code null} */
    @NonNull
    public static ShoppinglistRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Uses a null parent and attachToRoot false. The row is not attached, and its layout
        // params are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param inflater The inflater to use. Must not be {@code null} */
    @NonNull
    @Deprecated
    public static ShoppinglistRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
    {
        // bindingComponent is passed through as-is, and a null is accepted.
        return (ShoppinglistRecipeHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shoppinglist_recipe_header, null, false, bindingComponent);
    }
    /** Inflates and binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param inflater The inflater to use. Must not be {@code null}
     * @param root {@code parent} to inflate the layout under. */
    @NonNull
    public static ShoppinglistRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot)
    {
        // When root is given and attachToRoot is false, root is used only to build layout params,
        // and the caller must add the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param inflater The inflater to use. Must not be {@code null}
     * @param root {@code parent} to inflate the layout under. */
    @NonNull
    @Deprecated
    public static ShoppinglistRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        return (ShoppinglistRecipeHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shoppinglist_recipe_header, root, attachToRoot, bindingComponent);
    }
    /** Binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param view The view to bind to. Must not be {@code null} */
    @NonNull
    public static ShoppinglistRecipeHeaderBinding bind(@NonNull android.view.View view)
    {
        // The view must be the root of a shoppinglist_recipe_header layout, because the layout id
        // is fixed here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** Binds the layout {@code shoppinglist_recipe_header} for {@link ShoppinglistRecipeHeaderBinding}.
     * @param view The view to bind to. Must not be {@code null} */
    @NonNull
    @Deprecated
    public static ShoppinglistRecipeHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent)
    {
        return (ShoppinglistRecipeHeaderBinding)bind(bindingComponent, view, R.layout.shoppinglist_recipe_header);
    }
}
