/*
 * Keeps an in-memory map from recipe id to an ObservableField holding that recipe's make-it-mode
 * state, and mirrors changes into a Room table through a DAO. initialize loads the rows the DAO
 * reports active at the current time, using a database handle it closes straight away. Later calls
 * update the map on the calling thread or inside their background action, and run each database
 * write as a fire-and-forget Completable on the io scheduler. onStateChanged picks remove,
 * putIfAbsent or put from the state's expiry, first-step completion and whether it has a row id.
 * Views bound to a cached field are notified whenever that field's value is set.
 */
package com.ixlevex.android.storage.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.dao.MakeItModeRecipeStateDao;
import com.ixlevex.android.storage.database.AppDatabase;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MakeItModeRepo {
  private static final String TAG = MakeItModeRepo.class.getSimpleName();

  private static MakeItModeRepo instance;

  /**
   * Keyed by recipe id. It is a ConcurrentHashMap because the Completable actions below write it
   * on io threads while callers read it on their own threads.
   */
  private final Map<String, ObservableField<MakeItModeRecipeState>> cache;

  public MakeItModeRepo() {
    this.cache = new ConcurrentHashMap<>();
  }

  /**
   * Lazily created shared instance. The lock ensures concurrent first calls create only one; put
   * reads observables through this instance rather than through this.
   */
  public static synchronized MakeItModeRepo getInstance() {
    if (instance == null) {
      instance = new MakeItModeRepo();
    }

    return instance;
  }

  /**
   * Lets a view bind before any data exists: an unknown id gets a field holding a fresh empty
   * state. A null or empty id returns null.
   */
  public ObservableField<MakeItModeRecipeState> createObservable(String recipeId) {
    if (TextUtils.isEmpty(recipeId)) {
      return null;
    }

    if (!this.cache.containsKey(recipeId)) {
      ObservableField<MakeItModeRecipeState> observable =
          new ObservableField<>(new MakeItModeRecipeState());
      this.cache.put(recipeId, observable);
      return observable;
    }

    return this.cache.get(recipeId);
  }

  public ObservableField<MakeItModeRecipeState> getObservable(String recipeId) {
    if (TextUtils.isEmpty(recipeId)) {
      return null;
    }

    return this.cache.get(recipeId);
  }

  /**
   * Returns null both for an empty id and for an id that has no cached field.
   */
  public MakeItModeRecipeState get(String recipeId) {
    if (TextUtils.isEmpty(recipeId)) {
      return null;
    }

    ObservableField<MakeItModeRecipeState> observable = this.cache.get(recipeId);
    return observable == null ? null : observable.get();
  }

  public void initialize(IxlevexApp app) {
    AppDatabase db = AppDataSource.getRoomInstance(app, true);
    long nowMillis = System.currentTimeMillis();
    List<MakeItModeRecipeState> states = db.makeItModeRecipeStateDao().getAllActiveSync(nowMillis);
    // The handle is opened only for this read; every other method gets its DAO from the overload
    // without the extra flag.
    db.close();

    if (states != null && !states.isEmpty()) {
      // Rows are gathered in a local map and added with one putAll. If a recipe id repeats, the
      // last row wins, and any field already cached for that id is replaced by a new one.
      Map<String, ObservableField<MakeItModeRecipeState>> observablesMap = new HashMap<>(states.size());
      for (MakeItModeRecipeState state : states) {
        observablesMap.put(state.getRecipeId(), new ObservableField<>(state));
      }

      this.cache.putAll(observablesMap);
    }
  }

  /**
   * Prunes expired states from the map and the table, then returns a snapshot of what remains. The
   * context is used only to reach the DAO.
   */
  public Collection<MakeItModeRecipeState> getActiveInstances(Context context) {
    if (this.cache.isEmpty()) {
      return new ArrayList<>();
    }

    // Expired states are gathered first, so the same list drives both the cache removal and the
    // single batch delete.
    List<MakeItModeRecipeState> expiredStates = new ArrayList<>(this.cache.size());

    for (ObservableField<MakeItModeRecipeState> observable : this.cache.values()) {
      MakeItModeRecipeState state = observable.get();

      if (state.isExpired()) {
        expiredStates.add(state);
      }
    }

    if (!expiredStates.isEmpty()) {
      for (MakeItModeRecipeState state : expiredStates) {
        this.cache.remove(state.getRecipeId());
      }

      MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();

      // The delete runs on an io thread and is not awaited, so the returned collection already
      // leaves these states out while their rows may still exist briefly.
      Completable.fromAction(() -> {
        MakeItModeRecipeState[] statesToDelete = expiredStates.toArray(new MakeItModeRecipeState[expiredStates.size()]);
        long result = dao.deleteStates(statesToDelete);
        YLog.debug(TAG, "Delete make mode recipe state by recipe id from "
            + MakeItModeRecipeState.class.getSimpleName() + ": " + (result != 0 ? "success" : "failed"));
      })
          .subscribeOn(Schedulers.io())
          .subscribe();
    }

    // A HashSet, so states that are equal by equals collapse into one and no order is kept.
    Collection<MakeItModeRecipeState> activeStates = new HashSet<>(this.cache.size());

    for (ObservableField<MakeItModeRecipeState> observable : this.cache.values()) {
      activeStates.add(observable.get());
    }

    return activeStates;
  }

  /**
   * Inserts a state that has no row id yet and stores the generated id on it. An id of -1 counts
   * as a failed insert. The cached observable then receives the state only on success, or one is
   * created if none exists.
   */
  private void putIfAbsent(Context context, final MakeItModeRecipeState state) {
    if (context == null || state == null) {
      return;
    }

    MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();

    Completable.fromAction(() -> {
      long recipeStateId = dao.insert(state);
      // The id is stored even when it is -1, so a failed insert leaves the state carrying -1
      // rather than null.
      state.setId(recipeStateId);
      YLog.debug(TAG, "Insert make mode recipe state: " + (recipeStateId != -1 ? "success" : "failed"));

      // If the insert returns -1 and the recipe is already cached, the cache is left untouched.
      // Otherwise the state is published.
      if (recipeStateId != -1 || !cache.containsKey(state.getRecipeId())) {
        // putIfAbsent either adds a new field atomically or returns the one already there. Setting
        // that existing field notifies the views already bound to it.
        ObservableField<MakeItModeRecipeState> existing =
            cache.putIfAbsent(state.getRecipeId(), new ObservableField<>(state));
        if (existing != null) {
          existing.set(state);
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  /**
   * Pushes the new state to the current observable at once, then persists it. A new
   * ObservableField is cached after the update only if none was cached when the call was made.
   */
  public void put(Context context, final MakeItModeRecipeState state) {
    if (context == null || state == null) {
      return;
    }

    // The new value is pushed on the caller's thread before the database update, so bound views
    // show it even if the update later fails.
    ObservableField<MakeItModeRecipeState> observable = getInstance().getObservable(state.getRecipeId());
    if (observable != null) {
      observable.set(state);
    }

    MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();

    Completable.fromAction(() -> {
      long result = dao.update(state);
      YLog.debug(TAG, "Update make mode recipe state " + MakeItModeRepo.class.getSimpleName() + "state "
          + state.getRecipeCookingState() + ": " + ((result > 0) ? "success" : "failed"));

      // This checks the observable captured at call time, not the current contents of the cache.
      if (observable == null) {
        cache.putIfAbsent(state.getRecipeId(), new ObservableField<>(state));
      }
    })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  public boolean contains(String recipeId) {
    if (TextUtils.isEmpty(recipeId)) {
      return false;
    }
    return this.cache.containsKey(recipeId);
  }

  public boolean contains(MakeItModeRecipeState state) {
    if (state == null) {
      return false;
    }
    return this.cache.containsKey(state.getRecipeId());
  }

  public void remove(Context context, String recipeId) {
    if (context == null || TextUtils.isEmpty(recipeId)) {
      return;
    }

    // The cache entry disappears at once; the row is deleted later on an io thread.
    cache.remove(recipeId);

    MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();

    Completable.fromAction(() -> {
      long result = dao.deleteByRecipeId(recipeId);
      YLog.debug(TAG, "Delete make mode recipe state by recipe id from "
          + MakeItModeRepo.class.getSimpleName() + ": " + (result != 0 ? "success" : "failed"));
    })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  /**
   * An expired state, or one whose first step is not done, is removed. Otherwise a state with no
   * row id is inserted and one with a row id is updated. A state with a null recipe id reaches
   * neither branch.
   */
  public void onStateChanged(Context context, MakeItModeRecipeState recipeState) {
    if (context == null || recipeState == null) {
      return;
    }

    if (recipeState.isExpired() || !recipeState.isFirstStepCompleted()) {
      remove(context, recipeState.getRecipeId());
    } else {
      if (recipeState.getRecipeId() != null) {
        if (recipeState.getId() == null) {
          putIfAbsent(context, recipeState);
        } else {
          put(context, recipeState);
        }
      }
    }
  }

  /**
   * Marks the recipe canceled in the database with its cancellation time, then caches the state
   * in a new observable when the update succeeds or no entry exists.
   */
  public void recipeCancelled(Context context, final MakeItModeRecipeState recipeState) {
    if (context == null || recipeState == null) {
      return;
    }

    Completable.fromAction(() -> {
      // Unlike the other methods, the DAO is fetched inside the action, so on the io thread.
      MakeItModeRecipeStateDao dao = AppDataSource.getRoomInstance(context).makeItModeRecipeStateDao();
      long result = dao.recipeCanceled(recipeState.getRecipeId(), MakeItModeRecipeCookingState.RECIPE_CANCELED_OK, recipeState.getCancelledTimestampMillis());
      YLog.debug(TAG, "Update make mode - recipeCancelled (id = '" + recipeState.getId()
          + "') state " + recipeState.getRecipeCookingState() + ": " + ((result > 0) ? "success" : "failed"));

      if (result > 0 || !cache.containsKey(recipeState.getRecipeId())) {
        // put always replaces the entry, so views bound to a field cached earlier do not receive
        // this state.
        cache.put(recipeState.getRecipeId(), new ObservableField<>(recipeState));
      }
    })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }
}
