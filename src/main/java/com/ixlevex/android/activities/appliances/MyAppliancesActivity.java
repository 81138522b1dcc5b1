/*
 * Lists the user's appliances from a JSON file bundled in the app's assets. An AsyncTask reads the
 * file off the main thread. On the main thread, Gson parses it into a list of ApplianceModel that
 * is shared by the adapter and the view holders. The adapter is attached only after the list is
 * assigned. Rows show a thumbnail, a title and details, with extra state views chosen by position,
 * and a tap opens the details activity with the tapped model.
 */
package com.ixlevex.android.activities.appliances;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseDrawerActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.MyAppliancesListElementBinding;
import com.ixlevex.android.model.ApplianceModel;
import com.ixlevex.android.util.DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyAppliancesActivity extends BaseDrawerActivity {
    private RecyclerView mRecyclerView;
    private AppliancesAdapter mAdapter;
    /**
     * Stays null until onPostExecute parses the asset. getItemCount guards against that state.
     */
    private ArrayList<ApplianceModel> mAppliancesModelList;

    @Override
    protected boolean hasActionBarLayout() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the analytics view type before the content is built.
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.APPLIANCE_GARAGE);

        setContentView(R.layout.my_appliances_activity);

        //Setup recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.my_appliances_recycler_vertical_divider), 0);
        // The divider spacing comes from a dimension resource, so it can be changed without code
        // edits.
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        //Populate mock data
        populateMockData();

        this.currentScreen = 99;
        inflateDrawerOnTopActionBar();
        configureNavigationDrawer(this.currentScreen);

        findViewById(R.id.settingsImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAppliancesActivity.this,AppliancesSettingsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * doInBackground reads the file on a worker thread. onPostExecute runs on the main thread, so
     * it is the only place that touches the list and the RecyclerView.
     */
    private void populateMockData() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return loadJSONFromAsset();
            }

            @Override
            protected void onPostExecute(Object json) {
                // A failed read returns null. That fails this check, so the list stays null and
                // the screen shows no rows.
                if (json != null && json instanceof String) {
                    String parsedJsonResponse = (String) json;

                    // The anonymous TypeToken subclass keeps the generic type
                    // ArrayList<ApplianceModel>, which Gson needs to build typed elements instead
                    // of maps.
                    Type listType = new TypeToken<ArrayList<ApplianceModel>>() {}.getType();
                    mAppliancesModelList = GsonFactory.getGson().fromJson(parsedJsonResponse  ,
                            listType);

                    // The adapter is created once and reads the field directly, so a later
                    // assignment to the list needs a notify call to refresh the rows.
                    if(mAdapter == null){
                        mAdapter = new AppliancesAdapter();
                        mRecyclerView.setAdapter(mAdapter);
                    }

                }
            }
        }.execute();
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {

            // The path is relative to the app's assets folder.
            InputStream is = getAssets().open("dev/appliances.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes the file's bytes as UTF-8 text for Gson.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null here is the signal that onPostExecute checks before parsing.
            return null;
        }
        return json;

    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {

    }

    private class AppliancesAdapter extends RecyclerView.Adapter<ApplianceViewHolder> {

        @Override
        public ApplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent so the row gets the right layout params, but with attach
            // set to false because the RecyclerView adds the row itself.
            return new ApplianceViewHolder(MyAppliancesListElementBinding.inflate(LayoutInflater.from(parent.getContext
                    ()),parent,false).getRoot());
        }

        @Override
        public void onBindViewHolder(ApplianceViewHolder holder, int position) {
            ApplianceModel model = mAppliancesModelList.get(position);

            // Picasso loads the thumbnail asynchronously and cancels any earlier load aimed at
            // this recycled ImageView.
            Picasso.get().load(model.getThumbnailUrl()).into(holder.imageView);
            holder.titleTextView.setText(model.getTitle());
            holder.descriptionTextView.setText(model.getDetails());

            // Mock appliance states, chosen by list position
            switch (position){
                case 0 :
                    // Position 0 shows the start-cooking button. Position 1 shows the loading
                    // image and a countdown text. Positions 2 and 3 show temperature text. Any
                    // other position keeps whatever visibility its views already have.
                    holder.startCookingButtonView.setVisibility(View.VISIBLE);
                    holder.loadingImageView.setVisibility(View.GONE);
                    holder.applianceStateTextView.setVisibility(View.GONE);
                break;

                case 1 :
                    holder.startCookingButtonView.setVisibility(View.GONE);
                    holder.loadingImageView.setVisibility(View.VISIBLE);
                    holder.applianceStateTextView.setVisibility(View.VISIBLE);
                    holder.applianceStateTextView.setText("1h 15m 34s");
                    break;
                case 2 :
                    holder.startCookingButtonView.setVisibility(View.GONE);
                    holder.loadingImageView.setVisibility(View.GONE);
                    holder.applianceStateTextView.setVisibility(View.VISIBLE);
                    holder.applianceStateTextView.setText("250°");
                    break;
                case 3 :
                    holder.startCookingButtonView.setVisibility(View.GONE);
                    holder.loadingImageView.setVisibility(View.GONE);
                    holder.applianceStateTextView.setVisibility(View.VISIBLE);
                    holder.applianceStateTextView.setText("350°");
                    break;

            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the JSON has been parsed, so an empty list is shown instead of an
            // exception.
            return mAppliancesModelList == null ? 0 : mAppliancesModelList.size();
        }
    }

    private class ApplianceViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleTextView;
        private TextView descriptionTextView;
        private TextView applianceStateTextView;
        private ImageView loadingImageView;
        private View startCookingButtonView;

        public ApplianceViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.applianceImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            descriptionTextView = (TextView) itemView.findViewById(R.id.descriptionTextView);
            applianceStateTextView = (TextView) itemView.findViewById(R.id.applianceState);
            loadingImageView = (ImageView) itemView.findViewById(R.id.loadingImage);
            startCookingButtonView = itemView.findViewById(R.id.startCookingButton);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position at tap time, not the
                    // position it had when the holder was created.
                    ApplianceModel model = mAppliancesModelList.get(getAdapterPosition());
                    Intent intent = new Intent(MyAppliancesActivity.this, ApplianceDetailsActivity.class);
                    // This overload exists only for Serializable or Parcelable values, so
                    // ApplianceModel must be one of them. The key string is what the receiving
                    // activity must use to read the model back.
                    intent.putExtra("appliance_model", model);
                    startActivity(intent);
                }
            });



        }
    }

}
