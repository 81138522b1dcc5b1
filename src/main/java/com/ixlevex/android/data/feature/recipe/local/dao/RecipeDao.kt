/*
 * Declares the recipe storage operations used by the data layer. Most of them are scoped by a
 * localContentId and localSourceArea pair. Some return Recipe lists and others return raw Cursor
 * rows for paged reading through offset and limit. Collection calls read or rewrite the set of
 * collection identifiers attached to recipes. Only deleteLocalSourceRecipesExceptForContentIds
 * returns an Rx Completable, and the rest return their results directly.
 */
package com.ixlevex.android.data.feature.recipe.local.dao

import android.database.Cursor
import com.ixlevex.android.data.feature.recipe.model.Recipe
import io.reactivex.Completable

interface RecipeDao {

	fun insertRecipe(recipe: Recipe): Long

	fun getRecipesWithIngredients(localContentId: String, localSourceArea: String): List<Recipe>

	fun loadRecipes(localContentId: String, localSourceArea: String): List<Recipe>

	/**
	 * Scoped by content id and source area, unlike getRecipeById, which takes the id alone. Both
	 * declare a non-null Recipe return type.
	 */
	fun getRecipe(recipeId: String, localContentId: String, localSourceArea: String): Recipe

	fun getRecipeById(recipeId: String): Recipe

	fun storeRecipe(recipe: Recipe, localContentId: String, localSourceArea: String)

	fun storeRecipes(recipes: List<Recipe>, localContentId: String, localSourceArea: String)

	/**
	 * Turns a compressed collections string into a set of collection names. The decode flag
	 * selects whether decoding is applied first.
	 */
	fun decompressCollections(compressedCollections: String, decode: Boolean): Set<String>

	fun getAllRecipes(localContentId: String, localSourceArea: String): List<Recipe>

	/**
	 * This overload also takes filteredRecipeId. In both overloads the limit is passed as a
	 * String, not an Int.
	 */
	fun getCursorAllRecipesWithLimit(limit: String, localContentId:
			String, localSourceArea: String, filteredRecipeId: String): Cursor

	fun getCursorAllRecipesWithLimit(limit: String, localContentId: String, localSourceArea: String): Cursor

	fun updateCollectionsForRecipe(recipeId: String, collections: Set<String>)

	/**
	 * Deletes by recipe id, the collection it came from and the source area.
	 */
	fun deleteRecipe(recipeId: String, originCollection: String, localSourceArea: String)

	fun deleteRecipesData()

	fun deleteAllContentFromRecipesAndIngredients(localContentId: String, localSourceArea: String)

	/**
	 * incrementYums and decrementYums take only the recipe id, so they are not scoped by content
	 * id or area.
	 */
	fun incrementYums(recipeId: String)

	fun updateAllRecipeTablesCollectionsRemoved(removedCollection: String)

    fun decrementYums(recipeId: String)

    fun isAtLeastOneRecipeIngredientInSL(recipeId: String, sourceTable: String): Boolean

	fun deleteAllRecipes(localSourceArea: String)

	fun updateAllRecipeTablesCollectionsUpdated(oldCollectionsUrl: String, newCollectionUrl: String)

	fun getRecipeIdByUrlName(recipeUrlName: String): String

	/**
	 * Paged by Int offset and limit. The Cursor variant below takes the same arguments.
	 */
	fun getRecipeCheckIfScheduled(localContentId: String, localSourceArea: String, offset: Int, limit: Int): List<Recipe>

	fun getCursorGuidedRecipes(localContentId: String, localSourceArea: String, offset: Int, limit: Int): Cursor

    fun getRecipeCheckIfScheduledCursor(localContentId: String, localSourceArea: String, offset: Int, limit: Int): Cursor

	/**
	 * Returns a MutableSet, which callers can change and pass back through
	 * updateCollectionsForRecipe.
	 */
	fun getRecipeCollections(recipeId: String): MutableSet<String>

	/**
	 * Keeps recipes whose content id is listed and deletes the rest for the given area.
	 */
	fun deleteLocalSourceRecipesExceptForContentIds(localContentIds: List<String>, localSourceArea: String): Completable

	/**
	 * externalCollection is passed alongside the origin collection. The stored recipes are read
	 * back later in pages by collection URL.
	 */
	fun storeTemporaryCollectionRecipes(recipes: ArrayList<Recipe>, originCollection: String, externalCollection: Boolean)

	fun getTemporaryCollectionRecipes(collectionUrl: String, offset: Int, limit: Int): List<Recipe>

}
