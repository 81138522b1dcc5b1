/*
 * Builds a screen for after appliances are connected, based on the appliances cached in
 * MakeModeLocalStore at creation time. Each cached appliance gets a check-marked row. With none,
 * the screen swaps to a variant that hides the success elements, puts the email in the title and
 * reveals buttons to open the other application or go back. The okay action, and back when the
 * intent carries a data URI, reopen that URI inside this app with flags to skip the auth and
 * connect screens. Without a URI, okay opens the search tab filtered to "connected".
 */
package com.ixlevex.android.activities.appliances;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.databinding.ConnectedAppliancesCongratsActivityBinding;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.Util;

import java.io.Serializable;

/**
 * ConnectedAppliancesCongratsActivity
 *
 * Allows the customer to return to the app after a successful connection of appliances
 */

public class ConnectedAppliancesCongratsActivity extends AppCompatActivity {

    /**
     * Extra key for the email address shown in the title when no appliances are connected.
     */
    public static final String EXTRA_EMAIL = "extraEmail";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectedAppliancesCongratsActivityBinding mBinding = DataBindingUtil.setContentView(this, R.layout.connected_appliances_congrats_activity);
        mBinding.setHandlers(this);


        // The store is read once, synchronously, so the list shows only what it held at this
        // moment.
        MakeModeLocalStore makeModeLocalStore = new MakeModeLocalStore();
        AppliancesLocationsApiResult apiResult = makeModeLocalStore.getUserAppliances();

        // Iterate over each appliances and add it to the list
        if(apiResult != null && apiResult.getAppliances() != null && apiResult.getAppliances().size() > 0) {
            // Each appliance adds one row to appliancesContainer, in list order. A null or empty
            // list takes the else branch instead.
            for(AppliancesLocationsApiResult.Appliance appliance: apiResult.getAppliances()) {

                TextView applianceTextView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Converts 8dp to pixels for the top margin. At density 2.0 this gives 16px, with
                // the cast dropping any fraction.
                layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
                applianceTextView.setLayoutParams(layoutParams);
                applianceTextView.setText(appliance.name);
                // The size is given in sp, so it follows the user's font-scale setting.
                applianceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                applianceTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                applianceTextView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
                applianceTextView.setGravity(Gravity.CENTER_VERTICAL);
                applianceTextView.setTypeface(ResourcesCompat.getFont(this, R.font.europa_bold));
                // Puts the check mark on the left side at its own size. The 8dp padding set above
                // spaces it from the name.
                applianceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_check, 0, 0, 0);

                mBinding.appliancesContainer.addView(applianceTextView);

            }
        } // No appliances connected - modify view
        else {
            // Hides the success image, disclaimer and okay button, so this variant offers only the
            // two buttons revealed below.
            mBinding.successImageView.setVisibility(View.GONE);
            mBinding.disclaimerTextView.setVisibility(View.GONE);
            mBinding.okayButton.setVisibility(View.GONE);

            Bundle extras = getIntent().getExtras();
            // The title is changed only when extras exist; otherwise the layout's own title stays.
            if(extras != null) mBinding.titleTextView.setText(getString(R.string.connected_appliances_congrats_title_no_appliances, extras.getString(EXTRA_EMAIL)));
            mBinding.subtitleTextView.setText(R.string.connected_appliances_congrats_subtitle_no_appliances);

            mBinding.openWHPApp.setVisibility(View.VISIBLE);
            mBinding.backButton.setVisibility(View.VISIBLE);

        }

    }

    public void onOkayClick() {
        // With a data URI, that URI is reopened as an ACTION_VIEW intent carrying two boolean
        // flags for whichever activity handles it.
        if (getIntent().getData() != null) {
            Intent launchWHRTabIntent = new Intent(Intent.ACTION_VIEW, getIntent().getData());
            launchWHRTabIntent.putExtra("alreadyCalledAuthGuard", true);
            launchWHRTabIntent.putExtra("skipConnectScreen", true);
            // Restricting the package means only an activity of this application can resolve the
            // URI.
            launchWHRTabIntent.setPackage(this.getPackageName());
            startActivity(launchWHRTabIntent);
        } else {
            // The double-brace ArrayMap is an anonymous subclass filled in its initializer. It
            // carries the search URL, query and action extras to the bottom-nav activity.
            NavigateUtil.openBottomNavActivityAtTab(BottomNavTab.SEARCH, null, ConnectedAppliancesCongratsActivity.this, new ArrayMap<String, Serializable>() {{
                put("intentData", RequestIntentService.IXLEVEX_SEARCH_RESULTS_URL +"q=connected");
                put("noLoginAfterRecipeFetch", true);
                put("query", "connected");
                put("intentAction", Intent.ACTION_SEARCH);
            }});
        }
        // Finishing in both branches removes this screen from the back stack.
        finish();
    }

    public void onLaunchWhirlpoolApplication() {
        // Delegates launching to Util with the connect-appliances analytics view type, then closes
        // this screen.
        Util.onLaunchWhirlpoolApplication(ConnectedAppliancesCongratsActivity.this, AnalyticsConstants.ViewType.SETTINGS_CONNECT_APPLIANCES_TYPE);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and normally finishes this activity. The activity can
        // still start the relaunch intent below, so back also reopens the URI, while without one
        // it simply leaves.
        super.onBackPressed();
        if (getIntent().getData() != null) {
            Intent launchWHRTabIntent = new Intent(Intent.ACTION_VIEW, getIntent().getData());
            launchWHRTabIntent.putExtra("alreadyCalledAuthGuard", true);
            launchWHRTabIntent.putExtra("skipConnectScreen", true);
            launchWHRTabIntent.setPackage(this.getPackageName());
            startActivity(launchWHRTabIntent);
        }
    }
}
