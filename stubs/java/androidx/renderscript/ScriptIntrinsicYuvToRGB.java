// Stand-in for androidx.renderscript (renderscript support library, not served): hands on to the framework's android.renderscript.ScriptIntrinsicYuvToRGB.
package androidx.renderscript;

public class ScriptIntrinsicYuvToRGB {

    private final android.renderscript.ScriptIntrinsicYuvToRGB script;

    private ScriptIntrinsicYuvToRGB(android.renderscript.ScriptIntrinsicYuvToRGB script) {
        this.script = script;
    }

    public static ScriptIntrinsicYuvToRGB create(RenderScript rs, Element element) {
        return new ScriptIntrinsicYuvToRGB(
                android.renderscript.ScriptIntrinsicYuvToRGB.create(rs.rs, element.element));
    }

    public void setInput(Allocation input) {
        script.setInput(input.allocation);
    }

    public void forEach(Allocation output) {
        script.forEach(output.allocation);
    }

    public void destroy() {
        script.destroy();
    }
}
