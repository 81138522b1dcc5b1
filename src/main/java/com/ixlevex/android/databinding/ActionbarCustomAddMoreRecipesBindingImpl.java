/*
 * Binds the add-more-recipes action bar to its view model: the carousel title follows the model's
 * observable carouselName, and a click on the back button calls the model's onBackClicked. Changes
 * are recorded as bits in mDirtyFlags under the instance lock and a rebind is requested.
 * executeBindings later takes and clears the bits and refreshes only the views they affect. The
 * observable field is registered as local field 0, so its change notices arrive through
 * onFieldChange and set bit 0x1.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionbarCustomAddMoreRecipesBindingImpl extends ActionbarCustomAddMoreRecipesBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during the refresh set new
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarouselNameGet = null;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any change re-reads the title; for example, setViewModel
        // alone leaves 0x2, which passes here but fails the 0x4 test below.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.carouselName
            androidx.databinding.ObservableField<java.lang.String> viewModelCarouselName = null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.carouselName
                    viewModelCarouselName = viewModel.getCarouselName();
                }
                // Re-registers local field 0 on the current observable and replaces the earlier
                // registration, so a view model that has been swapped out stops driving the title.
                updateRegistration(0, viewModelCarouselName);


                if (viewModelCarouselName != null) {
                    // read viewModel.carouselName.get()
                    viewModelCarouselNameGet = viewModelCarouselName.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselName, viewModelCarouselNameGet);
        }
        // The click listener never changes, so it is attached only on the full pass that
        // invalidateAll triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.quickAddBack.setOnClickListener(mCallback256);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback256;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.carouselName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public ActionbarCustomAddMoreRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views (the root and the two bound children) into the bindings array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionbarCustomAddMoreRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single carouselName registration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.carouselName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickAddBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback256 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4 and schedules the first pass, which sets the title and attaches the
        // click listener.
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
        // 49 is the generated id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // The cast holds because only carouselName is registered as field 0.
            return onChangeViewModelCarouselName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarouselName(androidx.databinding.ObservableField<java.lang.String> ViewModelCarouselName, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked because this layout has one click callback; with no view model set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackClicked();
        }
    }
}
