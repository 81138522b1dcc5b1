/*
 * Callback for reloading shopping list data and reporting an item check action.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface UpdateDataListener {
  void getUpdateDataFromDB();

  void itemChecked(boolean isActionCheck);
}
