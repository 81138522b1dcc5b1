/*
 * Turns a network result Bundle into at most one user-facing alert dialog: when the status marks a
 * failed request, the error code is mapped to a NetworkErrorType and a matching dialog fragment is
 * shown on the host activity. Each type is throttled through the shared static timestamp map:
 * isAlertDisplayAllowed is checked before showing, and updateAlertErrorTimestamp runs only after a
 * show method returns true. Every dialog except the connection one uses the same fragment tag, so
 * only one of them is on screen at a time. A later request that finds that dialog still present
 * adds nothing, yet reports success, which restarts the throttle.
 */
package com.ixlevex.android.util;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.ConnectionAlertFragment;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.util.network.ReviewError;
import com.ixlevex.android.util.network.ReviewErrorHelper;
import com.ixlevex.android.util.network.ReviewErrorMapping;

/**
 * Helper class that handles network result bundles. It displays
 * either an Dialog alert for no data connection or a meaningful message regarding
 * the actual errors given by the api.
 * <p>
 * <b>Note</b>: Alerts will be shown only every 10 seconds for every problem, so don't worry about multiple
 * calls.
 */
@Deprecated
public class UiNetworkErrorHelper {
    /**
     * Throttle window in milliseconds; a type stays blocked while the elapsed time is less than or
     * equal to this, so 10000 ms after the last alert it is still blocked and at 10001 ms it is
     * allowed.
     */
    private static final long ALERTS_DELAY = 10000;
    public static final String TAG = "UiNetworkErrorHelper";
    /**
     * Shared by the API, server, timeout and file-system dialogs, so any one of them blocks the
     * others from being added.
     */
    private static final String SERVER_ERROR_ALERT_TAG = "alert:serverError";
    private static final String NETWORK_CONNECTION_ALERT_TAG = "alert:noInternet";
    /**
     * Maps error type to the wall-clock millis of its last shown alert; being static, it persists
     * for the whole process and across activities, and NetworkError results are stored under the
     * NoConnectionError key.
     */
    private static ArrayMap<GenericErrorMapper.NetworkErrorType, Long> alertErrorsTimestamps = new ArrayMap<>();

    private UiNetworkErrorHelper() {
        // Not instantiable
    }

    /**
     * A missing "isUnauthorized" reads as false; when it is true no dialog is shown at all,
     * otherwise the dialogs are created without a "receiver" argument.
     */
    public static void handleNetworkResult(FragmentActivity hostActivity, Bundle result) {
        boolean isUnauthorized = result.getBoolean("isUnauthorized", false);

        if (!isUnauthorized) {
            handleNetworkResult(hostActivity, result, null);
        }
    }

