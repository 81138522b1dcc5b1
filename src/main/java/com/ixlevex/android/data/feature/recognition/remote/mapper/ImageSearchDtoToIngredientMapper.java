/*
 * Builds one IngredientItem for each requested ingredient name from an image search response.
 * Names found in the response's detail map get its category and category id, plus its image URL
 * rewritten by CloudinaryTransformationMapper. Names missing from the map still get an item with
 * those values null, so the output keeps every requested name.
 */
package com.ixlevex.android.data.feature.recognition.remote.mapper;

import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recognition.remote.model.ImageSearchDto;
import com.ixlevex.android.data.feature.recognition.remote.model.IngredientDetailsDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageSearchDtoToIngredientMapper implements Function<ImageSearchDto, List<IngredientItem>> {

    /**
     * The names the caller asked for decide which items are built, not the keys of the response,
     * and their iteration order sets the output order.
     */
    private final Set<String> ingredients;
    private final CloudinaryTransformationMapper cloudinaryTransformationMapper;

    public ImageSearchDtoToIngredientMapper(Set<String> ingredients) {
        this.cloudinaryTransformationMapper = new CloudinaryTransformationMapper();
        this.ingredients = ingredients;
    }

    @Override
    public List<IngredientItem> apply(ImageSearchDto imageSearchDto) {
        Map<String, IngredientDetailsDto> ingredientDetails = imageSearchDto.getIngredientDetails();
        List<IngredientItem> ingredientItems = new ArrayList<IngredientItem>();

        // For example, with {tomato, basil} where only tomato has details, the result is a full
        // tomato item and a basil item whose image, category and category id are null.
        for (String ingredient : ingredients) {
            IngredientDetailsDto ingredientDetailsDto = ingredientDetails.get(ingredient);
            if (ingredientDetailsDto != null) {
                // Stays null when the details have no image URL, so the transformer is only called
                // with a value.
                String transImgUrl = null;
                if (ingredientDetailsDto.getImageUrl() != null) {
                    transImgUrl = cloudinaryTransformationMapper.apply(ingredientDetailsDto.getImageUrl(), "c_fit,e_trim,h_120,w_120");
                }

                IngredientItem item = new IngredientItem(ingredient, transImgUrl,
                        ingredientDetailsDto.getCategory(), ingredientDetailsDto.getCategoryId());
                ingredientItems.add(item);
            } else {
                IngredientItem ingredientItem = new IngredientItem(ingredient, null, null, null);
                ingredientItems.add(ingredientItem);
            }
        }
        return ingredientItems;
    }
}
