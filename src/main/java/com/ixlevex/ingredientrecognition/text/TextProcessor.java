/*
 * Splits text into lowercase word tokens; normalize applies the same tokenizing to many lines and
 * flattens the results in order.
 */
package com.ixlevex.ingredientrecognition.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class TextProcessor {

  private static final String TAG = "TextProcessor";
  private final Pattern findAmpersand = Pattern.compile("\\s+&\\s+");
  private final Pattern splitBySpaceAndPunctuation = Pattern.compile("\\p{Punct}|\\s+");

  public List<String> normalize(List<String> text) {
    List<String> result = new LinkedList<>();
    for (String line : text) {
      result.addAll(tokenize(line));
    }
    return result;
  }

  public List<String> tokenize(String text) {
    text = text.toLowerCase();
    text = findAmpersand.matcher(text).replaceAll(" and ");
    // Ampersands with whitespace around them become "and" before the split on each punctuation
    // character or whitespace run, so "Salt & Pepper, Sugar." splits into "salt", "and", "pepper",
    // "", "sugar" and the empty piece is dropped below.
    String[] words = splitBySpaceAndPunctuation.split(text);
    List<String> normalized = new ArrayList<>();
    for (String word : words) {
      if (!TextUtils.isEmpty(word)) {
        normalized.add(word);
      }
    }
    return normalized;
  }

}
