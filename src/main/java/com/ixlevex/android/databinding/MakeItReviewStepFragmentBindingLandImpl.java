/*
 * Provides the landscape counterpart of the review-step binding. The same kinds of views sit in a
 * different order in a 15-element slot array, and this layout has no visualLayout id, so that
 * superclass argument is passed as null. As in the portrait variant, there are no observables:
 * invalidateAll sets one pending bit, hasPendingBindings reports it, executeBindings clears it,
 * and the handlers variable is only stored.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class MakeItReviewStepFragmentBindingLandImpl extends MakeItReviewStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this layout's own tree, for example card_view at 1 instead of 4.
        // Indices must match the constructor's casts below, not the portrait table.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.navigationMode, 2);
        sViewsWithIds.put(R.id.stepImageView, 3);
        sViewsWithIds.put(R.id.text_no_video, 4);
        sViewsWithIds.put(R.id.stepPlayerView, 5);
        sViewsWithIds.put(R.id.browseOverlayView, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.scrollViewContainer, 8);
        sViewsWithIds.put(R.id.infoContainer, 9);
        sViewsWithIds.put(R.id.reviewTitle, 10);
        sViewsWithIds.put(R.id.reviewDescription, 11);
        sViewsWithIds.put(R.id.reviews_activity_user_rating_bar, 12);
        sViewsWithIds.put(R.id.review_activity_user_rating_text, 13);
        sViewsWithIds.put(R.id.layout_for_action_buttons, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MakeItReviewStepFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at index 0 plus the 14 ids at indices 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MakeItReviewStepFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final argument is null because no slot exists for visualLayout here, so that view
        // reference is null whenever this variant is bound.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag after mapping. setRootTag then attaches this binding to the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind by marking the single pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value so only bit 0x2 marks pending work.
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
        // Id 18 is the only variable this binding accepts. Every other id returns false.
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
        // Stores the fragment without marking anything dirty, since no view in this layout reads
        // it.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable can call in here, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false. No views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
