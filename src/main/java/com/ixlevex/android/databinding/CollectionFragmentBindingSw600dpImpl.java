/*
 * Binds a CollectionRecipesViewModel to the collection screen's views for this layout: the grid's
 * column count, whether the pot animation, the empty-collection message and the discover-recipes
 * view are shown, the discover-recipes text, and clicks on the add and discover views. Changes
 * travel through one bit set, mDirtyFlags: setViewmodel, invalidateAll and the onChange* handlers
 * set bits, and executeBindings takes and clears them, re-reads only the observables whose bits
 * are set, and pushes the results to the views. Each observable it reads is registered through
 * updateRegistration under a local id from 0 to 4, so a later change comes back through
 * onFieldChange with that id and sets the matching bit. Clicks arrive in _internalCallbackOnClick
 * with a source id and go to the view model when one is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel;

/**
 * Implementing the listener interface lets both click listeners report back here, each with its
 * own source id.
 */
public class CollectionFragmentBindingSw600dpImpl extends CollectionFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have resource ids to slots 6 and 7 of the 8-slot array that
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_to_this_collection, 6);
        sViewsWithIds.put(R.id.no_recipes_collection, 7);
    }

    /**
     * Built with source id 2 and attached to discoverRecipes; mCallback18 carries source id 1 and
     * goes on addButton.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bits: 0x1 shouldAnimate, 0x2 numColumns, 0x4 discoverRecipesText, 0x8
     * shouldDisplayNoRecipeInCollection, 0x10 shouldShowDiscoverRecipes, 0x20 the view model
     * reference, 0x40 full rebind. The -1 start value is replaced by 0x40 when the constructor
     * calls invalidateAll. Reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public CollectionFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 views; the private constructor
        // then casts each slot to the widget type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CollectionFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observables this binding can watch, matching local ids 0–4 used by
        // updateRegistration and onFieldChange. If a slot holds a different widget type, the cast
        // throws ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.ixlevex.android.ui.LockableGridView) bindings[1]
        );
        // These views were located through their tags while mapping; the tags are reset to null
        // now that each view is held in a field.
        this.addButton.setTag(null);
        this.contentFrame.setTag(null);
        this.discoverRecipes.setTag(null);
        this.noRecipesInCollection.setTag(null);
        this.potAnimation.setTag(null);
        this.recipesGrid.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Comes after both listeners exist, because the pass it requests is the one that attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, since every mask tested in
            // executeBindings includes 0x40, so all views are refreshed and the click listeners
            // are set.
            mDirtyFlags = 0x40L;
        }
        // Only schedules a pass; the views are not updated before this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; with no included layouts there is
            // nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 8, so a caller setting variables by id can tell this
        // layout has no such variable. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 8 is the id of the viewmodel variable
        if (8 == variableId) {
            setViewmodel((CollectionRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable CollectionRecipesViewModel Viewmodel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model. Bit 0x20 lies in masks 0x61 to 0x70, so every observable is re-read and
        // re-registered, but the listener block under 0x40 is skipped. Null is accepted: the next
        // pass unregisters the old observables and views fall back to defaults.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; localFieldId is the id it was
        // registered under. A true return makes the binding schedule a rebind; an unknown id
        // returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShouldAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelNumColumns((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelDiscoverRecipesText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelShouldDisplayNoRecipeInCollection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelShouldShowDiscoverRecipes((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change; any other field id returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewmodelShouldAnimate(androidx.databinding.ObservableBoolean ViewmodelShouldAnimate, int fieldId) {
        // 0 means all fields of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for numColumns, bit 0x2; the next three handlers use 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewmodelNumColumns(androidx.databinding.ObservableInt ViewmodelNumColumns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDiscoverRecipesText(androidx.databinding.ObservableField<java.lang.String> ViewmodelDiscoverRecipesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldDisplayNoRecipeInCollection(androidx.databinding.ObservableBoolean ViewmodelShouldDisplayNoRecipeInCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldShowDiscoverRecipes(androidx.databinding.ObservableBoolean ViewmodelShouldShowDiscoverRecipes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The int locals start at 0, but each is applied only under the same mask that recomputes
        // it, so a null model or observable ends as View.GONE, 0 columns and null text.
        int viewmodelShouldAnimateViewVISIBLEViewGONE = 0;
        boolean viewmodelShouldAnimate = false;
        // Read once into a local, so the whole pass uses one instance even if setViewmodel runs
        // meanwhile.
        com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel = mViewmodel;
        int numColumns = 0;
        java.lang.String viewmodelDiscoverRecipesText = null;
        int viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE = 0;
        int viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 joins full rebind, new model and a shouldAnimate change. Example: after
            // setViewmodel alone the flags are 0x20; 0x20 & 0x61 is nonzero, so shouldAnimate is
            // re-read from the new model.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldAnimateObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldAnimate
                        viewmodelShouldAnimateObservable = viewmodel.shouldAnimate;
                    }
                    // Moves the listener for local id 0 onto this observable and drops it from any
                    // earlier one; with null it only unregisters. Without this, the new model's
                    // changes would never reach onFieldChange.
                    updateRegistration(0, viewmodelShouldAnimateObservable);
                    if (viewmodelShouldAnimateObservable != null) {
                        viewmodelShouldAnimate = viewmodelShouldAnimateObservable.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelShouldAnimate) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewmodelShouldAnimate ? View.VISIBLE : View.GONE
                    viewmodelShouldAnimateViewVISIBLEViewGONE = ((viewmodelShouldAnimate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same read-and-register pattern for numColumns under local id 1; a missing model
            // leaves 0.
            if ((dirtyFlags & 0x62L) != 0) {
                        androidx.databinding.ObservableInt viewmodelNumColumnsObservable = null;
                        if (viewmodel != null) {
                            // read viewmodel.numColumns
                            viewmodelNumColumnsObservable = viewmodel.numColumns;
                        }
                        updateRegistration(1, viewmodelNumColumnsObservable);
                        if (viewmodelNumColumnsObservable != null) {
                            numColumns = viewmodelNumColumnsObservable.get();
                        }
            }
            // The discover text uses local id 2; it stays null when there is no model or no
            // observable.
            if ((dirtyFlags & 0x64L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewmodelDiscoverRecipesTextObservable = null;
                        if (viewmodel != null) {
                            // read viewmodel.discoverRecipesText
                            viewmodelDiscoverRecipesTextObservable = viewmodel.discoverRecipesText;
                        }
                        updateRegistration(2, viewmodelDiscoverRecipesTextObservable);
                        if (viewmodelDiscoverRecipesTextObservable != null) {
                            viewmodelDiscoverRecipesText = viewmodelDiscoverRecipesTextObservable.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldDisplayNoRecipeInCollectionObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldDisplayNoRecipeInCollection
                        viewmodelShouldDisplayNoRecipeInCollectionObservable = viewmodel.shouldDisplayNoRecipeInCollection;
                    }
                    updateRegistration(3, viewmodelShouldDisplayNoRecipeInCollectionObservable);
                    // A missing observable counts as false here, so the empty-collection message
                    // becomes GONE.
                    boolean viewmodelShouldDisplayNoRecipeInCollection = viewmodelShouldDisplayNoRecipeInCollectionObservable != null ? viewmodelShouldDisplayNoRecipeInCollectionObservable.get() : false;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelShouldDisplayNoRecipeInCollection) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewmodelShouldDisplayNoRecipeInCollection ? View.VISIBLE : View.GONE
                    viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE = ((viewmodelShouldDisplayNoRecipeInCollection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Local id 4, mask 0x70: bit 0x10 or a new or rebound model.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldShowDiscoverRecipesObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldShowDiscoverRecipes
                        viewmodelShouldShowDiscoverRecipesObservable = viewmodel.shouldShowDiscoverRecipes;
                    }
                    updateRegistration(4, viewmodelShouldShowDiscoverRecipesObservable);
                    boolean viewmodelShouldShowDiscoverRecipes = viewmodelShouldShowDiscoverRecipesObservable != null ? viewmodelShouldShowDiscoverRecipesObservable.get() : false;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelShouldShowDiscoverRecipes) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewmodelShouldShowDiscoverRecipes ? View.VISIBLE : View.GONE
                    viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE = ((viewmodelShouldShowDiscoverRecipes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full rebind attaches the click listeners; they don't depend on model state, so a
        // new model (0x20) leaves them as they are.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addButton.setOnClickListener(mCallback18);
            this.discoverRecipes.setOnClickListener(mCallback19);
        }
        // Each view is written under the same mask as the read that produced its value, so a view
        // is touched only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            this.discoverRecipes.setVisibility(viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discoverRecipes, viewmodelDiscoverRecipesText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.noRecipesInCollection.setVisibility(viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.potAnimation.setVisibility(viewmodelShouldAnimateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With no model this passes 0 straight to the grid.
            this.recipesGrid.setNumColumns(numColumns);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel = mViewmodel;


        // Source id 1 comes from addButton's listener and 2 from discoverRecipes'. Each case uses
        // the local copy of the model, and a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAddButtonClick();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onAddButtonClick();
                }
                break;
            }
        }
    }
}
