/*
 * Binds one oven cook-mode list row to an OvenCookModeUiModel and an OnOvenCookModeClickListener.
 * The setters record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads the model once and pushes text, colours, drawables, visibility and
 * temperature bounds into the fourteen mapped views. Clicks on five views arrive in
 * _internalCallbackOnClick by source id and go to the click handler with the current model, while
 * edits on the TemperaturePicker flow back into the model through an inverse-binding listener. Bit
 * 0x1 marks the handler, 0x2 the model and 0x4 a full refresh, and every view write in
 * executeBindings is gated by masks over these bits.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the Listener of the callback OnClickListener type: the five click wrappers built in
 * the constructor receive this binding and an id from 1 to 5, and those ids are the case labels in
 * _internalCallbackOnClick.
 */
public class ListItemOvenCookModeBindingImpl extends ListItemOvenCookModeBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Both are passed to mapBindings; being null, they supply no included layouts and no extra
     * id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView4;
    /**
     * View at index 5, whose visibility follows cookMode.expanded.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Copies the picker's current temperature back into the model when the picker reports a
     * change; executeBindings attaches it only on a full refresh, and with no model set the picker
     * value is simply dropped.
     */
    private androidx.databinding.InverseBindingListener temperaturePickertemperatureAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cookMode.temperature
            //         is cookMode.setTemperature((int) callbackArg_0)
            int callbackArg_0 = temperaturePicker.getTemperature();
            // localize variables for thread safety
            // cookMode != null
            boolean cookModeJavaLangObjectNull = false;
            // cookMode
            com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;



            cookModeJavaLangObjectNull = (cookMode) != (null);
            if (cookModeJavaLangObjectNull) {




                cookMode.setTemperature(((int) (callbackArg_0)));
            }
        }
    };
    // Dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings collects the 14 tagged views of the row into an array indexed 0 to 13, which the
     * private constructor casts into the base-class fields and the two local views.
     */
    public ListItemOvenCookModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemOvenCookModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.ixlevex.android.dynamicthermometer.view.TemperaturePicker) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView4 = (android.view.View) bindings[4];
        // Each mapped view has its tag cleared once it is held in a field; from here on the views
        // are reached only through these fields.
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.ovenCookMode.setTag(null);
        this.ovenCookModeIcon.setTag(null);
        this.ovenCookModeInfo.setTag(null);
        this.ovenCookModeItem.setTag(null);
        this.recommendedTv.setTag(null);
        this.temperatureLeftArrow.setTag(null);
        this.temperaturePicker.setTag(null);
        this.temperatureRightArrow.setTag(null);
        this.temperatureTv.setTag(null);
        this.temperatureValueTv.setTag(null);
        this.turnOffOvenCheck.setTag(null);
        this.turnOffOvenTv.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        // Makes sure the row is fully bound on its first rebind even if no variable is ever set;
        // with no model the temperature text comes out as "0°F", from temperature 0 and metric
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: only 0x4 stays pending, which is enough because 0x4
                // is contained in every mask executeBindings tests (0x6, 0x4 and 0x5), so one pass
                // rewrites all views and reattaches all listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, that is until executeBindings has
        // copied and cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter and returns false for any other
     * id so the caller knows this layout does not use it; a non-null value of the wrong type makes
     * the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickHandler
        if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener) variable);
        }
        // cookMode
        else if (8257540 == variableId) {
            setCookMode((com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is marked; the click wrappers read mClickHandler at click time, so a new
     * handler needs no view rewrite.
     */
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }
    /**
     * Bit 0x2 passes the 0x6 gates, so every model-driven view is refreshed, but not the 0x4 or
     * 0x5 gates, so click listeners and the picker's listeners stay as attached.
     */
    public void setCookMode(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel CookMode) {
        this.mCookMode = CookMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257540);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in order: snapshot and clear the dirty bits, read each model
     * property once into locals, derive display values, then write views in groups gated by the
     * snapshot bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during binding sets fresh
        // bits and triggers another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field cookMode.detailsStringId
        int cookModeDetailsStringId = 0;
        // field cookMode.turnOffOvenChecked
        boolean cookModeTurnOffOvenChecked = false;
        // field cookMode.maxTemperature
        int cookModeMaxTemperature = 0;
        // field cookMode.cookModeIcon
        String cookModeCookModeIcon = null;
        // field cookMode.selected
        boolean cookModeSelected = false;
        // field cookMode.expanded
        boolean cookModeExpanded = false;
        // field cookMode.temperature
        int cookModeTemperature = 0;
        // field cookMode.minTemperature
        int cookModeMinTemperature = 0;
        // field cookMode.rightArrowVisible
        boolean cookModeRightArrowVisible = false;
        // field cookMode.dividerVisible
        boolean cookModeDividerVisible = false;
        // field cookMode.recommendedVisible
        boolean cookModeRecommendedVisible = false;
        // field cookMode.leftArrowVisible
        boolean cookModeLeftArrowVisible = false;
        // field cookMode.metric
        boolean cookModeMetric = false;
        // field cookMode.nameDisplay
        String cookModeNameDisplay = null;
        // field clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
        // field drawable for cookMode.turnOffOvenChecked
        android.graphics.drawable.Drawable cookModeTurnOffOvenCheckedDrawable = null;
        // field cookMode
        com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;
        // field int
        int cookModeSelectedTextColor = 0;
        // field concat
        java.lang.String cookModeTemperatureDegreeSign = null;
        // field int
        int cookModeSelectedIconTint = 0;
        // field visibility
        int cookModeRecommendedVisibleViewVISIBLEViewINVISIBLE = 0;
        // field visibility
        int cookModeLeftArrowVisibleViewVISIBLEViewGONE = 0;
        // field visibility
        int cookModeRightArrowVisibleViewVISIBLEViewGONE = 0;
        // field visibility
        int cookModeExpandedViewVISIBLEViewGONE = 0;
        // field visibility
        int cookModeDividerVisibleViewVISIBLEViewGONE = 0;
        // field concat
        java.lang.String cookModeMetricUnitSign = null;

        // Model values are read when the model changed (0x2) or on a full refresh (0x4); with a
        // null model every local keeps its default, so the row gets empty name text, the unchecked
        // drawable, grey_1 colours and hidden expanded views.
        if ((dirtyFlags & 0x6L) != 0) {


            if (cookMode != null) {
                // read cookMode.detailsStringId
                cookModeDetailsStringId = cookMode.getDetailsStringId();
                // read cookMode.temperature
                cookModeTemperature = cookMode.getTemperature();
                // read cookMode.turnOffOvenChecked
                cookModeTurnOffOvenChecked = cookMode.isTurnOffOvenChecked();
                // read cookMode.maxTemperature
                cookModeMaxTemperature = cookMode.getMaxTemperature();
                // read cookMode.cookModeIcon
                cookModeCookModeIcon = cookMode.getCookModeIcon();
                // read cookMode.selected
                cookModeSelected = cookMode.isSelected();
                // read cookMode.expanded
                cookModeExpanded = cookMode.isExpanded();
                // read cookMode.minTemperature
                cookModeMinTemperature = cookMode.getMinTemperature();
                // read cookMode.dividerVisible
                cookModeDividerVisible = cookMode.isDividerVisible();
                // read cookMode.metric
                cookModeMetric = cookMode.isMetric();
                // read cookMode.nameDisplay
                cookModeNameDisplay = cookMode.getNameDisplay();
            }
            // The bits set in these blocks live only in the local copy and select which model
            // reads run below; of them 0x10, 0x4000 and 0x100000, all set when the row is
            // expanded, are tested later.
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeTurnOffOvenChecked) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeSelected) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeSelected) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeExpanded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeExpanded) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeDividerVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeMetric) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read cookMode.temperature + degree sign
            cookModeTemperatureDegreeSign = cookModeTemperature + "\u00b0";
            // read cookMode.turnOffOvenChecked ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
            cookModeTurnOffOvenCheckedDrawable = cookModeTurnOffOvenChecked ? AppCompatResources.getDrawable(turnOffOvenCheck.getContext(), R.drawable.ic_circled_check) : AppCompatResources.getDrawable(turnOffOvenCheck.getContext(), R.drawable.ic_circled_uncheck);
            // read cookMode.selected ? @color/teal : @color/grey_1
            cookModeSelectedTextColor = cookModeSelected ? getColorFromResource(ovenCookMode, R.color.teal) : getColorFromResource(ovenCookMode, R.color.grey_1);
            // read cookMode.selected ? @color/teal : @color/grey_1
            cookModeSelectedIconTint = cookModeSelected ? getColorFromResource(ovenCookModeIcon, R.color.teal) : getColorFromResource(ovenCookModeIcon, R.color.grey_1);
            // read cookMode.expanded ? View.VISIBLE : View.GONE
            cookModeExpandedViewVISIBLEViewGONE = cookModeExpanded ? View.VISIBLE : View.GONE;
            // read cookMode.dividerVisible ? View.VISIBLE : View.GONE
            cookModeDividerVisibleViewVISIBLEViewGONE = cookModeDividerVisible ? View.VISIBLE : View.GONE;
            // read cookMode.metric ? "C" : "F"
            cookModeMetricUnitSign = cookModeMetric ? "C" : "F";
        }
        // the arrows and the recommended label are only read while expanded
        if ((dirtyFlags & 0x4000L) != 0) {

                if (cookMode != null) {
                    // read cookMode.leftArrowVisible
                    cookModeLeftArrowVisible = cookMode.getLeftArrowVisible();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (cookMode != null) {
                    // read cookMode.recommendedVisible
                    cookModeRecommendedVisible = cookMode.isRecommendedVisible();
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (cookMode != null) {
                    // read cookMode.rightArrowVisible
                    cookModeRightArrowVisible = cookMode.getRightArrowVisible();
                }
        }

        // A collapsed row forces the arrows and the recommended label off regardless of the model:
        // leftArrowVisible true with expanded false still yields View.GONE for the left arrow.
        if ((dirtyFlags & 0x6L) != 0) {

                // read cookMode.expanded ? cookMode.recommendedVisible : false
                cookModeRecommendedVisible = cookModeExpanded ? cookModeRecommendedVisible : false;
                // read cookMode.expanded ? cookMode.leftArrowVisible : false
                cookModeLeftArrowVisible = cookModeExpanded ? cookModeLeftArrowVisible : false;
                // read cookMode.expanded ? cookMode.rightArrowVisible : false
                cookModeRightArrowVisible = cookModeExpanded ? cookModeRightArrowVisible : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeRecommendedVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeLeftArrowVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cookModeRightArrowVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read recommendedVisible ? View.VISIBLE : View.INVISIBLE
                cookModeRecommendedVisibleViewVISIBLEViewINVISIBLE = cookModeRecommendedVisible ? View.VISIBLE : View.INVISIBLE;
                // read leftArrowVisible ? View.VISIBLE : View.GONE
                cookModeLeftArrowVisibleViewVISIBLEViewGONE = cookModeLeftArrowVisible ? View.VISIBLE : View.GONE;
                // read rightArrowVisible ? View.VISIBLE : View.GONE
                cookModeRightArrowVisibleViewVISIBLEViewGONE = cookModeRightArrowVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Views are written only under the 0x6 mask, so a handler-only change (0x1) leaves all
            // view content untouched.
            this.mboundView4.setVisibility(cookModeDividerVisibleViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ovenCookMode, cookModeNameDisplay);
            this.ovenCookMode.setTextColor(cookModeSelectedTextColor);
            // Hands the adapter the icon name from the model together with the
            // ic_mode_bake_default drawable, resolved through AppCompatResources on each pass.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setCookModeIcon(this.ovenCookModeIcon, cookModeCookModeIcon, AppCompatResources.getDrawable(ovenCookModeIcon.getContext(), R.drawable.ic_mode_bake_default));
            this.ovenCookModeInfo.setText(cookModeDetailsStringId);
            // INVISIBLE rather than GONE keeps the label's space reserved in the layout while it
            // is hidden.
            this.recommendedTv.setVisibility(cookModeRecommendedVisibleViewVISIBLEViewINVISIBLE);
            this.temperatureLeftArrow.setVisibility(cookModeLeftArrowVisibleViewVISIBLEViewGONE);
            this.temperaturePicker.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            this.temperaturePicker.setMaxTemperature(cookModeMaxTemperature);
            this.temperaturePicker.setMinTemperature(cookModeMinTemperature);
            this.temperaturePicker.setTemperature(cookModeTemperature);
            this.temperatureRightArrow.setVisibility(cookModeRightArrowVisibleViewVISIBLEViewGONE);
            this.temperatureTv.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            // Example: temperature 180 with metric true gives "180°" + "C" = "180°C"; with metric
            // false it gives "180°F".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureValueTv, cookModeTemperatureDegreeSign + cookModeMetricUnitSign);
            this.temperatureValueTv.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            this.turnOffOvenCheck.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.turnOffOvenCheck, cookModeTurnOffOvenCheckedDrawable);
            this.turnOffOvenTv.setVisibility(cookModeExpandedViewVISIBLEViewGONE);
            // setImageTintList exists only from API 21, so on older devices the teal or grey_1
            // tint is not applied to the icon.
            if (getBuildSdkInt() >= 21) {

                this.ovenCookModeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cookModeSelectedIconTint));
            }
        }
        // Click and inverse listeners are attached only on a full refresh; they need no refresh on
        // variable changes because the wrappers and the inverse listener read mClickHandler and
        // mCookMode when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ovenCookModeItem.setOnClickListener(mCallback39);
            this.temperatureLeftArrow.setOnClickListener(mCallback41);
            this.temperaturePicker.setInverseBindingChangeListener(temperaturePickertemperatureAttrChanged);
            this.temperatureRightArrow.setOnClickListener(mCallback40);
            this.turnOffOvenCheck.setOnClickListener(mCallback43);
            this.turnOffOvenTv.setOnClickListener(mCallback42);
        }
        // The mask 0x5 covers a new click handler (0x1) or a full refresh (0x4); with flags 0x1
        // alone this is the only block that runs, re-registering the handler as the picker's
        // temperature change listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.temperaturePicker.setOnTemperatureChangeListener(clickHandler);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the id given to its wrapper, reading handler and model at click time
        // so the latest setter values are used without a rebind; a null handler makes the click a
        // no-op, while a null model is passed through as is.
        switch(sourceId) {
            // Id 5 is the turn-off check image; it and id 4, the turn-off text, both call
            // onTurnOffOvenClicked, so either view fires the same callback.
            case 5: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
                // cookMode
                com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onTurnOffOvenClicked(cookMode);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
                // cookMode
                com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onTurnOffOvenClicked(cookMode);
                }
                break;
            }
            // Id 1 is the whole row container, ovenCookModeItem.
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
                // cookMode
                com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onCookModeClicked(cookMode);
                }
                break;
            }
            // Id 2 is wired to temperatureRightArrow.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // cookMode
                com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onTemperatureRightArrowClicked(cookMode);
                }
                break;
            }
            // Id 3 is wired to temperatureLeftArrow.
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener clickHandler = mClickHandler;
                // cookMode
                com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel cookMode = mCookMode;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onTemperatureLeftArrowClicked(cookMode);
                }
                break;
            }
        }
    }
}
