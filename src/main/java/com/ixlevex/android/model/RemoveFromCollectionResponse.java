package com.ixlevex.android.model;

/**
 * The answer to removing a recipe from a collection. Nothing of its body is read.
 */
public class RemoveFromCollectionResponse {
}
