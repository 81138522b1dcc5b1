/*
 * Binds a RecipeItemUI to the schedule-finish overlay: it shows the model's observable finish text
 * in scheduleFinishTime and passes taps on closeButtonFinish to onScheduleFinishSelected.
 * setViewModel, a change in the observed ObservableField and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views they cover. The click listener is built once in the
 * constructor and attached on the full-refresh pass.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GridItemScheduleOverlayFinishBindingImpl extends GridItemScheduleOverlayFinishBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GridItemScheduleOverlayFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root FrameLayout, slot 1 the close
        // button and slot 2 the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GridItemScheduleOverlayFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which matches the single registration slot 0
        // used for the finish text.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.closeButtonFinish.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleFinishTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback344 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass both attaches the click
        // listener and reads the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, because 0x4 alone already passes
                // both the 0x4 and the 0x7 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is handled, the same id that setViewModel notifies; other ids return
        // false and change nothing, and a value of another type fails the cast.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.RecipeItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipeItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the text from the new model; the click listener
            // is not re-attached because it reads mViewModel at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduleOverlayFinishText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the field registered in slot 0 reports a change; only field id 0 marks the text
     * dirty, and returning true asks for a rebind.
     */
    private boolean onChangeViewModelScheduleOverlayFinishText(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleOverlayFinishText, int fieldId) {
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
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScheduleOverlayFinishTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleOverlayFinishText = null;
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero, so the text is
        // re-read and set; 0x2 & 0x4 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.scheduleOverlayFinishText
                    viewModelScheduleOverlayFinishText = viewModel.getScheduleOverlayFinishText();
                }
                // Re-registering slot 0 moves observation to the current model's field; with a
                // null model nothing is observed, so a replaced model's text no longer marks this
                // binding dirty.
                updateRegistration(0, viewModelScheduleOverlayFinishText);


                if (viewModelScheduleOverlayFinishText != null) {
                    // read viewModel.scheduleOverlayFinishText.get()
                    viewModelScheduleOverlayFinishTextGet = viewModelScheduleOverlayFinishText.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButtonFinish.setOnClickListener(mCallback344);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If there is no model or no field value, the text is set to null and the view shows
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleFinishTime, viewModelScheduleOverlayFinishTextGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback344;
    /**
     * Runs on each tap of closeButtonFinish; the model is read at tap time, so a tap before any
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onScheduleFinishSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduleOverlayFinishText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
