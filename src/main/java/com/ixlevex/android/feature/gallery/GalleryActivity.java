/*
 * Hosts a media-picking fragment under a custom toolbar and returns the user's choice to the
 * caller. On first creation it reads the selection limit, the preselected and blocked media, the
 * recipe JSON and the review id from the Intent, then installs a new fragment. After recreation it
 * finds the existing fragment by its container id instead. Done returns the fragment's selected
 * and removed lists with RESULT_OK, and Cancel returns RESULT_CANCELED. When recipe JSON was
 * supplied, each button first reports two tracking events.
 */
package com.ixlevex.android.feature.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity implements GalleryFragment.GalleryActionbarEvents {

    public final static String EXTRA_MAX_SELECTED_ITEMS = "extra_max_selected_items";
    public final static String RESULT_GALLERY_MEDIA_LIST = "result_gallery_media_list";
    public static final String KEY_STARTING_SELECTED_MEDIA = "key_starting_selected_media";
    public static final String KEY_STARTING_BLOCKED_MEDIA = "key_starting_blocked_media";
    /**
     * Carries a recipe serialized as JSON; when it is present, both toolbar buttons send tracking
     * events.
     */
    public static final String EXTRA_TRACKING_DATA = "extra_tracking_data";
    public static final String EXTRA_REVIEW_ID = "extra_review_id";

    /**
     * Assigned in onPostCreate, which runs after onCreate, so the toolbar listeners can reach it
     * only from that point on.
     */
    private GalleryFragment mGalleryFragment;
    private View mActionbarButtonCancel;
    private View mActionBarButtonDone;
    private TextView mActionBarTitleTextView;

    /**
     * These are read only on first creation and are not put into saved state. After recreation
     * recipe and reviewId stay null, so the buttons skip tracking.
     */
    private int maxSelectedItems;
    private ActionBar actionBar;
    private String recipe = null;
    private String reviewId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Must run after setContentView, because it looks up the toolbar and its buttons in that
        // layout.
        configureActionBar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A null bundle means first creation. Otherwise the FragmentManager restores the fragment
        // on its own, and adding a new one would put a second copy in the container.
        if (savedInstanceState == null) {
            // Falls back to 3 selectable items when the caller sets no limit.
            maxSelectedItems = getIntent().getIntExtra(EXTRA_MAX_SELECTED_ITEMS, 3);
            ArrayList<GalleryMedia> selectedMedia = null;
            ArrayList<GalleryMedia> blockedMedia = null;

            // With no extras at all, the fragment receives null media lists, a null recipe and a
            // null review id.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                selectedMedia = extras.getParcelableArrayList(KEY_STARTING_SELECTED_MEDIA);
                blockedMedia = extras.getParcelableArrayList(KEY_STARTING_BLOCKED_MEDIA);
                recipe = extras.getString(EXTRA_TRACKING_DATA);
                reviewId = extras.getString(EXTRA_REVIEW_ID);
            }

            mGalleryFragment = GalleryFragment.newInstance(selectedMedia, blockedMedia, maxSelectedItems, recipe, reviewId);

            replaceFragment(R.id.fragment_content, mGalleryFragment);
        } else {
            // Gets the fragment restored into the same container, so the listeners keep working
            // after recreation.
            mGalleryFragment = (GalleryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses the fragment's simple class name as its tag.
        fragmentTransaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result the activity receives to each attached fragment, so a fragment also
        // sees request codes meant for others and must filter them itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void configureActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The button and title views are looked up and wired only when a support action bar was
        // installed.
        if (actionBar != null) {
            // Hides all default action bar parts so the custom toolbar views are its only content.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);

            mActionbarButtonCancel = findViewById(R.id.actionbar_cancel);
            mActionBarButtonDone = findViewById(R.id.actionbar_done);
            mActionBarTitleTextView = findViewById(R.id.actionbar_title_text_view);

            mActionbarButtonCancel.setOnClickListener(view -> {
                //Tracking
                if (recipe != null){
                    // On Cancel, onDone is called only to count the selection for tracking; the
                    // list is not returned to the caller.
                    ArrayList<GalleryMedia> selectedList = mGalleryFragment.onDone();
                    // The recipe JSON is parsed again with the app's Gson instance on every click.
                    Recipe selectedRecipe = GsonFactory.getGson().fromJson(recipe, Recipe.class);

                    RecipeReviewsTrackingHelper.trackReviewPhotoGalleryActions(
                            AnalyticsConstants.EventType.EventReviewPhotoAttached,
                            AnalyticsConstants.ViewType.GALLERY,
                            selectedRecipe.getId(),
                            reviewId,
                            selectedRecipe.getSource().getSourceDisplayName(),
                            selectedRecipe.isPromoted(),
                            selectedList.size());

                    RecipeReviewsTrackingHelper.trackReviewPhotoPickerExit(
                            selectedRecipe.getId(),
                            reviewId,
                            selectedRecipe.getSource().getSourceDisplayName(),
                            selectedRecipe.isPromoted(),
                            selectedList.size(),
                            "Cancel"
                    );
                }

                // Sets the cancel result with no data Intent before closing.
                setResult(RESULT_CANCELED);
                finish();
            });

            mActionBarButtonDone.setOnClickListener(view -> {
                // The caller gets the chosen media under "param_gallery_media" and the media
                // removed from the starting selection under "param_gallery_media_removed".
                ArrayList<GalleryMedia> selectedList = mGalleryFragment.onDone();
                Intent returnIntent = new Intent();
                returnIntent.putParcelableArrayListExtra("param_gallery_media", selectedList);
                returnIntent.putParcelableArrayListExtra("param_gallery_media_removed",
                        mGalleryFragment.onDoneRemovedItems());

                if (recipe != null){
                    Recipe selectedRecipe = GsonFactory.getGson().fromJson(recipe, Recipe.class);

                    RecipeReviewsTrackingHelper.trackReviewPhotoGalleryActions(
                            AnalyticsConstants.EventType.EventReviewPhotoAttached,
                            AnalyticsConstants.ViewType.GALLERY,
                            selectedRecipe.getId(),
                            reviewId,
                            selectedRecipe.getSource().getSourceDisplayName(),
                            selectedRecipe.isPromoted(),
                            selectedList.size());

                    RecipeReviewsTrackingHelper.trackReviewPhotoPickerExit(
                            selectedRecipe.getId(),
                            reviewId,
                            selectedRecipe.getSource().getSourceDisplayName(),
                            selectedRecipe.isPromoted(),
                            selectedList.size(),
                            "Done"
                    );
                }

                // setResult must come before finish so the result is the one delivered to the
                // caller.
                setResult(RESULT_OK, returnIntent);
                finish();
            });
        }
    }

    @Override
    public void setActionbarTitle(CharSequence actionbarTitle) {
        // Called by the fragment through GalleryActionbarEvents to show text in the custom title
        // view.
        mActionBarTitleTextView.setText(actionbarTitle);
    }
}
