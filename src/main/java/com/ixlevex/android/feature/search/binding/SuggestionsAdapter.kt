/*
 * Backs a search-suggestion dropdown as an ArrayAdapter over SuggestionsItemUI rows, inflating one
 * data-bound row per item and reusing it through the view tag. Callers replace the whole list with
 * setSuggestions, which also re-runs the adapter's built-in filter, or empty it with
 * clearSuggestions. Automatic change notification is turned off, so both methods notify
 * explicitly.
 */
package com.ixlevex.android.feature.search.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.SearchSuggestionsItemBinding
import com.ixlevex.android.feature.search.model.SuggestionsItemUI
import com.ixlevex.android.view.binding.ImageBinding

class SuggestionsAdapter(context: Context) : ArrayAdapter<SuggestionsItemUI>(context, R.layout.search_suggestions_item, mutableListOf<SuggestionsItemUI>()) {

    init {
        // With this off, clear and addAll do not notify on their own, so rows are refreshed once
        // per batch by the explicit notifyDataSetChanged calls below.
        setNotifyOnChange(false)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: SearchSuggestionsItemBinding

        if (convertView == null) {
            binding = SearchSuggestionsItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // Cache the binding for later use
            binding.root.tag = binding
        } else {
            // Recycled rows were created by the branch above, so their tag holds the binding; a
            // view without it would fail this cast.
            binding = convertView.tag as SearchSuggestionsItemBinding
        }

        val suggestion = getItem(position)

        if (suggestion != null) {

            if (suggestion.imageUrl == null) {
                binding.icon.visibility = View.GONE
            } else {
                binding.icon.visibility = View.VISIBLE
                ImageBinding.setImageUrl(binding.icon, suggestion.imageUrl)
            }

            // The row background alternates by parity: positions 0, 2, 4 use the first drawable
            // and positions 1, 3, 5 use the second.
            binding.root.setBackgroundResource(if (position % 2 == 0)
                R.drawable.menu_item_odd_with_highlight
            else
                R.drawable.menu_item_even_with_highlight)

            binding.suggestion.text = suggestion.text
        }

        return binding.root
    }

    fun setSuggestions(suggestions: List<SuggestionsItemUI>, filterConstraint: String) {
        try {
            clear()
            addAll(suggestions)
        } catch (e: UnsupportedOperationException) {
            // An UnsupportedOperationException from the backing list is logged and swallowed, and
            // the notify and filter steps still run.
            YLog.error(TAG, "Suggestion adapter data set is immutable", e)
        }

        notifyDataSetChanged()
        // Re-applies the adapter's filter with the current text so the visible rows match it;
        // Filter.filter works off the calling thread and publishes its result later.
        filter.filter(filterConstraint)
    }

    fun clearSuggestions() {
        try {
            clear()
        } catch (e: UnsupportedOperationException) {
            YLog.error(TAG, "Suggestion adapter data set is immutable", e)
        }

        notifyDataSetChanged()
    }

    companion object {
        private val TAG = "SearchToolbarBinding"
    }
}
