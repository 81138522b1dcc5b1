// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite; its native runtime does not load on this
// host, and no detection model is in the tree): it runs no model. Its outputs are computed from the input frame by one
// rule: the frame (a square of RGB bytes) is read pixel by pixel; a pixel of clear colour (saturation and brightness at
// least one half) belongs to class round(hue / 20 degrees) mod 18, so that hue 20 * k stands for line k of the app's
// label file (line 0, "background", and any grey, dark or pale pixel, give nothing). Each class with at least 1% of
// the frame becomes one detection: its box is the bounding box of its pixels (top, left, bottom, right in 0..1), its
// score the share of the box its pixels fill, largest first, ten at most.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Interpreter implements AutoCloseable {

    private static final int CLASSES = 18;

    public Interpreter(ByteBuffer byteBuffer, Options options) {
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer frame = ((ByteBuffer) inputs[0]).duplicate();
        frame.rewind();
        int side = (int) Math.sqrt(frame.remaining() / 3);
        int[] count = new int[CLASSES];
        int[][] box = new int[CLASSES][]; // top, left, bottom, right in pixels
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int r = frame.get() & 0xFF, g = frame.get() & 0xFF, bl = frame.get() & 0xFF;
                int max = Math.max(r, Math.max(g, bl)), d = max - Math.min(r, Math.min(g, bl));
                if (max < 128 || d * 2 < max) continue;
                float hue = max == r ? (g - bl) / (float) d : max == g ? 2 + (bl - r) / (float) d : 4 + (r - g) / (float) d;
                int k = (Math.round(hue * 3) + CLASSES) % CLASSES; // hue * 60 degrees / 20
                if (k == 0) continue;
                count[k]++;
                if (box[k] == null) box[k] = new int[]{y, x, y, x};
                box[k] = new int[]{Math.min(box[k][0], y), Math.min(box[k][1], x), Math.max(box[k][2], y), Math.max(box[k][3], x)};
            }
        }
        List<Integer> found = new ArrayList<>();
        for (int k = 1; k < CLASSES; k++) if (count[k] >= side * side / 100) found.add(k);
        found.sort((a, b) -> count[b] - count[a]);

        float[][] boxes = ((float[][][]) outputs.get(0))[0];
        float[] labels = ((float[][]) outputs.get(1))[0];
        float[] scores = ((float[][]) outputs.get(2))[0];
        int n = Math.min(found.size(), scores.length);
        for (int i = 0; i < n; i++) {
            int k = found.get(i);
            int[] b = box[k];
            boxes[i] = new float[]{b[0] / (float) side, b[1] / (float) side, (b[2] + 1) / (float) side, (b[3] + 1) / (float) side};
            labels[i] = k;
            scores[i] = count[k] / (float) ((b[2] - b[0] + 1) * (b[3] - b[1] + 1));
        }
        ((float[]) outputs.get(3))[0] = n;
    }

    @Override
    public void close() {
    }

    public static class Options {

        public Options setNumThreads(int numThreads) {
            return this;
        }
    }
}
