/*
 * Backs the header of a collection screen: it holds the collection's name, description, sort
 * visibility, edit state and more-options menu state, and reports outcomes to the UI through
 * SingleLiveEvents. Editing runs as a chain: tapping the name opens nameInputDialog, confirming it
 * stores the text and calls onNextAction, which saves the name and opens descriptionInputDialog,
 * whose confirmation calls onDoneAction to save both fields. Saves go through CollectionRepo on
 * its reactive streams, with results handled on the main thread and every subscription held in
 * disposables until onCleared. The current collection URL and the add-new flag live in the
 * SavedStateHandle. The `collection` field is the last saved baseline used to revert edits, so
 * applyCollection is expected to run before editing.
 */
package com.ixlevex.android.feature.profile.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.profile.model.event.CollectionMenuEnum
import com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVM
import com.ixlevex.android.service.AnalyticsCompletionHandler
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.view.binding.EditTextBinding
import com.ixlevex.android.view.binding.ListPopupWindowBinding
import com.ixlevex.android.view.listener.ExpandableTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CollectionHeaderViewModel(val app: Application,
                                private val collectionRepo: CollectionRepo,
                                private val savedStateHandle: SavedStateHandle,
                                var ownerName: String,
                                var ownerUserName: String,
                                var isOwnCollection: Boolean,
                                var isSortSupported: Boolean)
    : AndroidViewModel(app),
        EditTextBinding.OnDoneListener,
        ListPopupWindowBinding.MoreOptionListener,
        ExpandableTextView {


    private val yLog = YLog.getLogger(this)
    /**
     * Exposed as isExpanded; toggled by onExpandSelected and collapsed again when the description
     * dialog is confirmed.
     */
    private val isDescriptionExpanded = ObservableBoolean()
    val isSortVisible = MutableLiveData<Boolean>()

    val inputDialogModel = SingleLiveEvent<InputDialogVM>()
    val appBarViewModel = AppBarViewModel()

    val collectionName = ObservableField("")
    val collectionImage = ObservableField<String>()
    val collectionDescription = ObservableField<String>()

    val repoError = SingleLiveEvent<Throwable>()
    val addNewCollectionNameAndDescription = SingleLiveEvent<Pair<String, String?>>()
    val nameValidationError = SingleLiveEvent<String>()

    private val disposables = CompositeDisposable()

    /**
     * Starts from isSortSupported at construction; after that it changes only through setEditable.
     */
    val isEditable = MutableLiveData<Boolean>(isSortSupported)
    val isCookingInProgress = ObservableBoolean()

    val back = SingleLiveEvent<Void?>()
    val finish = SingleLiveEvent<Void?>()
    /**
     * Placeholder until applyCollection; its name and description are what cancel and error paths
     * restore, and its urlName is force-unwrapped when saving.
     */
    var collection: CollectionDto = CollectionDto(name = "", urlName = "")

    var isShowMoreOptions: MutableLiveData<Boolean> = MutableLiveData(false)

    var menuEvent = SingleLiveEvent<CollectionMenuEnum>()

    /**
     * Confirming this dialog stores the text and moves straight on to the description step via
     * onNextAction.
     */
    private val nameInputDialog = object : InputDialogVM {
        override val text: String get() = collectionName.get() ?: ""
        override fun onDoneAction(inputText: String) {
            collectionName.set(inputText)
            onNextAction()
        }

        override fun onInputCancelled() {
            cancelEditing()
        }

        // Validation may also post a message to nameValidationError.
        override fun isInputValid(inputText: String): Boolean
            = isCollectionNameValid(inputText)

        override val hintRes: Int
                get() = if (isEditable.value == true) R.string.collections_edit_collection_hint
                else R.string.empty

        override val maxLength: Int get() = 40
    }


    /**
     * Confirming this dialog collapses the description and then saves through onDoneAction.
     */
    private val descriptionInputDialog = object : InputDialogVM {
        override val text: String get() = collectionDescription.get() ?: ""
        override fun onDoneAction(inputText: String) {
            collectionDescription.set(inputText)
            isDescriptionExpanded.set(false)
            onDoneAction()
        }

        override fun onInputCancelled() {
            cancelEditing()
        }

        // Uses the same edit-dependent hint as the ExpandableTextView fallback.
        override val hintRes: Int
                get() = textFallback


        override val maxLength: Int get() = 250
    }


    companion object {
        private const val KEY_ADD_NEW_COLLECTION = "add_new_collection"

        private const val KEY_CURRENT_COLLECTION_URL = "current_collection"
    }

    /**
     * Each read returns the handle's LiveData for the key, so the URL is restored along with the
     * saved state.
     */
    val liveCollectionUrl : LiveData<String>
    get() {
        val liveData = savedStateHandle.getLiveData<String>(KEY_CURRENT_COLLECTION_URL)

        return liveData
    }


    /**
     * Writing through the handle pushes the new URL to liveCollectionUrl observers.
     */
    fun setCollectionUrl(collectionUrl: String) {
        yLog.d("setCollectionUrl : $collectionUrl")
        savedStateHandle.set(KEY_CURRENT_COLLECTION_URL, collectionUrl)
        checkIsSortSupported()
    }

    private fun checkIsSortSupported() {
        // Sort is shown only when supported and the collection has items; for example, totalCount
        // 0 gives false even when isSortSupported is true.
        isSortVisible.value = isSortSupported && collection.totalCount.toInt() > 0
    }

    fun applyCollection(collection: CollectionDto) {
        yLog.d("applyCollection")
        this.collection = collection
        yLog.d("setCollectionName: ${collection.name}")
        collectionName.set(collection.name ?: "")
        collectionDescription.set(collection.description ?: "")
        checkIsSortSupported()
        // The !! holds because collectionName was just set to a non-null value.
        ProfileTrackingHelper.trackCollectionPageView(isOwnCollection, ownerUserName, collectionName.get()!!)
    }

    /**
     * The description dialog opens whether or not the name was valid or saved.
     */
    override fun onNextAction() {
        yLog.d("onNextAction")
        updateCollectionName()
        inputDialogModel.value = descriptionInputDialog
    }

    override fun onDoneAction() {
        yLog.d("onDoneAction")
        updateCollectionDescription()
    }

    private fun updateCollectionName() {
        YLog.debug(BaseActivity.TAG, "updateCollectionName")

        // In add-new mode the name is not saved here; it is sent together with the description
        // from updateCollectionDescription.
        if (isCollectionNameValid(collectionName.get() ?: "")) {
            yLog.d("updateCollectionName: valid")
            if (!isInAddNewColectionMode()) {
                // The handler is built with the old and new names and not kept.
                AnalyticsCompletionHandler(DDETracking.generateCollectionEditTrackingData(collection.name, collectionName.get()))
                // The repo call saves both name and description; the description is
                // force-unwrapped, which relies on applyCollection having set it to a non-null
                // value.
                disposables.add(collectionRepo.updateCollectionName(collection.urlName!!, collectionName.get()!!,collectionDescription.get()!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { newCollectionUrl -> onCollectionNameUpdated(newCollectionUrl) },
                                { throwable -> onCollectionNameUpdateError(throwable) }
                        ))
            }
        } else {
            yLog.d("updateCollectionName: invalid")
        }
    }

    private fun updateCollectionDescription() {
        YLog.debug(BaseActivity.TAG, "updateCollectionDescription")

        // if in add new collection mode, we should only update when this is the last action
        // otherwise we will attempt to update a collection that does not exist
        if (isInAddNewColectionMode() && isCollectionNameValid(collectionName.get() ?: "")) {
            addNewCollectionNameAndDescription.value = Pair<String, String?>(collectionName.get()!!, collectionDescription.get())
        } else if ((collectionName.get()?.length ?: 0) > 0) {
            AnalyticsCompletionHandler(DDETracking.generateCollectionEditTrackingData(collection.name, collectionName.get()))
            disposables.add(collectionRepo.updateCollectionName(collection.urlName!!, collectionName.get()!!,collectionDescription.get()!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { newCollectionUrl -> onCollectionNameUpdated(newCollectionUrl) },
                            { throwable -> onCollectionNameUpdateError(throwable) }
                    ))
        } else {
            yLog.d("updateCollectionDescription: can't add a descrption without a collection name")
        }
    }

    /**
     * A rename can change the URL, so the new one is stored and the saved values become the new
     * baseline for later reverts.
     */
    private fun onCollectionNameUpdated(newCollectionUrl: String) {
        yLog.d("onCollectionNameUpdated")
        setCollectionUrl(newCollectionUrl)
        collection = collection.copy(name = collectionName.get(), description = collectionDescription.get(), urlName = newCollectionUrl)
        ProfileTrackingHelper.trackCollectionEdited(isOwnCollection, ownerUserName, collectionName.get()!!)
    }

    /**
     * Rolls both fields back to the last saved values after posting the error.
     */
    private fun onCollectionNameUpdateError(throwable: Throwable) {
        yLog.e("onCollectionNameUpdateError", throwable)
        repoError.value = throwable
        collectionName.set(collection.name)
        collectionDescription.set(collection.description ?: "")
    }

    fun onBackSelected() {
        yLog.d("onBackSelected()")
        back.call()
    }

    fun onShareSelected() {
        menuEvent.value = CollectionMenuEnum.SHARE_COLLECTION
    }

    /**
     * The flag goes into saved state, and sort stays hidden while the collection does not exist
     * yet.
     */
    fun onAddNewCollection() {
        yLog.d("onAddNewCollection()")
        savedStateHandle.set(KEY_ADD_NEW_COLLECTION, true)
        isSortVisible.value = false
    }

    fun isInAddNewColectionMode() : Boolean {
        return savedStateHandle.get<Boolean>(KEY_ADD_NEW_COLLECTION) ?: false
    }

    /**
     * Checks run in order: an unchanged non-blank name returns false without a message, then the
     * current collections are fetched, then blank names, the reserved name and case-insensitive
     * duplicates each post a message and return false.
     */
    private fun isCollectionNameValid(newCollectionName: String): Boolean {
        if (newCollectionName.trim().isNotEmpty() && collection.name.equals(newCollectionName)) {
            return false
        }

        // blockingGet makes the calling thread wait until the repo emits; only the subscription
        // runs on the io scheduler.
        val collectionList= collectionRepo.currentCollections.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().collection

        if (newCollectionName.trim().isEmpty()) {
            nameValidationError.value = app.getString(R.string.validation_collection_name_empty)
            return false
        }

        if ("All Yums".equals(newCollectionName, ignoreCase = true)) {
            nameValidationError.value = app.getString(R.string.dialog_message_add_collection_duplicate, "All Yums")
            return false
        }

        for (collection in collectionList) {
            // The match ignores case, so "dinner" against an existing "Dinner" fails and the
            // message names "Dinner".
            if (newCollectionName.compareTo(collection.collectionName, ignoreCase = true) == 0) {
                nameValidationError.value = app.getString(R.string.dialog_message_add_collection_duplicate, collection.collectionName)
                return false
            }
        }

        return true
    }

    /**
     * Clearing the flag sends later edits through the update path in updateCollectionName.
     */
    fun onNewCollectionAdded() {
        yLog.d("onNewCollectionAdded")
        savedStateHandle.set(KEY_ADD_NEW_COLLECTION, false)
    }

    /**
     * Only the name is reverted here; in add-new mode cancelling also closes the screen, because
     * there is no saved collection to fall back to.
     */
    fun cancelEditing() {
        yLog.d("cancelEditing")
        collectionName.set(collection.name)
        if (isInAddNewColectionMode()) {
            finish.call()
        }
    }

    fun onMoreSelected(){
        isShowMoreOptions.value = true
    }

    /**
     * Only positions 0 and 1 map to menu events; any other position is ignored.
     */
    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> menuEvent.value = CollectionMenuEnum.EDIT_COLLECTION
            1 -> menuEvent.value = CollectionMenuEnum.DELETE_COLLECTION
        }
    }

    override fun onDismiss() {
        isShowMoreOptions.value = false
    }

    /**
     * Clearing drops pending repo subscriptions, so their callbacks do not run after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * On success the screen goes back; any failure goes to repoError.
     */
    fun deleteCollection(){
        disposables.add(collectionRepo.deleteCollection(collection.urlName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    onCollectionDeleted()
                }, {
                    repoError.value = it
                }))
    }

    private fun onCollectionDeleted() {
        yLog.d("onCollectionDeleted()")
        back.call()
    }

    fun setEditable(isEditable: Boolean) {
        this@CollectionHeaderViewModel.isEditable.value = isEditable
    }


    /**
     * These members implement ExpandableTextView for the description area.
     */
    override val text get() = collectionDescription

    /**
     * Editors see a default description prompt in place of an empty description, while other users
     * get R.string.empty.
     */
    override val textFallback: Int get() = if (isEditable.value == true) R.string.default_collection_description else R.string.empty

    override val maxLength: Int get() = 250

    override val isExpanded get() = this.isDescriptionExpanded

    override fun onExpandSelected() {
        isDescriptionExpanded.set(!this.isDescriptionExpanded.get())
    }

    /**
     * Tapping the description opens its dialog only while editable.
     */
    override fun onTextSelected() {

        if (isEditable.value == true) {
            inputDialogModel.value = descriptionInputDialog
        }
    }

    /**
     * This is where the name-then-description editing chain starts, and only while editable.
     */
    fun onCollectionNameSelected() {
        yLog.d("onCollectionNameSelected")
        if (isEditable.value == true) {
            inputDialogModel.value = nameInputDialog
        }
    }
}
