/*
 * Binds the settings menu screen to a SettingsMenuViewModel. The viewModel's app version and uuid
 * text fill two text views, and its current menu item list goes to the RecyclerView through
 * SettingsRecyclerBinding. A long click on the uuid text view calls the viewModel's
 * userIdentifierLongClick. Setters and observable-field change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed, re-registering the two observable fields
 * on each pass so it follows whichever instances the current viewModel exposes.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Implements the long-click Listener so the mCallback367 wrapper can call back into
 * _internalCallbackOnLongClick.
 */
public class SettingsMenuFragmentBindingImpl extends SettingsMenuFragmentBinding implements com.ixlevex.android.generated.callback.OnLongClickListener.Listener {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // R.id.app_info is stored in slot 4 of the bindings array, which the constructor hands to
        // the superclass as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_info, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // callbacks
    private final android.view.View.OnLongClickListener mCallback367;

    public SettingsMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array with indices 0 to 4: 0 is the root ConstraintLayout, 1
        // the RecyclerView, 2 and 3 the text views, and 4 the app_info layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding watches: local field 0 is
        // viewModel.uuid and 1 is viewModel.currentMenuItems, matching the cases in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.menuItems.setTag(null);
        setRootTag(root);
        // listeners
        mCallback367 = new com.ixlevex.android.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, the bit that every mask in
                // executeBindings includes (0xd, 0xe, 0xc and 0x8), so the next pass refreshes
                // every view and reattaches the long-click listener.
                mDirtyFlags = 0x8L;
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
        // 49 is the only id this class accepts, and it is treated as the viewModel; any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new viewModel re-reads the uuid, the menu
            // list and the app version.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelUuid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelCurrentMenuItems((androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel>>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelUuid(androidx.databinding.ObservableField<java.lang.String> ViewModelUuid, int fieldId) {
        // Only a whole-object change (BR._all) marks the uuid dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMenuItems(androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel>> ViewModelCurrentMenuItems, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUuidGet = null;
        com.ixlevex.android.feature.settings.model.SettingsMenuViewModel viewModel = mViewModel;
        java.lang.String viewModelAppVersion = null;
        java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel> viewModelCurrentMenuItemsGet = null;
        androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel>> viewModelCurrentMenuItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUuid = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is uuid (0x1), viewModel (0x4) or a full invalidate (0x8); a change to the menu
            // list alone (0x2) skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uuid
                        viewModelUuid = viewModel.getUuid();
                    }
                    // Called even when the field is null, so a listener left on an observable from
                    // a previous viewModel is taken off.
                    updateRegistration(0, viewModelUuid);


                    if (viewModelUuid != null) {
                        // read viewModel.uuid.get()
                        viewModelUuidGet = viewModelUuid.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentMenuItems
                        viewModelCurrentMenuItems = viewModel.getCurrentMenuItems();
                    }
                    updateRegistration(1, viewModelCurrentMenuItems);


                    if (viewModelCurrentMenuItems != null) {
                        // read viewModel.currentMenuItems.get()
                        viewModelCurrentMenuItemsGet = viewModelCurrentMenuItems.get();
                    }
            }
            // The app version is read as a plain value with no registration, so it is refreshed
            // only when the viewModel is replaced or the binding is invalidated (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setText(viewModelAppVersion);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback object never changes, so it is attached only on the full pass marked by
            // 0x8.
            this.mboundView3.setOnLongClickListener(mCallback367);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setText(viewModelUuidGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the list, which is null when the viewModel or its field is null, together
            // with the viewModel itself.
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setSettingsItems(this.menuItems, viewModelCurrentMenuItemsGet, viewModel);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.SettingsMenuViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.settings.model.SettingsMenuViewModel viewModel_1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.userIdentifierLongClick()
        boolean viewModelUserIdentifierLongClickRetur = false;



        // With no viewModel the method returns false, so the long click is not reported as
        // handled; otherwise the result of userIdentifierLongClick decides.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel_1 = viewModel;


            viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
            if (viewModelJavaLangObjectNull_1) {



                viewModelUserIdentifierLongClickRetur = viewModel_1.userIdentifierLongClick();
            }
        }
        return viewModelUserIdentifierLongClickRetur;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uuid
        flag 1 (0x2L): viewModel.currentMenuItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
