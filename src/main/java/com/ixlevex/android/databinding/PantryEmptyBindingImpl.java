/*
 * Shows or hides the whole pantry-empty layout from the model's isPantryEmpty observable, and
 * sends clicks on one text view to the model's openVPHelpPage. setViewModel and observable changes
 * OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears those bits,
 * re-registers the observable on slot 0 and applies visibility. The click listener is attached
 * only on the invalidate pass. Clicks read mViewModel at click time, so they use whichever model
 * is current.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class PantryEmptyBindingImpl extends PantryEmptyBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Six views with ids go into slots 2 to 7, while slot 0
        // (root) and slot 1 (the clickable text) come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pantry_icon, 2);
        sViewsWithIds.put(R.id.pantry_empty_title, 3);
        sViewsWithIds.put(R.id.pantry_empty_details, 4);
        sViewsWithIds.put(R.id.pantry_reason_1, 5);
        sViewsWithIds.put(R.id.pantry_reason_2, 6);
        sViewsWithIds.put(R.id.pantry_3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view carries the click listener and is reached only through this field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback219;

    public PantryEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PantryEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, which holds isPantryEmpty.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback219 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Called after the click callback is built, so the invalidate pass attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 (flag 2) lies inside mask 0x7 and also matches the listener block, so the
                // first pass does both.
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
        // 49 is the only variable id this binding accepts. Any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pantry.model.PantryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pantry.model.PantryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes mask 0x7 match, so the new model's observable is read and registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPantryEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPantryEmpty(androidx.databinding.ObservableBoolean ViewModelIsPantryEmpty, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the layout dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsPantryEmpty = null;
        boolean viewModelIsPantryEmptyGet = false;

        // Mask 0x7 matches an observable change (0x1), a replaced model (0x2) or a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPantryEmpty
                    viewModelIsPantryEmpty = viewModel.isPantryEmpty();
                }
                // Moves slot 0's listener to the current model's observable. When the model is
                // null there is nothing to observe, and the value stays false.
                updateRegistration(0, viewModelIsPantryEmpty);


                if (viewModelIsPantryEmpty != null) {
                    // read viewModel.isPantryEmpty.get()
                    viewModelIsPantryEmptyGet = viewModelIsPantryEmpty.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the root view and the flag to the shared adapter. A null model passes false.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView0, viewModelIsPantryEmptyGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when 0x4 is set, so replacing the model does not re-attach the
            // listener.
            this.mboundView1.setOnClickListener(mCallback219);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is one click callback, so sourceId is not consulted. The model is read at click
        // time, not when the listener was created.
        com.ixlevex.android.feature.pantry.model.PantryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.openVPHelpPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPantryEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
