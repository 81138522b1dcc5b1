package com.ixlevex.android.ABTesting;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

/**
 * class that contain A/B Testing variables for content via MixPanel
 */
public class AppInviteABTesting {
	/**
	 * The second argument of each tweak is the default, used until Mixpanel supplies a variant
	 * value.
	 */
	public static Tweak<Boolean> shareViaAppInvite = MixpanelAPI.booleanTweak("Share via App Invite", true);
	public static Tweak<Boolean> hideAppInvite = MixpanelAPI.booleanTweak("Hide App Invite", false);
}
