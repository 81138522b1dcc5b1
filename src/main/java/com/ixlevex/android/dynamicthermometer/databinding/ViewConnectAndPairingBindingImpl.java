/*
 * Binds a ConnectStepViewModel to a ConstraintLayout screen that holds two dock light images and
 * two included view_connecting_dots layouts. Each LiveData the view model exposes is observed
 * under its own local field id. A change there sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings then re-reads only the values whose bits are set and pushes alpha, visibility
 * and dot ui models onto the views. The two included bindings are invalidated and given the
 * lifecycle owner together with this one, and their pending work is flushed at the end of every
 * pass.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ViewConnectAndPairingBindingImpl extends ViewConnectAndPairingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) has two view_connecting_dots includes, which land in slots 3 and 4 of
        // the 9-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_connecting_dots", "view_connecting_dots"},
            new int[] {3, 4},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.view_connecting_dots,
                com.ixlevex.android.dynamicthermometer.R.layout.view_connecting_dots});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by resource id go into slots 5 to 8. The slots below 5 hold the root,
        // the tagged views and the includes.
        sViewsWithIds.put(R.id.dock_layout, 5);
        sViewsWithIds.put(R.id.dock, 6);
        sViewsWithIds.put(R.id.probe, 7);
        sViewsWithIds.put(R.id.phone, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 9-element array indexed by the slot
     * numbers above, which the private constructor unpacks.
     */
    public ViewConnectAndPairingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewConnectAndPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, so the views carry no binding
        // tags once bound.
        this.dockLightLeft.setTag(null);
        this.dockLightRight.setTag(null);
        // Links each include to this binding, so the include is rebound as part of this binding's
        // work.
        setContainedBinding(this.leftConnectingDots);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rightConnectingDots);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to bind every value.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x200, the full-rebind bit that every 0x3xx mask in executeBindings
     * matches. It then invalidates both includes the same way before scheduling a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        leftConnectingDots.invalidateAll();
        rightConnectingDots.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if either include still has pending bindings.
     * Callers checking this screen therefore also see the dots' state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftConnectingDots.hasPendingBindings()) {
            return true;
        }
        if (rightConnectingDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the view model's variable id, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and changes nothing, and a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then finds no LiveData, so both alphas become 0.0f, both dot
     * rows become INVISIBLE and both includes get a null ui model. Bit 0x100 makes every per-value
     * mask match, so all six values are re-read from the new view model.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both includes, so all three bindings observe their LiveData against
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftConnectingDots.setLifecycleOwner(lifecycleOwner);
        rightConnectingDots.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field id to its dirty bit. Ids 0, 1, 2, 4, 5 and 6 are the view model's
     * LiveData registered in executeBindings, and ids 3 and 7 are the two includes. Returning true
     * asks the base class for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDockLeftLightImageAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftConnectDotsUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel>) object, fieldId);
            case 2 :
                return onChangeViewModelDockRightLightImageAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeRightConnectingDots((com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLeftConnectDotsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRightConnectDotsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRightConnectDotsUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel>) object, fieldId);
            case 7 :
                return onChangeLeftConnectingDots((com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; other field ids are ignored and return false. The seven
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelDockLeftLightImageAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDockLeftLightImageAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftConnectDotsUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel> ViewModelLeftConnectDotsUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDockRightLightImageAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDockRightLightImageAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightConnectingDots(com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding RightConnectingDots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftConnectDotsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLeftConnectDotsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightConnectDotsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRightConnectDotsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightConnectDotsUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel> ViewModelRightConnectDotsUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftConnectingDots(com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBinding LeftConnectingDots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: leftConnectDotsVisible posts true, and onFieldChange(4, ...) sets 0x10. Here 0x10
     * matches 0x377 and only the 0x310 block, which reads true and picks View.VISIBLE. Then only
     * the visibility write under 0x310 runs, and every block whose mask misses skips both its read
     * and its write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change arriving during
        // the pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: alpha 0.0f, visibility
        // false (which gives INVISIBLE) and a null ui model.
        float viewModelDockLeftLightImageAlphaGet = 0.0f;
        com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel viewModelLeftConnectDotsUiModelGet = null;
        float viewModelDockRightLightImageAlphaGet = 0.0f;
        boolean viewModelLeftConnectDotsVisibleGet = false;
        boolean viewModelRightConnectDotsVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLeftConnectDotsVisible = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel> viewModelRightConnectDotsUiModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelDockLeftLightImageAlpha = null;
        com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel viewModelRightConnectDotsUiModelGet = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel> viewModelLeftConnectDotsUiModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelDockRightLightImageAlpha = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRightConnectDotsVisible = null;
        com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel viewModel = mViewModel;
        int viewModelLeftConnectDotsVisibleViewModelRightConnectDotsVisibleRightConnectingDotsGetRootVISIBLEViewModelRightConnectDotsVisibleRightConnectingDotsGetRootINVISIBLE = 0;
        int viewModelRightConnectDotsVisibleLeftConnectingDotsGetRootINVISIBLEViewModelRightConnectDotsVisibleLeftConnectingDotsGetRootVISIBLE = 0;

        // 0x377 is the union of the six LiveData bits, the view-model bit 0x100 and the
        // full-rebind bit 0x200.
        if ((dirtyFlags & 0x377L) != 0) {


            // Each sub-mask is 0x300 plus one LiveData bit. A new view model or a full rebind
            // re-reads every value, while a single LiveData change re-reads only its own value.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dockLeftLightImageAlpha
                        viewModelDockLeftLightImageAlpha = viewModel.getDockLeftLightImageAlpha();
                    }
                    // Re-points field id 0 at whatever LiveData the current view model returns, or
                    // at nothing when the view model is null. A swapped view model then no longer
                    // feeds this slot from its old LiveData.
                    updateLiveDataRegistration(0, viewModelDockLeftLightImageAlpha);


                    // safeUnbox turns a null Float from getValue into 0.0f instead of throwing.
                    if (viewModelDockLeftLightImageAlpha != null) {
                        // read viewModel.dockLeftLightImageAlpha.getValue()
                        viewModelDockLeftLightImageAlphaGet = ViewDataBinding.safeUnbox(viewModelDockLeftLightImageAlpha.getValue());
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftConnectDotsUiModel
                        viewModelLeftConnectDotsUiModel = viewModel.getLeftConnectDotsUiModel();
                    }
                    updateLiveDataRegistration(1, viewModelLeftConnectDotsUiModel);


                    if (viewModelLeftConnectDotsUiModel != null) {
                        // read viewModel.leftConnectDotsUiModel.getValue()
                        viewModelLeftConnectDotsUiModelGet = viewModelLeftConnectDotsUiModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dockRightLightImageAlpha
                        viewModelDockRightLightImageAlpha = viewModel.getDockRightLightImageAlpha();
                    }
                    updateLiveDataRegistration(2, viewModelDockRightLightImageAlpha);


                    if (viewModelDockRightLightImageAlpha != null) {
                        // read viewModel.dockRightLightImageAlpha.getValue()
                        viewModelDockRightLightImageAlphaGet = ViewDataBinding.safeUnbox(viewModelDockRightLightImageAlpha.getValue());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftConnectDotsVisible
                        viewModelLeftConnectDotsVisible = viewModel.getLeftConnectDotsVisible();
                    }
                    updateLiveDataRegistration(4, viewModelLeftConnectDotsVisible);


                    if (viewModelLeftConnectDotsVisible != null) {
                        // read viewModel.leftConnectDotsVisible.getValue()
                        viewModelLeftConnectDotsVisibleGet = ViewDataBinding.safeUnbox(viewModelLeftConnectDotsVisible.getValue());
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelLeftConnectDotsVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.leftConnectDotsVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelRightConnectDotsVisibleLeftConnectingDotsGetRootINVISIBLEViewModelRightConnectDotsVisibleLeftConnectingDotsGetRootVISIBLE = ((viewModelLeftConnectDotsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightConnectDotsVisible
                        viewModelRightConnectDotsVisible = viewModel.getRightConnectDotsVisible();
                    }
                    updateLiveDataRegistration(5, viewModelRightConnectDotsVisible);


                    if (viewModelRightConnectDotsVisible != null) {
                        // read viewModel.rightConnectDotsVisible.getValue()
                        viewModelRightConnectDotsVisibleGet = ViewDataBinding.safeUnbox(viewModelRightConnectDotsVisible.getValue());
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelRightConnectDotsVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.rightConnectDotsVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelLeftConnectDotsVisibleViewModelRightConnectDotsVisibleRightConnectingDotsGetRootVISIBLEViewModelRightConnectDotsVisibleRightConnectingDotsGetRootINVISIBLE = ((viewModelRightConnectDotsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightConnectDotsUiModel
                        viewModelRightConnectDotsUiModel = viewModel.getRightConnectDotsUiModel();
                    }
                    updateLiveDataRegistration(6, viewModelRightConnectDotsUiModel);


                    if (viewModelRightConnectDotsUiModel != null) {
                        // read viewModel.rightConnectDotsUiModel.getValue()
                        viewModelRightConnectDotsUiModelGet = viewModelRightConnectDotsUiModel.getValue();
                    }
            }
        }
        // View.setAlpha exists only from API 11, so below that level the alpha is left unchanged.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.dockLightLeft.setAlpha(viewModelDockLeftLightImageAlphaGet);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.dockLightRight.setAlpha(viewModelDockRightLightImageAlphaGet);
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.leftConnectingDots.getRoot().setVisibility(viewModelRightConnectDotsVisibleLeftConnectingDotsGetRootINVISIBLEViewModelRightConnectDotsVisibleLeftConnectingDotsGetRootVISIBLE);
        }
        // Setting the ui model only marks the include dirty; its images change when
        // executeBindingsOn runs below.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            this.leftConnectingDots.setUiModel(viewModelLeftConnectDotsUiModelGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            this.rightConnectingDots.getRoot().setVisibility(viewModelLeftConnectDotsVisibleViewModelRightConnectDotsVisibleRightConnectingDotsGetRootVISIBLEViewModelRightConnectDotsVisibleRightConnectingDotsGetRootINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            this.rightConnectingDots.setUiModel(viewModelRightConnectDotsUiModelGet);
        }
        // Runs the includes' pending bindings now, so the ui models and visibility written above
        // take effect in this same pass.
        executeBindingsOn(leftConnectingDots);
        executeBindingsOn(rightConnectingDots);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dockLeftLightImageAlpha
        flag 1 (0x2L): viewModel.leftConnectDotsUiModel
        flag 2 (0x4L): viewModel.dockRightLightImageAlpha
        flag 3 (0x8L): rightConnectingDots
        flag 4 (0x10L): viewModel.leftConnectDotsVisible
        flag 5 (0x20L): viewModel.rightConnectDotsVisible
        flag 6 (0x40L): viewModel.rightConnectDotsUiModel
        flag 7 (0x80L): leftConnectingDots
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.rightConnectDotsVisible.getValue() is false
        flag 11 (0x800L): viewModel.rightConnectDotsVisible.getValue() is true
        flag 12 (0x1000L): viewModel.leftConnectDotsVisible.getValue() is false
        flag 13 (0x2000L): viewModel.leftConnectDotsVisible.getValue() is true
    flag mapping end*/
}
