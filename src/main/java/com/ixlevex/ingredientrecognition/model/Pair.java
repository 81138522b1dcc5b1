/*
 * Holds two values in public final fields set once by the constructor; toString prints both, with
 * a null value shown as "null".
 */
package com.ixlevex.ingredientrecognition.model;

/**
 * Container class that holds two elements.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "Pair{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
