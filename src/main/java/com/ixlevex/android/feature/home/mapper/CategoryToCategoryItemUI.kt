/*
 * Turns category models into list item UI models for RxJava pipelines, with one item per category
 * in input order. Each item receives the shared showInformation flag. Where they apply, the
 * explore icon visibility and the promoted source visibility reuse that same flag instance, so
 * toggling it updates every such item at once.
 */
package com.ixlevex.android.feature.home.mapper

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.data.feature.category.model.Category
import com.ixlevex.android.feature.home.model.CategoryItemUI
import com.ixlevex.android.util.StringUtils
import io.reactivex.functions.Function

class CategoryToCategoryItemUI constructor(private val showInformation: ObservableBoolean) :
      Function<List<Category>, List<CategoryItemUI>> {

  @Throws(Exception::class)
  override fun apply(categories: List<Category>): List<CategoryItemUI> {
    return categories.map { i -> toCategoryItemUI(i) }.toList()
  }

  private fun toCategoryItemUI(category: Category): CategoryItemUI {
    // A missing or empty parent name marks a top-level category: it takes categoryImage below and,
    // for explore objects, uses the icon as its background.
    val parentIsEmpty = category.parentName.isNullOrEmpty()
    val isFax = category.viewType == "article"
    val isExplore = category.objectType == "explore"

    var backgroundImage = ""
    var backgroundSwitch = ObservableBoolean(false)

    if (isExplore) {
      if(parentIsEmpty) {
        backgroundImage = category.iconImage ?: ""
        backgroundSwitch =  showInformation
      }
    }

    var imageUrl: String? = if (parentIsEmpty) {
      category.categoryImage
    } else {
      category.iconImage
    }

    var promotedText = ""
    var promotedSwitch = ObservableBoolean(false)

    if (isFax) {
      // Articles show their first image instead of the category image
      imageUrl = category.images.firstOrNull()
      promotedText  = category.sourceDisplayName ?: ""
      // Example: a promoted category whose sourceDisplayName is null gets empty text, so the else
      // branch runs and the source stays hidden behind a fresh false flag.
      promotedSwitch = if (category.promoted && promotedText.isNotEmpty()) {
        showInformation
      } else {
        promotedText = ""
        ObservableBoolean(false)
      }
    }

    // Nullable category fields are replaced by empty strings here.
    return CategoryItemUI(
          category.trackingId,
          category.parentName ?: "",
          imageUrl ?: "",
          StringUtils.toCapitalized(category.categoryName),
          showInformation,
          backgroundImage,
          iconVisibility = backgroundSwitch,
          sourceDisplayName = promotedText,
          sourceVisibility = promotedSwitch,
          displayTag = category.tag ?: "",
          displayUrl = category.url ?: "",
          displayBackgroundImage = category.backgroundImage ?: "",
          objectType = category.objectType ?: "",
          viewType = category.viewType,
          isPromoted = category.promoted
    )
  }

}
