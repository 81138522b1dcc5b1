/*
 * Stores a word set as a character trie and finds words within a given edit distance of a query.
 * The constructor builds every node eagerly and recursively. Each node records whether a word ends
 * there and the shortest and longest word lengths left below it, which exactMatch and editMatch
 * use to prune branches that cannot fit the rest of the query within budget. trieClosest runs
 * editMatch from the root, keeps the smallest distance per word, sorts in ascending order and
 * returns at most 100 results.
 */
package com.ixlevex.ingredientrecognition.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YumTrie {
    private static final String TAG = YumTrie.class.getSimpleName();
    /**
     * Both path lengths are measured from this node's depth over every word passing through it, so
     * a node where only words end has both at 0.
     */
    private static class TrieNode {
        final Map<Character, TrieNode> children;
        final boolean terminal;
        final int minTerminalPathLen;
        final int maxTerminalPathLen;

        TrieNode(Map<Character, TrieNode> children, boolean terminal, int minTerminalPathLen, int maxTerminalPathLen) {
            this.children = children;
            this.terminal = terminal;
            this.minTerminalPathLen = minTerminalPathLen;
            this.maxTerminalPathLen = maxTerminalPathLen;
        }
    }

    private TrieNode root;

    /**
     * An empty set builds a root with no children, not terminal, with min Integer.MAX_VALUE and
     * max Integer.MIN_VALUE, so every lookup returns nothing.
     */
    public YumTrie(Set<String> words) {
        List<char[]> wordChars = new ArrayList<>(words.size());
        for (String word : words) {
            wordChars.add(word.toCharArray());
        }
        root = buildTrie(wordChars, 0);
    }

    /**
     * Every word passed in shares the prefix up to offset, and recursion goes as deep as the
     * longest word.
     */
    private TrieNode buildTrie(List<char[]> wordChars, int offset) {
        boolean isTerminal = isTerminal(wordChars, offset);
        Pair<Integer, Integer> pathLens = terminalPathLens(wordChars, offset);
        int minPathLen = pathLens.first;
        int maxPathLen = pathLens.second;

        Map<Character, TrieNode> childToTrie = children(wordChars, offset);
        return new TrieNode(childToTrie, isTerminal, minPathLen, maxPathLen);
    }

    public boolean isTerminal(List<char[]> wordChars, int offset) {
        for (char[] word : wordChars) {
            if (word.length == offset) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every word here has length at least offset, so both values are non-negative; the words cat
     * and cart at offset 1 give min 2 and max 3.
     */
    private Pair<Integer, Integer> terminalPathLens(List<char[]> wordChars, int offset) {
        int minPathLen = Integer.MAX_VALUE;
        int maxPathLen = Integer.MIN_VALUE;
        for (char[] word : wordChars) {
            int terminalPathLen = word.length - offset;
            if (terminalPathLen < minPathLen) {
                minPathLen = terminalPathLen;
            }
            if (terminalPathLen > maxPathLen) {
                maxPathLen = terminalPathLen;
            }
        }
        return new Pair<>(minPathLen, maxPathLen);
    }

    private Map<Character, TrieNode> children(List<char[]> wordChars, int offset) {
        // Words ending exactly at offset are dropped; the rest are grouped by their character at
        // offset, and each group becomes a subtree one level deeper.
        List<char[]> notTerminalWordChars = new ArrayList<>();
        for (char[] word : wordChars) {
            if (word.length > offset) {
                notTerminalWordChars.add(word);
            }
        }
        Map<Character, List<char[]>> charToWords = new HashMap<>();
        for (char[] word : notTerminalWordChars) {
            char c = word[offset];
            List<char[]> charWords = charToWords.get(c);
            if (charWords == null) {
                charWords = new ArrayList<>();
                charWords.add(word);
                charToWords.put(c, charWords);
            } else {
                charWords.add(word);
            }
        }
        Map<Character, TrieNode> charToTrie = new HashMap<>();
        for (Map.Entry<Character, List<char[]>> entry : charToWords.entrySet()) {
            charToTrie.put(entry.getKey(), buildTrie(entry.getValue(), offset + 1));
        }
        return charToTrie;
    }


    private boolean exactMatch(char[] chars, int offset, TrieNode node) {
        if (offset == chars.length) {
            return node.terminal;
        }
        int remainingLen = chars.length - offset;
        // Rejects early on length: with 5 characters left and words below offering only 2 to 3, it
        // fails without descending.
        if (remainingLen < node.minTerminalPathLen || remainingLen > node.maxTerminalPathLen) {
            return false;
        }
        char c = chars[offset];
        TrieNode child = node.children.get(c);
        return (child != null) && exactMatch(chars, offset + 1, child);
    }

    // Collects words reachable from node within the allowed edit distance, with the distance used
    private List<Pair<List<Character>, Integer>> editMatch(char[] chars, int offset, TrieNode node, int editDistance, int allowedEditDist) {
        // Each result pairs the word's characters from this node downward with the total cost
        // spent; callers prepend their own characters on the way back up.
        List<Pair<List<Character>, Integer>> terminals = new ArrayList<>();
        if (offset >= chars.length && node.terminal) {
            terminals.add(new Pair<>(new ArrayList<>(), editDistance));
        }
        // Budget used up, so only an exact continuation counts, and its suffix is the rest of the
        // query. At the query end exactMatch reduces to node.terminal, so that terminal case is
        // still returned.
        if (editDistance == allowedEditDist) {
            if (exactMatch(chars, offset, node)) {
                List<Character> suffix = new ArrayList<>();
                for (int i = offset; i < chars.length; i++) {
                    suffix.add(chars[i]);
                }
                return Collections.singletonList(new Pair<>(suffix, editDistance));
            }
            return Collections.emptyList();
        }

        List<Pair<List<Character>, Integer>> subMatches = new ArrayList<>();
        // Pass 0 takes the child's character as an insertion at cost 1 without advancing the
        // query; pass 1 pairs it with the query character at offset, costing 0 when they are equal
        // and 1 otherwise.
        for (int repeat = 0; repeat <= 1; repeat++) {
            for (Map.Entry<Character, TrieNode> childEntry : node.children.entrySet()) {
                Character mChar = childEntry.getKey();
                TrieNode childNode = childEntry.getValue();
                int substitutePenalty = 1;
                if (repeat == 1 && offset < chars.length && chars[offset] == mChar) {
                    substitutePenalty = 0;
                }
                // Query characters left after this step; pass 0 consumes none.
                int charsLeftBefore = offset < chars.length ? (chars.length - offset - repeat) : 0;
                // Cuts a child when the step cost alone exceeds the budget, or when the shortest
                // or longest word below it differs from the remaining query length by more than
                // the budget left. For words cat and car with query c and budget 1, pass 1 at the
                // root sees min 2 against 0 characters left, 2 > 1, so the branch is cut.
                if ((editDistance + substitutePenalty <= allowedEditDist) &&
                        (childNode.minTerminalPathLen - charsLeftBefore + editDistance + substitutePenalty <= allowedEditDist) &&
                        (charsLeftBefore - childNode.maxTerminalPathLen + editDistance + substitutePenalty <= allowedEditDist)) {
                    for (Pair<List<Character>, Integer> suffix : editMatch(chars, offset + repeat, childNode, substitutePenalty + editDistance, allowedEditDist)) {
                        List<Character> mSuffix = suffix.first;
                        // Prepends in place to the list returned from below, turning it into the
                        // word from this node on.
                        mSuffix.add(0, mChar);
                        subMatches.add(new Pair<>(mSuffix, suffix.second));
                    }
                }
            }
        }
        List<Pair<List<Character>, Integer>> skipMatches = new ArrayList<>();
        // Deletion: skips one query character at cost 1 while staying on the same node, which is
        // possible only while a query character remains.
        if (offset <= chars.length - 1) {
            skipMatches = editMatch(chars, offset + 1, node, editDistance + 1, allowedEditDist);
        }

        // The same word can appear several times at different costs from different edit paths;
        // trieClosest keeps the minimum.
        List<Pair<List<Character>, Integer>> result = new ArrayList<>(terminals);
        result.addAll(subMatches);
        result.addAll(skipMatches);
        return result;
    }

    /**
     * For words cat and car with query cap and budget 1, c and a match at cost 0, then swapping p
     * for t or r costs 1, so both words come back with distance 1.
     */
    public List<Pair<String, Integer>> trieClosest(String query, int allowedEditDist) {
        char[] chars = query.toCharArray();
        List<Pair<List<Character>, Integer>> pairs = editMatch(chars, 0, root, 0, allowedEditDist);
        List<Pair<String, Integer>> extracted = new ArrayList<>(pairs.size());
        for (Pair<List<Character>, Integer> p: pairs) {
            extracted.add(new Pair<>(convertCharacterListToString(p.first), p.second));
        }

        Map<String, Integer> minDistancePerString = new HashMap<>();
        for (Pair<String, Integer> pair : extracted) {
            String match = pair.first;
            Integer editDist = pair.second;
            Integer previousMatchEditDist = minDistancePerString.get(match);
            if (previousMatchEditDist == null || editDist < previousMatchEditDist) {
                minDistancePerString.put(match, editDist);
            }
        }

        List<Pair<String, Integer>> ranked = new ArrayList<>(minDistancePerString.size());
        for (Map.Entry<String, Integer> entry: minDistancePerString.entrySet()) {
            ranked.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        // The sort is stable, so words with equal distance keep the HashMap's unspecified
        // iteration order.
        Collections.sort(ranked, (o1, o2) -> o1.second.compareTo(o2.second));
        // Returns a subList view of ranked holding at most 100 entries.
        return ranked.subList(0, Math.min(100, ranked.size()));
    }

    private String convertCharacterListToString(List<Character> charList) {
        StringBuilder sb = new StringBuilder(charList.size());
        for (Character c: charList) {
            sb.append(c.charValue());
        }
        return sb.toString();
    }
}
