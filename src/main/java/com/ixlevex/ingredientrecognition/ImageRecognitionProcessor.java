/*
 * Turns one camera frame in YUV bytes into a Recognition that holds the rotated RGB image and a
 * smoothed list of detections. process skips dark frames. Otherwise it converts, rotates and
 * scales the frame to a 300×300 input, runs the ingredient classifier, drops ignored labels, and
 * splits the output into plain detections and packaged-goods detections confident enough for text
 * recognition. Those packaged-goods detections are relabeled from text found in their crop of the
 * full rotated image. All detections then pass through the shared RecognitionSmoothing, which
 * carries state from one frame to the next. The input buffers are fields reused by every call, so
 * overlapping calls to process would share them.
 */
package com.ixlevex.ingredientrecognition;

import android.graphics.Bitmap;

import androidx.renderscript.Allocation;

import com.ixlevex.ingredientrecognition.camera.FrameMetaData;
import com.ixlevex.ingredientrecognition.ingredient.IngredientClassifierProcessor;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.Recognition;
import com.ixlevex.ingredientrecognition.model.ScoredTextMatch;
import com.ixlevex.ingredientrecognition.text.TextClassifierProcessor;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;
import com.ixlevex.ingredientrecognition.util.ImageUtil;
import com.ixlevex.ingredientrecognition.util.YuvToRgbConverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// class is responsible to handle the entire object classification workflow
public class ImageRecognitionProcessor {

    private static final int INPUT_SIZE = 300;
    /**
     * Equals 300 × 300 × 3, which leaves room for three bytes per pixel of the scaled input; the
     * direct buffer is allocated once and refilled for each frame.
     */
    private static final int BUFFER_SIZE = 270000;
    /**
     * Packaged-goods detections must score strictly above this to be sent to text recognition; at
     * 0.25 or below they stay with the plain detections and keep the classifier's label.
     */
    private static final float EXTRACTED_TEXT_CONFIDENCE_THRESHOLD = 0.25f;

    private final IngredientClassifierProcessor ingredientClassifierProcessor;
    private final TextClassifierProcessor textClassifierProcessor;
    private final RecognitionSmoothing recognitionSmoothing;
    /**
     * Matched against each detection's classifier label before partitioning, so an ignored label
     * never reaches text recognition; labels set later from recognized text are not checked
     * against this list.
     */
    private final List<String> ignoredLabels;
    private final ImageUtil imageUtil;
    private final YuvToRgbConverter yuvToRgbConverter;
    private final ByteBuffer inputByteBuffer;
    /**
     * Scratch array with one int per pixel of the 300×300 input, handed to the byte-buffer
     * conversion so no new array is needed per frame.
     */
    private final int[] pixelsBuffer = new int[INPUT_SIZE * INPUT_SIZE];

    /**
     * @param ignoredLabels labels of ingredients which should be ignored in the classifier output
     */
    public ImageRecognitionProcessor(IngredientClassifierProcessor ingredientClassifierProcessor, TextClassifierProcessor textClassifierProcessor, RecognitionSmoothing recognitionSmoothing, List<String> ignoredLabels, YuvToRgbConverter yuvToRgbConverter) {
        this.ingredientClassifierProcessor = ingredientClassifierProcessor;
        this.textClassifierProcessor = textClassifierProcessor;
        this.recognitionSmoothing = recognitionSmoothing;
        this.ignoredLabels = ignoredLabels;

        inputByteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        inputByteBuffer.order(ByteOrder.nativeOrder());

        this.yuvToRgbConverter = yuvToRgbConverter;
        this.imageUtil = new ImageUtil();
    }

