package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Binds one ProCollectionItemUI to a carousel item. It sets the image, owner, collection name and
 * recipe count text, and picks the start and end padding from whether the item is first or last.
 */
public class ProSubscriptionCuratedRecipesItemBindingImpl extends ProSubscriptionCuratedRecipesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline2 has an id but no binding expression. Slot 5 is where mapBindings stores it,
        // and it must match the bindings[5] cast in the private constructor.
        sViewsWithIds.put(R.id.guideline2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // run time data binding private fields (used in DataBindingUtil for View Interaction)
    private long mDirtyFlags = -1L;

    /**
     * Constructor
     * @param bindingComponent Bindable component
     * @param root This layout's root view
     */
    public ProSubscriptionCuratedRecipesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root (0), the four bound views (1 to 4) and the guideline (5).
        // Changing the layout's view count means changing this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Private Constructor
     * @param bindingComponent Bindable component
     * @param root This layout's root view
     * @param bindings List of Bindings
     */
    private ProSubscriptionCuratedRecipesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proCollectionImage.setTag(null);
        this.proCollectionsOwner.setTag(null);
        this.recipesCollectionName.setTag(null);
        this.recipesCount.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings runs every expression, even before any view
        // model is set.
        invalidateAll();
    }

    /**
     * Invalidate all
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes every 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Has pending bindings
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variables Set
     * @param variableId Layout variable id
     * @param variable Generic object defined to holds the model
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the generated id of the proCollectionVM variable. Any other id returns false so
        // the caller knows this layout does not declare it.
        if (33 == variableId) {
            setProCollectionVM((com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set ProCollectionVM property for data binding
     * @param ProCollectionVM Model
     */
    @Override
    public void setProCollectionVM(@Nullable com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI ProCollectionVM) {
        this.mProCollectionVM = ProCollectionVM;
        synchronized(this) {
            // Set even when the same object is passed again, so re-setting the view model always
            // forces a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Register Model update
     * @param localFieldId Field id
     * @param object Generic object representing the model
     * @param fieldId Field id
     * @return boolean
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Perform data binding
     * Notes:
     * Notice that there are separate values in `mDirtyFlags` for the variable and all binding expressions that
     * are just invalidated so that they are re-evaluated. When we don't know something has changed, such as with
     * variables, we set all of their bits in `mDirtyFlags`. When they are set to the same value using the setter,
     * the data binding library does not know that a change has happened and it does not set any bits in
     * `mDirtyFlags`.
     * Binding expressions can be invalidated for a variety of reasons, such as the field they use having a
     * change. If the field has a change in a different way (not through a setter), then `mDirtyFlags` are
     * explicitly set for that binding expression so that it is reevaluated. If the dirty flags are set and
     * `vm.lastItem ? @dimen/carousel_start_end_padding : @dimen/carousel_default_item_padding` will be
     * executed if the expression has changed results.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass then
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRecipeCount = 0;
        java.lang.String vmOwnerName = null;
        boolean vmFirstItem = false;
        float VmLastItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding = 0;
        java.lang.String JavaLangStringFormatWithComIxlevexAndroidRStringPro_subscription_curated_recipes_count_formatRecipesCount = null;
        java.lang.String vmCollectionImageUrl = null;
        boolean vmLastItem = false;
        java.lang.String vmCollectionName = null;
        float VmFirstItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding = 0;
        com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI vmProCollectionVM = mProCollectionVM;

        // 0x3 covers both a new view model (0x1) and a full invalidate (0x2). Every expression
        // depends only on vm, so one branch serves all of them.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null vm the defaults stay. The count is 0, so the text is the format with
                // 0, the strings are null, and both flags are false, giving default padding on
                // both sides.
                if (vmProCollectionVM != null) {
                    // read vm.recipeCount
                    vmRecipeCount = vmProCollectionVM.getRecipeCount();
                    // read vm.ownerName
                    vmOwnerName = vmProCollectionVM.getOwnerName();
                    // read vm.firstItem
                    vmFirstItem = vmProCollectionVM.isFirstItem();
                    // read vm.collectionImageUrl
                    vmCollectionImageUrl = vmProCollectionVM.getCollectionImageUrl();
                    // read vm.lastItem
                    vmLastItem = vmProCollectionVM.isLastItem();
                    // read vm.collectionName
                    vmCollectionName = vmProCollectionVM.getCollectionName();
                }
            // Flags 0x10 and 0x20 are set only on the local copy, recording which branch of
            // vm.lastItem applies. They never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLastItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmFirstItem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.format(@string/pro_subscription_curated_recipes_count_format, vm.recipeCount)
                JavaLangStringFormatWithComIxlevexAndroidRStringPro_subscription_curated_recipes_count_formatRecipesCount = java.lang.String.format(recipesCount.getResources().getString(R.string.pro_subscription_curated_recipes_count_format), ((Integer)vmRecipeCount));
                // read vm.lastItem ? @dimen/carousel_start_end_padding : @dimen/carousel_default_item_padding
                VmLastItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding = ((vmLastItem) ? (mboundView0.getResources().getDimension(R.dimen.carousel_start_end_padding)) : (mboundView0.getResources().getDimension(R.dimen.carousel_default_item_padding)));
                // read vm.firstItem ? @dimen/carousel_start_end_padding : @dimen/carousel_default_item_padding
                VmFirstItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding = ((vmFirstItem) ? (mboundView0.getResources().getDimension(R.dimen.carousel_start_end_padding)) : (mboundView0.getResources().getDimension(R.dimen.carousel_default_item_padding)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, VmLastItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding);
            // The first item gets carousel_start_end_padding at its start and the last item gets
            // it at its end. A single item that is both gets it on both sides.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, VmFirstItemMboundView0ResourcesR_dimenCarouselLastItemPaddingMboundView0ResourcesR_dimenCarouselDefaultItemPadding);
            // collections_default_image is passed along with the url, which is null whenever vm is
            // null.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.proCollectionImage, vmCollectionImageUrl, R.drawable.collections_default_image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCollectionsOwner, vmOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipesCollectionName, vmCollectionName);
            // The count text was built with String.format in the default locale, using
            // recipesCount's resources and the boxed int.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipesCount, JavaLangStringFormatWithComIxlevexAndroidRStringPro_subscription_curated_recipes_count_formatRecipesCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.firstItem false
        flag 3 (0x8L): vm.firstItem true
        flag 4 (0x10L): vm.lastItem false
        flag 5 (0x20L): vm.lastItem true
    flag mapping end*/
}
