/*
 * Connects a search toolbar layout to a SearchToolbarVMDelegate. bindAutoComplete first sets up
 * the inner AutoCompleteTextView and its SuggestionsAdapter. bindViewModel then observes query
 * events, sets up the camera action and registers the query and focus listeners. Suggestion
 * observation starts only 500 ms after the field gains focus and is removed when focus is lost.
 * unbindViewModel detaches the adapter that bindAutoComplete installed.
 */
package com.ixlevex.android.feature.search.binding

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.lifecycle.LifecycleOwner
import com.ixlevex.android.R
import com.ixlevex.android.databinding.SearchMenuLayoutBinding
import com.ixlevex.android.feature.ingredientrecognition.navigator.IngredientRecognitionNavigator
import com.ixlevex.android.feature.search.model.SearchToolbarVMDelegate
import com.ixlevex.android.feature.search.model.SuggestionsItemUI
import com.ixlevex.android.view.CustomSearchView
import com.ixlevex.android.view.binding.EditTextBinding
import com.ixlevex.android.view.binding.KeyboardBinding

fun SearchMenuLayoutBinding.bindViewModel(
        owner: LifecycleOwner,
        viewModel: SearchToolbarVMDelegate
) {
    // Must run before the listeners below, because they cast the field's adapter to
    // SuggestionsAdapter and rely on it having been set here.
    val editText = bindAutoComplete(searchView, viewModel)

    // Defines the mechanism to react to the suggestions emissions.
    val handler = Handler(Looper.getMainLooper())
    // Each run adds a new suggestions observer. Observers start only once this runnable fires, and
    // the focus-loss branch removes them.
    val waitBeforeSubmitingSuggestions = Runnable {
        viewModel.suggestions.observe(owner) { suggestion ->
            val adapter = editText.adapter as SuggestionsAdapter
            // Ignore leading and trailing spaces of the typed text.
            adapter.setSuggestions(suggestion, editText.text.toString().trim())
        }
    }

    viewModel.showCurrentQueryEvent.observe(owner) { query ->
        editText.post {
            // The posted check runs later on the view's message queue. A query equal to the text
            // already shown is skipped, so the field is not reset needlessly.
            if (query != editText.text.toString()) {
                searchView.setQuery(query, false)
            }
        }
     }

    searchView.setExpandedByDefault(viewModel.expandedByDefault)
    searchView.setActionClickListener { IngredientRecognitionNavigator.showIR(searchView.context) }

    // Show the IR camera action in the search bar if enabled.
    searchView.setCustomActionEnabled(viewModel.hasIRCameraAction)
    searchView.setCustomActionDrawRes(R.drawable.camera_outlined_icon)

    // Register listeners.
    searchView.setOnQueryTextListener(viewModel)
    searchView.setOnSearchFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // If focus is lost within 500 ms, removeCallbacks cancels this post, so no observer is
            // added for that brief focus.
            handler.postDelayed(waitBeforeSubmitingSuggestions, 500)
            viewModel.onFocusChange(hasFocus)
        } else {
            // Let's clean the stored suggestions here.
            handler.removeCallbacks(waitBeforeSubmitingSuggestions)
            // Removes every suggestions observer tied to this owner, including those added by
            // earlier focus gains.
            viewModel.suggestions.removeObservers(owner)

            // Nothing more to do while the view is paused.
            if (viewModel.isViewPaused) return@setOnSearchFocusChangeListener

            // Runs only when the view is not paused. A paused view keeps its adapter contents and
            // query text as they are.
            viewModel.onFocusChange(hasFocus)
            val adapter = editText.adapter as SuggestionsAdapter
            adapter.clearSuggestions()

            // Restore the current query when the focus is lost with an empty input.
            if (viewModel.currentSearchInput.isEmpty() && viewModel.currentSearchQuery.isNotEmpty()
                    && viewModel.expandedByDefault) {
                // Example: input "", current query "pasta" and expanded by default restores
                // "pasta" in the field. The false argument means it is not submitted.
                searchView.setQuery(viewModel.currentSearchQuery, false)
            }
        }
    }

    // Show previous search term.
    viewModel.restoreStateIfAvailable()
}

fun SearchMenuLayoutBinding.focus() = searchView.focus()

fun SearchMenuLayoutBinding.clearFocus() = searchView.clearFocus()

/**
 * Only detaches the adapter. Observers added in bindViewModel stay tied to the owner's lifecycle.
 */
fun SearchMenuLayoutBinding.unbindViewModel() {
    val editText = searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
    // Delete suggestions adapter.
    editText.setAdapter(null)
}

fun bindAutoComplete(searchView: CustomSearchView, viewModel: SearchToolbarVMDelegate): AutoCompleteTextView {

    val editText = searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
    editText.apply {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        hint = viewModel.searchHintText
        // One typed character is enough to trigger filtering and the dropdown.
        threshold = 1 // minimum number of characters to display suggestions
        setDropDownAnchor(R.id.search_toolbar)
        dropDownHorizontalOffset = 0
        dropDownVerticalOffset = 0

        // handle suggestion click
        setOnItemClickListener { _, _, position, _ ->
            viewModel.onSuggestionSelected(adapter.getItem(position) as SuggestionsItemUI)
            // Hides the keyboard and the dropdown after the selection is passed to the view model.
            KeyboardBinding.setShowingKeyboard(this, false)
            dismissDropDown()
        }
        // handle search (done) click in soft keyboard
        setOnEditorActionListener { _, actionId, event ->

            if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
                // Replaces a null text with "" so the view model receives "" and not the string
                // "null".
                if (text == null) setText("")
                viewModel.onSearchAction(text.toString())
                KeyboardBinding.setShowingKeyboard(this, false)
                dismissDropDown()
                // Returning true consumes the search action. Returning false leaves other key
                // events to default handling.
                true
            } else false

        }
        // Installs an adapter only when none is set, so binding again keeps the existing adapter.
        if (adapter == null) setAdapter(SuggestionsAdapter(context))
    }

    return editText
}
