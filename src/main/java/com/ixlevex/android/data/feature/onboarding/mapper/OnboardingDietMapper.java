/*
 * Builds one DietItem per diet in the metadata, in metadata order, flagging the ones chosen by the
 * user. The BiFunction form lets RxJava combine the stored selections with the metadata.
 */
package com.ixlevex.android.data.feature.onboarding.mapper;

import com.ixlevex.android.data.feature.facilitation.remote.model.DietDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.onboarding.model.DietItem;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class OnboardingDietMapper implements BiFunction<List<String>, MetadataDto, List<DietItem>> {

    @Override
    public List<DietItem> apply(List<String> dietSelectedIds, MetadataDto metadataDto) {
        List<DietItem> result = new ArrayList<>();
        for (DietDto dietDto : metadataDto.getDiet()) {
            // A diet is selected when its search value appears in the stored list; matching on the
            // id instead would leave every row unselected.
            result.add(new DietItem(
                    dietDto.getShortDescription(),
                    dietDto.getId(),
                    dietSelectedIds.contains(dietDto.getSearchValue()),
                    dietDto.getSearchValue()));
        }
        return result;
    }
}
