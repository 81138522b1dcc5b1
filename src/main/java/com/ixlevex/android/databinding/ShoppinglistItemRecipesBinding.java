/*
 * Declares the binding for the shopping-list recipe row layout. It holds the six views the row
 * exposes and two bound variables, a list item view model and a parent view, and offers static
 * inflate and bind factories. The getters return the stored variables, but the setters are
 * abstract, so a concrete subclass decides how a new value leads to rebinding. Every factory goes
 * through the row's single layout resource and casts the result to this type.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.ui.StrikeThroughTextView;
import com.ixlevex.android.ui.ToggleImageView;

public abstract class ShoppinglistItemRecipesBinding extends ViewDataBinding {
    /**
     * Read by getListItem. Because the field is protected and its setter abstract, only a subclass
     * writes it.
     */
    @Bindable
    protected ShoppingListItemViewModel mListItem;
    public final ToggleImageView checkbox;
    public final ImageButton expandCollapse;
    public final ImageView expandImage;
    public final ExpandableTextView expandTextView;
    public final StrikeThroughTextView expandableText;
    public final TextView itemTitle;
    /**
     * Passed to the binding alongside the item; read through getParentView.
     */
    @Bindable
    protected View mParentView;
    /**
     * Receives views already located in the inflated layout. localFieldCount goes to the base
     * class so it can size its table of observed fields.
     */
    protected ShoppinglistItemRecipesBinding(Object bindingComponent, View root_, int localFieldCount
        , ToggleImageView checkbox, ImageButton expandCollapse, ImageView expandImage
        , ExpandableTextView expandTextView, StrikeThroughTextView expandableText
        , TextView itemTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.checkbox = checkbox;
        this.expandCollapse = expandCollapse;
        this.expandImage = expandImage;
        this.expandTextView = expandTextView;
        this.expandableText = expandableText;
        this.itemTitle = itemTitle;
    }
    /**
     * The implementation stores the value and must also schedule a rebind for views that depend on
     * it.
     */
    public abstract void setListItem(ShoppingListItemViewModel listItem);
    public ShoppingListItemViewModel getListItem() {
        return mListItem;
    }
    public abstract void setParentView(View parentView);
    public View getParentView() {
        return mParentView;
    }
    /**
     * Uses the default binding component. As with LayoutInflater, the new row is added to root
     * only when attachToRoot is true.
     */
    public static ShoppinglistItemRecipesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShoppinglistItemRecipesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ShoppinglistItemRecipesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shoppinglist_item_recipes, root, attachToRoot, bindingComponent);
    }
    public static ShoppinglistItemRecipesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShoppinglistItemRecipesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent-derived layout params are
        // applied to the row.
        return (ShoppinglistItemRecipesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shoppinglist_item_recipes, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this row layout instead of inflating a new one.
     */
    public static ShoppinglistItemRecipesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShoppinglistItemRecipesBinding bind(View view, Object bindingComponent) {
        return (ShoppinglistItemRecipesBinding) bind(bindingComponent, view, R.layout.shoppinglist_item_recipes);
    }
}
