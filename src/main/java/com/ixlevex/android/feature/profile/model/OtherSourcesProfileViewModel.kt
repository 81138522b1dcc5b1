/*
 * Loads another profile's details each time the screen resumes, maps them into tab view models and
 * exposes loading, empty and tab-visibility state for binding. loadRecipeProfile runs on
 * ON_RESUME, cancels any earlier request, and delivers success or failure on the main thread
 * through liveEvent. The load only happens once this object is registered as a lifecycle observer.
 * The selected pager page is kept in the SavedStateHandle, and page changes are reported to
 * analytics. It also backs an expandable description and fires authSuccessEvent when the user
 * connects.
 */
package com.ixlevex.android.feature.profile.model

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.profile.model.event.ProfileEventModel
import com.ixlevex.android.feature.profile.model.mapper.ProfileToTabsVMMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.binding.ViewPagerBinding
import com.ixlevex.android.view.listener.ExpandableTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class OtherSourcesProfileViewModel(
    application: Application,
    private val handle: SavedStateHandle,
    authRepo: AuthRepo,
    private val collectionRepo: CollectionRepo,
    val profileName: String
) : UserConnectionViewModel(application, authRepo), ViewPagerBinding.OnPageSelectedListener,
    ExpandableTextView, LifecycleObserver {

    private val yLog: YLog = YLog.getLogger(this)

    /**
     * Starts as true so the loading state shows before the first resume load finishes.
     */
    val showLoading = ObservableBoolean(true)
    val emptyProfile = ObservableBoolean()
    private val isDescriptionExpanded: ObservableBoolean = ObservableBoolean()

    /**
     * The tabs stay hidden until a load returns more than one source.
     */
    val tabsVisibility = ObservableInt(View.GONE)

    lateinit var profilePageUrl: String

    val profilePictureUrl = ObservableField<String>()
    val userFullName = ObservableField<String>()
    val descriptionProfile = ObservableField<String>()

    /**
     * This is a plain MutableLiveData, so it replays the last result to a new observer, for
     * example after rotation.
     */
    val liveEvent = MutableLiveData<ProfileEventModel>()
    val authSuccessEvent = SingleLiveEvent<Void>()

    /**
     * Kept so that a reload and onCleared can cancel a request still in flight.
     */
    private var profileDisposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun loadRecipeProfile() {
        showLoading.set(true)
        // Disposing before subscribing again keeps at most one request alive, so after repeated
        // resumes an older response can't overwrite a newer one.
        profileDisposable?.dispose()
        // The mapping sits before observeOn, so it runs on whatever thread getProfileDetails emits
        // on. Only the callbacks are moved to the main thread.
        profileDisposable = collectionRepo.getProfileDetails(profileName)
            .map(ProfileToTabsVMMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onProfileDetailsSuccess(it) },
                { onProfileDetailsError(it) }
            )
    }

    private fun onProfileDetailsSuccess(tabsViewModel: SourcesTabsViewModel) {
        yLog.d("onProfileDetailsSuccess()")
        showLoading.set(false)
        // Each successful load logs the first tab, whatever page getCurrentPage later restores.
        trackSelectedPage(0)
        liveEvent.value = ProfileEventModel(2, tabsViewModel, null)
        emptyProfile.set(tabsViewModel.sourceItemsViewModelList.isEmpty())
        // Zero sources gives GONE and emptyProfile true, one source gives GONE, and two or more
        // give VISIBLE.
        tabsVisibility.set(
            if (tabsViewModel.sourceItemsViewModelList.size > 1) View.VISIBLE else View.GONE
        )
    }

    private fun onProfileDetailsError(throwable: Throwable) {
        yLog.e("onProfileDetailsError", throwable)
        showLoading.set(false)
        liveEvent.value = ProfileEventModel(1, null, throwable)
    }

    override fun onPageSelected(position: Int) {
        yLog.d("onPageSelected: $position")
        trackSelectedPage(position)
        // The position is written to saved state so that getCurrentPage can restore it.
        handle[CURRENT_PAGE_KEY] = position
    }

    fun getCurrentPage(): Int {
        val currentPage = handle.get<Int>(CURRENT_PAGE_KEY)
        yLog.d("getCurrentPage: $currentPage")
        // Before any page has been selected the key is absent, so this falls back to the first
        // page.
        return currentPage ?: 0
    }

    private fun trackSelectedPage(position: Int) {
        // Position 0 maps to the creations view type and every other position to collections.
        ProfileTrackingHelper.trackProfilePageView(
            if (position == 0) AnalyticsConstants.ViewType.PROFILE_CREATIONS else AnalyticsConstants.ViewType.PROFILE_COLLECTIONS
            ,
            false,
            profileName
        )
    }

    companion object {
        private const val CURRENT_PAGE_KEY = "current_page_instance_key"
    }

    fun getProfileFullName(): ObservableField<String> {
        return userFullName
    }

    override fun onExpandSelected() {
        // Each call flips the state, so the same tap both expands and collapses.
        isDescriptionExpanded.set(!isDescriptionExpanded.get())
    }

    override val text: ObservableField<String> get() {
        return descriptionProfile
    }

    override val maxLength: Int get() {
        return 400
    }

    override val isExpanded: ObservableBoolean get() {
        return isDescriptionExpanded
    }

    /**
     * Only connecting fires the event; disconnecting is ignored.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            authSuccessEvent.call()
        }
    }

    override fun onCleared() {
        // Cancels a pending load so that no callback updates state after the view model is
        // cleared.
        profileDisposable?.dispose()
        super.onCleared()
    }
}
