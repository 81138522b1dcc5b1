// Stand-in for androidx.renderscript (renderscript support library, not served): an allocation held in memory, YUV
// bytes for a YUV type, ARGB pixels otherwise; see RenderScript.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_SCRIPT = 1;

    private final Type type;
    byte[] bytes;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = type.element.yuv ? null : new int[type.getX() * type.getY()];
    }

    public static Allocation createTyped(RenderScript rs, Type type, int usage) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyFrom(byte[] data) {
        bytes = data.clone();
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    public void destroy() {
    }
}
