/*
 * Keeps a meal-plan interaction row in step with a RecipeMealPlannerViewModel and sends its five
 * clicks back to that model. Each of the model's seven observables owns one bit in mDirtyFlags,
 * from 0x1 to 0x40. The model itself owns 0x80, and a full invalidation owns 0x100. onFieldChange
 * and setViewModel set bits and ask for a rebind. executeBindings later takes and clears those
 * bits, rereads only the observables whose masks match, then writes the views. Clicks arrive
 * through five OnClickListener wrappers whose numbers pick the model method in
 * _internalCallbackOnClick, and every later change to mDirtyFlags is made while holding this
 * object's lock.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.RecipeMealPlannerViewModel;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.ImageBinding;
import com.ixlevex.android.view.binding.ViewBinding;

/**
 * Also serves as the listener for its own click wrappers, so each wrapper calls back into
 * _internalCallbackOnClick with the number it was built with.
 */
public class RecipeMealPlanInteractionLayoutBindingImpl extends RecipeMealPlanInteractionLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator is located by id, at index 7 of the bindings array; the other seven
        // views passed to the constructor are the ones whose tags it clears.
        sViewsWithIds.put(R.id.separator, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback295;
    /**
     * Wrapper numbers, as used in _internalCallbackOnClick: 292 is 1 (image), 293 is 2 (text), 294
     * is 3 (schedule time), 295 is 4 (review), 296 is 5 (reschedule).
     */
    private final View.OnClickListener mCallback293;
    private final View.OnClickListener mCallback296;
    private final View.OnClickListener mCallback294;
    private final View.OnClickListener mCallback292;

    public RecipeMealPlanInteractionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight views from the inflated root into an array, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecipeMealPlanInteractionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange and
        // the slots given to updateRegistration; the separator at index 7 is passed last.
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Clears the tags that were used to find these views; setRootTag then links the root back
        // to this binding.
        this.addRemoveMealPlanImage.setTag(null);
        this.addRemoveMealPlanLayout.setTag(null);
        this.addRemoveMealPlanText.setTag(null);
        this.rescheduleButton.setTag(null);
        this.rescheduleReviewLayout.setTag(null);
        this.reviewButton.setTag(null);
        this.scheduleTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback295 = new OnClickListener(this, 4);
        mCallback293 = new OnClickListener(this, 2);
        mCallback296 = new OnClickListener(this, 5);
        mCallback294 = new OnClickListener(this, 3);
        mCallback292 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so it alone
        // makes the next pass reread all observables and reattach the click listeners, and other
        // pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bare 0x100 from invalidateAll, means executeBindings has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller can see the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 49 is the id of the viewModel variable
        if (49 == variableId) {
            setViewModel((RecipeMealPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecipeMealPlannerViewModel ViewModel) {
        // 0x80 is included in every property mask (0x181, 0x182 and so on), so a new model, or
        // null, makes each observable be reread and its registration move to the new model's
        // observable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 to 6, and
        // each case turns a change in that observable into its dirty bit. A true result lets the
        // base class request a rebind; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddRemoveButtonEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddRemoveMealPlanText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelScheduleOverlayText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddRemoveMealPlanImage((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsAddToMealPlanVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRescheduleReviewVisibility((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelScheduledTimeVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The seven handlers share one pattern: only fieldId 0, a change to the observable's whole
     * value, sets the handler's own bit (here 0x1, then 0x2 up to 0x40) and returns true; any
     * other fieldId returns false.
     */
    private boolean onChangeViewModelAddRemoveButtonEnabled(ObservableBoolean ViewModelAddRemoveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddRemoveMealPlanText(ObservableField<String> ViewModelAddRemoveMealPlanText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleOverlayText(ObservableField<String> ViewModelScheduleOverlayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddRemoveMealPlanImage(ObservableField<Integer> ViewModelAddRemoveMealPlanImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddToMealPlanVisible(ObservableBoolean ViewModelIsAddToMealPlanVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRescheduleReviewVisibility(ObservableBoolean ViewModelRescheduleReviewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduledTimeVisibility(ObservableBoolean ViewModelScheduledTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // written sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: null text, false, image 0 and,
        // through the ternaries below, View.GONE.
        String viewModelAddRemoveMealPlanTextGet = null;
        boolean viewModelRescheduleReviewVisibilityGet = false;
        ObservableBoolean viewModelAddRemoveButtonEnabled = null;
        boolean viewModelAddRemoveButtonEnabledGet = false;
        int viewModelRescheduleReviewVisibilityViewVISIBLEViewGONE = 0;
        int viewModelScheduledTimeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelIsAddToMealPlanVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelRescheduleReviewVisibility = null;
        boolean viewModelScheduledTimeVisibilityGet = false;
        int viewModelAddRemoveMealPlanImageGet = 0;
        boolean viewModelIsAddToMealPlanVisibleGet = false;
        ObservableField<String> viewModelScheduleOverlayText = null;
        String viewModelScheduleOverlayTextGet = null;
        ObservableBoolean viewModelScheduledTimeVisibility = null;
        ObservableField<String> viewModelAddRemoveMealPlanText = null;
        ObservableField<Integer> viewModelAddRemoveMealPlanImage = null;
        ObservableBoolean viewModelIsAddToMealPlanVisible = null;
        Integer viewModelAddRemoveMealPlanImageGet1 = null;
        RecipeMealPlannerViewModel viewModel = mViewModel;

        // 0x1ff is the union of all nine bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked example: after only addRemoveButtonEnabled changes, dirtyFlags is 0x1. 0x1 &
            // 0x181 is nonzero, while 0x1 & 0x182, 0x184 and the rest are 0, so only this block
            // runs and only setEnabled is called below.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addRemoveButtonEnabled
                        viewModelAddRemoveButtonEnabled = viewModel.getAddRemoveButtonEnabled();
                    }
                    // Moves slot 0's listener to the current observable, or drops it when the
                    // model is null, so later changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelAddRemoveButtonEnabled);


                    if (viewModelAddRemoveButtonEnabled != null) {
                        // read viewModel.addRemoveButtonEnabled.get()
                        viewModelAddRemoveButtonEnabledGet = viewModelAddRemoveButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addRemoveMealPlanText
                        viewModelAddRemoveMealPlanText = viewModel.getAddRemoveMealPlanText();
                    }
                    updateRegistration(1, viewModelAddRemoveMealPlanText);


                    if (viewModelAddRemoveMealPlanText != null) {
                        // read viewModel.addRemoveMealPlanText.get()
                        viewModelAddRemoveMealPlanTextGet = viewModelAddRemoveMealPlanText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduleOverlayText
                        viewModelScheduleOverlayText = viewModel.getScheduleOverlayText();
                    }
                    updateRegistration(2, viewModelScheduleOverlayText);


                    if (viewModelScheduleOverlayText != null) {
                        // read viewModel.scheduleOverlayText.get()
                        viewModelScheduleOverlayTextGet = viewModelScheduleOverlayText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addRemoveMealPlanImage
                        viewModelAddRemoveMealPlanImage = viewModel.getAddRemoveMealPlanImage();
                    }
                    updateRegistration(3, viewModelAddRemoveMealPlanImage);


                    // A null observable and a null Integer both become 0 after safeUnbox, and that
                    // 0 is what setImageRes receives.
                    if (viewModelAddRemoveMealPlanImage != null) {
                        // read viewModel.addRemoveMealPlanImage.get()
                        viewModelAddRemoveMealPlanImageGet1 = viewModelAddRemoveMealPlanImage.get();
                    }


                    // read safeUnbox(viewModel.addRemoveMealPlanImage.get())
                    viewModelAddRemoveMealPlanImageGet = ViewDataBinding.safeUnbox(viewModelAddRemoveMealPlanImageGet1);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddToMealPlanVisible
                        viewModelIsAddToMealPlanVisible = viewModel.isAddToMealPlanVisible();
                    }
                    updateRegistration(4, viewModelIsAddToMealPlanVisible);


                    if (viewModelIsAddToMealPlanVisible != null) {
                        // read viewModel.isAddToMealPlanVisible.get()
                        viewModelIsAddToMealPlanVisibleGet = viewModelIsAddToMealPlanVisible.get();
                    }
                // Bits above 0x1ff record which side of the ternary was taken; they are set only
                // on the local copy, not on mDirtyFlags.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsAddToMealPlanVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isAddToMealPlanVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsAddToMealPlanVisibleViewVISIBLEViewGONE = ((viewModelIsAddToMealPlanVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rescheduleReviewVisibility
                        viewModelRescheduleReviewVisibility = viewModel.getRescheduleReviewVisibility();
                    }
                    updateRegistration(5, viewModelRescheduleReviewVisibility);


                    if (viewModelRescheduleReviewVisibility != null) {
                        // read viewModel.rescheduleReviewVisibility.get()
                        viewModelRescheduleReviewVisibilityGet = viewModelRescheduleReviewVisibility.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelRescheduleReviewVisibilityGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.rescheduleReviewVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelRescheduleReviewVisibilityViewVISIBLEViewGONE = ((viewModelRescheduleReviewVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduledTimeVisibility
                        viewModelScheduledTimeVisibility = viewModel.getScheduledTimeVisibility();
                    }
                    updateRegistration(6, viewModelScheduledTimeVisibility);


                    if (viewModelScheduledTimeVisibility != null) {
                        // read viewModel.scheduledTimeVisibility.get()
                        viewModelScheduledTimeVisibilityGet = viewModelScheduledTimeVisibility.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelScheduledTimeVisibilityGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.scheduledTimeVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelScheduledTimeVisibilityViewVISIBLEViewGONE = ((viewModelScheduledTimeVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only after all reads, each under the same mask as the read that
        // produced its value.
        if ((dirtyFlags & 0x188L) != 0) {

            ImageBinding.setImageRes(this.addRemoveMealPlanImage, viewModelAddRemoveMealPlanImageGet);
        }
        // Listeners are attached only on a full invalidation, as in the constructor. setViewModel
        // needs no reattach, because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            // The image and the text use setOnSingleClick, while the other three views use
            // setOnClickListener directly.
            ViewBinding.setOnSingleClick(this.addRemoveMealPlanImage, mCallback292);
            ViewBinding.setOnSingleClick(this.addRemoveMealPlanText, mCallback293);
            this.rescheduleButton.setOnClickListener(mCallback296);
            this.reviewButton.setOnClickListener(mCallback295);
            this.scheduleTime.setOnClickListener(mCallback294);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.addRemoveMealPlanLayout.setEnabled(viewModelAddRemoveButtonEnabledGet);
        }
        // addRemoveMealPlanLayout is written under two masks: setEnabled under 0x181 and
        // setVisibility under 0x190.
        if ((dirtyFlags & 0x190L) != 0) {

            this.addRemoveMealPlanLayout.setVisibility(viewModelIsAddToMealPlanVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.addRemoveMealPlanText, viewModelAddRemoveMealPlanTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.rescheduleReviewLayout.setVisibility(viewModelRescheduleReviewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.scheduleTime.setVisibility(viewModelScheduledTimeVisibilityViewVISIBLEViewGONE);
        }
        // scheduleTime likewise takes its visibility under 0x1c0 and its text under 0x184.
        if ((dirtyFlags & 0x184L) != 0) {

            this.scheduleTime.setText(viewModelScheduleOverlayTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RecipeMealPlannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model makes any click do nothing. Ids 1 and 2 both call
        // onAddRemoveToMealPlanSelected, so the image and its text act as one button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddRemoveToMealPlanSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddRemoveToMealPlanSelected();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3 comes from tapping the schedule time.
                    viewModel.onEditRecipeScheduleSelected();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reviewRecipe();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 5 comes from the reschedule button, and id 4 above from the review
                    // button.
                    viewModel.scheduleRecipeAgain();
                }
                break;
            }
        }
    }
}
