/*
 * Drives the basketful dialog's views from a BasketfulViewModel. Two ObservableBoolean fields of
 * the model choose the message and subtext strings and enable or disable the shop-now button. A
 * click on that button calls the model's onShopNowSelected. Setting the model, or a change in
 * either observable, sets dirty bits under the object's lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views tied to them, as
 * given by the flag mapping at the end of the file.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class BasketfulDialogBindingImpl extends BasketfulDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView messageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton shopNowButton;
    @NonNull
    private final android.widget.TextView subtextView;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BasketfulDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the view count: index 0 is the container, 1 the message, 2 the subtext and 3 the
        // button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BasketfulDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for isShopNowEnabled and 1 for isShopForRecipe.
        super(bindingComponent, root, 2
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        this.shopNowButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.shopNowButton.setTag(null);
        this.subtextView = (android.widget.TextView) bindings[2];
        this.subtextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xf, 0xd, 0xe and 0x8), so
                // one full pass sets the texts, the button state, the listener and the ripple.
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
        // 49 is the only accepted variable id; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.basketful.model.BasketfulViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.basketful.model.BasketfulViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model rereads and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which observable fired. Slot 0 holds isShopNowEnabled and slot 1
        // holds isShopForRecipe.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShopNowEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShopForRecipe((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShopNowEnabled(androidx.databinding.ObservableBoolean ViewModelIsShopNowEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableBoolean.set reports, marks the
        // slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShopForRecipe(androidx.databinding.ObservableBoolean ViewModelIsShopForRecipe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-rebind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelMessage = null;
        java.lang.String viewModelSubtext = null;
        boolean viewModelIsShopForRecipeGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShopForRecipe = null;
        com.ixlevex.android.feature.basketful.model.BasketfulViewModel viewModel = mViewModel;
        boolean viewModelIsShopNowEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShopNowEnabled = null;

        // 0xf means any flag is set. The inner masks then split the work: 0xd handles the enabled
        // state and 0xe the recipe texts.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShopNowEnabled
                            viewModelIsShopNowEnabled = viewModel.isShopNowEnabled;
                        }
                        // Registering the current model's field, or clearing the slot when it is
                        // null, is what routes later set calls to onFieldChange.
                        updateRegistration(0, viewModelIsShopNowEnabled);


                        if (viewModelIsShopNowEnabled != null) {
                            // read viewModel.isShopNowEnabled.get()
                            viewModelIsShopNowEnabledGet = viewModelIsShopNowEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShopForRecipe
                            viewModelIsShopForRecipe = viewModel.isShopForRecipe;
                        }
                        updateRegistration(1, viewModelIsShopForRecipe);


                        if (viewModelIsShopForRecipe != null) {
                            // read viewModel.isShopForRecipe.get()
                            viewModelIsShopForRecipeGet = viewModelIsShopForRecipe.get();
                        }
                    // For example, with isShopForRecipe true the pass picks
                    // basketful_subtext_recipe_message and basketful_dialog_recipe_message. False,
                    // or a null model or field, picks basketful_subtext_message and
                    // basketful_dialog_message.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsShopForRecipeGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read viewModelIsShopForRecipe ? @string/basketful_subtext_recipe_message : @string/basketful_subtext_message
                    viewModelSubtext = ((viewModelIsShopForRecipeGet) ? (subtextView.getResources().getString(R.string.basketful_subtext_recipe_message)) : (subtextView.getResources().getString(R.string.basketful_subtext_message)));
                    // read viewModelIsShopForRecipe ? @string/basketful_dialog_recipe_message : @string/basketful_dialog_message
                    viewModelMessage = ((viewModelIsShopForRecipeGet) ? (messageView.getResources().getString(R.string.basketful_dialog_recipe_message)) : (messageView.getResources().getString(R.string.basketful_dialog_message)));
                }
        }
        // Both texts change only under 0xe, meaning a model change, an isShopForRecipe change or
        // the full pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtextView, viewModelSubtext);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or field leaves the button disabled, because the value defaults to
            // false.
            this.shopNowButton.setEnabled(viewModelIsShopNowEnabledGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.shopNowButton.setOnClickListener(mCallback1);
            // The drawable and colour resource ids are fixed, so this runs only on the full pass.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.shopNowButton, R.drawable.round_rectangle_turcoise, R.color.teal);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.basketful.model.BasketfulViewModel viewModel = mViewModel;



        // The click does nothing while no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onShopNowSelected();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.isShopNowEnabled
        flag 1 (0x2L): viewModel.isShopForRecipe
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
