/*
 * Hosts a single ProRecipeListingFragment and hands it the intent extras that buildIntent packs:
 * the collection and a deeplink flag. onCreate adds the fragment only when none is registered
 * under its tag, then records whether the screen was opened from a deeplink.
 */
package com.ixlevex.android.feature.pro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.feature.pro.fragment.ProRecipeListingFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProRecipeListingActivity extends BaseActivity {
  public static final String ARG_COLLECTION_PARCEL = "collectionName";
  private final YLog yLog = YLog.getLogger(this);

  /**
   * The collection goes under ARG_COLLECTION_PARCEL, whose value is "collectionName", and the flag
   * under "extra_deeplink", which onCreate reads back.
   */
  public static Intent buildIntent(Context context, boolean fromDeeplink, CollectionEntity collection) {
    Intent intent = new Intent(context, ProRecipeListingActivity.class);
    intent.putExtra(ARG_COLLECTION_PARCEL, collection);
    intent.putExtra("extra_deeplink", fromDeeplink);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setAnalyticsActiveViewType(AnalyticsConstants.ViewType.PRO_RECIPE_COLLECTION);

    // Checking the tag first stops a second fragment from being added when the activity is
    // recreated and the fragment manager restores the earlier one.
    if (getSupportFragmentManager().findFragmentByTag("ProRecipeListingFragment") == null) {
      Fragment fragment = new ProRecipeListingFragment();
      // The fragment gets the whole extras bundle, so it sees the collection and the deeplink flag
      // alike.
      fragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.root_container, fragment, "ProRecipeListingFragment").commit();
    }

    // Falls back to false when the intent carries no deeplink extra, for example one not built by
    // buildIntent.
    openedFromDeeplink = getIntent().getBooleanExtra("extra_deeplink", false);
  }
}
