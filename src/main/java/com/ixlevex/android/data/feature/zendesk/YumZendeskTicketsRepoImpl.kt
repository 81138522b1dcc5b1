/*
 * Serves support content (ticket form fields, FAQ sections and help articles) and submits tickets,
 * broadcasting each submission's outcome as an event. Construction initializes the Zendesk and
 * Support SDKs, then starts background fetches that fill the ticket-field cache and the general
 * FAQ cache. The three FAQ and article getters share one pattern: if reading the local cache
 * errors, the code falls back to a remote request and writes a successful result back under a
 * fixed key. submitTicket and getEvents share one PublishSubject.
 */
package com.ixlevex.android.data.feature.zendesk

import android.content.Context
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.YumZendeskTicketsRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.zendesk.local.YumZendeskTicketsLocalStore
import com.ixlevex.android.data.feature.zendesk.mapper.HelpCenterSectionDtoMapper
import com.ixlevex.android.data.feature.zendesk.mapper.TicketFieldsDtoMapper
import com.ixlevex.android.data.feature.zendesk.model.YumArticleModel
import com.ixlevex.android.data.feature.zendesk.model.YumSectionModel
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel
import com.ixlevex.android.data.feature.zendesk.model.ZendeskTicketSubmitEventModel
import com.ixlevex.android.data.feature.zendesk.remote.YumZendeskTicketsRemoteStore
import com.ixlevex.android.data.local.ApiKeysLocalStore
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support

