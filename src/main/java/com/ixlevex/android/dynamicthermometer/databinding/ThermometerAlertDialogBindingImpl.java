/*
 * Pushes an EventDialogUiModel into the alert dialog's views and routes the two call-to-action
 * buttons to an EventDialogHandler. The variable setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * groups they cover. Content is refreshed when the model changes or everything is invalidated, but
 * click listeners are attached only on invalidation, because each click looks up the current
 * handler itself. The bits are 0x1 for the handler, 0x2 for the view model and 0x4 for invalidate
 * all.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ThermometerAlertDialogBindingImpl extends ThermometerAlertDialogBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines are found by id and stored in slots 7 and 8, after the root and the six
        // content views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;

    /**
     * mapBindings fills 9 slots for this layout; slots 7 and 8 come from sViewsWithIds.
     */
    public ThermometerAlertDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThermometerAlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to fields: 4 is the body, 5 the first action, 6 the second action, 2 the
        // device name, 1 the image, 3 the title, 7 and 8 the guidelines, and 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Resets the tags of the mapped content views and root once mapping has read them; the
        // guidelines are left as they are.
        this.cookAlertBody.setTag(null);
        this.cookAlertCta1.setTag(null);
        this.cookAlertCta2.setTag(null);
        this.cookAlertDeviceName.setTag(null);
        this.cookAlertImage.setTag(null);
        this.cookAlertTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate bit, so the first bind both fills the content and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so any pending 0x1 or 0x2 bit is replaced; nothing is
                // lost, because 0x4 falls inside the 0x6 mask that reads the model again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true for a pending handler change alone (0x1), although executeBindings has no
            // work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, one per variable; an unknown id returns false to show that the
        // variable belongs to no field of this binding.
        if (8257547 == variableId) {
            setEventDialogHandler((com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler) variable);
        }
        else if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventDialogHandler(@Nullable com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler EventDialogHandler) {
        this.mEventDialogHandler = EventDialogHandler;
        synchronized(this) {
            // No update group depends on bit 0x1, so a handler change on its own updates no view;
            // clicks pick up the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257547);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind call every getter of the model again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter called during binding sets a new bit for
            // the next pass rather than having it cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when viewModel is null: null texts and 0 for every int. View.VISIBLE
        // is 0, so a null model leaves the views visible and empty.
        java.lang.String viewModelCookName = null;
        int viewModelHeaderDrawableEnd = 0;
        com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler eventDialogHandler = mEventDialogHandler;
        int viewModelDeviceNameVisibility = 0;
        int viewModelCta2Visibility = 0;
        com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel viewModel = mViewModel;
        int viewModelImage = 0;
        int viewModelImageVisibility = 0;
        java.lang.String viewModelHeader = null;
        java.lang.String viewModelCta2 = null;
        java.lang.String viewModelCta1 = null;
        java.lang.String viewModelBody = null;

        // Mask 0x6 covers a new view model and invalidateAll; a handler change alone skips both
        // reading the model and writing the views.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each getter is called once per bind, and only when a model is present.
                if (viewModel != null) {
                    // read viewModel.cookName
                    viewModelCookName = viewModel.getCookName();
                    // read viewModel.headerDrawableEnd
                    viewModelHeaderDrawableEnd = viewModel.getHeaderDrawableEnd();
                    // read viewModel.deviceNameVisibility
                    viewModelDeviceNameVisibility = viewModel.getDeviceNameVisibility();
                    // read viewModel.cta2Visibility
                    viewModelCta2Visibility = viewModel.getCta2Visibility();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.imageVisibility
                    viewModelImageVisibility = viewModel.getImageVisibility();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                    // read viewModel.cta2
                    viewModelCta2 = viewModel.getCta2();
                    // read viewModel.cta1
                    viewModelCta1 = viewModel.getCta1();
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookAlertBody, viewModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookAlertCta1, viewModelCta1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookAlertCta2, viewModelCta2);
            this.cookAlertCta2.setVisibility(viewModelCta2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookAlertDeviceName, viewModelCookName);
            this.cookAlertDeviceName.setVisibility(viewModelDeviceNameVisibility);
            // The int from getImage goes through Converters.convertColorToDrawable, which wraps it
            // in a ColorDrawable, so the view shows a solid color built from that value; 0 gives a
            // transparent drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cookAlertImage, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelImage));
            this.cookAlertImage.setVisibility(viewModelImageVisibility);
            // ThermometerBindingAdapter.setDrawableEnd receives the raw int from
            // getHeaderDrawableEnd, which is 0 when no model is set.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setDrawableEnd(this.cookAlertTitle, viewModelHeaderDrawableEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookAlertTitle, viewModelHeader);
        }
        // Runs only after invalidateAll; the two listener objects never change, so a model update
        // has nothing to reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cookAlertCta1.setOnClickListener(mCallback86);
            this.cookAlertCta2.setOnClickListener(mCallback87);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean eventDialogHandlerNotNull = false;
        com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler eventDialogHandler;
        // Example: tapping cookAlertCta2 fires mCallback87 with id 2, which calls onCta2Clicked on
        // whichever handler is set at that moment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventDialogHandler
                eventDialogHandler = mEventDialogHandler;
                // eventDialogHandler != null
                eventDialogHandlerNotNull = (eventDialogHandler) != (null);
                // eventDialogHandler != null
                if (eventDialogHandlerNotNull) {
                    // With no handler set, the click is ignored.
                    eventDialogHandler.onCta1Clicked();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventDialogHandler
                eventDialogHandler = mEventDialogHandler;
                // eventDialogHandler != null
                eventDialogHandlerNotNull = (eventDialogHandler) != (null);
                // eventDialogHandler != null
                if (eventDialogHandlerNotNull) {
                    eventDialogHandler.onCta2Clicked();
                }

                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
