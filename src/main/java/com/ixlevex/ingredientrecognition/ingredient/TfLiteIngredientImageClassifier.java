/*
 * Runs the bundled detection model with the TensorFlow Lite Interpreter directly and wraps its
 * four outputs in a RecognitionResult. The constructor allocates fixed output arrays, memory-maps
 * the model from the app's assets and builds a two-thread interpreter. Each classifyFrame call has
 * the interpreter write into those same arrays and then reads their first batch row. Calls
 * therefore share one set of buffers, so concurrent calls on one instance would write into the
 * same arrays.
 */
package com.ixlevex.ingredientrecognition.ingredient;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.ixlevex.ingredientrecognition.ImageClassifier;
import com.ixlevex.ingredientrecognition.model.RecognitionResult;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public class TfLiteIngredientImageClassifier extends ImageClassifier {
    private float[][][] boundingBoxes;
    private float[][] indicesOfLabels;
    private float[][] scores;
    private float[] numberOfDetections;

    /**
     * Keys are the model's output tensor indices; the values are the arrays the interpreter fills
     * in place.
     */
    private final Map<Integer, Object> outputs = new HashMap<>();

    private final Interpreter tflite;

    public TfLiteIngredientImageClassifier(final Context activityContext) {
        super();

        // A batch of one with up to ten detections; these shapes must match the model's output
        // tensors or the run fails.
        boundingBoxes = new float[1][10][4];
        indicesOfLabels = new float[1][10];
        scores = new float[1][10];
        numberOfDetections = new float[1];

        MappedByteBuffer modelFile = loadModelFile(activityContext);

        final Interpreter.Options interpreterOptions = new Interpreter.Options();
        interpreterOptions.setNumThreads(2);
        tflite = new Interpreter(modelFile, interpreterOptions);

        // The order 0 to 3 (boxes, label indices, scores, count) must match the model's output
        // tensor order.
        outputs.put(0, boundingBoxes);
        outputs.put(1, indicesOfLabels);
        outputs.put(2, scores);
        outputs.put(3, numberOfDetections);
    }

    private MappedByteBuffer loadModelFile(Context activityContext) {
        MappedByteBuffer modelFile = null;
        AssetFileDescriptor modelFileDescriptor = null;
        FileInputStream modelFileInputStream = null;
        try {
            // Maps only the asset's byte range, read-only, starting at its offset inside the
            // packaged file and spanning its declared length.
            modelFileDescriptor = activityContext.getAssets().openFd("detect_quant.tflite");
            modelFileInputStream = new FileInputStream(modelFileDescriptor.getFileDescriptor());
            FileChannel fileChannel = modelFileInputStream.getChannel();
            long startOffset = modelFileDescriptor.getStartOffset();
            long declaredLength = modelFileDescriptor.getDeclaredLength();
            modelFile = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException becomes an unchecked exception, so a missing asset fails the
            // constructor.
            throw new RuntimeException("Local TFLite asset not found");
        } finally {
            // Closing the stream and descriptor after mapping is fine because a mapped buffer
            // stays valid after its channel is closed.
            if (modelFileInputStream != null) {
                try {
                    modelFileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (modelFileDescriptor != null) {
                try {
                    modelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return modelFile;
    }

    @Override
    public RecognitionResult classifyFrame(ByteBuffer imgData) {
        Object[] inputArray = {imgData};
        BenchmarkUtil.startTime("inference_time");
        // Fills the arrays registered in outputs; imgData is the only input tensor.
        tflite.runForMultipleInputsOutputs(inputArray, outputs);
        BenchmarkUtil.endTime("inference_time");
        return parseTfLiteResults();
    }

    @Override
    public void close() {
        tflite.close();
    }

    private RecognitionResult parseTfLiteResults() {
        // Takes row 0 of each output because the batch size is one; the arrays are passed on here
        // without copying.
        float[][] boundingBoxes = this.boundingBoxes[0];
        float[] indicesOfLabels = this.indicesOfLabels[0];
        float numberOfDetections = this.numberOfDetections[0];

        return new RecognitionResult(boundingBoxes,
                indicesOfLabels,
                scores[0],
                numberOfDetections);
    }

}
