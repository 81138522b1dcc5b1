/*
 * Keeps one process-wide manager that spreads the user's stored appliance units across MQTT socket
 * managers, at most 50 units each, and answers state lookups by searching those managers.
 * Connection building runs on a background thread and is tied to a generation counter:
 * stopAndClearAppliances bumps the counter under the list's lock, so a thread started before a
 * clear adds no more managers and disconnects the one it just made. renewAwsIotClientInstances
 * clears first, then either connects with stored credentials or asks the request service to fetch
 * new ones. Each finished build or clear sends a local refresh broadcast so the appliance UI can
 * reread state.
 */
package com.ixlevex.android.iot;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.data.feature.auth.local.TokenLocalDataStore;
import com.ixlevex.android.data.local.PrefLocalDataStore;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.entity.ApplianceControlUnitState;
import com.ixlevex.android.storage.entity.ApplianceMetadataState;
import com.ixlevex.android.storage.entity.ConvectionOvenUnitState;
import com.ixlevex.android.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AWSIotManager {
    /**
     * Context from the first getInstance call; contexts passed to later calls are ignored until
     * stop resets the singleton.
     */
    private Context mContext;
    private static AWSIotManager instance;
    /**
     * Wrapped as a synchronized list, so single calls are atomic, but each iteration in this class
     * holds the list's own lock, as that wrapper requires.
     */
    private List<AWSIotSocketManager> awsIotSocketManagers;
    /**
     * Build threads read this without a lock, so it is volatile; it is only changed inside the
     * list's lock in stopAndClearAppliances.
     */
    private volatile int connectionGeneration;
    public static final String TAG = "AWSIotManager STATUS";

    private AWSIotManager(Context context) {
        mContext = context;
        awsIotSocketManagers = Collections.synchronizedList(new ArrayList<>());
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Synchronized so concurrent first calls build just one instance.
     */
    public synchronized static AWSIotManager getInstance(Context context) {
        if (instance == null) {
            instance = new AWSIotManager(context);
        }
        return instance;
    }

    /**
     * Runs on a new thread. The refresh broadcast is sent after all units are assigned, even when
     * there are none, unless the managers were cleared in the meantime.
     */
    public void createSocketConnectionsForAppliances(IoT configs) {
        // Captured before the thread starts, so a clear that happens even before run begins marks
        // this build as stale.
        final int generation = connectionGeneration;
        new Thread() {
            @Override
            public void run() {
                PrefLocalDataStore prefLocalDataStore = new PrefLocalDataStore();
                AppliancesLocationsApiResult appliancesLocationsApiResult = prefLocalDataStore.getUserAppliances();
                AWSIotSocketManager awsIotSocketManager = null;
                int currentClientCount = 0;
                if (appliancesLocationsApiResult != null) {
                    List<Unit> allUnits = appliancesLocationsApiResult.getAppliancesUnit();
                    if (allUnits != null) {
                        for(Unit unit: allUnits) {
                            // Early exit between units; the check that decides whether a manager
                            // is added is repeated under the lock below.
                            if (generation != connectionGeneration) return;
                            // Limiting the number of units per MQTT Client to 50
                            int MAX_UNITS_PER_SOCKET = 50;
                            // A new manager is opened for the first unit and whenever the current
                            // one holds 50; with 120 units each adding 1, the managers end up with
                            // 50, 50 and 20 units.
                            if (currentClientCount == 0 || currentClientCount >= MAX_UNITS_PER_SOCKET) {
                                awsIotSocketManager = AWSIotSocketManager.getNewInstance();
                                awsIotSocketManager.renewAwsIotClientInstance(mContext, configs);
                                boolean stale;
                                // Checking the generation and adding under the same lock that
                                // stopAndClearAppliances uses to bump it and clear the list means
                                // no manager is added after a clear has run.
                                synchronized (awsIotSocketManagers) {
                                    stale = generation != connectionGeneration;
                                    if (!stale) {
                                        awsIotSocketManagers.add(awsIotSocketManager);
                                    }
                                }
                                // Disconnecting can block, so it runs outside the list's lock.
                                if (stale) {
                                    awsIotSocketManager.stopAppliance();
                                    return;
                                }
                                currentClientCount = 0;
                            }
                            // The count grows by whatever addUnit returns, not by a fixed 1.
                            currentClientCount += awsIotSocketManager.addUnit(unit);
                        }
                    }
                }
                // Also reached when no appliances or units are stored, so listeners still refresh.
                requestApplianceUIUpdate(mContext);
            }
        }.start();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app's process get
     * it.
     */
    public void requestApplianceUIUpdate(Context context) {
        Intent intent = new Intent("com.ixlevex.android.REFRESH_APPLIANCE_STATE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Returns the first manager whose units include the given unit, or null when none does, for
     * example right after a clear.
     */
    public AWSIotSocketManager getApplianceSocketFromUnit(Unit unit) {
        synchronized (this.awsIotSocketManagers) {
            for (AWSIotSocketManager awsIotSocketManager: this.awsIotSocketManagers) {
                if (awsIotSocketManager.hasUnit(unit)) {
                    return awsIotSocketManager;
                }
            }
        }
        return null;
    }

    /**
     * Always tears down the existing managers first; with no stored token it stops there, and with
     * expired credentials it only starts the fetch and creates no sockets here.
     */
    public void renewAwsIotClientInstances() {
        stopAndClearAppliances();
        TokenLocalDataStore ts = new TokenLocalDataStore();

        String whirlpoolToken = ts.getWhirlpoolToken();
        if (!TextUtils.isEmpty(whirlpoolToken)) {
            IoT ts2 = ts.getIoTCredentials();
            if (DateUtils.checkIotCredentialsExpired(ts2)) {
                RequestIntentService.startActionFetchIOTCredentials(mContext);
            }
            else {
                createSocketConnectionsForAppliances(ts2);
            }
        }
    }

    public void stopAndClearAppliances() {
        if (awsIotSocketManagers != null) {
            // The list is cleared under its lock and the managers are stopped outside it, as
            // disconnecting can block.
            List<AWSIotSocketManager> stopped;
            synchronized (awsIotSocketManagers) {
                // Bumping the generation inside the lock makes any in-flight build thread treat
                // itself as stale.
                connectionGeneration++;
                stopped = new ArrayList<>(awsIotSocketManagers);
                awsIotSocketManagers.clear();
            }
            for (AWSIotSocketManager awsSocket : stopped) {
                awsSocket.stopAppliance();
            }
        }
        // Broadcast even when there was nothing to stop, so the UI can drop appliance state.
        requestApplianceUIUpdate(mContext);
    }

    public void stop() {
        stopAndClearAppliances();
        // Clearing the singleton lets the next getInstance build a fresh manager with a new
        // context.
        instance = null;
    }

    /**
     * Returns null for a null or not-connected unit; otherwise it returns the first non-null oven
     * state from any manager, or null if no manager knows the unit.
     */
    public ObservableField<ConvectionOvenUnitState> getOvenStateForUnit(Unit unit) {
        if (unit == null || Unit.getNotConectedInstance().equals(unit))
            return null;

        ObservableField<ConvectionOvenUnitState> ovenUnitState = null;
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager awsSocket : awsIotSocketManagers) {
                ovenUnitState = awsSocket.getOvenStateForUnit(unit);
                if (ovenUnitState != null)
                    break;
            }
        }
        return ovenUnitState;
    }

    /**
     * Same search as getOvenStateForUnit, for control-unit state.
     */
    public ObservableField<ApplianceControlUnitState> getControlUnitStateForUnit(Unit unit) {
        if (unit == null || Unit.getNotConectedInstance().equals(unit))
            return null;

        ObservableField<ApplianceControlUnitState> controlUnitState = null;
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager awsSocket : awsIotSocketManagers) {
                controlUnitState = awsSocket.getControlUnitStateForUnit(unit);
                if (controlUnitState != null)
                    break;
            }
        }
        return controlUnitState;
    }

    /**
     * Same search again, for metadata state.
     */
    public ObservableField<ApplianceMetadataState> getMetadataStateForUnit(Unit unit) {
        if (unit == null || Unit.getNotConectedInstance().equals(unit))
            return null;

        ObservableField<ApplianceMetadataState> metadataState = null;
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager awsSocket : awsIotSocketManagers) {
                metadataState = awsSocket.getMetadataStateForUnit(unit);
                if (metadataState != null)
                    break;
            }
        }
        return metadataState;
    }
}
