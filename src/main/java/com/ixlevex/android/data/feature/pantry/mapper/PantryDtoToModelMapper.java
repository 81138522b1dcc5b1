/*
 * Converts server pantry items into models, reading the three date strings as UTC. The expiration
 * date tries a whole-second pattern first, then a millisecond pattern. The warning and running-low
 * dates use only the whole-second pattern. Any parse failure, including a null string, leaves that
 * date null instead of failing the item.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Pantry DTO mapper
 * Using format: "yyyy-MM-dd'T'HH:mm:ss'Z'", with a fallback to "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" for the expiration date
 */
public class PantryDtoToModelMapper implements Function<List<PantryItemDto>, List<PantryItemModel>> {

    @Override
    public List<PantryItemModel> apply(List<PantryItemDto> pantryItemDtos) {
        List<PantryItemModel> results = new ArrayList<>();
        // One formatter serves the whole list; because it is created per call, separate calls
        // never share it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // The trailing 'Z' is matched as a literal and not read as a zone, so without this line
        // the text would be taken in the device's local zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (PantryItemDto pantryItemDto : pantryItemDtos) {
            Date expirationDate = null;
            Date expirationSoonDate = null;
            Date runningLowDate = null;
            try {
                // Nested try blocks: the outer catch absorbs a failure of the fallback as well, so
                // a malformed date never stops the loop.
                try {
                    expirationDate = sdf.parse(pantryItemDto.getExpirationDate());
                } catch (Exception e) {
                    //Retry with ms format: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    sdf_.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Accepts three fractional digits before the Z, which the whole-second pattern
                    // rejects because it expects the Z right after the seconds.
                    expirationDate = sdf_.parse(pantryItemDto.getExpirationDate());
                }
            } catch (Exception e) {
                //expirationDate will be null
            }
            // This date has no millisecond fallback, so a value sent with milliseconds ends up
            // null.
            try {
                expirationSoonDate = sdf.parse(pantryItemDto.getExpirationSoonDate());
            } catch (Exception e) {
                //expirationSoonDate will be null
            }
            try {
                runningLowDate = sdf.parse(pantryItemDto.getRunningLowDate());
            } catch (Exception e) {
                //runningLowDate will be null
            }
            // Id, name, both category fields and the matching ids pass through unchanged.
            results.add(new PantryItemModel(
                    pantryItemDto.getId(),
                    pantryItemDto.getName(),
                    expirationDate,
                    expirationSoonDate,
                    runningLowDate,
                    pantryItemDto.getCategoryId(),
                    pantryItemDto.getCategoryName(),
                    pantryItemDto.getMatchingIngredientsIds()));
        }
        return results;
    }
}
