/*
 * Keeps a collections drawer layout in step with a CollectionDrawerUI: two checkable text rows
 * (meal plan and yums) and a RecyclerView of collections. Setting the view model, or a change in
 * any of its six observable fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values,
 * re-registers the observables it reads, and writes only the matching views. Clicks on the two
 * rows come back through _internalCallbackOnClick and call whichever view model is current at
 * click time.
 */
package com.ixlevex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.binding.CollectionRecyclerBinding;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.TextViewBinding;
import com.ixlevex.android.view.binding.ViewBinding;

/**
 * Implements OnClickListener.Listener so both row click handlers share one callback method, which
 * tells them apart by source id.
 */
public class CollectionsUiBindingImpl extends CollectionsUiBinding implements OnClickListener.Listener {

    /**
     * Null here means the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id, so all four bound views are found through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // OnClickListeners
    private final View.OnClickListener mCallback365;
    /**
     * Handler for the yums row, source id 2; the one above is for the meal-plan row, source id 1.
     * Both are created once in the constructor and attached only during the initial-binding pass.
     */
    private final View.OnClickListener mCallback366;

    /**
     * mapBindings walks the inflated tree and returns four views by index; the casts below show
     * index 0 is the root LinearLayout, 1 the meal-plan row, 2 the yums row and 3 the list.
     */
    public CollectionsUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CollectionsUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (AppCompatCheckedTextView) bindings[1]
                , (AppCompatCheckedTextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        // Clears the tags the views were located by, then setRootTag links the root view to this
        // binding.
        this.addToMealPlanText.setTag(null);
        this.addYumsText.setTag(null);
        this.collectionsList.setTag(null);
        this.recipeCollectionsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback365 = new OnClickListener(this, 1);
        mCallback366 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit is set, and every mask tested in executeBindings
            // includes 0x80, so this one bit refreshes every view and re-attaches the click
            // listeners. Pending bits are replaced, which is harmless because 0x80 covers them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken. A value of the wrong type fails the cast.
        if (12 == variableId) {
            setCollectionsViewModel((CollectionDrawerUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCollectionsViewModel(@Nullable CollectionDrawerUI CollectionsViewModel) {
        this.mCollectionsViewModel = CollectionsViewModel;
        synchronized (this) {
            // Bit 0x40 appears in every view-model mask (0xc1 through 0xe0), so a new view model
            // re-reads every field and re-registers all six slots. Click listeners are not
            // re-attached because that needs 0x80 alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // depends on that slot-to-type pairing staying the same. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectionsViewModelAddToYumsTextRes((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCollectionsViewModelIsYummed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCollectionsViewModelCollections((ObservableArrayList<CollectionDrawerItemUI>) object, fieldId);
            case 3 :
                return onChangeCollectionsViewModelAddToMealPlannerTextRes((ObservableInt) object, fieldId);
            case 4 :
                return onChangeCollectionsViewModelIsRecipeInMealPlan((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCollectionsViewModelIsPaywallLocked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelAddToYumsTextRes(ObservableInt CollectionsViewModelAddToYumsTextRes, int fieldId) {
        // fieldId 0 is the whole-value change these observables report on set. For example,
        // addToYumsTextRes.set(...) sets bit 0x1, and only the yums text, guarded by 0xc1, is
        // rewritten. The handlers below do the same for bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelIsYummed(ObservableBoolean CollectionsViewModelIsYummed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelCollections(ObservableArrayList<CollectionDrawerItemUI> CollectionsViewModelCollections, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelAddToMealPlannerTextRes(ObservableInt CollectionsViewModelAddToMealPlannerTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelIsRecipeInMealPlan(ObservableBoolean CollectionsViewModelIsRecipeInMealPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionsViewModelIsPaywallLocked(ObservableBoolean CollectionsViewModelIsPaywallLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one instance even if the setter runs meanwhile.
        CollectionDrawerUI collectionsViewModel = mCollectionsViewModel;
        // These defaults (false, resource 0, null list, null drawable) are what the views receive
        // when the view model or a field is null.
        boolean collectionsViewModelIsYummedGet = false;
        int collectionsViewModelAddToMealPlannerTextResGetResId = 0;
        int collectionsViewModelAddToYumsTextResGetResId = 0;
        boolean collectionsViewModelIsAddToMealPlanEligible = false;
        ObservableArrayList<CollectionDrawerItemUI> collectionsViewModelCollections = null;
        boolean collectionsViewModelIsRecipeInMealPlanGet = false;
        Drawable addToMealPlanTextCheckMarkDrawable = null;
        // 0xff covers bits 0 to 7; if none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 = 0x80 initial binding | 0x40 new view model | 0x1 addToYumsTextRes changed;
            // the other reads follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt collectionsViewModelAddToYumsTextRes = collectionsViewModel != null ? collectionsViewModel.getAddToYumsTextRes() : null;
                // Moves slot 0's listener to this observable, dropping the old view model's one;
                // with no view model, null clears the slot.
                updateRegistration(0, collectionsViewModelAddToYumsTextRes);

                if (collectionsViewModelAddToYumsTextRes != null) {
                    collectionsViewModelAddToYumsTextResGetResId = collectionsViewModelAddToYumsTextRes.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean collectionsViewModelIsYummed = collectionsViewModel != null ? collectionsViewModel.isYummed() : null;
                updateRegistration(1, collectionsViewModelIsYummed);

                if (collectionsViewModelIsYummed != null) {
                    collectionsViewModelIsYummedGet = collectionsViewModelIsYummed.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // The list is handed on whole to the RecyclerView binding, not unwrapped.
                collectionsViewModelCollections = collectionsViewModel != null ? collectionsViewModel.getCollections() : null;
                updateRegistration(2, collectionsViewModelCollections);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt collectionsViewModelAddToMealPlannerTextRes = collectionsViewModel != null ? collectionsViewModel.getAddToMealPlannerTextRes() : null;
                updateRegistration(3, collectionsViewModelAddToMealPlannerTextRes);

                if (collectionsViewModelAddToMealPlannerTextRes != null) {
                    collectionsViewModelAddToMealPlannerTextResGetResId = collectionsViewModelAddToMealPlannerTextRes.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean collectionsViewModelIsRecipeInMealPlan = collectionsViewModel != null ? collectionsViewModel.isRecipeInMealPlan() : null;
                updateRegistration(4, collectionsViewModelIsRecipeInMealPlan);

                if (collectionsViewModelIsRecipeInMealPlan != null) {
                    collectionsViewModelIsRecipeInMealPlanGet = collectionsViewModelIsRecipeInMealPlan.get();
                }
            }
            // isAddToMealPlanEligible is a plain value, not an observable, so it is re-read only
            // on the initial pass or when a new view model is set (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (collectionsViewModel != null) {
                    collectionsViewModelIsAddToMealPlanEligible = collectionsViewModel.isAddToMealPlanEligible();
                }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20: the paywall flag picks the check-mark drawable, e.g.
            // locked gives ic_lock_white and unlocked gives collection_checkbox.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean collectionsViewModelIsPaywallLocked = collectionsViewModel != null ? collectionsViewModel.isPaywallLocked() : null;
                updateRegistration(5, collectionsViewModelIsPaywallLocked);

                boolean collectionsViewModelIsPaywallLockedGet = false;
                if (collectionsViewModelIsPaywallLocked != null) {
                    collectionsViewModelIsPaywallLockedGet = collectionsViewModelIsPaywallLocked.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(collectionsViewModelIsPaywallLockedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // a locked paywall shows the lock icon instead of the checkbox
                addToMealPlanTextCheckMarkDrawable = collectionsViewModelIsPaywallLockedGet
                        ? AppCompatResources.getDrawable(this.addToMealPlanText.getContext(), R.drawable.ic_lock_white)
                        : AppCompatResources.getDrawable(this.addToMealPlanText.getContext(), R.drawable.collection_checkbox);
            }
        }
        // Each write uses the same mask as its read, so a view is only written in a pass that
        // computed its value; otherwise the defaults above would overwrite it.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.addToMealPlanText.setCheckMarkDrawable(addToMealPlanTextCheckMarkDrawable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBinding.setViewVisibleOrGone(this.addToMealPlanText, collectionsViewModelIsAddToMealPlanEligible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBinding.setTextRes(this.addToMealPlanText, collectionsViewModelAddToMealPlannerTextResGetResId);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.addToMealPlanText.setChecked(collectionsViewModelIsRecipeInMealPlanGet);
        }
        // Attached once; because the click handler reads mCollectionsViewModel at click time,
        // replacing the view model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.addToMealPlanText.setOnClickListener(mCallback365);
            this.addYumsText.setOnClickListener(mCallback366);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBinding.setTextRes(this.addYumsText, collectionsViewModelAddToYumsTextResGetResId);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.addYumsText.setChecked(collectionsViewModelIsYummedGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Gets both the list and the view model, so the list binding can reach the view model
            // alongside the items.
            CollectionRecyclerBinding.setCollectionsDrawer(this.collectionsList, collectionsViewModelCollections, collectionsViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 (meal-plan row) calls onMealPlanSelected; source 2 (yums row) calls
        // onYumSelected(true) whatever the row's checked state. With no view model the click is
        // ignored.
        switch (sourceId) {
            case 1: {
                CollectionDrawerUI collectionsViewModel = mCollectionsViewModel;
                boolean collectionsViewModelJavaLangObjectNull = (collectionsViewModel) != (null);
                if (collectionsViewModelJavaLangObjectNull) {
                    collectionsViewModel.onMealPlanSelected();
                }
                break;
            }
            case 2: {
                CollectionDrawerUI collectionsViewModel = mCollectionsViewModel;
                boolean collectionsViewModelJavaLangObjectNull = (collectionsViewModel) != (null);
                if (collectionsViewModelJavaLangObjectNull) {
                    collectionsViewModel.onYumSelected(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionsViewModel.addToYumsTextRes
        flag 1 (0x2L): collectionsViewModel.isYummed
        flag 2 (0x4L): collectionsViewModel.collections
        flag 3 (0x8L): collectionsViewModel.addToMealPlannerTextRes
        flag 4 (0x10L): collectionsViewModel.isRecipeInMealPlan
        flag 5 (0x20L): collectionsViewModel.isPaywallLocked
        flag 6 (0x40L): collectionsViewModel
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): isPaywallLocked ? R.drawable.ic_lock_white : R.drawable.collection_checkbox
        flag 9 (0x200L): isPaywallLocked ? R.drawable.ic_lock_white : R.drawable.collection_checkbox
    flag mapping end*/
}
