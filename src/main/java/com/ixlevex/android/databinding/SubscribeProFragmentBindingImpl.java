/*
 * Binds a subscription screen layout to a SubscribeProViewModel and to a set of Tweak string
 * values, and routes three button clicks back to the view model. Changes are tracked as bits in
 * mDirtyFlags. Bit 0x4000 means a full refresh and is set by invalidateAll. Bit 0x2000 means a new
 * view model, set by setViewModel. Bits 0x1 to 0x1000 come from onFieldChange when one observable
 * reports a change. executeBindings takes a snapshot of the bits, reads only the values those bits
 * cover, pushes them into the views, and then runs the two included layouts' bindings.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Besides binding values, this class is the click target for three shared listener objects, which
 * call _internalCallbackOnClick with ids 1, 2 or 3 so that one switch handles every click.
 */
public class SubscribeProFragmentBindingImpl extends SubscribeProFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside the view at index 1, so that mapBindings can place
     * their bindings in slots 39 and 40 of the 50-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 41 to 49 of the bindings array, for views found by id instead
     * of by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 50 to match the bindings array length that mapBindings is given in the public
        // constructor, so slots 0 to 49 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // The two names, slots and layout resources are parallel arrays, so entry 0 of each
        // describes the video layout and entry 1 the iPad animation layout; reordering one array
        // without the others would mismatch them.
        sIncludes.setIncludes(1, 
            new String[] {"pro_subscription_intro_video", "ipad_animation_layout"},
            new int[] {39, 40},
            new int[] {com.ixlevex.android.R.layout.pro_subscription_intro_video, com.ixlevex.android.R.layout.ipad_animation_layout});
        // Slots 41 to 49 come after the include slots 39 and 40, so no slot is used twice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.nestedScrollView, 41);
        sViewsWithIds.put(com.ixlevex.android.R.id.videoDivider, 42);
        sViewsWithIds.put(com.ixlevex.android.R.id.featuresVerticalBarrier, 43);
        sViewsWithIds.put(com.ixlevex.android.R.id.iPadSectionBkg, 44);
        sViewsWithIds.put(com.ixlevex.android.R.id.kitchenBg, 45);
        sViewsWithIds.put(com.ixlevex.android.R.id.proDessertBkg, 46);
        sViewsWithIds.put(com.ixlevex.android.R.id.proSubscriptionBottomSheet, 47);
        sViewsWithIds.put(com.ixlevex.android.R.id.bottomBarrier, 48);
        sViewsWithIds.put(com.ixlevex.android.R.id.bottomSheetSpaceTop, 49);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views that have no field in the base class and are reached only here: slot 0 is the root,
     * slot 1 holds the includes, slot 37 is animated by loading state and slot 38 is the progress
     * bar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its visibility is driven by AnimationBinding.animVisibility with the loading flag, not set
     * directly.
     */
    @NonNull
    private final android.view.View mboundView37;
    /**
     * Shown, hidden and made indeterminate together from the single isLoading value.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView38;
    // listeners
    private final android.view.View.OnClickListener mCallback203;
    /**
     * Each listener carries a fixed id, 3 for this one and 2 or 1 for its neighbours, and those
     * ids pick the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback204;
    private final android.view.View.OnClickListener mCallback202;

    /**
     * Inflated views are turned into a 50-slot array first, and the private constructor then picks
     * typed views out of it by slot.
     */
    public SubscribeProFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array built by mapBindings, hands typed views to the base class, clears view tags,
     * wires the listeners and asks for a full first bind.
     */
    private SubscribeProFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable local ids, 0 to 12, that onFieldChange and
        // updateRegistration use. Each cast must match the view type placed in that slot, or the
        // constructor fails with ClassCastException.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Space) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , null
            , (android.widget.ImageView) bindings[44]
            , (com.ixlevex.android.databinding.IpadAnimationLayoutBinding) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , null
            , null
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ixlevex.android.databinding.ProSubscriptionIntroVideoBinding) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[42]
            , null
            );
        // After lookup, the tag of each bound view is set to null; the root gets its own tag from
        // setRootTag below.
        this.bottomProTitle.setTag(null);
        this.chefsCarousel.setTag(null);
        this.closeButton.setTag(null);
        this.feature1Body.setTag(null);
        this.feature1Icon.setTag(null);
        this.feature1Title.setTag(null);
        this.feature2Body.setTag(null);
        this.feature2Icon.setTag(null);
        this.feature2Title.setTag(null);
        this.feature3Body.setTag(null);
        this.feature3Icon.setTag(null);
        this.feature3Title.setTag(null);
        this.group1.setTag(null);
        this.group2.setTag(null);
        this.group3.setTag(null);
        // Registers the iPad include as a child binding, so its changes reach onFieldChange as
        // local id 3.
        setContainedBinding(this.ipadAnimationContainer);
        // These four views are held only in this class, so they are assigned from the array here
        // rather than in the base constructor.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.ProgressBar) bindings[38];
        this.mboundView38.setTag(null);
        this.proCheckMarkText1.setTag(null);
        this.proCheckMarkText2.setTag(null);
        this.proCheckMarkText3.setTag(null);
        this.proCheckMarkText4.setTag(null);
        this.proChefBody.setTag(null);
        this.proChefHeader.setTag(null);
        this.proChefTitle.setTag(null);
        this.proCuratedRecipesBody.setTag(null);
        this.proCuratedRecipesCarousel.setTag(null);
        this.proCuratedRecipesHeader.setTag(null);
        this.proCuratedRecipesTitle.setTag(null);
        this.proFooterAutoRenew.setTag(null);
        this.proFooterSubtitle.setTag(null);
        this.proFooterTitle.setTag(null);
        this.proSubscriptionBody.setTag(null);
        this.proSubscriptionHeader.setTag(null);
        this.proSubscriptionTitle.setTag(null);
        // Registers the video include as a child binding, so its changes reach onFieldChange as
        // local id 10.
        setContainedBinding(this.proSubscriptionVideoContainer);
        this.productPrice2.setTag(null);
        this.subscribeButton2.setTag(null);
        this.subscribeButton3.setTag(null);
        // Ties the root view to this binding after all views are set up.
        setRootTag(root);
        // listeners
        mCallback203 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Id 3 is later attached to closeButton and leads to onCloseSelected.
        mCallback204 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Id 1 is later attached to subscribeButton2 and leads to onSecondButtonClick. These
        // listeners must exist before invalidateAll, because the full bind attaches them.
        mCallback202 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4000, which makes the first executeBindings read every view-model value
        // and every Tweak and attach the click listeners.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4000 alone. Every branch in executeBindings tests a mask
     * that contains 0x4000, so one full pass refreshes all views. The field's starting value of
     * all ones is overwritten here, since the constructor calls this method.
     */
    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags always happen under this lock, so they cannot interleave with the
        // read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Both included bindings are fully invalidated too, so a full refresh also reaches their
        // views.
        proSubscriptionVideoContainer.invalidateAll();
        ipadAnimationContainer.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when either included binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so only this binding's own flags are read under it.
        if (proSubscriptionVideoContainer.hasPendingBindings()) {
            return true;
        }
        if (ipadAnimationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 37, the view model. Any other id leaves state unchanged and returns
     * false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the binding variable id of viewModel
        if (37 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // with id 37.
            setViewModel((com.ixlevex.android.feature.pro.model.SubscribeProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and marks bit 0x2000. Every view-model branch
     * in executeBindings tests a mask that includes 0x2000, so all its observables are re-read and
     * re-registered on the next pass. For example, 0x6040 picks up a new priceLabel.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.SubscribeProViewModel ViewModel) {
        // Assigned before the dirty bit is set, so a pass triggered by that bit sees the new
        // reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model does not set 0x4000, so Tweak texts and click listeners are not
            // rebound by this call.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that property 37 changed, then schedules a rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to both included bindings, so they follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        proSubscriptionVideoContainer.setLifecycleOwner(lifecycleOwner);
        ipadAnimationContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local observable id to its handler. Ids 0 to 12 match the first argument of
     * updateRegistration in executeBindings, and the two include ids, 3 and 10, match
     * setContainedBinding. Returning true means a bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each id always being registered with the same observable type. For
        // example, id 6 must stay an ObservableField of String.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribeButtonEndSection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscribeFloatingButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCollectionCarouselSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIpadAnimationContainer((com.ixlevex.android.databinding.IpadAnimationLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSubscribeFloatingTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMakeModeValuePropSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPriceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelChefViewModels((androidx.databinding.ObservableList<com.ixlevex.android.feature.pro.model.ProChefViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelProCollections((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI>) object, fieldId);
            case 10 :
                return onChangeProSubscriptionVideoContainer((com.ixlevex.android.databinding.ProSubscriptionIntroVideoBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsChefCarouselSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSubscribeEndSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 12 mark nothing and request no rebind.
        return false;
    }
    /**
     * Each handler below sets one bit, here 0x1, only when the change is reported as BR._all. Any
     * other fieldId returns false and leaves the views as they are. Bit 0x1 leads executeBindings
     * to re-read subscribeButtonEndSection and reset subscribeButton2's text.
     */
    private boolean onChangeViewModelSubscribeButtonEndSection(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeButtonEndSection, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the text of subscribeButton3.
     */
    private boolean onChangeViewModelSubscribeFloatingButton(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingButton, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which recomputes group3's visibility from isCollectionCarouselSection.
     */
    private boolean onChangeViewModelIsCollectionCarouselSection(androidx.databinding.ObservableBoolean ViewModelIsCollectionCarouselSection, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the iPad include. No mask in executeBindings tests this bit; that include
     * is refreshed through executeBindingsOn at the end of every pass.
     */
    private boolean onChangeIpadAnimationContainer(com.ixlevex.android.databinding.IpadAnimationLayoutBinding IpadAnimationContainer, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives bottomProTitle's text.
     */
    private boolean onChangeViewModelSubscribeFloatingTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingTitle, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which recomputes group1's visibility.
     */
    private boolean onChangeViewModelIsMakeModeValuePropSection(androidx.databinding.ObservableBoolean ViewModelIsMakeModeValuePropSection, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives the text of both proFooterAutoRenew and productPrice2.
     */
    private boolean onChangeViewModelPriceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceLabel, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 when the chef list reports BR._all, which hands the list to chefsCarousel
     * again.
     */
    private boolean onChangeViewModelChefViewModels(androidx.databinding.ObservableList<com.ixlevex.android.feature.pro.model.ProChefViewModel> ViewModelChefViewModels, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which updates the loading overlay and the progress bar together.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200, which hands the collection list to proCuratedRecipesCarousel again.
     */
    private boolean onChangeViewModelProCollections(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> ViewModelProCollections, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400 for the video include. Like 0x8, no mask below tests it; the include rebinds
     * through executeBindingsOn.
     */
    private boolean onChangeProSubscriptionVideoContainer(com.ixlevex.android.databinding.ProSubscriptionIntroVideoBinding ProSubscriptionVideoContainer, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800, which recomputes group2's visibility.
     */
    private boolean onChangeViewModelIsChefCarouselSection(androidx.databinding.ObservableBoolean ViewModelIsChefCarouselSection, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000, which drives proFooterTitle's text.
     */
    private boolean onChangeViewModelSubscribeEndSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeEndSectionTitle, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it reads view-model observables for the dirty bits. Then, on a
     * full refresh only, it reads the Tweak values. Finally it writes to each view whose mask
     * matches. Each mask pairs a source bit with 0x6000, so a full refresh or a new view model
     * also updates every view-model-driven view. Example: with only 0x40 pending, only the
     * priceLabel branch reads, and only the two price views are written.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so that bits set during this pass stay in mDirtyFlags for the next
        // pass.
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. Without this, a change arriving between
        // the read and the clear would be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values default to null, false or 0. With a null view model, texts become null and
        // the three groups and the progress bar become GONE.
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> checkMarkOne = null;
        java.lang.String checkMarkOneGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature2Icon = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> featureOneBody = null;
        java.lang.String featureTwoIconGet = null;
        java.lang.String checkMarkTwoGet = null;
        java.lang.String feature3TitleGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature3Title = null;
        java.lang.String feature1IconGet = null;
        boolean viewModelIsChefCarouselSectionGet = false;
        java.lang.String viewModelSubscribeFloatingButtonGet = null;
        java.lang.String feature1TitleGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> headsOnHeader = null;
        // Read once into a local, so a setViewModel call during this pass cannot mix two view
        // models in one bind.
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> chefBody = null;
        java.lang.String chefBodyGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> curatedRecipesHeader = null;
        boolean viewModelIsMakeModeValuePropSectionGet = false;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> cuRecipesTitle = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> checkMarkFour = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingTitle = null;
        java.lang.String viewModelSubscribeFloatingTitleGet = null;
        java.lang.String feature3BodyGet = null;
        java.lang.String headsOnBodyGet = null;
        java.lang.String curatedRecipesHeaderGet = null;
        int viewModelIsCollectionCarouselSectionViewMod8Vi = 0;
        androidx.databinding.ObservableBoolean viewModelIsMakeModeValuePropSection = null;
        java.lang.String viewModelPriceLabelGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature1Title = null;
        java.lang.String checkMarkFourGet = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.pro.model.ProChefViewModel> viewModelChefViewModels = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature2Body = null;
        int viewModelIsLoadingViewVisibleViewGone = 0;
        java.lang.String feature3IconGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.String cuRecipesTitleGet = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> viewModelProCollections = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature3Body = null;
        int viewModelIsChefCarouselSectionViewVisibleVi1 = 0;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature3Icon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeEndSectionTitle = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature1Icon = null;
        androidx.databinding.ObservableBoolean viewModelIsCollectionCarouselSection = null;
        int viewModelIsMakeModeValuePropSectionViewVisVi1 = 0;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> headsOnTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> checkMarkThreeText = null;
        java.lang.String cuRecipesBodyGet = null;
        java.lang.String feature2TitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsChefCarouselSection = null;
        java.lang.String viewModelSubscribeEndSectionTitleGet = null;
        java.lang.String viewModelSubscribeButtonEndSectionGet1 = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> chefHeader = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> cuRecipesBody = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> checkMarkTwoText = null;
        java.lang.String checkMarkThreeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingButton = null;
        java.lang.String feature2BodyGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> subscribeFooter = null;
        java.lang.String endSectionSubTitleGet = null;
        java.lang.String chefTitleGet = null;
        java.lang.String feature1BodyGet = null;
        java.lang.String chefHeaderGet = null;
        java.lang.String headsOnHeaderGet = null;
        java.lang.String headsOnTitleGet = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> feature2Title = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> headsOnBody = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> chefTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonEndSection1 = null;
        boolean viewModelIsCollectionCarouselSectionGet = false;

        // 0x7bf7 covers 0x4000, 0x2000 and every single-observable bit except 0x8 and 0x400, which
        // belong to the included layouts. If it is zero, no view-model value needs reading.
        if ((dirtyFlags & 0x7bf7L) != 0) {


                // Each branch like this one repeats a pattern. It fetches the observable from the
                // view model if there is one, re-registers it under its local id, and reads its
                // current value if it is not null.
                if ((dirtyFlags & 0x6001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subscribeButtonEndSection
                            viewModelSubscribeButtonEndSection1 = viewModel.getSubscribeButtonEndSection();
                        }
                        // Registering under id 0 is what routes later changes to onFieldChange
                        // case 0. Passing null when the view model or its field is null leaves
                        // nothing to observe for that id.
                        updateRegistration(0, viewModelSubscribeButtonEndSection1);


                        // A null observable leaves the text null, so subscribeButton2 is set to
                        // null text.
                        if (viewModelSubscribeButtonEndSection1 != null) {
                            // read viewModel.subscribeButtonEndSection.get()
                            viewModelSubscribeButtonEndSectionGet1 = viewModelSubscribeButtonEndSection1.get();
                        }
                }
                // Same pattern for id 1. The value later goes to subscribeButton3 through a direct
                // setText.
                if ((dirtyFlags & 0x6002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subscribeFloatingButton
                            viewModelSubscribeFloatingButton = viewModel.getSubscribeFloatingButton();
                        }
                        updateRegistration(1, viewModelSubscribeFloatingButton);


                        if (viewModelSubscribeFloatingButton != null) {
                            // read viewModel.subscribeFloatingButton.get()
                            viewModelSubscribeFloatingButtonGet = viewModelSubscribeFloatingButton.get();
                        }
                }
                // The visibility value is worked out inside this branch, so it only changes when
                // bit 0x4, 0x2000 or 0x4000 is set.
                if ((dirtyFlags & 0x6004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCollectionCarouselSection
                            viewModelIsCollectionCarouselSection = viewModel.isCollectionCarouselSection();
                        }
                        updateRegistration(2, viewModelIsCollectionCarouselSection);


                        if (viewModelIsCollectionCarouselSection != null) {
                            // read viewModel.isCollectionCarouselSection.get()
                            viewModelIsCollectionCarouselSectionGet = viewModelIsCollectionCarouselSection.get();
                        }
                    // Records in the local copy which result the condition gave: 0x400000 for true
                    // and 0x200000 for false. Only the local copy changes, since mDirtyFlags was
                    // already cleared.
                    if((dirtyFlags & 0x6004L) != 0) {
                        if(viewModelIsCollectionCarouselSectionGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read viewModel.isCollectionCarouselSection.get() ? View.VISIBLE : View.GONE
                        viewModelIsCollectionCarouselSectionViewMod8Vi = ((viewModelIsCollectionCarouselSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Id 4 feeds bottomProTitle.
                if ((dirtyFlags & 0x6010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subscribeFloatingTitle
                            viewModelSubscribeFloatingTitle = viewModel.getSubscribeFloatingTitle();
                        }
                        updateRegistration(4, viewModelSubscribeFloatingTitle);


                        if (viewModelSubscribeFloatingTitle != null) {
                            // read viewModel.subscribeFloatingTitle.get()
                            viewModelSubscribeFloatingTitleGet = viewModelSubscribeFloatingTitle.get();
                        }
                }
                // Same structure as the collection section. For example, true gives View.VISIBLE
                // for group1 and marks 0x10000 locally, while false or a null observable gives
                // View.GONE and marks 0x8000.
                if ((dirtyFlags & 0x6020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMakeModeValuePropSection
                            viewModelIsMakeModeValuePropSection = viewModel.isMakeModeValuePropSection();
                        }
                        updateRegistration(5, viewModelIsMakeModeValuePropSection);


                        if (viewModelIsMakeModeValuePropSection != null) {
                            // read viewModel.isMakeModeValuePropSection.get()
                            viewModelIsMakeModeValuePropSectionGet = viewModelIsMakeModeValuePropSection.get();
                        }
                    // The same mask is tested again here, so the branch bits are only written when
                    // this section was actually recomputed.
                    if((dirtyFlags & 0x6020L) != 0) {
                        if(viewModelIsMakeModeValuePropSectionGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.isMakeModeValuePropSection.get() ? View.VISIBLE : View.GONE
                        viewModelIsMakeModeValuePropSectionViewVisVi1 = ((viewModelIsMakeModeValuePropSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One price string feeds two views, so both always show the same label.
                if ((dirtyFlags & 0x6040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.priceLabel
                            viewModelPriceLabel = viewModel.getPriceLabel();
                        }
                        updateRegistration(6, viewModelPriceLabel);


                        if (viewModelPriceLabel != null) {
                            // read viewModel.priceLabel.get()
                            viewModelPriceLabelGet = viewModelPriceLabel.get();
                        }
                }
                // Only registers the list; no value is read here, because the whole list object is
                // passed to the carousel adapter later.
                if ((dirtyFlags & 0x6080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chefViewModels
                            viewModelChefViewModels = viewModel.getChefViewModels();
                        }
                        // With the list registered under id 7, a list change reaches onFieldChange
                        // case 7.
                        updateRegistration(7, viewModelChefViewModels);
                }
                // isLoading drives three writes later: the animated overlay, the progress bar's
                // indeterminate state and its visibility. All three use this one value.
                if ((dirtyFlags & 0x6100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        updateRegistration(8, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                    // Marks 0x100000 locally for loading and 0x80000 for not loading. Later code
                    // only reads viewModelIsLoadingGet and the computed visibility.
                    if((dirtyFlags & 0x6100L) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewVisibleViewGone = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // As with the chef list, the collection list is registered under id 9 and passed
                // along unread.
                if ((dirtyFlags & 0x6200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.proCollections
                            viewModelProCollections = viewModel.getProCollections();
                        }
                        updateRegistration(9, viewModelProCollections);
                }
                // Id 11 feeds group2's visibility: true gives VISIBLE, false or a null observable
                // gives GONE.
                if ((dirtyFlags & 0x6800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isChefCarouselSection
                            viewModelIsChefCarouselSection = viewModel.isChefCarouselSection();
                        }
                        updateRegistration(11, viewModelIsChefCarouselSection);


                        if (viewModelIsChefCarouselSection != null) {
                            // read viewModel.isChefCarouselSection.get()
                            viewModelIsChefCarouselSectionGet = viewModelIsChefCarouselSection.get();
                        }
                    if((dirtyFlags & 0x6800L) != 0) {
                        if(viewModelIsChefCarouselSectionGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.isChefCarouselSection.get() ? View.VISIBLE : View.GONE
                        viewModelIsChefCarouselSectionViewVisibleVi1 = ((viewModelIsChefCarouselSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Id 12 feeds proFooterTitle. Its mask 0x7000 is 0x4000, 0x2000 and 0x1000.
                if ((dirtyFlags & 0x7000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subscribeEndSectionTitle
                            viewModelSubscribeEndSectionTitle = viewModel.getSubscribeEndSectionTitle();
                        }
                        updateRegistration(12, viewModelSubscribeEndSectionTitle);


                        if (viewModelSubscribeEndSectionTitle != null) {
                            // read viewModel.subscribeEndSectionTitle.get()
                            viewModelSubscribeEndSectionTitleGet = viewModelSubscribeEndSectionTitle.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

                // read MixpanelTweaks.proSubscriptionCuratedRecipesTitle
                cuRecipesTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesTitle;
                // read MixpanelTweaks.proSubscriptionChefBody
                chefBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefBody;
                // read MixpanelTweaks.proSubscriptionCheckMarkThree
                checkMarkThreeText = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkThree;
                // read MixpanelTweaks.proSubscriptionHeadsOnBody
                headsOnBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnBody;
                // read MixpanelTweaks.proSubscriptionCheckMarkFour
                checkMarkFour = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkFour;
                // read MixpanelTweaks.proSubscriptionChefHeader
                chefHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefHeader;
                // read MixpanelTweaks.proSubscriptionFeatureOneIcon
                feature1Icon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneIcon;
                // read MixpanelTweaks.proSubscriptionCheckMarkTwo
                checkMarkTwoText = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkTwo;
                // read MixpanelTweaks.proSubscriptionFeatureOneTitle
                feature1Title = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneTitle;
                // read MixpanelTweaks.proSubscriptionFeatureTwoTitle
                feature2Title = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoTitle;
                // read MixpanelTweaks.proSubscriptionFeatureThreeIcon
                feature3Icon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeIcon;
                // read MixpanelTweaks.proSubscriptionFeatureTwoIcon
                feature2Icon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoIcon;
                // read MixpanelTweaks.proSubscriptionHeadsOnHeader
                headsOnHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnHeader;
                // read MixpanelTweaks.proSubscriptionEndSectionSubTitle
                subscribeFooter = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionEndSectionSubTitle;
                // read MixpanelTweaks.proSubscriptionHeadsOnTitle
                headsOnTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnTitle;
                // read MixpanelTweaks.proSubscriptionFeatureThreeTitle
                feature3Title = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeTitle;
                // read MixpanelTweaks.proSubscriptionFeatureOneBody
                featureOneBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneBody;
                // read MixpanelTweaks.proSubscriptionCheckMarkOne
                checkMarkOne = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkOne;
                // read MixpanelTweaks.proSubscriptionCuratedRecipesBody
                cuRecipesBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesBody;
                // read MixpanelTweaks.proSubscriptionFeatureTwoBody
                feature2Body = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoBody;
                // read MixpanelTweaks.proSubscriptionCuratedRecipesHeader
                curatedRecipesHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesHeader;
                // read MixpanelTweaks.proSubscriptionFeatureThreeBody
                feature3Body = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeBody;
                // read MixpanelTweaks.proSubscriptionChefTitle
                chefTitle1 = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefTitle;


                // Tweak values are only read when 0x4000 is set, so they are taken once per full
                // refresh and do not follow view-model updates. A null Tweak leaves its text or
                // image URL null.
                if (cuRecipesTitle != null) {
                    // read MixpanelTweaks.proSubscriptionCuratedRecipesTitle.get()
                    cuRecipesTitleGet = cuRecipesTitle.get();
                }
                if (chefBody != null) {
                    // read MixpanelTweaks.proSubscriptionChefBody.get()
                    chefBodyGet = chefBody.get();
                }
                if (checkMarkThreeText != null) {
                    // read MixpanelTweaks.proSubscriptionCheckMarkThree.get()
                    checkMarkThreeGet = checkMarkThreeText.get();
                }
                if (headsOnBody != null) {
                    // read MixpanelTweaks.proSubscriptionHeadsOnBody.get()
                    headsOnBodyGet = headsOnBody.get();
                }
                if (checkMarkFour != null) {
                    // read MixpanelTweaks.proSubscriptionCheckMarkFour.get()
                    checkMarkFourGet = checkMarkFour.get();
                }
                if (chefHeader != null) {
                    // read MixpanelTweaks.proSubscriptionChefHeader.get()
                    chefHeaderGet = chefHeader.get();
                }
                if (feature1Icon != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureOneIcon.get()
                    feature1IconGet = feature1Icon.get();
                }
                if (checkMarkTwoText != null) {
                    // read MixpanelTweaks.proSubscriptionCheckMarkTwo.get()
                    checkMarkTwoGet = checkMarkTwoText.get();
                }
                if (feature1Title != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureOneTitle.get()
                    feature1TitleGet = feature1Title.get();
                }
                if (feature2Title != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureTwoTitle.get()
                    feature2TitleGet = feature2Title.get();
                }
                if (feature3Icon != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureThreeIcon.get()
                    feature3IconGet = feature3Icon.get();
                }
                if (feature2Icon != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureTwoIcon.get()
                    featureTwoIconGet = feature2Icon.get();
                }
                if (headsOnHeader != null) {
                    // read MixpanelTweaks.proSubscriptionHeadsOnHeader.get()
                    headsOnHeaderGet = headsOnHeader.get();
                }
                if (subscribeFooter != null) {
                    // read MixpanelTweaks.proSubscriptionEndSectionSubTitle.get()
                    endSectionSubTitleGet = subscribeFooter.get();
                }
                if (headsOnTitle != null) {
                    // read MixpanelTweaks.proSubscriptionHeadsOnTitle.get()
                    headsOnTitleGet = headsOnTitle.get();
                }
                if (feature3Title != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureThreeTitle.get()
                    feature3TitleGet = feature3Title.get();
                }
                if (featureOneBody != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureOneBody.get()
                    feature1BodyGet = featureOneBody.get();
                }
                if (checkMarkOne != null) {
                    // read MixpanelTweaks.proSubscriptionCheckMarkOne.get()
                    checkMarkOneGet = checkMarkOne.get();
                }
                if (cuRecipesBody != null) {
                    // read MixpanelTweaks.proSubscriptionCuratedRecipesBody.get()
                    cuRecipesBodyGet = cuRecipesBody.get();
                }
                if (feature2Body != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureTwoBody.get()
                    feature2BodyGet = feature2Body.get();
                }
                if (curatedRecipesHeader != null) {
                    // read MixpanelTweaks.proSubscriptionCuratedRecipesHeader.get()
                    curatedRecipesHeaderGet = curatedRecipesHeader.get();
                }
                if (feature3Body != null) {
                    // read MixpanelTweaks.proSubscriptionFeatureThreeBody.get()
                    feature3BodyGet = feature3Body.get();
                }
                if (chefTitle1 != null) {
                    // read MixpanelTweaks.proSubscriptionChefTitle.get()
                    chefTitleGet = chefTitle1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6010L) != 0) {
            // Writes phase: each block repeats the mask used when its value was read. A view is
            // written only when its source or a full refresh or new view model is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomProTitle, viewModelSubscribeFloatingTitleGet);
        }
        // Passes the list object itself; how it fills the carousel is up to
        // ProCollectionRecyclerBinding.
        if ((dirtyFlags & 0x6080L) != 0) {
            com.ixlevex.android.feature.pro.binding.ProCollectionRecyclerBinding.setProChefsCollection(this.chefsCarousel, viewModelChefViewModels);
        }
        // Everything in this block depends only on Tweaks or fixed resources, so it runs only on a
        // full refresh, such as the first pass after construction.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Click listeners are attached once per full refresh. They read mViewModel when
            // clicked, so a later setViewModel needs no re-attach.
            this.closeButton.setOnClickListener(mCallback204);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature1Body, feature1BodyGet);
            // Each image gets a URL from a Tweak plus a fixed drawable resource for its position.
            // The three feature icons use drawables 1, 2 and 3 in order.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature1Icon, feature1IconGet, com.ixlevex.android.R.drawable.ic_pro_feature1_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature1Title, feature1TitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature2Body, feature2BodyGet);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature2Icon, featureTwoIconGet, com.ixlevex.android.R.drawable.ic_pro_feature2_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature2Title, feature2TitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature3Body, feature3BodyGet);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature3Icon, feature3IconGet, com.ixlevex.android.R.drawable.ic_pro_feature3_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature3Title, feature3TitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText1, checkMarkOneGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText2, checkMarkTwoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText3, checkMarkThreeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText4, checkMarkFourGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefBody, chefBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefHeader, chefHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefTitle, chefTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesBody, cuRecipesBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesHeader, curatedRecipesHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesTitle, cuRecipesTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proFooterSubtitle, endSectionSubTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionBody, headsOnBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionHeader, headsOnHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionTitle, headsOnTitleGet);
            // subscribeButton2 uses listener id 1 and subscribeButton3 uses id 2, matching cases 1
            // and 2 of the click switch.
            this.subscribeButton2.setOnClickListener(mCallback202);
            // Both subscribe buttons get the same shape and colour resources, so they look alike.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton2, com.ixlevex.android.R.drawable.round_rectangle_turcoise, com.ixlevex.android.R.color.ixlevex_pro_turcoise, com.ixlevex.android.R.color.light_gray);
            this.subscribeButton3.setOnClickListener(mCallback203);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton3, com.ixlevex.android.R.drawable.round_rectangle_turcoise, com.ixlevex.android.R.color.ixlevex_pro_turcoise, com.ixlevex.android.R.color.light_gray);
        }
        // Each group's visibility uses the value computed under the same mask above. group1
        // follows isMakeModeValuePropSection, group2 the chef section and group3 the collection
        // section.
        if ((dirtyFlags & 0x6020L) != 0) {
            this.group1.setVisibility(viewModelIsMakeModeValuePropSectionViewVisVi1);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.group2.setVisibility(viewModelIsChefCarouselSectionViewVisibleVi1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.group3.setVisibility(viewModelIsCollectionCarouselSectionViewMod8Vi);
        }
        // The overlay and the progress bar change together. When loading ends, the bar is set to
        // non-indeterminate and GONE in the same pass.
        if ((dirtyFlags & 0x6100L) != 0) {
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView37, viewModelIsLoadingGet);
            this.mboundView38.setIndeterminate(viewModelIsLoadingGet);
            this.mboundView38.setVisibility(viewModelIsLoadingViewVisibleViewGone);
        }
        // Passes the collection list to the curated carousel each time bit 0x200, 0x2000 or 0x4000
        // is set.
        if ((dirtyFlags & 0x6200L) != 0) {
            com.ixlevex.android.feature.pro.binding.ProCollectionRecyclerBinding.setProCuratedCollection(this.proCuratedRecipesCarousel, viewModelProCollections);
        }
        // Both views use a direct setText with the same string from priceLabel.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.proFooterAutoRenew.setText(viewModelPriceLabelGet);
            this.productPrice2.setText(viewModelPriceLabelGet);
        }
        // Runs when bit 0x1000, 0x2000 or 0x4000 is set, because 0x7000 covers all three.
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proFooterTitle, viewModelSubscribeEndSectionTitleGet);
        }
        // The video include gets the same view model on a full refresh or when a new one is set,
        // including null. The iPad include gets no variable from here.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.proSubscriptionVideoContainer.setViewModel(viewModel);
        }
        // subscribeButton2 takes its text from the view model but its listener and background from
        // the full-refresh block, so these two parts update on different bits.
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelSubscribeButtonEndSectionGet1);
        }
        // Text for the floating subscribe button is set directly with setText rather than through
        // the adapter used for the other texts.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.subscribeButton3.setText(viewModelSubscribeFloatingButtonGet);
        }
        // The included bindings run after this binding's own writes, including the setViewModel
        // call above, so the video include binds with the current view model in the same pass.
        executeBindingsOn(proSubscriptionVideoContainer);
        executeBindingsOn(ipadAnimationContainer);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each listener in the constructor: 1 for subscribeButton2, 2
        // for subscribeButton3 and 3 for closeButton. Any other id does nothing.
        switch(sourceId) {
            // With a null view model the click is ignored, which holds for all three cases.
            case 1: {
                // viewModel.onSecondButtonClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Uses the view model read at click time, so a click always reaches the one most
                // recently set by setViewModel.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSecondButtonClick();
                }
                break;
            }
            // Id 2 comes from subscribeButton3.
            case 2: {
                // viewModel.onFloatingButtonClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFloatingButtonClick();
                }
                break;
            }
            // Id 3 comes from closeButton.
            case 3: {
                // viewModel.onCloseSelected()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
