/*
 * Binds the feedback footer to a MealPlannerFooterUI: an icon that forwards clicks to the model's
 * handler, and a text view showing a sentence with a linked highlight. setViewModel marks 0x1 and
 * requests a rebind. executeBindings then reads the handler and its feedback action and rebuilds
 * the linked text, while the icon's click listener is attached only after a full invalidate.
 * Clicks arrive through mCallback8, which calls _internalCallbackOnClick with source ID 1 and
 * reads the model fresh at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI;

public class FooterFeedbackBindingImpl extends FooterFeedbackBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FooterFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root LinearLayout at index 0, the icon at 1 and the text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FooterFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange always returns false and
        // the text refreshes only when setViewModel is called.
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
        mCallback8 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback8 is built, so the first executeBindings pass has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full rebind: it falls in both masks 0x3 and 0x2, so the icon
                // listener and the linked text are both set.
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
        // 49 is the variable ID routed to setViewModel; any other ID returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MealPlannerFooterUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls only in mask 0x3, so a new model rebuilds the linked text but leaves the
            // already attached click listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            // Copying and zeroing under the lock keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI viewModel = mViewModel;
        com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler viewModelHandler = null;
        io.reactivex.functions.Action viewModelHandlerFeedbackClickHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each read tolerates null: with no model or no handler, the action passed to
                // setTextWithLink is null.
                if (viewModel != null) {
                    // read viewModel.handler
                    viewModelHandler = viewModel.getHandler();
                }


                if (viewModelHandler != null) {
                    // read viewModel.handler.feedbackClickHandler
                    viewModelHandlerFeedbackClickHandler = viewModelHandler.getFeedbackClickHandler();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is set only on the invalidateAll flag; it
            // reads the model when clicked, not when attached.
            this.mboundView1.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x1, so 0x1 & 0x3 is nonzero and this
            // runs, while 0x1 & 0x2 is 0 and the icon step above is skipped.
            com.ixlevex.android.view.binding.TextViewBinding.setTextWithLink(this.mboundView2, com.ixlevex.android.R.string.planner_feedback_sentence, com.ixlevex.android.R.string.planner_feedback_highlight, viewModelHandlerFeedbackClickHandler);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.handler != null
        boolean viewModelHandlerJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI viewModel = mViewModel;
        // viewModel.handler
        com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler viewModelHandler = null;



        // A null model or handler makes the click do nothing; sourceId is not checked, since only
        // mCallback8 leads here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelHandler = viewModel.getHandler();

            viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
            if (viewModelHandlerJavaLangObjectNull) {


                // The icon calls this handler method directly, while the text link uses the
                // handler's feedbackClickHandler action, so the two are separate entry points on
                // FeedbackClickHandler.
                viewModelHandler.onFeedbackIconClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
