/*
 * Maps MakeItModeRecipeState objects to and from rows of the make_it_mode_recipe_state table
 * through a Room database. Writes go through reusable statement objects built once in the
 * constructor: two entity adapters for whole-row insert and update, one for delete by _id, and two
 * shared SQL statements for delete and cancel by recipe_id. Each write wraps its statement in a
 * begin/commit/end transaction on the same database. The one read, getAllActiveSync, rebuilds
 * entities column by column. It turns JSON or enum text back into objects with the same static
 * converters the writes use, so a converter change affects both directions. The optional current
 * Timer is flattened into eight timer_* columns on write and rebuilt from them on read.
 */
package com.ixlevex.android.data.feature.makemode.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.ConnectedVariation;
import com.ixlevex.android.data.feature.makemode.model.Equipment;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MakeItModeRecipeStateDao with blocking calls that run on the caller's thread. Every
 * method uses the single RoomDatabase passed to the constructor.
 */
public final class MakeItModeRecipeStateDao_Impl implements MakeItModeRecipeStateDao {
  /**
   * Database that owns every statement below and supplies the transactions each write method opens
   * and closes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 31 columns of an entity for insert-or-replace and returns the new row id.
   */
  private final EntityInsertionAdapter<MakeItModeRecipeState> __insertionAdapterOfMakeItModeRecipeState;

  /**
   * Binds only the _id of an entity, so deletion ignores every other field of the passed object.
   */
  private final EntityDeletionOrUpdateAdapter<MakeItModeRecipeState> __deletionAdapterOfMakeItModeRecipeState;

