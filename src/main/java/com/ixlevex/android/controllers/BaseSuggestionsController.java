/*
 * Connects a CustomSearchView held in a collapsible menu item to suggestion handling and search
 * submission. Text changes are passed to the subclass's refreshSuggestions. Pressing the
 * keyboard's search key sends an ACTION_SEARCH intent to the given searchable activity and hides
 * the keyboard. The constructor calls bindView, customizeView and then the abstract bindAdapter,
 * so subclass overrides run before the subclass constructor body. lastQuery follows the typed text
 * only while updateLastQuery is true. Collapse paths lower that flag, and raise
 * keepCurrentSuggestions, for the duration of collapseActionView, so text changes fired while
 * collapsing neither replace lastQuery nor clear the suggestions.
 */
package com.ixlevex.android.controllers;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.ui.CustomSearchView;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.view.binding.EditTextBinding;

public abstract class BaseSuggestionsController {

    private static final String TAG = BaseSuggestionsController.class.getSimpleName();

    public interface SearchControllerListener {
        default void onSearchViewExpanded() {}
        default void onSearchViewCollapsed() {}
        default void onSearchSuggestionItemClicked() {}
        default void onSearchQuerySubmit(String query) {}
    }

    boolean keepCurrentSuggestions = false;
    boolean updateLastQuery = true;
    String lastQuery = null;
    CustomSearchView searchView;
    MenuItem searchMenuItem;
    Context context;
    /**
     * columns, cursor and temp are never set here; the subclass's bindAdapter fills them in.
     */
    String[] columns;
    MatrixCursor cursor;
    Object[] temp;
    SearchControllerListener searchListener;
    private ComponentName searchableActivity;

    /**
     * Reused on every touch check so that no array is allocated for each event.
     */
    private int[] location = new int[2];
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Ensures the drop-down anchor is moved to the toolbar only once, on the first layout pass.
     */
    private boolean anchorIdSet = false;

    BaseSuggestionsController(CustomSearchView searchView, ComponentName searchableActivity, MenuItem searchMenuItem, Context context) {
        this.searchView = searchView;
        this.searchableActivity = searchableActivity;
        this.searchMenuItem = searchMenuItem;
        this.context = context;
        bindView();
        customizeView();
        bindAdapter();
    }

    public void setSearchListener(SearchControllerListener searchListener) {
        this.searchListener = searchListener;
    }

    private void customizeView() {
            final AutoCompleteTextView searchPlate = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

            // re-apply drop-down size and anchor whenever the anchor view is laid out
            final View dropDownAnchor = searchView.findViewById(searchPlate.getDropDownAnchor());
            if (dropDownAnchor != null) {
                dropDownAnchor.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                        adjustDropDownSizeAndPosition();
                });
            }

            searchPlate.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

            searchPlate.setOnEditorActionListener((view, actionId, event) -> {
                if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
                    YLog.debug(TAG, "onEditorAction()");

                    if (searchPlate.getText() == null) {
                        searchPlate.setText("");
                    }
                    // lastQuery is set by this call, so the intent below carries the submitted
                    // text.
                    queryTextSubmitHelper(searchPlate.getText().toString());

                    Intent intent = new Intent(Intent.ACTION_SEARCH);
                    // This flag lets the activity start even when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(SearchManager.QUERY, lastQuery);
                    intent.setComponent(searchableActivity);
                    context.startActivity(intent);

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(),  0);
                    }

                    // Returning true consumes the key, so SearchView's own submit path does not
                    // also run.
                    searchPlate.dismissDropDown();
                    return true;
                }
                return false;
            });
    }

    private void adjustDropDownSizeAndPosition() {
        AutoCompleteTextView searchPlate = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // The drop-down is reset to full width, zero offsets and content height on every layout
        // change.
        searchPlate.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
        if (!anchorIdSet){
            searchPlate.setDropDownAnchor(R.id.toolbar);
            anchorIdSet = true;
        }
        searchPlate.setDropDownHorizontalOffset(0);
        searchPlate.setDropDownVerticalOffset(0);
        searchPlate.setDropDownHeight(ActionBar.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lowering updateLastQuery stops the text change fired during collapse from replacing
     * lastQuery. lastQuery is set only after the collapse has returned.
     */
    private void queryTextSubmitHelper(String query) {
        updateLastQuery = false;
        keepCurrentSuggestions = true;
        searchMenuItem.collapseActionView();
        keepCurrentSuggestions = false;
        updateLastQuery = true;
        lastQuery = query;
        if (searchListener != null) {
            searchListener.onSearchQuerySubmit(query);
        }
    }

    protected void bindView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryTextSubmitHelper(query);
                // Returning false leaves SearchView to perform its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                refreshSuggestions(newText);
                if (updateLastQuery) {
                    lastQuery = newText;
                }
                return true;
            }
        });
    }

    public void expandSearchView(String query) {

        // Expanding runs the subclass's expand listener first, and then setText below triggers
        // onQueryTextChange and refreshSuggestions.
        searchMenuItem.expandActionView();
        AutoCompleteTextView searchPlate = this.searchView.findViewById(R.id.search_src_text);
        searchPlate.showDropDown();
        searchPlate.setText(query);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this.searchView, InputMethodManager.SHOW_FORCED);
        }
        if (!TextUtils.isEmpty(query)) {
            // Places the caret after the restored text; an empty query needs no selection.
            searchPlate.setSelection(searchPlate.length());
        }
    }

    public boolean hasFocus() {
        return searchView.hasFocus();
    }

    /**
     * The surrounding flag changes keep lastQuery as it was, so the next expand can restore it.
     */
    public void collapseSearchView() {
        updateLastQuery = false;
        searchMenuItem.collapseActionView();
        updateLastQuery = true;
    }

    public boolean isSearchViewExpanded() {
        if (searchMenuItem != null) {
            return searchMenuItem.isActionViewExpanded();
        } else {
            return false;
        }
    }

    /**
     * Compares screen-absolute touch coordinates with the view's on-screen bounds. The comparisons
     * are strict, so a view at x=0 with width 200 treats rawX 0 and 200 as outside.
     */
    public boolean isTouchInsideSearchView(MotionEvent event) {
        searchView.getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        width = searchView.getWidth();
        height = searchView.getHeight();
        return event.getRawX() > x && event.getRawX() < x + width
            && event.getRawY() > y && event.getRawY() < y + height;
    }

    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * Called from the base constructor, before the subclass's own fields are assigned.
     */
    public abstract void bindAdapter();

    abstract public void refreshSuggestions(String query);

    abstract public void storeSearchTypePrefs(String lastSearchType);

    abstract public String getLastQueryPrefs();

    abstract public String getSearchTypePrefs();

    abstract public void setLastQuery(String lastQuery);
}
