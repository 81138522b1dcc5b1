/*
 * Runs the share flow for a selected share-list row. handleShare switches on the row's shareType.
 * Most flows build an ACTION_SEND intent aimed at the row's exact component, while Facebook and
 * Pinterest use their SDKs and app invites go to the host activity. The context must be an
 * Activity, and a BaseActivity for app invites, because those flows cast it.
 */
package com.ixlevex.android.feature.settings.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.annotation.IntDef;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareNavigator {
    private static final String APP_LOGO_IMAGE_URL = "http://lh5.ggpht.com/RO-dJt3kMbogHLBog063Qu72iRInAqkW3MpfICYbNdPUiryO4awauGHiEsb6TDkM4BZYP9ygYDAtneIjzgM3TA=s1000";
    /**
     * Store listing link shared by the default, Twitter, Facebook and Pinterest flows.
     */
    private static final String IXLEVEX_ANDROID_APP_LINK = "https://play.google.com/store/apps/details?id=com.ixlevex.android";

    private final Context context;

    public ShareNavigator(Context context) {
        this.context = context;
    }

    public void handleShare(LoveYummItemViewModel item) {
        // A new formatter is made on each call, and only the two email flows use it.
        final SharingFormatter sharingFormatter = new SharingFormatter(context.getApplicationContext(), null);
        // A shareType with no case, such as 0 from an unset row, does nothing.
        switch (item.shareType) {
            case ShareType.SHARE_APP_INVITE:
                handleShareAppInvite();
                break;
            case ShareType.SHARE_INVITE_EMAIL:
                handleShareEmailInvite(sharingFormatter);
                break;
            case ShareType.SHARE_FACEBOOK:
                handleShareFacebook();
                break;
            case ShareType.SHARE_GOOGLE:
            // Google rows fall through to the default flow.
            case ShareType.SHARE_DEFAULT:
                handleShareDefault(item);
                break;
            case ShareType.SHARE_TWITTER:
                handleShareTwitter(item);
                break;
            case ShareType.SHARE_PINTEREST:
                handleSharePinterest();
                break;
            case ShareType.SHARE_EMAIL:
                handleShareEmail(item, sharingFormatter);
                break;
        }
    }

    private void handleShareDefault(LoveYummItemViewModel item) {
        // No MIME type is set. The explicit component alone picks the receiver, and the only
        // payload is the store link.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, IXLEVEX_ANDROID_APP_LINK);

        shareIntent.setComponent(item.componentName);

        // If the user selects this Google Plus cell, just use a default implementation to share
        context.startActivity(shareIntent);
    }

    private void handleShareEmail(LoveYummItemViewModel item, SharingFormatter sharingFormatter) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // Html.fromHtml turns the formatter's HTML body into styled text for EXTRA_TEXT.
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                context.getString(R.string.share_app_email_subject));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(sharingFormatter.getShareAppEmail()));
        shareIntent.setComponent(item.componentName);
        context.startActivity(shareIntent);
    }

    private void handleSharePinterest() {
        if (IxlevexApp.getProvider().provideAppState().isTablet()) {
            shareAppOnPinterest();
        } else {
            shareAppOnPinterest();
        }
    }

    private void handleShareTwitter(LoveYummItemViewModel item) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.ixlevex_app_description)
                + IXLEVEX_ANDROID_APP_LINK + " @ixlevex" + context.getString(R.string.hashtag_recipe));

        shareIntent.setComponent(item.componentName);
        context.startActivity(shareIntent);
    }

    private void handleShareFacebook() {
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(IXLEVEX_ANDROID_APP_LINK))
                .build();
        // Throws ClassCastException if the context is not an Activity.
        ShareDialog.show((Activity) context, shareContent);
    }

    private void handleShareEmailInvite(SharingFormatter sharingFormatter) {
        // The empty recipient leaves the address for the user to fill in. Unlike handleShareEmail,
        // the body is flattened to a plain String and no target component is set.
        Intent emailBodyIntent = ShareUtils.getTextEmailIntent(
                "",
                context.getResources().getString(R.string.share_app_email_subject),
                String.valueOf(Html.fromHtml(sharingFormatter.getShareAppEmail())));
        context.startActivity(emailBodyIntent);
    }

    /**
     * Delegates to the host activity, which must be a BaseActivity.
     */
    private void handleShareAppInvite() {
        ((BaseActivity) context).onAppInviteClicked();
    }

    private void shareAppOnPinterest() {
        // The pin carries a hosted logo image, the store link and the same description text as the
        // Twitter share.
        PinIt pinit = new PinItHelper().getPinIt();
        pinit.setImageUrl(APP_LOGO_IMAGE_URL);
        pinit.setUrl(IXLEVEX_ANDROID_APP_LINK);
        pinit.setDescription(context.getString(R.string.ixlevex_app_description) + " @ixlevex" + context.getString(R.string.hashtag_recipe));
        pinit.doPinIt(context);
    }

    /**
     * Codes run from 1 to 8, and source retention means lint alone checks them. MapAppsListToVM
     * assigns every value except SHARE_INVITE_EMAIL.
     */
    @IntDef({
            ShareType.SHARE_APP_INVITE,
            ShareType.SHARE_INVITE_EMAIL,
            ShareType.SHARE_FACEBOOK,
            ShareType.SHARE_GOOGLE,
            ShareType.SHARE_TWITTER,
            ShareType.SHARE_PINTEREST,
            ShareType.SHARE_EMAIL,
            ShareType.SHARE_DEFAULT,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        int SHARE_APP_INVITE = 1;
        int SHARE_INVITE_EMAIL = 2;
        int SHARE_FACEBOOK = 3;
        int SHARE_GOOGLE = 4;
        int SHARE_TWITTER = 5;
        int SHARE_PINTEREST = 6;
        int SHARE_EMAIL = 7;
        int SHARE_DEFAULT = 8;
    }
}
