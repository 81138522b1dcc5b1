/*
 * Birthday step of email sign-up: the user picks a date in a DatePicker, and the chosen Date is
 * stored as the tag of dayText, which the picker, the button and saved state all read.
 * onDateTimeSet decides whether the date is COPPA-compliant. The button then either starts the
 * email signup request through RequestIntentService or passes a non-compliant date back to
 * EmailAuthActivity. Request results come back through a RequestResultReceiver that points at this
 * fragment only between onStart and onStop. A result that arrives while there is no view is held
 * and replayed in onActivityCreated. While a request runs, a NetworkOperationRunningOverlay is
 * added and the window ignores touches until the result removes both.
 */
package com.ixlevex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.ui.datetimepicker.DatePicker;
import com.ixlevex.android.ui.datetimepicker.SlideDateTimeListener;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayAuthFragment extends Fragment implements RequestResultReceiver.Receiver, SlideDateTimeListener {
    private static final String TAG = BirthdayAuthFragment.class.getSimpleName();
    private static final String FRAGMENT_NETWORK_ANIMATION_TAG = "fragment:networkAnimation";

    /**
     * Keys for onSaveInstanceState: whether the picker was showing and the last chosen date.
     * COPPA_COMPLIANT below stores the compliance flag the same way.
     */
    private static final String SHOULD_DISPLAY_DATE_PICKER = "SHOULD_DISPLAY_DATE_PICKER";
    private static final String DATE_SAVED = "DATE_SAVED";

    private final static String BIRTHDAY_DATE_PARAM = "birthdayDate_param";
    private static final String EMAIL_PARAM = "email_param";
    private static final String PASSWORD_PARAM = "password_param";
    private static final String FULLNAME_PARAM = "fullname_param";
    private static final String COPPA_COMPLIANT = "COPPA_COMPLIANT";

    private TextView monthText;
    private TextView yearText;
    private TextView dayText;
    private String email;
    private String password;
    private String fullname;
    private TextView signupButton;
    /**
     * True from the end of onCreateView until onDestroyView, and onReceiveResult uses it to decide
     * between handling a result now and holding it.
     */
    private boolean hasView = false;

    private DatePicker datePicker;
    private RequestResultReceiver mReceiver;
    /**
     * -100 marks that no result is pending. It is checked together with a non-null bundle before a
     * held result is replayed.
     */
    private int pendingResultCode = -100;
    private Bundle pendingResultBundle = null;

    /**
     * Remembered on the retained instance so a rebuilt view can add the overlay and touch block
     * again while a request is still running.
     */
    private boolean networkAnimationDisplayed = false;
    private boolean dateIsCOPPACompliant = false;

    public static BirthdayAuthFragment newInstance(String email, String password, String fullname, Date birthdayDate) {
        BirthdayAuthFragment f = new BirthdayAuthFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_PARAM, email);
        args.putString(PASSWORD_PARAM, password);
        args.putString(FULLNAME_PARAM, fullname);
        args.putSerializable(BIRTHDAY_DATE_PARAM, birthdayDate);

        f.setArguments(args);
        return f;
    }

    public BirthdayAuthFragment(){
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is created once and kept with the retained instance, so a request started
        // earlier can still report back. Only the listener is switched on each start.
        if (mReceiver == null) {
            mReceiver = new RequestResultReceiver(new Handler());
        }
        mReceiver.setReceiver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching while stopped stops results from being delivered to this fragment; onDestroy
        // clears the listener again.
        mReceiver.setReceiver(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(getClass().getCanonicalName());

        email = getArguments().getString(EMAIL_PARAM);
        password = getArguments().getString(PASSWORD_PARAM);
        fullname = getArguments().getString(FULLNAME_PARAM);

        View contentView = inflater.inflate(R.layout.birthday_auth_fragment, null);
        ImageButton backButton =  (ImageButton) contentView.findViewById(R.id.back_button);
        signupButton = (TextView) contentView.findViewById(R.id.button_signin);
        dayText = (TextView) contentView.findViewById(R.id.day_text);
        monthText = (TextView) contentView.findViewById(R.id.month_text);
        yearText = (TextView) contentView.findViewById(R.id.year_text);

        // The picker opens automatically on first display. After recreation it opens only if it
        // was visible when state was saved.
        boolean shouldDisplayDatePicker = true;
        if (savedInstanceState != null) {
            shouldDisplayDatePicker = savedInstanceState.getBoolean(SHOULD_DISPLAY_DATE_PICKER);
            dateIsCOPPACompliant = savedInstanceState.getBoolean(COPPA_COMPLIANT);

            Serializable dateSaved = savedInstanceState.getSerializable(DATE_SAVED);
            if (dateSaved != null) {
                updateDateFields((Date)dateSaved);
            }
        } else {
            // With no saved state, the date passed to newInstance prefills the fields and the tag.
            if (getArguments().getSerializable(BIRTHDAY_DATE_PARAM) != null) {
                updateDateFields((Date) getArguments().getSerializable(BIRTHDAY_DATE_PARAM));
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResumed()) {
                    getActivity().onBackPressed();
                }
            }
        });

        View.OnClickListener dateOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCalendarPicker();
            }
        };

        dayText.setOnClickListener(dateOnClickListener);
        monthText.setOnClickListener(dateOnClickListener);
        yearText.setOnClickListener(dateOnClickListener);

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no chosen date, or with a compliant one, starts the signup request.
                // Only a chosen non-compliant date is sent to the activity instead.
                if (dateIsCOPPACompliant || dayText.getTag() == null) {
                    doSignUp();
                } else {
                    ((EmailAuthActivity) getActivity()).birthdayAuthFragmentResponse(dayText.getTag());
                }
            }
        });

        // Restores the overlay and touch block for a request that was still in flight when the
        // previous view was destroyed.
        if(networkAnimationDisplayed){
            showNetworkAnimation(true);
        }

        // Set before the picker opens and before any held result is replayed, both of which need
        // the view.
        hasView = true;

        if (shouldDisplayDatePicker) {
            displayCalendarPicker();
        }

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideCalendarPicker();
    }

    private void displayCalendarPicker() {
        Calendar now = Calendar.getInstance();

        //Display date picker window to select birthday
        Date date;
        // The picker reopens at the last chosen date, or today if there is none. The maximum date
        // of today blocks future birthdays.
        if (dayText.getTag() != null) {
            date = (Date) dayText.getTag();
        } else {
            date = now.getTime();
        }

        datePicker = new DatePicker.Builder(getChildFragmentManager())
                .setInitialDate(date)
                .setMaxDate(now.getTime())
                .build();

        datePicker.show();
    }

    @Override
    public void onDateTimeSet(Date date) {
        // Only a confirmed date updates the compliance flag and the button style.
        // onDateTimeChanged below updates the fields and tag but leaves the flag as it was.
        dateIsCOPPACompliant = DateUtils.isBirthdayCOPPACompliant(date);
        if (dateIsCOPPACompliant) {
            signupButton.setTextColor(ContextCompat.getColor(getContext(), R.color.search_view_text_color));
            signupButton.setBackgroundResource(R.drawable.round_white_button_background);
        } else {
            signupButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            signupButton.setBackgroundResource(R.drawable.round_grey_button_background);
        }
        updateDateFields(date);
    }

    @Override
    public void onDateTimeChanged(Date date) {
        updateDateFields(date);
    }

    @Override
    public void onDateTimeCancel() {

    }

    @Override
    public void onDateTimeDismiss() {

    }

    @Override
    public void onDateTimeDelete() {

    }

    private void hideCalendarPicker() {
        if (datePicker != null) {
            // When the activity is already destroyed the hide is skipped and datePicker keeps its
            // reference.
            if (!getActivity().isDestroyed()) {
                datePicker.hide();
                datePicker = null;
            }
        }
    }

    /**
     * Fills the day-of-month number, the month abbreviated in the default locale, and the year. A
     * null date blanks all three.
     */
    private void updateDateFields(Date date) {
        if (date != null) {
            Calendar setDate = Calendar.getInstance();
            setDate.setTime(date);
            dayText.setText(String.valueOf(setDate.get(Calendar.DAY_OF_MONTH)));
            monthText.setText(new SimpleDateFormat("MMM",
                    Locale.getDefault()).format(date));
            yearText.setText(String.valueOf(setDate.get(Calendar.YEAR)));
        } else {
            dayText.setText(null);
            monthText.setText(null);
            yearText.setText(null);
        }

        // The tag is the single store of the selected Date, and null means no date has been
        // chosen.
        dayText.setTag(date);
    }

    private void doSignUp() {
        // When there is no connection the tap does nothing further here: no request is made and no
        // overlay is shown.
        boolean connected = ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity(), false);
        if( connected ) {
            // create intent
            Intent signupIntent = RequestIntentService.createEmailSignupRequest(
                    fullname, null, email, password );
            // start service
            RequestIntentService.startActionDoEmailAuth(getActivity(), mReceiver, signupIntent);
            // Blocks input until onReceiveResult calls showNetworkAnimation(false).
            showNetworkAnimation(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasView = false;
        hideCalendarPicker();
    }

    /**
     * Adds an instance of a network operation indicator to the fragment manager.
     */
    private void showNetworkAnimation() {
        // The overlay is looked up by tag in the activity's fragment manager, so repeated calls
        // add at most one. commitAllowingStateLoss lets this run after state has been saved.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        NetworkOperationRunningOverlay fragment = (NetworkOperationRunningOverlay) fm
                .findFragmentByTag(FRAGMENT_NETWORK_ANIMATION_TAG);
        if (fragment == null) {
            NetworkOperationRunningOverlay newOverlay = new NetworkOperationRunningOverlay();
            fm.beginTransaction().add(newOverlay, FRAGMENT_NETWORK_ANIMATION_TAG).commitAllowingStateLoss();
        }
    }
    
    /**
     * Removes an instance of a network operation indicator from the fragment manager.
     */
    private void hideNetworkAnimation() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        NetworkOperationRunningOverlay fragment = (NetworkOperationRunningOverlay) fm
                .findFragmentByTag(FRAGMENT_NETWORK_ANIMATION_TAG);
        
        // Nothing to remove when no overlay with the tag exists, so hiding twice does nothing.
        if (fragment != null) {
            // Remove the fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } 
    }

    /**
     * Shows or hides the working animation. True displays the animation,
     * False removes it.
     */
    private void showNetworkAnimation(boolean show) {
        networkAnimationDisplayed = show;
        if (show) {
            showNetworkAnimation();
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, which stops repeat taps
            // and date edits during the request.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            hideNetworkAnimation();
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays a result that arrived while there was no view. Posting to the view's queue runs
        // it after the view is set up, then clears the held values back to the sentinel.
        if (pendingResultBundle != null && pendingResultCode != -100) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    onReceiveResult(pendingResultCode, pendingResultBundle);
                    pendingResultCode = -100;
                    pendingResultBundle = null;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    @Override
    public void onReceiveResult( int resultCode, Bundle resultData ) {
        // Only the latest result is kept if several arrive while there is no view.
        if (!hasView) {
            pendingResultCode = resultCode;
            pendingResultBundle = resultData;
        } else {
            showNetworkAnimation(false);

            // Any result clears the overlay. Only type 5 is acted on: status 0 finishes the
            // activity with true, status 1 shows the network error, and any other value changes
            // nothing else.
            int type = resultData.getInt("typeResult");
            // register new user
            if( type == 5 ) {
                if (resultData.getInt("status") == 0) {
                    Log.i(TAG, "Account creation OK");
                    ((EmailAuthActivity) getActivity()).finishEmailAuthActivity(true);
                } else if (resultData.getInt("status") == 1) {
                    Log.e(TAG, "Account creation not OK");
                    // show the error
                    UiNetworkErrorHelper.handleNetworkResult(getActivity(), resultData);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A picker that was showing is saved as true so the rebuilt view opens it again.
        outState.putBoolean(SHOULD_DISPLAY_DATE_PICKER, datePicker != null && datePicker.isVisible());
        outState.putBoolean(COPPA_COMPLIANT, dateIsCOPPACompliant);
        // The saved Date lets a recreated view restore the fields and tag without re-entering the
        // birthday.
        outState.putSerializable(DATE_SAVED, dayText.getTag() != null ? (Date) dayText.getTag() : null);
    }
}
