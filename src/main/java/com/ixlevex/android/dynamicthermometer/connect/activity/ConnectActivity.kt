/*
 * Hosts the appliance connection flow. On create, it inflates the data-binding layout, obtains a
 * ConnectViewModel through ConnectApplianceViewModelFactory and registers that view model as a
 * lifecycle observer. On first creation only, it also places a ConnectStepFragment for the
 * repeater ID from the launching intent. Up navigation and the system back button both fire the
 * view model's onBackPressed event instead of finishing here. The toolbar menu opens the
 * thermometer FAQ with the same repeater ID, and activity results are passed to whatever fragment
 * sits in the step container.
 */
package com.ixlevex.android.dynamicthermometer.connect.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.factory.ConnectApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.connect.fragment.ConnectStepFragment
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectViewModel
import com.ixlevex.android.dynamicthermometer.databinding.ActivityConnectBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class ConnectActivity : BaseActivity() {

    /**
     * Nullable so it can be released in onDestroy; every use goes through a safe call.
     */
    private var binding: ActivityConnectBinding? = null
    private lateinit var connectViewModel: ConnectViewModel
    /**
     * May be null; it is passed unchanged to the step fragment and the FAQ screen.
     */
    private var repeaterId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectBinding.inflate(layoutInflater)
        binding?.let { setContentView(it.root) }
        val factory = ConnectApplianceViewModelFactory(application)
        connectViewModel = ViewModelProvider(this, factory).get(ConnectViewModel::class.java)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding?.lifecycleOwner = this
        binding?.viewModel = connectViewModel
        // The view model observes this lifecycle until onDestroy removes it again.
        lifecycle.addObserver(connectViewModel)
        initActionBar()
        repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        // This runs only on first creation, so a restored fragment is kept on recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.connect_step_fragment_container, ConnectStepFragment.newInstance(repeaterId))
                .commit()
        }
    }

    private fun initActionBar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            // The back arrow drawable is tinted black before use; if it cannot be loaded, null is
            // passed as the indicator.
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@ConnectActivity, R.drawable.ic_back_arrow_no_tail)?.apply {
                setTint(ContextCompat.getColor(this@ConnectActivity, R.color.black))
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.thermometer_pairing_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Returning true marks the item handled; what happens on back is left to observers of
            // onBackPressed.
            android.R.id.home -> true.also { connectViewModel.onBackPressed.call() }
            R.id.thermo_menu_faq -> true.also {
                Intent(this, ThermometerFAQActivity::class.java).apply {
                    putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON)
                    putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
                    startActivity(this)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * super is not called, so the activity never finishes by itself here; the view model event
     * takes over.
     */
    override fun onBackPressed() {
        connectViewModel.onBackPressed.call()
    }

    /**
     * The observer is removed before super.onDestroy and the binding is cleared afterwards, so the
     * views are not held past destruction.
     */
    override fun onDestroy() {
        lifecycle.removeObserver(connectViewModel)
        super.onDestroy()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to the fragment in the container, and it is dropped if the
        // container is empty.
        supportFragmentManager
            .findFragmentById(R.id.connect_step_fragment_container)
            ?.let {
                it.onActivityResult(requestCode, resultCode, data)
            }
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // No screen params are tracked for this screen
    }
}
