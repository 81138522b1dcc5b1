// Stand-in for androidx.renderscript (renderscript support library, not served): the size and element of an
// allocation; see RenderScript.
package androidx.renderscript;

public class Type {

    final Element element;
    private final int x;
    private final int y;

    private Type(Element element, int x, int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public static class Builder {
        private final Element element;
        private int x;
        private int y;

        public Builder(RenderScript rs, Element element) {
            this.element = element;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /**
         * Drops the format and accepts any value; RenderScript's builder stores it and throws for
         * unsupported ones.
         */
        public Builder setYuvFormat(int yuvFormat) {
            return this;
        }

        public Type create() {
            return new Type(element, x, y);
        }
    }
}
