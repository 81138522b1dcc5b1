/*
 * Recipe attributes attached to analytics events: the author, the guided, connected and Pro flags,
 * and an owner-scoped collection name that exists only for Pro recipes. It can be built from
 * separate values, through the Builder, or straight from a Recipe model. Both constructors derive
 * the collection name by the same rule.
 */
package com.ixlevex.android.analytics.events.pro;

import android.text.TextUtils;

import com.ixlevex.android.model.Recipe;

public class RecipeEventData {
    public final String author;
    public final String collectionNameByOwner;
    public final boolean guided;
    public final boolean connected;
    public final boolean proRecipe;

    /**
     * Fluent builder for the value constructor. Any field left unset keeps its Java default, null
     * or false.
     */
    public static class Builder {
        private String author;
        /**
         * Stored as a String and passed on as the CharSequence originRecipe.
         */
        private String originRecipe;
        private boolean guided;
        private boolean connected;
        private boolean proRecipe;

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setOriginRecipe(String originRecipe) {
            this.originRecipe = originRecipe;
            return this;
        }

        public Builder setGuided(boolean guided) {
            this.guided = guided;
            return this;
        }

        public Builder setConnected(boolean connected) {
            this.connected = connected;
            return this;
        }

        public Builder setProRecipe(boolean proRecipe) {
            this.proRecipe = proRecipe;
            return this;
        }

        public RecipeEventData build() {
            return new RecipeEventData(author, originRecipe, guided, connected, proRecipe);
        }
    }

    public RecipeEventData(String author, CharSequence originRecipe, boolean guided, boolean connected, boolean proRecipe) {
        this.author = author;
        // The name is built only when the recipe is Pro and originRecipe is neither null nor
        // empty, and otherwise is null. For example, author "Ann" and origin "R1" give "Ann/R1". A
        // null author gives "null/R1", because string concatenation turns null into the text
        // "null".
        this.collectionNameByOwner = proRecipe && !TextUtils.isEmpty(originRecipe) ? getCollectionNameByOwner(author, originRecipe) : null;
        this.guided = guided;
        this.connected = connected;
        this.proRecipe = proRecipe;
    }

    /**
     * Reads the same values from the Recipe, taking the local content id as the origin. recipe
     * must be non-null.
     */
    public RecipeEventData(Recipe recipe) {
        this.author = recipe.getSource().getSourceDisplayName();
        final String originRecipe = recipe.getLocalContentId();
        this.collectionNameByOwner = recipe.isProRecipe() && !TextUtils.isEmpty(originRecipe) ? getCollectionNameByOwner(this.author, originRecipe) : null;
        this.guided = recipe.isGuided();
        this.connected = recipe.isConnected();
        this.proRecipe = recipe.isProRecipe();
    }

    /**
     * Joins the author and origin with a "/".
     */
    private static String getCollectionNameByOwner(String author, CharSequence originRecipe) {
        return author + "/" + originRecipe;
    }

    @Override
    public String toString() {
        return "RecipeEventData{" +
                "author='" + author + '\'' +
                ", collectionNameByOwner='" + collectionNameByOwner + '\'' +
                ", guided=" + guided +
                ", connected=" + connected +
                ", proRecipe=" + proRecipe +
                '}';
    }
}
