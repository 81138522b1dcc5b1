/*
 * Holds four immutable string fields set once in the constructor. The nested ViewType annotation
 * groups string constants that viewType may take, but nothing here checks the value.
 */
package com.ixlevex.android.tracking.data.model.recipe;

public class CategoryData {
  public final String trackingId;
  public final String viewType;
  public final String displayCategoryName;
  public final String parent;

  public CategoryData(final String trackingId, final String viewType,
                      final String displayCategoryName, final String parent) {
    this.trackingId = trackingId;
    this.viewType = viewType;
    this.displayCategoryName = displayCategoryName;
    this.parent = parent;
  }

  /**
   * Used only as a holder for three string constants; it declares no elements, retention or
   * target.
   */
  public @interface ViewType {
    String ARTICLE = "article";
    String CATEGORY = "category";
    String CATEGORY_LIST = "category-list";
  }
}
