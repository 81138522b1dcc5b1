package com.ixlevex.ingredientrecognition.model;

import java.util.ArrayList;

/**
 * Container class that used a pair of elements.
 */
public class Pairs<F, S> extends ArrayList<Pair<F, S>> {
}
