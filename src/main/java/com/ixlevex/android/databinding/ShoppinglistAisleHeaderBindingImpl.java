/*
 * Binds a ShoppingListAislesHeaderViewModel and two listeners to an aisle header. The model
 * supplies the title, item count, badge and background resources, clear-button visibility and
 * expand-arrow rotation. A tap on the clear text asks the clear listener to show its dialog, and
 * the root gets an expand handler from ShoppingAdapterBinding. Four observable model fields occupy
 * watch slots 0 to 3 and set bits 0x1 to 0x8 when they change. The three setters set 0x10, 0x20
 * and 0x40, and invalidateAll sets 0x80. executeBindings consumes these bits and refreshes each
 * view only when a bit in its mask is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding;

public class ShoppinglistAisleHeaderBindingImpl extends ShoppinglistAisleHeaderBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShoppinglistAisleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected from the layout into an array by binding index, with no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShoppinglistAisleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, one per watched model field. Array entries 4, 3, 6,
        // 1, 5 and 2 become badge, categorySize, expandImage, headerContainer, the clear text and
        // the title, and entry 0 is the FrameLayout root.
        super(bindingComponent, root, 4
              , (android.view.View) bindings[4]
              , (android.widget.TextView) bindings[3]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[2]
              );
        this.badge.setTag(null);
        this.categorySize.setTag(null);
        this.expandImage.setTag(null);
        this.headerContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shoppinglistHeaderClear.setTag(null);
        this.shoppinglistHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 lies inside every mask executeBindings checks (0xef, 0xc1, 0xc2, 0xc4, 0xc8,
            // 0xc0, 0xe0 and 0x80). One pass therefore rereads the model and resets every view and
            // listener.
            mDirtyFlags = 0x80L;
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
        // Ids 36, 38 and 19 route to the three setters; any other id returns false and changes
        // nothing.
        if (36 == variableId) {
            setPurchasedItemsClearListener((com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener) variable);
        }
        else if (38 == variableId) {
            setRefreshDataListener((com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener) variable);
        }
        else if (19 == variableId) {
            setHeaderVM((com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPurchasedItemsClearListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener PurchasedItemsClearListener) {
        this.mPurchasedItemsClearListener = PurchasedItemsClearListener;
        synchronized(this) {
            // No view depends on this bit. The click handler reads mPurchasedItemsClearListener
            // when tapped, so a new listener applies from the next tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setRefreshDataListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener RefreshDataListener) {
        this.mRefreshDataListener = RefreshDataListener;
        synchronized(this) {
            // 0x20 falls only in the 0xe0 mask, so a new listener reinstalls the root expand
            // handler and touches nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setHeaderVM(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel HeaderVM) {
        this.mHeaderVM = HeaderVM;
        synchronized(this) {
            // 0x40 is part of every model-driven mask. A new model therefore refreshes all
            // model-derived views and moves the four observable registrations to its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to clearBtnVisible, viewBg, title and badgeBg, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVMClearBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHeaderVMViewBg((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeaderVMBadgeBg((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderVMClearBtnVisible(androidx.databinding.ObservableBoolean HeaderVMClearBtnVisible, int fieldId) {
        // Field id 0 covers the observable's whole value; any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMViewBg(androidx.databinding.ObservableInt HeaderVMViewBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMTitle(androidx.databinding.ObservableField<java.lang.String> HeaderVMTitle, int fieldId) {
        // Example: a new title sets 0x4, which matches only the 0xc4 branches, so only the title
        // text is read and written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMBadgeBg(androidx.databinding.ObservableInt HeaderVMBadgeBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so changes made while views update set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener purchasedItemsClearListener = mPurchasedItemsClearListener;
        com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener refreshDataListener = mRefreshDataListener;
        androidx.databinding.ObservableField<java.lang.String> headerVMTitle = null;
        androidx.databinding.ObservableBoolean headerVMClearBtnVisible = null;
        boolean headerVMClearBtnVisibleGet = false;
        androidx.databinding.ObservableInt headerVMViewBg = null;
        androidx.databinding.ObservableInt headerVMBadgeBg = null;
        java.lang.String headerVMCount = null;
        java.lang.String headerVMTitleJavaLangStringHeaderVMGet = null;
        int headerVMClearBtnVisibleViewVISIBLEViewGONE = 0;
        float headerVMExpandedViewRotationFloat180f0f = 0;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel headerVM = mHeaderVM;
        boolean headerVMExpanded = false;
        int headerVMBadgeBgGet = 0;
        int headerVMViewBgAndroidIdViewBackground = 0;

        // 0xef covers every bit except 0x10, the purchased-items listener, which no view reads.
        if ((dirtyFlags & 0xefL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.clearBtnVisible
                        headerVMClearBtnVisible = headerVM.clearBtnVisible;
                    }
                    // Registration happens even when the field is null, which drops any listener
                    // left on a previous model's field.
                    updateRegistration(0, headerVMClearBtnVisible);


                    if (headerVMClearBtnVisible != null) {
                        // read headerVM.clearBtnVisible.get()
                        headerVMClearBtnVisibleGet = headerVMClearBtnVisible.get();
                    }
                    if((dirtyFlags & 0xc1L) != 0) {

                            if(headerVMClearBtnVisibleGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }
                    // Example: clearBtnVisible true shows the clear text with VISIBLE. False or a
                    // null model gives GONE, so the text takes no layout space.
                    if(headerVMClearBtnVisibleGet) {
                        {
                            headerVMClearBtnVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                        }
                    }
                    else {
                        {
                            headerVMClearBtnVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                        }
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.viewBg
                        headerVMViewBg = headerVM.viewBg;
                    }
                    updateRegistration(1, headerVMViewBg);


                    // The int is used as a drawable resource id for headerContainer. A null model
                    // or field leaves it 0, which removes the background.
                    if (headerVMViewBg != null) {
                        // read headerVM.viewBg.get()
                        headerVMViewBgAndroidIdViewBackground = headerVMViewBg.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.title
                        headerVMTitle = headerVM.title;
                    }
                    updateRegistration(2, headerVMTitle);


                    if (headerVMTitle != null) {
                        // read headerVM.title.get()
                        headerVMTitleJavaLangStringHeaderVMGet = headerVMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.badgeBg
                        headerVMBadgeBg = headerVM.badgeBg;
                    }
                    updateRegistration(3, headerVMBadgeBg);


                    if (headerVMBadgeBg != null) {
                        // read headerVM.badgeBg.get()
                        headerVMBadgeBgGet = headerVMBadgeBg.get();
                    }
            }
            // isExpanded and getCount are plain getters with no observable slot. They are reread
            // only when the model is replaced (0x40) or on invalidateAll (0x80), so a change
            // inside the same model shows only after one of those.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (headerVM != null) {
                        // read headerVM.expanded
                        headerVMExpanded = headerVM.isExpanded();
                        // read headerVM.count
                        headerVMCount = headerVM.getCount();
                    }


                    if((dirtyFlags & 0xc0L) != 0) {

                            if(headerVMExpanded) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }
                    // Expanded turns the arrow to -180 degrees; collapsed or a null model sets it
                    // back to 0.
                    if(headerVMExpanded) {
                        {
                            headerVMExpandedViewRotationFloat180f0f = -180f;
                        }
                    }
                    else {
                        {
                            headerVMExpandedViewRotationFloat180f0f = 0f;
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Uses badgeBg's int as a drawable resource id; it is 0 when the model or field is
            // null.
            this.badge.setBackgroundResource(headerVMBadgeBgGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categorySize, headerVMCount);
            // Rotation is applied only when getBuildSdkInt reports 11 or higher, while
            // categorySize text is set at any level.
            if(getBuildSdkInt() >= 11) {
                this.expandImage.setRotation((float) headerVMExpandedViewRotationFloat180f0f);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.headerContainer.setBackgroundResource(headerVMViewBgAndroidIdViewBackground);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Rerun when the model, the refresh listener or a full refresh changes, passing both
            // current values to ShoppingAdapterBinding for the root FrameLayout.
            ShoppingAdapterBinding.headerExpandListener(this.mboundView0, refreshDataListener, headerVM);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached once per full refresh. The listener does not capture the clear listener, so
            // swapping that listener needs no rebind.
            this.shoppinglistHeaderClear.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility is updated only under 0xc1, so a title or background change leaves the
            // clear text as it was.
            this.shoppinglistHeaderClear.setVisibility(headerVMClearBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistHeaderTitle, headerVMTitleJavaLangStringHeaderVMGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // purchasedItemsClearListener
        com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener purchasedItemsClearListener = mPurchasedItemsClearListener;
        // purchasedItemsClearListener != null
        boolean purchasedItemsClearListenerJavaLangObjectNull = false;



        // With no listener set, the tap does nothing.
        purchasedItemsClearListenerJavaLangObjectNull = (purchasedItemsClearListener) != (null);
        if (purchasedItemsClearListenerJavaLangObjectNull) {
            purchasedItemsClearListener.displayPurchasedItemsClearDialog();
        }
    }
}
