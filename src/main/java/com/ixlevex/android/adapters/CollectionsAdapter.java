/*
 * Renders a swipeable list of recipe collections. Each row shows a name, a recipe count with a
 * singular or plural label, and a cover image chosen from the collection's url name, count and
 * recipe photo list. getView recycles rows through CollectionHolder, and its first call also
 * measures the back view to set the SwipeListView's left and right offsets. Cover photos are taken
 * from the shared recipePhotos list, so rows prefer photos that no other row has claimed, and a
 * recycled row releases its old photo first.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.yums.fragments.YumsCollectionListingFragment;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CollectionsAdapter extends ArrayAdapter<Collection> {

    /**
     * Parallel to defaultCollectionsName: the drawable at index i belongs to the name at index i,
     * so both arrays must keep the same length and order.
     */
    private static final int[] defaultCollectionsIds = new int[]{
            R.drawable.collections_default_breakfast,
            R.drawable.collections_default_desserts,
            R.drawable.collections_default_drinks,
            R.drawable.collections_default_dinners,
            R.drawable.collections_default_sides,
    };

    private static final int[] defaultCollectionsName = new int[]{
            R.string.collections_default_breakfasts,
            R.string.collections_default_desserts,
            R.string.collections_default_drinks,
            R.string.collections_default_dinners,
            R.string.collections_default_sides,
    };

    private static final int defaultCollectionResource = R.drawable.collections_default_image;
    public static final int defaultAllYumsCollectionResource = R.drawable.collections_default_all_yums;
    /**
     * Photo urls currently claimed by rows; this is what spreads distinct covers across rows.
     */
    private final List<String> recipePhotos = new ArrayList<>();

    private final int layoutResourceId;
    private final Context context;
    /**
     * Set once the layout listener is registered, so only the first row to be laid out is
     * measured.
     */
    private boolean swipeListViewOffsetSet = false;

    /**
     * getCount and getView read this field. After updateCollections(List) it is no longer the list
     * handed to the superclass.
     */
    private List<Collection> data;

    public CollectionsAdapter(Context context, int layoutResourceId, List<Collection> objects) {
        super(context, layoutResourceId, objects);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = objects;
    }

    /**
     * true removes the collection; false inserts it at index 1, after the first entry. The insert
     * throws IndexOutOfBoundsException on an empty list.
     */
    public void updateCollections(Collection newCollection, boolean addOrDelete) {
        if (addOrDelete) {
            data.remove(newCollection);
        } else {
            data.add(1, newCollection);
        }
        notifyDataSetChanged();
    }

    public void updateCollections(List<Collection> newCollections) {
        data = newCollections;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (data == null) ? 0 : data.size();
    }

    @Override
    public View getView(int position, View item, final ViewGroup parent) {
        CollectionHolder holder;
        if (item == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            item = inflater.inflate(layoutResourceId, parent, false);
            holder = new CollectionHolder(item);
            item.setTag(holder);
            item.setWillNotDraw(false);
        } else {
            holder = (CollectionHolder) item.getTag();
            // A recycled row gives back its photo so that another row can claim it. List.remove
            // drops only one occurrence.
            recipePhotos.remove(holder.imageUrl);
            holder.imageUrl = null;
        }
        Collection collection = data.get(position);
        holder.setupWithCollection(collection);

        // The listener waits for layout, because widths measured earlier would be zero.
        if (!swipeListViewOffsetSet) {
            final View backView = item.findViewById(R.id.backView);

            if (parent.getViewTreeObserver().isAlive()) {
                backView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int viewWidth = parent.findViewById(R.id.backView).getMeasuredWidth();
                        int parentWidth = parent.getMeasuredWidth();
                        // For example, a parent 1080 wide and a back view 240 wide give an offset
                        // of 840 for both sides.
                        int swipeOffset = parentWidth - viewWidth;

                        // Set offset on both sides
                        ((SwipeListView) parent).setOffsetRight(swipeOffset);
                        ((SwipeListView) parent).setOffsetLeft(swipeOffset);

                        // Removes itself so the offsets are computed only once.
                        parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // Set only when the tree is alive; otherwise a later getView tries again.
                swipeListViewOffsetSet = true;
            }
        }
        return item;
    }

    class CollectionHolder {
        /**
         * The url this row claimed from recipePhotos; it is null while the row shows a drawable or
         * no image.
         */
        String imageUrl;

        final TextView titleItem;
        final BaseSimpleDraweeView imageItem;
        final TextView countItem;
        final TextView recipesTextItem;
        final View frontView;
        final View backView;

        CollectionHolder(View view) {
            imageUrl = null;
            titleItem = (TextView) view.findViewById(R.id.item_title);
            imageItem = (BaseSimpleDraweeView) view.findViewById(R.id.item_image);
            countItem = (TextView) view.findViewById(R.id.item_count);
            recipesTextItem = (TextView) view.findViewById(R.id.recipes_count_text);
            frontView = view.findViewById(R.id.frontView);
            backView = view.findViewById(R.id.backView);
        }

        void setupWithCollection(Collection collection) {

            /* Place the delete button on the side opposite to the configured delete row position */
            FrameLayout.LayoutParams deleteButtonLayoutParams = (FrameLayout.LayoutParams) backView.getLayoutParams();
            if (YumsCollectionListingFragment.isDeleteRowPositionToRight()) {
                deleteButtonLayoutParams.gravity = Gravity.LEFT;
            } else {
                deleteButtonLayoutParams.gravity = Gravity.RIGHT;
            }

            /* Reset any leftover swipe translation of the recycled row */
            float translationX = frontView.getTranslationX();
            if (translationX != 0) {
                frontView.setTranslationX(0);
            }

            titleItem.setText(collection.getName());
            imageItem.setBackgroundColor(ContextCompat.getColor(context, R.color.content_background));

            // The "all-yums" collection gets its own artwork only when it is empty; with recipes
            // it falls through to the generic branches.
            if (collection.getUrlName().equals("all-yums") && collection.getTotalCount() == 0) {
                imageItem.setDrawable(defaultAllYumsCollectionResource);
            } else if (isNamesAsInitialType(collection.getUrlName(),context)) {
                if (collection.getTotalCount() == 0) {
                    imageItem.setDrawable(mapInitialType(collection.getName(),context));
                } else if (collection.getRecipes() == null || collection.getRecipes().size() == 0){
                    imageItem.setImageURI((Uri) null);
                } else if (collection.getRecipes().get(0).length() > 0) {
                    imageUrl = handleNewImageForCollection(collection);
                    imageItem.setImageURI(Uri.parse(imageUrl));
                } else {
                    imageItem.setDrawable(mapInitialType(collection.getName(),context));
                }

            } else if (collection.getTotalCount() == 0) {
                imageItem.setDrawable(defaultCollectionResource);
            } else if (collection.getRecipes() == null || collection.getRecipes().size() == 0) {
                imageItem.setImageURI((Uri) null);
            } else if (collection.getRecipes().get(0).length() > 0) {
                imageUrl = handleNewImageForCollection(collection);
                imageItem.setImageURI(Uri.parse(imageUrl));
            } else {
                imageItem.setDrawable(defaultCollectionResource);
            }

            int countValue = collection.getTotalCount();
            countItem.setText(Integer.toString(countValue));
            // Only a count of exactly 1 is singular; 0 uses the plural text.
            recipesTextItem.setText(countValue == 1 ? R.string.recipe_text : R.string.recipe_text_plural);
        }

        /**
         * Returns and claims the first recipe url not already in recipePhotos. With recipes [a, b]
         * and a already claimed, it returns b. When every url is taken, it reuses the first one
         * and adds a duplicate entry.
         */
        private String handleNewImageForCollection(Collection collection) {
            String newImage = collection.getRecipes().get(0);
            for (int i = 0; i < collection.getRecipes().size(); i++) {
                if(!recipePhotos.contains(collection.getRecipes().get(i))){
                    newImage = collection.getRecipes().get(i);
                    recipePhotos.add(newImage);
                    return newImage;
                }

            }
            recipePhotos.add(newImage);
            return newImage;
        }

        /**
         * Resolves each name resource on every call and returns the drawable at the matching
         * index.
         */
        private int mapInitialType(String name, Context context) {
            for (int i = 0; i < defaultCollectionsName.length; i++) {
                String nameId = context.getResources().getString(defaultCollectionsName[i]);
                if (name.equals(nameId)) {
                    return defaultCollectionsIds[i];
                }
            }

            return defaultCollectionResource;
        }

        private boolean isNamesAsInitialType(String name, Context context) {
            for (int collectionName : defaultCollectionsName) {
                String nameId = context.getResources().getString(collectionName);
                if (name.equals(nameId)) {
                    return true;
                }
            }
            return false;
        }
    }
}
