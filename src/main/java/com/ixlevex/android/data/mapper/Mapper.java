package com.ixlevex.android.data.mapper;

/**
 * Mapper interface.
 * @param <P>   The provider, the data we already have that we want to map into another object.
 * @param <R>   The receiver object.
 */
public interface Mapper<P, R> {
    /**
     * Method which allows mapping an object into another.
     * @param provider      The provider containing the info we wish to map into the receiver
     * @param receiver      The receiver object
     */
    void map(P provider, R receiver);
}
