/*
 * Checks how ingredient amounts are turned into recipe text: servings scaling and kitchen
 * fractions.
 */
package com.ixlevex.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Ingredient amounts as a recipe shows them for the chosen servings. */
public class NumberUtilTest {

  @Test
  public void scalesQuantityToServingsAndShowsKitchenFractions() {
    assertEquals("4", NumberUtil.formatNumberToInt("1.5", 3));
    // Text "null" yields an empty string. Every non-empty fraction result ends with a space, as in
    // "2 1/3 ".
    assertEquals("", NumberUtil.formatNumberToInt("null", 3));
    assertEquals("2 1/3 ", NumberUtil.nearestQuantityFractionWithFloat(2.3f));
    assertEquals("1/2 ", NumberUtil.nearestQuantityFractionWithFloat(0.5f));
  }

  @Test
  public void roundsNearWholeUpAndKeepsTinyAmountsVisible() {
    assertEquals("2 ", NumberUtil.nearestQuantityFractionWithFloat(1.95f));
    assertEquals("1/12 ", NumberUtil.nearestQuantityFractionWithFloat(0.01f));
    assertEquals("", NumberUtil.nearestQuantityFractionWithFloat(0f));
  }
}
