/*
 * Runs a paged help slideshow for connecting a thermometer, with a HelpSlideshowViewModel built
 * from the launching intent's extras. The view model is also a lifecycle observer of the activity
 * and supplies the page models to the ViewPager adapter. The activity reacts to its events by
 * moving pages, opening FAQ, store or mock screens, or finishing. Page selection writes the
 * current page, last-page flag and got-it button state back into the view model. Bluetooth
 * enabling goes through a result launcher checked on each start, and a Bluetooth state receiver is
 * registered from onResume to onPause only when a repeater id was passed in.
 */
package com.ixlevex.android.dynamicthermometer.help

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ixlevex.android.dynamicthermometer.BluetoothStateChangesReceiver
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.databinding.ActivityHelpSlidesBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerActivity
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi

class HelpSlidesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpSlidesBinding

    /**
     * Both stay null unless a repeater id extra was supplied, so onResume and onPause then skip
     * registering and unregistering.
     */
    private var bluetoothChangesFilter: IntentFilter? = null
    private var bluetoothStateChangesReceiver: BluetoothStateChangesReceiver? = null

    companion object {
        const val CONNECTION_ENTRY_EXTRA_KEY = "connection_entry_extra_key"
        const val CURRENT_COOKING_STATUS_KEY = "current_cooking_status_extra_key"
        const val IS_THERMOMETER_COOKING_KEY = "is_thermometer_cooking_extra_key"
    }

    private lateinit var helpSlideshowViewModel: HelpSlideshowViewModel
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The callback only runs after onCreate, so the lateinit view
     * model is set by then. Reconnect happens only when the user accepted the enable request.
     */
    private val enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                helpSlideshowViewModel.reconnectCurrentThermometer()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val extraRepeaterId: String? = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        // A missing extra, or one of another type, falls back to MANUAL_CONNECT.
        val entryTypeId = intent.getSerializableExtra(CONNECTION_ENTRY_EXTRA_KEY) as? ThermometerConnectionEntryUi ?: ThermometerConnectionEntryUi.MANUAL_CONNECT
        // The extra carries a string resource id, defaulting to ready_to_cook.
        val cookingStatusId = intent.getIntExtra(CURRENT_COOKING_STATUS_KEY, R.string.ready_to_cook)
        val isThermometerCooking = intent.getBooleanExtra(IS_THERMOMETER_COOKING_KEY, false)

        val factory = HelpSlideshowViewModelFactory(application, entryTypeId, cookingStatusId, extraRepeaterId, isThermometerCooking)
        // ViewModelProvider keeps the same instance across configuration changes, so the factory's
        // extras only matter when the view model is first created.
        helpSlideshowViewModel = ViewModelProvider(this, factory).get(HelpSlideshowViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_slides)
        binding.lifecycleOwner = this
        binding.helpviewModel = helpSlideshowViewModel
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(helpSlideshowViewModel)

        binding.helpPager.adapter = HelpSlideshowPagerAdapter(supportFragmentManager)
        binding.helpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Do  nothing.
            }

            override fun onPageSelected(position: Int) {
                helpSlideshowViewModel.restartSearchingIfNeeded()
                // Maps the pager position to a page key through the map's iteration order, which
                // matches the adapter because the adapter list is built from the same map's
                // values. Throws if the page models have not been set yet.
                helpSlideshowViewModel.currentPage = helpSlideshowViewModel.helpSlideshowUiModels.value!!.keys.elementAt(position)

                // On the last page, flag it and always show the got it button.
                if (position == helpSlideshowViewModel.helpSlideshowUiModels.value!!.size - 1) {
                    helpSlideshowViewModel.isLastPage.value = true
                    helpSlideshowViewModel.showGotItBtn.value = true
                } else {
                    if (helpSlideshowViewModel.connectionStatus !is Connected) {
                        helpSlideshowViewModel.showGotItBtn.value = false
                        helpSlideshowViewModel.isLastPage.value = false
                    } else {
                        helpSlideshowViewModel.isLastPage.value = false
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing.
            }
        })

        // Observers are attached after the adapter is set, because the page models observer casts
        // the pager's adapter.
        initObservers()
        initToolbar()
        initBluetoothChangesReceiver(extraRepeaterId)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen re-checks Bluetooth and may launch the
        // enable request again.
        helpSlideshowViewModel.ensureBluetoothConnection(enableBluetoothWithResultLauncher)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the receiver registered only while
        // the activity is in the foreground.
        bluetoothStateChangesReceiver?.let {
            registerReceiver(it, bluetoothChangesFilter)
        }
    }

    override fun onPause() {
        super.onPause()

        bluetoothStateChangesReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun initObservers() {
        helpSlideshowViewModel.linkAction.observe(this, Observer {
            startThermometerFAQActivity(it)
        })

        helpSlideshowViewModel.updateAppAction.observe(this, Observer {
            startIxlevexPlayStorePage()
        })

        helpSlideshowViewModel.helpSlideshowUiModels.observe(this, Observer { helpSlidesUIModels ->
            (binding.helpPager.adapter as HelpSlideshowPagerAdapter).setHelpSlideshowUiModels(helpSlidesUIModels.values.toList())
        })

        // BLUETOOTH_RESET and DOCK_RESET jump to a page by its key's position in the current page
        // map instead of stepping one page forward.
        helpSlideshowViewModel.helpSlideNextAction.observe(this, Observer {
            when (it) {
                HelpSlideshowViewModel.NextAction.NEXT -> binding.helpPager.currentItem = binding.helpPager.currentItem + 1
                HelpSlideshowViewModel.NextAction.SUPPORT -> startActivity(Intent(this, ThermometerFAQActivity::class.java))
                HelpSlideshowViewModel.NextAction.GOTIT -> finishActivityWithResult()
                HelpSlideshowViewModel.NextAction.BLUETOOTH_RESET -> binding.helpPager.currentItem = helpSlideshowViewModel.helpSlideshowUiModels.value!!.keys.indexOf(HelpPageNames.BLUETOOTH_RESET_REQUIRED)
                HelpSlideshowViewModel.NextAction.DOCK_RESET -> binding.helpPager.currentItem = helpSlideshowViewModel.helpSlideshowUiModels.value!!.keys.indexOf(HelpPageNames.DOCK_RESET_REQUIRED)
                else -> {
                    //no-op
                }
            }
        })

        helpSlideshowViewModel.navigateToMockThermometerScreen.observe(this, Observer {
            navigateToMockThermometerScreen(it)
        })
    }

    private fun navigateToMockThermometerScreen(repeaterId: String) {
        startActivity(Intent(this, MockThermometerActivity::class.java).apply {
            putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        })
    }

    override fun onDestroy() {
        lifecycle.removeObserver(helpSlideshowViewModel)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.thermometer_help_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            // Closing from the menu uses the same finish logic as the got-it action, so the result
            // depends on the connection state.
            item.itemId == R.id.close -> {
                finishActivityWithResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun finishActivityWithResult() {
        // RESULT_OK is set only when connected. Otherwise the activity finishes without setting a
        // result, so the caller gets the default canceled result.
        if (helpSlideshowViewModel.connectionStatus is Connected) {
            setResult(RESULT_OK)
        }
        this.finish()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.includeViewToolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun startThermometerFAQActivity(articleId: Long) {
        val articleIntent = Intent(this, ThermometerFAQActivity::class.java)
        articleIntent.putExtra("article_id_key_extra", articleId)
        startActivity(articleIntent)
    }

    /**
     * Tries the store app's market URI first, then the web store page, and shows a toast only if
     * neither can be opened.
     */
    private fun startIxlevexPlayStorePage() {
        try {
            val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(googlePlayIntent)
        } catch (exception: ActivityNotFoundException) {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                startActivity(browserIntent)
            } catch (innerException: ActivityNotFoundException) {
                Toast.makeText(applicationContext, com.ixlevex.android.R.string.no_apps_available, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initBluetoothChangesReceiver(extraRepeaterId: String?) {
        // Nothing is created without a repeater id. The receiver gets the same launcher so it can
        // ask to enable Bluetooth for that repeater.
        extraRepeaterId?.let {
            // Longer timeout while the thermometer is cooking.
            val timeout = if (helpSlideshowViewModel.isThermometerCooking) {
                120L
            } else {
                30L
            }
            bluetoothStateChangesReceiver = BluetoothStateChangesReceiver(enableBluetoothWithResultLauncher, extraRepeaterId, timeout)
            bluetoothChangesFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    }
}
