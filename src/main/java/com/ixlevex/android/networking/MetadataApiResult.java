/*
 * Holds the outcome code of a metadata request and whether the policy version override was
 * applied.
 */
package com.ixlevex.android.networking;

public class MetadataApiResult {
    public ResponseCode code;
    public boolean shouldOverrideValues;

    public enum ResponseCode {
        MetadataFetched,
        MetadataNotChanged,
        MetadataCancelled,
        MetadataFailed
    }
}
