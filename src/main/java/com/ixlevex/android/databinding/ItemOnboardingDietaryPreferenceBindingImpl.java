/*
 * Binds one dietary preference tile from a DietItemViewModel: a check box, a title, and either an
 * icon image or the first letter of the label. Clicks go to an OnDietOptionSelected handler.
 * Setters and observable changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views that depend on
 * them. The check box is two-way: user toggles are written back into dietItem.isChecked, whose
 * change notice then marks the check box dirty again.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class ItemOnboardingDietaryPreferenceBindingImpl extends ItemOnboardingDietaryPreferenceBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The diet icon container is found by its id rather than by a binding tag, and is stored
        // at index 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diet_icon_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback188;
    /**
     * Runs when the check box state changes and copies it into dietItem.isChecked. A null dietItem
     * or a null isChecked drops the change.
     */
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dietItem.isChecked
            //         is dietItem.isChecked = callbackArg_0
            boolean callbackArg_0 = mboundView1.isChecked();
            // dietItem != null
            boolean dietItemJavaLangObjectNull = false;
            // dietItem.isChecked != null
            boolean dietItemIsCheckedJavaLangObjectNull = false;
            // dietItem.isChecked
            androidx.databinding.ObservableBoolean dietItemIsChecked = null;
            // dietItem
            com.ixlevex.android.feature.settings.model.DietItemViewModel dietItem = mDietItem;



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

    public ItemOnboardingDietaryPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold tagged views of the layout, and index 5 holds the id
        // lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingDietaryPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks; the one field is
        // dietItem.isChecked, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.dietTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with 0x8, so the first executeBindings refreshes every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means full refresh. The other bits are 0x1 for an isChecked change, 0x2 for
                // a new handler and 0x4 for a new dietItem.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x2, which redraws nothing because
            // the handler is only read when a click arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setHandler and 14 to setDietItem. Any other id returns false, telling
        // the caller this layout has no such variable.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDietItem(@Nullable com.ixlevex.android.feature.settings.model.DietItemViewModel DietItem) {
        this.mDietItem = DietItem;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread every dietItem property and move the isChecked
            // observer to the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDietItemIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDietItemIsChecked(androidx.databinding.ObservableBoolean DietItemIsChecked, int fieldId) {
        // Only fieldId 0, a change to the whole ObservableBoolean, sets bit 0x1, which refreshes
        // just the check box.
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
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // marks work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dietItem.dietLabel
        java.lang.String dietItemDietLabel = null;
        // dietItem.isFirstInList
        boolean dietItemIsFirstInList = false;
        // dietItem.isChecked.get()
        boolean dietItemIsCheckedGet = false;
        // dietItem.iconRes
        int dietItemIconRes = 0;
        // dietItem.isChecked
        androidx.databinding.ObservableBoolean dietItemIsChecked = null;
        // handler
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected handler = mHandler;
        // dietItem
        com.ixlevex.android.feature.settings.model.DietItemViewModel dietItem = mDietItem;
        // dietItem.dietLabel != null
        boolean dietItemDietLabelJavaLangObjectNull = false;
        // dietItem.iconRes != 0 ? View.VISIBLE : View.INVISIBLE
        int dietItemIconResVisibility = 0;
        // dietItem.iconRes == 0 ? View.VISIBLE : View.INVISIBLE
        int dietItemLetterVisibility = 0;
        // dietItem.dietLabel.substring(0, 1)
        java.lang.String dietItemDietLabelSubstring01 = null;
        // dietItem.dietLabel != null ? dietItem.dietLabel.substring(0, 1) : ""
        java.lang.String mboundView2Text = null;
        // dietItem.isFirstInList ? @dimen/layout_margin : @dimen/horizontal_rv_default_padding
        float mboundView0PaddingStart = (float) 0;

        // 0xd covers an isChecked change, a new dietItem and a full refresh, the cases where the
        // checked state must be read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (dietItem != null) {
                // read dietItem.isChecked
                dietItemIsChecked = dietItem.isChecked;
            }
            // Re-registers local field 0 on the current isChecked observable, dropping the
            // listener on any earlier one. A null value leaves nothing observed.
            updateRegistration(0, dietItemIsChecked);

            if (dietItemIsChecked != null) {
                // read dietItem.isChecked.get()
                dietItemIsCheckedGet = dietItemIsChecked.get();
            }
            // 0xc is a new dietItem or a full refresh. A bare isChecked change (0x1) skips the
            // label, padding and icon work.
            if ((dirtyFlags & 0xcL) != 0) {
                if (dietItem != null) {
                    // read dietItem.dietLabel
                    dietItemDietLabel = dietItem.dietLabel;
                    // read dietItem.isFirstInList
                    dietItemIsFirstInList = dietItem.isFirstInList;
                    // read dietItem.iconRes
                    dietItemIconRes = dietItem.iconRes;
                }
                if(dietItemIsFirstInList) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read dietItem.dietLabel != null
                dietItemDietLabelJavaLangObjectNull = (dietItemDietLabel) != (null);
                // read dietItem.isFirstInList ? @dimen/layout_margin : @dimen/horizontal_rv_default_padding
                mboundView0PaddingStart = (dietItemIsFirstInList) ? (mboundView0.getResources().getDimension(R.dimen.layout_margin)) : (mboundView0.getResources().getDimension(R.dimen.horizontal_rv_default_padding));

                // Bit 0x20 marks a non-null label, so the substring below is taken only when text
                // exists. With a null dietItem the label is null and the letter view gets "".
                if(dietItemDietLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // Exactly one of the letter and icon views is visible. With iconRes 0 the letter
                // shows and the icon is INVISIBLE but keeps its space; any nonzero iconRes swaps
                // them.
                if((dietItemIconRes) != (0)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if((dietItemIconRes) == (0)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read dietItem.iconRes != 0 ? View.VISIBLE : View.INVISIBLE
                dietItemIconResVisibility = ((dietItemIconRes) != (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read dietItem.iconRes == 0 ? View.VISIBLE : View.INVISIBLE
                dietItemLetterVisibility = ((dietItemIconRes) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
        }

        // A label such as "Vegan" gives the letter "V" for the fallback view.
        if ((dirtyFlags & 0x20L) != 0) {
            if (dietItemDietLabel != null) {
                // read dietItem.dietLabel.substring(0, 1)
                dietItemDietLabelSubstring01 = dietItemDietLabel.substring(0, 1);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read dietItem.dietLabel != null ? dietItem.dietLabel.substring(0, 1) : ""
                mboundView2Text = ((dietItemDietLabelJavaLangObjectNull) ? (dietItemDietLabelSubstring01) : (""));
        }
        // All content views update together when the item changes. Padding start is layout_margin
        // for the first tile in the list and horizontal_rv_default_padding for the rest.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietTitle, dietItemDietLabel);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0PaddingStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            this.mboundView2.setVisibility(dietItemLetterVisibility);
            this.mboundView3.setVisibility(dietItemIconResVisibility);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.mboundView3, dietItemIconRes);
        }
        // This also runs for an isChecked change alone, so a toggle made elsewhere on the same
        // ObservableBoolean reaches this check box.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, dietItemIsCheckedGet);
        }
        // The listeners depend on no variable, so they are installed on a full refresh only. The
        // null OnCheckedChangeListener leaves the inverse listener as the only reaction to checked
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback188);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    /**
     * The handler and item are read at click time, so a handler set after binding still gets
     * clicks. With no handler the click does nothing, and a null dietItem is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // dietItem
        com.ixlevex.android.feature.settings.model.DietItemViewModel dietItem = mDietItem;



        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {










            handler.onItemSelected(dietItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
