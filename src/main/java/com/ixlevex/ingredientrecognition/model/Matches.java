/*
 * Solves an assignment problem on a square matrix with the Hungarian method. It repeatedly finds
 * the largest set of independent zero entries and, while that set is smaller than the matrix size,
 * shifts values so new zeros appear. obtainMatches builds a bipartite graph from the zeros and
 * matches it with augmenting paths. adjustMatrix marks rows and columns to find a minimum line
 * cover of the zeros and shifts entries by the smallest uncovered value. obtainOptimization drives
 * the loop and returns (row, column) pairs, and the stored matrix is changed in place along the
 * way.
 */
package com.ixlevex.ingredientrecognition.model;

import com.ixlevex.android.commons.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * Finds the best optimized matches between two sets of detections of
 * current and previous frames.
 */
public class Matches {
    private static final String TAG = Matches.class.getSimpleName();
    /**
     * Treated as square: both rows and columns are iterated up to getRowDimension.
     */
    private final RealMatrix matrix;

    public Matches(RealMatrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Augmenting-path step: tries to give row x a column node from adj[x] that is either free or
     * whose current row can be re-matched elsewhere; on success it records r[column] = x and
     * returns 1. l marks rows already visited in this attempt so the search ends, returning 0.
     */
    private int augment(int x, List<List<Integer>> adj, boolean[] l, int[] r) {
        if (!l[x]) {
            l[x] = true;
            for (int i : adj.get(x)) {
                if (r[i] == -1 || augment(r[i], adj, l, r) == 1) {
                    r[i] = x;
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Obtains the best matched results between two sets of detections of
     * current and previous frames (with the metrics of IoU).
     *
     * @return The optimized results.
     */
    public Pairs<Integer, Integer> obtainOptimization() {
        MatchResults result = next(matrix);
        // Each pass either finishes with a full matching or adjusts the matrix to create more
        // zeros and tries again.
        while (!result.done) {
            result = next(result.matrix);
        }

        return result.indexOfZerosInMatrix;
    }

    private MatchResults next(RealMatrix subMatrix) {
        Pair<Pairs<Integer, Integer>, Pairs<Integer, Integer>> matchs = obtainMatches(subMatrix);

        Pairs<Integer, Integer> indexOfZerosInMatrix = matchs.first;
        Pairs<Integer, Integer> uncoversToAdjust = matchs.second;

        YLog.verbose(TAG, "pos size: " + indexOfZerosInMatrix.size() + " - matrix row dim: " + subMatrix.getRowDimension());
        // Done once the matching covers every row, meaning n independent zeros form a complete
        // assignment.
        if (indexOfZerosInMatrix.size() >= subMatrix.getRowDimension()) {
            return new MatchResults(true, subMatrix, indexOfZerosInMatrix);
        } else {
            return new MatchResults(false, adjustMatrix(subMatrix, indexOfZerosInMatrix, uncoversToAdjust), indexOfZerosInMatrix);
        }
    }

    /**
     * m holds a code per cell: 1 for a zero outside the matching, 2 for a matched zero, 3 for an
     * unmatched zero in a marked row, and 0 for non-zeros or for a matched zero whose column got
     * marked. mt is its transpose so columns can be scanned as rows.
     */
    private RealMatrix adjustMatrix(RealMatrix matrix, Pairs<Integer, Integer> pos, Pairs<Integer, Integer> uncovers) {
        int n = matrix.getRowDimension();
        RealMatrix m = MatrixUtils.createRealMatrix(n, n);

        RealMatrix mt = MatrixUtils.createRealMatrix(n, n);

        boolean[] row = new boolean[n];
        boolean[] col = new boolean[n];

        for (Pair<Integer, Integer> z : uncovers) {
            m.setEntry(z.first, z.second, 1.0);
            mt.setEntry(z.second, z.first, 1.0);
        }

        // Runs after the 1 marks so matched zeros overwrite them with 2.
        for (Pair<Integer, Integer> z : pos) {
            m.setEntry(z.first, z.second, 2.0);
            mt.setEntry(z.second, z.first, 2.0);
        }

        // Starts by marking every row that has no matched zero.
        markRows(matrix, m, mt, row);
        boolean[] preRow = new boolean[n];
        boolean[] preCol = new boolean[n];

        // Alternates column and row marking until neither array changes: marked columns hold
        // unmatched zeros of marked rows, and the rows matched in those columns become marked in
        // turn.
        do {
            YLog.verbose(TAG, "adjustMatrix() loop");
            System.arraycopy(row, 0, preRow, 0, n);
            System.arraycopy(col, 0, preCol, 0, n);

            // mark the cols
            markColumns(matrix, m, mt, col);

            // mark rows
            markRows(matrix, m, mt, row);
        } while (!Arrays.equals(preRow, row) || !Arrays.equals(preCol, col));

        // Marked rows and unmarked columns are the uncovered lines, so the cover is the unmarked
        // rows plus the marked columns.
        List<Integer> rs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (row[i]) {
                rs.add(i);
            }
        }

        List<Integer> cs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (!col[i]) {
                cs.add(i);
            }
        }

        List<Pair<Integer, Integer>> pairs = new ArrayList<>();
        for (int i : rs) {
            for (int j : cs) {
                pairs.add(new Pair<>(i, j));
            }
        }

        // Minimum over cells lying in both an uncovered row and an uncovered column.
        double minimumNotLinedOut = Double.MAX_VALUE;
        for (Pair<Integer, Integer> p : pairs) {
            double aux1 = matrix.getEntry(p.first, p.second);
            if (aux1 < minimumNotLinedOut) {
                minimumNotLinedOut = aux1;
            }
        }

        // Three passes replace the usual step. Uncovered cells get -min-min+min = -min, cells
        // covered once change by 0 net, and cells covered by both a row and a column get +min;
        // with min 2, an uncovered 5 becomes 3.
        for (int i : rs) {
            for (int j = 0; j < matrix.getRowDimension(); j++) {
                matrix.setEntry(i, j, matrix.getEntry(i, j) - minimumNotLinedOut);
            }
        }
        for (int i : cs) {
            for (int j = 0; j < matrix.getRowDimension(); j++) {
                matrix.setEntry(j, i, matrix.getEntry(j, i) - minimumNotLinedOut);
            }
        }
        for (int i = 0; i < matrix.getRowDimension(); i++) {
            for (int j = 0; j < matrix.getRowDimension(); j++) {
                matrix.setEntry(i, j, matrix.getEntry(i, j) + minimumNotLinedOut);
            }
        }

        // The same object that was passed in, now adjusted.
        return matrix;
    }

    private void markRows(RealMatrix matrix, RealMatrix m, RealMatrix mt, boolean[] row) {

        List<Integer> rs = new ArrayList<>();

        for (int i = 0; i < matrix.getRowDimension(); i++) {
            // Only rows with no matched zero (maximum code below 2) that are not yet marked.
            if (m.getRowVector(i).getMaxValue() < 2.0 && !row[i]) {
                rs.add(i);
            }
        }

        for (int r : rs) {

            row[r] = true;

            // A row whose highest code is 1 has unmatched zeros; they become 3 so markColumns can
            // find their columns.
            if (m.getRowVector(r).getMaxValue() == 1.0) {
                for (int c = 0; c < m.getRow(r).length; c++) {
                    if (m.getEntry(r, c) == 1) {
                        m.setEntry(r, c, 3.0);
                        mt.setEntry(c, r, 3.0);
                    }
                }
            }
        }
    }

    private void markColumns(RealMatrix matrix, RealMatrix m, RealMatrix mt, boolean[] col) {
        // i will mark columns that contain candidates to be disjoint

        List<Integer> cs = new ArrayList<>();

        for (int i = 0; i < matrix.getRowDimension(); i++) {
            // Selects any column that holds a 3.
            if (mt.getRowVector(i).getMaxValue() == 3.0) {
                cs.add(i);
            }
        }

        for (int c : cs) {
            col[c] = true;

            for (int r = 0; r < mt.getRow(c).length; r++) {
                // Clearing the column's matched zero drops that row's maximum below 2, so the next
                // markRows marks the row.
                if (mt.getEntry(c, r) == 2.0) {
                    m.setEntry(r, c, 0.0);
                    mt.setEntry(c, r, 0.0);
                }
            }
        }

    }

    /**
     * Returns the maximum matching of zeros first and every zero position second.
     */
    private Pair<Pairs<Integer, Integer>, Pairs<Integer, Integer>> obtainMatches(RealMatrix matrix) {
        List<List<Pair<Pair<Integer, Integer>, Integer>>> adj = new ArrayList<>();
        for (int r = 0; r < matrix.getRowDimension(); r++) {
            List<Pair<Pair<Integer, Integer>, Integer>> elems = new ArrayList<>();
            for (int c = 0; c < matrix.getRowDimension(); c++) {
                if (matrix.getEntry(r, c) == 0.0) {
                    // Column c becomes node n + c so row and column ids share one range; with n =
                    // 3, column 2 is node 5.
                    elems.add(new Pair<>(new Pair<>(r, c), /* +n so it won't overlap */ matrix.getRowDimension() + c));
                }
            }
            adj.add(elems);
        }

        Pairs<Integer, Integer> ij = new Pairs<>();
        List<List<Integer>> bpadj = new ArrayList<>();
        for (List<Pair<Pair<Integer, Integer>, Integer>> a1 : adj) {
            List<Integer> aux = new ArrayList<>();
            for (Pair<Pair<Integer, Integer>, Integer> a2 : a1) {
                ij.add(a2.first);
                aux.add(a2.second);
            }
            bpadj.add(aux);
        }

        // mr is indexed by node and holds the row matched to that column node, with -1 meaning
        // free; only indices n..2n-1 are ever set.
        int n = matrix.getRowDimension() * 2; // cols + rows
        int[] mr = new int[n];

        for (int i = 0; i < n; i++) {
            mr[i] = -1; // every cell is empty
        }

        for (int i = 0; i < matrix.getRowDimension(); i++) {
            // A fresh visited array for each row lets that row search all columns again.
            boolean[] l = new boolean[matrix.getRowDimension()];
            augment(i, bpadj, l, mr);
        }

        Pairs<Integer, Integer> matches = new Pairs<>();

        for (int i = 0; i < mr.length; i++) {
            int j = mr[i];

            if (j != -1) {
                // Converts back to a column index: mr[5] = 1 with n = 3 gives the pair (1, 2).
                matches.add(new Pair<>(j, i - matrix.getRowDimension()));
            }
        }

        return new Pair<>(matches, ij);
    }

}
