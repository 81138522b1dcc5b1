/*
 * Opens the system share chooser for one kind of shared content and records which app the user
 * picked. Each show...Chooser method has ShareIntentHelper build the target intents and hand them
 * back through a callback. launchShareChooser then wraps them in a chooser whose IntentSender is a
 * broadcast PendingIntent to ShareActionReceiver, carrying the share data and this navigator's
 * local action. A LocalBroadcastManager receiver registered for shareType.intentFilter reads the
 * chosen component and passes it, with the share data, to ShareTrackingHelper. The instance must
 * be added as an observer of the activity lifecycle, because registration and cleanup run only on
 * ON_CREATE and ON_DESTROY.
 */
package com.ixlevex.android.feature.share

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixlevex.android.R
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.account.model.Profile
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.feature.recipe.share.RecipeShareData
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData
import com.ixlevex.android.tracking.AnalyticsConstants

/**
 * uriFilter goes only to ShareIntentHelper and analyticsViewType only to ShareTrackingHelper,
 * while shareType picks both the local broadcast action and the tracking branch, so one navigator
 * serves one content type.
 */
class ShareNavigator(private val activity: ComponentActivity,
                     uriFilter: String?,
                     private val shareType: ShareType,
                     analyticsViewType: AnalyticsConstants.ViewType) : LifecycleObserver {

	private val facilitationRepo: FacilitationRepo = DataInjector.repoProvider.provideFacilitationRepo()
	private val shareIntentHelper: ShareIntentHelper
	private val shareTrackingHelper: ShareTrackingHelper

	/**
	 * Built in init because it captures shareType and shareTrackingHelper, and the same instance
	 * must be used for both register and unregister.
	 */
	private val appShareSelectedReceiver: BroadcastReceiver

	init {
		shareIntentHelper = ShareIntentHelper(activity, uriFilter)
		shareTrackingHelper = ShareTrackingHelper(activity, analyticsViewType)

		appShareSelectedReceiver = object : BroadcastReceiver() {

			override fun onReceive(context: Context, intent: Intent?) {
				// If the intent is null or lacks EXTRA_CHOSEN_COMPONENT, nothing is tracked.
				val shareSelectedAppComponentName = intent?.getParcelableExtra<ComponentName>(
					Intent.EXTRA_CHOSEN_COMPONENT)
				shareSelectedAppComponentName?.let {
					// This is the Bundle that launchShareChooser stores under
					// RECEIVER_SHARE_EXTRAS; the recipe, profile and collection branches track
					// only when it is present and is a Bundle, and a null parcelable inside is
					// ignored by the tracking helper.
					val shareExtra = intent?.extras?.get(ShareNavigator.RECEIVER_SHARE_EXTRAS)
					when (shareType) {
						ShareType.RECIPE -> {
							(shareExtra as? Bundle)?.let { shareExtras ->
								shareTrackingHelper.trackRecipeShare(
									it.packageName,
									shareExtras.getParcelable<RecipeShareData>(EXTRA_SHARE_DATA)
								)
							}
						}
						ShareType.PROFILE -> {
							(shareExtra as? Bundle)?.let { shareExtras ->
								shareTrackingHelper.trackProfileShare(
									it.packageName,
									shareExtras.getParcelable<Profile>(EXTRA_SHARE_DATA)
								)
							}
						}
						ShareType.COLLECTION -> {
							(shareExtra as? Bundle)?.let { shareExtras ->
								shareTrackingHelper.trackCollectionShare(
									it.packageName,
									shareExtras.getParcelable<CollectionEntity>(EXTRA_SHARE_DATA))
							}
						}
						// Shopping list and pantry shares both record the pantry share event, and
						// neither reads extras, matching the null receiverExtras that their show
						// methods pass.
						ShareType.SHOPING_LIST,
						ShareType.PANTRY -> {
							shareTrackingHelper.trackPantryShare()
						}

						ShareType.LOVE_IXLEVEX -> shareTrackingHelper.trackLoveIxlevexShare()

						// Only this branch does more than analytics: it also marks the app as
						// shared in FacilitationRepo.
						ShareType.IXLEVEX_APP -> {
							shareTrackingHelper.trackAppShare()
							facilitationRepo.setAppShared()
						}
					}
				}
			}
		}
	}

	/**
	 * Listens for the action shareType.intentFilter; if the navigator is never added to the
	 * lifecycle, no pick is ever tracked.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	private fun registerAppSelectedReceiver() {
		LocalBroadcastManager.getInstance(activity)
			.registerReceiver(appShareSelectedReceiver, IntentFilter(shareType.intentFilter))
	}

	/**
	 * Unregisters the receiver registered on ON_CREATE, so broadcasts arriving after destruction
	 * are not tracked.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun unRegisterAppSelectedReceiver() {
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(appShareSelectedReceiver)
		shareIntentHelper.cleanup()
	}

	private fun launchShareChooser(targetIntentsData: TargetIntentsData,
	                               receiverExtras: Bundle?, chooserTitle: String? = null) {
		// The click intent carries the share extras and this navigator's local broadcast action to
		// ShareActionReceiver.
		val clickIntent = Intent(activity, ShareActionReceiver::class.java)
		receiverExtras?.let { clickIntent.putExtra(RECEIVER_SHARE_EXTRAS, it) }
		clickIntent.putExtra(RECEIVER_LOCAL_INTENT_FILTER, shareType.intentFilter)
		// Request code 0 with FLAG_UPDATE_CURRENT makes repeated launches reuse one PendingIntent
		// for this receiver and overwrite its extras with the latest share's, since extras do not
		// count toward intent equality.
		val pendingIntent = PendingIntent.getBroadcast(activity, 0,
			clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

		// Passing the IntentSender makes the system send it when the user picks a target, with the
		// chosen ComponentName in EXTRA_CHOSEN_COMPONENT; a null chooserTitle leaves the default
		// title.
		val share = Intent.createChooser(
			targetIntentsData.defaultIntent,
			chooserTitle,
			pendingIntent.intentSender)
		// Initial intents are listed ahead of the targets resolved for the default intent, and
		// excluded components are hidden.
		share.putExtra(Intent.EXTRA_INITIAL_INTENTS,
			targetIntentsData.initialIntents.toTypedArray())
		share.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS,
			targetIntentsData.excludedComponents.toTypedArray())
		activity.startActivity(share)
	}

	fun showShareRecipeChooser(recipeShareData: RecipeShareData) {
		// The share data is stored in the extras bundle so the tracking receiver can read it back
		// under EXTRA_SHARE_DATA.
		val shareExtras = Bundle().apply { putParcelable(EXTRA_SHARE_DATA, recipeShareData) }
		shareIntentHelper.buildRecipeTargetIntents(recipeShareData) { targetIntentsData ->
			launchShareChooser(targetIntentsData, shareExtras)
		}
	}

	fun showShareProfileChooser(profile: Profile) {
		val shareExtras = Bundle().apply { putParcelable(EXTRA_SHARE_DATA, profile) }
		shareIntentHelper.buildProfileTargetIntents(profile) { targetIntentsData ->
			launchShareChooser(targetIntentsData, shareExtras)
		}
	}

	fun showShareCollectionChooser(collectionEntity: CollectionEntity) {
		val shareExtras = Bundle().apply { putParcelable(EXTRA_SHARE_DATA, collectionEntity) }
		shareIntentHelper.buildCollectionTargetIntents(collectionEntity) { targetIntentsData ->
			launchShareChooser(targetIntentsData, shareExtras)
		}
	}

	/**
	 * Pantry and shopping list shares pass no extras but set a chooser title from resources.
	 */
	fun showSharePantryChooser(pantryShareData: Map<String, List<PantryItemModel>>) {
		shareIntentHelper.buildPantryTargetIntents(pantryShareData) { targetIntentsData ->
			launchShareChooser(targetIntentsData, null,
				activity.getString(R.string.share_pantry_list_dialog_title))
		}
	}

	fun showShareShoppingListChooser(shoppingListShareData: ShoppingListShareData) {
		shareIntentHelper.buildShoppingListTargetIntents(shoppingListShareData) { targetIntentsData ->
			launchShareChooser(targetIntentsData, null,
				activity.getString(R.string.share_shopping_list_dialog_title))
		}
	}

	fun showShareLoveIxlevexChooser() {
		shareIntentHelper.buildLoveIxlevexTargetIntents { targetIntentsData ->
			launchShareChooser(targetIntentsData,  null)
		}
	}

	fun showShareAppChooser() {
		shareIntentHelper.buildAppInviteTargetIntents { targetIntentsData ->
			launchShareChooser(targetIntentsData,  null)
		}
	}

	/**
	 * ShareTrackingHelper also uses these constants; the package names act as prefixes matched
	 * with startsWith against lowercased package names.
	 */
	companion object {
		const val INTENT_DEFAULT_TYPE = "text/plain"
		const val EXTRA_SHARE_DATA = "extraShareData"
		const val RECEIVER_SHARE_EXTRAS = "receiverShareExtras"
		const val RECEIVER_LOCAL_INTENT_FILTER = "receiverLocalIntentFilter"

		const val SMS_URI_FILTER = "smsto:"
		const val SMS_ALT_URI_FILTER = "sms:"
		const val EMAIL_URI_FILTER = "mailto:"

		const val APPLICATION_PACKAGE_FACEBOOK = "com.facebook.katana"
		const val APPLICATION_PACKAGE_TWITTER = "com.twitter"
		const val APPLICATION_PACKAGE_PINTEREST = "com.pinterest"

		const val APPLICATION_PACKAGE_BLUETOOTH = "com.android.bluetooth"
		const val APPLICATION_PACKAGE_DOCS = "com.google.android.app.docs"

	}
}
