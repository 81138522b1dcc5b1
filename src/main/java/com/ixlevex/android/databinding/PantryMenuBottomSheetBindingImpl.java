package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sends the sheet's five clicks to PantryMenuDelegate. Dims and disables the shopping-list row
 * while the pantry is empty.
 */
public class PantryMenuBottomSheetBindingImpl extends PantryMenuBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback265;
    private final View.OnClickListener mCallback266;
    private final View.OnClickListener mCallback263;
    private final View.OnClickListener mCallback264;
    private final View.OnClickListener mCallback262;

    public PantryMenuBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 close image, 2 clearPlanner, 3 shoppingList, 4 help, 5 feedback.
        // The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PantryMenuBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed id: 0, isPantryEmpty.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.clearPlanner.setTag(null);
        this.feedback.setTag(null);
        this.help.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.shoppingList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id switched on in _internalCallbackOnClick.
        mCallback266 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback263 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback264 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback262 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x4 and 0x7, so the listeners and the shopping-list
                // state are both applied.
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
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x7 but not 0x4. A new view model rereads isPantryEmpty but keeps the
            // listeners, which look up mViewModel at click time.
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
        float viewModelIsPantryEmptyBooleanTrue15ViewModelIsPantryEmptyBooleanFalse16 = 0.0f;
        androidx.databinding.ObservableBoolean viewModelIsPantryEmpty = null;
        boolean viewModelIsPantryEmptyBooleanFalse = false;
        com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
        boolean viewModelIsPantryEmptyGet = false;

        // 0x7: an isPantryEmpty change, a new view model, or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPantryEmpty
                    viewModelIsPantryEmpty = viewModel.isPantryEmpty();
                }
            // Called even with null, so the old view model's observable stops being watched.
            updateRegistration(0, viewModelIsPantryEmpty);

            // A null view model or observable counts as not empty: alpha 1.0, focusable and
            // clickable.
            if (viewModelIsPantryEmpty != null) {
                // read viewModel.isPantryEmpty.get()
                viewModelIsPantryEmptyGet = viewModelIsPantryEmpty.get();
            }
            // Records the chosen branch in the local copy only. mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPantryEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !viewModel.isPantryEmpty.get()
            viewModelIsPantryEmptyBooleanFalse = !viewModelIsPantryEmptyGet;
            // read viewModel.isPantryEmpty.get() ? 0.5f : 1.0f
            viewModelIsPantryEmptyBooleanTrue15ViewModelIsPantryEmptyBooleanFalse16 = ((viewModelIsPantryEmptyGet) ? (0.5f) : (1.0f));
        }
        // Listeners are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearPlanner.setOnClickListener(mCallback263);
            this.feedback.setOnClickListener(mCallback266);
            this.help.setOnClickListener(mCallback265);
            this.mboundView1.setOnClickListener(mCallback262);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha needs API 11. An empty pantry gives alpha 0.5.
            if(getBuildSdkInt() >= 11) {
                this.shoppingList.setAlpha(viewModelIsPantryEmptyBooleanTrue15ViewModelIsPantryEmptyBooleanFalse16);
            }
            this.shoppingList.setFocusable(viewModelIsPantryEmptyBooleanFalse);
            // The third argument sets clickable. With an empty pantry the row keeps its callback
            // but cannot be clicked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.shoppingList, mCallback264, viewModelIsPantryEmptyBooleanFalse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click fires. A null view model makes the click do
        // nothing.
        switch(sourceId) {
            case 4: {
                com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHelp();
                }
                break;
            }
            case 5: {
                com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFeedback();
                }
                break;
            }
            case 2: {
                com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEmail();
                }
                break;
            }
            case 3: {
                com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClear();
                }
                break;
            }
            case 1: {
                com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDismissSheetClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPantryEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isPantryEmpty.get() ? 0.5f : 1.0f (false branch)
        flag 4 (0x10L): viewModel.isPantryEmpty.get() ? 0.5f : 1.0f (true branch)
    flag mapping end*/
}
