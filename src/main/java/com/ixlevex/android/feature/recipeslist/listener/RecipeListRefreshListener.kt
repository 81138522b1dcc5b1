package com.ixlevex.android.feature.recipeslist.listener

/**
 * Callback method that will let know the state of refreshing for the [RecyclerView] items
 */
interface RecipeListRefreshListener {
    /**
     * Marks whenever the result is refreshing
     * @return <code>true</code> when the list is refreshing
     */
    fun isListRefreshing(): Boolean
}
