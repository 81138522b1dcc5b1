/*
 * Shows one store product as a cell with its image, name, seller name and price. Child views are
 * looked up in onFinishInflate, so setStoreItem may only be called after inflation. Two remote
 * tweak flags shape the price: one chooses rounding and the other whether the list price is shown
 * next to the seller price.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.util.StringUtils;

public class GridItemStoreView extends RelativeLayout {

    private BaseSimpleDraweeView imageItem;

    private TextView productName;

    private TextView productCompany;

    private PriceTextView productPrice;

    private Recipe storeItem;

    public GridItemStoreView(Context context) {
        super(context);
    }

    public GridItemStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridItemStoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupView();
    }

    private void setupView() {
        imageItem = findViewById(R.id.item_image);
        productName = findViewById(R.id.product_name);
        productCompany = findViewById(R.id.product_company);
        productPrice = findViewById(R.id.product_price);
    }

    public void setStoreItem(Recipe storeItem) {
        this.storeItem = storeItem;

        // The resizable image URL is parsed and passed to the drawee unchanged, with no size added
        // to it.
        imageItem.setImageURI(Uri.parse(storeItem.getResizableImageUrl()));

        productName.setText(storeItem.getName());
        // When the source is null, productCompany is cleared.
        if (storeItem.getSource() != null) {
            productCompany.setText(storeItem.getSource().getSourceDisplayName());
        } else {
            productCompany.setText("");
        }

        // The rounding flag is read once and applied to both prices, so they always use the same
        // format.
        final boolean shouldRoundPrices = MixpanelTweaks.storeShowRoundedPrice.get();
        String sellerPrice = StringUtils.shouldFloorPrice(shouldRoundPrices, storeItem.getPrice());
        String listPrice = StringUtils.shouldFloorPrice(shouldRoundPrices, storeItem.getListPrice());

        if (MixpanelTweaks.storeShowListPrice.get()) {
            // When the list-price tweak is on, both prices are passed to the price view together;
            // otherwise only the seller price is set as plain text.
            productPrice.setTextPriceCut(sellerPrice, listPrice, -1);
        } else {
            productPrice.setText(sellerPrice);
        }
    }

    /**
     * Returns the item passed to the most recent setStoreItem call, or null before the first call.
     */
    public Recipe getStoreItem() {
        return storeItem;
    }

}
