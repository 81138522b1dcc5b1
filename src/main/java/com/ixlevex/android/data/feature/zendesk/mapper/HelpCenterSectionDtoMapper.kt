/*
 * Turns help-center section DTOs into section models, one per DTO in the same order, with each
 * section's articles reduced to title and body. As an RxJava Function, it can be passed straight
 * to map operators.
 */
package com.ixlevex.android.data.feature.zendesk.mapper

import com.ixlevex.android.data.feature.zendesk.model.YumArticleModel
import com.ixlevex.android.data.feature.zendesk.model.YumSectionModel
import com.ixlevex.android.data.feature.zendesk.remote.model.YumSectionsDto
import io.reactivex.functions.Function
import zendesk.support.Article

class HelpCenterSectionDtoMapper : Function<List<YumSectionsDto>, List<YumSectionModel>> {

    override fun apply(yumSectionsDtos: List<YumSectionsDto>): List<YumSectionModel> {
        return yumSectionsDtos.map { sectionsDto -> toSectionModel(sectionsDto) }
    }

    private fun toSectionModel(dto: YumSectionsDto): YumSectionModel {
        // A null section name becomes an empty string because the model's name is non-null.
        val sectionName = dto.section.name ?: ""
        val articles = dto.articleList.map { toArticleModel(it) }
        return YumSectionModel(sectionName, articles)
    }

    private fun toArticleModel(dto: Article): YumArticleModel {
        return YumArticleModel(dto.title, dto.body)
    }

}
