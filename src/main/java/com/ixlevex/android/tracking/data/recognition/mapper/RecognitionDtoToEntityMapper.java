/*
 * Turns a session DTO into a row by serializing the whole DTO, id included, to JSON with Gson and
 * keying the row by the DTO's sessionId, so rows with equal ids replace each other on insert.
 */
package com.ixlevex.android.tracking.data.recognition.mapper;

import com.google.gson.Gson;
import com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;

import io.reactivex.functions.Function;

public class RecognitionDtoToEntityMapper implements Function<RecognitionSessionDto, RecognitionSessionEntity> {

    private final Gson gson = new Gson();

    @Override
    public RecognitionSessionEntity apply(RecognitionSessionDto dto) {

        String sessionData = gson.toJson(dto);

        return new RecognitionSessionEntity(dto.sessionId, sessionData);
    }
}
