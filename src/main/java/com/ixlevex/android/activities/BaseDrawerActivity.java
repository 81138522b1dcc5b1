/*
 * Base activity that hosts a left navigation drawer and turns drawer item selections into
 * navigation. A click stores the chosen list position in newPosition and toggles the drawer. The
 * navigation itself runs only when the toggle listener reports a close, in
 * onNavigationDrawerClose. That method compares newPosition with currentScreen, launches the
 * target, and then resets newPosition to currentScreen so a later close does nothing. The open
 * flag, the current screen and the pending position are saved and restored across recreation.
 * configureNavigationDrawer must run after the content view is set, because it looks the drawer
 * views up by id.
 */
package com.ixlevex.android.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.CustomMenuAdapter;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.fragments.AuthDialogFragment;
import com.ixlevex.android.model.IxlevexMenuItem;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerNavClickEvent;
import com.ixlevex.android.ui.CustomActionBarDrawerToggle;
import com.ixlevex.android.ui.CustomDrawerLayout;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDrawerActivity extends BaseActivity {
    public static final int     MENU_EXTRA_COLLECTION = 101;
    protected        CustomDrawerLayout mDrawerLayout;
    protected        ListView           mDrawerList;
    protected        CustomMenuAdapter  mCustomMenuAdapter;

    private YLog yLog = YLog.getLogger(this);

    /**
     * Mirrors the drawer's open state as reported by the toggle listener: set true on open, false
     * on close, and restored from saved state in onCreate.
     */
    protected boolean mIsNaviDrawerOpen = false;


    /**
     * List positions of the drawer items. Position 0 is the non-selectable header added in
     * configureNavigationDrawer, so menu items start at 1.
     */
    public static final int MENU_ITEM_SHOPPING_LIST = 2;
    public static final int MENU_ITEM_HOME = 1;
    public static final int MENU_ITEM_SEARCH = 3;
    public static final int MENU_ITEM_PROFILE = 4;
    public static final int MENU_ITEM_INVITE_FRIENDS = 6;
    public static final int MENU_ITEM_TEMPORARY_THERMOMETER_ENTRY = 5;

    /**
     * Position chosen in the drawer but not yet navigated to. It equals currentScreen when no
     * navigation is pending.
     */
    protected int newPosition;
    /**
     * Drawer position of the screen being shown. It stays 0 unless saved state or a subclass sets
     * it.
     */
    protected int currentScreen;

    private static final String IS_NAVI_DRAWER_OPEN = "isNaviDrawerOpen";
    private static final String NEW_POSITION = "newPosition";
    private static final String CURRENT_SCREEN = "currentScreen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked on every creation, including recreation after a configuration change.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        if (savedInstanceState != null) {
            currentScreen = savedInstanceState.getInt(CURRENT_SCREEN, 0);
            mIsNaviDrawerOpen = savedInstanceState.getBoolean(IS_NAVI_DRAWER_OPEN, false);
        }
    }

    protected void onNavigationDrawerClose() {
        // Nothing is pending: the drawer closed without a new pick, or the current screen's own
        // item was picked.
        if (currentScreen == newPosition) {
            return;
        }
        switch (newPosition) {
            case MENU_ITEM_HOME:
                YLog.debug(TAG,"GOING TO HOME");
                NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
                // Resetting newPosition after each launch stops the next drawer close from
                // launching the same screen again.
                newPosition = currentScreen;
                break;
            case MENU_ITEM_SHOPPING_LIST:
                YLog.debug(TAG,"GOING TO SHOPPING LIST");
                // The double-brace ArrayMap is an anonymous subclass filled in its initializer.
                // Its entries are passed to the opened tab as extras.
                NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.USER_INGREDIENTS, null, this, new ArrayMap<String, Serializable>() {
                    {
                        put("tracking_view_source", VPEntryPoint.Navigation.name());
                    }
                });
                newPosition = currentScreen;
                break;
            case MENU_ITEM_SEARCH:
                YLog.debug(TAG,"GOING TO SEARCH");
                NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.SEARCH, null, this, new ArrayMap<String, Serializable>() {
                    {
                        put("search_query", "");
                    }
                });
                newPosition = currentScreen;

                break;
            case MENU_ITEM_PROFILE:
                YLog.debug(TAG,"GOING TO PROFILE");
                NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.PROFILE, null, this, null);
                // A screen reached through a deep link finishes after opening the profile tab,
                // which removes it from the back stack.
                if (openedFromDeeplink) {
                    finish();
                }
                newPosition = currentScreen;
                break;
            case MENU_ITEM_TEMPORARY_THERMOMETER_ENTRY:
                final String deeplink;

                // Targets the appliance screen by package and class name strings, so it is
                // resolved only when it is launched.
                ComponentName applianceActivity = new ComponentName("com.ixlevex.android",
                        "com.ixlevex.android.dynamicthermometer.appliance.activity.ApplianceActivity");

                // The thermometer deep link is read once and then removed from this intent, so
                // choosing this item again does not reuse it.
                if (getIntent() != null){
                    deeplink = getIntent().getStringExtra("open_thermo_deeplink");
                }
                else
                    deeplink = null;
                if (getIntent() != null) {
                    getIntent().removeExtra("open_thermo_deeplink");
                }

                NavigateUtil.openActivity(this, applianceActivity, new ArrayMap<String, Serializable>() {
                    {
                        put("open_thermo_deeplink", deeplink);
                        // The previous-page extra is added only when an active analytics view type
                        // is known.
                        if (analyticsActiveViewType != null) {
                            put("com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE", analyticsActiveViewType.toString());
                        }
                        put("open_thermo_screen_type", getIntent().getSerializableExtra("open_thermo_screen_type"));
                        put("app_open_type", getIntent().getStringExtra("app_open_type"));
                    }
                });
                newPosition = currentScreen;
                break;


            case MENU_ITEM_INVITE_FRIENDS:
                YLog.debug(TAG,"INVITE FRIENDS FROM NAVI DRAWER");
                // The tweak chooses between the app invite flow and a prefilled email whose HTML
                // body is converted to plain text.
                if (MixpanelTweaks.shareViaAppInvite.get()){
                    onAppInviteClicked();
                }
                else {
                    startActivity(ShareUtils.getTextEmailIntent("", getResources().getString(R.string.share_app_email_subject ), String.valueOf(Html.fromHtml(new SharingFormatter(this, null).getShareAppEmail()))));
                }
                newPosition = currentScreen;
                break;
            // Other positions, such as the header, leave newPosition pending, so later closes keep
            // reaching this branch until a valid item is chosen.
            default:
                break;
        }
}

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            currentScreen = savedInstanceState.getInt(CURRENT_SCREEN, 0);
            newPosition = savedInstanceState.getInt(NEW_POSITION, 0);
        }
    }

    /**
     * Called from a click while the drawer is open, so the toggle closes it and the close callback
     * performs the navigation for this position.
     */
    public void changeContent(int postion) {
        newPosition = postion;
        toggleNaviDrawer();
        trackDrawerItemSelected();
    }

    /**
     * Only the thermometer entry sends an analytics event when it is picked; every other position
     * falls through.
     */
    private void trackDrawerItemSelected() {
       switch (newPosition){
           case MENU_ITEM_TEMPORARY_THERMOMETER_ENTRY:
               Analytics.trackEvent(ThermometerNavClickEvent.INSTANCE);
       }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt(NEW_POSITION, newPosition);
            outState.putInt(CURRENT_SCREEN, currentScreen);
            outState.putBoolean(IS_NAVI_DRAWER_OPEN, mIsNaviDrawerOpen);
        }
    }

    /**
     * True only after configureNavigationDrawer has found the drawer_layout view.
     */
    public boolean getNaviDrawerAvailable() {
        return mDrawerLayout != null;
    }

    public boolean getNaviDrawerOpen() {
        // The drawer counts as open if either the listener flag or the layout's own state says so,
        // which covers a drawer that is still animating before the listener has reported.
        return mDrawerLayout != null ? (mIsNaviDrawerOpen || mDrawerLayout.IsDrawerOpen()) : false;
    }

    protected void toggleNaviDrawer() {
        if (mDrawerLayout != null) {
            if (mIsNaviDrawerOpen || mDrawerLayout.IsDrawerOpen()) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                // The drawer always opens from the left edge, matching the left_drawer list.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }

    public boolean isNavigationDrawerOpen() {
        return mIsNaviDrawerOpen;
    }

    /**
     * Drops any pending pick before closing, so the close callback navigates nowhere.
     */
    public void closeNaviDrawerIfOpenNoNewPosition() {
        newPosition = currentScreen;
        closeNaviDrawerIfOpen();
    }

    protected void closeNaviDrawerIfOpen() {
        if (getNaviDrawerOpen()) {
            mDrawerLayout.closeDrawer(mDrawerList);
        }
    }

    /**
     * Moves the activity's existing root view into the drawer layout's container and puts the
     * drawer layout in its place under the decor view. The drawer then covers the action bar as
     * well as the content. This must run after setContentView, and the container must be a
     * FrameLayout.
     */
    protected void inflateDrawerOnTopActionBar() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomDrawerLayout drawerLayout = (CustomDrawerLayout) inflater.inflate(R.layout.navigation_drawer_layout, null);

        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        FrameLayout container = (FrameLayout) drawerLayout.findViewById(R.id.container);
        container.addView(child);

        decor.addView(drawerLayout);
    }


    @Override
    public void onIxlevexAuthenticationSucceeded(boolean isNewUser, boolean hasTriggerValues) {
        super.onIxlevexAuthenticationSucceeded(isNewUser, hasTriggerValues);
        // A successful sign-in closes the drawer, which lets any pending selection navigate.
        closeNaviDrawerIfOpen();
    }

    @Override
    public void onAuthenticationCanceled() {
        // The pending pick is dropped only once the auth popup is gone, so a cancel does not
        // trigger navigation on the next close.
        if (!AuthDialogFragment.isAuthPopupVisible(this)) {
            newPosition = currentScreen;
        }
    }

    /**
     * The layout argument is passed on to the menu adapter. Everything up to the width setup is
     * skipped when the activity has no drawer_layout view.
     */
    protected void configureNavigationDrawer(int layout) {
        mDrawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);
        if (mDrawerLayout != null) {

            //Tracks the open/close state of the navigation drawer
            mDrawerLayout.getActionBarDrawerToggle().setNavigationDrawerListener(new CustomActionBarDrawerToggle.NavigationDrawerListener() {
                @Override
                public void onNaviDrawerOpen() {
                    // Rows are redrawn only on a change from closed to open, not on repeated open
                    // callbacks.
                    if (!mIsNaviDrawerOpen) {
                        mDrawerList.invalidateViews();
                    }
                    mIsNaviDrawerOpen = true;
                    onNavigationDrawerOpened();
                }

                @Override
                public void onNaviDrawerClose() {
                    // The flag check makes navigation run once per close, even if the toggle
                    // reports the close more than once.
                    if (mIsNaviDrawerOpen) {
                        mIsNaviDrawerOpen = false;
                        onNavigationDrawerClose();
                    }
                }
            });
            mDrawerList = (ListView) findViewById(R.id.left_drawer);

            LayoutInflater inflater = getLayoutInflater();

            RelativeLayout header = (RelativeLayout) inflater.inflate(R.layout.headerview_main_menu, mDrawerList, false);

            // Titles and icon names are paired by index, so the icon array must be at least as
            // long as the title array.
            String[] navMenuTitles = getResources().getStringArray(R.array.menu_title_array);
            String[] navMenuIcons = getResources().getStringArray(R.array.menu_icon_dark_array);

            ArrayList<IxlevexMenuItem> navDrawerItems = new ArrayList<IxlevexMenuItem>();
            int size = navMenuTitles.length;
            for (int i = 0; i < size; i++) {
                IxlevexMenuItem menuItem = new IxlevexMenuItem();
                menuItem.setMenuTitle(navMenuTitles[i]);
                // Resolves each icon by drawable name when the menu is built; an unknown name
                // yields resource id 0.
                menuItem.setMenuIcon(getResources().getIdentifier(navMenuIcons[i], "drawable",
                        getPackageName()));
                navDrawerItems.add(menuItem);
            }

            // Removes the final entry when the hideAppInvite tweak is on, so the invite item has
            // to stay last in the title array for this to hide it.
            if (MixpanelTweaks.hideAppInvite.get()){
                navDrawerItems.remove(navDrawerItems.size()-1);

            }

            // Adding the header first takes position 0 and shifts every menu item's click position
            // up by one, which the MENU_ITEM constants depend on.
            mDrawerList.addHeaderView(header, null, false);

            // setting the nav drawer list adapter
            mCustomMenuAdapter = new CustomMenuAdapter(this, R.layout.menu_item,
                    navDrawerItems, layout);
            mDrawerList.setAdapter(mCustomMenuAdapter);
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
            DrawerLayout.LayoutParams leftDrawerLayoutparam = (DrawerLayout.LayoutParams) mDrawerList.getLayoutParams();

            /*
             * Sets drawer width based on device size and orientation
             */
            if (stateProvider.isBigTablet()) {
                if (stateProvider.isLandscape()) {

                    leftDrawerLayoutparam.width = stateProvider.getScreenWidth() / 3;
                } else {

                    leftDrawerLayoutparam.width = stateProvider.getScreenWidth() * 9 / 20;
                }
            } else if (stateProvider.isTablet()) {
                if (stateProvider.isLandscape()) {

                    leftDrawerLayoutparam.width = stateProvider.getScreenWidth() / 3;
                } else {

                    leftDrawerLayoutparam.width = stateProvider.getScreenWidth() / 2;
                }
            } else {

                leftDrawerLayoutparam.width = stateProvider.getScreenWidth() * 3 / 4;
            }

            mDrawerList.setLayoutParams(leftDrawerLayoutparam);
        }
        // Reopens the drawer after recreation when it was open before.
        if (mIsNaviDrawerOpen) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    private void openDevelopmentSettings(View view) {
        Intent startDebugSettings = new Intent(view.getContext(), SettingsActivity.class);
        startDebugSettings.putExtra("DEEPLINK_ACTION_SETTINGS", SettingsMenuEnum.DEV.name());
        startActivity(startDebugSettings);
    }

    /**
     * Hook for subclasses, called on every open the listener reports.
     */
    protected void onNavigationDrawerOpened() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yLog.d("onDestroy()");
        // The adapter exists only if configureNavigationDrawer found a drawer, hence the null
        // check.
        if (mCustomMenuAdapter != null) {
            yLog.d("onDestroy: mCustomMenuAdapter.onClear()");
            mCustomMenuAdapter.onClear();
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if(getNaviDrawerOpen()){
            mDrawerLayout.closeDrawer(mDrawerList);

        }else{
            super.onBackPressed();
        }

    }


    /**
     * Forwards the raw list position, header offset included, which is what the MENU_ITEM
     * constants expect.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position,
                                long id) {
            changeContent(position);
        }

    }
}
