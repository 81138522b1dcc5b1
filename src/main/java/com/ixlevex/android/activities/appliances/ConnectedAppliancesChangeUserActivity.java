/*
 * Shows a yes/no confirmation whose message is filled with two user names from the launching
 * intent's extras. The answer goes back to the caller only through setResult, so only a caller
 * that started this screen for a result will see it.
 */
package com.ixlevex.android.activities.appliances;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.ConnectedAppliancesChangeUserActivityBinding;

/**
 * ConnectedAppliancesChangeUserActivity
 *
 * Allows the customer to confirm a change of WHP account association
 */
public class ConnectedAppliancesChangeUserActivity extends AppCompatActivity {

    /**
     * Extra key for the name of the user the account is currently linked to.
     */
    public static final String EXTRA_CURRENT_USER = "extraCurrentUser";
    /**
     * Extra key for the name of the new user, read as a string despite the key's wording.
     */
    public static final String EXTRA_NEW_USER = "isNewUser";

    private ConnectedAppliancesChangeUserActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.connected_appliances_change_user_activity);
        // Hands this activity to the layout as its handlers object, which is how the layout can
        // reach onYesClick and onNoClick.
        mBinding.setHandlers(this);


        // Empty defaults let the message still be formatted when the intent has no extras at all.
        // In that case both names stay empty and the default-name fallback below is skipped.
        String previousUser = "";
        String newUser = "";
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            previousUser = extras.getString(EXTRA_CURRENT_USER);
            newUser = extras.getString(EXTRA_NEW_USER);
            // A missing or empty new name is replaced with the default user-name string resource.
            if(TextUtils.isEmpty(newUser)) {
                newUser = getString(R.string.connected_appliances_default_username);
            }
        }

        String fullText = getString(R.string.connected_appliances_change_user, previousUser, newUser);
        mBinding.changeUserTextView.setText(fullText);

    }

    public void onYesClick() {
        // The result must be set before finish so that it is delivered to the caller.
        setResult(RESULT_OK);
        finish();
    }

    public void onNoClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

}
