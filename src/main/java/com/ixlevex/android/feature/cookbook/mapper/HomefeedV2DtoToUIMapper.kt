/*
 * Converts a home feed response into a list of UI supergroup items and can serve as an RxJava
 * mapping function. apply walks the supergroups, mapSuperGroupComponents turns each supergroup
 * component into a group, and that step in turn maps the group's header, its render type and its
 * child components. Device state from appStateProvider (isTablet and screenWidthInDP) is read
 * during each mapping, so the same response can map differently on different devices. Missing
 * fields become empty strings, false or DEFAULT enums rather than failing, and child components of
 * unrecognised type are dropped.
 */
package com.ixlevex.android.feature.cookbook.mapper

import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.feature.homefeedv2.model.ComponentContentDto
import com.ixlevex.android.data.feature.homefeedv2.model.ComponentTypeName
import com.ixlevex.android.data.feature.homefeedv2.model.HomefeedV2Dto
import com.ixlevex.android.data.feature.homefeedv2.model.RenderType
import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupComponentDto
import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupDto
import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupHeaderDto
import com.ixlevex.android.data.feature.homefeedv2.model.SuperGroupType
import com.ixlevex.android.feature.cookbook.model.ArticleComponentUI
import com.ixlevex.android.feature.cookbook.model.BrowseComponentUI
import com.ixlevex.android.feature.cookbook.model.ComponentGroupItemUI
import com.ixlevex.android.feature.cookbook.model.ComponentItemUI
import com.ixlevex.android.feature.cookbook.model.HeaderComponentUI
import com.ixlevex.android.feature.cookbook.model.HeaderItemUI
import com.ixlevex.android.feature.cookbook.model.RecipeComponentUI
import com.ixlevex.android.feature.cookbook.model.SuperGroupItemUI

import io.reactivex.functions.Function

/**
 * Width in dp that mapRenderingType compares against with a strict greater-than, so a screen
 * exactly 320 dp wide keeps the unscaled render types.
 */
private const val SIZE_BREAKPOINT_DP = 320

/**
 * Holds no state of its own beyond appStateProvider, which is queried afresh on every apply call.
 */
