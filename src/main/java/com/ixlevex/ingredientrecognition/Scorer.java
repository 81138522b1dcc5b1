/*
 * Scores a text match with a logistic model: each feature value is multiplied by the weight of the
 * same name, with missing weights counted as 0. The sum, plus the "bias" weight, plus 1, goes
 * through a sigmoid. With no features and no bias weight, the result is sigmoid(1), about 0.73.
 */
package com.ixlevex.ingredientrecognition;

import com.ixlevex.ingredientrecognition.model.TextMatch;

import java.util.Map;

public class Scorer {
    private final Map<String, Double> weights;

    public Scorer(Map<String, Double> weights) {
        this.weights = weights;
    }

    public double score(TextMatch textMatch) {
        Double bias = weights.get("bias");
        bias = ((bias != null) ? bias : 0) + 1;

        double sum = 0;
        Map<String, Double> attributes = textMatch.getFeatures();
        for (Map.Entry<String, Double> attribute : attributes.entrySet()) {
            String key = attribute.getKey();
            Double value = attribute.getValue();
            Double coefficient = weights.get(key);
            coefficient = (coefficient != null ? coefficient : 0);
            sum += value * coefficient;
        }

        return sigmoid(sum + bias);
    }

    private double sigmoid(double z) {
        return 1 / (1 + Math.exp(-1 * z));
    }

}
