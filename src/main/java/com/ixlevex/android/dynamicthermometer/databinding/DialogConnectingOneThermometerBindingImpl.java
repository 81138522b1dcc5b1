/*
 * Keeps the "connecting one thermometer" dialog in step with its ConnectOneThermometerViewModel.
 * It observes the doNotRemindAgainChecked LiveData, swaps the check icon between checked and
 * unchecked drawables, and routes four clickable views to view-model methods. setViewModel,
 * invalidateAll and onFieldChange record changes as bits in mDirtyFlags. executeBindings later
 * takes those bits, clears them and updates only what they cover. Clicks arrive in
 * _internalCallbackOnClick with a source id from 1 to 4 and read mViewModel at click time, so
 * listeners set once keep working after the view model is replaced.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the click Listener interface so each OnClickListener built in the constructor calls
 * back here with its own source id.
 */
public class DialogConnectingOneThermometerBindingImpl extends DialogConnectingOneThermometerBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Only alert_title and alert_description are found by view id, in slots 5 and 6. Slots 0
        // to 4 hold the root card and the four views this binding listens on or draws into.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alert_title, 5);
        sViewsWithIds.put(R.id.alert_description, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // 0x1: viewModel.doNotRemindAgainChecked, 0x2: viewModel, 0x4: static bindings
    private long mDirtyFlags = -1L;

    public DialogConnectingOneThermometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, and the slot indices here must match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConnectingOneThermometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observation slot, slot 0, which holds
        // doNotRemindAgainChecked. The slot-to-view mapping is 6 description, 5 title, 2 btnGotIt,
        // 1 dialogClose, 3 doNotShowAgain and 4 dontShowAgainCheck.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the view tags now that mapping is done; setRootTag then records this binding on
        // the root so that bind() can find it later.
        this.btnGotIt.setTag(null);
        this.dialogClose.setTag(null);
        this.doNotShowAgain.setTag(null);
        this.dontShowAgainCheck.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback67 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach listeners and pick an icon even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits. 0x4 alone still passes
                // the 0x7 test, so the pass also re-reads the view model and its LiveData.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x1 from a LiveData change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and any other id returns false. setViewModel announces the
        // same id through notifyPropertyChanged.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read doNotRemindAgainChecked from the new view model and
            // move the slot-0 observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot in use, filled by updateLiveDataRegistration(0, …) in
                // executeBindings.
                return onChangeViewModelDoNotRemindAgainChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDoNotRemindAgainChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDoNotRemindAgainChecked, int fieldId) {
        // Returning true tells the base class a rebind is needed, and bit 0x1 makes that pass
        // redraw the icon.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are
            // updating sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDoNotRemindAgainChecked = null;
        com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDoNotRemindAgainChecked1 = null;
        boolean boxStatusRawVar1 = false;
        android.graphics.drawable.Drawable viewModelCheckIsJavaLangBooleanTrueViewModeDontShowAgainCheckAndroidGraphicsDrawableIcCheckedCheckViewModelDontShowAgainCheckAndroidGraphicsDrawableIcCheckedUncheck = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.doNotRemindAgainChecked
                    viewModelDoNotRemindAgainChecked1 = viewModel.getDoNotRemindAgainChecked();
                }
                // With no view model the LiveData stays null, and registering null in slot 0 drops
                // the observation of any earlier view model's LiveData.
                updateLiveDataRegistration(0, viewModelDoNotRemindAgainChecked1);


                // A missing LiveData and a null value both become false through safeUnbox, so
                // either case shows the unchecked drawable.
                if (viewModelDoNotRemindAgainChecked1 != null) {
                    // read ViewModel.doNotRemindAgainChecked.getValue()
                    viewModelDoNotRemindAgainChecked = viewModelDoNotRemindAgainChecked1.getValue();
                }


                // read (ViewModel.doNotRemindAgainChecked.getValue()) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(),R.drawable.ic_circled_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(),R.drawable.ic_circled_uncheck))
                boxStatusRawVar1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoNotRemindAgainChecked);
            if((dirtyFlags & 0x7L) != 0) {
                if(boxStatusRawVar1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (ViewModel.doNotRemindAgainChecked.getValue()) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(),R.drawable.ic_circled_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(),R.drawable.ic_circled_uncheck))
                viewModelCheckIsJavaLangBooleanTrueViewModeDontShowAgainCheckAndroidGraphicsDrawableIcCheckedCheckViewModelDontShowAgainCheckAndroidGraphicsDrawableIcCheckedUncheck = ((boxStatusRawVar1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(), R.drawable.ic_circled_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(), R.drawable.ic_circled_uncheck)));
        }
        // Listeners are attached only on 0x4, after invalidateAll, because the callbacks read
        // mViewModel when clicked. btnGotIt and dialogClose go through
        // ThermometerBindingAdapter.setOnSingleClick, while the two reminder views use plain
        // setOnClickListener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.btnGotIt, this.mCallback67);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.dialogClose, this.mCallback66);
            this.doNotShowAgain.setOnClickListener(this.mCallback68);
            this.dontShowAgainCheck.setOnClickListener(this.mCallback69);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData value of true gives ic_circled_check, and false or null gives
            // ic_circled_uncheck. The result is handed to
            // ThermometerBindingAdapter.setImageDrawable.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.dontShowAgainCheck, viewModelCheckIsJavaLangBooleanTrueViewModeDontShowAgainCheckAndroidGraphicsDrawableIcCheckedCheckViewModelDontShowAgainCheckAndroidGraphicsDrawableIcCheckedUncheck);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel viewModel = mViewModel;



        // Cases 3 and 4 both call onDoNotRemindAgainClicked, so tapping the text or the check icon
        // has the same effect. With a null view model, no case calls anything.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel3.onDoNotRemindAgainClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // Source 2 is btnGotIt.
                    viewModel1.onGotItButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.onDoNotRemindAgainClicked();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 is dialogClose.
                    viewModel.onCloseClicked();
                }
                break;
            }
        }

    }
}
