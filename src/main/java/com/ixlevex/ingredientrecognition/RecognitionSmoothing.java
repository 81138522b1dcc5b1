/*
 * Keeps detections steady across frames by blending each frame's detections with the list kept
 * from the previous call. process first pairs old and new detections of the same label by box
 * overlap through an optimal assignment. smooth then blends matched and unmatched pairs into
 * decayed scores, and dedup removes overlapping duplicates of a label. The outcome is stored as
 * the state for the next call. The first call, or any call after an empty result, stores and
 * returns the input list unchanged. Because that state lives in one field, an instance should see
 * frames of one source in order.
 */
package com.ixlevex.ingredientrecognition;

import android.graphics.RectF;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.model.Correlation;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.Edge;
import com.ixlevex.ingredientrecognition.model.Pair;
import com.ixlevex.ingredientrecognition.model.Pairs;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;
import com.ixlevex.ingredientrecognition.util.RectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RecognitionSmoothing {

    private static final String TAG = "RecognitionSmoothing";

    /**
     * Share of the previous score carried into the blended score; a detection missing from the
     * current frame keeps 80% each call, e.g. 0.9, 0.72, 0.576, until it is at or below 0.02 and
     * is dropped.
     */
    private static final float ALPHA = 0.8f;
    /**
     * IoU at or below this counts as no overlap, both when pairing frames and when linking
     * duplicates in dedup.
     */
    private static final float OVERLAP_THRESHOLD = 0.1f;
    /**
     * A matched pair with IoU above this keeps the previous box; at or below it the current box is
     * used.
     */
    private static final float MIN_IOU_DIFF = 0.75f;
    private static final float GAMMA = 0.05f;
    private static final float CLOSENESS_THRESHOLD = 0.1f;
    /**
     * Blended scores must exceed this to survive; a detection seen only in the current frame needs
     * a raw score above about 0.08 to pass, since only about a quarter of it counts.
     */
    private static final float DECAY_THRESHOLD = 0.02f;

    /**
     * Result of the last call, or the caller's own list on a first call; null until process first
     * runs.
     */
    private List<Detection> previous;

    public List<Detection> process(List<Detection> current) {
        if (previous == null || previous.isEmpty()) {
            YLog.verbose(TAG, "Setting new detections as previous detections");
            previous = current;
            return previous;
        }

        List<Correlation> correlations;
        List<Detection> newDetections;

        BenchmarkUtil.startTime("find_correlation_time");
        correlations = findCorrelations(previous, current);
        BenchmarkUtil.endTime("find_correlation_time");

        BenchmarkUtil.startTime("smooth_time");
        // Smoothing runs before dedup, so duplicates are judged on blended scores and boxes; dedup
        // then keeps, per label, the non-overlapping set with the largest total score.
        newDetections = smooth(correlations);
        BenchmarkUtil.endTime("smooth_time");

        BenchmarkUtil.startTime("dedup_time");
        newDetections = dedup(newDetections);
        BenchmarkUtil.endTime("dedup_time");

        previous = newDetections;
        return previous;
    }

    /**
     * 1) Group Detections by Label
     * 2) Use the Hungarian Algorithm to assign Previous to Current Detections
     * 3) Construct Correlation Objects
     */
    List<Correlation> findCorrelations(List<Detection> previous, List<Detection> current) {
        List<Correlation> finalResult;

        // Each label falls into one of three cases: present in both frames and paired by the
        // solver, present only in the previous frame and given correlations with no current
        // detection, or present only in the current frame and given correlations with no previous
        // detection. All unmatched correlations carry IoU 0.
        Map<String, List<Detection>> previousGrouped = groupByLabel(previous);
        Map<String, List<Detection>> currentGrouped = groupByLabel(current);

        List<List<Correlation>> mutual = new ArrayList<>();
        // Labels present in both frames; the set is a copy, so retainAll leaves the grouped map's
        // keys untouched.
        Set<String> mutualLabel = new HashSet<>(previousGrouped.keySet());
        mutualLabel.retainAll(currentGrouped.keySet());

        Map<String, List<Detection>> mutualLabelGrouped = new HashMap<>();
        for (Map.Entry<String, List<Detection>> entry : previousGrouped.entrySet()) {
            if (mutualLabel.contains(entry.getKey())) {
                mutualLabelGrouped.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<String, List<Detection>> entry : mutualLabelGrouped.entrySet()) {
            List<Detection> preList = entry.getValue();
            List<Detection> currList = currentGrouped.get(entry.getKey());
            mutual.add(resolveConflicts(preList, currList));
        }

        Map<String, List<Detection>> preExcluded = new HashMap<>();
        for (Map.Entry<String, List<Detection>> entry : previousGrouped.entrySet()) {
            if (!mutualLabel.contains(entry.getKey())) {
                preExcluded.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, List<Detection>> currExcluded = new HashMap<>();
        for (Map.Entry<String, List<Detection>> entry : currentGrouped.entrySet()) {
            if (!mutualLabel.contains(entry.getKey())) {
                currExcluded.put(entry.getKey(), entry.getValue());
            }
        }

        List<List<Correlation>> preLeft = new ArrayList<>();
        for (List<Detection> entry : preExcluded.values()) {
            List<Correlation> res = new ArrayList<>();
            for (Detection detection : entry) {
                res.add(new Correlation(detection, null, 0));
            }
            preLeft.add(res);
        }

        List<List<Correlation>> currLeft = new ArrayList<>();
        for (List<Detection> entry : currExcluded.values()) {
            List<Correlation> res = new ArrayList<>();
            for (Detection detection : entry) {
                res.add(new Correlation(null, detection, 0));
            }
            currLeft.add(res);
        }

        // Results are joined as paired labels, then previous-only, then current-only; within each
        // group the order follows HashMap iteration and is not fixed.
        finalResult = new ArrayList<>();
        for (List<Correlation> list : mutual) {
            finalResult.addAll(list);
        }
        for (List<Correlation> list : preLeft) {
            finalResult.addAll(list);
        }
        for (List<Correlation> list : currLeft) {
            finalResult.addAll(list);
        }

        return finalResult;
    }

    /**
     * 1) New score = alpha * previous score + 0.25 * current score
     * 2) Bounding box: keep the previous box if IoU is above MIN_IOU_DIFF, otherwise take the newest box
     * 3) Remove dead detection: if score is less than threshold, remove detection
     * 4) Attach label, CreateTime and UUID to new detection
     */
    List<Detection> smooth(List<Correlation> correlations) {
        // Worked example: previous 0.9 and current 0.9 with IoU 0.8 blend to about 0.72 + 0.225 =
        // 0.945, FULL_RECOGNITION, and keep the previous box.
        List<Detection> newDetections = new ArrayList<>();

        for (Correlation c : correlations) {
            Detection pre = c.getPreviousDetection();
            Detection curr = c.getCurrentDetection();
            // The template supplies the label, the packaged-goods flag and, unless IoU exceeds
            // 0.75, the box; it is the current detection whenever one exists, otherwise the
            // previous one.
            Detection template = (curr == null) ? pre : curr;

            float newScore;
            RectF newRect = null;
            float currScore = (curr == null) ? 0 : curr.getScore();
            float preScore = (pre == null) ? 0 : pre.getScore();

            // A fresh detection at 0.6 therefore starts near 0.15, then rises to about 0.27 and
            // 0.37 on following matched frames at the same raw score.
            currScore = currScore * 0.24999994f;
            preScore = preScore * ALPHA;

            // Unmatched correlations have IoU 0, so they take the template's box.
            if (c.getIou() > MIN_IOU_DIFF) {
                if (pre != null) {
                    newRect = pre.getRectF();
                } else if (curr != null) {
                    newRect = curr.getRectF();
                } else {
                    YLog.warning(TAG, "Correlation with iou value but no valid bounding boxes");
                }
            } else {
                newRect = template.getRectF();
            }
            newScore = currScore + preScore;
            YLog.verbose(TAG, "new score: " + newScore + " for " + template.getLabel());

            if (newScore > DECAY_THRESHOLD) {
                NearestDetections.DetectionQuality detectionQuality = NearestDetections.scoreToDetectionQuality(newScore);
                Detection detection = new Detection(template.getLabel(), newScore, newRect);
                // UUID and creation time are inherited from the previous detection, so a tracked
                // object keeps its identity across frames; new ones get a random UUID and the
                // current time.
                detection.setUuid((pre == null) ? UUID.randomUUID() : pre.getUuid());
                detection.setDetectionQuality(detectionQuality);
                detection.setCpg(template.isCpg());
                detection.setCreated((pre == null) ? System.currentTimeMillis() : pre.getCreated());
                newDetections.add(detection);
            }
        }

        return newDetections;
    }

    /**
     * To prevent current frame duplicate false positive
     * 1) Group by label
     * 2) Construct graph edges between boxes (for each label) if they overlap.
     * 3) Find Independent set for the above graph membership, choosing members with maximal score from each overlapping bounding box
     */
    List<Detection> dedup(List<Detection> allDetections) {
        List<Detection> additionalDetections = new ArrayList<>();
        Map<String, List<Detection>> groupByLabel = groupByLabel(allDetections);

        for (List<Detection> detectionList : groupByLabel.values()) {
            List<Integer> nodes = new ArrayList<>(detectionList.size());
            for (int i = 0; i < detectionList.size(); i++) {
                nodes.add(i);
            }

            // Every unordered index pair i < j is a candidate, so n detections of one label need
            // n(n−1)/2 IoU checks; 4 boxes give 6.
            List<Edge<Integer>> candidateEdges = new ArrayList<>();
            for (int source : nodes) {
                for (int dest = source + 1; dest < nodes.size(); dest++) {
                    candidateEdges.add(new Edge<>(source, dest));
                }
            }

            List<Edge<Integer>> edges = new ArrayList<>();
            for (Edge<Integer> edge : candidateEdges) {
                Detection source = detectionList.get(edge.getSource());
                Detection dest = detectionList.get(edge.getDest());

                double iou = iou(source, dest);
                if (iou > OVERLAP_THRESHOLD) {
                    edges.add(edge);
                }
            }

            // Overlapping boxes are the constraints; a label with no overlaps keeps all of its
            // detections.
            Pair<Float, List<Integer>> searchResult = maximalScoringSet(nodes, edges, detectionList);
            for (Integer i : searchResult.second) {
                additionalDetections.add(detectionList.get(i));
            }
        }

        return additionalDetections;
    }

    private float score(List<Integer> solution, List<Detection> toSearch) {
        float sum = 0;
        for (Integer result : solution) {
            sum += toSearch.get(result).getScore();
        }
        return sum;
    }

    /**
     * Finds the index set with the highest summed score in which no two indices share an edge, by
     * exhaustive recursion. For each vertex on some edge it takes that vertex, removes it, its
     * neighbours and their edges, and recurses on the rest; with no edges left, every remaining
     * candidate is kept. Example: A 0.9 overlaps B 0.5 and C 0.5, while B and C do not overlap.
     * Taking A scores 0.9, but taking B leaves C for 1.0, so B and C are kept. The work grows
     * exponentially with the number of overlapping boxes.
     */
    private Pair<Float, List<Integer>> maximalScoringSet(List<Integer> candidates,
                                                         List<Edge<Integer>> constraints,
                                                         List<Detection> toSearch) {
        if (constraints.size() == 0) {
            return new Pair<>(score(candidates, toSearch), candidates);
        }

        Set<Integer> involved = verticesForEdges(constraints);
        List<Pair<Float, List<Integer>>> resultSets = new ArrayList<>();

        for (Integer i : involved) {
            float score = toSearch.get(i).getScore();
            List<Edge<Integer>> removeEdges = new ArrayList<>();
            for (Edge<Integer> edge : constraints) {
                if (i.equals(edge.getSource()) || (i.equals(edge.getDest()))) {
                    removeEdges.add(edge);
                }
            }

            Set<Integer> removeVertices = verticesForEdges(removeEdges);
            List<Integer> remainingVertices = new ArrayList<>();

            for (Integer vertex : candidates) {
                if (!removeVertices.contains(vertex)) {
                    remainingVertices.add(vertex);
                }
            }

            List<Edge<Integer>> newConstraints = new ArrayList<>();
            for (Edge<Integer> edge : constraints) {
                if (!removeVertices.contains(edge.getSource())
                        && !removeVertices.contains(edge.getDest())) {
                    newConstraints.add(edge);
                }
            }

            Pair<Float, List<Integer>> nextResult = maximalScoringSet(remainingVertices, newConstraints, toSearch);
            float nextScore = nextResult.first;
            List<Integer> nextSet = nextResult.second;
            // The list returned by the recursive call was created in this iteration as
            // remainingVertices, so appending the chosen vertex does not touch the caller's
            // candidates.
            nextSet.add(i);
            resultSets.add(new Pair<>(score + nextScore, nextSet));
        }

        return Collections.max(resultSets, (floatListPair, t1) -> Float.compare(floatListPair.first, t1.first));
    }

    private Set<Integer> verticesForEdges(List<Edge<Integer>> constraints) {
        Set<Integer> result = new HashSet<>();
        for (Edge<Integer> edge : constraints) {
            result.add(edge.getSource());
            result.add(edge.getDest());
        }

        return result;
    }

    /**
     * Groups by label and keeps input order within each label's list; a null label forms its own
     * group, since HashMap accepts a null key.
     */
    private Map<String, List<Detection>> groupByLabel(List<Detection> detections) {
        Map<String, List<Detection>> result = new HashMap<>();
        for (Detection detection : detections) {
            String label = detection.getLabel();
            List<Detection> resultingList = result.get(label);
            if (resultingList == null) {
                resultingList = new ArrayList<>();
                result.put(label, resultingList);
            }
            resultingList.add(detection);
        }

        return result;
    }

    /**
     * Intersection over union of the two boxes; a zero union is replaced by the tiny positive
     * Math.ulp(1.0), so two empty boxes give 0 instead of dividing by zero.
     */
    double iou(Detection pre, Detection curr) {
        double intersect = RectUtil.intersectionArea(pre.getRectF(), curr.getRectF());
        double union = RectUtil.area(curr.getRectF()) + RectUtil.area(pre.getRectF()) - intersect;
        union = union > 0 ? union : Math.ulp(1.0);
        return intersect / union;
    }

    /**
     * Builds a matrix of IoU between previous rows and current columns, zeroes values at or below
     * 0.1, and lets the Hungarian solver pick an assignment. A solver index at or beyond a list's
     * size means there is no detection on that side, which gives a one-sided correlation. A pair
     * whose IoU was zeroed is split into two one-sided correlations, so only real overlaps link
     * detections.
     */
    private List<Correlation> resolveConflicts(List<Detection> prevDetections, List<Detection> currDetections) {
        List<List<Double>> intersectOverUnion = new ArrayList<>();
        for (Detection previous : prevDetections) {
            List<Double> row = new ArrayList<>();
            for (Detection current : currDetections) {
                double iou = iou(previous, current);
                iou = iou > OVERLAP_THRESHOLD ? iou : 0;
                row.add(iou);
            }
            intersectOverUnion.add(row);
        }

        HungarianSolver solver;
        try {
            solver = new HungarianSolver(intersectOverUnion, true);
        } catch (Exception e) {
            // If the solver cannot be built, no correlations come back for this label, so its
            // detections from both frames are missing from this call's smoothed output.
            YLog.error(TAG, "hungarianSolver exception:", e);
            return Collections.emptyList();
        }
        Pairs<Integer, Integer> result = solver.solve().second;

        List<Correlation> emptyCorrelations = new ArrayList<>();
        for (Pair<Integer, Integer> assignment : result) {
            boolean isPrevious = assignment.first < prevDetections.size();
            boolean isCurrent = assignment.second < currDetections.size();

            if (!isPrevious && isCurrent) {
                emptyCorrelations.add(new Correlation(null, currDetections.get(assignment.second), 0));
            } else if (isPrevious && !isCurrent) {
                emptyCorrelations.add(new Correlation(prevDetections.get(assignment.first), null, 0));
            } else {
                double iou = intersectOverUnion.get(assignment.first).get(assignment.second);
                if (iou > OVERLAP_THRESHOLD) {
                    emptyCorrelations.add(new Correlation(prevDetections.get(assignment.first),
                            currDetections.get(assignment.second),
                            iou));
                } else {
                    emptyCorrelations.add(new Correlation(prevDetections.get(assignment.first), null, 0));
                    emptyCorrelations.add(new Correlation(null, currDetections.get(assignment.second), 0));
                }
            }
        }
        return emptyCorrelations;
    }
}
