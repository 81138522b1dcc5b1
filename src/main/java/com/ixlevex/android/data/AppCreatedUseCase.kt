package com.ixlevex.android.data

interface AppCreatedUseCase {

    /**
        * This method should be called for every app launch activity
    */
    fun onAppCreated()
    /**
     * Flag getter and setter; FacilitationRepo declares the same pair with identical signatures.
     */
    fun shouldSendAppCreatedBroadcast(): Boolean
    fun setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast: Boolean)
}
