/*
 * Shows a detail screen for one appliance passed in the launching intent: a header with its title
 * and image, a fixed set of program property sections, a start/cancel toggle and a horizontal row
 * of recipes. populateData builds the header and the property sections once in onCreate, and the
 * toggle pushes the started flag to every property holder. Recipes arrive in two steps:
 * fetchHomeRecipes asks RequestIntentService for the home feed, and a successful non-empty result
 * makes reloadData start or restart a cursor loader whose cursor feeds ConnectedRecipesAdapter.
 * Tapping a recipe opens RecipeActivity for it.
 */
package com.ixlevex.android.activities.appliances;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.appliances.view.ApplianceBubblePropertyViewHolder;
import com.ixlevex.android.activities.appliances.view.AppliancePropertyHolder;
import com.ixlevex.android.activities.appliances.view.ApplianceTemperaturePropertyViewHolder;
import com.ixlevex.android.activities.appliances.view.ApplianceTimePropertyViewHolder;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.databinding.ApplianceDetailActivityBinding;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.model.ApplianceModel;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.ConnectionGuardHelper;

import java.util.LinkedList;
import java.util.List;

public class ApplianceDetailsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Identifies the recipes loader in the support LoaderManager. handleNewContent passes it to
     * reloadData.
     */
    private static final int CONNECTED_RECIPES_CURSOR_LOADER_ID = 1000;

    /**
     * Extras key under which the launching intent puts the ApplianceModel parcelable.
     */
    public static final String PARAM_APPLIANCE_MODEL = "appliance_model";
    private ApplianceDetailActivityBinding mBinding;
    private ApplianceModel mApplianceModel;
    /**
     * Property section holders, kept in the order they were added to the screen.
     * sendProgramStartedEvent walks this list.
     */
    private List<AppliancePropertyHolder> mAppliancePoperties;
    private HeaderViewHolder mApplianceHeader;
    private ConnectedRecipesAdapter mAdapter;

    /**
     * Whether the start button is in its started state. It is false at creation and flips on each
     * tap.
     */
    private boolean isProgramStarted;

    @Override
    protected boolean hasActionBarLayout() {
        return false;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =
                DataBindingUtil.setContentView(this, R.layout.appliance_detail_activity);

        final Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // populateData below reads the title and thumbnail of mApplianceModel directly, so the
            // intent has to carry PARAM_APPLIANCE_MODEL.
            mApplianceModel = extras.getParcelable(PARAM_APPLIANCE_MODEL);
        }

        populateData();
        mBinding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, swaps the button text between start and cancel, and
                // shows or hides the cancel label. It then tells every property section the new
                // state.
                isProgramStarted = !isProgramStarted;
                if(isProgramStarted) {
                    mBinding.startButton.setText(R.string.appliance_details_activity_cancel_button);
                    mBinding.cancelProgramLabel.setVisibility(View.VISIBLE);
                } else {
                    mBinding.startButton.setText(R.string.appliance_details_activity_start_button);
                    mBinding.cancelProgramLabel.setVisibility(View.GONE);
                }
                sendProgramStartedEvent(isProgramStarted);
            }
        });

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApplianceDetailsActivity.this, AppliancesSettingsActivity.class));
            }
        });

        // Horizontal Recycler View
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter starts with no cursor. onLoadFinished supplies one once the loader has run.
        mAdapter = new ConnectedRecipesAdapter(this, null, mOnRecipeClickListener);
        mBinding.recyclerView.setAdapter(mAdapter);

        //Fetch Home Recipes
        fetchHomeRecipes();
    }

    public void onSeeAllClick(View v){
        Toast.makeText(this,"See All",Toast.LENGTH_SHORT).show();
    }
    /**
     * Opens RecipeActivity for the tapped recipe, building its intent data from the recipe id and
     * a fixed local source value of 9.
     */
    private ConnectedRecipesAdapter.OnRecipeClickListener mOnRecipeClickListener =
            new ConnectedRecipesAdapter.OnRecipeClickListener(){
                @Override
                public void onClick(Recipe recipe) {
                    RecipeDetailsIntentData recipeIntentData = new RecipeDetailsIntentData.Builder()
                            .setRecipeId(recipe.getId())
                            .setRecipeLocalSource(9)
                            .create();
                    Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(ApplianceDetailsActivity.this, recipeIntentData);
                    startActivity(intent);
                }
            };

    /**
     * Requests the home feed only when a network connection is reported, and the result comes back
     * through the inherited mReceiver. Offline, no request is sent, so onReceiveResult never
     * starts the loader and the recipe row stays empty.
     */
    private void fetchHomeRecipes() {
        ConnectionGuardHelper connHelper = ConnectionGuardHelper.getInstance(this);
        if (connHelper.isNetworkConnected(this)) {
            RequestIntentService.startActionFetchHomefeed(this,
                    0,
                    6,
                    true,
                    true,
                    super.mReceiver);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Bundle resultData) {
        super.onReceiveResult(requestId, resultData);
        int typeResult = resultData.getInt("typeResult");
        int statusResult = resultData.getInt("status");

        if (typeResult == 1 && statusResult == 0 && resultData.getInt("resultCount") > 0) {
            handleNewContent();
        }
    }
    public void handleNewContent() {
        reloadData(CONNECTED_RECIPES_CURSOR_LOADER_ID);
    }

    /**
     * Pushes the started flag to each section holder. The null check covers calls made before
     * populateData has created the list.
     */
    private void sendProgramStartedEvent(boolean isProgramStarted) {
        if(mAppliancePoperties != null) {
            for(AppliancePropertyHolder propertyHolder :mAppliancePoperties) {
                propertyHolder.setProgramStarted(isProgramStarted);
            }
        }
    }

    /**
     * Fills the scroll container from top to bottom: the header, then the Mode, Cook Time,
     * Temperature and When Done sections, each followed by a separator. Each view is inflated with
     * attachToRoot false so it takes the container's layout params, and is then added explicitly.
     */
    private void populateData() {
        View applianceHeaderView = LayoutInflater.from(mBinding.scrollViewContainer.getContext())
                .inflate(R.layout.appliance_detail_header_element, mBinding.scrollViewContainer, false);
        mApplianceHeader = new HeaderViewHolder(applianceHeaderView);
        mApplianceHeader.nameTextView.setText(mApplianceModel.getTitle());
        Picasso.get()
                .load(mApplianceModel.getThumbnailUrl())
                .into(mApplianceHeader.imageView);

        // The header starts with the no-program and idle texts. The Mode and Cook Time listeners
        // below overwrite them.
        mApplianceHeader.programTextView.setText(getString(R.string.appliance_details_activity_no_program));
        mApplianceHeader.stateTextView.setText(getString(R.string.appliance_details_activity_state_idle));

        mBinding.scrollViewContainer.addView(mApplianceHeader.itemView);

        mAppliancePoperties = new LinkedList<>();

        View horizontalListView = LayoutInflater.from(mBinding.scrollViewContainer.getContext())
                .inflate(R.layout.appliance_detail_horizontal_scroll_list_element, mBinding.scrollViewContainer, false);

        ApplianceBubblePropertyViewHolder bubblePropertyViewHolder = new ApplianceBubblePropertyViewHolder(horizontalListView);
        bubblePropertyViewHolder.setTitle("Mode");
        bubblePropertyViewHolder.setActionText(getString(R.string.appliance_details_activity_no_property_selected));
        bubblePropertyViewHolder.addBubbleButton("Bake");
        bubblePropertyViewHolder.addBubbleButton("Cook");
        bubblePropertyViewHolder.addBubbleButton("Grill");
        bubblePropertyViewHolder.addBubbleButton("Defrost");

        bubblePropertyViewHolder.setOnButtonSelectedListener(new ApplianceBubblePropertyViewHolder.OnButtonSelectedListener() {
            @Override
            public void onSelected(TextView button) {
                // Selecting a mode copies the chosen button's label into the header's program
                // line.
                mApplianceHeader.programTextView.setText(button.getText());
            }
        });
        mAppliancePoperties.add(bubblePropertyViewHolder);
        mBinding.scrollViewContainer.addView(bubblePropertyViewHolder.getItemView());

        addSeparator();;

        View pickerTimeListView = LayoutInflater.from(mBinding.scrollViewContainer.getContext())
                .inflate(R.layout.appliance_detail_time_picker_list_element, mBinding.scrollViewContainer, false);

        ApplianceTimePropertyViewHolder timePropertyViewHolder = new ApplianceTimePropertyViewHolder(pickerTimeListView);
        timePropertyViewHolder.setTitle("Cook Time");
        timePropertyViewHolder.setActionText(getString(R.string.appliance_details_activity_no_property_selected));
        timePropertyViewHolder.setOnTimeChangedListener(new ApplianceTimePropertyViewHolder.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int hours, int minutes) {
                // Writes the picked hours and minutes into the header's state line through a
                // format string. For example, picking 1 hour 30 minutes passes 1 and 30 as its two
                // arguments.
                mApplianceHeader.stateTextView.setText(getString(R.string.appliance_details_activity_cook_time_header_format, hours, minutes));
            }
        });
        mAppliancePoperties.add(timePropertyViewHolder);

        mBinding.scrollViewContainer.addView(timePropertyViewHolder.getItemView());

        addSeparator();

        View pickerTemperatureListView = LayoutInflater.from(mBinding.scrollViewContainer.getContext())
                .inflate(R.layout.appliance_detail_temperature_picker_list_element, mBinding.scrollViewContainer, false);
        // Temperature gets no change listener, so picking a value does not touch the header.
        ApplianceTemperaturePropertyViewHolder temperaturePropertyViewHolder = new ApplianceTemperaturePropertyViewHolder(pickerTemperatureListView);
        temperaturePropertyViewHolder.setTitle("Temperature");
        temperaturePropertyViewHolder.setActionText(getString(R.string.appliance_details_activity_no_property_selected));
        mAppliancePoperties.add(temperaturePropertyViewHolder);

        mBinding.scrollViewContainer.addView(temperaturePropertyViewHolder.getItemView());

        addSeparator();

        // Reuses the local variables for a second bubble section. The first holder is already kept
        // in mAppliancePoperties, so overwriting the local variable loses nothing.
        horizontalListView = LayoutInflater.from(mBinding.scrollViewContainer.getContext())
                .inflate(R.layout.appliance_detail_horizontal_scroll_list_element, mBinding.scrollViewContainer, false);
        bubblePropertyViewHolder = new ApplianceBubblePropertyViewHolder(horizontalListView);
        bubblePropertyViewHolder.setTitle("When Done");
        bubblePropertyViewHolder.setActionText(getString(R.string.appliance_details_activity_no_property_selected));
        bubblePropertyViewHolder.addBubbleButton("Turn Off");
        bubblePropertyViewHolder.addBubbleButton("Turn On");
        bubblePropertyViewHolder.addBubbleButton("Keep Warm");

        // Selecting a When Done option leaves the header unchanged.
        bubblePropertyViewHolder.setOnButtonSelectedListener(new ApplianceBubblePropertyViewHolder.OnButtonSelectedListener() {
            @Override
            public void onSelected(TextView button) {
            }
        });
        mAppliancePoperties.add(bubblePropertyViewHolder);
        mBinding.scrollViewContainer.addView(bubblePropertyViewHolder.getItemView());

        addSeparator();
    }

    /**
     * Adds a full-width divider. Its height and its start and end margins come from dimension
     * resources, and its color from a color resource.
     */
    private void addSeparator() {
        View horizontalView = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.appliance_details_horizontal_separator_height));
        layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.appliance_details_horizontal_separator_margin));
        layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.appliance_details_horizontal_separator_margin));
        horizontalView.setLayoutParams(layoutParams);
        horizontalView.setBackgroundColor(getResources().getColor(R.color.horizontal_separator_color));
        mBinding.scrollViewContainer.addView(horizontalView);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The CursorLoader is built without a URI or query because loadInBackground is overridden
        // to read from AppDataSource instead.
        return new CursorLoader(this, null, null, null, null, null) {

            // One observer is shared by every cursor this loader produces. A content change
            // reported on a cursor makes the loader load again.
            private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

            @Override
            public Cursor loadInBackground() {
                AppDataSource dataSource = AppDataSource.getInstance(getContext());
                // Cached recipes and ingredients are cleared before each query for the
                // recommendations recipes.
                dataSource.clearCachedRecipesAndIngredients();
                Cursor cursor = dataSource.getCursorAllRecipes("recommendations");

                cursor.registerContentObserver(mObserver);
                // The notification URI means a change notified on UPDATE_MATCHES_URI reaches the
                // observer registered above and reruns this load.
                cursor.setNotificationUri(getContext().getContentResolver(), RecipeGridViewAdapter.UPDATE_MATCHES_URI);
                return cursor;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the fresh cursor to the adapter in place of the previous one.
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader is reset, so the adapter keeps no data from
        // the reset loader.
        mAdapter.changeCursor(null);
    }

    /**
     * Restarts an existing loader that has not been reset, so its query runs again. Otherwise
     * initLoader creates the loader with this activity as its callbacks. The first successful
     * fetch therefore inits the loader, and later ones restart it.
     */
    public void reloadData(int id) {
        Loader loader = getSupportLoaderManager().getLoader(id);
        if (loader != null && !loader.isReset()) {
            getSupportLoaderManager().restartLoader(id, null, this);
        } else {
            getSupportLoaderManager().initLoader(id, null, this);
        }
    }
    /**
     * Holds the header views, looked up once in the inflated header layout, so populateData and
     * the section listeners can update them later.
     */
    private class HeaderViewHolder {
        private View itemView;
        private ImageView imageView;
        private TextView nameTextView;
        private TextView programTextView;
        private TextView stateTextView;

        public HeaderViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.applianceImageView);
            nameTextView = itemView.findViewById(R.id.titleTextView);
            programTextView = itemView.findViewById(R.id.programTextView);
            stateTextView = itemView.findViewById(R.id.stateTextView);
        }
    }
}
