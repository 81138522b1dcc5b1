/*
 * Binds the pantry fragment layout to a PantryViewModel and passes the same model to three
 * included bindings: sync bar, smart prompt and empty state. Setting the model, or a change in one
 * of its observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and rereads only the model values whose bits are set. It re-registers
 * observers for those values and applies text, visibility, refresh state and progress colors.
 * Finally it runs the included bindings. Taps on the ready-recipe button and swipe-to-refresh
 * gestures reach the model through the two callback methods, and both do nothing while no model is
 * set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PantryFragmentBindingImpl extends PantryFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The smart-prompt and empty-state bindings are held privately here, while the sync bar is a
     * public field of the superclass.
     */
    private SlSmartPromptBinding mSmartPromptBinding;
    private PantryEmptyBinding mEmptyBinding;
    static {
        // Twelve slots, indices 0 to 11, which the private constructor reads back one by one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Inside view 1 (the sync container), sync_bar_layout fills slot 6 and sl_smart_prompt
        // fills slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"sync_bar_layout", "sl_smart_prompt"},
            new int[] {6, 7},
            new int[] {com.ixlevex.android.R.layout.sync_bar_layout, com.ixlevex.android.R.layout.sl_smart_prompt});
        // Inside view 4, pantry_empty fills slot 8.
        sIncludes.setIncludes(4, 
            new String[] {"pantry_empty"},
            new int[] {8},
            new int[] {com.ixlevex.android.R.layout.pantry_empty});
        // Views that carry ids but no bound expressions go in slots 9 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.header_container, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    /**
     * Bits: 0x1 info text, 0x2 recipe-button visibility, 0x4 refresh animation, 0x8 sync bar, 0x10
     * info-text visibility, 0x20 new model, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    public PantryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PantryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registration slots 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[11]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mSmartPromptBinding = (com.ixlevex.android.databinding.SlSmartPromptBinding) bindings[7];
        // Each included binding is registered as contained before it is run from executeBindingsOn
        // at the end of every pass.
        setContainedBinding(this.mSmartPromptBinding);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mEmptyBinding = (com.ixlevex.android.databinding.PantryEmptyBinding) bindings[8];
        setContainedBinding(this.mEmptyBinding);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setContainedBinding(this.syncBar);
        this.syncContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        // The full-rebind state makes the first pass read every model value and attach both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every read mask tested below, so one bit forces all reads; the
                // included bindings are invalidated too so that their next pass is complete.
                mDirtyFlags = 0x40L;
        }
        syncBar.invalidateAll();
        mSmartPromptBinding.invalidateAll();
        mEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of its three included bindings still has
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (syncBar.hasPendingBindings()) {
            return true;
        }
        if (mSmartPromptBinding.hasPendingBindings()) {
            return true;
        }
        if (mEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 matches the id used in notifyPropertyChanged; other ids return false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pantry.model.PantryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every read mask (0x61, 0x62, 0x64, 0x60, 0x70) contains 0x20, so a new model rereads
            // every value and moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
        mSmartPromptBinding.setLifecycleOwner(lifecycleOwner);
        mEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 sets 0x1, 1 sets 0x2, 2 sets
        // 0x4, 3 sets 0x8, 4 sets 0x10, each only when fieldId is 0; a true result reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoBarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPantryReadyRecipeButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSwipeRefreshAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsInfoBarTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoBarText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoBarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPantryReadyRecipeButtonVisible(androidx.databinding.ObservableBoolean ViewModelPantryReadyRecipeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeRefreshAnimate(androidx.databinding.ObservableBoolean ViewModelSwipeRefreshAnimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // No mask tested in executeBindings includes 0x8, so this bit alone leads only to
                // the included bindings being run at the end of the pass.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInfoBarTextVisible(androidx.databinding.ObservableBoolean ViewModelIsInfoBarTextVisible, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets changes made during the pass queue
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoBarText = null;
        androidx.databinding.ObservableBoolean viewModelSwipeRefreshAnimate = null;
        boolean viewModelSwipeRefreshAnimateGet = false;
        androidx.databinding.ObservableBoolean viewModelPantryReadyRecipeButtonVisible = null;
        java.lang.String viewModelInfoBarTextGet = null;
        boolean viewModelIsInfoBarTextVisibleJavaLangObjectNull = false;
        boolean viewModelPantryReadyRecipeButtonVisibleJavaLangObjectNull = false;
        int viewModelPantryReadyRecipeButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsInfoBarTextVisibleViewVISIBLEViewINVISIBLE = 0;
        int[] viewModelMaterialProgressColors = null;
        androidx.databinding.ObservableBoolean viewModelIsInfoBarTextVisible = null;

        // 0x77 is the union of all read masks; example: pending bits of 0x8 alone skip every read.
        if ((dirtyFlags & 0x77L) != 0) {


            // Runs when the info text changed (0x1), the model was replaced (0x20) or a full
            // rebind is due (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoBarText
                        viewModelInfoBarText = viewModel.getInfoBarText();
                    }
                    // Registering even a null value keeps slot 0 tied to the current model's
                    // field, so later changes return through onFieldChange case 0.
                    updateRegistration(0, viewModelInfoBarText);


                    // Without a model or field the text is set to null.
                    if (viewModelInfoBarText != null) {
                        // read viewModel.infoBarText.get()
                        viewModelInfoBarTextGet = viewModelInfoBarText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pantryReadyRecipeButtonVisible
                        viewModelPantryReadyRecipeButtonVisible = viewModel.getPantryReadyRecipeButtonVisible();
                    }
                    updateRegistration(1, viewModelPantryReadyRecipeButtonVisible);


                    if (viewModelPantryReadyRecipeButtonVisible != null) {
                        // read viewModel.pantryReadyRecipeButtonVisible.get()
                        viewModelPantryReadyRecipeButtonVisibleJavaLangObjectNull = viewModelPantryReadyRecipeButtonVisible.get();
                    }
                // The 0x100 and 0x80 bits record which branch was taken in the local copy only;
                // nothing later in this method tests them.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelPantryReadyRecipeButtonVisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.pantryReadyRecipeButtonVisible.get() ? View.VISIBLE : View.GONE
                    viewModelPantryReadyRecipeButtonVisibleViewVISIBLEViewGONE = ((viewModelPantryReadyRecipeButtonVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Refresh state is reread on its own change, a new model or a full rebind; without a
            // field it defaults to false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshAnimate
                        viewModelSwipeRefreshAnimate = viewModel.getSwipeRefreshAnimate();
                    }
                    updateRegistration(2, viewModelSwipeRefreshAnimate);


                    if (viewModelSwipeRefreshAnimate != null) {
                        // read viewModel.swipeRefreshAnimate.get()
                        viewModelSwipeRefreshAnimateGet = viewModelSwipeRefreshAnimate.get();
                    }
            }
            // The color array is not observed, so it is read again only when the model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.materialProgressColors
                        viewModelMaterialProgressColors = viewModel.getMaterialProgressColors();
                    }
            }
            // Example: a null model leaves the flag false, so the info text becomes INVISIBLE and
            // keeps its space, unlike the recipe button, which becomes GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInfoBarTextVisible
                        viewModelIsInfoBarTextVisible = viewModel.isInfoBarTextVisible();
                    }
                    updateRegistration(4, viewModelIsInfoBarTextVisible);


                    if (viewModelIsInfoBarTextVisible != null) {
                        // read viewModel.isInfoBarTextVisible.get()
                        viewModelIsInfoBarTextVisibleJavaLangObjectNull = viewModelIsInfoBarTextVisible.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsInfoBarTextVisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            viewModelIsInfoBarTextVisibleViewVISIBLEViewINVISIBLE = ((viewModelIsInfoBarTextVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The included bindings get the model only when it is replaced or on a full rebind, not on
        // field changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mSmartPromptBinding.setViewModel(viewModel);
            this.mEmptyBinding.setViewModel(viewModel);
            this.swipeRefreshLayout.setColorSchemeResources(viewModelMaterialProgressColors);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoBarTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setVisibility(viewModelIsInfoBarTextVisibleViewVISIBLEViewINVISIBLE);
        }
        // Both callback objects are fixed for the life of this binding, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback4);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(viewModelPantryReadyRecipeButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelSwipeRefreshAnimateGet);
        }
        // The included bindings run after this binding's own views in every pass, whatever the
        // bits were.
        executeBindingsOn(syncBar);
        executeBindingsOn(mSmartPromptBinding);
        executeBindingsOn(mEmptyBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel = mViewModel;



        // A tap before any model is set is ignored; sourceId is not checked because this is the
        // only click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPantryReadySearchRecipes();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel = mViewModel;



        // A refresh gesture with no model does nothing, so nothing else here stops the spinner.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
}
