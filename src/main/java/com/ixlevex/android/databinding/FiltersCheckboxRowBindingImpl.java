/*
 * Binds one diet option row: a checkbox whose label and checked state come from a
 * DietItemViewModel, plus a handler that is called on click. Setters and observable changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values into the checkbox. Checked state runs both ways: the model's
 * ObservableBoolean drives the checkbox, and the inverse listener writes user toggles back into
 * it. Clicks read the current handler and item at click time, so changing the handler needs no
 * rebind.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.feature.settings.model.DietItemViewModel;

public class FiltersCheckboxRowBindingImpl extends FiltersCheckboxRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views located by id alone.
     */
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * The single click listener for the checkbox, created once in the constructor and attached
     * only on a full rebind (flag 0x8); it routes clicks back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    // listeners
    private androidx.databinding.InverseBindingListener filterValueItemCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox's new checked state into dietItem.isChecked, and drops it if the
        // item or its ObservableBoolean is null. The set marks flag 0x1 and leads to a rebind that
        // calls setChecked with the same value, which the adapter skips when the state already
        // matches, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of dietItem.isChecked
            boolean callbackArg_0 = filterValueItemCheckbox.isChecked();
            // localize variables for thread safety
            // dietItem
            DietItemViewModel dietItem = mDietItem;
            // dietItem != null
            boolean dietItemJavaLangObjectNull = false;
            // dietItem.isChecked != null
            boolean dietItemIsCheckedJavaLangObjectNull = false;
            // dietItem.isChecked
            androidx.databinding.ObservableBoolean dietItemIsChecked = null;

            dietItemJavaLangObjectNull = (dietItem) != (null);
            if (dietItemJavaLangObjectNull) {


                dietItemIsChecked = dietItem.isChecked;

                dietItemIsCheckedJavaLangObjectNull = (dietItemIsChecked) != (null);
                if (dietItemIsCheckedJavaLangObjectNull) {

                    dietItemIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FiltersCheckboxRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 the checkbox,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FiltersCheckboxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 is dietItem.isChecked, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            );
        this.filterValueItemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback248 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, which every mask in
        // executeBindings includes, so the first pass sets text, checked state and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 already covers every binding and other
                // pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 for handler alone, even though no view depends on
            // that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the related setter passes to notifyPropertyChanged; any other id
        // returns false because this layout has no such variable.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnDietOptionSelected) variable);
        }
        else if (14 == variableId) {
            setDietItem((com.ixlevex.android.feature.settings.model.DietItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnDietOptionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x2 is in no mask of executeBindings, because the handler is read only at click
            // time, so the rebind leaves the views unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDietItem(@Nullable com.ixlevex.android.feature.settings.model.DietItemViewModel DietItem) {
        this.mDietItem = DietItem;
        synchronized(this) {
            // Flag 0x4 falls inside both masks 0xd and 0xc, so a new item refreshes the label and
            // checked state and re-registers its ObservableBoolean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (dietItem.isChecked) is observed; returning true tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDietItemIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDietItemIsChecked(androidx.databinding.ObservableBoolean DietItemIsChecked, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an ObservableBoolean reports on set; only flag
            // 0x1 is marked, so the label is not rewritten.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected handler = mHandler;
        java.lang.String dietItemDietLabel = null;
        com.ixlevex.android.feature.settings.model.DietItemViewModel dietItem = mDietItem;
        androidx.databinding.ObservableBoolean dietItemIsChecked = null;
        boolean dietItemIsChecked1 = false;

        // 0xd is 0x1 | 0x4 | 0x8: the checked value is needed when the observable fired, the item
        // changed, or everything is invalid. For example, an isChecked change leaves dirtyFlags at
        // 0x1; 0x1 & 0xd passes, but 0x1 & 0xc is 0, so the label is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (dietItem != null) {
                    // read dietItem.dietLabel
                    dietItemDietLabel = dietItem.dietLabel;
                }
            }


                if (dietItem != null) {
                    // read dietItem.isChecked
                    dietItemIsChecked = dietItem.isChecked;
                }
            // Runs even when dietItemIsChecked is null, so swapping or clearing the item moves the
            // slot-0 listener to the current observable instead of keeping the old one.
            updateRegistration(0, dietItemIsChecked);


            if (dietItemIsChecked != null) {
                // read dietItem.isChecked.get()
                dietItemIsChecked1 = dietItemIsChecked.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no item or no observable, dietItemIsChecked1 keeps its false default and the
            // box is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterValueItemCheckbox, dietItemIsChecked1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, because mCallback248 and the inverse listener
            // never change. The null passes no plain OnCheckedChangeListener, so the inverse
            // listener is the only checked-change callback.
            this.filterValueItemCheckbox.setOnClickListener(mCallback248);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterValueItemCheckbox, null, filterValueItemCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null item the label is set to null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterValueItemCheckbox, dietItemDietLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected handler = mHandler;
        // dietItem
        com.ixlevex.android.feature.settings.model.DietItemViewModel dietItem = mDietItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler the click is ignored; dietItem may still be null and is passed as-is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onItemSelected(dietItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dietItem.isChecked
        flag 1 (0x2L): handler
        flag 2 (0x4L): dietItem
        flag 3 (0x8L): null
    flag mapping end*/
}
