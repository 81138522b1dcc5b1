/*
 * Fills the chef item layout from a ProChefViewModel: photo, header, title and body texts, and
 * start and end padding on the root ConstraintLayout. setChefModel sets a dirty bit and requests a
 * rebind, and executeBindings then reads every model value at once and applies them. The first and
 * last items get the start/end padding dimension on their outer side, and every other side uses
 * the default item padding. No fields are observed, so a change inside the model shows only after
 * setChefModel or invalidateAll.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ProSubscriptionChefItemBindingImpl extends ProSubscriptionChefItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // square and topSpace have ids but no bound expressions; they land in slots 5 and 6 of the
        // 7-slot bindings array and are neither tagged nor cleared below.
        sViewsWithIds.put(R.id.square, 5);
        sViewsWithIds.put(R.id.topSpace, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProSubscriptionChefItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProSubscriptionChefItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proChefItemBody.setTag(null);
        this.proChefItemHeader.setTag(null);
        this.proChefItemImage.setTag(null);
        this.proChefItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so a full invalidation reruns every binding even
                // when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; it matches the id passed to notifyPropertyChanged in
        // setChefModel, and any other id returns false.
        if (7 == variableId) {
            setChefModel((com.ixlevex.android.feature.pro.model.ProChefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChefModel(@Nullable com.ixlevex.android.feature.pro.model.ProChefViewModel ChefModel) {
        this.mChefModel = ChefModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared together under the lock, so a setChefModel call made during
            // binding sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float chefModelIsLastItemViewMboundViewResourcesDimension = 0;
        java.lang.String chefModelTitle = null;
        boolean chefModelIsFirstItem = false;
        java.lang.String chefModelHeader = null;
        float chefModelIsFirstItemViewMboundViewResourcesDimension = 0;
        java.lang.String chefModelBody = null;
        com.ixlevex.android.feature.pro.model.ProChefViewModel chefModel = mChefModel;
        boolean chefModelIsLastItem = false;
        java.lang.String chefModelPhotoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the texts and photo URL null and both position flags false,
                // so the root gets the default padding on both sides.
                if (chefModel != null) {
                    // read chefModel.photoUrl
                    chefModelPhotoUrl = chefModel.getPhotoUrl();
                    // read chefModel.firstItem
                    chefModelIsFirstItem = chefModel.isFirstItem();
                    // read chefModel.title
                    chefModelTitle = chefModel.getTitle();
                    // read chefModel.body
                    chefModelBody = chefModel.getBody();
                    // read chefModel.header
                    chefModelHeader = chefModel.getHeader();
                    // read chefModel.lastItem
                    chefModelIsLastItem = chefModel.isLastItem();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(chefModelIsLastItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(chefModelIsFirstItem) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example: a list with one chef has isFirstItem and isLastItem both true, so both
            // sides get carousel_start_end_padding; a middle item gets
            // chefs_carousel_default_item_padding on both sides.
            if (chefModelIsLastItem) {
                chefModelIsLastItemViewMboundViewResourcesDimension = mboundView0.getResources().getDimension(R.dimen.carousel_start_end_padding);
            } else {
                chefModelIsLastItemViewMboundViewResourcesDimension = mboundView0.getResources().getDimension(R.dimen.chefs_carousel_default_item_padding);
            }
            if (chefModelIsFirstItem) {
                chefModelIsFirstItemViewMboundViewResourcesDimension = mboundView0.getResources().getDimension(R.dimen.carousel_start_end_padding);
            } else {
                chefModelIsFirstItemViewMboundViewResourcesDimension = mboundView0.getResources().getDimension(R.dimen.chefs_carousel_default_item_padding);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Start padding follows the first-item flag and end padding follows the last-item
            // flag.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, chefModelIsFirstItemViewMboundViewResourcesDimension);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, chefModelIsLastItemViewMboundViewResourcesDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefItemBody, chefModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefItemHeader, chefModelHeader);
            // The URL is null when no model is set; what is then shown depends on setImageUrl and
            // its drawable argument.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.proChefItemImage, chefModelPhotoUrl, R.drawable.stephanie_izard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefItemTitle, chefModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chefModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !chefModel.lastItem
        flag 3 (0x8L): chefModel.lastItem
        flag 4 (0x10L): !chefModel.firstItem
        flag 5 (0x20L): chefModel.firstItem
    flag mapping end*/
}
