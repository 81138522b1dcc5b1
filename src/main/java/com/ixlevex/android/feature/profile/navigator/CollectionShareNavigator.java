/*
 * Shares a Collection through an app chosen in a dialog, or shows an alert instead when the user's
 * own collection is empty. When an app is picked, its package name selects a share path: the
 * Facebook dialog, a Twitter text intent, PinIt, email, SMS or a generic send. Each pick is
 * tracked as a ShareEvent. The collection field is used by every share path, so
 * showCollectionShareChooser or init must have set it before a chooser callback arrives. On each
 * resume the instance attaches again to a chooser left under the dialog tag, for example after the
 * activity is recreated.
 */
package com.ixlevex.android.feature.profile.navigator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.model.Collection;
import com.ixlevex.android.feature.share.ShareAppChooserFragment;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

public class CollectionShareNavigator implements ShareAppChooserFragment.ShareAppChooserListener, LifecycleObserver {
    /**
     * Both the empty-collection alert and the chooser are shown under this one tag, so the
     * fragment found by it can be either type.
     */
    private static final String SHARE_DIALOG_TAG = "collections:shareDialog";
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private ShareAppChooserFragment shareAppChooser;
    private Collection collection;
    private SharingFormatter formatter;

    public CollectionShareNavigator(Lifecycle lifecycle, Activity activity,
            FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.formatter = new SharingFormatter(activity, null);
        // Registering here makes init run on every ON_RESUME of the given lifecycle.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void init() {

        // The instanceof test yields null when the tag holds the alert or nothing, so only a live
        // chooser is reused.
        ShareAppChooserFragment fragment = fragmentManager.findFragmentByTag(SHARE_DIALOG_TAG) instanceof ShareAppChooserFragment
                ? (ShareAppChooserFragment) fragmentManager.findFragmentByTag(SHARE_DIALOG_TAG) : null;
        if (fragment != null && fragment.isAdded()) {
            shareAppChooser = fragment;
            // Reads the same argument key written at the chooser's creation, so callbacks after
            // recreation still have the collection.
            collection = fragment.getArguments().getParcelable("DIALOG_SHARED_DATA");
            fragment.setListener(this);
        }

    }

    public void showCollectionShareChooser(Collection collection) {
        // For example, the user's own collection with count 0 gets the alert, while another user's
        // collection with count 0 still opens the chooser.
        if (collection.isOwnCollection() && collection.getCollectionCount() < 1) {
            AlertFragment emptyCollection = (AlertFragment) fragmentManager.findFragmentByTag(SHARE_DIALOG_TAG);
            // The alert is added only when no fragment sits under the tag, which keeps repeated
            // taps from stacking dialogs.
            if (emptyCollection == null) {
                emptyCollection = new AlertFragment();
                Bundle args = new Bundle();
                args.putInt("message", R.string.oops_title);
                args.putString("detailsString",
                        activity.getString(R.string.ALERT_SHARE_EMPTY_COLLECTION_DETAILS));
                emptyCollection.setArguments(args);
                emptyCollection.show(fragmentManager, SHARE_DIALOG_TAG);
                // Runs the show transaction now, so an immediate second call already finds the
                // fragment under the tag.
                fragmentManager.executePendingTransactions();
            }
        } else {
            this.collection = collection;
            shareAppChooser = new ShareAppChooserFragment();
            Bundle args = new Bundle();
            args.putString("title", activity.getResources()
                                            .getString(R.string.share_collection_dialog_title));
            args.putParcelable("DIALOG_SHARED_DATA", collection);

            shareAppChooser.setArguments(args);
            shareAppChooser.show(fragmentManager, SHARE_DIALOG_TAG);
            // Without this listener, picks in the new chooser would not reach this navigator.
            shareAppChooser.setListener(this);
        }
    }

