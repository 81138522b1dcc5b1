/*
 * Drives the calendar read/write permission flow for one activity.
 * checkReadWriteCalendarPermissionGranted either calls the listener at once, shows an explanatory
 * PermissionDialogFragment, or shows a snackbar that opens system settings. The dialog reports
 * back through the PermissionCallback methods. onRequestPermission, called with code 1, starts the
 * system request, and the host must forward that request's outcome to onRequestPermissionsResult
 * and the return from settings to onActivityResult. The popup and listener fields carry state
 * between these steps and are cleared when a result or dismissal arrives. Each step logs a
 * Mixpanel event, and a refusal makes permissionsRepo record never-ask for calendar.
 */
package com.ixlevex.android.feature.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.ixlevex.android.R
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.feature.permissions.dialog.PermissionCallback
import com.ixlevex.android.feature.permissions.dialog.PermissionDialogFragment
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsViewType
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.util.PermissionsUtil

class PermissionsNavigator(val context: Activity,
                           val fragmentManager: FragmentManager,
                           val permissionsRepo: PermissionsRepo,
                           val rootContainer: ViewGroup,
                           val analyticsViewType: AnalyticsViewType) : PermissionCallback
{

    private val yLog = YLog.getLogger(this)

    // Non-null while the explanatory dialog is shown. It blocks a second dialog and is reset on
    // dismissal or on a code-1 result.
    private var permissionPopup: PermissionDialogFragment? = null
    // Set only when the dialog is actually shown, called on a full grant, and cleared after every
    // onRequestPermissionsResult call.
    private var listener: PermissionsListener? = null

    fun checkReadWriteCalendarPermissionGranted(listener: PermissionsListener) {
        // When calendar access is already granted, every prompt is skipped and the listener is
        // called straight away.
        if (PermissionsUtil.isPermissionNotGranted(context, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR)) {
            // The rationale is checked for READ_CALENDAR only, and that answer stands for both
            // permissions.
            val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_CALENDAR)
            // The dialog appears when exactly one of rationale-needed and the repo's allow flag is
            // true. For example, no rationale with allowed gives the dialog, while no rationale
            // with not allowed, or rationale with allowed, falls to the settings snackbar.
            if ((!shouldShowRequest && permissionsRepo.isPermissionRequestAllowedForCalendar())
                || (shouldShowRequest && !permissionsRepo.isPermissionRequestAllowedForCalendar())) {
                // Show calendar prompt
                MixpanelAnalyticsHelper.trackCalendarPromptView(analyticsViewType.analyticsActiveViewType,
                    AnalyticsConstants.PromptSubtype.CALENDAR_EXPLANATORY_PERMISSION)
                displayReadWriteCalendarPopup(listener)
            } else {
                // Permission was denied, so send the user to the settings to allow it
                MixpanelAnalyticsHelper.trackCalendarPromptView(analyticsViewType.analyticsActiveViewType,
                    AnalyticsConstants.PromptSubtype.CALENDAR_RATIONALE_PERMISSION)
                // This path stores no listener, so a grant made in settings triggers no callback
                // from this class.
                showPermissionSettingsSnackbar(R.string.read_write_calendar_denied_description,
                    R.string.permission_settings_title,
                    View.OnClickListener {
                        // onActivityResult matches on this settings request code when the user
                        // returns.
                        NavigateUtil.openSettings(
                            analyticsViewType.analyticsActiveViewType,
                            context, ActivityRequestCodes.READ_WRITE_CALENDAR_SETTINGS)
                    })
            }
        } else {
            // Permissions are already granted.
            listener.onPermissionsGranted()
        }
    }

    /**
     * @param messageStringResId resource id to the string to be displayed in the snackbar
     * @param actionStringResId resource id to the string for the action button
     * @param actionClickListener the listener to be invoked when the action button is clicked
     */
    fun showPermissionSettingsSnackbar(messageStringResId: Int,
                                       actionStringResId: Int,
                                       actionClickListener: View.OnClickListener) {
        // The snackbar is built with LENGTH_LONG and an action, and its built-in message and
        // action views are restyled before it is shown.
        val snackbar = Snackbar.make(rootContainer, messageStringResId, Snackbar.LENGTH_LONG).setAction(
            actionStringResId, actionClickListener)

        val snackbarView = snackbar.view
        val messageView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)

        messageView.typeface = ResourcesCompat.getFont(messageView.context,
            R.font.europa_regular)
        messageView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_grey_text))
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_size_small))
        // Lets the denial message wrap to up to three lines.
        messageView.maxLines = 3

        val actionView = snackbarView.findViewById<TextView>(R.id.snackbar_action)
        actionView.typeface = ResourcesCompat.getFont(actionView.context,
            R.font.europa_bold)
        snackbar.show()
    }

    private fun displayReadWriteCalendarPopup(listener: PermissionsListener) {
        yLog.d("displayReadWriteCalendarPopup")
        // A second call while the popup reference is set only logs and shows nothing.
        if (permissionPopup == null) {
            // Calendar prompt may attempt to open after context is closed
            rootContainer.post(Runnable {
                if (context.isFinishing) {
                    return@Runnable
                }
                // The string named font becomes the dialog title; the four strings map to title,
                // body, grant and deny in that order.
                val font = context.getString(R.string.permission_grant_access)
                val message = context.getString(R.string.read_write_calendar_description)
                val positive = context.getString(R.string.permission_lets_do_this)
                val negative = context.getString(R.string.permission_no_thanks)

                val model = PermissionDialogUiModel(font, message, positive, negative)
                // Request code 1 links this dialog to onRequestPermission,
                // onPermissionDialogDismiss and onRequestPermissionsResult, so all of them must
                // use the same value.
                permissionPopup = PermissionDialogFragment.newInstance(1, model)
                // The listener is stored only once the dialog is really shown, so nothing is saved
                // if the activity was finishing.
                this.listener = listener
                permissionPopup?.show(fragmentManager, "PermissionDialogFragment")
            })
        } else {
            yLog.d("displayReadWriteCalendarPopup - already shown")
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        // Only the calendar request code touches analytics, the repo and the popup; other codes
        // fall through to clearing the listener.
        if (requestCode == 1) {
            // Expects one result per requested permission; an empty array, as when the request is
            // interrupted, is treated as neither a grant nor a denial.
            if (grantResults.size == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted
                MixpanelAnalyticsHelper.trackCalendarPromptClick(analyticsViewType.analyticsActiveViewType,
                    AnalyticsConstants.PromptSubtype.CALENDAR_SYSTEM_PERMISSION,
                    AnalyticsConstants.PromptAction.ALLOW)
                MixpanelAnalyticsHelper.trackScheduleCalendarPermissions(analyticsViewType.analyticsActiveViewType,
                    true)
                // The listener saved when the dialog was shown gets its single callback here.
                listener?.onPermissionsGranted()
            } else if (grantResults.isNotEmpty()) {
                // User denied, don't ask again
                permissionsRepo.setNeverAskForCalendar()
                MixpanelAnalyticsHelper.trackCalendarPromptClick(analyticsViewType.analyticsActiveViewType,
                    AnalyticsConstants.PromptSubtype.CALENDAR_SYSTEM_PERMISSION,
                    AnalyticsConstants.PromptAction.CANCEL)
                MixpanelAnalyticsHelper.trackScheduleCalendarPermissions(analyticsViewType.analyticsActiveViewType,
                    false)
            }
            // The popup is cleared for any code-1 result, including an empty one, so a later check
            // can show the dialog again.
            permissionPopup = null
        }

        // This runs for every request code, so an unrelated permission result also drops a pending
        // listener.
        listener = null
    }

    // Logs the dialog's allow and the system prompt view, then requests
    // PERMISSION_READ_WRITE_CALENDAR under code 1 so the outcome is handled in
    // onRequestPermissionsResult.
    override fun onRequestPermission(permissionRequestCode: Int) {
        if (permissionRequestCode == 1) {
            MixpanelAnalyticsHelper.trackCalendarPromptClick(analyticsViewType.analyticsActiveViewType,
                AnalyticsConstants.PromptSubtype.CALENDAR_EXPLANATORY_PERMISSION,
                AnalyticsConstants.PromptAction.ALLOW)
            MixpanelAnalyticsHelper.trackCalendarPromptView(analyticsViewType.analyticsActiveViewType,
                AnalyticsConstants.PromptSubtype.CALENDAR_SYSTEM_PERMISSION)
            ActivityCompat.requestPermissions(context,
                PermissionsRepo.PERMISSION_READ_WRITE_CALENDAR,
                1)
        }
    }

    override fun onPermissionDialogDismiss(permissionRequestCode: Int, isDismissOnRequestPermission: Boolean) {
        if (permissionRequestCode ==
            1) {
            // A dismissal that did not lead to a permission request counts as a cancel: it is
            // logged as a refusal and the repo is told never to ask for calendar again. A
            // dismissal that did lead to a request only clears the popup and leaves the outcome to
            // onRequestPermissionsResult.
            if (!isDismissOnRequestPermission) {
                MixpanelAnalyticsHelper.trackCalendarPromptClick(analyticsViewType.analyticsActiveViewType,
                    AnalyticsConstants.PromptSubtype.CALENDAR_EXPLANATORY_PERMISSION,
                    AnalyticsConstants.PromptAction.CANCEL)
                MixpanelAnalyticsHelper.trackScheduleCalendarPermissions(analyticsViewType.analyticsActiveViewType,
                    false)
                permissionsRepo.setNeverAskForCalendar()
            }
            permissionPopup = null
        }
    }

    // Only logs the return from settings; it neither rechecks the permission nor calls a listener.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ActivityRequestCodes.READ_WRITE_CALENDAR_SETTINGS) {
            // Returning from settings
            MixpanelAnalyticsHelper.trackCalendarPromptClick(context, analyticsViewType.analyticsActiveViewType,
                AnalyticsConstants.PromptSubtype.CALENDAR_RATIONALE_PERMISSION)
        }
    }
}
