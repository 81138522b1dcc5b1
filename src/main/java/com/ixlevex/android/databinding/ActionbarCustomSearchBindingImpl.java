/*
 * Keeps the search actionbar in step with a SearchViewModel: the search text shows the model's
 * current query, and a click on it calls onSearchQuerySelected. A change arrives either through
 * setViewModel or through the observed LiveData. Each change sets a bit in mDirtyFlags and asks
 * the library for a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only what those bits require. The LiveData is observed through local field slot 0, which
 * onFieldChange maps back to the query bit.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ActionbarCustomSearchBindingImpl extends ActionbarCustomSearchBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button and the logo are listed here. Slot 0, the root, and slot 1, the search
        // text, are filled by the library from their own binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds.put(R.id.actionbar_main_button, 2);
        sViewsWithIds.put(R.id.actionbar_ixlevex_logo, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback216;

    public ActionbarCustomSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, search text, main button and logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionbarCustomSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the view model's current-query LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.actionbarLayout.setTag(null);
        this.actionbarSearchText.setTag(null);
        setRootTag(root);
        // Created once, so every rebind attaches the same listener object. It is given this
        // binding as its Listener and source id 1, which _internalCallbackOnClick does not
        // inspect.
        mCallback216 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. executeBindings tests 0x7 for the text and 0x4
                // for the listener, so this value forces both to be applied.
                mDirtyFlags = 0x4L;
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
        // This is the same id that setViewModel reports through notifyPropertyChanged. Any other
        // id is refused, and false tells the caller the variable does not belong to this layout.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass re-reads the query but does not
            // reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSearchQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSearchQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentSearchQuery, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change made while the
            // views update then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentSearchQuery = null;
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentSearchQuery1 = null;

        // Any of the three bits makes the model be re-read. For example, flags 0x2 after
        // setViewModel(model) fetch model.getCurrentSearchQuery(), observe it in slot 0 and show
        // its value. With a null model the LiveData stays null and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentSearchQuery
                    viewModelCurrentSearchQuery1 = viewModel.getCurrentSearchQuery();
                }
                // Called even when the LiveData is null, so the slot's registration follows the
                // current model and no longer tracks an earlier one.
                updateLiveDataRegistration(0, viewModelCurrentSearchQuery1);


                if (viewModelCurrentSearchQuery1 != null) {
                    // read viewModel.currentSearchQuery.getValue()
                    viewModelCurrentSearchQuery = viewModelCurrentSearchQuery1.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation. The listener object never changes, so setting it
            // once per invalidateAll is enough.
            this.actionbarSearchText.setOnClickListener(mCallback216);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionbarSearchText, viewModelCurrentSearchQuery);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // viewModel
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelNotNull = viewModel != null;
        // A click before any model is set, or after the model is set to null, does nothing.
        if (viewModelNotNull) {
            viewModel.onSearchQuerySelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentSearchQuery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
