/*
 * Binds one checkbox row to an email-subscription item view model and a selection handler, in both
 * directions. The setters store the new value, set a dirty bit under the object's lock and request
 * a rebind. executeBindings later takes and clears those bits, then pushes the item's label, label
 * colour and checked state onto the checkbox. When the user toggles the box, the inverse listener
 * writes the new state back into the item's ObservableBoolean, and a click passes the current item
 * to the handler. The bit meanings follow the flag mapping at the end of the file.
 */
package com.ixlevex.android.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthGdprOptinItemBindingImpl extends AuthGdprOptinItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.CheckBox checkBox;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes. It copies that state into item.isChecked
        // only when both the item and its ObservableBoolean are non-null, so a toggle with no item
        // bound is dropped.
        @Override
        public void onChange() {
            // Inverse of item.checked
            boolean itemChecked = checkBox.isChecked();
            // item
            com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.checked != null
            boolean itemIsChecked = false;
            // item.checked
            androidx.databinding.ObservableBoolean itemChecked1 = null;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                itemChecked1 = item.isChecked;

                itemIsChecked = (itemChecked1) != (null);
                if (itemIsChecked) {




                    // Setting the observable notifies its observers. Through registration slot 0
                    // this includes this binding, which sets flag 0x1 so the next executeBindings
                    // re-applies the same value to the box.
                    itemChecked1.set(((boolean) (itemChecked)));
                }
            }
        }
    };
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AuthGdprOptinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of size 1, and index 0 is the root
        // checkbox itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AuthGdprOptinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds item.isChecked.
        super(bindingComponent, root, 1
        );
        this.checkBox = (android.widget.CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Without this call nothing would be drawn or wired until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch of executeBindings, because 0x8 & 0xd, 0x8 & 0x8
                // and 0x8 & 0xc are all non-zero, so this schedules a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 23 are the only ids this layout accepts. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected) variable);
        }
        else if (23 == variableId) {
            setItem((com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own, so a new handler changes no view.
            // The click callback reads mHandler at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xc, so a new item refreshes the checked state, the label
            // and the label colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports; other ids are
        // ignored.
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
            // Taking and zeroing the flags under the lock means a change that arrives during the
            // rebind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean itemIsChecked = false;
        int itemLabelColorRes = 0;
        com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected handler = mHandler;
        java.lang.String itemLabel = null;
        com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel item = mItem;
        androidx.databinding.ObservableBoolean itemChecked = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked;
                    // read item.labelColorRes
                    itemLabelColorRes = item.labelColorRes;
                    // read item.label
                    itemLabel = item.label;
                }
                // Re-registering on every pass moves the listener to the current item's
                // observable, or drops it when the item or its field is null.
                updateRegistration(0, itemChecked);


                // With no item or no observable, itemIsChecked stays false and the box is shown
                // unchecked.
                if (itemChecked != null) {
                    // read item.checked.get()
                    itemIsChecked = itemChecked.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
        }
        // The listeners never change, so they are attached only on the full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkBox.setOnClickListener(mCallback1);
            // A null OnCheckedChangeListener paired with the inverse listener means only the
            // write-back to item.isChecked reacts to toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxCheckedAttrChanged);
        }
        // 0xc limits this to item changes and the full pass. A null item passes a null label and 0
        // as the colour resource.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemLabel);
            com.ixlevex.android.view.binding.TextViewBinding.setTextColor(this.checkBox, itemLabelColorRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // handler
        com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected handler = mHandler;
        // item
        com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing. The item is passed as it stands now, even
        // when null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onItemSelected(item);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item.checked
        flag 1 (0x2L): handler
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
