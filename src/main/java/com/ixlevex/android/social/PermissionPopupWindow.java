/*
 * Shows a full-screen permission explanation inflated from a layout id and reports the user's
 * choice through PermissionCallbacks. For the two recognised layouts, 'no thanks' dismisses the
 * popup and 'let's do this' asks the callbacks to request the permission. Dismissal reports to the
 * callbacks once and then drops them. A separate ResultReceiver can be parked on the popup and
 * fired with RESULT_OK by executePendingTask.
 */
package com.ixlevex.android.social;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.service.ResultReceiver;

public class PermissionPopupWindow extends PopupWindow {
    public interface PermissionCallbacks {
        void dismiss(boolean shouldOnlyDismiss);
        void requestGetPermission();
    }

    private int layout;
    private FragmentActivity context;
    private ResultReceiver callback;
    private PermissionCallbacks permissionCallbacks;
    private boolean shouldOnlyDismiss;

    public PermissionPopupWindow(FragmentActivity context, int layout) {
        // The content is inflated with no parent and shown at match-parent size; the final true
        // makes the popup focusable.
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null, false), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.layout = layout;
        init();
    }

    public int getLayout() {
        return layout;
    }

    private void init() {
        // Any other layout id gets its content but no button listeners.
        if (layout == R.layout.write_storage_permission_popup) {
            ((TextView) getContentView().findViewById(R.id.google_write_external_storage_description)).setText(Html.fromHtml(context.getString(R.string.write_external_storage_description)));
            getContentView().findViewById(R.id.no_thanks_button).setOnClickListener(view -> dismiss());
            getContentView().findViewById(R.id.lets_do_this_button).setOnClickListener(view -> {
                // Does not dismiss; the callbacks decide what follows.
                if (permissionCallbacks != null) permissionCallbacks.requestGetPermission();
            });
        } else if (layout == R.layout.read_write_calendar_permission_popup) {
            ((TextView) getContentView().findViewById(R.id.google_read_write_calendar_description)).setText(Html.fromHtml(context.getString(R.string.read_write_calendar_description)));
            getContentView().findViewById(R.id.no_thanks_button).setOnClickListener(view -> dismiss());
            getContentView().findViewById(R.id.lets_do_this_button).setOnClickListener(view -> {
                if (permissionCallbacks != null) permissionCallbacks.requestGetPermission();
            });
        }
    }

    public void dismiss(boolean shouldOnlyDismiss) {
        this.shouldOnlyDismiss = shouldOnlyDismiss;
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the callbacks and the flag afterwards means a second dismiss reports nothing,
        // and a later plain dismiss reports false.
        if (permissionCallbacks != null) permissionCallbacks.dismiss(shouldOnlyDismiss);
        this.permissionCallbacks = null;
        this.shouldOnlyDismiss = false;
    }

    public void setPermissionCallbacks(PermissionCallbacks permissionCallbacks) {
        this.permissionCallbacks = permissionCallbacks;
    }

    public void setCallback(ResultReceiver callback) {
        this.callback = callback;
    }

    public ResultReceiver getCallback() {
        return callback;
    }

    public void executePendingTask() {
        // Sends only once: the receiver is cleared afterwards, so a repeated call does nothing.
        if (callback != null) callback.send(Activity.RESULT_OK, null);
        this.callback = null;
    }
}
