/*
 * Sends a recipe or recipe video to the app the user picked, then records the share for analytics.
 * onShareAppSelected sorts the chosen activity by its lower-cased package name, puts the matching
 * share type on a ShareEvent and calls one share helper. Each helper builds its text or link from
 * RecipeShareData and a SharingFormatter and launches through the held activity. Facebook, Twitter
 * and Pinterest get a campaign URL from getRecipeCampaignUrl, while email, SMS and other apps get
 * the plain recipe URL.
 */
package com.ixlevex.android.feature.recipe.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.VideoShareEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helper to handle sharing recipes/videos
 */
public class RecipeShareHelper {

    /**
     * This activity supplies strings and the formatter's Context, launches every intent and
     * dialog, and owns the fragment manager used for the error alert.
     */
    private final AppCompatActivity holderActivity;

    public RecipeShareHelper(AppCompatActivity holderActivity) {
        this.holderActivity = holderActivity;
    }

    @SuppressWarnings("deprecation")
    public void onShareAppSelected(ResolveInfo resolveInfo, AnalyticsConstants.ViewType viewType, Recipe recipe, boolean isVideoPage, RecipeShareData shareData, String campaignURL) {

        // The event is created before the branch so each path can set its share type on it, and it
        // is sent to Analytics at the end for every target.
        ShareEvent shareEvent = new ShareEvent(viewType);

        if (recipe != null) {
            shareEvent.setRecipeShareData(recipe.getSource().getSourceDisplayName(), recipe.getId(), recipe.getName());

            // On a video page the filled ShareEvent is replaced by a VideoShareEvent, so
            // setRecipeShareData only affects non-video shares and viewType is not carried over.
            if (isVideoPage) {
                shareEvent = new VideoShareEvent(AnalyticsConstants.EventType.EventVideoShare);
                shareEvent.setAuthor(recipe.getSource().getSourceDisplayName());
                shareEvent.setContentId(recipe.getId());
            }
        }

        SharingFormatter sharingFormatter = new SharingFormatter(holderActivity, shareData);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // The component names the exact activity the user chose, so each intent opens that app
        // directly; it uses the unchanged package name, while matching below uses the lower-cased
        // copy.
        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
        String packageName = resolveInfo.activityInfo.packageName;
        String name = packageName.toLowerCase();

        // Checks run in this order and the first match wins: Facebook needs an exact package,
        // Twitter, Pinterest and MMS a prefix, and email the rules in isEmailPackage. For example,
        // Com.Example.Email lower-cases to com.example.email and is handled as email.
        if ("com.facebook.katana".equals(name)) {
            shareEvent.setShareType("facebook");
            shareToFacebook(recipe, isVideoPage, campaignURL, sharingFormatter);

        } else if (name.startsWith("com.twitter")) {
            shareEvent.setShareType("twitter");
            shareTwitter(recipe, isVideoPage, shareData, campaignURL, sharingFormatter, componentName);

        } else if (name.startsWith("com.pinterest")) {
            shareEvent.setShareType("pinterest");
            sharePinterest(recipe, isVideoPage, shareData, campaignURL, sharingFormatter);

        } else if (isEmailPackage(name)) {
            shareEvent.setShareType("email");
            shareEmail(recipe, isVideoPage, shareData, sharingFormatter, componentName);

        } else if (name.startsWith("com.android.mms")) {
            shareEvent.setShareType("sms");
            shareSms(isVideoPage, shareData, componentName);

        } else {
            // Any other app is labelled with its package, so com.example.chat gives
            // unknown/com.example.chat.
            shareEvent.setShareType("unknown/" + packageName.toLowerCase());
            shareUnknown(shareData, componentName);
        }

        // DDETracking needs a recipe id and type, so it runs only when there is a recipe; the
        // analytics event below is sent in every case.
        if (recipe != null) {
            TrackingRecipeType recipeType = RecipeAnalyticsHelper.mapRecipeType(
                    com.ixlevex.android.data.feature.recipe.model.RecipeType.getRecipeType(recipe.getItemType().toString()));

            DDETracking.handleShare(recipe.getId(),
                                    recipeType,
                                    shareEvent.getShareType());
        }

        Analytics.trackEvent(shareEvent);
    }

