// Stand-in for androidx.renderscript (renderscript support library, not served; the framework's renderscript does
// not run on this host): a context with no device behind it. Allocations hold their data in memory and the one
// intrinsic the app calls, ScriptIntrinsicYuvToRGB, converts NV21 to RGBA in plain Java.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
