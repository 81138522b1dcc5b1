package com.ixlevex.android.dynamicthermometer.welcome.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.activity.ConnectActivity
import com.ixlevex.android.dynamicthermometer.connect.factory.ConnectApplianceViewModelFactory
import com.ixlevex.android.dynamicthermometer.databinding.ActivityThermometerWelcomeBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.setupguide.activity.SetupGuideActivity
import com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.ui.WebviewFallback

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityThermometerWelcomeBinding
    private lateinit var welcomeViewModel: WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the caller omits the extra. It reaches the view model through the
        // factory and is forwarded to the next screens under the same key.
        val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")

        binding = ActivityThermometerWelcomeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        val connectApplianceViewModelFactory =
            ConnectApplianceViewModelFactory(application, repeaterId)
        // The factory is only used when no WelcomeViewModel exists yet for this activity. After a
        // configuration change the existing instance is returned.
        welcomeViewModel = ViewModelProvider(
            this, connectApplianceViewModelFactory
        ).get(WelcomeViewModel::class.java)
        // Required so the layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = welcomeViewModel

        initObservers()
        initToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.thermometer_welcome_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home and close both go through onBackPressed, so they report the same result to the
            // caller.
            android.R.id.home, R.id.close -> {
                onBackPressed()
                true
            }
            R.id.help -> {
                navigateToHelpScreen()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both child flows use request code 1077. An OK or CANCELED outcome is passed up and this
        // screen closes, while any other result code leaves it open.
        if (1077 == requestCode &&
            (Activity.RESULT_OK == resultCode || Activity.RESULT_CANCELED == resultCode)
        ) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onBackPressed() {
        // RESULT_FIRST_USER tells the caller the user left from the welcome screen itself, apart
        // from the OK or CANCELED results forwarded from the child flows.
        setResult(Activity.RESULT_FIRST_USER)
        super.onBackPressed()
    }

    private fun navigateToHelpScreen() {
        val intent = Intent(this, ThermometerFAQActivity::class.java)
        startActivity(intent)
    }

    private fun initObservers() {
        welcomeViewModel.letsGoButtonClicked.observe(
            this
        ) {
            val intent = Intent(this, SetupGuideActivity::class.java)
            intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", welcomeViewModel.repeaterId)
            startActivityForResult(intent, 1077)
        }
        welcomeViewModel.buyButtonClicked.observe(
            this
        ) {
            val builder = CustomTabsIntent.Builder()
            CustomChromeTabsBuilder.openCustomTab(
                this, builder.build(),
                Uri.parse(MixpanelTweaks.thermoBuyLink.get()), WebviewFallback()
            )
        }
        welcomeViewModel.alreadyKnowTheDrill.observe(
            this
        ) {
            val intent = Intent(
                this@WelcomeActivity,
                ConnectActivity::class.java
            )
            intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", welcomeViewModel.repeaterId)
            startActivityForResult(intent, 1077)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            val upArrow = ContextCompat.getDrawable(
                this,
                R.drawable.ic_back_arrow_no_tail
            )
            // If the drawable is null, no tint is applied and the theme's default up indicator is
            // shown.
            upArrow?.setTint(ContextCompat.getColor(this, R.color.grey_2))
            actionBar.setHomeAsUpIndicator(upArrow)
        }
    }
}
