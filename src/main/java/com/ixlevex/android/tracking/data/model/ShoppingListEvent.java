/*
 * Base for the shopping list events, holding the fields they share: the list screen type, the
 * screen type, an item count, the Android view type and the notification origin. Subclasses pass
 * their fixed event type and the source view to this constructor, which also keeps the view in
 * androidViewType. The two nested enums map each constant to a display label, returned by toString
 * and compared by equalsName.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public abstract class ShoppingListEvent extends AnalyticsEvent {
    private ShoppingListScreenType shoppingListScreenType ;
    private ScreenType screenType;
    private int shoppingListItems;
    private AnalyticsConstants.ViewType androidViewType;
    private String notificationType;
    private boolean fromNotification;

    /**
     * Copies sourceView into androidViewType so it can be read back through getAndroidViewType. A
     * later setAndroidViewType replaces only this copy and does not pass the new value to the
     * superclass.
     */
    public ShoppingListEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
        this.androidViewType = sourceView;
    }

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

    public void setAndroidViewType(AnalyticsConstants.ViewType androidViewType) {
        this.androidViewType = androidViewType;
    }

    public int getShoppingListItems() {
        return shoppingListItems;
    }

    public void setShoppingListItems(int shoppingListItems) {
        this.shoppingListItems = shoppingListItems;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * Stores the enum's toString result rather than the enum, so getNotificationType returns a
     * String. A null argument throws NullPointerException because toString is called on it.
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

    public enum ShoppingListScreenType {
        AisleSort("Aisle Sort"),
        RecipeSort("Recipe Sort"),
        AddToList("Add to List"),
        VirtualPantry("Virtual Pantry");

        private final String name;

        ShoppingListScreenType(String s) {
            name = s;
        }

        /**
         * Compares against the display label, not the constant name: AisleSort.equalsName("Aisle
         * Sort") is true, AisleSort.equalsName("AisleSort") is false, and null gives false without
         * an exception.
         */
        public boolean equalsName(String otherName) {
            return (otherName != null) && name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }
    }

    public enum ScreenType {
        RecipeDetails("Recipe Details"),
        ShoppingList("Shopping List"),
        MakeModeAllDone("Make Mode All Done"),
        Settings("Settings"),
        VirtualPantry("Virtual Pantry");

        private final String name;

        ScreenType(String s) {
            name = s;
        }

        public boolean equalsName(String otherName) {
            return (otherName != null) && name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }
    }
}
