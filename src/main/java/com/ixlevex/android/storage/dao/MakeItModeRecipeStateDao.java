/*
 * Declares the storage operations for make-it-mode recipe state records: inserting, updating and
 * deleting one or several records, marking a recipe canceled with a cooking state and modification
 * time, deleting by recipe id, and reading active records synchronously against a timestamp.
 */
package com.ixlevex.android.storage.dao;

import com.ixlevex.android.storage.entity.MakeItModeRecipeState;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import java.util.List;

/**
 * Defines Dao class for the {@link MakeItModeRecipeState}
 */
public interface MakeItModeRecipeStateDao {

    long insert(MakeItModeRecipeState makeItModeRecipeState);

    int update(MakeItModeRecipeState makeItModeRecipeState);

    int delete(MakeItModeRecipeState makeItModeRecipeState);

    int deleteStates(MakeItModeRecipeState... recipeStates);

    int recipeCanceled(String recipeId, MakeItModeRecipeCookingState state, long modifiedAt);

    int deleteByRecipeId(String recipeId);

    List<MakeItModeRecipeState> getAllActiveSync(long timeStamp);

}
