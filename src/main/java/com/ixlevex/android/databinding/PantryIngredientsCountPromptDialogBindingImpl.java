/*
 * Fills a prompt dialog's description with a string resource formatted with the current value of
 * the pantryIngredientsMinCount Mixpanel tweak, and gives the result button a ripple background.
 * No observable fields are watched, so the single dirty bit 0x2 set by invalidateAll is what
 * drives executeBindings. setViewModel only stores the view model, and executeBindings does not
 * read it. The constructor maps five views from the root, hands four text views to the base class
 * and then invalidates to schedule the first bind.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PantryIngredientsCountPromptDialogBindingImpl extends PantryIngredientsCountPromptDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached by id rather than by binding tag get fixed slots 3 and 4 in the
        // array that mapBindings fills; slots 0 to 2 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alert_title, 3);
        sViewsWithIds.put(R.id.btn_edit_pantry, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PantryIngredientsCountPromptDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of that array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PantryIngredientsCountPromptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing observable is ever registered here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.alertDescription.setTag(null);
        this.btnShowResult.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only bit this binding ever checks.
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
        // Only variable id 49 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the bind marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlertDescriptionJavaLangObjectNull = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.Integer> tweaksPantryIngredientsMinCountGetValue = null;
        java.lang.Integer tweaksPantryIngredientsMinCountGetValueGetValue = null;

        if ((dirtyFlags & 0x2L) != 0) {



                // read MixpanelTweaks.pantryIngredientsMinCount
                tweaksPantryIngredientsMinCountGetValue = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.pantryIngredientsMinCount;


                // When the tweak is null, the format argument below stays null.
                if (tweaksPantryIngredientsMinCountGetValue != null) {
                    // read MixpanelTweaks.pantryIngredientsMinCount.get()
                    tweaksPantryIngredientsMinCountGetValueGetValue = tweaksPantryIngredientsMinCountGetValue.get();
                }

                // getString with an argument formats the resource string with the tweak value.
                viewModelAlertDescriptionJavaLangObjectNull = alertDescription.getResources().getString(R.string.pantry_ingredient_count_prompt_body, tweaksPantryIngredientsMinCountGetValueGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertDescription, viewModelAlertDescriptionJavaLangObjectNull);
            // Passes the shape drawable and the ripple colour resource ids to the app's ripple
            // helper.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.btnShowResult, R.drawable.round_rectangle_turcoise, R.color.teal_thirty_percent_black);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
