/*
 * Shows the screen for one category, which is picked by name. The name is read from saved state
 * first and from the launch intent second, and it is written back in onSaveInstanceState so it
 * survives recreation. Each onResume subscribes to a repository lookup of that name; on the main
 * thread, the result sets the title and sends a list-of-categories tracking event. onPause
 * disposes that subscription, so no callback runs while the screen is paused.
 */
package com.ixlevex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.CategoriesTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.CategoriesRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.category.model.Category;
import com.ixlevex.android.databinding.CategoryListActivityBinding;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.recipe.CategoryData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CategoryListActivity extends BaseActivity {

    /**
     * One key serves both the launch extra and the saved-state entry, so onCreate can read either
     * source with the same string.
     */
    public static final String ARG_CATEGORY_NAME = "categoryName";

    /**
     * Callers should build the launch intent here so the name is stored under the key that
     * onCreate reads.
     */
    public static Intent buildCategoryListActivityLaunchIntent(Context context, String categoryName) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(ARG_CATEGORY_NAME, categoryName);
        return intent;
    }

    private CategoriesRepo categoriesRepo;
    private String categoryName;
    private Disposable categoryDisposable;

    @Override
    protected void inject() {
        super.inject();
        // onResume dereferences categoriesRepo without a null check, so it must be assigned here
        // before the first resume.
        categoriesRepo = DataInjector.getRepoProvider().provideCategoriesRepo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoryListActivityBinding binding = CategoryListActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // Saved state wins after recreation. The intent is the fallback when there is no saved
        // state or the saved value was null, so categoryName stays null only if neither source has
        // it.
        if (savedInstanceState != null) {
            categoryName = savedInstanceState.getString(ARG_CATEGORY_NAME);
        }
        if (categoryName == null) {
            categoryName = getIntent().getStringExtra(ARG_CATEGORY_NAME);
        }

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.EXPLORE);

        findViewById(R.id.back_action_button).setOnClickListener((view) -> {
            // The openedFromDeeplink flag is inherited. With SINGLE_TOP | REORDER_TO_FRONT, an
            // existing BottomNavActivity is brought forward instead of a new one being stacked,
            // and this screen then finishes.
            if (openedFromDeeplink) {
                Intent intent = new Intent(this, BottomNavActivity.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            } else {
                onBackPressed();
            }
        });

        // A non-null bundle means the activity was recreated, so the page view is tracked only on
        // the first creation and not after rotation.
        if (savedInstanceState == null) {
            CategoriesTrackingHelper.trackCategoriesPageViewEvent(AnalyticsConstants.ViewType.EXPLORE, SessionData.getInstance().getCurrentUrl(), 0, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new subscription is made on every resume. Errors are only logged, so on failure the
        // title stays unset and no category event is sent.
        categoryDisposable = categoriesRepo.getCategoryByName(categoryName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoryReceived, error -> YLog.error(TAG, error.getMessage()));
    }

    @Override
    protected void onPause() {
        // Disposing stops results from arriving while paused. Nulling the field means a repeated
        // pause does nothing, and each resume holds exactly one live subscription.
        if (categoryDisposable != null) {
            categoryDisposable.dispose();
            categoryDisposable = null;
        }
        super.onPause();
    }

    private void onCategoryReceived(Category category) {
        TextView titleText = findViewById(R.id.title_text);
        // The title comes from categoryName taken from the intent or saved state, not from the
        // received Category. Only the tracking data below uses the Category's own fields.
        titleText.setText(categoryName);

        CategoryData categoryData = new CategoryData(
                category.getTrackingId(),
                category.getViewType(),
                category.getCategoryName(),
                category.getParentName());
        DDETracking.handleViewListOfCategoriesEvent(categoryData);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_CATEGORY_NAME, categoryName);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        // Adds the screen name "browse_category" plus the current category name to each tracked
        // event.
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "browse_category", categoryName);
    }
}
