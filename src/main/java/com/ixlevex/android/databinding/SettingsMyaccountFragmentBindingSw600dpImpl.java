/*
 * Binds three account-settings view models to the views of one layout variant and relays user
 * input back to them. A view-model setter, or a change in an observable the binding tracks, sets a
 * bit in one shared dirty mask. executeBindings then takes and clears that mask, re-reads only the
 * values whose bits are set, moves observation to those values and pushes them into the views.
 * Clicks, switch toggles and spinner selections arrive through listener objects that carry a
 * numeric source id, and the three callback methods route each id to one view-model call. Two
 * included layouts get the lifecycle owner, invalidation, pending work and the pro or account view
 * model passed down.
 */
package com.ixlevex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountViewModel;
import com.ixlevex.android.generated.callback.OnCheckedChangeListener;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.generated.callback.OnItemSelected;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.view.binding.TextViewBinding;

/**
 * Implements the three listener callback interfaces so that every listener object built in the
 * constructor calls back into this instance with its own source id, which the switch statements at
 * the end of the class dispatch on.
 */
public class SettingsMyaccountFragmentBindingSw600dpImpl extends SettingsMyaccountFragmentBinding implements OnCheckedChangeListener.Listener, OnItemSelected.Listener, OnClickListener.Listener {

    /**
     * Describes the two layouts included inside the view at bindings slot 1, and the slots 23 and
     * 24 where mapBindings stores their bindings for the constructor to cast.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression onto slots 25 to 35 of the bindings
     * array, so the base class can still expose them as fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 is the total number of slots in the bindings array; it must equal the count the
        // public constructor passes to mapBindings, or slots 25 to 35 would fall outside the
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1,
                new String[]{"myaccount_profile_layout", "my_account_pro_layout"},
                new int[]{23, 24},
                new int[]{R.layout.myaccount_profile_layout,
                        R.layout.my_account_pro_layout});
        sViewsWithIds = new SparseIntArray();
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
    // views
    private final LinearLayout mboundView0;
    /**
     * Slot 1 is the container that the two included layouts are placed in, as declared in the
     * static block; the base class has no field for it or for the root, so they are kept here.
     */
    private final LinearLayout mboundView1;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback354;
    /**
     * Each listener field wraps this binding plus one source id from 1 to 16, paired in the
     * constructor: for example mCallback355 gets 11, the only spinner source, and mCallback345
     * gets 1, the first sign-in button.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback355;
    private final View.OnClickListener mCallback348;
    private final CompoundButton.OnCheckedChangeListener mCallback352;
    private final View.OnClickListener mCallback349;
    private final CompoundButton.OnCheckedChangeListener mCallback353;
    private final View.OnClickListener mCallback358;
    private final View.OnClickListener mCallback346;
    private final View.OnClickListener mCallback350;
    private final View.OnClickListener mCallback347;
    private final View.OnClickListener mCallback359;
    private final View.OnClickListener mCallback351;
    private final CompoundButton.OnCheckedChangeListener mCallback356;
    private final View.OnClickListener mCallback360;
    private final View.OnClickListener mCallback357;
    private final View.OnClickListener mCallback345;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 36-slot array with bound views, id-mapped views
     * and the two included bindings; the private constructor then unpacks that array by slot.
     */
    public SettingsMyaccountFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed to super is the number of local observable slots, which matches cases 0 to 14
     * of onFieldChange. Each cast below must match the view type at that slot, or construction
     * fails with ClassCastException. The fields for the three null slots stay null in this binding
     * and are never touched by this class.
     */
    private SettingsMyaccountFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
                , (TextView) bindings[35]
                , (RoundedButton) bindings[6]
                , (AppCompatSpinner) bindings[15]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , null
                , (RoundedButton) bindings[7]
                , (RoundedButton) bindings[4]
                , (RoundedButton) bindings[5]
                , (SwitchCompat) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[25]
                , null
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[34]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[28]
                , (MyAccountProLayoutBinding) bindings[24]
                , (MyaccountProfileLayoutBinding) bindings[23]
                , (SwitchCompat) bindings[12]
                , (LinearLayout) bindings[32]
                , (SwitchCompat) bindings[16]
                , (LinearLayout) bindings[30]
                , (SwitchCompat) bindings[14]
                , (LinearLayout) bindings[33]
                , (AppCompatButton) bindings[17]
                , null
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[29]
        );
        // Clearing each bound view's tag removes the marker that the layout gave it for
        // mapBindings, so the tags are free once mapping is done.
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
        // Slot 0 is the root LinearLayout; it is bound here because expressions target it even
        // though the base class declares no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one, so that a rebind request raised inside an
        // included layout is handled through this binding's pass.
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback354 = new OnCheckedChangeListener(this, 10);
        // The listeners are built after super because each one takes this as its owner. They must
        // exist before the first executeBindings reads them, and that first pass is only scheduled
        // by the invalidateAll call below.
        mCallback355 = new OnItemSelected(this, 11);
        mCallback348 = new OnClickListener(this, 4);
        mCallback352 = new OnCheckedChangeListener(this, 8);
        mCallback349 = new OnClickListener(this, 5);
        mCallback353 = new OnCheckedChangeListener(this, 9);
        mCallback358 = new OnClickListener(this, 14);
        mCallback346 = new OnClickListener(this, 2);
        mCallback350 = new OnClickListener(this, 6);
        mCallback347 = new OnClickListener(this, 3);
        mCallback359 = new OnClickListener(this, 15);
        mCallback351 = new OnClickListener(this, 7);
        mCallback356 = new OnCheckedChangeListener(this, 12);
        mCallback360 = new OnClickListener(this, 16);
        mCallback357 = new OnClickListener(this, 13);
        mCallback345 = new OnClickListener(this, 1);
        // Replaces the initial mask of -1 with the full-invalidation bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding in this binding and in both included bindings, then schedules
     * a pass instead of running one inline.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40000 appears in every mask that executeBindings tests, so assigning it rather
            // than OR-ing it in still rebinds every value. It also switches on the one-time
            // listener wiring that only this bit enables.
            mDirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated too, so their own views refresh when
        // executeBindingsOn runs them at the end of this binding's pass.
        profileLayout.invalidateAll();
        proLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any bit is set here or while either included binding still has work. The
     * own flags are read under the lock because setters and change callbacks can write them from
     * other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Three variable ids map to the three view-model setters. An unknown id returns false and
     * leaves all state unchanged. A value of the wrong type for a known id throws
     * ClassCastException at the cast instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setProViewModel((MyAccountProViewModel) variable);
        } else if (30 == variableId) {
            setOptionsViewModel((MyAccountOptionsViewModel) variable);
        } else if (49 == variableId) {
            setViewModel((MyAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Has no equality check, so passing the same instance again still schedules a pass. Bit 0x8000
     * appears only in mask 0x48000, so the only effect here is pushing the model into the included
     * pro layout.
     */
    @Override
    public void setProViewModel(MyAccountProViewModel ProViewModel) {
        this.mProViewModel = ProViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 is part of every options sub-mask (0x50002, 0x50080, 0x50100, 0x50400, 0x50800,
     * 0x51000, 0x54000). So all seven option values are re-read, and observation moves to the new
     * instance's observables. A null model leaves every option at its default: false, 0 or no
     * skill.
     */
    @Override
    public void setOptionsViewModel(MyAccountOptionsViewModel OptionsViewModel) {
        this.mOptionsViewModel = OptionsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 is part of all six account sub-masks and of 0x60000. So every visibility, the
     * delete message and the improvement text are re-read, and the profile layout receives the
     * same instance.
     */
    @Override
    public void setViewModel(MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Passes the owner down so LiveData used by the included layouts is observed against the same
     * lifecycle as this binding's delete message; LiveData registered by a binding is only
     * observed while an owner is set.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileLayout.setLifecycleOwner(lifecycleOwner);
        proLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when a registered observable fires; localFieldId is the slot that
     * executeBindings gave to updateRegistration for that observable. Returning true tells the
     * base class that a rebind is needed. Each case casts to the type registered in its slot, so
     * the slot numbers here and in executeBindings must stay in step. Slots 3 and 6 are the
     * included bindings rather than view-model values.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccessCookbookVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeOptionsViewModelAutoplayVideosSetting((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelDeleteMessage((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeProLayout((MyAccountProLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelEmailPrefsVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelLoggedOutVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeProfileLayout((MyaccountProfileLayoutBinding) object, fieldId);
            case 7:
                return onChangeOptionsViewModelIsShowOnlyRecipesWithPhotos((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeOptionsViewModelIsImperial((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelDeleteAccountVisibility((ObservableInt) object, fieldId);
            case 10:
                return onChangeOptionsViewModelIsCalendarEnabled((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeOptionsViewModelIsReceiveIxlevexNotifications((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeOptionsViewModelIsShowVoiceControl((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelImproveExperienceDetails((ObservableInt) object, fieldId);
            case 14:
                return onChangeOptionsViewModelSkillLevel((ObservableField<CookingSkill>) object, fieldId);
        }
        return false;
    }

    /**
     * Every helper below follows one rule: only fieldId 0, the whole-object change signal, marks a
     * bit and returns true. Any other property id returns false and causes no rebind. Slot n sets
     * bit 1 shifted left by n, so slot 0 sets 0x1 and slot 14 sets 0x4000.
     */
    private boolean onChangeViewModelAccessCookbookVisibility(ObservableInt ViewModelAccessCookbookVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsViewModelAutoplayVideosSetting(ObservableInt OptionsViewModelAutoplayVideosSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeleteMessage(MutableLiveData<CharSequence> ViewModelDeleteMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in none of the masks that executeBindings tests, so the pass it leads to changes
     * none of this binding's own views and only runs the included bindings at its end.
     */
    private boolean onChangeProLayout(MyAccountProLayoutBinding ProLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailPrefsVisibility(ObservableInt ViewModelEmailPrefsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoggedOutVisibility(ObservableInt ViewModelLoggedOutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like 0x8 for the pro layout, bit 0x40 matches no mask in executeBindings and only leads to
     * the included bindings being executed.
     */
    private boolean onChangeProfileLayout(MyaccountProfileLayoutBinding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsViewModelIsShowOnlyRecipesWithPhotos(ObservableBoolean OptionsViewModelIsShowOnlyRecipesWithPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 matches only the 0x50100 blocks, which re-read isImperial and set the checked
     * state of recipesMeasurementsToggle.
     */
    private boolean onChangeOptionsViewModelIsImperial(ObservableBoolean OptionsViewModelIsImperial, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeleteAccountVisibility(ObservableInt ViewModelDeleteAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 feeds the 0x50400 blocks. There the value drives the enabled state of
     * removeLocalCalendarToggle, not its checked state.
     */
    private boolean onChangeOptionsViewModelIsCalendarEnabled(ObservableBoolean OptionsViewModelIsCalendarEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsViewModelIsReceiveIxlevexNotifications(ObservableBoolean OptionsViewModelIsReceiveIxlevexNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsViewModelIsShowVoiceControl(ObservableBoolean OptionsViewModelIsShowVoiceControl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 feeds the 0x62000 blocks, which re-read the int shown by
     * improveExperienceDetails.
     */
    private boolean onChangeViewModelImproveExperienceDetails(ObservableInt ViewModelImproveExperienceDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 feeds the 0x54000 blocks, which recolour all three skill views together because
     * the selected skill decides every one of their backgrounds and text colours.
     */
    private boolean onChangeOptionsViewModelSkillLevel(ObservableField<CookingSkill> OptionsViewModelSkillLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the mask under the lock means bits set by a change that arrives during
     * the pass survive for the next pass instead of being lost. The view-model fields are copied
     * into locals once, so a setter running at the same time cannot mix two instances within one
     * pass. When a model or observable is null, the defaults apply: booleans false, ints 0,
     * references null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAccountProViewModel proViewModel = mProViewModel;
        MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;
        MyAccountViewModel viewModel = mViewModel;
        int optionsViewModelAutoplayVideosSettingGet = 0;
        boolean optionsViewModelIsShowOnlyRecipesWithPhotosGet = false;
        boolean optionsViewModelIsImperialGet = false;
        boolean optionsViewModelIsCalendarEnabledGet = false;
        boolean optionsViewModelIsReceiveIxlevexNotificationsGet = false;
        boolean optionsViewModelIsShowVoiceControlGet = false;
        CookingSkill optionsViewModelSkillLevelGet = null;
        boolean optionsViewModelSkillLevelAdvanced = false;
        boolean optionsViewModelSkillLevelBeginner = false;
        boolean optionsViewModelSkillLevelIntermediate = false;
        int skillView1TextColor = 0;
        int skillView2TextColor = 0;
        int skillView3TextColor = 0;
        Drawable skillView1AndroidBackgroundDrawableRoundRectangleGraySkillView1AndroidBackgroundDrawableRoundRectangleTurcoise = null;
        Drawable skillView2AndroidBackgroundDrawableRoundRectangleGraySkillView2AndroidBackgroundDrawableRoundRectangleTurcoiseViewModelInterm = null;
        Drawable skillView3AndroidBackgroundDrawableRoundRectangleTurcoiseSkillView3AndroidBackgroundDrawableRoundRectangleGray = null;
        ObservableInt optionsViewModelAutoplayVideosSetting = null;
        ObservableBoolean optionsViewModelIsShowOnlyRecipesWithPhotos = null;
        ObservableBoolean optionsViewModelIsImperial = null;
        ObservableBoolean optionsViewModelIsCalendarEnabled = null;
        ObservableBoolean optionsViewModelIsReceiveIxlevexNotifications = null;
        ObservableBoolean optionsViewModelIsShowVoiceControl = null;
        ObservableField<CookingSkill> optionsViewModelSkillLevel = null;
        int viewModelAccessCookbookVisibility = 0;
        int viewModelEmailPrefsVisibility = 0;
        int viewModelLoggedOutVisibility = 0;
        int viewModelDeleteAccountVisibility = 0;
        int viewModelImproveExperienceDetailsGet = 0;
        CharSequence viewModelDeleteMessageGet = null;
        ObservableInt viewModelAccessCookbookVisibility1 = null;
        MutableLiveData<CharSequence> viewModelDeleteMessage1 = null;
        ObservableInt viewModelEmailPrefsVisibility1 = null;
        ObservableInt viewModelLoggedOutVisibility1 = null;
        ObservableInt viewModelDeleteAccountVisibility1 = null;
        ObservableInt viewModelImproveExperienceDetails = null;

        // Worked example: isImperial changes, so bit 0x100 is set. 0x100 & 0x55d82 is 0x100, so
        // this block runs. Inside it, 0x100 & 0x50100 is nonzero, so isImperial is re-read, while
        // 0x100 & 0x50002 is 0, so the autoplay value is skipped. Later, only the 0x50100 check
        // that sets recipesMeasurementsToggle passes.
        if ((dirtyFlags & 0x55d82L) != 0) {


            if ((dirtyFlags & 0x50002L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.autoplayVideosSetting
                        optionsViewModelAutoplayVideosSetting = optionsViewModel.autoplayVideosSetting;
                    }
                    // updateRegistration on slot 1 moves the change listener from the previously
                    // observed object to this one, or drops it when this is null, so a replaced
                    // view model stops triggering rebinds.
                    updateRegistration(1, optionsViewModelAutoplayVideosSetting);
                    if (optionsViewModelAutoplayVideosSetting != null) {
                        // read optionsViewModel.autoplayVideosSetting.get()
                        optionsViewModelAutoplayVideosSettingGet = optionsViewModelAutoplayVideosSetting.get();
                    }
            }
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
            // The skill comparisons use == on the enum constants. A null skill therefore makes all
            // three false, and all three views get the gray background with dark grey text.
            if ((dirtyFlags & 0x54000L) != 0) {

                    if (optionsViewModel != null) {
                        // read optionsViewModel.skillLevel
                        optionsViewModelSkillLevel = optionsViewModel.skillLevel;
                    }
                    updateRegistration(14, optionsViewModelSkillLevel);
                    if (optionsViewModelSkillLevel != null) {
                        // read optionsViewModel.skillLevel.get()
                        optionsViewModelSkillLevelGet = optionsViewModelSkillLevel.get();
                    }

                    // Example: with INTERMEDIATE, only optionsViewModelSkillLevelIntermediate is
                    // true, so skillView2 becomes turquoise with white text and skillView1 and
                    // skillView3 stay gray with dark grey text.
                    optionsViewModelSkillLevelAdvanced = optionsViewModelSkillLevelGet == CookingSkill.ADVANCED;
                    optionsViewModelSkillLevelBeginner = optionsViewModelSkillLevelGet == CookingSkill.BEGINNER;
                    optionsViewModelSkillLevelIntermediate = optionsViewModelSkillLevelGet == CookingSkill.INTERMEDIATE;

                    if ((dirtyFlags & 0x54000L) != 0) {
                        if (optionsViewModelSkillLevelAdvanced) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x54000L) != 0) {
                        if (optionsViewModelSkillLevelBeginner) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x54000L) != 0) {
                        if (optionsViewModelSkillLevelIntermediate) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                    // skillView3 is highlighted for ADVANCED
                    skillView3TextColor = ((optionsViewModelSkillLevelAdvanced) ? (getColorFromResource(skillView3, R.color.white)) : (getColorFromResource(skillView3, R.color.settings_text_dark_grey)));
                    // skillView3 picks between two complete getDrawable calls, while skillView1
                    // and skillView2 pick the resource id first. Each way yields the turquoise
                    // drawable only for its own skill value.
                    skillView3AndroidBackgroundDrawableRoundRectangleTurcoiseSkillView3AndroidBackgroundDrawableRoundRectangleGray = ((optionsViewModelSkillLevelAdvanced) ? (AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_turcoise)) : (AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_gray)));


                    // skillView1 is highlighted for BEGINNER
                    skillView1AndroidBackgroundDrawableRoundRectangleGraySkillView1AndroidBackgroundDrawableRoundRectangleTurcoise = AppCompatResources.getDrawable(skillView1.getContext(), (optionsViewModelSkillLevelBeginner) ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
                    skillView1TextColor = ((optionsViewModelSkillLevelBeginner) ? (getColorFromResource(skillView1, R.color.white)) : (getColorFromResource(skillView1, R.color.settings_text_dark_grey)));


                    // skillView2 is highlighted for INTERMEDIATE
                    skillView2TextColor = ((optionsViewModelSkillLevelIntermediate) ? (getColorFromResource(skillView2, R.color.white)) : (getColorFromResource(skillView2, R.color.settings_text_dark_grey)));
                    skillView2AndroidBackgroundDrawableRoundRectangleGraySkillView2AndroidBackgroundDrawableRoundRectangleTurcoiseViewModelInterm = AppCompatResources.getDrawable(skillView2.getContext(), (optionsViewModelSkillLevelIntermediate) ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
            }
        }
        // 0x62235 combines full invalidation, a new account view model, and the account
        // observables in slots 0, 2, 4, 5, 9 and 13.
        if ((dirtyFlags & 0x62235L) != 0) {


            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAccessCookbookVisibility()
                        viewModelAccessCookbookVisibility1 = viewModel.getAccessCookbookVisibility();
                    }
                    updateRegistration(0, viewModelAccessCookbookVisibility1);
                    if (viewModelAccessCookbookVisibility1 != null) {
                        // read viewModel.getAccessCookbookVisibility().get()
                        viewModelAccessCookbookVisibility = viewModelAccessCookbookVisibility1.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeleteMessage()
                        viewModelDeleteMessage1 = viewModel.getDeleteMessage();
                    }
                    // The delete message is MutableLiveData, so it uses the LiveData registration.
                    // Its updates are only observed once setLifecycleOwner has supplied an owner.
                    updateLiveDataRegistration(2, viewModelDeleteMessage1);
                    if (viewModelDeleteMessage1 != null) {
                        // read viewModel.getDeleteMessage().getValue()
                        viewModelDeleteMessageGet = viewModelDeleteMessage1.getValue();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailPrefsVisibility()
                        viewModelEmailPrefsVisibility1 = viewModel.getEmailPrefsVisibility();
                    }
                    updateRegistration(4, viewModelEmailPrefsVisibility1);
                    if (viewModelEmailPrefsVisibility1 != null) {
                        // read viewModel.getEmailPrefsVisibility().get()
                        viewModelEmailPrefsVisibility = viewModelEmailPrefsVisibility1.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoggedOutVisibility()
                        viewModelLoggedOutVisibility1 = viewModel.getLoggedOutVisibility();
                    }
                    updateRegistration(5, viewModelLoggedOutVisibility1);
                    if (viewModelLoggedOutVisibility1 != null) {
                        // read viewModel.getLoggedOutVisibility().get()
                        viewModelLoggedOutVisibility = viewModelLoggedOutVisibility1.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeleteAccountVisibility()
                        viewModelDeleteAccountVisibility1 = viewModel.getDeleteAccountVisibility();
                    }
                    updateRegistration(9, viewModelDeleteAccountVisibility1);
                    if (viewModelDeleteAccountVisibility1 != null) {
                        // read viewModel.getDeleteAccountVisibility().get()
                        viewModelDeleteAccountVisibility = viewModelDeleteAccountVisibility1.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImproveExperienceDetails()
                        viewModelImproveExperienceDetails = viewModel.getImproveExperienceDetails();
                    }
                    updateRegistration(13, viewModelImproveExperienceDetails);
                    if (viewModelImproveExperienceDetails != null) {
                        // read viewModel.getImproveExperienceDetails().get()
                        viewModelImproveExperienceDetailsGet = viewModelImproveExperienceDetails.get();
                    }
            }
        }
        // Runs only on full invalidation, so the listeners are attached once. Setting a new view
        // model later does not reattach them; it does not need to, because every handler reads the
        // current view-model field when the event fires.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.appleButton.setOnClickListener(mCallback347);
            // A null OnNothingSelected means nothing is called when the spinner selection is
            // cleared. A null inverse listener means no two-way binding, so a user change reaches
            // the view model only through the callback at the end of the class.
            AdapterViewBindingAdapter.OnNothingSelected autoplayVideosDropdownOnNothingSelected = (AdapterViewBindingAdapter.OnNothingSelected)null;
            InverseBindingListener autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged = (InverseBindingListener)null;
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.autoplayVideosDropdown, mCallback355, autoplayVideosDropdownOnNothingSelected, autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged);
            this.cookbookSection.setOnClickListener(mCallback359);
            this.deleteAccountButton.setOnClickListener(mCallback360);
            this.emailButton.setOnClickListener(mCallback348);
            this.facebookButton.setOnClickListener(mCallback345);
            this.googleButton.setOnClickListener(mCallback346);
            // The null listener variable named for the spinner is reused as the inverse listener
            // for every switch, so none of the toggles writes its checked state back into an
            // observable.
            CompoundButtonBindingAdapter.setListeners(this.hideVoiceControlToggle, mCallback353, autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged);
            this.manageEmailPreferencesSection.setOnClickListener(mCallback358);
            CompoundButtonBindingAdapter.setListeners(this.receiveNotificationsToggle, mCallback352, autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.recipesMeasurementsToggle, mCallback356, autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.recipesWithImagesToggle, mCallback354, autoplayVideosDropdownAndroidSelectedItemPositionAttrChanged);
            // removeLocalCalendarToggle gets a click listener rather than a checked-change
            // listener, so its handler receives no checked state and just calls onRemoveCalendar.
            this.removeLocalCalendarToggle.setOnClickListener(mCallback357);
            this.skillView1.setOnClickListener(mCallback349);
            this.skillView2.setOnClickListener(mCallback350);
            this.skillView3.setOnClickListener(mCallback351);
            // Applied once per full invalidation with a colour resource id; later passes never
            // touch termsPrivacy again.
            TextViewBinding.setTermsPrivacyLinksLogin(this.termsPrivacy, R.color.dark_gray);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            // Pushes the spinner position from autoplayVideosSetting; the position is 0 when the
            // options model or its field is null.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.autoplayVideosDropdown, optionsViewModelAutoplayVideosSettingGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // The visibility ints go straight to setVisibility. The default 0 equals View.VISIBLE,
            // so with no account view model the cookbook section, the delete-account area, the
            // logged-out UI and the email preferences section are all shown.
            this.cookbookSection.setVisibility(viewModelAccessCookbookVisibility);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            this.deleteAccount.setVisibility(viewModelDeleteAccountVisibility);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            // A null message, which occurs when the view model, its LiveData or its value is null,
            // clears the text.
            TextViewBindingAdapter.setText(this.deleteAccountMessage, viewModelDeleteMessageGet);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.hideVoiceControlToggle, optionsViewModelIsShowVoiceControlGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // TextView.setText(int) treats the value as a string resource id, so the view model
            // supplies a resource reference here, not text.
            this.improveExperienceDetails.setText(viewModelImproveExperienceDetailsGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.loggedOutUi.setVisibility(viewModelLoggedOutVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.manageEmailPreferencesSection.setVisibility(viewModelEmailPrefsVisibility);
        }
        // 0x48000 pushes the pro view model into the included layout only when it is set or on
        // full invalidation; that layout's own flags drive its views.
        if ((dirtyFlags & 0x48000L) != 0) {

            this.proLayout.setProViewModel(proViewModel);
        }
        if ((dirtyFlags & 0x60000L) != 0) {

            // The profile layout shares the account view model, so 0x60000 hands it the same
            // instance whenever setViewModel runs.
            this.profileLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.receiveNotificationsToggle, optionsViewModelIsReceiveIxlevexNotificationsGet);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.recipesMeasurementsToggle, optionsViewModelIsImperialGet);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.recipesWithImagesToggle, optionsViewModelIsShowOnlyRecipesWithPhotosGet);
        }
        if ((dirtyFlags & 0x50400L) != 0) {

            // Only the enabled state follows isCalendarEnabled; the switch's checked state is not
            // bound here.
            this.removeLocalCalendarToggle.setEnabled(optionsViewModelIsCalendarEnabledGet);
        }
        if ((dirtyFlags & 0x54000L) != 0) {

            ViewBindingAdapter.setBackground(this.skillView1, skillView1AndroidBackgroundDrawableRoundRectangleGraySkillView1AndroidBackgroundDrawableRoundRectangleTurcoise);
            this.skillView1.setTextColor(skillView1TextColor);
            ViewBindingAdapter.setBackground(this.skillView2, skillView2AndroidBackgroundDrawableRoundRectangleGraySkillView2AndroidBackgroundDrawableRoundRectangleTurcoiseViewModelInterm);
            this.skillView2.setTextColor(skillView2TextColor);
            ViewBindingAdapter.setBackground(this.skillView3, skillView3AndroidBackgroundDrawableRoundRectangleTurcoiseSkillView3AndroidBackgroundDrawableRoundRectangleGray);
            this.skillView3.setTextColor(skillView3TextColor);
        }
        // The included bindings run after this binding's own work, so the view models pushed into
        // them just above take effect in the same pass.
        executeBindingsOn(profileLayout);
        executeBindingsOn(proLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Switch source ids: 8 is receiveNotificationsToggle, 9 hideVoiceControlToggle, 10
        // recipesWithImagesToggle and 12 recipesMeasurementsToggle. callbackArg_1 holds the new
        // checked state, and any other id falls through unhandled.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The field is read once into a local before the null check. Without an options
                // model the switch still flips on screen, but nothing records the change and the
                // next rebind of that value does not restore it unless its bit is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // This is the only handler that passes a Context, taken from this binding's
                    // root view.
                    viewModel.onNotificationOptionChanged(getRoot().getContext(), callbackArg_1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 9 is hideVoiceControlToggle, whose checked state is bound from
                    // isShowVoiceControl.
                    viewModel.onIsShowVoiceControl(callbackArg_1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 10 is recipesWithImagesToggle, whose checked state is bound from
                    // isShowOnlyRecipesWithPhotos.
                    viewModel.onShowRecipesWithImagesOnlyChanged(callbackArg_1);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 12 is recipesMeasurementsToggle, whose checked state is bound from
                    // isImperial.
                    viewModel.onImperialOptionChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not examined because only source 11, the autoplay spinner, uses this listener.
     * callbackArg_2 is the adapter position, passed on unchanged with no range check here.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        MyAccountOptionsViewModel viewModel = mOptionsViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAutoplayVideosDropdownChanged(callbackArg_2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Click source ids: 1 to 4 are the sign-in buttons, 5 to 7 skillView1 to skillView3, 13
        // removeLocalCalendarToggle, 14 manageEmailPreferencesSection, 15 cookbookSection and 16
        // deleteAccountButton. Ids 5 to 7 go to the options model and all others to the account
        // model.
        switch(sourceId) {
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 13 is removeLocalCalendarToggle. Android delivers no clicks to a
                    // disabled view, so this fires only while isCalendarEnabled has left the
                    // switch enabled.
                    viewModel.onRemoveCalendar();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onManageEmail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginGoogle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginApple();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginEmail();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Each skill view passes a fixed value: skillView1 BEGINNER, skillView2
                    // INTERMEDIATE and skillView3 ADVANCED. The views change colour only after the
                    // view model updates skillLevel and the 0x54000 blocks run.
                    viewModel.onSkillLevelSelected(CookingSkill.BEGINNER);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkillLevelSelected(CookingSkill.INTERMEDIATE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountOptionsViewModel viewModel = mOptionsViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkillLevelSelected(CookingSkill.ADVANCED);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 15 is cookbookSection, whose visibility comes from
                    // getAccessCookbookVisibility.
                    viewModel.onAccessCookbook();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 16 is deleteAccountButton. The visibility of the surrounding
                    // deleteAccount view comes from getDeleteAccountVisibility.
                    viewModel.onDeleteAccount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyAccountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is the first sign-in button. Like the other handlers here, it drops
                    // the click when no account view model is set.
                    viewModel.onLoginFacebook();
                }
                break;
            }
        }
    }
}
