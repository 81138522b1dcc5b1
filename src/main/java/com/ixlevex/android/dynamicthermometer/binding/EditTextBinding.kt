/*
 * Binding adapter that forwards an EditText's editor actions to an OnDoneListener: onDoneAction
 * runs when checkKeyDownSearchDonePressed accepts the action and event, and onNextAction runs for
 * IME next.
 */
package com.ixlevex.android.dynamicthermometer.binding

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.ixlevex.android.dynamicthermometer.listener.OnDoneListener
import com.ixlevex.android.view.binding.EditTextBinding.checkKeyDownSearchDonePressed

object EditTextBinding {
    @JvmStatic
    @BindingAdapter("onDoneListener")
    fun setOnDoneListener(editText: EditText, listener: OnDoneListener) {
        editText.setOnEditorActionListener { _, actionId, event ->
            if (checkKeyDownSearchDonePressed(actionId, event)) {
                listener.onDoneAction()
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                listener.onNextAction()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the listener.
            return@setOnEditorActionListener false
        }
    }
}
