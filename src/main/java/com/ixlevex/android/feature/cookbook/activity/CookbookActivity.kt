/*
 * Hosts a CookbookFragment in the mainFrame container and finishes itself when its view model
 * signals a back press. The binding is inflated first and given the view model, so the layout can
 * bind to it before it becomes the content view. The fragment transaction then needs mainFrame to
 * exist, and the observer is registered last.
 */
package com.ixlevex.android.feature.cookbook.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.databinding.ActivityCookbookBinding
import com.ixlevex.android.feature.cookbook.fragment.CookbookFragment
import com.ixlevex.android.feature.cookbook.model.CookbookVMFactory
import com.ixlevex.android.feature.cookbook.model.CookbookViewModel

class CookbookActivity : BaseActivity() {
    private lateinit var binding: ActivityCookbookBinding
    /**
     * The view model is created lazily on first access, which happens in onCreate. Its factory
     * receives the application object.
     */
    private val viewModel: CookbookViewModel by viewModels {
        CookbookVMFactory(application)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCookbookBinding.inflate(layoutInflater, null, false)
        binding.viewModel = viewModel
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().replace(
            R.id.mainFrame,
            CookbookFragment()
        ).commit()

        setupObservers()
    }

    private fun setupObservers() {
        // Observation is tied to this activity's lifecycle, and any emission finishes the activity
        // regardless of its value.
        viewModel.backPressEvent.observe(this) {
            finish()
        }
    }
}
