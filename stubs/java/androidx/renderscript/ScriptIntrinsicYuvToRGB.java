// Stand-in for androidx.renderscript (renderscript support library, not served): converts its NV21 input (a luma
// plane, then interleaved V and U for each 2x2 block) to opaque RGB pixels with the BT.601 video-range formula.
package androidx.renderscript;

public class ScriptIntrinsicYuvToRGB {

    private Allocation input;

    private ScriptIntrinsicYuvToRGB() {
    }

    public static ScriptIntrinsicYuvToRGB create(RenderScript rs, Element element) {
        return new ScriptIntrinsicYuvToRGB();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        byte[] yuv = input.bytes;
        int width = output.getType().getX(), height = output.getType().getY();
        int ySize = input.getType().getX() * input.getType().getY(), uvStride = 2 * ((input.getType().getX() + 1) / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float l = 1.164f * ((yuv[y * input.getType().getX() + x] & 0xFF) - 16);
                int uv = ySize + (y / 2) * uvStride + (x / 2) * 2;
                int v = (yuv[uv] & 0xFF) - 128, u = (yuv[uv + 1] & 0xFF) - 128;
                int r = clamp(l + 1.596f * v), g = clamp(l - 0.813f * v - 0.391f * u), b = clamp(l + 2.018f * u);
                output.pixels[y * width + x] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    public void destroy() {
    }
}
