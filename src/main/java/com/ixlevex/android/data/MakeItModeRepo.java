package com.ixlevex.android.data;

import androidx.databinding.ObservableField;

import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;

import java.util.Collection;

/**
 * Holds make-it-mode state per recipe id. Per the docs below, get returns null for an unknown id,
 * so callers check contains first or handle null. createObservable returns the existing field when
 * one is already present, so repeated calls for one id share a single ObservableField. remove
 * drops only in-memory state and leaves persisted data in place.
 */
public interface MakeItModeRepo {

    /**
     * get the MakeItModes as observable field
     *
     * @return Observable MakeItModes
     */
    ObservableField<MakeItModeRecipeState> getObservable(String recipeId);

    /**
     * Check if we have Active MakeItModes
     *
     * @return true of MakeItModes count is greater than zero
     */
    boolean hasActiveMakeItMode();

    /**
     * If we have MakeItModes.
     *
     * @param recipeId Id of Recipe
     * @return true If Map contains MakeItMode
     */
    boolean contains(String recipeId);

    /**
     * Get Recipe's MakeItMode.
     *
     * @param recipeId Id of Recipe
     * @return MakeItMode or Null if it doesn't exist
     */
    MakeItModeRecipeState get(String recipeId);

    /**
     * Create a new observable in memory for given recipe. If there is already one will return it
     *
     * @param recipeId Id of Recipe
     */
    ObservableField<MakeItModeRecipeState> createObservable(String recipeId);

    /**
     * Get all MakeItModes.
     *
     * @return A Collection(Set) of MakeItModes
     */
    Collection<MakeItModeRecipeState> getActiveInstances();

    /**
     * Adds new MakeItModeState to the map.
     *
     * @param makeItModeRecipeState Mode
     */
    void put(MakeItModeRecipeState makeItModeRecipeState);

    /**
     * Remove a recipes' MakeItModes. Doesnt Delete from Persistent Storage.
     *
     * @param recipeId Id of Recipe
     */
    void remove(String recipeId);

    /**
     * Called by MIMs when they're cancelled
     *
     * @param makeItModeRecipeState modeState
     */
    void recipeCancelled(MakeItModeRecipeState makeItModeRecipeState);

    /**
     * Called by the mode itself
     * We can send a REALTIME observable state here
     * @param makeItModeRecipeState modeState
     */
    void onStateChanged(MakeItModeRecipeState makeItModeRecipeState);
}
