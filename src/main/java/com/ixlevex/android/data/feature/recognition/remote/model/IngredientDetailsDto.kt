/*
 * All fields are nullable and mutable. Gson reads imageUrl and categoryId from the JSON names
 * "image-url" and "category-id".
 */
package com.ixlevex.android.data.feature.recognition.remote.model

import com.google.gson.annotations.SerializedName

data class IngredientDetailsDto (@field:SerializedName("image-url") var imageUrl: String?,
                                 @field:SerializedName("category-id") var categoryId:String?,
                                 var category:String?)
