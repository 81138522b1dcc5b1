/*
 * Shows one direction step from a RecipeItemViewModel. setViewModel sets bit 0x8 and schedules a
 * rebind; executeBindings reads stepTitle, description and isStepAvailable, registers them in
 * local slots 0, 1 and 2, and writes the title text, description text and title visibility. A
 * later change of one observable sets its own bit (0x1, 0x2 or 0x4) through onFieldChange, so only
 * the matching view update runs again. invalidateAll sets 0x10, which every mask includes.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RegularRecipeDirectionsDisplayBindingImpl extends RegularRecipeDirectionsDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RegularRecipeDirectionsDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map the three views are found by their layout tags: root at 0, title at 1,
        // description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegularRecipeDirectionsDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per viewmodel field watched.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepDescription.setTag(null);
        this.stepTitle.setTag(null);
        setRootTag(root);
        // With no viewmodel set, the first pass writes null to both texts and hides the title.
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
        // 49 is the same id setViewModel sends to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel ViewModel) {
        // Adding 0x8 alone is enough, since 0x8 appears in all three masks, so a new or null
        // viewmodel re-reads and re-registers all three fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; an unknown slot gives false
        // and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStepAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelStepTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks 0x1;
        // returning true makes the binding rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStepAvailable(androidx.databinding.ObservableBoolean ViewModelIsStepAvailable, int fieldId) {
        // Same rule for isStepAvailable, marking 0x4 so only the title visibility is redone.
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
            // Taking and zeroing the flags inside the lock lets a change made during the pass set
            // a fresh bit and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsStepAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepTitle = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelStepTitleGet = null;
        com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableBoolean viewModelIsStepAvailable = null;

        // 0x19 (0x10 | 0x8 | 0x1) recomputes the title text on a full pass, a new viewModel or a
        // stepTitle change.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.stepTitle
                    viewModelStepTitle = viewModel.stepTitle;
                }
                // Called even with null so a stepTitle watched for an older viewModel is released
                // from slot 0.
                updateRegistration(0, viewModelStepTitle);


                if (viewModelStepTitle != null) {
                    // read viewModel.stepTitle.get()
                    viewModelStepTitleGet = viewModelStepTitle.get();
                }
        }
        // 0x1a pairs the description bit 0x2 with the same two shared bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // A null viewModel or field reads as false, making the title GONE; isStepAvailable true
        // gives View.VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isStepAvailable
                    viewModelIsStepAvailable = viewModel.isStepAvailable;
                }
                updateRegistration(2, viewModelIsStepAvailable);


                // read viewModel.isStepAvailable.get()
                boolean viewModelIsStepAvailableGet = viewModelIsStepAvailable != null ? viewModelIsStepAvailable.get() : false;
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsStepAvailableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isStepAvailable.get() ? View.VISIBLE : View.GONE
                viewModelIsStepAvailableViewVISIBLEViewGONE = ((viewModelIsStepAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes follow all reads; each text uses the same mask as its read block, so an unchanged
        // field is not rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepDescription, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepTitle, viewModelStepTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only stepTitle's visibility is set here; stepDescription's is never changed by this
            // binding.
            this.stepTitle.setVisibility(viewModelIsStepAvailableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepTitle
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.isStepAvailable
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
