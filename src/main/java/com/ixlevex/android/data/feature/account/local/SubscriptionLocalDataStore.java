/*
 * Local store for the user's email subscription preferences, backed by the Room DAO.
 */
package com.ixlevex.android.data.feature.account.local;

import com.ixlevex.android.data.feature.account.local.db.dao.EmailSubscriptionDao;
import com.ixlevex.android.data.feature.account.local.db.entity.EmailSubscriptionPreferenceEntity;
import com.ixlevex.android.storage.AppDataSource;

import io.reactivex.Single;

import java.util.List;

public class SubscriptionLocalDataStore {

    private EmailSubscriptionDao dao;

    public SubscriptionLocalDataStore(EmailSubscriptionDao dao) {
        this.dao = dao;
    }

    /**
     * Replaces the whole stored set: every existing row is deleted, then each entry is inserted in
     * list order, so an empty list leaves the table empty. The delete and each insert are separate
     * DAO calls.
     */
    public void storeEmailSubscriptionPreferences(List<EmailSubscriptionPreferenceEntity> emailSubscriptions) {
        dao.deleteAllEmailSubscriptions();
        for (EmailSubscriptionPreferenceEntity email: emailSubscriptions) {
            dao.insertEmailSubscriptionPreference(email);
        }
    }

    /**
     * The query runs only when the returned Single is subscribed to.
     */
    public Single<List<EmailSubscriptionPreferenceEntity>> getEmailSubscriptions() {
        return dao.getListOfEmailSubscriptions();
    }
}
