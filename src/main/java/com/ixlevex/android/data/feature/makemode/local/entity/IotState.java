package com.ixlevex.android.data.feature.makemode.local.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.model.Unit;

/**
 * Interface to be implemented by entity classes used to hold Appliance state locally
 */
public interface IotState<T> {
    void setThingId(String thingId);
    void setVersion(long version);
    void setTimestamp(long timestamp);
    void setMetadata(Unit unit, LinkedTreeMap<String, Object> state);
    /**
     * Merges newState into this state and returns the result. getPrevState then exposes the values
     * it replaced.
     */
    T merge(T newState);
    T getPrevState();
    void setPrevState(T state);
}
