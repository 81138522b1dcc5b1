/*
 * Fills one pro collection row from a ProCollectionItemUI and turns a tap on the card into a
 * selection callback. The two setters record the value, set a dirty bit and request a rebind.
 * executeBindings then copies the model's texts, image URLs and flag visibility into the views
 * when the model bit or the initial bit is set. The card's click listener is created once in the
 * constructor and reads the current handler and model only when clicked.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the click callback interface so the shared listener can reach
 * _internalCallbackOnClick.
 */
public class ProRecipeCollectionRowBindingImpl extends ProRecipeCollectionRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout and guideline have ids but no bound expressions; they take slots 6 and 7 of the
        // 8-slot array so the base constructor can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;

    public ProRecipeCollectionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots hold: 0 the card root, 1 the item image, 2 the flag text, 3 the owner icon,
        // 4 the owner name, 5 the collection name, 6 layout and 7 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProRecipeCollectionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is registered, so only the setters trigger
        // rebinds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.ixlevex.android.ui.fresco.RecipeDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.cardItem.setTag(null);
        this.categoryIcon.setTag(null);
        this.categorySubtitleSource.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, which passes both the 0x6 model mask and the 0x4 listener mask,
        // so the first pass binds the model's views and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Handles the two variable ids this row declares; any other id leaves the row unchanged
        // and returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected) variable);
        }
        else if (11 == variableId) {
            setCollectionModel((com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so a new handler starts a pass that
            // changes no view; the click path picks it up from mHandler instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setCollectionModel(@Nullable com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI CollectionModel) {
        this.mCollectionModel = CollectionModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so every text, image and the flag visibility are
            // re-read from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row keeps no observable registrations, so no field change is reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set in the meantime wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected handler = mHandler;
        com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI collectionModel = mCollectionModel;
        int collectionModelFlagVisibleViewVISIBLEViewGONE = 0;
        java.lang.String collectionModelOwnerName = null;
        java.lang.String collectionModelOwnerImageUrl = null;
        boolean collectionModelFlagVisible = false;
        java.lang.String collectionModelFlag = null;
        java.lang.String collectionModelCollectionName = null;
        java.lang.String collectionModelCollectionImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every string stays null and flagVisible stays false, so the
                // texts are cleared and the flag label is hidden.
                if (collectionModel != null) {
                    // read collectionModel.ownerName
                    collectionModelOwnerName = collectionModel.getOwnerName();
                    // read collectionModel.flagVisible
                    collectionModelFlagVisible = collectionModel.getFlagVisible();
                    // read collectionModel.ownerImageUrl
                    collectionModelOwnerImageUrl = collectionModel.getOwnerImageUrl();
                    // read collectionModel.flag
                    collectionModelFlag = collectionModel.getFlag();
                    // read collectionModel.collectionName
                    collectionModelCollectionName = collectionModel.getCollectionName();
                    // read collectionModel.collectionImageUrl
                    collectionModelCollectionImageUrl = collectionModel.getCollectionImageUrl();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(collectionModelFlagVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read collectionModel.flagVisible ? View.VISIBLE : View.GONE
                collectionModelFlagVisibleViewVISIBLEViewGONE = ((collectionModelFlagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The owner image URL and a drawable resource go to ImageBinding.setRoundImageFromUrl,
            // while the collection image reaches the item image through setImage.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.categoryIcon, collectionModelOwnerImageUrl, R.drawable.avatar_chef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categorySubtitleSource, collectionModelCollectionName);
            this.itemImage.setImage(collectionModelCollectionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, collectionModelFlag);
            this.mboundView2.setVisibility(collectionModelFlagVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, collectionModelOwnerName);
        }
        // Only the initial or invalidateAll pass carries 0x4, so the listener is installed then
        // and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardItem.setOnClickListener(mCallback120);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected handler = mHandler;
        // collectionModel
        com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI collectionModel = mCollectionModel;



        // handler and collectionModel are read at click time, so a later setHandler or
        // setCollectionModel takes effect without a rebind.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Passes the current model, which is null if none was set, and an empty string as the
            // second argument; with no handler the click is ignored.
            handler.onItemSelected(collectionModel, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): collectionModel
        flag 2 (0x4L): null
        flag 3 (0x8L): collectionModel.flagVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): collectionModel.flagVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
