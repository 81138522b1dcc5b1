/*
 * Concrete binding for the home activity layout that keeps the included pantry prompt's visibility
 * and view model in step with HomeViewModel. Setting the view model, a change in its
 * showPantryReadyPrompt flag, or a full invalidation each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the object lock and applies only
 * the updates that the set bits call for. The included prompt binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeActivityBindingImpl extends HomeActivityBinding  {

    /**
     * Slot 1, the banners container, holds one included layout whose binding goes into slot 2 of
     * the nine-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"hf_pantry_ready_prompt_layout"},
            new int[] {2},
            new int[] {com.ixlevex.android.R.layout.hf_pantry_ready_prompt_layout});
        // Maps view ids to slots 3 to 8 of the same array, which the constructor casts into the
        // typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.sl_reminder_banner, 3);
        sViewsWithIds.put(com.ixlevex.android.R.id.sl_reminder_cta, 4);
        sViewsWithIds.put(com.ixlevex.android.R.id.close_button, 5);
        sViewsWithIds.put(com.ixlevex.android.R.id.appbar, 6);
        sViewsWithIds.put(com.ixlevex.android.R.id.home_tabLayout, 7);
        sViewsWithIds.put(com.ixlevex.android.R.id.home_viewPager, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the nine-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 local fields, matching ids 0 and 1 in onFieldChange; slot 0 is the root content
     * frame and slot 1 the banners container.
     */
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding) bindings[2]
            , (com.ixlevex.android.ui.StyledTabLayout) bindings[7]
            , (com.ixlevex.android.ui.CustomViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These two views have no entry in sViewsWithIds; their tags are cleared once they have
        // been mapped into fields.
        this.bannersContainer.setTag(null);
        this.contentFrame.setTag(null);
        // Registers the included prompt binding as a child of this one.
        setContainedBinding(this.hfPantryReadyPrompt);
        setRootTag(root);
        // Sets the initial dirty state so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8, which both
                // update checks in executeBindings include.
                mDirtyFlags = 8L;
        }
        hfPantryReadyPrompt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this object's
        // own flags are clear.
        if (hfPantryReadyPrompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the viewModel variable
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.home.model.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the prompt flag from the new model and hand the
            // model to the included binding.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        hfPantryReadyPrompt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's prompt flag registered in executeBindings and field 1
        // is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPantryReadyPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHfPantryReadyPrompt((com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPantryReadyPrompt(androidx.databinding.ObservableBoolean ViewModelShowPantryReadyPrompt, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other property ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHfPantryReadyPrompt(com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding HfPantryReadyPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means changes that arrive during this
        // pass set fresh bits and get their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowPantryReadyPromptGet = false;
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowPantryReadyPrompt = null;
        int viewModelShowPantryReadyPromptViewVISIBLEViewGONE = 0;

        // 0xd combines 0x1, 0x4 and 0x8. For example, a toggle of the prompt flag alone leaves
        // 0x1, so the visibility is recomputed, but the 0xc check below fails and the included
        // view model is left alone. setViewModel leaves 0x4, which passes both checks.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPantryReadyPrompt
                    viewModelShowPantryReadyPrompt = viewModel.showPantryReadyPrompt;
                }
                // Moves the listener for local field 0 onto the current flag object so later
                // toggles reach onFieldChange.
                updateRegistration(0, viewModelShowPantryReadyPrompt);


                // With no model or no flag the value stays false, so the prompt ends up hidden.
                if (viewModelShowPantryReadyPrompt != null) {
                    // read viewModel.showPantryReadyPrompt.get()
                    viewModelShowPantryReadyPromptGet = viewModelShowPantryReadyPrompt.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowPantryReadyPromptGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.showPantryReadyPrompt.get() ? View.VISIBLE : View.GONE
            viewModelShowPantryReadyPromptViewVISIBLEViewGONE = ((viewModelShowPantryReadyPromptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses GONE rather than INVISIBLE, so a hidden prompt takes no space in the layout.
            this.hfPantryReadyPrompt.getRoot().setVisibility(viewModelShowPantryReadyPromptViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.hfPantryReadyPrompt.setViewModel(viewModel);
        }
        // Runs the included binding's pending work after its view model has been set above.
        executeBindingsOn(hfPantryReadyPrompt);
    }
}
