/*
 * Concrete FAQ row binding. It shows the view model's articleTitle in the row title and forwards
 * clicks on the LinearLayout root to the handler. setHandler sets dirty bit 0x1, setViewModel sets
 * bit 0x2 and invalidateAll sets bit 0x4; each then requests a rebind. executeBindings takes and
 * clears the flags under the lock. It writes the title when bit 0x2 or 0x4 is set and attaches the
 * click listener only when bit 0x4 is set. A click reads mHandler and mViewModel at that moment,
 * so later setter calls take effect without reattaching the listener.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ThermometerFaqItemRowBindingImpl extends ThermometerFaqItemRowBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider carries no binding tag, so it is found by R.id.divider and placed at index 2
        // of the mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with this binding as listener and source id 1. The same
     * instance is reattached on every invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ThermometerFaqItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the tagged title TextView and 2 is the
        // divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThermometerFaqItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thermometerFaqRowTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The initial pending pass is what first attaches the click listener, because only bit 0x4
        // triggers that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit not tied to either variable, and it is the only bit that attaches
                // the click listener.
                mDirtyFlags = 0x4L;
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
        // The handler id is checked first and the view-model id second. Any other id changes
        // nothing and returns false.
        if (8257548 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnArticleSelected) variable);
        }
        else if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnArticleSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 falls in neither executeBindings mask: 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0. The
            // new handler still takes effect because the click callback reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257548);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass rewrites the title.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets a new bit and
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.settings.listener.OnArticleSelected handler = mHandler;
        java.lang.String viewModelArticleTitle = null;
        com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel viewModel = mViewModel;

        // The mask is 0x6, the view-model bit 0x2 plus the invalidate bit 0x4. A handler-only
        // change (0x1) gives 0x1 & 0x6 = 0 and skips this read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the title null, so null is passed to the TextView
                // instead of stale text remaining.
                if (viewModel != null) {
                    // read viewModel.articleTitle
                    viewModelArticleTitle = viewModel.articleTitle;
                }
        }
        // Runs only on an invalidate pass. Since the callback looks up the handler at click time,
        // it never needs reattaching when the handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached to the root, so a tap anywhere on the row triggers the callback.
            this.mboundView0.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same 0x6 mask as the read above, so the title is written exactly when it was
            // re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thermometerFaqRowTitle, viewModelArticleTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.feature.settings.listener.OnArticleSelected handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler turns the click into a no-op. The view model is passed as is, and it may
        // be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onArticleItemSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
