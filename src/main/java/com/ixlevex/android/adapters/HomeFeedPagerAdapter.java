package com.ixlevex.android.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum;
import com.ixlevex.android.feature.pro.fragment.ProCollectionListingFragment;
import com.ixlevex.android.fragments.HomeCategoriesFragment;
import com.ixlevex.android.fragments.HomeStoreFragment;
import com.ixlevex.android.fragments.HomefeedFragment;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.util.ResourceUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter for controlling the home screen fragment page. It is responsible for ordering and naming the Tabs on the
 * Home page.
 */
public class HomeFeedPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab keys in display order. Pager position i shows entry i.
     */
    private List<String> homeTabsOrder;
    private Context context;

    /**
     * Creates a {@link HomeFeedPagerAdapter} which will order the Tabs displayed on the view
     */
    public HomeFeedPagerAdapter(FragmentManager fm,
                                Context context,
                                ProSubscriptionRepo proSubscriptionRepo) {
        super(fm);
        this.context = context;

        // Expected as comma-separated keys: "feed,browse,store" gives three tabs. Keys are matched
        // exactly, so spaces around commas stay part of the key.
        String homeTabsList = MixpanelTweaks.homeTabsOrder.get();
        if (!TextUtils.isEmpty(homeTabsList)) {
            //Parse the tabs and order. String format is comma separated.
            homeTabsOrder = new LinkedList<>(Arrays.asList(homeTabsList.split(",")));
            updateProTab(proSubscriptionRepo);
        } else {
            // A missing or empty value gives zero pages. This list is immutable, so updateProTab
            // must not run on it.
            homeTabsOrder = Collections.emptyList();
        }
    }

    @Override
    public int getCount() {
        return homeTabsOrder.size();
    }

    @Override
    public Fragment getItem(int position) {
        //Determine which screen is shown based on the order specified by the experiment.
        Fragment fragment = null;
        // A key outside the four cases yields a null fragment.
        String tabType = homeTabsOrder.get(position);
        switch (tabType) {
            case "feed":
                fragment = new HomefeedFragment();
                break;
            case "browse":
                fragment = new HomeCategoriesFragment();
                break;
            case "pro":
                fragment = new ProCollectionListingFragment();
                break;
            case "store":
                fragment = new HomeStoreFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Returns the title of the tab at the given position, falling back to the experiment's title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        //Determine which screen is shown based on the order specified by the experiment.

        String tabType = homeTabsOrder.get(position);
        switch (tabType) {
            case "feed":
                return ResourceUtils.getStringFromResourcesWithDefault(context, R.string.home_tabs_title_just_for_you,
                        MixpanelTweaks.justForYouTitle.get());
            case "browse":
                return ResourceUtils.getStringFromResourcesWithDefault(context, R.string.home_tabs_title_browse,
                        MixpanelTweaks.browseTitle.get());
            case "pro":
                return ResourceUtils.getStringFromResourcesWithDefault(context, R.string.home_tabs_title_pro,
                        MixpanelTweaks.proTitle.get());
            case "store":
                return ResourceUtils.getStringFromResourcesWithDefault(context, R.string.home_tabs_title_store,
                        MixpanelTweaks.storeTitle.get());
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Switches out the Store screen with the Pro screen as needed. If the Pro feature is not disabled the store
     * screen is replaced with the pro Screen. If the Pro feature is disabled the pro Screen is replaced with the
     * store screen.
     *
     * @param proSubscriptionRepo Repo utility for determining the Pro feature state
     */
    private void updateProTab(ProSubscriptionRepo proSubscriptionRepo) {
        // Every state other than disabled counts as enabled here, so store is swapped for pro.
        if (proSubscriptionRepo.proFeatureState() != ProFeatureStateEnum.PRO_FEATURE_DISABLED) {
            // The contains check keeps index from being -1, which add would reject.
            if (homeTabsOrder.contains("store")) {
                replaceTab("store", "pro");
            }
        } else {
            if (homeTabsOrder.contains("pro")) {
                replaceTab("pro", "store");
            }
        }
    }

    /**
     * Replaces a tab with another one at the same position in the order of the Home tabs.
     *
     * @param tabOrderIndex The tab to be replaced
     * @param withTab       The tab that should be displayed into the list
     */
    private void replaceTab(String tabOrderIndex, String withTab) {
        // The index must be read before removal. For "feed,store,browse" with store replaced by
        // pro, index is 1 and the result is "feed,pro,browse". Only the first occurrence is
        // replaced.
        int index = homeTabsOrder.indexOf(tabOrderIndex);
        homeTabsOrder.remove(tabOrderIndex);
        homeTabsOrder.add(index, withTab);
    }
}
