/*
 * Builds the Room database for two tables, radio and social, and hands out the single DAO that
 * queries them. When Room opens the file it uses createOpenDelegate: a new file gets
 * createAllTables, an existing one is checked by onValidateSchema against the expected columns,
 * and onOpen starts change tracking. The CREATE statements, drop list, validation maps,
 * invalidation tracker and clearAllTables all name the same two tables, so a table change has to
 * be made in each of them. get creates one DAO_Impl per database on first use and reuses it
 * afterwards.
 */
package com.app.yoursingleradioapp.database.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO. It is volatile so that the instance written inside the synchronized block in get
  // is visible to threads that read it without taking the lock.
  private volatile DAO _dAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and two identity hashes. The first hash is the same string that
    // createAllTables stores in room_master_table, so the stored value and the expected value must
    // stay identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "aec380dd80dd8f9292ad24d0fd6d51a1", "bd8075d78c2cfd5e0903b9d57d5465ea") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Both tables use IF NOT EXISTS, so running this on a file that already has them leaves
        // their rows alone. Each table has a NOT NULL integer primary key, and every other column
        // is nullable TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio` (`radio_id` INTEGER NOT NULL, `radio_name` TEXT, `radio_genre` TEXT, `radio_url` TEXT, `radio_image_url` TEXT, `background_image_url` TEXT, PRIMARY KEY(`radio_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social` (`social_id` INTEGER NOT NULL, `social_name` TEXT, `social_icon` TEXT, `social_url` TEXT, PRIMARY KEY(`social_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table, overwriting any earlier hash
        // instead of failing on the repeated key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aec380dd80dd8f9292ad24d0fd6d51a1')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `radio`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Tracking has to start on every open, not only when the file is created, so that later
        // writes to radio or social reach observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before a migration runs; neither table here is
        // declared as FTS.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected radio columns, given as (name, type, notNull, primary-key position, default,
        // origin). Only radio_id is NOT NULL, and it is key column 1, so the map holds 6 entries.
        final Map<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(6);
        _columnsRadio.put("radio_id", new TableInfo.Column("radio_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_name", new TableInfo.Column("radio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_genre", new TableInfo.Column("radio_genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_url", new TableInfo.Column("radio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_image_url", new TableInfo.Column("radio_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        final TableInfo _existingRadio = TableInfo.read(connection, "radio");
        // TableInfo equality compares columns, foreign keys and indices. An extra column, a type
        // with a different affinity, or a missing NOT NULL in the device file makes validation
        // fail, and the message includes both descriptions.
        if (!_infoRadio.equals(_existingRadio)) {
          return new RoomOpenDelegate.ValidationResult(false, "radio(com.app.yoursingleradioapp.database.dao.RadioEntity).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
        // Reached only when radio matched. A radio mismatch returns before social is read, so the
        // message names only the first failing table.
        final Map<String, TableInfo.Column> _columnsSocial = new HashMap<String, TableInfo.Column>(4);
        _columnsSocial.put("social_id", new TableInfo.Column("social_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_name", new TableInfo.Column("social_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_icon", new TableInfo.Column("social_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_url", new TableInfo.Column("social_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSocial = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocial = new TableInfo("social", _columnsSocial, _foreignKeysSocial, _indicesSocial);
        final TableInfo _existingSocial = TableInfo.read(connection, "social");
        if (!_infoSocial.equals(_existingSocial)) {
          return new RoomOpenDelegate.ValidationResult(false, "social(com.app.yoursingleradioapp.database.dao.SocialEntity).\n"
                  + " Expected:\n" + _infoSocial + "\n"
                  + " Found:\n" + _existingSocial);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker watches only
    // radio and social.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio", "social");
  }

  @Override
  public void clearAllTables() {
    // The false flag says that no foreign keys are declared, so rows are cleared from both tables
    // with no foreign-key handling.
    super.performClear(false, "radio", "social");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DAO_Impl reports an empty converter list, so the DAO needs no TypeConverter instances.
    _typeConvertersMap.put(DAO.class, DAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DAO get() {
    // This fast path skips the lock once the DAO exists. The second null check under the lock
    // stops two threads that both saw null from building two instances.
    if (_dAO != null) {
      return _dAO;
    } else {
      synchronized(this) {
        if(_dAO == null) {
          _dAO = new DAO_Impl(this);
        }
        return _dAO;
      }
    }
  }
}
