/*
 * Runs the entry screen of the appliances area. It has three buttons that start the login,
 * learn-more and settings activities, and a navigation drawer placed over the top action bar. A
 * RecyclerView is set to scroll horizontally. The action bar's main button is bound to the drawer
 * toggle in configureActionBar, which runs through the base class rather than from onCreate.
 */
package com.ixlevex.android.activities.appliances;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseDrawerActivity;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AppliancesWelcomeActivity extends BaseDrawerActivity {

    private View mConnectAppliancesView;
    private View mLearnMoreView;

    private RecyclerView mRecyclerView;

    @Override
    protected boolean hasActionBarLayout() {
        return false;
    }

    /**
     * Created with the activity, but attached only in configureActionBar. Each tap opens the
     * drawer if it is closed and closes it if it is open.
     */
    View.OnClickListener mainButtonAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleNaviDrawer();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appliances_welcome_activity);

        mConnectAppliancesView = findViewById(R.id.connectAppliancesButton);
        mConnectAppliancesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppliancesWelcomeActivity.this,AppliancesLoginActivity.class);
                startActivity(intent);
            }
        });


        mLearnMoreView = findViewById(R.id.learn_more_button);
        mLearnMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppliancesWelcomeActivity.this,AppliancesLearnMore.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.settingsImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppliancesWelcomeActivity.this,AppliancesSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must be set before configureNavigationDrawer, which receives this same value as its
        // argument.
        currentScreen = 99;
        // Inflates the drawer first, so the drawer exists when the configuration call on the next
        // line runs.
        inflateDrawerOnTopActionBar();
        configureNavigationDrawer(this.currentScreen);
        // Lookup the recyclerview in activity layout
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

// Set layout manager to position the items
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void configureActionBar() {
        super.configureActionBar();
        getSupportActionBar();
        // Runs after super.configureActionBar(), so the listener is set on the button as the base
        // class left it and is not replaced by it.
        actionBarMainButton.setOnClickListener(mainButtonAction);
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {}

    @Override
    public int getMakeItModeAlertTitleTextColor() {
        // Both color getters return the same black text resource. hasMakeItModeCustomColors
        // returns true alongside them.
        return R.color.make_it_mode_black_text;
    }

    @Override
    public int getMakeItModeDetailsTextColor() {
        return R.color.make_it_mode_black_text;
    }

    @Override
    public boolean hasMakeItModeCustomColors() {
        return true;
    }

}
