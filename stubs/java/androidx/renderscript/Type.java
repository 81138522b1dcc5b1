// Stand-in for androidx.renderscript (renderscript support library, not served): hands on to the framework's android.renderscript.Type.
package androidx.renderscript;

public class Type {

    final android.renderscript.Type type;

    private Type(android.renderscript.Type type) {
        this.type = type;
    }

    public int getX() {
        return type.getX();
    }

    public int getY() {
        return type.getY();
    }

    public static class Builder {
        private final android.renderscript.Type.Builder builder;

        public Builder(RenderScript rs, Element element) {
            builder = new android.renderscript.Type.Builder(rs.rs, element.element);
        }

        public Builder setX(int x) {
            builder.setX(x);
            return this;
        }

        public Builder setY(int y) {
            builder.setY(y);
            return this;
        }

        public Builder setYuvFormat(int yuvFormat) {
            builder.setYuvFormat(yuvFormat);
            return this;
        }

        public Type create() {
            return new Type(builder.create());
        }
    }
}
