/*
 * Turns recipe, profile, collection, shopping list, pantry and app-promotion data into shareable
 * text or HTML by filling Korte templates stored as raw resources, and prepares a share thumbnail
 * in a cache folder. Each render method switches to Dispatchers.IO and builds a map whose keys are
 * the template's variable names. It then reads, parses and renders the template in one step
 * through getTemplateFromRawTextFile, so nothing is cached between calls. Values that end up in
 * URLs go through getEncodedString first. The two thumbnail methods instead use runBlocking, so
 * they block whichever thread calls them until the work finishes.
 */
package com.ixlevex.android.feature.share

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.account.model.Profile
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.util.FileUtils
import com.ixlevex.android.feature.recipe.share.RecipeShareData
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.soywiz.korte.Template

/**
 * Reads the whole raw resource as text and parses it into a Template, which is rendered by
 * invoking it with a property map. It does blocking I/O without switching dispatcher itself, which
 * is why every caller below wraps it in withContext(Dispatchers.IO).
 */
suspend fun Context.getTemplateFromRawTextFile(id: Int): Template {
    val input = resources.openRawResource(id)

    // use closes the reader, and with it the raw resource stream, even if reading throws.
    val resultStr = input.bufferedReader().use { it.readText() }
    return Template(resultStr)
}

/**
 * Holds only the Context used for resources and Glide and keeps no other state between calls.
 */
class SharingFormatter(private val context: Context) {

    /**
     * Saves an image to the share cache and returns it as a URI.
     *
     * @param imageUrl is the url of the image that will be saved to the cache - defaults to null
     * @return a URI of the image that was saved to the cache; if it fails, the default returned
     * URI is from parse("")
     */
    fun getShareThumbnail(imageUrl: String? = null): Uri = runBlocking(Dispatchers.IO) {
        // Stays null when no bitmap could be produced, which leads to the fallback URI at the end.
        var uri: Uri? = null

        // get the bitmap of the image from it's URL or get the default Ixlevex image
        val bitmapResource =
                if (imageUrl.isNullOrEmpty()) {
                    // A null or empty URL uses the launcher icon; if that drawable is missing, the
                    // safe call makes the whole expression null.
                    ContextCompat.getDrawable(context, R.mipmap.ic_launcher)
                            ?.toBitmap()
                } else {
                    // submit().get() blocks until Glide has loaded the bitmap, and Glide rejects
                    // this call on the main thread; the IO dispatcher keeps it off. A failed load
                    // yields no bitmap, so the empty URI is returned.
                    try {
                        Glide.with(context)
                                .asBitmap()
                                .load(imageUrl)
                                .submit()
                                .get()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                        null
                    }
                }

        // if there is a bitmap, save it to cache
        if (bitmapResource != null) {
            uri = FileUtils.saveShareBitmapToCache(bitmapResource)
        }

        // The return type is non-null, so a failed load or save is signalled by the parsed
        // fallback rather than by null.
        return@runBlocking uri ?: Uri.parse("")
    }

    /**
     * Called to clear all images from the cache.
     */
    @Throws(InterruptedException::class)
    fun clearShareThumbnail() {
        // Blocks the calling thread until the folder is cleared. runBlocking throws
        // InterruptedException if that thread is interrupted, which the @Throws declares for Java
        // callers.
        runBlocking(Dispatchers.IO) {
            FileUtils.clearShareBitmapFolder()
        }
    }

    /**
     * Renders the HTML recipe share body. shortLink is passed as its string form, and currentYear
     * is read from the device calendar on every call.
     */
    suspend fun getShareRecipeHtmlContent(shortLink: Uri, recipeShareData: RecipeShareData): String =
            withContext(Dispatchers.IO) {
                // Keys are the variable names used inside the raw template, so renaming a key
                // needs the same change in the template. This map uses isVideoRecipe, while the
                // simple and social recipe templates receive the same flag as isVideo.
                val props = mapOf<String, Any?>(
                        "isVideoRecipe" to recipeShareData.isVideoRecipe,
                        "appInviteLink" to shortLink.toString(),
                        "recipeTitle" to recipeShareData.recipeDetailName,
                        "recipeAuthor" to recipeShareData.recipeDetailSource,
                        "recipeUrl" to recipeShareData.recipeUrlIxlevex,
                        "recipeImageUrl" to recipeShareData.recipeImageUrl,
                        "ingredientList" to recipeShareData.formattedIngredients.toList(),
                        "recipeTime" to recipeShareData.recipeDetailTime,
                        "recipeServings" to recipeShareData.recipeDetailServing,
                        "currentYear" to Calendar.getInstance().get(Calendar.YEAR)
                )

                context.getTemplateFromRawTextFile(R.raw.share_recipe_html_template)(props)
            }

