/*
 * Binds one recipe grid cell. It maps the inflated views and four included layouts into slots,
 * then pushes values from a RecipeItemUI view model, a VideoUIModel and a RecipesGridHandler into
 * those views. The setters store a variable and set its bit in mDirtyFlags, and registered
 * observables report changes through onFieldChange, which sets the bit of their slot.
 * executeBindings later takes the bits and refreshes only the views whose masks match. Each
 * observable is re-registered on every pass under the same slot number that onFieldChange switches
 * on, so those numbers must stay in step. Clicks on the help bubbles and the source label come
 * back through _internalCallbackOnClick, which reads the current view model or handler at click
 * time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements Listener so the click listener objects built in the constructor can call back into
 * _internalCallbackOnClick with the source id each was created with.
 */
public class GridItemBindingImpl extends GridItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance: built once in the static block and passed to mapBindings by the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * (17 to 29), so mapBindings still finds them and hands them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count for this layout; it must equal the count passed to
        // mapBindings, or slots 17 to 29 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Index 0 is the root view that holds the includes. The layout names, slot numbers and
        // layout resources are parallel arrays read position by position: slot 13 gets
        // collections_ui, 14 the meal planner overlay, 15 the schedule setup overlay and 16 the
        // schedule finish overlay.
        sIncludes.setIncludes(0, 
            new String[] {"collections_ui", "grid_item_add_to_mp_overlay", "grid_item_schedule_overlay_setup", "grid_item_schedule_overlay_finish"},
            new int[] {13, 14, 15, 16},
            new int[] {R.layout.collections_ui,
                R.layout.grid_item_add_to_mp_overlay,
                R.layout.grid_item_schedule_overlay_setup,
                R.layout.grid_item_schedule_overlay_finish});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are unique across both tables: 0 to 12 are the root and the views with
        // bindings, 13 to 16 the includes, and 17 to 29 these id-only views.
        sViewsWithIds.put(R.id.item_image_and_drawer_button, 17);
        sViewsWithIds.put(R.id.centerGuideline, 18);
        sViewsWithIds.put(R.id.promoted_gradient_image, 19);
        sViewsWithIds.put(R.id.promoted_image, 20);
        sViewsWithIds.put(R.id.item_category, 21);
        sViewsWithIds.put(R.id.connected_indicator, 22);
        sViewsWithIds.put(R.id.clickFeedbackView, 23);
        sViewsWithIds.put(R.id.collection_drawer, 24);
        sViewsWithIds.put(R.id.collection_drawer_image, 25);
        sViewsWithIds.put(R.id.yum_data, 26);
        sViewsWithIds.put(R.id.yum_small_circle, 27);
        sViewsWithIds.put(R.id.yum_checked, 28);
        sViewsWithIds.put(R.id.yum_checkbox, 29);
    }
    /**
     * Root of the layout, cast from slot 0 in the private constructor. executeBindings drives the
     * help-bubble, overlay, schedule-icon and recipe-details state through its setters rather than
     * through the bubble views themselves.
     */
    @NonNull
    private final com.ixlevex.android.ui.GridItemView gridItemView;
    /**
     * The five click listeners are created once in the constructor and attached in executeBindings
     * only on a full invalidate. The digit in each field name differs from the source id it was
     * built with; this one is id 3, the guided help bubble.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 4: attached to the itemSource text; a click forwards to
     * handler.onRecipeSourceSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 5: attached to the yum help bubble's action; a click closes that bubble through
     * the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1: attached to the connect help bubble's action; a click calls
     * onCloseConnectedBubbleSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 2: attached to the collect help bubble's action; a click calls
     * onCloseCollectHelpBubbleSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Inflation entry point. mapBindings walks the root's view tree and fills a 30-slot array
     * using the include and id tables, and the private constructor then unpacks that array.
     */
    public GridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slots into the typed fields of the base class. The 20 passed up is the number of
     * observable listener slots, which matches cases 0 to 19 of onFieldChange.
     */
    private GridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (com.ixlevex.android.databinding.GridItemAddToMpOverlayBinding) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (com.ixlevex.android.ui.fresco.SquareRecipeDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.ixlevex.android.databinding.CollectionsUiBinding) bindings[13]
            , (com.ixlevex.android.databinding.GridItemScheduleOverlayFinishBinding) bindings[16]
            , (com.ixlevex.android.databinding.GridItemScheduleOverlaySetupBinding) bindings[15]
            , (com.ixlevex.android.view.VideoPlayerView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[29]
            , (com.ixlevex.android.ui.AnimatedCircledImageView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            );
        // Links each included binding to this one as its container. The same is done for the other
        // three includes below.
        setContainedBinding(this.addToMpOverlay);
        // Clears the tag that mapBindings used to find each bound view, so the tag no longer
        // carries layout bookkeeping.
        this.collectHelpBubble.setTag(null);
        this.connectHelpBubble.setTag(null);
        this.guidedHelpBubble.setTag(null);
        this.guidedIndicator.setTag(null);
        this.itemImage.setTag(null);
        this.itemSource.setTag(null);
        this.itemTitle.setTag(null);
        this.linkImage.setTag(null);
        // The root is not among the base-class arguments, so it is cast from slot 0 here and kept
        // in this class's own field.
        this.gridItemView = (com.ixlevex.android.ui.GridItemView) bindings[0];
        this.gridItemView.setTag(null);
        setContainedBinding(this.recipeCollectionsContainer);
        setContainedBinding(this.scheduleOverlayFinish);
        setContainedBinding(this.scheduleOverlayStart);
        this.videoPlayerView.setTag(null);
        this.yumBigCircle.setTag(null);
        this.yumCount.setTag(null);
        this.yumHelpBubble.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Each listener pairs this binding with a source id. The mapping is mCallback4 to 3,
        // mCallback5 to 4, mCallback2 to 5, mCallback3 to 1 and mCallback1 to 2, and
        // _internalCallbackOnClick switches on those ids.
        mCallback5 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Runs last so every field above is set before the first pass is scheduled. It replaces
        // the all-ones initial value of mDirtyFlags with the single full-invalidate bit.
        invalidateAll();
    }

    /**
     * Sets only flag 24 (0x1000000). Every mask tested in executeBindings includes that bit, so
     * the next pass reads and applies every value and reattaches the listeners. The four included
     * bindings are invalidated as well, then a pass is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: any pending bits are dropped because flag 24 already
                // makes every block run.
                mDirtyFlags = 0x1000000L;
        }
        // Included bindings keep their own dirty state, so each needs its own invalidate for a
        // full refresh.
        recipeCollectionsContainer.invalidateAll();
        addToMpOverlay.invalidateAll();
        scheduleOverlayStart.invalidateAll();
        scheduleOverlayFinish.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any included binding has pending
     * work. The checks stop at the first one that is true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read, matching how the setters, onFieldChange handlers and
        // executeBindings guard mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recipeCollectionsContainer.hasPendingBindings()) {
            return true;
        }
        if (addToMpOverlay.hasPendingBindings()) {
            return true;
        }
        if (scheduleOverlayStart.hasPendingBindings()) {
            return true;
        }
        if (scheduleOverlayFinish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter for code that holds the binding by its base type. It dispatches by variable
     * id to the typed setters and returns false for an id this layout does not declare. A value of
     * the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setChosenVideoHandler((com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.ChosenVideoListener) variable);
        }
        else if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (48 == variableId) {
            setVideoViewModel((com.ixlevex.android.feature.video.model.VideoUIModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.RecipeItemUI) variable);
        }
        else {
            // An unknown id changes nothing; the false result lets the caller tell that the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener. Unlike the other setters, it sets no dirty bit, sends no property
     * change and requests no rebind.
     */
    public void setChosenVideoHandler(@Nullable com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.ChosenVideoListener ChosenVideoHandler) {
        this.mChosenVideoHandler = ChosenVideoHandler;
    }
    /**
     * Marks flag 21 and schedules a pass. No block in executeBindings is gated on 0x200000,
     * because the handler is read from mHandler only when the source label is clicked.
     */
    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Tells property listeners on this binding that variable 17 changed; the rebind request
        // follows.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Flag 22 is part of both video masks (0x1400080 and 0x1404000). Replacing the video model
     * therefore re-reads doAutoPlay and videoImageVisible and moves their registrations to the new
     * model's observables.
     */
    public void setVideoViewModel(@Nullable com.ixlevex.android.feature.video.model.VideoUIModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        // The dirty bits are also set from onFieldChange and cleared in executeBindings, so every
        // change to them is made under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Flag 23 is in every view-model mask, so a new view model refreshes each view that reads it
     * and is handed on to the included bindings. Null is accepted: registrations are dropped,
     * booleans fall back to false and texts to null.
     */
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipeItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each of the four included bindings after this binding has taken it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recipeCollectionsContainer.setLifecycleOwner(lifecycleOwner);
        addToMpOverlay.setLifecycleOwner(lifecycleOwner);
        scheduleOverlayStart.setLifecycleOwner(lifecycleOwner);
        scheduleOverlayFinish.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId reports a change. Each case casts to the
     * type held in that slot and returns whether a dirty bit was set. Slots 1, 2, 10 and 18 hold
     * the included bindings; the rest are view-model or video observables. Any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnectedBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecipeCollectionsContainer((com.ixlevex.android.databinding.CollectionsUiBinding) object, fieldId);
            case 2 :
                return onChangeAddToMpOverlay((com.ixlevex.android.databinding.GridItemAddToMpOverlayBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsMealPlannerOverlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCollectionDrawerUIYumsCountLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCollectHelpBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsYumHelpBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVideoViewModelDoAutoPlay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsOverlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeScheduleOverlayStart((com.ixlevex.android.databinding.GridItemScheduleOverlaySetupBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsScheduleOverlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsScheduleOverlayFinishVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsGuidedBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVideoViewModelIsVideoImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelIsRecipeImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelIsDisplayScheduleIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelCollectionDrawerUIIsYummed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeScheduleOverlayFinish((com.ixlevex.android.databinding.GridItemScheduleOverlayFinishBinding) object, fieldId);
            case 19 :
                return onChangeViewModelShowRecipeDetails((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which an ObservableBoolean or ObservableField reports
     * when its value is set; any other id returns false. On a match it ORs in the bit for its
     * slot, so slot 0 sets 0x1, which the mask 0x1800001 picks up to refresh the connected help
     * bubble.
     */
    private boolean onChangeViewModelIsConnectedBubbleVisible(androidx.databinding.ObservableBoolean ViewModelIsConnectedBubbleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Sets bit 0x2 for the collections include. No mask in executeBindings tests this bit, which
     * holds for the other include bits 0x4, 0x400 and 0x40000 as well. It keeps hasPendingBindings
     * true until the next pass clears it.
     */
    private boolean onChangeRecipeCollectionsContainer(com.ixlevex.android.databinding.CollectionsUiBinding RecipeCollectionsContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeAddToMpOverlay(com.ixlevex.android.databinding.GridItemAddToMpOverlayBinding AddToMpOverlay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3, so bit 0x8. For example, mask 0x1800008 then toggles the meal planner overlay's root
     * between visible and gone.
     */
    private boolean onChangeViewModelIsMealPlannerOverlayVisible(androidx.databinding.ObservableBoolean ViewModelIsMealPlannerOverlayVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * The only ObservableField among the slots. Its string reaches yumCount through mask 0x1800010
     * and is shown as given, null included.
     */
    private boolean onChangeViewModelCollectionDrawerUIYumsCountLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionDrawerUIYumsCountLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsCollectHelpBubbleVisible(androidx.databinding.ObservableBoolean ViewModelIsCollectHelpBubbleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelIsYumHelpBubbleVisible(androidx.databinding.ObservableBoolean ViewModelIsYumHelpBubbleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Slot 7 belongs to the video model, not the recipe view model, so its mask 0x1400080 pairs it
     * with flag 22 instead of 23.
     */
    private boolean onChangeVideoViewModelDoAutoPlay(androidx.databinding.ObservableBoolean VideoViewModelDoAutoPlay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Slot 8 drives the lock drawable on guidedIndicator through mask 0x1800100.
     */
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelIsOverlayVisible(androidx.databinding.ObservableBoolean ViewModelIsOverlayVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeScheduleOverlayStart(com.ixlevex.android.databinding.GridItemScheduleOverlaySetupBinding ScheduleOverlayStart, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelIsScheduleOverlayVisible(androidx.databinding.ObservableBoolean ViewModelIsScheduleOverlayVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelIsScheduleOverlayFinishVisible(androidx.databinding.ObservableBoolean ViewModelIsScheduleOverlayFinishVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsGuidedBubbleVisible(androidx.databinding.ObservableBoolean ViewModelIsGuidedBubbleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    /**
     * Slot 14 also belongs to the video model; it feeds setVideoImageVisible on the player through
     * mask 0x1404000.
     */
    private boolean onChangeVideoViewModelIsVideoImageVisible(androidx.databinding.ObservableBoolean VideoViewModelIsVideoImageVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Slot 15 is applied with an animated visibility change on itemImage rather than a plain show
     * or hide.
     */
    private boolean onChangeViewModelIsRecipeImageVisible(androidx.databinding.ObservableBoolean ViewModelIsRecipeImageVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsDisplayScheduleIcon(androidx.databinding.ObservableBoolean ViewModelIsDisplayScheduleIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    /**
     * Slot 17 drives four derived values at once, the two circle backgrounds, the icon and the
     * count text color, all under mask 0x1820000.
     */
    private boolean onChangeViewModelCollectionDrawerUIIsYummed(androidx.databinding.ObservableBoolean ViewModelCollectionDrawerUIIsYummed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    private boolean onChangeScheduleOverlayFinish(com.ixlevex.android.databinding.GridItemScheduleOverlayFinishBinding ScheduleOverlayFinish, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    /**
     * Slot 19 feeds GridItemView.setShowRecipeDetails through mask 0x1880000.
     */
    private boolean onChangeViewModelShowRecipeDetails(androidx.databinding.ObservableBoolean ViewModelShowRecipeDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Runs one binding pass. It takes and clears the dirty bits, reads every value whose mask
     * matches, re-registers the observables it read, applies the values to views and finally runs
     * the included bindings. Each mask is the slot's own bit, plus the bit of the variable that
     * owns it, plus flag 24. For example, 0x1800008 runs when the meal planner observable fires
     * (0x8), when setViewModel is called (0x800000) or after invalidateAll (0x1000000).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock. A change that arrives during this pass sets
        // new bits that stay for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a model or observable is null: null
        // texts, false flags and 0 for resource ids.
        java.lang.String viewModelCollectionDrawerUIYumsCountLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionDrawerUIYumsCountLabel = null;
        // The three variables are read from their fields once, so the whole pass works on one
        // consistent set even if a setter runs meanwhile.
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI viewModelCollectionDrawerUI = null;
        com.ixlevex.android.feature.video.model.VideoUIModel videoViewModel = mVideoViewModel;
        boolean videoViewModelDoAutoPlayGet = false;
        androidx.databinding.ObservableBoolean videoViewModelDoAutoPlay = null;
        com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCollectionDrawerUIIsYummed_ = null;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked_ = null;
        boolean viewModelIsMealPlannerOverlayVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsMealPlannerOverlayVisible_ = null;
        java.lang.String viewModelSourceDisplayName = null;
        androidx.databinding.ObservableBoolean viewModelIsGuidedBubbleVisible = null;
        boolean viewModelIsGuidedBubbleVisible_ = false;
        boolean videoViewModelIsVideoImageVisibleGet = false;
        androidx.databinding.ObservableBoolean videoViewModelIsVideoImageVisible = null;
        boolean viewModelIsOverlayVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsOverlayVisible_ = null;
        java.lang.String viewModelTitleText = null;
        androidx.databinding.ObservableBoolean viewModelIsConnectedBubbleVisible = null;
        boolean viewModelIsConnectedBubbleVisible_ = false;
        boolean viewModelIsYumHelpBubbleVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsYumHelpBubbleVisible_ = null;
        boolean viewModelIsRecipeImageVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsRecipeImageVisible_ = null;
        int viewModelCollectionDrawerUIIsYummedViewResourceJavaLangObjectNullBigYumIconOrangeBigYumIcon = 0;
        boolean viewModelIsPaywallLockedGet = false;
        boolean viewModelShowRecipeDetailsGet = false;
        androidx.databinding.ObservableBoolean viewModelShowRecipeDetails = null;
        int viewModelCollectionDrawerUIIsYummedViewResourceColorColorViewResourceColorDarkGrayFiftyOnePercent = 0;
        java.lang.String viewModelTypeLabel = null;
        boolean viewModelIsLinkImageVisible = false;
        boolean viewModelIsCollectHelpBubbleVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsCollectHelpBubbleVisible_ = null;
        int viewModelCollectionDrawerUIIsYummedViewDrawableWhiteCircleViewDrawableOrangeCircle = 0;
        boolean viewModelIsScheduleOverlayVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsScheduleOverlayVisible_ = null;
        int viewModelCollectionDrawerUIIsYummedViewDrawableOrangeCircleViewDrawableWhiteCircle = 0;
        boolean viewModelIsScheduleOverlayFinishVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsScheduleOverlayFinishVisible_ = null;
        boolean viewModelIsDisplayScheduleIcon = false;
        androidx.databinding.ObservableBoolean viewModelIsDisplayScheduleIcon_ = null;
        boolean viewModelCollectionDrawerUIIsYummed = false;

        // Video autoplay block: runs for slot 7, a new video model or a full invalidate.
        if ((dirtyFlags & 0x1400080L) != 0) {


                if (videoViewModel != null) {
                    // read videoViewModel.doAutoPlay
                    videoViewModelDoAutoPlay = videoViewModel.getDoAutoPlay();
                }
                // Registration runs even when the observable is null, which drops any listener
                // still held on slot 7 for an observable of an earlier model.
                updateRegistration(7, videoViewModelDoAutoPlay);


                if (videoViewModelDoAutoPlay != null) {
                    // read videoViewModel.doAutoPlay.get()
                    videoViewModelDoAutoPlayGet = videoViewModelDoAutoPlay.get();
                }
        }
        // Video image block: runs for slot 14, a new video model or a full invalidate; handled the
        // same way as autoplay.
        if ((dirtyFlags & 0x1404000L) != 0) {


                if (videoViewModel != null) {
                    // read videoViewModel.videoImageVisible
                    videoViewModelIsVideoImageVisible = videoViewModel.isVideoImageVisible();
                }
                updateRegistration(14, videoViewModelIsVideoImageVisible);


                if (videoViewModelIsVideoImageVisible != null) {
                    // read videoViewModel.videoImageVisible.get()
                    videoViewModelIsVideoImageVisibleGet = videoViewModelIsVideoImageVisible.get();
                }
        }
        // Union of every mask that involves the view model. When only video or handler bits are
        // set, every read below is skipped.
        if ((dirtyFlags & 0x18bbb79L) != 0) {


            // collectionDrawerUI is read if either the yum-count block (bit 4) or the yummed block
            // (bit 17) will run, since both go through it. It is not registered as an observable
            // itself, so the drawer object in use changes only with a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x1820010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectionDrawerUI
                        viewModelCollectionDrawerUI = viewModel.getCollectionDrawerUI();
                    }


                    if ((dirtyFlags & 0x1800010L) != 0) {

                            if (viewModelCollectionDrawerUI != null) {
                                // read viewModel.collectionDrawerUI.yumsCountLabel
                                viewModelCollectionDrawerUIYumsCountLabel = viewModelCollectionDrawerUI.getYumsCountLabel();
                            }
                            // Moves slot 4 to the current label field, or clears it when the
                            // drawer or its field is null.
                            updateRegistration(4, viewModelCollectionDrawerUIYumsCountLabel);


                            if (viewModelCollectionDrawerUIYumsCountLabel != null) {
                                // read viewModel.collectionDrawerUI.yumsCountLabel.get()
                                viewModelCollectionDrawerUIYumsCountLabelGet = viewModelCollectionDrawerUIYumsCountLabel.get();
                            }
                    }
            }


            // Connected bubble: same read, register and get sequence as the other observable
            // slots, using slot 0.
            if ((dirtyFlags & 0x1800001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.connectedBubbleVisible
                        viewModelIsConnectedBubbleVisible = viewModel.isConnectedBubbleVisible();
                    }
                    updateRegistration(0, viewModelIsConnectedBubbleVisible);


                    if (viewModelIsConnectedBubbleVisible != null) {
                        // read viewModel.connectedBubbleVisible.get()
                        viewModelIsConnectedBubbleVisible_ = viewModelIsConnectedBubbleVisible.get();
                    }
            }
            // These four values come from plain getters, not observables, so they refresh only
            // when setViewModel or invalidateAll runs. A change inside the same view model object
            // does not reach the title, source, type label or link icon by itself.
            if ((dirtyFlags & 0x1800000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sourceDisplayName
                        viewModelSourceDisplayName = viewModel.getSourceDisplayName();
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                        // read viewModel.typeLabel
                        viewModelTypeLabel = viewModel.getTypeLabel();
                        // read viewModel.linkIconVisible
                        viewModelIsLinkImageVisible = viewModel.isLinkIconVisible();
                    }
            }
            // Meal planner overlay flag, slot 3.
            if ((dirtyFlags & 0x1800008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mealPlannerOverlayVisible
                        viewModelIsMealPlannerOverlayVisible_ = viewModel.isMealPlannerOverlayVisible();
                    }
                    updateRegistration(3, viewModelIsMealPlannerOverlayVisible_);


                    if (viewModelIsMealPlannerOverlayVisible_ != null) {
                        // read viewModel.mealPlannerOverlayVisible.get()
                        viewModelIsMealPlannerOverlayVisible = viewModelIsMealPlannerOverlayVisible_.get();
                    }
            }
            // Collect help bubble flag, slot 5.
            if ((dirtyFlags & 0x1800020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.collectHelpBubbleVisible
                        viewModelIsCollectHelpBubbleVisible_ = viewModel.isCollectHelpBubbleVisible();
                    }
                    updateRegistration(5, viewModelIsCollectHelpBubbleVisible_);


                    if (viewModelIsCollectHelpBubbleVisible_ != null) {
                        // read viewModel.collectHelpBubbleVisible.get()
                        viewModelIsCollectHelpBubbleVisible = viewModelIsCollectHelpBubbleVisible_.get();
                    }
            }
            // Yum help bubble flag, slot 6.
            if ((dirtyFlags & 0x1800040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.yumHelpBubbleVisible
                        viewModelIsYumHelpBubbleVisible_ = viewModel.isYumHelpBubbleVisible();
                    }
                    updateRegistration(6, viewModelIsYumHelpBubbleVisible_);


                    if (viewModelIsYumHelpBubbleVisible_ != null) {
                        // read viewModel.yumHelpBubbleVisible.get()
                        viewModelIsYumHelpBubbleVisible = viewModelIsYumHelpBubbleVisible_.get();
                    }
            }
            // Paywall flag, slot 8. When false or null, the lock drawable is removed again.
            if ((dirtyFlags & 0x1800100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paywallLocked
                        viewModelIsPaywallLocked_ = viewModel.isPaywallLocked();
                    }
                    updateRegistration(8, viewModelIsPaywallLocked_);


                    if (viewModelIsPaywallLocked_ != null) {
                        // read viewModel.paywallLocked.get()
                        viewModelIsPaywallLockedGet = viewModelIsPaywallLocked_.get();
                    }
            }
            // Planner overlay flag, slot 9; applied through GridItemView, separate from the meal
            // planner include's visibility.
            if ((dirtyFlags & 0x1800200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.overlayVisible
                        viewModelIsOverlayVisible_ = viewModel.isOverlayVisible();
                    }
                    updateRegistration(9, viewModelIsOverlayVisible_);


                    if (viewModelIsOverlayVisible_ != null) {
                        // read viewModel.overlayVisible.get()
                        viewModelIsOverlayVisible = viewModelIsOverlayVisible_.get();
                    }
            }
            // Schedule setup overlay visibility, slot 11.
            if ((dirtyFlags & 0x1800800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scheduleOverlayVisible
                        viewModelIsScheduleOverlayVisible_ = viewModel.isScheduleOverlayVisible();
                    }
                    updateRegistration(11, viewModelIsScheduleOverlayVisible_);


                    if (viewModelIsScheduleOverlayVisible_ != null) {
                        // read viewModel.scheduleOverlayVisible.get()
                        viewModelIsScheduleOverlayVisible = viewModelIsScheduleOverlayVisible_.get();
                    }
            }
            // Schedule finish overlay visibility, slot 12.
            if ((dirtyFlags & 0x1801000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scheduleOverlayFinishVisible
                        viewModelIsScheduleOverlayFinishVisible_ = viewModel.isScheduleOverlayFinishVisible();
                    }
                    updateRegistration(12, viewModelIsScheduleOverlayFinishVisible_);


                    if (viewModelIsScheduleOverlayFinishVisible_ != null) {
                        // read viewModel.scheduleOverlayFinishVisible.get()
                        viewModelIsScheduleOverlayFinishVisible = viewModelIsScheduleOverlayFinishVisible_.get();
                    }
            }
            // Guided help bubble flag, slot 13.
            if ((dirtyFlags & 0x1802000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.guidedBubbleVisible
                        viewModelIsGuidedBubbleVisible = viewModel.isGuidedBubbleVisible();
                    }
                    updateRegistration(13, viewModelIsGuidedBubbleVisible);


                    if (viewModelIsGuidedBubbleVisible != null) {
                        // read viewModel.guidedBubbleVisible.get()
                        viewModelIsGuidedBubbleVisible_ = viewModelIsGuidedBubbleVisible.get();
                    }
            }
            // Recipe image visibility, slot 15.
            if ((dirtyFlags & 0x1808000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recipeImageVisible
                        viewModelIsRecipeImageVisible_ = viewModel.isRecipeImageVisible();
                    }
                    updateRegistration(15, viewModelIsRecipeImageVisible_);


                    if (viewModelIsRecipeImageVisible_ != null) {
                        // read viewModel.recipeImageVisible.get()
                        viewModelIsRecipeImageVisible = viewModelIsRecipeImageVisible_.get();
                    }
            }
            // Schedule icon flag, slot 16.
            if ((dirtyFlags & 0x1810000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.displayScheduleIcon
                        viewModelIsDisplayScheduleIcon_ = viewModel.isDisplayScheduleIcon();
                    }
                    updateRegistration(16, viewModelIsDisplayScheduleIcon_);


                    if (viewModelIsDisplayScheduleIcon_ != null) {
                        // read viewModel.displayScheduleIcon.get()
                        viewModelIsDisplayScheduleIcon = viewModelIsDisplayScheduleIcon_.get();
                    }
            }
            // Relies on viewModelCollectionDrawerUI from the earlier drawer read, whose mask
            // 0x1820010 covers this one. A null drawer leaves isYummed false, which picks the
            // not-yummed resources.
            if ((dirtyFlags & 0x1820000L) != 0) {


                    if (viewModelCollectionDrawerUI != null) {
                        // read viewModel.collectionDrawerUI.isYummed
                        viewModelCollectionDrawerUIIsYummed_ = viewModelCollectionDrawerUI.isYummed();
                    }
                    updateRegistration(17, viewModelCollectionDrawerUIIsYummed_);


                    if (viewModelCollectionDrawerUIIsYummed_ != null) {
                        // read viewModel.collectionDrawerUI.isYummed.get()
                        viewModelCollectionDrawerUIIsYummed = viewModelCollectionDrawerUIIsYummed_.get();
                    }
                // Records the chosen branch in bits 25 to 32 of the local copy only. These bits
                // never reach mDirtyFlags and no later mask tests them.
                if((dirtyFlags & 0x1820000L) != 0) {
                    // Worked case: when yummed is true, the big circle gets a white background
                    // with the orange icon, and the count gets an orange background with white
                    // text. When it is false, each pair swaps, giving big_yum_icon on orange and
                    // dark gray text on white.
                    if(viewModelCollectionDrawerUIIsYummed) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.collectionDrawerUI.isYummed.get() ? @drawable/big_yum_icon_orange : @drawable/big_yum_icon
                    viewModelCollectionDrawerUIIsYummedViewResourceJavaLangObjectNullBigYumIconOrangeBigYumIcon = ((viewModelCollectionDrawerUIIsYummed) ? (R.drawable.big_yum_icon_orange) : (R.drawable.big_yum_icon));
                    // read viewModel.collectionDrawerUI.isYummed.get() ? @color/white : @color/dark_gray_fifty_one_percent
                    viewModelCollectionDrawerUIIsYummedViewResourceColorColorViewResourceColorDarkGrayFiftyOnePercent = ((viewModelCollectionDrawerUIIsYummed) ? (R.color.white) : (R.color.dark_gray_fifty_one_percent));
                    // read viewModel.collectionDrawerUI.isYummed.get() ? @drawable/white_circle : @drawable/orange_circle
                    viewModelCollectionDrawerUIIsYummedViewDrawableWhiteCircleViewDrawableOrangeCircle = ((viewModelCollectionDrawerUIIsYummed) ? (R.drawable.white_circle) : (R.drawable.orange_circle));
                    // read viewModel.collectionDrawerUI.isYummed.get() ? @drawable/orange_circle : @drawable/white_circle
                    viewModelCollectionDrawerUIIsYummedViewDrawableOrangeCircleViewDrawableWhiteCircle = ((viewModelCollectionDrawerUIIsYummed) ? (R.drawable.orange_circle) : (R.drawable.white_circle));
            }
            // Recipe details flag, slot 19.
            if ((dirtyFlags & 0x1880000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showRecipeDetails
                        viewModelShowRecipeDetails = viewModel.getShowRecipeDetails();
                    }
                    updateRegistration(19, viewModelShowRecipeDetails);


                    if (viewModelShowRecipeDetails != null) {
                        // read viewModel.showRecipeDetails.get()
                        viewModelShowRecipeDetailsGet = viewModelShowRecipeDetails.get();
                    }
            }
        }
        // Apply phase. It uses the same outer mask as the read phase, so views are touched only
        // for values just read.
        if ((dirtyFlags & 0x18bbb79L) != 0) {

            if ((dirtyFlags & 0x1800008L) != 0) {
                // Visibility of an included overlay is set on its root view; its content is filled
                // by handing it the view model in the next block.
                com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.addToMpOverlay.getRoot(), viewModelIsMealPlannerOverlayVisible);
            }
            // The whole view model goes to the meal planner overlay, both schedule overlays and
            // the video player's listener, while the collections include gets only the drawer
            // sub-model. A null view model is passed on as null.
            if ((dirtyFlags & 0x1800000L) != 0) {

                this.addToMpOverlay.setViewModel(viewModel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guidedIndicator, viewModelTypeLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSource, viewModelSourceDisplayName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTitleText);
                com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.linkImage, viewModelIsLinkImageVisible);
                this.recipeCollectionsContainer.setCollectionsViewModel(viewModelCollectionDrawerUI);
                this.scheduleOverlayFinish.setViewModel(viewModel);
                this.scheduleOverlayStart.setViewModel(viewModel);
                this.videoPlayerView.setVideoPlayerListener(viewModel);
            }
            // Only flag 24 attaches the listeners. The callback objects are final and never
            // change, so the view model and handler setters need not reattach them.
            if ((dirtyFlags & 0x1000000L) != 0) {

                this.collectHelpBubble.setOnActionClickListener(mCallback1);
                this.connectHelpBubble.setOnActionClickListener(mCallback3);
                this.guidedHelpBubble.setOnActionClickListener(mCallback4);
                // itemSource takes a plain click listener; the four help bubbles take theirs
                // through their action-click hook.
                this.itemSource.setOnClickListener(mCallback5);
                this.yumHelpBubble.setOnActionClickListener(mCallback2);
            }
            if ((dirtyFlags & 0x1800100L) != 0) {

                // Shows the ic_lock_dark drawable at the start of guidedIndicator when the paywall
                // flag is true, and hides it otherwise.
                com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.guidedIndicator, viewModelIsPaywallLockedGet, R.drawable.ic_lock_dark);
            }
            if ((dirtyFlags & 0x1808000L) != 0) {

                // Animates the recipe image in or out instead of switching its visibility at once.
                com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.itemImage, viewModelIsRecipeImageVisible);
            }
            // The bubble and overlay states are applied through GridItemView setters, each under
            // its own slot mask.
            if ((dirtyFlags & 0x1800020L) != 0) {

                this.gridItemView.setCollectHelpBubbleVisibility(viewModelIsCollectHelpBubbleVisible);
            }
            if ((dirtyFlags & 0x1800001L) != 0) {

                this.gridItemView.setConnectedHelpBubbleVisibility(viewModelIsConnectedBubbleVisible_);
            }
            if ((dirtyFlags & 0x1800200L) != 0) {

                this.gridItemView.setDisplayPlannerOverlay(viewModelIsOverlayVisible);
            }
            if ((dirtyFlags & 0x1810000L) != 0) {

                this.gridItemView.setDisplayScheduleIcon(viewModelIsDisplayScheduleIcon);
            }
            if ((dirtyFlags & 0x1802000L) != 0) {

                this.gridItemView.setGuidedHelpBubbleVisibility(viewModelIsGuidedBubbleVisible_);
            }
            if ((dirtyFlags & 0x1880000L) != 0) {

                this.gridItemView.setShowRecipeDetails(viewModelShowRecipeDetailsGet);
            }
            if ((dirtyFlags & 0x1800040L) != 0) {

                this.gridItemView.setYumHelpBubbleVisibility(viewModelIsYumHelpBubbleVisible);
            }
            if ((dirtyFlags & 0x1801000L) != 0) {

                // The finish and setup overlays have separate flags, so both can be visible or
                // hidden independently.
                com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.scheduleOverlayFinish.getRoot(), viewModelIsScheduleOverlayFinishVisible);
            }
            if ((dirtyFlags & 0x1800800L) != 0) {

                com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.scheduleOverlayStart.getRoot(), viewModelIsScheduleOverlayVisible);
            }
        }
        // Video values are applied outside the view-model block because their masks use flag 22,
        // not 23.
        if ((dirtyFlags & 0x1400080L) != 0) {

            this.videoPlayerView.setPlayStop(videoViewModelDoAutoPlayGet);
        }
        // Pushes whether the player shows its still image, false when the video model or its
        // observable is null.
        if ((dirtyFlags & 0x1404000L) != 0) {

            this.videoPlayerView.setVideoImageVisible(videoViewModelIsVideoImageVisibleGet);
        }
        // Drawable and color ids were resolved in the read phase. Both members of each pair come
        // from the same isYummed value, so the big circle's and the count's backgrounds are always
        // opposite.
        if ((dirtyFlags & 0x1820000L) != 0) {

            this.yumBigCircle.setBackgroundResource(viewModelCollectionDrawerUIIsYummedViewDrawableWhiteCircleViewDrawableOrangeCircle);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.yumBigCircle, viewModelCollectionDrawerUIIsYummedViewResourceJavaLangObjectNullBigYumIconOrangeBigYumIcon);
            this.yumCount.setBackgroundResource(viewModelCollectionDrawerUIIsYummedViewDrawableOrangeCircleViewDrawableWhiteCircle);
            com.ixlevex.android.view.binding.TextViewBinding.setTextColor(this.yumCount, viewModelCollectionDrawerUIIsYummedViewResourceColorColorViewResourceColorDarkGrayFiftyOnePercent);
        }
        // The yum count text is gated separately from its colors, so a label change does not
        // reapply the backgrounds.
        if ((dirtyFlags & 0x1800010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yumCount, viewModelCollectionDrawerUIYumsCountLabelGet);
        }
        // Included bindings run after this binding has passed them their view models, so they
        // apply the new values in the same pass.
        executeBindingsOn(recipeCollectionsContainer);
        executeBindingsOn(addToMpOverlay);
        executeBindingsOn(scheduleOverlayStart);
        executeBindingsOn(scheduleOverlayFinish);
    }
    /**
     * Receives clicks from the five listener objects; sourceId is the number each listener was
     * built with. The fields are read at click time, so the current model is used, and a null
     * model, or a null handler for source 4, makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1, the connect help bubble's action button.
            case 1: {
                // viewModel.onCloseConnectedBubbleSelected()
                com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The field is copied to a local first, so the null check and the call use the
                // same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseConnectedBubbleSelected();
                }
                break;
            }
            // Source 2, the collect help bubble's action button.
            case 2: {
                // viewModel.onCloseCollectHelpBubbleSelected()
                com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseCollectHelpBubbleSelected();
                }
                break;
            }
            // Source 3, the guided help bubble's action button.
            case 3: {
                // viewModel.onCloseGuidedBubbleSelected()
                com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseGuidedBubbleSelected();
                }
                break;
            }
            // Source 4, the itemSource label. Only the handler is null-checked; the view model is
            // passed as it is, even when null.
            case 4: {
                // handler.onRecipeSourceSelected(viewModel)
                com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onRecipeSourceSelected(viewModel);
                }
                break;
            }
            // Source 5, the yum help bubble's action button.
            case 5: {
                // viewModel.onCloseYumBubbleSelected()
                com.ixlevex.android.feature.recipeslist.model.RecipeItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseYumBubbleSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectedBubbleVisible
        flag 1 (0x2L): recipeCollectionsContainer
        flag 2 (0x4L): addToMpOverlay
        flag 3 (0x8L): viewModel.mealPlannerOverlayVisible
        flag 4 (0x10L): viewModel.collectionDrawerUI.yumsCountLabel
        flag 5 (0x20L): viewModel.collectHelpBubbleVisible
        flag 6 (0x40L): viewModel.yumHelpBubbleVisible
        flag 7 (0x80L): videoViewModel.doAutoPlay
        flag 8 (0x100L): viewModel.paywallLocked
        flag 9 (0x200L): viewModel.overlayVisible
        flag 10 (0x400L): scheduleOverlayStart
        flag 11 (0x800L): viewModel.scheduleOverlayVisible
        flag 12 (0x1000L): viewModel.scheduleOverlayFinishVisible
        flag 13 (0x2000L): viewModel.guidedBubbleVisible
        flag 14 (0x4000L): videoViewModel.videoImageVisible
        flag 15 (0x8000L): viewModel.recipeImageVisible
        flag 16 (0x10000L): viewModel.displayScheduleIcon
        flag 17 (0x20000L): viewModel.collectionDrawerUI.isYummed
        flag 18 (0x40000L): scheduleOverlayFinish
        flag 19 (0x80000L): viewModel.showRecipeDetails
        flag 20 (0x100000L): null
        flag 21 (0x200000L): handler
        flag 22 (0x400000L): videoViewModel
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): null
        flag 25 (0x2000000L): viewModel.collectionDrawerUI.isYummed.get() == false
        flag 26 (0x4000000L): viewModel.collectionDrawerUI.isYummed.get() == true
        flag 27 (0x8000000L): viewModel.collectionDrawerUI.isYummed.get() == false
        flag 28 (0x10000000L): viewModel.collectionDrawerUI.isYummed.get() == true
        flag 29 (0x20000000L): viewModel.collectionDrawerUI.isYummed.get() == false
        flag 30 (0x40000000L): viewModel.collectionDrawerUI.isYummed.get() == true
        flag 31 (0x80000000L): viewModel.collectionDrawerUI.isYummed.get() == false
        flag 32 (0x100000000L): viewModel.collectionDrawerUI.isYummed.get() == true
    flag mapping end*/
}
