/*
 * Room DAO for the email_subscriptions table, covering replace-on-conflict inserts, a delete of
 * all rows and an ordered read of all rows.
 */
package com.ixlevex.android.data.feature.account.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.android.data.feature.account.local.db.entity.EmailSubscriptionPreferenceEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EmailSubscriptionDao {

    /**
     * A row whose key clashes with an existing row replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEmailSubscriptionPreference(EmailSubscriptionPreferenceEntity emailSubscriptionPreference);

    @Query("DELETE FROM email_subscriptions")
    void deleteAllEmailSubscriptions();

    /**
     * Sorts on the id column, which holds emailTypeId.
     */
    @Query("SELECT * FROM email_subscriptions ORDER BY id")
    Single<List<EmailSubscriptionPreferenceEntity>> getListOfEmailSubscriptions();
}
