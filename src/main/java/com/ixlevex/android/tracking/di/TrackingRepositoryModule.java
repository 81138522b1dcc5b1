/*
 * Owns the app-wide tracking resources: one Room database, one SharedPreferences file, and one
 * each of the recognition, DDE and DDE2 repositories, all created on first request. Each
 * repository is assembled from a local store built here and a remote store from the
 * TrackingNetworkingModule that this module creates. That networking module shares its AppSettings
 * with the settings module. refreshForDebugWhenEndpointChanged changes the shared baseUrl and
 * rebuilds the three repositories, while the database and preferences are kept.
 */
package com.ixlevex.android.tracking.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.ixlevex.android.tracking.data.DDE2Repository;
import com.ixlevex.android.tracking.data.DDERepository;
import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.android.tracking.data.dde.DDERepositoryImpl;
import com.ixlevex.android.tracking.data.dde.local.DDELocalStore;
import com.ixlevex.android.tracking.data.dde.remote.DDERemoteStore;
import com.ixlevex.android.tracking.data.dde2.DDE2RepositoryImpl;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.dde2.remote.DDE2RemoteStore;
import com.ixlevex.android.tracking.data.recognition.RecognitionTrackingRepositoryImpl;
import com.ixlevex.android.tracking.data.recognition.local.RecognitionSessionLocalStore;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionRemoteStore;
import com.ixlevex.android.tracking.storage.database.TrackingAppDatabase;

import okhttp3.OkHttpClient;

/** Provides common resources used by repositories. */
public class TrackingRepositoryModule {

    /**
     * Name of the private preferences file; InstallReferrerUtil also keeps its done flag here
     * through provideSharedPreferences.
     */
    private static final String PREFS_FILE = "tracking.prefs";

    private final Application context;
    private final TrackingNetworkingModule networkingModule;
    private final TrackingSettingsModule settingsModule;

    private TrackingAppDatabase dbInstance;
    private SharedPreferences sharedPreferences;

    private RecognitionTrackingRepository recognitionRepository;
    private DDE2Repository dde2Repository;
    private DDERepository ddeRepository;

    public TrackingRepositoryModule(Application application, OkHttpClient okHttpClientWithAuth, OkHttpClient basicHttpClient, TrackingSettingsModule settingsModule) {
        this.context = application;
        this.settingsModule = settingsModule;
        // The networking module receives the AppSettings object itself, which is what lets
        // refreshForDebugWhenEndpointChanged redirect the APIs it builds afterwards.
        this.networkingModule = new TrackingNetworkingModule(okHttpClientWithAuth, basicHttpClient, settingsModule.provideAppSettings());
    }

    /** Room instance of {@link TrackingAppDatabase} initialized with the migration */
    public synchronized TrackingAppDatabase provideRoomInstance() {
        // Synchronized, so concurrent first calls still create one database; MIGRATION_1_2 lets an
        // existing version 1 database be upgraded to version 2 when opened.
        if (dbInstance == null) {
            dbInstance = Room.databaseBuilder(
                context.getApplicationContext(),
                TrackingAppDatabase.class, "room-ixlevex-tracking.db")
                .addMigrations(TrackingAppDatabase.MIGRATION_1_2)
                .build();
        }
        return dbInstance;
    }

    public SharedPreferences provideSharedPreferences() {
        // getSharedPreferences runs only on the first request, with the application context, and
        // the same object is returned afterwards.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public RecognitionTrackingRepository provideRecognitionRepository() {
        // Each repository getter builds on its first call and returns the cached instance after
        // that; refreshForDebugWhenEndpointChanged nulls these fields to force a rebuild.
        if (recognitionRepository == null) {
            recognitionRepository = newRecognitionRepository();
        }
        return recognitionRepository;
    }

    public DDE2Repository provideDDE2Repository() {
        if (dde2Repository == null) {
            dde2Repository = newDDE2Repository();
        }
        return dde2Repository;
    }

    public DDERepository provideDDERepository() {
        if (ddeRepository == null) {
            ddeRepository = newDDERepository();
        }
        return ddeRepository;
    }

    private RecognitionTrackingRepository newRecognitionRepository() {
        // Uses the single shared Room database, so a rebuilt recognition repository works on the
        // same stored data.
        RecognitionSessionLocalStore localStore = new RecognitionSessionLocalStore(context, provideRoomInstance());
        RecognitionSessionRemoteStore remoteStore = networkingModule.provideRecognitionSessionRemoteStore();
        return new RecognitionTrackingRepositoryImpl(localStore, remoteStore, context);
    }

    private DDE2Repository newDDE2Repository() {
        DDE2LocalStore dde2LocalStore = new DDE2LocalStore();
        DDE2RemoteStore dde2RemoteStore = networkingModule.provideDDE2RemoteStore();
        return new DDE2RepositoryImpl(dde2LocalStore, dde2RemoteStore, context);
    }

    private DDERepository newDDERepository() {
        DDERemoteStore remoteStore = networkingModule.provideDDERemoteStore();
        DDELocalStore localStore = new DDELocalStore();
        return new DDERepositoryImpl(remoteStore, localStore, context);
    }

    /** This should be called during App debug environment switch, host should call this. */
    public void refreshForDebugWhenEndpointChanged(String ixlevexEndpoint) {
        // The URL must be changed before the rebuild, because the DDE APIs read baseUrl while they
        // are being built. The recognition URL is a constant, so its rebuilt repository uses the
        // same endpoint.
        settingsModule.provideAppSettings().baseUrl = ixlevexEndpoint;

        // Clearing first makes the provide calls below build new instances; callers still holding
        // the old repositories keep using the old endpoint.
        recognitionRepository = null;
        dde2Repository = null;
        ddeRepository = null;

        // Rebuilt eagerly so the new URL is applied now rather than on the next request.
        provideDDERepository();
        provideDDE2Repository();
        provideRecognitionRepository();
    }
}
