/*
 * Stores and reads category rows in the SQLite table categories through a RoomDatabase. Writes go
 * through one insertion adapter. Its bind step maps each CategoryEntity's seventeen fields onto
 * the placeholders of an INSERT OR REPLACE statement, and each batch runs inside one transaction.
 * Each of the three reads builds a RoomSQLiteQuery and wraps it in an RxJava Single through
 * RxRoom. On subscription it runs the query, looks up every column index by name and turns rows
 * back into CategoryEntity objects. The images list passes through the shared BasicsConverter in
 * both directions, and nothing is read until a Single is subscribed, once per subscription.
 */
package com.ixlevex.android.data.feature.category.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.category.local.model.CategoryEntity;
import com.ixlevex.android.data.local.db.converter.BasicsConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
  // Database shared by the insertion adapter and all three queries; every transaction and cursor
  // below runs against it.
  private final RoomDatabase __db;

  // Built once in the constructor, so its statement text and bind logic are reused on every call
  // to updateCategories.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Turns the images list into one stored string and back. The same instance serves both the
  // adapter's bind step and every query's read step, so both directions must agree on the format.
  private final BasicsConverter __basicsConverter = new BasicsConverter();

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to the database passed in, so it is built here right after __db is
    // assigned.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a key or unique
        // constraint replaces it instead of failing, so writing a category again overwrites it.
        // The seventeen column names are listed in the same order as the placeholder indexes bound
        // in bind below.
        return "INSERT OR REPLACE INTO `categories` (`trackingId`,`categoryName`,`iconImage`,`categoryImage`,`categoryIconBgColor`,`categoryIconSelectedBgColor`,`categoryIconSelectedTintColor`,`images`,`sourceDisplayName`,`sourceFavIcon`,`backgroundImage`,`tag`,`url`,`promoted`,`objectType`,`viewType`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 17 in the column order of createQuery. Moving a column in one
      // place without the other shifts every later value into the wrong column. Each nullable text
      // field is tested first and bound with bindNull rather than handing null to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // For example, an entity whose getTrackingId() returns null gets bindNull(1), so the
        // trackingId column is stored as SQL NULL rather than as text.
        if (value.getTrackingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getIconImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconImage());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryImage());
        }
        if (value.getCategoryIconBgColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryIconBgColor());
        }
        if (value.getCategoryIconSelectedBgColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryIconSelectedBgColor());
        }
        if (value.getCategoryIconSelectedTintColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryIconSelectedTintColor());
        }
        final String _tmp;
        // The list becomes one string through the converter before binding; when the converter
        // returns null, column 8 is stored as NULL.
        _tmp = __basicsConverter.stringListToJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getSourceDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceDisplayName());
        }
        if (value.getSourceFavIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSourceFavIcon());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundImage());
        }
        if (value.getTag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTag());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
        final int _tmp_1;
        // The boolean is stored as the integer 1 for true and 0 for false; the queries turn it
        // back by testing the integer against zero.
        _tmp_1 = value.getPromoted() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getObjectType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getObjectType());
        }
        if (value.getViewType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getViewType());
        }
        // parentName at index 17 is what separates top-level rows (NULL) from child rows, the
        // split that getCategories and getSubcategories filter on.
        if (value.getParentName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getParentName());
        }
      }
    };
  }

  // Writes the whole list in one transaction. Either every row is stored or, if any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
  // list commits a transaction that changes nothing.
  @Override
  public void updateCategories(final List<CategoryEntity> categories) {
    // Throws if the current thread is inside a suspending transaction, since this blocking write
    // has to run outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in turn goes through bind above and is executed with the adapter's single
      // statement.
      __insertionAdapterOfCategoryEntity.insert(categories);
      // Must come after every insert has succeeded and before endTransaction; without it
      // endTransaction discards the inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when an insert throws.
      __db.endTransaction();
    }
  }

  // Emits top-level explore categories: rows whose parentName is NULL and whose objectType equals
  // explore. The Single emits a list, possibly empty, and does not fail on zero rows the way
  // getCategoryName does.
  @Override
  public Single<List<CategoryEntity>> getCategories() {
    // IS NULL is required here, because parentName = NULL would match no rows: a comparison with
    // NULL is never true in SQL.
    final String _sql = "SELECT `categories`.`trackingId` AS `trackingId`, `categories`.`categoryName` AS `categoryName`, `categories`.`iconImage` AS `iconImage`, `categories`.`categoryImage` AS `categoryImage`, `categories`.`categoryIconBgColor` AS `categoryIconBgColor`, `categories`.`categoryIconSelectedBgColor` AS `categoryIconSelectedBgColor`, `categories`.`categoryIconSelectedTintColor` AS `categoryIconSelectedTintColor`, `categories`.`images` AS `images`, `categories`.`sourceDisplayName` AS `sourceDisplayName`, `categories`.`sourceFavIcon` AS `sourceFavIcon`, `categories`.`backgroundImage` AS `backgroundImage`, `categories`.`tag` AS `tag`, `categories`.`url` AS `url`, `categories`.`promoted` AS `promoted`, `categories`.`objectType` AS `objectType`, `categories`.`viewType` AS `viewType`, `categories`.`parentName` AS `parentName` FROM categories WHERE parentName IS NULL AND objectType = \"explore\"";
    // Zero arguments, since the query has no placeholders. The callable below holds the acquired
    // statement and reuses it on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs yet. The callable runs on each subscription, on whatever thread the subscriber
    // uses, so the caller picks the thread.
    return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal, so rows are read straight from the database.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved by name once before the loop, so each row reads by plain
          // integer. A column missing from the result throws IllegalArgumentException instead of
          // reading the wrong slot.
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
          final int _cursorIndexOfCategoryIconBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconBgColor");
          final int _cursorIndexOfCategoryIconSelectedBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedBgColor");
          final int _cursorIndexOfCategoryIconSelectedTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedTintColor");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfSourceDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDisplayName");
          final int _cursorIndexOfSourceFavIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFavIcon");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          // Presized from the row count so the list does not grow while filling; zero rows yields
          // an empty list.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          // The cursor starts before the first row, so each pass reads exactly one row and the
          // loop stops after the last.
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpTrackingId;
            // Every nullable text column follows this pattern: isNull first, giving a Java null
            // for SQL NULL, otherwise getString.
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpIconImage;
            if (_cursor.isNull(_cursorIndexOfIconImage)) {
              _tmpIconImage = null;
            } else {
              _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
            }
            final String _tmpCategoryImage;
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _tmpCategoryImage = null;
            } else {
              _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            final String _tmpCategoryIconBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconBgColor)) {
              _tmpCategoryIconBgColor = null;
            } else {
              _tmpCategoryIconBgColor = _cursor.getString(_cursorIndexOfCategoryIconBgColor);
            }
            final String _tmpCategoryIconSelectedBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedBgColor)) {
              _tmpCategoryIconSelectedBgColor = null;
            } else {
              _tmpCategoryIconSelectedBgColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedBgColor);
            }
            final String _tmpCategoryIconSelectedTintColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedTintColor)) {
              _tmpCategoryIconSelectedTintColor = null;
            } else {
              _tmpCategoryIconSelectedTintColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedTintColor);
            }
            final List<String> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            // The stored string, or null when the column is NULL, goes back through the converter
            // to rebuild the list written in bind; what a null input becomes is decided by the
            // converter.
            _tmpImages = __basicsConverter.jsonToStringList(_tmp);
            final String _tmpSourceDisplayName;
            if (_cursor.isNull(_cursorIndexOfSourceDisplayName)) {
              _tmpSourceDisplayName = null;
            } else {
              _tmpSourceDisplayName = _cursor.getString(_cursorIndexOfSourceDisplayName);
            }
            final String _tmpSourceFavIcon;
            if (_cursor.isNull(_cursorIndexOfSourceFavIcon)) {
              _tmpSourceFavIcon = null;
            } else {
              _tmpSourceFavIcon = _cursor.getString(_cursorIndexOfSourceFavIcon);
            }
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpPromoted;
            final int _tmp_1;
            // Read as an int and compared with zero, so a stored 1 gives true and 0 gives false;
            // any other nonzero value also gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfPromoted);
            _tmpPromoted = _tmp_1 != 0;
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final String _tmpViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpViewType = null;
            } else {
              _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            // Arguments follow the constructor's parameter order. Swapping two String arguments
            // would still compile but would silently mix fields, so this list must track the
            // constructor.
            _item = new CategoryEntity(_tmpTrackingId,_tmpCategoryName,_tmpIconImage,_tmpCategoryImage,_tmpCategoryIconBgColor,_tmpCategoryIconSelectedBgColor,_tmpCategoryIconSelectedTintColor,_tmpImages,_tmpSourceDisplayName,_tmpSourceFavIcon,_tmpBackgroundImage,_tmpTag,_tmpUrl,_tmpPromoted,_tmpObjectType,_tmpViewType,_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      // Hands the pooled statement back only when the callable is garbage-collected, because the
      // same statement must stay usable for every subscription to this Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits explore rows whose parentName equals the given name. A null parentName binds NULL, and
  // parentName = NULL is never true, so the Single then emits an empty list rather than the
  // top-level categories.
  @Override
  public Single<List<CategoryEntity>> getSubcategories(final String parentName) {
    final String _sql = "SELECT * FROM categories WHERE parentName = ? AND objectType = \"explore\"";
    // One placeholder for parentName. The value is bound now, on the calling thread, and not at
    // subscription time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room statement placeholders are numbered from 1.
    int _argIndex = 1;
    if (parentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentName);
    }
    // Same row mapping as getCategories, run again on every subscription with the argument bound
    // above.
    return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, column positions follow the table layout, so looking indexes up by name
          // keeps the mapping right even if the table's column order differs from the field order.
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
          final int _cursorIndexOfCategoryIconBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconBgColor");
          final int _cursorIndexOfCategoryIconSelectedBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedBgColor");
          final int _cursorIndexOfCategoryIconSelectedTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedTintColor");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfSourceDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDisplayName");
          final int _cursorIndexOfSourceFavIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFavIcon");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpIconImage;
            if (_cursor.isNull(_cursorIndexOfIconImage)) {
              _tmpIconImage = null;
            } else {
              _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
            }
            final String _tmpCategoryImage;
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _tmpCategoryImage = null;
            } else {
              _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            final String _tmpCategoryIconBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconBgColor)) {
              _tmpCategoryIconBgColor = null;
            } else {
              _tmpCategoryIconBgColor = _cursor.getString(_cursorIndexOfCategoryIconBgColor);
            }
            final String _tmpCategoryIconSelectedBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedBgColor)) {
              _tmpCategoryIconSelectedBgColor = null;
            } else {
              _tmpCategoryIconSelectedBgColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedBgColor);
            }
            final String _tmpCategoryIconSelectedTintColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedTintColor)) {
              _tmpCategoryIconSelectedTintColor = null;
            } else {
              _tmpCategoryIconSelectedTintColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedTintColor);
            }
            final List<String> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __basicsConverter.jsonToStringList(_tmp);
            final String _tmpSourceDisplayName;
            if (_cursor.isNull(_cursorIndexOfSourceDisplayName)) {
              _tmpSourceDisplayName = null;
            } else {
              _tmpSourceDisplayName = _cursor.getString(_cursorIndexOfSourceDisplayName);
            }
            final String _tmpSourceFavIcon;
            if (_cursor.isNull(_cursorIndexOfSourceFavIcon)) {
              _tmpSourceFavIcon = null;
            } else {
              _tmpSourceFavIcon = _cursor.getString(_cursorIndexOfSourceFavIcon);
            }
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpPromoted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPromoted);
            _tmpPromoted = _tmp_1 != 0;
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final String _tmpViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpViewType = null;
            } else {
              _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            // Each matching row becomes one entity. The query has no ORDER BY, so rows arrive in
            // whatever order SQLite returns them.
            _item = new CategoryEntity(_tmpTrackingId,_tmpCategoryName,_tmpIconImage,_tmpCategoryImage,_tmpCategoryIconBgColor,_tmpCategoryIconSelectedBgColor,_tmpCategoryIconSelectedTintColor,_tmpImages,_tmpSourceDisplayName,_tmpSourceFavIcon,_tmpBackgroundImage,_tmpTag,_tmpUrl,_tmpPromoted,_tmpObjectType,_tmpViewType,_tmpParentName);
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

  // Looks up one row by exact categoryName across all objectType values and parent names. It emits
  // the first row found or fails with EmptyResultSetException when none match, so subscribers must
  // handle an error rather than expect a null.
  @Override
  public Single<CategoryEntity> getCategoryName(final String categoryName) {
    final String _sql = "SELECT * FROM categories WHERE categoryName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return RxRoom.createSingle(new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
          final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
          final int _cursorIndexOfCategoryIconBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconBgColor");
          final int _cursorIndexOfCategoryIconSelectedBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedBgColor");
          final int _cursorIndexOfCategoryIconSelectedTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconSelectedTintColor");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfSourceDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDisplayName");
          final int _cursorIndexOfSourceFavIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFavIcon");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final CategoryEntity _result;
          // moveToFirst reads only the first row. If several rows share the name, the rest are
          // ignored, and the query does not fix which one comes first.
          if(_cursor.moveToFirst()) {
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpIconImage;
            if (_cursor.isNull(_cursorIndexOfIconImage)) {
              _tmpIconImage = null;
            } else {
              _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
            }
            final String _tmpCategoryImage;
            if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
              _tmpCategoryImage = null;
            } else {
              _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
            }
            final String _tmpCategoryIconBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconBgColor)) {
              _tmpCategoryIconBgColor = null;
            } else {
              _tmpCategoryIconBgColor = _cursor.getString(_cursorIndexOfCategoryIconBgColor);
            }
            final String _tmpCategoryIconSelectedBgColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedBgColor)) {
              _tmpCategoryIconSelectedBgColor = null;
            } else {
              _tmpCategoryIconSelectedBgColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedBgColor);
            }
            final String _tmpCategoryIconSelectedTintColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconSelectedTintColor)) {
              _tmpCategoryIconSelectedTintColor = null;
            } else {
              _tmpCategoryIconSelectedTintColor = _cursor.getString(_cursorIndexOfCategoryIconSelectedTintColor);
            }
            // The images column is decoded the same way as in the list queries, so one row yields
            // the same entity through either path.
            final List<String> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __basicsConverter.jsonToStringList(_tmp);
            final String _tmpSourceDisplayName;
            if (_cursor.isNull(_cursorIndexOfSourceDisplayName)) {
              _tmpSourceDisplayName = null;
            } else {
              _tmpSourceDisplayName = _cursor.getString(_cursorIndexOfSourceDisplayName);
            }
            final String _tmpSourceFavIcon;
            if (_cursor.isNull(_cursorIndexOfSourceFavIcon)) {
              _tmpSourceFavIcon = null;
            } else {
              _tmpSourceFavIcon = _cursor.getString(_cursorIndexOfSourceFavIcon);
            }
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpPromoted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPromoted);
            _tmpPromoted = _tmp_1 != 0;
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final String _tmpViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpViewType = null;
            } else {
              _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            _result = new CategoryEntity(_tmpTrackingId,_tmpCategoryName,_tmpIconImage,_tmpCategoryImage,_tmpCategoryIconBgColor,_tmpCategoryIconSelectedBgColor,_tmpCategoryIconSelectedTintColor,_tmpImages,_tmpSourceDisplayName,_tmpSourceFavIcon,_tmpBackgroundImage,_tmpTag,_tmpUrl,_tmpPromoted,_tmpObjectType,_tmpViewType,_tmpParentName);
          } else {
            // null marks the no-row case for the check just below.
            _result = null;
          }
          // A Single cannot emit null, so the no-row case becomes an error carrying the SQL text,
          // giving "Query returned empty result set: SELECT * FROM categories WHERE categoryName =
          // ?".
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released both when a row is returned and when the
          // empty-result exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class creates BasicsConverter itself, so no converter
  // instance has to be supplied through the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
