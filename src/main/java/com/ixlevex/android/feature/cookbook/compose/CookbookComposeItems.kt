/*
 * Renders the home feed content observed from the view model as one vertical lazy list. Each super
 * group's component groups are flattened in order: an optional header item, then the group's
 * components laid out by super group type. That layout is one lazy item per component, a divided
 * vertical run, or a single item holding a horizontal carousel. In runs and carousels each item's
 * index picks a SubGroupItemPosition that sets padding and divider placement. A component whose
 * matching recipe, article or browse field is null draws no card.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.ixlevex.android.data.feature.homefeedv2.model.RenderType
import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupType
import com.ixlevex.android.feature.cookbook.extensions.horizontalSubgroupItemPadding
import com.ixlevex.android.feature.cookbook.extensions.verticalSubgroupItemPadding
import com.ixlevex.android.feature.cookbook.model.ComponentGroupItemUI
import com.ixlevex.android.feature.cookbook.model.ComponentItemUI
import com.ixlevex.android.feature.cookbook.model.CookbookViewModel

@Composable
fun HomeFeed2(cookbookViewModel: CookbookViewModel) {
    // observeAsState starts from an empty list, so the first composition shows no items until the
    // LiveData emits. Every later emission recomposes and rebuilds all items.
    val superGroups by cookbookViewModel.getHomeFeedContent().observeAsState(emptyList())

    VerticalList {
        // Super groups are appended to the one lazy list in the order they arrive, so the feed
        // order follows the emitted list.
        superGroups.forEach {
            buildGroups(
                scope = this,
                superGroupType = it.superGroupType,
                componentGroups = it.groups
            )
        }
    }
}

private fun buildGroups(
    scope: LazyListScope,
    superGroupType: SuperGroupType,
    componentGroups: List<ComponentGroupItemUI>
) {
    // Each group adds its header as a separate lazy item ahead of its components, and a null
    // header adds nothing.
    componentGroups.forEach { item ->
        item.header?.let { header ->
            scope.item {
                HeaderItem(this, header)
            }
        }

        buildComponents(
            scope = scope,
            superGroupType = superGroupType,
            groupRenderType = item.renderType,
            componentGroups = item.components
        )
    }
}

private fun buildComponents(
    scope: LazyListScope,
    superGroupType: SuperGroupType,
    groupRenderType: RenderType,
    componentGroups: List<ComponentItemUI>
) {
    // Only the super group type picks the layout here. A type not listed falls to the else branch
    // and adds no items, although buildGroups has already added that group's header.
    when (superGroupType) {
        SuperGroupType.RECIPE,
        SuperGroupType.ARTICLE,
        SuperGroupType.HEADER,
        SuperGroupType.BROWSE -> {
            // Each component becomes its own lazy item, and LazyItem decides how to draw it from
            // the group's render type.
            componentGroups.forEach { item ->
                scope.item {
                    LazyItem(this, item, groupRenderType)
                }
            }
        }
        SuperGroupType.RECIPE_LIST, SuperGroupType.ARTICLE_LIST -> {
            // List types become stacked cards separated by dividers, with the card chosen by super
            // group type.
            buildListComponent(
                scope = scope,
                superGroupType = superGroupType,
                groupRenderType = groupRenderType,
                components = componentGroups
            )
        }
        SuperGroupType.ARTICLE_CAROUSEL,
        SuperGroupType.RECIPE_CAROUSEL,
        SuperGroupType.BROWSE_CAROUSEL -> {
            // Carousel types put all their components into one lazy item, with the card chosen by
            // render type.
            buildCarouselComponent(
                scope = scope,
                groupRenderType = groupRenderType,
                components = componentGroups
            )
        }
        else -> {}
    }
}

private fun buildListComponent(
    scope: LazyListScope,
    superGroupType: SuperGroupType,
    groupRenderType: RenderType,
    components: List<ComponentItemUI>
) {
    // Only two or more components are laid out as a divided run. A single component goes through
    // LazyItem like the plain types, and an empty list adds nothing.
    if (components.size > 1) {
        scope.items(components.size) { i ->
            val item = components[i]
            // The index is the item's own slot in the list, so equal items keep their positions.
            val index = i
            // Example: with three components, indexes 0, 1 and 2 map to FIRST, INSIDE and LAST.
            // Because size is above one here, index 0 is never also lastIndex.
            val position = when (index) {
                0 -> SubGroupItemPosition.FIRST
                components.lastIndex -> SubGroupItemPosition.LAST
                else -> SubGroupItemPosition.INSIDE
            }
            // The only caller passes RECIPE_LIST or ARTICLE_LIST here, so the else branch draws
            // nothing for any other value.
            when (superGroupType) {
                // When recipeComponent is null, no card is drawn, but the divider below is still
                // added for positions other than LAST.
                SuperGroupType.RECIPE_LIST -> item.recipeComponent?.let {
                    RecipeCardList(
                        component = it,
                        modifier = Modifier.verticalSubgroupItemPadding(position)
                    )
                }
                SuperGroupType.ARTICLE_LIST -> item.articleComponent?.let {
                    ArticleCardList(
                        component = it,
                        modifier = Modifier.verticalSubgroupItemPadding(position)
                    )
                }
                else -> {
                }
            }


            // A divider follows every item except the last, so n items get n minus 1 dividers. For
            // example, three cards get two.
            if (position != SubGroupItemPosition.LAST) {
                VerticalListDivider()
            }
        }
    } else if (components.isNotEmpty()) {
        scope.item {
            // An empty list adds no item, so first() always has an element here.
            LazyItem(this, components.first(), groupRenderType)
        }
    }
}

private fun buildCarouselComponent(
    scope: LazyListScope,
    groupRenderType: RenderType,
    components: List<ComponentItemUI>
) {
    // The whole carousel is one row of the outer vertical list, and its cards scroll horizontally
    // inside it.
    scope.item {
        HorizontalList {
            items(components.size) { i ->
                val item = components[i]
                val index = i
                // The same index-to-position rule as the vertical run feeds the horizontal
                // padding. With a single component, index 0 matches the first branch, so that card
                // gets FIRST.
                val position = when (index) {
                    0 -> SubGroupItemPosition.FIRST
                    components.lastIndex -> SubGroupItemPosition.LAST
                    else -> SubGroupItemPosition.INSIDE
                }
                // The card comes from the group's render type, not the super group type. A render
                // type sets which component field is read; for example, ARTICLE_REGULAR reads
                // articleComponent. Any other render type draws nothing.
                when (groupRenderType) {
                    RenderType.RECIPE_REGULAR -> {
                        item.recipeComponent?.let {
                            RecipeCardRegular(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.RECIPE_REGULAR_PRO -> {
                        item.recipeComponent?.let {
                            RecipeCardRegularPro(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.RECIPE_MEDIUM -> {
                        item.recipeComponent?.let {
                            RecipeCardMediumCarousel(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.RECIPE_LARGE -> {
                        item.recipeComponent?.let {
                            RecipeCardLargeCarousel(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.ARTICLE_REGULAR -> {
                        item.articleComponent?.let {
                            ArticleCardRegular(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.ARTICLE_MEDIUM -> {
                        item.articleComponent?.let {
                            ArticleCardMediumCarousel(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    RenderType.ARTICLE_LARGE -> {
                        item.articleComponent?.let {
                            ArticleCardLargeCarousel(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    // Browse cards read browseComponent. When it is null, that carousel slot draws
                    // no card.
                    RenderType.BROWSE_REGULAR -> {
                        item.browseComponent?.let {
                            BrowseCardRegularCarousel(
                                component = it,
                                modifier = Modifier.horizontalSubgroupItemPadding(position)
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
