/*
 * Binds one RecipeItemUI to the add-to-meal-plan overlay. Four click listeners route taps on the
 * overlay's views to the model's overlay methods, and the add button's start lock drawable follows
 * the model's paywall-locked ObservableBoolean. Setters and observable changes only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose inputs changed. The constructor ends in invalidateAll, so
 * the first pass both attaches the listeners and reads the model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class GridItemAddToMpOverlayBindingImpl extends GridItemAddToMpOverlayBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;

    public GridItemAddToMpOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five tagged views into an array. Index 0 is the root
        // FrameLayout, and indexes 1 to 4 are the views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GridItemAddToMpOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one slot, for the paywall-locked observable that
        // executeBindings registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.addToMealPlanButton.setTag(null);
        this.closeButtonMpStart.setTag(null);
        this.disableOverlayForAdd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permanentlyDisableOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback174 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback171 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback172 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4. The next pass still reads the
                // model, because executeBindings tests the 0x7 mask, which includes 0x4.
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
        // 49 is the id this binding uses for the viewModel variable, the same id setViewModel
        // reports through notifyPropertyChanged. Any other id returns false without changing any
        // state.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.RecipeItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipeItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read collectionDrawerUI and re-register its
            // observable. It leaves the click listeners alone, since those depend only on bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionDrawerUIIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectionDrawerUIIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelCollectionDrawerUIIsPaywallLocked, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Any other field id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
        boolean paywallLockedGet = false;
        androidx.databinding.ObservableBoolean viewModelCollectionDrawerUIIsPaywallLocked = null;
        com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI viewModelCollectionDrawerUI = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null viewModel or a null collectionDrawerUI leaves the observable null and
                // paywallLockedGet false. In that case false is what setIsShowDrawableStart
                // receives.
                if (viewModel != null) {
                    // read viewModel.collectionDrawerUI
                    viewModelCollectionDrawerUI = viewModel.getCollectionDrawerUI();
                }


                if (viewModelCollectionDrawerUI != null) {
                    // read viewModel.collectionDrawerUI.isPaywallLocked
                    viewModelCollectionDrawerUIIsPaywallLocked = viewModelCollectionDrawerUI.isPaywallLocked();
                }
                // Runs even when the observable is null. Moving to a model without one therefore
                // replaces whatever slot 0 previously watched.
                updateRegistration(0, viewModelCollectionDrawerUIIsPaywallLocked);


                if (viewModelCollectionDrawerUIIsPaywallLocked != null) {
                    // read viewModel.collectionDrawerUI.isPaywallLocked.get()
                    paywallLockedGet = viewModelCollectionDrawerUIIsPaywallLocked.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToMealPlanButton.setOnClickListener(mCallback172);
            this.closeButtonMpStart.setOnClickListener(mCallback171);
            this.disableOverlayForAdd.setOnClickListener(mCallback173);
            this.permanentlyDisableOverlay.setOnClickListener(mCallback174);
        }
        // Example: the paywall flag turns true, so onFieldChange sets 0x1. In the pass, 0x1 & 0x7
        // is nonzero, so the value is read and true goes to setIsShowDrawableStart. 0x1 & 0x4 is
        // zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.addToMealPlanButton, paywallLockedGet, R.drawable.ic_lock_white);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;



        // A null model turns every tap into a no-op. Cases 1 and 3 both call
        // onCancelMealPlanOverlaySelected, so the close image and the disable-for-add text act the
        // same.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelMealPlanOverlaySelected();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDontShowPlannerOverlaySelected();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelMealPlanOverlaySelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddToMealPlanSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectionDrawerUI.isPaywallLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
