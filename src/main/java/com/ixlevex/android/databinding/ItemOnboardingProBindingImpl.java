/*
 * Binds one card of the onboarding pro list: a recipe image loaded from the view model's URL, a
 * check box that follows collectionSelected, and a card click. The click is forwarded to an
 * OnItemSelectedListener together with the view model. Setters and changes to collectionSelected
 * set dirty bits and request a rebind. executeBindings clears the bits and updates only the views
 * that depend on them. The check box is only set from the model; no listener here writes user
 * toggles back.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class ItemOnboardingProBindingImpl extends ItemOnboardingProBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four views by binding tag, and the check box
        // lands at index 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback242;

    public ItemOnboardingProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked, viewModel.collectionSelected, at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.yumCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback242 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces a full first pass. The other bits are 0x1 for a collectionSelected
                // change, 0x2 for a new handler and 0x4 for a new view model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setHandler and 49 to setViewModel; other ids return false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.view.listener.OnItemSelectedListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingProUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.view.listener.OnItemSelectedListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view depends on the handler, which is read only when the card is clicked, so bit
            // 0x2 updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingProUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectionSelected(androidx.databinding.ObservableBoolean ViewModelCollectionSelected, int fieldId) {
        // Only a change of the whole observable (fieldId 0) marks the check box dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler
        com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingProUI viewModel = mViewModel;
        // viewModel.recipeImageUrl
        java.lang.String viewModelRecipeImageUrl = null;
        // viewModel.collectionSelected.get()
        boolean viewModelCollectionSelectedGet = false;
        // viewModel.collectionSelected
        androidx.databinding.ObservableBoolean viewModelCollectionSelected = null;



        if ((dirtyFlags & 0xdL) != 0) {


            // The URL is read again only for a new view model or a full refresh, not when just
            // collectionSelected flips.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null ? viewModel.recipeImageUrl : null
                    viewModelRecipeImageUrl = ((viewModel) != (null)) ? (viewModel.getRecipeImageUrl()) : (null);
            }

            if (viewModel != null) {

                // read viewModel.collectionSelected
                viewModelCollectionSelected = viewModel.getCollectionSelected();
            }
            // Moves the observer to the current model's collectionSelected. A null view model
            // leaves nothing observed and the check box unchecked.
            updateRegistration(0, viewModelCollectionSelected);


            if (viewModelCollectionSelected != null) {

                    // read viewModel.collectionSelected.get()
                    viewModelCollectionSelectedGet = viewModelCollectionSelected.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener depends on no variable, so it is set on the full first pass.
            this.mboundView1.setOnClickListener(mCallback242);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The URL and the no_recipe_image_gradient drawable go to ImageBinding.setImageUrl. A
            // null view model passes a null URL.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.mboundView2, viewModelRecipeImageUrl, R.drawable.no_recipe_image_gradient);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yumCheckbox, viewModelCollectionSelectedGet);
        }
    }
    /**
     * The handler and view model are read at click time. Without a handler the click is ignored,
     * and a null view model is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingProUI viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {










            handler.onItemSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