    /**
     * @param s lower-cased package name
     * @return true if s is the package of an email app
     */
    private static boolean isEmailPackage(String s) {
        // The comparison is case-sensitive, so callers must pass the lower-cased name; it matches
        // suffixes .email and .exchange plus one exact package.
        return s.endsWith(".email") || s.endsWith(".exchange") || s.equals("com.google.android.gm");
    }

    private void shareUnknown(RecipeShareData shareData, ComponentName componentName) {
        // If startActivity throws a SecurityException because this app may not start the target
        // activity, a generic alert is shown instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.recipeUrlIxlevex);
            intent.setComponent(componentName);
            holderActivity.startActivity(intent);
        } catch (SecurityException e) {
            AlertFragment genericAlert = new AlertFragment();
            Bundle args = new Bundle();

            args.putInt("message", R.string.security_exception_title);
            args.putInt("details", R.string.security_exception_description);
            args.putInt("button_text", R.string.otf_forgot_password_okay);

            genericAlert.setArguments(args);
            try {
                genericAlert.show(holderActivity.getSupportFragmentManager(), "genericErrorDialog");
            } catch (IllegalStateException exception) {
                // The activity is not in the valid state for displaying the dialog. No need to log this.
            }
        }
    }

    private void shareSms(boolean isVideoPage, RecipeShareData shareData, ComponentName componentName) {
        Intent intent;
        intent = new Intent(Intent.ACTION_SEND);
        String recipeName = shareData.recipeDetailName;
        String web_link = shareData.recipeUrlIxlevex;
        if (isVideoPage) {
            // The text is the default prefix, then the name, a space and the link, so prefix P,
            // name Soup and link L give "PSoup L"; no separator is added after the prefix.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_video_default_content) + recipeName + " " + web_link);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_recipe_default_content) + recipeName + " " + web_link);
        }
        intent.setComponent(componentName);
        holderActivity.startActivity(intent);
    }

    private void shareEmail(Recipe recipe, boolean isVideoPage, RecipeShareData shareData, SharingFormatter sharingFormatter, ComponentName componentName) {
        Intent intent;
        intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_recipe_email_subject));

        if (isVideoPage) {
            // With a null recipe the text extra is null and only the subject is sent; otherwise
            // the HTML body with the recipe image becomes a Spanned.
            Spanned html = recipe == null
                    ? null
                    : Html.fromHtml(sharingFormatter.getShareVideoEmail(shareData.recipeUrlIxlevex, recipe.getResizableImageUrl()));

            intent.putExtra(Intent.EXTRA_TEXT, html);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sharingFormatter.getShareRecipeEmail(shareData.recipeUrlIxlevex)));
        }

        intent.setComponent(componentName);
        holderActivity.startActivity(intent);
    }

    /**
     * Method to handle tasks related to Pinterest entity
     */
    private void sharePinterest(Recipe recipe, boolean isVideoPage, RecipeShareData shareData, String campaignURL, SharingFormatter sharingFormatter) {
        // PinIt takes the image, link and description separately, so unlike the tweet text the
        // description holds no URL.
        PinIt pinIt = new PinItHelper().getPinIt();
        pinIt.setImageUrl(shareData.recipeImageUrl);

        String recipeCampaignUrl = getRecipeCampaignUrl(sharingFormatter, "pinterest", isVideoPage, recipe, campaignURL);

        pinIt.setUrl(recipeCampaignUrl);

        pinIt.setDescription(shareData.recipeDetailName + " " +
                                     getString(R.string.recipe_text_first_letter_cap) +
                                     getString(R.string.on_ixlevex) +
                                     " @ixlevex" +
                                     getString(R.string.hashtag_recipe));
        pinIt.doPinIt(holderActivity);
    }

    private void shareTwitter(Recipe recipe, boolean isVideoPage, RecipeShareData shareData, String campaignURL, SharingFormatter sharingFormatter, ComponentName componentName) {

        String recipeCampaignUrl = getRecipeCampaignUrl(sharingFormatter, "twitter", isVideoPage, recipe, campaignURL);
        Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        // The tweet text is, in order: name, two localized strings, a space, the campaign URL, the
        // handle and the hashtag string.
        twitterIntent.putExtra(Intent.EXTRA_TEXT,
                               shareData.recipeDetailName + " " +
                                       getString(R.string.recipe_text_first_letter_cap) +
                                       getString(R.string.on_ixlevex) +
                                       " " + recipeCampaignUrl +
                                       " @ixlevex" + getString(R.string.hashtag_recipe));

        twitterIntent.setComponent(componentName);
        holderActivity.startActivity(twitterIntent);
    }

    private void shareToFacebook(Recipe recipe, boolean isVideoPage, String campaignURL, SharingFormatter sharingFormatter) {

        String recipeCampaignUrl = getRecipeCampaignUrl(sharingFormatter, "facebook", isVideoPage, recipe, campaignURL);
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(recipeCampaignUrl))
                .build();

        ShareDialog.show(holderActivity, content);
    }

    @NonNull
    private String getString(int resId) {
        return holderActivity.getString(resId);
    }

    /**
     * Video pages link by the recipe's external id and ignore sharingType and campaignURL, so they
     * need a non-null recipe. Other pages URL-encode campaignURL as UTF-8 before passing it, so "a
     * b&c" becomes "a+b%26c".
     */
    private static String getRecipeCampaignUrl(SharingFormatter sharingFormatter, String sharingType, boolean isVideoPage, Recipe recipe, String campaignURL) {
        String recipeCampaignUrl;
        if (isVideoPage) {
            recipeCampaignUrl = sharingFormatter.getRecipeVideoURL(recipe.getExternalId());
        } else {
            try {
                recipeCampaignUrl = sharingFormatter.getRecipeCampaignURL(sharingType, URLEncoder.encode(campaignURL, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this fallback to an empty URL is not
                // expected to run.
                recipeCampaignUrl = "";
                e.printStackTrace();
            }
        }
        return recipeCampaignUrl;
    }

    /**
     * Only logs an app-invite share event and launches nothing; it needs a non-null recipe with a
     * source.
     */
    public void onAppSharingHeaderClicked(AnalyticsConstants.ViewType viewType, Recipe recipe) {
        ShareEvent shareEvent = new ShareEvent(viewType);
        shareEvent.setRecipeShareData(recipe.getSource().getSourceDisplayName(), recipe.getId(), recipe.getName());
        shareEvent.setShareType("google-app-invite");
        Analytics.trackEvent(shareEvent);
    }

    public void onShareViaGmailClicked(RecipeShareData shareData, boolean isVideoPage, Recipe recipe) {
        SharingFormatter sharingFormatter = new SharingFormatter(holderActivity, shareData);
        // Unlike shareEmail, a video page with no recipe falls back to the recipe email body, and
        // the HTML is turned into a plain String, so styling is lost.
        String emailContent = isVideoPage && recipe != null
                ? String.valueOf(Html.fromHtml(sharingFormatter.getShareVideoEmail(shareData.recipeUrlIxlevex, recipe.getResizableImageUrl())))
                : String.valueOf(Html.fromHtml(sharingFormatter.getShareRecipeEmail(shareData.recipeUrlIxlevex)));

        // This intent comes from ShareUtils, not from a resolved component, and it uses the same
        // subject as shareEmail.
        Intent emailShareIntent = ShareUtils.getTextEmailIntent("", getString(R.string.share_recipe_email_subject), emailContent);
        holderActivity.startActivity(emailShareIntent);
    }
}
