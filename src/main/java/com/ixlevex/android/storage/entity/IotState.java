/*
 * Contract shared by the state entities: setters for identity, version and timestamp, loading
 * per-attribute metadata timestamps, merging an incoming state, and the previous-values record.
 */
package com.ixlevex.android.storage.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.ixlevex.android.data.feature.makemode.model.Unit;

public interface IotState<T> {

    void setThingId(String thingId);

    void setVersion(long version);

    void setTimestamp(long timestamp);

    void setMetadata(Unit unit, LinkedTreeMap<String, Object> metadata);

    T merge(T primState);

    T getPrevState();

    void setPrevState(T state);
}
