/*
 * One product entry of a BasketfulEvent, holding a title, a unit price kept as text, and a
 * quantity.
 */
package com.ixlevex.android.feature.basketful.model;

class BasketfulProduct {
  public final String productTitle;
  public final String unitPrice;
  public final int quantity;

  BasketfulProduct(String productTitle, String unitPrice, int quantity) {

    this.productTitle = productTitle;
    this.unitPrice = unitPrice;
    this.quantity = quantity;
  }
}
