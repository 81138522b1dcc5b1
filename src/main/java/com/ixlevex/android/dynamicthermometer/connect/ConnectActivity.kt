/*
 * Runs the thermometer connection flow. onCreate binds activity_connect to a ConnectViewModel from
 * ConnectApplianceViewModelFactory, registers that view model as a lifecycle observer, and shows a
 * ConnectStepFragment built with the repeater id from the intent. The toolbar up arrow and the
 * system back button both fire connectViewModel.onBackPressed instead of finishing, so the view
 * model decides what back does. The repeater id is also kept so the FAQ screen opened from the
 * menu gets it. The observer registered in onCreate is removed in onDestroy.
 */
package com.ixlevex.android.dynamicthermometer.connect

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.ActivityConnectBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class ConnectActivity : BaseActivity() {
    lateinit var connectViewModel: ConnectViewModel
    private var repeaterId: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityConnectBinding>(this,
                R.layout.activity_connect)
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        val viewModelFactory: ViewModelProvider.Factory = ConnectApplianceViewModelFactory(application)
        connectViewModel = ViewModelProvider(this, viewModelFactory)
                .get(ConnectViewModel::class.java)

        binding.viewModel = this.connectViewModel
        initActionBar()
        // Paired with removeObserver in onDestroy, so the view model receives this activity's
        // lifecycle events only while the activity exists.
        lifecycle.addObserver(connectViewModel)
        // This is null when the extra is absent, and null is then passed on to both the step
        // fragment and the FAQ intent.
        repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        val stepFragment = ConnectStepFragment.newInstance(repeaterId)
        val transaction = supportFragmentManager.beginTransaction()
        // This runs on every onCreate, including recreation, so a new step fragment carrying the
        // intent's repeater id replaces whatever the container holds.
        transaction.replace(R.id.connect_step_fragment_container, stepFragment)
        transaction.commit()
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy.
        lifecycle.removeObserver(connectViewModel)
        super.onDestroy()
    }

    override fun adjustFirstViewMarginTopWhileCooking(actionBarCookingHeight: Int) {
        super.adjustFirstViewMarginTopWhileCooking(actionBarCookingHeight)
        if (::connectViewModel.isInitialized) {
            connectViewModel.handleFirstViewMarginTop(actionBarCookingHeight)
        }
    }

    /**
     * Returns false, and the activity sets up its own Toolbar from the layout in initActionBar.
     */
    override fun hasActionBarLayout(): Boolean {
        return false
    }

    private fun initActionBar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The tint is applied only when the drawable loads; the possibly null result is passed
            // to setHomeAsUpIndicator either way.
            val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_no_tail)
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(this, R.color.black))
            }
            actionBar.setHomeAsUpIndicator(drawable)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.thermometer_pairing_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.thermo_menu_faq -> {
                val intent = Intent(this, ThermometerFAQActivity::class.java)
                // The FAQ screen is told it was opened from the help icon and gets the same
                // repeater id this activity received.
                intent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON)
                intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                // The up arrow is routed through the same view model event as the system back
                // button, so both behave alike.
                connectViewModel.onBackPressed.call()
                return true
            }
        }
        // Menu items not handled above fall through to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    public override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here; what happens
        // depends on whoever observes onBackPressed.
        connectViewModel.onBackPressed.call()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.connect_step_fragment_container)
        // The result is forwarded to whichever fragment currently sits in the step container.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Intentionally adds no screen params to the analytics event.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {}
}
