/*
 * Immutable snapshot of recipe attributes, built either directly through the constructor or
 * through the nested Builder. The constructor does not keep the origin recipe text. It folds that
 * text into collectionNameByOwner when the recipe is a pro recipe, and otherwise leaves that field
 * null.
 */
package com.ixlevex.android.tracking.data.model.recipe;

import android.text.TextUtils;

public class RecipeEventData {
  public final String author;
  public final String collectionNameByOwner;
  public final String recipeId;
  public final String recipeGlobalId;
  public final boolean guided;
  public final boolean connected;
  public final boolean proRecipe;

  /**
   * Mutable collector for the constructor arguments. Each setter returns this for chaining, and
   * any field left unset reaches the constructor as null or false.
   */
  public static class Builder {
    private String author;
    private String localContentId;
    private boolean guided;
    private boolean connected;
    private boolean proRecipe;
    private String recipeId;
    private String recipeGlobalId;

    public Builder setAuthor(final String author) {
      this.author = author;
      return this;
    }

    public Builder setLocalContentId(final String localContentId) {
      this.localContentId = localContentId;
      return this;
    }

    public Builder setGuided(final boolean guided) {
      this.guided = guided;
      return this;
    }

    public Builder setConnected(final boolean connected) {
      this.connected = connected;
      return this;
    }

    public Builder setProRecipe(final boolean proRecipe) {
      this.proRecipe = proRecipe;
      return this;
    }

    public Builder setRecipeId(final String recipeId) {
      this.recipeId = recipeId;
      return this;
    }

    public Builder setRecipeGlobalId(final String recipeGlobalId) {
      this.recipeGlobalId = recipeGlobalId;
      return this;
    }

    public RecipeEventData build() {
      // Argument order must match the constructor: localContentId goes in as originRecipe. For
      // example, author "chef", localContentId "summer" and proRecipe true give
      // collectionNameByOwner "chef/summer".
      return new RecipeEventData(author, localContentId, guided, connected, proRecipe, recipeId, recipeGlobalId);
    }
  }

  public RecipeEventData(final String author,
                         final CharSequence originRecipe,
                         final boolean guided,
                         final boolean connected,
                         final boolean proRecipe,
                         final String recipeId,
                         final String recipeGlobalId) {
    this.author = author;
    // Only set collection name if recipe is pro recipe and local content ID is not empty
    if (proRecipe && !TextUtils.isEmpty(originRecipe)) {
      collectionNameByOwner = getCollectionNameByOwner(author, originRecipe);
    } else {
      collectionNameByOwner = null;
    }
    this.guided = guided;
    this.connected = connected;
    this.proRecipe = proRecipe;
    this.recipeId = recipeId;
    this.recipeGlobalId = recipeGlobalId;
  }

  private static String getCollectionNameByOwner(final String author, CharSequence originRecipe) {
    // String concatenation turns a null author into the text "null", so a null author with origin
    // "summer" yields "null/summer".
    return author + '/' + originRecipe;
  }

  @Override
  public String toString() {
    // Prints author, collectionNameByOwner and the three flags; recipeId and recipeGlobalId are
    // not part of the output.
    return "RecipeEventData{" + "author='" + author + '\'' + ", collectionNameByOwner='" + collectionNameByOwner + '\'' + ", guided=" + guided + ", connected=" + connected + ", proRecipe=" + proRecipe + '}';
  }
}
