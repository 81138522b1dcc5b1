/*
 * Builds the share intents for recipes, profiles, collections, pantry lists, shopping lists, an
 * app recommendation and an app invite, and hands each set to a callback as TargetIntentsData.
 * Construction starts an asynchronous Firebase Dynamic Links request and stores the resulting
 * short link in appInviteDynamicLink. Until that link arrives, builders use the parsed base URL
 * instead. Most builders create one default intent and query the activities that can handle it.
 * They then give some packages an explicit intent with tailored text, record those and a fixed set
 * of skipped targets as component names, and fill the default intent with title, subject, text,
 * HTML and a thumbnail from SharingFormatter.
 */
package com.ixlevex.android.feature.share

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Html
import android.text.Spanned
import androidx.activity.ComponentActivity
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.ixlevex.android.R
import com.ixlevex.android.activities.AddAYumURBDialog
import com.ixlevex.android.data.feature.account.model.Profile
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.feature.recipe.share.RecipeShareData
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Needs a ComponentActivity because it reads string resources, queries the activity's
 * PackageManager and scopes the dynamic-link listener to it. When uriFilter is non-null, it is
 * parsed as the data URI of an ACTION_SENDTO default intent instead of a plain ACTION_SEND.
 */
class ShareIntentHelper(
    private val activity: ComponentActivity,
    private val uriFilter: String?
) {

    private val sharingFormatter = SharingFormatter(activity)

    /**
     * Null until the short-link request started in init completes. Each build method falls back to
     * the parsed base URL while it is null, so a share made right after construction carries the
     * base URL rather than the short link.
     */
    private var appInviteDynamicLink: Uri? = null

    init {
        val ixlevexDetailsBaseUrl = activity.getString(R.string.ixlevex_base_url)
        // The request is asynchronous, so the constructor returns before this handler runs. On
        // failure the handler still receives the base URL, so once it has run the field is
        // non-null either way.
        createDynamicLinkFor(ixlevexDetailsBaseUrl) { shareLinkUri ->
            appInviteDynamicLink = shareLinkUri
        }
    }

    /**
     * Clears the thumbnail held by the same formatter that supplied the thumbnail URIs attached as
     * clip data by the recipe, profile, collection, love and invite builders.
     */
    fun cleanup() {
        sharingFormatter.clearShareThumbnail()
    }

    private fun buildDefaultIntent(): Intent {

        // Example: a uriFilter of "mailto:" gives a SENDTO intent that only apps handling that
        // scheme resolve. A null filter gives a text/plain SEND intent that any text-sharing app
        // can resolve.
        val intent = if (uriFilter == null) {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
            }
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse(uriFilter))
        }

        // Assignment rather than or-ing, so this is the only flag. It grants the receiving app
        // read access to the content URI that the builders put in clipData.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        return intent
    }

    /**
     * Setting both component and package sends this intent straight to that one activity, so the
     * tailored text reaches only that app. It carries no read grant and no clip data.
     */
    private fun getBaseInitialIntent(activityInfo: ActivityInfo): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            component = ComponentName(activityInfo.packageName, activityInfo.name)
            `package` = activityInfo.packageName
        }
    }

    /**
     * Asks Firebase Dynamic Links for a short link wrapping link under the dynamic_link_base_url
     * prefix with default Android parameters, then passes exactly one Uri to handler, whether the
     * request succeeds or fails.
     */
    private fun createDynamicLinkFor(link: String, handler: (Uri) -> Unit) {

        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(activity.getString(R.string.dynamic_link_base_url))
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .buildShortDynamicLink()
            .addOnCompleteListener(activity) { task ->
                when {
                    // The success check comes first so task.result is read only for a successful
                    // task. A successful task without a short link also falls to the else branch.
                    task.isSuccessful && task.result.shortLink != null -> {
                        task.result.shortLink?.also(handler)
                    }
                    else -> {
                        // The fallback is the base URL resource, not the link argument; the two
                        // are the same for the only caller, init.
                        val fallbackUrlString = activity.getString(R.string.ixlevex_base_url)
                        val fallbackUri = Uri.parse(fallbackUrlString)
                        handler(fallbackUri)
                    }
                }
            }
    }

    /**
     * The whole body runs inside runBlocking, so the callback is invoked on the calling thread
     * before this method returns. Listed system targets are only recorded. Packages whose
     * lowercased name starts with com.facebook.katana or com.twitter get their own explicit intent
     * with a tailored message and are recorded as well.
     */
    fun buildRecipeTargetIntents(recipeShareData: RecipeShareData, callback: (TargetIntentsData) -> Unit) {

        runBlocking {

            val extraPlainText: String
            val extraHTML: String

            extraPlainText = sharingFormatter.getGenericRecipeShareContent(recipeShareData)
            val ixlevexRecipeDetailsBaseUrlString = activity.getString(R.string.ixlevex_base_url)
            val ixlevexRecipeDetailsBaseUrl = Uri.parse(ixlevexRecipeDetailsBaseUrlString)
            // The link goes only into the HTML body; the plain text is built from the recipe data
            // alone.
            extraHTML = sharingFormatter.getShareRecipeHtmlContent(
                appInviteDynamicLink ?: ixlevexRecipeDetailsBaseUrl,
                recipeShareData
            )

            val intentList = ArrayList<Intent>()
            // Collects the component names of both the skipped targets and the ones given a
            // tailored intent, and is passed to the callback as the second list. The tailored
            // intents themselves go in intentList.
            val facebookTwitterList = ArrayList<ComponentName>()
            val defaultIntent = buildDefaultIntent()

            // The query runs on the default intent before its extras are added, so the matches
            // depend only on its action, type or data URI. Flags of 0 add no MATCH_DEFAULT_ONLY
            // restriction.
            activity.packageManager.queryIntentActivities(defaultIntent, 0).forEach { resInfo ->
                val activityInfo = resInfo.activityInfo
                val packageName = activityInfo.packageName
                val componentNameObj = ComponentName(packageName, activityInfo.name)

                when {
                    // Branches are tried in order and the first match wins. These three are exact
                    // comparisons whose targets are recorded without an intent, while the later
                    // branches are prefix checks.
                    packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name || packageName == "com.google.android.app.docs" -> {
                        facebookTwitterList.add(componentNameObj)
                        return@forEach
                    }
                    // Lowercasing makes the prefix test case-insensitive. For example,
                    // "com.twitter.android" and "com.twitter.android.lite" both match the
                    // com.twitter branch below.
                    packageName.lowercase(Locale.getDefault()).startsWith("com.facebook.katana") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        val facebookText = sharingFormatter.getFacebookRecipeShareMessage(recipeShareData)
                        genericIntent.putExtra(Intent.EXTRA_TEXT, facebookText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                    packageName.lowercase(Locale.getDefault()).startsWith("com.twitter") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        val twitterText = sharingFormatter.getTwitterRecipeShareMessage(recipeShareData)
                        genericIntent.putExtra(Intent.EXTRA_TEXT, twitterText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                }
            }

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_TITLE, recipeShareData.recipeDetailName)
                it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_recipe_email_subject))
                it.putExtra(Intent.EXTRA_TEXT, extraPlainText)
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
                // The thumbnail goes in as clip data so that the read-grant flag set in
                // buildDefaultIntent covers it.
                it.clipData = ClipData.newRawUri("", sharingFormatter.getShareThumbnail(recipeShareData.recipeImageUrl))
            }

            // The default intent passed here is the same instance used for the query, now carrying
            // its extras.
            callback(TargetIntentsData(intentList, facebookTwitterList, defaultIntent))
        }
    }

    /**
     * Follows the recipe flow, except that only com.facebook.katana gets a tailored intent. There
     * is no com.twitter branch, so every other target falls through unrecorded.
     */
    fun buildProfileTargetIntents(profile: Profile, callback: (TargetIntentsData) -> Unit) {

        runBlocking {

            // The boolean picks between two variants of the profile text: false for the default
            // intent here, and true for the tailored intent below.
            val extraPlainText = sharingFormatter.getSimpleProfileShareContent(profile, false)
            val extraHTML = sharingFormatter.getHtmlProfileContent(profile, appInviteDynamicLink ?: Uri.parse(activity.getString(R.string.ixlevex_base_url)))

            val intentList = ArrayList<Intent>()
            val facebookList = ArrayList<ComponentName>()
            val defaultIntent = buildDefaultIntent()

            activity.packageManager
                .queryIntentActivities(defaultIntent, 0)
                .forEach { resInfo ->
                    val activityInfo = resInfo.activityInfo
                    val packageName = activityInfo.packageName
                    when {
                        // There is no return@forEach here, but nothing follows the when inside the
                        // lambda, so the effect matches the other builders.
                        packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name || packageName == "com.google.android.app.docs" -> {
                            facebookList.add(ComponentName(packageName, activityInfo.name))
                        }
                        packageName.lowercase(Locale.getDefault()).startsWith("com.facebook.katana") -> {
                            val genericIntent = getBaseInitialIntent(activityInfo)
                            val genericProfileText = sharingFormatter.getSimpleProfileShareContent(profile, true)
                            genericIntent.putExtra(Intent.EXTRA_TEXT, genericProfileText)
                            intentList.add(genericIntent)
                            facebookList.add(ComponentName(packageName, activityInfo.name))
                        }
                    }
                }

            // Own-profile shares use the my-profile subject; any other profile uses the generic
            // profile subject.
            val subjectString =
                if (profile.isOwnProfile)
                    activity.getString(R.string.share_my_profile_subject)
                else
                    activity.getString(R.string.share_profile_subject)

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_TITLE, profile.displayName)
                it.putExtra(Intent.EXTRA_SUBJECT, subjectString)
                it.putExtra(Intent.EXTRA_TEXT, extraPlainText)
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
                it.clipData = ClipData.newRawUri("", sharingFormatter.getShareThumbnail(profile.imageUrl))
            }

            callback(TargetIntentsData(intentList, facebookList, defaultIntent))
        }
    }

    /**
     * Mirrors the recipe flow with collection texts and a subject chosen by whether the collection
     * is the user's own.
     */
    fun buildCollectionTargetIntents(collectionEntity: CollectionEntity, callback: (TargetIntentsData) -> Unit) {

        runBlocking {

            val extraPlainText = sharingFormatter.getGenericCollectionShareContent(collectionEntity)
            val extraHTML = sharingFormatter.getHtmlCollectionShareContent(appInviteDynamicLink ?: Uri.parse(activity.getString(R.string.ixlevex_base_url )), collectionEntity)

            val intentList = ArrayList<Intent>()
            val facebookTwitterList = ArrayList<ComponentName>()
            val defaultIntent = buildDefaultIntent()

            activity.packageManager.queryIntentActivities(defaultIntent, 0).forEach { resInfo ->
                val activityInfo = resInfo.activityInfo
                val packageName = activityInfo.packageName
                val componentNameObj = ComponentName(packageName, activityInfo.name)

                when {
                    packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name || packageName == "com.google.android.app.docs" -> {
                        facebookTwitterList.add(componentNameObj)
                        return@forEach
                    }
                    packageName.lowercase(Locale.getDefault()).startsWith("com.facebook.katana") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        val facebookText = sharingFormatter.getFacebookCollectionShareMessage(collectionEntity)
                        genericIntent.putExtra(Intent.EXTRA_TEXT, facebookText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                    packageName.lowercase(Locale.getDefault()).startsWith("com.twitter") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        val twitterText = sharingFormatter.getTwitterCollectionShareMessage(collectionEntity)
                        genericIntent.putExtra(Intent.EXTRA_TEXT, twitterText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                }
            }

            val subjectString = if (collectionEntity.isOwnCollection) {
                activity.getString(R.string.share_my_collection_email_subject)
            } else {
                activity.getString(R.string.share_collection_email_subject)
            }

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_TITLE, collectionEntity.collectionName)
                it.putExtra(Intent.EXTRA_SUBJECT, subjectString)
                it.putExtra(Intent.EXTRA_TEXT, extraPlainText)
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
                it.clipData = ClipData.newRawUri("", sharingFormatter.getShareThumbnail(collectionEntity.collectionCoverImageUrl))
            }

            callback(TargetIntentsData(intentList, facebookTwitterList, defaultIntent))
        }
    }

    /**
     * The pantry and shopping-list builders skip the activity query and pass empty intent and
     * component lists, so only the default intent is offered. They also attach no thumbnail clip
     * data and set no title.
     */
    fun buildPantryTargetIntents(pantryShareData: Map<String, List<PantryItemModel>>, callback: (TargetIntentsData) -> Unit) {
        runBlocking {

            val extraPlainText: Spanned
            val extraHTML: String

            val ixlevexRecipeDetailsBaseUrlString = activity.getString(R.string.ixlevex_base_url)
            val ixlevexRecipeDetailsBaseUrl = Uri.parse(ixlevexRecipeDetailsBaseUrlString)

            // The HTML is built first and the plain text is derived from it, so both extras carry
            // the same content.
            extraHTML = sharingFormatter.getSharePantryListEmail(pantryShareData, appInviteDynamicLink ?: ixlevexRecipeDetailsBaseUrl)
            // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks. The
            // Spanned result goes into EXTRA_TEXT as a CharSequence, which keeps any styling
            // spans.
            extraPlainText = Html.fromHtml(extraHTML, Html.FROM_HTML_MODE_COMPACT)

            val defaultIntent = buildDefaultIntent()

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_pantry_list_email_subject))
                it.putExtra(Intent.EXTRA_TEXT, extraPlainText)
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
            }

            callback(TargetIntentsData(emptyList(), emptyList(), defaultIntent))
        }
    }

    /**
     * Same flow as the pantry builder, with shopping-list content and subject.
     */
    fun buildShoppingListTargetIntents(
        shoppingListShareData: ShoppingListShareData,
        callback: (TargetIntentsData) -> Unit
    ) {
        runBlocking {

            val extraPlainText: Spanned
            val extraHTML: String

            val ixlevexRecipeDetailsBaseUrlString = activity.getString(R.string.ixlevex_base_url)
            val ixlevexRecipeDetailsBaseUrl = Uri.parse(ixlevexRecipeDetailsBaseUrlString)

            extraHTML = sharingFormatter.getShareShoppingListEmail(shoppingListShareData, appInviteDynamicLink ?: ixlevexRecipeDetailsBaseUrl)
            extraPlainText = Html.fromHtml(extraHTML, Html.FROM_HTML_MODE_COMPACT)

            val defaultIntent = buildDefaultIntent()

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_shopping_list_email_subject))
                it.putExtra(Intent.EXTRA_TEXT, extraPlainText)
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
            }

            callback(TargetIntentsData(emptyList(), emptyList(), defaultIntent))
        }
    }

    /**
     * Shares the app itself. The default intent's plain text is the store link, while the HTML is
     * built around the dynamic link or, if that is still null, the base URL.
     */
    fun buildLoveIxlevexTargetIntents(callback: (TargetIntentsData) -> Unit) {

        runBlocking {

            val appInviteDynamicLinkSync = appInviteDynamicLink ?: Uri.parse(activity.getString(R.string.ixlevex_base_url))
            val extraHTML = sharingFormatter.getLoveIxlevexHtmlContent(appInviteDynamicLinkSync)

            val intentList = ArrayList<Intent>()
            val facebookTwitterList = ArrayList<ComponentName>()
            val defaultIntent = buildDefaultIntent()

            activity.packageManager.queryIntentActivities(defaultIntent, 0).forEach { resInfo ->
                val activityInfo = resInfo.activityInfo
                val packageName = activityInfo.packageName
                val componentNameObj = ComponentName(packageName, activityInfo.name)

                when {
                    packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name || packageName == "com.google.android.app.docs" -> {
                        facebookTwitterList.add(componentNameObj)
                        return@forEach
                    }
                    packageName.lowercase(Locale.getDefault()).startsWith("com.facebook.katana") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        // This target receives the bare store link with no surrounding message.
                        genericIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ixlevex_android_store_link))
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                    packageName.lowercase(Locale.getDefault()).startsWith("com.twitter") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        // The store link, not the dynamic link, is wrapped in the short message
                        // for this target.
                        val linkString = activity.getString(R.string.ixlevex_android_store_link)
                        val twitterText =
                            sharingFormatter.getTwitterPinterestLoveIxlevexShareMessage(linkString)
                        genericIntent.putExtra(Intent.EXTRA_TEXT, twitterText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                }
            }

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.settings_feedback_share_text))
                it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_app_email_subject))
                it.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ixlevex_android_store_link))
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
                // No image URL is passed, unlike in the recipe, profile and collection builders.
                it.clipData = ClipData.newRawUri("", sharingFormatter.getShareThumbnail())
            }

            callback(TargetIntentsData(intentList, facebookTwitterList, defaultIntent))
        }
    }

    /**
     * Like the love share, but the tailored branch covers the com.pinterest and com.twitter
     * prefixes and has no com.facebook.katana case. Its message is built from the dynamic link
     * rather than the store link.
     */
    fun buildAppInviteTargetIntents(callback: (TargetIntentsData) -> Unit) {

        runBlocking {

            // The field is read once at the start. The intents built below use this value even if
            // the short link is stored later.
            var appInviteDynamicLinkSync = appInviteDynamicLink ?: Uri.parse(activity.getString(R.string.ixlevex_base_url))

            val appInviteDynamicLinkSyncNull = appInviteDynamicLink ?: Uri.parse(activity.getString(R.string.ixlevex_base_url))
            val extraHTML = sharingFormatter.getLoveIxlevexHtmlContent(appInviteDynamicLinkSyncNull)

            val intentList = ArrayList<Intent>()
            val facebookTwitterList = ArrayList<ComponentName>()
            val defaultIntent = buildDefaultIntent()

            activity.packageManager.queryIntentActivities(defaultIntent, 0).forEach { resInfo ->
                val activityInfo = resInfo.activityInfo
                val packageName = activityInfo.packageName
                val componentNameObj = ComponentName(packageName, activityInfo.name)

                when {
                    packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name || packageName == "com.google.android.app.docs" -> {
                        facebookTwitterList.add(componentNameObj)
                        return@forEach
                    }
                    // Both prefixes get the same message, built from the invite link's string
                    // form.
                    packageName.lowercase(Locale.getDefault()).startsWith("com.pinterest") || packageName.lowercase(Locale.getDefault()).startsWith("com.twitter") -> {
                        val genericIntent = getBaseInitialIntent(activityInfo)
                        val twitterText =
                            sharingFormatter.getTwitterPinterestLoveIxlevexShareMessage(appInviteDynamicLinkSync.toString())
                        genericIntent.putExtra(Intent.EXTRA_TEXT, twitterText)
                        intentList.add(genericIntent)
                        facebookTwitterList.add(componentNameObj)
                    }
                }
            }

            defaultIntent.also {
                it.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.invite_friends_to_ixlevex))
                it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_app_email_subject))
                // Unlike the Love Ixlevex share, the plain text here is the invite link itself, not
                // the store link.
                it.putExtra(Intent.EXTRA_TEXT, appInviteDynamicLinkSync.toString())
                it.putExtra(Intent.EXTRA_HTML_TEXT, extraHTML)
                it.clipData = ClipData.newRawUri("", sharingFormatter.getShareThumbnail())
            }

            // As in the other builders, the callback runs before this method returns, because
            // runBlocking waits for the body to finish.
            callback(TargetIntentsData(intentList, facebookTwitterList, defaultIntent))
        }
    }
}
