package com.ixlevex.android.data

/** This UseCase should be called when App opens */
interface OpenAppUseCase {
    /**
     * This method should be called for every app launch activity
     * */
    fun onAppOpen()
}
