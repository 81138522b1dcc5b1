/*
 * Rewrites the image URL of each ingredient recommendation in place with a Cloudinary
 * transformation string and returns the same list, so anyone holding that list sees the changed
 * URLs.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.recognition.remote.mapper.CloudinaryTransformationMapper;

import io.reactivex.functions.Function;

import java.util.List;

public class IngredientRecommendationCloudinaryTransformationMapper implements Function<List<IngredientRecommendation>, List<IngredientRecommendation>> {

    @Override
    public List<IngredientRecommendation> apply(List<IngredientRecommendation> ingredientRecommendations) throws Exception {
        CloudinaryTransformationMapper transformationMapper = new CloudinaryTransformationMapper();
        for (IngredientRecommendation ingredientRecommendation : ingredientRecommendations) {
            // Items without an image URL are left as they are. The others get the fit-and-trim
            // transformation to 120 by 120, the same string that ImageSearchDtoToIngredientMapper
            // uses.
            if (ingredientRecommendation.getImageUrl() != null) {
                String transformedImageUrl = transformationMapper.apply(ingredientRecommendation.getImageUrl(), "c_fit,e_trim,h_120,w_120");
                ingredientRecommendation.setImageUrl(transformedImageUrl);
            }
        }
        return ingredientRecommendations;
    }
}
