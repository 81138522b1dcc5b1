package com.ixlevex.android.activities.appliances.view;

import android.view.View;

/**
 * Opens and closes an appliance property's picker or buttons in the property rows.
 */
public class ApplianceDetailsAnnimationHelper {

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
