/*
 * Binds the setup guide screen so that the connect button's text follows the view model's
 * action-button LiveData and its clicks go to the view model's forward action. Setting the view
 * model or a LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * clears the flags, reads and unboxes the text value and applies it. The click listener is made
 * once in the constructor and routed back through _internalCallbackOnClick, which looks up the
 * view model only when the click happens.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivitySetupGuideBindingImpl extends ActivitySetupGuideBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the four views without binding tags are found by id into slots 2
        // to 5, while the root and connect button take slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.setupGuidePager, 3);
        sViewsWithIds.put(R.id.bottom_gradient, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback94;

    public ActivitySetupGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetupGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, the action button text LiveData,
        // handled as case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rd.PageIndicatorView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.connectButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it alone makes executeBindings attach the click
                // listener.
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
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x7 mask, so a new view model re-reads the text LiveData and moves
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtonText((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> ViewModelActionButtonText, int fieldId) {
        // Only fieldId 0, the whole value changing, sets bit 0x1; other ids are ignored.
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
        com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel viewModel = mViewModel;
        int viewModelActionButtonTextAndroidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue = 0;
        java.lang.Integer javaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> viewModelActionButtonText = null;

        // Example: the text LiveData changes, so flags are 0x1; 0x1 & 0x7 is non-zero and the
        // value is re-read and set, while 0x1 & 0x4 is zero and the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionButtonText
                    viewModelActionButtonText = viewModel.getActionButtonText();
                }
                // Registering even a null LiveData removes an observer left from a previous view
                // model.
                updateLiveDataRegistration(0, viewModelActionButtonText);


                if (viewModelActionButtonText != null) {
                    // read viewModel.actionButtonText.getValue()
                    javaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue = viewModelActionButtonText.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actionButtonText.getValue())
            viewModelActionButtonTextAndroidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is final, so it is set only on a full rebind.
            this.connectButton.setOnClickListener(mCallback94);
        }
        // The text is an int resource id; safeUnbox gives 0 when the view model or its value is
        // null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.connectButton.setText(viewModelActionButtonTextAndroidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerNullSafeUnboxviewModelActionButtonTextGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reading mViewModel at click time uses whichever view model is current; with none set,
        // the click does nothing.
        com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onProgressForwardClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
