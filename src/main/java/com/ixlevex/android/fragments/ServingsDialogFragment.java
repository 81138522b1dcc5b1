/*
 * Shows a list dialog of servings counts from 1 to a maximum taken from the fragment arguments,
 * and reports the chosen count to a listener. onCreateDialog reads the maximum, default and
 * current counts, builds one label per count, and adds a reset row when the default is above
 * SERVINGS_MAX. The click handler maps the tapped row back to a count, dismisses, and calls
 * onNewServingsSelected with the old and new values. onDismiss calls onDialogDismissed, and
 * onDestroyView drops the listener so later callbacks reach nobody.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.ServingsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServingsDialogFragment extends DialogFragment {

    public static final int SERVINGS_MAX = 25;
    public static final String RECIPE_CURRENT_SERVING = "CurrentServings";
    public static final String RECIPE_DEFAULT_SERVINGS_NUMBER_ARG = "DefaultServings";
    public static final String MAX_SERVINGS_NUMBER_ARG = "ServingsMax";

    /**
     * Filled from the arguments in onCreateDialog; the getInt calls there yield 0 for any key that
     * is missing.
     */
    private int maxServings = 0;
    private int defaultServings = 0;
    /**
     * Holds the count shown as selected, and is updated on each pick so the listener gets the
     * previous value.
     */
    private int currentServings = 0;

    private ServingsOptionChangedListener listener;

    public void setListener(ServingsOptionChangedListener mListener) {
        this.listener = mListener;
    }

    public interface ServingsOptionChangedListener {
        void onDialogDismissed();

        void onNewServingsSelected(int oldServings, int newServings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here means an onDismiss or click that arrives after the view is destroyed does
        // not call back into the host.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings and overrides only the
        // height.
        params.copyFrom(getDialog().getWindow().getAttributes());
        params.height = getResources().getDimensionPixelSize(R.dimen.recipe_serving_dialog_height);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        maxServings = args.getInt(MAX_SERVINGS_NUMBER_ARG);
        defaultServings = args.getInt(RECIPE_DEFAULT_SERVINGS_NUMBER_ARG);
        currentServings = args.getInt(RECIPE_CURRENT_SERVING);

        Dialog servingDialog = new Dialog(getActivity());
        servingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        servingDialog.setContentView(R.layout.serving_dialog);
        List<String> servingsLabels = new ArrayList<>();
        // Row index i-1 holds count i, so the click handler can recover the count as position + 1.
        for (int i = 1; i <= maxServings; i++) {
            String plural = getResources().getQuantityString(R.plurals.servings_plural_lowercase, i);
            servingsLabels.add(getResources().getString(R.string.servings_item_label, i, plural));
        }
        // The reset row sits at index maxServings, after every count row, and maps back to the
        // default. For example, with max 25 and default 30, rows 0 to 24 are counts 1 to 25 and
        // row 25 means 30.
        if (defaultServings > SERVINGS_MAX) {
            servingsLabels.add(getResources().getString(R.string.recipe_change_servings_reset));
        }

        // A current count of 0 means none was passed, so the recipe default is used as the
        // selection.
        if (currentServings == 0) {
            currentServings = defaultServings;
        }
        ListView options = servingDialog.findViewById(R.id.serving_list);
        options.setAdapter(new ServingsAdapter(getActivity(), R.layout.servings_item_row, servingsLabels, currentServings));
        options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismissAllowingStateLoss();
                // Position i gives count i + 1, except the row just past the last count (the reset
                // row), which gives defaultServings.
                int newServingsValue = (i + 1) == maxServings + 1 ? defaultServings : i + 1;
                final int previous = currentServings;
                currentServings = newServingsValue;
                if (null != listener) {
                    listener.onNewServingsSelected(previous, currentServings);
                }
            }
        });

        return servingDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDialogDismissed();
        }
        super.onDismiss(dialogInterface);
    }
}
