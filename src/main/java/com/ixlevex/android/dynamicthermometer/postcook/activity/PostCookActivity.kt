/*
 * Hosts the post-cook screen for one repeater: onCreate reads the repeater id from the intent,
 * builds the post-cook and battery widget view models, binds both to the layout and starts
 * observing. LiveData from the post-cook model drives the screen: it chooses between the resting
 * and ready-to-eat fragments, toggles the battery widget and opens the mock thermometer screen.
 * Moving to resting sends ACTION_RESTING to the thermometer service, while ready-to-eat stops that
 * service and lets the screen sleep. A Bluetooth state receiver exists only when a repeater id was
 * given, and it is registered between onResume and onPause.
 */
package com.ixlevex.android.dynamicthermometer.postcook.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.SplashActivity
import com.ixlevex.android.dynamicthermometer.BluetoothStateChangesReceiver
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.IxlevexThermometerService
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel
import com.ixlevex.android.dynamicthermometer.databinding.ActivityPostCookBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity
import com.ixlevex.android.dynamicthermometer.postcook.factory.PostCookViewModelFactory
import com.ixlevex.android.dynamicthermometer.postcook.fragment.ReadyToEatFragment
import com.ixlevex.android.dynamicthermometer.postcook.fragment.RestingFragment
import com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel
import com.ixlevex.android.dynamicthermometer.postcook.navigator.PostCookNavigation
import com.ixlevex.android.dynamicthermometer.precook.factory.PreCookViewModelFactory
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class PostCookActivity : AppCompatActivity(), PostCookNavigation {

    private lateinit var binding: ActivityPostCookBinding
    private lateinit var postCookViewModel: PostCookViewModel
    private lateinit var batteryWidgetViewModel: BatteryWidgetViewModel

    private var bluetoothStateChangesReceiver: BluetoothStateChangesReceiver? = null
    private var bluetoothChangesFilter: IntentFilter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_cook)
        // When the portrait_only resource is true, the screen is locked to portrait.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The screen stays on for the whole post-cook flow until navigateToReadyToEatFragment
        // clears this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // This is null when the extra is missing. It is still passed to both factories, but then
        // no Bluetooth receiver is created.
        val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")

        postCookViewModel = ViewModelProvider(
            this,
            PostCookViewModelFactory(application, repeaterId)
        ).get(PostCookViewModel::class.java)

        // The battery widget model comes from the pre-cook factory, built with the same repeater
        // id.
        batteryWidgetViewModel = ViewModelProvider(
            this,
            PreCookViewModelFactory(application, repeaterId)
        ).get(BatteryWidgetViewModel::class.java)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_cook)
        // Setting the lifecycle owner lets LiveData bound in the layout push updates to the views.
        binding.lifecycleOwner = this
        binding.postCookViewModel = postCookViewModel
        binding.batteryWidgetViewModel = batteryWidgetViewModel

        initToolbar(binding)
        initObservers()
        initBluetoothChangesReceiver(repeaterId)
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister in onPause. Both are skipped when no receiver was
        // created, so unregisterReceiver is never called for a receiver that was not registered.
        bluetoothStateChangesReceiver?.also {
            registerReceiver(it, bluetoothChangesFilter)
        }
    }

    override fun onPause() {
        super.onPause()
        bluetoothStateChangesReceiver?.also {
            unregisterReceiver(it)
        }
    }

    /**
     * A touch outside the device status layout hides the battery widget. If the widget was
     * showing, that event is swallowed: tapping a button while the widget is open only closes the
     * widget. Events inside the layout, or events arriving while the widget is already hidden, are
     * dispatched normally, and a null visibility value counts as hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val outRect = Rect()
        binding.deviceStatusLayout.root.getGlobalVisibleRect(outRect)
        if (ev != null) {
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                // This captures visibility before it is reset. Later events in the same gesture
                // therefore see false and pass through.
                val eventConsumed = batteryWidgetViewModel.batteryWidgetVisible.value ?: false
                batteryWidgetViewModel.batteryWidgetVisible.value = false
                if (eventConsumed) {
                    return true //don't allow event to propagate
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun initBluetoothChangesReceiver(repeaterId: String?) {
        // With no repeater id, both the receiver and the filter stay null.
        repeaterId?.let {
            bluetoothStateChangesReceiver = BluetoothStateChangesReceiver(this, repeaterId)
            bluetoothChangesFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    }

    private fun initToolbar(binding: ActivityPostCookBinding) {
        setSupportActionBar(binding.includeViewToolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.thermometer_cooking_resting_menu, menu)
        return true
    }

    /**
     * Help opens the FAQ and passes the help-icon entry point and the repeater id. All items, help
     * included, still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            val intent = Intent(this, ThermometerFAQActivity::class.java).apply {
                putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON)
                putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", postCookViewModel.repeaterId)
            }
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back finishes this activity with RESULT_OK instead of the default behaviour.
        navigateToApplianceActivity()
    }

    private fun initObservers() {
        postCookViewModel.statusInfoClicked.observe(
            this,
            Observer<Void> {
                batteryWidgetViewModel.toggleVisibility()
            }
        )

        // Each emission replaces the current fragment. True shows ready-to-eat and false shows
        // resting.
        postCookViewModel.manualCookType.observe(
            this,
            Observer { isRareOrMediumRare ->
                if (isRareOrMediumRare) {
                    navigateToReadyToEatFragment()
                } else {
                    navigateToRestingFragment()
                }
            }
        )

        postCookViewModel.navigateToMockThermometerScreen.observe(
            this,
            Observer { repeaterId ->
                navigateToMockThermometerScreen(repeaterId)
            }
        )
    }

    private fun navigateToMockThermometerScreen(repeaterId: String) {
        val intent = Intent(this, MockThermometerActivity::class.java)
            .putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        startActivity(intent)
    }

    override fun navigateToRestingFragment() {
        // The thermometer service is told to switch to resting before the resting fragment is
        // shown.
        val intent = Intent(this, IxlevexThermometerService::class.java)
            .apply { action = "com.ixlevex.android.dynamicthermometer.ACTION_RESTING" }
        startService(intent)

        val restingFragment = RestingFragment.newInstance(postCookViewModel.repeaterId)

        showFragment(restingFragment)
    }

    override fun navigateToReadyToEatFragment() {
        // Ready-to-eat ends the cook, so the screen may sleep again and the thermometer service is
        // stopped after the fragment is shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val readyToEatFragment = ReadyToEatFragment.newInstance(postCookViewModel.repeaterId)

        showFragment(readyToEatFragment)

        stopService(Intent(this, IxlevexThermometerService::class.java))
    }

    override fun navigateToApplianceActivity() {
        setResult(RESULT_OK)
        finish()
    }

    override fun minimize() {
        // When this is the only activity in its task, SplashActivity is started before finishing.
        // Otherwise the caller gets RESULT_OK.
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun showFragment(fragment: Fragment) {
        // Replace leaves only one fragment in the container. The commit is scheduled rather than
        // run at once.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.post_cook_fragment_container,
                fragment
            ).commit()
    }
}
