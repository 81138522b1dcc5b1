/*
 * Holds one recipe's display values, identified by recipeId; the image, source name and yums may
 * be null, while the eyebrow text must be a non-null String.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.ContentImageDto
import com.ixlevex.android.data.feature.homefeedv2.model.YumsDto

data class RecipeComponentUI(
    val displayName:String,
    val proRecipe:Boolean,
    val image:ContentImageDto?,
    val eyebrowText:String,
    val proSource:Boolean,
    val sourceDisplayName:String?,
    val yums:YumsDto?,
    val rating:Int,
    val recipeId:String
)
