/*
 * Contract for reducing a recognized-text result to one scored match.
 */
package com.ixlevex.ingredientrecognition.text;

import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.ixlevex.ingredientrecognition.model.ScoredTextMatch;

public interface TextProcessStrategy {
  ScoredTextMatch process(FirebaseVisionText text);
}
