/*
 * Keeps the time-out screen's three buttons in step with a CookingTimeOutViewModel and routes
 * their clicks back to it. Setting the view model or calling invalidateAll marks bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, reads skipResting once, and applies visibility, background and text colour to the buttons.
 * The click listeners are built once in the constructor, each with its own source id, and all
 * three land in _internalCallbackOnClick. skipResting is not observed, so a change to it only
 * shows after the next setViewModel or invalidateAll.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCookingTimeOutBindingImpl extends FragmentCookingTimeOutBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views carrying no binding expression are found by id instead and stored at slots 4 and 5
        // of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cook_timeout_header, 4);
        sViewsWithIds.put(R.id.cook_timeout_body, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public FragmentCookingTimeOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a six-slot array, with slot 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCookingTimeOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 5 body, 2 continue, 4 header, 1 start rest timer, 3 stop; a local
        // field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.cookTimeoutContinueCooking.setTag(null);
        this.cookTimeoutStartRestTimer.setTag(null);
        this.cookTimeoutStopCooking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups for the same view return this instance
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback96 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full refresh, because executeBindings tests it in
                // both the 0x2 listener mask and the 0x3 appearance mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted and routed to setViewModel; any other id returns false
        // so the caller knows nothing was set.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes only the skipResting-driven appearance; listeners stay as they
            // are, since they read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so every change
        // report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setViewModel arriving mid-pass sets
        // fresh bits, which are applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSkipResting = false;
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel viewModel = mViewModel;
        int viewModelSkipRestingViewGONEViewVISIBLE = 0;
        int viewModelSkipRestingColorWhiteColorTeal = 0;
        int viewModelSkipRestingDrawableRoundedGreenFillButtonDrawableRoundedGreenBorderButton = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves skipResting false, giving the same look as a model that
                // does not skip resting.
                if (viewModel != null) {
                    // read viewModel.skipResting
                    viewModelSkipResting = viewModel.getSkipResting();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSkipResting) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.skipResting ? View.GONE : View.VISIBLE
                viewModelSkipRestingViewGONEViewVISIBLE = ((viewModelSkipResting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.skipResting ? @color/white : @color/teal
                viewModelSkipRestingColorWhiteColorTeal = ((viewModelSkipResting) ? (com.ixlevex.android.R.color.white) : (com.ixlevex.android.R.color.teal));
                // read viewModel.skipResting ? @drawable/rounded_green_fill_button : @drawable/rounded_green_border_button
                viewModelSkipRestingDrawableRoundedGreenFillButtonDrawableRoundedGreenBorderButton = ((viewModelSkipResting) ? (com.ixlevex.android.R.drawable.rounded_green_fill_button) : (com.ixlevex.android.R.drawable.rounded_green_border_button));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers,
        // since later view model changes need no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cookTimeoutContinueCooking.setOnClickListener(mCallback96);
            this.cookTimeoutStartRestTimer.setOnClickListener(mCallback95);
            this.cookTimeoutStopCooking.setOnClickListener(mCallback97);
        }
        // Example: skipResting true hides the start rest timer button and gives continue and stop
        // the filled green background with white text; false shows that button and uses the
        // bordered background with teal text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cookTimeoutContinueCooking.setBackgroundResource(viewModelSkipRestingDrawableRoundedGreenFillButtonDrawableRoundedGreenBorderButton);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setColor(this.cookTimeoutContinueCooking, viewModelSkipRestingColorWhiteColorTeal);
            this.cookTimeoutStartRestTimer.setVisibility(viewModelSkipRestingViewGONEViewVISIBLE);
            this.cookTimeoutStopCooking.setBackgroundResource(viewModelSkipRestingDrawableRoundedGreenFillButtonDrawableRoundedGreenBorderButton);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setColor(this.cookTimeoutStopCooking, viewModelSkipRestingColorWhiteColorTeal);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.continueCooking();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.stopCooking();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startRestTimer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches of viewModel.skipResting
    flag mapping end*/
}
