/*
 * Hosts a CategoryTopicFragment for the category passed in the launch intent. Callers build that
 * intent with the static helper, which stores the category as an extra. On re-creation, the
 * fragment already added under the same tag is reused instead of being replaced. The back press
 * leads to the home tab when the screen came from a deep link.
 */
package com.ixlevex.android.feature.recipeslist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.home.model.CategoryItemUI;
import com.ixlevex.android.feature.recipeslist.fragment.CategoryTopicFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.NavigateUtil;

public class CategoryTopicActivity extends BaseActivity {

    private final static String ARG_CATEGORY = "category_model";

    public static Intent buildCategoryTopicActivityLaunchIntent(Context context, CategoryItemUI category) {
        Intent intent = new Intent(context, CategoryTopicActivity.class);
        intent.putExtra(ARG_CATEGORY, category);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category is null if the intent was built without the extra; the fragment is still
        // created, but the analytics view type is not set.
        CategoryItemUI category = (CategoryItemUI) getIntent().getSerializableExtra(ARG_CATEGORY);

        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a second copy is not added.
        Fragment categoryTopicFragment = getSupportFragmentManager().findFragmentByTag("CategoryTopicFragment");
        if (categoryTopicFragment == null) {
            categoryTopicFragment = CategoryTopicFragment.newInstance(category);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.root_container, categoryTopicFragment, "CategoryTopicFragment")
                    .commit();
            if(category != null) {
                setAnalyticsActiveViewType(AnalyticsConstants.ViewType.EXPLORE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        /*if it was opened from deep link then we would open the home activity on back pressed
        otherwise go to previous activity for normal user*/
        if(openedFromDeeplink) {
            // Deep-link launches may have no previous screen, so back goes to the home tab
            // instead.
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.HOME, null, this, null);
        } else {
            super.onBackPressed();
        }

    }

}
