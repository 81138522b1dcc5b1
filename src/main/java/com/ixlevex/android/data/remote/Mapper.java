package com.ixlevex.android.data.remote;

/**
 * Implementations fill a result object supplied by the caller instead of returning a new one.
 */
public interface Mapper<P, R> {

    /**
     * Maps an input object of type P into a given object of type R
     * @param param Input param object
     * @param result Result object with the mapping
     */
    void map(P param, R result);
}
