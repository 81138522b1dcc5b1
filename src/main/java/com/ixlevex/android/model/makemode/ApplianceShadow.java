/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.ixlevex.android.model.makemode;

public class ApplianceShadow
{
}
