/*
 * Abstract base for shopping-list analytics events, holding the values they share: notification
 * origin, two screen classifications, the Android view type and an item count. The constructor
 * forwards the event and view type to AnalyticsEvent and also copies the view type into
 * androidViewType. Each constant of the nested enums maps to a display label, which toString()
 * returns and equalsName() compares against.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public abstract class ShoppingListEvent extends AnalyticsEvent {
    private String notificationType;
    private boolean fromNotification;
    private ShoppingListScreenType shoppingListScreenType;
    private ScreenType screenType;
    private AnalyticsConstants.ViewType androidViewType;
    private int shoppingListItems;

    public ShoppingListScreenType getShoppingListScreenType() {
        return shoppingListScreenType;
    }

    public void setShoppingListScreenType(ShoppingListScreenType shoppingListScreenType) {
        this.shoppingListScreenType = shoppingListScreenType;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public AnalyticsConstants.ViewType getAndroidViewType() {
        return androidViewType;
    }

    public void setAndroidViewType(AnalyticsConstants.ViewType viewType) {
        this.androidViewType = viewType;
    }

    public int getShoppingListItems() {
        return shoppingListItems;
    }

    public void setShoppingListItems(int shoppingListItems) {
        this.shoppingListItems = shoppingListItems;
    }

    public ShoppingListEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
        // Keeps a copy of the view type here so that getAndroidViewType returns it from the start.
        // setAndroidViewType can later replace this copy, which only changes this field.
        androidViewType = viewType;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * Stores the enum's label text. A null argument throws NullPointerException.
     */
    public void setNotificationType(AnalyticsConstants.NotificationType notificationType) {
        this.notificationType = notificationType.toString();
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    public enum ScreenType {
        RecipeDetails("Recipe Details"),
        ShoppingList("Shopping List"),
        MakeModeAllDone("Make Mode All Done"),
        Settings("Settings");

        private final String name;

        ScreenType(String name) {
            this.name = name;
        }

        /**
         * Compares against the display label, not the constant name, and returns false for null.
         * For example, MakeModeAllDone.equalsName("Make Mode All Done") is true, but
         * equalsName("MakeModeAllDone") is false.
         */
        public boolean equalsName(String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString(){
            return this.name;
        }

    }

    public enum ShoppingListScreenType {

        AisleSort("Aisle Sort"),
        RecipeSort("Recipe Sort"),
        AddToList("Add to List");

        private final String name;

        ShoppingListScreenType(String name) {
            this.name = name;
        }

        /**
         * Matches on the label in the same way as ScreenType; for example, AddToList matches "Add
         * to List" but not "Add To List".
         */
        public boolean equalsName(String otherName){
            return (otherName == null)? false : name.equals(otherName);
        }

        public String toString(){
            return this.name;
        }

    }
}
