/*
 * Supplies the one navigation action from the OTA update fail screen to the in-progress screen, as
 * ActionOnlyNavDirections that carry no arguments, only the action resource id.
 */
package com.ixlevex.android.dynamicthermometer.ota.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;

public class OTAUpdateFailFragmentDirections {
  private OTAUpdateFailFragmentDirections() {
  }

  public static NavDirections actionOtaUpdateFailFragmentToOtaUpdateInProgressFragment() {
    return new ActionOnlyNavDirections(R.id.action_otaUpdateFailFragment_to_otaUpdateInProgressFragment);
  }
}
