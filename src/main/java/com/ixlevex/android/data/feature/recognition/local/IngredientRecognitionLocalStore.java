/*
 * Stores whether the user acknowledged the ingredient recognition disclaimer as a boolean in
 * shared preferences, through the PreferencesHelper singleton. Reads return false until a value
 * has been written.
 */
package com.ixlevex.android.data.feature.recognition.local;

import android.content.SharedPreferences;

import com.ixlevex.android.data.local.PreferencesHelper;

public class IngredientRecognitionLocalStore {

    private static final String INGREDIENT_RECOGNITION_DISCLAIMER_ACKNOWLEDGED = "ingredient_recognition_disclaimer_acknowledged";

    private final PreferencesHelper preferencesHelper;

    public IngredientRecognitionLocalStore() {
        this.preferencesHelper = PreferencesHelper.getInstance();
    }

    public void setDisclaimerAcknowledged(boolean acknowledged) {
        // The value is saved only when this editor is handed to endTransaction, so both calls must
        // wrap the put.
        SharedPreferences.Editor editor = preferencesHelper.beginTransaction();
        editor.putBoolean(INGREDIENT_RECOGNITION_DISCLAIMER_ACKNOWLEDGED, acknowledged);
        preferencesHelper.endTransaction(editor);
    }

    public boolean isDisclaimerAcknowledged() {
        return preferencesHelper.getBoolean(INGREDIENT_RECOGNITION_DISCLAIMER_ACKNOWLEDGED, false);
    }

}
