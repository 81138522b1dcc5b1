/*
 * Holds the header state of a collection screen (name, description, expanded flag, sort
 * visibility) and reports one-off outcomes through event fields for dialogs, menus, navigation and
 * errors. applyCollection seeds the fields from an entity. The name dialog leads to
 * updateCollectionName, which validates the name, saves it for an existing collection and then
 * opens the description dialog. The description dialog leads to updateCollectionDescription, which
 * either creates a new collection in add-new mode or saves name and description together. The
 * current URL and the add-new flag live in the SavedStateHandle, and every Rx subscription is
 * collected for disposal in onCleared.
 */
package com.ixlevex.android.feature.collection.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.ixlevex.android.R
import com.ixlevex.android.analytics.CollectionsTrackingHelper
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.model.mapper.CollectionNameValidator
import com.ixlevex.android.feature.profile.model.AppBarViewModel
import com.ixlevex.android.feature.profile.model.event.CollectionMenuEnum
import com.ixlevex.android.fragments.InputFragmentDialog
import com.ixlevex.android.service.AnalyticsCompletionHandler
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.view.binding.EditTextBinding
import com.ixlevex.android.view.binding.ListPopupWindowBinding
import com.ixlevex.android.view.listener.ExpandableTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * ownerUserName is passed to every tracking call, and isSortSupported is combined with the
 * collection's count to decide sort visibility.
 */
