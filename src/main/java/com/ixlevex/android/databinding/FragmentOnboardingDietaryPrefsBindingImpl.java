/*
 * Keeps the views of an onboarding screen with two collapsible sections, allergies and diets, in
 * step with an OnBoardingAllergiesDietViewModel, and forwards clicks on the two section headers
 * and the next button to it. Six observable fields of the view model sit in local slots 0 to 5. A
 * change in slot n sets bit 1 << n in mDirtyFlags and leads to a rebind. Bit 0x40 marks a new view
 * model and 0x80 a full refresh. executeBindings takes and clears those bits, re-reads and
 * re-registers only the dirty observables, derives badge, arrow and visibility values, then writes
 * them to the views. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * The abstract parent holds the public view fields and mViewModel, and this class fills them from
 * the inflated layout. It is also the target of the three generated click callbacks.
 */
public class FragmentOnboardingDietaryPrefsBindingImpl extends FragmentOnboardingDietaryPrefsBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 14 of the 15-slot
        // bindings array, so mapBindings can place them and the constructor can hand them to the
        // parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.allergies_container, 13);
        sViewsWithIds.put(R.id.diets_container, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Header of the allergies section; its click goes through callback 1 to allergiesClicked.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Allergies container, shown only while allergiesListOpened is true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Header of the diets section; its click goes through callback 2 to dietsClicked.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Diets container, shown only while allergiesListOpened is false.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each callback wraps this binding with a source id, 3 for nextBtn and 2 and 1 for the
     * headers, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentOnboardingDietaryPrefsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 15 slots, indexed by the layout's
        // binding tags plus sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingDietaryPrefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding watches, which matches the cases in
        // onFieldChange. The array indexes passed here must line up with the parent's constructor
        // parameters.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The tags that were used to find bound views during mapping are cleared once the
        // references are held.
        this.allergiesBadge.setTag(null);
        this.allergiesList.setTag(null);
        this.dietsBadge.setTag(null);
        this.dietsList.setTag(null);
        this.expandImageAllergies.setTag(null);
        this.expandImageDiets.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nextBtn.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback43 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so initial values and listeners are applied even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full refresh because every mask tested in
                // executeBindings includes it; for example, 0xc1 is 0x80 | 0x40 | 0x1.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model variable, id 49, is accepted. Any other id returns false so the
        // caller can tell it was not handled, and a value of the wrong type fails in the cast.
        boolean variableSet = true;
        // 49: view model variable id
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every section mask, so the next pass re-reads every observable from the
            // new model and moves each registration off the old one.
            mDirtyFlags |= 0x40L;
        }
        // Listeners of the bindable property with id 49 are notified before the rebind is
        // requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A slot with no
        // case returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedAllergens((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAllergens((androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckedDiets((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelDiets((androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelAllergiesListOpened((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableInt ViewModelActionBtnText, int fieldId) {
        // fieldId 0 means the observable as a whole changed; other ids are ignored. Each handler
        // sets bit 1 << slot (0x1 here for slot 0) and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedAllergens(androidx.databinding.ObservableInt ViewModelCheckedAllergens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes arrive through this same slot, so any change to the allergens list sets bit
     * 0x4, and the list is passed to setDietItems again.
     */
    private boolean onChangeViewModelAllergens(androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> ViewModelAllergens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedDiets(androidx.databinding.ObservableInt ViewModelCheckedDiets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiets(androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> ViewModelDiets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 drives both sections, so its bit 0x20 is part of the 0xe0 mask for the arrows and
     * container visibility.
     */
    private boolean onChangeViewModelAllergiesListOpened(androidx.databinding.ObservableBoolean ViewModelAllergiesListOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: counts become 0, the
        // open flag false and the lists null.
        androidx.databinding.ObservableInt viewModelActionBtnText = null;
        int viewModelActionBtnTextValue = 0;
        androidx.databinding.ObservableInt viewModelCheckedAllergens = null;
        int viewModelCheckedAllergensValue = 0;
        boolean viewModelCheckedAllergensIs0 = false;
        java.lang.String viewModelCheckedAllergensString = null;
        int viewModelCheckedAllergensBadgeTextColor = 0;
        android.graphics.drawable.Drawable viewModelCheckedAllergensBadgeBackground = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> viewModelAllergens = null;
        androidx.databinding.ObservableInt viewModelCheckedDiets = null;
        int viewModelCheckedDietsValue = 0;
        boolean viewModelCheckedDietsIs0 = false;
        java.lang.String viewModelCheckedDietsString = null;
        int viewModelCheckedDietsBadgeTextColor = 0;
        android.graphics.drawable.Drawable viewModelCheckedDietsBadgeBackground = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> viewModelDiets = null;
        androidx.databinding.ObservableBoolean viewModelAllergiesListOpened = null;
        boolean viewModelAllergiesListOpenedValue = false;
        int viewModelAllergiesListOpenedExpandAllergiesRotation = 0;
        int viewModelAllergiesListOpenedExpandDietsRotation = 0;
        int viewModelAllergiesListOpenedAllergiesContainerVisibility = 0;
        int viewModelAllergiesListOpenedDietsContainerVisibility = 0;
        int viewModelAllergiesListOpenedExpandAllergiesTint = 0;
        int viewModelAllergiesListOpenedExpandDietsTint = 0;
        com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel viewModel = mViewModel;

        // 0xff covers all eight input bits (the six slots plus 0x40 and 0x80); derived values are
        // computed only if one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionBtnText
                    viewModelActionBtnText = viewModel.actionBtnText;
                }
                // Registration runs even when the value is null, so a listener on an observable
                // from a previous view model is dropped.
                updateRegistration(0, viewModelActionBtnText);

                if (viewModelActionBtnText != null) {
                    // read viewModel.actionBtnText.get()
                    viewModelActionBtnTextValue = viewModelActionBtnText.get();
                }
            }
            // Runs for a changed allergen count, a new view model or a full refresh.
            if((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkedAllergens
                    viewModelCheckedAllergens = viewModel.checkedAllergens;
                }
                updateRegistration(1, viewModelCheckedAllergens);

                if (viewModelCheckedAllergens != null) {
                    // read viewModel.checkedAllergens.get()
                    viewModelCheckedAllergensValue = viewModelCheckedAllergens.get();
                }

                // read (viewModel.checkedAllergens.get()) == (0)
                viewModelCheckedAllergensIs0 = (viewModelCheckedAllergensValue) == (0);

                // read String.valueOf(viewModel.checkedAllergens.get())
                viewModelCheckedAllergensString = java.lang.String.valueOf(viewModelCheckedAllergensValue);
            if((dirtyFlags & 0xc2L) != 0) {
                // Example: a count of 0 gives badge text "0" in medium_gray on
                // round_white_button_unclicked, while 3 gives "3" in white on round_orange_bg.
                if(viewModelCheckedAllergensIs0) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read (viewModel.checkedAllergens.get()) == (0) ? (@color/medium_gray) : (@color/white)
                viewModelCheckedAllergensBadgeTextColor = viewModelCheckedAllergensIs0 ? getColorFromResource(allergiesBadge, R.color.medium_gray) : getColorFromResource(allergiesBadge, R.color.white);

                // read (viewModel.checkedAllergens.get()) == (0) ? (@drawable/round_white_button_unclicked) : (@drawable/round_orange_bg)
                viewModelCheckedAllergensBadgeBackground = viewModelCheckedAllergensIs0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(allergiesBadge.getContext(), R.drawable.round_white_button_unclicked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(allergiesBadge.getContext(), R.drawable.round_orange_bg);
            }
            // The allergens list is only registered here; the list itself is handed to
            // setDietItems when the values are applied.
            if((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allergens
                    viewModelAllergens = viewModel.allergens;
                }
                updateRegistration(2, viewModelAllergens);
            }
            // Same steps as for the allergen badge, applied to the diet count and dietsBadge.
            if((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkedDiets
                    viewModelCheckedDiets = viewModel.checkedDiets;
                }
                updateRegistration(3, viewModelCheckedDiets);

                if (viewModelCheckedDiets != null) {
                    // read viewModel.checkedDiets.get()
                    viewModelCheckedDietsValue = viewModelCheckedDiets.get();
                }

                // read (viewModel.checkedDiets.get()) == (0)
                viewModelCheckedDietsIs0 = (viewModelCheckedDietsValue) == (0);

                // read String.valueOf(viewModel.checkedDiets.get())
                viewModelCheckedDietsString = java.lang.String.valueOf(viewModelCheckedDietsValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelCheckedDietsIs0) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // read (viewModel.checkedDiets.get()) == (0) ? (@color/medium_gray) : (@color/white)
                viewModelCheckedDietsBadgeTextColor = viewModelCheckedDietsIs0 ? getColorFromResource(dietsBadge, R.color.medium_gray) : getColorFromResource(dietsBadge, R.color.white);

                // read (viewModel.checkedDiets.get()) == (0) ? (@drawable/round_white_button_unclicked) : (@drawable/round_orange_bg)
                viewModelCheckedDietsBadgeBackground = viewModelCheckedDietsIs0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(dietsBadge.getContext(), R.drawable.round_white_button_unclicked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(dietsBadge.getContext(), R.drawable.round_orange_bg);
            }
            if((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.diets
                    viewModelDiets = viewModel.diets;
                }
                updateRegistration(4, viewModelDiets);
            }
            // One boolean controls both sections, so opening one always closes the other.
            if((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allergiesListOpened
                            viewModelAllergiesListOpened = viewModel.allergiesListOpened;
                        }
                        updateRegistration(5, viewModelAllergiesListOpened);

                        if (viewModelAllergiesListOpened != null) {
                            // read viewModel.allergiesListOpened.get()
                            viewModelAllergiesListOpenedValue = viewModelAllergiesListOpened.get();
                        }
                if((dirtyFlags & 0xe0L) != 0) {
                    // When true, the allergies arrow is at -180 and teal, the allergies container
                    // is 0 (View.VISIBLE), the diets container is 8 (View.GONE), and the diets
                    // arrow is at 0 and black. When false, every one of these values swaps.
                    if(viewModelAllergiesListOpenedValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                        // read viewModel.allergiesListOpened.get() ? -180 : 0
                        viewModelAllergiesListOpenedExpandAllergiesRotation = viewModelAllergiesListOpenedValue ? -180 : 0;

                        // read viewModel.allergiesListOpened.get() ? 8 : 0
                        viewModelAllergiesListOpenedDietsContainerVisibility = viewModelAllergiesListOpenedValue ? 8 : 0;

                        // read viewModel.allergiesListOpened.get() ? 0 : 8
                        viewModelAllergiesListOpenedAllergiesContainerVisibility = viewModelAllergiesListOpenedValue ? 0 : 8;

                        // read viewModel.allergiesListOpened.get() ? @color/black : @color/teal
                        viewModelAllergiesListOpenedExpandDietsTint = viewModelAllergiesListOpenedValue ? getColorFromResource(expandImageDiets, R.color.black) : getColorFromResource(expandImageDiets, R.color.teal);

                        // read viewModel.allergiesListOpened.get() ? 0 : -180
                        viewModelAllergiesListOpenedExpandDietsRotation = viewModelAllergiesListOpenedValue ? 0 : -180;

                        // read viewModel.allergiesListOpened.get() ? @color/teal : @color/black
                        viewModelAllergiesListOpenedExpandAllergiesTint = viewModelAllergiesListOpenedValue ? getColorFromResource(expandImageAllergies, R.color.teal) : getColorFromResource(expandImageAllergies, R.color.black);
            }
        }
        // Values are written only after all of them are computed, and each group is guarded by the
        // same mask as its computation.
        if ((dirtyFlags & 0xe0L) != 0) {

            // Rotation is set on API 11 and up and image tint on API 21 and up. On older devices
            // the arrows keep what the layout gives them.
            if (getBuildSdkInt() >= 11) {
                this.expandImageAllergies.setRotation(viewModelAllergiesListOpenedExpandAllergiesRotation);
                this.expandImageDiets.setRotation(viewModelAllergiesListOpenedExpandDietsRotation);
            }
            if (getBuildSdkInt() >= 21) {

                this.expandImageAllergies.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAllergiesListOpenedExpandAllergiesTint));
                this.expandImageDiets.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAllergiesListOpenedExpandDietsTint));
            }
            this.mboundView4.setVisibility(viewModelAllergiesListOpenedAllergiesContainerVisibility);
            this.mboundView9.setVisibility(viewModelAllergiesListOpenedDietsContainerVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setText(int) takes the value as a string resource id, not as a number to display.
            this.nextBtn.setText(viewModelActionBtnTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Background, text and text color are applied together so the badge always reflects a
            // single count.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.allergiesBadge, viewModelCheckedAllergensBadgeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allergiesBadge, viewModelCheckedAllergensString);
            this.allergiesBadge.setTextColor(viewModelCheckedAllergensBadgeTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both the list and the view model are passed; the list is null while no view model is
            // set.
            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.setDietItems(this.allergiesList, viewModelAllergens, viewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dietsBadge, viewModelCheckedDietsBadgeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietsBadge, viewModelCheckedDietsString);
            this.dietsBadge.setTextColor(viewModelCheckedDietsBadgeTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.setDietItems(this.dietsList, viewModelDiets, viewModel);
        }
        // Listeners are attached only on a full refresh because they do not depend on the view
        // model; they read mViewModel when a click happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback41);
            this.mboundView6.setOnClickListener(mCallback42);
            this.nextBtn.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel viewModel = mViewModel;

        // Source ids come from the constructor: 1 for the allergies header, 2 for the diets
        // header, 3 for nextBtn. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.allergiesClicked()
                    viewModel.allergiesClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dietsClicked()
                    viewModel.dietsClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.nextStep()
                    viewModel.nextStep();
                }
                break;
            }
        }
    }
}
