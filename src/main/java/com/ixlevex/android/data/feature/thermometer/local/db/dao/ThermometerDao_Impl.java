/*
 * Stores and reads thermometer records in the SQLite table thermometer_table through the Room
 * library. Each row pairs one repeater with its probe and holds cook settings, temperatures,
 * timers, names and OTA data. Writes come in three forms: whole-row inserts and updates through
 * entity adapters, a partial update from an SDKThermometerEntity, and single-column updates that
 * each reuse one compiled statement. Every write runs inside its own transaction. Reads rebuild
 * ThermometerEntity objects column by column, and one shared ThermometerConverters instance turns
 * stored strings back into enums and objects. The Observable reads re-query whenever Room reports
 * that thermometer_table has changed, so every write here feeds them.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.converter.ThermometerConverters;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity;
import com.ixlevex.android.data.feature.thermometer.model.CookStage;
import com.ixlevex.android.data.feature.thermometer.model.CookType;
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType;
import com.ixlevex.android.data.feature.thermometer.model.FoodType;
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete ThermometerDao backed by one RoomDatabase. The constructor builds every statement
 * wrapper once, and each method borrows one and returns it, so one instance per database lets
 * compiled SQL be reused across calls. Methods that return void run at once on the caller's
 * thread. Methods that return Completable do nothing until subscribed, and they run the write
 * again on each subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThermometerDao_Impl extends ThermometerDao {
  // One converter is shared by the adapters and every query. On write it turns OTAUpdateDto,
  // CookingEventType, CookType, FoodType, CookStage and DonenessEntity into text, and on read it
  // turns that text back. The text a to-string method produces must stay readable by its matching
  // reverse method. If it does not, rows already on disk will not load back.
  private final ThermometerConverters __thermometerConverters = new ThermometerConverters();

  // Database that every statement, transaction and query runs against. Its invalidation tracker
  // makes the Observable reads run again after a write to thermometer_table commits.
  private final RoomDatabase __db;

  // Full-row insert of all 44 columns. Its conflict rule is OR IGNORE, so a row that clashes with
  // a uniqueness constraint is skipped without error and the stored row keeps its old values.
  private final EntityInsertionAdapter<ThermometerEntity> __insertionAdapterOfThermometerEntity;

  // Full-row update that finds its row by repeaterId and overwrites all 44 columns with the
  // entity's values. It never inserts, so a repeaterId with no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<ThermometerEntity> __updateAdapterOfThermometerEntity;

  // Partial update driven by an SDKThermometerEntity. It writes only the device, connection and
  // temperature columns and leaves the cook settings, timers, names and OTA data as they are.
  private final EntityDeletionOrUpdateAdapter<SDKThermometerEntity> __updateAdapterOfSDKThermometerEntityAsThermometerEntity;

  // Each SharedSQLiteStatement field from here down wraps one fixed SQL text. acquire hands out a
  // compiled statement and release gives it back, so later calls reuse the compiled form instead
  // of preparing the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInternalTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAmbientTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterFirmwareVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterModelNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeFirmwareVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterProductionDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeProductionDate;

  // Wraps the statement that blanks both model numbers of one repeater row in a single write.
  private final SharedSQLiteStatement __preparedStmtOfClearModelNumbersForRepeater;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeModelNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterBatteryLevel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeBatteryLevel;

  // Wraps an UPDATE with no WHERE clause, so it touches every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfResetRepeaterAndProbeConnection;

  private final SharedSQLiteStatement __preparedStmtOfResetRepeaterAndProbeConnectionForId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterConnection;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeOfRepeaterConnection;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookingStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlipTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotifyToFlip;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookStage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemainingRestTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRestEndTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlmostDoneTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoveFromHeatTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOverCookingTemperature;

  // Wraps a DELETE with no WHERE clause, which empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFoodType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCutType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoneness;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookOption;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRestingDeltaF;

  private final SharedSQLiteStatement __preparedStmtOfClearInitialInternalTemperature;

  private final SharedSQLiteStatement __preparedStmtOfUpdateETADisplayInitialDelay;

  // Wraps the per-repeater DELETE used to drop one device's row.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDevice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOtaUpdate;

  // Wraps an UPDATE with no WHERE clause that clears otaUpdate on every row.
  private final SharedSQLiteStatement __preparedStmtOfClearOtaUpdates;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeaterName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProbeName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStartCookTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemainingCookTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateComputedAmbientTemperature;

  private final SharedSQLiteStatement __preparedStmtOfSaveThermometerName;

  private final SharedSQLiteStatement __preparedStmtOfSaveThermometerDefaultName;

  // Builds every adapter and statement wrapper for the given database; no SQL is compiled here.
  // Each createQuery is read only when its wrapper first prepares a statement. Any change to the
  // table's columns has to be made in the insert adapter, both update adapters and all four entity
  // readers together, or the bind positions and column names drift apart.
  public ThermometerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermometerEntity = new EntityInsertionAdapter<ThermometerEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind positions in bind must match one to one: repeaterId is 1,
        // otaUpdate 17, donenessEntity 24, internalTemperature 25 and restingEndTime 44. Inserting
        // a column in the middle shifts every later position. The placeholder count, 44, must
        // equal the column count, or preparing the statement fails.
        return "INSERT OR IGNORE INTO `thermometer_table` (`repeaterId`,`repeaterConnected`,`repeaterName`,`repeaterFirmwareVersion`,`repeaterModelNumber`,`repeaterProductionDate`,`repeaterBatteryLevel`,`repeaterNeedOTA`,`probeId`,`probeConnected`,`probeName`,`probeFirmwareVersion`,`probeModelNumber`,`probeProductionDate`,`probeBatteryLevel`,`probeNeedOTA`,`otaUpdate`,`cookingStatus`,`cookOption`,`cookType`,`foodType`,`cookStage`,`cutType`,`donenessEntity`,`internalTemperature`,`ambientTemperature`,`targetTemperature`,`flipTemperature`,`almostDoneTemperature`,`removeFromHeatTemperature`,`overCookingTemperature`,`notifyToFlip`,`remainingRestTime`,`startCookTime`,`remainingCookTime`,`computedAmbientTemperature`,`computedInternalTemperature`,`computedTargetTemperature`,`restingDeltaF`,`initialInternalTemperature`,`etaDisplayInitialDelay`,`thermometerName`,`thermometerDefaultName`,`restingEndTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermometerEntity value) {
        // Each nullable String is bound as SQL NULL when absent, because the platform's bindString
        // rejects null. Primitive fields such as the battery levels are bound directly, so those
        // columns always receive a value from this adapter.
        if (value.getRepeaterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRepeaterId());
        }
        // Booleans are stored as 1 for true and 0 for false. The readers turn them back with a
        // non-zero test, so any non-zero integer written here by other means also reads as true.
        stmt.bindLong(2, value.getRepeaterConnected() ? 1L : 0L);
        if (value.getRepeaterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRepeaterName());
        }
        if (value.getRepeaterFirmwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeaterFirmwareVersion());
        }
        if (value.getRepeaterModelNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeaterModelNumber());
        }
        if (value.getRepeaterProductionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepeaterProductionDate());
        }
        stmt.bindLong(7, value.getRepeaterBatteryLevel());
        stmt.bindLong(8, value.getRepeaterNeedOTA() ? 1L : 0L);
        if (value.getProbeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProbeId());
        }
        stmt.bindLong(10, value.getProbeConnected() ? 1L : 0L);
        if (value.getProbeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProbeName());
        }
        if (value.getProbeFirmwareVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProbeFirmwareVersion());
        }
        if (value.getProbeModelNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProbeModelNumber());
        }
        if (value.getProbeProductionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProbeProductionDate());
        }
        stmt.bindLong(15, value.getProbeBatteryLevel());
        stmt.bindLong(16, value.getProbeNeedOTA() ? 1L : 0L);
        final String _tmp;
        // The converter's output is checked for null, not its input. Whatever null the converter
        // returns for a value is stored as SQL NULL, and the matching reverse converter is later
        // called with null for that column.
        _tmp = __thermometerConverters.otaUpdateDtoToString(value.getOtaUpdate());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1;
        // cookingStatus goes through the converter like otaUpdate. cookOption and cutType just
        // below are plain Strings and are stored as given, with no conversion.
        _tmp_1 = __thermometerConverters.cookingEventTypeToString(value.getCookingStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        if (value.getCookOption() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCookOption());
        }
        final String _tmp_2;
        _tmp_2 = __thermometerConverters.cookTypeToString(value.getCookType());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __thermometerConverters.foodTypeToString(value.getFoodType());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __thermometerConverters.cookStageToString(value.getCookStage());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        if (value.getCutType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCutType());
        }
        final String _tmp_5;
        _tmp_5 = __thermometerConverters.toDonenessEntityJson(value.getDonenessEntity());
        if (_tmp_5 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_5);
        }
        // internalTemperature is the only temperature bound as a double. ambientTemperature,
        // targetTemperature and the alert temperatures are bound as whole numbers, and the readers
        // fetch them with getInt, so any fraction in those is lost.
        stmt.bindDouble(25, value.getInternalTemperature());
        stmt.bindLong(26, value.getAmbientTemperature());
        stmt.bindLong(27, value.getTargetTemperature());
        stmt.bindLong(28, value.getFlipTemperature());
        stmt.bindLong(29, value.getAlmostDoneTemperature());
        stmt.bindLong(30, value.getRemoveFromHeatTemperature());
        stmt.bindLong(31, value.getOverCookingTemperature());
        stmt.bindLong(32, value.getNotifyToFlip() ? 1L : 0L);
        stmt.bindLong(33, value.getRemainingRestTime());
        // startCookTime, remainingCookTime and computedAmbientTemperature are boxed Doubles, and
        // null becomes SQL NULL. loadThermometers and loadThermometersObservable sort on whether
        // startCookTime is NULL, so leaving it null places this row last.
        if (value.getStartCookTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getStartCookTime());
        }
        if (value.getRemainingCookTime() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getRemainingCookTime());
        }
        if (value.getComputedAmbientTemperature() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getComputedAmbientTemperature());
        }
        // computedInternalTemperature, computedTargetTemperature and restingDeltaF are primitives,
        // bound as whole numbers with no null case. Only computedAmbientTemperature among the
        // computed values can be NULL.
        stmt.bindLong(37, value.getComputedInternalTemperature());
        stmt.bindLong(38, value.getComputedTargetTemperature());
        stmt.bindLong(39, value.getRestingDeltaF());
        // initialInternalTemperature is a boxed Integer and may be NULL.
        // clearInitialInternalTemperature resets it to NULL later without rewriting the whole row.
        if (value.getInitialInternalTemperature() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getInitialInternalTemperature());
        }
        // etaDisplayInitialDelay is a primitive double and is always bound.
        // updateETADisplayInitialDelay changes it on its own.
        stmt.bindDouble(41, value.getEtaDisplayInitialDelay());
        if (value.getThermometerName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getThermometerName());
        }
        if (value.getThermometerDefaultName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getThermometerDefaultName());
        }
        // restingEndTime is a primitive long bound with bindLong, so values beyond the int range
        // are stored without narrowing. The readers fetch it with getLong.
        stmt.bindLong(44, value.getRestingEndTime());
      }
    };
    this.__updateAdapterOfThermometerEntity = new EntityDeletionOrUpdateAdapter<ThermometerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The transaction wrapped around handle then
        // ends without being marked successful, so nothing is written. SET writes repeaterId back
        // from the entity and WHERE matches that same id, so this adapter cannot move a row to a
        // new repeaterId. A repeaterId with no row leaves the table as it was.
        return "UPDATE OR ABORT `thermometer_table` SET `repeaterId` = ?,`repeaterConnected` = ?,`repeaterName` = ?,`repeaterFirmwareVersion` = ?,`repeaterModelNumber` = ?,`repeaterProductionDate` = ?,`repeaterBatteryLevel` = ?,`repeaterNeedOTA` = ?,`probeId` = ?,`probeConnected` = ?,`probeName` = ?,`probeFirmwareVersion` = ?,`probeModelNumber` = ?,`probeProductionDate` = ?,`probeBatteryLevel` = ?,`probeNeedOTA` = ?,`otaUpdate` = ?,`cookingStatus` = ?,`cookOption` = ?,`cookType` = ?,`foodType` = ?,`cookStage` = ?,`cutType` = ?,`donenessEntity` = ?,`internalTemperature` = ?,`ambientTemperature` = ?,`targetTemperature` = ?,`flipTemperature` = ?,`almostDoneTemperature` = ?,`removeFromHeatTemperature` = ?,`overCookingTemperature` = ?,`notifyToFlip` = ?,`remainingRestTime` = ?,`startCookTime` = ?,`remainingCookTime` = ?,`computedAmbientTemperature` = ?,`computedInternalTemperature` = ?,`computedTargetTemperature` = ?,`restingDeltaF` = ?,`initialInternalTemperature` = ?,`etaDisplayInitialDelay` = ?,`thermometerName` = ?,`thermometerDefaultName` = ?,`restingEndTime` = ? WHERE `repeaterId` = ?";
      }

      // The first 44 bindings repeat the insert adapter's positions exactly, so the SET list here
      // and the column list there must be kept in the same order.
      @Override
      public void bind(SupportSQLiteStatement stmt, ThermometerEntity value) {
        if (value.getRepeaterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRepeaterId());
        }
        stmt.bindLong(2, value.getRepeaterConnected() ? 1L : 0L);
        if (value.getRepeaterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRepeaterName());
        }
        if (value.getRepeaterFirmwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeaterFirmwareVersion());
        }
        if (value.getRepeaterModelNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeaterModelNumber());
        }
        if (value.getRepeaterProductionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepeaterProductionDate());
        }
        stmt.bindLong(7, value.getRepeaterBatteryLevel());
        stmt.bindLong(8, value.getRepeaterNeedOTA() ? 1L : 0L);
        if (value.getProbeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProbeId());
        }
        stmt.bindLong(10, value.getProbeConnected() ? 1L : 0L);
        if (value.getProbeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProbeName());
        }
        if (value.getProbeFirmwareVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProbeFirmwareVersion());
        }
        if (value.getProbeModelNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProbeModelNumber());
        }
        if (value.getProbeProductionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProbeProductionDate());
        }
        stmt.bindLong(15, value.getProbeBatteryLevel());
        stmt.bindLong(16, value.getProbeNeedOTA() ? 1L : 0L);
        final String _tmp;
        _tmp = __thermometerConverters.otaUpdateDtoToString(value.getOtaUpdate());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __thermometerConverters.cookingEventTypeToString(value.getCookingStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        if (value.getCookOption() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCookOption());
        }
        final String _tmp_2;
        _tmp_2 = __thermometerConverters.cookTypeToString(value.getCookType());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __thermometerConverters.foodTypeToString(value.getFoodType());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __thermometerConverters.cookStageToString(value.getCookStage());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        if (value.getCutType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCutType());
        }
        final String _tmp_5;
        _tmp_5 = __thermometerConverters.toDonenessEntityJson(value.getDonenessEntity());
        if (_tmp_5 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_5);
        }
        stmt.bindDouble(25, value.getInternalTemperature());
        stmt.bindLong(26, value.getAmbientTemperature());
        stmt.bindLong(27, value.getTargetTemperature());
        stmt.bindLong(28, value.getFlipTemperature());
        stmt.bindLong(29, value.getAlmostDoneTemperature());
        stmt.bindLong(30, value.getRemoveFromHeatTemperature());
        stmt.bindLong(31, value.getOverCookingTemperature());
        stmt.bindLong(32, value.getNotifyToFlip() ? 1L : 0L);
        stmt.bindLong(33, value.getRemainingRestTime());
        if (value.getStartCookTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getStartCookTime());
        }
        if (value.getRemainingCookTime() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getRemainingCookTime());
        }
        if (value.getComputedAmbientTemperature() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getComputedAmbientTemperature());
        }
        stmt.bindLong(37, value.getComputedInternalTemperature());
        stmt.bindLong(38, value.getComputedTargetTemperature());
        stmt.bindLong(39, value.getRestingDeltaF());
        if (value.getInitialInternalTemperature() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getInitialInternalTemperature());
        }
        stmt.bindDouble(41, value.getEtaDisplayInitialDelay());
        if (value.getThermometerName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getThermometerName());
        }
        if (value.getThermometerDefaultName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getThermometerDefaultName());
        }
        stmt.bindLong(44, value.getRestingEndTime());
        // Position 45 is the WHERE key, bound from the same getter as position 1. A null
        // repeaterId binds NULL here, and because NULL never equals anything in SQL, no row is
        // updated.
        if (value.getRepeaterId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRepeaterId());
        }
      }
    };
    this.__updateAdapterOfSDKThermometerEntityAsThermometerEntity = new EntityDeletionOrUpdateAdapter<SDKThermometerEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets 22 columns, with the WHERE key at position 23. cookingStatus, cookOption, cookType,
        // foodType, cookStage, cutType, donenessEntity, the flip and alert temperatures, the
        // timers, etaDisplayInitialDelay, restingDeltaF, the names and otaUpdate are not listed,
        // so they keep their stored values.
        return "UPDATE OR ABORT `thermometer_table` SET `repeaterId` = ?,`repeaterConnected` = ?,`repeaterName` = ?,`repeaterFirmwareVersion` = ?,`repeaterModelNumber` = ?,`repeaterProductionDate` = ?,`repeaterBatteryLevel` = ?,`repeaterNeedOTA` = ?,`probeId` = ?,`probeConnected` = ?,`probeName` = ?,`probeFirmwareVersion` = ?,`probeModelNumber` = ?,`probeProductionDate` = ?,`probeBatteryLevel` = ?,`probeNeedOTA` = ?,`internalTemperature` = ?,`ambientTemperature` = ?,`targetTemperature` = ?,`computedInternalTemperature` = ?,`computedTargetTemperature` = ?,`initialInternalTemperature` = ? WHERE `repeaterId` = ?";
      }

      // Positions 1 to 16 bind the repeater and probe fields in the same order and with the same
      // null handling as the full update. After that the numbering diverges from the insert
      // adapter, so positions here cannot be copied from there.
      @Override
      public void bind(SupportSQLiteStatement stmt, SDKThermometerEntity value) {
        if (value.getRepeaterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRepeaterId());
        }
        stmt.bindLong(2, value.getRepeaterConnected() ? 1L : 0L);
        if (value.getRepeaterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRepeaterName());
        }
        if (value.getRepeaterFirmwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeaterFirmwareVersion());
        }
        if (value.getRepeaterModelNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeaterModelNumber());
        }
        if (value.getRepeaterProductionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepeaterProductionDate());
        }
        stmt.bindLong(7, value.getRepeaterBatteryLevel());
        stmt.bindLong(8, value.getRepeaterNeedOTA() ? 1L : 0L);
        if (value.getProbeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProbeId());
        }
        stmt.bindLong(10, value.getProbeConnected() ? 1L : 0L);
        if (value.getProbeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProbeName());
        }
        if (value.getProbeFirmwareVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProbeFirmwareVersion());
        }
        if (value.getProbeModelNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProbeModelNumber());
        }
        if (value.getProbeProductionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProbeProductionDate());
        }
        stmt.bindLong(15, value.getProbeBatteryLevel());
        stmt.bindLong(16, value.getProbeNeedOTA() ? 1L : 0L);
        // Positions 17 to 21 follow the SET order: internalTemperature as a double, then ambient,
        // target, computed internal and computed target as whole numbers.
        stmt.bindDouble(17, value.getInternalTemperature());
        stmt.bindLong(18, value.getAmbientTemperature());
        stmt.bindLong(19, value.getTargetTemperature());
        stmt.bindLong(20, value.getComputedInternalTemperature());
        stmt.bindLong(21, value.getComputedTargetTemperature());
        // initialInternalTemperature is the only nullable value in this adapter besides the
        // strings. Binding NULL here wipes a stored initial temperature when the SDK entity
        // carries none.
        if (value.getInitialInternalTemperature() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getInitialInternalTemperature());
        }
        // The WHERE key at position 23 comes from the same getter as position 1. A null id
        // therefore updates nothing, as with the full update.
        if (value.getRepeaterId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRepeaterId());
        }
      }
    };
    this.__preparedStmtOfUpdateProbeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // probeId is set on the row found by repeaterId. Several probe updates below find their
        // row by probeId instead, so they change nothing until this update, or a full insert or
        // update, has stored the probe's id.
        final String _query = "UPDATE thermometer_table SET probeId = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInternalTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Finds the row by probeId, not repeaterId. If no row carries this probe id nothing
        // changes and no error is raised. If several rows share it, all of them are updated.
        final String _query = "UPDATE thermometer_table SET internalTemperature = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmbientTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET ambientTemperature = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterFirmwareVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterFirmwareVersion = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterModelNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterModelNumber = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeFirmwareVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The probe firmware, production date, model number, battery level and name updates all
        // find their row by probeId in the same way.
        final String _query = "UPDATE thermometer_table SET probeFirmwareVersion = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterProductionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterProductionDate = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeProductionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET probeProductionDate = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearModelNumbersForRepeater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes empty strings, not NULL, into both model-number columns. After this the readers
        // return "" for them, because their isNull checks see a value.
        final String _query = "UPDATE thermometer_table SET repeaterModelNumber = '', probeModelNumber = '' WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeModelNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET probeModelNumber = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterBatteryLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterBatteryLevel = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeBatteryLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET probeBatteryLevel = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetRepeaterAndProbeConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every repeater and probe in the table is marked disconnected in
        // one statement.
        final String _query = "UPDATE thermometer_table SET repeaterConnected = 0, probeConnected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfResetRepeaterAndProbeConnectionForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same reset as the one above, limited to one repeater's row.
        final String _query = "UPDATE thermometer_table SET repeaterConnected = 0, probeConnected = 0 WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterConnected = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeOfRepeaterConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the probe's connected flag but finds the row by repeaterId, unlike the probe
        // updates that match on probeId.
        final String _query = "UPDATE thermometer_table SET probeConnected = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cookingStatus is matched by probeId. cookStage and the other cook settings below are
        // matched by repeaterId.
        final String _query = "UPDATE thermometer_table SET cookingStatus = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlipTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET flipTemperature = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotifyToFlip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET notifyToFlip = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookStage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET cookStage = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemainingRestTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET remainingRestTime = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRestEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET restingEndTime = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlmostDoneTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET almostDoneTemperature = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemoveFromHeatTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET removeFromHeatTemperature = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOverCookingTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET overCookingTemperature = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row. Any open Observable read then runs again and sees an empty list, or
        // no row for its repeaterId.
        final String _query = "DELETE from thermometer_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET cookType = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFoodType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET foodType = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCutType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET cutType = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoneness = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET donenessEntity = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET cookOption = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRestingDeltaF = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET restingDeltaF = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearInitialInternalTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NULL is written in the SQL text rather than bound, so this statement has a single
        // placeholder, the repeaterId.
        final String _query = "UPDATE thermometer_table SET initialInternalTemperature = NULL WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateETADisplayInitialDelay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET etaDisplayInitialDelay = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row for one repeater. An unknown or null repeaterId deletes nothing and
        // raises no error.
        final String _query = "DELETE from thermometer_table WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOtaUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET otaUpdate = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOtaUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so otaUpdate becomes NULL on every row.
        final String _query = "UPDATE thermometer_table SET otaUpdate = null";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeaterName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET repeaterName = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProbeName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET probeName = ? WHERE probeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartCookTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET startCookTime = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemainingCookTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET remainingCookTime = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComputedAmbientTemperature = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET computedAmbientTemperature = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveThermometerName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET thermometerName = ? WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveThermometerDefaultName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE thermometer_table SET thermometerDefaultName = ? WHERE repeaterId = ?";
        return _query;
      }
    };
  }

  // Runs only when the Completable is subscribed, and runs the full insert again on each
  // subscription. Every entity in the set goes through one transaction, so an exception part-way
  // rolls back the rows this call had already inserted. Rows skipped by OR IGNORE do not count as
  // failures. An empty set commits an empty transaction and completes.
  @Override
  public Completable insertThermometers(final Set<ThermometerEntity> thermometerEntities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThermometerEntity.insert(thermometerEntities);
          // Marks the transaction for commit just before the finally block ends it. If an
          // exception skips this call, endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same path as insertThermometers for one entity. An entity that clashes on a unique column is
  // dropped silently and the Completable still completes, so a caller cannot tell an insert from a
  // skip.
  @Override
  public Completable insertThermometer(final ThermometerEntity thermometerEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThermometerEntity.insert(thermometerEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Overwrites every column of the row whose repeaterId matches the entity's. handle returns the
  // number of rows changed, but that count is dropped, so the Completable also completes when no
  // row matched.
  @Override
  public Completable updateThermometer(final ThermometerEntity thermometerEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfThermometerEntity.handle(thermometerEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Writes only the SDK-side columns for the entity's repeaterId. Values set through the
  // single-column updates in this class, such as cook type or the alert temperatures, survive this
  // call. Like updateThermometer, it completes even when no row matched.
  @Override
  public Completable updateThermometerSDKData(final SDKThermometerEntity SDKThermometerEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSDKThermometerEntityAsThermometerEntity.handle(SDKThermometerEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the caller's thread. assertNotSuspendingTransaction is Room's check that
  // throws if this thread is inside a transaction opened by a suspending Room call, where this
  // blocking write must not run.
  @Override
  public void updateProbeId(final String repeaterId, final String probeId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the wrapper's cached compiled statement when it is free and a fresh one
    // otherwise, so two threads calling this at once do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeId.acquire();
    // Bindings follow the placeholder order, value at 1 and key at 2. Swapping them would write
    // the repeater id into probeId and match on the probe id instead.
    if (probeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, probeId);
    }
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    // The single statement still runs in a transaction so the write commits atomically and Room's
    // invalidation tracker can notify the Observable reads once it ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after endTransaction, so it goes back to the wrapper
      // even when the update throws and the next caller can reuse it.
      __preparedStmtOfUpdateProbeId.release(_stmt);
    }
  }

  // The int is bound as a long into a column that the readers fetch with getDouble, so 72 is read
  // back as 72.0. The full-row writes can store a fractional internalTemperature, but this method
  // cannot. Finds its row by probeId.
  @Override
  public void updateInternalTemperature(final String probeId, final int internalTemperature) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInternalTemperature.acquire();
    _stmt.bindLong(1, internalTemperature);
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInternalTemperature.release(_stmt);
    }
  }

  // Finds its row by probeId and stores a whole number, which the readers fetch with getInt, so
  // the value comes back unchanged.
  @Override
  public void updateAmbientTemperature(final String probeId, final int ambientTemperature) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmbientTemperature.acquire();
    _stmt.bindLong(1, ambientTemperature);
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAmbientTemperature.release(_stmt);
    }
  }

  // Finds its row by repeaterId. A null version is stored as SQL NULL and the readers return it as
  // null.
  @Override
  public void updateRepeaterFirmwareVersion(final String repeaterId,
      final String repeaterFirmwareVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterFirmwareVersion.acquire();
    if (repeaterFirmwareVersion == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, repeaterFirmwareVersion);
    }
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterFirmwareVersion.release(_stmt);
    }
  }

  // Stores the given model number for one repeater. clearModelNumbersForRepeater writes "" instead
  // of NULL, so callers checking for an absent model number may see either form.
  @Override
  public void updateRepeaterModelNumber(final String repeaterId,
      final String repeaterModelNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterModelNumber.acquire();
    if (repeaterModelNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, repeaterModelNumber);
    }
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterModelNumber.release(_stmt);
    }
  }

  // Finds its row by probeId, so it changes nothing until that probe's id is stored in a row.
  @Override
  public void updateProbeFirmwareVersion(final String probeId, final String probeFirmwareVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeFirmwareVersion.acquire();
    if (probeFirmwareVersion == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, probeFirmwareVersion);
    }
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeFirmwareVersion.release(_stmt);
    }
  }

  // Stores the production date as the given string, with no parsing or format check. Finds its row
  // by repeaterId.
  @Override
  public void updateRepeaterProductionDate(final String repeaterId,
      final String repeaterProductionDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterProductionDate.acquire();
    if (repeaterProductionDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, repeaterProductionDate);
    }
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterProductionDate.release(_stmt);
    }
  }

  // Probe counterpart of the repeater production-date write. It finds its row by probeId and
  // stores the string as given.
  @Override
  public void updateProbeProductionDate(final String probeId, final String probeProductionDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeProductionDate.acquire();
    if (probeProductionDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, probeProductionDate);
    }
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeProductionDate.release(_stmt);
    }
  }

  // Blanks the repeater and probe model numbers in one statement, so a failure cannot leave one
  // cleared and the other still set.
  @Override
  public void clearModelNumbersForRepeater(final String repeaterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearModelNumbersForRepeater.acquire();
    if (repeaterId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearModelNumbersForRepeater.release(_stmt);
    }
  }

  // Finds its row by probeId. A null model number is stored as NULL, unlike the empty string
  // written by clearModelNumbersForRepeater.
  @Override
  public void updateProbeModelNumber(final String probeId, final String probeModelNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeModelNumber.acquire();
    if (probeModelNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, probeModelNumber);
    }
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeModelNumber.release(_stmt);
    }
  }

  // Binds the int as a long with no range check, so any int, negative values included, is stored
  // as given and read back with getInt.
  @Override
  public void updateRepeaterBatteryLevel(final String repeaterId, final int repeaterBatteryLevel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterBatteryLevel.acquire();
    _stmt.bindLong(1, repeaterBatteryLevel);
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterBatteryLevel.release(_stmt);
    }
  }

  // Probe battery write, found by probeId, with the same lack of range check as the repeater
  // battery write.
  @Override
  public void updateProbeBatteryLevel(final String probeId, final int probeBatteryLevel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeBatteryLevel.acquire();
    _stmt.bindLong(1, probeBatteryLevel);
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeBatteryLevel.release(_stmt);
    }
  }

  // Deferred until subscription, and runs again on each one. The statement has no placeholders, so
  // nothing is bound before it marks every row disconnected.
  @Override
  public Completable resetRepeaterAndProbeConnection() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetRepeaterAndProbeConnection.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetRepeaterAndProbeConnection.release(_stmt);
        }
      }
    });
  }

  // Same reset for one repeater, bound inside call so it happens at subscription time. A null
  // repeaterId matches no row, and the Completable still completes.
  @Override
  public Completable resetRepeaterAndProbeConnectionForId(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetRepeaterAndProbeConnectionForId.acquire();
        if (repeaterId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetRepeaterAndProbeConnectionForId.release(_stmt);
        }
      }
    });
  }

  // true is stored as 1 and false as 0. Only the repeater flag of the matched row changes; the
  // probe flag is left as it is.
  @Override
  public void updateRepeaterConnection(final String repeaterId, final boolean isConnected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterConnection.acquire();
    _stmt.bindLong(1, isConnected ? 1L : 0L);
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterConnection.release(_stmt);
    }
  }

  // Stores 1 or 0 in probeConnected for the row found by repeaterId, so it reaches the probe even
  // before probeId has been stored.
  @Override
  public void updateProbeOfRepeaterConnection(final String repeaterId,
      final boolean isProbeConnected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeOfRepeaterConnection.acquire();
    _stmt.bindLong(1, isProbeConnected ? 1L : 0L);
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeOfRepeaterConnection.release(_stmt);
    }
  }

  // The status is converted inside call, at subscription time, not when the Completable is built.
  // A converter exception therefore arrives as the Completable's error. The row is found by
  // probeId, so an unknown probe id completes without changing anything.
  @Override
  public Completable updateCookingStatus(final String probeId,
      final CookingEventType cookingEventType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookingStatus.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.cookingEventTypeToString(cookingEventType);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (probeId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, probeId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCookingStatus.release(_stmt);
        }
      }
    });
  }

  // Finds the row by repeaterId and stores the flip temperature as a whole number. Nothing here
  // relates it to the other alert temperatures.
  @Override
  public Completable updateFlipTemperature(final String repeaterId, final int flipTemperature) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlipTemperature.acquire();
        _stmt.bindLong(1, flipTemperature);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFlipTemperature.release(_stmt);
        }
      }
    });
  }

  // Stores 1 or 0. isNotifyToFlip reads this same column back for one repeater.
  @Override
  public Completable updateNotifyToFlip(final String repeaterId, final boolean notifyToFlip) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotifyToFlip.acquire();
        _stmt.bindLong(1, notifyToFlip ? 1L : 0L);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotifyToFlip.release(_stmt);
        }
      }
    });
  }

  // The stage is converted at subscription time, and a null converter result stores NULL. The
  // reverse converter is then called with null when the row is read.
  @Override
  public Completable updateCookStage(final String repeaterId, final CookStage cookStage) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookStage.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.cookStageToString(cookStage);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCookStage.release(_stmt);
        }
      }
    });
  }

  // Stores a whole number for the remaining rest time. It does not touch restingEndTime, which
  // updateRestEndTime writes.
  @Override
  public Completable updateRemainingRestTime(final String repeaterId, final int remainingRestTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemainingRestTime.acquire();
        _stmt.bindLong(1, remainingRestTime);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRemainingRestTime.release(_stmt);
        }
      }
    });
  }

  // Writes the column restingEndTime. The long is bound as given, with no narrowing.
  @Override
  public Completable updateRestEndTime(final String repeaterId, final long restEndTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRestEndTime.acquire();
        _stmt.bindLong(1, restEndTime);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRestEndTime.release(_stmt);
        }
      }
    });
  }

  // One of three alert temperatures, next to removeFromHeatTemperature and overCookingTemperature.
  // Each is written on its own and the code here does not check their order.
  @Override
  public Completable updateAlmostDoneTemperature(final String repeaterId,
      final int almostDoneTemperature) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlmostDoneTemperature.acquire();
        _stmt.bindLong(1, almostDoneTemperature);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAlmostDoneTemperature.release(_stmt);
        }
      }
    });
  }

  // Stores the remove-from-heat temperature as a whole number for the row found by repeaterId.
  @Override
  public Completable updateRemoveFromHeatTemperature(final String repeaterId,
      final int removeFromHeatTemperature) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoveFromHeatTemperature.acquire();
        _stmt.bindLong(1, removeFromHeatTemperature);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRemoveFromHeatTemperature.release(_stmt);
        }
      }
    });
  }

  // Stores the over-cooking temperature as a whole number for the row found by repeaterId.
  @Override
  public Completable updateOverCookingTemperature(final String repeaterId,
      final int overCookingTemperature) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOverCookingTemperature.acquire();
        _stmt.bindLong(1, overCookingTemperature);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOverCookingTemperature.release(_stmt);
        }
      }
    });
  }

  // Deletes all rows inside a transaction. A failure rolls the delete back, so the table is left
  // either full or empty, never half cleared.
  @Override
  public Completable clearTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    });
  }

  // Converted with cookTypeToString at subscription time and stored as text, read back through
  // stringToCookType.
  @Override
  public Completable updateCookType(final String repeaterId, final CookType cookType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookType.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.cookTypeToString(cookType);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCookType.release(_stmt);
        }
      }
    });
  }

  // Converted with foodTypeToString at subscription time and read back through stringToFoodType.
  @Override
  public Completable updateFoodType(final String repeaterId, final FoodType foodType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFoodType.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.foodTypeToString(foodType);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFoodType.release(_stmt);
        }
      }
    });
  }

  // cutType is a plain String stored as given, with no conversion. A null value stores NULL.
  @Override
  public Completable updateCutType(final String repeaterId, final String cutType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCutType.acquire();
        if (cutType == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cutType);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCutType.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateDoneness(final String repeaterId,
      final DonenessEntity donenessEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoneness.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.toDonenessEntityJson(donenessEntity);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDoneness.release(_stmt);
        }
      }
    });
  }

  // The parameter is cookOptionName but it is written to the cookOption column as a plain string.
  @Override
  public Completable updateCookOption(final String repeaterId, final String cookOptionName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookOption.acquire();
        if (cookOptionName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cookOptionName);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCookOption.release(_stmt);
        }
      }
    });
  }

  // Stores restingDeltaF as a whole number for the row found by repeaterId.
  @Override
  public Completable updateRestingDeltaF(final String repeaterId, final int restingDeltaF) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRestingDeltaF.acquire();
        _stmt.bindLong(1, restingDeltaF);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRestingDeltaF.release(_stmt);
        }
      }
    });
  }

  // Afterwards the readers return a null Integer for initialInternalTemperature on this row. Only
  // the repeaterId is bound.
  @Override
  public Completable clearInitialInternalTemperature(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearInitialInternalTemperature.acquire();
        if (repeaterId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearInitialInternalTemperature.release(_stmt);
        }
      }
    });
  }

  // Binds the delay as a double, matching the getDouble used by the readers, so fractional values
  // survive.
  @Override
  public Completable updateETADisplayInitialDelay(final String repeaterId,
      final double etaDisplayInitialDelay) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateETADisplayInitialDelay.acquire();
        _stmt.bindDouble(1, etaDisplayInitialDelay);
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateETADisplayInitialDelay.release(_stmt);
        }
      }
    });
  }

  // Deletes one repeater's row inside a transaction. An unknown id still completes without error.
  @Override
  public Completable removeDevice(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDevice.acquire();
        if (repeaterId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveDevice.release(_stmt);
        }
      }
    });
  }

  // The DTO is converted with otaUpdateDtoToString at subscription time. A null converter result
  // stores NULL, which is the same state clearOtaUpdates leaves for every row.
  @Override
  public Completable updateOtaUpdate(final String repeaterId, final OTAUpdateDto otaUpdate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOtaUpdate.acquire();
        final String _tmp;
        _tmp = __thermometerConverters.otaUpdateDtoToString(otaUpdate);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOtaUpdate.release(_stmt);
        }
      }
    });
  }

  // Clears otaUpdate on every row at once, in one statement with no bindings.
  @Override
  public Completable clearOtaUpdates() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOtaUpdates.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearOtaUpdates.release(_stmt);
        }
      }
    });
  }

  // Runs at once on the caller's thread, like the other void methods. The name goes into
  // repeaterName, not thermometerName.
  @Override
  public void updateRepeaterName(final String repeaterId, final String repeaterName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeaterName.acquire();
    if (repeaterName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, repeaterName);
    }
    if (repeaterId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, repeaterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepeaterName.release(_stmt);
    }
  }

  // Finds its row by probeId. A null name stores NULL.
  @Override
  public void updateProbeName(final String probeId, final String probeName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProbeName.acquire();
    if (probeName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, probeName);
    }
    if (probeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, probeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProbeName.release(_stmt);
    }
  }

  // A null startCookTime stores NULL, which moves this row to the end of the loadThermometers
  // order. A value places it among the started rows in ascending order.
  @Override
  public Completable updateStartCookTime(final String repeaterId, final Double startCookTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartCookTime.acquire();
        if (startCookTime == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindDouble(1, startCookTime);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStartCookTime.release(_stmt);
        }
      }
    });
  }

  // A null remaining cook time stores NULL and the readers return it as a null Double.
  @Override
  public Completable updateRemainingCookTime(final String repeaterId,
      final Double remainingCookTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemainingCookTime.acquire();
        if (remainingCookTime == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindDouble(1, remainingCookTime);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRemainingCookTime.release(_stmt);
        }
      }
    });
  }

  // A null value stores NULL. The SDK update adapter does not write this column, so it holds
  // whatever this method last set.
  @Override
  public Completable updateComputedAmbientTemperature(final String repeaterId,
      final Double computedAmbientTemperature) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComputedAmbientTemperature.acquire();
        if (computedAmbientTemperature == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindDouble(1, computedAmbientTemperature);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateComputedAmbientTemperature.release(_stmt);
        }
      }
    });
  }

  // Writes thermometerName, which is both the last sort key of loadThermometers and one of the two
  // columns searched by getThermometersNamesLike.
  @Override
  public Completable saveThermometerName(final String repeaterId, final String thermometerName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveThermometerName.acquire();
        if (thermometerName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, thermometerName);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSaveThermometerName.release(_stmt);
        }
      }
    });
  }

  // Writes thermometerDefaultName, the second column that getThermometersNamesLike searches.
  @Override
  public Completable saveThermometerDefaultName(final String repeaterId,
      final String thermometerDefaultName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveThermometerDefaultName.acquire();
        if (thermometerDefaultName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, thermometerDefaultName);
        }
        if (repeaterId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSaveThermometerDefaultName.release(_stmt);
        }
      }
    });
  }

  // Emits the full list once on subscription and again each time Room reports a change to
  // thermometer_table. The query object is built once here and reused for every emission, so it is
  // released only when the callable is finalized.
  @Override
  public Observable<List<ThermometerEntity>> loadThermometersObservable() {
    // In "ORDER BY startCookTime is null", the test yields 0 for a set time and 1 for NULL, so
    // rows with a start time come first in ascending order and unset ones last, with
    // thermometerName breaking ties. With A at 20.0, B at NULL and C at 10.0, the order is C, A,
    // B.
    final String _sql = "SELECT `thermometer_table`.`repeaterId` AS `repeaterId`, `thermometer_table`.`repeaterConnected` AS `repeaterConnected`, `thermometer_table`.`repeaterName` AS `repeaterName`, `thermometer_table`.`repeaterFirmwareVersion` AS `repeaterFirmwareVersion`, `thermometer_table`.`repeaterModelNumber` AS `repeaterModelNumber`, `thermometer_table`.`repeaterProductionDate` AS `repeaterProductionDate`, `thermometer_table`.`repeaterBatteryLevel` AS `repeaterBatteryLevel`, `thermometer_table`.`repeaterNeedOTA` AS `repeaterNeedOTA`, `thermometer_table`.`probeId` AS `probeId`, `thermometer_table`.`probeConnected` AS `probeConnected`, `thermometer_table`.`probeName` AS `probeName`, `thermometer_table`.`probeFirmwareVersion` AS `probeFirmwareVersion`, `thermometer_table`.`probeModelNumber` AS `probeModelNumber`, `thermometer_table`.`probeProductionDate` AS `probeProductionDate`, `thermometer_table`.`probeBatteryLevel` AS `probeBatteryLevel`, `thermometer_table`.`probeNeedOTA` AS `probeNeedOTA`, `thermometer_table`.`otaUpdate` AS `otaUpdate`, `thermometer_table`.`cookingStatus` AS `cookingStatus`, `thermometer_table`.`cookOption` AS `cookOption`, `thermometer_table`.`cookType` AS `cookType`, `thermometer_table`.`foodType` AS `foodType`, `thermometer_table`.`cookStage` AS `cookStage`, `thermometer_table`.`cutType` AS `cutType`, `thermometer_table`.`donenessEntity` AS `donenessEntity`, `thermometer_table`.`internalTemperature` AS `internalTemperature`, `thermometer_table`.`ambientTemperature` AS `ambientTemperature`, `thermometer_table`.`targetTemperature` AS `targetTemperature`, `thermometer_table`.`flipTemperature` AS `flipTemperature`, `thermometer_table`.`almostDoneTemperature` AS `almostDoneTemperature`, `thermometer_table`.`removeFromHeatTemperature` AS `removeFromHeatTemperature`, `thermometer_table`.`overCookingTemperature` AS `overCookingTemperature`, `thermometer_table`.`notifyToFlip` AS `notifyToFlip`, `thermometer_table`.`remainingRestTime` AS `remainingRestTime`, `thermometer_table`.`startCookTime` AS `startCookTime`, `thermometer_table`.`remainingCookTime` AS `remainingCookTime`, `thermometer_table`.`computedAmbientTemperature` AS `computedAmbientTemperature`, `thermometer_table`.`computedInternalTemperature` AS `computedInternalTemperature`, `thermometer_table`.`computedTargetTemperature` AS `computedTargetTemperature`, `thermometer_table`.`restingDeltaF` AS `restingDeltaF`, `thermometer_table`.`initialInternalTemperature` AS `initialInternalTemperature`, `thermometer_table`.`etaDisplayInitialDelay` AS `etaDisplayInitialDelay`, `thermometer_table`.`thermometerName` AS `thermometerName`, `thermometer_table`.`thermometerDefaultName` AS `thermometerDefaultName`, `thermometer_table`.`restingEndTime` AS `restingEndTime` FROM thermometer_table ORDER BY startCookTime is null, startCookTime, thermometerName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table array names what Room watches; a
    // write to thermometer_table triggers a re-run.
    return RxRoom.createObservable(__db, false, new String[]{"thermometer_table"}, new Callable<List<ThermometerEntity>>() {
      @Override
      public List<ThermometerEntity> call() throws Exception {
        // maybeCopy is false, so the cursor is read directly instead of being copied first, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once per run. If any of the 44 columns is missing,
          // getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final int _cursorIndexOfRepeaterConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterConnected");
          final int _cursorIndexOfRepeaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterName");
          final int _cursorIndexOfRepeaterFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterFirmwareVersion");
          final int _cursorIndexOfRepeaterModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterModelNumber");
          final int _cursorIndexOfRepeaterProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterProductionDate");
          final int _cursorIndexOfRepeaterBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterBatteryLevel");
          final int _cursorIndexOfRepeaterNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterNeedOTA");
          final int _cursorIndexOfProbeId = CursorUtil.getColumnIndexOrThrow(_cursor, "probeId");
          final int _cursorIndexOfProbeConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "probeConnected");
          final int _cursorIndexOfProbeName = CursorUtil.getColumnIndexOrThrow(_cursor, "probeName");
          final int _cursorIndexOfProbeFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "probeFirmwareVersion");
          final int _cursorIndexOfProbeModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "probeModelNumber");
          final int _cursorIndexOfProbeProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "probeProductionDate");
          final int _cursorIndexOfProbeBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "probeBatteryLevel");
          final int _cursorIndexOfProbeNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "probeNeedOTA");
          final int _cursorIndexOfOtaUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "otaUpdate");
          final int _cursorIndexOfCookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingStatus");
          final int _cursorIndexOfCookOption = CursorUtil.getColumnIndexOrThrow(_cursor, "cookOption");
          final int _cursorIndexOfCookType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookType");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final int _cursorIndexOfCookStage = CursorUtil.getColumnIndexOrThrow(_cursor, "cookStage");
          final int _cursorIndexOfCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "cutType");
          final int _cursorIndexOfDonenessEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "donenessEntity");
          final int _cursorIndexOfInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTemperature");
          final int _cursorIndexOfAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientTemperature");
          final int _cursorIndexOfTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature");
          final int _cursorIndexOfFlipTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "flipTemperature");
          final int _cursorIndexOfAlmostDoneTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "almostDoneTemperature");
          final int _cursorIndexOfRemoveFromHeatTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "removeFromHeatTemperature");
          final int _cursorIndexOfOverCookingTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "overCookingTemperature");
          final int _cursorIndexOfNotifyToFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyToFlip");
          final int _cursorIndexOfRemainingRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRestTime");
          final int _cursorIndexOfStartCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startCookTime");
          final int _cursorIndexOfRemainingCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingCookTime");
          final int _cursorIndexOfComputedAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedAmbientTemperature");
          final int _cursorIndexOfComputedInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedInternalTemperature");
          final int _cursorIndexOfComputedTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedTargetTemperature");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfInitialInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInternalTemperature");
          final int _cursorIndexOfEtaDisplayInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "etaDisplayInitialDelay");
          final int _cursorIndexOfThermometerName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerName");
          final int _cursorIndexOfThermometerDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerDefaultName");
          final int _cursorIndexOfRestingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restingEndTime");
          // The list is sized to the row count up front. An empty table returns an empty list, not
          // an error.
          final List<ThermometerEntity> _result = new ArrayList<ThermometerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThermometerEntity _item;
            final String _tmpRepeaterId;
            // Nullable columns are checked with isNull first. This matters most for numbers:
            // getDouble on NULL returns 0.0, so without the check an unset startCookTime would
            // read as 0.0 instead of null.
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final boolean _tmpRepeaterConnected;
            // Booleans come back through a non-zero test, so 1 reads as true and 0, or NULL read
            // as 0, as false.
            _tmpRepeaterConnected = _cursor.getInt(_cursorIndexOfRepeaterConnected) != 0;
            final String _tmpRepeaterName;
            if (_cursor.isNull(_cursorIndexOfRepeaterName)) {
              _tmpRepeaterName = null;
            } else {
              _tmpRepeaterName = _cursor.getString(_cursorIndexOfRepeaterName);
            }
            final String _tmpRepeaterFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfRepeaterFirmwareVersion)) {
              _tmpRepeaterFirmwareVersion = null;
            } else {
              _tmpRepeaterFirmwareVersion = _cursor.getString(_cursorIndexOfRepeaterFirmwareVersion);
            }
            final String _tmpRepeaterModelNumber;
            if (_cursor.isNull(_cursorIndexOfRepeaterModelNumber)) {
              _tmpRepeaterModelNumber = null;
            } else {
              _tmpRepeaterModelNumber = _cursor.getString(_cursorIndexOfRepeaterModelNumber);
            }
            final String _tmpRepeaterProductionDate;
            if (_cursor.isNull(_cursorIndexOfRepeaterProductionDate)) {
              _tmpRepeaterProductionDate = null;
            } else {
              _tmpRepeaterProductionDate = _cursor.getString(_cursorIndexOfRepeaterProductionDate);
            }
            final int _tmpRepeaterBatteryLevel;
            _tmpRepeaterBatteryLevel = _cursor.getInt(_cursorIndexOfRepeaterBatteryLevel);
            final boolean _tmpRepeaterNeedOTA;
            _tmpRepeaterNeedOTA = _cursor.getInt(_cursorIndexOfRepeaterNeedOTA) != 0;
            final String _tmpProbeId;
            if (_cursor.isNull(_cursorIndexOfProbeId)) {
              _tmpProbeId = null;
            } else {
              _tmpProbeId = _cursor.getString(_cursorIndexOfProbeId);
            }
            final boolean _tmpProbeConnected;
            _tmpProbeConnected = _cursor.getInt(_cursorIndexOfProbeConnected) != 0;
            final String _tmpProbeName;
            if (_cursor.isNull(_cursorIndexOfProbeName)) {
              _tmpProbeName = null;
            } else {
              _tmpProbeName = _cursor.getString(_cursorIndexOfProbeName);
            }
            final String _tmpProbeFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfProbeFirmwareVersion)) {
              _tmpProbeFirmwareVersion = null;
            } else {
              _tmpProbeFirmwareVersion = _cursor.getString(_cursorIndexOfProbeFirmwareVersion);
            }
            final String _tmpProbeModelNumber;
            if (_cursor.isNull(_cursorIndexOfProbeModelNumber)) {
              _tmpProbeModelNumber = null;
            } else {
              _tmpProbeModelNumber = _cursor.getString(_cursorIndexOfProbeModelNumber);
            }
            final String _tmpProbeProductionDate;
            if (_cursor.isNull(_cursorIndexOfProbeProductionDate)) {
              _tmpProbeProductionDate = null;
            } else {
              _tmpProbeProductionDate = _cursor.getString(_cursorIndexOfProbeProductionDate);
            }
            final int _tmpProbeBatteryLevel;
            _tmpProbeBatteryLevel = _cursor.getInt(_cursorIndexOfProbeBatteryLevel);
            final boolean _tmpProbeNeedOTA;
            _tmpProbeNeedOTA = _cursor.getInt(_cursorIndexOfProbeNeedOTA) != 0;
            final String _tmpOtaUpdate;
            if (_cursor.isNull(_cursorIndexOfOtaUpdate)) {
              _tmpOtaUpdate = null;
            } else {
              _tmpOtaUpdate = _cursor.getString(_cursorIndexOfOtaUpdate);
            }
            final OTAUpdateDto _tmpOtaUpdate_1;
            // The reverse converter is called even when the column was NULL, so how it treats null
            // decides the field's value.
            _tmpOtaUpdate_1 = __thermometerConverters.stringToOTAUpdateDto(_tmpOtaUpdate);
            final CookingEventType _tmpCookingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCookingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCookingStatus);
            }
            _tmpCookingStatus = __thermometerConverters.stringToCookingEventType(_tmp);
            final String _tmpCookOption;
            if (_cursor.isNull(_cursorIndexOfCookOption)) {
              _tmpCookOption = null;
            } else {
              _tmpCookOption = _cursor.getString(_cursorIndexOfCookOption);
            }
            final CookType _tmpCookType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCookType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCookType);
            }
            _tmpCookType = __thermometerConverters.stringToCookType(_tmp_1);
            final FoodType _tmpFoodType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFoodType);
            }
            _tmpFoodType = __thermometerConverters.stringToFoodType(_tmp_2);
            final CookStage _tmpCookStage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCookStage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCookStage);
            }
            _tmpCookStage = __thermometerConverters.stringToCookStage(_tmp_3);
            final String _tmpCutType;
            if (_cursor.isNull(_cursorIndexOfCutType)) {
              _tmpCutType = null;
            } else {
              _tmpCutType = _cursor.getString(_cursorIndexOfCutType);
            }
            final DonenessEntity _tmpDonenessEntity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDonenessEntity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDonenessEntity);
            }
            _tmpDonenessEntity = __thermometerConverters.toDonenessEntity(_tmp_4);
            final double _tmpInternalTemperature;
            // Read with getDouble and no isNull check, unlike the boxed Doubles below. A NULL here
            // would come back as 0.0.
            _tmpInternalTemperature = _cursor.getDouble(_cursorIndexOfInternalTemperature);
            final int _tmpAmbientTemperature;
            _tmpAmbientTemperature = _cursor.getInt(_cursorIndexOfAmbientTemperature);
            final int _tmpTargetTemperature;
            _tmpTargetTemperature = _cursor.getInt(_cursorIndexOfTargetTemperature);
            final int _tmpFlipTemperature;
            _tmpFlipTemperature = _cursor.getInt(_cursorIndexOfFlipTemperature);
            final int _tmpAlmostDoneTemperature;
            _tmpAlmostDoneTemperature = _cursor.getInt(_cursorIndexOfAlmostDoneTemperature);
            final int _tmpRemoveFromHeatTemperature;
            _tmpRemoveFromHeatTemperature = _cursor.getInt(_cursorIndexOfRemoveFromHeatTemperature);
            final int _tmpOverCookingTemperature;
            _tmpOverCookingTemperature = _cursor.getInt(_cursorIndexOfOverCookingTemperature);
            final boolean _tmpNotifyToFlip;
            _tmpNotifyToFlip = _cursor.getInt(_cursorIndexOfNotifyToFlip) != 0;
            final int _tmpRemainingRestTime;
            _tmpRemainingRestTime = _cursor.getInt(_cursorIndexOfRemainingRestTime);
            final Double _tmpStartCookTime;
            // Boxed Double: NULL stays null here, matching the NULL-last sort in the query.
            if (_cursor.isNull(_cursorIndexOfStartCookTime)) {
              _tmpStartCookTime = null;
            } else {
              _tmpStartCookTime = _cursor.getDouble(_cursorIndexOfStartCookTime);
            }
            final Double _tmpRemainingCookTime;
            if (_cursor.isNull(_cursorIndexOfRemainingCookTime)) {
              _tmpRemainingCookTime = null;
            } else {
              _tmpRemainingCookTime = _cursor.getDouble(_cursorIndexOfRemainingCookTime);
            }
            final Double _tmpComputedAmbientTemperature;
            if (_cursor.isNull(_cursorIndexOfComputedAmbientTemperature)) {
              _tmpComputedAmbientTemperature = null;
            } else {
              _tmpComputedAmbientTemperature = _cursor.getDouble(_cursorIndexOfComputedAmbientTemperature);
            }
            final int _tmpComputedInternalTemperature;
            _tmpComputedInternalTemperature = _cursor.getInt(_cursorIndexOfComputedInternalTemperature);
            final int _tmpComputedTargetTemperature;
            _tmpComputedTargetTemperature = _cursor.getInt(_cursorIndexOfComputedTargetTemperature);
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            // Boxed Integer: a NULL, such as one left by clearInitialInternalTemperature, comes
            // back as null, not 0.
            final Integer _tmpInitialInternalTemperature;
            if (_cursor.isNull(_cursorIndexOfInitialInternalTemperature)) {
              _tmpInitialInternalTemperature = null;
            } else {
              _tmpInitialInternalTemperature = _cursor.getInt(_cursorIndexOfInitialInternalTemperature);
            }
            final double _tmpEtaDisplayInitialDelay;
            _tmpEtaDisplayInitialDelay = _cursor.getDouble(_cursorIndexOfEtaDisplayInitialDelay);
            final String _tmpThermometerName;
            if (_cursor.isNull(_cursorIndexOfThermometerName)) {
              _tmpThermometerName = null;
            } else {
              _tmpThermometerName = _cursor.getString(_cursorIndexOfThermometerName);
            }
            final String _tmpThermometerDefaultName;
            if (_cursor.isNull(_cursorIndexOfThermometerDefaultName)) {
              _tmpThermometerDefaultName = null;
            } else {
              _tmpThermometerDefaultName = _cursor.getString(_cursorIndexOfThermometerDefaultName);
            }
            final long _tmpRestingEndTime;
            _tmpRestingEndTime = _cursor.getLong(_cursorIndexOfRestingEndTime);
            // Constructor arguments follow the entity's parameter order, 44 values with the
            // converted objects in place of their stored strings. Reordering the entity's
            // constructor means reordering this call.
            _item = new ThermometerEntity(_tmpRepeaterId,_tmpRepeaterConnected,_tmpRepeaterName,_tmpRepeaterFirmwareVersion,_tmpRepeaterModelNumber,_tmpRepeaterProductionDate,_tmpRepeaterBatteryLevel,_tmpRepeaterNeedOTA,_tmpProbeId,_tmpProbeConnected,_tmpProbeName,_tmpProbeFirmwareVersion,_tmpProbeModelNumber,_tmpProbeProductionDate,_tmpProbeBatteryLevel,_tmpProbeNeedOTA,_tmpOtaUpdate_1,_tmpCookingStatus,_tmpCookOption,_tmpCookType,_tmpFoodType,_tmpCookStage,_tmpCutType,_tmpDonenessEntity,_tmpInternalTemperature,_tmpAmbientTemperature,_tmpTargetTemperature,_tmpFlipTemperature,_tmpAlmostDoneTemperature,_tmpRemoveFromHeatTemperature,_tmpOverCookingTemperature,_tmpNotifyToFlip,_tmpRemainingRestTime,_tmpStartCookTime,_tmpRemainingCookTime,_tmpComputedAmbientTemperature,_tmpComputedInternalTemperature,_tmpComputedTargetTemperature,_tmpRestingDeltaF,_tmpInitialInternalTemperature,_tmpEtaDisplayInitialDelay,_tmpThermometerName,_tmpThermometerDefaultName,_tmpRestingEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery's pool only when this callable is garbage
      // collected, since the same query object serves every re-emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as loadThermometersObservable, but runs once per subscription and
  // does not follow later changes. An empty table yields an empty list, not an error.
  @Override
  public Single<List<ThermometerEntity>> loadThermometers() {
    final String _sql = "SELECT `thermometer_table`.`repeaterId` AS `repeaterId`, `thermometer_table`.`repeaterConnected` AS `repeaterConnected`, `thermometer_table`.`repeaterName` AS `repeaterName`, `thermometer_table`.`repeaterFirmwareVersion` AS `repeaterFirmwareVersion`, `thermometer_table`.`repeaterModelNumber` AS `repeaterModelNumber`, `thermometer_table`.`repeaterProductionDate` AS `repeaterProductionDate`, `thermometer_table`.`repeaterBatteryLevel` AS `repeaterBatteryLevel`, `thermometer_table`.`repeaterNeedOTA` AS `repeaterNeedOTA`, `thermometer_table`.`probeId` AS `probeId`, `thermometer_table`.`probeConnected` AS `probeConnected`, `thermometer_table`.`probeName` AS `probeName`, `thermometer_table`.`probeFirmwareVersion` AS `probeFirmwareVersion`, `thermometer_table`.`probeModelNumber` AS `probeModelNumber`, `thermometer_table`.`probeProductionDate` AS `probeProductionDate`, `thermometer_table`.`probeBatteryLevel` AS `probeBatteryLevel`, `thermometer_table`.`probeNeedOTA` AS `probeNeedOTA`, `thermometer_table`.`otaUpdate` AS `otaUpdate`, `thermometer_table`.`cookingStatus` AS `cookingStatus`, `thermometer_table`.`cookOption` AS `cookOption`, `thermometer_table`.`cookType` AS `cookType`, `thermometer_table`.`foodType` AS `foodType`, `thermometer_table`.`cookStage` AS `cookStage`, `thermometer_table`.`cutType` AS `cutType`, `thermometer_table`.`donenessEntity` AS `donenessEntity`, `thermometer_table`.`internalTemperature` AS `internalTemperature`, `thermometer_table`.`ambientTemperature` AS `ambientTemperature`, `thermometer_table`.`targetTemperature` AS `targetTemperature`, `thermometer_table`.`flipTemperature` AS `flipTemperature`, `thermometer_table`.`almostDoneTemperature` AS `almostDoneTemperature`, `thermometer_table`.`removeFromHeatTemperature` AS `removeFromHeatTemperature`, `thermometer_table`.`overCookingTemperature` AS `overCookingTemperature`, `thermometer_table`.`notifyToFlip` AS `notifyToFlip`, `thermometer_table`.`remainingRestTime` AS `remainingRestTime`, `thermometer_table`.`startCookTime` AS `startCookTime`, `thermometer_table`.`remainingCookTime` AS `remainingCookTime`, `thermometer_table`.`computedAmbientTemperature` AS `computedAmbientTemperature`, `thermometer_table`.`computedInternalTemperature` AS `computedInternalTemperature`, `thermometer_table`.`computedTargetTemperature` AS `computedTargetTemperature`, `thermometer_table`.`restingDeltaF` AS `restingDeltaF`, `thermometer_table`.`initialInternalTemperature` AS `initialInternalTemperature`, `thermometer_table`.`etaDisplayInitialDelay` AS `etaDisplayInitialDelay`, `thermometer_table`.`thermometerName` AS `thermometerName`, `thermometer_table`.`thermometerDefaultName` AS `thermometerDefaultName`, `thermometer_table`.`restingEndTime` AS `restingEndTime` FROM thermometer_table ORDER BY startCookTime is null, startCookTime, thermometerName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on subscription. An exception, such as a missing column,
    // reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<ThermometerEntity>>() {
      @Override
      public List<ThermometerEntity> call() throws Exception {
        // Each subscription opens and closes its own cursor, so subscribing twice runs the query
        // twice on the same query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final int _cursorIndexOfRepeaterConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterConnected");
          final int _cursorIndexOfRepeaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterName");
          final int _cursorIndexOfRepeaterFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterFirmwareVersion");
          final int _cursorIndexOfRepeaterModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterModelNumber");
          final int _cursorIndexOfRepeaterProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterProductionDate");
          final int _cursorIndexOfRepeaterBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterBatteryLevel");
          final int _cursorIndexOfRepeaterNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterNeedOTA");
          final int _cursorIndexOfProbeId = CursorUtil.getColumnIndexOrThrow(_cursor, "probeId");
          final int _cursorIndexOfProbeConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "probeConnected");
          final int _cursorIndexOfProbeName = CursorUtil.getColumnIndexOrThrow(_cursor, "probeName");
          final int _cursorIndexOfProbeFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "probeFirmwareVersion");
          final int _cursorIndexOfProbeModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "probeModelNumber");
          final int _cursorIndexOfProbeProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "probeProductionDate");
          final int _cursorIndexOfProbeBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "probeBatteryLevel");
          final int _cursorIndexOfProbeNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "probeNeedOTA");
          final int _cursorIndexOfOtaUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "otaUpdate");
          final int _cursorIndexOfCookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingStatus");
          final int _cursorIndexOfCookOption = CursorUtil.getColumnIndexOrThrow(_cursor, "cookOption");
          final int _cursorIndexOfCookType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookType");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final int _cursorIndexOfCookStage = CursorUtil.getColumnIndexOrThrow(_cursor, "cookStage");
          final int _cursorIndexOfCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "cutType");
          final int _cursorIndexOfDonenessEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "donenessEntity");
          final int _cursorIndexOfInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTemperature");
          final int _cursorIndexOfAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientTemperature");
          final int _cursorIndexOfTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature");
          final int _cursorIndexOfFlipTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "flipTemperature");
          final int _cursorIndexOfAlmostDoneTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "almostDoneTemperature");
          final int _cursorIndexOfRemoveFromHeatTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "removeFromHeatTemperature");
          final int _cursorIndexOfOverCookingTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "overCookingTemperature");
          final int _cursorIndexOfNotifyToFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyToFlip");
          final int _cursorIndexOfRemainingRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRestTime");
          final int _cursorIndexOfStartCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startCookTime");
          final int _cursorIndexOfRemainingCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingCookTime");
          final int _cursorIndexOfComputedAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedAmbientTemperature");
          final int _cursorIndexOfComputedInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedInternalTemperature");
          final int _cursorIndexOfComputedTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedTargetTemperature");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfInitialInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInternalTemperature");
          final int _cursorIndexOfEtaDisplayInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "etaDisplayInitialDelay");
          final int _cursorIndexOfThermometerName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerName");
          final int _cursorIndexOfThermometerDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerDefaultName");
          final int _cursorIndexOfRestingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restingEndTime");
          // Builds one new ThermometerEntity per row. Nothing from earlier runs is reused.
          final List<ThermometerEntity> _result = new ArrayList<ThermometerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThermometerEntity _item;
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final boolean _tmpRepeaterConnected;
            _tmpRepeaterConnected = _cursor.getInt(_cursorIndexOfRepeaterConnected) != 0;
            final String _tmpRepeaterName;
            if (_cursor.isNull(_cursorIndexOfRepeaterName)) {
              _tmpRepeaterName = null;
            } else {
              _tmpRepeaterName = _cursor.getString(_cursorIndexOfRepeaterName);
            }
            final String _tmpRepeaterFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfRepeaterFirmwareVersion)) {
              _tmpRepeaterFirmwareVersion = null;
            } else {
              _tmpRepeaterFirmwareVersion = _cursor.getString(_cursorIndexOfRepeaterFirmwareVersion);
            }
            final String _tmpRepeaterModelNumber;
            if (_cursor.isNull(_cursorIndexOfRepeaterModelNumber)) {
              _tmpRepeaterModelNumber = null;
            } else {
              _tmpRepeaterModelNumber = _cursor.getString(_cursorIndexOfRepeaterModelNumber);
            }
            final String _tmpRepeaterProductionDate;
            if (_cursor.isNull(_cursorIndexOfRepeaterProductionDate)) {
              _tmpRepeaterProductionDate = null;
            } else {
              _tmpRepeaterProductionDate = _cursor.getString(_cursorIndexOfRepeaterProductionDate);
            }
            final int _tmpRepeaterBatteryLevel;
            _tmpRepeaterBatteryLevel = _cursor.getInt(_cursorIndexOfRepeaterBatteryLevel);
            final boolean _tmpRepeaterNeedOTA;
            _tmpRepeaterNeedOTA = _cursor.getInt(_cursorIndexOfRepeaterNeedOTA) != 0;
            final String _tmpProbeId;
            if (_cursor.isNull(_cursorIndexOfProbeId)) {
              _tmpProbeId = null;
            } else {
              _tmpProbeId = _cursor.getString(_cursorIndexOfProbeId);
            }
            final boolean _tmpProbeConnected;
            _tmpProbeConnected = _cursor.getInt(_cursorIndexOfProbeConnected) != 0;
            final String _tmpProbeName;
            if (_cursor.isNull(_cursorIndexOfProbeName)) {
              _tmpProbeName = null;
            } else {
              _tmpProbeName = _cursor.getString(_cursorIndexOfProbeName);
            }
            final String _tmpProbeFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfProbeFirmwareVersion)) {
              _tmpProbeFirmwareVersion = null;
            } else {
              _tmpProbeFirmwareVersion = _cursor.getString(_cursorIndexOfProbeFirmwareVersion);
            }
            final String _tmpProbeModelNumber;
            if (_cursor.isNull(_cursorIndexOfProbeModelNumber)) {
              _tmpProbeModelNumber = null;
            } else {
              _tmpProbeModelNumber = _cursor.getString(_cursorIndexOfProbeModelNumber);
            }
            final String _tmpProbeProductionDate;
            if (_cursor.isNull(_cursorIndexOfProbeProductionDate)) {
              _tmpProbeProductionDate = null;
            } else {
              _tmpProbeProductionDate = _cursor.getString(_cursorIndexOfProbeProductionDate);
            }
            final int _tmpProbeBatteryLevel;
            _tmpProbeBatteryLevel = _cursor.getInt(_cursorIndexOfProbeBatteryLevel);
            final boolean _tmpProbeNeedOTA;
            _tmpProbeNeedOTA = _cursor.getInt(_cursorIndexOfProbeNeedOTA) != 0;
            final String _tmpOtaUpdate;
            if (_cursor.isNull(_cursorIndexOfOtaUpdate)) {
              _tmpOtaUpdate = null;
            } else {
              _tmpOtaUpdate = _cursor.getString(_cursorIndexOfOtaUpdate);
            }
            final OTAUpdateDto _tmpOtaUpdate_1;
            _tmpOtaUpdate_1 = __thermometerConverters.stringToOTAUpdateDto(_tmpOtaUpdate);
            final CookingEventType _tmpCookingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCookingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCookingStatus);
            }
            _tmpCookingStatus = __thermometerConverters.stringToCookingEventType(_tmp);
            final String _tmpCookOption;
            if (_cursor.isNull(_cursorIndexOfCookOption)) {
              _tmpCookOption = null;
            } else {
              _tmpCookOption = _cursor.getString(_cursorIndexOfCookOption);
            }
            final CookType _tmpCookType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCookType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCookType);
            }
            _tmpCookType = __thermometerConverters.stringToCookType(_tmp_1);
            final FoodType _tmpFoodType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFoodType);
            }
            _tmpFoodType = __thermometerConverters.stringToFoodType(_tmp_2);
            final CookStage _tmpCookStage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCookStage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCookStage);
            }
            _tmpCookStage = __thermometerConverters.stringToCookStage(_tmp_3);
            final String _tmpCutType;
            if (_cursor.isNull(_cursorIndexOfCutType)) {
              _tmpCutType = null;
            } else {
              _tmpCutType = _cursor.getString(_cursorIndexOfCutType);
            }
            final DonenessEntity _tmpDonenessEntity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDonenessEntity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDonenessEntity);
            }
            _tmpDonenessEntity = __thermometerConverters.toDonenessEntity(_tmp_4);
            final double _tmpInternalTemperature;
            _tmpInternalTemperature = _cursor.getDouble(_cursorIndexOfInternalTemperature);
            final int _tmpAmbientTemperature;
            _tmpAmbientTemperature = _cursor.getInt(_cursorIndexOfAmbientTemperature);
            final int _tmpTargetTemperature;
            _tmpTargetTemperature = _cursor.getInt(_cursorIndexOfTargetTemperature);
            final int _tmpFlipTemperature;
            _tmpFlipTemperature = _cursor.getInt(_cursorIndexOfFlipTemperature);
            final int _tmpAlmostDoneTemperature;
            _tmpAlmostDoneTemperature = _cursor.getInt(_cursorIndexOfAlmostDoneTemperature);
            final int _tmpRemoveFromHeatTemperature;
            _tmpRemoveFromHeatTemperature = _cursor.getInt(_cursorIndexOfRemoveFromHeatTemperature);
            final int _tmpOverCookingTemperature;
            _tmpOverCookingTemperature = _cursor.getInt(_cursorIndexOfOverCookingTemperature);
            final boolean _tmpNotifyToFlip;
            _tmpNotifyToFlip = _cursor.getInt(_cursorIndexOfNotifyToFlip) != 0;
            final int _tmpRemainingRestTime;
            _tmpRemainingRestTime = _cursor.getInt(_cursorIndexOfRemainingRestTime);
            final Double _tmpStartCookTime;
            if (_cursor.isNull(_cursorIndexOfStartCookTime)) {
              _tmpStartCookTime = null;
            } else {
              _tmpStartCookTime = _cursor.getDouble(_cursorIndexOfStartCookTime);
            }
            final Double _tmpRemainingCookTime;
            if (_cursor.isNull(_cursorIndexOfRemainingCookTime)) {
              _tmpRemainingCookTime = null;
            } else {
              _tmpRemainingCookTime = _cursor.getDouble(_cursorIndexOfRemainingCookTime);
            }
            final Double _tmpComputedAmbientTemperature;
            if (_cursor.isNull(_cursorIndexOfComputedAmbientTemperature)) {
              _tmpComputedAmbientTemperature = null;
            } else {
              _tmpComputedAmbientTemperature = _cursor.getDouble(_cursorIndexOfComputedAmbientTemperature);
            }
            final int _tmpComputedInternalTemperature;
            _tmpComputedInternalTemperature = _cursor.getInt(_cursorIndexOfComputedInternalTemperature);
            final int _tmpComputedTargetTemperature;
            _tmpComputedTargetTemperature = _cursor.getInt(_cursorIndexOfComputedTargetTemperature);
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            final Integer _tmpInitialInternalTemperature;
            if (_cursor.isNull(_cursorIndexOfInitialInternalTemperature)) {
              _tmpInitialInternalTemperature = null;
            } else {
              _tmpInitialInternalTemperature = _cursor.getInt(_cursorIndexOfInitialInternalTemperature);
            }
            final double _tmpEtaDisplayInitialDelay;
            _tmpEtaDisplayInitialDelay = _cursor.getDouble(_cursorIndexOfEtaDisplayInitialDelay);
            final String _tmpThermometerName;
            if (_cursor.isNull(_cursorIndexOfThermometerName)) {
              _tmpThermometerName = null;
            } else {
              _tmpThermometerName = _cursor.getString(_cursorIndexOfThermometerName);
            }
            final String _tmpThermometerDefaultName;
            if (_cursor.isNull(_cursorIndexOfThermometerDefaultName)) {
              _tmpThermometerDefaultName = null;
            } else {
              _tmpThermometerDefaultName = _cursor.getString(_cursorIndexOfThermometerDefaultName);
            }
            final long _tmpRestingEndTime;
            _tmpRestingEndTime = _cursor.getLong(_cursorIndexOfRestingEndTime);
            _item = new ThermometerEntity(_tmpRepeaterId,_tmpRepeaterConnected,_tmpRepeaterName,_tmpRepeaterFirmwareVersion,_tmpRepeaterModelNumber,_tmpRepeaterProductionDate,_tmpRepeaterBatteryLevel,_tmpRepeaterNeedOTA,_tmpProbeId,_tmpProbeConnected,_tmpProbeName,_tmpProbeFirmwareVersion,_tmpProbeModelNumber,_tmpProbeProductionDate,_tmpProbeBatteryLevel,_tmpProbeNeedOTA,_tmpOtaUpdate_1,_tmpCookingStatus,_tmpCookOption,_tmpCookType,_tmpFoodType,_tmpCookStage,_tmpCutType,_tmpDonenessEntity,_tmpInternalTemperature,_tmpAmbientTemperature,_tmpTargetTemperature,_tmpFlipTemperature,_tmpAlmostDoneTemperature,_tmpRemoveFromHeatTemperature,_tmpOverCookingTemperature,_tmpNotifyToFlip,_tmpRemainingRestTime,_tmpStartCookTime,_tmpRemainingCookTime,_tmpComputedAmbientTemperature,_tmpComputedInternalTemperature,_tmpComputedTargetTemperature,_tmpRestingDeltaF,_tmpInitialInternalTemperature,_tmpEtaDisplayInitialDelay,_tmpThermometerName,_tmpThermometerDefaultName,_tmpRestingEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // repeaterId is bound once, here, so the stream follows that one repeater for its whole life. It
  // re-runs on each change to thermometer_table, including changes to other repeaters' rows. When
  // no row matches, the callable returns null.
  @Override
  public Observable<ThermometerEntity> loadThermometerObservable(final String repeaterId) {
    // SELECT * is safe because columns are found by name, not position. LIMIT 1 keeps at most one
    // row even if the id appears more than once.
    final String _sql = "SELECT * FROM thermometer_table WHERE repeaterId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"thermometer_table"}, new Callable<ThermometerEntity>() {
      @Override
      public ThermometerEntity call() throws Exception {
        // The bound query is re-run as it is for each emission. Its binding stays fixed because
        // nothing rebinds it inside call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final int _cursorIndexOfRepeaterConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterConnected");
          final int _cursorIndexOfRepeaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterName");
          final int _cursorIndexOfRepeaterFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterFirmwareVersion");
          final int _cursorIndexOfRepeaterModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterModelNumber");
          final int _cursorIndexOfRepeaterProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterProductionDate");
          final int _cursorIndexOfRepeaterBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterBatteryLevel");
          final int _cursorIndexOfRepeaterNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterNeedOTA");
          final int _cursorIndexOfProbeId = CursorUtil.getColumnIndexOrThrow(_cursor, "probeId");
          final int _cursorIndexOfProbeConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "probeConnected");
          final int _cursorIndexOfProbeName = CursorUtil.getColumnIndexOrThrow(_cursor, "probeName");
          final int _cursorIndexOfProbeFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "probeFirmwareVersion");
          final int _cursorIndexOfProbeModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "probeModelNumber");
          final int _cursorIndexOfProbeProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "probeProductionDate");
          final int _cursorIndexOfProbeBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "probeBatteryLevel");
          final int _cursorIndexOfProbeNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "probeNeedOTA");
          final int _cursorIndexOfOtaUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "otaUpdate");
          final int _cursorIndexOfCookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingStatus");
          final int _cursorIndexOfCookOption = CursorUtil.getColumnIndexOrThrow(_cursor, "cookOption");
          final int _cursorIndexOfCookType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookType");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final int _cursorIndexOfCookStage = CursorUtil.getColumnIndexOrThrow(_cursor, "cookStage");
          final int _cursorIndexOfCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "cutType");
          final int _cursorIndexOfDonenessEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "donenessEntity");
          final int _cursorIndexOfInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTemperature");
          final int _cursorIndexOfAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientTemperature");
          final int _cursorIndexOfTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature");
          final int _cursorIndexOfFlipTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "flipTemperature");
          final int _cursorIndexOfAlmostDoneTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "almostDoneTemperature");
          final int _cursorIndexOfRemoveFromHeatTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "removeFromHeatTemperature");
          final int _cursorIndexOfOverCookingTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "overCookingTemperature");
          final int _cursorIndexOfNotifyToFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyToFlip");
          final int _cursorIndexOfRemainingRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRestTime");
          final int _cursorIndexOfStartCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startCookTime");
          final int _cursorIndexOfRemainingCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingCookTime");
          final int _cursorIndexOfComputedAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedAmbientTemperature");
          final int _cursorIndexOfComputedInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedInternalTemperature");
          final int _cursorIndexOfComputedTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedTargetTemperature");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfInitialInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInternalTemperature");
          final int _cursorIndexOfEtaDisplayInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "etaDisplayInitialDelay");
          final int _cursorIndexOfThermometerName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerName");
          final int _cursorIndexOfThermometerDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerDefaultName");
          final int _cursorIndexOfRestingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restingEndTime");
          final ThermometerEntity _result;
          // moveToFirst is false when no row has this repeaterId, including a null id, which
          // matches nothing.
          if(_cursor.moveToFirst()) {
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final boolean _tmpRepeaterConnected;
            _tmpRepeaterConnected = _cursor.getInt(_cursorIndexOfRepeaterConnected) != 0;
            final String _tmpRepeaterName;
            if (_cursor.isNull(_cursorIndexOfRepeaterName)) {
              _tmpRepeaterName = null;
            } else {
              _tmpRepeaterName = _cursor.getString(_cursorIndexOfRepeaterName);
            }
            final String _tmpRepeaterFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfRepeaterFirmwareVersion)) {
              _tmpRepeaterFirmwareVersion = null;
            } else {
              _tmpRepeaterFirmwareVersion = _cursor.getString(_cursorIndexOfRepeaterFirmwareVersion);
            }
            final String _tmpRepeaterModelNumber;
            if (_cursor.isNull(_cursorIndexOfRepeaterModelNumber)) {
              _tmpRepeaterModelNumber = null;
            } else {
              _tmpRepeaterModelNumber = _cursor.getString(_cursorIndexOfRepeaterModelNumber);
            }
            final String _tmpRepeaterProductionDate;
            if (_cursor.isNull(_cursorIndexOfRepeaterProductionDate)) {
              _tmpRepeaterProductionDate = null;
            } else {
              _tmpRepeaterProductionDate = _cursor.getString(_cursorIndexOfRepeaterProductionDate);
            }
            final int _tmpRepeaterBatteryLevel;
            _tmpRepeaterBatteryLevel = _cursor.getInt(_cursorIndexOfRepeaterBatteryLevel);
            final boolean _tmpRepeaterNeedOTA;
            _tmpRepeaterNeedOTA = _cursor.getInt(_cursorIndexOfRepeaterNeedOTA) != 0;
            final String _tmpProbeId;
            if (_cursor.isNull(_cursorIndexOfProbeId)) {
              _tmpProbeId = null;
            } else {
              _tmpProbeId = _cursor.getString(_cursorIndexOfProbeId);
            }
            final boolean _tmpProbeConnected;
            _tmpProbeConnected = _cursor.getInt(_cursorIndexOfProbeConnected) != 0;
            final String _tmpProbeName;
            if (_cursor.isNull(_cursorIndexOfProbeName)) {
              _tmpProbeName = null;
            } else {
              _tmpProbeName = _cursor.getString(_cursorIndexOfProbeName);
            }
            final String _tmpProbeFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfProbeFirmwareVersion)) {
              _tmpProbeFirmwareVersion = null;
            } else {
              _tmpProbeFirmwareVersion = _cursor.getString(_cursorIndexOfProbeFirmwareVersion);
            }
            final String _tmpProbeModelNumber;
            if (_cursor.isNull(_cursorIndexOfProbeModelNumber)) {
              _tmpProbeModelNumber = null;
            } else {
              _tmpProbeModelNumber = _cursor.getString(_cursorIndexOfProbeModelNumber);
            }
            final String _tmpProbeProductionDate;
            if (_cursor.isNull(_cursorIndexOfProbeProductionDate)) {
              _tmpProbeProductionDate = null;
            } else {
              _tmpProbeProductionDate = _cursor.getString(_cursorIndexOfProbeProductionDate);
            }
            final int _tmpProbeBatteryLevel;
            _tmpProbeBatteryLevel = _cursor.getInt(_cursorIndexOfProbeBatteryLevel);
            final boolean _tmpProbeNeedOTA;
            _tmpProbeNeedOTA = _cursor.getInt(_cursorIndexOfProbeNeedOTA) != 0;
            final String _tmpOtaUpdate;
            if (_cursor.isNull(_cursorIndexOfOtaUpdate)) {
              _tmpOtaUpdate = null;
            } else {
              _tmpOtaUpdate = _cursor.getString(_cursorIndexOfOtaUpdate);
            }
            final OTAUpdateDto _tmpOtaUpdate_1;
            _tmpOtaUpdate_1 = __thermometerConverters.stringToOTAUpdateDto(_tmpOtaUpdate);
            final CookingEventType _tmpCookingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCookingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCookingStatus);
            }
            _tmpCookingStatus = __thermometerConverters.stringToCookingEventType(_tmp);
            final String _tmpCookOption;
            if (_cursor.isNull(_cursorIndexOfCookOption)) {
              _tmpCookOption = null;
            } else {
              _tmpCookOption = _cursor.getString(_cursorIndexOfCookOption);
            }
            final CookType _tmpCookType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCookType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCookType);
            }
            _tmpCookType = __thermometerConverters.stringToCookType(_tmp_1);
            final FoodType _tmpFoodType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFoodType);
            }
            _tmpFoodType = __thermometerConverters.stringToFoodType(_tmp_2);
            final CookStage _tmpCookStage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCookStage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCookStage);
            }
            _tmpCookStage = __thermometerConverters.stringToCookStage(_tmp_3);
            final String _tmpCutType;
            if (_cursor.isNull(_cursorIndexOfCutType)) {
              _tmpCutType = null;
            } else {
              _tmpCutType = _cursor.getString(_cursorIndexOfCutType);
            }
            final DonenessEntity _tmpDonenessEntity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDonenessEntity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDonenessEntity);
            }
            _tmpDonenessEntity = __thermometerConverters.toDonenessEntity(_tmp_4);
            final double _tmpInternalTemperature;
            _tmpInternalTemperature = _cursor.getDouble(_cursorIndexOfInternalTemperature);
            final int _tmpAmbientTemperature;
            _tmpAmbientTemperature = _cursor.getInt(_cursorIndexOfAmbientTemperature);
            final int _tmpTargetTemperature;
            _tmpTargetTemperature = _cursor.getInt(_cursorIndexOfTargetTemperature);
            final int _tmpFlipTemperature;
            _tmpFlipTemperature = _cursor.getInt(_cursorIndexOfFlipTemperature);
            final int _tmpAlmostDoneTemperature;
            _tmpAlmostDoneTemperature = _cursor.getInt(_cursorIndexOfAlmostDoneTemperature);
            final int _tmpRemoveFromHeatTemperature;
            _tmpRemoveFromHeatTemperature = _cursor.getInt(_cursorIndexOfRemoveFromHeatTemperature);
            final int _tmpOverCookingTemperature;
            _tmpOverCookingTemperature = _cursor.getInt(_cursorIndexOfOverCookingTemperature);
            final boolean _tmpNotifyToFlip;
            _tmpNotifyToFlip = _cursor.getInt(_cursorIndexOfNotifyToFlip) != 0;
            final int _tmpRemainingRestTime;
            _tmpRemainingRestTime = _cursor.getInt(_cursorIndexOfRemainingRestTime);
            final Double _tmpStartCookTime;
            if (_cursor.isNull(_cursorIndexOfStartCookTime)) {
              _tmpStartCookTime = null;
            } else {
              _tmpStartCookTime = _cursor.getDouble(_cursorIndexOfStartCookTime);
            }
            final Double _tmpRemainingCookTime;
            if (_cursor.isNull(_cursorIndexOfRemainingCookTime)) {
              _tmpRemainingCookTime = null;
            } else {
              _tmpRemainingCookTime = _cursor.getDouble(_cursorIndexOfRemainingCookTime);
            }
            final Double _tmpComputedAmbientTemperature;
            if (_cursor.isNull(_cursorIndexOfComputedAmbientTemperature)) {
              _tmpComputedAmbientTemperature = null;
            } else {
              _tmpComputedAmbientTemperature = _cursor.getDouble(_cursorIndexOfComputedAmbientTemperature);
            }
            final int _tmpComputedInternalTemperature;
            _tmpComputedInternalTemperature = _cursor.getInt(_cursorIndexOfComputedInternalTemperature);
            final int _tmpComputedTargetTemperature;
            _tmpComputedTargetTemperature = _cursor.getInt(_cursorIndexOfComputedTargetTemperature);
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            final Integer _tmpInitialInternalTemperature;
            if (_cursor.isNull(_cursorIndexOfInitialInternalTemperature)) {
              _tmpInitialInternalTemperature = null;
            } else {
              _tmpInitialInternalTemperature = _cursor.getInt(_cursorIndexOfInitialInternalTemperature);
            }
            final double _tmpEtaDisplayInitialDelay;
            _tmpEtaDisplayInitialDelay = _cursor.getDouble(_cursorIndexOfEtaDisplayInitialDelay);
            final String _tmpThermometerName;
            if (_cursor.isNull(_cursorIndexOfThermometerName)) {
              _tmpThermometerName = null;
            } else {
              _tmpThermometerName = _cursor.getString(_cursorIndexOfThermometerName);
            }
            final String _tmpThermometerDefaultName;
            if (_cursor.isNull(_cursorIndexOfThermometerDefaultName)) {
              _tmpThermometerDefaultName = null;
            } else {
              _tmpThermometerDefaultName = _cursor.getString(_cursorIndexOfThermometerDefaultName);
            }
            final long _tmpRestingEndTime;
            _tmpRestingEndTime = _cursor.getLong(_cursorIndexOfRestingEndTime);
            _result = new ThermometerEntity(_tmpRepeaterId,_tmpRepeaterConnected,_tmpRepeaterName,_tmpRepeaterFirmwareVersion,_tmpRepeaterModelNumber,_tmpRepeaterProductionDate,_tmpRepeaterBatteryLevel,_tmpRepeaterNeedOTA,_tmpProbeId,_tmpProbeConnected,_tmpProbeName,_tmpProbeFirmwareVersion,_tmpProbeModelNumber,_tmpProbeProductionDate,_tmpProbeBatteryLevel,_tmpProbeNeedOTA,_tmpOtaUpdate_1,_tmpCookingStatus,_tmpCookOption,_tmpCookType,_tmpFoodType,_tmpCookStage,_tmpCutType,_tmpDonenessEntity,_tmpInternalTemperature,_tmpAmbientTemperature,_tmpTargetTemperature,_tmpFlipTemperature,_tmpAlmostDoneTemperature,_tmpRemoveFromHeatTemperature,_tmpOverCookingTemperature,_tmpNotifyToFlip,_tmpRemainingRestTime,_tmpStartCookTime,_tmpRemainingCookTime,_tmpComputedAmbientTemperature,_tmpComputedInternalTemperature,_tmpComputedTargetTemperature,_tmpRestingDeltaF,_tmpInitialInternalTemperature,_tmpEtaDisplayInitialDelay,_tmpThermometerName,_tmpThermometerDefaultName,_tmpRestingEndTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one repeater's row once per subscription. A missing row, or a null id, which matches
  // nothing, reaches the subscriber as an EmptyResultSetException whose message carries the SQL
  // text.
  @Override
  public Single<ThermometerEntity> loadThermometer(final String repeaterId) {
    final String _sql = "SELECT * FROM thermometer_table WHERE repeaterId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    return RxRoom.createSingle(new Callable<ThermometerEntity>() {
      @Override
      public ThermometerEntity call() throws Exception {
        // Same column-by-column mapping as the other readers, limited to the first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final int _cursorIndexOfRepeaterConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterConnected");
          final int _cursorIndexOfRepeaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterName");
          final int _cursorIndexOfRepeaterFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterFirmwareVersion");
          final int _cursorIndexOfRepeaterModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterModelNumber");
          final int _cursorIndexOfRepeaterProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterProductionDate");
          final int _cursorIndexOfRepeaterBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterBatteryLevel");
          final int _cursorIndexOfRepeaterNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterNeedOTA");
          final int _cursorIndexOfProbeId = CursorUtil.getColumnIndexOrThrow(_cursor, "probeId");
          final int _cursorIndexOfProbeConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "probeConnected");
          final int _cursorIndexOfProbeName = CursorUtil.getColumnIndexOrThrow(_cursor, "probeName");
          final int _cursorIndexOfProbeFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "probeFirmwareVersion");
          final int _cursorIndexOfProbeModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "probeModelNumber");
          final int _cursorIndexOfProbeProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "probeProductionDate");
          final int _cursorIndexOfProbeBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "probeBatteryLevel");
          final int _cursorIndexOfProbeNeedOTA = CursorUtil.getColumnIndexOrThrow(_cursor, "probeNeedOTA");
          final int _cursorIndexOfOtaUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "otaUpdate");
          final int _cursorIndexOfCookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingStatus");
          final int _cursorIndexOfCookOption = CursorUtil.getColumnIndexOrThrow(_cursor, "cookOption");
          final int _cursorIndexOfCookType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookType");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final int _cursorIndexOfCookStage = CursorUtil.getColumnIndexOrThrow(_cursor, "cookStage");
          final int _cursorIndexOfCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "cutType");
          final int _cursorIndexOfDonenessEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "donenessEntity");
          final int _cursorIndexOfInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTemperature");
          final int _cursorIndexOfAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientTemperature");
          final int _cursorIndexOfTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTemperature");
          final int _cursorIndexOfFlipTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "flipTemperature");
          final int _cursorIndexOfAlmostDoneTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "almostDoneTemperature");
          final int _cursorIndexOfRemoveFromHeatTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "removeFromHeatTemperature");
          final int _cursorIndexOfOverCookingTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "overCookingTemperature");
          final int _cursorIndexOfNotifyToFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyToFlip");
          final int _cursorIndexOfRemainingRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRestTime");
          final int _cursorIndexOfStartCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startCookTime");
          final int _cursorIndexOfRemainingCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingCookTime");
          final int _cursorIndexOfComputedAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedAmbientTemperature");
          final int _cursorIndexOfComputedInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedInternalTemperature");
          final int _cursorIndexOfComputedTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedTargetTemperature");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfInitialInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInternalTemperature");
          final int _cursorIndexOfEtaDisplayInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "etaDisplayInitialDelay");
          final int _cursorIndexOfThermometerName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerName");
          final int _cursorIndexOfThermometerDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "thermometerDefaultName");
          final int _cursorIndexOfRestingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restingEndTime");
          final ThermometerEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final boolean _tmpRepeaterConnected;
            _tmpRepeaterConnected = _cursor.getInt(_cursorIndexOfRepeaterConnected) != 0;
            final String _tmpRepeaterName;
            if (_cursor.isNull(_cursorIndexOfRepeaterName)) {
              _tmpRepeaterName = null;
            } else {
              _tmpRepeaterName = _cursor.getString(_cursorIndexOfRepeaterName);
            }
            final String _tmpRepeaterFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfRepeaterFirmwareVersion)) {
              _tmpRepeaterFirmwareVersion = null;
            } else {
              _tmpRepeaterFirmwareVersion = _cursor.getString(_cursorIndexOfRepeaterFirmwareVersion);
            }
            final String _tmpRepeaterModelNumber;
            if (_cursor.isNull(_cursorIndexOfRepeaterModelNumber)) {
              _tmpRepeaterModelNumber = null;
            } else {
              _tmpRepeaterModelNumber = _cursor.getString(_cursorIndexOfRepeaterModelNumber);
            }
            final String _tmpRepeaterProductionDate;
            if (_cursor.isNull(_cursorIndexOfRepeaterProductionDate)) {
              _tmpRepeaterProductionDate = null;
            } else {
              _tmpRepeaterProductionDate = _cursor.getString(_cursorIndexOfRepeaterProductionDate);
            }
            final int _tmpRepeaterBatteryLevel;
            _tmpRepeaterBatteryLevel = _cursor.getInt(_cursorIndexOfRepeaterBatteryLevel);
            final boolean _tmpRepeaterNeedOTA;
            _tmpRepeaterNeedOTA = _cursor.getInt(_cursorIndexOfRepeaterNeedOTA) != 0;
            final String _tmpProbeId;
            if (_cursor.isNull(_cursorIndexOfProbeId)) {
              _tmpProbeId = null;
            } else {
              _tmpProbeId = _cursor.getString(_cursorIndexOfProbeId);
            }
            final boolean _tmpProbeConnected;
            _tmpProbeConnected = _cursor.getInt(_cursorIndexOfProbeConnected) != 0;
            final String _tmpProbeName;
            if (_cursor.isNull(_cursorIndexOfProbeName)) {
              _tmpProbeName = null;
            } else {
              _tmpProbeName = _cursor.getString(_cursorIndexOfProbeName);
            }
            final String _tmpProbeFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfProbeFirmwareVersion)) {
              _tmpProbeFirmwareVersion = null;
            } else {
              _tmpProbeFirmwareVersion = _cursor.getString(_cursorIndexOfProbeFirmwareVersion);
            }
            final String _tmpProbeModelNumber;
            if (_cursor.isNull(_cursorIndexOfProbeModelNumber)) {
              _tmpProbeModelNumber = null;
            } else {
              _tmpProbeModelNumber = _cursor.getString(_cursorIndexOfProbeModelNumber);
            }
            final String _tmpProbeProductionDate;
            if (_cursor.isNull(_cursorIndexOfProbeProductionDate)) {
              _tmpProbeProductionDate = null;
            } else {
              _tmpProbeProductionDate = _cursor.getString(_cursorIndexOfProbeProductionDate);
            }
            final int _tmpProbeBatteryLevel;
            _tmpProbeBatteryLevel = _cursor.getInt(_cursorIndexOfProbeBatteryLevel);
            final boolean _tmpProbeNeedOTA;
            _tmpProbeNeedOTA = _cursor.getInt(_cursorIndexOfProbeNeedOTA) != 0;
            final String _tmpOtaUpdate;
            if (_cursor.isNull(_cursorIndexOfOtaUpdate)) {
              _tmpOtaUpdate = null;
            } else {
              _tmpOtaUpdate = _cursor.getString(_cursorIndexOfOtaUpdate);
            }
            final OTAUpdateDto _tmpOtaUpdate_1;
            _tmpOtaUpdate_1 = __thermometerConverters.stringToOTAUpdateDto(_tmpOtaUpdate);
            final CookingEventType _tmpCookingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCookingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCookingStatus);
            }
            _tmpCookingStatus = __thermometerConverters.stringToCookingEventType(_tmp);
            final String _tmpCookOption;
            if (_cursor.isNull(_cursorIndexOfCookOption)) {
              _tmpCookOption = null;
            } else {
              _tmpCookOption = _cursor.getString(_cursorIndexOfCookOption);
            }
            final CookType _tmpCookType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCookType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCookType);
            }
            _tmpCookType = __thermometerConverters.stringToCookType(_tmp_1);
            final FoodType _tmpFoodType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFoodType);
            }
            _tmpFoodType = __thermometerConverters.stringToFoodType(_tmp_2);
            final CookStage _tmpCookStage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCookStage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCookStage);
            }
            _tmpCookStage = __thermometerConverters.stringToCookStage(_tmp_3);
            final String _tmpCutType;
            if (_cursor.isNull(_cursorIndexOfCutType)) {
              _tmpCutType = null;
            } else {
              _tmpCutType = _cursor.getString(_cursorIndexOfCutType);
            }
            final DonenessEntity _tmpDonenessEntity;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDonenessEntity)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDonenessEntity);
            }
            _tmpDonenessEntity = __thermometerConverters.toDonenessEntity(_tmp_4);
            final double _tmpInternalTemperature;
            _tmpInternalTemperature = _cursor.getDouble(_cursorIndexOfInternalTemperature);
            final int _tmpAmbientTemperature;
            _tmpAmbientTemperature = _cursor.getInt(_cursorIndexOfAmbientTemperature);
            final int _tmpTargetTemperature;
            _tmpTargetTemperature = _cursor.getInt(_cursorIndexOfTargetTemperature);
            final int _tmpFlipTemperature;
            _tmpFlipTemperature = _cursor.getInt(_cursorIndexOfFlipTemperature);
            final int _tmpAlmostDoneTemperature;
            _tmpAlmostDoneTemperature = _cursor.getInt(_cursorIndexOfAlmostDoneTemperature);
            final int _tmpRemoveFromHeatTemperature;
            _tmpRemoveFromHeatTemperature = _cursor.getInt(_cursorIndexOfRemoveFromHeatTemperature);
            final int _tmpOverCookingTemperature;
            _tmpOverCookingTemperature = _cursor.getInt(_cursorIndexOfOverCookingTemperature);
            final boolean _tmpNotifyToFlip;
            _tmpNotifyToFlip = _cursor.getInt(_cursorIndexOfNotifyToFlip) != 0;
            final int _tmpRemainingRestTime;
            _tmpRemainingRestTime = _cursor.getInt(_cursorIndexOfRemainingRestTime);
            final Double _tmpStartCookTime;
            if (_cursor.isNull(_cursorIndexOfStartCookTime)) {
              _tmpStartCookTime = null;
            } else {
              _tmpStartCookTime = _cursor.getDouble(_cursorIndexOfStartCookTime);
            }
            final Double _tmpRemainingCookTime;
            if (_cursor.isNull(_cursorIndexOfRemainingCookTime)) {
              _tmpRemainingCookTime = null;
            } else {
              _tmpRemainingCookTime = _cursor.getDouble(_cursorIndexOfRemainingCookTime);
            }
            final Double _tmpComputedAmbientTemperature;
            if (_cursor.isNull(_cursorIndexOfComputedAmbientTemperature)) {
              _tmpComputedAmbientTemperature = null;
            } else {
              _tmpComputedAmbientTemperature = _cursor.getDouble(_cursorIndexOfComputedAmbientTemperature);
            }
            final int _tmpComputedInternalTemperature;
            _tmpComputedInternalTemperature = _cursor.getInt(_cursorIndexOfComputedInternalTemperature);
            final int _tmpComputedTargetTemperature;
            _tmpComputedTargetTemperature = _cursor.getInt(_cursorIndexOfComputedTargetTemperature);
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            final Integer _tmpInitialInternalTemperature;
            if (_cursor.isNull(_cursorIndexOfInitialInternalTemperature)) {
              _tmpInitialInternalTemperature = null;
            } else {
              _tmpInitialInternalTemperature = _cursor.getInt(_cursorIndexOfInitialInternalTemperature);
            }
            final double _tmpEtaDisplayInitialDelay;
            _tmpEtaDisplayInitialDelay = _cursor.getDouble(_cursorIndexOfEtaDisplayInitialDelay);
            final String _tmpThermometerName;
            if (_cursor.isNull(_cursorIndexOfThermometerName)) {
              _tmpThermometerName = null;
            } else {
              _tmpThermometerName = _cursor.getString(_cursorIndexOfThermometerName);
            }
            final String _tmpThermometerDefaultName;
            if (_cursor.isNull(_cursorIndexOfThermometerDefaultName)) {
              _tmpThermometerDefaultName = null;
            } else {
              _tmpThermometerDefaultName = _cursor.getString(_cursorIndexOfThermometerDefaultName);
            }
            final long _tmpRestingEndTime;
            _tmpRestingEndTime = _cursor.getLong(_cursorIndexOfRestingEndTime);
            _result = new ThermometerEntity(_tmpRepeaterId,_tmpRepeaterConnected,_tmpRepeaterName,_tmpRepeaterFirmwareVersion,_tmpRepeaterModelNumber,_tmpRepeaterProductionDate,_tmpRepeaterBatteryLevel,_tmpRepeaterNeedOTA,_tmpProbeId,_tmpProbeConnected,_tmpProbeName,_tmpProbeFirmwareVersion,_tmpProbeModelNumber,_tmpProbeProductionDate,_tmpProbeBatteryLevel,_tmpProbeNeedOTA,_tmpOtaUpdate_1,_tmpCookingStatus,_tmpCookOption,_tmpCookType,_tmpFoodType,_tmpCookStage,_tmpCutType,_tmpDonenessEntity,_tmpInternalTemperature,_tmpAmbientTemperature,_tmpTargetTemperature,_tmpFlipTemperature,_tmpAlmostDoneTemperature,_tmpRemoveFromHeatTemperature,_tmpOverCookingTemperature,_tmpNotifyToFlip,_tmpRemainingRestTime,_tmpStartCookTime,_tmpRemainingCookTime,_tmpComputedAmbientTemperature,_tmpComputedInternalTemperature,_tmpComputedTargetTemperature,_tmpRestingDeltaF,_tmpInitialInternalTemperature,_tmpEtaDisplayInitialDelay,_tmpThermometerName,_tmpThermometerDefaultName,_tmpRestingEndTime);
          } else {
            _result = null;
          }
          // The explicit check exists because a Single cannot carry null, so an absent row is
          // turned into an error instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads only the notifyToFlip column of one repeater's row once. A stored 1 gives true and 0
  // gives false. A missing row, or a NULL in the column, produces an EmptyResultSetException.
  @Override
  public Single<Boolean> isNotifyToFlip(final String repeaterId) {
    final String _sql = "SELECT notifyToFlip FROM thermometer_table WHERE repeaterId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Index 0 is used because the query selects a single column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A NULL column value is kept as null here, so it reaches the same error as a missing
            // row below, rather than reading as false.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns names from both name columns that start with the given text. LIKE in SQLite ignores
  // ASCII case by default and treats % and _ in the input as wildcards. UNION removes duplicates,
  // so "Grill" held as both a name and a default name appears once, and "grill 2" matches "Grill".
  // A null input makes the pattern NULL, which matches nothing.
  @Override
  public Single<List<String>> getThermometersNamesLike(final String thermometerName) {
    final String _sql = "SELECT thermometerName FROM thermometer_table WHERE thermometerName LIKE ? || '%' UNION SELECT thermometerDefaultName  FROM thermometer_table WHERE thermometerDefaultName LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (thermometerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thermometerName);
    }
    // The same text is bound twice because each SELECT in the UNION has its own placeholder.
    _argIndex = 2;
    if (thermometerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thermometerName);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL name never satisfies LIKE, so this branch only keeps the mapping complete for
            // the list's String type.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // COUNT(*) without GROUP BY returns exactly one row, so an empty table yields 0. The
  // EmptyResultSetException branch is not reached for that case.
  @Override
  public Single<Integer> readThermometerCount() {
    final String _sql = "SELECT COUNT(*) FROM thermometer_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single row's first column holds the count, and its isNull check keeps the Integer
          // mapping uniform with the other scalar reads.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so nothing outside this class supplies converters for it. The
  // ThermometerConverters instance is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
