package com.ixlevex.android.model;

/**
 * One drawer menu row: its title and icon drawable id.
 */
public class IxlevexMenuItem {

    private String menuTitle;
    private int menuIcon;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }
}
