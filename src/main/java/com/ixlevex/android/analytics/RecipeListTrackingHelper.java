/*
 * Reports a click on a promotional call-to-action card in a recipe list. It then adds source
 * screen params that depend on which screen showed the card: a collection, a chef page or the home
 * feed.
 */
package com.ixlevex.android.analytics;

import com.google.gson.JsonElement;
import com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.EventType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class RecipeListTrackingHelper {

  public static void trackCTAItemClick(
      GenericCTAItemUI ctaItem,
      ViewType viewType,
      ProAnalyticsData proAnalyticsData,
      String clickType) {

    JsonElement idElement = ctaItem.getTrackingId();
    // A missing or JSON-null tracking id becomes null. Otherwise the element is read as text and
    // used as both the card id and the promo id.
    String trackingId = idElement == null || idElement.isJsonNull() ? null : idElement.getAsString();
    CardEvent cardEvent = new CardEvent(EventType.EventCardClick, viewType, trackingId);
    cardEvent.setTrackingRecipeType(ctaItem.getTrackingType());
    cardEvent.setPromoId(trackingId);
    cardEvent.setClickType(clickType);
    cardEvent.setPromoCard(true);
    addScreenParamsForCardEvent(cardEvent, proAnalyticsData);
    Analytics.trackEvent(cardEvent);
  }

  /**
   * Null screen data adds nothing. Otherwise the screen type picks the source object and value. An
   * unmatched or null type still calls the helper, with both values null.
   */
  public static void addScreenParamsForCardEvent(
      AnalyticsEvent cardEvent, ProAnalyticsData analyticsScreenData) {

    if (analyticsScreenData != null) {

      String sourceValue = null;
      String sourceValueObject = null;

      String dde2ResId = analyticsScreenData.viewType == null ? null : analyticsScreenData.viewType.getDde2ScreenType();

      // A null owner or collection becomes an empty string, so owner "a" with collection "b" gives
      // "a/b", and a missing owner gives "/b".
      if ("profile/collections/collection".equals(dde2ResId)) {
        sourceValueObject = ("collection");
        sourceValue = (getNonNullString(analyticsScreenData.owner)
            + "/"
            + getNonNullString(analyticsScreenData.collection));
      } else if ("pro/chef_page".equals(dde2ResId)) {
        sourceValueObject = ("source");
        sourceValue = ("/chef/" + getNonNullString(analyticsScreenData.owner));
      } else if ("home".equalsIgnoreCase(dde2ResId)) {
        sourceValueObject = ("browse_category");
        sourceValue = ("home_feed");
      }

      YAnalyticsHelper.addAnalyticsScreenParams(cardEvent, sourceValueObject, sourceValue);
    }
  }

  /**
   * Keeps "null" text out of the concatenated source paths built above.
   */
  private static String getNonNullString(String candidate) {
    return candidate == null ? "" : candidate;
  }
}
