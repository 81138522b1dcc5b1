/*
 * Wraps the Room DAO for queued tracking rows and a SharedPreferences store for developer
 * settings: the upload endpoint and a custom email. Database work runs on the io scheduler.
 * loadBatch and deleteItems return Rx types that the repository chains, while storeTracking starts
 * its own insert. Both dependencies come from TrackingDIHolder in the constructor, so it must be
 * set up first.
 */
package com.ixlevex.android.tracking.data.dde2.local;

import android.content.SharedPreferences;

import com.ixlevex.android.tracking.data.dde2.local.dao.TrackingDataDDE2Dao;
import com.ixlevex.android.tracking.data.dde2.local.model.TrackingDataDDE2Entity;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.tracking.di.TrackingRepositoryModule;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class DDE2LocalStore {

    private static final String SETTINGS_DEV_DDE2_ENDPOINT_DROPDOWN_KEY = "settings_dev_dde2_endpoint_dropdown";
    private static final String SETTINGS_DEV_DDE2_CUSTOM_EMAIL = "settings_dev_dde2_custom_email";
    private static final String SETTINGS_DEV_DDE2_CUSTOM_EMAIL_CHECK_KEY = "settings_dev_dde2_custom_email_check";

    private final TrackingDataDDE2Dao dao;
    private final SharedPreferences sharedPreferences;

    public DDE2LocalStore() {
        TrackingRepositoryModule trackingRepositoryModule = TrackingDIHolder.getRepositoryModule();
        this.dao = trackingRepositoryModule.provideRoomInstance().trackingDataDDE2Dao();
        this.sharedPreferences = trackingRepositoryModule.provideSharedPreferences();
    }

    public void storeTracking(JSONObject trackingData) {
        // The insert is subscribed here with no callback, so callers return before the row exists,
        // and an insert failure is not reported to them.
        Completable.fromAction(() -> dao.insert(new TrackingDataDDE2Entity(trackingData.toString())))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public Completable deleteItems(List<TrackingDataDDE2Entity> trackingDataDDE2Entities) {
        return Completable.fromAction(() -> dao.deleteItems(trackingDataDDE2Entities))
                .subscribeOn(Schedulers.io());
    }

    public Single<List<TrackingDataDDE2Entity>> loadBatch(int batchSize) {
        // An OutOfMemoryError while loading halves the size and tries again, for example 100, then
        // 50, then 25; other errors pass through unchanged.
        return dao.loadBatch(batchSize)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OutOfMemoryError) {
                        return loadBatch(batchSize / 2);
                    } else {
                        return Single.error(throwable);
                    }
                });
    }

    public String getDDE2EndpointDropdown() {
        // When nothing is stored, the fallback comes from a check over constant strings, which as
        // written picks the second address.
        return sharedPreferences.getString(
                SETTINGS_DEV_DDE2_ENDPOINT_DROPDOWN_KEY,
                Arrays.asList("debug", "qa").contains("release") ?
                        "https://dev-tracking.example" :
                        "https://prod-tracking.example");
    }

    public void setDDE2EndpointDropdown(String endpoint) {
        // apply() writes asynchronously, so a read right after sees the new value in memory, but
        // it may not be on disk yet.
        sharedPreferences.edit().putString(SETTINGS_DEV_DDE2_ENDPOINT_DROPDOWN_KEY, endpoint).apply();
    }

    /**
     * Null when no email was saved.
     */
    public String getDDE2CustomEmail() {
        return sharedPreferences.getString(SETTINGS_DEV_DDE2_CUSTOM_EMAIL, null);
    }

    public void setDDE2CustomEmail(String email) {
        sharedPreferences.edit().putString(SETTINGS_DEV_DDE2_CUSTOM_EMAIL, email).apply();
    }

    public boolean isDDE2CustomEmailCheckBox() {
        return sharedPreferences.getBoolean(SETTINGS_DEV_DDE2_CUSTOM_EMAIL_CHECK_KEY, false);
    }

    public void setDDE2CustomEmailCheckBox(boolean isChecked) {
        sharedPreferences.edit().putBoolean(SETTINGS_DEV_DDE2_CUSTOM_EMAIL_CHECK_KEY, isChecked).apply();
    }

    public void clearDevPreferences() {
        // All three keys are removed in one edit, leaving other preferences untouched.
        sharedPreferences
                .edit()
                .remove(SETTINGS_DEV_DDE2_ENDPOINT_DROPDOWN_KEY)
                .remove(SETTINGS_DEV_DDE2_CUSTOM_EMAIL)
                .remove(SETTINGS_DEV_DDE2_CUSTOM_EMAIL_CHECK_KEY)
                .apply();
    }
}
