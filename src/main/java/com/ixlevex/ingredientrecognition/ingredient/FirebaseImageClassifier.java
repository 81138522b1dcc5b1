/*
 * Runs a bundled quantized detection model through the Firebase ML custom model interpreter and
 * turns its raw outputs into a RecognitionResult. The constructor registers the local asset model,
 * creates an interpreter bound to that model's name, then fixes the tensor shapes. classifyFrame
 * feeds in one byte buffer per call, blocks until the interpreter task finishes and hands the
 * outputs to a RecognitionResultParser. Failures are logged and reported to the caller as null
 * rather than thrown, and close releases the interpreter.
 */
package com.ixlevex.ingredientrecognition.ingredient;

import android.os.Build;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;
import com.google.firebase.ml.custom.FirebaseModelDataType;
import com.google.firebase.ml.custom.FirebaseModelInputOutputOptions;
import com.google.firebase.ml.custom.FirebaseModelInputs;
import com.google.firebase.ml.custom.FirebaseModelInterpreter;
import com.google.firebase.ml.custom.FirebaseModelOptions;
import com.google.firebase.ml.custom.FirebaseModelOutputs;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.ImageClassifier;
import com.ixlevex.ingredientrecognition.RecognitionResultParser;
import com.ixlevex.ingredientrecognition.model.RecognitionResult;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public class FirebaseImageClassifier extends ImageClassifier {
    private static final String TAG = FirebaseImageClassifier.class.getSimpleName();

    private static final String REMOTE_QUANT_MODEL_NAME = "";
    /**
     * Maximum number of detections the model reports per frame; it sizes the second dimension of
     * the box, label and score outputs.
     */
    private static final int RESULT_SIZE = 10;
    /**
     * Declared as a byte but used as an int array dimension: each box has four floats.
     */
    private static final byte RECTANGLE_BOUNDS = 4; // 2 x 2D points

    /**
     * Null until setUpInterpreter succeeds; classifyFrame checks it before running.
     */
    private FirebaseModelInterpreter modelInterpreter;

    private FirebaseModelInputOutputOptions inputOutputOptions;

    private final RecognitionResultParser recognitionResultParser = new RecognitionResultParser();

    /**
     * Order matters: the local model must be registered under its name before setUpInterpreter
     * asks for an interpreter by that same name, and the input/output options must exist before
     * the first classifyFrame. A FirebaseMLException from either of the last two steps aborts
     * construction.
     */
    public FirebaseImageClassifier() throws FirebaseMLException {
        setUpLocalFirebaseModel();
        setUpInterpreter();
        setUpModelInputOuputOption();
    }

    private void setUpRemoteFirebaseModel() {
        FirebaseModelDownloadConditions.Builder conditionsBuilder =
                new FirebaseModelDownloadConditions.Builder().requireWifi();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Enable advanced conditions on Android Nougat and newer.
            conditionsBuilder = conditionsBuilder
                    .requireCharging()
                    .requireDeviceIdle();
        }
        FirebaseModelDownloadConditions conditions = conditionsBuilder.build();

        // Build a remote model object by specifying the name you assigned the model
        // when you uploaded it in the Firebase console.
        FirebaseRemoteModel remoteModel = new FirebaseRemoteModel.Builder(REMOTE_QUANT_MODEL_NAME)
                .enableModelUpdates(true)
                .setInitialDownloadConditions(conditions)
                .setUpdatesDownloadConditions(conditions)  // You could also specify different conditions for updates.
                .build();

        FirebaseModelManager.getInstance().registerRemoteModel(remoteModel);
    }

    private void setUpLocalFirebaseModel() {
        // setUpInterpreter looks the model up by the name given here, so the two strings must stay
        // equal.
        FirebaseLocalModel localSource = new FirebaseLocalModel.Builder("detect_quant")  // Assign a name to this model
                .setAssetFilePath("detect_quant.tflite")
                .build();
        FirebaseModelManager.getInstance().registerLocalModel(localSource);
    }

    private void setUpInterpreter() throws FirebaseMLException {
        FirebaseModelOptions options = new FirebaseModelOptions.Builder()
                .setLocalModelName("detect_quant")
                .build();

        modelInterpreter = FirebaseModelInterpreter.getInstance(options);
    }

    private void setUpModelInputOuputOption() throws FirebaseMLException {
        // One 300x300 RGB image of bytes, so imgData must hold 1*300*300*3 = 270,000 bytes in this
        // layout.
        int[] inputDims = {1, 300, 300, 3};
        int[] outputClsLocDims = {1, RESULT_SIZE, RECTANGLE_BOUNDS};
        int[] outputClsScoresdims = {1, RESULT_SIZE};
        int[] outputNoDets = {1};

        // Output indices follow the model's tensor order: 0 holds box coordinates [1,10,4], 1 and
        // 2 are two [1,10] vectors (label indices and scores, in the order the TFLite classifier
        // reads them), and 3 is the single detection count.
        inputOutputOptions = new FirebaseModelInputOutputOptions.Builder()
                .setInputFormat(0, FirebaseModelDataType.BYTE, inputDims)
                .setOutputFormat(0, FirebaseModelDataType.FLOAT32, outputClsLocDims)
                .setOutputFormat(1, FirebaseModelDataType.FLOAT32, outputClsScoresdims)
                .setOutputFormat(2, FirebaseModelDataType.FLOAT32, outputClsScoresdims)
                .setOutputFormat(3, FirebaseModelDataType.FLOAT32, outputNoDets)
                .build();
    }

    @Override
    public RecognitionResult classifyFrame(ByteBuffer imgData) {
        if (modelInterpreter == null) {
            YLog.error(TAG, "Image classifier has not been initialized; Skipped.");
            return null;
        }

        try {
            FirebaseModelInputs inputs = new FirebaseModelInputs.Builder().add(imgData).build();
            // Tasks.await blocks the calling thread until both the run and the parsing
            // continuation finish, so this must run off the main thread; a failure in either
            // surfaces here as an ExecutionException.
            return Tasks.await(
                    modelInterpreter.run(inputs, inputOutputOptions)
                            .continueWith(task -> {
                                // getResult rethrows the run's failure, which then fails the
                                // continuation task as well.
                                FirebaseModelOutputs result = task.getResult();
                                return recognitionResultParser.parse(result);
                            })
                            .addOnFailureListener(exception -> YLog.warning(TAG, "Failed to recognize image", exception)));
        } catch (FirebaseMLException e) {
            YLog.error(TAG, "Model Interpreter failed", e);
        } catch (ExecutionException e) {
            YLog.error(TAG, "Ingredient recognition execution error", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack can still see the interruption;
            // the method then falls through to return null.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void close() {
        try {
            // An IOException from closing is printed and not rethrown.
            modelInterpreter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
