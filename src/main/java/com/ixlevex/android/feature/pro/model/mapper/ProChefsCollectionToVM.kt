/*
 * Turns pro chef DTOs into view models, keeping their order and flagging the first and last items;
 * a one-element list gets both flags true.
 */
package com.ixlevex.android.feature.pro.model.mapper

import com.ixlevex.android.data.feature.account.remote.model.ProChefDto
import com.ixlevex.android.feature.pro.model.ProChefViewModel

import io.reactivex.functions.Function

class ProChefsCollectionToVM : Function<List<ProChefDto>, List<ProChefViewModel>> {
    override fun apply(chefsDtos: List<ProChefDto>) = chefsDtos.mapIndexed { index, it ->
        ProChefViewModel(it.eyebrowText, it.sourceDisplayName,
                it.marketingCopy, it.marketingImage,
                index == 0, index == chefsDtos.lastIndex)
    }
}
