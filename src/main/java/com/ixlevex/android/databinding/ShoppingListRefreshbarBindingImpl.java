/*
 * Binds a shopping-list refresh bar, made of a clickable layout with a text label and an icon, to
 * a refresh-bar view model. Three observable values from the model drive the bar's visibility, the
 * label text and the icon image, and edits to the label flow back into the model's text field.
 * Every change sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. Clicks on
 * refreshLayout pass through a callback with id 1 to _internalCallbackOnClick, which calls onSync
 * on the current view model.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShoppingListRefreshbarBindingImpl extends ShoppingListRefreshbarBinding
        implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Click wrapper with source id 1 that forwards to _internalCallbackOnClick; it is attached to
     * refreshLayout only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener refreshBarTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the label binding: when the TextView text changes, the current string is
        // read and stored in the model's refreshBarText field. Nothing happens while the model or
        // that field is null. The listener is registered as the text watcher only during a full
        // rebind (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of viewModel.refreshBarText()
            //         is viewModel.refreshBarText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(refreshBarText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.refreshBarText()
            androidx.databinding.ObservableField<java.lang.String> viewModelRefreshBarText = null;
            // viewModel.refreshBarText() != null
            boolean viewModelRefreshBarTextJavaLangObjectNull = false;
            // viewModel
            com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRefreshBarText = viewModel.refreshBarText();

                viewModelRefreshBarTextJavaLangObjectNull = (viewModelRefreshBarText) != (null);
                if (viewModelRefreshBarTextJavaLangObjectNull) {




                    viewModelRefreshBarText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 visibility observable changed, 0x2 text observable changed, 0x4 icon
     * observable changed, 0x8 view model replaced, 0x10 full rebind of listeners and values.
     * Starting at all ones keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ShoppingListRefreshbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the layout tree, and their array positions decide which field
        // each one fills in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShoppingListRefreshbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves one observer slot per observable read from the model: slot 0
        // visibility, slot 1 text, slot 2 icon. These slots match the updateRegistration calls and
        // the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.refreshBar.setTag(null);
        this.refreshBarText.setTag(null);
        this.refreshIcon.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // The first pass must attach the listeners, so construction ends by forcing a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x10 alone matches every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10), so all three values and both listeners
                // are refreshed.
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
        // Only variable id 37 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false so the caller knows it was not handled.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel ViewModel) {
        // The 0x8 bit is part of the 0x19, 0x1a and 0x1c masks, so the next pass re-reads all
        // three observables from the new model and moves the observer registrations to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshBarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshBarIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshBarVisible(androidx.databinding.ObservableBoolean ViewModelRefreshBarVisible, int fieldId) {
        // fieldId 0 means the observable's whole value changed; returning true after setting the
        // bit tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshBarText(androidx.databinding.ObservableField<java.lang.String> ViewModelRefreshBarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshBarIcon(androidx.databinding.ObservableInt ViewModelRefreshBarIcon, int fieldId) {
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
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRefreshBarTextGet = null;
        com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshBarVisible = null;
        boolean viewModelRefreshBarVisibleGet = false;
        int viewModelRefreshBarIconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRefreshBarText = null;
        int viewModelRefreshBarVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelRefreshBarIcon = null;

        // 0x1f covers every input bit, and each inner block reads only what its own mask needs.
        // Example: if only the label field changed, dirtyFlags is 0x2, so only the 0x1a block
        // reads the text and only setText runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.refreshBarVisible()
                        viewModelRefreshBarVisible = viewModel.refreshBarVisible();
                    }
                    // Called even with null so that a replaced or cleared model drops the observer
                    // on its old observable.
                    updateRegistration(0, viewModelRefreshBarVisible);


                    if (viewModelRefreshBarVisible != null) {
                        // read viewModel.refreshBarVisible().get()
                        viewModelRefreshBarVisibleGet = viewModelRefreshBarVisible.get();
                    }
                // 0x40 and 0x20 are set only in the local copy to record which branch applies;
                // mDirtyFlags is not changed.
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRefreshBarVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.refreshBarVisible().get() ? View.VISIBLE : View.GONE
                viewModelRefreshBarVisibleViewVISIBLEViewGONE = ((viewModelRefreshBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.refreshBarText()
                        viewModelRefreshBarText = viewModel.refreshBarText();
                    }
                    updateRegistration(1, viewModelRefreshBarText);


                    // The text stays null when the model or field is missing, and that null is
                    // what setText receives.
                    if (viewModelRefreshBarText != null) {
                        // read viewModel.refreshBarText().get()
                        viewModelRefreshBarTextGet = viewModelRefreshBarText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.refreshBarIcon()
                        viewModelRefreshBarIcon = viewModel.refreshBarIcon();
                    }
                    updateRegistration(2, viewModelRefreshBarIcon);


                    // Without a model or observable the icon resource id stays 0.
                    if (viewModelRefreshBarIcon != null) {
                        // read viewModel.refreshBarIcon().get()
                        viewModelRefreshBarIconGet = viewModelRefreshBarIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.refreshBar.setVisibility(viewModelRefreshBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refreshBarText, viewModelRefreshBarTextGet);
        }
        // Only invalidateAll sets bit 0x10, so the text watcher and click listener are attached
        // once per full rebind rather than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.refreshBarText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, refreshBarTextandroidTextAttrChanged);
            this.refreshLayout.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshIcon.setImageResource(viewModelRefreshBarIconGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;



        // sourceId and the clicked view are ignored because there is a single click source; a
        // click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSync();
        }
    }

}
