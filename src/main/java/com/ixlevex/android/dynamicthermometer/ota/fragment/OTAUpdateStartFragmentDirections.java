/*
 * Supplies the one navigation action from the OTA start screen to the in-progress screen, as
 * ActionOnlyNavDirections carrying only the action resource id and no arguments.
 */
package com.ixlevex.android.dynamicthermometer.ota.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;

public class OTAUpdateStartFragmentDirections {
  private OTAUpdateStartFragmentDirections() {
  }

  public static NavDirections actionOtaUpdateStartFragmentToOtaUpdateInProgressFragment() {
    return new ActionOnlyNavDirections(R.id.action_otaUpdateStartFragment_to_otaUpdateInProgressFragment);
  }
}