    /**
     * Renders the short plain-text recipe message from only the video flag, the title and the
     * recipe URL.
     */
    suspend fun getGenericRecipeShareContent(recipeShareData: RecipeShareData): String = withContext(Dispatchers.IO) {
        val props = mapOf<String, Any?>(
                "isVideo" to recipeShareData.isVideoRecipe,
                "recipeTitle" to recipeShareData.recipeDetailName,
                "recipeUrl" to recipeShareData.recipeUrlIxlevex
        )
        context.getTemplateFromRawTextFile(R.raw.share_recipe_simple_template)(props)
    }

    /**
     * The recipe id is encoded before it goes into the template, so an id containing a space
     * yields %20 rather than +. medium is passed through unchanged, so the Facebook and Twitter
     * wrappers differ only in that string.
     */
    suspend fun getRecipeCampaignUrl(medium: String, recipeShareData: RecipeShareData): String = withContext(Dispatchers.IO) {
        val encodedRecipeId = getEncodedString(recipeShareData.recipeId)
        val props = mapOf<String, Any?>(
                "isVideo" to recipeShareData.isVideoRecipe,
                "recipeExternalId" to recipeShareData.recipeExternalId,
                "recipeTitle" to recipeShareData.recipeDetailName,
                "medium" to medium,
                "recipeUrl" to recipeShareData.recipeUrlIxlevex,
                "encodedRecipeId" to encodedRecipeId
        )

        context.getTemplateFromRawTextFile(R.raw.share_recipe_social_template)(props)
    }

    suspend fun getFacebookRecipeShareMessage(recipeShareData: RecipeShareData): String =
            getRecipeCampaignUrl("facebook", recipeShareData)

    suspend fun getTwitterRecipeShareMessage(recipeShareData: RecipeShareData): String =
            getRecipeCampaignUrl("twitter", recipeShareData)

    /**
     * isLinkOnly reaches the template as getLinkOnly. getHtmlProfileContent calls this with true
     * to obtain just the profile link.
     */
    suspend fun getSimpleProfileShareContent(profile: Profile, isLinkOnly: Boolean): String = withContext(Dispatchers.IO) {
        val props = mapOf<String, Any?>(
                "profileName" to profile.userName,
                "isOwnProfile" to profile.isOwnProfile,
                "getLinkOnly" to isLinkOnly
        )
        context.getTemplateFromRawTextFile(R.raw.share_profile_simple_template)(props)
    }

    /**
     * Renders the simple profile template first and embeds its output as profileLink, so two raw
     * templates are read and parsed on every call.
     */
    suspend fun getHtmlProfileContent(profile: Profile, shortLink: Uri): String = withContext(Dispatchers.IO) {
        val props = mapOf<String, Any?>(
                "isOwnProfile" to profile.isOwnProfile,
                "appInviteLink" to shortLink.toString(),
                "profileLink" to getSimpleProfileShareContent(profile, true),
                "profileName" to profile.userName,
                "currentYear" to Calendar.getInstance().get(Calendar.YEAR)
        )
        context.getTemplateFromRawTextFile(R.raw.share_profile_html_template)(props)

    }

    suspend fun getFacebookCollectionShareMessage(collectionEntity: CollectionEntity): String =
            getCollectionCampaignURL(collectionEntity, "facebook")

    suspend fun getTwitterCollectionShareMessage(collectionEntity: CollectionEntity): String =
            getCollectionCampaignURL(collectionEntity, "twitter")

    /**
     * Shared by the Facebook and Twitter collection messages. The user name and the collection URL
     * are both percent-encoded; the URL is passed here as collectionUrlNameEncoded, while the
     * simple and HTML collection templates receive it as collectionUrlEncoded.
     */
    private suspend fun getCollectionCampaignURL(collectionEntity: CollectionEntity, medium: String): String =
        withContext(Dispatchers.IO) {
            val collectionUserNamePoweredBy = getEncodedString(collectionEntity.userName)
            val collectionUrlNameEncoded = getEncodedString(collectionEntity.collectionUrl)
            val props = mapOf<String, Any?>(
                    "medium" to medium,
                    "isOwnCollection" to collectionEntity.isOwnCollection,
                    "collectionName" to collectionEntity.collectionName,
                    "encodedUsername" to collectionUserNamePoweredBy,
                    "collectionUrlNameEncoded" to collectionUrlNameEncoded

            )
            context.getTemplateFromRawTextFile(R.raw.share_collection_social_template)(props)
        }

