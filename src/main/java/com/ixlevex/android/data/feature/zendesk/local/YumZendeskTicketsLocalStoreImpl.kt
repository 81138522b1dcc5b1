/*
 * Stores Zendesk ticket fields, help-center sections and articles as Gson JSON strings in private
 * SharedPreferences, and reads them back as RxJava Singles on the IO scheduler. Ticket fields sit
 * under one fixed key in their own preferences file. Sections and articles share a second file
 * under keys supplied by the caller, so a section list and an article list written with the same
 * key overwrite each other. Reading ticket fields prefers the cached JSON and falls back to a
 * bundled asset. Writes use apply(), so they reach disk asynchronously.
 */
package com.ixlevex.android.data.feature.zendesk.local

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.data.feature.zendesk.remote.model.YumSectionsDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.StandardCharsets
import zendesk.support.Article

class YumZendeskTicketsLocalStoreImpl(private val context: Context) : YumZendeskTicketsLocalStore {

    companion object {
        private const val ZENDESK_TICKET_FIELDS = "zendesk/ticket_fields.json"
        private const val ZENDESK_SHARED_PREF_KEY = "zendeskTicketKey"
        private const val ZENDESK_SHARED_PREF_NAME = "zendeskTicket"
        /**
         * These keys are public so callers can reference them; no code in this class reads them.
         */
        const val ZENDESK_HELP_CENTER_SHARED_PREF_KEY = "helpCenterKey"
        const val ZENDESK_THERMOETER_HELP_SHARED_PREF_KEY = "thermometerHelpCenterKey"
        const val ZENDESK_THERMOETER_HELP_AMBIENT_TEMPERATURE_SHARED_PREF_KEY =
            "thermometerHelpAmbientTemperatureKey"
        private const val ZENDESK_HELP_CENTER_SHARED_PREF_NAME = "helpCenterName"
    }

    /**
     * Replaces any earlier cached copy, and readJsonFile then returns this JSON in place of the
     * bundled asset.
     */
    override fun writeZendeskTicketFields(data: YumZendeskTicketFieldsModelDto) {
        var sharedPreferences =
            context.getSharedPreferences(ZENDESK_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        var editor = sharedPreferences.edit()
        editor.putString(ZENDESK_SHARED_PREF_KEY, GsonFactory.getGson().toJson(data))
        editor.apply()
    }

    /**
     * Single.create runs its body only on subscription, so subscribeOn moves the cache or asset
     * read and the parsing onto the IO scheduler.
     */
    override fun readZendeskTicketFields(): Single<YumZendeskTicketFieldsModelDto> =
        getLocalTicketFields().subscribeOn(Schedulers.io())

    /**
     * A null list is ignored and leaves the stored value unchanged, while an empty list is stored
     * as "[]", which later reads back as an empty list rather than an error.
     */
    override fun writeZendeskSectionFields(yumSectionsDtos: List<YumSectionsDto>?, key: String) {
        if (yumSectionsDtos != null) {
            // The anonymous TypeToken keeps the generic element type so Gson writes and reads a
            // List of YumSectionsDto instead of a raw list.
            var type = object :
                TypeToken<List<YumSectionsDto>>() {}.type
            var sharedPreferences = context.getSharedPreferences(
                ZENDESK_HELP_CENTER_SHARED_PREF_NAME,
                Context.MODE_PRIVATE
            )
            var editor = sharedPreferences.edit()
            editor.putString(key, GsonFactory.getGson().toJson(yumSectionsDtos, type))
            editor.apply()
        }
    }

    override fun readZendeskSectionFields(key: String): Single<List<YumSectionsDto>> {
        var type = object :
            TypeToken<List<YumSectionsDto>>() {}.type
        var sharedPreferences = context.getSharedPreferences(
            ZENDESK_HELP_CENTER_SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
        // A key that was never written returns the default, which takes the error branch below.
        var stringRequestKey: String? = sharedPreferences.getString(key, "")
        return if (TextUtils.isEmpty(stringRequestKey)) {
            // The error is emitted at subscription without switching schedulers and carries no
            // message.
            Single.error(Throwable())
        } else {
            // Parsing is deferred until subscription; a Gson failure thrown here reaches
            // subscribers through onError.
            Single.fromCallable {
                GsonFactory.getGson().fromJson<List<YumSectionsDto>>(stringRequestKey, type)
            }.subscribeOn(Schedulers.io())
        }
    }

    /**
     * This works like writeZendeskSectionFields and shares its preferences file and key space.
     */
    override fun writeZendeskArticles(articles: List<Article>?, key: String) {
        if (articles != null) {
            var type = object : TypeToken<List<Article>>() {}.type
            var sharedPreferences = context.getSharedPreferences(
                ZENDESK_HELP_CENTER_SHARED_PREF_NAME,
                Context.MODE_PRIVATE
            )
            var editor = sharedPreferences.edit()
            editor.putString(key, GsonFactory.getGson().toJson(articles, type))
            editor.apply()
        }
    }

    override fun readZendeskArticles(key: String): Single<List<Article>> {
        var type = object : TypeToken<List<Article>>() {}.type
        var sharedPreferences = context.getSharedPreferences(
            ZENDESK_HELP_CENTER_SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
        // As with sections, a missing or empty entry makes the Single fail instead of returning an
        // empty list.
        var stringRequestKey: String? = sharedPreferences.getString(key, "")
        return if (TextUtils.isEmpty(stringRequestKey)) {
            Single.error(Throwable())
        } else {
            Single.fromCallable {
                GsonFactory.getGson().fromJson<List<Article>>(stringRequestKey, type)
            }.subscribeOn(Schedulers.io())
        }
    }

    /**
     * This method applies no scheduler of its own; readZendeskTicketFields adds the IO scheduler.
     */
    fun getLocalTicketFields(): Single<YumZendeskTicketFieldsModelDto> {
        val type = object :
            TypeToken<YumZendeskTicketFieldsModelDto>() {}.type
        return Single.create { emitter ->
            try {
                var response: YumZendeskTicketFieldsModelDto =
                    GsonFactory.getGson().fromJson<Any?>(readJsonFile(), type) as YumZendeskTicketFieldsModelDto
                emitter.onSuccess(response)
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException from reading the asset is caught and forwarded here.
                emitter.onError(e)
            }
        }
    }

    // Uses the cached ticket fields if present, otherwise the bundled asset file.
    @Throws(IOException::class)
    private fun readJsonFile(): String {
        // The cache is read twice, and retrieveZendeskCache maps null to empty, so the !! below
        // never receives null.
        if (!TextUtils.isEmpty(retrieveZendeskCache())) {
            return retrieveZendeskCache()!!
        }
        // The whole asset is read into one buffer and decoded as UTF-8.
        val inputStream = context.assets.open(ZENDESK_TICKET_FIELDS)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, StandardCharsets.UTF_8)
    }

    private fun retrieveZendeskCache(): String? {
        var sharedPreferences =
            context.getSharedPreferences(ZENDESK_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(ZENDESK_SHARED_PREF_KEY, "") ?: ""
    }
}
