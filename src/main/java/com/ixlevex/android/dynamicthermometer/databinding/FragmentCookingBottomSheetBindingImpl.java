/*
 * Keeps the cooking bottom sheet's views in step with two view models. A
 * CookingBottomSheetViewModel drives the battery icons, the views that depend on the connection,
 * the flip-reminder text and all five click actions. A PrimaryCookingViewModel decides whether the
 * doneness and flip-reminder rows are shown. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads only the LiveData whose bits are set, moves its observers onto them and
 * pushes the new values into the views. Clicks come back through _internalCallbackOnClick, which
 * forwards them to whichever view model is set at that moment.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCookingBottomSheetBindingImpl extends FragmentCookingBottomSheetBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag: divider1 is placed in slot 13 of the
        // bindings array, which is why the constructor reads it from bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 13);
    }
    /**
     * Root ConstraintLayout, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The five click listeners are built once in the constructor and attached during a
     * full-refresh pass of executeBindings. Their numeric suffixes differ from the source ids they
     * carry, so check the constructor for the id behind each one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    /**
     * mapBindings walks the root view and fills a 14-slot array (indices 0 to 13) with the views
     * it finds, using sViewsWithIds for the ones looked up by id.
     */
    public FragmentCookingBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCookingBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching local field ids 0 to 5 in
        // onFieldChange and updateLiveDataRegistration. The array entries are passed in the order
        // the base constructor expects its view fields.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The tags were only needed for mapBindings to find these views, and clearing them leaves
        // each view's tag free for other use.
        this.bottomSheetChangeDoness.setTag(null);
        this.bottomSheetFaq.setTag(null);
        this.bottomSheetFlipReminder.setTag(null);
        this.bottomSheetStopCooking.setTag(null);
        this.closeBtn.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.dockBatteryIv.setTag(null);
        this.dockBatteryTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thermometerBatteryIv.setTag(null);
        this.thermometerBatteryTv.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding for that
        // view returns this object.
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        // Each listener carries the sourceId that _internalCallbackOnClick switches on: 5 for FAQ,
        // 3 for change doneness, 4 for flip reminder, 2 for stop cooking and 1 for close. Which
        // view gets which listener is decided in executeBindings.
        mCallback77 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback78 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones starting value with bit 0x100, so the first pass attaches
        // the listeners and reads every value.
        invalidateAll();
    }

    /**
     * Setting only 0x100 still forces a full refresh, because every mask tested in executeBindings
     * includes it; for example 0x142 and 0x19d both contain 0x100. Assigning instead of or-ing
     * drops any bits already pending, and that loses nothing for the same reason.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setter, invalidation or observed change until the next executeBindings resets
     * the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a numeric variable id to the typed setter and returns false for any other id, so the
     * caller can tell the variable is not part of this layout. A value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257556 == variableId) {
            setPrimaryCookingViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel) variable);
        }
        else if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in both masks 0x142 and 0x160. The next pass therefore re-reads doneness
     * and flip-opt-in from the new model and moves observers slots 1 and 5 to its LiveData, or
     * drops them when the model is null.
     */
    @Override
    public void setPrimaryCookingViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel PrimaryCookingViewModel) {
        this.mPrimaryCookingViewModel = PrimaryCookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8257556);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in masks 0x181, 0x184, 0x188 and 0x190, so all four LiveData of the new
     * model are re-read and re-observed. Clicks read mViewModel when they happen, so a new model
     * takes over click handling at once, without waiting for the rebind.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    /**
     * Called when a LiveData observed under localFieldId changes. Each id from 0 to 5 maps to the
     * dirty bit 1 << id, and a true result is what leads to a rebind. Any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlipReminderText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePrimaryCookingViewModelDonenessChangeable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRepeaterBatteryUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
            case 3 :
                return onChangeViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProbeBatteryUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
            case 5 :
                return onChangePrimaryCookingViewModelCanOptInForFlipNotification((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the bit. For example, a change in the
     * probe battery LiveData arrives as localFieldId 4 and sets 0x10.
     */
    private boolean onChangeViewModelFlipReminderText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFlipReminderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelDonenessChangeable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PrimaryCookingViewModelDonenessChangeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeaterBatteryUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> ViewModelRepeaterBatteryUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProbeBatteryUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> ViewModelProbeBatteryUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelCanOptInForFlipNotification(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> PrimaryCookingViewModelCanOptInForFlipNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives while the views are
     * being updated sets fresh bits, which a later pass picks up, so it is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so a setter called partway through cannot
        // mix an old and a new model within one pass.
        com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PrimaryCookingViewModelDonenessChangeable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFlipReminderText = null;
        java.lang.Boolean primaryCookingViewModelDonenessChangeableJavaLangBoolean1 = null;
        int viewModelFlipReminderTextInt = 0;
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelConnectedJavaLangBoolean = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> primaryCookingViewModelCanOptInForFlipNotification = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> viewModelRepeaterBatteryUiModel = null;
        int viewModelRepeaterBatteryUiModelImageRes = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnected = null;
        int canOptInForFlipNotificationGoneIfNotTrueViewGone = 0;
        boolean canOptInForFlipNotificationJavaLangBooleanSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> viewModelProbeBatteryUiModel = null;
        int viewModelProbeBatteryUiModelImageRes = 0;
        boolean primaryCookingViewModelDonenessChangeableJavaLangBoolean1GoneIfNotTrueViewGoneJavaLangInteger = false;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel viewModelProbeBatteryUiModelJavaLangObject = null;
        java.lang.Integer viewModelFlipReminderTextInteger = null;
        int viewModelConnectedViewGONEViewVISIBLE = 0;
        java.lang.Boolean canOptInForFlipNotificationJavaLangBoolean = null;
        boolean viewModelConnectedJavaLangBooleanViewGONEViewVISIBLE = false;
        int primaryCookingViewModelDonenessChangeableGoneIfNotTrueViewGone = 0;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel viewModelRepeaterBatteryUiModelJavaLangObject = null;

        // 0x162 is the union of the two primary-model masks below (0x142 | 0x160). When it is
        // clear, the primary-derived locals stay at their defaults, but no view update that uses
        // them runs, because those updates test the same masks.
        if ((dirtyFlags & 0x162L) != 0) {


            // 0x142 is 0x100 (full refresh), 0x40 (new primary model) and 0x2 (donenessChangeable
            // changed). A null model, a null LiveData or a null value all become false through
            // safeUnbox, which gives GONE; a value of TRUE gives VISIBLE.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (primaryCookingViewModel != null) {
                        // read PrimaryCookingViewModel.donenessChangeable
                        PrimaryCookingViewModelDonenessChangeable = primaryCookingViewModel.getDonenessChangeable();
                    }
                    // Moves the slot-1 observer to this LiveData, or removes it when the LiveData
                    // is null, so later changes return through onFieldChange case 1.
                    updateLiveDataRegistration(1, PrimaryCookingViewModelDonenessChangeable);


                    // read PrimaryCookingViewModel.donenessChangeable.getValue()
                    primaryCookingViewModelDonenessChangeableJavaLangBoolean1 = PrimaryCookingViewModelDonenessChangeable != null ? PrimaryCookingViewModelDonenessChangeable.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PrimaryCookingViewModel.donenessChangeable.getValue())
                    primaryCookingViewModelDonenessChangeableJavaLangBoolean1GoneIfNotTrueViewGoneJavaLangInteger = androidx.databinding.ViewDataBinding.safeUnbox(primaryCookingViewModelDonenessChangeableJavaLangBoolean1);
                if((dirtyFlags & 0x142L) != 0) {
                    if(primaryCookingViewModelDonenessChangeableJavaLangBoolean1GoneIfNotTrueViewGoneJavaLangInteger) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read primaryCookingViewModel.donenessChangeable.getValue() ? View.VISIBLE : View.GONE
                    primaryCookingViewModelDonenessChangeableGoneIfNotTrueViewGone = ((primaryCookingViewModelDonenessChangeableJavaLangBoolean1GoneIfNotTrueViewGoneJavaLangInteger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x160 is 0x100, 0x40 and 0x20 (canOptInForFlipNotification changed). It follows the
            // same path as doneness, using observer slot 5, and any null along the way gives GONE.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (primaryCookingViewModel != null) {
                        // read PrimaryCookingViewModel.canOptInForFlipNotification
                        primaryCookingViewModelCanOptInForFlipNotification = primaryCookingViewModel.getCanOptInForFlipNotification();
                    }
                    // Later changes to this LiveData return through onFieldChange case 5.
                    updateLiveDataRegistration(5, primaryCookingViewModelCanOptInForFlipNotification);


                    // read PrimaryCookingViewModel.canOptInForFlipNotification.getValue()
                    canOptInForFlipNotificationJavaLangBoolean = primaryCookingViewModelCanOptInForFlipNotification != null ? primaryCookingViewModelCanOptInForFlipNotification.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(PrimaryCookingViewModel.canOptInForFlipNotification.getValue())
                    canOptInForFlipNotificationJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(canOptInForFlipNotificationJavaLangBoolean);
                if((dirtyFlags & 0x160L) != 0) {
                    if(canOptInForFlipNotificationJavaLangBooleanSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read primaryCookingViewModel.canOptInForFlipNotification.getValue() ? View.VISIBLE : View.GONE
                    canOptInForFlipNotificationGoneIfNotTrueViewGone = ((canOptInForFlipNotificationJavaLangBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // 0x19d is the union of the four view-model masks below: 0x181 | 0x184 | 0x188 | 0x190.
        if ((dirtyFlags & 0x19dL) != 0) {


            // 0x181 is 0x100, 0x80 and 0x1. The text id is observed in slot 0, and a missing
            // model, LiveData or value makes it 0.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flipReminderText
                        viewModelFlipReminderText = viewModel.getFlipReminderText();
                    }
                    updateLiveDataRegistration(0, viewModelFlipReminderText);


                    // read viewModel.flipReminderText.getValue()
                    viewModelFlipReminderTextInteger = viewModelFlipReminderText != null ? viewModelFlipReminderText.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flipReminderText.getValue())
                    viewModelFlipReminderTextInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlipReminderTextInteger);
            }
            // 0x184 is 0x100, 0x80 and 0x4. The repeater battery is observed in slot 2, and
            // imageRes falls back to 0 when the model, the LiveData or its value is null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeaterBatteryUiModel
                        viewModelRepeaterBatteryUiModel = viewModel.getRepeaterBatteryUiModel();
                    }
                    updateLiveDataRegistration(2, viewModelRepeaterBatteryUiModel);


                    // read viewModel.repeaterBatteryUiModel.getValue()
                    viewModelRepeaterBatteryUiModelJavaLangObject = viewModelRepeaterBatteryUiModel != null ? viewModelRepeaterBatteryUiModel.getValue() : null;


                    // read viewModel.repeaterBatteryUiModel.getValue().imageRes
                    viewModelRepeaterBatteryUiModelImageRes = viewModelRepeaterBatteryUiModelJavaLangObject != null ? viewModelRepeaterBatteryUiModelJavaLangObject.getImageRes() : 0;
            }
            // 0x188 is 0x100, 0x80 and 0x8. Connection state is observed in slot 3, and null or
            // false becomes GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connected
                        viewModelConnected = viewModel.getConnected();
                    }
                    updateLiveDataRegistration(3, viewModelConnected);


                    // read viewModel.connected.getValue()
                    viewModelConnectedJavaLangBoolean = viewModelConnected != null ? viewModelConnected.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connected.getValue())
                    viewModelConnectedJavaLangBooleanViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectedJavaLangBoolean);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelConnectedJavaLangBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connected.getValue()) ? View.VISIBLE : View.GONE
                    viewModelConnectedViewGONEViewVISIBLE = ((viewModelConnectedJavaLangBooleanViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x190 is 0x100, 0x80 and 0x10. The probe battery is observed in slot 4, with the
            // same 0 fallback as the repeater battery.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.probeBatteryUiModel
                        viewModelProbeBatteryUiModel = viewModel.getProbeBatteryUiModel();
                    }
                    updateLiveDataRegistration(4, viewModelProbeBatteryUiModel);


                    // read viewModel.probeBatteryUiModel.getValue()
                    viewModelProbeBatteryUiModelJavaLangObject = viewModelProbeBatteryUiModel != null ? viewModelProbeBatteryUiModel.getValue() : null;


                    // read viewModel.probeBatteryUiModel.getValue().imageRes
                    viewModelProbeBatteryUiModelImageRes = viewModelProbeBatteryUiModelJavaLangObject != null ? viewModelProbeBatteryUiModelJavaLangObject.getImageRes() : 0;
            }
        }
        // Only a full refresh sets 0x100, so the listeners are attached once per invalidateAll and
        // are not re-attached when a view model changes. They look up the current model at click
        // time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bottomSheetChangeDoness.setOnClickListener(mCallback77);
            this.bottomSheetFaq.setOnClickListener(mCallback79);
            this.bottomSheetFlipReminder.setOnClickListener(mCallback78);
            this.bottomSheetStopCooking.setOnClickListener(mCallback76);
            this.closeBtn.setOnClickListener(mCallback75);
        }
        // divider2 is shown and hidden together with the doneness row.
        if ((dirtyFlags & 0x142L) != 0) {

            this.bottomSheetChangeDoness.setVisibility(primaryCookingViewModelDonenessChangeableGoneIfNotTrueViewGone);
            this.divider2.setVisibility(primaryCookingViewModelDonenessChangeableGoneIfNotTrueViewGone);
        }
        // The Integer is used as a string resource id through TextView.setText(int).
        if ((dirtyFlags & 0x181L) != 0) {

            this.bottomSheetFlipReminder.setText(viewModelFlipReminderTextInt);
        }
        // The flip-reminder row takes its text from the bottom-sheet model but its visibility,
        // shared with divider3, from the primary model.
        if ((dirtyFlags & 0x160L) != 0) {

            this.bottomSheetFlipReminder.setVisibility(canOptInForFlipNotificationGoneIfNotTrueViewGone);
            this.divider3.setVisibility(canOptInForFlipNotificationGoneIfNotTrueViewGone);
        }
        // Connection state controls the five views together. For example, connected TRUE makes all
        // five VISIBLE, and FALSE or null hides all five.
        if ((dirtyFlags & 0x188L) != 0) {

            this.divider4.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.dockBatteryIv.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.dockBatteryTv.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.thermometerBatteryIv.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.thermometerBatteryTv.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
        }
        // The dock battery icon follows the repeater model, and the thermometer icon below follows
        // the probe model.
        if ((dirtyFlags & 0x184L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.dockBatteryIv, viewModelRepeaterBatteryUiModelImageRes);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.thermometerBatteryIv, viewModelProbeBatteryUiModelImageRes);
        }
    }

    /**
     * sourceId is the number given to the listener in the constructor. Every case reads mViewModel
     * at click time and does nothing when it is null, so clicks made before a model is set are
     * dropped. Ids outside 1 to 5 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Close button, listener id 1.
            case 1: {
                // callback1
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
            // FAQ row, listener id 5.
            case 5: {
                // callback5
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFaqClicked();
                }
                break;
            }
            // The change-doneness row, listener id 3, calls onChangeTargetTemperatureClicked.
            case 3: {
                // callback3
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeTargetTemperatureClicked();
                }
                break;
            }
            // Flip reminder row, listener id 4.
            case 4: {
                // callback4
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFlipReminderClicked();
                }
                break;
            }
            // Stop cooking row, listener id 2.
            case 2: {
                // callback2
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStopCookingClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flipReminderText
        flag 1 (0x2L): primaryCookingViewModel.donenessChangeable
        flag 2 (0x4L): viewModel.repeaterBatteryUiModel
        flag 3 (0x8L): viewModel.connected
        flag 4 (0x10L): viewModel.probeBatteryUiModel
        flag 5 (0x20L): primaryCookingViewModel.canOptInForFlipNotification
        flag 6 (0x40L): primaryCookingViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): primaryCookingViewModel.donenessChangeable.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): primaryCookingViewModel.donenessChangeable.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): primaryCookingViewModel.canOptInForFlipNotification.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): primaryCookingViewModel.canOptInForFlipNotification.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.connected.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.connected.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
