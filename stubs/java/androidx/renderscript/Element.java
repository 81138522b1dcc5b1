// Stand-in for androidx.renderscript (renderscript support library, not served): hands on to the framework's android.renderscript.Element.
package androidx.renderscript;

public class Element {

    final android.renderscript.Element element;

    private Element(android.renderscript.Element element) {
        this.element = element;
    }

    public enum DataType {
        UNSIGNED_8
    }

    public enum DataKind {
        PIXEL_YUV
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(android.renderscript.Element.RGBA_8888(rs.rs));
    }

    public static Element createPixel(RenderScript rs, DataType dataType, DataKind dataKind) {
        return new Element(android.renderscript.Element.createPixel(rs.rs,
                android.renderscript.Element.DataType.valueOf(dataType.name()),
                android.renderscript.Element.DataKind.valueOf(dataKind.name())));
    }
}
