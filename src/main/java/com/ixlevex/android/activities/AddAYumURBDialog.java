package com.ixlevex.android.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.AddAYumURBEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.util.GenericErrorMapper;

import java.util.regex.Matcher;

/**
 * Activity that adds a shared link as a yum and shows the result of that operation.
 */
public class AddAYumURBDialog extends AppCompatActivity {
    private static final String TAG = AddAYumURBDialog.class.getSimpleName();

    /**
     * Called when the activity is first created. Either shows the result of a previous add request
     * or starts a new one from the shared subject and text.
     *
     * @param savedInstanceState bundle saved from a previous instance. Unused.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Tracked on every creation, both for share launches and for result launches.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The -1 defaults mark a missing extra. A status extra means this launch shows the
            // outcome of an earlier add; without one, the launch is a fresh share to be added.
            int status = intent.getIntExtra("status", -1);
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (status != -1) {
                String subject = intent.getStringExtra("actualresult");
                String videoUrl = intent.getStringExtra("recipe_url");
                // The return skips finish() so the activity stays alive to host the dialog; the
                // dialog's buttons and dismiss listener finish it.
                showDialog(subject, videoUrl, status, errorCode);
                return;
            } else {
                String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
                // Shared text may surround the link with other words, so only the first URL is
                // sent. Null text stays null.
                String videoUrl = getYoutubeUrlIfAvailable(intent.getStringExtra(Intent.EXTRA_TEXT));
                // The add runs in the service while this activity finishes at once. A later launch
                // that carries the status extra shows the outcome.
                RequestIntentService.startActionAddAYumURB(this, subject, videoUrl);
            }
        }

        // Either there were no extras in the intent, or no status was given and the
        // RequestIntentService has been started; in both cases there is nothing to show.
        finish();
    }

    /**
     * Extracts a website URL from the given description text.
     * <p>
     * Returns null only if the input was null.
     * Returns the first url found in the description.
     * Returns the description as is if no url is found.
     */
    private static String getYoutubeUrlIfAvailable(String description) {
        if (description == null) {
            // If we have no description, there's nothing to parse
            return null;
        }

        // find() stops at the first match. With "check this out" followed by a link, only the link
        // is returned. With plain words and no link, the text comes back unchanged.
        Matcher matcher = Patterns.WEB_URL.matcher(description);
        if (matcher.find()) {
            // If the match is found via Patterns.WEB_URL return it
            return matcher.group();
        }
        // Return description as provided in all other cases
        return description;
    }

    /**
     * This dialogue is shown to the end user and indicates that the operation is completed.
     *
     * @param status result of the add request: 0 on success, 1 on failure.
     */
    private void showDialog(String subject, String videoUrl, int status, int errorCode) {
        // Each outcome is tracked before any dialog is built. A status other than 0 or 1 shows no
        // dialog.
        if (status == 0) {
            YLog.debug(TAG, "### Updating count of recipes into collection");
            trackAddAYumURB(subject, videoUrl, true);

            // Success, show success message
            AlertDialog.Builder builder = new AlertDialog.Builder(AddAYumURBDialog.this)
                    .setMessage(R.string.add_a_yum_success)
                    .setPositiveButton(
                            R.string.add_a_yum_dismiss,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    AddAYumURBDialog.this.finish();
                                }
                            }
                    );
            // Covers closing without a button, such as back press or a tap outside. It finishes
            // the activity in those cases too.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AddAYumURBDialog.this.finish();
                }
            });
            builder.show();
        } else if (status == 1) {
            trackAddAYumURB(subject, videoUrl, false);
            // A missing errorCode arrives here as -1. The mapped type alone picks which dialog, if
            // any, appears.
            GenericErrorMapper.NetworkErrorType errorType = GenericErrorMapper.getNetworkErrorType(errorCode);
            switch(errorType) {
                // A client error is presented as "not signed in" and offers a way to log in.
                case ClientError:
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddAYumURBDialog.this)
                            .setTitle(R.string.add_a_yum_not_signed_in_title)
                            .setMessage(R.string.add_a_yum_not_signed_in_description)
                            .setPositiveButton(
                                    R.string.add_a_yum_login,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // The connect screen is started without a result, and
                                            // this activity finishes straight after.
                                            Intent intent = new Intent(AddAYumURBDialog.this, ConnectScreenActivity.class);
                                            AddAYumURBDialog.this.startActivity(intent);
                                            AddAYumURBDialog.this.finish();
                                        }
                                    }
                            )
                            .setNegativeButton(
                                    R.string.add_a_yum_dismiss,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            AddAYumURBDialog.this.finish();
                                        }
                                    }
                            );
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AddAYumURBDialog.this.finish();
                        }
                    });
                    builder.show();
                    break;
                case ApiError:
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(AddAYumURBDialog.this)
                            .setMessage(R.string.add_a_yum_generic_error)
                            .setPositiveButton(
                                    R.string.add_a_yum_dismiss,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            AddAYumURBDialog.this.finish();
                                        }
                                    }
                            );
                    builder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AddAYumURBDialog.this.finish();
                        }
                    });
                    builder2.show();
                    break;
                // Other error types get tracking only, with no dialog.
                default:
                    // Don't show anything for other errors
                    AddAYumURBDialog.this.finish();
                    break;
            }
        }
    }

    /**
     * The title and URL are recorded as received, and either may be null. succeeded becomes the
     * yum flag of the event.
     */
    private void trackAddAYumURB(String subject, String videoUrl, boolean succeeded) {
        AddAYumURBEvent addAYumURBEvent = new AddAYumURBEvent(AnalyticsConstants.ViewType.UNDEFINED);
        addAYumURBEvent.setUrbTitle(subject);
        addAYumURBEvent.setUrbUrl(videoUrl);
        addAYumURBEvent.setYum(succeeded);
        Analytics.trackEvent(addAYumURBEvent);
    }
}
