/*
 * Implements a developer settings screen that shows the device's Firebase instance token and binds
 * five switches to stored boolean flags. onCreateView inflates the layout, and setupView then
 * finds the views and wires their listeners. onStart calls updateUiValues, which loads each stored
 * flag into its switch while internalUiUpdate is set, so the shared toggle listener ignores those
 * programmatic changes. When the user flips a switch, the listener maps the view id to its
 * preference key and writes the value through a Preferences editor. A long press on the token text
 * copies it to the clipboard.
 */
package com.ixlevex.android.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixlevex.android.R;
import com.ixlevex.android.storage.Preferences;

public class SettingsMyAccountDevelopment extends ContentFragment {

    private TextView firebaseInstanceId;
    private SwitchCompat productionEndpoint;
    private SwitchCompat fakeUSIp;
    private SwitchCompat firebaseNoCache;
    private SwitchCompat homefeedExamples;
    private SwitchCompat searchExamples;

    /**
     * Set to true only while updateUiValues pushes stored values into the switches. setChecked
     * fires OnCheckedChangeListener, so without this flag, loading the screen would write every
     * flag straight back to the preferences.
     */
    private boolean internalUiUpdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Leaves a Crashlytics breadcrumb with this class name, so crash reports show that this
        // screen was opened.
        Crashlytics.log(getClass().getCanonicalName());
        View rootView = inflater.inflate(R.layout.settings_development_fragment,
                                         container, false);
        setupView(rootView);
        return rootView;
    }

    /**
     * Update the UI to reflect the current development settings.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time the screen becomes visible it re-reads flags changed
        // elsewhere. The views already exist at this point, because onCreateView ran first.
        updateUiValues();
    }

    private void setupView(View rootView) {

        firebaseInstanceId = (TextView) rootView.findViewById(R.id.firebase_instance_id);
        productionEndpoint = (SwitchCompat) rootView.findViewById(R.id.production_endpoint_toggle);
        fakeUSIp = (SwitchCompat) rootView.findViewById(R.id.fake_us_ip_toggle);
        firebaseNoCache = (SwitchCompat) rootView.findViewById(R.id.firebase_no_cache_toggle);
        homefeedExamples = (SwitchCompat) rootView.findViewById(R.id.homefeed_examples_toggle);
        searchExamples = (SwitchCompat) rootView.findViewById(R.id.search_examples_toggle);

        // Make sure to set a long-click listener to copy its text to the clipboard.
        firebaseInstanceId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The clip label reuses the same string shown in the toast. The copied text is
                // whatever the token view currently displays.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.settings_dev_fcm_copied_text),
                                                      firebaseInstanceId.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), R.string.settings_dev_fcm_copied_text, Toast.LENGTH_SHORT).show();
                // Returning true marks the long press as consumed, so no further long-click
                // handling runs for this view.
                return true;
            }
        });
        // All five switches share one listener, which tells them apart by view id.
        productionEndpoint.setOnCheckedChangeListener(toggleButtonsListener);
        fakeUSIp.setOnCheckedChangeListener(toggleButtonsListener);
        firebaseNoCache.setOnCheckedChangeListener(toggleButtonsListener);
        homefeedExamples.setOnCheckedChangeListener(toggleButtonsListener);
        searchExamples.setOnCheckedChangeListener(toggleButtonsListener);
    }

    private void updateUiValues() {

        // The guard is raised before the first setChecked and lowered only after the last one.
        internalUiUpdate = true;
        Preferences prefs = Preferences.getInstance(getActivity().getApplicationContext());

        firebaseInstanceId.setText(FirebaseInstanceId.getInstance().getToken());
        // When a key is absent, the first three flags default to on and the last two default to
        // off.
        productionEndpoint.setChecked(prefs.getBoolean("settings_dev_production_endpoint", true));
        fakeUSIp.setChecked(prefs.getBoolean("settings_dev_fake_us_ip", true));
        firebaseNoCache.setChecked(prefs.getBoolean("settings_dev_firebase_no_cache", true));
        homefeedExamples.setChecked(prefs.getBoolean("settings_dev_homefeed_examples", false));
        searchExamples.setChecked(prefs.getBoolean("settings_dev_search_examples", false));

        internalUiUpdate = false;
    }

    /**
     * This listener handles the toggle buttons' change events
     */
    CompoundButton.OnCheckedChangeListener toggleButtonsListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // This skips the events caused by updateUiValues, so only a user's tap is persisted.
            if (!internalUiUpdate) {
                Preferences prefs = Preferences.getInstance(getActivity().getApplicationContext());
                SharedPreferences.Editor editor = prefs.beginTransaction();

                // Each case writes one key and applies the editor, which saves asynchronously. Any
                // other view id writes nothing.
                switch (buttonView.getId()) {
                    case R.id.production_endpoint_toggle:
                        prefs.setBoolean("settings_dev_production_endpoint", isChecked, editor);
                        editor.apply();
                        break;
                    case R.id.fake_us_ip_toggle:
                        prefs.setBoolean("settings_dev_fake_us_ip", isChecked, editor);
                        editor.apply();
                        break;
                    case R.id.firebase_no_cache_toggle:
                        prefs.setBoolean("settings_dev_firebase_no_cache", isChecked, editor);
                        editor.apply();
                        break;
                    case R.id.homefeed_examples_toggle:
                        prefs.setBoolean("settings_dev_homefeed_examples", isChecked, editor);
                        editor.apply();
                        break;
                    case R.id.search_examples_toggle:
                        prefs.setBoolean("settings_dev_search_examples", isChecked, editor);
                        editor.apply();
                        break;
                }
            }
        }
    };
}
