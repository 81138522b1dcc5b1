/*
 * Holds the three child views of the menu_item layout under a LinearLayout root, and builds itself
 * either by inflating that layout or by binding an existing view. bind looks up each required
 * child by id and throws with the resource name of the first one that is missing.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final View menuitemShoppinglistBadge;

    private MenuItemBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView itemIcon, @NonNull TextView itemTitle,
                            @NonNull View menuitemShoppinglistBadge) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.menuitemShoppinglistBadge = menuitemShoppinglistBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the missing view when the
        // message is built below.
        missingId: {
            id = R.id.item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.menuitem_shoppinglist_badge;
            View menuitemShoppinglistBadge = ViewBindings.findChildViewById(rootView, id);
            if (menuitemShoppinglistBadge == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast fails.
            return new MenuItemBinding((LinearLayout) rootView, itemIcon, itemTitle,
                    menuitemShoppinglistBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
