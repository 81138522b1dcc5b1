/*
 * Keeps the views of an ingredient-editing dialog in step with an EditIngredientViewModel: four
 * NumberPickers, a title and a subtitle TextView, and a done button, plus a tab layout that is
 * located but never bound. Each observable field of the view model is watched under its own local
 * id. When one changes, it sets one bit in mDirtyFlags and asks for a rebind, and executeBindings
 * later reads the flags and pushes only the affected values into the views. Events go the other
 * way as well: picker value changes and the button click arrive through small callback objects
 * that carry a source id, and they are routed to view model methods. mDirtyFlags is the shared
 * state and is always read and written while holding the lock on this object.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements both callback Listener interfaces so that the five callback objects made in the
 * constructor can forward their events here, each tagged with the source id it was built with.
 */
public class EditIngredientDialogLayoutBindingImpl extends EditIngredientDialogLayoutBinding implements com.ixlevex.android.generated.callback.OnValueChangeListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to their slot in the bindings array;
     * only the tab layout is listed, at slot 8, so it is found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickerTabs, 8);
    }
    // variables
    private final android.widget.NumberPicker.OnValueChangeListener mCallback148;
    private final android.widget.NumberPicker.OnValueChangeListener mCallback149;
    private final android.widget.NumberPicker.OnValueChangeListener mCallback150;
    private final android.widget.NumberPicker.OnValueChangeListener mCallback147;
    /**
     * Click callback for the done button; it forwards to _internalCallbackOnClick with source id
     * 5.
     */
    private final android.view.View.OnClickListener mCallback151;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 9-slot array, one slot
     * per view passed to the superclass, with slot 8 filled through sViewsWithIds.
     */
    public EditIngredientDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditIngredientDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable fields this binding tracks, matching local ids 0 to 14 in
        // onFieldChange and in the updateRegistration calls of executeBindings; raising the count
        // of watched fields means changing it here too.
        super(bindingComponent, root, 15
            , (android.widget.NumberPicker) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.NumberPicker) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each bound view; the tab layout was
        // found by id, so its tag is not touched.
        this.categoryValuePicker.setTag(null);
        this.doneButton.setTag(null);
        this.fixedValuePicker.setTag(null);
        this.halfValuePicker.setTag(null);
        this.itemSubtitle.setTag(null);
        this.itemTitle.setTag(null);
        this.mainLayout.setTag(null);
        this.typeValuePicker.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.ixlevex.android.generated.callback.OnValueChangeListener(this, 2);
        // Source ids: mCallback147 gets 1 and is attached to fixedValuePicker, 148 gets 2 for
        // halfValuePicker, 149 gets 3 for typeValuePicker and 150 gets 4 for categoryValuePicker;
        // _internalCallbackOnValueChange switches on these numbers, so any change here needs the
        // matching case changed there.
        mCallback149 = new com.ixlevex.android.generated.callback.OnValueChangeListener(this, 3);
        mCallback150 = new com.ixlevex.android.generated.callback.OnValueChangeListener(this, 4);
        mCallback147 = new com.ixlevex.android.generated.callback.OnValueChangeListener(this, 1);
        // Source id 5 is never checked by _internalCallbackOnClick, because this is the only click
        // callback.
        mCallback151 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty and schedules the first pass; this also replaces the all-ones
        // starting value of mDirtyFlags with bit 16 alone.
        invalidateAll();
    }

    /**
     * Sets only bit 16 (0x10000). Every update mask in executeBindings includes that bit, so the
     * next pass re-reads every field, and the listener wiring runs on this bit alone. Plain
     * assignment is enough because this bit already triggers every update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means an update is waiting; there are no nested bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any id but the view model's, so a caller that sets variables generically
        // learns that this layout does not declare that variable.
        boolean variableSet = true;
        // 49: id of the viewModel variable
        if (49 == variableId) {
            // A value that is not an EditIngredientViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel ViewModel) {
        // Stores the view model without registering on it; the next executeBindings moves the
        // registrations from the old view model's fields to the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is in every field mask (the 0x8000 part of 0x18xxx), so a new view model
            // re-reads all fifteen fields. It does not re-wire the listeners, which need bit 16,
            // because the callbacks read mViewModel each time they fire.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding object that its viewModel variable changed.
        notifyPropertyChanged(49);
        // Schedules executeBindings instead of running it now, so several changes made together
        // are applied in one pass.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration fires; localFieldId is the
     * id used at registration, so this switch must stay in step with those calls. Returning true
     * tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypePosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFixedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                // These unchecked casts rely on each local id being registered only with an
                // observable of the matching type in executeBindings.
                return onChangeViewModelRecipeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecipeItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFixedMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelCategoryPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelHalfPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTypeDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 9 :
                return onChangeViewModelFixedDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 10 :
                return onChangeViewModelTypeMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelCategoryDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 12 :
                return onChangeViewModelHalfDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 13 :
                return onChangeViewModelHalfMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelQuantityView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown local id asks for no rebind.
        return false;
    }
    /**
     * Each handler below sets the single dirty bit for its field, which is 1 shifted left by the
     * local id (id 0 gives 0x1, id 7 gives 0x80, id 13 gives 0x2000). Observable primitives and
     * fields report a whole-value change with field id 0, and any other id is ignored with false.
     */
    private boolean onChangeViewModelTypePosition(androidx.databinding.ObservableInt ViewModelTypePosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryMaxValue(androidx.databinding.ObservableInt ViewModelCategoryMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedPosition(androidx.databinding.ObservableInt ViewModelFixedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeName(androidx.databinding.ObservableField<java.lang.String> ViewModelRecipeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeItem(androidx.databinding.ObservableField<java.lang.String> ViewModelRecipeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedMaxValue(androidx.databinding.ObservableInt ViewModelFixedMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryPosition(androidx.databinding.ObservableInt ViewModelCategoryPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHalfPosition(androidx.databinding.ObservableInt ViewModelHalfPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelTypeDisplayedValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelFixedDisplayedValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeMaxValue(androidx.databinding.ObservableInt ViewModelTypeMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelCategoryDisplayedValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHalfDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelHalfDisplayedValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHalfMaxValue(androidx.databinding.ObservableInt ViewModelHalfMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * quantityView's bit, 0x4000, drives the visibility of all four pickers rather than a single
     * view.
     */
    private boolean onChangeViewModelQuantityView(androidx.databinding.ObservableBoolean ViewModelQuantityView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags so that the visibility bits ORed in during this pass
        // never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags in one locked step; a change that arrives while
        // the views are being updated sets fresh bits and leads to another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses one view model even if setViewModel
        // runs during it.
        com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel = mViewModel;
        // Every value starts at its type's default. With a null view model the pickers therefore
        // get max 0, value 0 and null displayed values, both texts get null, and quantityView
        // reads as false.
        androidx.databinding.ObservableInt viewModelTypePosition = null;
        int viewModelTypePositionGet = 0;
        androidx.databinding.ObservableInt viewModelCategoryMaxValue = null;
        int viewModelCategoryMaxValueGet = 0;
        androidx.databinding.ObservableInt viewModelFixedPosition = null;
        int viewModelFixedPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecipeName = null;
        java.lang.String viewModelRecipeNameGet = null;
        boolean viewModelRecipeNameJavaLangObjectNull = false;
        int viewModelRecipeNameVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecipeItem = null;
        java.lang.String viewModelRecipeItemGet = null;
        androidx.databinding.ObservableInt viewModelFixedMaxValue = null;
        int viewModelFixedMaxValueGet = 0;
        androidx.databinding.ObservableInt viewModelCategoryPosition = null;
        int viewModelCategoryPositionGet = 0;
        androidx.databinding.ObservableInt viewModelHalfPosition = null;
        int viewModelHalfPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelTypeDisplayedValues = null;
        java.lang.String[] viewModelTypeDisplayedValuesGet = null;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelFixedDisplayedValues = null;
        java.lang.String[] viewModelFixedDisplayedValuesGet = null;
        androidx.databinding.ObservableInt viewModelTypeMaxValue = null;
        int viewModelTypeMaxValueGet = 0;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelCategoryDisplayedValues = null;
        java.lang.String[] viewModelCategoryDisplayedValuesGet = null;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelHalfDisplayedValues = null;
        java.lang.String[] viewModelHalfDisplayedValuesGet = null;
        androidx.databinding.ObservableInt viewModelHalfMaxValue = null;
        int viewModelHalfMaxValueGet = 0;
        androidx.databinding.ObservableBoolean viewModelQuantityView = null;
        boolean viewModelQuantityViewGet = false;
        int viewModelQuantityViewVisibleVisibility = 0;
        int viewModelQuantityViewGoneVisibility = 0;

        // 0x1ffff covers bits 0 to 16: every field bit, the view model bit and the full-invalidate
        // bit.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each block's mask joins its field bit with bits 15 and 16. Example: after
            // fixedPosition fires, the flags are 0x4; 0x4 & 0x18004 is non-zero, so only the
            // fixed-position block and later fixedValuePicker.setValue run, while 0x4 & 0x18001 is
            // zero, so typePosition is neither read nor re-registered.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typePosition
                        viewModelTypePosition = viewModel.typePosition;
                    }
                // Registers for changes on the current observable under local id 0 and drops the
                // registration on whatever observable held that id before; passing null, as
                // happens when viewModel is null, only drops it.
                updateRegistration(0, viewModelTypePosition);


                // A missing observable leaves the default of 0.
                if (viewModelTypePosition != null) {
                    // read viewModel.typePosition.get()
                    viewModelTypePositionGet = viewModelTypePosition.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryMaxValue
                        viewModelCategoryMaxValue = viewModel.categoryMaxValue;
                    }
                updateRegistration(1, viewModelCategoryMaxValue);


                if (viewModelCategoryMaxValue != null) {
                    // read viewModel.categoryMaxValue.get()
                    viewModelCategoryMaxValueGet = viewModelCategoryMaxValue.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fixedPosition
                        viewModelFixedPosition = viewModel.fixedPosition;
                    }
                updateRegistration(2, viewModelFixedPosition);


                if (viewModelFixedPosition != null) {
                    // read viewModel.fixedPosition.get()
                    viewModelFixedPositionGet = viewModelFixedPosition.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recipeName
                        viewModelRecipeName = viewModel.recipeName;
                    }
                updateRegistration(3, viewModelRecipeName);


                // If the observable is missing or holds null, the title gets null text and
                // visibility 8 (View.GONE); otherwise it gets visibility 0 (View.VISIBLE).
                if (viewModelRecipeName != null) {
                    // read viewModel.recipeName.get()
                    viewModelRecipeNameGet = viewModelRecipeName.get();
                }


                    // read (viewModel.recipeName.get()) != (null)
                    viewModelRecipeNameJavaLangObjectNull = (viewModelRecipeNameGet) != (null);
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewModelRecipeNameJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (viewModel.recipeName.get()) != (null) ? 0 : 8
                    viewModelRecipeNameVisibility = ((viewModelRecipeNameJavaLangObjectNull) ? (0) : (8));
            }
            // Unlike the title, the subtitle keeps its visibility whatever recipeItem holds; a
            // null value only sets null text.
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recipeItem
                        viewModelRecipeItem = viewModel.recipeItem;
                    }
                updateRegistration(4, viewModelRecipeItem);


                if (viewModelRecipeItem != null) {
                    // read viewModel.recipeItem.get()
                    viewModelRecipeItemGet = viewModelRecipeItem.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fixedMaxValue
                        viewModelFixedMaxValue = viewModel.fixedMaxValue;
                    }
                updateRegistration(5, viewModelFixedMaxValue);


                if (viewModelFixedMaxValue != null) {
                    // read viewModel.fixedMaxValue.get()
                    viewModelFixedMaxValueGet = viewModelFixedMaxValue.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryPosition
                        viewModelCategoryPosition = viewModel.categoryPosition;
                    }
                updateRegistration(6, viewModelCategoryPosition);


                if (viewModelCategoryPosition != null) {
                    // read viewModel.categoryPosition.get()
                    viewModelCategoryPositionGet = viewModelCategoryPosition.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.halfPosition
                        viewModelHalfPosition = viewModel.halfPosition;
                    }
                updateRegistration(7, viewModelHalfPosition);


                if (viewModelHalfPosition != null) {
                    // read viewModel.halfPosition.get()
                    viewModelHalfPositionGet = viewModelHalfPosition.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeDisplayedValues
                        viewModelTypeDisplayedValues = viewModel.typeDisplayedValues;
                    }
                updateRegistration(8, viewModelTypeDisplayedValues);


                if (viewModelTypeDisplayedValues != null) {
                    // read viewModel.typeDisplayedValues.get()
                    viewModelTypeDisplayedValuesGet = viewModelTypeDisplayedValues.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fixedDisplayedValues
                        viewModelFixedDisplayedValues = viewModel.fixedDisplayedValues;
                    }
                updateRegistration(9, viewModelFixedDisplayedValues);


                if (viewModelFixedDisplayedValues != null) {
                    // read viewModel.fixedDisplayedValues.get()
                    viewModelFixedDisplayedValuesGet = viewModelFixedDisplayedValues.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeMaxValue
                        viewModelTypeMaxValue = viewModel.typeMaxValue;
                    }
                updateRegistration(10, viewModelTypeMaxValue);


                if (viewModelTypeMaxValue != null) {
                    // read viewModel.typeMaxValue.get()
                    viewModelTypeMaxValueGet = viewModelTypeMaxValue.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryDisplayedValues
                        viewModelCategoryDisplayedValues = viewModel.categoryDisplayedValues;
                    }
                updateRegistration(11, viewModelCategoryDisplayedValues);


                if (viewModelCategoryDisplayedValues != null) {
                    // read viewModel.categoryDisplayedValues.get()
                    viewModelCategoryDisplayedValuesGet = viewModelCategoryDisplayedValues.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.halfDisplayedValues
                        viewModelHalfDisplayedValues = viewModel.halfDisplayedValues;
                    }
                updateRegistration(12, viewModelHalfDisplayedValues);


                if (viewModelHalfDisplayedValues != null) {
                    // read viewModel.halfDisplayedValues.get()
                    viewModelHalfDisplayedValuesGet = viewModelHalfDisplayedValues.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.halfMaxValue
                        viewModelHalfMaxValue = viewModel.halfMaxValue;
                    }
                updateRegistration(13, viewModelHalfMaxValue);


                if (viewModelHalfMaxValue != null) {
                    // read viewModel.halfMaxValue.get()
                    viewModelHalfMaxValueGet = viewModelHalfMaxValue.get();
                }
            }
            // quantityView decides which pickers show. Example: true gives a visible value of 0
            // and a gone value of 8, so the fixed, half and type pickers show and the category
            // picker is removed from the layout; false swaps the two groups.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quantityView
                        viewModelQuantityView = viewModel.quantityView;
                    }
                updateRegistration(14, viewModelQuantityView);


                // A missing observable reads as false, which shows only the category picker.
                if (viewModelQuantityView != null) {
                    // read viewModel.quantityView.get()
                    viewModelQuantityViewGet = viewModelQuantityView.get();
                }
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelQuantityViewGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.quantityView.get() ? 0 : 8
                    viewModelQuantityViewVisibleVisibility = ((viewModelQuantityViewGet) ? (0) : (8));
                    // read viewModel.quantityView.get() ? 8 : 0
                    viewModelQuantityViewGoneVisibility = ((viewModelQuantityViewGet) ? (8) : (0));
            }
        }

        // Every read is done before any view is touched, and each view update is guarded by the
        // same mask that chose its read, so a view changes only when its source value was re-read
        // in this pass.
        if ((dirtyFlags & 0x1c000L) != 0) {

            // The category picker takes the opposite value to the other three, so one of the two
            // groups is always gone while the other shows.
            this.categoryValuePicker.setVisibility(viewModelQuantityViewGoneVisibility);
            this.fixedValuePicker.setVisibility(viewModelQuantityViewVisibleVisibility);
            this.halfValuePicker.setVisibility(viewModelQuantityViewVisibleVisibility);
            this.typeValuePicker.setVisibility(viewModelQuantityViewVisibleVisibility);
        }
        // Picker updates are skipped below API level 11, the level at which NumberPicker joined
        // the platform.
        if ((dirtyFlags & 0x18800L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.categoryValuePicker.setDisplayedValues(viewModelCategoryDisplayedValuesGet);
            }
        }
        // For each picker the displayed values are applied first, then the max, then the value;
        // setValue works within the range in force, so the max has to be in place before the
        // position when both change in one pass.
        if ((dirtyFlags & 0x18002L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.categoryValuePicker.setMaxValue(viewModelCategoryMaxValueGet);
            }
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.categoryValuePicker.setValue(viewModelCategoryPositionGet);
            }
        }
        // Runs only on a full invalidation, as from the constructor, and not on a view model swap,
        // because the callbacks look up mViewModel when they fire.
        if ((dirtyFlags & 0x10000L) != 0) {

            // No inverse listener is given, so a picker's value reaches the view model only
            // through its value-change callback, not through two-way binding.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.categoryValuePicker, mCallback150, (androidx.databinding.InverseBindingListener)null);
            this.doneButton.setOnClickListener(mCallback151);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.fixedValuePicker, mCallback147, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.halfValuePicker, mCallback148, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.typeValuePicker, mCallback149, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.fixedValuePicker.setDisplayedValues(viewModelFixedDisplayedValuesGet);
            }
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.fixedValuePicker.setMaxValue(viewModelFixedMaxValueGet);
            }
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.fixedValuePicker.setValue(viewModelFixedPositionGet);
            }
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.halfValuePicker.setDisplayedValues(viewModelHalfDisplayedValuesGet);
            }
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.halfValuePicker.setMaxValue(viewModelHalfMaxValueGet);
            }
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.halfValuePicker.setValue(viewModelHalfPositionGet);
            }
        }
        // Setting text through the adapter leaves the view alone when the new text equals the
        // current text.
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtitle, viewModelRecipeItemGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelRecipeNameGet);
            // Visibility comes from the same read as the text, so the title shows only while
            // recipeName holds a non-null string.
            this.itemTitle.setVisibility(viewModelRecipeNameVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.typeValuePicker.setDisplayedValues(viewModelTypeDisplayedValuesGet);
            }
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.typeValuePicker.setMaxValue(viewModelTypeMaxValueGet);
            }
        }
        // The type picker follows the same order as the others, with its position applied last
        // after its values and max.
        if ((dirtyFlags & 0x18001L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.typeValuePicker.setValue(viewModelTypePositionGet);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // Dispatches on the source id each listener was built with in the constructor. Each case
        // copies mViewModel to a local once and calls nothing when it is null, so a value change
        // that arrives before a view model is set is dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {




                    // Forwards only callbackArg_2; the picker and callbackArg_1 are not used.
                    viewModel3.typeValueChanged(callbackArg_2);
                }
                break;
            }
            // Source id 4: the category picker.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel2 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.categoryValueChanged(callbackArg_2);
                }
                break;
            }
            // Source id 2: the half picker.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.halfValueChanged(callbackArg_2);
                }
                break;
            }
            // Source id 1: the fixed picker; its locals are scoped to this case block, so their
            // names may repeat those of case 3.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel3 = mViewModel;



                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel3.fixedValueChanged(callbackArg_2);
                }
                break;
            }
        }
    }
    /**
     * sourceId and the clicked view are ignored because the done button is the only view wired to
     * this binding's click callback; with no view model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The call carries no arguments; picker values reach the view model only through the
            // value-change callbacks above.
            viewModel.saveIngredient();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typePosition
        flag 1 (0x2L): viewModel.categoryMaxValue
        flag 2 (0x4L): viewModel.fixedPosition
        flag 3 (0x8L): viewModel.recipeName
        flag 4 (0x10L): viewModel.recipeItem
        flag 5 (0x20L): viewModel.fixedMaxValue
        flag 6 (0x40L): viewModel.categoryPosition
        flag 7 (0x80L): viewModel.halfPosition
        flag 8 (0x100L): viewModel.typeDisplayedValues
        flag 9 (0x200L): viewModel.fixedDisplayedValues
        flag 10 (0x400L): viewModel.typeMaxValue
        flag 11 (0x800L): viewModel.categoryDisplayedValues
        flag 12 (0x1000L): viewModel.halfDisplayedValues
        flag 13 (0x2000L): viewModel.halfMaxValue
        flag 14 (0x4000L): viewModel.quantityView
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.quantityView.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.quantityView.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.recipeName.get() != null ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.recipeName.get() != null ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.quantityView.get() ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): viewModel.quantityView.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
