/*
 * Collects the reference lists from one metadata response, such as diets, cuisines, policy
 * versions and picker units, into one Gson-mapped object.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto

/**
 * Only category is a var and nullable; policies use a LinkedHashMap, which keeps the order of the
 * JSON keys.
 */
data class MetadataDto(
  val allergy: List<AllergyDto>,
  val country: List<CountryDto>,
  val course: List<CourseDto>,
  val cuisine: List<CuisineDto>,
  val diet: List<DietDto>,
  val technique: List<TechniqueDto>,
  var category: List<GroceryCategoryDto>?,
  @SerializedName("policy-version") val policies: LinkedHashMap<String, UserPolicyDto>,
  @SerializedName("email-subscription-preference") val emailSubscriptionPreferences: List<EmailSubscriptionsDto>,
  @SerializedName("picker-units") val pickerUnits: PickerUnitsDto
)
