/*
 * Connects a ticket-config API and the Zendesk Support SDK to Rx types. retrieveTicketFields
 * fetches the config through YumZendeskApi. The other public methods wrap the SDK's callback calls
 * in Single.create or Completable.create, so each SDK callback ends in an emitter signal. Before
 * each SDK-facing operation, setupTicketRequester gives the signed-in user's name and email to
 * Zendesk as an anonymous identity. The help center path finds a category, loads its sections
 * sorted by name, then loads each section's articles into YumSectionsDto. Ticket submission maps
 * the model to custom fields, then builds a CreateRequest with a subject, tags and description
 * derived from that model.
 */
package com.ixlevex.android.data.feature.zendesk.remote

import android.text.TextUtils
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.zendesk.exception.InvalidUserException
import com.ixlevex.android.data.feature.zendesk.mapper.YumZendeskSubmitTicketToCustomFieldList
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel
import com.ixlevex.android.data.feature.zendesk.remote.model.YumSectionsDto
import com.ixlevex.android.data.feature.zendesk.remote.model.YumZendeskTicketFieldsModelDto
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Article
import zendesk.support.Category
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.HelpCenterProvider
import zendesk.support.Request
import zendesk.support.Section
import zendesk.support.Support

/**
 * Only retrieveTicketFields uses the injected zendeskAPIs. Every other member goes through the
 * Support and Zendesk singletons.
 */
