/*
 * View model for the profile screen: it exposes the user's picture, name and description as
 * data-binding observables and runs the edit flow. On each ON_RESUME the fields are refilled from
 * accountRepo.currentUser. Editing starts with the name dialog, which is pushed through
 * inputDialogModel. Finishing it saves and then opens the description dialog, and finishing that
 * one saves again and records a tracking event. Each save first runs isFullNameValid, which
 * reports problems through nameValidationErrorRes, while failures from the repository are sent to
 * error. Cancelling a dialog puts the stored user's values back.
 */
package com.ixlevex.android.feature.profile.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.R
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.fragments.InputFragmentDialog
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.binding.EditTextBinding
import com.ixlevex.android.view.listener.ExpandableTextView

class ProfileViewModel(
        val accountRepo: AccountRepo,
        val authRepo: AuthRepo,
        val helpBubbleRepo: HelpBubbleRepo) : ViewModel(), LifecycleObserver,
        EditTextBinding.OnDoneListener, ExpandableTextView {

    var isStandaloneTab = false
    private val yLog = YLog.getLogger(this)

    /**
     * Expanded state of the description text, toggled by onExpandSelected and reset to collapsed
     * after the description is edited.
     */
    private val isDescriptionExpanded = ObservableBoolean()

    val inputDialogModel = SingleLiveEvent<InputFragmentDialog.InputDialogVM>()

    val profilePictureUrl = ObservableField<String>()

    val userFullName = ObservableField<String>()

    val descriptionProfile = ObservableField<String>()

    val currentUser: UserEntity?
        get() = accountRepo.currentUser

    /**
     * First step of editing: confirming a name saves it and then chains into the description
     * dialog through onNextAction.
     */
    private val nameInputDialog: InputFragmentDialog.InputDialogVM = object : InputFragmentDialog.InputDialogVM {
        override val text: String get() = userFullName.get() ?: ""

        override fun onDoneAction(inputText: String) {
            userFullName.set(inputText)
            onNextAction()
        }

        override fun onInputCancelled() {
            onEditCancelled()
        }

        // Also posts nameValidationErrorRes as a side effect when the name is rejected.
        override fun isInputValid(inputText: String) = isFullNameValid(inputText)

        override val hintRes get() = textFallback

        // An unchanged name still moves on to the description step and re-saves.
        override fun onDoneActionWithNoChange() {
            onNextAction()
        }

        // Skips the edit when the trimmed, non-empty input equals the current name
        override fun isSkipWithNoChange(inputText: String): Boolean =
                (userFullName.get() ?: "").trim() == inputText.trim() && inputText.isNotEmpty()

        override val maxLength: Int get() = 100
    }

    /**
     * Second step of editing: confirming stores the text, collapses the description and saves
     * through the view model's own onDoneAction.
     */
    private val descriptionInputDialog: InputFragmentDialog.InputDialogVM = object : InputFragmentDialog.InputDialogVM {
        override val text: String get() = descriptionProfile.get() ?: ""

        override fun onDoneAction(inputText: String) {
            descriptionProfile.set(inputText)
            isDescriptionExpanded.set(false)
            this@ProfileViewModel.onDoneAction()
        }

        override fun onInputCancelled() {
            onEditCancelled()
        }

        // Checks the current name rather than the typed description, since updateProfile sends
        // both and refuses to save when the name fails.
        override fun isInputValid(inputText: String) = isFullNameValid(userFullName.get() ?: "")

        override val hintRes get() = R.string.profile_description_hint

        override val maxLength: Int get() = 400
    }

    /**
     * ExpandableTextView members: the bound text is the description, capped at 400 characters,
     * with the name hint as the fallback resource.
     */
    override val text: ObservableField<String> get() {
        return descriptionProfile
    }

    override val isExpanded: ObservableBoolean get() {
        return isDescriptionExpanded
    }

    override val maxLength: Int get() {
        return 400
    }

    override val textFallback: Int get() {
        return R.string.profile_name_hint
    }

    val error = SingleLiveEvent<Throwable>()
    val nameValidationErrorRes = SingleLiveEvent<Int?>()

    /**
     * Runs on every resume, so values the user typed but did not save are overwritten; with no
     * current user the fields keep their values.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun init() {
        yLog.d("init")
        accountRepo.currentUser?.let { userEntity: UserEntity ->
            yLog.d("name: ${userEntity.displayName}, picture: ${userEntity.pictureUrl}")
            profilePictureUrl.set(userEntity.pictureUrl)
            userFullName.set(userEntity.displayName)
            descriptionProfile.set(userEntity.description)
            ixlevexName = userEntity.ixlevexUsername
        }
    }

    fun isUserConnected(): Boolean = authRepo.isConnected

    var ixlevexName: String = ""

    /**
     * Saves the name, then shows the description dialog; the save is skipped when validation
     * fails, but the dialog is still shown.
     */
    override fun onNextAction() {
        yLog.d("onNextAction")
        updateProfile()
        inputDialogModel.value = descriptionInputDialog
    }

    override fun onDoneAction() {
        yLog.d("onDoneAction")
        updateProfile()
        // The !! makes a null currentUser throw here, so this path assumes someone is signed in.
        ProfileTrackingHelper.trackEditProfileEvent(AnalyticsConstants.ViewType.PROFILE_EDIT, true, accountRepo.currentUser!!.profileName)
    }

    /**
     * Reverts both fields to the stored user so a cancelled dialog leaves no half-edited values on
     * screen.
     */
    fun onEditCancelled() {
        yLog.d("onEditCancelled")
        accountRepo.currentUser?.let { userEntity: UserEntity ->
            yLog.d("name: ${userEntity.displayName}, picture: ${userEntity.pictureUrl}")
            userFullName.set(userEntity.displayName)
            descriptionProfile.set(userEntity.description)
        }
    }

    /**
     * Both values are trimmed before sending, e.g. "  Ann  " is sent as "Ann", and a null
     * description becomes "". The returned subscription is not stored, so leaving the screen does
     * not cancel a save in progress.
     */
    private fun updateProfile() {
        if (isFullNameValid(userFullName.get() ?: "")) {
            yLog.d("updateProfile: updateProfile")
            accountRepo.updateProfile(userFullName.get()!!.trim(), descriptionProfile.get()?.trim() ?: "")
                    .subscribe({ yLog.d("updateProfile: STATUS_SUCCESS") }, error::setValue)
        } else {
            yLog.d("updateProfile: name not valid")
        }
    }

    /**
     * Validation is done on the trimmed name: "   " fails as empty, 101 characters fail as too
     * long, and exactly 100 characters pass.
     */
    private fun isFullNameValid(fullName: String): Boolean {
        yLog.d("isFullNameValid()")
        when {
            fullName.trim().isEmpty() -> {
                nameValidationErrorRes.value = R.string.validation_profile_name_empty; return false
            }
            fullName.trim().length > 100 -> {
                nameValidationErrorRes.value = R.string.otf_join_validation_long_name; return false
            }
            else -> return true
        }
    }

    fun onProfileNameSelected() {
        inputDialogModel.value = nameInputDialog
    }

    override fun onExpandSelected() {
        isDescriptionExpanded.set(!isDescriptionExpanded.get())
    }

    override fun onTextSelected() {
        inputDialogModel.value = descriptionInputDialog
    }

    fun setBubblesDismissed() {
       helpBubbleRepo.setSavedBubbleDismissed()
    }
}
