/*
 * Binds the step layout and keeps two parts of it live. The video player view follows a
 * VideoUIModel and its isVideoImageVisible ObservableBoolean, and clicks on the selected-appliance
 * container are forwarded to the handlers fragment. Four dirty bits track the work: 0x1 means the
 * observable changed, 0x2 the model was replaced, 0x4 the handlers were replaced, and 0x8
 * everything was invalidated. Setters and observable callbacks OR in bits under the lock, and
 * executeBindings snapshots and clears them, then recomputes and applies only the expressions
 * whose mask intersects the snapshot.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class MakeItStepFragmentBindingImpl extends MakeItStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this table. They hold videoPlayerView and
        // selectedApplianceContainer, which carry expressions and are found by mapBindings through
        // their tags rather than ids.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.scrollViewContainer, 4);
        sViewsWithIds.put(R.id.visualLayout, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.browseOverlayView, 7);
        sViewsWithIds.put(R.id.navigationMode, 8);
        sViewsWithIds.put(R.id.infoContainer, 9);
        sViewsWithIds.put(R.id.stepNumberTextView, 10);
        sViewsWithIds.put(R.id.stepTitle, 11);
        sViewsWithIds.put(R.id.selectedApplianceTypeTextView, 12);
        sViewsWithIds.put(R.id.selectedApplianceNameView, 13);
        sViewsWithIds.put(R.id.ingredientsContainer, 14);
        sViewsWithIds.put(R.id.ingredientsTitle, 15);
        sViewsWithIds.put(R.id.toolsContainer, 16);
        sViewsWithIds.put(R.id.toolsTitle, 17);
        sViewsWithIds.put(R.id.tipContainer, 18);
        sViewsWithIds.put(R.id.tip, 19);
        sViewsWithIds.put(R.id.layout_for_action_buttons, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnApplianceClickAndroidViewViewOnClickListener;

    public MakeItStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root, the two tagged views, and the 18 ids at indices 3 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MakeItStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observable slot 0, used by updateRegistration(0, …) and by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.ixlevex.android.view.VideoPlayerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The temporary tags on the two expression-carrying views are cleared once mapBindings has
        // placed them.
        this.selectedApplianceContainer.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings (0xb, 0xc, 0xa) contains 0x8, so a full
                // invalidation reapplies all expressions.
                mDirtyFlags = 0x8L;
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
        // 48 selects the video model and 18 selects the handlers. Unknown ids return false.
        if (48 == variableId) {
            setVideoViewModel((com.ixlevex.android.feature.video.model.VideoUIModel) variable);
        }
        else if (18 == variableId) {
            setHandlers((com.ixlevex.android.fragments.makeit.MakeItStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoViewModel(@Nullable com.ixlevex.android.feature.video.model.VideoUIModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        // Bits are ORed under the lock so a concurrent snapshot in executeBindings cannot drop
        // them.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's property 48, then schedules executeBindings.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.ixlevex.android.fragments.makeit.MakeItStepFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Same pattern as the video model, using bit 0x4 and property id 18.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through to
                // false.
                return onChangeVideoViewModelIsVideoImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoViewModelIsVideoImageVisible(androidx.databinding.ObservableBoolean VideoViewModelIsVideoImageVisible, int fieldId) {
        // ObservableBoolean.set reports field id 0 for its whole value. Returning true asks the
        // base class to rebind.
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
        boolean videoViewModelIsVideoImageVisibleGet = false;
        synchronized(this) {
            // Taking a snapshot and zeroing it means changes that arrive while bindings execute
            // set fresh bits and trigger another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.video.model.VideoUIModel videoViewModel = mVideoViewModel;
        com.ixlevex.android.fragments.makeit.MakeItStepFragment handlers = mHandlers;
        androidx.databinding.ObservableBoolean videoViewModelIsVideoImageVisible = null;
        OnClickListenerImpl handlersOnApplianceClickAndroidViewViewOnClickListener = null;

        // 0xb is 0x1, 0x2 and 0x8 combined. For example, setVideoViewModel leaves flags at 0x2,
        // and 0x2 & 0xb = 0x2, so the observable is read again from the new model.
        if ((dirtyFlags & 0xbL) != 0) {

                if (videoViewModel != null) {
                    // read videoViewModel.isVideoImageVisible
                    videoViewModelIsVideoImageVisible = videoViewModel.isVideoImageVisible();
                }
                // Called even with null, so the observable of a replaced model is unregistered and
                // the new one, if any, will call onFieldChange on later set() calls.
                updateRegistration(0, videoViewModelIsVideoImageVisible);

                // The visibility stays false when either the model or its observable is null.
                if (videoViewModelIsVideoImageVisible != null) {
                    // read videoViewModel.isVideoImageVisible.get()
                    videoViewModelIsVideoImageVisibleGet = videoViewModelIsVideoImageVisible.get();
                }
        }
        // 0xc covers a handlers change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                if (handlers != null) {
                    // read handlers::onApplianceClick
                    handlersOnApplianceClickAndroidViewViewOnClickListener = (mHandlersOnApplianceClickAndroidViewViewOnClickListener == null) ? (mHandlersOnApplianceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnApplianceClickAndroidViewViewOnClickListener;
                    handlersOnApplianceClickAndroidViewViewOnClickListener = handlersOnApplianceClickAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener here removes any click listener attached earlier.
            this.selectedApplianceContainer.setOnClickListener(handlersOnApplianceClickAndroidViewViewOnClickListener);
        }
        // 0xa skips bit 0x1, so toggling image visibility does not push the whole model to the
        // player again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.videoPlayerView.setRecipeVideoModel(videoViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs on an observable toggle as well as on a model change or invalidation.
            this.videoPlayerView.setVideoImageVisible(videoViewModelIsVideoImageVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that clicks are dispatched to. It is replaced on each rebind through setValue.
         */
        private com.ixlevex.android.fragments.makeit.MakeItStepFragment value;
        public OnClickListenerImpl setValue(com.ixlevex.android.fragments.makeit.MakeItStepFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller attach no listener instead of one
            // that would dispatch to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is set in executeBindings before the listener is attached, so on that path
            // it is non-null when a click arrives.
            this.value.onApplianceClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
