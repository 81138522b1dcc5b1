/*
 * onNextAction has an empty default body, so implementers need only onDoneAction.
 */
package com.ixlevex.android.dynamicthermometer.listener

interface OnDoneListener {
    fun onDoneAction()
    fun onNextAction() {}
}
