/*
 * Any broadcast it receives, whatever the intent contents, triggers a shopping list sync through
 * the app's shopping items repository.
 */
package com.ixlevex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.IxlevexApp;

public class ShoppingListSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IxlevexApp.getRepoProvider().provideShoppingItemsRepo().triggerShoppingListSync();
    }
}
