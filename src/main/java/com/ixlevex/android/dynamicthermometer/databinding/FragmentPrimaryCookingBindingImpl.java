/*
 * Binds four view models to the primary cooking screen: it pushes their LiveData values into the
 * screen's views and routes taps back to them. Setters and LiveData change callbacks only set bits
 * in two long dirty-flag words under this object's lock and then request a rebind. executeBindings
 * later takes and clears those words, recomputes only the values whose bits are set, re-registers
 * LiveData observers and writes the results into views. Condition outcomes are noted in high bits
 * of local copies, so derived values such as the drop-down visibility, the connected state and the
 * temperature texts are worked out only when a later step reads them. Ten OnClickListener
 * instances carry source ids 1 to 10 into one dispatch method, which reads the current view model
 * at click time.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlevex.android.data.feature.thermometer.model.Doneness;
import com.ixlevex.android.data.reactive.NonNullLiveData;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.cooking.binding.ExpertModeChartBindingAdapter;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartLimits;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermoCookingViewModel;
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.CookingConnectionUiModel;
import com.ixlevex.android.dynamicthermometer.view.ThermometerProgressBar;
import com.ixlevex.android.dynamicthermometer.view.WavesView;

/**
 * Holds the pending-change state for one inflated layout: the view references handed to the
 * superclass, the four view models stored through the setters, and the dirty bits. It implements
 * the listener callback interface so that each OnClickListener can forward its numeric source id
 * back to this object.
 */
