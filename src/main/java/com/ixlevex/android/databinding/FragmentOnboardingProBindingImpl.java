/*
 * Binds the onboarding carousel screen's views to an OnBoardingProViewModel. It looks up eight
 * views from the inflated layout, watches six observable members of the view model, and pushes
 * their values into a pager, three text views, a progress bar and a next button. Changes are
 * tracked as bits in mDirtyFlags: each observed member sets its own low bit (0x1 to 0x20), setting
 * the view model sets 0x40, and a full invalidate sets 0x80. executeBindings consumes those bits,
 * re-reads only the members whose bits are set, re-registers listeners on them and updates the
 * matching views, while next-button clicks go back to the view model's nextStep.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class FragmentOnboardingProBindingImpl extends FragmentOnboardingProBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; title goes into slot 7 of the bindings
     * array so the constructor can hand it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 6, driven by viewModel.isLoading in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    /**
     * Pending-change bits. They start with every bit set, so the binding counts as dirty until the
     * constructor's invalidateAll narrows them to 0x80. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 8 bound views into an array indexed by slot, using
        // sViewsWithIds to place title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register on, matching localFieldId 0
        // through 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.collection.setTag(null);
        this.collectionAuthor.setTag(null);
        this.collectionRecipes.setTag(null);
        this.collectionsPager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because the first executeBindings touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone selects every branch: every mask
                // tested in executeBindings includes it (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0, 0xe0,
                // 0x80).
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether from a field change, a new view model or a full invalidate, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; it is the same id that setViewModel announces. Any
        // other id returns false, so the caller learns that the variable does not belong to this
        // layout.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask, so a new view model makes the next pass
            // re-read all six observables and the pager listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        // Schedules executeBindings rather than running it now, so several changes can be applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot n maps to
        // dirty bit 1 << n, e.g. slot 3 (collectionDescription) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSet((androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingProUI>) object, fieldId);
            case 1 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCollectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCollectionDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCollectionAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelDataSet(androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingProUI> ViewModelDataSet, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableInt ViewModelActionBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectionDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectionAuthor(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x20 later drives both the progress bar's indeterminate state and its visibility.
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
        // Snapshot and clear the flags under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingProUI> viewModelDataSet = null;
        int viewModelActionBtnTextGet = 0;
        java.lang.String viewModelCollectionTitleGet = null;
        java.lang.String viewModelCollectionDescriptionGet = null;
        java.lang.String viewModelCollectionAuthorGet = null;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelViewPagerListener = null;
        // Read once into a local so the whole pass uses one view model; when it is null every
        // value keeps its default (null, 0 or false).
        com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableInt viewModelActionBtnText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionAuthor = null;

        // 0xff covers all eight bits; when nothing is dirty the view model is not read at all.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a list change sets only 0x1, so this block and the setRecipeFeed call below
            // run while the other branches are skipped; 0x40 or 0x80 also select it.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dataSet
                        viewModelDataSet = viewModel.getDataSet();
                    }
                    // Points slot 0's listener at the current list, so later list changes come
                    // back through onFieldChange as bit 0x1.
                    updateRegistration(0, viewModelDataSet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.getActionBtnText();
                    }
                    updateRegistration(1, viewModelActionBtnText);


                    // A missing observable leaves the text resource id at 0.
                    if (viewModelActionBtnText != null) {
                        // read viewModel.actionBtnText.get()
                        viewModelActionBtnTextGet = viewModelActionBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectionTitle
                        viewModelCollectionTitle = viewModel.getCollectionTitle();
                    }
                    updateRegistration(2, viewModelCollectionTitle);


                    if (viewModelCollectionTitle != null) {
                        // read viewModel.collectionTitle.get()
                        viewModelCollectionTitleGet = viewModelCollectionTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectionDescription
                        viewModelCollectionDescription = viewModel.getCollectionDescription();
                    }
                    updateRegistration(3, viewModelCollectionDescription);


                    if (viewModelCollectionDescription != null) {
                        // read viewModel.collectionDescription.get()
                        viewModelCollectionDescriptionGet = viewModelCollectionDescription.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectionAuthor
                        viewModelCollectionAuthor = viewModel.getCollectionAuthor();
                    }
                    updateRegistration(4, viewModelCollectionAuthor);


                    if (viewModelCollectionAuthor != null) {
                        // read viewModel.collectionAuthor.get()
                        viewModelCollectionAuthorGet = viewModelCollectionAuthor.get();
                    }
            }
            // The pager listener is not observable, so it is re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.viewPagerListener
                        viewModelViewPagerListener = viewModel.getViewPagerListener();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20: a full invalidate, a new view model or an isLoading
            // change.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(5, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        // The view updates use the same masks as the reads above, so each view is written only
        // when the values it depends on were just read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setAnimText(this.collection, viewModelCollectionTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setAnimText(this.collectionAuthor, viewModelCollectionAuthorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setAnimText(this.collectionRecipes, viewModelCollectionDescriptionGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.ixlevex.android.view.binding.ViewPagerBinding.setOnPageSelected(this.collectionsPager, viewModelViewPagerListener);
        }
        // Runs only on a full invalidate: the carousel is sized from the margin and item-width
        // dimensions and the click listener is attached, neither of which depends on the view
        // model.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ixlevex.android.view.binding.ViewPagerBindingKtKt.setShowSideItems(this.collectionsPager, this.collectionsPager.getResources().getDimension(R.dimen.carousel_margin_between_items), this.collectionsPager.getResources().getDimension(R.dimen.carousel_item_width));
            this.nextBtn.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives the view model as well as the list; both can be null when no view model is
            // set.
            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.setRecipeFeed(this.collectionsPager, viewModelDataSet, viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both calls take the same isLoading value, so the indeterminate state and the
            // animated visibility stay in step.
            this.mboundView6.setIndeterminate(viewModelIsLoadingGet);
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView6, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The int is passed to setText(int), which treats it as a string resource id.
            this.nextBtn.setText(viewModelActionBtnTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time; when none is set the click does nothing.
        com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.nextStep();
        }
    }
}
