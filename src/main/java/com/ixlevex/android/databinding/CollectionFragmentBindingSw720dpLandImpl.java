/*
 * Binds a CollectionRecipesViewModel to a collection layout variant with the same views and
 * expressions as CollectionFragmentBindingSw720dpImpl. The view model's observables set the grid
 * column count, the discover-recipes text and visibility, the no-recipes visibility and the pot
 * animation, and two click listeners forward taps. Changes only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the bits and writes only
 * the views whose inputs changed.
 */
package com.ixlevex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Receives clicks from its two OnClickListener objects through the Listener callback, each click
 * carrying the listener's numeric source id.
 */
public class CollectionFragmentBindingSw720dpLandImpl extends CollectionFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views with these ids their own slots, 6 and 7, so mapBindings captures them
     * even though no expression uses them; no other bound layouts are included, hence sIncludes is
     * null.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_to_this_collection, 6);
        sViewsWithIds.put(R.id.no_recipes_collection, 7);
    }
    // onClick
    private final android.view.View.OnClickListener mCallback134;
    /**
     * The names do not follow the ids: mCallback133 carries id 1 and is attached to addButton,
     * while mCallback134 carries id 2 and is attached to discoverRecipes.
     */
    private final android.view.View.OnClickListener mCallback133;

    // value field
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an 8-slot array from the root's tagged views and sViewsWithIds.
     * mDirtyFlags begins at -1, but invalidateAll in the private constructor overwrites it with
     * 0x40 before the first bind.
     */
    public CollectionFragmentBindingSw720dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CollectionFragmentBindingSw720dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 observable slots are reserved, matching localFieldId 0 to 4 used by onFieldChange and
        // updateRegistration.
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
        // Removes the lookup tags from the bound views, and setRootTag then stores this binding on
        // the root view for later retrieval.
        this.addButton.setTag(null);
        this.contentFrame.setTag(null);
        this.discoverRecipes.setTag(null);
        this.noRecipesInCollection.setTag(null);
        this.potAnimation.setTag(null);
        this.recipesGrid.setTag(null);
        setRootTag(root);
        // The creation order does not matter; what decides the onClick case is the id given to
        // each listener.
        mCallback134 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass writes every view and attaches both
        // listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x40 is enough because that bit is part of every section mask in executeBindings,
     * so all views get refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, and false again after executeBindings zeroes the flags,
     * unless a change arrives during the bind.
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
     * Handles only variable id 8 by passing it to setViewmodel, and returns false for all other
     * ids. A value that is not a CollectionRecipesViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewmodel((com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in each section mask, so the next bind re-reads all five observables from the
     * new view model and re-registers listeners on them. Passing null hides the toggled views,
     * sets 0 columns and clears the text.
     */
    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot the observable was registered under (0 shouldAnimate, 1 numColumns, 2
     * discoverRecipesText, 3 shouldDisplayNoRecipeInCollection, 4 shouldShowDiscoverRecipes). A
     * slot outside 0 to 4 returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Each of the five handlers reacts only to fieldId 0, the id these observables report when
     * their value changes. It ORs in its own bit, from 0x1 up to 0x10, and returns true to
     * schedule a rebind.
     */
    private boolean onChangeViewmodelShouldAnimate(androidx.databinding.ObservableBoolean ViewmodelShouldAnimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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

    /**
     * The flags are copied and zeroed inside the lock, so changes that arrive while the views are
     * being written set new bits and lead to another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallback values used whenever the view model or an observable is null.
        int viewmodelNumColumnsGet = 0;
        androidx.databinding.ObservableBoolean viewmodelShouldAnimate = null;
        boolean viewmodelShouldAnimateGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShouldDisplayNoRecipeInCollectionGet = false;
        com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDiscoverRecipesTextGet = null;
        int viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE = 0;
        int viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE = 0;
        int viewmodelShouldAnimateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewmodelNumColumns = null;
        androidx.databinding.ObservableBoolean viewmodelShouldShowDiscoverRecipes = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDiscoverRecipesText = null;
        androidx.databinding.ObservableBoolean viewmodelShouldDisplayNoRecipeInCollection = null;
        boolean viewmodelShouldShowDiscoverRecipesGet = false;

        // In the first phase, values are read into locals; the view writes further down reuse the
        // same masks, so reads and writes stay paired.
        if ((dirtyFlags & 0x7fL) != 0) {


            // A section runs when 0x40, 0x20 or its own observable bit is set. For example, if
            // only discoverRecipesText changed, the flags are 0x4, only the 0x64 section matches,
            // and only the text of discoverRecipes is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shouldAnimate
                        viewmodelShouldAnimate = viewmodel.shouldAnimate;
                    }
                    // Re-points the listener for slot 0 at the current observable, or removes it
                    // when the observable is null, so the old view model's fields stop triggering
                    // rebinds.
                    updateRegistration(0, viewmodelShouldAnimate);


                    if (viewmodelShouldAnimate != null) {
                        // read viewmodel.shouldAnimate.get()
                        viewmodelShouldAnimateGet = viewmodelShouldAnimate.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelShouldAnimateGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewmodel.shouldAnimateGet ? View.VISIBLE : View.GONE
                    viewmodelShouldAnimateViewVISIBLEViewGONE = ((viewmodelShouldAnimateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.numColumns
                        viewmodelNumColumns = viewmodel.numColumns;
                    }
                    // With no view model, the column count stays 0.
                    updateRegistration(1, viewmodelNumColumns);


                    if (viewmodelNumColumns != null) {
                        // read viewmodel.numColumns.get()
                        viewmodelNumColumnsGet = viewmodelNumColumns.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.discoverRecipesText
                        viewmodelDiscoverRecipesText = viewmodel.discoverRecipesText;
                    }
                    // The text stays null if either the observable or its value is null.
                    updateRegistration(2, viewmodelDiscoverRecipesText);


                    if (viewmodelDiscoverRecipesText != null) {
                        // read viewmodel.discoverRecipesText.get()
                        viewmodelDiscoverRecipesTextGet = viewmodelDiscoverRecipesText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shouldDisplayNoRecipeInCollection
                        viewmodelShouldDisplayNoRecipeInCollection = viewmodel.shouldDisplayNoRecipeInCollection;
                    }
                    // A null observable counts as false, so noRecipesInCollection becomes GONE.
                    updateRegistration(3, viewmodelShouldDisplayNoRecipeInCollection);


                    if (viewmodelShouldDisplayNoRecipeInCollection != null) {
                        // read viewmodel.shouldDisplayNoRecipeInCollection.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelShouldDisplayNoRecipeInCollectionGet = viewmodelShouldDisplayNoRecipeInCollection.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShouldDisplayNoRecipeInCollectionGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewmodel.shouldDisplayNoRecipeInCollection.get() ? View.VISIBLE : View.GONE
                    viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelShouldDisplayNoRecipeInCollectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shouldShowDiscoverRecipes
                        viewmodelShouldShowDiscoverRecipes = viewmodel.shouldShowDiscoverRecipes;
                    }
                    // Works the same way as the sections above: false or missing gives GONE for
                    // discoverRecipes.
                    updateRegistration(4, viewmodelShouldShowDiscoverRecipes);


                    if (viewmodelShouldShowDiscoverRecipes != null) {
                        // read viewmodel.shouldShowDiscoverRecipes.get()
                        viewmodelShouldShowDiscoverRecipesGet = viewmodelShouldShowDiscoverRecipes.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelShouldShowDiscoverRecipesGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewmodelShouldShowDiscoverRecipesGet ? View.VISIBLE : View.GONE
                    viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE = ((viewmodelShouldShowDiscoverRecipesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full rebind because they do not depend on view model
        // values; the view model is looked up when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addButton.setOnClickListener(mCallback133);
            this.discoverRecipes.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discoverRecipes, viewmodelDiscoverRecipesTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.discoverRecipes.setVisibility(viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.noRecipesInCollection.setVisibility(viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE);
        }
        // The same flag sets both potAnimation's visibility and its animation state, using the
        // pot_animation drawable.
        if ((dirtyFlags & 0x61L) != 0) {

            this.potAnimation.setVisibility(viewmodelShouldAnimateViewVISIBLEViewGONE);
            com.ixlevex.android.view.binding.AnimationBinding.setAnimation(this.potAnimation, viewmodelShouldAnimateGet, com.ixlevex.android.R.drawable.pot_animation);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recipesGrid.setNumColumns(viewmodelNumColumnsGet);
        }
    }
    /**
     * Reads mViewmodel once into a local so the null check and the call see the same reference
     * even if setViewmodel runs on another thread. Ids 1 (addButton) and 2 (discoverRecipes) both
     * call onAddButtonClick; without a view model the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);



        switch(sourceId) {
            case 1: {
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onAddButtonClick();
                }
                break;
            }
            case 2: {
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onAddButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.shouldAnimate
        flag 1 (0x2L): viewmodel.numColumns
        flag 2 (0x4L): viewmodel.discoverRecipesText
        flag 3 (0x8L): viewmodel.shouldDisplayNoRecipeInCollection
        flag 4 (0x10L): viewmodel.shouldShowDiscoverRecipes
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): shouldDisplayNoRecipeInCollection -> View.GONE
        flag 8 (0x100L): shouldDisplayNoRecipeInCollection -> View.VISIBLE
        flag 9 (0x200L): shouldAnimate -> View.GONE
        flag 10 (0x400L): shouldAnimate -> View.VISIBLE
        flag 11 (0x800L): shouldShowDiscoverRecipes -> View.GONE
        flag 12 (0x1000L): shouldShowDiscoverRecipes -> View.VISIBLE
    flag mapping end*/
}
