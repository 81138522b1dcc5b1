/*
 * Backs a reminder dialog. On creation it shows the do-not-remind checkbox only if the dialog was
 * already marked as shown, and then marks it shown. The checkbox value toggles on each tap, and
 * the got-it tap saves that value as the acknowledgement before firing a one-shot event.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo

class KeepThermometerOutOfDockViewModel(
  private val thermometerSettingsRepo: ThermometerSettingsRepo,
  thermometerName: String
) : ViewModel() {

  val doNotRemindAgainChecked = MutableLiveData(false)
  val doNotRemindAgainVisible = MutableLiveData(GONE)
  val gotItButtonClicked = SingleLiveEvent<Void>()
  val deviceName = MutableLiveData(thermometerName)

  // Runs after the LiveData fields above are initialized
  init {
    updateDoNotRemindAgainVisibility()
  }

  private fun updateDoNotRemindAgainVisibility() {

    if (thermometerSettingsRepo.isKeepThermometerOutOfDockShown()) {
      doNotRemindAgainVisible.value = VISIBLE
    } else {
      doNotRemindAgainVisible.value = GONE
    }

    // Runs after the check above, so the very first construction finds false and hides the
    // checkbox, and every later construction shows it.
    thermometerSettingsRepo.setKeepThermometerOutOfDockShown(true)
  }

  fun onDoNotRemindAgainClicked() {
    // Starting from the initial false, each tap flips the value; a null value stays null.
    doNotRemindAgainChecked.value = doNotRemindAgainChecked.value?.not()
  }

  fun onGotItButtonClicked() {
    // A null checkbox value is saved as not acknowledged.
    thermometerSettingsRepo.setKeepThermometerOutOfDockAcknowledged(
      doNotRemindAgainChecked.value ?: false
    )
    gotItButtonClicked.call()
  }
}
