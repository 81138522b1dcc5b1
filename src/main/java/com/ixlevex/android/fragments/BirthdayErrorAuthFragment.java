/*
 * Error screen shown after a birthday is rejected. The back button returns only while the fragment
 * is resumed, and the main button reports back to EmailAuthActivity through
 * birthdayAuthFragmentErrorResponse. The description text gets a clickable span that opens a web
 * page in a custom tab, passing a WebviewFallback.
 */
package com.ixlevex.android.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.ui.WebviewFallback;

public class BirthdayErrorAuthFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(getClass().getCanonicalName());
        View contentView = inflater.inflate(R.layout.birthday_error_auth_fragment, null);
        ImageButton backButton =  (ImageButton) contentView.findViewById(R.id.back_button);
        View signupButton = contentView.findViewById(R.id.button_signin);
        final TextView errorDescription = (TextView) contentView.findViewById(R.id.error_description);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores back taps while the fragment is not resumed, as in the other sign-up
                // steps.
                if (isResumed()) {
                    getActivity().onBackPressed();
                }
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EmailAuthActivity) getActivity()).birthdayAuthFragmentErrorResponse();
            }
        });

        setupErrorDescription(errorDescription);

        return contentView;
    }

    private void setupErrorDescription(TextView errorDescription) {
        String errorDescriptionString = getString(R.string.otf_birthday_error_description);
        final SpannableStringBuilder description = new SpannableStringBuilder(errorDescriptionString);

        // The span runs from the first occurrence of "Federal" in the string resource to its end.
        // The resource text must contain that word for the span range to be valid.
        description.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    //remove the system generated selection
                                    Selection.setSelection(description, 0);

                                    // Clearing the selection first stops the tapped text from
                                    // staying selected. The page opens in a custom tab through
                                    // CustomChromeTabsBuilder, with WebviewFallback passed as the
                                    // fallback handler.
                                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                    CustomChromeTabsBuilder.openCustomTab(getActivity(), customTabsIntent, Uri.parse("https://www.ftc.gov/tips-advice/business-center/privacy-and-security/children%27s-privacy"), new WebviewFallback());
                                }
                            },
                errorDescriptionString.indexOf("Federal"),
                errorDescriptionString.length(), 0);

        // Without LinkMovementMethod the ClickableSpan gets no clicks. The transparent highlight
        // hides the press highlight, and the link is drawn in white.
        errorDescription.setMovementMethod(LinkMovementMethod.getInstance());
        errorDescription.setLinkTextColor(Color.WHITE);
        errorDescription.setHighlightColor(Color.TRANSPARENT);
        errorDescription.setText(description);
    }
}
