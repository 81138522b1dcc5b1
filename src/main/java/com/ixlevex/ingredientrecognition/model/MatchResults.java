package com.ixlevex.ingredientrecognition.model;

import org.apache.commons.math3.linear.RealMatrix;

/**
 * Container that maps the result to be used in {@link Matches#obtainOptimization()}
 */
class MatchResults {
    /**
     * True once the zero assignment covers every row; the matrix is then the final reduced one.
     */
    boolean done;
    RealMatrix matrix;
    Pairs<Integer, Integer> indexOfZerosInMatrix;

    MatchResults(boolean done, RealMatrix matrix, Pairs<Integer, Integer> indexOfZerosInMatrix) {
        this.done = done;
        this.matrix = matrix;
        this.indexOfZerosInMatrix = indexOfZerosInMatrix;
    }
}
