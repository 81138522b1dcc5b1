/*
 * Sends the user's acceptance of a list of policies to the API, subscribing on the IO scheduler.
 */
package com.ixlevex.android.data.feature.facilitation.remote

import com.ixlevex.android.data.feature.account.remote.model.AcceptPolicyDto
import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.remote.rest.IxlevexApi

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class PolicyRemoteStore(private val ixlevexApi: IxlevexApi) {
    fun handleActionAcceptIxlevexPolicy(acceptedPolicies: List<Policy>): Completable {
      return if (acceptedPolicies.isNotEmpty()) {
        // Each policy becomes one AcceptPolicyDto holding its version as text and its user
        // attribute id; for example, version 3 is sent as "3".
        ixlevexApi.acceptIxlevexPolicyForUser(acceptedPolicies.map {
          AcceptPolicyDto(
              "${it.version}",
              it.userAttributeId
          )
        }
        )
            .subscribeOn(Schedulers.io())
      } else {
        // An empty list fails at once, without calling the API.
        Completable.error(RuntimeException("handleActionAcceptIxlevexPolicy: empty policy list"))
      }
    }
}