    @Override
    public void onShareAppSelected(ResolveInfo app) {

        ShareEvent shareEvent = new ShareEvent(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
        // The second argument is "userName/collectionName", for example "chef/Soups". The third is
        // true only when the user name is non-empty.
        shareEvent.setCollectionShareData(collection.getCollectionName(),
                collection.getUserName() + "/" + collection.getCollectionName(),
                !TextUtils.isEmpty(collection.getUserName()), collection.getUserName());
        shareEvent.setAuthor(collection.getUserName());

        ActivityInfo info = app.activityInfo;
        // The component is built from the chosen activity's application package and class name, so
        // the intents below open that activity directly.
        final ComponentName name = new ComponentName(info.applicationInfo.packageName, info.name);
        String packageName = app.activityInfo.packageName;
        // Checks run in order on the lower-cased package. For example, "com.google.android.gm"
        // becomes email, "com.android.mms.ui" becomes sms, and anything unmatched is tracked as
        // "unknown/<package>" and sent through a generic intent. The Facebook and Pinterest paths
        // go through their SDKs and don't use the component name.
        if (packageName.toLowerCase().equals("com.facebook.katana")) {
            shareEvent.setShareType("facebook");
            onShareWithFb();
        } else if (packageName.toLowerCase().startsWith("com.twitter")) {
            shareEvent.setShareType("twitter");
            onShareWithTwitter(name);
        } else if (packageName.toLowerCase().startsWith("com.pinterest")) {
            shareEvent.setShareType("pinterest");
            onShareWithPinterest();
        } else if (packageName.toLowerCase().endsWith(".email") || packageName.toLowerCase().endsWith(".exchange") || packageName.toLowerCase().equals("com.google.android.gm")) {
            shareEvent.setShareType("email");
            onShareWithMail(name);
        } else if (packageName.toLowerCase().startsWith("com.android.mms")) {
            shareEvent.setShareType("sms");
            onShareWithMMS(name);
        } else {
            // generic share
            shareEvent.setShareType("unknown" + "/" + packageName.toLowerCase());
            onShareWithOtherApps(name);
        }

        // Tracked after the share has been launched, for every path.
        Analytics.trackEvent(shareEvent);

        // Detaches from the chooser so that it no longer calls back into this object; collection
        // is kept.
        if (shareAppChooser != null) {
            shareAppChooser.setListener(null);
        }
        shareAppChooser = null;
    }

    @Override
    public void onAppSharingHeaderClicked() {
        // The header click is only tracked, with its own share type; no share is started here.
        ShareEvent shareEvent = new ShareEvent(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
        shareEvent.setCollectionShareData(collection.getCollectionName(),
                collection.getUserName() + "/" + collection.getCollectionName(),
                !TextUtils.isEmpty(collection.getUserName()), collection.getUserName());

        shareEvent.setShareType("Google App Invite");
        Analytics.trackEvent(shareEvent);
    }

    @Override
    public void onCancel() {
        if (shareAppChooser != null) {
            shareAppChooser.setListener(null);
        }
        shareAppChooser = null;
    }

    @Override
    public void onShareViaGmailClicked() {
        // Uses an empty recipient and the same subject and HTML body as the email path.
        Intent intent = ShareUtils.getHtmlEmailIntent("", getRichSubject(), getRichDescription());
        activity.startActivity(intent);
    }

    private void onShareWithFb() {
        // The campaign URL carries the platform name so that traffic from each network can be told
        // apart.
        String campaignUrl = getCollectionCampaignUrl("facebook");
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(campaignUrl))
                .build();
        ShareDialog.show(activity, content);
    }

    private void onShareWithOtherApps(ComponentName name) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // SMS and generic apps get the same plain-text message holding the collection URL.
        intent.putExtra(Intent.EXTRA_TEXT, getLightDescripion());
        intent.setComponent(name);
        activity.startActivity(intent);
    }

    private void onShareWithMMS(ComponentName name) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getLightDescripion());
        intent.setComponent(name);
        activity.startActivity(intent);
    }

    private void onShareWithMail(ComponentName name) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getRichSubject());
        intent.putExtra(Intent.EXTRA_TEXT, getRichDescription());
        intent.setComponent(name);
        activity.startActivity(intent);
    }

    private void onShareWithPinterest() {
        // The pin uses the collection cover image, a Pinterest campaign URL and a description
        // built by joining resource strings.
        PinIt pinIt = new PinItHelper().getPinIt();
        pinIt.setImageUrl(collection.getCollectionCoverImageUrl());
        pinIt.setUrl(getCollectionCampaignUrl("pinterest"));

        pinIt.setDescription(activity.getResources().getString(R.string.my) + collection.getCollectionName() +
                activity.getResources().getString(R.string.collection_on_ixlevex) +
                " @sampleapp" + activity.getResources().getString(R.string.hashtag_recipe));

        pinIt.doPinIt(activity);
    }

    private void onShareWithTwitter(ComponentName name) {
        String campaignUrl = getCollectionCampaignUrl("twitter");
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The pieces are joined with no separators added here, so any spacing has to come from the
        // resource strings.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.my) +
                collection.getCollectionName() +
                activity.getResources().getString(R.string.collection_on_ixlevex) +
                campaignUrl + " @sampleapp" +
                activity.getResources().getString(R.string.hashtag_recipe));
        intent.setComponent(name);
        activity.startActivity(intent);
    }

    private String getCollectionCampaignUrl(String platform) {
        // The collection URL is passed as both the second and the fourth argument.
        return formatter.getCollectionCampaignURL(collection.getUserName(), collection.getCollectionUrl(),
                platform, collection.getCollectionUrl());
    }

    private String getLightDescripion() {
        String collectionUrl = formatter.getCollectionURL(collection.getUserName(), collection.getCollectionUrl());
        // Own and other users' collections use different resource templates, both formatted with
        // the collection name and URL.
        if (collection.isOwnCollection()) {
            return activity.getResources().getString(R.string.share_my_collection_light_description,
                    collection.getCollectionName(), collectionUrl);
        } else {
            return activity.getResources().getString(R.string.share_user_collection_light_description,
                    collection.getCollectionName(), collectionUrl);
        }
    }

    private String getRichSubject() {
        if (collection.isOwnCollection()) {
            return activity.getString(R.string.share_my_collection_email_subject);
        } else {
            return activity.getResources().getString(R.string.share_collection_email_subject);
        }
    }

    private Spanned getRichDescription() {
        String collectionUrl = formatter.getCollectionURL(collection.getUserName(), collection.getCollectionUrl());
        // The first argument is true for another user's collection. Html.fromHtml turns the
        // formatted HTML into a Spanned for the email body.
        return Html.fromHtml(formatter.getShareCollectionEmail(!collection.isOwnCollection(), collection.getOwnerName(), collectionUrl,
                        collection.getCollectionName(), collection.getCollectionCount()));

    }


}
