/*
 * Binds an appliance card list item. It maps sixteen view slots, one of which holds a nested
 * temperature binding, copies fields of an ApplianceUiModel into those views, and routes four
 * click sources and a long click to an OnApplianceClickListener. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and requests a rebind; executeBindings later
 * takes and clears those bits and updates only the view groups tied to them. Click listeners are
 * attached on full invalidation and look up the current handler and model when clicked. The
 * included temperature binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the callback Listener so the four OnClickListener instances created in the
 * constructor can hand clicks back to _internalCallbackOnClick together with their numeric source
 * id.
 */
public class ListItemCardApplianceBindingImpl extends ListItemCardApplianceBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has sixteen binding slots. The include entry says that view slot 1 (the
        // ConstraintLayout) contains the view_appliance_card_temperature layout, whose binding is
        // stored in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_appliance_card_temperature"},
            new int[] {14},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.view_appliance_card_temperature});
        sViewsWithIds = new android.util.SparseIntArray();
        // appliance_status_tv has an id but no bound expressions, so it is found by id and placed
        // in slot 15, which the constructor passes to the superclass as a TextView.
        sViewsWithIds.put(R.id.appliance_status_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Card body; it receives the card click (source id 1) and the long-click binding.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Listener for the activate button, source id 3, which leads to onConnectClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    /**
     * Listener for the assistance button, source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    /**
     * Listener for the card body, source id 1; the overflow listener above it carries id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    /**
     * mapBindings walks the inflated root and fills a 16-element array, indexed by slot, with the
     * tagged views, the id-only view and the included binding; the private constructor then
     * unpacks that array.
     */
    public ListItemCardApplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemCardApplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included temperature binding, as
        // local field 0, is watched. Each array index pairs a slot with the typed view the
        // superclass stores.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewApplianceCardTemperatureBinding) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // view tags free.
        this.activateButton.setTag(null);
        this.activateImage.setTag(null);
        this.activateName.setTag(null);
        this.applianceSearchingProgressBar.setTag(null);
        this.assistanceBtn.setTag(null);
        this.cookingCutType.setTag(null);
        this.cookingStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.overflow.setTag(null);
        this.progressBar.setTag(null);
        this.progressBarText.setTag(null);
        this.restingTime.setTag(null);
        // Registers the included binding as local field 0, so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.temperatureLayout);
        this.temperatureProgressBar.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on; the id,
        // not the field name, decides which handler method runs.
        mCallback149 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback150 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback147 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, the views show their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The masks 0xe and 0xa tested in executeBindings
                // both contain it, so every view group and the click listeners are rebound.
                // Assigning instead of OR-ing also replaces the all-ones initial value of the
                // field.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or it
        // would not refresh.
        temperatureLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one still has dirty bits.
        if (temperatureLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids checked are the same ones the setters pass to notifyPropertyChanged; any other
        // id returns false, so the caller learns the variable does not belong to this layout.
        if (8257564 == variableId) {
            setUiModel((com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel) variable);
        }
        else if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel UiModel) {
        // The field is written before the dirty bit is set, so the pass that clears the bit reads
        // this value. Bit 0x2 drives every model-driven view update and the long-click rebind in
        // executeBindings.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings rather than touching
        // views here.
        notifyPropertyChanged(8257564);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener ClickHandler) {
        // Bit 0x4 only affects the long-click rebind; the click callbacks read mClickHandler when
        // pressed and need no rebind.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        temperatureLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered by setContainedBinding, is the only observed field; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTemperatureLayout((com.ixlevex.android.dynamicthermometer.databinding.ViewApplianceCardTemperatureBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemperatureLayout(com.ixlevex.android.dynamicthermometer.databinding.ViewApplianceCardTemperatureBinding TemperatureLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true makes the base class
        // request a rebind, and that pass ends with executeBindingsOn for the included layout.
        if (fieldId == com.ixlevex.android.dynamicthermometer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so a concurrent setter cannot swap the model or handler
        // midway through the pass.
        com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
        com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
        boolean uiModelIsCooking = false;
        int uiModelNeedAssistanceVisibility = 0;
        java.lang.String uiModelRestingTime = null;
        boolean uiModelActionButtonEnabled = false;
        int uiModelProgressBarText = 0;
        java.lang.String uiModelName = null;
        int uiModelCookProgressVisibility = 0;
        int uiModelCookStatusImageStart = 0;
        int uiModelActionButtonVisibility = 0;
        com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel uiModelTemperatureReportUiModel = null;
        int uiModelProgressBarVisibility = 0;
        int uiModelTemperatureLayoutVisibility = 0;
        int uiModelRestingTimeVisibility = 0;
        java.lang.String uiModelCookStatus = null;
        float uiModelCookProgress = 0f;
        int uiModelActionButtonText = 0;
        int uiModelActionButtonBackground = 0;
        int uiModelSearchProgressVisibility = 0;
        int uiModelProgressBarPercent = 0;
        java.lang.String uiModelSubtitle = null;
        int uiModelTemperatureProgressColor = 0;
        int uiModelIsCookingViewVISIBLEViewGONE = 0;
        java.lang.String rootContextGetStringUiModelProgressBarText = null;
        java.lang.String progressBarTextUpdateProgressPlaceholder = null;
        boolean uiModelSubtitleIsEmpty = false;
        int uiModelSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        int uiModelIsCookingSubtitleVisibilityViewGONE = 0;

        // 0xe covers uiModel, clickHandler or full refresh. A handler-only change (0x4) enters
        // here but skips the model block below, so only the long-click binding is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa covers uiModel or full refresh; the same mask guards every model-driven view
            // update further down.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null model every local keeps its default: false, 0 or null.
                if (uiModel != null) {
                    // read uiModel.isCooking
                    uiModelIsCooking = uiModel.isCooking();
                    // read uiModel.needAssistanceVisibility
                    uiModelNeedAssistanceVisibility = uiModel.getNeedAssistanceVisibility();
                    // read uiModel.restingTime
                    uiModelRestingTime = uiModel.getRestingTime();
                    // read uiModel.actionButtonEnabled
                    uiModelActionButtonEnabled = uiModel.getActionButtonEnabled();
                    // read uiModel.progressBarText
                    uiModelProgressBarText = uiModel.getProgressBarText();
                    // read uiModel.thermometerName (the name the mapper keeps up to date; uiModel.name is only the first one)
                    uiModelName = uiModel.getThermometerName();
                    // read uiModel.cookProgressVisibility
                    uiModelCookProgressVisibility = uiModel.getCookProgressVisibility();
                    // read uiModel.cookStatusImageStart
                    uiModelCookStatusImageStart = uiModel.getCookStatusImageStart();
                    // read uiModel.actionButtonVisibility
                    uiModelActionButtonVisibility = uiModel.getActionButtonVisibility();
                    // read uiModel.temperatureReportUiModel
                    uiModelTemperatureReportUiModel = uiModel.getTemperatureReportUiModel();
                    // read uiModel.progressBarVisibility
                    uiModelProgressBarVisibility = uiModel.getProgressBarVisibility();
                    // read uiModel.temperatureLayoutVisibility
                    uiModelTemperatureLayoutVisibility = uiModel.getTemperatureLayoutVisibility();
                    // read uiModel.restingTimeVisibility
                    uiModelRestingTimeVisibility = uiModel.getRestingTimeVisibility();
                    // read uiModel.cookStatus
                    uiModelCookStatus = uiModel.getCookStatus();
                    // read uiModel.cookProgress
                    uiModelCookProgress = uiModel.getCookProgress();
                    // read uiModel.actionButtonText
                    uiModelActionButtonText = uiModel.getActionButtonText();
                    // read uiModel.actionButtonBackground
                    uiModelActionButtonBackground = uiModel.getActionButtonBackground();
                    // read uiModel.searchProgressVisibility
                    uiModelSearchProgressVisibility = uiModel.getSearchProgressVisibility();
                    // read uiModel.progressBarPercent
                    uiModelProgressBarPercent = uiModel.getProgressBarPercent();
                    // read uiModel.subtitle
                    uiModelSubtitle = uiModel.getSubtitle();
                    // read uiModel.temperatureProgressColor
                    uiModelTemperatureProgressColor = uiModel.getTemperatureProgressColor();
                }

                // The derived bits record which isCooking branch applies. Cooking sets 0x20 and
                // 0x80, and 0x80 enables the subtitle-emptiness check. Not cooking sets 0x10 and
                // 0x40 and skips that check, since the subtitle is then hidden anyway.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (uiModelIsCooking) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                }

                    // read uiModel.isCooking ? View.VISIBLE : View.GONE
                    uiModelIsCookingViewVISIBLEViewGONE = ((uiModelIsCooking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read @string/{uiModel.progressBarText}
                    rootContextGetStringUiModelProgressBarText = getRoot().getContext().getString(uiModelProgressBarText);
                    // format the progress text with the current percentage
                    progressBarTextUpdateProgressPlaceholder = this.progressBarText.getResources().getString(R.string.update_progress_placeholder, rootContextGetStringUiModelProgressBarText, uiModelProgressBarPercent);
            }
        }
        // Example: cooking with subtitle "Ribeye" gives length 6, so not empty, bit 0x100 and
        // VISIBLE. A null or zero-length subtitle gives length 0, bit 0x200 and GONE.
        if ((dirtyFlags & 0x80L) != 0) {
                // read uiModel.subtitle is empty
                uiModelSubtitleIsEmpty = (((uiModelSubtitle) != (null)) ? (uiModelSubtitle.length()) : 0) == 0;
            if ((dirtyFlags & 0x80L) != 0) {
                    if (uiModelSubtitleIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
                // read uiModel.subtitle is empty ? View.GONE : View.VISIBLE
                uiModelSubtitleIsEmptyViewGONEViewVISIBLE = ((uiModelSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Not cooking yields GONE without using the emptiness result. That result is still 0 in
        // that case because its check never ran. Cooking yields the emptiness result, so a cooking
        // card with a 6-character subtitle shows it and one with an empty subtitle hides it.
        if ((dirtyFlags & 0xaL) != 0) {
                // the subtitle is only shown while cooking
                uiModelIsCookingSubtitleVisibilityViewGONE = ((uiModelIsCooking) ? (uiModelSubtitleIsEmptyViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // All model-driven updates share the 0xa guard, so any uiModel change rewrites
                // every one of these views, not only those whose values differ.
                this.activateButton.setEnabled(uiModelActionButtonEnabled);
                this.activateButton.setText(uiModelActionButtonText);
                this.activateButton.setVisibility(uiModelActionButtonVisibility);
                com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setBackgroundRes(this.activateButton, uiModelActionButtonBackground);
                // The image adapter receives the whole model, possibly null, rather than one
                // field.
                com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setApplianceCardImage(this.activateImage, uiModel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateName, uiModelName);
                this.applianceSearchingProgressBar.setVisibility(uiModelSearchProgressVisibility);
                this.assistanceBtn.setVisibility(uiModelNeedAssistanceVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookingCutType, uiModelSubtitle);
                this.cookingCutType.setVisibility(uiModelIsCookingSubtitleVisibilityViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookingStatus, uiModelCookStatus);
                this.cookingStatus.setVisibility(uiModelIsCookingViewVISIBLEViewGONE);
                com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setDrawableStart(this.cookingStatus, uiModelCookStatusImageStart, 0);
                this.progressBar.setProgress(uiModelProgressBarPercent);
                this.progressBar.setVisibility(uiModelProgressBarVisibility);
                // The text was formatted through update_progress_placeholder from the
                // progressBarText string resource and progressBarPercent; it uses the progress
                // bar's visibility, as the next line shows.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressBarText, progressBarTextUpdateProgressPlaceholder);
                this.progressBarText.setVisibility(uiModelProgressBarVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restingTime, uiModelRestingTime);
                this.restingTime.setVisibility(uiModelRestingTimeVisibility);
                // Only the included root's visibility is set here; its contents are bound from the
                // report model by the included binding itself.
                this.temperatureLayout.getRoot().setVisibility(uiModelTemperatureLayoutVisibility);
                // Setting the model marks the included binding dirty; the executeBindingsOn call
                // at the end of this method applies it in the same pass.
                this.temperatureLayout.setModel(uiModelTemperatureReportUiModel);
                this.temperatureProgressBar.setVisibility(uiModelCookProgressVisibility);
                // The adapter receives the cook progress together with a fixed 1500.
                com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animateProgress(this.temperatureProgressBar, uiModelCookProgress, 1500L);
                // setProgressTintList exists only from API level 21, so older devices keep the
                // bar's default tint.
                if(getBuildSdkInt() >= 21) {
                    this.temperatureProgressBar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(uiModelTemperatureProgressColor));
                }
        }
        // Only invalidateAll sets 0x8, so these listeners are attached at construction and on full
        // invalidation. They stay correct after a handler change because they look the handler up
        // when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.activateButton, mCallback149);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.assistanceBtn, mCallback150);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.mboundView1, mCallback147);
            // The overflow icon gets a plain OnClickListener rather than the single-click adapter
            // used for the other three sources.
            this.overflow.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Unlike the click callbacks, the long-click adapter is handed the handler and model
            // values themselves, so it is rebound whenever either changes or on full refresh.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.onLongClick(this.mboundView1, clickHandler, uiModel);
        }
        // Runs the included binding's own pending updates after this pass has given it its model.
        executeBindingsOn(temperatureLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows. Id 1 (card body) calls onCardViewClicked, 2 (overflow) calls
        // onOverflowClicked, 3 (activate button) calls onConnectClicked and also passes the
        // clicked view, and 4 (assistance button) calls onNeedAssistanceClicked. A null handler
        // makes the click do nothing, while a null model is passed through.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
                // uiModel
                com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onOverflowClicked(uiModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
                // uiModel
                com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onConnectClicked(uiModel, callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
                // uiModel
                com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onNeedAssistanceClicked(uiModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
                // uiModel
                com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCardViewClicked(uiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): temperatureLayout
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): !uiModel.cooking
        flag 5 (0x20L): uiModel.cooking
        flag 6 (0x40L): !uiModel.cooking
        flag 7 (0x80L): uiModel.cooking
        flag 8 (0x100L): uiModel.subtitle is not empty
        flag 9 (0x200L): uiModel.subtitle is empty
      flag mapping end*/
}
