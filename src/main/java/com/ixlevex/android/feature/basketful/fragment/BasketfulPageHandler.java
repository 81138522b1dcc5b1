/*
 * Supplies the title and WebView setup for Basketful pages and turns JSON messages posted by the
 * page's script into analytics events. setupWebView registers a BasketfulPostMessage object under
 * a fixed channel name. Each postMessage call parses its string into a BasketfulEvent with Gson
 * and maps the event name to one tracked event. Empty messages are skipped, malformed JSON is
 * logged, and unrecognised or missing event names track nothing.
 */
package com.ixlevex.android.feature.basketful.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.feature.basketful.model.BasketfulEvent;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.BasketfulAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;

public class BasketfulPageHandler {
  public static final String TAG = "BasketfulPageHandler";
  private final Context context;

  public BasketfulPageHandler(Context context) {
    this.context = context;
  }

  /** @return Tells what title UI should show on Browser Fragment */
  public String getPageTitle() {
    return context.getString(R.string.grocery_delivery);
  }

  /** Do customization of Webview required by this type of pages */
  public void setupWebView(WebView webview) {
    // Page scripts reach postMessage through the window object with this name, and only methods
    // annotated with @JavascriptInterface are exposed. Each call registers a new receiver object.
    webview.addJavascriptInterface(
        new BasketfulPageHandler.BasketfulPostMessage(), "basketfulPostMessageChannel");
  }

  /** Is that url for a Basketful Page */
  public static boolean isBasketfulPage(String url) {
    // A plain substring test: any URL containing "basketful" anywhere, even inside a query
    // parameter, matches, and null gives false.
    return url != null && url.contains("basketful");
  }

  public boolean allowBackPress() {
    // No page state is checked.
    return true;
  }

  /**
   * Static, so the receiver holds no reference to the handler or its context.
   */
  public static class BasketfulPostMessage {

    /**
     * The WebView invokes this from its own bridge thread, not from the main thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
      YLog.debug(BasketfulPageHandler.TAG, message);
      if (!TextUtils.isEmpty(message)) {

        try {
          // Fields that are absent from the JSON stay null on the resulting event.
          BasketfulEvent basketfulEvent = GsonFactory.getGson().fromJson(message, BasketfulEvent.class);
          trackBasketfulEvent(basketfulEvent);
        } catch (JsonSyntaxException exception) {
          YLog.error(BasketfulPageHandler.TAG, exception.getMessage());
        }
      }
    }

    private void trackBasketfulEvent(BasketfulEvent basketfulEvent) {
      // A message without an event name is ignored.
      if (basketfulEvent.eventName != null) {
        switch (basketfulEvent.eventName) {
          // Becomes a confirmed-add event carrying the content id and retailer.
          case "basketful.confirmedAddToCart":
            Analytics.trackEvent(
                createAnalyticsEvent(basketfulEvent, AnalyticsConstants.EventType.EventBasketfulConfirmedAddToCart));
            break;

          // Mapped to the create-order event type, not to a separate add-to-cart type.
          case "basketful.addToCart":
            Analytics.trackEvent(
                createAnalyticsEvent(basketfulEvent, AnalyticsConstants.EventType.EventBasketfulCreateOrder));
            break;

          // Tracked as a page view of the vendor-select screen, with a content id but no vendor.
          case "basketful.viewedPage":
            PageViewEvent pageViewEvent =
                new PageViewEvent(AnalyticsConstants.ViewType.BASKETFUL_VENDOR_SELECT);
            pageViewEvent.setContentId(basketfulEvent.contentId);
            Analytics.trackEvent(pageViewEvent);
            break;
        }
      }
    }

    private BasketfulAnalyticsEvent createAnalyticsEvent(BasketfulEvent basketfulEvent, AnalyticsConstants.EventType eventType) {

      // Both cart events share the vendor-select view type and differ only in the event type
      // passed in.
      BasketfulAnalyticsEvent analyticsEvent =
              new BasketfulAnalyticsEvent(
                      eventType,
                      AnalyticsConstants.ViewType.BASKETFUL_VENDOR_SELECT);

      analyticsEvent.setContentId(basketfulEvent.contentId);
      analyticsEvent.setVendor(basketfulEvent.retailer);
      return analyticsEvent;
    }
  }
}
