/*
 * Keeps the contracted delete popup of a shopping list row in step with its item view model. Three
 * observable booleans on the item (checked, viewRecipeBtnVisible, editBtnVisible) drive the
 * visibility of three clickable child layouts. Setting the item or changing any observable ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the lock and recomputes only the visibilities that depend on them. Clicks on the three
 * children pass through shared click listeners back into _internalCallbackOnClick, which
 * dispatches on the listener id to viewIngredientRecipe, editIngredient or deleteIngredient on the
 * current item.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so that each wrapping OnClickListener can call back into
 * _internalCallbackOnClick with its own numeric id.
 */
public class ShoppingListItemDeletePopupContractedBindingImpl extends ShoppingListItemDeletePopupContractedBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Each listener is created once in the constructor and is attached only when everything is
     * invalidated. Clicks therefore always read the item that is current at click time and are
     * never rebound per item.
     */
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback91;
    /**
     * The dirty bits are 0x1 for checked, 0x2 for viewRecipeBtnVisible, 0x4 for editBtnVisible,
     * 0x8 for the list item and 0x10 for a full invalidation. The initial value of -1 is replaced
     * in the constructor through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ShoppingListItemDeletePopupContractedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the four LinearLayouts, the root at index 0 and children at indices 1 to 3, into an
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemDeletePopupContractedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 reserves one observable registration slot for each of checked,
        // viewRecipeBtnVisible and editBtnVisible (slots 0, 1 and 2).
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that the layout used to locate these views stops a later bind from
        // mistaking them for unbound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to run every branch, including attaching the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending partial bits are replaced, because
                // 0x10 alone already falls inside every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; it has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Marks bit 0x8, which lies inside the masks 0x19, 0x1b and 0x1c, so all three
            // visibilities are recomputed from the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids here match the first argument of each updateRegistration call in
        // executeBindings. A true return tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemViewRecipeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListItemEditBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemChecked(androidx.databinding.ObservableBoolean ListItemChecked, int fieldId) {
        // ObservableBoolean reports a set with field id 0. Any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemViewRecipeBtnVisible(androidx.databinding.ObservableBoolean ListItemViewRecipeBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemEditBtnVisible(androidx.databinding.ObservableBoolean ListItemEditBtnVisible, int fieldId) {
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
        // The bits are snapshotted and cleared together under the lock, so a change that arrives
        // during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean listItemChecked = null;
        androidx.databinding.ObservableBoolean listItemViewRecipeBtnVisible = null;
        androidx.databinding.ObservableBoolean listItemEditBtnVisible = null;
        boolean listItemChecked1 = false;
        boolean listItemViewRecipeBtnVisible1 = false;
        boolean listItemEditBtnVisible1 = false;
        boolean listItemCheckedNeg = false;
        boolean listItemViewRecipeBtnVisibleListItemCheckedNeg = false;
        int listItemCheckedGONEVISIBLE = 0;
        int listItemEditBtnVisibleVISIBLEGONE = 0;
        int listItemViewRecipeBtnVisibleVISIBLEGONE = 0;

        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The mask 0x19 covers checked, the item and full invalidation. For example, if only
            // checked changes (0x1), this block and the recipe block (0x1b) run, but the edit
            // block (0x1c) does not.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (listItem != null) {
                        // read listItem.checked
                        listItemChecked = listItem.checked;
                    }
                    // Registering null when the item has no observable drops the listener held in
                    // slot 0 for any earlier item.
                    updateRegistration(0, listItemChecked);

                if (listItemChecked != null) {
                    // read listItem.checked.get()
                    listItemChecked1 = listItemChecked.get();
                }
                // The bits 0x80 and 0x100 exist only in the local copy and are never tested below.
                // Only 0x40, which is set in the recipe block, is read again.
                if((dirtyFlags & 0x19L) != 0) {
                    if(listItemChecked1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read listItemChecked ? View.GONE : View.VISIBLE
                listItemCheckedGONEVISIBLE = ((listItemChecked1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The mask 0x1b includes the checked bit 0x1 because the recipe button's visibility
            // also depends on checked.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (listItem != null) {
                        // read listItem.viewRecipeBtnVisible
                        listItemViewRecipeBtnVisible = listItem.viewRecipeBtnVisible;
                    }
                    updateRegistration(1, listItemViewRecipeBtnVisible);

                if (listItemViewRecipeBtnVisible != null) {
                    // read listItem.viewRecipeBtnVisible.get()
                    listItemViewRecipeBtnVisible1 = listItemViewRecipeBtnVisible.get();
                }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(listItemViewRecipeBtnVisible1) {
                            // Bit 0x40 marks that the recipe button is enabled, and the block
                            // below uses it to decide whether checked must be negated.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (listItem != null) {
                        // read listItem.editBtnVisible
                        listItemEditBtnVisible = listItem.editBtnVisible;
                    }
                    updateRegistration(2, listItemEditBtnVisible);

                if (listItemEditBtnVisible != null) {
                    // read listItem.editBtnVisible.get()
                    listItemEditBtnVisible1 = listItemEditBtnVisible.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(listItemEditBtnVisible1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read listItemEditBtnVisible ? View.VISIBLE : View.GONE
                listItemEditBtnVisibleVISIBLEGONE = ((listItemEditBtnVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when viewRecipeBtnVisible is true. When it is false, listItemCheckedNeg stays
        // false, and the ternary below yields false either way.
        if ((dirtyFlags & 0x40L) != 0) {

                if (listItem != null) {
                    // read listItem.checked
                    listItemChecked = listItem.checked;
                }
                updateRegistration(0, listItemChecked);

            if (listItemChecked != null) {
                // read listItem.checked.get()
                listItemChecked1 = listItemChecked.get();
            }
            if((dirtyFlags & 0x19L)!= 0) {
                if(listItemChecked1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read !listItemChecked
            listItemCheckedNeg = !listItemChecked1;
        }
        // Worked case: with recipe enabled and checked false, 0x40 is set, listItemCheckedNeg is
        // true, and mboundView1 becomes VISIBLE. With checked true, the negation is false and
        // mboundView1 becomes GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // the recipe button is shown only when enabled and the item is not checked
                listItemViewRecipeBtnVisibleListItemCheckedNeg = ((listItemViewRecipeBtnVisible1) ? (listItemCheckedNeg) : (false));

            if((dirtyFlags & 0x1bL) != 0) {
                if(listItemViewRecipeBtnVisibleListItemCheckedNeg) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            listItemViewRecipeBtnVisibleVISIBLEGONE = ((listItemViewRecipeBtnVisibleListItemCheckedNeg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on full invalidation (0x10), because they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback91);
            this.mboundView2.setOnClickListener(mCallback92);
            this.mboundView3.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView1.setVisibility(listItemViewRecipeBtnVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(listItemEditBtnVisibleVISIBLEGONE);
        }
        // The third child is hidden once the item is checked and shown otherwise, which is the
        // inverse of the edit button's rule.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(listItemCheckedGONEVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the id given to the OnClickListener in the constructor. Each case reads
        // mListItem into a local copy and does nothing if no item is bound.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {






                    // Listener 1 is on mboundView1, the child whose visibility follows
                    // viewRecipeBtnVisible and checked.
                    listItem.viewIngredientRecipe();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {






                    // Listener 2 is on mboundView2, the child whose visibility follows
                    // editBtnVisible.
                    listItem.editIngredient();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {






                    // Listener 3 is on mboundView3, the child that is hidden while the item is
                    // checked.
                    listItem.deleteIngredient();
                }
                break;
            }
        }
    }
}
