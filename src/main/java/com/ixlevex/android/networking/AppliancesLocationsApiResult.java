/*
 * Turns a decoded appliances response into lists of controllable Unit objects. Each unit of an
 * appliance's model is matched by key against the appliance's units JSON object, and it is
 * returned only if that entry holds a thingId. getAppliancesUnit builds one list of allowed item
 * types and caches it. getAppliancesByUnitTypeCode builds a new filtered list on every call. Both
 * change the matched Unit objects' ids and names in place, and unitKeyOf undoes the name change so
 * a later pass still finds the original key.
 */
package com.ixlevex.android.networking;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.iot.AWSIotSocketManager;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.model.Model;

import java.util.ArrayList;
import java.util.List;

public class AppliancesLocationsApiResult {
    public String userId;

    private String name;

    private static final String THING_ID_KEY = "thingId";

    private List<Appliance> appliances;

    private List<Unit> units;

    public List<Appliance> getAppliances() {
        return appliances;
    }

    /**
     * Built on the first call and kept in the units field, so later calls return that same list
     * even if appliances changes. A unit is left out when its type is not in
     * AWSIotSocketManager.ALLOWED_ITEM_TYPES or when its key has no entry with a thingId.
     */
    public List<Unit> getAppliancesUnit() {

        if (units == null) {
            units = new ArrayList<>();

            if (appliances == null || appliances.isEmpty()) {
                return units;
            }

            for (Appliance appliance : appliances) {
                if (appliance.model == null) {
                    continue;
                }
                for (Unit unit : appliance.model.getUnits()) {
                    String unitKey = unitKeyOf(appliance, unit);
                    String unitType = unit.getType();
                    // The image URL is set on every unit of the model, including units that are
                    // then skipped.
                    unit.setApplianceImageUrl(
                            (appliance.model.getApplianceImage() != null)
                                    ? appliance.model.getApplianceImage().getUrl() : null);
                    if (AWSIotSocketManager.ALLOWED_ITEM_TYPES.contains(unitType)) {
                        if (appliance.thingIdObj != null && appliance.thingIdObj.has(unitKey)) {
                            JsonObject unitObject = appliance.thingIdObj.getAsJsonObject(unitKey);
                            if (unitObject.getAsJsonPrimitive(THING_ID_KEY) != null) {
                                unit.setId(appliance.id);
                                unit.setThingId(unitObject.getAsJsonPrimitive(THING_ID_KEY).getAsString());
                                unit.setApplianceName(appliance.name);
                                // For an appliance named Oven and the key top, the name becomes
                                // Oven (top), and unitKeyOf turns it back into top on a later
                                // pass.
                                unit.setName(appliance.name + " (" + unitKey + ")");
                                unit.setNameType(unitKey);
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
     * Returns null when there are no appliances, when the code is empty, or when nothing matches.
     * Otherwise the matches follow the not-connected entry at index 0, so two matches give a list
     * of three. The local list hides the cached field, and nothing is cached here.
     */
    public List<Unit> getAppliancesByUnitTypeCode(String unitCode) {

        List<Unit> units = null;

        if (appliances != null && !appliances.isEmpty() && !TextUtils.isEmpty(unitCode)) {

            units = new ArrayList<>();

            for (Appliance appliance : appliances) {
                if (appliance.model == null) {
                    continue;
                }
                for (Unit unit : appliance.model.getUnits()) {
                    String unitKey = unitKeyOf(appliance, unit);
                    String unitType = unit.getType();

                    String imageUrl = (appliance.model.getApplianceImage() != null)
                            ? appliance.model.getApplianceImage().getUrl() : null;

                    unit.setApplianceImageUrl(imageUrl);
                    if (unitType.equals(unitCode)) {
                        if (appliance.thingIdObj != null && appliance.thingIdObj.has(unitKey)) {
                            JsonObject unitObject = appliance.thingIdObj.getAsJsonObject(unitKey);
                            if (unitObject.getAsJsonPrimitive(THING_ID_KEY) != null) {
                                unit.setId(appliance.id);
                                unit.setThingId(unitObject.getAsJsonPrimitive(THING_ID_KEY).getAsString());
                                unit.setApplianceName(appliance.name);
                                unit.setName(appliance.name + " (" + unitKey + ")");
                                unit.setNameType(unitKey);
                                units.add(unit);
                            }
                        }
                    }
                }
            }

            if (!units.isEmpty()) {
                units.add(0, Unit.getNotConectedInstance());
            } else {
                units = null;
            }
        }
        return units;
    }


    /**
     * Returns appliance ids in response order, null ids included, or an empty list when there are
     * no appliances.
     */
    public List<String> getAppliancesSaidList() {
        List<String> said = new ArrayList<>();

        if (appliances == null) {
            return said;
        }

        for (Appliance appliance : appliances) {
            said.add(appliance.id);
        }

        return said;
    }

    /**
     * Recovers the JSON key from a unit name. The name is stripped only when it has the form
     * appliance name plus " (key)" and the full name is not itself a key, so a raw key that merely
     * looks decorated is kept. A null name or a missing units object returns the name unchanged.
     */
    private String unitKeyOf(Appliance appliance, Unit unit) {
        String name = unit.getName();
        String prefix = appliance.name + " (";
        if (name != null && appliance.thingIdObj != null && !appliance.thingIdObj.has(name)
                && name.startsWith(prefix) && name.endsWith(")")) {
            return name.substring(prefix.length(), name.length() - 1);
        }
        return name;
    }

    public class Appliance {

        public String id;
        public String applianceType;
        public String name;
        public Model model;

        /**
         * Gson fills this from the JSON field units; each member is read as an object with a
         * thingId primitive.
         */
        @Expose
        @SerializedName("units")
        public JsonObject thingIdObj;

    }
}