class HomefeedV2DtoToUIMapper(
    private val appStateProvider: AppStateProvider
) : Function<HomefeedV2Dto, List<SuperGroupItemUI>> {

    /**
     * A null data, homeFeedV2 or supergroups list yields an empty result; otherwise one item is
     * produced per supergroup in input order, with a null id becoming an empty string and a null
     * type becoming DEFAULT.
     */
    override fun apply(homefeedV2Dto: HomefeedV2Dto): List<SuperGroupItemUI> {
        return arrayListOf<SuperGroupItemUI>().apply {
            homefeedV2Dto.data?.homeFeedV2?.supergroups.orEmpty().forEach { superGroup ->
                add(
                    SuperGroupItemUI(
                        id = superGroup.id.orEmpty(),
                        superGroupType = superGroup.type ?: SuperGroupType.DEFAULT,
                        groups = mapSuperGroupComponents(superGroup)
                    )
                )
            }
        }
    }

    /**
     * Returns one group per supergroup component, in input order, so an empty or null component
     * list gives an empty list.
     */
    private fun mapSuperGroupComponents(superGroupDto: SuperGroupDto): List<ComponentGroupItemUI> {
        val superGroupComponents = superGroupDto.superGroupComponents.orEmpty()
        if (superGroupComponents.isEmpty()) return emptyList<ComponentGroupItemUI>()
        val superGroups: MutableList<ComponentGroupItemUI> = arrayListOf<ComponentGroupItemUI>()
        // Each group's render type depends on both the component's own rendering and the parent
        // supergroup type; for example, RECIPE_MEDIUM inside a RECIPE supergroup on a wide screen
        // becomes RECIPE_LARGE_TABLET.
        superGroupComponents.forEach { component ->
            superGroups.add(
                ComponentGroupItemUI(
                    id = component.id.orEmpty(),
                    header = mapSuperGroupHeaderToItemUi(component.headerSuperGroup),
                    renderType = mapRenderingType(
                        component.rendering?.type ?: RenderType.DEFAULT,
                        superGroupDto.type ?: SuperGroupType.DEFAULT
                    ),
                    components = mapComponentDtoToComponentItemUI(component)
                )
            )
        }
        return superGroups
    }

    /**
     * A null header gives a null header item. The variant is picked from isTablet, not screen
     * width, and only from whether caption is non-null: a tablet header with a caption gets
     * HEADER_TITLE_CAPTION_TABLET, and a phone header without one gets HEADER_TITLE. An empty
     * caption string still selects a caption variant.
     */
    private fun mapSuperGroupHeaderToItemUi(header: SuperGroupHeaderDto?): HeaderItemUI? {
        if (header == null) return null

        val headerRenderType = if (appStateProvider.isTablet) {
            if (header.caption != null) RenderType.HEADER_TITLE_CAPTION_TABLET else RenderType.HEADER_TITLE_TABLET
        } else {
            if (header.caption != null) RenderType.HEADER_TITLE_CAPTION else RenderType.HEADER_TITLE
        }

        return HeaderItemUI(
            caption = header.caption,
            title = header.title.orEmpty(),
            viewAll = header.viewAll,
            renderType = headerRenderType
        )
    }

    /**
     * The parameter is a single supergroup component, not a supergroup. The output can be shorter
     * than its components list, because entries with null content or an unlisted type name add
     * nothing.
     */
    private fun mapComponentDtoToComponentItemUI(superGroup: SuperGroupComponentDto): List<ComponentItemUI> {
        if (superGroup.components.isNullOrEmpty()) return emptyList()
        return arrayListOf<ComponentItemUI>().apply {
            superGroup.components.orEmpty().forEach { component ->
                val componentContent = component.componentContent
                // Matching any named type implies componentContent is non-null, which lets each
                // branch pass it to its non-null mapper. Each resulting item sets only the field
                // that matches its type.
                when (componentContent?.typeName) {
                    ComponentTypeName.ARTICLE -> add(
                        ComponentItemUI(
                            componentType = ComponentTypeName.ARTICLE,
                            articleComponent = mapComponentToArticleComponentUI(componentContent),
                        )
                    )

                    ComponentTypeName.RECIPE -> add(
                        ComponentItemUI(
                            componentType = ComponentTypeName.RECIPE,
                            recipeComponent = mapComponentToRecipeComponentUI(componentContent)
                        )
                    )

                    ComponentTypeName.HEADER -> add(
                        ComponentItemUI(
                            componentType = ComponentTypeName.HEADER,
                            headerComponent = mapComponentToHeaderComponentUI(componentContent)
                        )
                    )

                    ComponentTypeName.BROWSE -> add(
                        ComponentItemUI(
                            componentType = ComponentTypeName.BROWSE,
                            browseComponent = mapComponentToBrowseComponentUI(componentContent)
                        )
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * Names, the first image and source details come from recipeDisplay, while yums, rating and id
     * come from recipeContent. An empty images list gives a null image, and a missing rating
     * becomes 5.
     */
    private fun mapComponentToRecipeComponentUI(componentDto: ComponentContentDto): RecipeComponentUI {
        return componentDto.run {
            RecipeComponentUI(
                displayName = recipeDisplay?.displayName.orEmpty(),
                proRecipe = recipeDisplay?.proRecipe ?: false,
                image = recipeDisplay?.images?.firstOrNull(),
                eyebrowText = recipeDisplay?.source?.eyebrowText.orEmpty(),
                proSource = recipeDisplay?.source?.proSource ?: false,
                sourceDisplayName = recipeDisplay?.source?.sourceDisplayName.orEmpty(),
                yums = recipeContent?.yums,
                rating = componentDto.recipeContent?.rating ?: 5,
                recipeId = componentDto.recipeContent?.recipeId.orEmpty()
            )
        }
    }

    /**
     * Title, brand and id are read from articleContent.details, while image, icon, url and source
     * name are read from articleDisplay. articlePromoted is passed through unchanged, and a null
     * tracking id becomes an empty string.
     */
    private fun mapComponentToArticleComponentUI(componentDto: ComponentContentDto): ArticleComponentUI {
        return componentDto.run {
            ArticleComponentUI(
                yums = articleContent?.yums,
                displayName = articleContent?.details?.title.orEmpty(),
                brand = articleContent?.details?.brand.orEmpty(),
                articleId = articleContent?.details?.id.orEmpty(),
                image = articleDisplay?.images?.firstOrNull(),
                iconImage = articleDisplay?.iconImage,
                url = articleDisplay?.url.orEmpty(),
                sourceDisplayName = articleDisplay?.source?.sourceDisplayName.orEmpty(),
                articlePromoted = articlePromoted,
                articleTrackingId = articleTrackingId.orEmpty()
            )
        }
    }

    /**
     * Image, icon and eyebrow text may stay null; only the title is forced to a non-null value.
     */
    private fun mapComponentToHeaderComponentUI(componentDto: ComponentContentDto): HeaderComponentUI {
        return componentDto.run {
            HeaderComponentUI(
                headerImage = headerImage,
                headerIcon = headerIcon,
                headerEyebrowText = headerEyebrowText,
                headerTitle = headerTitle.orEmpty(),
            )
        }
    }

    /**
     * Unlike the recipe mapping, the eyebrow text and source name here stay null when missing
     * instead of becoming empty strings; proSource still defaults to false.
     */
    private fun mapComponentToBrowseComponentUI(componentDto: ComponentContentDto): BrowseComponentUI {
        return componentDto.run {
            BrowseComponentUI(
                browseImage = browseDisplay?.images?.firstOrNull(),
                browseTitle = browseDisplay?.displayName.orEmpty(),
                browseEyebrowText = browseDisplay?.source?.eyebrowText,
                sourceDisplay = browseDisplay?.source?.sourceDisplayName,
                isProSource = browseDisplay?.source?.proSource ?: false,
                query = browseContent?.query,
                id = browseContent?.browseId.orEmpty()
            )
        }
    }

    // Screens wider than the breakpoint get the larger layout variants.
    private fun mapRenderingType(
        componentRenderType: RenderType?,
        groupType: SuperGroupType?
    ): RenderType {
        // A null type returns DEFAULT without consulting the screen width.
        if (componentRenderType == null) return RenderType.DEFAULT

        var renderType = componentRenderType
        if (appStateProvider.screenWidthInDP > SIZE_BREAKPOINT_DP) {
            // On a wide screen, for example 360 dp, RECIPE_REGULAR moves up one step to
            // RECIPE_MEDIUM, while RECIPE_MEDIUM and RECIPE_LARGE become the tablet large variant
            // only inside a matching RECIPE supergroup. Types not listed, including DEFAULT, are
            // returned unchanged.
            when (componentRenderType) {
                RenderType.RECIPE_REGULAR_PRO, RenderType.RECIPE_REGULAR -> renderType =
                    RenderType.RECIPE_MEDIUM

                RenderType.RECIPE_MEDIUM -> renderType =
                    if (groupType == SuperGroupType.RECIPE) RenderType.RECIPE_LARGE_TABLET else RenderType.RECIPE_LARGE

                RenderType.RECIPE_LARGE -> renderType =
                    if (groupType == SuperGroupType.RECIPE) RenderType.RECIPE_LARGE_TABLET else RenderType.RECIPE_LARGE

                // ARTICLE_REGULAR goes straight to ARTICLE_LARGE, whereas RECIPE_REGULAR only
                // reaches RECIPE_MEDIUM.
                RenderType.ARTICLE_REGULAR -> renderType = RenderType.ARTICLE_LARGE
                RenderType.ARTICLE_MEDIUM -> renderType =
                    if (groupType == SuperGroupType.ARTICLE) RenderType.ARTICLE_LARGE_TABLET else RenderType.ARTICLE_LARGE

                RenderType.ARTICLE_LARGE -> renderType =
                    if (groupType == SuperGroupType.ARTICLE) RenderType.ARTICLE_LARGE_TABLET else RenderType.ARTICLE_LARGE
                // These header upgrades apply only to a group whose own rendering carries a header
                // type. The group header item picks its variant from isTablet instead.
                RenderType.HEADER_TITLE -> renderType = RenderType.HEADER_TITLE_TABLET
                RenderType.HEADER_TITLE_CAPTION -> renderType = RenderType.HEADER_TITLE_CAPTION_TABLET
                else -> {}
            }
        }
        // At or below the breakpoint, this is the input type unchanged.
        return renderType
    }
}
