/*
 * Turns a recognized-text result into the best-scoring ingredient match against a table of
 * canonical terms. The result is first copied into Ocr model objects, blocks that are too short or
 * mention net weight or servings are dropped, and the remaining lines are tokenized. Each token
 * gets a list of trie candidates, and every run of one to three consecutive tokens is tried as an
 * exact key of the term table, otherwise as each combination of its tokens' candidates. Every hit
 * is scored by the Scorer, the hits are sorted by score, and process keeps the top one.
 */
package com.ixlevex.ingredientrecognition.text;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.Scorer;
import com.ixlevex.ingredientrecognition.model.OcrBlock;
import com.ixlevex.ingredientrecognition.model.OcrElement;
import com.ixlevex.ingredientrecognition.model.OcrLine;
import com.ixlevex.ingredientrecognition.model.OcrResult;
import com.ixlevex.ingredientrecognition.model.ScoredTextMatch;
import com.ixlevex.ingredientrecognition.model.TextMatch;
import com.ixlevex.ingredientrecognition.model.Token;
import com.ixlevex.ingredientrecognition.model.YumTrie;
import com.ixlevex.ingredientrecognition.util.RectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YumTextProcessStrategy implements TextProcessStrategy {

  private static final String TAG = "YumTextProcessStrategy";

  /**
   * Only the first ten kept blocks, and the first ten tokens of each line in them, become tokens.
   */
  private static final int MAX_BLOCKS = 10;
  private static final int MAX_WORD_PER_BLOCK = 10;

  private final TextProcessor textProcessor;
  private final Map<String, String> canonicalTerms;
  private final YumTrie yumTrie;
  private final Scorer scorer;

  public YumTextProcessStrategy(TextProcessor textProcessor, Map<String, String> canonicalTerms,
      Scorer scorer) {
    this.textProcessor = textProcessor;
    this.canonicalTerms = canonicalTerms;
    this.scorer = scorer;
    List<String> canonicalKeys = new ArrayList<>(canonicalTerms.keySet());
    Set<String> entries = new HashSet<>(canonicalTerms.keySet());
    // The trie holds each key as written plus each single token of every key, so a key "Olive Oil"
    // adds "Olive Oil", "olive" and "oil"; the single tokens let per-token lookups find the words
    // of longer terms.
    entries.addAll(textProcessor.normalize(canonicalKeys));
    yumTrie = new YumTrie(entries);
  }

  @Override
  public ScoredTextMatch process(FirebaseVisionText text) {
    List<ScoredTextMatch> scoredTextMatchList = detect(text);
    // Matches arrive sorted by descending score, so index 0 is the best; with no match the caller
    // gets null.
    if (!scoredTextMatchList.isEmpty()) {
      return scoredTextMatchList.get(0);
    }

    return null;
  }

  private List<ScoredTextMatch> detect(FirebaseVisionText text) {

    OcrResult ocrResult = toOcrResult(text);
    // The height and the union are taken over every block, including blocks the filter below
    // drops.
    int maxHeight = maxHeight(ocrResult);
    Rect blockUnion = unionBlocks(ocrResult.getBlocks());

    List<OcrBlock> goodBlocks = filterGoodBlocks(ocrResult.getBlocks(), maxHeight);

    List<Token> tokens = blocksToTokens(goodBlocks);
    List<List<Pair<String, Integer>>> closestPerToken = new ArrayList<>();

    for (Token term : tokens) {
      // Tokens longer than seven characters get a limit of 2 in the trie search and shorter ones
      // 1; each candidate list sits in closestPerToken at the same index as its token.
      int k = term.getText().length() > 7 ? 2 : 1;
      List<Pair<String, Integer>> matches = yumTrie.trieClosest(term.getText(), k);
      closestPerToken.add(matches);
    }

    List<ScoredTextMatch> allMatches = new ArrayList<>();

    for (int start = 0; start < tokens.size(); start++) {
      // window is an exclusive end index, so each start yields phrases of one to three tokens,
      // fewer near the end; for tokens a, b, c, d, start 0 gives "a", "a b", "a b c" and start 3
      // gives only "d".
      for (int window = start + 1; window <= Math.min(start + 3, tokens.size()); window++) {
        // create a window of tokens;
        List<Token> tokenWindow = tokens.subList(start, window);
        StringBuilder phraseSb = new StringBuilder();
        for (Token token : tokenWindow) {
          phraseSb.append(" ").append(token.getText());
        }
        String phrase = phraseSb.toString().trim();
        // Tokens are lowercase and joined with single spaces, so an exact lookup only succeeds for
        // keys written that way.
        String canonicalTerm = canonicalTerms.get(phrase);

        // Exact match: score it and move on to the next window.
        if (canonicalTerm != null) {
          TextMatch textMatch =
              new TextMatch(phrase, canonicalTerm, tokens, start, window, maxHeight, 0, blockUnion);
          ScoredTextMatch match = new ScoredTextMatch(textMatch, scorer.score(textMatch));
          allMatches.add(match);

          continue;
        }

        List<List<Pair<String, Integer>>> windowTokenMatch = closestPerToken.subList(start, window);
        // skip if any token has no match
        long emptyCount = windowTokenMatch.stream().filter(x -> x.isEmpty()).count();
        if (emptyCount > 0) {
          continue;
        }

        // Each joined candidate string carries the sum of its tokens' trie integers, which
        // TextMatch receives where exact matches pass 0.
        List<Pair<String, Integer>> iterations = allStrings(closestPerToken, start, window);

        List<ScoredTextMatch> elems = new ArrayList<>();
        for (Pair<String, Integer> frag : iterations) {
          String text1 = frag.first;
          Integer score = frag.second;
          String canonicalForm = canonicalTerms.get(text1);
          // Combinations that are not keys of the term table, or that map to an empty term, are
          // discarded.
          if (TextUtils.isEmpty(canonicalForm)) {
            continue;
          }

          TextMatch textMatch =
              new TextMatch(text1, canonicalForm, tokens, start, window, maxHeight, score,
                  blockUnion);
          ScoredTextMatch scoredTextMatch = new ScoredTextMatch(textMatch, scorer.score(textMatch));

          elems.add(scoredTextMatch);
        }
        allMatches.addAll(elems);

      }
    }

    // Collections.sort is stable, so matches with equal scores keep the order they were found in:
    // earlier start first, then shorter window.
    Collections.sort(allMatches, Collections
        .reverseOrder((t1, t2) -> Double.compare(t1.getScore(), t2.getScore())));

    if (!allMatches.isEmpty()) {
      YLog.debug(TAG, "------");
    }
    for (ScoredTextMatch elem : allMatches) {
      YLog.debug(TAG, "candidate: " + elem.getTextMatch().getText() + " - score: " + elem.getScore());
    }

    return allMatches;
  }

  /**
   * Joins each token sequence from allSequences with single spaces and keeps its summed integer,
   * so (["olive", "oil"], 1) becomes ("olive oil", 1).
   */
  private List<Pair<String, Integer>> allStrings(
      List<List<Pair<String, Integer>>> closestPerToken, int start, int window) {
    List<Pair<String, Integer>> strings = new ArrayList<>();
    List<Pair<List<String>, Integer>> listIntegerPair = allSequences(closestPerToken, start, window);

    for (Pair<List<String>, Integer> pair : listIntegerPair) {
      List<String> first = pair.first;
      Integer second = pair.second;
      StringBuilder sb = new StringBuilder();
      for (String s : first) {
        sb.append(" ").append(s);
      }
      strings.add(new Pair<>(sb.toString().trim(), second));
    }
    return strings;
  }

  /**
   * Builds the cartesian product of the candidate lists from start up to the exclusive end window,
   * summing the integers along each path; candidates (x, 1), (y, 0) followed by (z, 2) give (["x",
   * "z"], 3) and (["y", "z"], 2). If any list in the range is empty the product is empty, which
   * detect avoids by skipping such windows first.
   */
  private List<Pair<List<String>, Integer>> allSequences(
      List<List<Pair<String, Integer>>> listOfLists, int start, int window) {

    // last empty one case
    if (start == window) {
      // The base case is one empty sequence with score 0, so each candidate of the last token
      // becomes a one-element sequence.
      return Collections.singletonList(new Pair<>(new ArrayList<>(), 0));
    }

    // loop over the candidates of the current token
    List<Pair<List<String>, Integer>> result = new ArrayList<>();
    List<Pair<String, Integer>> fragmentList = listOfLists.get(start);
    for (Pair<String, Integer> fragment : fragmentList) {

      String first = fragment.first;
      Integer second = fragment.second;
      // recursive call
      List<Pair<List<String>, Integer>> subSequence = allSequences(listOfLists, start + 1, window);
      for (Pair<List<String>, Integer> listIntegerPair : subSequence) {
        List<String> subStrs = listIntegerPair.first;
        Integer subScore = listIntegerPair.second;
        subStrs.add(0, first);
        result.add(new Pair<>(subStrs, second + subScore));
      }
    }

    return result;
  }

  private List<Token> blocksToTokens(List<OcrBlock> blocks) {
    List<Token> tokens = new ArrayList<>();
    int count = Math.min(MAX_BLOCKS, blocks.size());
    for (int i = 0; i < count; i++) {
      OcrBlock block = blocks.get(i);
      List<OcrLine> lines = block.getLines();

      for (int j = 0; j < lines.size(); j++) {
        OcrLine line = lines.get(j);
        final String lineText = line.getText();
        List<String> candidates = textProcessor.tokenize(lineText);
        int int_min = Math.min(MAX_WORD_PER_BLOCK, candidates.size());
        for (int k = 0; k < int_min; k++) {
          boolean isFirstToken = (k == 0);
          // A token counts as first in its block only in the block's first line, and as last in
          // its block only in the block's last line.
          boolean isFirstTokenInBlock = (k == 0) && (j == 0);
          boolean isLastToken = (k == candidates.size() - 1);
          boolean isLastTokenInBlock =
              (k == candidates.size() - 1) && (j == lines.size() - 1);

          // Each token carries its block height, its line height and the block frame, which reach
          // the Scorer through the token list in TextMatch.
          Token token =
              new Token(
                  candidates.get(k),
                  block.getFrame().height(),
                  line.getFrame().height(),
                  isFirstTokenInBlock,
                  isFirstToken,
                  isLastTokenInBlock,
                  isLastToken,
                  block.getFrame());
          tokens.add(token);
        }
      }
    }

    return tokens;
  }

  private List<OcrBlock> filterGoodBlocks(List<OcrBlock> blocks, float maxHeight) {
    List<OcrBlock> goodBlocks = new ArrayList<>();
    for (OcrBlock block : blocks) {
      String lowercase = block.getText().toLowerCase();
      Rect frame = block.getFrame();
      // Blocks with no frame, or no taller than a tenth of the tallest block, are dropped, as are
      // blocks mentioning net weight or servings; with a tallest block of 200 pixels a 20-pixel
      // block is dropped and a 21-pixel one kept.
      if (frame == null || frame.height() <= maxHeight / 10 || lowercase.contains("net wt")
          || lowercase.contains("per serving") || lowercase.contains("servings")) {
        continue;
      }
      goodBlocks.add(block);
    }

    return goodBlocks;
  }

  private int maxHeight(OcrResult ocrResult) {
    // Returns 0 when there are no blocks or none has a frame, in which case the filter drops only
    // frames of height 0.
    int max = 0;
    for (OcrBlock block : ocrResult.getBlocks()) {
      Rect frame = block.getFrame();
      int frameHeight = (frame == null) ? 0 : frame.height();
      max = frameHeight > max ? frameHeight : max;
    }
    return max;
  }

  private Rect unionBlocks(List<OcrBlock> blocks) {
    List<Rect> rects = new ArrayList<>();
    for (OcrBlock block : blocks) {
      Rect frame = block.getFrame();
      if (frame != null) {
        rects.add(frame);
      }
    }

    // Frameless blocks are left out of the union.
    return RectUtil.union(rects);
  }

  private OcrResult toOcrResult(FirebaseVisionText text) {
    List<OcrBlock> blocks = new ArrayList<>();
    // Null confidences become 0 at every level, while bounding boxes are passed through as given,
    // which is why later steps check block frames for null.
    for (FirebaseVisionText.TextBlock block : text.getTextBlocks()) {
      // lines
      List<OcrLine> lines = new ArrayList<>();
      for (FirebaseVisionText.Line line : block.getLines()) {
        // elements
        List<OcrElement> elements = new ArrayList<>();
        for (FirebaseVisionText.Element element : line.getElements()) {
          elements.add(
              new OcrElement(
                  element.getText(),
                  element.getConfidence() == null ? 0 : element.getConfidence(),
                  element.getBoundingBox()));
        }

        OcrLine ocrLine =
            new OcrLine(
                line.getText(),
                line.getConfidence() != null ? line.getConfidence() : 0,
                line.getBoundingBox(),
                elements);
        lines.add(ocrLine);
      }

      OcrBlock ocrBlock =
          new OcrBlock(
              block.getText(),
              block.getConfidence() != null ? block.getConfidence() : 0,
              block.getBoundingBox(),
              lines);
      blocks.add(ocrBlock);
    }

    OcrResult result = new OcrResult(text.getText(), blocks);
    return result;
  }

}
