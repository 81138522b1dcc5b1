/*
 * Supplies the two navigation actions out of the OTA in-progress screen, one toward success and
 * one toward failure. Each factory returns ActionOnlyNavDirections wrapping only the action
 * resource id, so neither move carries arguments. The private constructor leaves the static
 * factories as the only entry points.
 */
package com.ixlevex.android.dynamicthermometer.ota.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlevex.android.dynamicthermometer.R;

public class OTAUpdateInProgressFragmentDirections {
  private OTAUpdateInProgressFragmentDirections() {
  }

  public static NavDirections actionOtaUpdateInProgressFragmentToOtaUpdateSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_otaUpdateInProgressFragment_to_otaUpdateSuccessFragment);
  }

  public static NavDirections actionOtaUpdateInProgressFragmentToOtaUpdateFailFragment() {
    return new ActionOnlyNavDirections(R.id.action_otaUpdateInProgressFragment_to_otaUpdateFailFragment);
  }
}
