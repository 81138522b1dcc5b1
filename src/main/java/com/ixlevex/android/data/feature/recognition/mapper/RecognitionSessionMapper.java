/*
 * Converts a stored recognition session into the request body for the recognition session
 * endpoint. apply copies the session-level fields, then walks the frames in order and builds one
 * Frame per stored frame. Each Frame gets its image id, a formatted client time, converted model
 * outputs and converted actions from the private helpers below. Every list keeps the input order
 * and is sized to match it. The class has no fields and the helpers share no state, so one
 * instance can be reused across sessions.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import com.ixlevex.android.data.feature.recognition.local.model.RecognitionActionEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionFrameEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionModelOutputEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.data.feature.recognition.remote.model.request.Action;
import com.ixlevex.android.data.feature.recognition.remote.model.request.Frame;
import com.ixlevex.android.data.feature.recognition.remote.model.request.ModelOutput;
import com.ixlevex.android.data.feature.recognition.remote.model.request.RecognitionSessionDto;
import com.ixlevex.android.data.feature.recognition.remote.model.request.ScreenClick;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements RxJava's Function, so an instance can be handed directly to an operator such as map
 * on a stream of stored sessions.
 */
public class RecognitionSessionMapper implements Function<RecognitionSessionEntity, RecognitionSessionDto> {

    @Override
    public RecognitionSessionDto apply(RecognitionSessionEntity sessionEntity) throws Exception {
        RecognitionSessionDto dto = new RecognitionSessionDto();
        dto.setSessionId(sessionEntity.sessionId);
        dto.setDeviceType(sessionEntity.deviceType);
        dto.setMlModelVersion(sessionEntity.mlModelVersion);

        // frames must be non-null, because size() is called on it. An empty list yields a session
        // with no frames rather than an error.
        List<Frame> remoteFrames = new ArrayList<>(sessionEntity.frames.size());

        for (RecognitionFrameEntity localFrame : sessionEntity.frames) {
            remoteFrames.add(mapLocalFrameToRemoteFrame(localFrame));
        }

        dto.setFrames(remoteFrames);

        return dto;
    }

    private Frame mapLocalFrameToRemoteFrame(RecognitionFrameEntity localFrame) {
        Frame remoteFrame = new Frame();
        remoteFrame.setImageId(localFrame.imageId);
        // A new formatter is built for each frame and uses the device's default time zone and
        // locale. The pattern puts a literal 000 after the three millisecond digits and ends with
        // a numeric offset. So 500 ms past a second in a zero-offset zone ends as .500000+0000.
        remoteFrame.setClientTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z",
                Locale.getDefault()).format(new Date(localFrame.clientTime)));
        remoteFrame.setModelOutputs(mapLocalModelOutputsToRemoteModelOutputs(localFrame.modelOutputs));
        remoteFrame.setActions(mapLocalActionToRemoteAction(localFrame.actions));
        return remoteFrame;
    }

    private List<ModelOutput> mapLocalModelOutputsToRemoteModelOutputs(List<RecognitionModelOutputEntity> modelOutputs) {
        List<ModelOutput> remoteOutputs = new ArrayList<>(modelOutputs.size());

        for (RecognitionModelOutputEntity localModelOutput : modelOutputs) {
            ModelOutput modelOutput = new ModelOutput();
            modelOutput.setLabel(localModelOutput.label);
            modelOutput.setProbability(localModelOutput.probability);
            modelOutput.setxMin(localModelOutput.xMin);
            modelOutput.setxMax(localModelOutput.xMax);
            modelOutput.setyMin(localModelOutput.yMin);
            modelOutput.setyMax(localModelOutput.yMax);
            remoteOutputs.add(modelOutput);
        }

        return remoteOutputs;
    }

    /**
     * Each stored action becomes one Action that carries addIngredient. deleteIngredient is never
     * set here.
     */
    private List<Action> mapLocalActionToRemoteAction(List<RecognitionActionEntity> localActions) {
        List<Action> remoteActions = new ArrayList<>(localActions.size());

        for (RecognitionActionEntity localAction : localActions) {
            Action action = new Action();
            action.setAddIngredient(localAction.addIngredient);

            // For non-click actions screenClick stays null, so their x, y and targetType are not
            // copied.
            if (localAction.isClick) {
                action.setScreenClick(mapRecognitionActionToScreenClick(localAction));
            }

            remoteActions.add(action);
        }

        return remoteActions;
    }

    private ScreenClick mapRecognitionActionToScreenClick(RecognitionActionEntity localAction) {
        ScreenClick screenClick = new ScreenClick();
        screenClick.setX(localAction.x);
        screenClick.setY(localAction.y);
        screenClick.setTargetType(localAction.targetType);
        return screenClick;
    }
}
