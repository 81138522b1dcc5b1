/*
 * Binds the account settings screen's views to three models (a main account model, an options
 * model and a pro model) and sends user input back to them. Setters and observable callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those
 * bits, reads only the values whose bits are set, moves its listeners onto the observables it
 * read, and pushes the results into views and into two included sub-bindings. Clicks, switches and
 * the dropdown all go through numbered listener objects that call back into this binding, which
 * switches on the number to pick the model method. A full invalidate also applies the feature-flag
 * driven voice section and attaches every listener.
 */
package com.ixlevex.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mixpanel.android.mpmetrics.Tweak;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel;
import com.ixlevex.android.feature.settings.model.MyAccountViewModel;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.view.binding.TextViewBinding;

/**
 * Dirty bit layout. Bits 0x1 to 0x8000 stand for observable slots 0 to 15, with slot n at bit 1 <<
 * n. Bits 0x10000, 0x20000 and 0x40000 stand for the pro, options and main model variables, and
 * 0x80000 means a full rebind. Each update in executeBindings tests a mask that ORs its own slot
 * bit with its model's bit and with 0x80000, so a new model or a full invalidate refreshes it too.
 * For example, 0xa0100 is 0x80000 | 0x20000 | 0x100, the mask of the measurements switch.
 */
public class SettingsMyaccountFragmentBindingImpl extends SettingsMyaccountFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnCheckedChangeListener.Listener, com.ixlevex.android.generated.callback.OnItemSelected.Listener {

