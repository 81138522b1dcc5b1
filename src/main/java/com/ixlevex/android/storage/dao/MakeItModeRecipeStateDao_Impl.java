/*
 * Stores and loads cooking-session state rows in the SQLite table make_it_mode_recipe_state
 * through Room, mapping each MakeItModeRecipeState object to 31 columns and back. The constructor
 * builds five reusable helpers: an insert-or-replace adapter, a delete-by-_id adapter, an
 * update-or-ignore adapter, and two shared statements that delete rows by recipe_id or mark them
 * cancelled. Every write method first asserts it is not inside a suspending transaction, then runs
 * its single statement inside its own transaction, so a failure rolls the change back.
 * getAllActiveSync runs a filtered query and rebuilds objects column by column, including the
 * embedded Timer, which it leaves null when all eight timer columns are NULL. Enums, lists and
 * nested objects are stored as text through static converter classes on the model types: their
 * toString methods on write, and the matching to... methods on read.
 */
package com.ixlevex.android.storage.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.storage.entity.MakeItModeRecipeState;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method reuses one of the helpers built in the constructor rather than compiling its
 * SQL again; only getAllActiveSync builds a fresh query per call.
 */
@SuppressWarnings("unchecked")
public final class MakeItModeRecipeStateDao_Impl implements MakeItModeRecipeStateDao {
  /**
   * Every transaction, query and statement acquisition in this class goes through this single
   * handle, so all calls share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a state whose key collides with an existing row replaces
   * that row instead of throwing a constraint error.
   */
  private final EntityInsertionAdapter<MakeItModeRecipeState> __insertionAdapterOfMakeItModeRecipeState;

  /**
   * Matches rows only by `_id`; it ignores every other field of the entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter<MakeItModeRecipeState> __deletionAdapterOfMakeItModeRecipeState;

  /**
   * Uses UPDATE OR IGNORE, so a constraint conflict skips the row and reports 0 changed rows
   * instead of throwing.
   */
  private final EntityDeletionOrUpdateAdapter<MakeItModeRecipeState> __updateAdapterOfMakeItModeRecipeState;

