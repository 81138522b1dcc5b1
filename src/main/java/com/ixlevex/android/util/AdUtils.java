/*
 * Builds Google Ad Manager banner views, attaches custom targeting key-values and loads them, and
 * starts or stops a repeating alarm for an advertising-ID update job. For home and search pages,
 * createAndRequestNewAd makes the view with getNewAdView and then loads it through
 * requestAdForType. Recipe pages go through requestAdForRecipeDetails, which uses
 * extractUniqueTags for tag values. Every request starts from requestCommonBuilder, so the
 * platform, page type, environment and MoPub extras are shared by all ad loads. The class keeps no
 * mutable state; everything is passed in or read from constants and resources.
 */
package com.ixlevex.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.Source;
import com.ixlevex.android.model.Tags;
import com.ixlevex.android.service.JobIntentServiceStartReceiver;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {

    private static final String ENV_KEY = "env";
    private static final String ENV_PROD = "prod";
    private static final String ENV_TEST = "test";
    private static final String PLATFORM_KEY = "platform";
    private static final String PLATFORM_VALUE_KEY = "mapp_android";
    private static final String PTYPE_KEY = "ptype";
    private static final String PTYPE_RECIPE = "recipe";
    private static final String TAGS_KEY = "tags";
    private static final String SOURCE_KEY = "source";
    private static final String BRAND_KEY = "brand";
    private static final String INGREDS_KEY = "ingreds";

    public static final String PTYPE_HOME = "home";
    public static final String PTYPE_SEARCH = "search";

    private static final String SEARCH_KEY = "search";

    private static final String AD_TARGETING_KEYWORDS = "ingredientclass";

    /**
     * Chooses a medium rectangle on tablets and a banner otherwise, and passes null for
     * shouldHide, so the listener never changes this view's visibility. Home requests drop adTags
     * and searchTotal. Any other pType returns a view whose load is never started. pType must be
     * non-null, because switching on a null String throws.
     */
    public static PublisherAdView createAndRequestNewAd(Context context, String pType, String adTags, String adTargetingKeywords, String searchTotal, Callback callback) {

        AdSize adSize = IxlevexApp.isTablet() ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER;

        PublisherAdView publisherAdView = getNewAdView(context, adSize, null, callback);

        switch (pType) {

            case PTYPE_HOME:
                requestAdForType(PTYPE_HOME, publisherAdView, null, adTargetingKeywords, null);
                break;
            case PTYPE_SEARCH:
                requestAdForType(PTYPE_SEARCH, publisherAdView, adTags, adTargetingKeywords, searchTotal );
                break;

            default:

                break;

        }
        return publisherAdView;

    }

    /**
     * shouldHide works as three states. With null, visibility is never touched. With true, the
     * view starts GONE and becomes VISIBLE on load. With false, the view starts visible, but load
     * and failure still set it VISIBLE or GONE. The callback is optional and fires after any
     * visibility change.
     */
    public static PublisherAdView getNewAdView(Context context, AdSize adSize, Boolean shouldHide, Callback callback) {
        final PublisherAdView bannerAdView = new PublisherAdView(context);

        // Only BANNER gets a 20dp top and bottom margin; every other size gets 0. The dp value is
        // converted to pixels for the layout params.
        float adLayoutVertMarginInDP = (adSize == AdSize.BANNER) ? 20 : 0;

        int adLayoutVertMarginInPX = (int) LayoutUtils.convertDpToPixel(adLayoutVertMarginInDP, context);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.topMargin = adLayoutVertMarginInPX;
        params.bottomMargin = adLayoutVertMarginInPX;
        params.gravity = Gravity.CENTER;

        bannerAdView.setLayoutParams(params);
        // The ad unit is chosen by the tablet flag, not by the adSize argument, so a caller
        // passing a mismatched size still gets the device's unit.
        String adUnitId = context.getString(IxlevexApp.isTablet() ? R.string.banner_ad_unit_id_tablet : R.string.banner_ad_unit_id_phone);
        bannerAdView.setAdUnitId(adUnitId);
        bannerAdView.setAdSizes(adSize);

        if (shouldHide != null && shouldHide) {
            bannerAdView.setVisibility(View.GONE);
        }
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (shouldHide != null) {
                    bannerAdView.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (shouldHide != null) {
                    bannerAdView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onError();
                }
            }

        });
        return bannerAdView;
    }

    /**
     * Returns an unbuilt builder so callers can add page-specific keys before building. Every
     * request carries the platform value, the page type, and MoPub network extras with a privacy
     * icon size of 30.
     */
    private static PublisherAdRequest.Builder requestCommonBuilder(String pType) {

        MoPubAdapter.BundleBuilder bundleBuilder = new MoPubAdapter.BundleBuilder().setPrivacyIconSize(30);
        Bundle bundle = bundleBuilder.build();

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder()
                .addCustomTargeting(PLATFORM_KEY, PLATFORM_VALUE_KEY)
                .addCustomTargeting(PTYPE_KEY, pType)
                .addNetworkExtrasBundle(MoPubAdapter.class, bundle);

        // The environment key is set to the production value for every request built here.
        builder.addCustomTargeting(ENV_KEY, ENV_PROD);

        return builder;

    }

    /**
     * Tags are added only when non-empty. searchTotal is always added under the search key,
     * including the null that home requests pass.
     */
    private static void requestAdForType(String type, PublisherAdView publisherAdView, String adTags, String adTargetingKeywords, String searchTotal) {
        PublisherAdRequest.Builder builder = requestCommonBuilder(type);

        if (!TextUtils.isEmpty(adTags)) {
            builder.addCustomTargeting(TAGS_KEY, adTags);
            // These view tags let other code read the targeting back from the view itself. The
            // keywords are stored only when tags are present, though they still go into the
            // request on their own.
            publisherAdView.setTag(R.id.tags_id, adTags);
            publisherAdView.setTag(R.id.ad_targeting_keyword_id, adTargetingKeywords);

        }
        if (adTargetingKeywords != null) {
            builder.addCustomTargeting(AD_TARGETING_KEYWORDS, adTargetingKeywords);
        }
        builder.addCustomTargeting(SEARCH_KEY, searchTotal);
        publisherAdView.loadAd(builder.build());
    }

    /**
     * A null recipe loads nothing. Ingredient names are lowercased and deduplicated in first-seen
     * order, so "Salt", "salt", "Pepper" becomes [salt, pepper]. A single line whose category is
     * alcohol adds ingredientclass=alcohol. Nutrition tags come before other tags, and each list
     * is deduplicated separately. The content URL is built from the recipe id.
     */
    public static void requestAdForRecipeDetails(PublisherAdView publisherAdView, Recipe recipe) {
        if (recipe != null) {
            PublisherAdRequest.Builder builder = requestCommonBuilder(PTYPE_RECIPE);

            boolean alchoholDetected = false;

            List<IngredientLines> ingreds = recipe.getIngredientLines();
            if (ingreds != null && !ingreds.isEmpty()) {
                List<String> eachIngredLines = new ArrayList<>();
                for (IngredientLines ingredientLines : ingreds) {
                    String ingred = ingredientLines.getIngredient();
                    if (!TextUtils.isEmpty(ingred)) {
                        if (!(eachIngredLines.contains(ingred.toLowerCase()))) {
                            eachIngredLines.add(ingred.toLowerCase());
                        }
                    }
                    // The category check runs even when the ingredient name is empty, so an
                    // unnamed alcohol line still sets the flag.
                    if ("alcohol".equalsIgnoreCase(ingredientLines.getCategory())) {
                        alchoholDetected = true;
                    }
                }
                if (!eachIngredLines.isEmpty()) {
                    builder.addCustomTargeting(INGREDS_KEY, eachIngredLines);
                }
            }
            if (alchoholDetected) {
                builder.addCustomTargeting(AD_TARGETING_KEYWORDS, "alcohol");
            }

            Tags tags = recipe.getTags();
            if (tags != null) {
                List<String> tagValueList = new ArrayList<>();

                if (tags.getNutritionTags() != null) {
                    // Deduplication happens within each list only, so a name found in both
                    // nutrition and other tags appears twice.
                    tagValueList.addAll(extractUniqueTags(tags.getNutritionTags()));
                }
                if (tags.getOtherTags() != null) {
                    tagValueList.addAll(extractUniqueTags(tags.getOtherTags()));
                }
                if (!tagValueList.isEmpty()) {
                    builder.addCustomTargeting(TAGS_KEY, tagValueList);
                }
            }
            Source source = recipe.getSource();
            if (source != null && !TextUtils.isEmpty(source.getSourceDisplayName())) {
                builder.addCustomTargeting(SOURCE_KEY, source.getSourceDisplayName().toLowerCase());
            }
            // Only a brand's presence is sent, as the string "true" or "false", never its value.
            builder.addCustomTargeting(BRAND_KEY, (recipe.getBrand() != null) ? "true" : "false");

            builder.setContentUrl("https://www.ixlevex.com/recipe/" + recipe.getId());

            publisherAdView.loadAd(builder.build());
        }
    }

    /**
     * Returns lowercased display names in first-seen order, skipping empty ones. A null list gives
     * an empty list.
     */
    private static List<String> extractUniqueTags(List<Tags.Tag> eachTagReferenceList) {
        List<String> tagValueList = new ArrayList<>();
        if (eachTagReferenceList != null) {
            for (Tags.Tag tag : eachTagReferenceList) {
                if (!TextUtils.isEmpty(tag.getDisplayName())) {
                    if (!(tagValueList.contains(tag.getDisplayName().toLowerCase()))) {
                        tagValueList.add(tag.getDisplayName().toLowerCase());
                    }
                }
            }
        }
        return tagValueList;
    }

    /**
     * Request code 0 and the same intent extra make the PendingIntent match across calls, so
     * cancel finds the alarm that start set. Starting again replaces that alarm. The alarm fires
     * at once, then every 60000 ms (one minute) of elapsed realtime, waking the device.
     */
    public static void toggleAdvertisementIDUpdateJob(Context context, boolean startJob) {

        Intent alarmIntent = new Intent(context, JobIntentServiceStartReceiver.class);
        alarmIntent.putExtra("jobToStart", "com.ixlevex.android.service.extra.ADVERTISEMENT_ID_UPDATE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (startJob) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 60000, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

}
