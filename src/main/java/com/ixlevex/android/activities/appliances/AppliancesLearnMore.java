/*
 * Displays the appliances learn-more layout without an action bar. Its connect button shows only a
 * short "Connect Appliances" toast, and no screen parameters are added for tracking.
 */
package com.ixlevex.android.activities.appliances;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AppliancesLearnMore extends BaseActivity {

    @Override
    protected boolean hasActionBarLayout() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appliances_learn_more);
        findViewById(R.id.connectAppliancesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AppliancesLearnMore.this, "Connect Appliances", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {

    }
}
