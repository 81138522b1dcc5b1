/*
 * Builds a frame DTO from one recognition feedback: it stamps the current time, turns the screen
 * click and each ingredient into actions, passes the detections through unchanged and gives the
 * frame a fresh random UUID, so mapping the same feedback twice yields two distinct frames.
 */
package com.ixlevex.android.tracking.data.recognition.mapper;

import com.ixlevex.android.tracking.data.recognition.RecognitionFeedback;
import com.ixlevex.android.tracking.data.recognition.remote.model.ActionDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.FrameDto;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class RecognitionFeedbackToFrame implements Function<RecognitionFeedback, FrameDto> {

    @Override
    public FrameDto apply(RecognitionFeedback recognitionFeedback) {
        long time = System.currentTimeMillis();
        // The quoted '000' pads milliseconds to six fractional digits, so 123 ms prints as
        // .123000, and Z appends the zone offset such as +0100.
        SimpleDateFormat time_formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z", Locale.getDefault());
        String formatted_time = time_formatter.format(new Date(time));

        // A click, if present, comes first, then one drag action per ingredient in list order; a
        // null click or null ingredient list adds nothing.
        List<ActionDto> actionDtoList = new ArrayList<>();
        if (recognitionFeedback.getScreenClick() != null) {
            actionDtoList.add(new ActionDto(recognitionFeedback.getScreenClick(), null, null));
        }
        if (recognitionFeedback.getIngredients() != null) {
            for (String drag : recognitionFeedback.getIngredients()) {
                actionDtoList.add(new ActionDto(null, null, drag));
            }
        }

        UUID uuid = UUID.randomUUID();
        return new FrameDto(uuid, formatted_time, recognitionFeedback.getDetections(), actionDtoList);
    }
}
