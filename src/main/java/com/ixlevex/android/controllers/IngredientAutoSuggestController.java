/*
 * Fetches ingredient suggestions for text in an AutoCompleteTextView and shows or hides a
 * suggestion card in AddItemCardsDialogFragment. The caller passes each query to
 * handleQueryChanged, which cancels the previous request and queues a new Volley request. The
 * response fills ingredientsList and the list adapter, and the int state decides whether the
 * fragment shows the card. Tapping a suggestion with a name hands it to the registered listener,
 * and any tap hides the card again.
 */
package com.ixlevex.android.controllers;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.SuggestedShoppingListItemAdapter;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.fragments.AddItemCardsDialogFragment;
import com.ixlevex.android.model.IngredientSuggestionsResponse;
import com.ixlevex.android.model.Ingredients;
import com.ixlevex.android.networking.LocaleAwareRequest;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IngredientAutoSuggestController {
    private AutoCompleteTextView autoCompleteTextView;
    private ListView suggestionsList;

    private AddItemCardsDialogFragment addItemCardsDialogFragment;
    /**
     * Holds one of the three CONTROLLERSTATE constants. It is 0 (IDLE) by default until initialize
     * sets SELECTION.
     */
    private int state;
    private RequestQueue requestQueue = null;
    private Request lastRequest = null;
    private Context mContext;
    /**
     * Null until the first successful response; each response replaces it with a new list.
     */
    private ArrayList<Ingredients> ingredientsList;
    private String TAG = IngredientAutoSuggestController.class.toString();
    private IngredientAutoSuggestControllerListener ingredientAutoSuggestControllerListener;

    public static final int CONTROLLERSTATE_IDLE = 0;
    public static final int CONTROLLERSTATE_SUGGESTION = 1;
    public static final int CONTROLLERSTATE_SELECTION = 2;

    public ArrayList<Ingredients> getIngredientsList() {
        return ingredientsList;
    }

    public int getState() {
        return state;
    }

    /**
     * state is written only here, so the card's visibility follows every change.
     */
    public void setState(int state) {
        this.state = state;
        updateUiForState(state);
    }

    public IngredientAutoSuggestController(AddItemCardsDialogFragment addItemCardsDialogFragment, ListView suggestionsList, AutoCompleteTextView autoCompleteTextView,
                                           RequestQueue requestQueue, Gson gson, Context context) {
        this.suggestionsList = suggestionsList;
        this.addItemCardsDialogFragment = addItemCardsDialogFragment;
        this.autoCompleteTextView = autoCompleteTextView;
        this.requestQueue = requestQueue;
        mContext = context;
        initialize();
    }

    public void setOnItemSuggestionClickedListener(IngredientAutoSuggestControllerListener ingredientAutoSuggestControllerListener) {
        this.ingredientAutoSuggestControllerListener = ingredientAutoSuggestControllerListener;
    }

    private void updateUiForState(int state) {
        // IDLE leaves the card as it is, and any int outside the three constants is likewise
        // ignored.
        switch (state) {
            case CONTROLLERSTATE_IDLE:
                break;
            case CONTROLLERSTATE_SUGGESTION:
                addItemCardsDialogFragment.showSuggestionCard();
                break;
            case CONTROLLERSTATE_SELECTION:
                addItemCardsDialogFragment.hideSuggestionCard();
                break;
        }
    }

    private void initialize() {
        autoCompleteTextView.setText("");
        suggestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                handleAddItemToSelection(position);
            }
        });
        // The constructor finishes with the card hidden.
        setState(CONTROLLERSTATE_SELECTION);
    }

    private void handleAddItemToSelection(int position) {
        Ingredients item = ((Ingredients) suggestionsList.getAdapter().getItem(position));
        // An ingredient with a null or empty name is not passed on, though the card is still
        // hidden below.
        if (item != null &&
                item.getIngredient() != null && item.getIngredient().length() > 0) {

            if (ingredientAutoSuggestControllerListener != null) {
                ingredientAutoSuggestControllerListener.onItemSuggestionClicked(item);
            }
        }
        setState(CONTROLLERSTATE_SELECTION);
    }

    public void handleQueryChanged(String inputQuery) throws UnsupportedEncodingException {
        // mContext must be a FragmentActivity, because it is cast for the connectivity check. With
        // no network the method returns without cancelling the previous request.
        if (!ConnectionGuardHelper.getInstance(mContext).isNetworkConnected((FragmentActivity) mContext, true)) {
            return;
        }
        Response.Listener<IngredientSuggestionsResponse> successListener = new Response.Listener<IngredientSuggestionsResponse>() {
            @Override
            public void onResponse(IngredientSuggestionsResponse suggestions) {
                YLog.debug(TAG, "Success fetching item suggestions");
                lastRequest = null;
                handleSuggestionsAvailable(suggestions);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                YLog.error(TAG, "Error fetching item suggestions" + error.getMessage());
                lastRequest = null;
                handleSuggestionsFailed();
            }
        };

        // Cancelling first keeps an older query's answer from arriving after a newer one, because
        // Volley skips the listeners of a cancelled request.
        clearPendingRequest();
        if (inputQuery != null && !inputQuery.isEmpty()) {
            Gson gson = GsonFactory.getGson();
            // The text is encoded as UTF-8, which is why this method declares
            // UnsupportedEncodingException.
            String query = URLEncoder.encode(inputQuery, "UTF-8");
            String url = "https://mapi.recipes.example/mapi/v17/suggest.mobile?q=" + query;
            LocaleAwareRequest<IngredientSuggestionsResponse> itemSuggestionRequest = new LocaleAwareRequest<>(gson, IngredientSuggestionsResponse.class, url, successListener, errorListener);
            itemSuggestionRequest.setAuthRepo(IxlevexApp.getRepoProvider().provideAuthRepo());
            this.lastRequest = requestQueue.add(itemSuggestionRequest);
        } else {
            // A null or empty query hides the card and sends no request.
            this.setState(CONTROLLERSTATE_SELECTION);
        }
    }

    private void handleSuggestionsFailed() {
        this.setState(CONTROLLERSTATE_SELECTION);
    }

    private void handleSuggestionsAvailable(IngredientSuggestionsResponse suggestions) {
        ingredientsList = new ArrayList<>();
        // A null response leaves the list empty, which hides the card below.
        if (suggestions != null) {
            ingredientsList.addAll(suggestions.getIngredients());
        }
        ((SuggestedShoppingListItemAdapter) suggestionsList.getAdapter()).setIngredients(ingredientsList);

        // For example, three returned ingredients switch to SUGGESTION and show the card, while
        // zero switch to SELECTION and hide it.
        if (ingredientsList.size() > 0) {
            this.setState(CONTROLLERSTATE_SUGGESTION);
        } else {
            this.setState(CONTROLLERSTATE_SELECTION);
        }
    }

    private void clearPendingRequest() {
        if (lastRequest != null) {
            lastRequest.cancel();
        }
    }

    /**
     * Callbacks for the host: one for a tapped suggestion and one for a submitted search query.
     */
    public interface IngredientAutoSuggestControllerListener {

        void onItemSuggestionClicked(Ingredients ingredient);

        void onSearchQuerySubmit(String query);
    }

}
