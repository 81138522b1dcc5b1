/*
 * Turns the policies map in fetched metadata into a list of Policy objects, and serves as an
 * RxJava mapping function.
 */
package com.ixlevex.android.data.feature.facilitation.remote.mapper

import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.util.StringUtils

import io.reactivex.functions.Function

class PolicyVersionsMapper : Function<MetadataDto, List<Policy>> {
  override fun apply(metadata: MetadataDto): List<Policy> {
    val policies = mutableListOf<Policy>()

    // Each map key becomes the policy name: its hyphens are replaced with spaces, so
    // "terms-of-use" becomes "terms of use", and the result is passed through
    // StringUtils.capitalizeWordsExcept.
    for ((id, metadataPolicy) in metadata.policies) {
      policies.add(
          Policy(
              metadataPolicy.version,
              metadataPolicy.policyUrl,
              metadataPolicy.userAttributeId,
              StringUtils.capitalizeWordsExcept(id.replace("-", " "))
          )
      )
    }
    return policies
  }
}