    public Recognition process(byte[] yuvBytes, FrameMetaData metaData) {
        Recognition result = new Recognition();

        BenchmarkUtil.startTime("is_image_dark");
        boolean isDark = ImageUtil.isImageDark(yuvBytes, metaData);
        BenchmarkUtil.endTime("is_image_dark");

        // Checking if image is dark
        if (isDark) {
            // An empty list still goes through smoothing, so detections from earlier frames fade
            // by the decay factor instead of vanishing at once; the returned result carries no
            // image.
            result.setDetections(recognitionSmoothing.process(Collections.emptyList()));
            return result;
        }

        int imageHeight = metaData.getHeight();
        int imageWidth = metaData.getWidth();

        BenchmarkUtil.startTime("decode_rgb_bitmap_time");

        // converting YUV frame to RGB
        Allocation rgbFrameAllocation = yuvToRgbConverter.convert(yuvBytes, imageWidth, imageHeight);

        BenchmarkUtil.endTime("decode_rgb_bitmap_time");

        BenchmarkUtil.startTime("rotate_bitmap_time");

        // The rotated bitmap is both the image stored in the result and the source from which
        // packaged-goods crops are cut below.
        Bitmap resultImage = imageUtil.rotate(rgbFrameAllocation, metaData.getWidth(), metaData.getHeight(), metaData.getRotation());

        BenchmarkUtil.endTime("rotate_bitmap_time");
        result.setImage(resultImage);

        // Scale bitmap as input size is 300 by 300
        BenchmarkUtil.startTime("scale_bitmap_time");
        // The last argument turns off bilinear filtering for the downscale.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resultImage, INPUT_SIZE, INPUT_SIZE, false);
        BenchmarkUtil.endTime("scale_bitmap_time");

        BenchmarkUtil.startTime("convert_to_bytebuffer_time");
        ImageUtil.convertBitmapToByteBuffer(scaledBitmap, inputByteBuffer, pixelsBuffer);
        BenchmarkUtil.endTime("convert_to_bytebuffer_time");

        BenchmarkUtil.startTime("fresh_ingredient_detect_time");
        //detecting ingredients from scaled Bitmap
        List<Detection> detections = ingredientClassifierProcessor.process(inputByteBuffer);
        BenchmarkUtil.endTime("fresh_ingredient_detect_time");

        // Entries are removed in place through the iterator, so the classifier must return a
        // mutable list.
        removeIgnoredIngredients(detections);

        // Index 0 holds plain detections and index 1 the packaged goods selected for text
        // recognition.
        List<List<Detection>> partitionedResults = partitionFreshIngredientsAndCpgs(detections);

        List<Detection> freshIngredientDetections = partitionedResults.get(0);
        List<Detection> cpgDetections = partitionedResults.get(1);

        BenchmarkUtil.startTime("cpg_detect_time");
        // classify consumer packaged goods (jars, cans, etc..)
        performOcrOnConsumerPackagedGoods(resultImage, cpgDetections);
        BenchmarkUtil.endTime("cpg_detect_time");

        BenchmarkUtil.startTime("recognition_smoothing_time");

        //apply smoothing based on the location of the ingredient detections
        freshIngredientDetections.addAll(cpgDetections);

        // Packaged goods were relabeled in place, so merging them back gives smoothing every
        // detection of this frame; on a first frame the smoother keeps this very list as its
        // state.
        List<Detection> processedDetections = recognitionSmoothing.process(freshIngredientDetections);
        BenchmarkUtil.endTime("recognition_smoothing_time");

        result.setDetections(processedDetections);
        return result;
    }

    /**
     * Relabels each packaged-goods detection in place: its box is cropped from the full-size
     * rotated frame, and when the text classifier returns a match, that text becomes the label and
     * the match score sets both the score and the quality band, e.g. a match scored 0.45 gives
     * NEAR_RECOGNITION. A null match leaves the classifier's label, score and quality unchanged.
     */
    private void performOcrOnConsumerPackagedGoods(Bitmap currentFrame, List<Detection> cpgDetection) {
        if (cpgDetection.isEmpty()) {
            return;
        }

        for (Detection detection : cpgDetection) {
            Bitmap croppedCpgImage = ImageUtil.cropImage(currentFrame, detection.getRectF());

            ScoredTextMatch visionRecognition = textClassifierProcessor.process(croppedCpgImage);
            if (visionRecognition != null) {
                String textLabel = visionRecognition.getTextMatch().getText();
                float visionScore = (float) visionRecognition.getScore();

                detection.setLabel(textLabel);
                detection.setScore(visionScore);
                detection.setDetectionQuality(NearestDetections.scoreToDetectionQuality(visionScore));
            }
        }
    }

    private void removeIgnoredIngredients(List<Detection> detections) {
        Iterator<Detection> iterator = detections.iterator();
        while (iterator.hasNext()) {
            Detection detection = iterator.next();
            if (ignoredLabels.contains(detection.getLabel())) {
                iterator.remove();
            }
        }
    }

    /**
     * A detection goes to the second list only when it is flagged as packaged goods and scores
     * above 0.25; a packaged-goods detection at 0.2, or a non-packaged one at 0.9, lands in the
     * first list.
     */
    private List<List<Detection>> partitionFreshIngredientsAndCpgs(List<Detection> detections) {
        List<Detection> freshIngredientDetection = new ArrayList<>();
        List<Detection> cpgDetection = new ArrayList<>();

        for (Detection detection : detections) {
            boolean isFoodLabel = !detection.isCpg();
            boolean hasHighConfidence = detection.getScore() > EXTRACTED_TEXT_CONFIDENCE_THRESHOLD;

            if (isFoodLabel || !hasHighConfidence) {
                freshIngredientDetection.add(detection);
            } else {
                cpgDetection.add(detection);
            }
        }

        List<List<Detection>> partitionedResult = new ArrayList<>();
        partitionedResult.add(freshIngredientDetection);
        partitionedResult.add(cpgDetection);

        return partitionedResult;
    }

    /**
     * Releases only the YUV converter; the other collaborators passed to the constructor are not
     * released here.
     */
    public void release() {
        yuvToRgbConverter.release();
    }
}
