/*
 * Asks the user to accept the terms and privacy policy before logging in with a vendor named by a
 * string resource id. show adds it under a fixed tag unless a dev preference skips it or one is
 * already present. Back press or cancel sends RESULT_CANCELED to the optional ResultReceiver.
 * Toggling the checkbox calls the hosting activity's OnValidateOptionListener after a short delay
 * and dismisses. The static dismiss removes whatever fragment holds the tag.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.util.StringUtils;

public class TosPrivacyAcceptDialogFragment extends DialogFragment {
    public static final String TOS_PRIVACY_ACCEPT_DIALOG_FRAGMENT_TAG = "tosPrivacyAcceptDialogFragment";

    private static final String ARG_LOGIN_VENDOR_STRING_ID = "loginVendorStringId";
    private static final String ARG_RECEIVER = "receiver";

    private TextView titleTos, textTos;
    private CheckBox checkBoxTos;
    /**
     * Milliseconds postDelayed waits after a checkbox change before notifying and dismissing.
     */
    private int ACTION_DELAY = 200;
    /**
     * Set only when the attached context implements the interface; onDetach clears it, so a
     * delayed runnable running after detach skips the call.
     */
    private OnValidateOptionListener onValidateOptionListener;

    public interface OnValidateOptionListener {
        /**
         * Receives the vendor string id, or -1 when a ResultReceiver was supplied.
         */
        void performTosPrivacyActions(int stringId);
    }

    public static TosPrivacyAcceptDialogFragment newInstance(int loginVendorStringId, ResultReceiver receiver) {
        TosPrivacyAcceptDialogFragment fragment = new TosPrivacyAcceptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LOGIN_VENDOR_STRING_ID, loginVendorStringId);
        // receiver may be null; the two-argument show passes null.
        bundle.putParcelable(ARG_RECEIVER, receiver);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnValidateOptionListener) {
            this.onValidateOptionListener = (OnValidateOptionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onValidateOptionListener = null;
    }

    public TosPrivacyAcceptDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ResultReceiver receiver = getArguments().getParcelable(ARG_RECEIVER);
        final Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // Back press reports cancellation only while resumed; cancel() always reports it.
                // Both dismiss allowing state loss, so they still work after the state is saved.
                if (isResumed() && receiver != null) {
                    receiver.send(Activity.RESULT_CANCELED, null);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void cancel() {
                if (receiver != null) {
                    receiver.send(Activity.RESULT_CANCELED, null);
                }
                dismissAllowingStateLoss();
            }
        };
        // Must come before the content is set, which DialogFragment does later from onCreateView's
        // view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tos_privacy_accept_dialog_fragment, container);
        //init ui
        titleTos = (TextView) view.findViewById(R.id.title_tos);
        textTos = (TextView) view.findViewById(R.id.text_tos);
        checkBoxTos = (CheckBox) view.findViewById(R.id.cb_tos);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listener wiring sits in onStart, so it is set again on every start with the vendor id
        // from the arguments.
        final int loginVendorStringId = getArguments().getInt(ARG_LOGIN_VENDOR_STRING_ID);

        titleTos.setText(getString(R.string.tos_privacy_accept, getString(loginVendorStringId)));

        StringUtils.setTermsPrivacyLinks(getActivity(), textTos, R.string.email_login_checkbox_tos_label, -1);

        checkBoxTos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change, checking or unchecking, posts its own delayed runnable, so quick
                // toggles schedule it more than once.
                buttonView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onValidateOptionListener != null) {
                            // Example: show(activity, id) has no receiver, so fireReceiver is true
                            // and the listener gets id; with a receiver it gets -1.
                            boolean fireReceiver = getArguments().getParcelable(ARG_RECEIVER) == null;
                            onValidateOptionListener.performTosPrivacyActions(fireReceiver ? loginVendorStringId : -1);
                        }
                        // Dismisses even when no listener is attached.
                        dismissAllowingStateLoss();
                    }
                }, ACTION_DELAY);
            }
        });
    }

    public static void show(AppCompatActivity activity, int loginVendorStringId) {
        show(activity, loginVendorStringId, null);
    }

    public static void show(AppCompatActivity activity, int loginVendorStringId, ResultReceiver receiver) {
        // With the skip flag set nothing is added, and no receiver or listener is ever called.
        if (!DevPrefLocalDataStore.Companion.getInstance().isSkipTosPrivacy()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // The tag check keeps a second copy from stacking; commitAllowingStateLoss lets the
            // add run after onSaveInstanceState.
            if (manager.findFragmentByTag(TOS_PRIVACY_ACCEPT_DIALOG_FRAGMENT_TAG) == null) {
                TosPrivacyAcceptDialogFragment fragment = newInstance(loginVendorStringId, receiver);
                manager.beginTransaction()
                        .add(fragment, TOS_PRIVACY_ACCEPT_DIALOG_FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Removes the fragment by tag without going through cancel(), so no RESULT_CANCELED is sent.
     */
    public static void dismiss(AppCompatActivity activity) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final Fragment fragment = manager.findFragmentByTag(TOS_PRIVACY_ACCEPT_DIALOG_FRAGMENT_TAG);
        if (fragment != null) {
            manager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }
}
