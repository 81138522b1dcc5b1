/*
 * Action a carousel offers for its remaining recipes: view more or view all.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.models

enum class CarouselItemType {
    VIEW_MORE, VIEW_ALL
}
