/*
 * Shows a dialog for editing a shopping list item's quantity with three pickers: a whole number, a
 * fraction and a unit. The item arrives as JSON in the arguments and is decoded in onCreateDialog.
 * Each onStart sizes the window and calls setupView, which first has initValues build imperial or
 * metric lists. It then inserts the item's current values where the lists lack them and wires
 * listeners that edit the item and refresh its description. The done button saves the item and
 * asks the host to close the dialog; back and cancel ask the same without saving.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.NumberPicker;
import com.ixlevex.android.util.Util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditQuantityDialogFragment extends DialogFragment {

    /**
     * Host activity, cast in onAttach; every close request goes through it, whether after saving
     * or on back or cancel.
     */
    private EditQuantityListener editQuantityListener;
    private LinearLayout mainLayout;
    private TextView recipeName;
    private TextView recipeItem;
    private NumberPicker fixedValuePicker;
    private NumberPicker halfValuePicker;
    private NumberPicker typeValuePicker;
    private TextView doneButton;
    /**
     * Working copy decoded from the "ItemToEdit" argument; the picker listeners change it in
     * place, and only the done button writes it to storage.
     */
    private ShoppingListItem item;
    private BaseActivity activity;

    // quantity number picker
    private List<String> fixedValues;
    // quantity fraction picker
    private String[] fractionsDisplay;
    private String[] fractionsDisplayTemp;
    /**
     * Index-aligned with fractionsDisplay: entry i here is the value shown as entry i there, so
     * any insertion must use the same index in both.
     */
    private List<Float> fractionsValues;
    private List<Float> fractionsValuesTemp;
    // unit picker
    private String[] unitsShort;
    /**
     * Long unit names, index-aligned with unitsShort; the picker shows the short form and its
     * listener stores the long form on the item.
     */
    private List<String> unitsLong;
    // true if current measurement is imperial - false otherwise
    private boolean areMeasurementsImperial;

    public interface EditQuantityListener{
        void updateEditQuantityReference(EditQuantityDialogFragment editQuantityFragment);
        void onEditQuantityDismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host cannot receive close events, then gives the host this instance
        // so it can reach the dialog until onDetach clears it.
        if(!(activity instanceof EditQuantityListener)){
            throw new ClassCastException("Parent activity must implement AddItemCardListener");
        }
        editQuantityListener = (EditQuantityListener)activity;
        editQuantityListener.updateEditQuantityReference(this);
    }

    @Override
    public void onDetach(){
        // Clears the host's reference before dropping this one, so the host is not left pointing
        // at a detached fragment.
        editQuantityListener.updateEditQuantityReference(null);
        editQuantityListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are only cached here; setupView fills them later from onStart, once the item
        // has been decoded.
        View v = inflater.inflate(R.layout.edit_quantity_dialog_layout, container);
        mainLayout = (LinearLayout) v.findViewById(R.id.main_layout);
        recipeName = (TextView) v.findViewById(R.id.item_title);
        recipeItem = (TextView) v.findViewById(R.id.item_subtitle);
        fixedValuePicker = (NumberPicker) v.findViewById(R.id.fixedValuePicker);
        halfValuePicker = (NumberPicker) v.findViewById(R.id.halfValuePicker);
        typeValuePicker = (NumberPicker) v.findViewById(R.id.typeValuePicker);
        doneButton = (TextView) v.findViewById(R.id.doneButton);
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();

        // get item info
        item = ShoppingListItem.getGson().fromJson(getArguments().getString("ItemToEdit"), ShoppingListItem.class);

        // Full-size root layout with a transparent window background
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back and cancel are both routed to the listener. cancel skips the superclass call, so
        // the dialog never cancels itself and closing is left to the host. Back is ignored unless
        // the fragment is resumed.
        final Dialog dialog = new Dialog(activity){
            @Override
            public void onBackPressed(){
                if(isResumed()){
                    editQuantityListener.onEditQuantityDismiss();
                }
            }
            @Override
            public void cancel(){
                editQuantityListener.onEditQuantityDismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        // Transparent window background, so only the inflated layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog's window exists by this point; the style controls how the
        // window enters and leaves.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AddItemDialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Phones get a full-width window. On tablets the main layout is measured with unspecified
        // specs (0, 0) and the window takes that natural width. Height wraps content in both
        // cases.
        if(!IxlevexApp.isTablet()){
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }else{
            this.mainLayout.measure(0, 0);
            int tabletDialogWidth = this.mainLayout.getMeasuredWidth();
            getDialog().getWindow().setLayout(tabletDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Runs on every start, so the lists are rebuilt each time from the item's current,
        // possibly already edited, quantity and unit.
        setupView();
    }

    private void setupView(){
        // Must come first: it chooses the imperial or metric lists that every picker below reads.
        initValues();
        fixedValuePicker.setAllowEmptyString(true);
        fixedValuePicker.setFocusable(true);
        fixedValuePicker.setFocusableInTouchMode(true);
        halfValuePicker.setAllowEmptyString(true);
        halfValuePicker.setFocusable(true);
        halfValuePicker.setFocusableInTouchMode(true);
        typeValuePicker.setAllowEmptyString(true);
        typeValuePicker.setFocusable(true);
        typeValuePicker.setFocusableInTouchMode(true);

        if(item.getRecipeName() != null){
            recipeName.setText(item.getRecipeName());
        }else{
            recipeName.setVisibility(View.GONE);
        }

        recipeItem.setText(item.getFullRecipeDescription(activity));

        // verify and load quantity number
        int currentIntValue = item.getQuantityNumber().intValue();
        float currentDecimalValue = (float) (item.getQuantityNumber().doubleValue() - currentIntValue);
        int resetPosition = fixedValues.indexOf(String.valueOf(currentIntValue));
        // A whole part missing from the list is inserted at index 1, right after "0". E.g. metric
        // 23 is absent (the list runs 20, 25), so the list becomes 0, 23, 1, 2, and so on.
        if(resetPosition == -1){
            fixedValues.add(1, String.valueOf(currentIntValue));
            resetPosition = 1;
        }
        fixedValuePicker.setMaxValue(fixedValues.size()-1);
        fixedValuePicker.setMinValue(0);
        fixedValuePicker.setValue(resetPosition);
        fixedValuePicker.setDisplayedValues(fixedValues.toArray(new String[fixedValues.size()]));
        fixedValuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the current fraction and swaps only the whole part, e.g. 2.5 with "7"
                // picked becomes 7.5; an empty entry counts as zero.
                float floatValue = item.getQuantityNumber().floatValue() - item.getQuantityNumber().intValue();
                float newIntValue = 0;
                if(!fixedValues.get(newVal).isEmpty()){
                    newIntValue = Integer.parseInt(fixedValues.get(newVal));
                }
                item.setQuantityNumber(floatValue+newIntValue);
                recipeItem.setText(item.getFullRecipeDescription(activity));
            }
        });

        // verify and load quantity fraction
        resetPosition = fractionsValues.indexOf(currentDecimalValue);
        // Matching is exact float equality. 2.25 finds 0.25, but 2.1 gives 0.1, which is in
        // neither preset list. It is then added at index 1 in both the display array and the value
        // list, shown as the nearest fraction for imperial or as ".1" for metric.
        if(resetPosition == -1){
            List<String> fractionsDisplayArrayList = new ArrayList<>(Arrays.asList(fractionsDisplay));

            if(areMeasurementsImperial) {
                fractionsDisplayArrayList.add(1, Util.nearestQuantityFractionWithFloat(currentDecimalValue));
            }else{
                NumberFormat nf = new DecimalFormat(".###");
                fractionsDisplayArrayList.add(1, nf.format(currentDecimalValue));
            }
            fractionsDisplay = fractionsDisplayArrayList.toArray(new String[fractionsDisplayArrayList.size()]);
            fractionsValues.add(1, currentDecimalValue);
            resetPosition = 1;
        }
        halfValuePicker.setMaxValue(fractionsDisplay.length - 1);
        halfValuePicker.setMinValue(0);
        halfValuePicker.setValue(resetPosition);
        halfValuePicker.setDisplayedValues(fractionsDisplay);
        halfValuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the whole part and replaces the fraction with the value at the picked
                // index; a zero fraction stores the whole number alone.
                int itemQuantity = item.getQuantityNumber().intValue();
                float itemFraction = fractionsValues.get(newVal);
                if(itemFraction == 0){
                    item.setQuantityNumber(itemQuantity);
                }else{
                    item.setQuantityNumber(itemQuantity + itemFraction);
                }
                recipeItem.setText(item.getFullRecipeDescription(activity));
            }
        });

        // load units long and short (metric or imperial)
        if(areMeasurementsImperial){
            unitsShort = getResources().getStringArray(R.array.units_short_imperial);
            unitsLong = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.units_long_imperial)));
        }else{
            unitsShort = getResources().getStringArray(R.array.units_short_metric);
            unitsLong = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.units_long_metric)));
        }

        // verify and load units
        typeValuePicker.setMaxValue(unitsShort.length-1);
        typeValuePicker.setMinValue(0);
        // "(none)" marks an item without a unit and maps to position 0; any other unit is looked
        // up by its long name.
        if(item.getUnit().equals("(none)")){
            resetPosition = 0;
        }else{
            resetPosition = unitsLong.indexOf(item.getUnit());
        }
        // An unknown non-empty unit is not appended. It overwrites slot 0 in both arrays, shown by
        // its abbreviation, and the picker position is not set. An empty unit leaves the lists as
        // they are.
        if(resetPosition != -1) {
            typeValuePicker.setValue(resetPosition);
        }else if(!TextUtils.isEmpty(item.getUnit())){
            unitsShort[0] = Util.getUnitAbbreviation(activity, item.getUnit());
            unitsLong.set(0, item.getUnit());
        }
        typeValuePicker.setDisplayedValues(unitsShort);
        typeValuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String updatedItemUnit = unitsLong.get(newVal);
                // An empty long name is stored as "(none)", the same marker read back when the
                // dialog opens.
                if(updatedItemUnit.isEmpty()){
                    updatedItemUnit = "(none)";
                }
                item.setUnit(updatedItemUnit);
                recipeItem.setText(item.getFullRecipeDescription(activity));
            }
        });

        // Without wrap-around, scrolling stops at the first and last entries instead of cycling.
        fixedValuePicker.setWrapSelectorWheel(false);
        halfValuePicker.setWrapSelectorWheel(false);
        typeValuePicker.setWrapSelectorWheel(false);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is persisted only here; the listener then closes the dialog, as the
                // back and cancel paths do without saving.
                AppDataSource.getInstance(getContext()).updateShoppingListItem(item);
                editQuantityListener.onEditQuantityDismiss();
            }
        });
    }

    private void initValues(){

        // Read on every call, so each setupView follows the current measurement setting.
        areMeasurementsImperial = Util.areMeasurementsImperial(getActivity());

        if(areMeasurementsImperial){

            // init fixed number list
            this.fixedValues = new ArrayList<>();
            // Imperial whole numbers run 0 through 100 in steps of one, 101 entries.
            for(int i=0; i<=100; i++){
                this.fixedValues.add(String.valueOf(i));
            }
            // init fractions display list
            this.fractionsDisplay = this.getResources().getStringArray(com.ixlevex.android.R.array.fractions_imperial);
            // init fraction values list
            this.fractionsValues = new ArrayList<>(Arrays.asList(0f, (float) (1.0/8.0), 0.25f, 0.33f, 0.5f, (float)(3.0/8.0), (float)(5.0/8.0), 0.66f, 0.75f, (float)(7.0/8.0)));

            // prepare for metric but unused
            this.fractionsDisplayTemp = this.getResources().getStringArray(com.ixlevex.android.R.array.fractions_metric);
            // init fraction values list
            this.fractionsValuesTemp = new ArrayList<>(Arrays.asList(0f, 0.2f, 0.25f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.75f, 0.8f, 0.9f));
        }else{

            // init fixed number list
            this.fixedValues = new ArrayList<>();
            int i=0;
            // Metric steps widen as values grow: 0–20 by 1, 25–60 by 5, 70–100 by 10, 125–200 by
            // 25, 250–500 by 50 and 600–1000 by 100. Each value is added before its step is
            // chosen, so 20 is added and then 5 more gives 25.
            while(i<=1000){
                this.fixedValues.add(String.valueOf(i));
                if(i > 499){
                    i += 100;
                }else if(i > 199){
                    i += 50;
                }else if(i > 99){
                    i += 25;
                }else if(i > 59){
                    i += 10;
                }else if(i > 19){
                    i += 5;
                }else{
                    i += 1;
                }
            }
            // init fractions display list
            this.fractionsDisplay = this.getResources().getStringArray(com.ixlevex.android.R.array.fractions_metric);
            // init fraction values list
            this.fractionsValues = new ArrayList<>(Arrays.asList(0f, 0.2f, 0.25f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.75f, 0.8f, 0.9f));

            // prepare for imperial but unused
            this.fractionsDisplayTemp = this.getResources().getStringArray(com.ixlevex.android.R.array.fractions_imperial);
            // init fraction values list
            this.fractionsValuesTemp = new ArrayList<>(Arrays.asList(0f, (float) (1.0/8.0), 0.25f, 0.33f, 0.5f, (float)(3.0/8.0), (float)(5.0/8.0), 0.66f, 0.75f, (float)(7.0/8.0)));
        }
    }
}
