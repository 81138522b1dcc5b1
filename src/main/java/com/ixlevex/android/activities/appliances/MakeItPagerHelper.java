/*
 * Declares a public interface with no methods or constants.
 */
package com.ixlevex.android.activities.appliances;

public interface MakeItPagerHelper {
}
