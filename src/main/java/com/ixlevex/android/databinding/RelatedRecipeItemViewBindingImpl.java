/*
 * Binds one related-recipe row to a RelatedRecipeItemUI and a RelatedRecipeItemListener. It pushes
 * model values into the label, toggle, image and text views, and sends image clicks and toggle
 * changes back to the listener. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under the
 * lock and refreshes only the views whose masks match. Five observable fields of the view model
 * sit in local slots 0 to 4 and are registered again whenever their group runs, so a replaced view
 * model's fields take over from the old ones.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Implementing both callback Listener interfaces lets the two listener objects built in the
 * constructor dispatch back into _internalCallbackOnClick and _internalCallbackOnCheckedChanged.
 */
public class RelatedRecipeItemViewBindingImpl extends RelatedRecipeItemViewBinding  implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are placed in binding-array slots 7 to
        // 9 here, so mapBindings can find them and pass them to the superclass constructor.
        sViewsWithIds.put(R.id.verticalGuideline, 7);
        sViewsWithIds.put(R.id.recipe_overlay, 8);
        sViewsWithIds.put(R.id.item_toggle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;

    public RelatedRecipeItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 10-slot array, with slot 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RelatedRecipeItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of local observable slots, matching cases 0 to 4 in
        // onFieldChange; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // The tags that located these views during mapBindings are cleared here.
        this.addItemLabel.setTag(null);
        this.addItemToggle.setTag(null);
        this.guidedIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipeImage.setTag(null);
        this.recipeSource.setTag(null);
        this.recipeTitle.setTag(null);
        // Ties this binding to the root view, so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId; each kind of callback has only one source, so the
        // handlers ignore that id.
        mCallback7 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 2);
        // The first pass must write every view and install the listeners, so the constructor ends
        // by marking everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask that executeBindings tests (0xdf, 0xc1, 0xc2,
                // 0xc0, 0xc4, 0xc8, 0xd0, 0x80), so this one bit forces a full refresh; it
                // replaces the all-ones start value rather than adding to it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; this binding holds no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 routes to the listener and id 49 to the view model; any other id returns false and
        // changes nothing, and a value of the wrong type fails the cast.
        if (26 == variableId) {
            setListener((com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 is in none of the masks in executeBindings, so the rebind requested here
            // updates no view; the callbacks read mListener when an event fires, so a new listener
            // is used at once.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every model mask, so a new view model refreshes every model-driven
            // view and re-registers all five observable fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelToggleAnimation((androidx.databinding.ObservableField<com.ixlevex.android.util.IxlevexAnimationUtils.FadeType>) object, fieldId);
            case 3 :
                return onChangeViewModelItemIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelItemChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelItemText, int fieldId) {
        // ObservableField and ObservableBoolean report set() with BR._all, which marks the
        // matching bit; a change reported under any other property id returns false and is
        // ignored.
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleAnimation(androidx.databinding.ObservableField<com.ixlevex.android.util.IxlevexAnimationUtils.FadeType> ViewModelToggleAnimation, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelItemIcon, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelItemChecked, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener listener = mListener;
        java.lang.String viewModelGuidedChooserText = null;
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI viewModel = mViewModel;
        java.lang.String viewModelRecipeSource = null;
        com.ixlevex.android.util.IxlevexAnimationUtils.FadeType viewModelToggleAnimationGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelItemText = null;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelItemIcon = null;
        int viewModelItemIconGet = 0;
        int viewModelRecipeImageResId = 0;
        boolean viewModelItemCheckedGet = false;
        androidx.databinding.ObservableField<com.ixlevex.android.util.IxlevexAnimationUtils.FadeType> viewModelToggleAnimation = null;
        java.lang.String viewModelRecipeImageUrl = null;
        java.lang.String viewModelRecipeTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelItemChecked = null;
        int viewModelGuidedChooserTextVisibility = 0;
        int viewModelItemTextGet = 0;
        boolean viewModelIsPaywallLockedGet = false;

        // 0xdf covers every bit except the listener's 0x20, so a listener-only change skips all
        // reads from the model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // For example, when itemText alone changes, the flags are 0x1; 0x1 & 0xc1 is nonzero
            // while 0xc2, 0xc0, 0xc4, 0xc8 and 0xd0 all give 0, so only this group and the
            // addItemLabel write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemText
                    viewModelItemText = viewModel.getItemText();
                }
                // With no view model this registers null, which stops observing the field that was
                // in slot 0; a new field replaces the old one in that slot.
                updateRegistration(0, viewModelItemText);


                // safeUnbox turns a null Integer into 0, so an empty itemText yields 0.
                if (viewModelItemText != null) {
                    // read viewModel.itemText.get()
                    viewModelItemTextGet = ViewDataBinding.safeUnbox(viewModelItemText.get());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPaywallLocked
                    viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                }
                updateRegistration(1, viewModelIsPaywallLocked);


                if (viewModelIsPaywallLocked != null) {
                    // read viewModel.isPaywallLocked.get()
                    viewModelIsPaywallLockedGet = viewModelIsPaywallLocked.get();
                }
            }
            // These values come from plain getters and are not observed, so they refresh only when
            // the view model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                // A false typeLabelVisible maps to GONE, so the hidden label also gives up its
                // layout space.
                if (viewModel != null) {
                    // read viewModel.sourceDisplayName
                    viewModelRecipeSource = viewModel.getSourceDisplayName();
                    // read viewModel.typeLabel
                    viewModelGuidedChooserText = viewModel.getTypeLabel();
                    // read viewModel.typeLabelVisible
                    viewModelGuidedChooserTextVisibility = viewModel.isTypeLabelVisible() ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.imageDefaultRes
                    viewModelRecipeImageResId = viewModel.getImageDefaultRes();
                    // read viewModel.recipeTitle
                    viewModelRecipeTitle = viewModel.getRecipeTitle();
                    // read viewModel.imageUrl
                    viewModelRecipeImageUrl = viewModel.getImageUrl();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleAnimation
                    viewModelToggleAnimation = viewModel.getToggleAnimation();
                }
                updateRegistration(2, viewModelToggleAnimation);


                if (viewModelToggleAnimation != null) {
                    // read viewModel.toggleAnimation.get()
                    viewModelToggleAnimationGet = viewModelToggleAnimation.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemIcon
                    viewModelItemIcon = viewModel.getItemIcon();
                }
                updateRegistration(3, viewModelItemIcon);


                // A null icon Integer unboxes to 0.
                if (viewModelItemIcon != null) {
                    // read viewModel.itemIcon.get()
                    viewModelItemIconGet = ViewDataBinding.safeUnbox(viewModelItemIcon.get());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemChecked
                    viewModelItemChecked = viewModel.getItemChecked();
                }
                updateRegistration(4, viewModelItemChecked);


                // A null Boolean unboxes to false, leaving the toggle unchecked.
                if (viewModelItemChecked != null) {
                    // read viewModel.itemChecked.get()
                    viewModelItemCheckedGet = ViewDataBinding.safeUnbox(viewModelItemChecked.get());
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.addItemLabel.setText(viewModelItemTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The icon value is used as a background drawable resource id; 0 removes the
            // background.
            this.addItemToggle.setBackgroundResource(viewModelItemIconGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter writes only when the state differs from the current one, but a real
            // change still fires mCallback7, and through it the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.addItemToggle, viewModelItemCheckedGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animateFade(this.addItemToggle, viewModelToggleAnimationGet);
        }
        // The listeners read mListener and mViewModel when an event fires, so they are installed
        // once, only on the 0x80 full pass.
        if ((dirtyFlags & 0x80L) != 0) {

            // A null InverseBindingListener means no two-way binding, so the checked state reaches
            // the model only through the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.addItemToggle, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback7, (androidx.databinding.InverseBindingListener)null);
            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.recipeImage, this.mCallback6);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guidedIndicator, viewModelGuidedChooserText);
            this.guidedIndicator.setVisibility(viewModelGuidedChooserTextVisibility);
            // Both the image URL and the fallback resource id go to ImageBinding.setImageRes
            // together.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.recipeImage, viewModelRecipeImageUrl, viewModelRecipeImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeSource, viewModelRecipeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeTitle, viewModelRecipeTitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Passes the paywall flag and the lock drawable to setIsShowDrawableStart on the type
            // label.
            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.guidedIndicator, viewModelIsPaywallLockedGet, R.drawable.ic_lock_dark);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens, not when the listener was installed.
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI viewModel = mViewModel;
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; the view model is passed even when it is null.
        if (listenerJavaLangObjectNull) {




            listener.onRelatedRecipeItemSelected(viewModel);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI viewModel = mViewModel;
        com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // callbackArg_1 is the toggle's new checked state.
            listener.onRelatedRecipeToggleSelected(viewModel, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemText
        flag 1 (0x2L): viewModel.isPaywallLocked
        flag 2 (0x4L): viewModel.toggleAnimation
        flag 3 (0x8L): viewModel.itemIcon
        flag 4 (0x10L): viewModel.itemChecked
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
