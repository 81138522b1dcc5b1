/*
 * Binds an AboutViewModel to the default settings_about_fragment layout. It passes the model's
 * menuItems and the model itself to SettingsRecyclerBinding.setSettingsItems for the recycler
 * view. No click listener is set, and infoButton stays null in this variant. mDirtyFlags marks a
 * new model with 0x1 and a full invalidation with 0x2; setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings consumes them.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class SettingsAboutFragmentBindingImpl extends SettingsAboutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and details views are found by id and placed in slots 2 and 3; slots 0 and 1
        // come from the tagged root and recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_title, 2);
        sViewsWithIds.put(R.id.about_details, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsAboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 aboutItems, 2 aboutTitle and 3
        // aboutDetails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsAboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , null
            );
        // Only the tagged views have their tags cleared; the title and details were matched by id
        // and need no reset.
        this.aboutItems.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set all bits; this call leaves only 0x2 pending and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, and the 0x3 mask still covers a model refresh.
                mDirtyFlags = 0x2L;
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
        // Only variable id 49 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed so the next executeBindings pushes the new menu items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so that concurrent setters are not lost.
            mDirtyFlags = 0;
        }
        java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel> viewModelMenuItems = null;
        com.ixlevex.android.feature.settings.model.AboutViewModel viewModel = mViewModel;

        // With a null model, setSettingsItems is still called, with a null list and a null model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.menuItems
                    viewModelMenuItems = viewModel.menuItems;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every new model and every full invalidation, including the first bind, and
            // always passes the whole list.
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setSettingsItems(this.aboutItems, viewModelMenuItems, viewModel);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
