/*
 * Binds one selectable cuisine tile: a round image loaded from the view model's URL, the name and
 * checked state on a CheckedTextView, and a click that reports the view model to the handler.
 * Dirty bits are 0x1 for the observed isChecked flag, 0x2 for the handler, 0x4 for the view model
 * and 0x8 for a full invalidation. executeBindings registers the view model's ObservableBoolean as
 * local field 0, so later changes arrive through onFieldChange, set bit 0x1 and refresh only the
 * checked state. Clicks go through one listener that calls back into _internalCallbackOnClick.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFavCuisineBindingImpl extends ItemFavCuisineBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckedTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback82;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll resets the mask to 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemFavCuisineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFavCuisineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // 1 reserves one observed local field slot, used for viewModel.isChecked.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 selects the handler and 49 the view model; any other id returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler) variable);
        } else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No block in executeBindings tests 0x2 alone, so a new handler changes no view; it
            // takes effect on the next click because the callback reads mHandler then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the isChecked flag registered in executeBindings; a true result
            // marks the binding dirty for a rebind.
            case 0 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableBoolean ViewModelIsChecked, int fieldId) {
        // Only field id 0 marks the checked state dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelName = null;
        boolean viewModelIsCheckedGet = false;
        java.lang.String viewModelImgUrl = null;

        // variable declarations
        com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler handler = mHandler;
        androidx.databinding.ObservableBoolean viewModelIsChecked = null;
        com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8, so the flag is re-read when it changed, when the view model changed,
        // or on a full invalidation. Example: after only setViewModel the mask is 0x4, so both
        // this block and the 0xc block run.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // Called even when the flag is null so the observed slot always matches the
                // current view model.
                updateRegistration(0, viewModelIsChecked);


                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
        }
        // 0xc covers a view model change or a full invalidation; a change to isChecked alone (0x1)
        // skips the image and name.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.imgUrl;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.mboundView1, viewModelImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setChecked(viewModelIsCheckedGet);
        }
        // The listener is set only on the first bind after invalidateAll (0x8); later partial
        // rebinds leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback82);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel viewModel = mViewModel;



        // With no handler the click does nothing; when a handler exists, a null view model is
        // still passed to it.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.cuisineSelected(viewModel);
        }
    }
}
