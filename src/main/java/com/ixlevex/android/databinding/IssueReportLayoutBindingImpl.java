/*
 * Connects the issue report layout to an IssueReportViewModel in both directions. A new view
 * model, or a change in any of its seven observable fields, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * overlaps them, registering each observable it reads. User input flows back through click and
 * focus listeners that call view-model methods by source id, a text watcher that forwards
 * onTextChanged, and an inverse listener that writes the EditText text into description. After
 * construction, mDirtyFlags is only changed inside synchronized(this).
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;
import com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel;

/**
 * Implementing both listener interfaces lets this single object receive every click and focus
 * event and tell them apart by the integer source id each listener carries.
 */
public class IssueReportLayoutBindingImpl extends IssueReportLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Null because the layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slot in the bindings
        // array: title goes to 8 and subtitle to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The description input, the only view bound in both directions; it has no public field, so it
     * is taken from slot 5.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Shown only while issueType is false; its clicks arrive as source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback160;
    /**
     * Each callback carries the source id that the callback methods switch on: 157 is 1 for
     * submitButton, 158 is 2 for closeButton, 159 is 3 for focus on the description field, 160 is
     * 4 for mboundView6 and 161 is 5 for secondViewTitleTextView.
     */
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback158;
    private final View.OnFocusChangeListener mCallback159;
    /**
     * Created on the first rebind that has a non-null view model and reused afterwards; setValue
     * only swaps the view model it forwards to.
     */
    private OnTextChangedImpl mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Runs when the EditText text changes, through the watcher installed during rebinding; if
     * there is no view model or no description field, the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.set(text):
            // the text of mboundView5 is written back into viewModel.description
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            IssueReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.description
                ObservableField<String> viewModelDescription = viewModel.description;
                if (viewModelDescription != null) {
                    viewModelDescription.set(callbackArg_0);
                }
            }
        }
    };
    // ViewDataBinding's state
    // combined and stored to make it thread safe
    private long mDirtyFlags = -1L;

    public IssueReportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the seven expression-bound views at 1 to 7, and title and
        // subtitle at 8 and 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IssueReportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the observable slots 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ViewFlipper) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // These views were found by their tags in mapBindings; now that the references are held,
        // the tags are cleared.
        this.closeButton.setTag(null);
        this.flipper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView4.setTag(null);
        this.secondViewTitleTextView.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback160 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback157 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback158 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.ixlevex.android.generated.callback.OnFocusChangeListener(this, 3);
        // Sets the full-invalidate bit, so the first executeBindings applies every binding,
        // including the listener setup that only 0x100 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x100, so any other bits would be redundant.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a field change, a new view model or invalidateAll,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id this binding uses for viewModel, both here and in notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel ViewModel) {
        // 0x80 appears in every view-model mask (0x181 through 0x1c0), so a new view model
        // refreshes every value binding but not the listener setup, which only 0x100 triggers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that its viewModel property changed before the rebind
        // is queued.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and each slot owns one bit: 0
     * issueType 0x1, 1 isShowKeyboard 0x2, 2 description 0x4, 3 the ticket options list 0x8, 4
     * isFirstSheetDisplayed 0x10, 5 isEnabled 0x20, 6 spinnerPosition 0x40. A true result makes
     * the base class schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIssueType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowKeyboard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelYumZendeskTicketOptionsObservableList((androidx.databinding.ObservableList<com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFirstSheetDisplayed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSpinnerPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIssueType(androidx.databinding.ObservableBoolean ViewModelIssueType, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value changes; any other id
        // leaves the flags alone. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowKeyboard(androidx.databinding.ObservableBoolean ViewModelIsShowKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYumZendeskTicketOptionsObservableList(androidx.databinding.ObservableList<com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions> ViewModelYumZendeskTicketOptionsObservableList, int fieldId) {
        // For the list, any add, remove or replacement arrives here as fieldId 0, so any change to
        // the list sets 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstSheetDisplayed(androidx.databinding.ObservableBoolean ViewModelIsFirstSheetDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerPosition(androidx.databinding.ObservableInt ViewModelSpinnerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in a single locked step, so a change that arrives while
        // views are being updated sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int submitButtonRippleColor = 0;
        int submitButtonPressedRippleColor = 0;
        int secondViewTitleTextRes = 0;
        int secondViewTitleDrawable = 0;
        int descriptionHintRes = 0;
        boolean closeIconVisible = false;
        int submitButtonVisibility = 0;
        boolean viewModelIsShowKeyboardGet = false;
        int viewModelSpinnerPositionGet = 0;
        String viewModelDescriptionGet = null;
        OnTextChangedImpl viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ObservableBoolean viewModelIssueType = null;
        ObservableBoolean viewModelIsShowKeyboard = null;
        ObservableField<String> viewModelDescription = null;
        ObservableList<YumZendeskTicketOptions> viewModelYumZendeskTicketOptionsObservableList = null;
        ObservableBoolean viewModelIsFirstSheetDisplayed = null;
        ObservableBoolean viewModelIsEnabled = null;
        ObservableInt viewModelSpinnerPosition = null;
        // Read once into a local so every block below uses the same view model, even if
        // setViewModel runs on another thread meanwhile.
        IssueReportViewModel viewModel = mViewModel;

        // 0x1ff covers the seven field bits, 0x80 and 0x100; view-model values are read only when
        // one of these bits is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 combines issueType's own bit with the new-view-model and full-invalidate
            // bits; the blocks below repeat this pattern with 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.issueType
                            viewModelIssueType = viewModel.issueType;
                        }
                        // Registering even a null field replaces the listener slot 0 held on the
                        // previous view model's observable, so that observable no longer triggers
                        // rebinds.
                        updateRegistration(0, viewModelIssueType);

                // read viewModel.issueType.get()
                boolean issueType = viewModelIssueType != null && viewModelIssueType.get();

                // Example: with issueType true, the title text is recipe_report_issue_nav_back,
                // the close icon is gone and the hint is recipe_report_tell_us_more_hint; with
                // false, or a null field, the values are settings_feedback, a visible icon and
                // feedback_tell_us_more.
                if((dirtyFlags & 0x181L) != 0) {
                    if(issueType) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.issueType.get() ? @string/recipe_report_issue_nav_back : @string/settings_feedback
                secondViewTitleTextRes = issueType ? R.string.recipe_report_issue_nav_back : R.string.settings_feedback;
                // read viewModel.issueType.get() ? @drawable/back_arrow : -1
                secondViewTitleDrawable = issueType ? R.drawable.back_arrow : -1;
                // read !viewModel.issueType.get()
                closeIconVisible = !issueType;
                // read viewModel.issueType.get() ? @string/recipe_report_tell_us_more_hint : @string/feedback_tell_us_more
                descriptionHintRes = issueType ? R.string.recipe_report_tell_us_more_hint : R.string.feedback_tell_us_more;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowKeyboard
                            viewModelIsShowKeyboard = viewModel.isShowKeyboard;
                        }
                        updateRegistration(1, viewModelIsShowKeyboard);


                // read viewModel.isShowKeyboard.get()
                if (viewModelIsShowKeyboard != null) {
                    viewModelIsShowKeyboardGet = viewModelIsShowKeyboard.get();
                }
            }

            // The text-changed forwarder is only rebuilt on a new view model or a full invalidate;
            // with a null view model the local stays null and the watcher is installed without an
            // onTextChanged handler.
            if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read (viewModel::onTextChanged)
                    viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.description;
                        }
                        updateRegistration(2, viewModelDescription);


                // read viewModel.description.get()
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            // Only the list reference is read and registered here; the list and the view model
            // both go to RecycleViewIssueReportBindings.setZendeskTickets at the end.
            if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.yumZendeskTicketOptionsObservableList
                            viewModelYumZendeskTicketOptionsObservableList = viewModel.yumZendeskTicketOptionsObservableList;
                        }
                        updateRegistration(3, viewModelYumZendeskTicketOptionsObservableList);
            }

            if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFirstSheetDisplayed
                            viewModelIsFirstSheetDisplayed = viewModel.isFirstSheetDisplayed;
                        }
                        updateRegistration(4, viewModelIsFirstSheetDisplayed);


                // read viewModel.isFirstSheetDisplayed.get()
                boolean isFirstSheetDisplayed = viewModelIsFirstSheetDisplayed != null && viewModelIsFirstSheetDisplayed.get();

                // Example: isFirstSheetDisplayed true makes the submit button INVISIBLE, so it
                // keeps its place in the layout; false makes it VISIBLE.
                if((dirtyFlags & 0x190L) != 0) {
                    if(isFirstSheetDisplayed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.isFirstSheetDisplayed.get() ? View.INVISIBLE : View.VISIBLE
                submitButtonVisibility = isFirstSheetDisplayed ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEnabled
                            viewModelIsEnabled = viewModel.isEnabled;
                        }
                        updateRegistration(5, viewModelIsEnabled);


                // read viewModel.isEnabled.get()
                boolean isEnabled = viewModelIsEnabled != null && viewModelIsEnabled.get();

                // Example: isEnabled true selects the teal and teal_thirty_percent_black color
                // resources for the ripple; false, or a null field, selects the two
                // report_ticket_disabled_button colors.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(isEnabled) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.isEnabled.get() ? @color/teal : @color/report_ticket_disabled_button_unpressed
                submitButtonRippleColor = isEnabled ? R.color.teal : R.color.report_ticket_disabled_button_unpressed;
                // read viewModel.isEnabled.get() ? @color/teal_thirty_percent_black : @color/report_ticket_disabled_button_pressed
                submitButtonPressedRippleColor = isEnabled ? R.color.teal_thirty_percent_black : R.color.report_ticket_disabled_button_pressed;
            }

            // If the view model or spinnerPosition is null, the position stays 0.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.spinnerPosition
                            viewModelSpinnerPosition = viewModel.spinnerPosition;
                        }
                        updateRegistration(6, viewModelSpinnerPosition);


                // read viewModel.spinnerPosition.get()
                if (viewModelSpinnerPosition != null) {
                    viewModelSpinnerPositionGet = viewModelSpinnerPosition.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            // spinnerPosition is used directly as the flipper's child index, so a null source
            // shows the first child.
            this.flipper.setDisplayedChild(viewModelSpinnerPositionGet);
        }
        // Listeners are attached only when 0x100 is set, as after the constructor's invalidateAll;
        // they read mViewModel when an event fires, so swapping the view model needs no
        // reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(mCallback158);
            this.mboundView5.setOnFocusChangeListener(mCallback159);
            this.mboundView6.setOnClickListener(mCallback160);
            this.secondViewTitleTextView.setOnClickListener(mCallback161);
            this.submitButton.setOnClickListener(mCallback157);
        }
        // Runs on a description change or a new view model; the text is null when the view model
        // or its description field is null.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // These four setters all derive from issueType, so they share its mask.
            com.ixlevex.android.view.binding.TextViewBinding.setHintHtmlText(this.mboundView5, descriptionHintRes);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView6, closeIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.secondViewTitleTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(secondViewTitleDrawable));
            com.ixlevex.android.view.binding.TextViewBinding.setHtmlTextRes(this.secondViewTitleTextView, secondViewTitleTextRes);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.ixlevex.android.view.binding.KeyboardBinding.setShowingKeyboard(this.mboundView5, viewModelIsShowKeyboardGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Installs one watcher that carries the view model's onTextChanged together with the
            // inverse listener that copies text into description; the before and after hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Runs on a list change or a new view model, passing the current list and view model,
            // either of which may be null.
            com.ixlevex.android.feature.zendesk.bindings.RecycleViewIssueReportBindings.setZendeskTickets(this.recyclerView4, viewModelYumZendeskTicketOptionsObservableList, viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs on a change to isEnabled or a new view model, applying the normal and pressed
            // color resources chosen above.
            com.ixlevex.android.view.binding.ViewBinding.createRippleWithColor(this.submitButton, submitButtonRippleColor, submitButtonPressedRippleColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel viewModel = mViewModel;

        // Source ids match those set in the constructor; ids 2 and 4 both call onCloseButton.
        // Every case does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmitClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseButton();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackIconClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseButton();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Passes the new focus state: true when the description field gains focus and false
            // when it loses it.
            viewModel.onDescriptionFieldFocusChanged(callbackArg_1);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel value;
        /**
         * Returns this only for a non-null view model, so a caller gets null, meaning no handler,
         * when there is none; each call replaces the stored value.
         */
        public OnTextChangedImpl setValue(com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // Forwards all four arguments unchanged; value must already be non-null, because this
            // is only reachable after setValue returned this.
            this.value.onTextChanged(p0, p1, p2, p3);
        }
    }
}
