package com.ixlevex.ingredientrecognition;

import com.ixlevex.ingredientrecognition.model.Matches;
import com.ixlevex.ingredientrecognition.model.Pair;
import com.ixlevex.ingredientrecognition.model.Pairs;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

import java.util.List;

/**
 * Assigns rows to columns of a value table (Hungarian method). The table is padded to a square
 * with zeros, so a row or column index at or past the original size stands for no assignment.
 */
public class HungarianSolver {
    private final List<List<Double>> values;
    private final boolean maximize;
    private final int size;

    /**
     * @param values   rows of equal length, e.g. IoU of previous (rows) and current (columns)
     *                 detections
     * @param maximize true to find the assignment of largest total, false for the smallest
     */
    public HungarianSolver(List<List<Double>> values, boolean maximize) {
        int rows = values.size();
        int columns = rows == 0 ? 0 : values.get(0).size();
        for (List<Double> row : values) {
            if (row.size() != columns) {
                throw new IllegalArgumentException("All rows must have the same length");
            }
        }
        this.values = values;
        this.maximize = maximize;
        this.size = Math.max(rows, columns);
    }

    /**
     * @return the total value of the assignment and the (row, column) pairs, one per row
     */
    public Pair<Double, Pairs<Integer, Integer>> solve() {
        if (size == 0) {
            return new Pair<>(0.0, new Pairs<>());
        }

        RealMatrix cost = MatrixUtils.createRealMatrix(size, size);
        double max = 0;
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                max = Math.max(max, valueAt(r, c));
            }
        }
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                cost.setEntry(r, c, maximize ? max - valueAt(r, c) : valueAt(r, c));
            }
        }

        // Row and column reduction leave at least one zero in every row and column.
        for (int r = 0; r < size; r++) {
            double min = cost.getRowVector(r).getMinValue();
            for (int c = 0; c < size; c++) {
                cost.setEntry(r, c, cost.getEntry(r, c) - min);
            }
        }
        for (int c = 0; c < size; c++) {
            double min = cost.getColumnVector(c).getMinValue();
            for (int r = 0; r < size; r++) {
                cost.setEntry(r, c, cost.getEntry(r, c) - min);
            }
        }

        Pairs<Integer, Integer> assignment = new Matches(cost).obtainOptimization();

        double total = 0;
        for (Pair<Integer, Integer> pair : assignment) {
            total += valueAt(pair.first, pair.second);
        }
        return new Pair<>(total, assignment);
    }

    private double valueAt(int row, int column) {
        if (row < values.size() && column < values.get(row).size()) {
            return values.get(row).get(column);
        }
        return 0;
    }
}
