package com.ixlevex.android.data.mapper;

/**
 * Mapper interface
 *
 * @param <P> The provider, the data we already have
 * @param <R> The result, the resulting value that we want to map to
 */
public interface ResultMapper<P, R> {
    /**
     * Map method
     * @param provider  data we already have
     * @return          the mapped result
     */
    R map(P provider);
}
