/*
 * Binds one pantry item view model to the front face of a row. It reads the item's observable
 * fields and turns them into text, backgrounds, clickability and visibility, and it wires the menu
 * button to the item's toggleSwipe. Setting the item, or a change in any of the six observables it
 * registers, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then copies and
 * clears those bits and updates only the views whose bits are set. Bits 0x1 to 0x20 follow
 * isEmptyHolder, badgeBg, title, viewBg, recipeDescription and shouldShowDivider, 0x40 marks a new
 * item and 0x80 a full invalidation, so 0xff covers everything.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class PantryItemFrontViewBindingImpl extends PantryItemFrontViewBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id, mapped to slots 6 and 7 of the eight-entry bindings array that
     * the constructor unpacks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expandable_text, 6);
        sViewsWithIds.put(R.id.expand_collapse, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Badge view: hidden when badgeBg reads 0, otherwise shown with that value as its background
     * resource.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Title text, hidden whenever the title value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Divider, shown only while shouldShowDivider reads true.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * mapBindings walks the inflated root and fills an array of eight slots, indices 0 to 7, which
     * the private constructor casts to the expected view types.
     */
    public PantryItemFrontViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PantryItemFrontViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of six local observable fields matches localFieldId 0 to 5 in onFieldChange
        // and the slots passed to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the bound views are reset to null once each view is held in a field.
        this.expandMenu.setTag(null);
        this.expandTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback119 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x80 alone is enough to run every block
                // in executeBindings, because each mask includes it, and it is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted. Any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.pantry.model.PantryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.pantry.model.PantryItemViewModel ListItem) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // item. The lock only guards mDirtyFlags.
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x40 is part of every mask from 0xc0 upward, so a new item rereads all six
            // observables and moves the listener registrations to the new item's fields.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's own property id 25 see the change, and then a rebind is
        // scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // ORs its own dirty bit. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemIsEmptyHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemBadgeBg((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeListItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeListItemViewBg((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeListItemRecipeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeListItemShouldShowDivider((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeListItemIsEmptyHolder(androidx.databinding.ObservableBoolean ListItemIsEmptyHolder, int fieldId) {
        // The observable holders notify with field id 0 when their value is set. Any other id is
        // ignored and yields false, so no rebind follows. The five handlers below follow the same
        // pattern with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemBadgeBg(androidx.databinding.ObservableInt ListItemBadgeBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemTitle(androidx.databinding.ObservableField<java.lang.String> ListItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemViewBg(androidx.databinding.ObservableInt ListItemViewBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRecipeDescription(androidx.databinding.ObservableField<java.lang.String> ListItemRecipeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemShouldShowDivider(androidx.databinding.ObservableBoolean ListItemShouldShowDivider, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so the whole pass uses the same item even if setListItem runs at
        // the same time.
        com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
        // These defaults apply when the item or an observable is null. A null item therefore gives
        // a clickable root, a hidden badge, menu button, title and divider, no backgrounds and
        // null description text.
        boolean listItemIsEmptyHolderGetViewClickableIsEmptyHolderGetIsEmptyHolder = false;
        androidx.databinding.ObservableInt listItemBadgeBg = null;
        int listItemBadgeBgViewGONEViewVISIBLE = 0;
        boolean listItemShouldDisplayMenuIcon = false;
        int listItemShouldDisplayMenuIconViewVISIBLEViewGONE = 0;
        int listItemTitleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> listItemTitle = null;
        androidx.databinding.ObservableInt listItemViewBg = null;
        int listItemViewBgGetViewBgResource = 0;
        java.lang.String listItemRecipeDescription = null;
        androidx.databinding.ObservableField<java.lang.String> listItemRecipeDescription1 = null;
        int listItemShouldShowDividerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean listItemShouldShowDivider = null;
        int listItemBadgeBgViewGONEViewVISIBLEListItemBadgeBgGet = 0;
        boolean listItemIsEmptyHolderGetIsEmptyHolder = false;
        java.lang.String listItemTitleGet = null;
        androidx.databinding.ObservableBoolean listItemIsEmptyHolder = null;
        boolean listItemShouldShowDividerGet = false;

        // 0xff covers all eight tracked bits, so none of the reads run when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 runs on a new item, a full invalidation or an isEmptyHolder change.
            // Example: setListItem sets 0x40, and 0x40 & 0xc1 is 0x40, which is nonzero, so this
            // block rereads the field.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (listItem != null) {
                        // read listItem.isEmptyHolder
                        listItemIsEmptyHolder = listItem.isEmptyHolder;
                    }
                    // This is called even when the observable is null. The registration follows
                    // the current item's field and drops the listener on the old one when the item
                    // changes or becomes null.
                    updateRegistration(0, listItemIsEmptyHolder);
                    if (listItemIsEmptyHolder != null) {
                        // read listItem.isEmptyHolder.get()
                        listItemIsEmptyHolderGetIsEmptyHolder = listItemIsEmptyHolder.get();
                    }


                    // read !listItem.isEmptyHolder.get()
                    listItemIsEmptyHolderGetViewClickableIsEmptyHolderGetIsEmptyHolder = !listItemIsEmptyHolderGetIsEmptyHolder;
            }
            // One badgeBg value serves both as the visibility test and as the badge's background
            // resource.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (listItem != null) {
                        // read listItem.badgeBg
                        listItemBadgeBg = listItem.badgeBg;
                    }
                    updateRegistration(1, listItemBadgeBg);


                    if (listItemBadgeBg != null) {
                        // read listItem.badgeBg.get()
                        listItemBadgeBgViewGONEViewVISIBLEListItemBadgeBgGet = listItemBadgeBg.get();
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        // Example: a badgeBg of 0 gives GONE. Any nonzero value gives VISIBLE, and
                        // the same value is later passed to setBackgroundResource.
                        if(listItemBadgeBgViewGONEViewVISIBLEListItemBadgeBgGet == 0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                // read listItem.badgeBg == 0 ? View.GONE : View.VISIBLE
                listItemBadgeBgViewGONEViewVISIBLE = (((listItemBadgeBgViewGONEViewVISIBLEListItemBadgeBgGet) == (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // shouldDisplayMenuIcon() is a plain method call, not an observable, so mask 0xc0 has
            // no bit of its own for it. A change in its answer only shows after a new item or
            // invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (listItem != null) {
                        // read listItem.shouldDisplayMenuIcon()
                        listItemShouldDisplayMenuIcon = listItem.shouldDisplayMenuIcon();
                    }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(listItemShouldDisplayMenuIcon) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                // read listItem.shouldDisplayMenuIcon() ? View.VISIBLE : View.GONE
                listItemShouldDisplayMenuIconViewVISIBLEViewGONE = ((listItemShouldDisplayMenuIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title hides only on null. An empty string still leaves it visible.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (listItem != null) {
                        // read listItem.title
                        listItemTitle = listItem.title;
                    }
                    updateRegistration(2, listItemTitle);


                    if (listItemTitle != null) {
                        // read listItem.title.get()
                        listItemTitleGet = listItemTitle.get();
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(listItemTitleGet != null) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                // read listItem.title.get() == null ? View.GONE : View.VISIBLE
                listItemTitleViewVISIBLEViewGONE = (((listItemTitleGet) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null viewBg or a null item leaves 0 here, and setBackgroundResource(0) removes the
            // root's background.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (listItem != null) {
                        // read listItem.viewBg
                        listItemViewBg = listItem.viewBg;
                    }
                    updateRegistration(3, listItemViewBg);


                    if (listItemViewBg != null) {
                        // read listItem.viewBg.get()
                        listItemViewBgGetViewBgResource = listItemViewBg.get();
                    }
            }
            // listItemRecipeDescription1 holds the observable and listItemRecipeDescription holds
            // its string, which stays null if either the item or the observable is null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (listItem != null) {
                        // read listItem.recipeDescription
                        listItemRecipeDescription1 = listItem.recipeDescription;
                    }
                    updateRegistration(4, listItemRecipeDescription1);


                    if (listItemRecipeDescription1 != null) {
                        // read listItem.recipeDescription.get()
                        listItemRecipeDescription = listItemRecipeDescription1.get();
                    }
            }
            // A null observable counts as false, which hides the divider.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (listItem != null) {
                        // read listItem.shouldShowDivider
                        listItemShouldShowDivider = listItem.shouldShowDivider;
                    }
                    updateRegistration(5, listItemShouldShowDivider);


                    if (listItemShouldShowDivider != null) {
                        // read listItem.shouldShowDivider.get()
                        listItemShouldShowDividerGet = listItemShouldShowDivider.get();
                    }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(listItemShouldShowDividerGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read listItem.shouldShowDivider.get() ? View.VISIBLE : View.GONE
                    listItemShouldShowDividerViewVISIBLEViewGONE = ((listItemShouldShowDividerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only 0x80, set by invalidateAll, attaches the listener. The listener object never
        // changes, so the other passes skip this step.
        if ((dirtyFlags & 0x80L) != 0) {

            this.expandMenu.setOnClickListener(mCallback119);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.expandMenu.setVisibility(listItemShouldDisplayMenuIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.expandTextView.setText(listItemRecipeDescription);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView0.setBackgroundResource(listItemViewBgGetViewBgResource);
        }
        // A row that is an empty holder is made non-clickable.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView0.setClickable(listItemIsEmptyHolderGetViewClickableIsEmptyHolderGetIsEmptyHolder);
        }
        // Visibility and background come from the same value. With 0 the view is hidden and its
        // background resource is set to 0.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView2.setVisibility(listItemBadgeBgViewGONEViewVISIBLE);
            this.mboundView2.setBackgroundResource(listItemBadgeBgViewGONEViewVISIBLEListItemBadgeBgGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, listItemTitleGet);
            this.mboundView3.setVisibility(listItemTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView5.setVisibility(listItemShouldShowDividerViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listItem
        com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;



        // The item was copied to a local first, so a concurrent setListItem(null) cannot clear it
        // between this check and the call. sourceId is not consulted because only one callback
        // exists.
        listItemJavaLangObjectNull = (listItem) != (null);
        // Clicks while no item is bound do nothing.
        if (listItemJavaLangObjectNull) {


            listItem.toggleSwipe();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
