/*
 * Runs a thermometer help screen: it loads FAQ lists, ambient temperature sensor articles and
 * single articles from the tickets repository on an io thread and publishes results and
 * screen-state flags through LiveData on the main thread. Every subscription, analytics ones
 * included, goes into one CompositeDisposable that onCleared clears. Page views are tracked only
 * when both an entry point and a repeater id exist, after the thermometer is loaded to build super
 * properties. Picking an article from a list and loading one by id both open the detail view, but
 * with opposite back and close button states.
 */
package com.ixlevex.android.dynamicthermometer.faq

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.YumZendeskTicketsRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.feature.settings.listener.OnArticleSelected
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel
import com.ixlevex.android.feature.settings.model.SettingsFAQListViewModel
import com.ixlevex.android.feature.settings.model.mapper.ArticlesFAQItemsToVM
import com.ixlevex.android.feature.settings.model.mapper.SettingsFAQItemsToVM
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ThermometerFAQViewModel(
        val repository: YumZendeskTicketsRepo,
        val thermometerRepo: ThermometerRepo,
        private val entryPoint: ThermometerEntryPoint?,
        private val repeaterId: String?,
        private val resources: Resources,
) : ViewModel(), OnArticleSelected {

    companion object {
        private const val TAG = "ThermometerFAQViewModel"
    }

    val showLoading = MutableLiveData<Boolean>()
    /**
     * The initial state is list mode, with close shown and back hidden.
     */
    val showCloseButton = MutableLiveData(true)
    val showBackButton = MutableLiveData(false)
    val showDetailsArticle = MutableLiveData(false)
    val isErrorAvailable = MutableLiveData(false)

    val faqItems = MutableLiveData<List<SettingsFAQListViewModel>>(emptyList())

    val articleItems = MutableLiveData<List<SettingsFAQItemViewModel>>(emptyList())

    val articleTitle = MutableLiveData<String>()

    /**
     * Fired with call() and carrying no value, so observers only react to the event itself.
     */
    val closeFAQ = SingleLiveEvent<Void>()

    val navigateBack = SingleLiveEvent<Void>()

    val articleHtmlBodyField = MutableLiveData<String?>()

    val disposables = CompositeDisposable()

    val showArticles = MutableLiveData(false)

    /**
     * Sends the help page view once per ViewModel instance, and only when an entry point was
     * given.
     */
    init {
        entryPoint?.let { entry ->
            trackWithThermometer {
                ThermometerAnalytics.trackThermometerFaqPageView(
                        AnalyticsConstants.ViewType.THERMOMETER_HELP, it, entry)
            }
        }
    }

    fun loadFaqItems() {
        showLoading.value = true
        // The filter drops an empty list, so only the loading flag is reset for it and faqItems
        // keeps its previous value.
        disposables.add(repository.getThermometerFAQItems()
                        .map(SettingsFAQItemsToVM(resources))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { it.isNotEmpty() }
                        .subscribe ({ list ->
                            showLoading.value = false
                            isErrorAvailable.value = false
                            onLoadFaqWithSuccess(list)
                        }, {
                            showLoading.value = false
                            isErrorAvailable.value = true
                        }, {
                            showLoading.value = false
                        }
                ))
    }

    fun loadAmbientTemperatureArticles() {
        // The screen switches to article-list mode before the request starts, so these flags stay
        // set even if loading fails.
        showArticles.value = true
        showBackButton.value = true
        showCloseButton.value = false
        showLoading.value = true
        disposables.add(repository.getAmbientTemperatureSensorArticles()
                .map(ArticlesFAQItemsToVM())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isNotEmpty() }
                .subscribe ({ moduleList ->
                    showLoading.value = false
                    isErrorAvailable.value = false
                    onLoadArticlesWithSuccess(moduleList)
                }, {
                    showLoading.value = false
                    isErrorAvailable.value = true
                }, {
                    // An empty result is filtered out and ends here, so only the spinner is
                    // cleared and articleItems keeps its previous value.
                    showLoading.value = false
                }
            ))
    }

    fun loadArticle(articleId: Long) {
        showLoading.value = true
        disposables.add(repository.getZendeskArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ article ->
                    showLoading.value = false
                    isErrorAvailable.value = false
                    // A null title or body is replaced with an empty string, so the detail view
                    // always receives non-null text.
                    showArticleDetails(article.title ?: "", article.htmlBody ?: "")
                }, {
                    showLoading.value = false
                    isErrorAvailable.value = true
                }))
    }

    private fun onLoadFaqWithSuccess(faqList: List<SettingsFAQListViewModel>) {
        if (faqList.isNotEmpty()) {
            faqItems.value = faqList
        }
    }

    private fun onLoadArticlesWithSuccess(articlesList: List<SettingsFAQItemViewModel>) {
        if (articlesList.isNotEmpty()) {
            articleItems.value = articlesList
        }
    }

    /**
     * The article body comes from the selected item, so no network request is made. A separate
     * page view is tracked for the article detail.
     */
    override fun onArticleItemSelected(selectedItem: SettingsFAQItemViewModel) {
        entryPoint?.let { entry ->
            trackWithThermometer {
                ThermometerAnalytics.trackThermometerFaqPageView(AnalyticsConstants.ViewType.THERMOMETER_HELP_TOPIC_WEBVIEW, it, entry)
            }
        }
        articleTitle.value = selectedItem.articleTitle
        articleHtmlBodyField.value = selectedItem.articleBody
        showBackButton.value = true
        showCloseButton.value = false
        showDetailsArticle.value = true
    }

    private fun showArticleDetails(title: String, htmlBody: String) {
        articleTitle.value = title
        articleHtmlBodyField.value = htmlBody
        // An article loaded by id shows close rather than back, unlike onArticleItemSelected.
        showBackButton.value = false
        showCloseButton.value = true
        showDetailsArticle.value = true
    }

    fun closeFAQ() {
        closeFAQ.call()
    }

    fun navigateBack() {
        navigateBack.call()
    }

    override fun onCleared() {
        // Disposes pending loads and tracking subscriptions so that their callbacks no longer
        // write to LiveData after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Does nothing when repeaterId is null. The result is not moved back to the main thread, so
     * trackFunction runs on an io thread.
     */
    private fun trackWithThermometer(trackFunction: (ThermometerSuperProperties) -> Unit) {
        if (repeaterId != null) {
            disposables.add(thermometerRepo.loadThermometer(repeaterId)
                    .subscribeOn(Schedulers.io())
                    .subscribe { thermometer, error ->
                        if (error != null) {
                            YLog.error(TAG, "Error loading thermometer: ${error.localizedMessage}")
                        }
                        // This still runs after an error, passing the possibly null thermometer to
                        // the extraction, so the page view is sent either way.
                        trackFunction(ThermometerAnalytics.extractThermometerSuperProperties(thermometer))
                    }
            )
        }
    }

}
