/*
 * Shows a full-screen, focusable popup whose layout selects one of four permission or login
 * prompts, and wires each prompt's buttons to an optional GooglePermissionCallbacksAdapter. The
 * constructor inflates the layout, and init attaches listeners by switching on the layout id, so a
 * layout that matches no case gets no listeners. Closing ends in the overridden dismiss. It
 * notifies the adapter with the shouldOnlyDismiss flag, resets a stored contacts-permission page
 * value for the non-storage layouts, then drops the adapter and clears the flag. The adapter must
 * be set after construction and before a button is pressed for any callback to fire.
 */
package com.ixlevex.android.social;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.LoginProvidersFragment;
import com.ixlevex.android.data.feature.facilitation.local.PermissionsLocalDataStore;

public class GooglePermissionPopupWindow extends PopupWindow {

    private int layout;
    /**
     * Holds true only between dismiss(true) and the end of the overridden dismiss, so it applies
     * to a single close and then falls back to false.
     */
    private boolean shouldOnlyDismiss;

    private Context context;
    /**
     * Stays null until setGooglePermissionCallbacksAdapter is called, and each listener checks for
     * null. dismiss clears it, so a popup shown again must have the adapter set again.
     */
    private GooglePermissionCallbacksAdapter googlePermissionCallbacksAdapter;

    public GooglePermissionPopupWindow(final Context context, int layout) {
        // Inflating with a null root drops the XML root's layout params, so the window's
        // MATCH_PARENT width and height decide its size. Focusable true lets the popup receive key
        // events such as back.
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.layout = layout;
        // init runs last because it reads both context and layout, which are assigned just before.
        init();
    }

    public int getLayout() {
        return layout;
    }

