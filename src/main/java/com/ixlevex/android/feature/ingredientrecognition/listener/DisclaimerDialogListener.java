/*
 * Callback contract a host implements to learn that the disclaimer dialog was dismissed.
 */
package com.ixlevex.android.feature.ingredientrecognition.listener;

public interface DisclaimerDialogListener {
  void onDisclaimerDialogDismissed();
}
