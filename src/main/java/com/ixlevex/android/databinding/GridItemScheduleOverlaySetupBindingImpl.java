/*
 * Binds a RecipeItemUI to the schedule-setup overlay: the model's observable overlay text goes to
 * scheduleSetupTime, and three views pass taps to the model. Tapping dropdownArea or editSetButton
 * calls onScheduleSelected, tapping closeButtonStart calls onCancelScheduleSelected, and downArrow
 * gets nothing bound. setViewModel, field changes and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and touches only
 * the views they cover.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class GridItemScheduleOverlaySetupBindingImpl extends GridItemScheduleOverlaySetupBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // down_arrow has no binding tag, so mapBindings finds it by view id and puts it in slot 5
        // of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.down_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GridItemScheduleOverlaySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the close button, 2 the dropdown area, 3 the time text, 4
        // the edit button and 5 the down arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GridItemScheduleOverlaySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters; for example, slot 4
        // (editSetButton) is passed before slot 3 (scheduleSetupTime).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views are cleared here; downArrow, found by id, keeps its tag.
        this.closeButtonStart.setTag(null);
        this.dropdownArea.setTag(null);
        this.editSetButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleSetupTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting flags with 0x4, so the first pass attaches all three
        // listeners and reads the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x4 and the 0x7 checks in executeBindings, so this is
                // a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted, the same id that setViewModel notifies; any other id returns
        // false, and a value that is not a RecipeItemUI fails the cast.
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
            // Bit 0x2 re-reads the text from the new model but leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduleOverlayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Called for changes to the field in registration slot 0; only field id 0 sets bit 0x1 and
     * returns true to request a rebind.
     */
    private boolean onChangeViewModelScheduleOverlayText(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleOverlayText, int fieldId) {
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
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScheduleOverlayTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScheduleOverlayText = null;
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;

        // Example: after a change to the observed field the flags are 0x1, and 0x1 & 0x7 is
        // non-zero, so the text is refreshed; 0x1 & 0x4 is zero, so the listeners stay as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.scheduleOverlayText
                    viewModelScheduleOverlayText = viewModel.getScheduleOverlayText();
                }
                // Moves observation to the current model's text field, or to nothing when there is
                // no model, so the old model's field stops marking this binding dirty.
                updateRegistration(0, viewModelScheduleOverlayText);


                if (viewModelScheduleOverlayText != null) {
                    // read viewModel.scheduleOverlayText.get()
                    viewModelScheduleOverlayTextGet = viewModelScheduleOverlayText.get();
                }
        }
        // The three listeners are attached only on the full-refresh pass; they read mViewModel
        // when tapped, so replacing the model does not require attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButtonStart.setOnClickListener(mCallback33);
            this.dropdownArea.setOnClickListener(mCallback34);
            this.editSetButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value, the text is set to null and the view shows nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleSetupTime, viewModelScheduleOverlayTextGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback33;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mViewModel and checks it for null, so a tap before a model is set
        // does nothing; ids without a case are ignored.
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
        // Id 2 is dropdownArea; id 3 below, editSetButton, makes the same call, so both taps
        // behave the same.
        case 2: {
            // localize variables for thread safety
            com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onScheduleSelected();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onScheduleSelected();
            }
            break;
        }
        // Id 1 is closeButtonStart, the only source that cancels instead of selecting.
        case 1: {
            // localize variables for thread safety
            com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onCancelScheduleSelected();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduleOverlayText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
