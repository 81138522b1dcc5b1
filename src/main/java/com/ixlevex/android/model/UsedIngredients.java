/*
 * Declares an empty type with no fields or behaviour.
 */
package com.ixlevex.android.model;

public class UsedIngredients {

}