class YumZendeskTicketsRepoImpl(
    context: Context,
    private val localStore: YumZendeskTicketsLocalStore,
    private val remoteStore: YumZendeskTicketsRemoteStore,
    private val keysLocalStore: ApiKeysLocalStore
) : YumZendeskTicketsRepo {

    private val TAG = "YumZendeskTicketsRepoImpl"

    /**
     * A PublishSubject does not replay, so subscribers see only submissions that finish after they
     * subscribe.
     */
    private val zendeskTicketSubmitRxBusEvent: PublishSubject<ZendeskTicketSubmitEventModel> = PublishSubject.create()

    /**
     * The SDK is initialized first, then both fetches are subscribed on IO and return at once, so
     * construction does not wait for them.
     */
    init {
        initZendesk(context)
        updateLocalZendeskTickets()
        requestHelpCenter()
    }

    /**
     * Unlike the FAQ getters, this has no remote fallback, so its result depends on what
     * updateLocalZendeskTickets has written.
     */
    override fun getZendeskTickets(): Single<List<YumTicketFieldModel>> =
        localStore.readZendeskTicketFields()
            .map(TicketFieldsDtoMapper())

    /**
     * Returns nothing. The outcome arrives on the main thread as a SUCCESS or ERROR event carrying
     * the same submit model, and the throwable is not passed on.
     */
    override fun submitTicket(submitTicketModel: YumZedeskSubmitTicketModel) {
        remoteStore.submitTicket(submitTicketModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    zendeskTicketSubmitRxBusEvent.onNext(
                        ZendeskTicketSubmitEventModel(
                            submitTicketModel,
                            ZendeskTicketSubmitEventModel.StatusCode.SUCCESS
                        )
                    )
                },
                { throwable ->
                    zendeskTicketSubmitRxBusEvent.onNext(
                        ZendeskTicketSubmitEventModel(
                            submitTicketModel,
                            ZendeskTicketSubmitEventModel.StatusCode.ERROR
                        )
                    )
                })

    }

    /**
     * The tweak SID and remoteStore.requestHelpCenter are evaluated on every call, but the remote
     * Single is subscribed only if the local read errors. Its result is cached under
     * HELP_CENTER_KEY before mapping, so a later call can be served locally.
     */
    override fun getFAQItems(): Single<List<YumSectionModel>> = localStore
        .readZendeskSectionFields(HELP_CENTER_KEY)
        .onErrorResumeNext(
            remoteStore.requestHelpCenter(MixpanelTweaks.zendeskFAQCategorySID.get(), ZENDESK_FAQ_CATEGORY_ANDROID)
                .doOnSuccess { dto -> localStore.writeZendeskSectionFields(dto, HELP_CENTER_KEY) }
                .doOnError { YLog.error(TAG, "error requestHelpCenter $it") }
        )
        .map(HelpCenterSectionDtoMapper())

    /**
     * This uses the same pattern as getFAQItems, but with the thermometer SID and category and its
     * own cache key. That key is written only here, so this list is cached separately.
     */
    override fun getThermometerFAQItems(): Single<List<YumSectionModel>> = localStore
        .readZendeskSectionFields(HELP_CENTER_THERMOMETER_KEY)
        .onErrorResumeNext(
            remoteStore.requestHelpCenter(
                MixpanelTweaks.zendeskThermometerFAQCategorySID.get(),
                ZENDESK_FAQ_CATEGORY_SMART_THERMOMETER
            )
                .doOnSuccess { dto -> localStore.writeZendeskSectionFields(dto, HELP_CENTER_THERMOMETER_KEY) }
                .doOnError { YLog.debug(TAG, "error equestHelpCenter $it") }
        )
        .map(HelpCenterSectionDtoMapper())

    /**
     * Cached or fetched DTOs are unpacked one by one, reduced to title and HTML body, and
     * collected back into one list. An empty DTO list yields an empty list.
     */
    override fun getAmbientTemperatureSensorArticles(): Single<List<YumArticleModel>> = localStore
        .readZendeskArticles(HELP_CENTER_THERMOMETER_AMBIENT_TEMPERATURE_KEY)
        .onErrorResumeNext(
            remoteStore.getArticles(MixpanelTweaks.zendeskThermometerAmbientTemperatureCategorySID.get())
                .doOnSuccess { dto -> localStore.writeZendeskArticles(dto, HELP_CENTER_THERMOMETER_AMBIENT_TEMPERATURE_KEY) }
                .doOnError { YLog.error(TAG, "error requestHelpCenter $it") }
        )
        .flattenAsObservable { it }
        .map {
            YumArticleModel(
                title = it.title,
                htmlBody = it.body
            )
        }
        .toList()

    override fun getEvents(): Observable<ZendeskTicketSubmitEventModel> = zendeskTicketSubmitRxBusEvent

    /**
     * This always goes to the remote store, with no caching and no scheduler, so callers choose
     * the threads.
     */
    override fun getZendeskArticle(articleId: Long): Single<YumArticleModel> =
        remoteStore.getArticle(articleId)
            .map { YumArticleModel(it.title, it.body) }

    /**
     * Initializes the Zendesk and Support SDKs with an anonymous identity.
     */
    private fun initZendesk(context: Context) {
        // A non-null custom endpoint from the networking module replaces the default support URL.
        Zendesk.INSTANCE.init(
            context,
            DataInjector.repoProvider.networkingModule.customEndpoint ?: ZENDESK_URL,
            keysLocalStore.getZendeskId(),
            keysLocalStore.getZendeskClientId()
        )
        val identity: Identity = AnonymousIdentity()
        Zendesk.INSTANCE.setIdentity(identity)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    /**
     * Fills the cache read by getZendeskTickets. A failure is only logged and writes nothing.
     */
    private fun updateLocalZendeskTickets() {
        remoteStore.retrieveTicketFields()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> YLog.debug(TAG, "success retrieveTicketFields response"); localStore.writeZendeskTicketFields(response) },
                { error -> YLog.error(TAG, "error retrieveTicketFields $error") })
    }

    /**
     * Warms the HELP_CENTER_KEY cache with the same SID and category that getFAQItems uses, so its
     * first local read can succeed.
     */
    private fun requestHelpCenter() {
        remoteStore.requestHelpCenter(
            MixpanelTweaks.zendeskFAQCategorySID.get(),
            ZENDESK_FAQ_CATEGORY_ANDROID
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> YLog.debug(TAG, "success requestHelpCenter response"); localStore.writeZendeskSectionFields(response, HELP_CENTER_KEY) },
                { error -> YLog.error(TAG, "error requestHelpCenter $error") })
    }

    companion object {
        private const val ZENDESK_URL = "https://support.example"
        private const val ZENDESK_FAQ_CATEGORY_ANDROID = "android"
        private const val ZENDESK_FAQ_CATEGORY_SMART_THERMOMETER = "smart-thermometer"
        /**
         * Each key is a distinct string, giving each FAQ or article list its own slot in the local
         * store.
         */
        private const val HELP_CENTER_KEY = "helpCenterKey"
        private const val HELP_CENTER_THERMOMETER_KEY = "thermometerHelpCenterKey"
        private const val HELP_CENTER_THERMOMETER_AMBIENT_TEMPERATURE_KEY = "thermometerHelpAmbientTemperatureKey"
    }
}