    suspend fun getGenericCollectionShareContent(collectionEntity: CollectionEntity): String =
            withContext(Dispatchers.IO) {
                val collectionUserNamePoweredBy = getEncodedString(collectionEntity.userName)
                val collectionUrlEncoded = getEncodedString(collectionEntity.collectionUrl)
                val props = mapOf<String, Any?>(
                        "isOwnCollection" to collectionEntity.isOwnCollection,
                        "collectionName" to collectionEntity.collectionName,
                        "encodedUsername" to collectionUserNamePoweredBy,
                        "collectionUrlEncoded" to collectionUrlEncoded
                )
                context.getTemplateFromRawTextFile(R.raw.share_collection_simple_template)(props)
            }

    /**
     * ownerName is passed unencoded as collectionOwner, while the encoded userName goes in as
     * collectionUserName.
     */
    suspend fun getHtmlCollectionShareContent(shortLink: Uri, collectionEntity: CollectionEntity): String =
            withContext(Dispatchers.IO) {
                val collectionUserNamePoweredBy = getEncodedString(collectionEntity.userName)
                val collectionUrlEncoded = getEncodedString(collectionEntity.collectionUrl)
                val props = mapOf(
                        "isOwnCollection" to collectionEntity.isOwnCollection,
                        "appInviteLink" to shortLink.toString(),
                        "collectionName" to collectionEntity.collectionName,
                        "collectionCount" to collectionEntity.collectionCount,
                        "collectionUrlEncoded" to collectionUrlEncoded,
                        "collectionOwner" to collectionEntity.ownerName,
                        "collectionUserName" to collectionUserNamePoweredBy,
                        "currentYear" to Calendar.getInstance().get(Calendar.YEAR)
                )
                context.getTemplateFromRawTextFile(R.raw.share_collection_html_template)(props)
            }

    /**
     * The section map and recipe list are passed as they are. Any loop over sections in the
     * template follows the map's iteration order, and that order is unspecified for the default
     * HashMap in ShoppingListShareData.
     */
    suspend fun getShareShoppingListEmail(shoppingListShareData: ShoppingListShareData, shortLink: Uri): String =
            withContext(Dispatchers.IO) {
                val props = mapOf(
                        "appInviteLink" to shortLink.toString(),
                        "sections" to shoppingListShareData.sectionsToShoppingListItemsMap,
                        "recipes" to shoppingListShareData.shoppingListRecipes,
                        "currentYear" to Calendar.getInstance().get(Calendar.YEAR))
                context.getTemplateFromRawTextFile(R.raw.share_shopping_list_html_template)(props)
            }

    /**
     * Like the shopping list email, but it takes the pantry section map directly and passes no
     * recipes.
     */
    suspend fun getSharePantryListEmail(sectionsMap: Map<String, List<PantryItemModel>>, shortLink: Uri): String =
            withContext(Dispatchers.IO) {
                val props = mapOf(
                        "appInviteLink" to shortLink.toString(),
                        "sections" to sectionsMap,
                        "currentYear" to Calendar.getInstance().get(Calendar.YEAR)
                )
                context.getTemplateFromRawTextFile(R.raw.share_pantry_html_template)(props)
            }

    /**
     * appLink is a plain String and reaches the template unencoded, unlike the Uri shortLink of
     * the HTML variant.
     */
    suspend fun getTwitterPinterestLoveIxlevexShareMessage(appLink: String): String = withContext(Dispatchers.IO) {
        val props = mapOf("appLink" to appLink)
        context.getTemplateFromRawTextFile(R.raw.share_love_ixlevex_social_template)(props)
    }

    suspend fun getLoveIxlevexHtmlContent(shortLink: Uri): String =
            withContext(Dispatchers.IO) {
                val props = mapOf(
                        "appInviteLink" to shortLink.toString(),
                        "currentYear" to Calendar.getInstance().get(Calendar.YEAR)
                )
                context.getTemplateFromRawTextFile(R.raw.share_love_ixlevex_html_template)(props)
            }

    ///
    /// Private Share Utility Functions
    ///

    private fun getEncodedString(decodedString: String?): String {
        // URLEncoder applies form encoding, which turns spaces into +, and the replace turns those
        // into %20. A literal plus is already emitted as %2B, so only spaces change. For example,
        // "Pasta & Co" becomes "Pasta+%26+Co" and then "Pasta%20%26%20Co".
        return try {
            val encoded = URLEncoder.encode(decodedString, "UTF-8")
            encoded.replace("+", "%20")
        } catch (uEncoding: UnsupportedEncodingException) {
            uEncoding.printStackTrace()
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. If it did, it would return the input unencoded.
            decodedString!!
        }
    }
}
