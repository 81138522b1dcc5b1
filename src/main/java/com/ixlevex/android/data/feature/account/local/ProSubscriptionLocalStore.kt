/*
 * Turns the user stream from UserDao into a stream of its pro subscription. A user without a
 * proUser makes map throw NotCachedException, so the Flowable terminates with that error instead
 * of emitting.
 */
package com.ixlevex.android.data.feature.account.local

import com.ixlevex.android.data.feature.account.local.db.dao.UserDao
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.data.local.exception.NotCachedException
import io.reactivex.Flowable

class ProSubscriptionLocalStore(private val userDao: UserDao) {

  fun getCachedProSubscription(): Flowable<ProUserDto> {
    return userDao.flowableUser.map { user ->
      if (user.proUser == null) throw NotCachedException("The pro state is null, this means he's not a pro")
      return@map user.proUser
    }
  }
}
