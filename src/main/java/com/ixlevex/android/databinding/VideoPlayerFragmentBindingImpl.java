/*
 * Concrete binding that locates each view of the video player layout and feeds it into the
 * abstract class's fields. A static table maps ten view ids to slots 1 to 10; mapBindings fills an
 * eleven-slot array from it, and the private constructor casts each slot into place. A dirty-flag
 * word guarded by the instance lock records pending work: invalidateAll sets it, and
 * executeBindings clears it. The handlers variable is stored but drives no view updates.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class VideoPlayerFragmentBindingImpl extends VideoPlayerFragmentBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root container takes slot 0, found by its binding tag rather than through this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoImageView, 1);
        sViewsWithIds.put(R.id.noVideoText, 2);
        sViewsWithIds.put(R.id.softwareVideoPlayerView, 3);
        sViewsWithIds.put(R.id.hardwareVideoPlayerView, 4);
        sViewsWithIds.put(R.id.videoPlayerControllersContainer, 5);
        sViewsWithIds.put(R.id.videoPlayerBackwardText, 6);
        sViewsWithIds.put(R.id.videoPlayerBackwardButton, 7);
        sViewsWithIds.put(R.id.videoPlayerPlayPauseButton, 8);
        sViewsWithIds.put(R.id.videoPlayerForwardText, 9);
        sViewsWithIds.put(R.id.videoPlayerForwardButton, 10);
    }

    public VideoPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the ten mapped views plus the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; for example
        // bindings[4] comes first as the first PlayerView. Zero local fields means nothing is
        // observed for changes.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixlevex.android.view.RippleView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the marker tag mapBindings used to find the root container.
        this.videoPlayerContainer.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can retrieve it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Only variable id 19 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (19 == variableId) {
            setHandlers((com.ixlevex.android.fragments.VideoPlayerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.fragments.VideoPlayerFragment Handlers) {
        // Does not mark flags dirty or request a rebind, so setting handlers alone changes no
        // views.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a concurrent invalidateAll is not lost;
        // nothing afterward updates views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
