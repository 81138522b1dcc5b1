/*
 * Keeps the recipe row's views in step with a ShoppingListItemViewModel and a parent view by
 * tracking changes as bits in one dirty mask. Setting either variable, or a change in any of the
 * item's nine observable fields, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings later takes the mask, resets it to zero under the lock, and refreshes only the
 * views whose inputs are dirty. While it reads each observable, it re-registers that observable
 * under a fixed local id, so later changes come back through onFieldChange. The mask and both
 * variables are shared between the setters, the change listeners and the binding pass.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.ui.StrikeThroughTextView;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.view.binding.TextViewBinding;
import com.ixlevex.android.view.binding.ViewBinding;

public class ShoppinglistItemRecipesBindingImpl extends ShoppinglistItemRecipesBinding {
    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 5 and 6 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.expand_collapse, 6);
    }
    /**
     * Root RelativeLayout of the row. It receives the row background and the group-cell animation
     * and is not exposed through the base class.
     */
    private final RelativeLayout mboundView0;

    public ShoppinglistItemRecipesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a seven-slot array: slot 0 is the root, slots 1–4
        // are the other bound views, and slots 5–6 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppinglistItemRecipesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of watched observables, matching local ids 0–8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (ToggleImageView) bindings[1]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[2]
            , (ExpandableTextView) bindings[3]
            , (StrikeThroughTextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags of the root and the four views in slots 1–4. The two views reached by id
        // keep theirs.
        this.checkbox.setTag(null);
        this.expandImage.setTag(null);
        this.expandTextView.setTag(null);
        this.expandableText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a full first pass so every view is populated before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Bit 0x800 alone
                // is part of every mask tested in executeBindings, so every view is rewritten and
                // every observable re-registered.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone variable bit, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 and 9 are the same property ids the two setters pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setListItem((ShoppingListItemViewModel) variable);
        }
        else if (9 == variableId) {
            setParentView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x200 is in every item mask, so swapping the item refreshes all item-driven
            // views and moves each registration onto the new item's observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setParentView(View ParentView) {
        this.mParentView = ParentView;
        synchronized(this) {
            // Only mask 0xe60 contains 0x400, so a new parent view re-runs just
            // setCheckedListener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each cast
        // must match the type registered there. Returning true tells the base class to schedule a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemIsExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListItemChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListItemGroupCellAnimation((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeListItemRecipeDescriptionTextColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeListItemRowBg((ObservableInt) object, fieldId);
            case 5 :
                return onChangeListItemAnimateCheckBox((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeListItemIsListEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeListItemRecipeDescription((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeListItemExpandViewVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemIsExpanded(ObservableBoolean ListItemIsExpanded, int fieldId) {
        // fieldId 0 means the whole value changed, which is what the observable's own set()
        // reports; other ids are ignored. Bit 0x1 falls in mask 0xa01, which re-reads isExpanded
        // and re-applies the arrow rotation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only mask 0xa02: the checkbox state and the strike-through.
     */
    private boolean onChangeListItemChecked(ObservableBoolean ListItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches mask 0xa04, replaying the group-cell animation call on the root layout.
     */
    private boolean onChangeListItemGroupCellAnimation(ObservableBoolean ListItemGroupCellAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, through mask 0xa08, re-applies the description text colour.
     */
    private boolean onChangeListItemRecipeDescriptionTextColor(ObservableInt ListItemRecipeDescriptionTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, through mask 0xa10, re-applies the row background on the root.
     */
    private boolean onChangeListItemRowBg(ObservableInt ListItemRowBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x20 and 0x40 share mask 0xe60. A change to either re-reads both values and re-runs
     * setCheckedListener.
     */
    private boolean onChangeListItemAnimateCheckBox(ObservableBoolean ListItemAnimateCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemIsListEnabled(ObservableBoolean ListItemIsListEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, through mask 0xa80, resets the ExpandableTextView text.
     */
    private boolean onChangeListItemRecipeDescription(ObservableField<String> ListItemRecipeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, through mask 0xb00, recomputes the expand arrow's visibility.
     */
    private boolean onChangeListItemExpandViewVisible(ObservableBoolean ListItemExpandViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A change arriving while views are being written then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the item or one of its fields is null:
        // false, 0 or a null string.
        int listItemIsExpandedViewVisibleGone = 0;
        boolean listItemChecked = false;
        String listItemRecipeDescription = null;
        boolean listItemGroupCellAnimation1 = false;
        ShoppingListItemViewModel listItem = mListItem;
        boolean listItemIsListEnabled = false;
        ObservableBoolean listItemIsExpanded = null;
        boolean listItemAnimateCheckBox = false;
        ObservableField<String> listItemRecipeDescription1 = null;
        int listItemIsExpandedRotation180 = 0;
        int listItemRowBg = 0;
        boolean listItemIsExpandedViewVisible = false;
        ObservableBoolean listItemChecked1 = null;
        boolean listItemIsExpanded1 = false;
        ObservableInt listItemRecipeDescriptionTextColor = null;
        int listItemRecipeDescriptionTextColor1 = 0;
        ObservableBoolean listItemIsExpandedViewVisible1 = null;
        ObservableBoolean listItemGroupCellAnimation = null;
        View parentView = mParentView;
        ObservableBoolean listItemAnimateCheckBox1 = null;
        ObservableInt listItemRowBg1 = null;
        ObservableBoolean listItemIsListEnabled1 = null;

        // 0xfff covers bits 0–11, so any pending variable or field change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xa01 combines full refresh 0x800, new item 0x200 and isExpanded 0x1. Example:
            // if only checked changed, the mask is 0x2, and 0x2 & 0xa01 is 0, so this read and the
            // rotation update are both skipped.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (listItem != null) {
                        // read ListItem.isExpanded
                        listItemIsExpanded = listItem.isExpanded;
                    }
                    // Runs even with a null observable, so a listener left on a previous item's
                    // field is dropped and slot 0 tracks only the current item.
                    updateRegistration(0, listItemIsExpanded);


                    // True gives an arrow rotation of -180 degrees, false gives 0. A null item or
                    // field leaves the value false, so the rotation is 0.
                    if (listItemIsExpanded != null) {
                        // read ListItem.isExpanded.get()
                        listItemIsExpanded1 = listItemIsExpanded.get();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(listItemIsExpanded1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ListItem.isExpanded.get() ? -180 : 0
                    listItemIsExpandedRotation180 = ((listItemIsExpanded1) ? (-180) : (0));
            }
            // Mask 0xa02: full refresh, new item or a change to checked.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (listItem != null) {
                        // read ListItem.checked
                        listItemChecked1 = listItem.checked;
                    }
                    updateRegistration(1, listItemChecked1);


                    if (listItemChecked1 != null) {
                        // read ListItem.checked.get()
                        listItemChecked = listItemChecked1.get();
                    }
            }
            // Mask 0xa04: full refresh, new item or groupCellAnimation.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (listItem != null) {
                        // read ListItem.groupCellAnimation
                        listItemGroupCellAnimation = listItem.groupCellAnimation;
                    }
                    updateRegistration(2, listItemGroupCellAnimation);


                    if (listItemGroupCellAnimation != null) {
                        // read ListItem.groupCellAnimation.get()
                        listItemGroupCellAnimation1 = listItemGroupCellAnimation.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (listItem != null) {
                        // read ListItem.recipeDescriptionTextColor
                        listItemRecipeDescriptionTextColor = listItem.recipeDescriptionTextColor;
                    }
                    updateRegistration(3, listItemRecipeDescriptionTextColor);


                    if (listItemRecipeDescriptionTextColor != null) {
                        // read ListItem.recipeDescriptionTextColor.get()
                        listItemRecipeDescriptionTextColor1 = listItemRecipeDescriptionTextColor.get();
                    }
            }
            // Mask 0xa10: full refresh, new item or rowBg.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (listItem != null) {
                        // read ListItem.rowBg
                        listItemRowBg1 = listItem.rowBg;
                    }
                    updateRegistration(4, listItemRowBg1);


                    if (listItemRowBg1 != null) {
                        // read ListItem.rowBg.get()
                        listItemRowBg = listItemRowBg1.get();
                    }
            }
            // Mask 0xe60 joins bits 0x20, 0x40 and the parentView bit 0x400. Both observables are
            // read and registered together, so the listener always gets current values for all of
            // its arguments.
            if ((dirtyFlags & 0xe60L) != 0) {


                    if (listItem != null) {
                        // read ListItem.animateCheckBox
                        listItemAnimateCheckBox1 = listItem.animateCheckBox;
                        // read ListItem.isListEnabled
                        listItemIsListEnabled1 = listItem.isListEnabled;
                    }
                    updateRegistration(5, listItemAnimateCheckBox1);
                    updateRegistration(6, listItemIsListEnabled1);


                    if (listItemAnimateCheckBox1 != null) {
                        // read ListItem.animateCheckBox.get()
                        listItemAnimateCheckBox = listItemAnimateCheckBox1.get();
                    }
                    if (listItemIsListEnabled1 != null) {
                        // read ListItem.isListEnabled.get()
                        listItemIsListEnabled = listItemIsListEnabled1.get();
                    }
            }
            // Mask 0xa80: full refresh, new item or recipeDescription.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (listItem != null) {
                        // read ListItem.recipeDescription
                        listItemRecipeDescription1 = listItem.recipeDescription;
                    }
                    updateRegistration(7, listItemRecipeDescription1);


                    if (listItemRecipeDescription1 != null) {
                        // read ListItem.recipeDescription.get()
                        listItemRecipeDescription = listItemRecipeDescription1.get();
                    }
            }
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (listItem != null) {
                        // read ListItem.expandViewVisible
                        listItemIsExpandedViewVisible1 = listItem.expandViewVisible;
                    }
                    updateRegistration(8, listItemIsExpandedViewVisible1);


                    // True gives View.VISIBLE. False or a null field gives View.GONE, so the arrow
                    // also takes no layout space.
                    if (listItemIsExpandedViewVisible1 != null) {
                        // read ListItem.expandViewVisible.get()
                        listItemIsExpandedViewVisible = listItemIsExpandedViewVisible1.get();
                    }
                if((dirtyFlags & 0xb00L) != 0) {
                    if(listItemIsExpandedViewVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ListItem.expandViewVisible.get() ? View.VISIBLE : View.GONE
                    listItemIsExpandedViewVisibleGone = ((listItemIsExpandedViewVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only after all reads. Each write uses the same mask as its read block,
        // so its inputs were refreshed in this pass.
        if ((dirtyFlags & 0xa02L) != 0) {

            // checked drives both the checkbox and the strike-through on the description text,
            // keeping the two in step.
            this.checkbox.setIsChecked(listItemChecked);
            this.expandableText.setStrikeThrough(listItemChecked);
        }
        if ((dirtyFlags & 0xe60L) != 0) {

            // listItem is passed even when null. parentView is read straight from the field
            // because it has no observable to register.
            ShoppingAdapterBinding.setCheckedListener(this.checkbox, listItem, listItemAnimateCheckBox, listItemIsListEnabled, parentView);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // View.setRotation exists only from API 11, so on older builds the arrow is left
            // unrotated.
            if (getBuildSdkInt() >= 11) {
                this.expandImage.setRotation(listItemIsExpandedRotation180);
            }
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // Only the arrow image toggles; the expand button and text keep their own visibility.
            this.expandImage.setVisibility(listItemIsExpandedViewVisibleGone);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // With no item or no field, null is passed to setText as it stands.
            this.expandTextView.setText(listItemRecipeDescription);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // The colour int is passed through unchanged; it is 0 when the item or field is null.
            TextViewBinding.setTextColor(this.expandableText, listItemRecipeDescriptionTextColor1);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // The background and the group-cell animation both target the root layout rather than
            // a child view.
            ViewBinding.setViewBg(this.mboundView0, listItemRowBg);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // Receives false whenever the item or its groupCellAnimation field is null.
            ShoppingAdapterBinding.setGroupCellAnimation(this.mboundView0, listItemGroupCellAnimation1);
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
        flag 5 (0x20L): listItem.animateCheckBox
        flag 6 (0x40L): listItem.isListEnabled
        flag 7 (0x80L): listItem.recipeDescription
        flag 8 (0x100L): listItem.expandViewVisible
        flag 9 (0x200L): listItem
        flag 10 (0x400L): parentView
        flag 11 (0x800L): null
        flag 12 (0x1000L): listItem.expandViewVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): listItem.expandViewVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): listItem.isExpanded.get() ? -180 : 0
        flag 15 (0x8000L): listItem.isExpanded.get() ? -180 : 0
    flag mapping end*/
}
