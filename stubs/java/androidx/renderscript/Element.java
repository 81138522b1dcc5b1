// Stand-in for androidx.renderscript (renderscript support library, not served): an element kind, either an RGBA
// pixel or a YUV pixel; see RenderScript.
package androidx.renderscript;

public class Element {

    final boolean yuv;

    private Element(boolean yuv) {
        this.yuv = yuv;
    }

    public enum DataType {
        UNSIGNED_8
    }

    public enum DataKind {
        PIXEL_YUV
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(false);
    }

    public static Element createPixel(RenderScript rs, DataType dataType, DataKind dataKind) {
        return new Element(dataKind == DataKind.PIXEL_YUV);
    }
}
