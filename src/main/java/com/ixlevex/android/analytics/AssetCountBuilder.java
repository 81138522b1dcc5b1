package com.ixlevex.android.analytics;

/**
 * Mutable holder for photo and asset counts. The setters store any int as given. Nothing checks
 * that the counts are non-negative or that the partial counts add up to totalPhotos.
 */
public class AssetCountBuilder {
    /**
     * Defaults to 0 until set, like every other count here.
     */
    private int totalNewAssetsAttached;
    private int totalNewTakenAssetsAttached;
    // aka "already uploaded"
    private int totalAlreadyUploadedPhotos;

    // the total number of photos
    private int totalPhotos;

    /**
     * @param totalNewAssetsAttached the totalNewAssetsAttached to set
     */
    public void setTotalNewAssetsAttached(int totalNewAssetsAttached) {
        this.totalNewAssetsAttached = totalNewAssetsAttached;
    }

    /**
     * @return the totalNewAssetsAttached
     */
    public int getTotalNewAssetsAttached() {
        return totalNewAssetsAttached;
    }

    /**
     * @param totalNewTakenAssetsAttached the totalNewTakenAssetsAttached to set
     */
    public void setTotalNewTakenAssetsAttached(int totalNewTakenAssetsAttached) {
        this.totalNewTakenAssetsAttached = totalNewTakenAssetsAttached;
    }

    /**
     * @return the totalAlreadyUploadedPhotos
     */
    public int getTotalAlreadyUploadedPhotos() {
        return totalAlreadyUploadedPhotos;
    }

    /**
     * @param totalAlreadyUploadedPhotos the totalAlreadyUploadedPhotos to set
     */
    public void setTotalAlreadyUploadedPhotos(int totalAlreadyUploadedPhotos) {
        this.totalAlreadyUploadedPhotos = totalAlreadyUploadedPhotos;
    }

    /**
     * @param totalPhotos the totalPhotos to set
     */
    public void setTotalPhotos(int totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    /**
     * @return the totalPhotos
     */
    public int getTotalPhotos() {
        return totalPhotos;
    }

    /**
     * @return the totalNewTakenAssetsAttached
     */
    public int getTotalNewTakenAssetsAttached() {
        return totalNewTakenAssetsAttached;
    }
}
