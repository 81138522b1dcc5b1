/*
 * Turns a Gson-parsed list of a user's appliances into flat lists of Unit objects. Each kept Unit
 * is tied to its appliance's id and name, the model's image URL, and a thing id looked up in the
 * appliance's "units" JSON object. getAppliancesUnit keeps units whose type is in AllowedItemsType
 * and caches that list in the units field. getAppliancesByUnitTypeCode rebuilds a list for one
 * type code on every call. Both methods change the Unit objects owned by each appliance's model in
 * place, so the two methods and repeated calls all see the renamed units.
 */
package com.ixlevex.android.data.feature.iot.remote.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.iot.model.AllowedItemsType;
import com.ixlevex.android.data.feature.makemode.model.Model;
import com.ixlevex.android.data.feature.makemode.model.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * End user's Appliances.
 */
public class AppliancesLocationsApiResult {
    public String userId;

    /**
     * Key read inside each per-unit JSON object of thingIdObj to get the unit's thing id.
     */
    private static final String THING_ID_KEY = "thingId";
    private List<Appliance> appliances;
    /**
     * Filled lazily by getAppliancesUnit. Once it is non-null it is returned as is, so the list is
     * never rebuilt for this object.
     */
    private List<Unit> units;
    private String name;

    public List<Appliance> getAppliances() {
        return appliances;
    }

    /**
     * Example: an appliance with id "a1" and name "Kitchen" has a unit named "convectionOven" of
     * that type, and thingIdObj is {"convectionOven":{"thingId":"t9"}}. The unit gets id a1, thing
     * id t9, appliance name Kitchen, name "Kitchen (convectionOven)" and nameType
     * "convectionOven". Units with no matching entry or no thingId are left out.
     */
    public List<Unit> getAppliancesUnit() {
        if (units == null) {
            units = new ArrayList<>();
            // An empty list is cached here too, so a later call also returns the same empty list.
            if (appliances == null || appliances.isEmpty()) {
                return units;
            }
            for (Appliance appliance : appliances) {
                if (appliance.model == null) {
                    continue;
                }
                for (Unit unit : appliance.model.getUnits()) {
                    // The original name is the key into thingIdObj. Once setName below has
                    // overwritten it, nameType holds it.
                    String unitName = unit.getNameType() != null ? unit.getNameType() : unit.getName();
                    String unitType = unit.getType();
                    // The image URL is set before the type and thing-id checks, so units that are
                    // left out still carry it afterwards.
                    unit.setApplianceImageUrl(appliance.model.getApplianceImage() != null ? appliance.model.getApplianceImage().getUrl() : null);
                    if (AllowedItemsType.ALLOWED_ITEM_TYPES.contains(unitType)) {
                        if (appliance.thingIdObj != null && appliance.thingIdObj.has(unitName)) {
                            JsonObject asJsonObject = appliance.thingIdObj.getAsJsonObject(unitName);
                            // Gson returns null when the entry has no "thingId" member, and the
                            // unit is then skipped.
                            if (asJsonObject.getAsJsonPrimitive(THING_ID_KEY) != null) {
                                unit.setId(appliance.id);
                                unit.setThingId(asJsonObject.getAsJsonPrimitive(THING_ID_KEY).getAsString());
                                unit.setApplianceName(appliance.name);
                                unit.setName(appliance.name + " (" + unitName + ")");
                                // Keeps the lookup key after the name is decorated, so the next
                                // pass still finds the unit's entry in thingIdObj.
                                unit.setNameType(unitName);
                                units.add(unit);
                            }
                        }
                    }
                }
            }
        }
        return units;
    }

    /**
     * Returns null rather than an empty list when there are no appliances, the code is empty, or
     * nothing matches. On a match, the list starts with the not-connected instance, so two
     * matching units give three entries.
     */
    public List<Unit> getAppliancesByUnitTypeCode(String unitTypeCode) {
        if (appliances == null || appliances.isEmpty() || TextUtils.isEmpty(unitTypeCode)) {
            return null;
        }
        List<Unit> units = new ArrayList<>();
        for (Appliance appliance : appliances) {
            if (appliance.model == null) {
                continue;
            }
            for (Unit unit : appliance.model.getUnits()) {
                String unitName = unit.getNameType() != null ? unit.getNameType() : unit.getName();
                String unitType = unit.getType();
                unit.setApplianceImageUrl(appliance.model.getApplianceImage() != null ? appliance.model.getApplianceImage().getUrl() : null);
                // Exact comparison against the requested code; AllowedItemsType plays no part
                // here.
                if (unitType.equals(unitTypeCode)) {
                    if (appliance.thingIdObj != null && appliance.thingIdObj.has(unitName)) {
                        JsonObject asJsonObject = appliance.thingIdObj.getAsJsonObject(unitName);
                        if (asJsonObject.getAsJsonPrimitive(THING_ID_KEY) != null) {
                            unit.setId(appliance.id);
                            unit.setThingId(asJsonObject.getAsJsonPrimitive(THING_ID_KEY).getAsString());
                            unit.setApplianceName(appliance.name);
                            unit.setName(appliance.name + " (" + unitName + ")");
                            unit.setNameType(unitName);
                            units.add(unit);
                        }

                    }
                }
            }
        }
        if (!units.isEmpty()) {
            // The placeholder goes at index 0 so it comes before every real unit.
            units.add(0, Unit.getNotConectedInstance());
            return units;
        } else {
            return null;
        }
    }

    /**
     * Collects each appliance's id in list order; duplicates are kept.
     */
    public List<String> getAppliancesSaidList() {
        List<String> appliancesSaidList = new ArrayList<>();
        for (Appliance appliance : appliances) {
            appliancesSaidList.add(appliance.id);
        }
        return appliancesSaidList;
    }


    public class Appliance {

        public String id;
        public String name;
        public String applianceType;
        public Model model;
        /**
         * The JSON "units" object is keyed by unit name, and each value is expected to hold a
         * thingId. It is separate from the model's own list of Unit objects.
         */
        @SerializedName("units")
        @Expose
        public JsonObject thingIdObj;

    }

}
