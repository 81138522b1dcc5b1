/*
 * Implements the connect screen fragment binding. Three ObservableBoolean fields of the view model
 * drive the visibility of groups of views, and a back image calls the view model's onBackPressed
 * when clicked. setViewModel and onFieldChange only raise bits in mDirtyFlags under a lock.
 * executeBindings later takes and clears those bits and reads only the observables whose own bit
 * or the view-model bit is set. It then re-registers them and hands each boolean to
 * ViewBinding.setViewVisibleOrGone for the views that depend on it. The click listener is attached
 * once, on the first pass.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewBinding;

public class ConnectScreenFragmentBindingImpl extends ConnectScreenFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids sit at binding slots 9 to 16; slots 0 to 8 are the views whose tags the
        // constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 9);
        sViewsWithIds.put(R.id.facebook_button, 10);
        sViewsWithIds.put(R.id.google_button, 11);
        sViewsWithIds.put(R.id.apple_button, 12);
        sViewsWithIds.put(R.id.email_button, 13);
        sViewsWithIds.put(R.id.terms_privacy, 14);
        sViewsWithIds.put(R.id.recipe_image_container, 15);
        sViewsWithIds.put(R.id.recipe_image_view, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The back image: its visibility follows hasBackButton, and it is the only view given a click
     * listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Set once in the constructor with source id 1 and kept across rebinds;
     * _internalCallbackOnClick ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ConnectScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, all read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ConnectScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: slots 0, 1 and 2 hold isThermometerVisible, hasBackButton and
        // isConnectVisible, as onFieldChange maps them.
        super(bindingComponent, root, 3
            , (com.ixlevex.android.ui.RoundedButton) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.ixlevex.android.ui.RoundedButton) bindings[13]
            , (com.ixlevex.android.ui.RoundedButton) bindings[10]
            , (com.ixlevex.android.ui.RoundedButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (com.ixlevex.android.ui.fresco.BaseSimpleDraweeView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.connectSmartThermo.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.orTextView.setTag(null);
        this.screenContainer.setTag(null);
        this.skipView.setTag(null);
        this.titleLine1TextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: the first-pass bit 0x10 alone remains, and it is in every
                // mask of executeBindings, so the first pass refreshes all views and attaches the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Only id 49 maps here; anything else returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.auth.model.ConnectScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.auth.model.ConnectScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model rereads all three
            // observables and refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot executeBindings registers; an unregistered slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsThermometerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsConnectVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsThermometerVisible(androidx.databinding.ObservableBoolean ViewModelIsThermometerVisible, int fieldId) {
        // ObservableBoolean reports a new value with field id 0; other ids leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBackButton(androidx.databinding.ObservableBoolean ViewModelHasBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectVisible(androidx.databinding.ObservableBoolean ViewModelIsConnectVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags inside the lock means a change during this pass sets
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsThermometerVisibleGet = false;
        boolean viewModelHasBackButtonGet = false;
        boolean viewModelIsConnectVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelIsThermometerVisible = null;
        androidx.databinding.ObservableBoolean viewModelHasBackButton = null;
        com.ixlevex.android.feature.auth.model.ConnectScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsConnectVisible = null;

        // 0x1f covers all five bits; each of the three inner masks adds the view-model and
        // first-pass bits to one observable's bit.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is isThermometerVisible (0x1), view model (0x8) and first pass (0x10).
                // Example: hasBackButton.set(false) leaves only 0x2, so only the 0x1a blocks run
                // and just the back image's visibility is updated.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isThermometerVisible
                            viewModelIsThermometerVisible = viewModel.isThermometerVisible();
                        }
                        // Registering on each pass moves observation to the current view model's
                        // field; a null drops the old registration, and the boolean then stays
                        // false.
                        updateRegistration(0, viewModelIsThermometerVisible);


                        if (viewModelIsThermometerVisible != null) {
                            // read viewModel.isThermometerVisible.get()
                            viewModelIsThermometerVisibleGet = viewModelIsThermometerVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasBackButton
                            viewModelHasBackButton = viewModel.getHasBackButton();
                        }
                        updateRegistration(1, viewModelHasBackButton);


                        if (viewModelHasBackButton != null) {
                            // read viewModel.hasBackButton.get()
                            viewModelHasBackButtonGet = viewModelHasBackButton.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isConnectVisible
                            viewModelIsConnectVisible = viewModel.isConnectVisible();
                        }
                        updateRegistration(2, viewModelIsConnectVisible);


                        if (viewModelIsConnectVisible != null) {
                            // read viewModel.isConnectVisible.get()
                            viewModelIsConnectVisibleGet = viewModelIsConnectVisible.get();
                        }
                }
        }
        // The thermometer text and the 'or' text share one visibility value.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBinding.setViewVisibleOrGone(this.connectSmartThermo, viewModelIsThermometerVisibleGet);
            ViewBinding.setViewVisibleOrGone(this.orTextView, viewModelIsThermometerVisibleGet);
        }
        // The logo, the container at slot 4, the skip text and the first title line share
        // isConnectVisible.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBinding.setViewVisibleOrGone(this.logoImage, viewModelIsConnectVisibleGet);
            ViewBinding.setViewVisibleOrGone(this.mboundView4, viewModelIsConnectVisibleGet);
            ViewBinding.setViewVisibleOrGone(this.skipView, viewModelIsConnectVisibleGet);
            ViewBinding.setViewVisibleOrGone(this.titleLine1TextView, viewModelIsConnectVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBinding.setViewVisibleOrGone(this.mboundView8, viewModelHasBackButtonGet);
        }
        // First pass only; the listener stays attached after that.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView8.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlevex.android.feature.auth.model.ConnectScreenViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time; with none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isThermometerVisible
        flag 1 (0x2L): viewModel.hasBackButton
        flag 2 (0x4L): viewModel.isConnectVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
