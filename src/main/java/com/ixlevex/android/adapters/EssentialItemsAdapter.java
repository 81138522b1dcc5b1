/*
 * Binds a list of essential products, each with an image, a title and a plus/minus toggle, so they
 * can be added to or removed from the shopping list. Whether a product counts as on the list comes
 * from the shopping items repository, matched by display name, both when a row is bound and when
 * its toggle is clicked. The adapter builds the new ShoppingListItem or names the item to drop,
 * but leaves the actual change to the registered OnEssentialItemToggleClickedListener; with no
 * listener set, only the analytics events are sent. Holders are never returned to the recycling
 * pool.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.model.EssentialsItems;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.ui.BiggerTouchAreaHelper;
import com.ixlevex.android.ui.PlusMinusDrawable;
import com.ixlevex.android.ui.PlusMinusToggle;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class EssentialItemsAdapter extends RecyclerView.Adapter<EssentialItemsAdapter.ItemHolder> {

    private Context mContext;
    private List<EssentialsItems> essentialsItemsList;
    private OnEssentialItemToggleClickedListener onEssentialItemToggleClickedListener;

    /**
     * Swaps the list reference without notifying; the caller must call notifyDataSetChanged for
     * the rows to change.
     */
    public void setEssentialsItemsList(List<EssentialsItems> essentialsItemsList) {
        this.essentialsItemsList = essentialsItemsList;
    }

    public EssentialItemsAdapter(Context context, ArrayList<EssentialsItems> essentialsItems) {
        mContext = context;
        essentialsItemsList = essentialsItems;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppinglist_promoted_products_row, parent, false);
        final ItemHolder itemHolder = new ItemHolder(view);
        // Non-recyclable holders are discarded instead of reused, so the listeners and drawables
        // set in setProduct never carry over to another item.
        itemHolder.setIsRecyclable(false);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        EssentialsItems essentialsItem = essentialsItemsList.get(position);
        setProduct(holder, essentialsItem, position);
    }

    @Override
    public int getItemCount() {
        return essentialsItemsList.size();
    }

    /**
     * Runs on every bind: builds a new drawable, wires click handling and takes the toggle's
     * checked state from the repository rather than from any state stored in the row.
     */
    private void setProduct(final ItemHolder viewHolder, final EssentialsItems essentialsItem, int position) {
        int colorTintedOn = ContextCompat.getColor(mContext, R.color.toggle_green);
        int colorTintedOff = ContextCompat.getColor(mContext, R.color.toggle_grey);

        // Plus is drawn on the green background and minus on the grey one, both with white
        // strokes.
        PlusMinusDrawable plusMinusDrawable = new PlusMinusDrawable.PlusMinusDrawableBuilder()
                .strokeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.toggle_stroke_width))
                .plusColor(Color.WHITE)
                .minusColor(Color.WHITE)
                .plusBgColor(colorTintedOn)
                .minusBgColor(colorTintedOff)
                .solidBackground(true)
                .build();
        viewHolder.addButtonItem.setPlusMinusDrawable(plusMinusDrawable);

        String prodImage = essentialsItem.getImageUrl();
        viewHolder.productImage.setImageURI(Uri.parse(prodImage));

        viewHolder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        viewHolder.addButtonItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The choice uses the checked state from before the click: a checked toggle means
                // the item is on the list, so it is removed. The toggle flips afterwards either
                // way, even if the add or remove returned early.
                if (viewHolder.addButtonItem.isChecked()) {
                    deleteEssentialItemToShoppingList(essentialsItem);
                } else {
                    addEssentialItemToShoppingList(essentialsItem);
                }
                viewHolder.addButtonItem.toggle();
            }
        });
        BiggerTouchAreaHelper biggerTouchAreaHelper = new BiggerTouchAreaHelper(200);
        biggerTouchAreaHelper.enlargeTouchArea(viewHolder.addButtonItem);
        // The checked state reflects the repository at bind time, so a product already on the list
        // under its display name shows as added.
        boolean isEssentialItemInShoppingList = checkIfEssentialItemInSLAndIsNotDeleted(essentialsItem);
        viewHolder.addButtonItem.setChecked(isEssentialItemInShoppingList);
        viewHolder.productTitle.setText(essentialsItem.getDisplayName());

    }

    /**
     * Matches by display name only, so two essentials sharing a name count as the same shopping
     * list item.
     */
    private boolean checkIfEssentialItemInSLAndIsNotDeleted(EssentialsItems essentialsItems) {
        return IxlevexApp.getRepoProvider().provideShoppingItemsRepo()
                .checkIfShoppingListItemExistByName(essentialsItems.getDisplayName());
    }

    private void addEssentialItemToShoppingList(EssentialsItems essentialsItems) {
        // Tracking comes before the duplicate check, so a click on an item already on the list is
        // still recorded.
        AnalyticsHelper.trackShoppingListAddEvent(mContext, essentialsItems);

        if (checkIfEssentialItemInSLAndIsNotDeleted(essentialsItems)) {
            return;
        }
        // New items start open with quantity 1 and carry the essential's promoted flag, tracking
        // id and category; the description is the display name, which the existence check later
        // matches on.
        ShoppingListItem newItem = new ShoppingListItem();
        newItem.setDescription(essentialsItems.getDisplayName());
        newItem.setEssentials(true);
        newItem.setPromoted(essentialsItems.isPromoted());
        newItem.setTrackingId(essentialsItems.getTrackingid());
        newItem.setShoppingListCategory(essentialsItems.getCategory());
        newItem.setStatus("open");
        newItem.setQuantityNumber(1);
        // Persisting the item is left to the listener; if none is registered, the click has no
        // effect beyond analytics.
        if (onEssentialItemToggleClickedListener != null) {
            onEssentialItemToggleClickedListener.onEssentialItemAdded(newItem);
        }
    }


    private void deleteEssentialItemToShoppingList(EssentialsItems essentialsItems) {
        AnalyticsHelper.trackShoppingListDeleteEvent(mContext, essentialsItems);
        // Returns when the repository no longer has the item, so the listener is asked to remove
        // only names it holds.
        if (!checkIfEssentialItemInSLAndIsNotDeleted(essentialsItems)) {
            return;
        }
        if (onEssentialItemToggleClickedListener != null) {
            // Removal is keyed by display name, the same key the existence check uses.
            onEssentialItemToggleClickedListener.onEssentialItemRemoved(essentialsItems.getDisplayName());
        }
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        BaseSimpleDraweeView productImage;
        PlusMinusToggle addButtonItem;
        TextView productTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            addButtonItem = (PlusMinusToggle) itemView.findViewById(R.id.add_item_toggle);
            productImage = (BaseSimpleDraweeView) itemView.findViewById(R.id.product_image);
            productTitle = (TextView) itemView.findViewById(R.id.item_title);
        }
    }

    /**
     * Receives the adapter's requests to change the shopping list: a fully built item to add, or
     * the description of the item to remove.
     */
    public interface OnEssentialItemToggleClickedListener {
        void onEssentialItemAdded(ShoppingListItem item);
        void onEssentialItemRemoved(String itemDescription);
    }

    public void setOnEssentialItemToggleClickedListener(OnEssentialItemToggleClickedListener onEssentialItemToggleClickedListener) {
        this.onEssentialItemToggleClickedListener = onEssentialItemToggleClickedListener;
    }
}
