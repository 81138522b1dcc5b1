/*
 * Holds an appliance with an id, a name, a model that lists unit names, and a raw JSON object of
 * units keyed by unit name. getThingIds joins the model and the units: for each model unit in
 * order, it looks up that name in units and collects the thingId string when the entry is an
 * object that has one. For example, units {"a":{"thingId":"t1"},"b":"x"} with model units a and b
 * give ["t1"].
 */
package com.ixlevex.android.model.makemode;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserAppliance {

    public Model model;

    public JsonObject units;
    public String id;
    public String name;

    public UserAppliance() {}

    public Model getModel() {
        return model;
    }

    public JsonObject getUnits() {
        return units;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getThingIds() {
        ArrayList<String> thingIds = new ArrayList<>();
        for (Unit unit : getModel().getUnits()) {
            if (getUnits().has(unit.name) && getUnits().get(unit.name).isJsonObject()) {
                JsonObject individualUnit = getUnits().get(unit.name).getAsJsonObject();
                if (individualUnit != null && individualUnit.has("thingId")) {
                    thingIds.add(individualUnit.get("thingId").getAsString());
                }
            }
        }
        return thingIds;
    }

    public class Unit {

        String name;

    }

    public class Model {

        List<Unit> units;

        public List<Unit> getUnits() {
            return units;
        }
    }

}
