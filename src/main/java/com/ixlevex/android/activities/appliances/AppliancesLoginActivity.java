/*
 * Signs a user in for appliances and then opens MyAppliancesActivity. Either the login button
 * sends the username and password fields to RequestIntentService, or a refresh token in the
 * launching extras is stored and sent for refresh at once while a progress dialog shows. Both
 * requests report back through the inherited mReceiver into onReceiveResult. That method hides the
 * dialog and, for typeResult 39, either moves on after success or shows an error.
 */
package com.ixlevex.android.activities.appliances;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.data.feature.auth.local.TokenLocalDataStore;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.util.UiNetworkErrorHelper;

public class AppliancesLoginActivity extends BaseActivity {

    private EditText mUsernameEditText;
    private EditText mPasswordEditText;
    private View mOkButton;

    /**
     * Optional extras. A non-empty refresh token starts the token refresh at once, and a non-empty
     * username fills the username field.
     */
    public static final String EXTRA_DEEPLINK_REFRESH_TOKEN = "deeplink_refresh_token";
    public static final String EXTRA_DEEPLINK_USERNAME = "deeplink_username";

    private ProgressDialog mProgressDialog;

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
        setContentView(R.layout.appliances_login_activity);
        mUsernameEditText = findViewById(R.id.usernameTextInput);
        mPasswordEditText = findViewById(R.id.passwordTextInput);
        mOkButton = findViewById(R.id.loginButtonView);

        mUsernameEditText.setText("tester@mail.example");
        mPasswordEditText.setText("PASSWORD_PLACEHOLDER");

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        boolean launchedFromDeeplink = false;
        final Bundle extras = getIntent().getExtras();
        if(extras != null) {
            String refreshTokenValue = extras.getString(EXTRA_DEEPLINK_REFRESH_TOKEN);
            String username = extras.getString(EXTRA_DEEPLINK_USERNAME);
            if(!TextUtils.isEmpty(username)) {
                mUsernameEditText.setText( username );
            }

            if(!TextUtils.isEmpty(refreshTokenValue)) {
                launchedFromDeeplink = true;
                showProgress();
                // The token is saved locally before the refresh request is started.
                TokenLocalDataStore tokenLocalDataStore = new TokenLocalDataStore();
                tokenLocalDataStore.setWhirlpoolRefreshToken(refreshTokenValue);
                // Call the refresh token directly.
                RequestIntentService.startActionRefreshWhirlpoolClientToken(this, super.mReceiver, refreshTokenValue);
            }
        }
        if(!launchedFromDeeplink) {
            mUsernameEditText.setText("tester@mail.example");
            mPasswordEditText.setText("PASSWORD_PLACEHOLDER");
        }

    }

    /**
     * Creates the dialog on first use and reuses the same instance afterwards.
     */
    private void showProgress() {
        if(mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("Loading...");
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    private void hideProgress() {
        if(mProgressDialog != null) {
            if(mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    private void login() {
        // Sends whatever the fields hold when the button is tapped. Empty input is not checked
        // here.
        RequestIntentService.startActionFetchWhirlpoolClientToken(this, super.mReceiver, mUsernameEditText.getText().toString(), mPasswordEditText.getText().toString());
    }

    @Override
    public void onReceiveResult(int requestId, Bundle resultData) {
        super.onReceiveResult(requestId, resultData);

        int typeResult = resultData.getInt( "typeResult" );
        int statusResult = resultData.getInt( "status" );

        // The dialog is hidden for every result, whatever its type.
        hideProgress();
        switch (typeResult) {
            case 39:
                // On status 0 this screen finishes before MyAppliancesActivity starts, so pressing
                // back there does not return to the login form.
                if(statusResult == 0) {
                    finish();

                    Intent intent = new Intent(AppliancesLoginActivity.this, MyAppliancesActivity.class);
                    startActivity(intent);

                } else {
                    // Prefers an errorMessage string from the result bundle. Without one,
                    // UiNetworkErrorHelper handles the whole result bundle.
                    final String errorMessage = resultData.getString("errorMessage");
                    if(!TextUtils.isEmpty(errorMessage)) {
                        Toast.makeText(AppliancesLoginActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    } else {
                        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                    }

                }
                break;

        }

    }
}
