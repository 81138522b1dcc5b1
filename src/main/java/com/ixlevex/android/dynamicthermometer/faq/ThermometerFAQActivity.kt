/*
 * Shows the thermometer FAQ screen, with a ThermometerFAQViewModel built from intent extras as the
 * state behind it. onCreate starts one of three loads and then registers observers. When the view
 * model publishes a category list or an article list, the observers inflate views and append them
 * to binding.holder. The view model's close and back events end the screen. onBackPressed reads
 * the view model's visibility flags to decide whether to only hide article details or to leave.
 */
package com.ixlevex.android.dynamicthermometer.faq

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.databinding.ActivityThermometerFaqBinding
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqArticleItemsBinding
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqCategoryItemsBinding
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqCategoryTitleBinding
import com.ixlevex.android.feature.settings.listener.OnArticleSelected
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel
import com.ixlevex.android.feature.settings.model.SettingsFAQListViewModel
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

class ThermometerFAQActivity : AppCompatActivity() {

    companion object {
        const val ARTICLE_ID_KEY_EXTRA = "article_id_key_extra"
        const val AMBIENT_TEMPERATURE_ARTICLES_KEY_EXTRA = "ambient_temperature_articles_key_extra"
        const val UPDATE_ANDROID_APP_ARTICLE_ID = 360042811951L
        const val ENTRY_POINT_EXTRA = "entry_point_extra"
    }

    private lateinit var binding: ActivityThermometerFaqBinding
    private lateinit var faqViewModel: ThermometerFAQViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thermometer_faq)
        binding.lifecycleOwner = this

        // The portrait lock applies only where the resource flag is true, so other configurations
        // keep free rotation.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The safe cast yields null when the extra is absent or of another type, and that null is
        // passed to the factory as is.
        val entryPoint =
            intent.getSerializableExtra(ENTRY_POINT_EXTRA) as? ThermometerEntryPoint
        val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")
        val factory = ThermometerFAQViewModelFactory(application, entryPoint, repeaterId)
        // ViewModelProvider returns the existing instance for this activity if one is kept, so the
        // factory only builds it the first time.
        faqViewModel =
            ViewModelProvider(this, factory).get(ThermometerFAQViewModel::class.java)
        binding.viewModel = faqViewModel
        // Zero is the default, so it stands for "no article requested" and an article with id 0
        // cannot be opened this way.
        val articleId: Long = intent.getLongExtra(ARTICLE_ID_KEY_EXTRA, 0)
        val ambientArticles = intent.getBooleanExtra(AMBIENT_TEMPERATURE_ARTICLES_KEY_EXTRA, false)

        // A specific article takes precedence over the ambient flag, so an id of 42 with the
        // ambient flag set still calls loadArticle(42).
        if (articleId != 0L) {
            faqViewModel.loadArticle(articleId)
        } else if (ambientArticles) {
            faqViewModel.loadAmbientTemperatureArticles()
        } else {
            faqViewModel.loadFaqItems()
        }

        // Loading starts before the observers are registered, but LiveData delivers the latest
        // value when an observer becomes active, so results set earlier still reach the views.
        initObservers()
    }

    private fun initObservers() {
        faqViewModel.faqItems.observe(this, { items ->
            showFAQItems(items)
        })

        faqViewModel.articleItems.observe(this, { items ->
            showTopicAndArticles(items)
        })

        faqViewModel.closeFAQ.observe(this, {
            finish()
        })

        faqViewModel.navigateBack.observe(this, {
            onBackPressed()
        })
    }

    /**
     * Each category adds a title view followed by its own RecyclerView, in list order, so two
     * categories produce four child views in holder.
     */
    private fun showFAQItems(faqItems: List<SettingsFAQListViewModel>) {
        for (item in faqItems) {
            val faqCategoryTitleBinding =
                DataBindingUtil.inflate<ThermometerFaqCategoryTitleBinding>(
                    LayoutInflater.from(this), R.layout.thermometer_faq_category_title, null, false
                )
            faqCategoryTitleBinding.faqCategoryTitle.text = item.header
            binding.holder.addView(faqCategoryTitleBinding.root)

            val faqCategoryItemsBinding =
                DataBindingUtil.inflate<ThermometerFaqCategoryItemsBinding>(
                    LayoutInflater.from(this), R.layout.thermometer_faq_category_items, null, false
                )
            val items: List<SettingsFAQItemViewModel> = item.itemViewModels
            val adapter =
                ThermometerFAQAdapter(items, faqViewModel as OnArticleSelected)
            faqCategoryItemsBinding.thermoFaqRecyclerview.adapter = adapter
            binding.holder.addView(faqCategoryItemsBinding.root)
        }
    }

    private fun showTopicAndArticles(articleItems: List<SettingsFAQItemViewModel>) {
        val faqArticleItemsBinding =
            DataBindingUtil.inflate<ThermometerFaqArticleItemsBinding>(
                LayoutInflater.from(this), R.layout.thermometer_faq_article_items, null, false
            )
        val adapter = ThermometerFAQArticlesAdapter(articleItems)
        faqArticleItemsBinding.thermoFaqRecyclerview.adapter = adapter
        binding.holder.addView(faqArticleItemsBinding.root)
    }

    /**
     * With the back button shown and articles listed, the HTML body is cleared and the screen
     * leaves. Outside the article list, the details are hidden and the screen stays. With the back
     * button hidden, the body is cleared and the screen leaves, and with no value yet it leaves
     * without clearing.
     */
    override fun onBackPressed() {
        when (faqViewModel.showBackButton.value) {
            true -> {
                // The non-null assertion throws if showArticles has no value while showBackButton
                // is true.
                if (faqViewModel.showArticles.value!!) {
                    faqViewModel.articleHtmlBodyField.value = ""
                } else {
                    // Leave the article details and stay on the list
                    faqViewModel.showBackButton.value = false
                    faqViewModel.showCloseButton.value = true
                    faqViewModel.showDetailsArticle.value = false
                    return
                }
            }
            false -> faqViewModel.articleHtmlBodyField.value = ""
            null -> {}
        }
        super.onBackPressed()
    }

}
