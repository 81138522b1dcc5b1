/*
 * Data-binding adapters that fill a RecyclerView with either oven cook modes or ovens, each paired
 * with a clickHandler listener. Each one reuses the RecyclerView's current adapter when it already
 * has the right type. Otherwise it creates a new adapter with the listener, sets a vertical
 * LinearLayoutManager and attaches the adapter. The listener is handed over only when the adapter
 * is created, so calls that reuse the adapter only replace its list.
 */
package com.ixlevex.android.dynamicthermometer.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener
import com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener
import com.ixlevex.android.dynamicthermometer.precook.adapter.OvenCookModesAdapter
import com.ixlevex.android.dynamicthermometer.precook.adapter.SelectOvenAdapter
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel

object RecyclerViewBinding {
    @JvmStatic
    @BindingAdapter("cookModes", "clickHandler")
    fun setCookModes(
        recyclerView: RecyclerView,
        cookModes: List<OvenCookModeUiModel>,
        clickListener: OnOvenCookModeClickListener,
    ) {
        val adapter = recyclerView.adapter as? OvenCookModesAdapter ?: OvenCookModesAdapter(clickListener).apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this
        }
        adapter.ovenCookModes = cookModes
        scrollToSelectedItem(cookModes, recyclerView)
    }

    /**
     * Smoothly scrolls to the first selected cook mode, and does nothing if none is selected.
     * Example: selections [false, true, true] scroll to index 1.
     */
    private fun scrollToSelectedItem(
        cookModes: List<OvenCookModeUiModel>,
        recyclerView: RecyclerView,
    ) = cookModes.let { cookModesSet ->
        run loop@{
            cookModesSet.forEachIndexed { index, cookMode ->
                if (cookMode.isSelected) {
                    recyclerView.smoothScrollToPosition(index)
                    // This non-local return out of the labelled run block stops forEachIndexed
                    // after the first match, so later selected items are ignored.
                    return@loop
                }
            }
        }
    }

    /**
     * This overload is chosen by the ovens attribute; it follows the same create-or-reuse steps
     * but does no scrolling.
     */
    @JvmStatic
    @BindingAdapter("ovens", "clickHandler")
    fun setCookModes(
        recyclerView: RecyclerView,
        ovens: List<OvenUiModel>,
        clickListener: OnOvenSelectedListener,
    ) {
        val adapter = recyclerView.adapter as? SelectOvenAdapter ?: SelectOvenAdapter(clickListener).apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this
        }
        adapter.ovens = ovens
    }
}
