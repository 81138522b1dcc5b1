/*
 * Binds one recipe side-list grid cell. It holds the cell's views, copies fields of a
 * RecipeSideListItemUI into them, and forwards two clicks to a RecipeSideListItemListener. The
 * setters and the observer on the view model's isPaywallLocked ObservableBoolean only raise bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes those bits out under the lock
 * and updates only the views each bit covers. invalidateAll, called at the end of construction,
 * sets the bit that also attaches the two click listeners, so they are wired on the first pass and
 * after any later invalidateAll.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the click Listener so the two OnClickListener instances can call back into
 * _internalCallbackOnClick with their source id.
 */
public class GridItemSimpleBindingImpl extends GridItemSimpleBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are found by id and placed at slots 8 to
        // 10 of the bindings array; slot 0 is the root and slots 1 to 7 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline, 8);
        sViewsWithIds.put(R.id.recipe_overlay, 9);
        sViewsWithIds.put(R.id.clickFeedbackView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback245;
    private final android.view.View.OnClickListener mCallback246;

    public GridItemSimpleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one per tracked view, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GridItemSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model's
        // isPaywallLocked, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.ixlevex.android.ui.fresco.RecipeDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the tag each bound view carried for lookup by mapBindings; the views found by id
        // (slots 8 to 10) are not touched.
        this.guidedIndicator.setTag(null);
        this.itemConnectedFork.setTag(null);
        this.itemImage.setTag(null);
        this.itemSource.setTag(null);
        this.itemTitle.setTag(null);
        this.itemTypeImageView.setTag(null);
        this.linkImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback245 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback245) goes on itemImage and source id 2 (mCallback246) goes on
        // itemSource in executeBindings; the id selects the branch in _internalCallbackOnClick.
        mCallback246 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every gate in executeBindings (0xd,
                // 0xc and 0x8), so other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 raised by the isPaywallLocked observer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without a cast; a known id with a value of the wrong type
        // throws ClassCastException from the cast.
        if (26 == variableId) {
            setListener((com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener Listener) {
        // The listener is read only at click time, and bit 0x2 alone passes none of the gates in
        // executeBindings, so swapping listeners changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI ViewModel) {
        // Bit 0x4 passes both the 0xd and 0xc gates, so a new view model, or null, rereads every
        // displayed field and moves the paywall observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base class that a rebind is
        // needed, while false leaves the flags alone.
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
            // Takes the flags and clears them under the lock, so bits raised by setters while this
            // pass runs wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals. With a null view model every value keeps its
        // default: null text, resource 0, false, and after the ternaries below, GONE.
        com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener listener = mListener;
        int viewModelIsURBRecipeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSourceDisplayName = null;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        int viewModelTypeImageResource = 0;
        int viewModelIsConnectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelImageResource = null;
        java.lang.String viewModelTypeLabel = null;
        boolean viewModelIsConnected = false;
        boolean viewModelIsPaywallLockedGet = false;
        boolean viewModelIsURBRecipe = false;
        boolean viewModelTypeImageVisibility = false;
        int typeImageViewVisibility = 0;
        int viewModelIsTypeLabelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsTypeLabelVisible = false;
        com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI viewModel = mViewModel;
        java.lang.String viewModelRecipeName = null;

        // Gate 0xd covers the paywall observer (0x1), the view model (0x4) and a full invalidation
        // (0x8). For example, the paywall ObservableBoolean flips and gives 0x1. 0x1 & 0xd is
        // nonzero but 0x1 & 0xc is zero, so only isPaywallLocked is re-read and only the lock
        // drawable on guidedIndicator is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            // Gate 0xc covers a view-model change or a full invalidation; the plain fields are
            // read only here.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModel != null) {
                    // read viewModel.isURBRecipe()
                    viewModelIsURBRecipe = viewModel.isURBRecipe();
                    // read viewModel.sourceDisplayName
                    viewModelSourceDisplayName = viewModel.getSourceDisplayName();
                    // read viewModel.imageResource
                    viewModelImageResource = viewModel.getImageResource();
                    // read viewModel.typeImageResource
                    viewModelTypeImageResource = viewModel.getTypeImageResource();
                    // read viewModel.typeLabel
                    viewModelTypeLabel = viewModel.getTypeLabel();
                    // read viewModel.isTypeLabelVisible
                    viewModelIsTypeLabelVisible = viewModel.isTypeLabelVisible();
                    // read viewModel.recipeName
                    viewModelRecipeName = viewModel.getRecipeName();
                    // read viewModel.typeImageVisibility
                    viewModelTypeImageVisibility = viewModel.getTypeImageVisibility();
                    // read viewModel.isConnected
                    viewModelIsConnected = viewModel.isConnected();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsURBRecipe) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsTypeLabelVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelTypeImageVisibility) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsConnected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModelIsURBRecipe? View.VISIBLE : View.GONE
                    viewModelIsURBRecipeViewGONEViewVISIBLE = ((viewModelIsURBRecipe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModelIsTypeLabelVisible? View.VISIBLE : View.GONE
                    viewModelIsTypeLabelVisibleViewVISIBLEViewGONE = ((viewModelIsTypeLabelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModelTypeImageVisibility? View.VISIBLE : View.GONE
                    typeImageViewVisibility = ((viewModelTypeImageVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModelIsConnected? View.VISIBLE : View.GONE
                    viewModelIsConnectedViewVISIBLEViewGONE = ((viewModelIsConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                    // read viewModel.isPaywallLocked()
                    viewModelIsPaywallLocked = (viewModel != null) ? viewModel.isPaywallLocked() : null;
                    // Moves observer slot 0 onto the current ObservableBoolean; with no view model
                    // this passes null and the previous observable stops being watched.
                    updateRegistration(0, viewModelIsPaywallLocked);

                    // read viewModel.isPaywallLocked().get()
                    viewModelIsPaywallLockedGet = (viewModelIsPaywallLocked != null) ? viewModelIsPaywallLocked.get() : false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Every view fed from the plain view-model fields is refreshed together, since they
            // share the 0xc gate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guidedIndicator, viewModelTypeLabel);
            this.guidedIndicator.setVisibility(viewModelIsTypeLabelVisibleViewVISIBLEViewGONE);
            // itemConnectedFork is VISIBLE exactly when isConnected is true, otherwise GONE.
            this.itemConnectedFork.setVisibility(viewModelIsConnectedViewVISIBLEViewGONE);
            this.itemImage.setImage(viewModelImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSource, viewModelSourceDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelRecipeName);
            this.itemTypeImageView.setVisibility(typeImageViewVisibility);
            // Visibility is applied before the type image resource; with no view model the
            // resource id passed is 0 and the view is GONE.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemTypeImageView, viewModelTypeImageResource);
            // linkImage is VISIBLE exactly when isURBRecipe() returns true, otherwise GONE.
            this.linkImage.setVisibility(viewModelIsURBRecipeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a paywall change as well as a view-model change or full rebind, passing the
            // locked flag and a lock drawable to the adapter that drives guidedIndicator's start
            // drawable.
            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.guidedIndicator, viewModelIsPaywallLockedGet, R.drawable.ic_lock_dark);
        }
        // Only a full invalidation (0x8) attaches the click listeners. The listener objects never
        // change and read the listener and view model at click time, so the setters need not
        // reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemImage.setOnClickListener(mCallback245);
            this.itemSource.setOnClickListener(mCallback246);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener listener = mListener;
        // viewModel
        com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Listener and view model were copied to locals above, so the null checks and the calls
        // below see the same objects.
        switch(sourceId) {
            // Source id 2 (itemSource) needs both a listener and a view model, because it reads
            // the view model's profile name; if either is null the click is dropped.
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                viewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
                if (viewModelJavaLangObjectNull) {
                    // listener.onRecipeSideListProfileSelected(viewModel.getProfileName())

                    listener.onRecipeSideListProfileSelected(viewModel.getProfileName());
                }
                break;
            }
            // Source id 1 (itemImage) needs only a listener; the view model is passed as is, so
            // the listener may receive null.
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                viewModelJavaLangObjectNull = listenerJavaLangObjectNull;
                if (viewModelJavaLangObjectNull) {
                    // listener.onRecipeSideListItemSelected(viewModel)


                    listener.onRecipeSideListItemSelected(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPaywallLocked()
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.typeImageVisibility? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.typeImageVisibility? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isURBRecipe()? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isURBRecipe()? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isTypeLabelVisible? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isTypeLabelVisible? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isConnected? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isConnected? View.VISIBLE : View.GONE
    flag mapping end*/
}
