/*
 * Plain mutable holder: every field has a getter and a setter, and no method checks or converts
 * values, so code that reads or writes the table must set each field itself.
 */
package com.ixlevex.android.model;

/**
 * A recipe notification event as stored in the notification_recipes table: the recipe fields the
 * notification shows, when it fires (0 when not scheduled) and its type.
 */
public class NotificationRecipe {

    /**
     * Row id, 0 until set.
     */
    private int id;
    private String recipeId;
    private String name;
    private String sourceDisplayName;
    private String image;
    /**
     * Defaults to 0, the value that marks an unscheduled notification.
     */
    private long startTimeLong;
    /**
     * Free text; nothing here limits which values it takes.
     */
    private String notificationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
