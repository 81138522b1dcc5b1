/*
 * Turns an image search response into one IngredientItem per name in a fixed ingredient set,
 * looking each name up in the response's details map. Found names get a transformed image URL, a
 * category and a category id, while names with no details still appear with null fields.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recognition.remote.model.ImageSearchDto;
import com.ixlevex.android.data.feature.recognition.remote.model.IngredientDetailsDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageSearchDtoToIngredientMapper implements Function<ImageSearchDto, List<IngredientItem>> {

    private final CloudinaryTransformationMapper cloudinaryTransformationMapper = new CloudinaryTransformationMapper();

    /**
     * Decides which ingredients appear and in what order: the output follows this set's iteration
     * order and has exactly its size.
     */
    private final Set<String> ingredients;

    public ImageSearchDtoToIngredientMapper(Set<String> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public List<IngredientItem> apply(ImageSearchDto imageSearchDto) {
        Map<String, IngredientDetailsDto> ingredientDetails = imageSearchDto.getIngredientDetails();
        List<IngredientItem> ingredientItems = new ArrayList<>();
        for (String ingredient : ingredients) {
            IngredientDetailsDto details = ingredientDetails.get(ingredient);
            if (details != null) {
                String imageUrl = details.getImageUrl();
                if (imageUrl != null) {
                    // Inserts the fixed transformation string after the URL's "/upload/" part;
                    // URLs without that part, or that already contain the string, pass through
                    // unchanged.
                    imageUrl = cloudinaryTransformationMapper.apply(imageUrl,
                            "c_fit,e_trim,h_120,w_120");
                }

                ingredientItems.add(new IngredientItem(ingredient, imageUrl, details.getCategory(),
                        details.getCategoryId()));
            } else {
                ingredientItems.add(new IngredientItem(ingredient, null, null, null));
            }
        }
        return ingredientItems;
    }
}
