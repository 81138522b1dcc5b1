// Stand-in for androidx.renderscript (renderscript support library, not served): hands on to the framework's android.renderscript.Allocation.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_SCRIPT = android.renderscript.Allocation.USAGE_SCRIPT;

    final android.renderscript.Allocation allocation;
    private final Type type;

    private Allocation(android.renderscript.Allocation allocation, Type type) {
        this.allocation = allocation;
        this.type = type;
    }

    public static Allocation createTyped(RenderScript rs, Type type, int usage) {
        return new Allocation(android.renderscript.Allocation.createTyped(rs.rs, type.type, usage), type);
    }

    public Type getType() {
        return type;
    }

    public void copyFrom(byte[] data) {
        allocation.copyFrom(data);
    }

    public void copyTo(Bitmap bitmap) {
        allocation.copyTo(bitmap);
    }

    public void destroy() {
        allocation.destroy();
    }
}
