/*
 * Runs a two-list picker for disliked ingredients. Typing in queryEditText sends a suggestion
 * request through Volley, and the result fills the suggestions list. Tapping a suggestion inserts
 * it at the top of the selection list, and tapping a selected item deletes it. The state decides
 * visibility: SUGGESTION shows the suggestions, SELECTION shows the chosen items, and IDLE leaves
 * both as they are. setupController, called from the constructor, wires the text watcher and click
 * listeners, and tearDownController removes them. Only one request is tracked, and each new query
 * cancels it first; the optional listener hears about every add and remove.
 */
package com.ixlevex.android.controllers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.DislikedIngredientsAdapter;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.data.feature.filter.remote.model.SuggestionsDto;
import com.ixlevex.android.networking.LocaleAwareRequest;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.YLog;

import java.net.URLEncoder;
import java.util.ArrayList;

public class DislikedIngredientsController {
    private final static String TAG = "DislikedIngredientsCtrl";
    private ListView suggestionsListView;
    private ListView selectionListView;
    private EditText queryEditText;
    private ControllerState state;
    private RequestQueue requestQueue = null;
    /**
     * The request in flight; it is reset to null once its response or error has arrived.
     */
    private Request lastRequest = null;
    private Context context;
    private FragmentActivity hostActivity;

    private OnIngredientsSelectionChanged onSelectionChangedListener;

    public enum ControllerState {
        IDLE,
        SUGGESTION,
        SELECTION
    }

    /**
     * Callbacks for changes to the selected ingredients.
     */
    public interface OnIngredientsSelectionChanged {
        void onIngredientAddedToSelection(DislikedIngredient ingredient);
        void onIngredientRemovedFromSelection(DislikedIngredient ingredient);
    }

    /**
     * Creates a controller for selecting disliked ingredients
     *
     * @param suggestionsListView the list view to display the ingredient suggestions
     * @param selectionListView the list view to display the ingredients that were selected so far
     * @param queryEditText edit text field in which query input is processed
     * @param requestQueue the request queue to use for the ingredient suggestions
     * @param gson not used
     * @param context the context
     * @param hostActivity the host activity
     */
    public DislikedIngredientsController(ListView suggestionsListView, ListView selectionListView, EditText queryEditText, RequestQueue requestQueue,
                                         Gson gson, Context context, FragmentActivity hostActivity) {
        this.queryEditText = queryEditText;
        this.selectionListView = selectionListView;
        this.suggestionsListView = suggestionsListView;
        this.requestQueue = requestQueue;
        this.context = context;
        this.hostActivity = hostActivity;
        this.state = ControllerState.IDLE;
        this.setupController();
    }

    public ControllerState getState() {
        return this.state;
    }

    /**
     * Apart from the initial IDLE set in the constructor, state changes go through here so that
     * the two lists' visibility stays in step with state.
     */
    public void setState(ControllerState newState) {
        this.state = newState;
        this.updateUiForState(newState);
    }

