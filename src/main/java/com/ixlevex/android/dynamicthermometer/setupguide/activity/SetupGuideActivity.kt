/*
 * Steps through setup pages before pairing. The view model's navigateForward event either advances
 * the pager or, on the last page, launches ConnectActivity for a result. The activity finishes
 * with RESULT_OK or RESULT_CANCELED passed on from pairing, or with RESULT_FIRST_USER when backed
 * out from the first page. Each page change resets the view model's animationPlayed flag and
 * switches the action button text.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.activity.ConnectActivity
import com.ixlevex.android.dynamicthermometer.databinding.ActivitySetupGuideBinding
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity
import com.ixlevex.android.dynamicthermometer.setupguide.adapter.SetupGuidePagerAdapter
import com.ixlevex.android.dynamicthermometer.setupguide.factory.SetupGuideViewModelFactory
import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel
import com.ixlevex.android.view.listener.AbstractPageChangeListener

/**
 * onActivityResult matches this request code to recognise the pairing result.
 */
private const val THERMOMETER_PAIRING_REQUEST_CODE = 1077

/**
 * Guides users through the steps of setting up their thermometer before pairing it.
 *
 * A view pager shows the setup steps one page at a time. The action button moves to the
 * next page; on the last page it opens [ConnectActivity] to pair the thermometer.
 */
class SetupGuideActivity : BaseActivity() {

    private lateinit var binding: ActivitySetupGuideBinding
    private lateinit var setupGuideViewModel: SetupGuideViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null; it is passed as is to the view model factory.
        val repeaterId: String? = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        val factory =
            SetupGuideViewModelFactory(
                application,
                repeaterId
            )
        setupGuideViewModel =
            ViewModelProvider(this, factory).get(SetupGuideViewModel::class.java)
        // Lets the binding observe the view model's LiveData on this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = setupGuideViewModel
        setupViewPager()
        initObservers()
        initToolbar()
    }

    private fun setupViewPager() {
        binding.setupGuidePager.adapter = SetupGuidePagerAdapter(supportFragmentManager)
        binding.setupGuidePager.addOnPageChangeListener(object : AbstractPageChangeListener() {
            // Positions start at zero, so position + 1 equals the page count only on the last
            // page. For example, with 4 pages, position 3 gives 4 and the charging-complete text,
            // while position 2 gives the next-button text.
            override fun onPageSelected(position: Int) {
                setupGuideViewModel.animationPlayed.value = false
                val newPosition = position + 1
                if (newPosition == binding.setupGuidePager.adapter?.count) {
                    setupGuideViewModel.actionButtonText.value = R.string.charging_complete
                } else {
                    setupGuideViewModel.actionButtonText.value = R.string.button_next
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button that navigateForward disabled before launching pairing, so it
        // works again on return.
        binding.connectButton.isEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.thermometer_welcome_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help -> {
                navigateToHelpScreen()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK or CANCELED from pairing is passed on and closes the guide; any other result
        // code leaves the guide open.
        if (THERMOMETER_PAIRING_REQUEST_CODE == requestCode && (RESULT_OK == resultCode || RESULT_CANCELED == resultCode)) {
            setResult(resultCode)
            finish()
        }
    }

    private fun navigateToHelpScreen() {
        startActivity(Intent(this, ThermometerFAQActivity::class.java))
    }

    /**
     * On the first page the guide finishes with RESULT_FIRST_USER, which differs from both pairing
     * results. On any other page the pager steps back one page and the animation flag resets. The
     * toolbar home button also comes through here.
     */
    override fun onBackPressed() {
        val currentItem = binding.setupGuidePager.currentItem
        if (currentItem == 0) {
            setResult(RESULT_FIRST_USER)
            super.onBackPressed()
        } else {
            setupGuideViewModel.animationPlayed.value = false
            binding.setupGuidePager.currentItem = currentItem - 1
        }
    }

    /**
     * On the last page the button is disabled before startActivityForResult, so a second tap
     * cannot launch ConnectActivity twice. For example, with 4 pages, current item 2 advances to
     * 3, and current item 3 launches pairing. With no adapter the count is 0, so pairing launches
     * at once.
     */
    private fun initObservers() {
        setupGuideViewModel.navigateForward.observe(this) {
            val itemCount: Int = binding.setupGuidePager.adapter?.count ?: 0
            if (binding.setupGuidePager.currentItem < itemCount - 1) {
                setupGuideViewModel.animationPlayed.value = false
                binding.setupGuidePager.currentItem = binding.setupGuidePager.currentItem + 1
            } else {
                binding.connectButton.isEnabled = false
                val intent =
                    Intent(this, ConnectActivity::class.java)
                startActivityForResult(intent, THERMOMETER_PAIRING_REQUEST_CODE)
            }
        }
    }

    /**
     * Hides the title and tints the back arrow. Taps on the arrow arrive as android.R.id.home and
     * go to onBackPressed.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@SetupGuideActivity, R.drawable.ic_back_arrow_no_tail)?.also {
                it.setTint(ContextCompat.getColor(this@SetupGuideActivity, R.color.grey_2))
            })
        }
    }
}
