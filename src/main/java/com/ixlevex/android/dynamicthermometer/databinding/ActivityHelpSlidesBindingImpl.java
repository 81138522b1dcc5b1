/*
 * Binds the help slideshow screen to a HelpSlideshowViewModel: the model's LiveData drive the
 * animated visibility of the got-it, next and view-all buttons and feed the included toolbar, and
 * the three button clicks are routed back to the model. Setters and LiveData callbacks only set
 * bits in mDirtyFlags under the object lock and request a rebind; executeBindings snapshots and
 * clears the bits, re-reads just the affected properties and applies them. Clicks arrive through
 * three listener wrappers tagged with ids 1 to 3, which _internalCallbackOnClick maps to
 * view-model methods.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityHelpSlidesBindingImpl extends ActivityHelpSlidesBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 view-all, 2 got-it and 3 next buttons, 4 the toolbar include
        // declared here, 5 and 6 the pager and page indicator registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"view_tool_bar"},
                new int[]{4},
                new int[]{R.layout.view_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_pager, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ActivityHelpSlidesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityHelpSlidesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local slots, matching onFieldChange cases 0 to 3; the casts must follow
        // the slot layout from the static block.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (ViewToolBarBinding) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.rd.PageIndicatorView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags used to locate these views during mapping.
        this.gotItButton.setTag(null);
        setContainedBinding(this.includeViewToolBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.viewAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices: every mask tested in executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        includeViewToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the help view model's id is accepted; any other id returns false.
        boolean variableSet = true;
        if (8257550 == variableId) {
            setHelpviewModel((com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass redo every model-derived read and reset the toolbar click
     * handler.
     */
    public void setHelpviewModel(@Nullable com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel Helpviewmodel) {
        this.mHelpviewModel = Helpviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257550);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include needs the lifecycle owner too for its own LiveData-driven values to update.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeViewToolBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0, 2 and 3 are LiveData registered in executeBindings and slot 1 is the toolbar
     * include; true means a bit was set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHelpviewModelShowGotItBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIncludeViewToolBar((ViewToolBarBinding) object, fieldId);
            case 2:
                return onChangeHelpviewModelThermometerToolBarUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel>) object, fieldId);
            case 3:
                return onChangeHelpviewModelIsLastPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observed value, marks the binding dirty.
     */
    private boolean onChangeHelpviewModelShowGotItBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HelpviewModelShowGotItBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeViewToolBar(ViewToolBarBinding IncludeViewToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpviewModelThermometerToolBarUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> HelpviewModelThermometerToolBarUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpviewModelIsLastPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HelpviewModelIsLastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 show-got-it LiveData, 0x2 toolbar include, 0x4 toolbar UI model LiveData, 0x8
     * last-page LiveData, 0x10 view model, 0x20 full invalidation. Clearing under the lock lets a
     * change during the pass schedule another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean helpviewModelShowGotItBtnGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> helpviewModelShowGotItBtn = null;
        boolean helpviewModelIsLastPageGetValue = false;
        boolean helpviewModelShowNextButton = false;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel helpviewModelThermometerToolBarUiModelGetValue = null;
        com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel helpviewModel = mHelpviewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> helpviewModelThermometerToolBarUiModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> helpviewModelIsLastPage = null;

        // 0x3d is every bit that forces a view-model read; 0x2 alone only needs the toolbar
        // flushed.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                // read helpviewModel.showGotItBtn
                helpviewModelShowGotItBtn = (helpviewModel != null) ? helpviewModel.getShowGotItBtn() : null;
                // Moves slot 0's observer onto the current LiveData, or none when null, so value
                // changes return as onFieldChange case 0.
                updateLiveDataRegistration(0, helpviewModelShowGotItBtn);


                // read ViewDataBinding.safeUnbox(helpviewModel.showGotItBtn.getValue())
                helpviewModelShowGotItBtnGetValue = ViewDataBinding.safeUnbox((helpviewModelShowGotItBtn != null) ? helpviewModelShowGotItBtn.getValue() : null);
                // read !ViewDataBinding.safeUnbox(helpviewModel.showGotItBtn.getValue())
                helpviewModelShowNextButton = !helpviewModelShowGotItBtnGetValue;
            }
            if ((dirtyFlags & 0x34L) != 0) {


                // read helpviewModel.thermometerToolBarUiModel
                helpviewModelThermometerToolBarUiModel = (helpviewModel != null) ? helpviewModel.getThermometerToolBarUiModel() : null;
                // Observed in slot 2; a null UI model value is passed to the toolbar unchanged.
                updateLiveDataRegistration(2, helpviewModelThermometerToolBarUiModel);


                // read helpviewModel.thermometerToolBarUiModel.getValue()
                helpviewModelThermometerToolBarUiModelGetValue = (helpviewModelThermometerToolBarUiModel != null) ? helpviewModelThermometerToolBarUiModel.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                // read helpviewModel.isLastPage
                helpviewModelIsLastPage = (helpviewModel != null) ? helpviewModel.isLastPage() : null;
                // Observed in slot 3; a null LiveData or value unboxes to false.
                updateLiveDataRegistration(3, helpviewModelIsLastPage);


                // read ViewDataBinding.safeUnbox(helpviewModel.isLastPage.getValue())
                helpviewModelIsLastPageGetValue = ViewDataBinding.safeUnbox((helpviewModelIsLastPage != null) ? helpviewModelIsLastPage.getValue() : null);
            }
        }
        // Listeners and the toolbar alpha never change, so they are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.gotItButton.setOnClickListener(mCallback34);
            this.includeViewToolBar.setContentAlpha(1.0f);
            this.nextButton.setOnClickListener(mCallback35);
            this.viewAllButton.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a null or false show-got-it value gives animVisibility false for got-it and
            // true for next, so the two buttons always get opposite values.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animVisibility(this.gotItButton, helpviewModelShowGotItBtnGetValue);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animVisibility(this.nextButton, helpviewModelShowNextButton);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The view model itself is the toolbar's click handler, so only a new model or full
            // invalidation resets it.
            this.includeViewToolBar.setThermometerToolBarClickHandler(helpviewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.includeViewToolBar.setThermometerToolBarUiModel(helpviewModelThermometerToolBarUiModelGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animVisibility(this.viewAllButton, helpviewModelIsLastPageGetValue);
        }
        // Flushes the toolbar's own pending bindings after it received its new values.
        executeBindingsOn(includeViewToolBar);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the wrapper's source id; if no view model is set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel helpviewModel = mHelpviewModel;
                // helpviewModel != null
                boolean helpviewModelJavaLangObjectNull = false;



                helpviewModelJavaLangObjectNull = (helpviewModel) != (null);
                if (helpviewModelJavaLangObjectNull) {


                    // Source id 1 is the view-all button's wrapper.
                    helpviewModel.onSupportButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel helpviewModel = mHelpviewModel;
                // helpviewModel != null
                boolean helpviewModelJavaLangObjectNull = false;



                helpviewModelJavaLangObjectNull = (helpviewModel) != (null);
                if (helpviewModelJavaLangObjectNull) {




                    // Source id 2 is the got-it button's wrapper.
                    helpviewModel.onGotItClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel helpviewModel = mHelpviewModel;
                // helpviewModel != null
                boolean helpviewModelJavaLangObjectNull = false;



                helpviewModelJavaLangObjectNull = (helpviewModel) != (null);
                if (helpviewModelJavaLangObjectNull) {


                    // Source id 3 is the next button's wrapper.
                    helpviewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
