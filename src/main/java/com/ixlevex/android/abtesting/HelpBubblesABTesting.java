/*
 * Holds Mixpanel integer tweaks with built-in defaults that an A/B test can override; the fields
 * are static, so all code reading one of them shares the same tweak object.
 */
package com.ixlevex.android.ABTesting;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

/**
 * class that contain A/B Testing variables for content via MixPanel
 */
public class HelpBubblesABTesting {
	/**
	 * Defaults to 5 when no test variant sets another value.
	 */
	public static Tweak<Integer> yumDaysFromDismiss = MixpanelAPI.intTweak("Yum bubble days from dismiss", 5);
	public static Tweak<Integer> shoppingListAddIngredientsDaysFromDismiss = MixpanelAPI.intTweak("Shopping list add ingredients days from dismiss", 3);
	public static Tweak<Integer> collectNumberOfYums = MixpanelAPI.intTweak("Collect number of yums", 3);
	public static Tweak<Integer> collectDaysFromDismiss = MixpanelAPI.intTweak("Collect days from dismiss", 5);

}