    /**
     * Describes the two layouts included inside binding slot 1, the innerContainer view. The
     * profile layout lands in slot 25 and the pro layout in slot 26, out of 36 slots in all; the
     * same count is passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size given here must match the slot count used by mapBindings, or slots 25 to 35
        // would not fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1
            , new String[] {"myaccount_profile_layout", "my_account_pro_layout"}
            , new int[] {25, 26}
            , new int[] {com.ixlevex.android.R.layout.myaccount_profile_layout,
                com.ixlevex.android.R.layout.my_account_pro_layout});
        // Views found by resource id rather than by a binding tag, each pinned to a slot from 27
        // to 35. The private constructor reads those slots for them; for example, access_cookbook
        // in slot 35 is the first view handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.improve_experience_title, 27);
        sViewsWithIds.put(com.ixlevex.android.R.id.manage_skill_level_section, 28);
        sViewsWithIds.put(com.ixlevex.android.R.id.manage_skill_level_preferences, 29);
        sViewsWithIds.put(com.ixlevex.android.R.id.notifications_layout, 30);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipes_with_images_layout, 31);
        sViewsWithIds.put(com.ixlevex.android.R.id.autoplay_videos_layout, 32);
        sViewsWithIds.put(com.ixlevex.android.R.id.remove_local_calendar, 33);
        sViewsWithIds.put(com.ixlevex.android.R.id.manage_email_preferences, 34);
        sViewsWithIds.put(com.ixlevex.android.R.id.access_cookbook, 35);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener per interactive view. Each wraps this binding together with a source id, the
     * second constructor argument, and the _internalCallback methods switch on that id. A field's
     * numeric suffix is not its id: mCallback67 carries id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback69;
    /**
     * The only item-selected listener (id 11), attached to the autoplay dropdown. Because it is
     * alone, _internalCallbackOnItemSelected does not switch on the id.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback72;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback73;

    /**
     * Entry point after inflation. mapBindings walks root and fills a 36-entry array of views and
     * included bindings, at the slots fixed by sIncludes and sViewsWithIds; the private
     * constructor then unpacks that array.
     */
    public SettingsMyaccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SettingsMyaccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots (0 to 15) used by updateRegistration and
        // onFieldChange. The remaining arguments hand array entries to the superclass fields in
        // its parameter order, so changing a slot index here would put the wrong view into a
        // field.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[35]
            , (com.ixlevex.android.ui.RoundedButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , null
            , (com.ixlevex.android.ui.RoundedButton) bindings[7]
            , (com.ixlevex.android.ui.RoundedButton) bindings[4]
            , (com.ixlevex.android.ui.RoundedButton) bindings[5]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.ixlevex.android.databinding.MyAccountProLayoutBinding) bindings[26]
            , (com.ixlevex.android.databinding.MyaccountProfileLayoutBinding) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Data binding finds bound views through layout tags. Once a view is held in a field, its
        // tag is reset to null so no binding marker is left on it.
        this.appleButton.setTag(null);
        this.autoplayVideosDropdown.setTag(null);
        this.cookbookSection.setTag(null);
        this.deleteAccount.setTag(null);
        this.deleteAccountButton.setTag(null);
        this.deleteAccountMessage.setTag(null);
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.improveExperienceDetails.setTag(null);
        this.innerContainer.setTag(null);
        this.loggedOutUi.setTag(null);
        this.manageEmailPreferencesSection.setTag(null);
        // The root LinearLayout has no field in the superclass, so this class keeps it in its own
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included binding to this one, so a rebind the child asks for is carried out
        // in this binding's pass, which ends with executeBindingsOn for both children.
        setContainedBinding(this.proLayout);
        setContainedBinding(this.profileLayout);
        this.receiveNotificationsToggle.setTag(null);
        this.recipesMeasurementsLayout.setTag(null);
        this.recipesMeasurementsToggle.setTag(null);
        this.recipesWithImagesToggle.setTag(null);
        this.removeLocalCalendarToggle.setTag(null);
        this.showVoiceControlToggle.setTag(null);
        this.skillView1.setTag(null);
        this.skillView2.setTag(null);
        this.skillView3.setTag(null);
        this.termsPrivacy.setTag(null);
        this.voiceLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.ixlevex.android.generated.callback.OnClickListener(this, 6);
        // Source ids: 1 to 4 are the four login buttons, 5 to 7 the three skill views, 8
        // notifications, 9 voice control, 10 recipes with images, 11 the autoplay dropdown, 12
        // measurements, 13 calendar removal, 14 e-mail preferences, 15 cookbook and 16 delete
        // account. Views receive these listeners only in the full-rebind block of executeBindings.
        mCallback70 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback68 = new com.ixlevex.android.generated.callback.OnClickListener(this, 7);
        mCallback71 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback65 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback77 = new com.ixlevex.android.generated.callback.OnClickListener(this, 16);
        mCallback64 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback74 = new com.ixlevex.android.generated.callback.OnClickListener(this, 13);
        mCallback62 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.ixlevex.android.generated.callback.OnClickListener(this, 15);
        mCallback63 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.ixlevex.android.generated.callback.OnClickListener(this, 14);
        mCallback69 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback72 = new com.ixlevex.android.generated.callback.OnItemSelected(this, 11);
        mCallback73 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 12);
        // Replaces the initial all-ones value with 0x80000, which every update mask includes, so
        // the first pass updates every view and attaches the listeners. The call also schedules
        // that pass.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit rather than ORing it, since the full pass covers any partial
     * bits. Both included bindings are invalidated as well, because their views are refreshed
     * through executeBindingsOn at the end of this binding's pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        profileLayout.invalidateAll();
        proLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if either included binding has
     * work of its own. The lock covers only this binding's flags, not the calls to the children.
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
     * Generic setter keyed by variable id. The ids 34, 30 and 49 each go to the setter that
     * notifies with that same id. Any other id returns false and changes nothing. A value of the
     * wrong type fails at the cast with ClassCastException.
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
     * Stores the pro model and sets 0x10000. Only the 0x90000 mask tests that bit, so the next
     * pass just hands the model to proLayout. notifyPropertyChanged tells observers of this
     * binding, as an Observable, that the variable changed.
     */
    @Override
    public void setProViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountProViewModel ProViewModel) {
        this.mProViewModel = ProViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Sets 0x20000, which every options mask (0xa....) includes. A new options model therefore
     * re-reads all its observables and moves their registrations off the old model. With null,
     * each value falls to its default: switches unchecked, dropdown position 0, measurements row
     * GONE, calendar switch disabled and all skill views gray.
     */
    @Override
    public void setOptionsViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel OptionsViewModel) {
        this.mOptionsViewModel = OptionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Sets 0x40000, which is in every main-model mask and in 0xc0000 for profileLayout. With null,
     * each visibility falls to 0, which is View.VISIBLE, and the delete message text becomes null.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included layouts can observe LiveData too. This binding's own
     * deleteMessage registration also relies on the owner kept by the base class, since LiveData
     * reports changes only while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileLayout.setLifecycleOwner(lifecycleOwner);
        proLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered in slot localFieldId notifies. Each slot maps to one
     * handler, and returning true tells the base class to schedule a rebind. Slot numbers here
     * must match the first argument of the updateRegistration calls in executeBindings; for
     * example, slot 8 is registered on isImperial.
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
                return onChangeOptionsViewModelImperialFeatureAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeOptionsViewModelIsReceiveIxlevexNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeOptionsViewModelIsShowVoiceControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelImproveExperienceDetails((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeOptionsViewModelSkillLevel((androidx.databinding.ObservableField<com.ixlevex.android.data.feature.account.model.CookingSkill>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler keeps one rule. Only fieldId 0, the whole-value notice that these observables
     * send when they change, sets the slot's bit (1 << slot) and returns true; any other field id
     * is ignored. For example, isImperial.set(true) notifies slot 8 and sets 0x100, and the next
     * pass matches mask 0xa0100 and sets the measurements switch.
     */
    private boolean onChangeViewModelAccessCookbookVisibility(androidx.databinding.ObservableInt ViewModelAccessCookbookVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelAutoplayVideosSetting(androidx.databinding.ObservableInt OptionsViewModelAutoplayVideosSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData registered through updateLiveDataRegistration. A change sets 0x4,
     * which refreshes deleteAccountMessage through mask 0xc0004.
     */
    private boolean onChangeViewModelDeleteMessage(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDeleteMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProLayout(com.ixlevex.android.databinding.MyAccountProLayoutBinding ProLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailPrefsVisibility(androidx.databinding.ObservableInt ViewModelEmailPrefsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedOutVisibility(androidx.databinding.ObservableInt ViewModelLoggedOutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileLayout(com.ixlevex.android.databinding.MyaccountProfileLayoutBinding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelIsShowOnlyRecipesWithPhotos(androidx.databinding.ObservableBoolean OptionsViewModelIsShowOnlyRecipesWithPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelIsImperial(androidx.databinding.ObservableBoolean OptionsViewModelIsImperial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteAccountVisibility(androidx.databinding.ObservableInt ViewModelDeleteAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelIsCalendarEnabled(androidx.databinding.ObservableBoolean OptionsViewModelIsCalendarEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelImperialFeatureAvailable(androidx.databinding.ObservableBoolean OptionsViewModelImperialFeatureAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelIsReceiveIxlevexNotifications(androidx.databinding.ObservableBoolean OptionsViewModelIsReceiveIxlevexNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsViewModelIsShowVoiceControl(androidx.databinding.ObservableBoolean OptionsViewModelIsShowVoiceControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImproveExperienceDetails(androidx.databinding.ObservableInt ViewModelImproveExperienceDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 covers the skill level. A change sets 0x8000, and the 0xa8000 branch then recolors
     * all three skill views together, not only the old and new selections.
     */
    private boolean onChangeOptionsViewModelSkillLevel(androidx.databinding.ObservableField<com.ixlevex.android.data.feature.account.model.CookingSkill> OptionsViewModelSkillLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It copies and clears the flags under the lock, so a change that
     * arrives mid-pass sets fresh bits and causes another pass. It then computes values in two
     * groups, the options model under 0xabd82 and the main model under 0xc4235, and writes only
     * the views whose masks match. Locals start at their defaults, so a null model or null
     * observable gives unchecked, position 0, VISIBLE or null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model fields once, so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        MyAccountProViewModel proViewModel = mProViewModel;
        MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;
        MyAccountViewModel viewModel = mViewModel;
        int voiceLayoutVisibility = 0;
        int optionsViewModelAutoplayVideosSettingGet = 0;
        boolean optionsViewModelIsShowOnlyRecipesWithPhotosGet = false;
        boolean optionsViewModelIsImperialGet = false;
        boolean optionsViewModelIsCalendarEnabledGet = false;
        int recipesMeasurementsLayoutVisibility = 0;
        boolean optionsViewModelIsReceiveIxlevexNotificationsGet = false;
        boolean optionsViewModelIsShowVoiceControlGet = false;
        Drawable skillView1Background = null;
        int skillView1TextColor = 0;
        Drawable skillView2Background = null;
        int skillView2TextColor = 0;
        Drawable skillView3Background = null;
        int skillView3TextColor = 0;
        int viewModelAccessCookbookVisibilityGet = 0;
        CharSequence viewModelDeleteMessageGetValue = null;
        int viewModelEmailPrefsVisibilityGet = 0;
        int viewModelLoggedOutVisibilityGet = 0;
        int viewModelDeleteAccountVisibilityGet = 0;
        int viewModelImproveExperienceDetailsGet = 0;

        // Evaluated only on a full rebind. A later change to the tweak is not shown until
        // invalidateAll runs again.
        if ((dirtyFlags & 0x80000L) != 0) {
            // voice controls are shown only when the Mixpanel tweak enables them
            Tweak<Boolean> voiceCommandsEnabled = MixpanelTweaks.voiceCommandsEnabled;
            // A null tweak, or a null value from it, unboxes to false. The voice section is
            // therefore GONE unless the tweak yields true.
            boolean voiceCommandsEnabledGet = ViewDataBinding.safeUnbox(voiceCommandsEnabled != null ? voiceCommandsEnabled.get() : null);
            if ((dirtyFlags & 0x80000L) != 0) {
                if (voiceCommandsEnabledGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            voiceLayoutVisibility = voiceCommandsEnabledGet ? View.VISIBLE : View.GONE;
        }

        // 0xabd82 ORs 0x80000, 0x20000 and the bits of options slots 1, 7, 8, 10, 11, 12, 13 and
        // 15, so this block runs if any of them changed.
        if ((dirtyFlags & 0xabd82L) != 0) {

            if ((dirtyFlags & 0xa0002L) != 0) {
                ObservableInt autoplayVideosSetting = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.autoplayVideosSetting
                    autoplayVideosSetting = optionsViewModel.autoplayVideosSetting;
                }
                // updateRegistration moves slot 1's listener onto the current observable, or drops
                // it for null. An options model that has been replaced therefore stops causing
                // rebinds. The later calls do the same for their own slots.
                updateRegistration(1, autoplayVideosSetting);
                if (autoplayVideosSetting != null) {
                    optionsViewModelAutoplayVideosSettingGet = autoplayVideosSetting.get();
                }
            }

            if ((dirtyFlags & 0xa0080L) != 0) {
                ObservableBoolean isShowOnlyRecipesWithPhotos = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.isShowOnlyRecipesWithPhotos
                    isShowOnlyRecipesWithPhotos = optionsViewModel.isShowOnlyRecipesWithPhotos;
                }
                updateRegistration(7, isShowOnlyRecipesWithPhotos);
                if (isShowOnlyRecipesWithPhotos != null) {
                    optionsViewModelIsShowOnlyRecipesWithPhotosGet = isShowOnlyRecipesWithPhotos.get();
                }
            }

            if ((dirtyFlags & 0xa0100L) != 0) {
                ObservableBoolean isImperial = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.isImperial
                    isImperial = optionsViewModel.isImperial;
                }
                updateRegistration(8, isImperial);
                if (isImperial != null) {
                    optionsViewModelIsImperialGet = isImperial.get();
                }
            }

            if ((dirtyFlags & 0xa0400L) != 0) {
                ObservableBoolean isCalendarEnabled = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.isCalendarEnabled
                    isCalendarEnabled = optionsViewModel.isCalendarEnabled;
                }
                updateRegistration(10, isCalendarEnabled);
                if (isCalendarEnabled != null) {
                    optionsViewModelIsCalendarEnabledGet = isCalendarEnabled.get();
                }
            }

            if ((dirtyFlags & 0xa0800L) != 0) {
                ObservableBoolean imperialFeatureAvailable = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.imperialFeatureAvailable
                    imperialFeatureAvailable = optionsViewModel.imperialFeatureAvailable;
                }
                updateRegistration(11, imperialFeatureAvailable);
                // Defaults to false, so a null observable hides the measurements row.
                boolean imperialFeatureAvailableGet = false;
                if (imperialFeatureAvailable != null) {
                    imperialFeatureAvailableGet = imperialFeatureAvailable.get();
                }
                if ((dirtyFlags & 0xa0800L) != 0) {
                    if (imperialFeatureAvailableGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // The row's visibility follows whether the imperial feature is available, not the
                // imperial value itself, which drives the switch.
                recipesMeasurementsLayoutVisibility = imperialFeatureAvailableGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xa1000L) != 0) {
                ObservableBoolean isReceiveIxlevexNotifications = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.isReceiveIxlevexNotifications
                    isReceiveIxlevexNotifications = optionsViewModel.isReceiveIxlevexNotifications;
                }
                updateRegistration(12, isReceiveIxlevexNotifications);
                if (isReceiveIxlevexNotifications != null) {
                    optionsViewModelIsReceiveIxlevexNotificationsGet = isReceiveIxlevexNotifications.get();
                }
            }

            if ((dirtyFlags & 0xa2000L) != 0) {
                ObservableBoolean isShowVoiceControl = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.isShowVoiceControl
                    isShowVoiceControl = optionsViewModel.isShowVoiceControl;
                }
                updateRegistration(13, isShowVoiceControl);
                if (isShowVoiceControl != null) {
                    optionsViewModelIsShowVoiceControlGet = isShowVoiceControl.get();
                }
            }

            if ((dirtyFlags & 0xa8000L) != 0) {
                ObservableField<CookingSkill> skillLevel = null;
                if (optionsViewModel != null) {
                    // read optionsViewModel.skillLevel
                    skillLevel = optionsViewModel.skillLevel;
                }
                // The registration happens before the value is read, so a change made right after
                // this pass still reaches slot 15.
                updateRegistration(15, skillLevel);
                CookingSkill skill = null;
                if (skillLevel != null) {
                    skill = skillLevel.get();
                }
                // The checks compare by reference against the enum constants, so a null skill
                // matches none of them and all three views stay gray. With BEGINNER, only
                // isBeginner is true: skillView1 gets the turquoise shape and white text, and
                // views 2 and 3 get the gray shape and dark grey text.
                boolean isAdvanced = skill == CookingSkill.ADVANCED;
                boolean isBeginner = skill == CookingSkill.BEGINNER;
                boolean isIntermediate = skill == CookingSkill.INTERMEDIATE;

                if ((dirtyFlags & 0xa8000L) != 0) {
                    if (isAdvanced) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xa8000L) != 0) {
                    if (isBeginner) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa8000L) != 0) {
                    if (isIntermediate) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // the selected skill level is highlighted, the others stay gray
                skillView3TextColor = isAdvanced ? getColorFromResource(skillView3, R.color.white) : getColorFromResource(skillView3, R.color.settings_text_dark_grey);
                skillView3Background = isAdvanced ? AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_turcoise) : AppCompatResources.getDrawable(skillView3.getContext(), R.drawable.round_rectangle_gray);
                skillView1Background = AppCompatResources.getDrawable(skillView1.getContext(), isBeginner ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
                skillView1TextColor = isBeginner ? getColorFromResource(skillView1, R.color.white) : getColorFromResource(skillView1, R.color.settings_text_dark_grey);
                skillView2TextColor = isIntermediate ? getColorFromResource(skillView2, R.color.white) : getColorFromResource(skillView2, R.color.settings_text_dark_grey);
                skillView2Background = AppCompatResources.getDrawable(skillView2.getContext(), isIntermediate ? R.drawable.round_rectangle_turcoise : R.drawable.round_rectangle_gray);
            }
        }

        // 0xc4235 ORs 0x80000, 0x40000 and the bits of main-model slots 0, 2, 4, 5, 9 and 14.
        if ((dirtyFlags & 0xc4235L) != 0) {

            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableInt accessCookbookVisibility = null;
                if (viewModel != null) {
                    // read viewModel.accessCookbookVisibility
                    accessCookbookVisibility = viewModel.getAccessCookbookVisibility();
                }
                updateRegistration(0, accessCookbookVisibility);
                if (accessCookbookVisibility != null) {
                    viewModelAccessCookbookVisibilityGet = accessCookbookVisibility.get();
                }
            }

            if ((dirtyFlags & 0xc0004L) != 0) {
                MutableLiveData<CharSequence> deleteMessage = null;
                if (viewModel != null) {
                    // read viewModel.deleteMessage
                    deleteMessage = viewModel.getDeleteMessage();
                }
                // LiveData has its own registration call. getValue gives the current value even
                // before any change is reported, and it may be null.
                updateLiveDataRegistration(2, deleteMessage);
                if (deleteMessage != null) {
                    viewModelDeleteMessageGetValue = deleteMessage.getValue();
                }
            }

            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableInt emailPrefsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emailPrefsVisibility
                    emailPrefsVisibility = viewModel.getEmailPrefsVisibility();
                }
                updateRegistration(4, emailPrefsVisibility);
                if (emailPrefsVisibility != null) {
                    viewModelEmailPrefsVisibilityGet = emailPrefsVisibility.get();
                }
            }

            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableInt loggedOutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loggedOutVisibility
                    loggedOutVisibility = viewModel.getLoggedOutVisibility();
                }
                updateRegistration(5, loggedOutVisibility);
                if (loggedOutVisibility != null) {
                    viewModelLoggedOutVisibilityGet = loggedOutVisibility.get();
                }
            }

            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableInt deleteAccountVisibility = null;
                if (viewModel != null) {
                    // read viewModel.deleteAccountVisibility
                    deleteAccountVisibility = viewModel.getDeleteAccountVisibility();
                }
                updateRegistration(9, deleteAccountVisibility);
                if (deleteAccountVisibility != null) {
                    viewModelDeleteAccountVisibilityGet = deleteAccountVisibility.get();
                }
            }

            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableInt improveExperienceDetailsText = null;
                if (viewModel != null) {
                    // read viewModel.improveExperienceDetails
                    improveExperienceDetailsText = viewModel.getImproveExperienceDetails();
                }
                // The int read here is later passed to TextView.setText(int), so it holds a string
                // resource id, not display text.
                updateRegistration(14, improveExperienceDetailsText);
                if (improveExperienceDetailsText != null) {
                    viewModelImproveExperienceDetailsGet = improveExperienceDetailsText.get();
                }
            }
        }

        // Listeners and fixed content are attached only on a full rebind. The callback objects
        // never change, and the callbacks read the current models when an event fires, so
        // replacing a model needs no reattachment.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.appleButton.setOnClickListener(mCallback64);
            // There is no nothing-selected handler and no inverse listener, so a selection reaches
            // the model only through mCallback72.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.autoplayVideosDropdown, mCallback72, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            this.cookbookSection.setOnClickListener(mCallback76);
            this.deleteAccountButton.setOnClickListener(mCallback77);
            this.emailButton.setOnClickListener(mCallback65);
            this.facebookButton.setOnClickListener(mCallback62);
            this.googleButton.setOnClickListener(mCallback63);
            this.manageEmailPreferencesSection.setOnClickListener(mCallback75);
            // These switches use checked-change listeners, which deliver the new state to the
            // options model through _internalCallbackOnCheckedChanged.
            CompoundButtonBindingAdapter.setListeners(this.receiveNotificationsToggle, mCallback69, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.recipesMeasurementsToggle, mCallback73, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.recipesWithImagesToggle, mCallback71, (InverseBindingListener) null);
            // The calendar switch gets a click listener rather than a checked-change one, and
            // below its state is driven through setEnabled rather than setChecked.
            this.removeLocalCalendarToggle.setOnClickListener(mCallback74);
            CompoundButtonBindingAdapter.setListeners(this.showVoiceControlToggle, mCallback70, (InverseBindingListener) null);
            this.skillView1.setOnClickListener(mCallback66);
            this.skillView2.setOnClickListener(mCallback67);
            this.skillView3.setOnClickListener(mCallback68);
            // The terms and privacy text is set once per full rebind, with the dark gray color
            // resource passed to the project's helper.
            TextViewBinding.setTermsPrivacyLinksLogin(this.termsPrivacy, R.color.dark_gray);
            this.voiceLayout.setVisibility(voiceLayoutVisibility);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            // The stored int is used directly as the spinner position. It is the same kind of
            // number that the item-selected callback passes back to the model.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.autoplayVideosDropdown, optionsViewModelAutoplayVideosSettingGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.cookbookSection.setVisibility(viewModelAccessCookbookVisibilityGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            this.deleteAccount.setVisibility(viewModelDeleteAccountVisibilityGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.deleteAccountMessage, viewModelDeleteMessageGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // Resolves the int as a string resource id on each change of slot 14 or of the main
            // model.
            this.improveExperienceDetails.setText(viewModelImproveExperienceDetailsGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.loggedOutUi.setVisibility(viewModelLoggedOutVisibilityGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.manageEmailPreferencesSection.setVisibility(viewModelEmailPrefsVisibilityGet);
        }
        // The pro model is not read here. It is only forwarded to proLayout, which performs its
        // own binding.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.proLayout.setProViewModel(proViewModel);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // profileLayout receives the main model, not the options or pro model.
            this.profileLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.receiveNotificationsToggle, optionsViewModelIsReceiveIxlevexNotificationsGet);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            this.recipesMeasurementsLayout.setVisibility(recipesMeasurementsLayoutVisibility);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.recipesMeasurementsToggle, optionsViewModelIsImperialGet);
        }
        if ((dirtyFlags & 0xa0080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.recipesWithImagesToggle, optionsViewModelIsShowOnlyRecipesWithPhotosGet);
        }
        if ((dirtyFlags & 0xa0400L) != 0) {
            // Reflects isCalendarEnabled as whether the view can be used, not as its checked
            // state.
            this.removeLocalCalendarToggle.setEnabled(optionsViewModelIsCalendarEnabledGet);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.showVoiceControlToggle, optionsViewModelIsShowVoiceControlGet);
        }
        // All three skill views are written together, so exactly one ends up highlighted, or none
        // for a null skill.
        if ((dirtyFlags & 0xa8000L) != 0) {
            ViewBindingAdapter.setBackground(this.skillView1, skillView1Background);
            this.skillView1.setTextColor(skillView1TextColor);
            ViewBindingAdapter.setBackground(this.skillView2, skillView2Background);
            this.skillView2.setTextColor(skillView2TextColor);
            ViewBindingAdapter.setBackground(this.skillView3, skillView3Background);
            this.skillView3.setTextColor(skillView3TextColor);
        }
        // The included bindings run after this binding's views in the same pass, so they already
        // see the models forwarded above.
        executeBindingsOn(profileLayout);
        executeBindingsOn(proLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // optionsViewModel != null
        boolean optionsViewModelJavaLangObjectNull = false;
        // optionsViewModel
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;
        // viewModel
        com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;



        // Dispatches on the source id given when the listener was created. The main model handles
        // ids 1 to 4 and 13 to 16, and the options model handles ids 5 to 7. A null model makes
        // the click do nothing.
        switch(sourceId) {
            // skillView2 sends INTERMEDIATE, skillView1 sends BEGINNER (id 5) and skillView3 sends
            // ADVANCED (id 7). This order must match the one the 0xa8000 branch uses for
            // highlighting.
            case 6: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {
                    // optionsViewModel.onSkillLevelSelected(INTERMEDIATE)
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.INTERMEDIATE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginApple
                    viewModel.onLoginApple();
                }
                break;
            }
            // Id 13 comes from a click on the calendar switch, not from a change in its checked
            // state.
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onRemoveCalendar
                    viewModel.onRemoveCalendar();
                }
                break;
            }
            case 7: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {
                    // optionsViewModel.onSkillLevelSelected(ADVANCED)
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.ADVANCED);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginFacebook
                    viewModel.onLoginFacebook();
                }
                break;
            }
            case 5: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {
                    // optionsViewModel.onSkillLevelSelected(BEGINNER)
                    optionsViewModel.onSkillLevelSelected(com.ixlevex.android.data.feature.account.model.CookingSkill.BEGINNER);
                }
                break;
            }
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onAccessCookbook
                    viewModel.onAccessCookbook();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginGoogle
                    viewModel.onLoginGoogle();
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onManageEmail
                    viewModel.onManageEmail();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginEmail
                    viewModel.onLoginEmail();
                }
                break;
            }
            case 16: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDeleteAccount
                    viewModel.onDeleteAccount();
                }
                break;
            }
        }
    }
    /**
     * Handles the four switches wired through CompoundButtonBindingAdapter.setListeners.
     * callbackArg_1 is the new checked state, which each case forwards unchanged, and a null
     * options model drops the change.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // optionsViewModel != null
        boolean optionsViewModelJavaLangObjectNull = false;
        // optionsViewModel
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;



        switch(sourceId) {
            case 9: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {
                    // optionsViewModel.onIsShowVoiceControl
                    optionsViewModel.onIsShowVoiceControl(callbackArg_1);
                }
                break;
            }
            case 8: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {

                    // Only the notifications switch also passes a Context, taken from the root
                    // view.
                    optionsViewModel.onNotificationOptionChanged(getRoot().getContext(), callbackArg_1);
                }
                break;
            }
            case 12: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {

                    optionsViewModel.onImperialOptionChanged(callbackArg_1);
                }
                break;
            }
            case 10: {
                // optionsViewModel != null
                optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
                // optionsViewModel != null
                if (optionsViewModelJavaLangObjectNull) {
                    // optionsViewModel.onShowRecipesWithImagesOnlyChanged
                    optionsViewModel.onShowRecipesWithImagesOnlyChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * callbackArg_2 is the selected position and is passed straight to the options model. The row
     * id in callbackArg_3 and the view arguments are not used.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // optionsViewModel
        com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel optionsViewModel = mOptionsViewModel;
        // optionsViewModel != null
        boolean optionsViewModelJavaLangObjectNull = false;



        // optionsViewModel != null
        optionsViewModelJavaLangObjectNull = (optionsViewModel) != (null);
        // With no options model bound, the selection is dropped and the spinner keeps its own
        // choice until the next rebind sets the position.
        if (optionsViewModelJavaLangObjectNull) {


            optionsViewModel.onAutoplayVideosDropdownChanged(callbackArg_2);
        }
    }
}
