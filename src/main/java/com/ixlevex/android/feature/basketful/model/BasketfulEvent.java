/*
 * Holds one message posted by the Basketful page: its event name, content id, retailer and product
 * list, filled from JSON by the page handler.
 */
package com.ixlevex.android.feature.basketful.model;

import java.util.List;

public class BasketfulEvent {

  public final String eventName;
  public final String contentId;
  public final String retailer;
  public final List<BasketfulProduct> products;

  public BasketfulEvent(
      String eventName, String contentId, String retailer, List<BasketfulProduct> products) {
    this.eventName = eventName;
    this.contentId = contentId;
    this.retailer = retailer;
    this.products = products;
  }
}
