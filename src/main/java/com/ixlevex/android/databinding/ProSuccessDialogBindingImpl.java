package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProSuccessDialogViewModel;

/**
 * Implements the generated Listener so both click callbacks route back through
 * _internalCallbackOnClick with their source ids.
 */
public class ProSuccessDialogBindingImpl extends ProSuccessDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions. Slots 3 to 7 must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.permission_dialog, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    // run time data binding private fields (used in DataBindingUtil for View Interaction)
    private long mDirtyFlags = -1L;

    /**
     * Constructor
     * @param bindingComponent Bindable component
     * @param root This layout's root view
     */
    public ProSuccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root (0), close (1), letsDoThisButton (2) and the five id-only
        // views (3 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Private Constructor
     * @param bindingComponent Bindable component
     * @param root This layout's root view
     * @param bindings List of Bindings
     */
    private ProSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only views that carry bindings have their tags cleared here; the id-only views keep
        // theirs.
        this.close.setTag(null);
        this.letsDoThisButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidate all
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag, the only one executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Has pending bindings
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variables Set
     * @param variableId Layout variable id
     * @param variable Generic object defined to holds the model
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the generated id of the viewModel variable. Other ids return false.
        if (49 == variableId) {
            setViewModel((ProSuccessDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProSuccessDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores 0x1, so a new view model rebinds nothing. The click handler
            // reads mViewModel at click time, so the new model still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Register Model update
     * @param localFieldId Field id
     * @param object Generic object representing the model
     * @param fieldId Field id
     * @return boolean
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Perform data binding
     * Notes:
     * Notice that there are separate values in `mDirtyFlags` for the variable and all binding expressions that
     * are just invalidated so that they are re-evaluated. When we don't know something has changed, such as with
     * variables, we set all of their bits in `mDirtyFlags`. When they are set to the same value using the setter,
     * the data binding library does not know that a change has happened and it does not set any bits in
     * `mDirtyFlags`.
     * Binding expressions can be invalidated for a variety of reasons, such as the field they use having a
     * change. If the field has a change in a different way (not through a setter), then `mDirtyFlags` are
     * explicitly set for that binding expression so that it is reevaluated. If the dirty flags are set and
     * `ViewBinding.createRippleDrawable(letsDoThisButton, @drawable/round_rectangle_turcoise, @color/teal_thirty_percent_black)` will be
     * executed if the expression has changed results.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.pro.model.ProSuccessDialogViewModel vmViewModel = mViewModel;



        // This runs only on a full invalidate, so the ripple and listeners are set once. None of
        // them depends on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

                // ripple background for letsDoThisButton
                com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(letsDoThisButton, R.drawable.round_rectangle_turcoise, R.color.teal_thirty_percent_black);
            this.close.setOnClickListener(mCallback109);
            this.letsDoThisButton.setOnClickListener(mCallback110);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.pro.model.ProSuccessDialogViewModel viewModel = mViewModel;


        // A click before a view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Any other source id falls through and does nothing.
            switch(sourceId) {
                case 2: {
                    viewModel.onStartCookingSelected();
                    break;
                }
                case 1: {
                    viewModel.onCloseSelected();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
