// Stand-in for Google+ sharing (com.google.android.gms:play-services-plus, not served): builds a plain send intent with the text and link.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {

    private PlusShare() {
    }

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private String text;
        private Uri contentUrl;

        public Builder(Activity activity) {
            intent.setPackage("com.google.android.apps.plus");
        }

        public Builder setText(CharSequence text) {
            this.text = text == null ? null : text.toString();
            return this;
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            this.contentUrl = uri;
            return this;
        }

        /**
         * A plain send intent has no place for a deep link id; the content url carries the link.
         */
        public Builder setContentDeepLinkId(String deepLinkId) {
            return this;
        }

        /**
         * The text, then the content url on its own line.
         */
        public Intent getIntent() {
            StringBuilder body = new StringBuilder();
            if (text != null) {
                body.append(text);
            }
            if (contentUrl != null) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(contentUrl);
            }
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            return intent;
        }
    }
}
