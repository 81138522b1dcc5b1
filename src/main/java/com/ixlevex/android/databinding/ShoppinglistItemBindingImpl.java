/*
 * Binds one shopping-list row layout to a ShoppingListItemViewModel. Setters store the item,
 * collapse state, position and listeners, mark bits in mDirtyFlags, and then ask for a rebind.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, and
 * registers for changes on eight observable fields of the item. It then pushes text, visibility,
 * rotation, padding and click state into the views. When one of those observables changes,
 * onFieldChange sets that field's own bit so the next pass updates only the views that depend on
 * it, and three click listeners made in the constructor all route back to
 * _internalCallbackOnClick.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ShoppinglistItemBindingImpl extends ShoppinglistItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are found through this table; expand_collapse
        // goes to slot 9, which the private constructor casts to the ImageButton passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expand_collapse, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Taken from slot 8; its visibility follows listItem.shouldShowDivider.
     */
    @Nullable
    private final android.view.View mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback281;
    @Nullable
    private final android.view.View.OnClickListener mCallback282;
    @Nullable
    private final android.view.View.OnClickListener mCallback283;

    /**
     * Ten slots are allocated because the bound views occupy bindings[0] to bindings[9].
     */
    public ShoppinglistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShoppinglistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields tracked, matching onFieldChange cases 0 to 7
        // and the updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 8
            , (com.ixlevex.android.ui.ToggleImageView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[5]
            , (com.ixlevex.android.view.StrikeThroughTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            );
        // Once mapBindings has located the views, their tags are cleared and the root gets the
        // binding tag through setRootTag.
        this.checkbox.setTag(null);
        this.expandImage.setTag(null);
        this.expandMenu.setTag(null);
        this.expandTextView.setTag(null);
        this.expandableText.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.shoppinglistHeaderClearimage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback281 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback282 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback283 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding, so the views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops any earlier bits; 0x2000 is in every
                // mask tested in executeBindings, so the next pass runs every branch, including
                // the one-time listener assignment.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, an observable change or invalidateAll,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel) variable);
        }
        else if (10 == variableId) {
            setCollapsedStatus((android.util.SparseBooleanArray) variable);
        }
        else if (44 == variableId) {
            setToggleCheckListener((com.ixlevex.android.ui.ToggleImageView.OnCheckedListener) variable);
        }
        else if (32 == variableId) {
            // Passing null for this id throws NullPointerException when the Integer is unboxed for
            // setPosition(int).
            setPosition((Integer) variable);
        }
        else if (38 == variableId) {
            setRefreshDataListener((com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel ListItem) {
        // The field is replaced before the bit is set, so the next executeBindings sees the new
        // item; bit 0x100 is in every item-dependent mask, so all row views are recomputed and
        // every observable registration is moved to the new item.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setCollapsedStatus(@Nullable android.util.SparseBooleanArray CollapsedStatus) {
        this.mCollapsedStatus = CollapsedStatus;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setToggleCheckListener(@Nullable com.ixlevex.android.ui.ToggleImageView.OnCheckedListener ToggleCheckListener) {
        // Unlike the other setters, this one sets no dirty bit, sends no property notification and
        // requests no rebind, and executeBindings does not read this field.
        this.mToggleCheckListener = ToggleCheckListener;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setRefreshDataListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener RefreshDataListener) {
        this.mRefreshDataListener = RefreshDataListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the one given to updateRegistration in executeBindings; an id
        // outside 0 to 7 returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemIsEmptyHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemIsListEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListItemIsChildType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeListItemRecipeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeListItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeListItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeListItemExpandViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeListItemShouldShowDivider((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification an observable sends when its whole value changes, marks the
     * row dirty; any other id returns false, so no rebind follows, and the seven handlers below
     * follow the same pattern with their own bits.
     */
    private boolean onChangeListItemIsEmptyHolder(androidx.databinding.ObservableBoolean ListItemIsEmptyHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemIsListEnabled(androidx.databinding.ObservableBoolean ListItemIsListEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemIsChildType(androidx.databinding.ObservableBoolean ListItemIsChildType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRecipeDescription(androidx.databinding.ObservableField<java.lang.String> ListItemRecipeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemChecked(androidx.databinding.ObservableBoolean ListItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemTitle(androidx.databinding.ObservableField<java.lang.String> ListItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemExpandViewVisible(androidx.databinding.ObservableBoolean ListItemExpandViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemShouldShowDivider(androidx.databinding.ObservableBoolean ListItemShouldShowDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under one lock means a setter or observable change
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works with one consistent set of
        // values even if a setter runs meanwhile.
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
        android.util.SparseBooleanArray collapsedStatus = mCollapsedStatus;
        int position = mPosition;
        com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener refreshDataListener = mRefreshDataListener;
        boolean listItemIsChildTypeGet = false;
        java.lang.String listItemRecipeDescriptionGet = null;
        boolean listItemIsListEnabledGet = false;
        int listItemExpandViewVisibleViewVISIBLEViewGONE = 0;
        java.lang.String listItemTitleGet = null;
        boolean listItemIsEmptyHolderGet = false;
        boolean notListItemIsEmptyHolderGet = false;
        int listItemIsEmptyHolderViewGONEViewVISIBLE = 0;
        float listItemIsChildTypeCheckboxLeftMarginDimension = 0;
        boolean listItemCheckedGet = false;
        boolean listItemExpanded = false;
        int listItemExpandedInt180Int0 = 0;
        boolean listItemShouldDisplayMenuIcon = false;
        int listItemShouldDisplayMenuIconViewVISIBLEViewGONE = 0;
        boolean listItemShouldDisplayRemoveIcon = false;
        int listItemShouldDisplayRemoveIconViewVISIBLEViewGONE = 0;
        boolean listItemExpandViewVisibleGet = false;
        boolean listItemShouldShowDividerGet = false;
        int listItemShouldShowDividerViewVISIBLEViewGONE = 0;
        int listItemTitleViewVISIBLEViewGONE = 0;

        // 0x3bff is the union of the masks tested inside this block plus the refreshDataListener
        // bit 0x1000; when none of those bits is set, no view-model value is read.
        if ((dirtyFlags & 0x3bffL) != 0) {


                if ((dirtyFlags & 0x2101L) != 0) {
                        androidx.databinding.ObservableBoolean listItemIsEmptyHolder = null;
                        if (listItem != null) {
                            // read listItem.isEmptyHolder
                            listItemIsEmptyHolder = listItem.isEmptyHolder;
                        }
                        // Passing the current observable moves the change listener for id 0 to it;
                        // a null item passes null and no listener is kept for that id.
                        updateRegistration(0, listItemIsEmptyHolder);
                        if (listItemIsEmptyHolder != null) {
                            listItemIsEmptyHolderGet = listItemIsEmptyHolder.get();
                        }
                if((dirtyFlags & 0x2101L) != 0) {
                    if(listItemIsEmptyHolderGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                        // 8 is View.GONE and 0 is View.VISIBLE, so an empty-holder row hides the
                        // checkbox and, through the negated flag, is made not clickable.
                        listItemIsEmptyHolderViewGONEViewVISIBLE = ((listItemIsEmptyHolderGet) ? (8) : (0));
                        notListItemIsEmptyHolderGet = !listItemIsEmptyHolderGet;
                }
                if ((dirtyFlags & 0x2102L) != 0) {
                        androidx.databinding.ObservableBoolean listItemIsListEnabled = null;
                        if (listItem != null) {
                            // read listItem.isListEnabled
                            listItemIsListEnabled = listItem.isListEnabled;
                        }
                        // isListEnabled only drives whether the checkbox is clickable, at the
                        // 0x2102 step below.
                        updateRegistration(1, listItemIsListEnabled);
                        if (listItemIsListEnabled != null) {
                            listItemIsListEnabledGet = listItemIsListEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x2104L) != 0) {
                        androidx.databinding.ObservableBoolean listItemIsChildType = null;
                        if (listItem != null) {
                            // read listItem.isChildType
                            listItemIsChildType = listItem.isChildType;
                        }
                        updateRegistration(2, listItemIsChildType);
                        if (listItemIsChildType != null) {
                            listItemIsChildTypeGet = listItemIsChildType.get();
                        }
                if((dirtyFlags & 0x2104L) != 0) {
                    if(listItemIsChildTypeGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    if((dirtyFlags & 0x2104L) != 0) {

                            // read listItem.isChildType ? @dimen/shopping_list_checkbox_left_margin_child : @dimen/shopping_list_checkbox_left_margin
                            listItemIsChildTypeCheckboxLeftMarginDimension = ((listItemIsChildTypeGet) ? (mboundView0.getResources().getDimension(R.dimen.shopping_list_checkbox_left_margin_child)) : (mboundView0.getResources().getDimension(R.dimen.shopping_list_checkbox_left_margin)));
                    }
                }
                // 0x2b08 also includes collapsedStatus (0x200) and position (0x800), because the
                // expandable text needs all three together with the description.
                if ((dirtyFlags & 0x2b08L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> listItemRecipeDescription = null;
                        if (listItem != null) {
                            // read listItem.recipeDescription
                            listItemRecipeDescription = listItem.recipeDescription;
                        }
                        updateRegistration(3, listItemRecipeDescription);
                        if (listItemRecipeDescription != null) {
                            listItemRecipeDescriptionGet = listItemRecipeDescription.get();
                        }
                }
                if ((dirtyFlags & 0x2110L) != 0) {
                        androidx.databinding.ObservableBoolean listItemChecked = null;
                        if (listItem != null) {
                            // read listItem.checked
                            listItemChecked = listItem.checked;
                        }
                        updateRegistration(4, listItemChecked);
                        if (listItemChecked != null) {
                            listItemCheckedGet = listItemChecked.get();
                        }
                }
                if ((dirtyFlags & 0x2120L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> listItemTitle = null;
                        if (listItem != null) {
                            // read listItem.title
                            listItemTitle = listItem.title;
                        }
                        updateRegistration(5, listItemTitle);
                        if (listItemTitle != null) {
                            listItemTitleGet = listItemTitle.get();
                        }
                    if((dirtyFlags & 0x2120L) != 0) {
                        if(listItemTitleGet != null) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        // read listItem.title.get() != null ? View.VISIBLE : View.GONE
                        listItemTitleViewVISIBLEViewGONE = ((listItemTitleGet != null) ? (0) : (8));
                }
                // isExpanded, shouldDisplayMenuIcon and shouldDisplayRemoveIcon are plain method
                // calls with no observable registration, so they are read again only when listItem
                // is set or everything is invalidated, not when another field of the item changes.
                if ((dirtyFlags & 0x2100L) != 0) {
                        // With a null item all three keep their false defaults: no rotation, and
                        // both icons hidden.
                        if (listItem != null) {
                            // read listItem.Expanded
                            listItemExpanded = listItem.isExpanded();
                            // read listItem.shouldDisplayMenuIcon
                            listItemShouldDisplayMenuIcon = listItem.shouldDisplayMenuIcon();
                            // read listItem.shouldDisplayRemoveIcon
                            listItemShouldDisplayRemoveIcon = listItem.shouldDisplayRemoveIcon();
                        }
                if((dirtyFlags & 0x2100L) != 0) {
                    if(listItemExpanded) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x2100L) != 0) {
                    if(listItemShouldDisplayMenuIcon) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2100L) != 0) {
                    if(listItemShouldDisplayRemoveIcon) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                        // An expanded item rotates the arrow by -180 degrees (flipped) and a
                        // collapsed one by 0, applied at the 0x2100 step below.
                        listItemExpandedInt180Int0 = ((listItemExpanded) ? (-180) : (0));
                        listItemShouldDisplayMenuIconViewVISIBLEViewGONE = ((listItemShouldDisplayMenuIcon) ? (0) : (8));
                        listItemShouldDisplayRemoveIconViewVISIBLEViewGONE = ((listItemShouldDisplayRemoveIcon) ? (0) : (8));
                }
                if ((dirtyFlags & 0x2140L) != 0) {
                        androidx.databinding.ObservableBoolean listItemExpandViewVisible = null;
                        if (listItem != null) {
                            // read listItem.expandViewVisible
                            listItemExpandViewVisible = listItem.expandViewVisible;
                        }
                        updateRegistration(6, listItemExpandViewVisible);
                        if (listItemExpandViewVisible != null) {
                            listItemExpandViewVisibleGet = listItemExpandViewVisible.get();
                        }
                if((dirtyFlags & 0x2140L) != 0) {
                    if(listItemExpandViewVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                        listItemExpandViewVisibleViewVISIBLEViewGONE = ((listItemExpandViewVisibleGet) ? (0) : (8));
                }
                if ((dirtyFlags & 0x2180L) != 0) {
                        androidx.databinding.ObservableBoolean listItemShouldShowDivider = null;
                        if (listItem != null) {
                            // read listItem.shouldShowDivider
                            listItemShouldShowDivider = listItem.shouldShowDivider;
                        }
                        updateRegistration(7, listItemShouldShowDivider);
                        if (listItemShouldShowDivider != null) {
                            listItemShouldShowDividerGet = listItemShouldShowDivider.get();
                        }
                if((dirtyFlags & 0x2180L) != 0) {
                    if(listItemShouldShowDividerGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        listItemShouldShowDividerViewVISIBLEViewGONE = ((listItemShouldShowDividerGet) ? (0) : (8));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2110L) != 0) {

            // The same checked value drives both the checkbox state and the strike-through on the
            // expandable text, so the two stay in step.
            this.checkbox.setIsChecked(listItemCheckedGet);
            this.expandableText.setStrikeThrough(listItemCheckedGet);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            this.checkbox.setClickable(listItemIsListEnabledGet);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.checkbox.setVisibility(listItemIsEmptyHolderViewGONEViewVISIBLE);
            // This sets the row click listener and, through the third argument, whether the row
            // can be clicked, so empty-holder rows ignore taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback281, notListItemIsEmptyHolderGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // 0x3100 reruns this when either the refresh listener (0x1000) or the item (0x100)
            // changes, so the checkbox always reports to the current pair.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.mapToggleCheckToRefreshDataListener(this.checkbox, refreshDataListener, listItem);
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            // View.setRotation exists only from API level 11, so older builds skip the rotation
            // but still get the visibility updates.
            if (getBuildSdkInt() >= 11) {
                this.expandImage.setRotation(listItemExpandedInt180Int0);
            }
            this.expandMenu.setVisibility(listItemShouldDisplayMenuIconViewVISIBLEViewGONE);
            this.shoppinglistHeaderClearimage.setVisibility(listItemShouldDisplayRemoveIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2140L) != 0) {

            this.expandImage.setVisibility(listItemExpandViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // The callbacks read mListItem when a click happens, so they need attaching only once
            // and still act on whatever item is bound at click time.
            this.expandMenu.setOnClickListener(mCallback282);
            this.shoppinglistHeaderClearimage.setOnClickListener(mCallback283);
        }
        if ((dirtyFlags & 0x2b08L) != 0) {

            // The description, collapse map and position are passed together so the expandable
            // view can restore its collapsed state for this position.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setExpandableTextViewText(this.expandTextView, listItemRecipeDescriptionGet, collapsedStatus, position);
        }
        if ((dirtyFlags & 0x2120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, listItemTitleGet);
            this.itemTitle.setVisibility(listItemTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            // Padding is set on the root layout, not on the checkbox, so the whole row content
            // moves for child items.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, listItemIsChildTypeCheckboxLeftMarginDimension);
        }
        if ((dirtyFlags & 0x2180L) != 0) {

            this.mboundView8.setVisibility(listItemShouldShowDividerViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Row click: fields are read at click time, and nothing happens unless both the
            // listener and the item are set; the id and current expanded state are passed on.
            case 1: {
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // refreshDataListener
                com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener refreshDataListener = mRefreshDataListener;
                // refreshDataListener != null
                boolean refreshDataListenerJavaLangObjectNull = false;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;
                refreshDataListenerJavaLangObjectNull = (refreshDataListener) != (null);
                listItemJavaLangObjectNull = (listItem) != (null);

                if((refreshDataListenerJavaLangObjectNull) && (listItemJavaLangObjectNull)) {


                    refreshDataListener.itemClicked(listItem.getId(), listItem.isExpanded());
                }
                break;
            }
            // Menu button: toggles swipe on the current item and does nothing when no item is
            // bound.
            case 2: {
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;


                listItemJavaLangObjectNull = (listItem) != (null);
                if(listItemJavaLangObjectNull) {


                    listItem.toggleSwipe();
                }
                break;
            }
            // Remove button: deletes through the current item and does nothing when no item is
            // bound.
            case 3: {
                // listItem
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
                // listItem != null
                boolean listItemJavaLangObjectNull = false;


                listItemJavaLangObjectNull = (listItem) != (null);
                if(listItemJavaLangObjectNull) {


                    listItem.deleteIngredient();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
