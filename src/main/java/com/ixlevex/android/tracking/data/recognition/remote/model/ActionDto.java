/*
 * Gson model for one user action in a recognition frame: a screen click, or the name of an
 * ingredient that was deleted or added, each under its snake_case JSON key.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionDto {
    @Expose
    @SerializedName("screen_click")
    public final ScreenClickDto screenClick;

    @Expose
    @SerializedName("delete_ingredient")
    public final String deleteIngredient;

    @Expose
    @SerializedName("add_ingredient")
    public final String addIngredient;

    /**
     * Nothing checks which of the three values are set; the constructor stores each one as given,
     * null included.
     */
    public ActionDto(ScreenClickDto screenClick,
                     String deleteIngredient,
                     String addIngredient) {
        this.screenClick = screenClick;
        this.deleteIngredient = deleteIngredient;
        this.addIngredient = addIngredient;
    }

    @Override
    public String toString() {
        return "Action{" +
                "screenClick=" + screenClick +
                ", deleteIngredient='" + deleteIngredient + '\'' +
                ", addIngredient='" + addIngredient + '\'' +
                '}';
    }
}
