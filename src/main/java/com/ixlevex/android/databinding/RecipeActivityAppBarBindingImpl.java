/*
 * Concrete binding for the recipe app bar layout, which has no variables or expressions. It maps
 * 25 views into numbered slots, passes 24 of them to the base constructor and keeps the root frame
 * itself. A single dirty flag lets the pending-binding checks work: invalidateAll sets it and
 * executeBindings only clears it.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class RecipeActivityAppBarBindingImpl extends RecipeActivityAppBarBinding {

  /**
   * The layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id is given a fixed slot from 1 to 24, and slot 0 is the root. The constructor reads
    // the array by these numbers; for example, calories_counter in slot 19 becomes
    // caloriesCounter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recipe_bar_small, 1);
    sViewsWithIds.put(R.id.ingredients_content_small, 2);
    sViewsWithIds.put(R.id.ingredients_counter_small, 3);
    sViewsWithIds.put(R.id.text_view_count_small, 4);
    sViewsWithIds.put(R.id.recipe_bar_separator_1, 5);
    sViewsWithIds.put(R.id.nutrition_content_small, 6);
    sViewsWithIds.put(R.id.calories_counter_small, 7);
    sViewsWithIds.put(R.id.text_view_cal_small, 8);
    sViewsWithIds.put(R.id.recipe_bar_separator_2, 9);
    sViewsWithIds.put(R.id.directions_content_small, 10);
    sViewsWithIds.put(R.id.minutes_counter_small, 11);
    sViewsWithIds.put(R.id.time_counter_label_small, 12);
    sViewsWithIds.put(R.id.recipe_bar, 13);
    sViewsWithIds.put(R.id.ingredients_content, 14);
    sViewsWithIds.put(R.id.ingredients_counter, 15);
    sViewsWithIds.put(R.id.textViewCount, 16);
    sViewsWithIds.put(R.id.recipe_bar_separator_3, 17);
    sViewsWithIds.put(R.id.nutrition_content, 18);
    sViewsWithIds.put(R.id.calories_counter, 19);
    sViewsWithIds.put(R.id.textViewCalories, 20);
    sViewsWithIds.put(R.id.recipe_bar_separator_4, 21);
    sViewsWithIds.put(R.id.directions_content, 22);
    sViewsWithIds.put(R.id.minutes_counter, 23);
    sViewsWithIds.put(R.id.time_counter_label, 24);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public RecipeActivityAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots are the root plus the 24 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private RecipeActivityAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 observed fields, nothing is registered, which is why onFieldChange simply returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[21]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[12]
        );
    // The root is held in slot 0 without an id entry and its tag is cleared like other mapped
    // views.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 (0x1) is the only bit; it marks a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from invalidateAll until the next executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables; every id is accepted and true is returned without storing anything.
    boolean variableSet = true;
      return variableSet;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass only clears the flag under the same lock the other methods
    // use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
