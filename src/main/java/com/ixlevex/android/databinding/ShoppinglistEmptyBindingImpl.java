/*
 * Drives the empty-shopping-list layout from a ShoppingListViewModel: the root ConstraintLayout is
 * VISIBLE while the list is empty and GONE otherwise, and reason3 is VISIBLE or INVISIBLE
 * according to orderFeatureVisibility. setViewModel, the two observable-field callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers listeners on the current observables,
 * computes both visibilities, and applies only the ones whose bits were set.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ShoppinglistEmptyBindingImpl extends ShoppinglistEmptyBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array from mapBindings; slots 0 and 1 are not
        // listed here and the constructor reads them as the root layout and reason3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_icon, 2);
        sViewsWithIds.put(R.id.empty_title, 3);
        sViewsWithIds.put(R.id.empty_details, 4);
        sViewsWithIds.put(R.id.reason_1, 5);
        sViewsWithIds.put(R.id.reason_2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShoppinglistEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count, covering indices 0 to 6 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppinglistEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, local ids 0 and 1 in
        // onFieldChange. The super parameters are not in slot order: slot 4 is passed as
        // emptyDetails and slot 3 as emptyTitle, matching the id map.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the two views that carry bound expressions; setRootTag then tags the
        // root with this binding so a later bind() can find it.
        this.mboundView0.setTag(null);
        this.reason3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x8 is inside both
                // masks in executeBindings (0x8 & 0xd and 0x8 & 0xe are both nonzero), so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model recomputes both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateRegistration: 0 for isShoppingListEmpty, 1
        // for orderFeatureVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShoppingListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOrderFeatureVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShoppingListEmpty(androidx.databinding.ObservableBoolean ViewModelIsShoppingListEmpty, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderFeatureVisibility(androidx.databinding.ObservableBoolean ViewModelOrderFeatureVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsShoppingListEmpty = null;
        int viewModelIsShoppingListEmptyViewVISIBLEViewGONE = 0;
        int viewModelOrderFeatureVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsShoppingListEmptyGet = false;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelOrderFeatureVisibility = null;
        boolean viewModelOrderFeatureVisibilityGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the empty-list observable changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    // With no view model the observable stays null, the value stays false, and the
                    // root becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.isShoppingListEmpty
                        viewModelIsShoppingListEmpty = viewModel.isShoppingListEmpty();
                    }
                // Moves the slot 0 listener onto the current observable, or drops it when the
                // observable is null, so later changes reach onFieldChange.
                updateRegistration(0, viewModelIsShoppingListEmpty);

                    if (viewModelIsShoppingListEmpty != null) {
                        // read viewModel.isShoppingListEmpty.get()
                        viewModelIsShoppingListEmptyGet = viewModelIsShoppingListEmpty.get();
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShoppingListEmptyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isShoppingListEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelIsShoppingListEmptyViewVISIBLEViewGONE = ((viewModelIsShoppingListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2, 0x4 and 0x8: the order-visibility observable changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.orderFeatureVisibility
                        viewModelOrderFeatureVisibility = viewModel.orderFeatureVisibility;
                    }
                // Same listener swap as slot 0, for orderFeatureVisibility in slot 1.
                updateRegistration(1, viewModelOrderFeatureVisibility);

                    if (viewModelOrderFeatureVisibility != null) {
                        // read viewModel.orderFeatureVisibility.get()
                        viewModelOrderFeatureVisibilityGet = viewModelOrderFeatureVisibility.get();
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelOrderFeatureVisibilityGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.orderFeatureVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelOrderFeatureVisibilityViewVISIBLEViewINVISIBLE = ((viewModelOrderFeatureVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // These guards matter because the computed locals start at 0, which equals View.VISIBLE;
        // applying them without the matching bit would show a view whose state was never read.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelIsShoppingListEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // INVISIBLE keeps reason3's space in the layout, unlike GONE on the root.
            this.reason3.setVisibility(viewModelOrderFeatureVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShoppingListEmpty
        flag 1 (0x2L): viewModel.orderFeatureVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShoppingListEmpty.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isShoppingListEmpty.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.orderFeatureVisibility.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.orderFeatureVisibility.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
