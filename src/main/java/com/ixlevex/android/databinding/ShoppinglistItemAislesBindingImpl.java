/*
 * Implements the aisles row binding. It tracks ten observable fields of the list item, plus the
 * item and parent-view variables, each with its own bit in mDirtyFlags, and writes changed values
 * into the row's views. Setters and field-change callbacks only set bits under the object lock and
 * request a rebind. executeBindings takes the bits, reads each affected observable from the
 * current item, re-registers a listener on it, derives view values such as rotation and
 * visibility, and applies them. A null item or null field leaves default values, which are still
 * written to the views.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShoppinglistItemAislesBindingImpl extends ShoppinglistItemAislesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. expand_collapse is the only view found by its id and is placed in
        // slot 6; the other views are found by the tags the layout gives them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.expand_collapse, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ShoppinglistItemAislesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the RelativeLayout root, 1 to 5 are the bound views, and 6 is the
        // expand/collapse button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppinglistItemAislesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observed slots, local ids 0 to 9, one per observable of the item; updateRegistration
        // and onFieldChange use the same ids.
        super(bindingComponent, root, 10
            , (com.ixlevex.android.ui.ToggleImageView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[4]
            , (com.ixlevex.android.ui.StrikeThroughTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags from the mapped views; the expand/collapse button is not in this
        // list.
        this.checkbox.setTag(null);
        this.expandImage.setTag(null);
        this.expandTextView.setTag(null);
        this.expandableText.setTag(null);
        this.itemTitle.setTag(null);
        // The root is kept because it receives the background colour and the group cell animation.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit. Every block mask in executeBindings contains it,
                // so the next pass rereads and applies everything.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending state is just whether any bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Recognises id 3 (listItem) and id 9 (parentView); any other id returns false.
        boolean variableSet = true;
        // 3: listItem, 9: parentView
        if (3 == variableId) {
            setListItem((com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel) variable);
        }
        else if (9 == variableId) {
            setParentView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // 0x400 appears in every block mask, so a new item makes each observable be read again
            // and re-registered, which moves listeners off the old item's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setParentView(@Nullable android.view.View ParentView) {
        this.mParentView = ParentView;
        synchronized(this) {
            // 0x800 appears only in the 0x1cc0 mask, so a new parent view reruns just the check
            // box listener setup.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the changed object to the observable type registered in that slot and
        // delegates to its handler; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListItemGroupCellAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeListItemRecipeDescriptionTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeListItemRowBg((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeListItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeListItemAnimateCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeListItemIsListEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeListItemRecipeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeListItemExpandViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << localFieldId (for example, slot 3 sets 0x8), and only when
     * fieldId is 0, the library's id for a whole-value change. Returning true makes the library
     * schedule a rebind.
     */
    private boolean onChangeListItemIsExpanded(androidx.databinding.ObservableBoolean ListItemIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemChecked(androidx.databinding.ObservableBoolean ListItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemGroupCellAnimation(androidx.databinding.ObservableBoolean ListItemGroupCellAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRecipeDescriptionTextColor(androidx.databinding.ObservableInt ListItemRecipeDescriptionTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRowBg(androidx.databinding.ObservableInt ListItemRowBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title changes set 0x20, which drives both the title text and its visibility.
     */
    private boolean onChangeListItemTitle(androidx.databinding.ObservableField<java.lang.String> ListItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemAnimateCheckBox(androidx.databinding.ObservableBoolean ListItemAnimateCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemIsListEnabled(androidx.databinding.ObservableBoolean ListItemIsListEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRecipeDescription(androidx.databinding.ObservableField<java.lang.String> ListItemRecipeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemExpandViewVisible(androidx.databinding.ObservableBoolean ListItemExpandViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults are used when the item or a field is null: false, 0 or null. So a missing item
        // unchecks the box, leaves the rotation at 0, and hides the title and the expand image.
        int ListItemIsExpandedRotation = 0;
        boolean ListItemIsExpanded = false;
        boolean ListItemChecked = false;
        int ListItemRowBgColor = 0;
        boolean ListItemGroupCellAnimation = false;
        java.lang.String ListItemTitle = null;
        boolean ListItemAnimateCheckBox = false;
        boolean ListItemIsListEnabled = false;
        java.lang.String ListItemRecipeDescription = null;
        int ListItemTitleViewVISIBLEViewGONE = 0;
        int ListItemRecipeDescriptionTextColor = 0;
        boolean ListItemExpandViewVisible = false;
        int listItemExpandViewVisibleViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Take and clear the bits together, so changes arriving during the pass set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;
        android.view.View parentView1 = mParentView;

        // 0x1fff covers bits 0 to 12, every bit a setter, handler or invalidateAll can set; higher
        // bits are only added below, to the local copy.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1401 is isExpanded (0x1), listItem (0x400) or full refresh (0x1000).
            if ((dirtyFlags & 0x1401L) != 0) {

                    androidx.databinding.ObservableBoolean listItemIsExpandedField = null;
                    if (listItem != null) {
                        // read ListItem.isExpanded
                        listItemIsExpandedField = listItem.isExpanded;
                    }
                    // Registering slot 0 with the current field, or with null when there is none,
                    // replaces any listener on the previous field, so only the present item's
                    // value triggers onFieldChange.
                    updateRegistration(0, listItemIsExpandedField);
                    if (listItemIsExpandedField != null) {
                        ListItemIsExpanded = listItemIsExpandedField.get();
                    }
                // Records the chosen branch as a bit in the local copy only; mDirtyFlags is not
                // touched. Example: expanded true gives a rotation of -180, false gives 0.
                if((dirtyFlags & 0x1401L) != 0) {
                    if(ListItemIsExpanded) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read ListItem.isExpanded ? -180 : 0
                ListItemIsExpandedRotation = ((ListItemIsExpanded) ? (-180) : (0));
            }

            // The checked state feeds both the check box and the strike-through further down.
            if ((dirtyFlags & 0x1402L) != 0) {

                    androidx.databinding.ObservableBoolean listItemCheckedField = null;
                    if (listItem != null) {
                        // read ListItem.checked
                        listItemCheckedField = listItem.checked;
                    }
                    updateRegistration(1, listItemCheckedField);
                    if (listItemCheckedField != null) {
                        ListItemChecked = listItemCheckedField.get();
                    }
            }

            // Read as a boolean and later handed, with the root view, to the group cell animation
            // adapter.
            if ((dirtyFlags & 0x1404L) != 0) {

                    androidx.databinding.ObservableBoolean listItemGroupCellAnimationField = null;
                    if (listItem != null) {
                        // read ListItem.groupCellAnimation
                        listItemGroupCellAnimationField = listItem.groupCellAnimation;
                    }
                    updateRegistration(2, listItemGroupCellAnimationField);
                    if (listItemGroupCellAnimationField != null) {
                        ListItemGroupCellAnimation = listItemGroupCellAnimationField.get();
                    }
            }

            // The colour comes from an ObservableInt and is applied to expandableText, not
            // expandTextView.
            if ((dirtyFlags & 0x1408L) != 0) {

                    androidx.databinding.ObservableInt listItemRecipeDescriptionTextColorField = null;
                    if (listItem != null) {
                        // read ListItem.recipeDescriptionTextColor
                        listItemRecipeDescriptionTextColorField = listItem.recipeDescriptionTextColor;
                    }
                    updateRegistration(3, listItemRecipeDescriptionTextColorField);
                    if (listItemRecipeDescriptionTextColorField != null) {
                        ListItemRecipeDescriptionTextColor = listItemRecipeDescriptionTextColorField.get();
                    }
            }

            // Background colour int, later applied to the root RelativeLayout.
            if ((dirtyFlags & 0x1410L) != 0) {

                    androidx.databinding.ObservableInt listItemRowBgField = null;
                    if (listItem != null) {
                        // read ListItem.rowBg
                        listItemRowBgField = listItem.rowBg;
                    }
                    updateRegistration(4, listItemRowBgField);
                    if (listItemRowBgField != null) {
                        ListItemRowBgColor = listItemRowBgField.get();
                    }
            }

            // Example: the title "Milk" sets 0x40000 locally and makes the title VISIBLE; a null
            // title or a null item sets 0x20000 and makes it GONE.
            if ((dirtyFlags & 0x1420L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> listItemTitleField = null;
                    if (listItem != null) {
                        // read ListItem.title
                        listItemTitleField = listItem.title;
                    }
                    updateRegistration(5, listItemTitleField);
                    if (listItemTitleField != null) {
                        ListItemTitle = listItemTitleField.get();
                    }


                    // read (ListItem.title) != null
                    boolean ListItemTitleJavaLangObjectNull = (ListItemTitle) != null;
                if((dirtyFlags & 0x1420L) != 0) {
                    if(ListItemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read (ListItem.title) != null ? View.VISIBLE : View.GONE
                ListItemTitleViewVISIBLEViewGONE = ((ListItemTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1cc0 is animateCheckBox (0x40), isListEnabled (0x80), listItem (0x400), parentView
            // (0x800) or full refresh (0x1000). Both fields are read together because one listener
            // call takes both.
            if ((dirtyFlags & 0x1cc0L) != 0) {

                    androidx.databinding.ObservableBoolean listItemAnimateCheckBoxField = null;
                    androidx.databinding.ObservableBoolean listItemIsListEnabledField = null;
                    if (listItem != null) {
                        // read ListItem.animateCheckBox
                        listItemAnimateCheckBoxField = listItem.animateCheckBox;
                        // read ListItem.isListEnabled
                        listItemIsListEnabledField = listItem.isListEnabled;
                    }
                    // Both registrations run even when the item is null, so the old listeners are
                    // dropped.
                    updateRegistration(6, listItemAnimateCheckBoxField);
                    updateRegistration(7, listItemIsListEnabledField);
                    if (listItemAnimateCheckBoxField != null) {
                        ListItemAnimateCheckBox = listItemAnimateCheckBoxField.get();
                    }
                    if (listItemIsListEnabledField != null) {
                        ListItemIsListEnabled = listItemIsListEnabledField.get();
                    }
            }

            // Description text; it may be null and is then passed on as null.
            if ((dirtyFlags & 0x1500L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> listItemRecipeDescriptionField = null;
                    if (listItem != null) {
                        // read ListItem.recipeDescription
                        listItemRecipeDescriptionField = listItem.recipeDescription;
                    }
                    updateRegistration(8, listItemRecipeDescriptionField);
                    if (listItemRecipeDescriptionField != null) {
                        ListItemRecipeDescription = listItemRecipeDescriptionField.get();
                    }
            }

            // 0x1600 is expandViewVisible (0x200), listItem or full refresh; true maps to VISIBLE,
            // false or a missing value to GONE.
            if ((dirtyFlags & 0x1600L) != 0) {

                    androidx.databinding.ObservableBoolean listItemExpandViewVisibleField = null;
                    if (listItem != null) {
                        // read ListItem.expandViewVisible
                        listItemExpandViewVisibleField = listItem.expandViewVisible;
                    }
                    updateRegistration(9, listItemExpandViewVisibleField);
                    if (listItemExpandViewVisibleField != null) {
                        ListItemExpandViewVisible = listItemExpandViewVisibleField.get();
                    }
                if((dirtyFlags & 0x1600L) != 0) {
                    if(ListItemExpandViewVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read ListItem.expandViewVisible ? View.VISIBLE : View.GONE
                listItemExpandViewVisibleViewVISIBLEViewGONE = ((ListItemExpandViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }



            // Apply phase: each block reuses its read block's mask, so a view is written only when
            // one of its inputs changed.
            if ((dirtyFlags & 0x1402L) != 0) {

                    this.checkbox.setIsChecked(ListItemChecked);
                    this.expandableText.setStrikeThrough(ListItemChecked);
            }
            if ((dirtyFlags & 0x1cc0L) != 0) {

                // Called even when listItem or parentView is null; the adapter receives the raw
                // item, both flags and the parent view.
                com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setCheckedListener(this.checkbox, listItem, ListItemAnimateCheckBox, ListItemIsListEnabled, parentView1);
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                // setRotation needs API 11
                if (getBuildSdkInt() >= 11) {
                    this.expandImage.setRotation((float) ListItemIsExpandedRotation);
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {

                // Only the visibility changes here; the rotation is applied by the block above
                // from a different mask.
                this.expandImage.setVisibility(listItemExpandViewVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                // ExpandableTextView gets the description directly, null included.
                this.expandTextView.setText(ListItemRecipeDescription);
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                // The colour goes through the TextViewBinding adapter with the raw int.
                com.ixlevex.android.view.binding.TextViewBinding.setTextColor(this.expandableText, ListItemRecipeDescriptionTextColor);
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                // The library text adapter compares the new text with the current text and skips
                // the update when it is unchanged. Visibility is set in the same block from the
                // same title read.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, ListItemTitle);
                this.itemTitle.setVisibility(ListItemTitleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                // The background colour is applied to the row root.
                com.ixlevex.android.view.binding.ViewBinding.setViewBg(this.mboundView0, ListItemRowBgColor);
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                // The group cell animation flag is handed to its adapter together with the root
                // view.
                com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setGroupCellAnimation(this.mboundView0, ListItemGroupCellAnimation);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem.isExpanded
        flag 1 (0x2L): listItem.checked
        flag 2 (0x4L): listItem.groupCellAnimation
        flag 3 (0x8L): listItem.recipeDescriptionTextColor
        flag 4 (0x10L): listItem.rowBg
        flag 5 (0x20L): listItem.title
        flag 6 (0x40L): listItem.animateCheckBox
        flag 7 (0x80L): listItem.isListEnabled
        flag 8 (0x100L): listItem.recipeDescription
        flag 9 (0x200L): listItem.expandViewVisible
        flag 10 (0x400L): listItem
        flag 11 (0x800L): parentView
        flag 12 (0x1000L): null
        flag 13 (0x2000L): listItem.expandViewVisible is false
        flag 14 (0x4000L): listItem.expandViewVisible is true
        flag 15 (0x8000L): listItem.isExpanded is false
        flag 16 (0x10000L): listItem.isExpanded is true
        flag 17 (0x20000L): (listItem.title) == null
        flag 18 (0x40000L): (listItem.title) != null
    flag mapping end*/
}
