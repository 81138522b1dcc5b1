/*
 * Runs the over-the-air update flow for one appliance. It reads an OTAUpdateData from the
 * launching intent and builds an OTAUpdateViewModel through OTAUpdateFactory. It then observes the
 * view model's LiveData events to move between the start, in-progress, success and failure
 * destinations hosted in fragment_container. Leaving the flow, by closing or by starting to cook,
 * ends the activity with RESULT_OK and the repeater id, while troubleshooting opens
 * HelpSlidesActivity with that same id.
 */
package com.ixlevex.android.dynamicthermometer.ota.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.help.HelpSlidesActivity
import com.ixlevex.android.dynamicthermometer.ota.factory.OTAUpdateFactory
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel

class OTAUpdateActivity : AppCompatActivity() {

    companion object {
        const val OTA_UPDATE_DATA = "OTAUpdateData"
    }

    private lateinit var otaUpdateViewModel: OTAUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ota_updates)
        // The extra must be an OTAUpdateData stored under OTA_UPDATE_DATA. If it is absent or of
        // another type, the safe cast gives null and the !! below throws NullPointerException.
        val applianceUid = (intent.extras?.get(OTA_UPDATE_DATA) as? OTAUpdateData)
        // ViewModelProvider keeps the view model across configuration changes, so the factory is
        // used only when no instance exists yet for this activity.
        otaUpdateViewModel = ViewModelProvider(
            this,
            OTAUpdateFactory(application, applianceUid!!)
        ).get(OTAUpdateViewModel::class.java)

        // closeOTAUpdate and startCooking both lead to the same result-and-finish path.
        otaUpdateViewModel.closeOTAUpdate.observe(this, { navigateToAppliancesScreen() })
        otaUpdateViewModel.navigateBack.observe(this, { onBackPressed() })
        otaUpdateViewModel.startOTAUpdate.observe(this, { navigateToOtaUpdateFragment() })
        otaUpdateViewModel.restartOTAUpdate.observe(this, { returnToOtaUpdateFragment() })
        otaUpdateViewModel.otaUpdateSuccess.observe(this, { navigateToOtaUpdateSuccessFragment() })
        otaUpdateViewModel.otaUpdatesFailed.observe(this, { navigateToOtaUpdateFailedFragment() })
        otaUpdateViewModel.startCooking.observe(this, { navigateToAppliancesScreen() })
        otaUpdateViewModel.startOTAUpdateTroubleshooting.observe(this, { navigateToTroubleshooting() })
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(otaUpdateViewModel)
    }

    override fun onBackPressed() {
        // While an update runs, Back is ignored completely, so the user cannot leave in the middle
        // of an update.
        if (otaUpdateViewModel.isUpdateInProgress) {
            return
        }

        navigateToAppliancesScreen()
        super.onBackPressed()
    }

    private fun navigateToTroubleshooting() {
        startActivity(Intent(this, HelpSlidesActivity::class.java).apply {
            putExtra(
                "com.ixlevex.android.activities.EXTRA_REPEATER_ID",
                otaUpdateViewModel.otaUpdateData.repeaterId
            )
        })
    }

    /**
     * The caller receives RESULT_OK with the repeater id as the result, and the activity then
     * finishes.
     */
    private fun navigateToAppliancesScreen() {
        Intent().apply {
            putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", otaUpdateViewModel.otaUpdateData.repeaterId)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    /**
     * Each navigate call uses an action tied to one source destination. The Navigation component
     * throws IllegalArgumentException if the current destination lacks that action, so each event
     * must arrive while the matching fragment is shown.
     */
    private fun navigateToOtaUpdateFragment() {
        Navigation.findNavController(this, R.id.fragment_container)
            .navigate(R.id.action_otaUpdateStartFragment_to_otaUpdateInProgressFragment)
    }

    private fun navigateToOtaUpdateFailedFragment() {
        Navigation.findNavController(this, R.id.fragment_container)
            .navigate(R.id.action_otaUpdateInProgressFragment_to_otaUpdateFailFragment)
    }

    private fun navigateToOtaUpdateSuccessFragment() {
        Navigation.findNavController(this, R.id.fragment_container)
            .navigate(R.id.action_otaUpdateInProgressFragment_to_otaUpdateSuccessFragment)
    }

    /**
     * A retry moves from the failure destination back to the in-progress one.
     */
    private fun returnToOtaUpdateFragment() {
        Navigation.findNavController(this, R.id.fragment_container)
            .navigate(R.id.action_otaUpdateFailFragment_to_otaUpdateInProgressFragment)
    }
}
