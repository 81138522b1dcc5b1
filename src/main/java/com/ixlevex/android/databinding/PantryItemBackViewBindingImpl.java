/*
 * Binds the action side of a pantry list item: the root background, a first action button with its
 * visibility, icon and text, an add-to-shopping-list icon whose tint is set and whose image swaps
 * to a remove icon while the item is in the list, and a delete button. Each of six observable
 * fields of the item is registered in local slot 0 to 5 and owns one dirty bit from 0x1 to 0x20,
 * while 0x40 marks a new item and 0x80 a full invalidation. onFieldChange sets a bit, and
 * executeBindings snapshots the bits, rereads and re-registers only the affected observables, then
 * runs the view setters guarded by the same masks. Clicks arrive through three listeners whose ids
 * 1 to 3 return to _internalCallbackOnClick.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets the three click listeners built in the constructor route their ids
 * back to _internalCallbackOnClick.
 */
public class PantryItemBackViewBindingImpl extends PantryItemBackViewBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all seven are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public PantryItemBackViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PantryItemBackViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one for each observable field of the item read in
        // executeBindings.
        super(bindingComponent, root, 6
            );
        // Slot 0 is the root, whose background follows backViewBg; slots 1 to 3 are the first
        // action container, its icon and its text, 4 and 5 the add-to-shopping-list container and
        // icon, and 6 the delete container.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 3 deletes via
        // slot 6, 1 runs the first action via slot 1, 2 adds to the shopping list via slot 4.
        mCallback94 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full invalidation rereads
                // all six observables and is also the only bit that reattaches the click
                // listeners.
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
        // Id 25 is the list item variable; any other id returns false.
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.pantry.model.PantryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable com.ixlevex.android.feature.pantry.model.PantryItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // 0x40 is also in every read mask, so a new item rereads and re-registers all six
            // observables, but the listeners stay attached as they are because 0x80 is not set.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 25 changed, before the rebind is
        // requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isInShoppingList, 1
        // firstBackBtnVisibility, 2 firstBackBtnTextRes, 3 backViewAddToSLTint, 4 backViewBg, 5
        // firstBackBtnImgRes.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemIsInShoppingList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemFirstBackBtnVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListItemFirstBackBtnTextRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeListItemBackViewAddToSLTint((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeListItemBackViewBg((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeListItemFirstBackBtnImgRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeListItemIsInShoppingList(androidx.databinding.ObservableBoolean ListItemIsInShoppingList, int fieldId) {
        // Id 0 is the whole-value change an observable primitive reports from set; only that marks
        // bit 0x1 and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemFirstBackBtnVisibility(androidx.databinding.ObservableBoolean ListItemFirstBackBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above with bit 0x4; the next two use 0x8 and 0x10, and the last uses 0x20.
     */
    private boolean onChangeListItemFirstBackBtnTextRes(androidx.databinding.ObservableInt ListItemFirstBackBtnTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemBackViewAddToSLTint(androidx.databinding.ObservableInt ListItemBackViewAddToSLTint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemBackViewBg(androidx.databinding.ObservableInt ListItemBackViewBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemFirstBackBtnImgRes(androidx.databinding.ObservableInt ListItemFirstBackBtnImgRes, int fieldId) {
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
        // Snapshot then clear under the lock; anything that changes during the bind sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item or one of its fields is null: false for flags, 0 for
        // resource ids and the colour.
        androidx.databinding.ObservableInt listItemFirstBackBtnImgRes = null;
        int listItemFirstBackBtnImgResGet = 0;
        androidx.databinding.ObservableInt listItemFirstBackBtnTextRes = null;
        int listItemIsInShoppingListInt0New = 0;
        int drawableCircleSmall = 0;
        int listItemFirstBackBtnTextResGet = 0;
        androidx.databinding.ObservableInt listItemBackViewBg = null;
        // Read mListItem once so a concurrent setListItem cannot switch items halfway through this
        // pass.
        com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
        int listItemBackViewBgGet = 0;
        androidx.databinding.ObservableInt listItemBackViewAddToSLTint = null;
        androidx.databinding.ObservableBoolean listItemFirstBackBtnVisibility = null;
        androidx.databinding.ObservableBoolean listItemIsInShoppingList = null;
        int listItemBackViewAddToSLTintGet = 0;
        boolean java0langBooleanListItemIsInShoppingListInt0 = false;
        int listItemFirstBackBtnVisibilityViewGONE = 0;
        boolean listItemFirstBackBtnVisibilityGet = false;
        boolean listItemIsInShoppingListInt0New0 = false;
        boolean listItemFirstBackBtnVisibilityGetListItemFirstBackBtnVisibilityViewVISIBLE = false;

        // 0xff covers the six field bits plus 0x40 and 0x80, and each block below tests its own
        // bit together with 0xc0. For example, a change to backViewBg sets 0x10, which matches
        // only 0xd0, so only the background is reread and reapplied.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (listItem != null) {
                        // read listItem.isInShoppingList
                        listItemIsInShoppingList = listItem.isInShoppingList;
                    }
                    // Registers the current observable in slot 0 in place of any earlier one, so
                    // its later changes reach onFieldChange.
                    updateRegistration(0, listItemIsInShoppingList);


                    if (listItemIsInShoppingList != null) {
                        // read listItem.isInShoppingList.get()
                        java0langBooleanListItemIsInShoppingListInt0 = listItemIsInShoppingList.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(java0langBooleanListItemIsInShoppingListInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read listItem.isInShoppingList.get() ? 1 : 0
                    listItemIsInShoppingListInt0New = ((java0langBooleanListItemIsInShoppingListInt0) ? (1) : (0));
                // read listItem.isInShoppingList.get() ? 1 : 0 ? R.drawable.ic_remove : R.drawable.ic_circle_plus_small
                listItemIsInShoppingListInt0New0 = listItemIsInShoppingListInt0New > 0;
                // True becomes 1 and 1 > 0 picks ic_remove; false or a null item gives 0 and picks
                // ic_circle_plus_small.
                drawableCircleSmall = listItemIsInShoppingListInt0New0 ? 
                    com.ixlevex.android.R.drawable.ic_remove
                    :
                    com.ixlevex.android.R.drawable.ic_circle_plus_small;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (listItem != null) {
                        // read listItem.firstBackBtnVisibility
                        listItemFirstBackBtnVisibility = listItem.firstBackBtnVisibility;
                    }
                    updateRegistration(1, listItemFirstBackBtnVisibility);


                    // True shows the first action container; false or a null field gives GONE, so
                    // it takes no space.
                    if (listItemFirstBackBtnVisibility != null) {
                        // read listItem.firstBackBtnVisibility.get()
                        listItemFirstBackBtnVisibilityGet = listItemFirstBackBtnVisibility.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(listItemFirstBackBtnVisibilityGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read listItem.firstBackBtnVisibility.get() ? View.VISIBLE : View.GONE
                    listItemFirstBackBtnVisibilityGetListItemFirstBackBtnVisibilityViewVISIBLE = listItemFirstBackBtnVisibilityGet;
                // read listItem.firstBackBtnVisibility.get() ? View.VISIBLE : View.GONE
                listItemFirstBackBtnVisibilityViewGONE = (listItemFirstBackBtnVisibilityGetListItemFirstBackBtnVisibilityViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (listItem != null) {
                        // read listItem.firstBackBtnTextRes
                        listItemFirstBackBtnTextRes = listItem.firstBackBtnTextRes;
                    }
                    updateRegistration(2, listItemFirstBackBtnTextRes);


                    // Stays 0 when the item or the field is null.
                    if (listItemFirstBackBtnTextRes != null) {
                        // read listItem.firstBackBtnTextRes.get()
                        listItemFirstBackBtnTextResGet = listItemFirstBackBtnTextRes.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (listItem != null) {
                        // read listItem.backViewAddToSLTint
                        listItemBackViewAddToSLTint = listItem.backViewAddToSLTint;
                    }
                    updateRegistration(3, listItemBackViewAddToSLTint);


                    // The tint colour stays 0 when the item or the field is null.
                    if (listItemBackViewAddToSLTint != null) {
                        // read listItem.backViewAddToSLTint.get()
                        listItemBackViewAddToSLTintGet = listItemBackViewAddToSLTint.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (listItem != null) {
                        // read listItem.backViewBg
                        listItemBackViewBg = listItem.backViewBg;
                    }
                    updateRegistration(4, listItemBackViewBg);


                    // Stays 0 when missing, which reaches setBackgroundResource below.
                    if (listItemBackViewBg != null) {
                        // read listItem.backViewBg.get()
                        listItemBackViewBgGet = listItemBackViewBg.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (listItem != null) {
                        // read listItem.firstBackBtnImgRes
                        listItemFirstBackBtnImgRes = listItem.firstBackBtnImgRes;
                    }
                    updateRegistration(5, listItemFirstBackBtnImgRes);


                    // Stays 0 when the item or the field is null.
                    if (listItemFirstBackBtnImgRes != null) {
                        // read listItem.firstBackBtnImgRes.get()
                        listItemFirstBackBtnImgResGet = listItemFirstBackBtnImgRes.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // A resource id of 0 removes the background.
            this.mboundView0.setBackgroundResource(listItemBackViewBgGet);
        }
        // The callback objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback94);
            this.mboundView4.setOnClickListener(mCallback95);
            this.mboundView6.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Uses the VISIBLE or GONE value picked above.
            this.mboundView1.setVisibility(listItemFirstBackBtnVisibilityViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives 0 when the image resource is missing.
            this.mboundView2.setImageResource(listItemFirstBackBtnImgResGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the string resource id to the app's TextViewBinding adapter.
            com.ixlevex.android.view.binding.TextViewBinding.setText(this.mboundView3, listItemFirstBackBtnTextResGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setImageTintList exists from API 21, so on older builds no tint is applied.
            if (getBuildSdkInt() >= 21) { 
            // Converters wraps the single colour int in a ColorStateList.
            this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(listItemBackViewAddToSLTintGet));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Shows the remove icon while the item is in the shopping list, and the plus icon
            // otherwise.
            this.mboundView5.setImageResource(drawableCircleSmall);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received in the constructor.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                // The item is read into a local first, so it cannot turn null between this check
                // and the call; a null item makes the click do nothing.
                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {



                    listItem.deletePantryItem();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {



                    // Same null check as case 3, then the first action runs on the item.
                    listItem.firstAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listItem
                com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;



                listItemJavaLangObjectNull = (listItem) != (null);
                if (listItemJavaLangObjectNull) {



                    // Same null check, then the item is added to the shopping list.
                    listItem.addPantryItemToShopping();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
