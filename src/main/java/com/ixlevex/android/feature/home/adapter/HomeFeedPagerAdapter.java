/*
 * Maps an ordered list of home tab descriptors onto a view pager: the page count and titles come
 * straight from the list, and each position's tab type picks which fragment to construct.
 */
package com.ixlevex.android.feature.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlevex.android.feature.home.fragment.HomeCategoriesFragment;
import com.ixlevex.android.feature.home.fragment.HomefeedFragment;
import com.ixlevex.android.feature.home.model.HomeTabUI;
import com.ixlevex.android.feature.pro.fragment.ProCollectionListingFragment;

import java.util.List;

public class HomeFeedPagerAdapter extends FragmentPagerAdapter {

    /**
     * List order defines page positions; the list is stored by reference, so the adapter reads
     * whatever the caller's list holds at each call.
     */
    private final List<HomeTabUI> homeTabsOrder;

    public HomeFeedPagerAdapter(FragmentManager fm, List<HomeTabUI> homeTabsOrder) {
        // This behaviour keeps setUserVisibleHint calls on the pages, which HomefeedFragment
        // relies on for page-view tracking and its visibility check.
        super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.homeTabsOrder = homeTabsOrder;
    }

    @Override
    public int getCount() {
        return homeTabsOrder.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        HomeTabUI homeTabUI = homeTabsOrder.get(position);
        switch (homeTabUI.getTabType()) {
            case FRAGMENT_HOMEFEED:
                fragment = new HomefeedFragment();
                break;
            case FRAGMENT_EXPLORE:
                fragment = new HomeCategoriesFragment();
                break;
            case FRAGMENT_PRO:
                fragment = new ProCollectionListingFragment();
                break;
            // A tab type without a case leaves fragment null, and null is what getItem returns for
            // that position.
            default:
                //nothing
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return homeTabsOrder.get(position).getTitle();
    }
}
