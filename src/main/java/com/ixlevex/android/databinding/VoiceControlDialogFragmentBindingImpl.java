/*
 * Keeps the voice control dialog views in step with a VoiceDialogViewModel through a bit mask of
 * dirty flags. Setting the model, a change in its voiceSwitch or voiceDialogItems observables, or
 * a call to invalidateAll each sets a bit and requests a rebind. executeBindings then copies and
 * clears the mask and refreshes only the views whose bits are set. Clicks on the close image and
 * the settings text, and toggles of the switch, arrive through three callback objects and are
 * routed to the model when one is set. Flag reads and writes synchronize on the binding itself.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Binding implementation for the voice control dialog: binds {@link
 * com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel} to the dialog views
 * and forwards click and switch callbacks to it.
 */
public class VoiceControlDialogFragmentBindingImpl extends VoiceControlDialogFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts, and every view is reached by its
     * slot in the bindings array rather than by an id lookup.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Bits: 0x1 means voiceSwitch changed, 0x2 voiceDialogItems changed, 0x4 model replaced, 0x8
     * full rebind. The constructor's call to invalidateAll replaces this initial all-ones value
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback268;
    @Nullable
    private final android.view.View.OnClickListener mCallback269;
    @Nullable
    private final android.view.View.OnClickListener mCallback267;

    public VoiceControlDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six views of the layout into an array by binding index, and the
        // private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoiceControlDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for voiceSwitch and slot 1 for
        // voiceDialogItems, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each bound view; setRootTag then links the root view back to this
        // binding.
        this.cardView.setTag(null);
        this.commandsRecyler.setTag(null);
        this.enableVoiceControlToggle.setTag(null);
        this.goToSettings.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.voiceControlStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback269 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // The int given to each callback is the source id passed back to the _internalCallback
        // methods: 1 for the close image, 2 for the switch, 3 for the settings text.
        mCallback267 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback268 = new com.ixlevex.android.generated.callback.OnCheckedChangeListener(this, 2);
        // Schedules the first full pass, so the listeners get attached and the views reflect the
        // model, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass, because both view groups in executeBindings test
                // masks that include it (0xd and 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has pending work; the mask is read under the same
            // lock it is written under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the same id this class passes to notifyPropertyChanged when the model is set; any
        // other id is left unhandled and reported as false.
        if (53 == variableId) {
            setVoiceDialogViewModel((com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoiceDialogViewModel(@Nullable com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel VoiceDialogViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model; bit 0x4 reruns both view groups in executeBindings.
        this.mVoiceDialogViewModel = VoiceDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the voiceSwitch observable,
        // 1 for voiceDialogItems. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceDialogViewModelVoiceSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVoiceDialogViewModelVoiceDialogItems((androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceDialogViewModelVoiceSwitch(androidx.databinding.ObservableBoolean VoiceDialogViewModelVoiceSwitch, int fieldId) {
        // Only a notification with field id 0 marks the switch group dirty; returning true tells
        // the base that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceDialogViewModelVoiceDialogItems(androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel>> VoiceDialogViewModelVoiceDialogItems, int fieldId) {
        // Same rule for the items field, but it marks only 0x2, so the command list is rebound
        // without touching the switch or the status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean voiceDialogViewModelVoiceSwitchGet = false;
        java.lang.String voiceDialogViewModelVoiceSwitchGetVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOnVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOff = null;
        java.util.List<com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel> voiceDialogViewModelVoiceDialogItemsGet = null;
        com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel voiceDialogViewModel = mVoiceDialogViewModel;
        androidx.databinding.ObservableBoolean voiceDialogViewModelVoiceSwitch = null;
        androidx.databinding.ObservableField<java.util.List<com.ixlevex.android.feature.voicecommands.model.VoiceDialogItemViewModel>> voiceDialogViewModelVoiceDialogItems = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers a switch change, a model replacement or a full rebind. Example: a
                // voiceSwitch change alone sets 0x1, so this group runs and the 0xe group below
                // does not.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read voiceDialogViewModel.voiceSwitch
                        voiceDialogViewModelVoiceSwitch = null;
                        if ((dirtyFlags & 0xdL) != 0) {

                                if (voiceDialogViewModel != null) {
                                    // read voiceDialogViewModel.voiceSwitch
                                    voiceDialogViewModelVoiceSwitch = voiceDialogViewModel.voiceSwitch;
                                }
                        }

                        // Switches the object watched in slot 0 to the current model's
                        // voiceSwitch, or drops the watch when that is null, so later flips of
                        // that observable reach onFieldChange.
                        updateRegistration(0, voiceDialogViewModelVoiceSwitch);

                        if (voiceDialogViewModelVoiceSwitch != null) {
                            // read voiceDialogViewModel.voiceSwitch.get()
                            voiceDialogViewModelVoiceSwitchGet = voiceDialogViewModelVoiceSwitch.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        // These bits only record, in the local copy of the mask, which string
                        // branch was chosen.
                        if(voiceDialogViewModelVoiceSwitchGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read voiceDialogViewModel.voiceSwitch.get() ? @string/voice_dialog_voice_on : @string/voice_dialog_voice_off
                        voiceDialogViewModelVoiceSwitchGetVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOnVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOff = ((voiceDialogViewModelVoiceSwitchGet) ? (voiceControlStatus.getResources().getString(R.string.voice_dialog_voice_on)) : (voiceControlStatus.getResources().getString(R.string.voice_dialog_voice_off)));
                }
                // 0xe covers an items change, a model replacement or a full rebind. With no model,
                // the list read here stays null.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read voiceDialogViewModel.voiceDialogItems
                        voiceDialogViewModelVoiceDialogItems = null;
                        if ((dirtyFlags & 0xeL) != 0) {

                                if (voiceDialogViewModel != null) {
                                    // read voiceDialogViewModel.voiceDialogItems
                                    voiceDialogViewModelVoiceDialogItems = voiceDialogViewModel.voiceDialogItems;
                                }
                        }

                        // Slot 1 tracks the current model's voiceDialogItems in the same way, so
                        // setting a new list into that field marks 0x2.
                        updateRegistration(1, voiceDialogViewModelVoiceDialogItems);

                        if (voiceDialogViewModelVoiceDialogItems != null) {
                            // read voiceDialogViewModel.voiceDialogItems.get()
                            voiceDialogViewModelVoiceDialogItemsGet = voiceDialogViewModelVoiceDialogItems.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Hands the list as read to VoiceRecyclerBinding.setVoiceActionsInDialog; it is null
            // when there is no model or the field holds no value.
            com.ixlevex.android.feature.voicecommands.binding.VoiceRecyclerBinding.setVoiceActionsInDialog(this.commandsRecyler, voiceDialogViewModelVoiceDialogItemsGet);
        }
        // With no model, the switch is set unchecked and the status shows the
        // voice_dialog_voice_off string, because the boolean keeps its false default.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableVoiceControlToggle, voiceDialogViewModelVoiceSwitchGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceControlStatus, voiceDialogViewModelVoiceSwitchGetVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOnVoiceDialogViewModelVoiceControlStatusAndroidStringVoiceDialogVoiceOff);
        }
        // Listeners are attached only on a full pass, which the constructor's invalidateAll
        // triggers. Replacing the model leaves them in place, because the callbacks read
        // mVoiceDialogViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            // A null InverseBindingListener means the switch writes nothing back into voiceSwitch;
            // its new state reaches the model only through onSwitchChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableVoiceControlToggle, mCallback268, (androidx.databinding.InverseBindingListener)null);
            this.goToSettings.setOnClickListener(mCallback269);
            this.mboundView1.setOnClickListener(mCallback267);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // voiceDialogViewModel != null
        boolean voiceDialogViewModelJavaLangObjectNull = false;
        // voiceDialogViewModel
        com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel voiceDialogViewModel = mVoiceDialogViewModel;

        // Source id 1 is the close image and 3 is the settings text. A click while no model is set
        // does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // voiceDialogViewModel.onCloseClicked()
                voiceDialogViewModelJavaLangObjectNull = (voiceDialogViewModel) != (null);
                if (voiceDialogViewModelJavaLangObjectNull) {
                    voiceDialogViewModel.onCloseClicked();
                }
                break;
            }
            case 3: {
                // voiceDialogViewModel.onSettingsClicked()
                voiceDialogViewModelJavaLangObjectNull = (voiceDialogViewModel) != (null);
                if (voiceDialogViewModelJavaLangObjectNull) {
                    voiceDialogViewModel.onSettingsClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one checked-change callback exists (source id 2), so sourceId is not examined; the new
     * checked state is forwarded unchanged, and nothing happens while no model is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // voiceDialogViewModel != null
        boolean voiceDialogViewModelJavaLangObjectNull = false;
        // voiceDialogViewModel
        com.ixlevex.android.feature.voicecommands.model.VoiceDialogViewModel voiceDialogViewModel = mVoiceDialogViewModel;

        // voiceDialogViewModel.onSwitchChanged(callbackArg_1)
        voiceDialogViewModelJavaLangObjectNull = (voiceDialogViewModel) != (null);
        if (voiceDialogViewModelJavaLangObjectNull) {
            voiceDialogViewModel.onSwitchChanged(callbackArg_1);
        }
    }
}
