/*
 * Extension that sets an OnSingleClickListener on the view, which runs the given action from
 * onClicked.
 */
@file:JvmName("OnOneClickListenerKt")

package com.ixlevex.android.view.listener

import android.view.View

fun View.onOneClick(action: () -> Unit) {
    val oneClick = object : OnSingleClickListener() {
        override fun onClicked(v: View) {
            action.invoke()
        }

    }
    this.setOnClickListener(oneClick)
}
