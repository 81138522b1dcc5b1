/*
 * Builds navigation menu rows from IxlevexMenuItem entries, each with a title and icon. The row
 * whose one-based position equals currentScreen is highlighted with a white icon and white text on
 * a dark ripple background. Rows are recycled through a MenuItemHolder in the view tag. Every bind
 * resets the badge, colors and background, so a reused row keeps nothing from its previous item.
 * The row titled with the shopping list string subscribes to a badge count from
 * ShoppingListBadgeController, and onClear disposes the most recently stored subscription.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.controllers.ShoppingListBadgeController;
import com.ixlevex.android.model.IxlevexMenuItem;
import com.ixlevex.android.util.ImageUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CustomMenuAdapter extends ArrayAdapter<IxlevexMenuItem> {

    private static final String TAG = CustomMenuAdapter.class.getSimpleName();

    /**
     * Cast to Activity in getView to get its layout inflater.
     */
    private Context context;
    private int layoutResourceId;
    /**
     * The same list handed to ArrayAdapter; getView reads items from it directly by position.
     */
    private ArrayList<IxlevexMenuItem> data;
    /**
     * One-based index of the highlighted row.
     */
    private int currentScreen;
    /**
     * Holds only the latest subscription; each bind of the shopping list row replaces it.
     */
    private Disposable badgeDisposable;

    public CustomMenuAdapter(Context context, int layoutResourceId, ArrayList<IxlevexMenuItem> data, int currentScreen) {

        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.currentScreen = currentScreen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        MenuItemHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new MenuItemHolder();
            holder.titleItem = (TextView) row.findViewById(R.id.item_title);
            holder.titleIcon = (ImageView) row.findViewById(R.id.item_icon);
            holder.badgeInclude = row.findViewById(R.id.menuitem_shoppinglist_badge);
            // currentScreen counts from 1, so position 0 matches screen 1. The layout's text colors
            // are kept so a recycled row can get them back.
            holder.defaultTextColors = holder.titleItem.getTextColors();
            row.setTag(holder);
        } else {
            holder = (MenuItemHolder) row.getTag();
        }
        IxlevexMenuItem object = data.get(position);
        String menuTitle = object.getMenuTitle();
        holder.titleItem.setText(menuTitle);
        holder.titleIcon.setImageResource(object.getMenuIcon());
        // The badge starts hidden on every bind; only the shopping list row's subscription can
        // show it again.
        holder.badgeInclude.setVisibility(View.GONE);

        // Compares the shown title with the localized string, ignoring case, so the match depends
        // on the menu item using that same text.
        if (menuTitle.equalsIgnoreCase(context.getResources().getString(R.string.shoppinglist_title))) {
            // A lambda can capture only effectively final locals, and holder is reassigned above,
            // so a final copy is taken.
            MenuItemHolder finalHolder = holder;

            badgeDisposable = ShoppingListBadgeController.updateShoppingPantryBadge()
                    .subscribe(unCheckedItemCount -> {
                        ShoppingListBadgeController.setBadge(finalHolder.badgeInclude, unCheckedItemCount);
                    });
        }

        // With currentScreen 3, the row at position 2 is the highlighted one.
        if (position + 1 == currentScreen) {
            // Both branches set a filter on the icon drawable, so a recycled row's tint is always
            // replaced.
            holder.titleIcon.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            holder.titleItem.setTextColor(ContextCompat.getColor(context, R.color.white));
            row.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                    ContextCompat.getColor(context, R.color.dark_gray_seventy_nine_percent),
                    ContextCompat.getColor(context, R.color.white)
            ));
        } else {
            holder.titleIcon.getDrawable().setColorFilter(
                    context.getResources().getColor(R.color.medium_gray), PorterDuff.Mode.SRC_ATOP
            );
            // Restores the colors saved at inflation, so a row that was highlighted goes back to
            // its layout color.
            holder.titleItem.setTextColor(holder.defaultTextColors);
            // The ripple colors are swapped relative to the highlighted row.
            row.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.dark_gray_seventy_nine_percent)
            ));
        }
        return row;
    }

    public void onClear() {
        if (null != badgeDisposable) {
            badgeDisposable.dispose();
        }
    }

    static class MenuItemHolder {
        TextView titleItem;
        ImageView titleIcon;
        View badgeInclude;
        /**
         * Captured right after inflation, before any bind changes the text color.
         */
        ColorStateList defaultTextColors;
    }
}
