/*
 * Wires the close and learn-more clicks of the what's-new screen to a WhatsNewActivity. The
 * constructor builds two click listeners with source ids 1 and 2 that call back into
 * _internalCallbackOnClick. executeBindings attaches them only when bit 0x2, set by invalidateAll,
 * is dirty, so a later setHandlers does not reattach them. On each click the current mHandlers is
 * read and, if it is non-null, onCloseButton or onLearnMoreClick runs; with no handlers set the
 * click does nothing.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class WhatsNewActivityBindingImpl extends WhatsNewActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a field but carry no binding expression get fixed slots, viewPager 3,
        // guidelineBottom 4 and pageIndicatorView 5, after the root, closeButton and
        // learMoreButton in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.guidelineBottom, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public WhatsNewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WhatsNewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.rd.PageIndicatorView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.closeButton.setTag(null);
        this.learMoreButton.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 selects
        // the close action and 2 the learn-more action.
        mCallback3 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Starts with bit 0x2 set, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of handlers
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.feature.whatsnew.WhatsNewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.feature.whatsnew.WhatsNewActivity Handlers) {
        // Only the field and bit 0x1 change here; listeners already in place pick up the new value
        // on their next click.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.whatsnew.WhatsNewActivity handlers = mHandlers;

        // Listeners are attached only for bit 0x2, so a pass started by setHandlers alone, with
        // just 0x1 set, changes no views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback3);
            this.learMoreButton.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; any other value falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read at click time, so the latest handlers is used and a null one
                // turns the click into a no-op.
                com.ixlevex.android.feature.whatsnew.WhatsNewActivity handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.onCloseButton();
                }
                break;
            }
            case 2: {
                // Same null check as the close case, here guarding onLearnMoreClick.
                com.ixlevex.android.feature.whatsnew.WhatsNewActivity handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.onLearnMoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
