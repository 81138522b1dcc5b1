/*
 * Binds a settings layout to three view models: an account model that drives the login buttons,
 * section visibility, the delete-account message and an included profile layout; an options model
 * that drives switches, a spinner and three skill-level views; and a pro model handed to a second
 * included layout. Setters, setVariable and observable change handlers only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes those bits, reads
 * just the dirty values, re-registers observers and writes the values to the views, then runs the
 * included bindings. User input flows the other way: each listener wrapper carries a source id,
 * and the _internalCallback methods turn that id into a view-model call. Bit 0x40000 means a full
 * rebind and is part of every check, so the first pass after construction binds everything and
 * attaches the listeners.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implementing the three callback listener interfaces lets each wrapper listener created in the
 * constructor route a view event back here with its integer source id. The switch in each
 * _internalCallback method then picks the view-model method for that id.
 */
public class SettingsMyaccountFragmentBindingSw600dpLandImpl extends SettingsMyaccountFragmentBinding  implements com.ixlevex.android.generated.callback.OnCheckedChangeListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnItemSelected.Listener {
    
    /**
     * Set once in the static block and shared by every instance. It is passed to mapBindings so
     * that call knows which child views are included layouts and where their bindings go.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no binding expression,
     * so mapBindings can still place them in the array. It is filled once in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the size of the binding array, and every index the constructor reads, 0 through
        // 35, must fit in it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // Index 1 is the container that hosts both includes. The three arrays are parallel: the
        // first layout name goes with slot 23 and resource myaccount_profile_layout, the second
        // with slot 24 and my_account_pro_layout. Reordering one array without the others would
        // swap the bindings the constructor casts from those slots.
        sIncludes.setIncludes(1, 
            new String[] {"myaccount_profile_layout", "my_account_pro_layout"},
            new int[] {23, 24},
            new int[] {com.ixlevex.android.R.layout.myaccount_profile_layout,
                com.ixlevex.android.R.layout.my_account_pro_layout});
        // Slots 25 to 35 follow the two include slots. Each id's slot must match the index the
        // constructor reads; for example, access_cookbook goes to slot 35, which is cast for the
        // first view argument to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.improve_experience_title, 25);
        sViewsWithIds.put(R.id.manage_skill_level_section, 26);
        sViewsWithIds.put(R.id.manage_skill_level_preferences, 27);
        sViewsWithIds.put(R.id.notifications_layout, 28);
        sViewsWithIds.put(R.id.voice_layout, 29);
        sViewsWithIds.put(R.id.recipes_with_images_layout, 30);
        sViewsWithIds.put(R.id.autoplay_videos_layout, 31);
        sViewsWithIds.put(R.id.recipes_measurements_layout, 32);
        sViewsWithIds.put(R.id.remove_local_calendar, 33);
        sViewsWithIds.put(R.id.manage_email_preferences, 34);
        sViewsWithIds.put(R.id.access_cookbook, 35);
    }
    
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the container at binding index 1 that wraps the two included layouts. The base class
     * does not expose it, so it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback326;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback330;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback327;
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback324;
    @Nullable
    private final android.view.View.OnClickListener mCallback325;
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;
    @Nullable
    private final android.view.View.OnClickListener mCallback323;
    @Nullable
    private final android.view.View.OnClickListener mCallback319;
    @Nullable
    private final android.view.View.OnClickListener mCallback332;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback328;
    @Nullable
    private final android.view.View.OnClickListener mCallback321;
    @Nullable
    private final android.view.View.OnClickListener mCallback333;
    /**
     * The only item-selected wrapper. It routes spinner selections through source id 11,
     * separately from the click and checked-change wrappers.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback329;

    /**
     * This is the public entry point. mapBindings walks the inflated view tree under root, guided
     * by sIncludes and sViewsWithIds, and fills a 36-slot array that the private constructor then
     * unpacks by index.
     */
    public SettingsMyaccountFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SettingsMyaccountFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable local fields, ids 0 to 14, which updateRegistration and
        // onFieldChange share. Adding an observed expression would need this count, the
        // onFieldChange switch and a new dirty bit to change together. Each argument casts the
        // view or included binding from its slot; the three null arguments leave those base fields
        // null in this binding.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[35]
            , (com.ixlevex.android.ui.RoundedButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , null
            , (com.ixlevex.android.ui.RoundedButton) bindings[7]
            , (com.ixlevex.android.ui.RoundedButton) bindings[4]
            , (com.ixlevex.android.ui.RoundedButton) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (com.ixlevex.android.databinding.MyAccountProLayoutBinding) bindings[24]
            , (com.ixlevex.android.databinding.MyaccountProfileLayoutBinding) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            );
        // mapBindings used these tags to find bound views. Clearing them after the array has been
        // read leaves each view's tag free.
        this.appleButton.setTag(null);
        this.autoplayVideosDropdown.setTag(null);
        this.cookbookSection.setTag(null);
        this.deleteAccount.setTag(null);
        this.deleteAccountButton.setTag(null);
        this.deleteAccountMessage.setTag(null);
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.hideVoiceControlToggle.setTag(null);
        this.improveExperienceDetails.setTag(null);
        this.loggedOutUi.setTag(null);
        this.manageEmailPreferencesSection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included bindings as children of this binding. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to both of them
        // explicitly.
        setContainedBinding(this.proLayout);
        setContainedBinding(this.profileLayout);
        this.receiveNotificationsToggle.setTag(null);
        this.recipesMeasurementsToggle.setTag(null);
        this.recipesWithImagesToggle.setTag(null);
        this.removeLocalCalendarToggle.setTag(null);
        this.skillView1.setTag(null);
        this.skillView2.setTag(null);
        this.skillView3.setTag(null);
        this.termsPrivacy.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback326 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 8);
        // Each wrapper carries a fixed source id that the callback switches read: 1–4 are the
        // login buttons, 5–7 the three skill views, and 8, 9, 10 and 12 the toggles. 11 is the
        // autoplay dropdown, and 13–16 are the calendar, email, cookbook and delete controls.
        // Field suffixes are the source id plus 318, so mCallback326 carries 8 and mCallback334
        // carries 16.
        mCallback330 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 12);
        mCallback327 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback331 = new com.ixlevex.android.generated.callback.OnClickListener(this, 13);
        mCallback324 = new com.ixlevex.android.generated.callback.OnClickListener(this, 6);
        mCallback325 = new com.ixlevex.android.generated.callback.OnClickListener(this, 7);
        mCallback334 = new com.ixlevex.android.generated.callback.OnClickListener(this, 16);
        mCallback322 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback323 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback319 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback332 = new com.ixlevex.android.generated.callback.OnClickListener(this, 14);
        mCallback320 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback328 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback321 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback333 = new com.ixlevex.android.generated.callback.OnClickListener(this, 15);
        mCallback329 = new com.ixlevex.android.generated.callback.OnItemSelected(this, 11);
        // Marks everything dirty and schedules the first binding pass, which attaches the
        // listeners above. The wrappers must be created before this call because that pass reads
        // the fields.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Assigning 0x40000 rather than OR-ing it drops any narrower pending
     * bits, which loses nothing: 0x40000 is in every mask executeBindings checks, so every value
     * and listener is recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated too, so their next pass also rebinds everything.
        profileLayout.invalidateAll();
        proLayout.invalidateAll();
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    /**
     * Reports true while this binding or either included binding still has work to do. The dirty
     * flags are read under the same lock the setters and change handlers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        if (proLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point for the layout variables by numeric id: 34 is the pro view model, 30 the
     * options view model and 49 the account view model. A matching id is cast and routed to its
     * typed setter, so an object of the wrong type throws ClassCastException. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setProViewModel((com.ixlevex.android.feature.settings.model.MyAccountProViewModel) variable);
        }
        else if (30 == variableId) {
            setOptionsViewModel((com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the pro view model and sets bit 0x8000. Only the 0x48000 check in executeBindings
     * reads that bit, so the next pass just hands the model to the included pro layout.
     */
    @Override
    public void setProViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountProViewModel ProViewModel) {
        this.mProViewModel = ProViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies this binding's observers that variable 34 changed, then schedules a rebind. The
        // view work happens later in executeBindings, not here.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is part of every option mask (0x50002, 0x50080, 0x50100, 0x50400, 0x50800,
     * 0x51000, 0x54000). Swapping the options view model therefore re-reads all of its observables
     * and moves the listeners onto the new ones.
     */
    @Override
    public void setOptionsViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel OptionsViewModel) {
        this.mOptionsViewModel = OptionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is part of each account mask, such as 0x60001 and 0x62000, and of 0x60000. A new
     * account view model therefore refreshes every section visibility, the delete message, the
     * improvement text and the included profile layout.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings, so anything they bind follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileLayout.setLifecycleOwner(lifecycleOwner);
        proLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered under a local index reports a change. localFieldId is
     * that index and picks the handler, whose cast must match the type registered at that index. A
     * true result means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessCookbookVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeOptionsViewModelAutoplayVideosSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteMessage((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeProLayout((com.ixlevex.android.databinding.MyAccountProLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEmailPrefsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLoggedOutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeProfileLayout((com.ixlevex.android.databinding.MyaccountProfileLayoutBinding) object, fieldId);
            case 7 :
                return onChangeOptionsViewModelIsShowOnlyRecipesWithPhotos((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeOptionsViewModelIsImperial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelDeleteAccountVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeOptionsViewModelIsCalendarEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeOptionsViewModelIsReceiveIxlevexNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeOptionsViewModelIsShowVoiceControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelImproveExperienceDetails((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeOptionsViewModelSkillLevel((androidx.databinding.ObservableField<com.ixlevex.android.data.feature.account.model.CookingSkill>) object, fieldId);
        }
        // An index outside 0 to 14 is ignored and requests no rebind.
        return false;
    }
    /**
     * Each handler below has the same shape. Only a whole-object change (BR._all) sets its bit and
     * returns true; any other property id returns false and leaves the flags alone. This handler
     * owns bit 0x1, which the 0x60001 check reads to set the cookbook section's visibility.
     */
    private boolean onChangeViewModelAccessCookbookVisibility(androidx.databinding.ObservableInt ViewModelAccessCookbookVisibility, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read by 0x50002 to reselect the autoplay dropdown position.
     */
    private boolean onChangeOptionsViewModelAutoplayVideosSetting(androidx.databinding.ObservableInt OptionsViewModelAutoplayVideosSetting, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read by 0x60004 to reset the delete-account message text.
     */
    private boolean onChangeViewModelDeleteMessage(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDeleteMessage, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 records a whole-object change reported by the included pro layout binding.
     */
    private boolean onChangeProLayout(com.ixlevex.android.databinding.MyAccountProLayoutBinding ProLayout, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the email preferences section's visibility through 0x60010.
     */
    private boolean onChangeViewModelEmailPrefsVisibility(androidx.databinding.ObservableInt ViewModelEmailPrefsVisibility, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the logged-out block's visibility through 0x60020.
     */
    private boolean onChangeViewModelLoggedOutVisibility(androidx.databinding.ObservableInt ViewModelLoggedOutVisibility, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 records a whole-object change reported by the included profile layout binding.
     */
    private boolean onChangeProfileLayout(com.ixlevex.android.databinding.MyaccountProfileLayoutBinding ProfileLayout, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-checks the recipes-with-images toggle through 0x50080.
     */
    private boolean onChangeOptionsViewModelIsShowOnlyRecipesWithPhotos(androidx.databinding.ObservableBoolean OptionsViewModelIsShowOnlyRecipesWithPhotos, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-checks the measurements toggle through 0x50100.
     */
    private boolean onChangeOptionsViewModelIsImperial(androidx.databinding.ObservableBoolean OptionsViewModelIsImperial, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the delete-account block's visibility through 0x60200.
     */
    private boolean onChangeViewModelDeleteAccountVisibility(androidx.databinding.ObservableInt ViewModelDeleteAccountVisibility, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-applies the calendar switch's enabled state through 0x50400.
     */
    private boolean onChangeOptionsViewModelIsCalendarEnabled(androidx.databinding.ObservableBoolean OptionsViewModelIsCalendarEnabled, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-checks the notifications toggle through 0x50800.
     */
    private boolean onChangeOptionsViewModelIsReceiveIxlevexNotifications(androidx.databinding.ObservableBoolean OptionsViewModelIsReceiveIxlevexNotifications, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-checks the voice-control toggle through 0x51000.
     */
    private boolean onChangeOptionsViewModelIsShowVoiceControl(androidx.databinding.ObservableBoolean OptionsViewModelIsShowVoiceControl, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reloads the improvement details text through 0x62000.
     */
    private boolean onChangeViewModelImproveExperienceDetails(androidx.databinding.ObservableInt ViewModelImproveExperienceDetails, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 recomputes the backgrounds and text colors of all three skill views through
     * 0x54000.
     */
    private boolean onChangeOptionsViewModelSkillLevel(androidx.databinding.ObservableField<com.ixlevex.android.data.feature.account.model.CookingSkill> OptionsViewModelSkillLevel, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs as the scheduled pass and pushes view-model state into the views in four stages. It
     * reads the values whose bits are dirty, attaches listeners on a full rebind, applies each
     * value to its view, and finally runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets a fresh bit. That change then triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three view models are copied to locals once, so a setter called during this pass
        // cannot give different blocks different objects.
        com.ixlevex.android.feature.settings.model.MyAccountProViewModel proViewModel = mProViewModel;
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;
        com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;
        // These defaults are what the views receive when a view model or observable is null: 0,
        // false or null.
        androidx.databinding.ObservableInt optionsViewModelAutoplayVideosSetting = null;
        int optionsViewModelAutoplayVideosSettingGet = 0;
        androidx.databinding.ObservableBoolean optionsViewModelIsShowOnlyRecipesWithPhotos = null;
        boolean optionsViewModelIsShowOnlyRecipesWithPhotosGet = false;
        androidx.databinding.ObservableBoolean optionsViewModelIsImperial = null;
        boolean optionsViewModelIsImperialGet = false;
        androidx.databinding.ObservableBoolean optionsViewModelIsCalendarEnabled = null;
        boolean optionsViewModelIsCalendarEnabledGet = false;
        androidx.databinding.ObservableBoolean optionsViewModelIsReceiveIxlevexNotifications = null;
        boolean optionsViewModelIsReceiveIxlevexNotificationsGet = false;
        androidx.databinding.ObservableBoolean optionsViewModelIsShowVoiceControl = null;
        boolean optionsViewModelIsShowVoiceControlGet = false;
        androidx.databinding.ObservableField<com.ixlevex.android.data.feature.account.model.CookingSkill> optionsViewModelSkillLevel = null;
        com.ixlevex.android.data.feature.account.model.CookingSkill optionsViewModelSkillLevelGet = null;
        boolean optionsViewModelIsAdvanced = false;
        boolean optionsViewModelIsBeginner = false;
        boolean optionsViewModelIsIntermediate = false;
        int skillView1TextColor = 0;
        int skillView2TextColor = 0;
        int skillView3TextColor = 0;
        android.graphics.drawable.Drawable skillView1Drawable = null;
        android.graphics.drawable.Drawable skillView2Drawable = null;
        android.graphics.drawable.Drawable skillView3Drawable = null;
        androidx.databinding.ObservableInt viewModelAccessCookbookVisibility = null;
        int viewModelAccessCookbookVisibilityGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelDeleteMessage = null;
        java.lang.CharSequence viewModelDeleteMessageGet = null;
        androidx.databinding.ObservableInt viewModelEmailPrefsVisibility = null;
        int viewModelEmailPrefsVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLoggedOutVisibility = null;
        int viewModelLoggedOutVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelDeleteAccountVisibility = null;
        int viewModelDeleteAccountVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelImproveExperienceDetails = null;
        int viewModelImproveExperienceDetailsGet = 0;

        // 0x55d82 is the union of the full-rebind bit, the options view model bit and every option
        // field bit. This whole block is skipped when only account-side state changed.
        if ((dirtyFlags & 0x55d82L) != 0) {


            // Runs on a full rebind (0x40000), a new options view model (0x10000) or an autoplay
            // change (0x2).
            if ((dirtyFlags & 0x50002L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.autoplayVideosSetting
                        optionsViewModelAutoplayVideosSetting = optionsViewModel.autoplayVideosSetting;
                    }
                // Moves the listener at index 1 to whichever observable is current. Passing null
                // unregisters the old one, so a replaced or removed view model stops triggering
                // rebinds here.
                updateRegistration(1, optionsViewModelAutoplayVideosSetting);


                    // With no options view model or no observable, the value stays 0, and the
                    // dropdown is later set to position 0.
                    if (optionsViewModelAutoplayVideosSetting != null) {
                        // read optionsViewModel.autoplayVideosSetting.get()
                        optionsViewModelAutoplayVideosSettingGet = optionsViewModelAutoplayVideosSetting.get();
                    }
            }
            // Each remaining option block follows the autoplay pattern with its own field bit and
            // registration index: 7 for photos-only, 8 for imperial, 10 for calendar, 11 for
            // notifications, 12 for voice control and 14 for skill level.
            if ((dirtyFlags & 0x50080L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.isShowOnlyRecipesWithPhotos
                        optionsViewModelIsShowOnlyRecipesWithPhotos = optionsViewModel.isShowOnlyRecipesWithPhotos;
                    }
                updateRegistration(7, optionsViewModelIsShowOnlyRecipesWithPhotos);


                    if (optionsViewModelIsShowOnlyRecipesWithPhotos != null) {
                        // read optionsViewModel.isShowOnlyRecipesWithPhotos.get()
                        optionsViewModelIsShowOnlyRecipesWithPhotosGet = optionsViewModelIsShowOnlyRecipesWithPhotos.get();
                    }
            }
            if ((dirtyFlags & 0x50100L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.isImperial
                        optionsViewModelIsImperial = optionsViewModel.isImperial;
                    }
                updateRegistration(8, optionsViewModelIsImperial);


                    if (optionsViewModelIsImperial != null) {
                        // read optionsViewModel.isImperial.get()
                        optionsViewModelIsImperialGet = optionsViewModelIsImperial.get();
                    }
            }
            if ((dirtyFlags & 0x50400L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.isCalendarEnabled
                        optionsViewModelIsCalendarEnabled = optionsViewModel.isCalendarEnabled;
                    }
                updateRegistration(10, optionsViewModelIsCalendarEnabled);


                    if (optionsViewModelIsCalendarEnabled != null) {
                        // read optionsViewModel.isCalendarEnabled.get()
                        optionsViewModelIsCalendarEnabledGet = optionsViewModelIsCalendarEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x50800L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.isReceiveIxlevexNotifications
                        optionsViewModelIsReceiveIxlevexNotifications = optionsViewModel.isReceiveIxlevexNotifications;
                    }
                updateRegistration(11, optionsViewModelIsReceiveIxlevexNotifications);


                    if (optionsViewModelIsReceiveIxlevexNotifications != null) {
                        // read optionsViewModel.isReceiveIxlevexNotifications.get()
                        optionsViewModelIsReceiveIxlevexNotificationsGet = optionsViewModelIsReceiveIxlevexNotifications.get();
                    }
            }
            if ((dirtyFlags & 0x51000L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.isShowVoiceControl
                        optionsViewModelIsShowVoiceControl = optionsViewModel.isShowVoiceControl;
                    }
                updateRegistration(12, optionsViewModelIsShowVoiceControl);


                    if (optionsViewModelIsShowVoiceControl != null) {
                        // read optionsViewModel.isShowVoiceControl.get()
                        optionsViewModelIsShowVoiceControlGet = optionsViewModelIsShowVoiceControl.get();
                    }
            }
            // Skill level is the only option whose value is turned into derived view state
            // (drawables and colors) instead of being applied directly.
            if ((dirtyFlags & 0x54000L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.skillLevel
                        optionsViewModelSkillLevel = optionsViewModel.skillLevel;
                    }
                updateRegistration(14, optionsViewModelSkillLevel);


                    // A null observable leaves the skill value null, which feeds the comparisons
                    // below.
                    if (optionsViewModelSkillLevel != null) {
                        // read optionsViewModel.skillLevel.get()
                        optionsViewModelSkillLevelGet = optionsViewModelSkillLevel.get();
                    }


                    // read optionsViewModel.skillLevel.get() == CookingSkill.ADVANCED
                    optionsViewModelIsAdvanced = optionsViewModelSkillLevelGet == com.ixlevex.android.data.feature.account.model.CookingSkill.ADVANCED;
                    // read optionsViewModel.skillLevel.get() == CookingSkill.BEGINNER
                    optionsViewModelIsBeginner = optionsViewModelSkillLevelGet == com.ixlevex.android.data.feature.account.model.CookingSkill.BEGINNER;
                    // read optionsViewModel.skillLevel.get() == CookingSkill.INTERMEDIATE
                    optionsViewModelIsIntermediate = optionsViewModelSkillLevelGet == com.ixlevex.android.data.feature.account.model.CookingSkill.INTERMEDIATE;
            // The three comparisons above use ==, which is exact for enum constants, so at most
            // one of them is true. A null skill level makes all three false, so every skill view
            // gets the grey background and dark grey text. The bits set here go into the local
            // copy only, marking which branch each comparison took; mDirtyFlags is not touched.
            if((dirtyFlags & 0x54000L) != 0) {
                if(optionsViewModelIsAdvanced) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x54000L) != 0) {
                if(optionsViewModelIsBeginner) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Worked case: skill level INTERMEDIATE makes isIntermediate true and the other two
            // false. skillView2 then gets round_rectangle_turcoise and white text, while
            // skillView1 and skillView3 get round_rectangle_gray and settings_text_dark_grey. Each
            // color and drawable is resolved from its own view's context.
            if((dirtyFlags & 0x54000L) != 0) {
                if(optionsViewModelIsIntermediate) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
            }


                    // read isAdvanced ? @color/white : @color/settings_text_dark_grey
                    skillView3TextColor = ((optionsViewModelIsAdvanced) ? (getColorFromResource(skillView3, R.color.white)) : (getColorFromResource(skillView3, R.color.settings_text_dark_grey)));
                    // read isAdvanced ? @drawable/round_rectangle_turcoise : @drawable/round_rectangle_gray
                    skillView3Drawable = ((optionsViewModelIsAdvanced) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_turcoise)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_gray)));
                    // read isBeginner ? @drawable/round_rectangle_turcoise : @drawable/round_rectangle_gray
                    skillView1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(skillView1.getContext(), (optionsViewModelIsBeginner) ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
                    // read isBeginner ? @color/white : @color/settings_text_dark_grey
                    skillView1TextColor = ((optionsViewModelIsBeginner) ? (getColorFromResource(skillView1, R.color.white)) : (getColorFromResource(skillView1, R.color.settings_text_dark_grey)));
                    // read isIntermediate ? @color/white : @color/settings_text_dark_grey
                    skillView2TextColor = ((optionsViewModelIsIntermediate) ? (getColorFromResource(skillView2, R.color.white)) : (getColorFromResource(skillView2, R.color.settings_text_dark_grey)));
                    // read isIntermediate ? @drawable/round_rectangle_turcoise : @drawable/round_rectangle_gray
                    skillView2Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(skillView2.getContext(), (optionsViewModelIsIntermediate) ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
                }
        }
        // 0x62235 is the union of the full-rebind bit, the account view model bit and every
        // account field bit (0x1, 0x4, 0x10, 0x20, 0x200, 0x2000).
        if ((dirtyFlags & 0x62235L) != 0) {


            // Each account block mirrors the option pattern. It reads the observable through a
            // getter, re-registers it under its index, then reads its value, with 0 or null as the
            // fallback.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accessCookbookVisibility
                        viewModelAccessCookbookVisibility = viewModel.getAccessCookbookVisibility();
                    }
                updateRegistration(0, viewModelAccessCookbookVisibility);


                    if (viewModelAccessCookbookVisibility != null) {
                        // read viewModel.accessCookbookVisibility.get()
                        viewModelAccessCookbookVisibilityGet = viewModelAccessCookbookVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteMessage
                        viewModelDeleteMessage = viewModel.getDeleteMessage();
                    }
                // deleteMessage is registered under index 2 through updateLiveDataRegistration
                // rather than updateRegistration because it is LiveData, not an observable field.
                updateLiveDataRegistration(2, viewModelDeleteMessage);


                    // getValue() can return null before any value is set, and that null is passed
                    // to the message text unchanged.
                    if (viewModelDeleteMessage != null) {
                        // read viewModel.deleteMessage.getValue()
                        viewModelDeleteMessageGet = viewModelDeleteMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailPrefsVisibility
                        viewModelEmailPrefsVisibility = viewModel.getEmailPrefsVisibility();
                    }
                updateRegistration(4, viewModelEmailPrefsVisibility);


                    if (viewModelEmailPrefsVisibility != null) {
                        // read viewModel.emailPrefsVisibility.get()
                        viewModelEmailPrefsVisibilityGet = viewModelEmailPrefsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedOutVisibility
                        viewModelLoggedOutVisibility = viewModel.getLoggedOutVisibility();
                    }
                updateRegistration(5, viewModelLoggedOutVisibility);


                    if (viewModelLoggedOutVisibility != null) {
                        // read viewModel.loggedOutVisibility.get()
                        viewModelLoggedOutVisibilityGet = viewModelLoggedOutVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteAccountVisibility
                        viewModelDeleteAccountVisibility = viewModel.getDeleteAccountVisibility();
                    }
                updateRegistration(9, viewModelDeleteAccountVisibility);


                    if (viewModelDeleteAccountVisibility != null) {
                        // read viewModel.deleteAccountVisibility.get()
                        viewModelDeleteAccountVisibilityGet = viewModelDeleteAccountVisibility.get();
                    }
            }
            // The int at index 13 is later passed to TextView.setText(int), which treats it as a
            // string resource id.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.improveExperienceDetails
                        viewModelImproveExperienceDetails = viewModel.getImproveExperienceDetails();
                    }
                updateRegistration(13, viewModelImproveExperienceDetails);


                    if (viewModelImproveExperienceDetails != null) {
                        // read viewModel.improveExperienceDetails.get()
                        viewModelImproveExperienceDetailsGet = viewModelImproveExperienceDetails.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind, because the wrapper instances never change
        // after construction.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.appleButton.setOnClickListener(mCallback321);
            // The null OnNothingSelected and null inverse listener mean the dropdown reports
            // selections in one direction only, to the view model through source id 11.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.autoplayVideosDropdown, mCallback329, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            this.cookbookSection.setOnClickListener(mCallback333);
            this.deleteAccountButton.setOnClickListener(mCallback334);
            this.emailButton.setOnClickListener(mCallback322);
            this.facebookButton.setOnClickListener(mCallback319);
            this.googleButton.setOnClickListener(mCallback320);
            // The toggles get checked-change listeners with no inverse binding. A user flip calls
            // the view model, and the checked state comes back to the switch only through the view
            // model's observable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.hideVoiceControlToggle, mCallback327, (androidx.databinding.InverseBindingListener)null);
            this.manageEmailPreferencesSection.setOnClickListener(mCallback332);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.receiveNotificationsToggle, mCallback326, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recipesMeasurementsToggle, mCallback330, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recipesWithImagesToggle, mCallback328, (androidx.databinding.InverseBindingListener)null);
            // The calendar switch is wired for clicks, not checked changes, so source id 13 fires
            // on a tap regardless of the switch's new state.
            this.removeLocalCalendarToggle.setOnClickListener(mCallback331);
            this.skillView1.setOnClickListener(mCallback323);
            this.skillView2.setOnClickListener(mCallback324);
            this.skillView3.setOnClickListener(mCallback325);
            // Applied once per full rebind, with the dark_gray color resource id.
            com.ixlevex.android.view.binding.TextViewBinding.setTermsPrivacyLinksLogin(this.termsPrivacy, R.color.dark_gray);
        }
        // Each apply step runs under the same mask as the read that produced its value, so a value
        // is applied only in a pass that also read it.
        if ((dirtyFlags & 0x50002L) != 0) {

            // Example: setting autoplayVideosSetting to 2 reports index 1 and sets bit 0x2, and
            // the next pass selects dropdown position 2.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.autoplayVideosDropdown, optionsViewModelAutoplayVideosSettingGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // The int is used directly as a View visibility constant. With no account view model
            // it stays 0, which is View.VISIBLE.
            this.cookbookSection.setVisibility(viewModelAccessCookbookVisibilityGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            this.deleteAccount.setVisibility(viewModelDeleteAccountVisibilityGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteAccountMessage, viewModelDeleteMessageGet);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hideVoiceControlToggle, optionsViewModelIsShowVoiceControlGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            this.improveExperienceDetails.setText(viewModelImproveExperienceDetailsGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.loggedOutUi.setVisibility(viewModelLoggedOutVisibilityGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.manageEmailPreferencesSection.setVisibility(viewModelEmailPrefsVisibilityGet);
        }
        // The included layouts receive their view models before executeBindingsOn runs them at the
        // end of this method, so they bind against the new objects in the same pass.
        if ((dirtyFlags & 0x48000L) != 0) {

            this.proLayout.setProViewModel(proViewModel);
        }
        if ((dirtyFlags & 0x60000L) != 0) {

            // The profile layout receives the same account view model that this binding uses.
            this.profileLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiveNotificationsToggle, optionsViewModelIsReceiveIxlevexNotificationsGet);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recipesMeasurementsToggle, optionsViewModelIsImperialGet);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recipesWithImagesToggle, optionsViewModelIsShowOnlyRecipesWithPhotosGet);
        }
        if ((dirtyFlags & 0x50400L) != 0) {

            // isCalendarEnabled controls whether the calendar switch can be tapped, not whether it
            // is checked.
            this.removeLocalCalendarToggle.setEnabled(optionsViewModelIsCalendarEnabledGet);
        }
        // All three skill views are updated together, so only the matching one, if any, shows the
        // highlighted look.
        if ((dirtyFlags & 0x54000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skillView1, skillView1Drawable);
            this.skillView1.setTextColor(skillView1TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skillView2, skillView2Drawable);
            this.skillView2.setTextColor(skillView2TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skillView3, skillView3Drawable);
            this.skillView3.setTextColor(skillView3TextColor);
        }
        // Runs any pending work in the included bindings after this binding's own views are done.
        executeBindingsOn(profileLayout);
        executeBindingsOn(proLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;

        // callbackArg_1 is the new checked state. Every case targets the options view model and is
        // skipped when none is set. Id 11 is not handled here because it is the item-selected
        // source.
        switch(sourceId) {
            case 8: {
                if (optionsViewModel != null) {
                    // Only the notifications change also receives a Context, which is taken from
                    // the root view.
                    optionsViewModel.onNotificationOptionChanged(getRoot().getContext(), callbackArg_1);
                }
                break;
            }
            case 9: {
                if (optionsViewModel != null) {
                    optionsViewModel.onIsShowVoiceControl(callbackArg_1);
                }
                break;
            }
            case 10: {
                if (optionsViewModel != null) {
                    optionsViewModel.onShowRecipesWithImagesOnlyChanged(callbackArg_1);
                }
                break;
            }
            case 12: {
                if (optionsViewModel != null) {
                    optionsViewModel.onImperialOptionChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;

        // Click sources are split by owner: ids 1–4 and 13–16 go to the account view model, and
        // 5–7 go to the options view model. When the target is null, the click is dropped.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onLoginFacebook();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onLoginGoogle();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onLoginApple();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onLoginEmail();
                }
                break;
            }
            // The three skill views map to fixed levels, BEGINNER, INTERMEDIATE and ADVANCED,
            // matching the highlight rules in executeBindings.
            case 5: {
                if (optionsViewModel != null) {
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.BEGINNER);
                }
                break;
            }
            case 6: {
                if (optionsViewModel != null) {
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.INTERMEDIATE);
                }
                break;
            }
            case 7: {
                if (optionsViewModel != null) {
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.ADVANCED);
                }
                break;
            }
            case 13: {
                if (viewModel != null) {
                    viewModel.onRemoveCalendar();
                }
                break;
            }
            case 14: {
                if (viewModel != null) {
                    viewModel.onManageEmail();
                }
                break;
            }
            case 15: {
                if (viewModel != null) {
                    viewModel.onAccessCookbook();
                }
                break;
            }
            case 16: {
                if (viewModel != null) {
                    viewModel.onDeleteAccount();
                }
                break;
            }
        }
    }
    /**
     * Only one item-selected source exists, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;

            if (optionsViewModel != null) {
                // callbackArg_2 is the selected adapter position; the view and row id are not
                // passed on.
                optionsViewModel.onAutoplayVideosDropdownChanged(callbackArg_2);
            }
    }
}
