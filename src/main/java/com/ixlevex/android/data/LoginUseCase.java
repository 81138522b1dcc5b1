package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.account.remote.model.UserDto;

import io.reactivex.Single;

/**
 * Login entry point. The returned Single delivers exactly one result: the fetched user, or an
 * error.
 */
public interface LoginUseCase {
     /**
      * Initialize the user.
      *
      * @return - fetched user data.
      */
     Single<UserDto> initUser();
}
