/*
 * Builds one DietItem per allergy in the metadata, marking the ones the user picked. As an RxJava
 * BiFunction it can merge the stored selections with a metadata stream.
 */
package com.ixlevex.android.data.feature.onboarding.mapper;

import com.ixlevex.android.data.feature.facilitation.remote.model.AllergyDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.onboarding.model.DietItem;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class OnboardingAllergiesMapper implements BiFunction<List<String>, MetadataDto, List<DietItem>> {

    @Override
    public List<DietItem> apply(List<String> allergiesSelectedIds, MetadataDto metadataDto) {
        List<DietItem> result = new ArrayList<>();
        for (AllergyDto allergyDto : metadataDto.getAllergy()) {
            // Selection is matched on the search value, not the id, so the stored list must hold
            // search values. The output keeps the metadata order, and an empty selection leaves
            // every row unselected.
            result.add(new DietItem(
                    allergyDto.getShortDescription(),
                    allergyDto.getId(),
                    allergiesSelectedIds.contains(allergyDto.getSearchValue()),
                    allergyDto.getSearchValue()));
        }
        return result;
    }
}
