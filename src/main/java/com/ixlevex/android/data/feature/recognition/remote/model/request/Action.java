/*
 * Gson request model for one user action within a recognition frame. It holds an optional screen
 * click and the names of an added or deleted ingredient, under snake_case JSON keys.
 */
package com.ixlevex.android.data.feature.recognition.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {

    /**
     * RecognitionSessionMapper leaves this null for actions that are not clicks.
     */
    @Expose
    @SerializedName("screen_click")
    private ScreenClick screenClick;

    /**
     * RecognitionSessionMapper never fills this field, so it stays null in sessions built there.
     */
    @Expose
    @SerializedName("delete_ingredient")
    private String deleteIngredient;

    @Expose
    @SerializedName("add_ingredient")
    private String addIngredient;

    public ScreenClick getScreenClick() {
        return screenClick;
    }

    public void setScreenClick(ScreenClick screenClick) {
        this.screenClick = screenClick;
    }

    public String getDeleteIngredient() {
        return deleteIngredient;
    }

    public void setDeleteIngredient(String deleteIngredient) {
        this.deleteIngredient = deleteIngredient;
    }

    public String getAddIngredient() {
        return addIngredient;
    }

    public void setAddIngredient(String addIngredient) {
        this.addIngredient = addIngredient;
    }

    /**
     * Nested screenClick is printed through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "Action{" +
                "screenClick=" + screenClick +
                ", deleteIngredient='" + deleteIngredient + '\'' +
                ", addIngredient='" + addIngredient + '\'' +
                '}';
    }
}
