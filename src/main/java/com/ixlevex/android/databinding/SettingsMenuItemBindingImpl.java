/*
 * Binds one settings menu row, a single text view, to a SettingsItemViewModel and an
 * OnSettingsMenuSelected handler. The row's text comes from the item's string resource. Its text
 * color and ripple background follow the item's observable isSelected flag: white text when
 * selected and black otherwise. Setters and the isSelected change callback only set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits and updates
 * just the affected properties. A click, wired through ViewBinding.setOnSingleClick, passes the
 * item's itemType to the handler.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class SettingsMenuItemBindingImpl extends SettingsMenuItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the row's single view is the root, so mapBindings works with a
        // 1-slot array.
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    // callbacks
    private final android.view.View.OnClickListener mCallback97;

    public SettingsMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SettingsMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched, local field 0, which executeBindings registers with
        // viewModel.isSelected.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x8 covers every mask in executeBindings (0xd, 0xc and
                // 0x8), so the next pass reapplies the text, color, ripple and click listener.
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
        // 17 is stored as the handler and 49 as the item view model; any other id returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks that touch views (0xd, 0xc, 0x8), so a new handler
            // changes no view; the click callback reads mHandler when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new item re-reads its text, drawable, color and
            // selection state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Only a whole-object change (BR._all) of isSelected sets bit 0x1 and returns true to
        // request a rebind; other field ids are ignored.
        if (fieldId == com.ixlevex.android.BR._all) {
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
            // Takes and clears the flags under the lock, so changes arriving mid-pass set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected handler = mHandler;
        int viewModelPressedColor = 0;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        int textColor = 0;
        com.ixlevex.android.feature.settings.model.SettingsItemViewModel viewModel = mViewModel;
        int viewModelStringRes = 0;
        int viewModelNormalDrawable = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // When only isSelected changed (0x1), the string resource is not re-read,
                    // which matches the 0xc test that guards setText below.
                    if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                        // read viewModel.stringRes
                        viewModelStringRes = viewModel.stringRes;
                    }


                    if (viewModel != null) {
                        // read viewModel.normalDrawable
                        viewModelNormalDrawable = viewModel.normalDrawable;
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected;
                        // read viewModel.pressedColor
                        viewModelPressedColor = viewModel.pressedColor;
                    }
                    // Re-registering on each pass, even with null, keeps the listener on the
                    // current item's isSelected and off any earlier item's.
                    updateRegistration(0, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isSelected.get() ? @color/white : @color/black
                    textColor = ((viewModelIsSelectedGet) ? (R.color.white) : (R.color.black));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback is constant, so it is set only on the full pass (0x8).
            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.mboundView0, mCallback97);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // textColor is a color resource id, not a color value: selected gives R.color.white
            // and unselected R.color.black; with no item, isSelected reads as false, so the text
            // is black.
            com.ixlevex.android.view.binding.TextViewBinding.setTextColor(this.mboundView0, textColor);
            // The ripple takes the item's normal drawable, pressed color and selection state; with
            // no item these are 0, 0 and false.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(mboundView0, viewModelNormalDrawable, viewModelPressedColor, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setText(viewModelStringRes);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.settings.model.SettingsItemViewModel viewModel = mViewModel;



        handlerJavaLangObjectNull = (handler) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click reaches the handler only when both the handler and the item are set at click
        // time, and it passes the item's itemType.
        if ((handlerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {



            handler.onItemSelected(viewModel.itemType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSelected.get() ? @color/white : @color/black
        flag 5 (0x20L): viewModel.isSelected.get() ? @color/white : @color/black
    flag mapping end*/
}
