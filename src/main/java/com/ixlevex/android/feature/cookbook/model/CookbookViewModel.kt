/*
 * Fetches the home feed once at construction, maps it to UI groups and publishes them as LiveData.
 * Mapping runs before observeOn, so only the value update happens on the main thread. The init
 * block also sets the header title and back icon, and back presses are passed on as single events.
 */
package com.ixlevex.android.feature.cookbook.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.Homefeed2Repo
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.cookbook.mapper.HomefeedV2DtoToUIMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CookbookViewModel(
    application: Application,
    homefeed2Repo: Homefeed2Repo,
    appStateProvider: AppStateProvider
) : AndroidViewModel(application) {

    private val homefeed2DtoMapper: HomefeedV2DtoToUIMapper

    private val homeFeedContent: NonNullLiveData<List<SuperGroupItemUI>>

    private val homeFeedDisposable: Disposable

    val headerTitle = ObservableField<String>()

    val backIconRes = ObservableField<Int>()

    val backPressEvent = SingleLiveEvent<Unit>()

    init {
        homefeed2DtoMapper = HomefeedV2DtoToUIMapper(appStateProvider)
        // Starts as an empty list so observers get a value before the fetch completes.
        homeFeedContent = NonNullLiveData(emptyList())

        headerTitle.set(application.resources.getString(R.string.cookbook_title))
        backIconRes.set(R.drawable.back_arrow_dark)

        // Kept so onCleared can dispose the subscription if the fetch is still running.
        homeFeedDisposable = homefeed2Repo.fetchHomeFeed2()
            .map(homefeed2DtoMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                homeFeedContent.setValue(it)
            },
                {
                    // On error the content keeps its last value, empty if nothing arrived, and the
                    // failure is just logged.
                    YLog.warning("CookbookViewModel", "Error in retrieving homefeed", it)
                })
    }

    override fun onCleared() {
        homeFeedDisposable.dispose()
        super.onCleared()
    }

    fun onBackPressed() {
        backPressEvent.call()
    }

    fun getHomeFeedContent(): LiveData<List<SuperGroupItemUI>> {
        return homeFeedContent
    }
}
