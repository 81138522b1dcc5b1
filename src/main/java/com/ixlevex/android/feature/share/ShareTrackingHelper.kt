/*
 * Turns the package of the app a user picked in the share chooser into an analytics share event
 * and sends it. applyShareType matches three social apps by package prefix. Otherwise it asks the
 * package manager which apps handle email or SMS SENDTO URIs, then writes the label into the event
 * it returns. Each track method builds a ShareEvent or VideoShareEvent from the shared item,
 * labels it and logs it, and does nothing when the item is null.
 */
package com.ixlevex.android.feature.share

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.ixlevex.android.analytics.SettingsTrackingHelper
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.data.feature.account.model.Profile
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.feature.recipe.share.RecipeShareData
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShareEvent
import com.ixlevex.android.tracking.data.model.VideoShareEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import java.util.Locale

class ShareTrackingHelper(private val activity: ComponentActivity,
                          private val analyticsViewType: AnalyticsConstants.ViewType) {

	/**
	 * Mutates and returns the same event so callers can chain apply. Order matters: prefix checks
	 * come first, and an app that handles both mailto and smsto is labelled email. For example,
	 * "com.twitter.android" becomes "twitter", while "com.example.chat" matching nothing becomes
	 * "unknown/com.example.chat".
	 */
	private fun applyShareType(packageName: String, shareEvent: ShareEvent): ShareEvent {
		packageName.lowercase(Locale.getDefault())
			.let {
				when {
					it.startsWith(ShareNavigator.APPLICATION_PACKAGE_FACEBOOK) -> {
						shareEvent.shareType = SHARE_FACEBOOK
					}
					it.startsWith(ShareNavigator.APPLICATION_PACKAGE_TWITTER) -> {
						shareEvent.shareType = SHARE_TWITTER
					}
					it.startsWith(ShareNavigator.APPLICATION_PACKAGE_PINTEREST) -> {
						shareEvent.shareType = SHARE_PINTEREST
					}
					isPackageInUriCategory(
						Uri.parse(ShareNavigator.EMAIL_URI_FILTER), it) -> {
						shareEvent.shareType = SHARE_EMAIL
					}
					isPackageInUriCategory(Uri.parse(ShareNavigator.SMS_URI_FILTER), it) ||
						isPackageInUriCategory(
							Uri.parse(ShareNavigator.SMS_ALT_URI_FILTER), it) -> {
						shareEvent.shareType = SHARE_SMS
					}
					else -> {
						shareEvent.shareType = "$SHARE_UNKNOWN$it"
					}
				}
			}
		return shareEvent
	}

	/**
	 * Resolves the activities for a SENDTO intent on the given scheme and compares their
	 * lowercased package names to the argument, so the caller must pass the name already
	 * lowercased. Each call is a package manager query, and applyShareType can make up to three.
	 */
	private fun isPackageInUriCategory(uriFilter: Uri, lowerCasePackageName: String): Boolean {
		val intentToResolve = Intent("android.intent.action.SENDTO", uriFilter)
		activity.packageManager.queryIntentActivities(intentToResolve, 0).forEach {
			val packageName = it.activityInfo.packageName.lowercase(Locale.getDefault())
			if (lowerCasePackageName == packageName) {
				return true
			}
		}
		return false
	}

	fun trackRecipeShare(packageName: String, recipeShareData: RecipeShareData?) {
		recipeShareData?.let {
			// Video recipes log a VideoShareEvent with author and content id; other recipes log a
			// ShareEvent with the view type and the recipe details.
			val shareEvent: ShareEvent = if (it.isVideoRecipe) {
				applyShareType(packageName, VideoShareEvent(AnalyticsConstants.EventType.EventVideoShare)).apply {
					author = it.recipeDetailSource
					contentId = it.recipeId
				}
			} else {
				applyShareType(packageName, ShareEvent(analyticsViewType)).apply {
					setRecipeShareData(it.recipeDetailSource, it.recipeId, it.recipeDetailName)
				}
			}
			// DDE tracking receives the same share type label computed for the analytics event.
			DDETracking.handleShare(it.recipeId, it.recipeTrackingType, shareEvent.shareType)
			Analytics.trackEvent(shareEvent)
		}
	}

	fun trackProfileShare(packageName: String, profile: Profile?) {
		profile?.let {
			val shareEvent = applyShareType(packageName,
				ShareEvent(analyticsViewType)).apply {
				// Profile shares reuse the collection payload, with no collection name, the user
				// name in the other slots, and a flag that is true only when the user name is
				// non-empty.
				setCollectionShareData(null,
					it.userName, it.userName.isNotEmpty(), it.userName)
			}
			Analytics.trackEvent(shareEvent)
		}
	}

	fun trackCollectionShare(packageName: String, collectionEntity: CollectionEntity?) {
		collectionEntity?.let {
			val shareEvent = applyShareType(packageName,
				ShareEvent(analyticsViewType)).apply {
				// The second argument joins the user and collection names, for example
				// "cook/desserts".
				setCollectionShareData(it.collectionName, "${it.userName}/${it.collectionName}",
					it.userName.isNotEmpty(), it.userName)
				author = it.userName
			}
			Analytics.trackEvent(shareEvent)
		}
	}

	fun trackPantryShare() {
		VirtualPantryTrackingHelper.trackVirtualPantryShare()
	}

	fun trackLoveIxlevexShare() {
		// Logs a view of the love-ixlevex settings URL, then a settings change whose screen params
		// are overridden to SETTINGS_LOVE_IXLEVEX.
		DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl("love-ixlevex"))
		SettingsTrackingHelper.trackSettingsPanelChanges(analyticsViewType, { event: AnalyticsEvent ->
			event.analyticsScreenParams = YAnalyticsHelper.getAnalyticsScreenParams(
				AnalyticsConstants.ViewType.SETTINGS_LOVE_IXLEVEX)
		}, AnalyticsConstants.SettingsType.LOVE_IXLEVEX)
	}

	/**
	 * App shares skip package classification and always use a fixed share type label.
	 */
	fun trackAppShare() {
		val shareEvent = ShareEvent(analyticsViewType)
		shareEvent.shareType = "Google App Invite"
		Analytics.trackEvent(shareEvent)
	}

	companion object {
		const val SHARE_FACEBOOK = "facebook"
		const val SHARE_TWITTER = "twitter"
		const val SHARE_PINTEREST = "pinterest"
		const val SHARE_EMAIL = "email"
		const val SHARE_SMS = "sms"
		const val SHARE_UNKNOWN = "unknown/"
	}
}
