/*
 * Concrete binding for the video player layout that only locates the views. It maps 11 views into
 * the base-class fields and has no observable slots. setHandlers just stores the value, and
 * executeBindings only clears the dirty flags, so no binding pass changes any view.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class VideoPlayerLayoutBindingImpl extends VideoPlayerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–10 are found by resource id; slot 0 is the root container, found through its
        // binding tag.
        sViewsWithIds.put(R.id.softwareVideoPlayerView, 1);
        sViewsWithIds.put(R.id.hardwareVideoPlayerView, 2);
        sViewsWithIds.put(R.id.videoImageView, 3);
        sViewsWithIds.put(R.id.noVideoText, 4);
        sViewsWithIds.put(R.id.videoPlayerControllersContainer, 5);
        sViewsWithIds.put(R.id.videoPlayerBackwardText, 6);
        sViewsWithIds.put(R.id.videoPlayerBackwardButton, 7);
        sViewsWithIds.put(R.id.videoPlayerPlayPauseButton, 8);
        sViewsWithIds.put(R.id.videoPlayerForwardText, 9);
        sViewsWithIds.put(R.id.videoPlayerForwardButton, 10);
    }
    /**
     * Starts at -1 and is replaced by 0x2 in invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: the root in slot 0 plus ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable is ever registered and onFieldChange is never given a
        // slot.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixlevex.android.view.RippleView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the binding tag on the root container once it has been mapped.
        this.videoPlayerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the binding variable id for handlers; any other id returns false.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.view.VideoPlayerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.view.VideoPlayerView Handlers) {
        // Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind request, so
        // getHandlers sees it but no view changes.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so an observable change never schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flags and touches no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
