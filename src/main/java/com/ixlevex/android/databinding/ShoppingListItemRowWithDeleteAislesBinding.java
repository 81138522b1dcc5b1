/*
 * Declares the typed fields and static factories for the shopping_list_item_row_with_delete_aisles
 * layout. The layout holds two included child bindings, backView and frontView, inside a
 * FrameLayout, plus the bound ShoppingListItemViewModel. Subclasses supply setListItem. The
 * overloads that take no component pass the default data binding component to the deprecated ones,
 * which call the base class inflate or bind with this layout id.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;

public abstract class ShoppingListItemRowWithDeleteAislesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding backView;
    @NonNull
    public final com.ixlevex.android.databinding.ShoppinglistItemAislesBinding frontView;
    @NonNull
    public final android.widget.FrameLayout parentView;
    /**
     * Marked bindable so property observers see changes. It is read by getListItem and written by
     * the subclass setListItem.
     */
    @Bindable
    protected ShoppingListItemViewModel mListItem;

    protected ShoppingListItemRowWithDeleteAislesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding backView
        , com.ixlevex.android.databinding.ShoppinglistItemAislesBinding frontView
        , android.widget.FrameLayout parentView
    ) {
        // _localFieldCount is the number of observable slots the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        // Each child is linked to this binding, so a rebind requested by the child is handled
        // through this parent.
        setContainedBinding(this.backView);
        this.frontView = frontView;
        setContainedBinding(this.frontView);
        this.parentView = parentView;
    }

    public abstract void setListItem(@Nullable ShoppingListItemViewModel listItem);

    @Nullable
    public ShoppingListItemViewModel getListItem() {
        return mListItem;
    }

    @NonNull
    public static ShoppingListItemRowWithDeleteAislesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component. Whether the row is attached to root follows
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingListItemRowWithDeleteAislesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates the fixed layout id; the cast target assumes that layout's root is bound by
        // this class.
        return androidx.databinding.ViewDataBinding.<ShoppingListItemRowWithDeleteAislesBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete_aisles, root, attachToRoot, component);
    }
    @NonNull
    public static ShoppingListItemRowWithDeleteAislesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingListItemRowWithDeleteAislesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, leaving layout parameters to whoever adds
        // the view.
        return androidx.databinding.ViewDataBinding.<ShoppingListItemRowWithDeleteAislesBinding>inflateInternal(inflater, R.layout.shopping_list_item_row_with_delete_aisles, null, false, component);
    }
    @NonNull
    public static ShoppingListItemRowWithDeleteAislesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingListItemRowWithDeleteAislesBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // view must be the root of the shopping_list_item_row_with_delete_aisles layout for the
        // cast to hold.
        return (ShoppingListItemRowWithDeleteAislesBinding)bind(component, view, R.layout.shopping_list_item_row_with_delete_aisles);
    }
}
