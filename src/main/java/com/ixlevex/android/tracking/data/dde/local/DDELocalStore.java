/*
 * Gives the repository access to the event and session tables of the shared Room database obtained
 * from the DI holder. storeSessionData, storeTracking and loadBatch return Rx types that run on
 * the io scheduler. deleteItems, loadSession and clearSessions run directly and block whichever
 * thread calls them.
 */
package com.ixlevex.android.tracking.data.dde.local;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.data.dde.local.dao.DDETrackingDataDao;
import com.ixlevex.android.tracking.data.dde.local.dao.SessionDataDao;
import com.ixlevex.android.tracking.data.dde.local.model.DDETrackingDataEntity;
import com.ixlevex.android.tracking.data.dde.local.model.SessionDataEntity;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.tracking.storage.database.TrackingAppDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * This is Local data store for {@link DDETrackingDataEntity} objects.
 * It is responsible for storing event data coming from client in to local {@link TrackingAppDatabase}  with {@link DDETrackingDataDao}.
 * It is also responsible for loading event data in batches.
 */
public class DDELocalStore {
    private static final String TAG = DDELocalStore.class.getSimpleName();
    private final DDETrackingDataDao ddeTrackingDataDao;
    private final SessionDataDao sessionDataDao;

    public DDELocalStore() {
        TrackingAppDatabase db = TrackingDIHolder.getRepositoryModule().provideRoomInstance();
        ddeTrackingDataDao = db.ddeTrackingDataDao();
        sessionDataDao = db.sessionDataDao();
    }

    public Single<Long> storeSessionData(SessionDataEntity sessionDataEntity) {
        return Single.fromCallable(() -> sessionDataDao.insert(sessionDataEntity))
                .map((insertedId) -> {
                    if (insertedId == -1L) {
                        SessionDataEntity item = sessionDataDao.loadSync(sessionDataEntity.sessionData);
                        return item != null ? item.id : -1L;
                    }
                    return insertedId;
                })
                .onErrorReturn((throwable)-> {
                    YLog.error(TAG, "exception insertig session data: ", throwable);
                    throwable.printStackTrace();
                    return -1L;
                })
                .subscribeOn(Schedulers.io());
    }

    public Completable storeTracking(DDETrackingDataEntity ddeTrackingDataEntity) {
        return Completable.fromAction(() -> ddeTrackingDataDao.insert(ddeTrackingDataEntity))
                .subscribeOn(Schedulers.io());
    }

    public Single<List<DDETrackingDataEntity>> loadBatch(int batchSize) {
        return ddeTrackingDataDao.loadBatch(batchSize)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OutOfMemoryError) {
                        return loadBatch(batchSize / 2);
                    }
                    return Single.error(throwable);
                });
    }

    public void deleteItems(List<DDETrackingDataEntity> items) {
        ddeTrackingDataDao.deleteItems(items);
    }

    public SessionDataEntity loadSession(long sessionId) {
        return sessionDataDao.loadSync(sessionId);
    }

    public void clearSessions() {
        sessionDataDao.clearSessions();
    }
}
