/*
 * Concrete binding for the guided video footer, which only locates its views and binds no data.
 * The constructor maps 8 views, seven by id through sViewsWithIds and the root at index 0. It
 * hands them to the base class and clears the root's binding tag. invalidateAll sets the single
 * full-refresh bit, and executeBindings just consumes it. After a pass, hasPendingBindings returns
 * false, and no view has been touched.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class GuidedVideoFooterBindingImpl extends GuidedVideoFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x1 (full refresh) is ever set, and no view work depends on it.
     */
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_shadow, 1);
        sViewsWithIds.put(R.id.guided_video_image, 2);
        sViewsWithIds.put(R.id.guided_videos_steps_title, 3);
        sViewsWithIds.put(R.id.guided_videos_steps_subtitle, 4);
        sViewsWithIds.put(R.id.guided_videos_steps_disabled_title, 5);
        sViewsWithIds.put(R.id.guided_videos_thermometer_in_use, 6);
        sViewsWithIds.put(R.id.video_make_it_button, 7);
    }

    public GuidedVideoFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 is the root container, and indices 1 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GuidedVideoFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
                , (com.ixlevex.android.ui.MakeItModeButton) bindings[7]
                );
        // Only the root carried a binding tag. The id-only views are left as they are.
        this.guidedVideoFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass. No branch follows, so the flag only
        // tracks whether a rebind is pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
