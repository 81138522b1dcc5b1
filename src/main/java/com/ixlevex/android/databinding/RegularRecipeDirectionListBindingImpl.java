/*
 * Keeps the direction list layout in step with a RecipesDirectionsViewModel. Setting the viewmodel
 * marks bit 0x8 and schedules a rebind; executeBindings then reads isListEmpty, emptyListMessage
 * and recipeObservableList and registers them in local slots 0, 1 and 2. When one of those
 * observables changes, onFieldChange sets that slot's bit (0x1, 0x2 or 0x4), and the next pass
 * redoes only the view updates whose mask holds a set bit. Bit 0x10, set by invalidateAll, belongs
 * to every mask and forces a full pass.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RegularRecipeDirectionListBindingImpl extends RegularRecipeDirectionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the three views through the tags placed in the layout,
        // so the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RegularRecipeDirectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at index 0, the message at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegularRecipeDirectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per viewmodel field watched.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.emptyListMessage.setTag(null);
        this.listItems.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full pass; with no viewmodel set it hides the message, shows the list and
        // writes null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 51 is the same id setViewmodel passes to notifyPropertyChanged; any other id returns
        // false and the value is ignored.
        if (51 == variableId) {
            setViewmodel((com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipesDirectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipesDirectionsViewModel Viewmodel) {
        // Only 0x8 is added, but 0x8 sits in all three masks, so a new or null viewmodel makes the
        // next pass re-read and re-register every field.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelEmptyListMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecipeObservableList((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsListEmpty(androidx.databinding.ObservableBoolean ViewmodelIsListEmpty, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set; returning true makes
        // the binding rebind with 0x1 now set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyListMessage(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmptyListMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecipeObservableList(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel> ViewmodelRecipeObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // mDirtyFlags again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsListEmptyGet = false;
        int viewmodelIsListEmptyViewVISIBLEViewmodelIsListEmpty = 0;
        int viewmodelIsListEmptyViewGONEViewmodelIsListEmpty = 0;
        androidx.databinding.ObservableBoolean ViewmodelIsListEmpty = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmptyListMessage = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel> viewmodelRecipeObservableList = null;
        com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipesDirectionsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelEmptyListMessageGet = null;

        // 0x1f holds every bit, so the block is entered for any change; the inner 0x19 test (0x10
        // | 0x8 | 0x1) limits the visibility work to a full pass, a new viewmodel or an
        // isListEmpty change.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isListEmpty
                            ViewmodelIsListEmpty = viewmodel.isListEmpty;
                        }
                        // Called even with null so the observable slot 0 watched before is
                        // replaced and an old viewmodel stops driving this layout.
                        updateRegistration(0, ViewmodelIsListEmpty);

                        // If isListEmpty is null or false the flag stays false, giving
                        // emptyListMessage GONE and listItems VISIBLE; true gives the reverse.
                        if (ViewmodelIsListEmpty != null) {
                            // read viewmodel.isListEmpty.get()
                            viewmodelIsListEmptyGet = ViewmodelIsListEmpty.get();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewmodelIsListEmptyGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewmodel.isListEmpty.get() ? View.VISIBLE : View.GONE
                        viewmodelIsListEmptyViewVISIBLEViewmodelIsListEmpty = ((viewmodelIsListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewmodel.isListEmpty.get() ? View.GONE : View.VISIBLE
                        viewmodelIsListEmptyViewGONEViewmodelIsListEmpty = ((viewmodelIsListEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // 0x1a (0x10 | 0x8 | 0x2) rereads the message text on a full pass, a new viewmodel or an
        // emptyListMessage change.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.emptyListMessage
                    viewmodelEmptyListMessage = viewmodel.emptyListMessage;
                }
                updateRegistration(1, viewmodelEmptyListMessage);


                // A null viewmodel or field leaves the string null, and that null is what setText
                // receives.
                if (viewmodelEmptyListMessage != null) {
                    // read viewmodel.emptyListMessage.get()
                    viewmodelEmptyListMessageGet = viewmodelEmptyListMessage.get();
                }
        }
        // 0x1c (0x10 | 0x8 | 0x4); registering slot 2 lets list changes set 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.recipeObservableList
                    viewmodelRecipeObservableList = viewmodel.recipeObservableList;
                }
                updateRegistration(2, viewmodelRecipeObservableList);
        }
        // Writes come after all reads and use the same masks as the read blocks, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyListMessage.setVisibility(viewmodelIsListEmptyViewVISIBLEViewmodelIsListEmpty);
            this.listItems.setVisibility(viewmodelIsListEmptyViewGONEViewmodelIsListEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyListMessage, viewmodelEmptyListMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list reference, possibly null, is handed to addNonGuidedItems whenever 0x4, 0x8
            // or 0x10 is set.
            com.ixlevex.android.feature.recipe.directionsteps.adapter.RegularRecyclerBindings.addNonGuidedItems(this.listItems, viewmodelRecipeObservableList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isListEmpty
        flag 1 (0x2L): viewmodel.emptyListMessage
        flag 2 (0x4L): viewmodel.recipeObservableList
        flag 3 (0x8L): viewmodel
    flag mapping end*/
}