    public void setupController() {
        // The field is cleared before the watcher is attached, so this reset does not fire a
        // request.
        queryEditText.setText("");
        queryEditText.addTextChangedListener(queryTextChangedListener);
        suggestionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                handleAddItemToSelection(position);
            }
        });
        selectionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position,
                                    long id) {
                handleRemoveItemFromSelection(view, position);
            }
        });
        // Shows the selection list at once, replacing the constructor's IDLE before the
        // constructor returns.
        setState(ControllerState.SELECTION);
    }

    private void handleAddItemToSelection(int position) {
        // Fetching item, state is reset to selection afterwards
        DislikedIngredient item = ((DislikedIngredient)suggestionsListView.getAdapter().getItem(position));
        // Adds only a non-null item with a non-empty name that the selection adapter does not
        // already hold, so a duplicate tap is ignored. The duplicate check uses the name as
        // received, before capitalization.
        if(item != null &&
                !((DislikedIngredientsAdapter)selectionListView.getAdapter()).containsIngredient(item.getName()) &&
                item.getName() != null && item.getName().length() > 0) {
            item.setName(StringUtils.toCapitalized(item.getName()));
            item.setIsSet(true);
            ((DislikedIngredientsAdapter) selectionListView.getAdapter()).insert(item, 0);
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.onIngredientAddedToSelection(item);
            }
        }
        // Runs whether or not the item was added, so any tap on a suggestion switches back to the
        // selection list.
        setState(ControllerState.SELECTION);
    }

    private void handleRemoveItemFromSelection(View view, int position) {
        // Fetching ingredient, resetting selector's state
        DislikedIngredient item = (DislikedIngredient) selectionListView.getAdapter().getItem(position);
        // The flag is cleared before the cell is deleted and before the listener is called, so the
        // listener sees the ingredient as not set.
        item.setIsSet(false);
        // Delete cell, adjusting UI accordingly
        ((DislikedIngredientsAdapter)selectionListView.getAdapter()).deleteCell(view, position);
        // Notify the listener about the removal
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onIngredientRemovedFromSelection(item);
        }
        setState(ControllerState.SELECTION);
    }

    public void tearDownController() {
        // The watcher is removed first so that text changes no longer start requests once the
        // controller is idle.
        queryEditText.removeTextChangedListener(queryTextChangedListener);
        // IDLE leaves both lists' visibility as it was.
        setState(ControllerState.IDLE);
        suggestionsListView.setOnItemClickListener(null);
        selectionListView.setOnItemClickListener(null);
    }

    /**
     * onTextChanged fires on every edit, so each keystroke calls handleQueryChanged with the full
     * current text.
     */
    TextWatcher queryTextChangedListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handleQueryChanged(s.toString());
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void afterTextChanged(Editable s) {}
    };

    private void handleQueryChanged(String inputQuery) {
        // Without a network connection the method returns before cancelling the previous request
        // and without changing state.
        if(!ConnectionGuardHelper.getInstance(suggestionsListView.getContext()).isNetworkConnected(hostActivity)){
            return;
        }
        Response.Listener<SuggestionsDto> successListener = new Response.Listener<SuggestionsDto>() {
            @Override public void onResponse(SuggestionsDto suggestions) {
                YLog.debug(TAG, "Success fetching suggestions");
                lastRequest = null;
                handleSuggestionsAvailable(suggestions);
            } };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                YLog.error(TAG, "Error fetching suggestions" + error.getMessage());
                lastRequest = null;
                handleSuggestionsFailed();
            } };

        // Cancelling first keeps an older query's answer from arriving after a newer query is
        // sent, because Volley does not call the listeners of a cancelled request.
        clearPendingRequest();
        if (inputQuery != null && !inputQuery.isEmpty()) {
            Gson gson = GsonFactory.getGson();
            // The typed text is URL-encoded before it is appended as the q parameter, so spaces
            // and symbols keep the URL valid.
            String query = URLEncoder.encode(inputQuery);
            String url = "https://mapi.recipes.example/mapi/v17/suggest?q=" + query;
            LocaleAwareRequest<SuggestionsDto> suggestionRequest = new LocaleAwareRequest<>(gson, SuggestionsDto.class, url, successListener, errorListener);
            suggestionRequest.setAuthRepo(IxlevexApp.getRepoProvider().provideAuthRepo());
            this.lastRequest = requestQueue.add(suggestionRequest);
        } else {
            // Null or empty text shows the selection list and sends no request.
            this.setState(ControllerState.SELECTION);
        }
    }
    private void handleSuggestionsFailed() {
        this.setState(ControllerState.SELECTION);
    }

    private void handleSuggestionsAvailable(SuggestionsDto suggestions) {
        ArrayList<DislikedIngredient> newItems = new ArrayList<>();
        // A null response or a null ingredient list yields an empty list rather than an error;
        // each returned string becomes a new DislikedIngredient.
        if (suggestions != null && suggestions.ingredients != null) {
            for (String s : suggestions.ingredients) {
                newItems.add(new DislikedIngredient(s));
            }
        }
        ((DislikedIngredientsAdapter) suggestionsListView.getAdapter()).setIngredients(newItems);

        // The adapter receives the new list even when it is empty, which clears earlier
        // suggestions. The suggestion list is shown only if at least one result came back; with 0
        // results the selection list stays visible.
        if (newItems.size() > 0) {
            this.setState(ControllerState.SUGGESTION);
        } else{
            this.setState(ControllerState.SELECTION);
        }
    }

    private void updateUiForState(ControllerState newState) {
        switch (newState) {
            case SUGGESTION:
                // hide selection list
                suggestionsListView.setVisibility(View.VISIBLE);
                // INVISIBLE, rather than GONE, keeps the hidden list's layout space reserved.
                selectionListView.setVisibility(View.INVISIBLE);
                break;
            // IDLE, used on teardown, leaves visibility as it was.
            case IDLE:
                break;
            case SELECTION:
                // hide suggestion list
                suggestionsListView.setVisibility(View.INVISIBLE);
                selectionListView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void clearPendingRequest() {
        if (lastRequest != null) {
            lastRequest.cancel();
        }
    }

    /**
     * Gets the registered listener to this controller (if any)
     *
     * @return the registered listener (if any), or null
     */
    public OnIngredientsSelectionChanged getOnSelectionChangedListener() {
        return onSelectionChangedListener;
    }

    /**
     * Sets the controller's listener, to notify events such as the addition or removal of items from
     * the selected ingredients list
     *
     * @param onSelectionChangedListener the implementation of the callback functions to be called
     */
    public void setOnSelectionChangedListener(OnIngredientsSelectionChanged onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }
}
