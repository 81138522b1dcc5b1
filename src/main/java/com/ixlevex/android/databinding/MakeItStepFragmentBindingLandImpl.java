/*
 * Binds the landscape step screen. The constructor looks up the layout's views once. The binding
 * then pushes a VideoUIModel into the video player and a MakeItStepFragment click handler into the
 * appliance container. Setters and the observable-change callback only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes a snapshot of those bits and updates just the
 * views whose bits are set. The four bits are listed in the flag mapping at the end, with 0x8
 * meaning a full rebind. Setters, the change callback and executeBindings touch mDirtyFlags only
 * inside synchronized(this).
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MakeItStepFragmentBindingLandImpl extends MakeItStepFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array built by mapBindings. Slots 0, 1 and
        // 2 are absent here and hold the root, the video player and the appliance container, the
        // three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.navigationMode, 4);
        sViewsWithIds.put(R.id.browseOverlayView, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.scrollViewContainer, 7);
        sViewsWithIds.put(R.id.infoContainer, 8);
        sViewsWithIds.put(R.id.stepNumberTextView, 9);
        sViewsWithIds.put(R.id.stepTitle, 10);
        sViewsWithIds.put(R.id.selectedApplianceTypeTextView, 11);
        sViewsWithIds.put(R.id.selectedApplianceNameView, 12);
        sViewsWithIds.put(R.id.ingredientsContainer, 13);
        sViewsWithIds.put(R.id.ingredientsTitle, 14);
        sViewsWithIds.put(R.id.toolsContainer, 15);
        sViewsWithIds.put(R.id.toolsTitle, 16);
        sViewsWithIds.put(R.id.tipContainer, 17);
        sViewsWithIds.put(R.id.tip, 18);
        sViewsWithIds.put(R.id.layout_for_action_buttons, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnApplianceClickAndroidViewViewOnClickListener;

    public MakeItStepFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index 0 to 19 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MakeItStepFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings fills with
        // isVideoImageVisible. Each cast must match the view type at its slot or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.ixlevex.android.view.VideoPlayerView) bindings[1]
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedApplianceContainer.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, replacing the all-ones start value, so the first pass runs every
        // update branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any ID other than 48 or 18, so the caller learns this layout has no
        // such variable. A wrong type for a known ID throws ClassCastException.
        boolean variableSet = true;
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

    public void setVideoViewModel(@Nullable com.ixlevex.android.feature.video.model.VideoUIModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the model and the image-visibility value but not the click
            // listener, because 0x2 & 0xc is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setHandlers(@Nullable com.ixlevex.android.fragments.makeit.MakeItStepFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered in executeBindings. No other slot
                // exists, so every other ID returns false.
                return onChangeVideoViewModelIsVideoImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoViewModelIsVideoImageVisible(androidx.databinding.ObservableBoolean VideoViewModelIsVideoImageVisible, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and reports the change. Any other fieldId is ignored.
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
        // Snapshot and clear under the lock, so a setter running during this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.video.model.VideoUIModel videoViewModel = mVideoViewModel;
        boolean videoViewModelIsVideoImageVisibleGet = false;
        androidx.databinding.ObservableBoolean videoViewModelIsVideoImageVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoViewModelIsVideoImageVisible = false;
        com.ixlevex.android.fragments.makeit.MakeItStepFragment handlers = mHandlers;
        android.view.View.OnClickListener handlersOnApplianceClickAndroidViewViewOnClickListener = null;

        // 0xb covers bits 0x1, 0x2 and 0x8. With a null model or a null observable, the visibility
        // value stays false.
        if ((dirtyFlags & 0xbL) != 0) {



                if (videoViewModel != null) {
                    // read videoViewModel.isVideoImageVisible
                    videoViewModelIsVideoImageVisible = videoViewModel.isVideoImageVisible();
                }
                // Runs even when the observable is null, so slot 0 always tracks the current
                // model's observable or nothing.
                updateRegistration(0, videoViewModelIsVideoImageVisible);


                if (videoViewModelIsVideoImageVisible != null) {
                    // read videoViewModel.isVideoImageVisible.get()
                    videoViewModelIsVideoImageVisibleGet = videoViewModelIsVideoImageVisible.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(videoViewModel.isVideoImageVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxVideoViewModelIsVideoImageVisible = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelIsVideoImageVisibleGet);
        }
        // 0xc covers handlers (0x4) and a full rebind (0x8). One OnClickListenerImpl is created
        // lazily and reused. Example: setHandlers(null) sets 0x4, this branch is skipped, the
        // listener stays null, and the next branch removes the click listener.
        if (((dirtyFlags & 0xcL) != 0) && (handlers != null)) {
            // read (handlers::onApplianceClick)
            handlersOnApplianceClickAndroidViewViewOnClickListener = (((mHandlersOnApplianceClickAndroidViewViewOnClickListener == null) ? (mHandlersOnApplianceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnApplianceClickAndroidViewViewOnClickListener).setValue(handlers));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.selectedApplianceContainer.setOnClickListener(handlersOnApplianceClickAndroidViewViewOnClickListener);
        }
        // 0xa pushes the model only on bits 0x2 or 0x8, not on a visibility-only change (0x1).
        if ((dirtyFlags & 0xaL) != 0) {
            this.videoPlayerView.setRecipeVideoModel(videoViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.videoPlayerView.setVideoImageVisible(androidxDatabindingViewDataBindingSafeUnboxVideoViewModelIsVideoImageVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevex.android.fragments.makeit.MakeItStepFragment value;
        public OnClickListenerImpl setValue(com.ixlevex.android.fragments.makeit.MakeItStepFragment value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings clear the listener instead of
            // attaching one whose onClick has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplianceClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoViewModel.isVideoImageVisible
        flag 1 (0x2L): videoViewModel
        flag 2 (0x4L): handlers
        flag 3 (0x8L): null
    flag mapping end*/
}
