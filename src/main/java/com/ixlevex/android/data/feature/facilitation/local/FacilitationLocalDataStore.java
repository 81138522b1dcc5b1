/*
 * Reads the version code that the bundled asset "whats_new/attributes.json" asks the what's-new
 * feature to target, by parsing it with Gson into WhatsNewAttributesDto. It returns -1 when the
 * asset cannot be read or parsed.
 */
package com.ixlevex.android.data.feature.facilitation.local;

import android.content.Context;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewAttributesDto;
import com.ixlevex.android.util.YLog;

import java.io.IOException;
import java.io.InputStream;

public class FacilitationLocalDataStore {

    private static final String TAG = FacilitationLocalDataStore.class.getName();

    public int getWhatsNewRequestedVersionCode(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("whats_new/attributes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // After a read failure json stays null, so parsing is skipped and -1 is returned.
            YLog.error(TAG, "getWhatsNewRequestedVersionCode: ", ex);
        }
        // -1 is the single result for both read and parse failures, so callers cannot tell them
        // apart.
        int versionCode = -1;
        if (null != json) {
            try {
                versionCode = GsonFactory.getGson().fromJson(json, WhatsNewAttributesDto.class).getVersionCode();
            } catch (Exception ex) {
                // unparsable attributes leave the version code at -1
            }
        }
        return versionCode;
    }

}