  /**
   * Shared statement used by deleteByRecipeId; each call must pair acquire with release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecipeId;

  /**
   * Shared statement used by recipeCanceled, following the same acquire/release rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfRecipeCanceled;

  /**
   * Only defines SQL text and binding logic for each helper; no rows are read or written until one
   * of the DAO methods runs.
   */
  public MakeItModeRecipeStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMakeItModeRecipeState = new EntityInsertionAdapter<MakeItModeRecipeState>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 31 used in bind below. Adding
        // or moving a column means changing this list, both bind methods, the update SQL and the
        // reader in getAllActiveSync together.
        return "INSERT OR REPLACE INTO `make_it_mode_recipe_state` (`_id`,`recipe_json`,`recipe_id`,`recipe_end_time_millis`,`cooking_position`,`prep_fragment_shown`,`first_step_completed`,`extended_notification_priority`,`timer_value_millis`,`last_timer_position`,`thing_id`,`timer_button_expanded`,`connected_invocation_id`,`cooking_recipe_state`,`started_timestamp`,`completed_timestamp`,`cancelled_timestamp`,`extended_recipe_type`,`guided_actions_json`,`connected_variation_json`,`equipments`,`ingredient_lines`,`appliance_name`,`timer_id`,`timer_name`,`timer_duration_seconds`,`timer_repeatable`,`timer_max_repeat`,`timer_priority`,`timer_finish_message`,`timer_is_connected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeItModeRecipeState value) {
        // The nullable Long id is bound as NULL when absent; otherwise its long value goes to
        // placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRecipeJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeJson());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipeId());
        }
        // Primitive long and int fields cannot be null, so they are bound directly with no null
        // branch.
        stmt.bindLong(4, value.getRecipeEndTimeMillis());
        stmt.bindLong(5, value.getCookingPosition());
        final int _tmp;
        // Booleans are stored as 1 or 0. The reader treats any nonzero value as true, and
        // getAllActiveSync filters on first_step_completed = 1, which depends on this encoding.
        _tmp = value.isPrepFragmentShown() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFirstStepCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The priority value is turned into a string by the converter; a null result is stored as
        // SQL NULL rather than as text.
        final String _tmp_2 = Timer.PriorityConverter.toString(value.getExtendedNotificationPriority());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        stmt.bindLong(9, value.getTimerValueMillis());
        stmt.bindLong(10, value.getLastTimerPosition());
        if (value.getThingId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThingId());
        }
        final int _tmp_3;
        _tmp_3 = value.isTimerButtonExpanded() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getConnectedInvocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConnectedInvocationId());
        }
        // recipeCanceled writes this same column through the same converter, so both code paths
        // produce the same stored text for a given state.
        final String _tmp_4 = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toString(value.getRecipeCookingState());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        stmt.bindLong(15, value.getStartedTimestampMillis());
        stmt.bindLong(16, value.getCompletedTimestampMillis());
        stmt.bindLong(17, value.getCancelledTimestampMillis());
        if (value.getExtendRecipeType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtendRecipeType());
        }
        // Lists and nested objects (actions, variation, equipment, ingredient lines) are each
        // serialized to one text column by their converter.
        final String _tmp_5 = Action.ActionsConverter.toString(value.getGuidedRecipesActions());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final String _tmp_6 = ConnectedVariation.ConnectedVariationConverter.toString(value.getConnectedVariation());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = Equipment.EquipmentsConverter.toString(value.getEquipments());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8 = IngredientLines.IngredientsLinesConverter.toString(value.getIngredientsLines());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        if (value.getApplianceName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApplianceName());
        }
        // The current timer is flattened into columns 24 to 31 of the same row rather than stored
        // in a separate table.
        final Timer _tmpCurrentTimer = value.getCurrentTimer();
        // A non-null timer always writes timer_repeatable and timer_is_connected as 0 or 1, never
        // NULL, so on reading it cannot be mistaken for an absent timer even if all its other
        // fields are null.
        if (_tmpCurrentTimer != null) {
          if (_tmpCurrentTimer.getTimerId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCurrentTimer.getTimerId());
          }
          if (_tmpCurrentTimer.getTimerName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCurrentTimer.getTimerName());
          }
          if (_tmpCurrentTimer.getDurationSeconds() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpCurrentTimer.getDurationSeconds());
          }
          final int _tmp_9;
          _tmp_9 = _tmpCurrentTimer.isRepeatable() ? 1 : 0;
          stmt.bindLong(27, _tmp_9);
          if (_tmpCurrentTimer.getMaxRepeat() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpCurrentTimer.getMaxRepeat());
          }
          final String _tmp_10 = Timer.PriorityConverter.toString(_tmpCurrentTimer.getPriority());
          if (_tmp_10 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_10);
          }
          if (_tmpCurrentTimer.getFinishMessage() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCurrentTimer.getFinishMessage());
          }
          final int _tmp_11;
          _tmp_11 = _tmpCurrentTimer.isConnected() ? 1 : 0;
          stmt.bindLong(31, _tmp_11);
        } else {
          // With no timer, all eight timer columns are NULL, which is exactly the condition
          // getAllActiveSync checks to read the timer back as null.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    this.__deletionAdapterOfMakeItModeRecipeState = new EntityDeletionOrUpdateAdapter<MakeItModeRecipeState>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; when the id is null, `_id = NULL` is never true in SQL, so
        // nothing is deleted and the count is 0.
        return "DELETE FROM `make_it_mode_recipe_state` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeItModeRecipeState value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMakeItModeRecipeState = new EntityDeletionOrUpdateAdapter<MakeItModeRecipeState>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 31 columns in the same order as the insert, followed by a 32nd placeholder
        // for the WHERE clause. Because `_id` is also set, from the same value as the WHERE key,
        // the row keeps its key.
        return "UPDATE OR IGNORE `make_it_mode_recipe_state` SET `_id` = ?,`recipe_json` = ?,`recipe_id` = ?,`recipe_end_time_millis` = ?,`cooking_position` = ?,`prep_fragment_shown` = ?,`first_step_completed` = ?,`extended_notification_priority` = ?,`timer_value_millis` = ?,`last_timer_position` = ?,`thing_id` = ?,`timer_button_expanded` = ?,`connected_invocation_id` = ?,`cooking_recipe_state` = ?,`started_timestamp` = ?,`completed_timestamp` = ?,`cancelled_timestamp` = ?,`extended_recipe_type` = ?,`guided_actions_json` = ?,`connected_variation_json` = ?,`equipments` = ?,`ingredient_lines` = ?,`appliance_name` = ?,`timer_id` = ?,`timer_name` = ?,`timer_duration_seconds` = ?,`timer_repeatable` = ?,`timer_max_repeat` = ?,`timer_priority` = ?,`timer_finish_message` = ?,`timer_is_connected` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeItModeRecipeState value) {
        // Placeholders 1 to 31 are bound exactly as in the insertion adapter; only index 32 is
        // extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRecipeJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeJson());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecipeId());
        }
        stmt.bindLong(4, value.getRecipeEndTimeMillis());
        stmt.bindLong(5, value.getCookingPosition());
        final int _tmp;
        _tmp = value.isPrepFragmentShown() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFirstStepCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final String _tmp_2 = Timer.PriorityConverter.toString(value.getExtendedNotificationPriority());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        stmt.bindLong(9, value.getTimerValueMillis());
        stmt.bindLong(10, value.getLastTimerPosition());
        if (value.getThingId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThingId());
        }
        final int _tmp_3;
        _tmp_3 = value.isTimerButtonExpanded() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getConnectedInvocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConnectedInvocationId());
        }
        final String _tmp_4 = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toString(value.getRecipeCookingState());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        stmt.bindLong(15, value.getStartedTimestampMillis());
        stmt.bindLong(16, value.getCompletedTimestampMillis());
        stmt.bindLong(17, value.getCancelledTimestampMillis());
        if (value.getExtendRecipeType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtendRecipeType());
        }
        final String _tmp_5 = Action.ActionsConverter.toString(value.getGuidedRecipesActions());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final String _tmp_6 = ConnectedVariation.ConnectedVariationConverter.toString(value.getConnectedVariation());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = Equipment.EquipmentsConverter.toString(value.getEquipments());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8 = IngredientLines.IngredientsLinesConverter.toString(value.getIngredientsLines());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        if (value.getApplianceName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApplianceName());
        }
        final Timer _tmpCurrentTimer = value.getCurrentTimer();
        if (_tmpCurrentTimer != null) {
          if (_tmpCurrentTimer.getTimerId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCurrentTimer.getTimerId());
          }
          if (_tmpCurrentTimer.getTimerName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCurrentTimer.getTimerName());
          }
          if (_tmpCurrentTimer.getDurationSeconds() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpCurrentTimer.getDurationSeconds());
          }
          final int _tmp_9;
          _tmp_9 = _tmpCurrentTimer.isRepeatable() ? 1 : 0;
          stmt.bindLong(27, _tmp_9);
          if (_tmpCurrentTimer.getMaxRepeat() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpCurrentTimer.getMaxRepeat());
          }
          final String _tmp_10 = Timer.PriorityConverter.toString(_tmpCurrentTimer.getPriority());
          if (_tmp_10 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_10);
          }
          if (_tmpCurrentTimer.getFinishMessage() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpCurrentTimer.getFinishMessage());
          }
          final int _tmp_11;
          _tmp_11 = _tmpCurrentTimer.isConnected() ? 1 : 0;
          stmt.bindLong(31, _tmp_11);
        } else {
          // Clearing the timer on an existing row sets all eight timer columns back to NULL, so
          // later reads see no timer.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Index 32 is the WHERE `_id` key, bound from the same id as index 1. A null id matches no
        // row, so update returns 0 rather than touching anything.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByRecipeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given recipe_id, which may be several, unlike delete, which
        // targets a single `_id`.
        final String _query = "DELETE FROM make_it_mode_recipe_state WHERE recipe_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRecipeCanceled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the cancel time and cooking state of every row with the given recipe_id;
        // all other columns keep their stored values.
        final String _query = "UPDATE make_it_mode_recipe_state SET cancelled_timestamp = ?, cooking_recipe_state = ? WHERE recipe_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(MakeItModeRecipeState recipeState) {
    // Room check that rejects this blocking call when it is made from within a suspending
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. With OR REPLACE, a collision deletes the old row
      // and inserts the new one.
      long _result = __insertionAdapterOfMakeItModeRecipeState.insertAndReturnId(recipeState);
      // Marked successful only after the insert returns; if the adapter throws, the finally block
      // ends the transaction without success and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(MakeItModeRecipeState recipeState) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted for this one entity, so the result is 1 when the
      // _id matched and 0 otherwise.
      _total +=__deletionAdapterOfMakeItModeRecipeState.handle(recipeState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStates(MakeItModeRecipeState... states) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the counts, all within one
      // transaction. For example, three states where one row is already gone returns 2, and an
      // empty array returns 0.
      _total +=__deletionAdapterOfMakeItModeRecipeState.handleMultiple(states);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(MakeItModeRecipeState recipeState) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this _id or when OR IGNORE skipped the row because of a
      // conflict, so callers cannot tell those two cases apart from the count.
      _total +=__updateAdapterOfMakeItModeRecipeState.handle(recipeState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByRecipeId(String recipeId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the release in the finally block returns it even if
    // execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecipeId.acquire();
    int _argIndex = 1;
    // A null recipeId binds NULL, and `recipe_id = NULL` is never true in SQL, so the delete
    // removes 0 rows.
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the statement is not reused while this call still
      // holds it.
      __preparedStmtOfDeleteByRecipeId.release(_stmt);
    }
  }

  @Override
  public int recipeCanceled(String recipeId, MakeItModeRecipeCookingState cookingState,
      long cancelledTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecipeCanceled.acquire();
    int _argIndex = 1;
    // Arguments are bound in placeholder order: cancel time at 1, encoded cooking state at 2, and
    // the recipe_id filter at 3.
    _stmt.bindLong(_argIndex, cancelledTimeStamp);
    _argIndex = 2;
    // Encodes the state with the same converter the adapters use, so the stored text matches what
    // insert and update would write.
    final String _tmp = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toString(cookingState);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    __db.beginTransaction();
    try {
      // The count can exceed 1 when several rows share the recipe_id, and is 0 when none match or
      // recipeId is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRecipeCanceled.release(_stmt);
    }
  }

  @Override
  public List<MakeItModeRecipeState> getAllActiveSync(long currentMillis) {
    // A recipe counts as active when its end time is strictly after currentMillis and its first
    // step is done; the ascending order puts the soonest-ending recipe first. Example:
    // currentMillis 1000 with rows ending at 900, 1000 and 1500 returns only the 1500 row, because
    // 1000 is not greater than 1000.
    final String _sql = "SELECT * FROM make_it_mode_recipe_state WHERE recipe_end_time_millis > ? AND first_step_completed = 1 " + " ORDER BY recipe_end_time_millis ASC";
    // Takes a pooled query object sized for one argument; the release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentMillis);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and no cancellation
    // signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing or renamed column
      // throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRecipeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_json");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfRecipeEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_end_time_millis");
      final int _cursorIndexOfCookingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_position");
      final int _cursorIndexOfPrepFragmentShown = CursorUtil.getColumnIndexOrThrow(_cursor, "prep_fragment_shown");
      final int _cursorIndexOfFirstStepCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "first_step_completed");
      final int _cursorIndexOfExtendedNotificationPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "extended_notification_priority");
      final int _cursorIndexOfTimerValueMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_value_millis");
      final int _cursorIndexOfLastTimerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_timer_position");
      final int _cursorIndexOfThingId = CursorUtil.getColumnIndexOrThrow(_cursor, "thing_id");
      final int _cursorIndexOfTimerButtonExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_button_expanded");
      final int _cursorIndexOfConnectedInvocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_invocation_id");
      final int _cursorIndexOfRecipeCookingState = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_recipe_state");
      final int _cursorIndexOfStartedTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "started_timestamp");
      final int _cursorIndexOfCompletedTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
      final int _cursorIndexOfCancelledTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled_timestamp");
      final int _cursorIndexOfExtendRecipeType = CursorUtil.getColumnIndexOrThrow(_cursor, "extended_recipe_type");
      final int _cursorIndexOfGuidedRecipesActions = CursorUtil.getColumnIndexOrThrow(_cursor, "guided_actions_json");
      final int _cursorIndexOfConnectedVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_variation_json");
      final int _cursorIndexOfEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments");
      final int _cursorIndexOfIngredientsLines = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_lines");
      final int _cursorIndexOfApplianceName = CursorUtil.getColumnIndexOrThrow(_cursor, "appliance_name");
      final int _cursorIndexOfTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_id");
      final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_name");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_duration_seconds");
      final int _cursorIndexOfIsRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_repeatable");
      final int _cursorIndexOfMaxRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_max_repeat");
      final int _cursorIndexOfTimerPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_priority");
      final int _cursorIndexOfFinishMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_finish_message");
      final int _cursorIndexOfIsTimerConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_connected");
      // The list is presized from the cursor's row count; when no rows match, an empty list is
      // returned, not null.
      final List<MakeItModeRecipeState> _result = new ArrayList<MakeItModeRecipeState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The embedded timer is only created when at least one of its columns is set
        final Timer _tmpCurrentTimer;
        if (! (_cursor.isNull(_cursorIndexOfTimerId) && _cursor.isNull(_cursorIndexOfTimerName) && _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfIsRepeatable) && _cursor.isNull(_cursorIndexOfMaxRepeat) && _cursor.isNull(_cursorIndexOfTimerPriority) && _cursor.isNull(_cursorIndexOfFinishMessage) && _cursor.isNull(_cursorIndexOfIsTimerConnected))) {
          // At least one timer column is non-null here, so a Timer is built and every field is
          // read, including those whose column is NULL.
          _tmpCurrentTimer = new Timer();
          _tmpCurrentTimer.setTimerId(_cursor.getString(_cursorIndexOfTimerId));
          _tmpCurrentTimer.setTimerName(_cursor.getString(_cursorIndexOfTimerName));
          final Integer _tmpDurationSeconds;
          // Integer columns are checked with isNull first so that NULL becomes a null Integer
          // rather than being read as a number.
          if (_cursor.isNull(_cursorIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
          }
          _tmpCurrentTimer.setDurationSeconds(_tmpDurationSeconds);
          final boolean _tmpIsRepeatable;
          // Any nonzero stored value becomes true, mirroring the 1 or 0 written by the adapters.
          _tmpIsRepeatable = _cursor.getInt(_cursorIndexOfIsRepeatable) != 0;
          _tmpCurrentTimer.setRepeatable(_tmpIsRepeatable);
          final Integer _tmpMaxRepeat;
          if (_cursor.isNull(_cursorIndexOfMaxRepeat)) {
            _tmpMaxRepeat = null;
          } else {
            _tmpMaxRepeat = _cursor.getInt(_cursorIndexOfMaxRepeat);
          }
          _tmpCurrentTimer.setMaxRepeat(_tmpMaxRepeat);
          // The timer priority is decoded with the same PriorityConverter used for
          // extended_notification_priority on the entity.
          _tmpCurrentTimer.setPriority(Timer.PriorityConverter.toPriority(_cursor.getString(_cursorIndexOfTimerPriority)));
          _tmpCurrentTimer.setFinishMessage(_cursor.getString(_cursorIndexOfFinishMessage));
          final boolean _tmpIsTimerConnected;
          _tmpIsTimerConnected = _cursor.getInt(_cursorIndexOfIsTimerConnected) != 0;
          _tmpCurrentTimer.setConnected(_tmpIsTimerConnected);
        }  else  {
          _tmpCurrentTimer = null;
        }
        final MakeItModeRecipeState _item;
        _item = new MakeItModeRecipeState();
        final Long _tmpId;
        // The id stays nullable on the entity, so NULL is kept as null rather than read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecipeJson;
        _tmpRecipeJson = _cursor.getString(_cursorIndexOfRecipeJson);
        _item.setRecipeJson(_tmpRecipeJson);
        final String _tmpRecipeId;
        _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        _item.setRecipeId(_tmpRecipeId);
        final long _tmpRecipeEndTimeMillis;
        // Long, int and boolean columns are read without null checks because the entity stores
        // them as primitives.
        _tmpRecipeEndTimeMillis = _cursor.getLong(_cursorIndexOfRecipeEndTimeMillis);
        _item.setRecipeEndTimeMillis(_tmpRecipeEndTimeMillis);
        final int _tmpCookingPosition;
        _tmpCookingPosition = _cursor.getInt(_cursorIndexOfCookingPosition);
        _item.setCookingPosition(_tmpCookingPosition);
        final boolean _tmpPrepFragmentShown;
        _tmpPrepFragmentShown = _cursor.getInt(_cursorIndexOfPrepFragmentShown) != 0;
        _item.setPrepFragmentShown(_tmpPrepFragmentShown);
        final boolean _tmpFirstStepCompleted;
        _tmpFirstStepCompleted = _cursor.getInt(_cursorIndexOfFirstStepCompleted) != 0;
        _item.setFirstStepCompleted(_tmpFirstStepCompleted);
        _item.setExtendedNotificationPriority(Timer.PriorityConverter.toPriority(_cursor.getString(_cursorIndexOfExtendedNotificationPriority)));
        final long _tmpTimerValueMillis;
        _tmpTimerValueMillis = _cursor.getLong(_cursorIndexOfTimerValueMillis);
        _item.setTimerValueMillis(_tmpTimerValueMillis);
        final long _tmpLastTimerPosition;
        _tmpLastTimerPosition = _cursor.getLong(_cursorIndexOfLastTimerPosition);
        _item.setLastTimerPosition(_tmpLastTimerPosition);
        final String _tmpThingId;
        _tmpThingId = _cursor.getString(_cursorIndexOfThingId);
        _item.setThingId(_tmpThingId);
        final boolean _tmpTimerButtonExpanded;
        _tmpTimerButtonExpanded = _cursor.getInt(_cursorIndexOfTimerButtonExpanded) != 0;
        _item.setTimerButtonExpanded(_tmpTimerButtonExpanded);
        final String _tmpConnectedInvocationId;
        _tmpConnectedInvocationId = _cursor.getString(_cursorIndexOfConnectedInvocationId);
        _item.setConnectedInvocationId(_tmpConnectedInvocationId);
        final MakeItModeRecipeCookingState _tmpRecipeCookingState;
        // The cooking state text is decoded by the converter whose toString wrote it in the
        // adapters and in recipeCanceled.
        _tmpRecipeCookingState = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toMakeItModeCookingRecipeState(_cursor.getString(_cursorIndexOfRecipeCookingState));
        _item.setRecipeCookingState(_tmpRecipeCookingState);
        final long _tmpStartedTimestampMillis;
        _tmpStartedTimestampMillis = _cursor.getLong(_cursorIndexOfStartedTimestampMillis);
        _item.setStartedTimestampMillis(_tmpStartedTimestampMillis);
        final long _tmpCompletedTimestampMillis;
        _tmpCompletedTimestampMillis = _cursor.getLong(_cursorIndexOfCompletedTimestampMillis);
        _item.setCompletedTimestampMillis(_tmpCompletedTimestampMillis);
        final long _tmpCancelledTimestampMillis;
        _tmpCancelledTimestampMillis = _cursor.getLong(_cursorIndexOfCancelledTimestampMillis);
        _item.setCancelledTimestampMillis(_tmpCancelledTimestampMillis);
        final String _tmpExtendRecipeType;
        _tmpExtendRecipeType = _cursor.getString(_cursorIndexOfExtendRecipeType);
        _item.setExtendRecipeType(_tmpExtendRecipeType);
        final List<Action> _tmpGuidedRecipesActions;
        // Each serialized text column is decoded back into its list or object by the matching
        // converter, in the reverse of the bind step.
        _tmpGuidedRecipesActions = Action.ActionsConverter.toActions(_cursor.getString(_cursorIndexOfGuidedRecipesActions));
        _item.setGuidedRecipesActions(_tmpGuidedRecipesActions);
        final ConnectedVariation _tmpConnectedVariation;
        _tmpConnectedVariation = ConnectedVariation.ConnectedVariationConverter.toConnectedVariation(_cursor.getString(_cursorIndexOfConnectedVariation));
        _item.setConnectedVariation(_tmpConnectedVariation);
        final List<Equipment> _tmpEquipments;
        _tmpEquipments = Equipment.EquipmentsConverter.toEquipments(_cursor.getString(_cursorIndexOfEquipments));
        _item.setEquipments(_tmpEquipments);
        final List<IngredientLines> _tmpIngredientsLines;
        _tmpIngredientsLines = IngredientLines.IngredientsLinesConverter.toIngrediensLines(_cursor.getString(_cursorIndexOfIngredientsLines));
        _item.setIngredientsLines(_tmpIngredientsLines);
        final String _tmpApplianceName;
        _tmpApplianceName = _cursor.getString(_cursorIndexOfApplianceName);
        _item.setApplianceName(_tmpApplianceName);
        // The timer was built before the item so that its all-NULL check ran first; it is attached
        // last, as null when the row has no timer.
        _item.setCurrentTimer(_tmpCurrentTimer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a converter or column lookup
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
