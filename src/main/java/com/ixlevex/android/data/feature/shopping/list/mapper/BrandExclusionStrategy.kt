/*
 * Gson exclusion strategy that skips only the field named brand declared on Recipe, and never
 * skips a whole class.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.ixlevex.android.data.feature.recipe.model.Recipe

internal class BrandExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        // Matching is on the exact declaring class, so a field named brand that another class
        // declares is still kept.
        return f.declaringClass == Recipe::class.java
                && f.name.equals("brand")
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }
}
