/*
 * Wraps the Recipe matches list, which is stored and returned as given and may be null.
 */
package com.ixlevex.android.model;

import java.util.List;

public class RecipesDto
{
    private List<Recipe> matches;

    public List<Recipe> getMatches()
    {
        return matches;
    }

    public void setMatches(List<Recipe> matches)
    {
        this.matches = matches;
    }
}
