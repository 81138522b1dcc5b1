/*
 * Turns on dietary-preference filtering when the user subscribes. It reads the current filters
 * once, copies them with the flag set, and saves them back on the IO scheduler.
 */
package com.ixlevex.android.data.feature.account

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.UserSubscribedUseCase
import io.reactivex.schedulers.Schedulers

/*
Reactivates dietary preferences filtration when the user subscribes
 */
class UserSubscribedUseCaseImpl(val searchRepo: SearchRepo) : UserSubscribedUseCase {

    private val yLog: YLog = YLog.getLogger(this)

    /**
     * The returned Disposable is dropped, so the work runs on its own after this call returns.
     * Success and failure are only logged.
     */
    override fun onUserSubscribed() {
        searchRepo.filtersPreferences
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { currentFilters -> currentFilters.copy(isDietaryPrefsEnabled = true) }
            .flatMapCompletable { searchRepo.saveFilters(it) }
            .subscribe(
                { yLog.d("onUserSubscribed: enable dietary prefs filter") },
                { yLog.e("onUserSubscribed:", it) }
            )
    }
}
