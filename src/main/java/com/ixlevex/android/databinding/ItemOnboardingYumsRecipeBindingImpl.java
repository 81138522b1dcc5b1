/*
 * Keeps the onboarding recipe item in step with an OnBoardingFeedRecipeViewModel and reports
 * checkbox clicks to an OnBoardingRecipeYumListener. Setters and the observed recipeYummed field
 * set bits in mDirtyFlags under the object lock, then request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The checkbox is
 * bound both ways: its checked state follows recipeYummed, and a user toggle writes back into
 * recipeYummed through an inverse listener, which marks the field dirty and so refreshes the
 * circle drawables. A click also hands the view model to the yum listener.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;

/**
 * Implements the click callback interface so that the wrapper in mCallback337 can call
 * _internalCallbackOnClick with its source id.
 */
public class ItemOnboardingYumsRecipeBindingImpl extends ItemOnboardingYumsRecipeBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only yum_circle is looked up by its id, landing in slot 6 of the mapped views array; the
        // other slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yum_circle, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created once in the constructor with source id 1 and attached to the checkbox on the first
     * full bind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback337;
    @NonNull
    private InverseBindingListener yumCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.recipeYummed.get()
            //         is viewModel.recipeYummed.set((boolean) callbackArg_0)
            boolean callbackArg_0 = yumCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            OnBoardingFeedRecipeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recipeYummed
            androidx.databinding.ObservableBoolean viewModelRecipeYummed = null;
            // viewModel.recipeYummed != null
            boolean viewModelRecipeYummedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRecipeYummed = viewModel.recipeYummed;

                viewModelRecipeYummedJavaLangObjectNull = (viewModelRecipeYummed) != (null);
                if (viewModelRecipeYummedJavaLangObjectNull) {




                    // This write notifies the field's observers, which include this binding
                    // through registration slot 0. onFieldChange then sets bit 0x1, and the rebind
                    // redraws the circle for the new value.
                    viewModelRecipeYummed.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // flag 0 (0x1L): viewModel.recipeYummed
    // flag 1 (0x2L): yumListener
    // flag 2 (0x4L): viewModel
    // flag 3 (0x8L): null (all)
    private long mDirtyFlags = -1L;

    public ItemOnboardingYumsRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the views indexed 0 to 6 in the private constructor; sIncludes is null
        // because nothing is included into this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemOnboardingYumsRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only for recipeYummed. Slot order is 0
        // root, 1 recipe image, 2 title, 3 subtitle, 4 big circle, 5 checkbox, 6 yum circle.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views found by tag; yumCircle was found by its id, so it is left
        // alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recipeSubtitle.setTag(null);
        this.recipeTitle.setTag(null);
        this.yumBigCircle.setTag(null);
        this.yumCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback337 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, which every mask in executeBindings matches, so the first pass fills
        // every view and attaches the checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x8 alone is enough because each per-field mask
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including a bit added after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by id: 54 goes to the yum listener and 49 to the view model. Any other
        // id returns false, so the caller knows this layout lacks that variable.
        if (54 == variableId) {
            setYumListener((com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener) variable);
        } else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setYumListener(@Nullable com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener YumListener) {
        this.mYumListener = YumListener;
        synchronized (this) {
            // Bit 0x2 matches none of the masks in executeBindings, so setting only the listener
            // redraws nothing. The new listener takes effect at the next click, because
            // _internalCallbackOnClick reads mYumListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 matches both 0xc and 0xd. A new view model therefore refreshes the image,
            // both texts and the yum state, and moves observation to the new model's recipeYummed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot and holds the recipeYummed registered in
                // executeBindings; unknown slots report no change.
                return onChangeViewModelRecipeYummed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRecipeYummed(androidx.databinding.ObservableBoolean ViewModelRecipeYummed, int fieldId) {
        // Only field id 0 marks the flag dirty. Returning true tells the superclass to schedule a
        // rebind; false means nothing needs redrawing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecipeImageUrl = null;
        java.lang.String viewModelRecipeSource = null;
        android.graphics.drawable.Drawable viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableYumBigIconOrange = null;
        com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener yumListener = mYumListener;
        com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel viewModel = mViewModel;
        java.lang.String viewModelRecipeTitle = null;
        boolean viewModelRecipeYummedBooleanJavaLangObjectGet = false;
        android.graphics.drawable.Drawable viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableWhiteCircleYumBigCircleContextYumBigCircleContextGetDrawableRDrawableOrangeCircle = null;

        // Runs for a view model change (0x4), a yum change (0x1) or a full bind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model the three strings stay null, so both texts are
                    // cleared and the image binding receives a null URL.
                    if (viewModel != null) {
                        // read viewModel.recipeImageUrl
                        viewModelRecipeImageUrl = viewModel.recipeImageUrl;
                        // read viewModel.recipeSource
                        viewModelRecipeSource = viewModel.recipeSource;
                        // read viewModel.recipeTitle
                        viewModelRecipeTitle = viewModel.recipeTitle;
                    }
            }
            // read viewModel.recipeYummed
            androidx.databinding.ObservableBoolean viewModelRecipeYummed = null;
            if (viewModel != null) {
                viewModelRecipeYummed = viewModel.recipeYummed;
            }
            // Points observation slot 0 at the current model's recipeYummed, or at nothing when
            // there is none. Without this registration, onFieldChange would never see later
            // toggles.
            updateRegistration(0, viewModelRecipeYummed);

                // read viewModel.recipeYummed.get()
                viewModelRecipeYummedBooleanJavaLangObjectGet = false;
                // A missing view model or a missing field reads as not yummed.
                if (viewModelRecipeYummed != null) {
                    // read viewModel.recipeYummed.get()
                    viewModelRecipeYummedBooleanJavaLangObjectGet = viewModelRecipeYummed.get();
                }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelRecipeYummedBooleanJavaLangObjectGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.recipeYummed.get() ? @drawable/big_yum_icon_orange : @drawable/big_yum_icon
                viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableYumBigIconOrange = viewModelRecipeYummedBooleanJavaLangObjectGet ? AppCompatResources.getDrawable(yumBigCircle.getContext(), R.drawable.big_yum_icon_orange) : AppCompatResources.getDrawable(yumBigCircle.getContext(), R.drawable.big_yum_icon);
                // read viewModel.recipeYummed.get() ? @drawable/white_circle : @drawable/orange_circle
                viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableWhiteCircleYumBigCircleContextYumBigCircleContextGetDrawableRDrawableOrangeCircle = viewModelRecipeYummedBooleanJavaLangObjectGet ? AppCompatResources.getDrawable(yumBigCircle.getContext(), R.drawable.white_circle) : AppCompatResources.getDrawable(yumBigCircle.getContext(), R.drawable.orange_circle);
        }
        // Text and image depend only on the view model object, so a toggle alone skips this block;
        // for example, 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            // The image URL goes to the app's ImageBinding together with the
            // no_recipe_image_gradient drawable.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.mboundView1, viewModelRecipeImageUrl, R.drawable.no_recipe_image_gradient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeSubtitle, viewModelRecipeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeTitle, viewModelRecipeTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When yummed, white_circle is drawn behind big_yum_icon_orange; otherwise
            // orange_circle is drawn behind big_yum_icon. Both drawables are loaded from the big
            // circle's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yumBigCircle, viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableWhiteCircleYumBigCircleContextYumBigCircleContextGetDrawableRDrawableOrangeCircle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.yumBigCircle, viewModelRecipeYummedBooleanJavaLangObjectGet1DrawableYumBigCircleContextYumBigCircleContextGetDrawableRDrawableYumBigIconOrange);
            // This also runs after a user toggle, because the inverse listener's write marks the
            // field dirty and brings the checkbox back here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yumCheckbox, viewModelRecipeYummedBooleanJavaLangObjectGet);
        }
        // Listeners are attached only on a full bind. They read the current variables when fired,
        // so later variable changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.yumCheckbox.setOnClickListener(mCallback337);
            // No plain checked-change listener is passed; the inverse listener is what copies each
            // state change into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yumCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, yumCheckboxandroidCheckedAttrChanged);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel viewModel = mViewModel;
        // yumListener
        com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener yumListener = mYumListener;
        // yumListener != null
        boolean yumListenerJavaLangObjectNull = false;



        // sourceId is not checked because only one click wrapper exists. The listener is checked
        // for null, but the view model is passed as is and may be null.
        yumListenerJavaLangObjectNull = (yumListener) != (null);
        if (yumListenerJavaLangObjectNull) {



            yumListener.recipeYummed(viewModel);
        }
    }

}
