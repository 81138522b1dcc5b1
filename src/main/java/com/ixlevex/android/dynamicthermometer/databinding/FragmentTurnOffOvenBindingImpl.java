/*
 * Binds a screen rooted in a ConstraintLayout to a TurnOffOvenViewModel. The view model's state
 * LiveData supplies the title, description and two button texts as resource ids, plus a progress
 * visibility, and its thingName event supplies a plain string. Setting the view model,
 * invalidating, or a change in either LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads those bits, re-registers the observers and writes only the views the
 * set bits cover. Two click listeners route by source id into _internalCallbackOnClick, which
 * forwards each click to the view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.data.reactive.NonNullLiveData;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.state.TurnOffOvenState;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source id.
 */
public class FragmentTurnOffOvenBindingImpl extends FragmentTurnOffOvenBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views found by plain id, so
     * mapBindings locates every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback99;
    /**
     * Bit set of pending updates: 0x1 means the state LiveData changed, 0x2 means thingName
     * changed, 0x4 means the view model was replaced and 0x8 means a full refresh that includes
     * listeners. It starts with all bits set until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentTurnOffOvenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 8 slots, one per bound view. Slot 0 is the root
    // ConstraintLayout, and the rest are handed to the superclass by the index each view was
    // tagged with.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTurnOffOvenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the state LiveData and slot 1
        // for thingName, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        // Each view has its tag cleared once mapBindings has used that tag to find it.
        this.continueButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startButton.setTag(null);
        this.startOvenProgress.setTag(null);
        this.thingName.setTag(null);
        this.turnOffOvenDesc.setTag(null);
        this.turnOffOvenTitle.setTag(null);
        this.yesCancelTv.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 1);
        // Requests the first full bind; without it the views would keep their layout defaults and
        // no click listeners would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every update mask (0xd, 0xe and
                // 0x8), so this one bit refreshes state, thingName and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the read is done under
            // the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (8257565 == variableId) {
            setViewModel((TurnOffOvenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TurnOffOvenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads state and
            // thingName and re-registers both observers. It does not reattach the listeners, which
            // read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for state and 1 for
        // thingName. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((NonNullLiveData<TurnOffOvenState>) object, fieldId);
            case 1 :
                return onChangeViewModelThingName((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(NonNullLiveData<TurnOffOvenState> ViewModelState, int fieldId) {
        // fieldId 0 is the whole-value change reported for a LiveData; any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThingName(SingleLiveEvent<String> ViewModelThingName, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or a LiveData value is null, and the defaults
        // are what gets written to the views.
        String viewModelThingNameGetValue = null;
        int viewModelStateGetValueYesText = 0;
        int viewModelStateGetValueNoText = 0;
        int viewModelStateGetValueDescription = 0;
        TurnOffOvenViewModel viewModel = mViewModel;
        int viewModelStateIsProgressVisible = 0;
        int viewModelStateGetValueTitle = 0;
        NonNullLiveData<TurnOffOvenState> viewModelState = null;
        TurnOffOvenState viewModelStateGetValue = null;
        SingleLiveEvent<String> viewModelThingName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so state is re-read when it changed, when the view model was
            // replaced or when everything was invalidated. For example, after only setViewModel,
            // dirtyFlags is 0x4, and 0x4 & 0xd = 0x4, so this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Runs even when viewModelState is null, so slot 0 releases any earlier
                    // LiveData it was observing.
                    updateLiveDataRegistration(0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                // All five values come from one snapshot of the state, so the title, texts and
                // progress visibility written together belong to the same state.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().isProgressVisible()
                    viewModelStateIsProgressVisible = viewModelStateGetValue.isProgressVisible();
                    // read viewModel.state.getValue().getYesText()
                    viewModelStateGetValueYesText = viewModelStateGetValue.getYesText();
                    // read viewModel.state.getValue().getDescription()
                    viewModelStateGetValueDescription = viewModelStateGetValue.getDescription();
                    // read viewModel.state.getValue().getTitle()
                    viewModelStateGetValueTitle = viewModelStateGetValue.getTitle();
                    // read viewModel.state.getValue().getNoText()
                    viewModelStateGetValueNoText = viewModelStateGetValue.getNoText();
                }
            }
            // 0xe is 0x2|0x4|0x8. A change to state alone (0x1) skips this branch and leaves the
            // thingName text as it was.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thingName
                        viewModelThingName = viewModel.getThingName();
                    }
                    updateLiveDataRegistration(1, viewModelThingName);


                    if (viewModelThingName != null) {
                        // read viewModel.thingName.getValue()
                        viewModelThingNameGetValue = viewModelThingName.getValue();
                    }
            }
        }
        // Uses the same mask as the read branch, so these views are written only when the values
        // above were refreshed. Title, description and button texts are resource ids, and the
        // progress value is passed as a View visibility constant.
        if ((dirtyFlags & 0xdL) != 0) {

            this.continueButton.setText(viewModelStateGetValueNoText);
            this.startButton.setText(viewModelStateGetValueYesText);
            this.startOvenProgress.setVisibility(viewModelStateIsProgressVisible);
            this.turnOffOvenDesc.setText(viewModelStateGetValueDescription);
            this.turnOffOvenTitle.setText(viewModelStateGetValueTitle);
        }
        // Only a full refresh attaches the listeners. They stay attached afterwards because each
        // click looks up mViewModel itself.
        if ((dirtyFlags & 0x8L) != 0) {

            // continueButton gets source id 1, which calls onContinueClicked, and yesCancelTv gets
            // source id 2, which calls onTurnOffClicked.
            this.continueButton.setOnClickListener(mCallback99);
            this.yesCancelTv.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is a String rather than a resource id, so it goes through
            // TextViewBindingAdapter, which skips the update when the text content is unchanged.
            TextViewBindingAdapter.setText(this.thingName, viewModelThingNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TurnOffOvenViewModel viewModel = mViewModel;



        // mViewModel was read once into a local above, so the null check and the call see the same
        // object; with no view model set, the click is ignored.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTurnOffClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueClicked();
                }
                break;
            }
        }
    }
}
