/*
 * Plain holder of four int counters for new, newly taken, already uploaded and total assets or
 * photos. Each starts at zero. Nothing ties the totals to each other, and every setter accepts any
 * int, including negative values.
 */
package com.ixlevex.android.tracking.data.model;

public class AssetCountBuilder {

    private int totalNewAssetsAttached;
    private int totalNewTakenAssetsAttached;
    private int totalAlreadyUploadedPhotos;

    /**
     * Set independently of the three counters above. No code here sums them.
     */
    private int totalPhotos;

    public int getTotalNewAssetsAttached() {
        return totalNewAssetsAttached;
    }

    public void setTotalNewAssetsAttached(int totalNewAssetsAttached) {
        this.totalNewAssetsAttached = totalNewAssetsAttached;
    }

    public int getTotalAlreadyUploadedPhotos() {
        return totalAlreadyUploadedPhotos;
    }

    public void setTotalAlreadyUploadedPhotos(int totalAlreadyUploadedPhotos) {
        this.totalAlreadyUploadedPhotos = totalAlreadyUploadedPhotos;
    }

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public void setTotalPhotos(int totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    public int getTotalNewTakenAssetsAttached() {
        return totalNewTakenAssetsAttached;
    }

    public void setTotalNewTakenAssetsAttached(int totalNewTakenAssetsAttached) {
        this.totalNewTakenAssetsAttached = totalNewTakenAssetsAttached;
    }
}
