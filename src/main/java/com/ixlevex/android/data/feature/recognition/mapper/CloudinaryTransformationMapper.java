/*
 * Inserts a transformation segment into an image URL right after its first "/upload/" path part,
 * leaving the URL unchanged when it is null, lacks that part or already contains the
 * transformation text.
 */
package com.ixlevex.android.data.feature.recognition.mapper;

import io.reactivex.functions.BiFunction;

public class CloudinaryTransformationMapper implements BiFunction<String, String, String> {

    private static final String TYPE_UPLOAD = "/upload/";

    @Override
    public String apply(String url, String transformation) {
        if (url != null && !url.contains(transformation)) {
            int insertPosition = url.indexOf(TYPE_UPLOAD);
            insertPosition = insertPosition == -1 ? -1 : insertPosition + TYPE_UPLOAD.length();
            if (insertPosition == -1) {
                return url;
            }
            // Example: "h/upload/v1/a.jpg" with "w_50" becomes "h/upload/w_50/v1/a.jpg".
            return url.substring(0, insertPosition) + transformation + "/" + url.substring(insertPosition);
        }
        return url;
    }
}
