/*
 * Inflates an icon-and-text layout into this LinearLayout. A Google, Facebook or email preset
 * swaps the icon, the background drawable and the text color together. Choosing NONE changes none
 * of them.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;

public class SocialConnectionButton extends LinearLayout {

    public enum SocialButtonTheme {
        NONE,
        GOOGLE,
        FACEBOOK,
        EMAIL,
    }

    private ImageView leftButton;
    private TextView textButton;

    /**
     * Starts as NONE. setButtonTheme compares against it so a preset is applied only when the
     * theme changes.
     */
    private SocialButtonTheme theme;

    public SocialConnectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SocialConnectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children, so findViewById can
        // find them right after.
        inflate(getContext(), R.layout.social_button, this);
        this.leftButton = (ImageView) findViewById(R.id.social_button_icon);
        this.textButton = (TextView) findViewById(R.id.social_button_text);
        theme = SocialButtonTheme.NONE;
    }

    public void setButtonIcon(@DrawableRes int drawableId) {
        this.leftButton.setImageResource(drawableId);
    }

    /**
     * Takes a color resource id, which ContextCompat resolves. A raw ARGB value would be looked up
     * as a resource id.
     */
    public void setButtonTextColor(@ColorRes int color) {
        this.textButton.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setButtonTheme(SocialButtonTheme theme) {
        // Setting the current theme again does nothing. Switching to NONE only records it and
        // leaves the previous preset's look in place.
        if (this.theme != theme) {
            this.theme = theme;
            if (theme == SocialButtonTheme.GOOGLE) {
                setupGoogleTheme();
            } else if (theme == SocialButtonTheme.FACEBOOK) {
                setupFacebookTheme();
            } else if (theme == SocialButtonTheme.EMAIL) {
                setupEmailTheme();
            }
        }
    }

    private void setupFacebookTheme() {
        setButtonIcon(R.drawable.icon_facebook);
        setBackgroundResource(R.drawable.disconnect_facebook_button);
        setButtonTextColor(R.color.white);
    }

    private void setupEmailTheme() {
        setButtonIcon(R.drawable.icon_email);
        setBackgroundResource(R.drawable.disconnect_email_button);
        setButtonTextColor(R.color.white);
    }

    private void setupGoogleTheme() {
        setButtonIcon(R.drawable.icon_google);
        setBackgroundResource(R.drawable.reconnect_google_button);
        setButtonTextColor(R.color.connect_screen_google_text_color);
    }
}
