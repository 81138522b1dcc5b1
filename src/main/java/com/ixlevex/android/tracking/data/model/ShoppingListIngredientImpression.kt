/*
 * Impression of shopping-list ingredients, given by name, always reported against the shopping
 * list view with a fixed event type.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ShoppingListIngredientImpression(val ingredients: List<String>)
	: AnalyticsEvent(AnalyticsConstants.EventType.EventShoppingListIngredientImpression, AnalyticsConstants.ViewType.SHOPPING_LIST)
