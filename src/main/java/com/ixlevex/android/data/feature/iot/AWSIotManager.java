/*
 * Keeps a process-wide list of IoT socket managers, each holding a group of the user's stored
 * appliance units, and looks up the observable oven, control-unit and metadata state they hold.
 * Renewing first stops and clears the current managers. It then either starts a credential fetch
 * when the stored credentials have expired, or opens new connections on a background thread. A
 * generation counter, raised on each clear, lets a connection thread that started earlier notice
 * the clear and stop its new manager instead of adding it.
 */
package com.ixlevex.android.data.feature.iot;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceMetadataState;
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AWSIotManager {
    public static final String TAG = "AWSIotManager STATUS";

    /**
     * Created lazily by getInstance and kept together with the first context passed in.
     */
    private static AWSIotManager instance;
    private AuthRepo authRepo;
    private Context mContext;
    /**
     * Wrapped as a synchronized list, but every iteration still locks the list itself, because the
     * wrapper does not lock its iterator.
     */
    private List<AWSIotSocketManager> awsIotSocketManagers;
    /**
     * Written only under the list's lock; it is volatile so that the unlocked read when a
     * connection thread is launched sees the latest value.
     */
    private volatile int generation;


    private AWSIotManager(Context context, AuthRepo authRepo) {
        this.mContext = context;
        this.authRepo = authRepo;
        awsIotSocketManagers = Collections.synchronizedList(new ArrayList<>());
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Static and synchronized, so two first calls cannot both build an instance; later calls
     * ignore their context argument.
     */
    synchronized public static AWSIotManager getInstance(Context context) {
        if (instance == null) {
            instance = new AWSIotManager(context, DataInjector.getRepoProvider().provideAuthRepo());
        }
        return instance;
    }


    public void createSocketConnectionsForAppliances(IoT iot) {
        // Captures the generation at call time so the thread can tell whether a clear happened
        // after it was launched.
        final int gen = generation;
        new Thread() {
            @Override
            public void run() {
                // Reads the stored appliances off the calling thread; a null result or a null unit
                // list skips straight to the UI broadcast.
                AppliancesLocationsApiResult appliancesLocationsApiResult = new MakeModeLocalStore().getUserAppliances();
                if (appliancesLocationsApiResult != null) {
                    List<Unit> appliances = appliancesLocationsApiResult.getAppliancesUnit();
                    if (appliances != null) {
                        int subLen = 0;
                        AWSIotSocketManager awsIotSocketManager = null;

                        for (Unit unit : appliances) {
                            // Starts a new manager before the first unit and again once the
                            // running count reaches 50. If addUnit returned 1 for each of 120
                            // units, the managers would hold 50, 50 and 20.
                            if (subLen == 0 || subLen >= 50) {
                                awsIotSocketManager = AWSIotSocketManager.getNewInstance();
                                awsIotSocketManager.renewAwsIotClientInstance(mContext, iot);
                                boolean stale;
                                synchronized (awsIotSocketManagers) {
                                    // The check and the add happen under one lock, so a clear
                                    // cannot slip in between them and no manager is added after
                                    // its generation has been cleared.
                                    stale = gen != generation;
                                    if (!stale) {
                                        awsIotSocketManagers.add(awsIotSocketManager);
                                    }
                                }
                                // Disconnecting can block, so it runs outside the list's lock.
                                if (stale) {
                                    awsIotSocketManager.stopAppliance();
                                    // Returns without the UI broadcast, since
                                    // stopAndClearAppliances already sent one.
                                    return;
                                }
                                subLen = 0;
                            }
                            subLen += awsIotSocketManager.addUnit(unit);
                        }
                    }
                }
                requestApplianceUIUpdate(mContext);
            }
        }.start();

    }

    /**
     * To notify the UI to request the appliance status
     */
    public void requestApplianceUIUpdate(Context context) {
        Intent intent = new Intent("com.ixlevex.android.REFRESH_APPLIANCE_STATE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }


    /**
     * Returns the first manager whose hasUnit matches, or null when none does.
     */
    public AWSIotSocketManager getApplianceSocketFromUnit(Unit unit) {
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager manager : awsIotSocketManagers) {
                if (manager.hasUnit(unit)) {
                    return manager;
                }
            }
        }
        return null;
    }

    /**
     * Stops the current socket connections and opens new ones with the stored IoT credentials,
     * fetching fresh credentials first if they have expired
     */

    public void renewAwsIotClientInstances() {
        // Clearing first raises the generation, so a connection thread still running from an
        // earlier call stops adding managers.
        stopAndClearAppliances();
        // Without a token nothing reconnects, and the list stays empty.
        if (!TextUtils.isEmpty(authRepo.getWhirlpoolToken())) {
            IoT iot = authRepo.getIoTCredentials();
            // When the credentials have expired, a fetch is started and this method opens no
            // sockets.
            if (DateUtils.checkIotCredentialsExpired(iot)) {
                RequestIntentService
                        .startActionFetchIOTCredentials(mContext);
            } else {
                createSocketConnectionsForAppliances(iot);
            }
        }
    }


    public void stopAndClearAppliances() {
        // Clears the list, then stops its managers outside the list's lock, as disconnecting can
        // block; the UI is notified even if the list was empty.
        if (awsIotSocketManagers != null) {
            List<AWSIotSocketManager> stopped;
            synchronized (awsIotSocketManagers) {
                // Raising the generation here, under the same lock the connection threads check,
                // marks every earlier thread as stale.
                generation++;
                stopped = new ArrayList<>(awsIotSocketManagers);
                awsIotSocketManagers.clear();
            }
            for (AWSIotSocketManager sm : stopped) {
                sm.stopAppliance();
            }
        }
        requestApplianceUIUpdate(mContext);

    }


    public void stop() {
        stopAndClearAppliances();

    }

    /**
     * A null unit or the not-connected sentinel returns null without a search; otherwise the first
     * manager that knows the unit supplies its field.
     */
    public ObservableField<ConvectionOvenUnitState> getOvenStateForUnit(Unit unit) {
        //Give observable field for the unit

        if (unit == null || Unit.getNotConectedInstance().equals(unit)) {
            return null;
        }
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager socketManager : awsIotSocketManagers) {
                ObservableField<ConvectionOvenUnitState> ocUS = socketManager.getOvenStateForUnit(unit);
                if (ocUS != null) {
                    return ocUS;
                }
            }
        }
        return null;

    }

    public ObservableField<ApplianceControlUnitState> getControlUnitStateForUnit(Unit unit) {
        // Uses the same lookup as getOvenStateForUnit, for the control-unit state.
        if (unit == null || Unit.getNotConectedInstance().equals(unit)) {
            return null;
        }
        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager socketManager : awsIotSocketManagers) {
                ObservableField<ApplianceControlUnitState> acUS = socketManager.getControlUnitStateForUnit(unit);
                if (acUS != null) {

                    return acUS;
                }
            }
        }
        return null;

    }

    public ObservableField<ApplianceMetadataState> getMetadataStateForUnit(Unit unit) {
        // Uses the same lookup again for the metadata state, and returns null when no manager has
        // the unit.
        if (unit == null || Unit.getNotConectedInstance().equals(unit)) {
            return null;
        }

        synchronized (awsIotSocketManagers) {
            for (AWSIotSocketManager metaStateManager : awsIotSocketManagers) {
                ObservableField<ApplianceMetadataState> manager = metaStateManager.getMetadataStateForUnit(unit);
                if (manager != null) {
                    return manager;
                }
            }
        }
        return null;

    }


}
