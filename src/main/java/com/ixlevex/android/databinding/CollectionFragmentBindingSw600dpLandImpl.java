/*
 * Binds a CollectionRecipesViewModel to the collection screen's views for this layout, in the same
 * way as the other variant but with one click listener. The listener, on discoverRecipes, reports
 * with source id 1. The shouldAnimate value drives both the pot view's visibility and
 * AnimationBinding.setAnimation. Changes are tracked in the bit set mDirtyFlags: setters and
 * onChange* handlers set bits, and executeBindings takes and clears them, re-reads only the
 * affected observables, re-registers listeners on them under local ids 0–4, and updates only the
 * views whose inputs it recomputed.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel;

/**
 * The one click listener built here calls back into this class with source id 1.
 */
public class CollectionFragmentBindingSw600dpLandImpl extends CollectionFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by resource id here, at slots 5, 6 and 7 of the 8-slot array,
     * add_button among them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 5);
        sViewsWithIds.put(R.id.add_to_this_collection, 6);
        sViewsWithIds.put(R.id.no_recipes_collection, 7);
    }

    /**
     * Source id 1, attached to discoverRecipes during a full rebind; no listener is built for the
     * add button in this layout.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback114;
    /**
     * Bits: 0x1 shouldAnimate, 0x2 numColumns, 0x4 discoverRecipesText, 0x8
     * shouldDisplayNoRecipeInCollection, 0x10 shouldShowDiscoverRecipes, 0x20 model replaced, 0x40
     * full rebind. Guarded by the lock on this; the -1 start value is replaced with 0x40 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CollectionFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots from the root view; the private constructor casts each slot to
        // its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CollectionFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables watched under local ids 0–4. A slot of an unexpected type
        // throws ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.ixlevex.android.ui.LockableGridView) bindings[1]
        );
        // Each of these views was located by its tag during mapping; the tag is cleared once the
        // view is held in a field.
        this.contentFrame.setTag(null);
        this.discoverRecipes.setTag(null);
        this.noRecipesInCollection.setTag(null);
        this.potAnimation.setTag(null);
        this.recipesGrid.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback114 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Placed after the listener is created, because the requested pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone covers everything: every mask checked in executeBindings contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means work is waiting; no included layouts add pending state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 8 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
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
        // Written before the bit is set, so the next pass reads this model. 0x20 re-reads all five
        // observables but doesn't re-attach the click listener, which needs 0x40. A null model
        // unregisters the old observables on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Informs observers of this binding that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under; returning true makes the
        // binding schedule a rebind, unknown ids return false.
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
     * Only fieldId 0 sets bit 0x1; other ids return false and no rebind is requested. The other
     * four handlers repeat this with 0x2 through 0x10.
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
        // Copying and clearing under the lock means a change made during this pass sets new bits
        // and produces another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The booleans are declared here with false defaults because viewmodelShouldAnimate is
        // needed again after the read block, when it is passed to AnimationBinding.setAnimation.
        boolean viewmodelShouldAnimate = false;
        int viewmodelShouldAnimateViewVISIBLEViewGONE = 0;
        int numColumns = 0;
        java.lang.String viewmodelDiscoverRecipesText = null;
        boolean viewmodelShouldDisplayNoRecipeInCollection = false;
        int viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE = 0;
        boolean viewmodelShouldShowDiscoverRecipes = false;
        int viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE = 0;
        // One read of the field, so the pass works against a single model even if setViewmodel
        // runs concurrently.
        com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel viewmodel = mViewmodel;

        // 0x7f covers all seven bits; with none set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a numColumns change alone leaves 0x2; 0x2 & 0x61 is 0, so shouldAnimate is
            // neither re-read nor pushed to its view.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldAnimateObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldAnimate
                        viewmodelShouldAnimateObservable = viewmodel.shouldAnimate;
                    }
                    // Shifts the listener for local id 0 onto the current observable and off any
                    // earlier one; null only unregisters. This keeps onFieldChange hearing changes
                    // from the current model.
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
            // Local id 1; numColumns stays 0 when the model or its observable is null.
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
            // Local id 2; the text stays null when nothing can be read.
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
            // Local id 3; a missing observable leaves the flag false, so the message becomes GONE.
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldDisplayNoRecipeInCollectionObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldDisplayNoRecipeInCollection
                        viewmodelShouldDisplayNoRecipeInCollectionObservable = viewmodel.shouldDisplayNoRecipeInCollection;
                    }
                    updateRegistration(3, viewmodelShouldDisplayNoRecipeInCollectionObservable);
                    if (viewmodelShouldDisplayNoRecipeInCollectionObservable != null) {
                        viewmodelShouldDisplayNoRecipeInCollection = viewmodelShouldDisplayNoRecipeInCollectionObservable.get();
                    }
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
            // Local id 4, under mask 0x70.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableBoolean viewmodelShouldShowDiscoverRecipesObservable = null;
                    if (viewmodel != null) {
                        // read viewmodel.shouldShowDiscoverRecipes
                        viewmodelShouldShowDiscoverRecipesObservable = viewmodel.shouldShowDiscoverRecipes;
                    }
                    updateRegistration(4, viewmodelShouldShowDiscoverRecipesObservable);
                    if (viewmodelShouldShowDiscoverRecipesObservable != null) {
                        viewmodelShouldShowDiscoverRecipes = viewmodelShouldShowDiscoverRecipesObservable.get();
                    }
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
        // The click listener goes on only in a full rebind; a model swap leaves it attached.
        if ((dirtyFlags & 0x40L) != 0) {

            this.discoverRecipes.setOnClickListener(mCallback114);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText doesn't call setText when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discoverRecipes, viewmodelDiscoverRecipesText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.discoverRecipes.setVisibility(viewmodelShouldShowDiscoverRecipesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.noRecipesInCollection.setVisibility(viewmodelShouldDisplayNoRecipeInCollectionViewVISIBLEViewGONE);
        }
        // Visibility and the animation call share mask 0x61, so both see the same flag in a pass.
        if ((dirtyFlags & 0x61L) != 0) {

            this.potAnimation.setVisibility(viewmodelShouldAnimateViewVISIBLEViewGONE);
            // Passes the shouldAnimate value and the pot_animation drawable resource; with no
            // model the value is false.
            com.ixlevex.android.view.binding.AnimationBinding.setAnimation(this.potAnimation, viewmodelShouldAnimate, R.drawable.pot_animation);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // 0 is passed as-is when no model is set.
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


        // Works on the local copy of the model; a click with no model set is ignored. sourceId
        // isn't checked because only one listener exists.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onAddButtonClick();
        }
    }
}
