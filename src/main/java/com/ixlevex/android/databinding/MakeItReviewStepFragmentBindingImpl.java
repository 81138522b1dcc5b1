/*
 * Connects the views of the review-step layout to the view fields of
 * MakeItReviewStepFragmentBinding. A static table gives each view id a slot in a 16-element array,
 * mapBindings fills that array from the inflated view tree, and the private constructor passes the
 * slots to the superclass and keeps slot 0 as the root FrameLayout. No observable fields are
 * registered, so the dirty-flag cycle only records that a rebind is pending: invalidateAll sets a
 * bit, hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class MakeItReviewStepFragmentBindingImpl extends MakeItReviewStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, which is not looked up by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.scrollViewContainer, 2);
        sViewsWithIds.put(R.id.visualLayout, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.stepImageView, 5);
        sViewsWithIds.put(R.id.text_no_video, 6);
        sViewsWithIds.put(R.id.stepPlayerView, 7);
        sViewsWithIds.put(R.id.browseOverlayView, 8);
        sViewsWithIds.put(R.id.navigationMode, 9);
        sViewsWithIds.put(R.id.infoContainer, 10);
        sViewsWithIds.put(R.id.reviewTitle, 11);
        sViewsWithIds.put(R.id.reviewDescription, 12);
        sViewsWithIds.put(R.id.reviews_activity_user_rating_bar, 13);
        sViewsWithIds.put(R.id.review_activity_user_rating_text, 14);
        sViewsWithIds.put(R.id.layout_for_action_buttons, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MakeItReviewStepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root at index 0 plus the 15 ids mapped to indices 1 through
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MakeItReviewStepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. Each slot is cast to the type
        // the superclass expects at that argument position, so a mismatched index fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root FrameLayout's tag once mapping is done. setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the pending-bit path once at construction so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones starting value with the
                // single bit this binding uses.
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
        // Only id 18 is accepted, and it is routed to the handlers setter. Any other id returns
        // false so the caller knows the variable was not taken.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.fragments.makeit.MakeItReviewStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.fragments.makeit.MakeItReviewStepFragment Handlers) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered (local field count 0), so every change notification is ignored
        // and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false afterward. There are
            // no view expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
