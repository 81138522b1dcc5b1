/*
 * Extends the drawer toggle to tell a NavigationDrawerListener when the drawer counts as open or
 * closed. This is judged from the slide offset, with a gap between thresholds so a drag held near
 * the middle doesn't flip back and forth.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class CustomActionBarDrawerToggle extends ActionBarDrawerToggle {
    private Context context;
    private DrawerLayout mDrawerLayout;
    /**
     * True from the offset passing 0.55 until it drops under 0.45 or the drawer settles closed.
     */
    private boolean isOpening = false;
    private NavigationDrawerListener mNavigationDrawerListener;
    /**
     * Reports the thresholded state, not whether the drawer is currently moving open.
     */
    public boolean isOpening() {
        return isOpening;
    }

    public interface NavigationDrawerListener {
        void onNaviDrawerClose();
        void onNaviDrawerOpen();
    }

    public CustomActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                                       int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.context = activity.getBaseContext();
        this.mDrawerLayout = drawerLayout;
    }

    public CustomActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                       int openDrawerContentDescRes,
                                       int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.context = activity.getBaseContext();
        this.mDrawerLayout = drawerLayout;
    }

    /** Called when a drawer has settled in a completely closed state. */
    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        isOpening = false;
        // Reports close whether or not onDrawerSlide already did.
        mNavigationDrawerListener.onNaviDrawerClose();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
    }

    public NavigationDrawerListener getOnDrawerOpenCloseListener() {
        return mNavigationDrawerListener;
    }

    /**
     * The slide and close callbacks call the listener directly, so it has to be set before the
     * drawer first moves.
     */
    public void setNavigationDrawerListener(NavigationDrawerListener navigationDrawerListener) {
        this.mNavigationDrawerListener = navigationDrawerListener;
    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);

        // Offsets 0.3, 0.5, 0.6 fire open at 0.6; dropping back to 0.5 does nothing, and 0.4 fires
        // close.
        if (slideOffset > 0.55d && !isOpening) {
            isOpening = true;
            mNavigationDrawerListener.onNaviDrawerOpen();
        } else if (slideOffset < 0.45d && isOpening) {
            isOpening = false;
            mNavigationDrawerListener.onNaviDrawerClose();
        }
    }
}
