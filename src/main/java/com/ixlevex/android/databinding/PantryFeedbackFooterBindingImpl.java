/*
 * Binds a footer made of a linear layout, an image view and a text view to a FeedbackClickHandler.
 * Setting the handler sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads
 * those bits: it attaches the image's click listener and sets the text with a highlighted link
 * whose action comes from the handler. A tap on the image reaches _internalCallbackOnClick through
 * the shared callback object, which calls the handler only if one is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PantryFeedbackFooterBindingImpl extends PantryFeedbackFooterBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Pending-work bits, guarded by synchronized blocks: 0x1 means the handler changed, 0x2 means
     * everything must be rebound; it starts as -1 until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;
    public PantryFeedbackFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots, matching the three views read back by index 0 to 2
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PantryFeedbackFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Marking everything dirty here makes the first pass bind the click listener and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards other pending bits, which is harmless because
                // 0x2 alone passes both the 0x3 and 0x2 tests in executeBindings.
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
        // 16 is the same id this class passes to notifyPropertyChanged; any other id returns
        // false, so the caller learns the variable doesn't belong to this layout.
        if (16 == variableId) {
            setFeedbackClickHandler((com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackClickHandler(@Nullable com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler FeedbackClickHandler) {
        this.mFeedbackClickHandler = FeedbackClickHandler;
        synchronized(this) {
            // OR keeps a full-rebind bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Copying and clearing the bits under the lock means a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler feedbackClickHandler = mFeedbackClickHandler;
        io.reactivex.functions.Action feedbackClickHandlerFeedbackClickHandler = null;

        // Example: after only setFeedbackClickHandler, dirtyFlags is 0x1, so the action is reread
        // and the text rebound, but the 0x2 listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no handler the action stays null and is still passed to setTextWithLink.
                if (feedbackClickHandler != null) {
                    // read feedbackClickHandler.feedbackClickHandler
                    feedbackClickHandlerFeedbackClickHandler = feedbackClickHandler.getFeedbackClickHandler();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback1 never changes, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setTextWithLink(this.mboundView2, R.string.pantry_feedback_sentence, R.string.pantry_feedback_highlight, feedbackClickHandlerFeedbackClickHandler);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feedbackClickHandler
        com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler feedbackClickHandler = mFeedbackClickHandler;
        // feedbackClickHandler != null
        boolean feedbackClickHandlerJavaLangObjectNull = false;



        // Taps that arrive before a handler is set do nothing; sourceId is not checked because
        // this layout has a single click callback.
        feedbackClickHandlerJavaLangObjectNull = (feedbackClickHandler) != (null);
        if (feedbackClickHandlerJavaLangObjectNull) {


            feedbackClickHandler.onFeedbackIconClicked();
        }
    }
}