class YumZendeskTicketsRemoteStoreImpl(private val zendeskAPIs: YumZendeskApi) :
    YumZendeskTicketsRemoteStore {
    val TAG = "YumZendeskTicketsRemoteStoreImpl"

    /**
     * Resolved on first use, so Support must be initialized before any help center call. A null
     * result is cached like any other value, so each later lookup goes to its elvis branch and
     * errors.
     */
    private val provider: HelpCenterProvider? by lazy {
        Support.INSTANCE.provider()?.helpCenterProvider()
    }

    override fun retrieveTicketFields(): Single<YumZendeskTicketFieldsModelDto> {
        // Fails without calling the API only when both the email and the password are null or
        // empty. If either one is set, the request goes ahead.
        return if (TextUtils.isEmpty(MixpanelTweaks.zendeskEmailAddress.get()) &&
            TextUtils.isEmpty(MixpanelTweaks.zendeskPassword.get())
        ) {
            Single.error(InvalidUserException("invalid user credentials"))
        } else {
            // subscribeOn moves the request onto the io scheduler. The caller chooses where
            // results are observed.
            zendeskAPIs.getZendeskTicketConfigFile().subscribeOn(Schedulers.io())
        }
    }

    override fun submitTicket(submitTicketModel: YumZedeskSubmitTicketModel): Completable {
        val fieldMapper =
            YumZendeskSubmitTicketToCustomFieldList()
        val customFields = arrayListOf<CustomField>()
        // The mapper fills customFields in place. The same list becomes the request's custom
        // fields and also feeds the readable summary added to the description.
        fieldMapper.map(submitTicketModel = submitTicketModel, resultModel = customFields)

        // Runs as soon as submitTicket is called, not on subscription, so the identity is set even
        // if the Completable is never subscribed.
        setupTicketRequester()

        // The ticket is sent only on subscription, and each subscription sends a new ticket.
        return Completable.create { emitter ->
            createZendeskRequest(submitTicketModel, customFields, emitter)
        }
    }

    override fun requestHelpCenter(
        categoryId: Long,
        categoryName: String
    ): Single<List<YumSectionsDto>> {
        setupTicketRequester()
        // Results reach this outer emitter through subscribeToSections, and errors from any inner
        // step go straight to it.
        return Single.create {
            // find keeps the first category in list order that matches by id or whose name
            // contains categoryName, ignoring case. For example, "pay" matches "Payments" even if
            // a later category has categoryId. If nothing matches, the null category throws in
            // flatMap, and the outer Single receives that error.
            getCategories()
                .subscribeOn(Schedulers.io())
                .map { categories ->
                    categories
                        .find { category ->
                            category.id == categoryId ||
                                category.name?.lowercase()?.contains(categoryName.lowercase()) == true
                        }
                }
                .flatMap { category -> getSections(category!!.id!!) }
                .map { sectionList -> sectionList.sortedBy { section -> section.name } }
                .subscribe(
                    { result -> subscribeToSections(result, it) },
                    { throwable -> it.onError(throwable) }
                )
        }
    }

    /**
     * SDK errors become a Throwable that carries only the response reason.
     */
    override fun getArticle(articleId: Long): Single<Article> {
        setupTicketRequester()
        // provider?.getArticle yields Unit when provider exists, so the elvis branch runs only for
        // a null provider.
        return Single.create<Article> { emitter ->
            provider?.getArticle(articleId,
                object : ZendeskCallback<Article>() {
                    override fun onSuccess(article: Article) {
                        YLog.debug(TAG, article.title)
                        emitter.onSuccess(article)
                    }

                    override fun onError(errorResponse: ErrorResponse) {
                        YLog.error(TAG, "article error: $errorResponse")
                        emitter.onError(Throwable(errorResponse.reason))
                    }
                }) ?: emitter.onError(Throwable("HelpCenterProvider must not be null"))
        }
    }

    /**
     * Uses the same per-section lookup that requestHelpCenter uses, after setting the identity.
     */
    override fun getArticles(sectionId: Long): Single<List<Article>> {
        setupTicketRequester()
        return retrieveArticlesForSection(sectionId)
    }

    /**
     * Does not set the identity itself. requestHelpCenter does that before calling it.
     */
    private fun getCategories(): Single<List<Category>> {
        return Single.create<List<Category>> {
            provider?.getCategories(object : ZendeskCallback<List<Category>>() {
                override fun onSuccess(categories: List<Category>) {
                    YLog.debug(TAG, "categories: $categories")
                    it.onSuccess(categories)
                }

                override fun onError(errorResponse: ErrorResponse) {
                    YLog.error(TAG, "categories error: $errorResponse")
                    it.onError(Throwable(errorResponse.reason))
                }
            }) ?: it.onError(Throwable("HelpCenterProvider must not be null"))
        }
    }

    /**
     * Emits before logging, so the log line comes after subscribers have been notified.
     */
    private fun getSections(categoryId: Long): Single<List<Section>> {
        return Single.create<List<Section>> {
            provider?.getSections(categoryId,
                object : ZendeskCallback<List<Section>>() {
                    override fun onSuccess(sections: List<Section>) {
                        it.onSuccess(sections)
                        YLog.debug(TAG, "$sections")
                    }

                    override fun onError(errorResponse: ErrorResponse) {
                        it.onError(Throwable(errorResponse.reason))
                        YLog.error(TAG, "sections error: $errorResponse")
                    }
                }) ?: it.onError(Throwable("HelpCenterProvider must not be null"))
        }
    }

    // Emits once the articles of every section have been loaded.
    private fun subscribeToSections(
        sections: List<Section>,
        emitter: SingleEmitter<List<YumSectionsDto>>
    ) {
        // Sections are added in the order their callbacks arrive, so the name sort from
        // requestHelpCenter holds only if the SDK answers in that order.
        val results = mutableListOf<YumSectionsDto>()

        // Without this early return, an empty section list would never emit, because no article
        // callback would ever run the size check.
        if (sections.isEmpty()) {
            emitter.onSuccess(results)
            return
        }

        sections.forEach {
            // Each section must carry an id. A null id throws here, before that section's lookup
            // starts.
            val sectionId = it.id!!
            retrieveArticlesForSection(sectionId)
                .subscribe(
                    { articles ->
                        results.add(YumSectionsDto(it, articles))
                        // Emits only when every section has reported, for example 3 sections
                        // succeed after 3 callbacks. Any single failure errors the whole result;
                        // later failures are dropped, as the result has already failed.
                        if (results.size == sections.size) {
                            emitter.onSuccess(results)
                        }
                    },
                    { error -> emitter.tryOnError(error) }
                )
        }
    }

    /**
     * Unlike the other lookups, neither callback logs. An SDK error becomes a Throwable with the
     * response reason.
     */
    private fun retrieveArticlesForSection(sectionId: Long): Single<List<Article>> {
        return Single.create<List<Article>> {
            provider?.getArticles(sectionId,
                object : ZendeskCallback<List<Article>>() {
                    override fun onSuccess(articles: List<Article>) {
                        it.onSuccess(articles)
                    }

                    override fun onError(errorResponse: ErrorResponse) {
                        it.onError(Throwable(errorResponse.reason))
                    }
                }) ?: it.onError(Throwable("HelpCenterProvider must not be null"))
        }
    }

    private fun createZendeskRequest(
        submitTicketModel: YumZedeskSubmitTicketModel,
        customFieldList: List<CustomField>,
        emitter: CompletableEmitter
    ) {
        val request = createZendeskRequest(submitTicketModel, customFieldList)
        // Reads the SDK provider directly instead of the lazy field, and !! throws if the SDK has
        // no provider.
        val provider = Support.INSTANCE.provider()!!
        provider.requestProvider().createRequest(request, object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request) {
                YLog.debug(TAG, "Did submit request $result")
                emitter.onComplete()
            }

            override fun onError(errorResponse: ErrorResponse) {
                YLog.debug(TAG, "unable to submit request $errorResponse")
                // Carries the response body rather than the reason used by the help center
                // lookups.
                emitter.onError(Throwable(errorResponse.responseBody))
            }
        })
    }

    private fun createZendeskRequest(
        submitTicketModel: YumZedeskSubmitTicketModel,
        customFieldList: List<CustomField>
    ): CreateRequest {
        val request = CreateRequest()
        // Temporary; it is replaced below by the description with the field summary added.
        request.description = submitTicketModel.description
        val type = submitTicketModel.typeModel.type
        // Feedback gets a fixed subject. Other types use the first word of the ticket field title.
        // For example, "Billing problem" with contentName "Video" gives "Billing Issue : Video". A
        // title with no space is used whole. A missing title formats as "null Issue : Video".
        val description: String = if (type == ContentTypeModel.Type.Feedback) {
            "Feedback about Ixlevex Mobile"
        } else {
            val ticketTitle =
                submitTicketModel.ticketFieldModel?.title?.run {
                    substringBefore(" ")
                }
            String.format("%s Issue : %s", ticketTitle, submitTicketModel.contentName)
        }
        request.subject = description
        // The second tag is the type's string form.
        request.tags = listOf("android", submitTicketModel.typeModel.type.toString())
        request.customFields = customFieldList

        // The user's text, a blank line, then one line per field. For example, "Cannot log in"
        // with field Device=Pixel gives "Cannot log in\n\nDevice : Pixel\n".
        val formattedRequestDescription =
            String.format(
                "%s\n\n%s",
                submitTicketModel.description,
                convertCustomFieldArrayToString(
                    fields = customFieldList,
                    yumTicketFieldModels = submitTicketModel.yumTicketFieldModels
                )
            )
        request.description = formattedRequestDescription

        return request
    }

    /**
     * For each field, uses the title of the last model with the same id. For example, models (7,
     * "Device") and (7, "Phone") with field 7 value "X" give "Phone : X\n". Fields with no match
     * or a null title are skipped. An empty field list gives an empty string.
     */
    private fun convertCustomFieldArrayToString(
        fields: List<CustomField>,
        yumTicketFieldModels: List<YumTicketFieldModel>
    ): String {
        val buffer = StringBuilder()

        fields.forEach { field ->
            val title: String? = yumTicketFieldModels.lastOrNull { model ->
                model.id == field.id
            }?.title

            title?.let {
                val fieldInfoString = String.format("%s : %s\n", it, field.value)
                buffer.append(fieldInfoString)
            }
        }

        return buffer.toString()
    }

    private fun setupTicketRequester() {
        // Does nothing when no user is signed in, so any identity set earlier stays in place.
        DataInjector.repoProvider.provideAccountRepo().currentUser?.let { user ->
            val displayName: String? =
                when {
                    // The name is displayName if it is non-empty. Otherwise it is firstName,
                    // joined with lastName when that is non-empty, so firstName "X" and lastName
                    // "Y" give "X Y". With neither, it is null.
                    !TextUtils.isEmpty(user.displayName) -> user.displayName
                    !TextUtils.isEmpty(user.firstName) -> {
                        if (TextUtils.isEmpty(user.lastName)) user.firstName
                        else user.firstName + " " + user.lastName
                    }
                    else -> null
                }
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(displayName)
                .withEmailIdentifier(user.email)
                .build()
            // Replaces the identity on every call, so the next SDK request uses the current user.
            Zendesk.INSTANCE.setIdentity(identity)
        }
    }
}