    public static void handleNetworkResult(FragmentActivity hostActivity, Bundle result, ResultReceiver resultReceiver) {
        boolean success;

        // status 1 marks a failed request
        success = result.getInt("status") == 1;

        // Taken only when "status" is exactly 1; a Bundle without "status" reads as 0 and nothing
        // happens.
        if (success) {
            // Reads as 0 when the key is absent.
            int errorCode = result.getInt("errorCode");
            GenericErrorMapper.NetworkErrorType errorType = GenericErrorMapper.getNetworkErrorType(errorCode);
            com.ixlevex.android.commons.YLog.debug(TAG, "handleNetworkResult - errorType: " + errorType);
            switch (errorType) {
                // Both types share one dialog and one throttle slot, so an alert for either
                // silences the other for the next 10 seconds.
                case NetworkError:
                case NoConnectionError:
                    if (isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType.NoConnectionError)
                            && showInternetConnectionErrorDialog(hostActivity, resultReceiver)) {
                        updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.NoConnectionError);
                    }
                    break;
                case TimeoutError:
                    if (isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType.TimeoutError)
                            && showTimeoutErrorDialog(hostActivity, resultReceiver)) {
                        updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.TimeoutError);
                    }
                    break;
                case ApiError:
                    // Stamping is left to handleNetworkApiError because it picks among several
                    // dialogs.
                    if (isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType.ApiError)) {
                        // from Api, try to get the apiError message from the result data.
                        handleNetworkApiError(hostActivity, result, resultReceiver);
                    }
                    break;
                case ServerError:
                    if (isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType.ServerError)
                            && showServerErrorDialog(hostActivity, resultReceiver, result)) {
                        updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ServerError);
                    }
                    break;
                // Not gated by isAlertDisplayAllowed, so an auth failure shows its dialog whenever
                // no shared-tag dialog exists; the stamp it records is not read anywhere in this
                // class.
                case AuthFailureError:
                    if (showApiErrorDialog(hostActivity,
                            hostActivity.getString(R.string.dialog_message_auth_error_details),
                            resultReceiver)) {
                        updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.AuthFailureError);
                    }
                    break;
                case FileSystemError:
                    if (isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType.FileSystemError)) {
                        // A supplied description wins; without one, the generic server dialog is
                        // shown instead.
                        String errorResult = result.getString("filesystemErrorDescription");
                        if (errorResult == null) {
                            if (showServerErrorDialog(hostActivity, resultReceiver, result)) {
                                updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.FileSystemError);
                            }
                        } else if (showApiErrorDialog(hostActivity, errorResult, resultReceiver)) {
                            updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.FileSystemError);
                        }

                    }
                    break;
                // Any other type, including new enum constants, shows nothing.
                default:
                    break;
            }
        }
    }

    /**
     * Falls back step by step: parse "actualresult" into a ReviewError; if that fails, use
     * "apiErrorDescription" or else the generic server dialog. If it parses, a known mapping for
     * its error code gives title and details from string resources; if there is none, its own
     * description or else the generic dialog is used. Each path stamps ApiError only when its
     * dialog reports it was shown.
     */
    private static void handleNetworkApiError(FragmentActivity hostActivity, Bundle result, ResultReceiver resultReceiver) {
        ReviewError error = ReviewErrorHelper.getReviewError(result.getString("actualresult"));
        if (error == null) {
            String errorResult = result.getString("apiErrorDescription");
            if (errorResult == null) {
                if (showServerErrorDialog(hostActivity, resultReceiver, result)) {
                    updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ApiError);
                }
            } else if (showApiErrorDialog(hostActivity, errorResult, resultReceiver)) {
                updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ApiError);
            }
        } else {
            ReviewErrorMapping errorMapping = ReviewErrorHelper.getReviewErrorData(error.error);
            if (errorMapping == null) {
                if (error.description == null) {
                    if (showServerErrorDialog(hostActivity, resultReceiver, result)) {
                        updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ApiError);
                    }
                } else if (showApiErrorDialog(hostActivity, error.description, resultReceiver)) {
                    updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ApiError);
                }
            } else if (showApiErrorDialog(hostActivity,
                    hostActivity.getString(errorMapping.titleRes),
                    hostActivity.getString(errorMapping.descriptionRes),
                    resultReceiver)) {
                updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType.ApiError);
            }
        }
    }

    /**
     * Passes both texts as plain strings; if a shared-tag dialog already exists, nothing is added
     * but true is still returned.
     */
    private static boolean showApiErrorDialog(FragmentActivity hostActivity, String title, String description, ResultReceiver resultReceiver) {
        AlertFragment alertFragment;
        boolean shown = true;

        alertFragment = (AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(SERVER_ERROR_ALERT_TAG);
        if (alertFragment == null) {
            alertFragment = new AlertFragment();
            Bundle extras = new Bundle();
            extras.putString("messageString", title);
            extras.putString("detailsString", description);
            if (resultReceiver != null) {
                extras.putParcelable("receiver", resultReceiver);
            }
            alertFragment.setArguments(extras);
            try {
                alertFragment.show(hostActivity.getSupportFragmentManager(), SERVER_ERROR_ALERT_TAG);
            } catch (IllegalStateException e) {
                shown = false;
            }
        }

        return shown;
    }

    /**
     * Uses the fixed oops title as a resource id, with the description as a plain string.
     */
    private static boolean showApiErrorDialog(FragmentActivity hostActivity, String description, ResultReceiver resultReceiver) {
        AlertFragment alertFragment;
        boolean shown = true;

        alertFragment = (AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(SERVER_ERROR_ALERT_TAG);
        if (alertFragment == null) {
            alertFragment = new AlertFragment();
            Bundle extras = new Bundle();
            extras.putInt("message", R.string.oops_title);
            extras.putString("detailsString", description);
            if (resultReceiver != null) {
                extras.putParcelable("receiver", resultReceiver);
            }
            alertFragment.setArguments(extras);
            try {
                alertFragment.show(hostActivity.getSupportFragmentManager(), SERVER_ERROR_ALERT_TAG);
            } catch (IllegalStateException e) {
                shown = false;
            }
        }

        return shown;
    }

    /**
     * Has its own tag, so it can appear on top of a shared-tag dialog; returns true when one is
     * already showing.
     */
    public static boolean showInternetConnectionErrorDialog(FragmentActivity hostActivity, ResultReceiver resultReceiver) {
        com.ixlevex.android.commons.YLog.debug(TAG, "showInternetConnectionErrorDialog()");
        boolean shown = true;

        ConnectionAlertFragment noInternetDialogFragment;
        String tag = NETWORK_CONNECTION_ALERT_TAG;

        noInternetDialogFragment = (ConnectionAlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (noInternetDialogFragment == null) {
            noInternetDialogFragment = new ConnectionAlertFragment();
            Bundle extras = new Bundle();
            extras.putInt("message", R.string.no_internet_connection_title);
            extras.putInt("details", R.string.no_internet_connection_details);
            if (resultReceiver != null) {
                extras.putParcelable("receiver", resultReceiver);
            }
            noInternetDialogFragment.setArguments(extras);
            try {
                noInternetDialogFragment.show(hostActivity.getSupportFragmentManager(), tag);
            } catch (IllegalStateException e) {
                shown = false;
            }
        }
        return shown;
    }

    /**
     * Picks the title from "apiErrorCode": "email-invalid" gets the oops title and anything else,
     * including an absent code, gets the network-failed title. The details always come from
     * ApiErrorMapper.getEmailSignUpError, which may receive null.
     */
    public static boolean showServerErrorDialog(FragmentActivity hostActivity, ResultReceiver resultReceiver, Bundle result) {
        com.ixlevex.android.commons.YLog.debug(TAG, "showServerErrorDialog()");
        boolean shown = true;

        AlertFragment noServerDialogFragment;
        noServerDialogFragment = (AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(SERVER_ERROR_ALERT_TAG);
        if (noServerDialogFragment == null) {
            noServerDialogFragment = new AlertFragment();
            Bundle extras = new Bundle();
            String emailErrorCode = result.getString("apiErrorCode");
            if ("email-invalid".equals(emailErrorCode)) {
                extras.putInt("message", R.string.oops_title);
            } else {
                extras.putInt("message", R.string.dialog_message_network_failed_title);
            }
            extras.putInt("details", ApiErrorMapper.getEmailSignUpError(emailErrorCode));
            if (resultReceiver != null) {
                extras.putParcelable("receiver", resultReceiver);
            }
            noServerDialogFragment.setArguments(extras);
            try {
                noServerDialogFragment.show(hostActivity.getSupportFragmentManager(), SERVER_ERROR_ALERT_TAG);
            } catch (IllegalStateException e) {
                shown = false;
            }
        }
        return shown;
    }

    /**
     * Both texts are fixed resources; it shares the server-error tag, so an open API or server
     * dialog suppresses it.
     */
    private static boolean showTimeoutErrorDialog(FragmentActivity hostActivity, ResultReceiver resultReceiver) {
        com.ixlevex.android.commons.YLog.debug(TAG, "showTimeoutErrorDialog()");
        boolean shown = true;

        AlertFragment serverErrorFragment;

        String tag = SERVER_ERROR_ALERT_TAG;

        serverErrorFragment = (AlertFragment) hostActivity.getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (serverErrorFragment == null) {
            serverErrorFragment = new AlertFragment();
            Bundle extras = new Bundle();
            extras.putInt("message", R.string.dialog_message_timeout_error_title);
            extras.putInt("details", R.string.dialog_message_timeout_error_details);
            if (resultReceiver != null) {
                extras.putParcelable("receiver", resultReceiver);
            }
            serverErrorFragment.setArguments(extras);
            try {
                serverErrorFragment.show(hostActivity.getSupportFragmentManager(), tag);
            } catch (IllegalStateException e) {
                shown = false;
            }
        }
        return shown;
    }

    /**
     * True if the type was never stamped or was stamped more than ALERTS_DELAY ago. For example,
     * if it was stamped at 1,000,000, a check at 1,008,000 gives 8000 and returns false, while a
     * check at 1,010,001 returns true.
     */
    public static boolean isAlertDisplayAllowed(GenericErrorMapper.NetworkErrorType alertType) {
        boolean result = true;

        if (alertErrorsTimestamps.containsKey(alertType)) {
            com.ixlevex.android.commons.YLog.debug(TAG, "### found alert: " + alertType);

            long timeElapsed = System.currentTimeMillis() - alertErrorsTimestamps.get(alertType);
            if (timeElapsed <= ALERTS_DELAY) {
                result = false;
            }
        } else {
            com.ixlevex.android.commons.YLog.debug(TAG, "### cannot find alert: " + alertType);
        }
        return result;
    }

    /**
     * Overwrites any earlier stamp, so the window always starts from the latest shown alert.
     */
    public static void updateAlertErrorTimestamp(GenericErrorMapper.NetworkErrorType alertType) {
        com.ixlevex.android.commons.YLog.debug(TAG, "### updating error timestamp for " + alertType);
        alertErrorsTimestamps.put(alertType, System.currentTimeMillis());
    }
}
