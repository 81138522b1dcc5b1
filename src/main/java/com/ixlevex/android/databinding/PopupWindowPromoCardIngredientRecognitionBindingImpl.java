/*
 * Connects the ingredient recognition promo popup to its RecognitionPromoViewModel. It positions
 * the arrow image by the model's marginStart and routes taps on the close and try views to the
 * model. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reapplies the
 * margin when either bit is set, and attaches the two click listeners only when 0x2 is set. Each
 * listener carries a source id, 1 or 2, that comes back through _internalCallbackOnClick and picks
 * the model method to call.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PopupWindowPromoCardIngredientRecognitionBindingImpl extends PopupWindowPromoCardIngredientRecognitionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 hold the four views that have no binding expression. Slots 0 to 3 hold the
        // views whose tags the constructor clears: the container, close, try and arrow views.
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.ingredient_recognition_promo_card_image, 5);
        sViewsWithIds.put(R.id.ingredient_recognition_promo_card_body, 6);
        sViewsWithIds.put(R.id.ingredient_recognition_promo_card_title, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public PopupWindowPromoCardIngredientRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupWindowPromoCardIngredientRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the super constructor's parameters: 4 background, 3 arrow, 6
        // body, 1 close, 5 image, 7 title, 2 try, 0 container. Swapping two slots of the same view
        // type would still compile but would wire the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imageArrow.setTag(null);
        this.ingredientRecognitionPromoCardClose.setTag(null);
        this.ingredientRecognitionPromoCardTry.setTag(null);
        this.searchPromoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full pass. It is the only bit that attaches click listeners, and
                // because the 0x3 mask covers it, it also reapplies the margin.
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
        // Variable id 21 is the only one this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (21 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel ViewModel) {
        // The field is written before the flag is set. executeBindings reads mViewModel after
        // taking the flags, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(21) informs any registered callbacks of the change. requestRebind
        // then schedules the pass that moves the arrow.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setViewModel that arrives during
            // this pass leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.marginStart
        int viewModelMarginStart = 0;


        // With a null model the margin stays 0, and the arrow is still positioned rather than
        // skipped. For example, after setViewModel(null) the flags are 0x1, so 0x1 & 0x3 is
        // nonzero and setLayoutMarginStartFromMiddle receives 0.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMarginStart = viewModel.marginStart;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.ixlevex.android.view.binding.ViewBinding.setLayoutMarginStartFromMiddle(this.imageArrow, viewModelMarginStart);
        }
        // Bit 0x2 comes from invalidateAll, including the call in the constructor. A later
        // setViewModel on its own sets only 0x1, so it does not reattach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ingredientRecognitionPromoCardClose.setOnClickListener(mCallback52);
            this.ingredientRecognitionPromoCardTry.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionPromoViewModel viewModel = mViewModel;



        // The model is read when the tap happens, not when bindings run, so a tap reaches whatever
        // model is current. If the model is null, the tap does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // from viewModel.onCloseSelected()
                    // runs if viewModel is not null
                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // from viewModel.onTryItSelected()
                    // runs if viewModel is not null
                    viewModel.onTryItSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