  /**
   * Binds all 31 column values plus the _id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<MakeItModeRecipeState> __updateAdapterOfMakeItModeRecipeState;

  /**
   * Reusable statement for deleting by recipe_id. It must be acquired and released around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecipeId;

  /**
   * Reusable statement that marks rows as cancelled by recipe_id. It is acquired and released
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRecipeCanceled;

  /**
   * Builds every statement holder up front. The SQL for each is only produced when the holder
   * first needs it.
   */
  public MakeItModeRecipeStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMakeItModeRecipeState = new EntityInsertionAdapter<MakeItModeRecipeState>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique constraint is deleted and
        // replaced by this one, not rejected. The column order here fixes the bind positions 1 to
        // 31 used below.
        return "INSERT OR REPLACE INTO `make_it_mode_recipe_state` (`_id`,`recipe_json`,`recipe_id`,`recipe_end_time_millis`,`cooking_position`,`prep_fragment_shown`,`first_step_completed`,`extended_notification_priority`,`timer_value_millis`,`last_timer_position`,`thing_id`,`timer_button_expanded`,`connected_invocation_id`,`cooking_recipe_state`,`started_timestamp`,`completed_timestamp`,`cancelled_timestamp`,`extended_recipe_type`,`guided_actions_json`,`connected_variation_json`,`equipments`,`ingredient_lines`,`appliance_name`,`timer_id`,`timer_name`,`timer_duration_seconds`,`timer_repeatable`,`timer_max_repeat`,`timer_priority`,`timer_finish_message`,`timer_is_connected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeItModeRecipeState value) {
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
        // Primitive longs and ints have no null case, so a zero from the entity is stored as 0,
        // not NULL.
        stmt.bindLong(4, value.getRecipeEndTimeMillis());
        stmt.bindLong(5, value.getCookingPosition());
        // Booleans are stored as 1 or 0. The read path treats any non-zero value as true.
        final int _tmp = value.isPrepFragmentShown() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFirstStepCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The priority is stored as the text produced by Timer.PriorityConverter. A null result
        // from the converter is stored as NULL.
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
        final int _tmp_3 = value.isTimerButtonExpanded() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getConnectedInvocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConnectedInvocationId());
        }
        // The cooking state is stored as converter text. getAllActiveSync reads it back with the
        // matching toMakeItModeCookingRecipeState call.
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
        // Lists and nested objects are stored as single text columns, serialised by their own
        // converters. Columns 19 to 22 hold guided actions, connected variation, equipments and
        // ingredient lines.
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
        final String _tmp_8 = IngredientLinesDto.IngredientsLinesConverter.toString(value.getIngredientsLines());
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
        // The embedded timer is flattened into columns 24 to 31. When it is present, columns 27
        // and 31 always get 0 or 1, so such a row can never have all eight timer columns NULL.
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
          // Duration and max repeat are nullable Integers, so they can be NULL even when a timer
          // exists.
          if (_tmpCurrentTimer.getDurationSeconds() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpCurrentTimer.getDurationSeconds());
          }
          final int _tmp_9 = _tmpCurrentTimer.isRepeatable() ? 1 : 0;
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
          final int _tmp_11 = _tmpCurrentTimer.isConnected() ? 1 : 0;
          stmt.bindLong(31, _tmp_11);
        } else {
          // A missing timer writes NULL to all eight timer columns, including the two flags. The
          // read path treats that all-NULL pattern as "no timer" and restores null.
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
        // Deletes by primary key only. A null id binds NULL, and because `_id = NULL` is never
        // true in SQL, no row is deleted and the count is 0.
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
        // Rewrites every column, including _id itself, of the row whose _id equals parameter 32.
        // OR IGNORE means a constraint clash skips the row silently, and it then counts as 0
        // affected rows.
        return "UPDATE OR IGNORE `make_it_mode_recipe_state` SET `_id` = ?,`recipe_json` = ?,`recipe_id` = ?,`recipe_end_time_millis` = ?,`cooking_position` = ?,`prep_fragment_shown` = ?,`first_step_completed` = ?,`extended_notification_priority` = ?,`timer_value_millis` = ?,`last_timer_position` = ?,`thing_id` = ?,`timer_button_expanded` = ?,`connected_invocation_id` = ?,`cooking_recipe_state` = ?,`started_timestamp` = ?,`completed_timestamp` = ?,`cancelled_timestamp` = ?,`extended_recipe_type` = ?,`guided_actions_json` = ?,`connected_variation_json` = ?,`equipments` = ?,`ingredient_lines` = ?,`appliance_name` = ?,`timer_id` = ?,`timer_name` = ?,`timer_duration_seconds` = ?,`timer_repeatable` = ?,`timer_max_repeat` = ?,`timer_priority` = ?,`timer_finish_message` = ?,`timer_is_connected` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeItModeRecipeState value) {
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
        final int _tmp = value.isPrepFragmentShown() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFirstStepCompleted() ? 1 : 0;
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
        final int _tmp_3 = value.isTimerButtonExpanded() ? 1 : 0;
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
        final String _tmp_8 = IngredientLinesDto.IngredientsLinesConverter.toString(value.getIngredientsLines());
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
          final int _tmp_9 = _tmpCurrentTimer.isRepeatable() ? 1 : 0;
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
          final int _tmp_11 = _tmpCurrentTimer.isConnected() ? 1 : 0;
          stmt.bindLong(31, _tmp_11);
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Position 32 repeats the entity's id as the row selector. With a null id nothing matches,
        // so the update affects 0 rows.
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
        // Unlike the entity delete, this can remove several rows when more than one state shares
        // the recipe_id.
        final String _query = "DELETE FROM make_it_mode_recipe_state WHERE recipe_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRecipeCanceled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is timestamp, state text, then recipe_id. recipeCanceled binds them at
        // indexes 1, 2 and 3 to match.
        final String _query = "UPDATE make_it_mode_recipe_state SET cancelled_timestamp = ?, cooking_recipe_state = ? WHERE recipe_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MakeItModeRecipeState makeItModeRecipeState) {
    // Room check that rejects this blocking call while a coroutine-based transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMakeItModeRecipeState.insertAndReturnId(makeItModeRecipeState);
      // Marks the transaction for commit before endTransaction. If insertAndReturnId throws, this
      // is skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MakeItModeRecipeState makeItModeRecipeState) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The total starts at 0 and is added to so this matches the multi-entity form below.
      _total +=__deletionAdapterOfMakeItModeRecipeState.handle(makeItModeRecipeState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStates(final MakeItModeRecipeState... makeItModeRecipeStates) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfMakeItModeRecipeState.handleMultiple(makeItModeRecipeStates);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MakeItModeRecipeState makeItModeRecipeState) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMakeItModeRecipeState.handle(makeItModeRecipeState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByRecipeId(final String recipeId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and must be handed back in
    // finally so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecipeId.acquire();
    int _argIndex = 1;
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    // Binding happens before beginTransaction. Only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement is returned whether the delete committed
      // or threw.
      __preparedStmtOfDeleteByRecipeId.release(_stmt);
    }
  }

  @Override
  public int recipeCanceled(final String recipeId, final MakeItModeRecipeCookingState newState,
      final long canceledTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecipeCanceled.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, canceledTimestamp);
    _argIndex = 2;
    // The new state is stored with the same converter the entity adapters use, so getAllActiveSync
    // can parse it back. A null converter result stores NULL.
    final String _tmp = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toString(newState);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null recipeId binds NULL, which matches no row, so nothing changes and 0 is returned.
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement goes back to its holder only after the transaction has ended.
      __preparedStmtOfRecipeCanceled.release(_stmt);
    }
  }

  @Override
  public List<MakeItModeRecipeState> getAllActiveSync(final long currentTimeInMillis) {
    final String _sql = "SELECT * FROM make_it_mode_recipe_state WHERE recipe_end_time_millis > ? AND first_step_completed = 1  ORDER BY recipe_end_time_millis ASC";
    // Acquires a pooled query with one argument slot, which must be released in finally once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTimeInMillis);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the SELECT * column order
      // does not matter. A missing column throws before any row is read.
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
      final int _cursorIndexOfTimerDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_duration_seconds");
      final int _cursorIndexOfTimerRepeatable = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_repeatable");
      final int _cursorIndexOfTimerMaxRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_max_repeat");
      final int _cursorIndexOfTimerPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_priority");
      final int _cursorIndexOfTimerFinishMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_finish_message");
      final int _cursorIndexOfTimerConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_connected");
      // Sized to the cursor's row count so adding rows does not need to grow the list.
      final List<MakeItModeRecipeState> _result = new ArrayList<MakeItModeRecipeState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Timer _tmpCurrentTimer;
        // The timer is restored as null only when all eight timer columns are NULL, which is
        // exactly what the write path stores for a null timer. A single non-NULL timer column
        // yields a Timer object.
        if (_cursor.isNull(_cursorIndexOfTimerId) && _cursor.isNull(_cursorIndexOfTimerName) && _cursor.isNull(_cursorIndexOfTimerDurationSeconds) && _cursor.isNull(_cursorIndexOfTimerRepeatable) && _cursor.isNull(_cursorIndexOfTimerMaxRepeat) && _cursor.isNull(_cursorIndexOfTimerPriority) && _cursor.isNull(_cursorIndexOfTimerFinishMessage) && _cursor.isNull(_cursorIndexOfTimerConnected)) {
          _tmpCurrentTimer = null;
        } else {
          // The Timer is built with its no-argument constructor and filled field by field through
          // setters.
          _tmpCurrentTimer = new Timer();
          final String _tmpTimerId;
          if (_cursor.isNull(_cursorIndexOfTimerId)) {
            _tmpTimerId = null;
          } else {
            _tmpTimerId = _cursor.getString(_cursorIndexOfTimerId);
          }
          _tmpCurrentTimer.setTimerId(_tmpTimerId);
          final String _tmpTimerName;
          if (_cursor.isNull(_cursorIndexOfTimerName)) {
            _tmpTimerName = null;
          } else {
            _tmpTimerName = _cursor.getString(_cursorIndexOfTimerName);
          }
          _tmpCurrentTimer.setTimerName(_tmpTimerName);
          final Integer _tmpDurationSeconds;
          if (_cursor.isNull(_cursorIndexOfTimerDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfTimerDurationSeconds);
          }
          _tmpCurrentTimer.setDurationSeconds(_tmpDurationSeconds);
          final boolean _tmpRepeatable;
          final int _tmp;
          // Flags are read as ints, and any non-zero value becomes true, mirroring the 1/0 written
          // by bind.
          _tmp = _cursor.getInt(_cursorIndexOfTimerRepeatable);
          _tmpRepeatable = _tmp != 0;
          _tmpCurrentTimer.setRepeatable(_tmpRepeatable);
          final Integer _tmpMaxRepeat;
          if (_cursor.isNull(_cursorIndexOfTimerMaxRepeat)) {
            _tmpMaxRepeat = null;
          } else {
            _tmpMaxRepeat = _cursor.getInt(_cursorIndexOfTimerMaxRepeat);
          }
          _tmpCurrentTimer.setMaxRepeat(_tmpMaxRepeat);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTimerPriority)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTimerPriority);
          }
          // Priority text, possibly null, is turned back into a priority by
          // Timer.PriorityConverter, the inverse of the write-side toString.
          _tmpCurrentTimer.setPriority(Timer.PriorityConverter.toPriority(_tmp_1));
          final String _tmpFinishMessage;
          if (_cursor.isNull(_cursorIndexOfTimerFinishMessage)) {
            _tmpFinishMessage = null;
          } else {
            _tmpFinishMessage = _cursor.getString(_cursorIndexOfTimerFinishMessage);
          }
          _tmpCurrentTimer.setFinishMessage(_tmpFinishMessage);
          final boolean _tmpConnected;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimerConnected);
          _tmpConnected = _tmp_2 != 0;
          _tmpCurrentTimer.setConnected(_tmpConnected);
        }
        final MakeItModeRecipeState _item;
        // Each row gets a new entity, filled field by field through setters, in the same order as
        // the columns.
        _item = new MakeItModeRecipeState();
        final Long _tmpId;
        // A NULL _id is kept as a null Long rather than being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecipeJson;
        if (_cursor.isNull(_cursorIndexOfRecipeJson)) {
          _tmpRecipeJson = null;
        } else {
          _tmpRecipeJson = _cursor.getString(_cursorIndexOfRecipeJson);
        }
        _item.setRecipeJson(_tmpRecipeJson);
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        _item.setRecipeId(_tmpRecipeId);
        final long _tmpRecipeEndTimeMillis;
        // Primitive columns are read without a NULL check. The write path always binds a value for
        // them.
        _tmpRecipeEndTimeMillis = _cursor.getLong(_cursorIndexOfRecipeEndTimeMillis);
        _item.setRecipeEndTimeMillis(_tmpRecipeEndTimeMillis);
        final int _tmpCookingPosition;
        _tmpCookingPosition = _cursor.getInt(_cursorIndexOfCookingPosition);
        _item.setCookingPosition(_tmpCookingPosition);
        final boolean _tmpPrepFragmentShown;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrepFragmentShown);
        _tmpPrepFragmentShown = _tmp_3 != 0;
        _item.setPrepFragmentShown(_tmpPrepFragmentShown);
        final boolean _tmpFirstStepCompleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFirstStepCompleted);
        _tmpFirstStepCompleted = _tmp_4 != 0;
        _item.setFirstStepCompleted(_tmpFirstStepCompleted);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExtendedNotificationPriority)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfExtendedNotificationPriority);
        }
        // Stored with the same priority converter as the timer's own priority.
        _item.setExtendedNotificationPriority(Timer.PriorityConverter.toPriority(_tmp_5));
        final long _tmpTimerValueMillis;
        _tmpTimerValueMillis = _cursor.getLong(_cursorIndexOfTimerValueMillis);
        _item.setTimerValueMillis(_tmpTimerValueMillis);
        final long _tmpLastTimerPosition;
        _tmpLastTimerPosition = _cursor.getLong(_cursorIndexOfLastTimerPosition);
        _item.setLastTimerPosition(_tmpLastTimerPosition);
        final String _tmpThingId;
        if (_cursor.isNull(_cursorIndexOfThingId)) {
          _tmpThingId = null;
        } else {
          _tmpThingId = _cursor.getString(_cursorIndexOfThingId);
        }
        _item.setThingId(_tmpThingId);
        final boolean _tmpTimerButtonExpanded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTimerButtonExpanded);
        _tmpTimerButtonExpanded = _tmp_6 != 0;
        _item.setTimerButtonExpanded(_tmpTimerButtonExpanded);
        final String _tmpConnectedInvocationId;
        if (_cursor.isNull(_cursorIndexOfConnectedInvocationId)) {
          _tmpConnectedInvocationId = null;
        } else {
          _tmpConnectedInvocationId = _cursor.getString(_cursorIndexOfConnectedInvocationId);
        }
        _item.setConnectedInvocationId(_tmpConnectedInvocationId);
        final MakeItModeRecipeCookingState _tmpRecipeCookingState;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecipeCookingState)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRecipeCookingState);
        }
        // A NULL column is passed to the converter as null, so what comes back for that case
        // depends on the converter.
        _tmpRecipeCookingState = MakeItModeRecipeCookingState.CookingRecipeStateConverter.toMakeItModeCookingRecipeState(_tmp_7);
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
        if (_cursor.isNull(_cursorIndexOfExtendRecipeType)) {
          _tmpExtendRecipeType = null;
        } else {
          _tmpExtendRecipeType = _cursor.getString(_cursorIndexOfExtendRecipeType);
        }
        _item.setExtendRecipeType(_tmpExtendRecipeType);
        final List<Action> _tmpGuidedRecipesActions;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGuidedRecipesActions)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGuidedRecipesActions);
        }
        // Guided actions are parsed back from their stored text by Action.ActionsConverter.
        _tmpGuidedRecipesActions = Action.ActionsConverter.toActions(_tmp_8);
        _item.setGuidedRecipesActions(_tmpGuidedRecipesActions);
        final ConnectedVariation _tmpConnectedVariation;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfConnectedVariation)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfConnectedVariation);
        }
        // The connected variation is parsed back from its stored text by its converter. NULL text
        // is passed through unchanged.
        _tmpConnectedVariation = ConnectedVariation.ConnectedVariationConverter.toConnectedVariation(_tmp_9);
        _item.setConnectedVariation(_tmpConnectedVariation);
        final List<Equipment> _tmpEquipments;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfEquipments)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfEquipments);
        }
        // The equipment list is restored by Equipment.EquipmentsConverter from the equipments
        // column.
        _tmpEquipments = Equipment.EquipmentsConverter.toEquipments(_tmp_10);
        _item.setEquipments(_tmpEquipments);
        final List<IngredientLinesDto> _tmpIngredientsLines;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIngredientsLines)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfIngredientsLines);
        }
        // Ingredient lines are parsed back by the ingredient-lines converter, the inverse of the
        // write-side toString.
        _tmpIngredientsLines = IngredientLinesDto.IngredientsLinesConverter.toIngrediensLines(_tmp_11);
        _item.setIngredientsLines(_tmpIngredientsLines);
        final String _tmpApplianceName;
        if (_cursor.isNull(_cursorIndexOfApplianceName)) {
          _tmpApplianceName = null;
        } else {
          _tmpApplianceName = _cursor.getString(_cursorIndexOfApplianceName);
        }
        _item.setApplianceName(_tmpApplianceName);
        // Attaches the timer built at the start of the loop. It is null for rows that had no timer
        // when written.
        _item.setCurrentTimer(_tmpCurrentTimer);
        _result.add(_item);
      }
      // Returns an empty list when no row matches.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type-converter instances need to be supplied to the database. Every conversion
   * here is a static call made directly by this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
