/*
 * Binds a recommended ingredient card in both directions. Label and image URL flow from
 * IngredientItemViewModel into the views. The ToggleButton shows viewModel.isChecked and writes
 * the user's toggles back into it. Setters and observable changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings consumes those bits and keeps the observer on the current
 * isChecked. A click on the toggle passes the item's id, label, checked state and category to the
 * click listener, all read at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewRecommendationIngredientItemBindingImpl extends CardViewRecommendationIngredientItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The toggle found at index 3. It carries both the checked-state binding and the click
     * callback.
     */
    @NonNull
    private final android.widget.ToggleButton mboundView3;

    // Callback Arguments
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the toggle's checked state changes. It does nothing unless both the view model
        // and its isChecked field are non-null.
        @Override
        public void onChange() {
            // Writes the toggle state back into viewModel.isChecked
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // viewModel
            com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel viewModel = mViewModel;
            // viewModel.isChecked != null
            boolean viewModelIsCheckedJavaLangObjectNull = false;
            // viewModel.isChecked
            androidx.databinding.ObservableBoolean viewModelIsChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsChecked = viewModel.isChecked;

                viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
                if (viewModelIsCheckedJavaLangObjectNull) {




                    // Setting the ObservableBoolean notifies the observer registered in
                    // executeBindings. That observer marks bit 0x1, and the next pass sets the
                    // toggle to the value it already shows.
                    viewModelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Resets the pending bits to 0x8 alone. 0x8 falls in both the 0xd and 0xc masks, so every view
     * is rebound and the listeners are installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Only fieldId 0 marks viewModel.isChecked dirty (bit 0x1). Any other property id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableBoolean ViewModelIsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot. It is filled by updateRegistration(0, ...) in
        // executeBindings with the current isChecked observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public CardViewRecommendationIngredientItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views: index 0 is the root FrameLayout, 1 the image, 2 the name
        // and 3 the toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardViewRecommendationIngredientItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, used to observe viewModel.isChecked.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ingredientRecognitionCardViewImage.setTag(null);
        this.ingredientRecognitionCardViewName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ToggleButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback215 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Leaves only the initial bit set, so the first pass fills every view and installs both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 49 match the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setClickListener((com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches none of the masks in executeBindings, so a new click listener
            // triggers no view update. The click callback picks it up from mClickListener instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks. With flags 0x4, 0x4 & 0xc is non-zero, so image and name
            // are refreshed; 0x4 & 0xd is also non-zero, so isChecked is observed again and the
            // toggle is reset from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener clickListener = mClickListener;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelImageUrl = null;
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel viewModel = mViewModel;
        boolean viewModelIsChecked = false;
        androidx.databinding.ObservableBoolean viewModelIsChecked1 = null;

        // 0xd covers isChecked, viewModel and the initial bit; 0xc leaves out isChecked. So an
        // isChecked change alone (flags 0x1) skips the label and image and updates only the
        // toggle.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
            }
            if (viewModel != null) {
                // read viewModel.isChecked
                viewModelIsChecked1 = viewModel.isChecked;
            }
            // Runs on every pass through this block, so the observer follows the current
            // ObservableBoolean. A null value drops the old registration and leaves the toggle set
            // to false.
            updateRegistration(0, viewModelIsChecked1);
            if (viewModelIsChecked1 != null) {
                // read viewModel.isChecked.get()
                viewModelIsChecked = viewModelIsChecked1.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The placeholder drawable is passed along with the URL, which is null when the view
            // model is null.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.ingredientRecognitionCardViewImage, viewModelImageUrl, com.ixlevex.android.R.drawable.ic_placeholder_ingredient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionCardViewName, viewModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelIsChecked);
        }
        // Installed on the initial or invalidateAll pass only. Because the OnCheckedChangeListener
        // argument is null, only the inverse listener receives checked changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback215);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Nothing is reported unless the click listener, the view model and isChecked are all
        // non-null. A ToggleButton toggles before its click listener runs, so the inverse listener
        // has already stored the new state and isChecked.get() returns it.
        com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener clickListener = mClickListener;
        // viewModel.label
        java.lang.String viewModelLabel = null;
        // viewModel.isChecked.get()
        boolean viewModelIsCheckedGet = false;
        // viewModel.ingredientId
        java.lang.String viewModelIngredientId = null;
        // viewModel.isChecked != null
        boolean viewModelIsCheckedJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel viewModel = mViewModel;
        // viewModel.isChecked
        androidx.databinding.ObservableBoolean viewModelIsChecked = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.categoryName
        java.lang.String viewModelCategoryName = null;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (clickListenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


            viewModelIngredientId = viewModel.ingredientId;
            viewModelLabel = viewModel.label;
            viewModelIsChecked = viewModel.isChecked;
            viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
            if (viewModelIsCheckedJavaLangObjectNull) {



                viewModelIsCheckedGet = viewModelIsChecked.get();
                viewModelCategoryName = viewModel.categoryName;


                clickListener.onRecommendationClicked(viewModelIngredientId, viewModelLabel, viewModelIsCheckedGet, viewModelCategoryName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChecked
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
