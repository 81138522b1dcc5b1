/*
 * Binds the filters editor screen's views to an EditFilterViewModel and a FiltersMenuViewModel,
 * and sends four clicks back into them. Each observable the view model exposes is watched in its
 * own numbered slot. A change there ORs one bit into mDirtyFlags, and executeBindings later takes
 * and clears those bits and updates only the views whose mask matches. Bit 0x2000 marks a new view
 * model, 0x1000 a new menu view model and 0x4000 a full refresh from invalidateAll. The
 * constructor calls invalidateAll, so the first pass sets every view and installs the click
 * listeners. Two included layouts get the same view model, lifecycle owner and invalidation, and
 * are rebound after this binding's own views.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewBinding;

/**
 * Implements OnClickListener.Listener so each of the four OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class FiltersEditorBindingImpl extends FiltersEditorBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included under the root, slot 0: dietary_preferences_empty lands
     * in slot 8 and pantry_preferences in slot 9, and the private constructor casts those slots to
     * their binding types.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the disabled_filter view id to slot 7, which the constructor passes on as a plain View.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the ten binding slots that mapBindings fills in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"dietary_preferences_empty", "pantry_preferences"},
            new int[] {8, 9},
            new int[] {R.layout.dietary_preferences_empty, R.layout.pantry_preferences});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disabled_filter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback342;
    /**
     * Each listener wraps this object with a source id (342 carries 3, 340 carries 1, 343 carries
     * 4, 341 carries 2); the field numbers do not match the ids that _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback340;
    private final android.view.View.OnClickListener mCallback343;
    private final android.view.View.OnClickListener mCallback341;

    /**
     * Collects the ten views of the inflated layout into an array indexed by slot and hands it to
     * the private constructor, which does the casting.
     */
    public FiltersEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FiltersEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots and matches cases 0 to 11 in onFieldChange; the
        // casts fix which slot holds which view, so a layout change that moves a view must keep
        // these indexes in step.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixlevex.android.databinding.DietaryPreferencesEmptyBinding) bindings[8]
            , (com.ixlevex.android.databinding.PantryPreferencesBinding) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            );
        // Each view's tag is reset to null once the view has been captured in a field.
        this.dietaryPreferencesButton.setTag(null);
        this.enableFilterCategory.setTag(null);
        this.filtersEditorCategoryLabel.setTag(null);
        this.filtersEditorHeader.setTag(null);
        this.filtersValueList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included bindings are registered as contained bindings of this one rather than
        // having a tag cleared, since these slots hold bindings, not plain views.
        setContainedBinding(this.noPrefsSet);
        setContainedBinding(this.pantryReady);
        this.resetFiltersButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback342 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback340 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback343 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback341 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass, which is the one that installs these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending change bits are folded into 0x4000; every mask
        // in executeBindings contains 0x4000 (for example 0x6001 = 0x4000 | 0x2000 | 0x1), so
        // nothing is lost.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The includes are invalidated too, because they are rebound through executeBindingsOn at
        // the end of this binding's pass.
        noPrefsSet.invalidateAll();
        pantryReady.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding has
        // its own; only this binding's flags are read under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noPrefsSet.hasPendingBindings()) {
            return true;
        }
        if (pantryReady.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable id 27 to the menu view model and 49 to the edit view model; any other id
        // returns false so the caller knows the variable is not part of this layout, and a value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setMenuViewModel((com.ixlevex.android.feature.search.model.FiltersMenuViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.EditFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable com.ixlevex.android.feature.search.model.FiltersMenuViewModel MenuViewModel) {
        // Sets bit 0x1000, which no mask in executeBindings tests, so no view is rewritten; the
        // new menu view model takes effect when the header is next clicked, because the click
        // handler reads mMenuViewModel then.
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's own property 27 that the variable has changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.EditFilterViewModel ViewModel) {
        // Bit 0x2000 is in every view-model mask, so the next pass re-reads and re-registers every
        // observable from the new object; with null, every read keeps its default, giving null
        // text, an unchecked switch, GONE views and an INVISIBLE reset button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings use the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        noPrefsSet.setLifecycleOwner(lifecycleOwner);
        pantryReady.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable in a numbered slot changes; localFieldId is the slot number
        // passed to updateRegistration, and it selects the onChange method and so the dirty bit. A
        // true result means a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterCatTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowEnableFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePantryReady((com.ixlevex.android.databinding.PantryPreferencesBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowEmptyFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPantryPrefs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowEditPrefs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsFilterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowFilters((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeNoPrefsSet((com.ixlevex.android.databinding.DietaryPreferencesEmptyBinding) object, fieldId);
            case 9 :
                return onChangeViewModelFilters((androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.filters.FilterTypeProvider>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowResetFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowFilterDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slot ids change nothing.
        return false;
    }
    private boolean onChangeViewModelFilterCatTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterCatTitle, int fieldId) {
        // Only fieldId 0, a change of the object as a whole, marks the bit; any other property id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every onChange method follows the same pattern: slot n sets bit 1 << n, here 0x2 for slot 1
     * and, further down, 0x800 for slot 11.
     */
    private boolean onChangeViewModelIsShowEnableFilter(androidx.databinding.ObservableBoolean ViewModelIsShowEnableFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePantryReady(com.ixlevex.android.databinding.PantryPreferencesBinding PantryReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmptyFilter(androidx.databinding.ObservableBoolean ViewModelIsShowEmptyFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPantryPrefs(androidx.databinding.ObservableBoolean ViewModelIsPantryPrefs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEditPrefs(androidx.databinding.ObservableBoolean ViewModelIsShowEditPrefs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterEnabled(androidx.databinding.ObservableBoolean ViewModelIsFilterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFilters(androidx.databinding.ObservableBoolean ViewModelIsShowFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoPrefsSet(com.ixlevex.android.databinding.DietaryPreferencesEmptyBinding NoPrefsSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the next pass hand the list to filtersValueList again.
     */
    private boolean onChangeViewModelFilters(androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.filters.FilterTypeProvider> ViewModelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowResetFilter(androidx.databinding.ObservableBoolean ViewModelIsShowResetFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFilterDisabled(androidx.databinding.ObservableBoolean ViewModelIsShowFilterDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs one binding pass: it snapshots the dirty bits, reads only the observables whose
        // mask matches, then writes only the affected views and finally rebinds the includes.
        long dirtyFlags = 0;
        // Clearing inside the same lock means a change that arrives mid-pass sets fresh bits for a
        // later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the view model or an observable is null; each
        // visibility int is always overwritten by its ternary before a view uses it, because the
        // read and the write test the same mask.
        java.lang.String viewModelFilterCatTitleGet = null;
        int viewModelIsShowEnableFilterViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowEnableFilterGet = false;
        int viewModelIsShowEmptyFilterViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowEmptyFilterGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowEditPrefs = null;
        boolean viewModelIsShowEditPrefsGet = false;
        com.ixlevex.android.feature.search.model.FiltersMenuViewModel menuViewModel = mMenuViewModel;
        int viewModelIsPantryPrefsViewVISIBLEViewGONE = 0;
        boolean viewModelIsPantryPrefsGet = false;
        int viewModelIsShowEditPrefsViewVISIBLEViewGONE = 0;
        // The view model is copied to a local once, so every read in this pass sees the same
        // object even if setViewModel runs meanwhile.
        com.ixlevex.android.feature.search.model.EditFilterViewModel viewModel = mViewModel;
        boolean viewModelIsFilterEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowEnableFilter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterCatTitle1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowEmptyFilter = null;
        androidx.databinding.ObservableBoolean viewModelIsPantryPrefs = null;
        androidx.databinding.ObservableBoolean viewModelIsFilterEnabled = null;
        int viewModelIsShowFiltersViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowFiltersGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowFilters = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.filters.FilterTypeProvider> viewModelFilters = null;
        int viewModelIsShowResetFilterViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsShowResetFilterGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowResetFilter = null;
        int viewModelIsShowFilterDisabledViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowFilterDisabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowFilterDisabled = null;

        // 0x6efb is the union of all the read masks below: 0x4000 | 0x2000 plus slot bits 0x1,
        // 0x2, 0x8, 0x10, 0x20, 0x40, 0x80, 0x200, 0x400 and 0x800; if none is set, no view here
        // is written and only the includes are rebound.
        if ((dirtyFlags & 0x6efbL) != 0) {


            // Example: a new title set on the same view model sets only 0x1, so of all the blocks
            // only this read and the label write run.
            if ((dirtyFlags & 0x6001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filterCatTitle
                            viewModelFilterCatTitle1 = viewModel.filterCatTitle;
                        }
                        // Registering slot 0 again on each read moves the watch onto the current
                        // view model's field, so a replaced view model's field no longer drives
                        // this binding.
                        updateRegistration(0, viewModelFilterCatTitle1);


                        if (viewModelFilterCatTitle1 != null) {
                            // read viewModel.filterCatTitle.get()
                            viewModelFilterCatTitleGet = viewModelFilterCatTitle1.get();
                        }
            }
            // Each boolean block below follows the same steps: read the observable, register it in
            // its slot, read its value (false if absent), then map it to a visibility.
            if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowEnableFilter
                            viewModelIsShowEnableFilter = viewModel.isShowEnableFilter;
                        }
                        updateRegistration(1, viewModelIsShowEnableFilter);


                        if (viewModelIsShowEnableFilter != null) {
                            // read viewModel.isShowEnableFilter.get()
                            viewModelIsShowEnableFilterGet = viewModelIsShowEnableFilter.get();
                        }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelIsShowEnableFilterGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.isShowEnableFilter.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowEnableFilterViewVISIBLEViewGONE = ((viewModelIsShowEnableFilterGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowEmptyFilter
                            viewModelIsShowEmptyFilter = viewModel.isShowEmptyFilter;
                        }
                        updateRegistration(3, viewModelIsShowEmptyFilter);


                        if (viewModelIsShowEmptyFilter != null) {
                            // read viewModel.isShowEmptyFilter.get()
                            viewModelIsShowEmptyFilterGet = viewModelIsShowEmptyFilter.get();
                        }
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelIsShowEmptyFilterGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.isShowEmptyFilter.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowEmptyFilterViewVISIBLEViewGONE = ((viewModelIsShowEmptyFilterGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPantryPrefs
                            viewModelIsPantryPrefs = viewModel.isPantryPrefs;
                        }
                        updateRegistration(4, viewModelIsPantryPrefs);


                        if (viewModelIsPantryPrefs != null) {
                            // read viewModel.isPantryPrefs.get()
                            viewModelIsPantryPrefsGet = viewModelIsPantryPrefs.get();
                        }
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelIsPantryPrefsGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isPantryPrefs.get() ? View.VISIBLE : View.GONE
                    viewModelIsPantryPrefsViewVISIBLEViewGONE = ((viewModelIsPantryPrefsGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowEditPrefs controls only the dietary preferences button.
            if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowEditPrefs
                            viewModelIsShowEditPrefs = viewModel.isShowEditPrefs;
                        }
                        updateRegistration(5, viewModelIsShowEditPrefs);


                        if (viewModelIsShowEditPrefs != null) {
                            // read viewModel.isShowEditPrefs.get()
                            viewModelIsShowEditPrefsGet = viewModelIsShowEditPrefs.get();
                        }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelIsShowEditPrefsGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.isShowEditPrefs.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowEditPrefsViewVISIBLEViewGONE = ((viewModelIsShowEditPrefsGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isFilterEnabled drives the switch's checked state directly, so it has no visibility
            // mapping.
            if ((dirtyFlags & 0x6040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFilterEnabled
                            viewModelIsFilterEnabled = viewModel.isFilterEnabled;
                        }
                        updateRegistration(6, viewModelIsFilterEnabled);


                        if (viewModelIsFilterEnabled != null) {
                            // read viewModel.isFilterEnabled.get()
                            viewModelIsFilterEnabledGet = viewModelIsFilterEnabled.get();
                        }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowFilters
                            viewModelIsShowFilters = viewModel.isShowFilters;
                        }
                        updateRegistration(7, viewModelIsShowFilters);


                        if (viewModelIsShowFilters != null) {
                            // read viewModel.isShowFilters.get()
                            viewModelIsShowFiltersGet = viewModelIsShowFilters.get();
                        }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsShowFiltersGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isShowFilters.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowFiltersViewVISIBLEViewGONE = ((viewModelIsShowFiltersGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The list is registered but not unwrapped; the RecyclerView binding receives the
            // observable list itself.
            if ((dirtyFlags & 0x6200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.filters
                            viewModelFilters = viewModel.filters;
                        }
                        updateRegistration(9, viewModelFilters);
            }
            // Unlike the others, the reset button becomes INVISIBLE rather than GONE when false,
            // so it keeps its space in the layout.
            if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowResetFilter
                            viewModelIsShowResetFilter = viewModel.isShowResetFilter;
                        }
                        updateRegistration(10, viewModelIsShowResetFilter);


                        if (viewModelIsShowResetFilter != null) {
                            // read viewModel.isShowResetFilter.get()
                            viewModelIsShowResetFilterGet = viewModelIsShowResetFilter.get();
                        }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelIsShowResetFilterGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.isShowResetFilter.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsShowResetFilterViewVISIBLEViewINVISIBLE = ((viewModelIsShowResetFilterGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // isShowFilterDisabled controls the disabled_filter view held in slot 7.
            if ((dirtyFlags & 0x6800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowFilterDisabled
                            viewModelIsShowFilterDisabled = viewModel.isShowFilterDisabled;
                        }
                        updateRegistration(11, viewModelIsShowFilterDisabled);


                        if (viewModelIsShowFilterDisabled != null) {
                            // read viewModel.isShowFilterDisabled.get()
                            viewModelIsShowFilterDisabledGet = viewModelIsShowFilterDisabled.get();
                        }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(viewModelIsShowFilterDisabledGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.isShowFilterDisabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowFilterDisabledViewVISIBLEViewGONE = ((viewModelIsShowFilterDisabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The writes start here; each uses the same mask as its read, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x6020L) != 0) {

            this.dietaryPreferencesButton.setVisibility(viewModelIsShowEditPrefsViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full refresh, the pass scheduled by invalidateAll, because
        // they never change; the preferences button goes through ViewBinding.setOnSingleClick
        // while the other three use plain setOnClickListener.
        if ((dirtyFlags & 0x4000L) != 0) {

            ViewBinding.setOnSingleClick(this.dietaryPreferencesButton, mCallback343);
            this.enableFilterCategory.setOnClickListener(mCallback341);
            this.filtersEditorHeader.setOnClickListener(mCallback340);
            this.resetFiltersButton.setOnClickListener(mCallback342);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.disabledFilter.setVisibility(viewModelIsShowFilterDisabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value causes no extra check change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableFilterCategory, viewModelIsFilterEnabledGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.enableFilterCategory.setVisibility(viewModelIsShowEnableFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // TextViewBindingAdapter.setText replaces the text only when it differs from what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filtersEditorCategoryLabel, viewModelFilterCatTitleGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.filtersValueList.setVisibility(viewModelIsShowFiltersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The list goes to SearchRecyclerBinding.setDietDislikedItems, or null when no view
            // model is set.
            com.ixlevex.android.feature.search.binding.SearchRecyclerBinding.setDietDislikedItems(this.filtersValueList, viewModelFilters);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Included layouts are shown or hidden through their root view.
            this.noPrefsSet.getRoot().setVisibility(viewModelIsShowEmptyFilterViewVISIBLEViewGONE);
        }
        // Both includes receive the view model on a full refresh or when the view model changes
        // (0x6000), before executeBindingsOn below rebinds them.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.noPrefsSet.setViewModel(viewModel);
            this.pantryReady.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.pantryReady.getRoot().setVisibility(viewModelIsPantryPrefsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.resetFiltersButton.setVisibility(viewModelIsShowResetFilterViewVISIBLEViewINVISIBLE);
        }
        // The includes are bound last so they render with the view model handed to them above,
        // within this same pass.
        executeBindingsOn(noPrefsSet);
        executeBindingsOn(pantryReady);
    }
    /**
     * Runs when one of the four wrapped views is clicked, with sourceId set to the id given to its
     * OnClickListener; the view models are copied to locals and each call is skipped when its
     * model is null, so a click before the setter has run does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.search.model.EditFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // menuViewModel != null
        boolean menuViewModelJavaLangObjectNull = false;
        // menuViewModel
        com.ixlevex.android.feature.search.model.FiltersMenuViewModel menuViewModel = mMenuViewModel;



        switch(sourceId) {
            // Id 3 is resetFiltersButton.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onResetFilterSelected()
                    viewModel.onResetFilterSelected();
                }
                break;
            }
            // Id 1 is filtersEditorHeader, the only click routed to the menu view model.
            case 1: {
                // menuViewModel != null
                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                // menuViewModel != null
                if (menuViewModelJavaLangObjectNull) {
                    // menuViewModel.onBackSelected()
                    menuViewModel.onBackSelected();
                }
                break;
            }
            // Id 4 is dietaryPreferencesButton, installed through setOnSingleClick.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.onEditPreferencesSelected()
                    viewModel.onEditPreferencesSelected();
                }
                break;
            }
            // Id 2 is the enable switch; the click is reported without the switch's checked state,
            // so the view model decides the new value.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onFilterEnablerSelected()
                    viewModel.onFilterEnablerSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
