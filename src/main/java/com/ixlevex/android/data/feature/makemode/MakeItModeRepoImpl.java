/*
 * Keeps make-it-mode recipe states in an in-memory map from recipe id to ObservableField and
 * mirrors changes to a Room DAO on the RxJava io scheduler. The constructor loads active rows in
 * the background, so the cache can be empty for a while after construction. Reads touch only the
 * cache. put and remove change the cache at once, while putIfAbsent and recipeCancelled change it
 * inside their background task. Each write then fires a database call whose result is only logged.
 * onStateChanged routes a state to insert, update or delete from its expiry, first-step completion
 * and database id.
 */
package com.ixlevex.android.data.feature.makemode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.feature.makemode.local.dao.MakeItModeRecipeStateDao;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MakeItModeRepoImpl implements MakeItModeRepo {

    private final static String TAG = MakeItModeRepoImpl.class.getSimpleName();
    /**
     * A concurrent map, because background tasks (the load, putIfAbsent, recipeCancelled) write it
     * while callers read it from other threads.
     */
    private final Map<String, ObservableField<MakeItModeRecipeState>> cache = new ConcurrentHashMap<>();
    private final Context context;

    @SuppressLint("CheckResult")
    public MakeItModeRepoImpl(final Context context) {
        this.context = context;
        MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
        Completable.fromAction(() -> {
            // The current time is passed in; which rows count as active is left to the DAO query.
            List<MakeItModeRecipeState> recipesFromDb = dao.getAllActiveSync(System.currentTimeMillis());
            if (recipesFromDb != null && !recipesFromDb.isEmpty()) {

                Map<String, ObservableField<MakeItModeRecipeState>> map = new HashMap<>(recipesFromDb.size());
                for (MakeItModeRecipeState activeMakeItModeRecipe : recipesFromDb) {
                    map.put(activeMakeItModeRecipe.getRecipeId(),
                            new ObservableField<>(activeMakeItModeRecipe));
                }

                // putAll replaces any entry added for the same recipe id before the load finished.
                cache.putAll(map);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @SuppressLint("CheckResult")
    private void putIfAbsent(final MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return;
        }
        MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
        Completable.fromAction(() -> {
            long id = dao.insert(recipeState);
            recipeState.setId(id);
            YLog.debug(TAG, "Insert make mode recipe state: " + (id == -1 ? "failed" : "success"));
            // After a failed insert, an existing cached entry is left untouched. If none exists,
            // the state is still cached.
            if (id == -1 && cache.containsKey(recipeState.getRecipeId())) {
                return;
            }
            // A field already cached for this recipe is kept, so its observers see the new state.
            ObservableField<MakeItModeRecipeState> field =
                    cache.putIfAbsent(recipeState.getRecipeId(), new ObservableField<>(recipeState));
            if (field != null) {
                field.set(recipeState);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public ObservableField<MakeItModeRecipeState> createObservable(String recipeId) {
        if (TextUtils.isEmpty(recipeId)) {
            return null;
        }

        if (cache.containsKey(recipeId)) {
            return cache.get(recipeId);
        }

        MakeItModeRecipeState recipeState = new MakeItModeRecipeState();
        recipeState.setRecipeId(recipeId == null ? "" : recipeId);
        Recipe inAppCompatibleRecipe = new Recipe();
        inAppCompatibleRecipe.setRecipeId(recipeState.getRecipeId());
        recipeState.setRecipeJson(inAppCompatibleRecipe.toString());
        ObservableField<MakeItModeRecipeState> result = new ObservableField<>(recipeState);
        cache.put(recipeId, result);

        return result;
    }

    @Override
    public ObservableField<MakeItModeRecipeState> getObservable(String recipeId) {
        if (TextUtils.isEmpty(recipeId)) {
            return null;
        }
        return cache.get(recipeId);
    }

    @Override
    public MakeItModeRecipeState get(String recipeId) {
        if (TextUtils.isEmpty(recipeId)) {
            return null;
        }
        ObservableField<MakeItModeRecipeState> field = cache.get(recipeId);
        return field == null ? null : field.get();
    }

    @SuppressLint("CheckResult")
    @Override
    public Collection<MakeItModeRecipeState> getActiveInstances() {

        if (cache.isEmpty()) {
            return new ArrayList<>();
        }

        // Expired states are collected first so they can go to a single deleteStates call.
        List<MakeItModeRecipeState> expiredInstances = new ArrayList<>(cache.size());
        for (ObservableField<MakeItModeRecipeState> field : cache.values()) {
            MakeItModeRecipeState recipeState = field.get();
            if (recipeState.isExpired()) {
                expiredInstances.add(recipeState);
            }
        }

        if (!expiredInstances.isEmpty()) {
            for (MakeItModeRecipeState expiredInstance : expiredInstances) {
                cache.remove(expiredInstance.getRecipeId());
            }
            // The database delete runs later on io, so it may finish after this method has
            // returned.
            Completable.fromAction(() -> {
                MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
                MakeItModeRecipeState[] recipeStates = new MakeItModeRecipeState[expiredInstances.size()];
                // The count of deleted rows; 0 is logged as a failure.
                long deleteById = dao.deleteStates(expiredInstances.toArray(recipeStates));
                YLog.debug(TAG, "Delete make mode recipe state by recipe id from " + MakeItModeRecipeState.class.getSimpleName() + ": " + ((deleteById != 0) ? "success" : "failed"));
            }).subscribeOn(Schedulers.io()).subscribe();
        }

        Collection<MakeItModeRecipeState> result = new HashSet<>(cache.size());
        for (ObservableField<MakeItModeRecipeState> field : cache.values()) {
            result.add(field.get());
        }
        return result;
    }

    @Override
    public boolean hasActiveMakeItMode() {
        // Because it calls getActiveInstances, this check also purges expired states.
        Collection<MakeItModeRecipeState> instances = getActiveInstances();
        return instances != null && !instances.isEmpty();
    }

    @Override
    @SuppressLint("CheckResult")
    public void put(final MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return;
        }
        ObservableField<MakeItModeRecipeState> field = getObservable(recipeState.getRecipeId());
        if (field != null) {
            field.set(recipeState);
        } else if (!TextUtils.isEmpty(recipeState.getRecipeId())) {
            cache.put(recipeState.getRecipeId(), new ObservableField<>(recipeState));
        }
        MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
        Completable.fromAction(() -> {
            long rows = dao.update(recipeState);
            YLog.debug(TAG, "Update make mode recipe state " + MakeItModeRepoImpl.class.getSimpleName() + "state " + recipeState.getRecipeCookingState() + ": " + ((rows > 0) ? "success" : "failed"));
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public boolean contains(final String recipeId) {
        if (TextUtils.isEmpty(recipeId)) {
            return false;
        }
        return cache.containsKey(recipeId);
    }

    /**
     * Checks the cache by the state's recipe id, with no database access.
     */
    public boolean contains(MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return false;
        }
        return cache.containsKey(recipeState.getRecipeId());
    }

    @SuppressLint("CheckResult")
    @Override
    public void remove(final String recipeId) {
        if (TextUtils.isEmpty(recipeId)) {
            return;
        }
        cache.remove(recipeId);
        final MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
        Completable.fromAction(() -> {
            long deleteByRecipeId = dao.deleteByRecipeId(recipeId);
            YLog.debug(TAG, "Delete make mode recipe state by recipe id from " + MakeItModeRepoImpl.class.getSimpleName() + ": " + ((deleteByRecipeId != 0) ? "success" : "failed"));
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onStateChanged(MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return;
        }
        if (!recipeState.isExpired() && recipeState.isFirstStepCompleted()) {
            if (recipeState.getRecipeId() != null) {
                if (recipeState.getId() == null) {
                    putIfAbsent(recipeState);
                } else {
                    put(recipeState);
                }
            }
        } else {
            remove(recipeState.getRecipeId());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void recipeCancelled(MakeItModeRecipeState recipeState) {
        if (recipeState == null) {
            return;
        }

        Completable.fromAction(() -> {
            MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
            long rows = dao.recipeCanceled(
                    recipeState.getRecipeId(),
                    MakeItModeRecipeCookingState.RECIPE_CANCELED_OK,
                    recipeState.getCancelledTimestampMillis()
            );
            YLog.debug(TAG, "Update make mode - recipeCancelled (id = '" + recipeState.getId()
                    + "') state " + recipeState.getRecipeCookingState()
                    + ": " + ((rows > 0) ? "success" : "failed"));
            // The cache is written when a row was updated or when the recipe had no entry, so a
            // failed update leaves an existing entry as it was.
            if (rows > 0 || !cache.containsKey(recipeState.getRecipeId())) {
                cache.put(recipeState.getRecipeId(), new ObservableField<>(recipeState));
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
