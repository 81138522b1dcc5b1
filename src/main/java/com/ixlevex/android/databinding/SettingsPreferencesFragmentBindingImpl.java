/*
 * Implements the dietary preferences binding: it maps the layout's views once and then keeps five
 * observable members of SettingsDietaryViewModel wired to those views through a bitmask in
 * mDirtyFlags. Setting the model, or a change in any of the four observed lists or in the
 * ObservableInt, sets one bit and requests a rebind. executeBindings then takes and clears the
 * mask under the object's lock, rereads only the members whose bits are set, and re-registers
 * their listeners. It pushes the results into four RecyclerViews through SettingsRecyclerBinding
 * and into the visibility of a header and a container. A click on one text view is routed through
 * _internalCallbackOnClick to the model's onAddDislikedSelected.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel;

/**
 * Implements the callback Listener so that the click handler built in the constructor forwards its
 * clicks back to _internalCallbackOnClick.
 */
public class SettingsPreferencesFragmentBindingImpl extends SettingsPreferencesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 7 are absent here because those views are found through binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_value_ingredient_text, 8);
        sViewsWithIds.put(R.id.filter_header_text, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.textView4, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have expressions but no id field: mboundView1 receives the click listener, and
     * mboundView6 shares the cuisine visibility with cuisinesHeaderText.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback103;

    public SettingsPreferencesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 12 slots. The size must exceed the highest
        // index used, which is 11 for textView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsPreferencesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches local field ids 0 to 4 in onFieldChange. Each cast relies on the slot the
        // layout assigns; for example, slot 5 is cuisinesHeaderText and slots 2, 3, 4 and 7 are
        // the four lists.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings found this view through its binding tag, so its own layout tag "sticky" is
        // put back. The other bound views had no tag of their own and are reset to null.
        this.cuisinesHeaderText.setTag("sticky");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView2.setTag(null);
        this.recyclerView3.setTag(null);
        this.recyclerView4.setTag(null);
        this.recyclerView5.setTag(null);
        // Stores this binding on the root view so that later bind calls for the same view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback103 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned, because it schedules the first executeBindings
        // that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, and also replaces the all-ones
                // starting value. The single bit 0x40 is enough because every mask tested in
                // executeBindings contains it, so one pass rereads all members and installs the
                // click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the lock is the same one the
            // writers of mDirtyFlags take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15, the id setDietaryModel passes to notifyPropertyChanged, is handled. An
        // object of the wrong type for that id throws ClassCastException, and any other id returns
        // false so that the caller can try elsewhere.
        if (15 == variableId) {
            setDietaryModel((SettingsDietaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDietaryModel(@Nullable SettingsDietaryViewModel DietaryModel) {
        this.mDietaryModel = DietaryModel;
        synchronized(this) {
            // Bit 0x20 marks the model itself. Every member mask in executeBindings (0x61, 0x62,
            // 0x64, 0x68, 0x70) includes it, so a new model causes all five members to be reread.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's property see the new model; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is diets, 1
        // cuisines, 2 allergens, 3 ingredients and 4 favCuisineVisibility. A true return tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDietaryModelDiets((androidx.databinding.ObservableList<DietItemViewModel>) object, fieldId);
            case 1 :
                return onChangeDietaryModelCuisines((androidx.databinding.ObservableList<DietItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDietaryModelAllergens((androidx.databinding.ObservableList<DietItemViewModel>) object, fieldId);
            case 3 :
                return onChangeDietaryModelIngredients((androidx.databinding.ObservableList<String>) object, fieldId);
            case 4 :
                return onChangeDietaryModelFavCuisineVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDietaryModelDiets(androidx.databinding.ObservableList<DietItemViewModel> DietaryModelDiets, int fieldId) {
        // Observable lists report their changes here with field id 0, so only that id sets bit
        // 0x1; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDietaryModelCuisines(androidx.databinding.ObservableList<DietItemViewModel> DietaryModelCuisines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDietaryModelAllergens(androidx.databinding.ObservableList<DietItemViewModel> DietaryModelAllergens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDietaryModelIngredients(androidx.databinding.ObservableList<String> DietaryModelIngredients, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDietaryModelFavCuisineVisibility(androidx.databinding.ObservableInt DietaryModelFavCuisineVisibility, int fieldId) {
        // Bit 0x10 affects only the two visibility updates in executeBindings; no list is rebound
        // for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means changes that arrive while views
        // are being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<DietItemViewModel> dietaryModelDiets = null;
        androidx.databinding.ObservableList<DietItemViewModel> dietaryModelCuisines = null;
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected dietaryModelOnCuisineOptionSelected = null;
        androidx.databinding.ObservableList<DietItemViewModel> dietaryModelAllergens = null;
        // The model is read once into a local, so every member below comes from the same instance
        // even if setDietaryModel runs during the pass.
        com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel dietaryModel = mDietaryModel;
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected dietaryModelOnDietOptionSelected = null;
        com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected dietaryModelOnDislikedIngredientSelected = null;
        androidx.databinding.ObservableList<String> dietaryModelIngredients = null;
        com.ixlevex.android.feature.settings.listener.OnDietOptionSelected dietaryModelOnAllergyOptionSelected = null;
        int dietaryModelFavCuisineVisibilityGet = 0;
        androidx.databinding.ObservableInt dietaryModelFavCuisineVisibility = null;

        // 0x7f covers all seven flags, so this block runs for any change.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x62 means cuisines (0x2), the model (0x20) or a full invalidate (0x40). The
            // recyclerView5 update below uses the same mask, so the values read here are fresh
            // whenever they are used.
            if ((dirtyFlags & 0x62L) != 0) {
                if (dietaryModel != null) {
                    // read dietaryModel.onCuisineOptionSelected
                    dietaryModelOnCuisineOptionSelected = dietaryModel.onCuisineOptionSelected;
                    // read dietaryModel.cuisines
                    dietaryModelCuisines = dietaryModel.cuisines;
                }
                // Runs even when the model is null. Registering null drops the listener on the
                // previous cuisines list, so an old list no longer triggers rebinds; the other
                // updateRegistration calls below behave the same way.
                updateRegistration(1, dietaryModelCuisines);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (dietaryModel != null) {
                    // read dietaryModel.onDietOptionSelected
                    dietaryModelOnDietOptionSelected = dietaryModel.onDietOptionSelected;
                    // read dietaryModel.diets
                    dietaryModelDiets = dietaryModel.diets;
                }
                updateRegistration(0, dietaryModelDiets);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (dietaryModel != null) {
                    // read dietaryModel.allergens
                    dietaryModelAllergens = dietaryModel.allergens;
                    // read dietaryModel.onAllergyOptionSelected
                    dietaryModelOnAllergyOptionSelected = dietaryModel.onAllergyOptionSelected;
                }
                updateRegistration(2, dietaryModelAllergens);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (dietaryModel != null) {
                    // read dietaryModel.ingredients
                    dietaryModelIngredients = dietaryModel.ingredients;
                    // read dietaryModel.onDislikedIngredientSelected
                    dietaryModelOnDislikedIngredientSelected = dietaryModel.onDislikedIngredientSelected;
                }
                updateRegistration(3, dietaryModelIngredients);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (dietaryModel != null) {
                    // read dietaryModel.favCuisineVisibility
                    dietaryModelFavCuisineVisibility = dietaryModel.favCuisineVisibility;
                }
                updateRegistration(4, dietaryModelFavCuisineVisibility);

                // With no model or no favCuisineVisibility, the value stays 0, which equals
                // View.VISIBLE.
                if (dietaryModelFavCuisineVisibility != null) {
                    // read dietaryModel.favCuisineVisibility.get()
                    dietaryModelFavCuisineVisibilityGet = dietaryModelFavCuisineVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The int from the model is used directly as a View visibility constant for both the
            // header and the container.
            this.cuisinesHeaderText.setVisibility(dietaryModelFavCuisineVisibilityGet);
            this.mboundView6.setVisibility(dietaryModelFavCuisineVisibilityGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on the 0x40 pass. mCallback103 never changes, so installing it after
            // invalidateAll is enough.
            this.mboundView1.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // When the model is null, null items and a null listener are passed on, so
            // SettingsRecyclerBinding receives the empty case.
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setDietDislikedItems(this.recyclerView2, dietaryModelIngredients, dietaryModelOnDislikedIngredientSelected);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The three setDietItems calls differ only in list, listener and the last argument: 1
            // for diets and allergens, and 2 for cuisines. What that number means is decided
            // inside SettingsRecyclerBinding.
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setDietItems(this.recyclerView3, dietaryModelDiets, dietaryModelOnDietOptionSelected, 1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setDietItems(this.recyclerView4, dietaryModelAllergens, dietaryModelOnAllergyOptionSelected, 1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setDietItems(this.recyclerView5, dietaryModelCuisines, dietaryModelOnCuisineOptionSelected, 2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dietaryModel != null
        boolean dietaryModelJavaLangObjectNull = false;
        // dietaryModel
        SettingsDietaryViewModel dietaryModel = mDietaryModel;


        // If no model is set, the click does nothing.
        dietaryModelJavaLangObjectNull = (dietaryModel) != (null);
        if (dietaryModelJavaLangObjectNull) {



            dietaryModel.onAddDislikedSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dietaryModel.diets
        flag 1 (0x2L): dietaryModel.cuisines
        flag 2 (0x4L): dietaryModel.allergens
        flag 3 (0x8L): dietaryModel.ingredients
        flag 4 (0x10L): dietaryModel.favCuisineVisibility
        flag 5 (0x20L): dietaryModel
        flag 6 (0x40L): null
    flag mapping end*/
}
