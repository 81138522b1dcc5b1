/*
 * Keeps the cooking bar's views in step with a CookingBarViewModel and six observable members it
 * exposes. Setting the model, or a change in an observed member, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads the model, re-registers observers for what it
 * reads, and updates only the views whose bits are set. Bits: 0x1 items, 0x2 drawableEnd, 0x4
 * isBarExpanded, 0x8 title, 0x10 isCookingBarVisible, 0x20 shouldAnimateTextChanges, 0x40 model
 * replaced, 0x80 full rebind. A click on the title view calls the model's onCookingBarSelected.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CookingBarBindingImpl extends CookingBarBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in this layout is id-only; every slot in the bindings array carries
        // a binding.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback98;

    public CookingBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title text at 1 and the gallery at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CookingBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one per registration index 0 to 5 used in executeBindings and
        // handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.actionbarCookingLayout.setTag(null);
        this.actionbarMakeItModeGallery.setTag(null);
        this.baseActivityStatusBarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets 0x80 so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings, so it refreshes all views
                // and the click listener.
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
        // 13 is the variable id for cookingBarVM; other ids return false with no change.
        if (13 == variableId) {
            setCookingBarVM((com.ixlevex.android.feature.makemode.model.CookingBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCookingBarVM(@Nullable com.ixlevex.android.feature.makemode.model.CookingBarViewModel CookingBarVM) {
        this.mCookingBarVM = CookingBarVM;
        synchronized(this) {
            // 0x40 is also part of the masks 0xc1, 0xea, 0xc4 and 0xd0. A new model therefore
            // refreshes every model-derived view, but not the click listener, which only 0x80
            // installs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 items, 1 drawableEnd, 2
        // isBarExpanded, 3 title, 4 isCookingBarVisible, 5 shouldAnimateTextChanges. Returning
        // true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCookingBarVMCookingBarItems((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.makemode.model.CookingBarUiItem>) object, fieldId);
            case 1 :
                return onChangeCookingBarVMDrawableEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCookingBarVMIsBarExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCookingBarVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCookingBarVMIsCookingBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCookingBarVMShouldAnimateTextChanges((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCookingBarVMCookingBarItems(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.makemode.model.CookingBarUiItem> CookingBarVMCookingBarItems, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingBarVMDrawableEnd(androidx.databinding.ObservableField<java.lang.Integer> CookingBarVMDrawableEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingBarVMIsBarExpanded(androidx.databinding.ObservableBoolean CookingBarVMIsBarExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingBarVMTitle(androidx.databinding.ObservableField<java.lang.String> CookingBarVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingBarVMIsCookingBarVisible(androidx.databinding.ObservableBoolean CookingBarVMIsCookingBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingBarVMShouldAnimateTextChanges(androidx.databinding.ObservableBoolean CookingBarVMShouldAnimateTextChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock; notifications that arrive
        // during this pass set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if it is replaced
        // meanwhile.
        com.ixlevex.android.feature.makemode.model.CookingBarViewModel cookingBarVM = mCookingBarVM;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.makemode.model.CookingBarUiItem> cookingBarVMCookingBarItems = null;
        androidx.databinding.ObservableField<java.lang.Integer> cookingBarVMDrawableEnd = null;
        boolean cookingBarVMIsBarExpandedGet = false;
        java.lang.String cookingBarVMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> cookingBarVMTitle = null;
        boolean cookingBarVMIsCookingBarVisibleGet = false;
        java.lang.Integer cookingBarVMDrawableEndGet = null;
        androidx.databinding.ObservableBoolean cookingBarVMIsCookingBarVisible = null;
        boolean cookingBarVMShouldAnimateTextChangesGet = false;
        androidx.databinding.ObservableBoolean cookingBarVMIsBarExpanded = null;
        androidx.databinding.ObservableBoolean cookingBarVMShouldAnimateTextChanges = null;
        // Starts at 0 and is set from safeUnbox. A null model or a null drawableEnd value
        // therefore reaches the text setter as 0.
        int cookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR0ElseVMDrawableEndGetViewDataBindingSafeUnboxCookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR00 = 0;

        // 0xff covers all eight bits, so any pending bit enters here; the inner masks decide what
        // to read again.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1, so the items are read again on a full rebind, a new model,
            // or a change to the list.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read cookingBarVM.cookingBarItems
                    cookingBarVMCookingBarItems = ((cookingBarVM != null) ? cookingBarVM.getCookingBarItems() : null);
                    // Points slot 0's observer at the current list; with a null model the value is
                    // null, and the slot observes nothing.
                    updateRegistration(0, cookingBarVMCookingBarItems);
            }
            // 0xea = 0x80 | 0x40 | 0x20 | 0x8 | 0x2. Title, animation flag and drawable are read
            // together because one setter takes all three, so a change in any one applies the
            // whole text again.
            if ((dirtyFlags & 0xeaL) != 0) {

                    // read cookingBarVM.drawableEnd
                    cookingBarVMDrawableEnd = ((cookingBarVM != null) ? cookingBarVM.getDrawableEnd() : null);
                    // read cookingBarVM.title
                    cookingBarVMTitle = ((cookingBarVM != null) ? cookingBarVM.getTitle() : null);
                    // read cookingBarVM.shouldAnimateTextChanges
                    cookingBarVMShouldAnimateTextChanges = ((cookingBarVM != null) ? cookingBarVM.getShouldAnimateTextChanges() : null);
                    updateRegistration(1, cookingBarVMDrawableEnd);
                    updateRegistration(3, cookingBarVMTitle);
                    updateRegistration(5, cookingBarVMShouldAnimateTextChanges);

                    // read cookingBarVM.drawableEnd.get()
                    cookingBarVMDrawableEndGet = ((cookingBarVMDrawableEnd != null) ? cookingBarVMDrawableEnd.get() : null);
                    // read cookingBarVM.shouldAnimateTextChanges.get()
                    cookingBarVMShouldAnimateTextChangesGet = ((cookingBarVMShouldAnimateTextChanges != null) ? cookingBarVMShouldAnimateTextChanges.get() : false);
                    // read cookingBarVM.title.get()
                    cookingBarVMTitleGet = ((cookingBarVMTitle != null) ? cookingBarVMTitle.get() : null);

                cookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR0ElseVMDrawableEndGetViewDataBindingSafeUnboxCookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR00 = androidx.databinding.ViewDataBinding.safeUnbox(cookingBarVMDrawableEndGet);
            }
            // 0xc4 = 0x80 | 0x40 | 0x4; a null model or null field yields false.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read cookingBarVM.isBarExpanded
                    cookingBarVMIsBarExpanded = ((cookingBarVM != null) ? cookingBarVM.isBarExpanded() : null);
                    updateRegistration(2, cookingBarVMIsBarExpanded);

                    // read cookingBarVM.isBarExpanded.get()
                    cookingBarVMIsBarExpandedGet = ((cookingBarVMIsBarExpanded != null) ? cookingBarVMIsBarExpanded.get() : false);
            }
            // 0xd0 = 0x80 | 0x40 | 0x10; a null model yields false, which is then passed to both
            // calls on the bar layout.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read cookingBarVM.isCookingBarVisible
                    cookingBarVMIsCookingBarVisible = ((cookingBarVM != null) ? cookingBarVM.isCookingBarVisible() : null);
                    updateRegistration(4, cookingBarVMIsCookingBarVisible);

                    // read cookingBarVM.isCookingBarVisible.get()
                    cookingBarVMIsCookingBarVisibleGet = ((cookingBarVMIsCookingBarVisible != null) ? cookingBarVMIsCookingBarVisible.get() : false);
            }
        }
        // Example: if only isCookingBarVisible changed, dirtyFlags is 0x10. 0x10 & 0xd0 is
        // non-zero, so this block runs. 0x10 & 0xc4, 0xc1 and 0xea are all 0, so the gallery and
        // title are left as they are.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.ixlevex.android.feature.makemode.binding.CookingModeBarBinding.setInMakeMode(this.actionbarCookingLayout, cookingBarVMIsCookingBarVisibleGet);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarCookingLayout, cookingBarVMIsCookingBarVisibleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarMakeItModeGallery, cookingBarVMIsBarExpandedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The list and the model are passed together; either may be null when the model is
            // unset.
            com.ixlevex.android.feature.makemode.binding.CookingModeBarBinding.setProCollections(this.actionbarMakeItModeGallery, cookingBarVMCookingBarItems, cookingBarVM);
        }
        // Set only on a full rebind; the listener reads mCookingBarVM on each click, so a replaced
        // model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.baseActivityStatusBarTitle.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0xeaL) != 0) {

            // Receives the title or null, the animation flag or false, and the drawable or 0,
            // using the defaults set above.
            com.ixlevex.android.view.binding.TextViewBinding.setTextWithAnimation(this.baseActivityStatusBarTitle, cookingBarVMTitleGet, cookingBarVMShouldAnimateTextChangesGet, cookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR0ElseVMDrawableEndGetViewDataBindingSafeUnboxCookingBarVMDrawableEndGetCookingBarVMJavaLangObjectNullR00);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cookingBarVM
        com.ixlevex.android.feature.makemode.model.CookingBarViewModel cookingBarVM = mCookingBarVM;
        // cookingBarVM != null
        boolean cookingBarVMJavaLangObjectNull = false;



        // sourceId is not checked because only one listener, numbered 1, exists; a click with no
        // model set does nothing.
        cookingBarVMJavaLangObjectNull = (cookingBarVM) != (null);
        if (cookingBarVMJavaLangObjectNull) {


            cookingBarVM.onCookingBarSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
