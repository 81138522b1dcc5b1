/*
 * Binds the onboarding cooking-skills layout to a CookingSkillsViewModel. It manages three
 * included item bindings for the beginner, intermediate and advanced levels, a skill label whose
 * text resource comes from an observable field, and a next button whose text and click go through
 * the view model. Setters and change callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose masks match. Clicks come back through the generated callback and call
 * nextStep only when a view model is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOnboardingCookingSkillsBindingImpl extends FragmentOnboardingCookingSkillsBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are used. Slot 0 is the root, which includes three copies of the
        // item layout in slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_onboarding_dietary_preference", "item_onboarding_dietary_preference", "item_onboarding_dietary_preference"},
            new int[] {3, 4, 5},
            new int[] {com.ixlevex.android.R.layout.item_onboarding_dietary_preference, com.ixlevex.android.R.layout.item_onboarding_dietary_preference,
                com.ixlevex.android.R.layout.item_onboarding_dietary_preference});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression but still gets slot 6, so it is captured in the
        // bindings array and passed to the superclass.
        sViewsWithIds.put(com.ixlevex.android.R.id.title, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback133;

    public FragmentOnboardingCookingSkillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 7-entry array indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingCookingSkillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) bindings[5]
            , (com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) bindings[3]
            , (com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate bound views are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        // Registering each included binding as a contained child lets its changes reach
        // onFieldChange under ids 2 to 4.
        setContainedBinding(this.skillAdvanced);
        setContainedBinding(this.skillBeginner);
        setContainedBinding(this.skillIntermediate);
        this.skillLevelLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This sets flag 0x40, so the first executeBindings also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x40 is part of every mask in executeBindings
                // (0x61, 0x60, 0x62, 0x7f), so a full refresh follows.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated as well; otherwise they would keep stale values after
        // a full refresh.
        skillBeginner.invalidateAll();
        skillIntermediate.invalidateAll();
        skillAdvanced.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any one of the three children also counts, because executeBindings
            // runs them too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skillBeginner.hasPendingBindings()) {
            return true;
        }
        if (skillIntermediate.hasPendingBindings()) {
            return true;
        }
        if (skillAdvanced.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id for the view model. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls under masks 0x61, 0x60 and 0x62, so a new view model rereads the
            // label, the item view models and the button text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        skillBeginner.setLifecycleOwner(lifecycleOwner);
        skillIntermediate.setLifecycleOwner(lifecycleOwner);
        skillAdvanced.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the observable fields registered in executeBindings, and ids 2 to 4 are
        // the included bindings. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCookingLabelText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSkillIntermediate((com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) object, fieldId);
            case 3 :
                return onChangeSkillAdvanced((com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) object, fieldId);
            case 4 :
                return onChangeSkillBeginner((com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCookingLabelText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCookingLabelText, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is what ObservableField reports
        // on set().
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only under mask 0x61, so a label change refreshes the label
                    // text and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActionBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkillIntermediate(com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding SkillIntermediate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Child bits 0x4, 0x8 and 0x10 match only the 0x7f check, so they just trigger
                    // a pass in which executeBindingsOn runs the children.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkillAdvanced(com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding SkillAdvanced, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkillBeginner(com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBinding SkillBeginner, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and zeroed in one locked step. Changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCookingLabelTextGet = null;
        com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelActionBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelActionBtnText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCookingLabelText = null;
        com.ixlevex.android.feature.settings.model.DietItemViewModel viewModelAdvancedVm = null;
        com.ixlevex.android.feature.settings.model.DietItemViewModel viewModelBeginnerVm = null;
        com.ixlevex.android.feature.settings.model.DietItemViewModel viewModelIntermediateVm = null;

        // 0x7f covers all seven flags, so any change enters the value-reading block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the label field (0x1) plus the view model (0x20) plus the full refresh
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookingLabelText
                        viewModelCookingLabelText = viewModel.cookingLabelText;
                    }
                    // This registers the current field under id 0, replacing any earlier one. With
                    // no view model it passes null, so later set() calls on the new field reach
                    // onChangeViewModelCookingLabelText.
                    updateRegistration(0, viewModelCookingLabelText);


                    if (viewModelCookingLabelText != null) {
                        // read viewModel.cookingLabelText.get()
                        viewModelCookingLabelTextGet = viewModelCookingLabelText.get();
                    }
            }
            // The item view models are not observed. They are reread only when the view model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAdvancedVm()
                        viewModelAdvancedVm = viewModel.getAdvancedVm();
                        // read viewModel.getBeginnerVm()
                        viewModelBeginnerVm = viewModel.getBeginnerVm();
                        // read viewModel.getIntermediateVm()
                        viewModelIntermediateVm = viewModel.getIntermediateVm();
                    }
            }
            // 0x62 is the button-text field (0x2) plus the view model and the full refresh.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.actionBtnText;
                    }
                    updateRegistration(1, viewModelActionBtnText);


                    if (viewModelActionBtnText != null) {
                        // read viewModel.actionBtnText.get()
                        viewModelActionBtnTextGet = viewModelActionBtnText.get();
                    }
            }
        }
        // The listener is attached only on a full refresh, because the same callback instance
        // serves every view model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.nextBtn.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox turns a null Integer into 0 before setText(int), which reads the value as
            // a string resource id.
            this.nextBtn.setText(androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionBtnTextGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.skillAdvanced.setDietItem(viewModelAdvancedVm);
            this.skillBeginner.setDietItem(viewModelBeginnerVm);
            this.skillIntermediate.setDietItem(viewModelIntermediateVm);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The possibly null Integer is passed straight to the project's setTextRes adapter.
            com.ixlevex.android.view.binding.TextViewBinding.setTextRes(this.skillLevelLabel, viewModelCookingLabelTextGet);
        }
        // The children are executed on every pass, after this binding's own views, whatever bits
        // were set.
        executeBindingsOn(skillBeginner);
        executeBindingsOn(skillIntermediate);
        executeBindingsOn(skillAdvanced);
    }
    /**
     * sourceId is not checked because this binding creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel viewModel = mViewModel;



        // A click that comes before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.nextStep();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cookingLabelText
        flag 1 (0x2L): viewModel.actionBtnText
        flag 2 (0x4L): skillIntermediate
        flag 3 (0x8L): skillAdvanced
        flag 4 (0x10L): skillBeginner
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
