/*
 * Holds the unit type names that AppliancesLocationsApiResult.getAppliancesUnit accepts when it
 * builds its list of connectable units.
 */
package com.ixlevex.android.data.feature.iot.model;

import java.util.Arrays;
import java.util.List;

public class AllowedItemsType {
    public static final String APPLIANCE_CONTROL_UNIT_POSTFIX = "applianceControlUnit";
    public static final String APPLIANCE_METADATA_POSTFIX = "applianceMetadata";
    public static final String CONVECTION_OVEN_POSTFIX = "convectionOven";

    /**
     * Fixed-size list built by Arrays.asList, so add or remove would throw. contains() does an
     * exact, case-sensitive equality check against these three names.
     */
    public static final List<String> ALLOWED_ITEM_TYPES = Arrays.asList(CONVECTION_OVEN_POSTFIX,
                                                                        APPLIANCE_CONTROL_UNIT_POSTFIX,
                                                                        APPLIANCE_METADATA_POSTFIX);
}
