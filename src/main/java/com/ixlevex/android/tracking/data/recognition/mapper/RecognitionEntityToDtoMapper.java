/*
 * Rebuilds a session DTO by parsing the row's session_data JSON with Gson, reversing
 * RecognitionDtoToEntityMapper; the session_id column is not read, so the DTO's id comes from the
 * JSON, and null sessionData gives a null DTO.
 */
package com.ixlevex.android.tracking.data.recognition.mapper;

import com.google.gson.Gson;
import com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;

import io.reactivex.functions.Function;

public class RecognitionEntityToDtoMapper implements Function<RecognitionSessionEntity, RecognitionSessionDto> {

    private final Gson gson = new Gson();

    @Override
    public RecognitionSessionDto apply(RecognitionSessionEntity recognitionSessionEntity) {
        return gson.fromJson(recognitionSessionEntity.sessionData, RecognitionSessionDto.class);
    }
}
