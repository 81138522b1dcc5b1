/*
 * Declares a callback that receives one adapter position to clear.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface ClearAdapterPositionListener {

    void clearAdapterPosition(int position);

}
