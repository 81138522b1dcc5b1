package com.ixlevex.ingredientrecognition;

import android.content.Context;

import androidx.renderscript.RenderScript;

import com.ixlevex.ingredientrecognition.camera.FrameMetaData;
import com.ixlevex.ingredientrecognition.ingredient.IngredientClassifierProcessor;
import com.ixlevex.ingredientrecognition.ingredient.TfLiteIngredientImageClassifier;
import com.ixlevex.ingredientrecognition.model.Recognition;
import com.ixlevex.ingredientrecognition.text.TextClassifier;
import com.ixlevex.ingredientrecognition.text.TextClassifierProcessor;
import com.ixlevex.ingredientrecognition.text.TextProcessor;
import com.ixlevex.ingredientrecognition.text.YumTextProcessStrategy;
import com.ixlevex.ingredientrecognition.util.YuvToRgbConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of ingredient recognition: builds the detection model, the text recognition for
 * packaged goods and the smoothing across frames, then turns camera frames into recognitions.
 */
public class ImageRecognition {
    /**
     * One label per line, in the order of the model's class indices.
     */
    private static final String LABELS_FILE = "detect_quant_labels.txt";
    private static final String BACKGROUND_LABEL = "background";
    /**
     * Packaged goods (jars, cans, boxes...): their label is read from the package text.
     */
    private static final String CPG_LABEL = "cpg";

    /**
     * Weights of the text match features: exact, long and large matches score higher than edited
     * ones.
     */
    private static final Map<String, Double> TEXT_MATCH_WEIGHTS = new HashMap<>();

    static {
        TEXT_MATCH_WEIGHTS.put("sizeScore", 0.5);
        TEXT_MATCH_WEIGHTS.put("lengthScore", 0.5);
        TEXT_MATCH_WEIGHTS.put("editDistance", -1.0);
        TEXT_MATCH_WEIGHTS.put("shortEditedMatch", -1.0);
    }

    private final ImageClassifier imageClassifier;
    private final TextClassifier textClassifier;
    private final ImageRecognitionProcessor imageRecognitionProcessor;

    public ImageRecognition(Context context) {
        List<String> labels = loadLabels(context);

        imageClassifier = new TfLiteIngredientImageClassifier(context);
        textClassifier = new TextClassifier();

        IngredientClassifierProcessor ingredientClassifierProcessor = new IngredientClassifierProcessor(
                imageClassifier, labels, Collections.singletonList(CPG_LABEL));
        TextClassifierProcessor textClassifierProcessor = new TextClassifierProcessor(textClassifier,
                new YumTextProcessStrategy(new TextProcessor(), canonicalTerms(labels), new Scorer(TEXT_MATCH_WEIGHTS)));

        imageRecognitionProcessor = new ImageRecognitionProcessor(ingredientClassifierProcessor,
                textClassifierProcessor,
                new RecognitionSmoothing(),
                Collections.emptyList(),
                new YuvToRgbConverter(RenderScript.create(context)));
    }

    /**
     * Runs one NV21 camera frame through the recognition. Blocks, so it must run on a worker
     * thread.
     */
    public Recognition process(byte[] yuvBytes, FrameMetaData metaData) {
        return imageRecognitionProcessor.process(yuvBytes, metaData);
    }

    public void release() {
        imageRecognitionProcessor.release();
        imageClassifier.close();
        textClassifier.close();
    }

    private List<String> loadLabels(Context context) {
        List<String> labels = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(LABELS_FILE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                labels.add(line.trim());
            }
        } catch (IOException e) {
            throw new RuntimeException("Local labels asset not found", e);
        }
        return labels;
    }

    /**
     * Ingredient names that package text is matched against, each mapping to its label.
     */
    private Map<String, String> canonicalTerms(List<String> labels) {
        Map<String, String> terms = new HashMap<>();
        for (String label : labels) {
            if (!label.isEmpty() && !BACKGROUND_LABEL.equalsIgnoreCase(label) && !CPG_LABEL.equalsIgnoreCase(label)) {
                terms.put(label.toLowerCase(), label);
            }
        }
        return terms;
    }
}