public class FragmentPrimaryCookingBindingImpl extends FragmentPrimaryCookingBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. Each id maps to its slot in the
     * bindings array, slots 28 to 34. The other 28 slots hold the views that this binding updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bottom, 28);
        sViewsWithIds.put(R.id.guideline_chart_bottom, 29);
        sViewsWithIds.put(R.id.guideline_center_vertical, 30);
        sViewsWithIds.put(R.id.internal_temp_label, 31);
        sViewsWithIds.put(R.id.internal_separator, 32);
        sViewsWithIds.put(R.id.target_temp_label, 33);
        sViewsWithIds.put(R.id.ambient_temp_label, 34);
    }
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Ten click listeners, each given its own source id from 1 to 10 in the constructor. They are
     * final and created once, so every full refresh attaches the same instances.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Pending-change bits, split across two words. In mDirtyFlags, bits 0 to 27 follow the
     * LiveData slots of onFieldChange, bits 28 to 31 the four setters, and bit 32 a full refresh.
     * Higher bits, and the second word, only record condition outcomes on the local copies made in
     * executeBindings. Both fields start with every bit set, and the constructor's invalidateAll
     * then narrows mDirtyFlags to bit 32.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 35-slot array with the views found through their
     * binding tags and through the ids in sViewsWithIds. The private constructor then casts each
     * slot to its view type.
     */
    public FragmentPrimaryCookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to super is the number of LiveData slots this binding can observe, matching
     * cases 0 to 27 in onFieldChange. The casts are positional, so their order must match the
     * superclass constructor's parameter order.
     */
    private FragmentPrimaryCookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (ImageButton) bindings[7]
            , (TextView) bindings[34]
            , (TextView) bindings[19]
            , (Button) bindings[20]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (LineChart) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (Guideline) bindings[30]
            , (Guideline) bindings[29]
            , (ImageView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (MotionLayout) bindings[0]
            , (Button) bindings[21]
            , (ImageView) bindings[1]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[17]
            , (TextView) bindings[33]
            , (TextView) bindings[18]
            , (ThermometerProgressBar) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (Guideline) bindings[28]
            , (WavesView) bindings[24]
            );
        // Clears the tags that mapBindings used to locate the bound views, since the references
        // are now held in fields.
        this.additionalInfoBtn.setTag(null);
        this.ambientTempTv.setTag(null);
        this.assistanceBtn.setTag(null);
        this.assistedCooking1GradientIv.setTag(null);
        this.connectionStatusDetailsTv.setTag(null);
        this.connectionStatusTv.setTag(null);
        this.cookTime.setTag(null);
        this.cookingChart.setTag(null);
        this.debugAmbientTemperature.setTag(null);
        this.debugInternalTemperature.setTag(null);
        this.debugTargetTemperature.setTag(null);
        this.dropDown.setTag(null);
        this.expertStatusTv.setTag(null);
        this.foodIsDone.setTag(null);
        this.internalTempTv.setTag(null);
        this.meatRarenessTv.setTag(null);
        this.meatReadinessTv.setTag(null);
        this.primaryCookingContainer.setTag(null);
        this.reconnectBtn.setTag(null);
        this.slateIv.setTag(null);
        this.startRestBtn.setTag(null);
        this.switchToExpertModeBtn.setTag(null);
        this.targetTempInfo.setTag(null);
        this.targetTempTv.setTag(null);
        this.thermoBar.setTag(null);
        this.thermoCookingMainIv.setTag(null);
        this.thermoMeatIv.setTag(null);
        this.wavesView.setTag(null);
        // Ties this binding to its root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on. Which view fires which id is decided by where each listener is attached in the
        // full-refresh block of executeBindings.
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        // Schedules the first full pass. Without it, no view would get values or click listeners
        // until some variable changed.
        invalidateAll();
    }

    /**
     * Marks a full refresh by setting only bit 32, which every update mask in executeBindings
     * includes. It zeroes the second word, whose bits are only meaningful on the local copy during
     * a pass. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set in either word, that is, between a change notification and
     * the pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic callers set a variable by its numeric id. Each matched id goes to its typed
     * setter, and an unknown id returns false without touching any state. A value of the wrong
     * type for a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8257544 == variableId) {
            setCookingChartViewModel((CookingChartViewModel) variable);
        }
        else if (8257561 == variableId) {
            setThermoCookingViewModel((ThermoCookingViewModel) variable);
        }
        else if (8257556 == variableId) {
            setPrimaryCookingViewModel((PrimaryCookingViewModel) variable);
        }
        else if (8257542 == variableId) {
            setCookingBubblesViewModel((CookingBubblesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the chart view model and sets bit 28, which every chart mask in executeBindings
     * includes. The next pass therefore re-reads all of the chart's LiveData and moves the
     * observers to the new instance. Null is accepted: every read then falls back to null and
     * unboxes to 0 or false.
     */
    @Override
    public void setCookingChartViewModel(CookingChartViewModel CookingChartViewModel) {
        this.mCookingChartViewModel = CookingChartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(8257544);
        super.requestRebind();
    }
    /**
     * Sets bit 29. That bit is in the thermometer group's mask and in the internal-temperature
     * mask, so both the readings and the internal text are rebuilt for the new instance.
     */
    @Override
    public void setThermoCookingViewModel(ThermoCookingViewModel ThermoCookingViewModel) {
        this.mThermoCookingViewModel = ThermoCookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(8257561);
        super.requestRebind();
    }
    /**
     * Sets bit 30, which is part of the mask of every primary-view-model value. This includes the
     * connection-derived visibilities, the drop-down and the image URL.
     */
    @Override
    public void setPrimaryCookingViewModel(PrimaryCookingViewModel PrimaryCookingViewModel) {
        this.mPrimaryCookingViewModel = PrimaryCookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(8257556);
        super.requestRebind();
    }
    /**
     * Sets bit 31, which no mask in executeBindings tests. This view model is read only when
     * ambientTempTv is clicked, so storing it is enough and the requested pass writes nothing for
     * it.
     */
    @Override
    public void setCookingBubblesViewModel(CookingBubblesViewModel CookingBubblesViewModel) {
        this.mCookingBubblesViewModel = CookingBubblesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(8257542);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes. localFieldId
     * is the slot number given at registration, so these cases must stay in step with the slot
     * numbers used in executeBindings. A true result means a bit was set and a rebind should
     * follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThermoCookingViewModelAmbientTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCookingChartViewModelIsChartVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeThermoCookingViewModelMinTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCookingChartViewModelExpertChartUIModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel>) object, fieldId);
            case 4 :
                return onChangePrimaryCookingViewModelCookingUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.CookingConnectionUiModel>) object, fieldId);
            case 5 :
                return onChangeThermoCookingViewModelDebugAmbientTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePrimaryCookingViewModelDonenessFallbackImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePrimaryCookingViewModelIsWholeTurkey((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePrimaryCookingViewModelDonenessChangeable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCookingChartViewModelEstimatedCookTime((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 10 :
                return onChangePrimaryCookingViewModelExpertModeHeaderDrawable((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangePrimaryCookingViewModelExpertModeHeaderStatus((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeThermoCookingViewModelDebugTargetTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangePrimaryCookingViewModelMotionConstraintSetId((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeThermoCookingViewModelDebugInnerTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangePrimaryCookingViewModelSwitchModeButtonTextId((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeThermoCookingViewModelTargetTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeCookingChartViewModelAxisLimits((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartLimits>) object, fieldId);
            case 18 :
                return onChangeCookingChartViewModelTargetTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangePrimaryCookingViewModelCookingStatusUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel>) object, fieldId);
            case 20 :
                return onChangePrimaryCookingViewModelIsEasyMode((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangePrimaryCookingViewModelIsOverCooking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeThermoCookingViewModelIsAmbientTemperatureAvailable((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeThermoCookingViewModelInnerTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeThermoCookingViewModelReadyAroundTimeMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangePrimaryCookingViewModelIsManualCook((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangePrimaryCookingViewModelDoneness((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.data.feature.thermometer.model.Doneness>) object, fieldId);
            case 27 :
                return onChangeThermoCookingViewModelInternalTemperatureColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole value changed, which is what LiveData observers report; any
     * other id is ignored and returns false. Bit 0 is tested with the ambient-availability mask,
     * and that path leads to the ambient text being rebuilt.
     */
    private boolean onChangeThermoCookingViewModelAmbientTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelAmbientTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 triggers only the chart visibility computation and the cookingChart visibility write.
     */
    private boolean onChangeCookingChartViewModelIsChartVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CookingChartViewModelIsChartVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelMinTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelMinTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives both the cook-time label visibility and the data handed to
     * addDataToCookingChart.
     */
    private boolean onChangeCookingChartViewModelExpertChartUIModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel> CookingChartViewModelExpertChartUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 appears in three masks: the connection-derived visibilities, the internal-temperature
     * text and the more-detail icon mask. The connection model feeds all three.
     */
    private boolean onChangePrimaryCookingViewModelCookingUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.CookingConnectionUiModel> PrimaryCookingViewModelCookingUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelDebugAmbientTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelDebugAmbientTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 shares its mask with bit 26, so a change to either the fallback image or the doneness
     * re-reads both for the one image call.
     */
    private boolean onChangePrimaryCookingViewModelDonenessFallbackImage(androidx.lifecycle.MutableLiveData<java.lang.String> PrimaryCookingViewModelDonenessFallbackImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelIsWholeTurkey(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> PrimaryCookingViewModelIsWholeTurkey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 recolours the target temperature text and, through the drop-down mask, can change the
     * drop-down visibility.
     */
    private boolean onChangePrimaryCookingViewModelDonenessChangeable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PrimaryCookingViewModelDonenessChangeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingChartViewModelEstimatedCookTime(androidx.lifecycle.MutableLiveData<java.lang.Double> CookingChartViewModelEstimatedCookTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelExpertModeHeaderDrawable(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> PrimaryCookingViewModelExpertModeHeaderDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelExpertModeHeaderStatus(androidx.lifecycle.MediatorLiveData<java.lang.String> PrimaryCookingViewModelExpertModeHeaderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelDebugTargetTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelDebugTargetTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelMotionConstraintSetId(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> PrimaryCookingViewModelMotionConstraintSetId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelDebugInnerTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelDebugInnerTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelSwitchModeButtonTextId(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> PrimaryCookingViewModelSwitchModeButtonTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelTargetTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelTargetTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingChartViewModelAxisLimits(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartLimits> CookingChartViewModelAxisLimits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookingChartViewModelTargetTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> CookingChartViewModelTargetTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 refreshes the alert header and body and the more-detail icon flag, which in turn feed
     * additionalInfoBtn and the drop-down.
     */
    private boolean onChangePrimaryCookingViewModelCookingStatusUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel> PrimaryCookingViewModelCookingStatusUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelIsEasyMode(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> PrimaryCookingViewModelIsEasyMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelIsOverCooking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PrimaryCookingViewModelIsOverCooking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 decides whether the ambient text shows a reading or the placeholder string.
     */
    private boolean onChangeThermoCookingViewModelIsAmbientTemperatureAvailable(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> ThermoCookingViewModelIsAmbientTemperatureAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 updates the thermometer bar and is also part of the internal-temperature text mask.
     */
    private boolean onChangeThermoCookingViewModelInnerTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelInnerTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelReadyAroundTimeMessage(androidx.lifecycle.LiveData<java.lang.String> ThermoCookingViewModelReadyAroundTimeMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 switches the manual-cook images, the slate and the rest button text together.
     */
    private boolean onChangePrimaryCookingViewModelIsManualCook(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> PrimaryCookingViewModelIsManualCook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCookingViewModelDoneness(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.data.feature.thermometer.model.Doneness> PrimaryCookingViewModelDoneness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermoCookingViewModelInternalTemperatureColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThermoCookingViewModelInternalTemperatureColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes both dirty words and clears them under the lock, then works only on the local copies.
     * A change that arrives mid-pass therefore sets fresh bits and schedules another pass instead
     * of being lost. Values are computed in groups, one per view model. Each value is guarded by a
     * mask made of its own slot bit, its view-model bit and the full-refresh bit 32, and views are
     * written afterwards under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        CookingChartViewModel cookingChartViewModel = mCookingChartViewModel;
        // Each view model is read once into a local, so a setter running during the pass cannot
        // swap instances halfway through.
        ThermoCookingViewModel thermoCookingViewModel = mThermoCookingViewModel;
        PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;

        // cooking chart values
        int chartTargetTemperatureValue;
        // Chart values. The defaults assigned in the else branches never reach a view, because
        // each chart write below is guarded by the same mask that computes its value.
        CookingChartLimits axisLimitsValue;
        int cookingChartVisibility;
        ExpertChartUIModel expertChartUIModelValue;
        int cookTimeVisibility;
        double estimatedCookTimeValue;
        // 0x11006020a combines bit 32, bit 28 and the chart slots 1, 3, 9, 17 and 18, so this
        // whole group is skipped when none of them changed.
        if ((dirtyFlags & 0x11006020aL) != 0) {
            // The chart uses INVISIBLE rather than GONE, so it keeps its space when hidden. A null
            // view model or a null value unboxes to false, which also gives INVISIBLE.
            if ((dirtyFlags & 0x110000002L) != 0) {
                MutableLiveData<Boolean> isChartVisible = cookingChartViewModel != null ? cookingChartViewModel.isChartVisible() : null;
                // Registers slot 1 on the current LiveData. This replaces the observer on any
                // earlier instance, and a null argument just drops the registration, so a replaced
                // view model stops driving the binding.
                updateLiveDataRegistration(1, isChartVisible);
                boolean chartVisible = ViewDataBinding.safeUnbox(isChartVisible != null ? isChartVisible.getValue() : null);
                // Notes which side the condition took in a high bit of the local copy. Later steps
                // that depend on a condition test such bits instead of reading the LiveData again.
                if ((dirtyFlags & 0x110000002L) != 0) {
                    if (chartVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                cookingChartVisibility = chartVisible ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                cookingChartVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x110000008L) != 0) {
                NonNullLiveData<ExpertChartUIModel> expertChartUIModel = cookingChartViewModel != null ? cookingChartViewModel.getExpertChartUIModel() : null;
                updateLiveDataRegistration(3, expertChartUIModel);
                expertChartUIModelValue = expertChartUIModel != null ? expertChartUIModel.getValue() : null;
                // The cook-time label shows only when the chart model has no selection. A null
                // model also counts as no selection, so cookTime stays VISIBLE. When getSelection
                // returns a value, cookTime becomes INVISIBLE and keeps its space.
                boolean selectionIsNull = (expertChartUIModelValue != null ? expertChartUIModelValue.getSelection() : null) == null;
                if ((dirtyFlags & 0x110000008L) != 0) {
                    if (selectionIsNull) {
                            dirtyFlags_1 |= 0x1L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }
                cookTimeVisibility = selectionIsNull ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                expertChartUIModelValue = null;
                cookTimeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x110000200L) != 0) {
                MutableLiveData<Double> estimatedCookTime = cookingChartViewModel != null ? cookingChartViewModel.getEstimatedCookTime() : null;
                updateLiveDataRegistration(9, estimatedCookTime);
                // A null LiveData or a null value unboxes to 0.0, and setEstimatedCookTime
                // receives that 0.0.
                estimatedCookTimeValue = ViewDataBinding.safeUnbox(estimatedCookTime != null ? estimatedCookTime.getValue() : null);
            }
            else {
                estimatedCookTimeValue = 0.0;
            }
            if ((dirtyFlags & 0x110020000L) != 0) {
                MutableLiveData<CookingChartLimits> axisLimits = cookingChartViewModel != null ? cookingChartViewModel.getAxisLimits() : null;
                updateLiveDataRegistration(17, axisLimits);
                // The axis limits are passed on as they are, so setupCookingChart can receive
                // null.
                axisLimitsValue = axisLimits != null ? axisLimits.getValue() : null;
            }
            else {
                axisLimitsValue = null;
            }
            if ((dirtyFlags & 0x110040000L) != 0) {
                MutableLiveData<Integer> chartTargetTemperature = cookingChartViewModel != null ? cookingChartViewModel.getTargetTemperature() : null;
                updateLiveDataRegistration(18, chartTargetTemperature);
                // The chart's target line uses the chart view model's own target temperature, not
                // the thermometer's. A missing value becomes 0.
                chartTargetTemperatureValue = ViewDataBinding.safeUnbox(chartTargetTemperature != null ? chartTargetTemperature.getValue() : null);
            }
            else {
                chartTargetTemperatureValue = 0;
            }
        }
        else {
            expertChartUIModelValue = null;
            axisLimitsValue = null;
            chartTargetTemperatureValue = 0;
            cookingChartVisibility = View.VISIBLE;
            estimatedCookTimeValue = 0.0;
            cookTimeVisibility = View.VISIBLE;
        }

        // thermometer values
        MutableLiveData<Integer> innerTemperature;
        int minTemperatureValue;
        int targetTemperatureValue;
        String targetTemperatureText;
        boolean ambientTemperatureAvailableValue;
        String readyAroundTimeMessageValue;
        Integer innerTemperatureValue;
        int internalTemperatureColorValue;
        String debugTargetTemperatureText;
        String debugInnerTemperatureText;
        String debugAmbientTemperatureText;
        int innerTemperatureUnboxed;
        // 0x129c15025 combines bit 32, bit 29 and the thermometer slots 0, 2, 5, 12, 14, 16, 22,
        // 23, 24 and 27.
        if ((dirtyFlags & 0x129c15025L) != 0) {
            if ((dirtyFlags & 0x120000004L) != 0) {
                MutableLiveData<Integer> minTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getMinTemperature() : null;
                updateLiveDataRegistration(2, minTemperature);
                minTemperatureValue = ViewDataBinding.safeUnbox(minTemperature != null ? minTemperature.getValue() : null);
            }
            else {
                minTemperatureValue = 0;
            }
            if ((dirtyFlags & 0x120000020L) != 0) {
                MutableLiveData<Integer> debugAmbientTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getDebugAmbientTemperature() : null;
                updateLiveDataRegistration(5, debugAmbientTemperature);
                // String.valueOf is applied to the unboxed int, so a missing value shows as "0"
                // and never as "null".
                debugAmbientTemperatureText = String.valueOf(ViewDataBinding.safeUnbox(debugAmbientTemperature != null ? debugAmbientTemperature.getValue() : null));
            }
            else {
                debugAmbientTemperatureText = null;
            }
            if ((dirtyFlags & 0x120001000L) != 0) {
                MutableLiveData<Integer> debugTargetTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getDebugTargetTemperature() : null;
                updateLiveDataRegistration(12, debugTargetTemperature);
                debugTargetTemperatureText = String.valueOf(ViewDataBinding.safeUnbox(debugTargetTemperature != null ? debugTargetTemperature.getValue() : null));
            }
            else {
                debugTargetTemperatureText = null;
            }
            if ((dirtyFlags & 0x120004000L) != 0) {
                MutableLiveData<Integer> debugInnerTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getDebugInnerTemperature() : null;
                updateLiveDataRegistration(14, debugInnerTemperature);
                debugInnerTemperatureText = String.valueOf(ViewDataBinding.safeUnbox(debugInnerTemperature != null ? debugInnerTemperature.getValue() : null));
            }
            else {
                debugInnerTemperatureText = null;
            }
            if ((dirtyFlags & 0x120010000L) != 0) {
                MutableLiveData<Integer> targetTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getTargetTemperature() : null;
                updateLiveDataRegistration(16, targetTemperature);
                targetTemperatureValue = ViewDataBinding.safeUnbox(targetTemperature != null ? targetTemperature.getValue() : null);
                // Appends the degree sign: a value of 63 gives "63°", and a missing value gives
                // "0°". The same int is also passed to thermoBar.setTargetTemperature.
                targetTemperatureText = String.valueOf(targetTemperatureValue) + "\u00b0";
            }
            else {
                targetTemperatureText = null;
                targetTemperatureValue = 0;
            }
            if ((dirtyFlags & 0x120400001L) != 0) {
                NonNullLiveData<Boolean> ambientTemperatureAvailable = thermoCookingViewModel != null ? thermoCookingViewModel.isAmbientTemperatureAvailable() : null;
                updateLiveDataRegistration(22, ambientTemperatureAvailable);
                // A missing value counts as unavailable. Only the true outcome, bit 0x40000 of the
                // second word, is tested later, and it decides whether the ambient LiveData is
                // read at all.
                ambientTemperatureAvailableValue = ViewDataBinding.safeUnbox(ambientTemperatureAvailable != null ? ambientTemperatureAvailable.getValue() : null);
                if ((dirtyFlags & 0x120400001L) != 0) {
                    if (ambientTemperatureAvailableValue) {
                            dirtyFlags_1 |= 0x40000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20000L;
                    }
                }
            }
            else {
                ambientTemperatureAvailableValue = false;
            }
            if ((dirtyFlags & 0x120800000L) != 0) {
                innerTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getInnerTemperature() : null;
                updateLiveDataRegistration(23, innerTemperature);
                // The boxed value is kept alongside the LiveData because the internal-text step
                // falls back to both when there is no thermometer view model.
                innerTemperatureValue = innerTemperature != null ? innerTemperature.getValue() : null;
                innerTemperatureUnboxed = ViewDataBinding.safeUnbox(innerTemperatureValue);
            }
            else {
                innerTemperature = null;
                innerTemperatureValue = null;
                innerTemperatureUnboxed = 0;
            }
            if ((dirtyFlags & 0x121000000L) != 0) {
                LiveData<String> readyAroundTimeMessage = thermoCookingViewModel != null ? thermoCookingViewModel.getReadyAroundTimeMessage() : null;
                updateLiveDataRegistration(24, readyAroundTimeMessage);
                // May be null, and is then written to meatReadinessTv as it is.
                readyAroundTimeMessageValue = readyAroundTimeMessage != null ? readyAroundTimeMessage.getValue() : null;
            }
            else {
                readyAroundTimeMessageValue = null;
            }
            if ((dirtyFlags & 0x128000000L) != 0) {
                MutableLiveData<Integer> internalTemperatureColor = thermoCookingViewModel != null ? thermoCookingViewModel.getInternalTemperatureColor() : null;
                updateLiveDataRegistration(27, internalTemperatureColor);
                // The colour int goes to ThermometerBindingAdapter.setColor; a missing value
                // becomes 0.
                internalTemperatureColorValue = ViewDataBinding.safeUnbox(internalTemperatureColor != null ? internalTemperatureColor.getValue() : null);
            }
            else {
                internalTemperatureColorValue = 0;
            }
        }
        else {
            debugAmbientTemperatureText = null;
            debugInnerTemperatureText = null;
            debugTargetTemperatureText = null;
            readyAroundTimeMessageValue = null;
            innerTemperatureValue = null;
            innerTemperature = null;
            targetTemperatureText = null;
            ambientTemperatureAvailableValue = false;
            internalTemperatureColorValue = 0;
            innerTemperatureUnboxed = 0;
            minTemperatureValue = 0;
            targetTemperatureValue = 0;
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            dirtyFlags_1 |= 0x8L;
        }

        // primary cooking values
        NonNullLiveData<CookingConnectionUiModel> cookingUiModel;
        // Primary view model values. 0x166b8add0 combines bit 32, bits 29 and 30, and slots 4, 6,
        // 7, 8, 10, 11, 13, 15, 19, 20, 21, 23, 25 and 26. Bit 29 and slot 23 are included because
        // the internal-temperature text depends on both the connection model and the inner
        // reading.
        CookingConnectionUiModel cookingUiModelValue;
        boolean donenessChangeableValue;
        boolean moreDetailIconVisible;
        CookingStatusUiModel cookingStatusUiModelValue;
        int assistanceVisibility;
        String donenessFallbackImageValue;
        String donenessPhoto;
        int targetTempInfoVisibility;
        int targetTempTextColor;
        int switchModeButtonTextIdValue;
        int alertBody;
        String alertHeader;
        String startRestText;
        int pulseAnimationColor;
        int connectedVisibility;
        int connectionStatusDetailsVisibility;
        boolean internalTemperatureAvailable;
        int thermoCookingMainIvVisibility;
        int connectionStatus;
        int cookingDoneVisibility;
        int thermoMeatIvVisibility;
        int connectionStatusVisibility;
        boolean disconnected;
        boolean cookingDone;
        int connectionStatusDetails;
        int expertModeHeaderDrawableValue;
        String expertModeHeaderStatusValue;
        boolean overCookingValue;
        int expertStatusVisibility;
        int motionConstraintSetIdValue;
        int switchButtonVisibility;
        int wavesVisibility;
        NonNullLiveData<CookingStatusUiModel> cookingStatusUiModel;
        int reconnectVisibility;
        int slateVisibility;
        if ((dirtyFlags & 0x166b8add0L) != 0) {
            // This outer mask includes bit 29 and slot 23 because internalTemperatureAvailable is
            // needed whenever the internal text changes. The narrower 0x140000010 check limits the
            // connection-derived visibilities to changes of slot 4, the primary view model, or a
            // full refresh.
            if ((dirtyFlags & 0x160800010L) != 0) {
                cookingUiModel = primaryCookingViewModel != null ? primaryCookingViewModel.getCookingUiModel() : null;
                updateLiveDataRegistration(4, cookingUiModel);
                cookingUiModelValue = cookingUiModel != null ? cookingUiModel.getValue() : null;
                if ((dirtyFlags & 0x140000010L) != 0) {
                    boolean pulseAnimationVisible;
                    boolean switchButtonVisible;
                    boolean reconnectVisible;
                    boolean needAssistanceVisible;
                    // A null connection model falls back to connected and not done, with resource
                    // ids and the pulse colour at 0.
                    if (cookingUiModelValue != null) {
                        disconnected = cookingUiModelValue.getDisconnected();
                        cookingDone = cookingUiModelValue.getCookingDone();
                        connectionStatusDetails = cookingUiModelValue.getConnectionStatusDetails();
                        pulseAnimationVisible = cookingUiModelValue.getPulseAnimationVisible();
                        switchButtonVisible = cookingUiModelValue.getSwitchButtonVisible();
                        reconnectVisible = cookingUiModelValue.getReconnectVisible();
                        connectionStatus = cookingUiModelValue.getConnectionStatus();
                        needAssistanceVisible = cookingUiModelValue.getNeedAssistanceVisible();
                        pulseAnimationColor = cookingUiModelValue.getPulseAnimationColor();
                    }
                    else {
                        disconnected = false;
                        cookingDone = false;
                        connectionStatusDetails = 0;
                        pulseAnimationVisible = false;
                        switchButtonVisible = false;
                        reconnectVisible = false;
                        connectionStatus = 0;
                        needAssistanceVisible = false;
                        pulseAnimationColor = 0;
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        if (disconnected) {
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x10000000000000L;
                                dirtyFlags_1 |= 0x100L;
                                dirtyFlags_1 |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x8000000000000L;
                                dirtyFlags_1 |= 0x80L;
                                dirtyFlags_1 |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        dirtyFlags |= cookingDone ? 0x1000000000000L : 0x800000000000L;
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        dirtyFlags_1 |= pulseAnimationVisible ? 0x100000L : 0x80000L;
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        dirtyFlags |= switchButtonVisible ? 0x4000000000L : 0x2000000000L;
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        dirtyFlags |= reconnectVisible ? 0x1000000000L : 0x800000000L;
                    }
                    if ((dirtyFlags & 0x140000010L) != 0) {
                        dirtyFlags |= needAssistanceVisible ? 0x400000000000000L : 0x200000000000000L;
                    }
                    // When disconnected, the status line and its details show, and the
                    // connected-only views (meatRarenessTv and thermoBar) are GONE. When
                    // connected, the status line is INVISIBLE and keeps its space, while the
                    // details are GONE. Example: disconnected true gives status VISIBLE, details
                    // VISIBLE, rareness GONE and bar GONE.
                    connectionStatusVisibility = disconnected ? View.VISIBLE : View.INVISIBLE;
                    connectedVisibility = disconnected ? View.GONE : View.VISIBLE;
                    connectionStatusDetailsVisibility = disconnected ? View.VISIBLE : View.GONE;
                    // This one value drives both foodIsDone and startRestBtn.
                    cookingDoneVisibility = cookingDone ? View.VISIBLE : View.GONE;
                    wavesVisibility = pulseAnimationVisible ? View.VISIBLE : View.GONE;
                    switchButtonVisibility = switchButtonVisible ? View.VISIBLE : View.GONE;
                    reconnectVisibility = reconnectVisible ? View.VISIBLE : View.GONE;
                    assistanceVisibility = needAssistanceVisible ? View.VISIBLE : View.GONE;
                }
                else {
                    connectionStatusVisibility = 0;
                    disconnected = false;
                    cookingDone = false;
                    connectionStatusDetails = 0;
                    wavesVisibility = 0;
                    switchButtonVisibility = 0;
                    reconnectVisibility = 0;
                    connectionStatus = 0;
                    assistanceVisibility = 0;
                    pulseAnimationColor = 0;
                    connectedVisibility = 0;
                    connectionStatusDetailsVisibility = 0;
                    cookingDoneVisibility = 0;
                }
                // Read outside the narrower check because the internal text also changes when only
                // slot 23 or bit 29 is dirty. Only a true result, bit 0x400 of the second word,
                // makes the pass format the live reading.
                internalTemperatureAvailable = cookingUiModelValue != null ? cookingUiModelValue.getInternalTemperatureAvailable() : false;
                if ((dirtyFlags & 0x160800010L) != 0) {
                    dirtyFlags_1 |= internalTemperatureAvailable ? 0x400L : 0x200L;
                }
            }
            else {
                cookingUiModel = null;
                cookingUiModelValue = null;
                connectionStatusVisibility = 0;
                disconnected = false;
                cookingDone = false;
                connectionStatusDetails = 0;
                wavesVisibility = 0;
                switchButtonVisibility = 0;
                reconnectVisibility = 0;
                connectionStatus = 0;
                assistanceVisibility = 0;
                pulseAnimationColor = 0;
                connectedVisibility = 0;
                connectionStatusDetailsVisibility = 0;
                cookingDoneVisibility = 0;
                internalTemperatureAvailable = false;
            }
            // Slots 6 and 26 share one mask because both feed the single setImageUrl call on
            // thermoMeatIv. A null doneness passes a null photo along with the fallback string and
            // the raw-meat drawable.
            if ((dirtyFlags & 0x144000040L) != 0) {
                MutableLiveData<String> donenessFallbackImage;
                NonNullLiveData<Doneness> doneness;
                if (primaryCookingViewModel != null) {
                    donenessFallbackImage = primaryCookingViewModel.getDonenessFallbackImage();
                    doneness = primaryCookingViewModel.getDoneness();
                }
                else {
                    donenessFallbackImage = null;
                    doneness = null;
                }
                updateLiveDataRegistration(6, donenessFallbackImage);
                updateLiveDataRegistration(26, doneness);
                donenessFallbackImageValue = donenessFallbackImage != null ? donenessFallbackImage.getValue() : null;
                Doneness donenessValue = doneness != null ? doneness.getValue() : null;
                donenessPhoto = donenessValue != null ? donenessValue.getPhoto() : null;
            }
            else {
                donenessFallbackImageValue = null;
                donenessPhoto = null;
            }
            if ((dirtyFlags & 0x140000080L) != 0) {
                NonNullLiveData<Boolean> wholeTurkey = primaryCookingViewModel != null ? primaryCookingViewModel.isWholeTurkey() : null;
                updateLiveDataRegistration(7, wholeTurkey);
                boolean wholeTurkeyValue = ViewDataBinding.safeUnbox(wholeTurkey != null ? wholeTurkey.getValue() : null);
                if ((dirtyFlags & 0x140000080L) != 0) {
                    dirtyFlags_1 |= wholeTurkeyValue ? 0x4000L : 0x2000L;
                }
                // targetTempInfo shows only when the whole-turkey flag is true; otherwise it is
                // GONE.
                targetTempInfoVisibility = wholeTurkeyValue ? View.VISIBLE : View.GONE;
            }
            else {
                targetTempInfoVisibility = 0;
            }
            // This mask also holds slots 4 and 19 because donenessChangeable feeds the drop-down,
            // which depends on the connection and the more-detail icon too. The text colour alone
            // is recomputed under the narrower 0x140000100.
            if ((dirtyFlags & 0x140080110L) != 0) {
                MediatorLiveData<Boolean> donenessChangeable = primaryCookingViewModel != null ? primaryCookingViewModel.getDonenessChangeable() : null;
                updateLiveDataRegistration(8, donenessChangeable);
                donenessChangeableValue = ViewDataBinding.safeUnbox(donenessChangeable != null ? donenessChangeable.getValue() : null);
                if ((dirtyFlags & 0x140000100L) != 0) {
                    dirtyFlags |= donenessChangeableValue ? 0x4000000000000000L : 0x2000000000000000L;
                }
                if ((dirtyFlags & 0x140080110L) != 0) {
                    if (donenessChangeableValue) {
                            dirtyFlags_1 |= 0x40L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x140000100L) != 0) {
                    // A changeable doneness gives teal and a fixed one gives white. Both colours
                    // are resolved through targetTempTv's resources.
                    targetTempTextColor = donenessChangeableValue ? getColorFromResource(targetTempTv, R.color.teal) : getColorFromResource(targetTempTv, R.color.white);
                }
                else {
                    targetTempTextColor = 0;
                }
            }
            else {
                targetTempTextColor = 0;
                donenessChangeableValue = false;
            }
            if ((dirtyFlags & 0x140000400L) != 0) {
                NonNullLiveData<Integer> expertModeHeaderDrawable = primaryCookingViewModel != null ? primaryCookingViewModel.getExpertModeHeaderDrawable() : null;
                updateLiveDataRegistration(10, expertModeHeaderDrawable);
                expertModeHeaderDrawableValue = ViewDataBinding.safeUnbox(expertModeHeaderDrawable != null ? expertModeHeaderDrawable.getValue() : null);
            }
            else {
                expertModeHeaderDrawableValue = 0;
            }
            if ((dirtyFlags & 0x140000800L) != 0) {
                MediatorLiveData<String> expertModeHeaderStatus = primaryCookingViewModel != null ? primaryCookingViewModel.getExpertModeHeaderStatus() : null;
                updateLiveDataRegistration(11, expertModeHeaderStatus);
                expertModeHeaderStatusValue = expertModeHeaderStatus != null ? expertModeHeaderStatus.getValue() : null;
            }
            else {
                expertModeHeaderStatusValue = null;
            }
            if ((dirtyFlags & 0x140002000L) != 0) {
                NonNullLiveData<Integer> motionConstraintSetId = primaryCookingViewModel != null ? primaryCookingViewModel.getMotionConstraintSetId() : null;
                updateLiveDataRegistration(13, motionConstraintSetId);
                motionConstraintSetIdValue = ViewDataBinding.safeUnbox(motionConstraintSetId != null ? motionConstraintSetId.getValue() : null);
            }
            else {
                motionConstraintSetIdValue = 0;
            }
            if ((dirtyFlags & 0x140008000L) != 0) {
                NonNullLiveData<Integer> switchModeButtonTextId = primaryCookingViewModel != null ? primaryCookingViewModel.getSwitchModeButtonTextId() : null;
                updateLiveDataRegistration(15, switchModeButtonTextId);
                switchModeButtonTextIdValue = ViewDataBinding.safeUnbox(switchModeButtonTextId != null ? switchModeButtonTextId.getValue() : null);
            }
            else {
                switchModeButtonTextIdValue = 0;
            }
            // This mask includes slot 4 because moreDetailIconVisible is combined with the
            // connected state for additionalInfoBtn. The alert header and body are re-read only
            // when slot 19, the view model or a full refresh is dirty (0x140080000). A null status
            // model gives a null header and body id 0.
            if ((dirtyFlags & 0x140080010L) != 0) {
                cookingStatusUiModel = primaryCookingViewModel != null ? primaryCookingViewModel.getCookingStatusUiModel() : null;
                updateLiveDataRegistration(19, cookingStatusUiModel);
                cookingStatusUiModelValue = cookingStatusUiModel != null ? cookingStatusUiModel.getValue() : null;
                if ((dirtyFlags & 0x140080000L) != 0 && cookingStatusUiModelValue != null) {
                    alertBody = cookingStatusUiModelValue.getAlertBody();
                    alertHeader = cookingStatusUiModelValue.getAlertHeader();
                }
                else {
                    alertHeader = null;
                    alertBody = 0;
                }
                moreDetailIconVisible = cookingStatusUiModelValue != null ? cookingStatusUiModelValue.getMoreDetailIconVisible() : false;
                if ((dirtyFlags & 0x140080010L) != 0) {
                    dirtyFlags |= moreDetailIconVisible ? 0x1000000000000000L : 0x800000000000000L;
                }
            }
            else {
                cookingStatusUiModel = null;
                cookingStatusUiModelValue = null;
                alertHeader = null;
                alertBody = 0;
                moreDetailIconVisible = false;
            }
            if ((dirtyFlags & 0x140100000L) != 0) {
                NonNullLiveData<Boolean> easyMode = primaryCookingViewModel != null ? primaryCookingViewModel.isEasyMode() : null;
                updateLiveDataRegistration(20, easyMode);
                boolean easyModeValue = ViewDataBinding.safeUnbox(easyMode != null ? easyMode.getValue() : null);
                if ((dirtyFlags & 0x140100000L) != 0) {
                    dirtyFlags |= easyModeValue ? 0x400000000000L : 0x200000000000L;
                }
                // Easy mode hides the expert header with INVISIBLE, so the header keeps its space.
                expertStatusVisibility = easyModeValue ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                expertStatusVisibility = 0;
            }
            if ((dirtyFlags & 0x140200000L) != 0) {
                MutableLiveData<Boolean> overCooking = primaryCookingViewModel != null ? primaryCookingViewModel.isOverCooking() : null;
                updateLiveDataRegistration(21, overCooking);
                // A missing over-cooking value becomes false before it reaches thermoBar.
                overCookingValue = ViewDataBinding.safeUnbox(overCooking != null ? overCooking.getValue() : null);
            }
            else {
                overCookingValue = false;
            }
            if ((dirtyFlags & 0x142000000L) != 0) {
                NonNullLiveData<Boolean> manualCook = primaryCookingViewModel != null ? primaryCookingViewModel.isManualCook() : null;
                updateLiveDataRegistration(25, manualCook);
                boolean manualCookValue = ViewDataBinding.safeUnbox(manualCook != null ? manualCook.getValue() : null);
                if ((dirtyFlags & 0x142000000L) != 0) {
                    if (manualCookValue) {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags_1 |= 0x2L;
                    }
                }
                // Manual cook shows thermoCookingMainIv and hides thermoMeatIv, the slate and the
                // gradient, and it relabels the rest button from start_rest_timer to
                // finish_cooking. Example: manual cook false gives the meat image and the slate
                // VISIBLE and the main image GONE.
                thermoMeatIvVisibility = manualCookValue ? View.GONE : View.VISIBLE;
                boolean notManualCook = !manualCookValue;
                startRestText = manualCookValue ? startRestBtn.getResources().getString(R.string.finish_cooking) : startRestBtn.getResources().getString(R.string.start_rest_timer);
                thermoCookingMainIvVisibility = manualCookValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x142000000L) != 0) {
                    dirtyFlags |= notManualCook ? 0x100000000000L : 0x80000000000L;
                }
                // One value drives both the slate and the gradient image.
                slateVisibility = notManualCook ? View.VISIBLE : View.GONE;
            }
            else {
                thermoMeatIvVisibility = 0;
                slateVisibility = 0;
                startRestText = null;
                thermoCookingMainIvVisibility = 0;
            }
        }
        else {
            expertModeHeaderStatusValue = null;
            cookingUiModel = null;
            cookingUiModelValue = null;
            startRestText = null;
            cookingStatusUiModelValue = null;
            donenessFallbackImageValue = null;
            donenessPhoto = null;
            alertHeader = null;
            connectedVisibility = 0;
            connectionStatusDetailsVisibility = 0;
            assistanceVisibility = 0;
            cookingDoneVisibility = 0;
            switchButtonVisibility = 0;
            reconnectVisibility = 0;
            connectionStatusVisibility = 0;
            connectionStatusDetails = 0;
            connectionStatus = 0;
            wavesVisibility = 0;
            motionConstraintSetIdValue = 0;
            expertModeHeaderDrawableValue = 0;
            cookingDone = false;
            disconnected = false;
            thermoMeatIvVisibility = 0;
            thermoCookingMainIvVisibility = 0;
            slateVisibility = 0;
            pulseAnimationColor = 0;
            internalTemperatureAvailable = false;
            donenessChangeableValue = false;
            moreDetailIconVisible = false;
            switchModeButtonTextIdValue = 0;
            targetTempInfoVisibility = 0;
            overCookingValue = false;
            targetTempTextColor = 0;
            expertStatusVisibility = 0;
            alertBody = 0;
            cookingStatusUiModel = null;
        }

        // temperature texts depending on sensor availability
        String ambientTemperatureText;
        // The temperature LiveData are read only when the earlier availability checks came out
        // true: bit 0x40000 of the second word for ambient, bit 0x400 for internal. When a reading
        // is unavailable, the placeholder text chosen below replaces it and the reading is not
        // read in this pass.
        String internalTemperatureText;
        if ((dirtyFlags_1 & 0x40400L) != 0) {
            if ((dirtyFlags_1 & 0x40000L) != 0) {
                MutableLiveData<Integer> ambientTemperature = thermoCookingViewModel != null ? thermoCookingViewModel.getAmbientTemperature() : null;
                updateLiveDataRegistration(0, ambientTemperature);
                // An ambient value of 120 becomes "120°", and a missing value becomes "0°".
                ambientTemperatureText = String.valueOf(ViewDataBinding.safeUnbox(ambientTemperature != null ? ambientTemperature.getValue() : null)) + "\u00b0";
            }
            else {
                ambientTemperatureText = null;
            }
            if ((dirtyFlags_1 & 0x400L) != 0) {
                // Re-reads slot 23 and overwrites innerTemperatureUnboxed, which the thermometer
                // bar also uses. With no thermometer view model it falls back to the LiveData and
                // value captured earlier, which are null in that case, so the text becomes "0°".
                MutableLiveData<Integer> innerTemperatureData = thermoCookingViewModel != null ? thermoCookingViewModel.getInnerTemperature() : innerTemperature;
                updateLiveDataRegistration(23, innerTemperatureData);
                innerTemperatureUnboxed = ViewDataBinding.safeUnbox(innerTemperatureData != null ? innerTemperatureData.getValue() : innerTemperatureValue);
                internalTemperatureText = String.valueOf(innerTemperatureUnboxed) + "\u00b0";
            }
            else {
                internalTemperatureText = null;
            }
        }
        else {
            internalTemperatureText = null;
            ambientTemperatureText = null;
        }

        // the drop down needs a changeable doneness and no detail icon
        boolean dropDownAllowed;
        // The more-detail icon is checked only when donenessChangeable was true (bit 0x40 of the
        // second word). The status LiveData is fetched again because the earlier read may have
        // been skipped when its mask was clear.
        if ((dirtyFlags_1 & 0x40L) != 0) {
            if (primaryCookingViewModel != null) {
                cookingStatusUiModel = primaryCookingViewModel.getCookingStatusUiModel();
            }
            updateLiveDataRegistration(19, cookingStatusUiModel);
            if (cookingStatusUiModel != null) {
                cookingStatusUiModelValue = cookingStatusUiModel.getValue();
            }
            if (cookingStatusUiModelValue != null) {
                moreDetailIconVisible = cookingStatusUiModelValue.getMoreDetailIconVisible();
            }
            if ((dirtyFlags & 0x140080010L) != 0) {
                dirtyFlags |= moreDetailIconVisible ? 0x1000000000000000L : 0x800000000000000L;
            }
            dropDownAllowed = !moreDetailIconVisible;
        }
        else {
            dropDownAllowed = false;
        }
        // The drop-down is allowed only when doneness is changeable and no more-detail icon shows.
        // Example: changeable true with the icon visible gives false, so the drop-down is GONE
        // whatever the connection state.
        if ((dirtyFlags & 0x140080110L) != 0) {
            if (!donenessChangeableValue) {
                dropDownAllowed = false;
            }
            if ((dirtyFlags & 0x140080110L) != 0) {
                dirtyFlags |= dropDownAllowed ? 0x40000000000000L : 0x20000000000000L;
            }
        }
        else {
            dropDownAllowed = false;
        }
        // When the connection model reports no internal reading, the placeholder string replaces
        // any formatted temperature. Outside this mask the text is null, but internalTempTv is not
        // written in that case.
        if ((dirtyFlags & 0x160800010L) != 0) {
            if (!internalTemperatureAvailable) {
                internalTemperatureText = internalTempTv.getResources().getString(R.string.disconnected_temperature_empty_reading);
            }
        }
        else {
            internalTemperatureText = null;
        }
        // Same rule for the ambient text: an available reading shows its formatted value,
        // otherwise the placeholder string; ambientTempTv is written only under this mask.
        String ambientTempText = (dirtyFlags & 0x120400001L) != 0
                ? (ambientTemperatureAvailableValue ? ambientTemperatureText : ambientTempTv.getResources().getString(R.string.disconnected_temperature_empty_reading))
                : null;

        // connected is worked out only when a later result reads it. 0x1040000000000000 holds the
        // bits for a visible more-detail icon and for an allowed drop-down, the only two cases
        // that use it. Otherwise it stays false, and both results ignore it.
        boolean connected;
        if ((dirtyFlags & 0x1040000000000000L) != 0) {
            NonNullLiveData<CookingConnectionUiModel> cookingUiModelData = primaryCookingViewModel != null ? primaryCookingViewModel.getCookingUiModel() : cookingUiModel;
            updateLiveDataRegistration(4, cookingUiModelData);
            if (cookingUiModelData != null) {
                cookingUiModelValue = cookingUiModelData.getValue();
            }
            if (cookingUiModelValue != null) {
                disconnected = cookingUiModelValue.getDisconnected();
            }
            if ((dirtyFlags & 0x140000010L) != 0) {
                if (disconnected) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            connected = !disconnected;
        }
        else {
            connected = false;
        }

        int dropDownVisibility;
        if ((dirtyFlags & 0x140080110L) != 0) {
            // Example: allowed and connected gives VISIBLE; allowed but disconnected gives GONE.
            boolean dropDownVisible = dropDownAllowed ? connected : false;
            if ((dirtyFlags & 0x140080110L) != 0) {
                dirtyFlags |= dropDownVisible ? 0x40000000000L : 0x20000000000L;
            }
            dropDownVisibility = dropDownVisible ? View.VISIBLE : View.GONE;
        }
        else {
            dropDownVisibility = View.VISIBLE;
        }
        // additionalInfoBtn shows only when the more-detail icon is visible and the probe is
        // connected. For example, a visible icon while disconnected gives GONE.
        int additionalInfoVisibility = (dirtyFlags & 0x140080010L) != 0 && (!moreDetailIconVisible || !connected) ? View.GONE : View.VISIBLE;
        int meatReadinessVisibility;
        if ((dirtyFlags & 0x140000010L) != 0) {
            // The readiness message is hidden with GONE while disconnected or once cooking is
            // done.
            meatReadinessVisibility = (disconnected || cookingDone) ? View.GONE : View.VISIBLE;
        }
        else {
            meatReadinessVisibility = View.VISIBLE;
        }

        // Runs only on a full refresh, which covers the first pass and any invalidateAll. It
        // attaches the ten listeners and hides the three debug temperature views, whose texts are
        // still updated below. Four views take their listener through setOnSingleClick rather than
        // setOnClickListener.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.additionalInfoBtn.setOnClickListener(mCallback3);
            ThermometerBindingAdapter.setOnSingleClick(this.ambientTempTv, mCallback6);
            this.assistanceBtn.setOnClickListener(mCallback7);
            this.debugAmbientTemperature.setVisibility(View.GONE);
            this.debugInternalTemperature.setVisibility(View.GONE);
            this.debugTargetTemperature.setVisibility(View.GONE);
            ThermometerBindingAdapter.setOnSingleClick(this.dropDown, mCallback2);
            this.foodIsDone.setOnClickListener(mCallback4);
            ThermometerBindingAdapter.setOnSingleClick(this.meatRarenessTv, mCallback1);
            this.reconnectBtn.setOnClickListener(mCallback8);
            this.startRestBtn.setOnClickListener(mCallback9);
            ThermometerBindingAdapter.setOnSingleClick(this.switchToExpertModeBtn, mCallback10);
            this.targetTempTv.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x140080010L) != 0) {
            this.additionalInfoBtn.setVisibility(additionalInfoVisibility);
        }
        if ((dirtyFlags & 0x120400001L) != 0) {
            TextViewBindingAdapter.setText(this.ambientTempTv, ambientTempText);
        }
        // All connection-derived writes share mask 0x140000010. startRestBtn follows foodIsDone's
        // visibility, and the wave colour is set even while the waves are GONE.
        if ((dirtyFlags & 0x140000010L) != 0) {
            this.assistanceBtn.setVisibility(assistanceVisibility);
            // connectionStatusDetails and connectionStatus are string resource ids, so the int
            // setText overload resolves them.
            this.connectionStatusDetailsTv.setText(connectionStatusDetails);
            this.connectionStatusDetailsTv.setVisibility(connectionStatusDetailsVisibility);
            this.connectionStatusTv.setText(connectionStatus);
            this.connectionStatusTv.setVisibility(connectionStatusVisibility);
            this.foodIsDone.setVisibility(cookingDoneVisibility);
            this.meatRarenessTv.setVisibility(connectedVisibility);
            this.meatReadinessTv.setVisibility(meatReadinessVisibility);
            this.reconnectBtn.setVisibility(reconnectVisibility);
            this.startRestBtn.setVisibility(cookingDoneVisibility);
            this.switchToExpertModeBtn.setVisibility(switchButtonVisibility);
            this.thermoBar.setVisibility(connectedVisibility);
            this.wavesView.setVisibility(wavesVisibility);
            this.wavesView.setWaveColor(pulseAnimationColor);
        }
        // The manual-cook group: slate and gradient share one visibility, and the rest button gets
        // its text.
        if ((dirtyFlags & 0x142000000L) != 0) {
            this.assistedCooking1GradientIv.setVisibility(slateVisibility);
            this.slateIv.setVisibility(slateVisibility);
            TextViewBindingAdapter.setText(this.startRestBtn, startRestText);
            this.thermoCookingMainIv.setVisibility(thermoCookingMainIvVisibility);
            this.thermoMeatIv.setVisibility(thermoMeatIvVisibility);
        }
        // cookTime visibility and the chart data share the expert-model mask.
        // addDataToCookingChart receives null when the chart view model or its value is absent.
        if ((dirtyFlags & 0x110000008L) != 0) {
            this.cookTime.setVisibility(cookTimeVisibility);
            ExpertModeChartBindingAdapter.addDataToCookingChart(this.cookingChart, expertChartUIModelValue);
        }
        if ((dirtyFlags & 0x110000002L) != 0) {
            this.cookingChart.setVisibility(cookingChartVisibility);
        }
        // The axis limits reach setupCookingChart whenever slot 17, the chart view model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0x110020000L) != 0) {
            ExpertModeChartBindingAdapter.setupCookingChart(this.cookingChart, axisLimitsValue);
        }
        if ((dirtyFlags & 0x110000200L) != 0) {
            ExpertModeChartBindingAdapter.setEstimatedCookTime(this.cookingChart, estimatedCookTimeValue);
        }
        if ((dirtyFlags & 0x110040000L) != 0) {
            ExpertModeChartBindingAdapter.setTargetTemperatureLine(this.cookingChart, chartTargetTemperatureValue);
        }
        if ((dirtyFlags & 0x120000020L) != 0) {
            TextViewBindingAdapter.setText(this.debugAmbientTemperature, debugAmbientTemperatureText);
        }
        if ((dirtyFlags & 0x120004000L) != 0) {
            TextViewBindingAdapter.setText(this.debugInternalTemperature, debugInnerTemperatureText);
        }
        if ((dirtyFlags & 0x120001000L) != 0) {
            TextViewBindingAdapter.setText(this.debugTargetTemperature, debugTargetTemperatureText);
        }
        // Writes the drop-down visibility under the same mask that computed it.
        if ((dirtyFlags & 0x140080110L) != 0) {
            this.dropDown.setVisibility(dropDownVisibility);
        }
        // expertStatusTv has separate masks for its text, its visibility and its end drawable, so
        // each one updates independently.
        if ((dirtyFlags & 0x140000800L) != 0) {
            TextViewBindingAdapter.setText(this.expertStatusTv, expertModeHeaderStatusValue);
        }
        if ((dirtyFlags & 0x140100000L) != 0) {
            this.expertStatusTv.setVisibility(expertStatusVisibility);
        }
        if ((dirtyFlags & 0x140000400L) != 0) {
            ThermometerBindingAdapter.setDrawableEnd(this.expertStatusTv, expertModeHeaderDrawableValue);
        }
        // foodIsDone receives the body as an HTML string resource id through setHtmlTextRes, and
        // meatRarenessTv shows the alert header. With no status model these are 0 and null.
        if ((dirtyFlags & 0x140080000L) != 0) {
            ThermometerBindingAdapter.setHtmlTextRes(this.foodIsDone, alertBody);
            TextViewBindingAdapter.setText(this.meatRarenessTv, alertHeader);
        }
        // The mask is the same one the placeholder step used, so this text is either the formatted
        // reading or the placeholder string.
        if ((dirtyFlags & 0x160800010L) != 0) {
            TextViewBindingAdapter.setText(this.internalTempTv, internalTemperatureText);
        }
        if ((dirtyFlags & 0x128000000L) != 0) {
            ThermometerBindingAdapter.setColor(this.internalTempTv, internalTemperatureColorValue);
        }
        if ((dirtyFlags & 0x121000000L) != 0) {
            TextViewBindingAdapter.setText(this.meatReadinessTv, readyAroundTimeMessageValue);
        }
        // Applies the constraint set id to the MotionLayout root; 0 is passed when the value is
        // missing.
        if ((dirtyFlags & 0x140002000L) != 0) {
            ThermometerBindingAdapter.constraintSetId(this.primaryCookingContainer, motionConstraintSetIdValue);
        }
        if ((dirtyFlags & 0x140008000L) != 0) {
            this.switchToExpertModeBtn.setText(switchModeButtonTextIdValue);
        }
        if ((dirtyFlags & 0x140000080L) != 0) {
            this.targetTempInfo.setVisibility(targetTempInfoVisibility);
        }
        // targetTempTv and thermoBar receive the same target temperature value in this one step.
        if ((dirtyFlags & 0x120010000L) != 0) {
            TextViewBindingAdapter.setText(this.targetTempTv, targetTemperatureText);
            this.thermoBar.setTargetTemperature(targetTemperatureValue);
        }
        if ((dirtyFlags & 0x140000100L) != 0) {
            this.targetTempTv.setTextColor(targetTempTextColor);
        }
        if ((dirtyFlags & 0x140200000L) != 0) {
            this.thermoBar.setOverCooking(overCookingValue);
        }
        if ((dirtyFlags & 0x120000004L) != 0) {
            this.thermoBar.setMinTemperature(minTemperatureValue);
        }
        // innerTemperatureUnboxed may have been refreshed by the internal-text step from the same
        // LiveData, so the bar and the text agree.
        if ((dirtyFlags & 0x120800000L) != 0) {
            ThermometerBindingAdapter.setTemperature(this.thermoBar, innerTemperatureUnboxed);
        }
        // The raw-meat drawable is loaded again on every image update and passed to setImageUrl
        // together with the photo and the fallback string.
        if ((dirtyFlags & 0x144000040L) != 0) {
            ThermometerBindingAdapter.setImageUrl(this.thermoMeatIv, donenessPhoto, donenessFallbackImageValue,
                    AppCompatResources.getDrawable(this.thermoMeatIv.getContext(), R.drawable.thermo_meat_raw));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener in the constructor. Each case
        // reads the view model field at click time, so a tap reaches whatever instance is current
        // and does nothing while it is null. Ids 1, 2 and 5 (meatRarenessTv, dropDown and
        // targetTempTv) all call onTargetTemperatureChangeClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onTargetTemperatureChangeClicked();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onTargetTemperatureChangeClicked();
                }

                break;
            }
            // additionalInfoBtn forwards the current status model's event type. The tap is dropped
            // if the view model, its LiveData or the value is null.
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel> primaryCookingViewModelCookingStatusUiModel = primaryCookingViewModel.getCookingStatusUiModel();
                    boolean primaryCookingViewModelCookingStatusUiModelJavaLangObjectNull = (primaryCookingViewModelCookingStatusUiModel) != (null);
                    if (primaryCookingViewModelCookingStatusUiModelJavaLangObjectNull) {
                        com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel primaryCookingViewModelCookingStatusUiModelGetValue = primaryCookingViewModelCookingStatusUiModel.getValue();
                        boolean primaryCookingViewModelCookingStatusUiModelGetValueJavaLangObjectNull = (primaryCookingViewModelCookingStatusUiModelGetValue) != (null);
                        if (primaryCookingViewModelCookingStatusUiModelGetValueJavaLangObjectNull) {
                            primaryCookingViewModel.onAlertInfoClicked(primaryCookingViewModelCookingStatusUiModelGetValue.getEventType());
                        }
                    }
                }

                break;
            }
            // foodIsDone follows the same path as additionalInfoBtn, using the same status model's
            // event type.
            case 4: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel> primaryCookingViewModelCookingStatusUiModel = primaryCookingViewModel.getCookingStatusUiModel();
                    boolean primaryCookingViewModelCookingStatusUiModelJavaLangObjectNull = (primaryCookingViewModelCookingStatusUiModel) != (null);
                    if (primaryCookingViewModelCookingStatusUiModelJavaLangObjectNull) {
                        com.ixlevex.android.dynamicthermometer.data.local.model.CookingStatusUiModel primaryCookingViewModelCookingStatusUiModelGetValue = primaryCookingViewModelCookingStatusUiModel.getValue();
                        boolean primaryCookingViewModelCookingStatusUiModelGetValueJavaLangObjectNull = (primaryCookingViewModelCookingStatusUiModelGetValue) != (null);
                        if (primaryCookingViewModelCookingStatusUiModelGetValueJavaLangObjectNull) {
                            primaryCookingViewModel.onAlertInfoClicked(primaryCookingViewModelCookingStatusUiModelGetValue.getEventType());
                        }
                    }
                }

                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onTargetTemperatureChangeClicked();
                }

                break;
            }
            // ambientTempTv is the only view wired to the bubbles view model.
            case 6: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel cookingBubblesViewModel = mCookingBubblesViewModel;
                boolean cookingBubblesViewModelJavaLangObjectNull = (cookingBubblesViewModel) != (null);
                if (cookingBubblesViewModelJavaLangObjectNull) {
                    cookingBubblesViewModel.showAmbientTemperatureBubble();
                }

                break;
            }
            // assistanceBtn asks the primary view model for assistance handling.
            case 7: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onNeedAssistanceClick();
                }

                break;
            }
            // reconnectBtn triggers onReconnectClick.
            case 8: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onReconnectClick();
                }

                break;
            }
            // startRestBtn always calls onStartRestingClicked, even when manual cook relabels it
            // as finish_cooking.
            case 9: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.onStartRestingClicked();
                }

                break;
            }
            // switchToExpertModeBtn toggles the mode through switchMode.
            case 10: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel primaryCookingViewModel = mPrimaryCookingViewModel;
                boolean primaryCookingViewModelJavaLangObjectNull = (primaryCookingViewModel) != (null);
                if (primaryCookingViewModelJavaLangObjectNull) {
                    primaryCookingViewModel.switchMode();
                }

                break;
            }
        }
    }
}
