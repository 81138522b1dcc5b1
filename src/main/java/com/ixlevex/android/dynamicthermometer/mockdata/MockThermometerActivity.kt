/*
 * Runs a data-bound screen for editing a mock thermometer. The screen is backed by a
 * MockThermometerViewModel built through MockThermometerFactory, using the repeater id taken from
 * the launching intent. Two methods that take a View read the form fields and pass the parsed
 * values to the view model. The activity closes whenever the view model's finishActivity emits.
 */
package com.ixlevex.android.dynamicthermometer.mockdata

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.ActivityMockThermometerBinding

class MockThermometerActivity : AppCompatActivity() {
    private lateinit var mockThermometerViewModel: MockThermometerViewModel

    private lateinit var binding: ActivityMockThermometerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mock_thermometer)
        // Setting a lifecycle owner lets LiveData bound in the layout refresh the views; without
        // it, bound values would not update on screen.
        binding.lifecycleOwner = this

        // This is null when the extra is absent, and it is passed to the factory unchanged.
        val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        val viewModelFactory = MockThermometerFactory(application, repeaterId)
        // The provider keeps the same view model across configuration changes, so the factory only
        // builds it when none exists yet.
        mockThermometerViewModel = ViewModelProvider(this, viewModelFactory).get(MockThermometerViewModel::class.java)
        binding.mockViewModel = mockThermometerViewModel

        // Any emission closes the screen, and the emitted value itself is ignored.
        mockThermometerViewModel.finishActivity.observe(this) {
            finish()
        }

        binding.dockBatterySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows every progress change, whether it comes from the user or from
                // code.
                binding.tvDockBattery.text = getString(R.string.mock_dock_battery, progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.probeBatterySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvProbeBattery.text = getString(R.string.mock_probe_battery, progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun updateThermometer(view: View) {
        // Update thermometer data
        val currentThermometer = mockThermometerViewModel.mockThermometer.value
        // A default name is passed only when the stored name is null or empty, which includes
        // having no thermometer at all; otherwise null is passed.
        val thermometerName = if (currentThermometer?.thermometerName.isNullOrEmpty()) {
            getString(R.string.smart_thermometer)
        } else
            null

        // A blank or non-numeric field stops the save. Ambient and target are truncated, so "21.7"
        // becomes 21, while internal keeps 21.7.
        val internalTemperature = binding.thermometerInternalTemperature.text.toString().toDoubleOrNull()
        val ambientTemperature = binding.thermometerAmbientTemperature.text.toString().toDoubleOrNull()?.toInt()
        val targetTemperature = binding.thermometerTargetTemperature.text.toString().toDoubleOrNull()?.toInt()
        if (internalTemperature == null || ambientTemperature == null || targetTemperature == null) {
            return
        }

        // The thermometer is only copied when the view model already holds one; otherwise nothing
        // is saved.
        val newUpdatedThermometer = currentThermometer?.copy(
            internalTemperature = internalTemperature,
            ambientTemperature = ambientTemperature,
            repeaterBatteryLevel = binding.dockBatterySeekbar.progress,
            probeBatteryLevel = binding.probeBatterySeekbar.progress,
            repeaterConnected = binding.dockConnectedSwitch.isChecked,
            probeConnected = binding.thermometerConnectedSwitch.isChecked,
            targetTemperature = targetTemperature
        )

        if (newUpdatedThermometer != null) {
            mockThermometerViewModel.onSaveSelected(newUpdatedThermometer, binding.unsubscribeSdkSwitch.isChecked, thermometerName)
        }
    }

    fun updateExpertData(view: View) {
        val computedInternalTemperature = binding.computedInternalTemperature.text.toString()
        val computedAmbientTemperature = binding.computedAmbientTemperature.text.toString()
        // The computed temperatures are passed as raw text without parsing.
        mockThermometerViewModel.saveExpertData(computedInternalTemperature, computedAmbientTemperature, binding.addExpertModeEntities.isChecked)
    }
}
