/*
 * Shows a modal list popup anchored to a view, either from a list of strings or from a
 * string-array resource. It runs only when the show flag is true, and builds a fresh popup on each
 * such run. Item clicks and dismissal are reported through MoreOptionListener.
 */
package com.ixlevex.android.view.binding;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.BindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.util.LayoutUtils;

import java.util.Arrays;
import java.util.List;

public final class ListPopupWindowBinding {

    private static final String TAG = "ListPopupWindowBinding";

    @BindingAdapter(value = {"moreOptionMenuItems", "moreOptionMenuItemsShow", "moreOptionListener"})
    public static void setListPopupWindow(
            View view, List<String> items, boolean isShow, final MoreOptionListener listener) {
        // A false flag does nothing, so it does not dismiss a popup shown by an earlier run.
        if (isShow) {
            // Initialize a new list popup window instance
            final ListPopupWindow popupWindow = new ListPopupWindow(view.getContext());

            // Specify a modal behavior
            popupWindow.setModal(true);

            // Each row is inflated from the menu item layout, whose root must be a TextView for
            // the cast below to work.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    view.getContext(),
                    R.layout.more_menu_item,
                    items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Get the Item from ListView
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view;

                    // Positions the adapter reports as disabled are greyed out, and all others
                    // keep the layout's text color.
                    if (!isEnabled(position)) {
                        // Grey out the text of disabled items
                        textView.setTextColor(Color.GRAY);
                    }

                    return view;
                }
            };

            // Set list popup's content
            popupWindow.setAdapter(adapter);

            // Set the item click listener
            popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                // The popup is dismissed before the listener gets the chosen position.
                popupWindow.dismiss();

                listener.onItemSelected(position);
            });

            // Set the dismiss listener
            popupWindow.setOnDismissListener(listener::onDismiss);

            popupWindow.setAnchorView(view);

            // Dropdown position config stuff
            int xOffset = (int) LayoutUtils.convertDpToPixel(-40, view.getContext());
            int yOffset = (int) LayoutUtils.convertDpToPixel(-95, view.getContext());
            int width = (int) LayoutUtils.convertDpToPixel(140, view.getContext());

            popupWindow.setVerticalOffset(xOffset);
            popupWindow.setHorizontalOffset(yOffset);
            popupWindow.setWidth(width);

            try {
                popupWindow.show();
            } catch (RuntimeException exception) {
                YLog.error(TAG, "setListPopupWindow:", exception);
                popupWindow.dismiss();
            }
        }
    }

    @BindingAdapter(value = {"moreOptionMenuItemsResource", "moreOptionMenuItemsShow", "moreOptionListener"})
    public static void setListPopupWindow(
            View view, int menuItemResource, boolean isShow, final MoreOptionListener listener) {
        // The string array is wrapped as a fixed-size list and handed to the list-based overload
        // with the same flag and listener.
        List<String> look = Arrays.asList(
                view.getContext().getResources().
                        getStringArray(menuItemResource));
        setListPopupWindow(
                view, look, isShow, listener);
    }

    public interface MoreOptionListener {
        void onDismiss();
        void onItemSelected(int position);
    }
}
