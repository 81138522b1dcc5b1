/*
 * Hosts a media-picking fragment below a custom toolbar and returns the picked media to the caller
 * as an activity result. onCreate inflates the layout and wires the toolbar's cancel and done
 * views. onPostCreate then builds the fragment from intent extras on a fresh start, or picks up
 * the restored one. Done always reads the fragment's selection; cancel reads it only when tracking
 * data exists. When that tracking JSON is present, both buttons parse it into a Recipe and log
 * analytics before finishing.
 */
package com.ixlevex.android.gallery;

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
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.gallery.model.GalleryMedia;
import com.ixlevex.android.model.Recipe;

import java.util.ArrayList;
import java.util.List;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;

/**
 * Implements GalleryFragment.GalleryActionbarEvents so the fragment can set the toolbar title
 * through setActionbarTitle.
 */
public class GalleryActivity extends AppCompatActivity implements GalleryFragment.GalleryActionbarEvents {
    public static final String EXTRA_MAX_SELECTED_ITEMS = "extra_max_selected_items";
    public static final String EXTRA_SHOW_VIDEOS = "extra_show_videos";
    public static final String EXTRA_MULTISELECTION = "extra_multiselection";
    public static final String RESULT_GALLERY_MEDIA_LIST = "result_gallery_media_list";
    public static final String KEY_STARTING_SELECTED_MEDIA = "key_starting_selected_media";
    public static final String EXTRA_TRACKING_DATA = "extra_tracking_data";
    public static final String EXTRA_REVIEW_ID = "extra_review_id";
    /**
     * Assigned in onPostCreate, which runs before either toolbar button can be clicked; both click
     * listeners call into it.
     */
    private GalleryFragment mGalleryFragment;

    private View mActionbarButtonCancel;
    private View mActionBarButtonDone;
    private TextView mActionBarTitleTextView;
    private int maxSelectedItems;
    private ActionBar actionBar;

    /**
     * JSON text of a Recipe taken from EXTRA_TRACKING_DATA, and null when that extra is absent. It
     * is parsed again on every button click, and when it is null all analytics calls are skipped.
     */
    private String recipe = null;
    private String reviewId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Must follow setContentView, because configureActionBar looks up the toolbar and its
        // buttons in the inflated layout.
        configureActionBar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Falls back to a limit of 3 when the caller passes no EXTRA_MAX_SELECTED_ITEMS.
            maxSelectedItems = getIntent().getIntExtra(EXTRA_MAX_SELECTED_ITEMS, 3);
            ArrayList<GalleryMedia> selectedItems = null;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // selectedItems stays null when the intent carries no extras, and is then handed
                // to the fragment as the starting selection.
                selectedItems = extras.getParcelableArrayList(KEY_STARTING_SELECTED_MEDIA);
                recipe = extras.getString(EXTRA_TRACKING_DATA);
                reviewId = extras.getString(EXTRA_REVIEW_ID);
            }

            // The fragment also receives recipe and reviewId, so it can log tracking events
            // itself.
            mGalleryFragment = GalleryFragment.newInstance(selectedItems, true, maxSelectedItems, false, recipe, reviewId);

            // Replacing only happens on a fresh start: after recreation the FragmentManager has
            // already restored the fragment in this container, and replacing it would throw away
            // its restored selection.
            replaceFragment(R.id.fragment_content, mGalleryFragment);
        } else {
            // The restored fragment keeps its own arguments; only the tracking extras are read
            // again here.
            mGalleryFragment = (GalleryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                recipe = extras.getString(EXTRA_TRACKING_DATA);
                reviewId = extras.getString(EXTRA_REVIEW_ID);
            }
        }
    }

    protected void replaceFragment(int containerResId, Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        // Tagging with the simple class name, such as "GalleryFragment", also lets the fragment be
        // found by tag later.
        ft.replace(containerResId, frag, frag.getClass().getSimpleName());

        // commit is asynchronous, so the fragment is attached only once the transaction runs, not
        // when this method returns.
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every attached fragment receives every result whatever its requestCode, so each fragment
        // must check the request code itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void  configureActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);

            mActionbarButtonCancel = (View) findViewById(R.id.actionbar_cancel);
            mActionBarButtonDone = (View) findViewById(R.id.actionbar_done);
            mActionBarTitleTextView = (TextView) findViewById(R.id.actionbar_title_text_view);

            // Cancel reads the fragment's selection only to report its size to analytics; the
            // activity then finishes with RESULT_CANCELED and no data.
            mActionbarButtonCancel.setOnClickListener((View v) -> {
                if (recipe != null) {
                    ArrayList<GalleryMedia> mediaList = mGalleryFragment.onDone();


                    // The parsed Recipe must have a source, because getSource() is dereferenced
                    // without a null check in both tracking calls.
                    Recipe mainModelRecipe = GsonFactory.getGson().fromJson(recipe, Recipe.class);

                    RecipeReviewsTrackingHelper.trackReviewPhotoGalleryActions(AnalyticsConstants.EventType.EventReviewPhotoAttached, AnalyticsConstants.ViewType.GALLERY,
                            mainModelRecipe.getId(), reviewId, mainModelRecipe.getSource().getSourceDisplayName(),
                            mainModelRecipe.isPromoted(), mediaList.size());

                    // The last argument records how the picker was left, here "Cancel", and "Done"
                    // in the other listener.
                    RecipeReviewsTrackingHelper.trackReviewPhotoPickerExit(mainModelRecipe.getId(), reviewId, mainModelRecipe.getSource().getSourceDisplayName(),
                            mainModelRecipe.isPromoted(), mediaList.size(), "Cancel");
                }
                setResult(RESULT_CANCELED);
                finish();
            });

            mActionBarButtonDone.setOnClickListener((View v) -> {
                // Callers read the kept media under the literal key "param_gallery_media" and the
                // removed media under "param_gallery_media_removed". Both lists come from the
                // fragment at the moment the button is clicked.
                ArrayList<GalleryMedia> mediaList = mGalleryFragment.onDone();
                Intent data = new Intent();
                data.putParcelableArrayListExtra("param_gallery_media", mediaList);
                data.putParcelableArrayListExtra("param_gallery_media_removed", mGalleryFragment.onDoneRemovedItems());

                if (recipe != null) {

                    Recipe mainModelRecipe = GsonFactory.getGson().fromJson(recipe, Recipe.class);

                    RecipeReviewsTrackingHelper.trackReviewPhotoGalleryActions(AnalyticsConstants.EventType.EventReviewPhotoAttached, AnalyticsConstants.ViewType.GALLERY,
                            mainModelRecipe.getId(), reviewId, mainModelRecipe.getSource().getSourceDisplayName(),
                            mainModelRecipe.isPromoted(), mediaList.size());

                    RecipeReviewsTrackingHelper.trackReviewPhotoPickerExit(mainModelRecipe.getId(), reviewId, mainModelRecipe.getSource().getSourceDisplayName(),
                            mainModelRecipe.isPromoted(), mediaList.size(), "Done");
                }

                // RESULT_OK is set together with the data intent, so the caller receives both
                // lists.
                setResult(RESULT_OK, data);
                finish();
            });
        }
    }

    @Override
    public void setActionbarTitle(CharSequence title) {
        // mActionBarTitleTextView is only assigned when getSupportActionBar() returned non-null in
        // configureActionBar.
        mActionBarTitleTextView.setText(title);
    }
}
