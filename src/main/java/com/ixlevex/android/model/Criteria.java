/*
 * Search criteria with query text q, start and maxResult held as Number so any numeric type or
 * null fits, and a requirePictures flag that defaults to false.
 */
package com.ixlevex.android.model;

public class Criteria {

    private Number maxResult;

    private String q;

    private boolean requirePictures;

    private Number start;

    public Number getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(Number maxResult) {
        this.maxResult = maxResult;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public boolean getRequirePictures() {
        return requirePictures;
    }

    public void setRequirePictures(boolean requirePictures) {
        this.requirePictures = requirePictures;
    }

    public Number getStart() {
        return start;
    }

    public void setStart(Number start) {
        this.start = start;
    }
}
