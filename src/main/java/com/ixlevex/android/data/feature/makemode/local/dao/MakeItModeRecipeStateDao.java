/*
 * Declares the persistence operations for MakeItModeRecipeState rows: inserting, updating and
 * deleting single rows, deleting by recipe id or in bulk, a synchronous lookup taking a cut-off
 * timestamp, and recording a cancellation with its cooking state and update time.
 */
package com.ixlevex.android.data.feature.makemode.local.dao;

import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import java.util.List;

public interface MakeItModeRecipeStateDao {
    long insert(MakeItModeRecipeState state);

    int update(MakeItModeRecipeState state);

    int delete(MakeItModeRecipeState state);

    int deleteByRecipeId(String recipeId);

    int deleteStates(MakeItModeRecipeState... states);

    List<MakeItModeRecipeState> getAllActiveSync(long cutOffTimestamp);

    int recipeCanceled(String recipeId, MakeItModeRecipeCookingState cookingState, long updateTimestamp);
}
