/*
 * Contract for data-bound prompt state: an observable visibility flag, integer title and message,
 * and a string tag.
 */
package com.ixlevex.android.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

interface ISmartPromptViewModel {
    fun smartPromptVisible(): ObservableBoolean

    fun smartPromptTitle(): ObservableField<Int>

    fun smartPromptMessage(): ObservableField<Int>

    fun gotItTag(): ObservableField<String>

    /**
     * The view may be null, so implementations cannot rely on it.
     */
    fun hideSmartPrompt(view: View?)
}
