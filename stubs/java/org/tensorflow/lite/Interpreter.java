// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite; its native runtime does not load on this host): takes the model and runs nothing, so the outputs stay as given (no detections).
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public final class Interpreter implements AutoCloseable {

    public Interpreter(ByteBuffer byteBuffer, Options options) {
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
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
