/*
 * Drives an onboarding screen where the user picks pro recipe collections to follow. On lifecycle
 * ON_CREATE it zips the pro collections from recipeRepo with the selected collections from
 * onBoardingRepo into UI items, delivered on the main thread. Page changes copy the shown item's
 * texts into observable fields. Taps toggle selection, which can emit a tracking event and
 * switches the button label between next and skip. On ON_PAUSE the selected ids are saved, and the
 * fetch is disposed when the view model is cleared.
 */
package com.ixlevex.android.feature.onboarding.model

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.OnBoardingRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.data.remote.exception.ConnectivityException
import com.ixlevex.android.feature.onboarding.mapper.ProCollectionToOnboardingProToVM
import com.ixlevex.android.view.listener.OnItemSelectedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class OnBoardingProViewModel(
    app: Application,
    private val recipeRepo: RecipeRepo,
    private val onBoardingRepo: OnBoardingRepo
) : AndroidViewModel(app), LifecycleObserver, OnItemSelectedListener<OnBoardingProUI> {

    val yLog = YLog.getLogger(this)
    /**
     * Holds the one live fetch subscription; it is replaced in init and disposed in onCleared.
     */
    private var disposable: Disposable? = null
    val dataSet: ObservableList<OnBoardingProUI> = ObservableArrayList()
    val actionBtnText = ObservableInt()
    val nextStepEvent = SingleLiveEvent<Void>()
    val isLoading = ObservableBoolean(true)
    val collectionDescription = ObservableField<String>()
    val collectionAuthor = ObservableField<String>()
    val collectionTitle = ObservableField<String>()
    val error = SingleLiveEvent<Throwable>()
    val trackValue = SingleLiveEvent<Pair<String, String>>()
    /**
     * Reads dataSet by pager position, so the pager's pages must follow dataSet order; a position
     * outside the list throws.
     */
    val viewPagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val ui = dataSet[position]
            collectionDescription.set(ui.collectionDescription)
            collectionAuthor.set(ui.collectionAuthor)
            collectionTitle.set(ui.collectionName)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        handleActionBtnText()
        // Skips refetching when items are already loaded, for example when ON_CREATE fires again
        // while this view model survives.
        if (dataSet.isEmpty()) {
            // Drops any earlier fetch so two results cannot both rewrite dataSet.
            disposable?.dispose()
            // zipWith waits for both sources and merges them through the mapper; a failure in
            // either one goes to onError.
            disposable = recipeRepo.fetchProCollections(false)
                .zipWith(onBoardingRepo.getProSelectedCollections(), ProCollectionToOnboardingProToVM(getApplication()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCollectionsReceived(it) }, { onError(it) })
        }
    }

    private fun onError(throwable: Throwable) {
        yLog.e("onError")
        // isLoading is not reset here, so it keeps its current value after an error.
        dataSet.clear()
        error.value = throwable
    }

    private fun onCollectionsReceived(list: List<OnBoardingProUI>) {
        yLog.e("onCollectionsReceived")
        if (list.isNotEmpty()) {
            isLoading.set(false)
            dataSet.clear()
            dataSet.addAll(list)
            // Runs again after the list is replaced, because mapped items may already be marked
            // selected.
            handleActionBtnText()
        } else {
            // An empty result is reported through the same error event as a connectivity failure.
            onError(ConnectivityException(RuntimeException("No results")))
        }
    }

    override fun onItemSelected(itemSelected: OnBoardingProUI) {
        // Flips the flag: false to true sends the (author, name) tracking pair, while true to
        // false sends nothing.
        itemSelected.collectionSelected.set(!itemSelected.collectionSelected.get())
        if (itemSelected.collectionSelected.get()) {
            trackValue.value = Pair(itemSelected.collectionAuthor, itemSelected.collectionName)
        }
        handleActionBtnText()
    }

    fun nextStep() {
        nextStepEvent.call()
    }

    /**
     * Any selected item gives the next label; none selected, or an empty list, gives the skip
     * label.
     */
    private fun handleActionBtnText() {
        for (ui in dataSet) {
            if (ui.collectionSelected.get()) {
                actionBtnText.set(R.string.onboarding_next_step)
                return
            }
        }
        actionBtnText.set(R.string.onboarding_skip_step)
    }

    /**
     * Saves the ids of the selected items, and an empty list when none are selected; with items a,
     * b, c and only b selected, it saves [b's id].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun saveYummedRecipes() {
        val list = ArrayList<String>()
        for (item in dataSet) {
            if (item.collectionSelected.get()) {
                list.add(item.id)
            }
        }
        onBoardingRepo.saveSelectedProCollections(list)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