class CollectionHeaderViewModel(
    app: Application,
    private val collectionRepo: CollectionRepo,
    private val savedStateHandle: SavedStateHandle,
    var ownerName: String,
    var ownerUserName: String,
    var isOwnCollection: Boolean,
    var isSortSupported: Boolean
) : AndroidViewModel(app),
    EditTextBinding.OnDoneListener, ListPopupWindowBinding.MoreOptionListener, ExpandableTextView {

    private val yLog: YLog = YLog.getLogger(this)

    /**
     * Kept private and exposed through isExpanded; it is toggled by onExpandSelected and reset to
     * false after a description edit.
     */
    private val isDescriptionExpanded: ObservableBoolean = ObservableBoolean()
    val isSortVisible = MutableLiveData<Boolean>()

    val inputDialogModel = SingleLiveEvent<InputFragmentDialog.InputDialogVM>()
    val appBarViewModel = AppBarViewModel()

    /**
     * Holds the edited value, which can differ from collection.collectionName until a save
     * succeeds; cancel and save errors copy the entity's name back here.
     */
    val collectionName = ObservableField("")
    val collectionImage = ObservableField<String>()
    val collectionDescription = ObservableField<String>()

    val repoError = SingleLiveEvent<Throwable>()
    val nameValidationError = SingleLiveEvent<Throwable>()
    /**
     * Starts out equal to isSortSupported until setEditable is called.
     */
    val isEditable = MutableLiveData(isSortSupported)
    val isCookingInProgress: ObservableBoolean = ObservableBoolean()
    val back = SingleLiveEvent<Void>()
    val finish = SingleLiveEvent<Void>()
    /**
     * Placeholder with empty strings until applyCollection runs; cancel and error paths restore
     * the fields from this entity.
     */
    var collection: CollectionEntity = CollectionEntity("", "")
    var isShowMoreOptions = MutableLiveData(false)
    var menuEvent = SingleLiveEvent<CollectionMenuEnum>()
    var shareEmptyCollectionEvent = SingleLiveEvent<Unit>()
    /**
     * Passed to every CollectionNameValidator built in isCollectionNameValid; it is replaced on
     * each emission of the repo's current collections.
     */
    var collectionNames: List<String> = listOf()
    val compositeDisposable = CompositeDisposable()

    companion object {
        private const val KEY_ADD_NEW_COLLECTION = "add_new_collection"
        private const val KEY_CURRENT_COLLECTION_URL = "current_collection"
    }

    /**
     * Subscribes at construction so the names list can fill before the user first edits a name.
     */
    init {
        refreshCurrentCollections()
    }

    private fun refreshCurrentCollections() {
        // Each emission is reduced to the list of collection names; every call adds one more
        // subscription to compositeDisposable.
        compositeDisposable.add(collectionRepo.currentCollections
            .map { collectionsMetadata ->
                collectionsMetadata.collection.map {
                    it.collectionName
                }
            }
            .subscribe(
                { collectionNames = it },
                { error -> yLog.e(("getAllCollections"), error) }
            )
        )
    }

    fun setCollectionUrl(collectionUrl: String) {
        yLog.d("setCollectionUrl : $collectionUrl")
        // Writing the key pushes the new value to observers of getLiveCollectionUrl.
        savedStateHandle[KEY_CURRENT_COLLECTION_URL] = collectionUrl
        checkIsSortSupported()
    }

    private fun checkIsSortSupported() {
        // For example, with sort supported, a count of 0 hides sort and a count of 3 shows it.
        isSortVisible.value = isSortSupported && collection.collectionCount > 0
    }

    fun getLiveCollectionUrl(): LiveData<String> {
        return savedStateHandle.getLiveData(KEY_CURRENT_COLLECTION_URL)
    }

    fun applyCollection(collection: CollectionEntity) {
        yLog.d("applyCollection")
        // Stored first so that a later cancel or failed save can restore the name and description
        // from it.
        this.collection = collection

        yLog.d("setCollectionName: ${collection.collectionName}")
        collectionName.set(collection.collectionName)
        collectionDescription.set(collection.collectionDescription)

        checkIsSortSupported()
        ProfileTrackingHelper.trackCollectionPageView(isOwnCollection, ownerUserName, collectionName.get()!!)
    }

    override fun onNextAction() {
        yLog.d("onNextAction")
        updateCollectionName()
    }

    override fun onDoneAction() {
        yLog.d("onDoneAction")
        updateCollectionDescription()
    }

    fun isCollectionNameValid(inputText: String): Boolean {
        // Built fresh on each call so it always receives the current entity name and the latest
        // names list.
        val collectionNameValidator =
            CollectionNameValidator(
                getApplication(),
                nameValidationError,
                collection.collectionName,
                collectionNames
            )

        return collectionNameValidator.apply(inputText)
    }

    private fun updateCollectionName() {
        yLog.d("updateCollectionName")
        // A null name is validated as an empty string.
        if (isCollectionNameValid(collectionName.get() ?: "")) {
            yLog.d("updateCollectionName: valid")
            // In add-new mode nothing is saved here; the collection is only created once the
            // description step completes.
            if (!isInAddNewColectionMode()) {
                AnalyticsCompletionHandler(
                    DDETracking.generateCollectionEditTrackingData(
                        collection.collectionName, collectionName.get()
                    )
                )


                // The current description is sent along with the name, and the result handed to
                // onCollectionNameUpdated is the collection's new URL.
                compositeDisposable.add(collectionRepo.updateCollectionName(
                    collection.collectionUrl, collectionName.get() ?: "", collectionDescription.get() ?: ""
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onCollectionNameUpdated(it)
                    }, {
                        onCollectionNameUpdateError(it)
                    }))
            }

            // Set right after the save is started, not after it finishes, so the description
            // dialog always follows a valid name.
            inputDialogModel.value = descriptionInputDialog
        } else {
            yLog.d("updateCollectionName: invalid")
        }
    }

    private fun updateCollectionDescription() {
        yLog.d("updateCollectionDescription")
        // Creating a collection re-runs the name validator; the update branch below only checks
        // that the name is not empty.
        if (isInAddNewColectionMode() && isCollectionNameValid(collectionName.get() ?: "")) {
            compositeDisposable.add(collectionRepo.addCollection(
                collectionName.get() ?: "",
                collectionDescription.get() ?: "",
                null,
                null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNewCollectionAdded(it)
                }, {
                    repoError.value = it
                }))
        } else if ((collectionName.get() ?: "").isNotEmpty()) {

            AnalyticsCompletionHandler(
                DDETracking.generateCollectionEditTrackingData(
                    collection.collectionName,
                    collectionName.get()
                )
            )

            compositeDisposable.add(collectionRepo.updateCollectionName(
                collection.collectionUrl,
                collectionName.get() ?: "",
                collectionDescription.get() ?: ""
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCollectionNameUpdated(it)
                }, {
                    onCollectionNameUpdateError(it)
                }))
        } else {
            // Reached when the name is empty, or in add-new mode when validation fails.
            yLog.d("updateCollectionDescription: can't add a descrption without a collection name")
        }
    }

    private fun onCollectionNameUpdated(newCollectionUrl: String) {
        yLog.d("onCollectionNameUpdated")
        // The URL is published before the entity is updated, so observers see the renamed
        // collection's URL first.
        setCollectionUrl(newCollectionUrl)

        // The copy becomes the new baseline that cancelEditing and onCollectionNameUpdateError
        // restore from.
        collection = collection.copy(
            collectionName = collectionName.get() ?: "",
            collectionDescription = collectionDescription.get() ?: "",
            collectionUrl = newCollectionUrl
        )
        refreshCurrentCollections()

        ProfileTrackingHelper.trackCollectionEdited(isOwnCollection, ownerUserName, collectionName.get()!!)
    }

    private fun onNewCollectionAdded(collection: CollectionEntity) {
        yLog.d("onNewCollectionAdded")

        // Cleared before publishing the URL, so later description edits take the update branch
        // instead of creating again.
        savedStateHandle[KEY_ADD_NEW_COLLECTION] = false
        setCollectionUrl(collection.collectionUrl)

        //track
        val collectionCreatedEvent = CollectionCreatedEvent(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST)
        collectionCreatedEvent.profileId = ownerUserName
        CollectionsTrackingHelper.trackAddCollection(
            collectionCreatedEvent, collection.collectionName
        )
    }

    private fun onCollectionNameUpdateError(throwable: Throwable) {
        yLog.e("onCollectionNameUpdateError", throwable)
        repoError.value = throwable

        // Restores both fields to the last saved values so the header no longer shows the rejected
        // edit.
        collectionName.set(collection.collectionName)
        collectionDescription.set(collection.collectionDescription)
    }

    fun onBackSelected() {
        yLog.d("onBackSelected()")
        back.call()
    }

    fun onShareSelected() {
        // An own collection with no items raises shareEmptyCollectionEvent instead of the share
        // menu event.
        if (collection.isOwnCollection && collection.collectionCount < 1) {
            shareEmptyCollectionEvent.call()
        } else {
            menuEvent.value = CollectionMenuEnum.SHARE_COLLECTION
        }
    }

    fun onAddNewCollection() {
        yLog.d("onAddNewCollection()")
        savedStateHandle[KEY_ADD_NEW_COLLECTION] = true
        // Sort is hidden while a new collection is being created.
        isSortVisible.value = false
    }

    fun isInAddNewColectionMode(): Boolean {
        // A missing key counts as not adding.
        return savedStateHandle.get<Boolean>(KEY_ADD_NEW_COLLECTION) ?: false
    }

    fun cancelEditing() {
        yLog.d("cancelEditing")
        // Only the name is restored here; in add-new mode the screen is also asked to finish.
        collectionName.set(collection.collectionName)

        if (isInAddNewColectionMode()) {
            finish.call()
        }
    }

    fun onMoreSelected() {
        isShowMoreOptions.value = true
    }

    override fun onItemSelected(position: Int) {
        // Positions other than 0 and 1 are ignored.
        when (position) {
            0 -> menuEvent.value = CollectionMenuEnum.EDIT_COLLECTION
            1 -> menuEvent.value = CollectionMenuEnum.DELETE_COLLECTION
        }
    }

    override fun onDismiss() {
        isShowMoreOptions.value = false
    }

    fun deleteCollection() {
        // On success the back event is raised; on failure the error goes to repoError.
        compositeDisposable.add(collectionRepo.deleteCollection(collection.collectionUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onCollectionDeleted()
            }, {
                repoError.value = it
            })
        )
    }

    private fun onCollectionDeleted() {
        yLog.d("onCollectionDeleted()")
        back.call()
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable.value = isEditable
    }

    fun onCollectionNameSelected() {
        yLog.d("onCollectionNameSelected")
        // A null or false isEditable means no dialog opens.
        if (isEditable.value == true) {
            inputDialogModel.value = nameInputDialog
        }
    }

    /**
     * The name dialog writes its input into collectionName and then follows the same path as the
     * keyboard's next action.
     */
    private val nameInputDialog = object : InputFragmentDialog.InputDialogVM {
        override val text: String get() {
            return collectionName.get() ?: ""
        }

        override fun onDoneAction(inputText: String) {
            collectionName.set(inputText)
            onNextAction()
        }

        override fun onDoneActionWithNoChange() {
            // An unchanged name still goes through validation, which then opens the description
            // dialog.
            onNextAction()
        }

        override fun onInputCancelled() {
            cancelEditing()
        }

        override fun isInputValid(inputText: String): Boolean {
            return isCollectionNameValid(inputText)
        }

        override fun isSkipWithNoChange(inputText: String): Boolean {
            // For example, a stored name "Soups " and input "Soups" match after trimming, so the
            // edit is skipped; empty input is never skipped.
            return collection.collectionName.trim() == inputText.trim() && inputText.isNotEmpty()
        }

        override val hintRes: Int get() {
            return if (isEditable.value == true) {
                R.string.collections_edit_collection_hint
            } else {
                R.string.empty
            }
        }

        // Names are limited to 40 characters.
        override val maxLength: Int get() = 40
    }

    /**
     * Part of ExpandableTextView: the description field is exposed directly, so dialog edits show
     * up in the header.
     */
    override val text: ObservableField<String> get() {
        return collectionDescription
    }

    /**
     * When editing is allowed, an empty description shows the default description text; otherwise
     * it shows the empty string resource.
     */
    override val textFallback: Int get() {
        return if (isEditable.value == true) {
            R.string.default_collection_description
        } else {
            R.string.empty
        }
    }

    override val isExpanded get() = isDescriptionExpanded

    override fun onExpandSelected() {
        isDescriptionExpanded.set(!isDescriptionExpanded.get())
    }

    override fun onTextSelected() {
        if (isEditable.value == true) {
            inputDialogModel.value = descriptionInputDialog
        }
    }

    /**
     * The description dialog collapses the description after a save, then goes through
     * onDoneAction into updateCollectionDescription.
     */
    private val descriptionInputDialog = object : InputFragmentDialog.InputDialogVM {
        override val text: String get() {
            return collectionDescription.get() ?: ""
        }

        override fun onDoneAction(inputText: String) {
            collectionDescription.set(inputText)
            isDescriptionExpanded.set(false)
            this@CollectionHeaderViewModel.onDoneAction()
        }

        override fun onInputCancelled() {
            cancelEditing()
        }

        override val hintRes: Int get() {
            // Reuses the header's fallback text, so the hint follows the same editable rule.
            return textFallback
        }

        override val maxLength: Int get() = 250
    }

    /**
     * Matches the description dialog's 250-character limit.
     */
    override val maxLength: Int get() = 250

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by refresh, update, add and delete calls.
        compositeDisposable.dispose()
    }
}