    private void init() {
        // Each case finds views by id inside the inflated content. A layout without one of these
        // ids would make findViewById return null and the listener call would throw.
        switch (layout) {
            case R.layout.contacts_grant_access_popup:
                TextView googleContactsDescription = (TextView) getContentView().findViewById(R.id.google_contacts_description);
                googleContactsDescription.setText(Html.fromHtml(context.getString(R.string.google_contacts_description)));

                TextView googleNoteDescription = (TextView) getContentView().findViewById(R.id.google_note_description);
                googleNoteDescription.setText(Html.fromHtml(context.getString(R.string.google_note_description)));

                View noThanksButton = getContentView().findViewById(R.id.no_thanks_button);
                noThanksButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                View letsDoThisButton = getContentView().findViewById(R.id.lets_do_this_button);
                letsDoThisButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The permission request is made before dismiss, while the adapter is
                        // still set, because dismiss nulls it.
                        if (googlePermissionCallbacksAdapter != null) {
                            googlePermissionCallbacksAdapter.requestGetAccountPermission();
                        }

                        // Passing true makes the adapter's dismiss callback receive
                        // shouldOnlyDismiss as true for this close only.
                        dismiss(true);
                    }
                });

                break;
            case R.layout.contacts_go_to_settings_popup:
                TextView googleContactsSettingsDescription = (TextView) getContentView().findViewById(R.id.google_contacts_settings_description);
                googleContactsSettingsDescription.setText(Html.fromHtml(context.getString(R.string.google_contacts_settings_description)));

                View noThanksButtonSettings = getContentView().findViewById(R.id.no_thanks_button);
                noThanksButtonSettings.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                View goToSettingsButton = getContentView().findViewById(R.id.go_to_settings_button);
                goToSettingsButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (googlePermissionCallbacksAdapter != null) {
                            googlePermissionCallbacksAdapter.goToSettings();
                        }

                        // This goes through the plain dismiss, so the adapter gets
                        // shouldOnlyDismiss as false.
                        dismiss();
                    }
                });
                break;
            case R.layout.contacts_account_not_created_popup:
                TextView googleAccountNotCreatedDescription = (TextView) getContentView().findViewById(R.id.google_account_not_created_description);
                googleAccountNotCreatedDescription.setText(Html.fromHtml(context.getString(R.string.google_account_not_created_description)));

                TextView googleAccountNotCreatedExtraDescription2 = (TextView) getContentView().findViewById(R.id.google_account_not_created_extra_description2s);
                googleAccountNotCreatedExtraDescription2.setText(Html.fromHtml(context.getString(R.string.google_account_not_created_extra_description2)));

                View goToSettingsBtn = getContentView().findViewById(R.id.go_to_settings_button);
                goToSettingsBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Unlike the settings button in the previous layout, this one does not
                        // dismiss, so the popup stays open after settings are requested.
                        if (googlePermissionCallbacksAdapter != null) {
                            googlePermissionCallbacksAdapter.goToSettings();
                        }

                    }
                });

                View facebookButton = getContentView().findViewById(R.id.facebook_button);
                facebookButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (googlePermissionCallbacksAdapter != null) {
                            // Each provider button reports its LoginProviderType first and then
                            // closes the popup.
                            googlePermissionCallbacksAdapter.onLoginProviderSelected(LoginProvidersFragment.LoginProviderType.FACEBOOK);
                        }

                        dismiss();
                    }
                });

                View googleButton = getContentView().findViewById(R.id.google_button);
                googleButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (googlePermissionCallbacksAdapter != null) {
                            googlePermissionCallbacksAdapter.onLoginProviderSelected(LoginProvidersFragment.LoginProviderType.GOOGLE);
                        }

                        dismiss();
                    }
                });

                View emailButton = getContentView().findViewById(R.id.email_button);
                emailButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (googlePermissionCallbacksAdapter != null) {
                            googlePermissionCallbacksAdapter.onLoginProviderSelected(LoginProvidersFragment.LoginProviderType.EMAIL);
                        }

                        dismiss();
                    }
                });

                View googleAccountNotCreatedSkip = getContentView().findViewById(R.id.google_account_not_created_skip);
                googleAccountNotCreatedSkip.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Skip closes the popup without any provider callback, and the adapter
                        // still receives dismiss(false).
                        dismiss();
                    }
                });
                break;
            case R.layout.write_storage_permisson_popup:
                TextView googleWriteExternalStorageDescription = (TextView) getContentView().findViewById(R.id.google_write_external_storage_description);
                googleWriteExternalStorageDescription.setText(Html.fromHtml(context.getString(R.string.write_external_storage_description)));

                View noThanksBtn = getContentView().findViewById(R.id.no_thanks_button);
                noThanksBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                View letsDoThisBtn = getContentView().findViewById(R.id.lets_do_this_button);
                letsDoThisBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (googlePermissionCallbacksAdapter != null) {
                            // This button requests the permission but leaves the popup open. It
                            // closes only through the no-thanks button or outside the button
                            // handlers.
                            googlePermissionCallbacksAdapter.requestGetAccountPermission();
                        }

                    }
                });
                break;
        }
    }

    public void setGooglePermissionCallbacksAdapter(GooglePermissionCallbacksAdapter googlePermissionCallbacksAdapter) {
        // This replaces any earlier adapter. A later dismiss clears it.
        this.googlePermissionCallbacksAdapter = googlePermissionCallbacksAdapter;
    }

    public void dismiss(boolean shouldOnlyDismiss) {
        // The flag is stored before delegating so that the overridden dismiss can forward it to
        // the adapter.
        this.shouldOnlyDismiss = shouldOnlyDismiss;
        dismiss();
    }

    @Override
    public void dismiss() {
        // The window is removed first, and the callbacks then run after it is gone.
        super.dismiss();

        if (googlePermissionCallbacksAdapter != null) {
            googlePermissionCallbacksAdapter.dismiss(shouldOnlyDismiss);
        }

        // For every layout except the write-storage prompt, the getContactsPermissionPage value is
        // reset to 0 each time the popup closes.
        if (this.layout != R.layout.write_storage_permisson_popup) {
            new PermissionsLocalDataStore().setPermissionValue("getContactsPermissionPage", 0);
        }
        // Clearing both means a second dismiss call does not notify the adapter again, and the
        // flag does not carry over to a later close.
        googlePermissionCallbacksAdapter = null;
        shouldOnlyDismiss = false;
    }

    /**
     * Kept private, so outside code reaches these callbacks only through the public adapter below.
     */
    private interface GooglePermissionCallbacks {

        void goToSettings();

        void requestGetAccountPermission();

        void dismiss(boolean shouldOnlyDismiss);

        void setCurrentPage(int page);

        void onLoginProviderSelected(LoginProvidersFragment.LoginProviderType loginProviderType);
    }

    /**
     * All methods are empty, so callers override only the callbacks they need and the rest do
     * nothing.
     */
    public static class GooglePermissionCallbacksAdapter implements GooglePermissionCallbacks {

        @Override
        public void goToSettings() {
        }

        @Override
        public void requestGetAccountPermission() {
        }

        @Override
        public void dismiss(boolean shouldOnlyDismiss) {
        }

        @Override
        public void setCurrentPage(int page) {
        }

        @Override
        public void onLoginProviderSelected(LoginProvidersFragment.LoginProviderType loginProviderType) {
        }
    }

}
