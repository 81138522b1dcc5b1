/*
 * Binds an AboutViewModel to the sw600dp variant of settings_about_fragment, which has an info
 * button and no title view. The model's menuItems and the model itself go to
 * SettingsRecyclerBinding.setSettingsItems for the recycler. Clicks on the info button call
 * onInfoButtonSelected on the model that is current at click time. In mDirtyFlags, bit 0x1 marks a
 * new model and 0x2 a full invalidation. The list is refreshed on either bit, and the click
 * listener is attached only on 0x2.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class SettingsAboutFragmentBindingSw600dpImpl extends SettingsAboutFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the details view is found by id and placed in slot 3; the root, info button and
        // recycler come from tags.
        sViewsWithIds.put(R.id.about_details, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback313;

    public SettingsAboutFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root ConstraintLayout, 1 infoButton, 2 aboutItems and 3 aboutDetails.
        // The recycler is at slot 2 here but at slot 1 in the default variant.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsAboutFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.aboutItems.setTag(null);
        // Clears the tags the views were matched by; setRootTag then records this binding on the
        // root.
        this.infoButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback313 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation; the 0x2 bit both reattaches the click listener and, through
                // the 0x3 mask, rereads the model.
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
        // Only variable id 49 is accepted; any other id returns false with no effect.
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
            // Marks only the model bit, so the recycler is refreshed but the click listener is not
            // reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so bits set during this pass trigger
            // another one.
            mDirtyFlags = 0;
        }
        java.util.List<com.ixlevex.android.feature.settings.model.SettingsItemViewModel> viewModelMenuItems = null;
        com.ixlevex.android.feature.settings.model.AboutViewModel viewModel = mViewModel;

        // A null model still leads to setSettingsItems being called, with a null list and a null
        // model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.menuItems
                    viewModelMenuItems = viewModel.menuItems;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setSettingsItems(this.aboutItems, viewModelMenuItems, viewModel);
        }
        // Attached once per full invalidation; a later model change needs no reattach because the
        // callback reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infoButton.setOnClickListener(mCallback313);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel
            com.ixlevex.android.feature.settings.model.AboutViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The model is read at click time; with no model set the click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Each click on the info button produces one call here.
                viewModel.onInfoButtonSelected();
            }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
