/*
 * Binds a subscription screen layout to a SubscribeProViewModel and to a set of Tweak strings. The
 * constructor finds every view once and routes clicks from three views back through
 * _internalCallbackOnClick. Each observable the view model exposes is watched in its own slot from
 * 0 to 12. A change sets that slot's bit in mDirtyFlags and schedules a rebind; setViewModel sets
 * bit 0x2000 and invalidateAll sets bit 0x4000. executeBindings reads and clears those bits under
 * a lock, runs only the read and write blocks whose masks they hit, and then runs the two included
 * bindings.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Extends the base binding that declares the public view fields. It also implements the click
 * Listener, so the three OnClickListener objects built in the constructor can hand clicks back
 * here by source id. The casts to ObservableField<String> and ObservableList<...> in onFieldChange
 * are unchecked generic casts, which the annotation silences.
 */
@SuppressWarnings("unchecked")
public class SubscribeProFragmentBindingSw600dpImpl extends SubscribeProFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts. Both sit inside the view at index 1, and their bindings
     * land at indexes 39 and 40 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to array indexes 41 through 51. These views have no expressions, but
     * mapBindings can still find them by id and hand them to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is also the array length passed to mapBindings in the public constructor, so every
        // index used below, up to 51, has to stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // The names, target indexes and layout ids are matched by position. The three arrays must
        // keep the same length and order, or an include would land at the wrong index.
        sIncludes.setIncludes(1, 
            new String[] {"pro_subscription_intro_video", "ipad_animation_layout"},
            new int[] {39, 40},
            new int[] {R.layout.pro_subscription_intro_video,
                R.layout.ipad_animation_layout});
        // Each id added here must be cast to the right type at the same index in the private
        // constructor. A mismatch fails with a ClassCastException when the binding is built.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 41 because 39 and 40 are taken by the includes, and the tagged views
        // fill 0 to 38.
        sViewsWithIds.put(R.id.nestedScrollView, 41);
        sViewsWithIds.put(R.id.videoDivider, 42);
        sViewsWithIds.put(R.id.featuresVerticalBarrier, 43);
        sViewsWithIds.put(R.id.kitchenBg, 44);
        sViewsWithIds.put(R.id.kitchenTopGradient, 45);
        sViewsWithIds.put(R.id.kitchenBottomGradient, 46);
        sViewsWithIds.put(R.id.proDessertBkg, 47);
        sViewsWithIds.put(R.id.guideline3, 48);
        sViewsWithIds.put(R.id.whiteSpace, 49);
        // Index 50 becomes the bottom sheet ConstraintLayout passed to the base class. Like every
        // view found by id here, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.proSubscriptionBottomSheet, 50);
        sViewsWithIds.put(R.id.bottomBarrier, 51);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Parent of both included layouts, the index 1 given to setIncludes. It is kept only so its
     * tag can be cleared, since no write in executeBindings touches it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * View whose visibility AnimationBinding.animVisibility drives from the isLoading boolean in
     * executeBindings.
     */
    @NonNull
    private final android.view.View mboundView37;
    /**
     * Progress bar that executeBindings makes indeterminate and VISIBLE while isLoading is true,
     * and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView38;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built with source id 3, so its clicks reach the case that calls onCloseSelected. It is
     * attached to closeButton only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Built with source id 2, so its clicks reach onFloatingButtonClick. It is attached to
     * subscribeButton3 during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Finds all 52 views in one walk over root, using the include and id tables above, then
     * delegates to the private constructor. That constructor reads fixed indexes, so this array
     * layout is what it relies on.
     */
    public SubscribeProFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Fills the base class fields from the array in the order the base constructor declares them.
     * It then clears binding tags, links the includes and builds the click listeners. It ends with
     * invalidateAll so the first executeBindings writes every value.
     */
    private SubscribeProFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching cases 0 to 12 in onFieldChange. The two
        // null arguments leave those base fields empty for this layout, so code reading them
        // through the base type must allow null.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[33]
            , null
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
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , null
            , (com.ixlevex.android.databinding.IpadAnimationLayoutBinding) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ixlevex.android.databinding.ProSubscriptionIntroVideoBinding) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[49]
            );
        // mapBindings located these views by their binding tags. Clearing the tags stops those
        // markers from staying on the views as if they were the views' own tags. Views found
        // through sViewsWithIds carry no such tag, so they are not in this list.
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
        // Marks the included animation binding as contained in this one. Its invalidation, pending
        // check and execution are then driven by this binding's overrides below.
        setContainedBinding(this.ipadAnimationContainer);
        // The root and the index-1 view are not base class fields, so they are cast here and kept
        // in private fields.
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
        // Same containment for the video include, whose view model is later set from the 0x6000
        // write block.
        setContainedBinding(this.proSubscriptionVideoContainer);
        this.productPrice2.setTag(null);
        this.subscribeButton2.setTag(null);
        this.subscribeButton3.setTag(null);
        // Tags the root view with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Source ids are what _internalCallbackOnClick switches on, and the field names do not
        // follow them. mCallback2 carries id 1, mCallback4 carries id 3 and mCallback3 carries id
        // 2.
        mCallback4 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting value of mDirtyFlags with bit 0x4000 and schedules the
        // first pass. The listeners must be built before this, because that pass attaches them.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 0x4000 is part of every mask in executeBindings, so the next pass
     * rereads every Tweak and every view-model observable, and reattaches the click listeners and
     * ripple backgrounds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed in. Any finer bits still pending are dropped, because
                // every block they could trigger also runs on 0x4000.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own flags, so they are invalidated on their own.
        // requestRebind then schedules one pass for this binding, which runs them at its end.
        proSubscriptionVideoContainer.invalidateAll();
        ipadAnimationContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or either include still has changes not yet written to
     * views.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setViewModel and the change handlers use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (proSubscriptionVideoContainer.hasPendingBindings()) {
            return true;
        }
        if (ipadAnimationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 37, the same id setViewModel reports through notifyPropertyChanged.
     * Any other id returns false and changes nothing. A non-null value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.SubscribeProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 0x2000. That bit is in every view-model mask, 0x6001
     * through 0x7000, but not in the 0x4000-only block. Example: 0x2000 & 0x6040 is nonzero, so
     * the price label is reread; 0x2000 & 0x4000 is zero, so Tweak texts and listeners are left as
     * they are.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.SubscribeProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id 37 that setVariable accepts, so anything observing this binding learns
        // that the view model was replaced.
        notifyPropertyChanged(37);
        // The old model's observables stay registered until the scheduled pass calls
        // updateRegistration with the new model's, which swaps each slot's listener.
        super.requestRebind();
    }

    /**
     * Passes the same owner down to both includes, since each binding keeps its own owner and the
     * base call only sets this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        proSubscriptionVideoContainer.setLifecycleOwner(lifecycleOwner);
        ipadAnimationContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot the
     * observable was registered under; slots 3 and 10 belong to the two included bindings. Each
     * handler sets that slot's bit. A true return tells the base class to schedule a rebind, and
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return false;
    }
    /**
     * fieldId 0 means the observable reported a change to itself as a whole, as ObservableField
     * does when set. Any other property id returns false and sets no bit. Slot 0 sets 0x1, read by
     * the 0x6001 block that sets subscribeButton2's text.
     */
    private boolean onChangeViewModelSubscribeButtonEndSection(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeButtonEndSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, read by the 0x6002 block that sets subscribeButton3's text.
     */
    private boolean onChangeViewModelSubscribeFloatingButton(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, read by the 0x6004 block that sets group3's visibility.
     */
    private boolean onChangeViewModelIsCollectionCarouselSection(androidx.databinding.ObservableBoolean ViewModelIsCollectionCarouselSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the included animation binding sets 0x8. No read or write block tests that bit;
     * the include's own views are updated when executeBindingsOn runs it at the end of the pass.
     */
    private boolean onChangeIpadAnimationContainer(com.ixlevex.android.databinding.IpadAnimationLayoutBinding IpadAnimationContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, read by the 0x6010 block that writes bottomProTitle.
     */
    private boolean onChangeViewModelSubscribeFloatingTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, read by the 0x6020 block that sets group1's visibility.
     */
    private boolean onChangeViewModelIsMakeModeValuePropSection(androidx.databinding.ObservableBoolean ViewModelIsMakeModeValuePropSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which refreshes both proFooterAutoRenew and productPrice2 from the one
     * price label.
     */
    private boolean onChangeViewModelPriceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80. The list's registration reports changes as fieldId 0 too, so adding or
     * removing items in the list reaches this branch and rebinds chefsCarousel.
     */
    private boolean onChangeViewModelChefViewModels(androidx.databinding.ObservableList<com.ixlevex.android.feature.pro.model.ProChefViewModel> ViewModelChefViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, read by the block that drives mboundView37 and the progress bar.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200. Like the chef list, any change in the collection list comes in as fieldId
     * 0 and rebinds proCuratedRecipesCarousel.
     */
    private boolean onChangeViewModelProCollections(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> ViewModelProCollections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the included video binding sets 0x400. No block tests it alone; the include is
     * run by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeProSubscriptionVideoContainer(com.ixlevex.android.databinding.ProSubscriptionIntroVideoBinding ProSubscriptionVideoContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, read by the 0x6800 block that sets group2's visibility.
     */
    private boolean onChangeViewModelIsChefCarouselSection(androidx.databinding.ObservableBoolean ViewModelIsChefCarouselSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, read by the 0x7000 block that writes proFooterTitle.
     */
    private boolean onChangeViewModelSubscribeEndSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeEndSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads values for each dirty slot into locals, re-registering
     * listeners as it goes. Then it writes to views in blocks guarded by the same masks. A mask
     * such as 0x6001 reads as: full refresh (0x4000), new view model (0x2000), or that slot's own
     * bit (0x1).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change arriving while bindings run
        // then sets fresh bits and earns another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same model, even if setViewModel
        // runs meanwhile.
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        // Each write block uses the same mask as its read block. A default here therefore reaches
        // a view only when the model or its observable was null: text becomes null, and booleans
        // become false, so sections and loading views go GONE.
        java.lang.String mixpanelTweaksProSubscriptionCuratedRecipesTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionChefBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCheckMarkThreeGet = null;
        java.lang.String mixpanelTweaksProSubscriptionHeadsOnBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCheckMarkFourGet = null;
        java.lang.String mixpanelTweaksProSubscriptionChefHeaderGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureOneIconGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCheckMarkTwoGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureOneTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureTwoTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureThreeIconGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureTwoIconGet = null;
        java.lang.String mixpanelTweaksProSubscriptionHeadsOnHeaderGet = null;
        java.lang.String mixpanelTweaksProSubscriptionEndSectionSubTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionHeadsOnTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureThreeTitleGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureOneBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCheckMarkOneGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCuratedRecipesBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureTwoBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionCuratedRecipesHeaderGet = null;
        java.lang.String mixpanelTweaksProSubscriptionFeatureThreeBodyGet = null;
        java.lang.String mixpanelTweaksProSubscriptionChefTitleGet = null;
        java.lang.String viewModelSubscribeButtonEndSectionGet = null;
        java.lang.String viewModelSubscribeFloatingButtonGet = null;
        int viewModelIsCollectionCarouselSectionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubscribeFloatingTitleGet = null;
        int viewModelIsMakeModeValuePropSectionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceLabelGet = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.pro.model.ProChefViewModel> viewModelChefViewModels = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> viewModelProCollections = null;
        int viewModelIsChefCarouselSectionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubscribeEndSectionTitleGet = null;

        // Tweak strings are read only on a full refresh (bit 0x4000), never on a view-model or
        // field change. A Tweak value that changes later reaches the views only after
        // invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read MixpanelTweaks.proSubscription* tweaks
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCuratedRecipesTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesTitle;
                // Each Tweak comes from a static field of MixpanelTweaks. A null field leaves its
                // string null, and that null is passed on unchanged in the write step.
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionChefBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCheckMarkThree = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkThree;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionHeadsOnBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCheckMarkFour = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkFour;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionChefHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefHeader;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureOneIcon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneIcon;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCheckMarkTwo = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkTwo;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureOneTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneTitle;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureTwoTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoTitle;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureThreeIcon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeIcon;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureTwoIcon = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoIcon;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionHeadsOnHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnHeader;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionEndSectionSubTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionEndSectionSubTitle;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionHeadsOnTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionHeadsOnTitle;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureThreeTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeTitle;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureOneBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureOneBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCheckMarkOne = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCheckMarkOne;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCuratedRecipesBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureTwoBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureTwoBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionCuratedRecipesHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCuratedRecipesHeader;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionFeatureThreeBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionFeatureThreeBody;
                com.mixpanel.android.mpmetrics.Tweak<java.lang.String> mixpanelTweaksProSubscriptionChefTitle = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionChefTitle;

                // Each Tweak is null-checked on its own, so one absent Tweak blanks only its own
                // view and the others still get their values.
                if (mixpanelTweaksProSubscriptionCuratedRecipesTitle != null) {
                    mixpanelTweaksProSubscriptionCuratedRecipesTitleGet = mixpanelTweaksProSubscriptionCuratedRecipesTitle.get();
                }
                if (mixpanelTweaksProSubscriptionChefBody != null) {
                    mixpanelTweaksProSubscriptionChefBodyGet = mixpanelTweaksProSubscriptionChefBody.get();
                }
                if (mixpanelTweaksProSubscriptionCheckMarkThree != null) {
                    mixpanelTweaksProSubscriptionCheckMarkThreeGet = mixpanelTweaksProSubscriptionCheckMarkThree.get();
                }
                if (mixpanelTweaksProSubscriptionHeadsOnBody != null) {
                    mixpanelTweaksProSubscriptionHeadsOnBodyGet = mixpanelTweaksProSubscriptionHeadsOnBody.get();
                }
                if (mixpanelTweaksProSubscriptionCheckMarkFour != null) {
                    mixpanelTweaksProSubscriptionCheckMarkFourGet = mixpanelTweaksProSubscriptionCheckMarkFour.get();
                }
                if (mixpanelTweaksProSubscriptionChefHeader != null) {
                    mixpanelTweaksProSubscriptionChefHeaderGet = mixpanelTweaksProSubscriptionChefHeader.get();
                }
                // The three icon strings are not shown as text. They are passed to
                // ImageBinding.setImageUrl together with a drawable resource for each feature
                // icon.
                if (mixpanelTweaksProSubscriptionFeatureOneIcon != null) {
                    mixpanelTweaksProSubscriptionFeatureOneIconGet = mixpanelTweaksProSubscriptionFeatureOneIcon.get();
                }
                if (mixpanelTweaksProSubscriptionCheckMarkTwo != null) {
                    mixpanelTweaksProSubscriptionCheckMarkTwoGet = mixpanelTweaksProSubscriptionCheckMarkTwo.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureOneTitle != null) {
                    mixpanelTweaksProSubscriptionFeatureOneTitleGet = mixpanelTweaksProSubscriptionFeatureOneTitle.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureTwoTitle != null) {
                    mixpanelTweaksProSubscriptionFeatureTwoTitleGet = mixpanelTweaksProSubscriptionFeatureTwoTitle.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureThreeIcon != null) {
                    mixpanelTweaksProSubscriptionFeatureThreeIconGet = mixpanelTweaksProSubscriptionFeatureThreeIcon.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureTwoIcon != null) {
                    mixpanelTweaksProSubscriptionFeatureTwoIconGet = mixpanelTweaksProSubscriptionFeatureTwoIcon.get();
                }
                if (mixpanelTweaksProSubscriptionHeadsOnHeader != null) {
                    mixpanelTweaksProSubscriptionHeadsOnHeaderGet = mixpanelTweaksProSubscriptionHeadsOnHeader.get();
                }
                if (mixpanelTweaksProSubscriptionEndSectionSubTitle != null) {
                    mixpanelTweaksProSubscriptionEndSectionSubTitleGet = mixpanelTweaksProSubscriptionEndSectionSubTitle.get();
                }
                if (mixpanelTweaksProSubscriptionHeadsOnTitle != null) {
                    mixpanelTweaksProSubscriptionHeadsOnTitleGet = mixpanelTweaksProSubscriptionHeadsOnTitle.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureThreeTitle != null) {
                    mixpanelTweaksProSubscriptionFeatureThreeTitleGet = mixpanelTweaksProSubscriptionFeatureThreeTitle.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureOneBody != null) {
                    mixpanelTweaksProSubscriptionFeatureOneBodyGet = mixpanelTweaksProSubscriptionFeatureOneBody.get();
                }
                if (mixpanelTweaksProSubscriptionCheckMarkOne != null) {
                    mixpanelTweaksProSubscriptionCheckMarkOneGet = mixpanelTweaksProSubscriptionCheckMarkOne.get();
                }
                if (mixpanelTweaksProSubscriptionCuratedRecipesBody != null) {
                    mixpanelTweaksProSubscriptionCuratedRecipesBodyGet = mixpanelTweaksProSubscriptionCuratedRecipesBody.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureTwoBody != null) {
                    mixpanelTweaksProSubscriptionFeatureTwoBodyGet = mixpanelTweaksProSubscriptionFeatureTwoBody.get();
                }
                if (mixpanelTweaksProSubscriptionCuratedRecipesHeader != null) {
                    mixpanelTweaksProSubscriptionCuratedRecipesHeaderGet = mixpanelTweaksProSubscriptionCuratedRecipesHeader.get();
                }
                if (mixpanelTweaksProSubscriptionFeatureThreeBody != null) {
                    mixpanelTweaksProSubscriptionFeatureThreeBodyGet = mixpanelTweaksProSubscriptionFeatureThreeBody.get();
                }
                if (mixpanelTweaksProSubscriptionChefTitle != null) {
                    mixpanelTweaksProSubscriptionChefTitleGet = mixpanelTweaksProSubscriptionChefTitle.get();
                }
        }
        // 0x7bf7 is the union of every view-model mask: bits 0 to 2, 4 to 9, and 11 to 14. Bits 3
        // and 10 are left out because the includes are not read here. An include-only change, such
        // as flags 0x8, skips every block and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x7bf7L) != 0) {


            // Runs on a full refresh, a new view model, or a change in slot 0. Fetching the
            // observable again is what lets a replaced model's field be watched instead of the old
            // one.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonEndSection = null;
                if (viewModel != null) {
                    // read viewModel.subscribeButtonEndSection
                    viewModelSubscribeButtonEndSection = viewModel.getSubscribeButtonEndSection();
                }
                // Registers slot 0 on this observable and drops the listener on whatever the slot
                // held before. With null it only unregisters, so a null model leaves slot 0
                // unwatched.
                updateRegistration(0, viewModelSubscribeButtonEndSection);

                if (viewModelSubscribeButtonEndSection != null) {
                    // read viewModel.subscribeButtonEndSection.get()
                    viewModelSubscribeButtonEndSectionGet = viewModelSubscribeButtonEndSection.get();
                }
            }
            // Same pattern for slot 1. Its string later goes to subscribeButton3 through a direct
            // setText.
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingButton = null;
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
            // Slot 2 feeds group3's visibility. True gives VISIBLE; false or a missing observable
            // gives GONE.
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCollectionCarouselSection = null;
                boolean viewModelIsCollectionCarouselSectionGet = false;
                if (viewModel != null) {
                    // read viewModel.isCollectionCarouselSection
                    viewModelIsCollectionCarouselSection = viewModel.isCollectionCarouselSection();
                }
                updateRegistration(2, viewModelIsCollectionCarouselSection);

                if (viewModelIsCollectionCarouselSection != null) {
                    // read viewModel.isCollectionCarouselSection.get()
                    viewModelIsCollectionCarouselSectionGet = viewModelIsCollectionCarouselSection.get();
                }
            if((dirtyFlags & 0x6004L) != 0) {
                if(viewModelIsCollectionCarouselSectionGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read viewModel.isCollectionCarouselSection.get() ? View.VISIBLE : View.GONE
                viewModelIsCollectionCarouselSectionViewVISIBLEViewGONE = ((viewModelIsCollectionCarouselSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4's string is the floating title shown in bottomProTitle.
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingTitle = null;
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
            // Slot 5 feeds group1's visibility, with the same true-to-VISIBLE and false-to-GONE
            // rule as the other sections.
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsMakeModeValuePropSection = null;
                boolean viewModelIsMakeModeValuePropSectionGet = false;
                if (viewModel != null) {
                    // read viewModel.isMakeModeValuePropSection
                    viewModelIsMakeModeValuePropSection = viewModel.isMakeModeValuePropSection();
                }
                updateRegistration(5, viewModelIsMakeModeValuePropSection);

                if (viewModelIsMakeModeValuePropSection != null) {
                    // read viewModel.isMakeModeValuePropSection.get()
                    viewModelIsMakeModeValuePropSectionGet = viewModelIsMakeModeValuePropSection.get();
                }
            if((dirtyFlags & 0x6020L) != 0) {
                if(viewModelIsMakeModeValuePropSectionGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.isMakeModeValuePropSection.get() ? View.VISIBLE : View.GONE
                viewModelIsMakeModeValuePropSectionViewVISIBLEViewGONE = ((viewModelIsMakeModeValuePropSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One value feeds two views, which is why slot 6's write block sets both
            // proFooterAutoRenew and productPrice2.
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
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
            // The list itself is the value passed on, with no get(). Registering it on slot 7 lets
            // item changes trigger a rebind.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chefViewModels
                    viewModelChefViewModels = viewModel.getChefViewModels();
                }
                updateRegistration(7, viewModelChefViewModels);
            }
            // Slot 8's boolean is kept both raw, for animVisibility and setIndeterminate, and as a
            // VISIBLE or GONE value for the progress bar.
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(8, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x6100L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same as the chef list, for slot 9 and the curated recipes carousel.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.proCollections
                    viewModelProCollections = viewModel.getProCollections();
                }
                updateRegistration(9, viewModelProCollections);
            }
            // Slot 11 feeds group2's visibility.
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsChefCarouselSection = null;
                boolean viewModelIsChefCarouselSectionGet = false;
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
                viewModelIsChefCarouselSectionViewVISIBLEViewGONE = ((viewModelIsChefCarouselSectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7000 is the shared 0x6000 plus bit 12 for the end section title.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeEndSectionTitle = null;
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
        // Writes start here. Each one reuses its read mask, so a view is touched only when its
        // value was just computed in this pass.
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomProTitle, viewModelSubscribeFloatingTitleGet);
        }
        // The chef list, possibly null, is handed to ProCollectionRecyclerBinding each time the
        // list or the model changes.
        if ((dirtyFlags & 0x6080L) != 0) {

            com.ixlevex.android.feature.pro.binding.ProCollectionRecyclerBinding.setProChefsCollection(this.chefsCarousel, viewModelChefViewModels);
        }
        // One-time setup on a full refresh: click listeners, Tweak texts and icons, and ripple
        // backgrounds for the two subscribe buttons. setViewModel alone redoes none of this.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The listeners hold no model reference and read mViewModel only when clicked, so they
            // need no reattaching when the model is replaced.
            this.closeButton.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature1Body, mixpanelTweaksProSubscriptionFeatureOneBodyGet);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature1Icon, mixpanelTweaksProSubscriptionFeatureOneIconGet, R.drawable.ic_pro_feature1_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature1Title, mixpanelTweaksProSubscriptionFeatureOneTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature2Body, mixpanelTweaksProSubscriptionFeatureTwoBodyGet);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature2Icon, mixpanelTweaksProSubscriptionFeatureTwoIconGet, R.drawable.ic_pro_feature2_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature2Title, mixpanelTweaksProSubscriptionFeatureTwoTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature3Body, mixpanelTweaksProSubscriptionFeatureThreeBodyGet);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.feature3Icon, mixpanelTweaksProSubscriptionFeatureThreeIconGet, R.drawable.ic_pro_feature3_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feature3Title, mixpanelTweaksProSubscriptionFeatureThreeTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText1, mixpanelTweaksProSubscriptionCheckMarkOneGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText2, mixpanelTweaksProSubscriptionCheckMarkTwoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText3, mixpanelTweaksProSubscriptionCheckMarkThreeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCheckMarkText4, mixpanelTweaksProSubscriptionCheckMarkFourGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefBody, mixpanelTweaksProSubscriptionChefBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefHeader, mixpanelTweaksProSubscriptionChefHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proChefTitle, mixpanelTweaksProSubscriptionChefTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesBody, mixpanelTweaksProSubscriptionCuratedRecipesBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesHeader, mixpanelTweaksProSubscriptionCuratedRecipesHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proCuratedRecipesTitle, mixpanelTweaksProSubscriptionCuratedRecipesTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proFooterSubtitle, mixpanelTweaksProSubscriptionEndSectionSubTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionBody, mixpanelTweaksProSubscriptionHeadsOnBodyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionHeader, mixpanelTweaksProSubscriptionHeadsOnHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSubscriptionTitle, mixpanelTweaksProSubscriptionHeadsOnTitleGet);
            this.subscribeButton2.setOnClickListener(mCallback2);
            // Both subscribe buttons get the same drawable and colour pair. Each one's listener
            // and background are set in the same block, so a full refresh restores both.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
            this.subscribeButton3.setOnClickListener(mCallback3);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton3, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
        }
        // Each Group's visibility follows one section boolean. With a null model, all three groups
        // go GONE.
        if ((dirtyFlags & 0x6020L) != 0) {

            this.group1.setVisibility(viewModelIsMakeModeValuePropSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.group2.setVisibility(viewModelIsChefCarouselSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.group3.setVisibility(viewModelIsCollectionCarouselSectionViewVISIBLEViewGONE);
        }
        // isLoading drives three writes. mboundView37 gets the raw boolean through
        // AnimationBinding.animVisibility, and mboundView38 gets its indeterminate mode and its
        // visibility. Example: true gives setIndeterminate(true) and VISIBLE; false gives
        // setIndeterminate(false) and GONE.
        if ((dirtyFlags & 0x6100L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView37, viewModelIsLoadingGet);
            this.mboundView38.setIndeterminate(viewModelIsLoadingGet);
            this.mboundView38.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.ixlevex.android.feature.pro.binding.ProCollectionRecyclerBinding.setProCuratedCollection(this.proCuratedRecipesCarousel, viewModelProCollections);
        }
        // These two views use TextView.setText directly, unlike the adapter used for most texts.
        // The text is therefore set on every run of this block, even when unchanged.
        if ((dirtyFlags & 0x6040L) != 0) {

            this.proFooterAutoRenew.setText(viewModelPriceLabelGet);
            this.productPrice2.setText(viewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proFooterTitle, viewModelSubscribeEndSectionTitleGet);
        }
        // Hands the same view model to the video include on a full refresh or a model change. The
        // include binds its own views when executeBindingsOn runs it below.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.proSubscriptionVideoContainer.setViewModel(viewModel);
        }
        // subscribeButton2's text goes through the adapter, while subscribeButton3's text below
        // goes through setText directly.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelSubscribeButtonEndSectionGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.subscribeButton3.setText(viewModelSubscribeFloatingButtonGet);
        }
        // The includes run last, after this pass has given the video include the current model, so
        // both reflect this pass's state.
        executeBindingsOn(proSubscriptionVideoContainer);
        executeBindingsOn(ipadAnimationContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 for subscribeButton2, 3 for
        // closeButton, 2 for subscribeButton3. With no view model set, a click does nothing. An id
        // outside 1 to 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;



                // mViewModel was copied into a local first, so the null check and the call see the
                // same object even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1, from subscribeButton2.
                    viewModel.onSecondButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, from closeButton.
                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, from subscribeButton3.
                    viewModel.onFloatingButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscribeButtonEndSection
        flag 1 (0x2L): viewModel.subscribeFloatingButton
        flag 2 (0x4L): viewModel.isCollectionCarouselSection
        flag 3 (0x8L): ipadAnimationContainer
        flag 4 (0x10L): viewModel.subscribeFloatingTitle
        flag 5 (0x20L): viewModel.isMakeModeValuePropSection
        flag 6 (0x40L): viewModel.priceLabel
        flag 7 (0x80L): viewModel.chefViewModels
        flag 8 (0x100L): viewModel.isLoading
        flag 9 (0x200L): viewModel.proCollections
        flag 10 (0x400L): proSubscriptionVideoContainer
        flag 11 (0x800L): viewModel.isChefCarouselSection
        flag 12 (0x1000L): viewModel.subscribeEndSectionTitle
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.isMakeModeValuePropSection.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isMakeModeValuePropSection.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isChefCarouselSection.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isChefCarouselSection.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.isCollectionCarouselSection.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isCollectionCarouselSection.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
