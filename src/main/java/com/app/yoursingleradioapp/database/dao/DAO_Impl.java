/*
 * Runs fixed SQL for the radio and social tables against the RoomDatabase given to the
 * constructor. Each method prepares its statement inside DBUtil.performBlocking, binds any
 * arguments, steps it, and closes it in a finally block, so an exception still releases the
 * statement. Reads run read-only outside a transaction, while inserts and deletes run writable
 * inside one. Rows are copied column by column into RadioEntity or SocialEntity objects, and SQL
 * NULL in each text column becomes Java null.
 */
package com.app.yoursingleradioapp.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
  // Every query runs on this database. The constructor stores it and nothing replaces it, so one
  // DAO_Impl is tied to one database.
  private final RoomDatabase __db;

  public DAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<RadioEntity> getAllRadio() {
    // Highest radio_id comes first: ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM radio ORDER BY radio_id DESC";
    // The flags are (read-only, in-transaction). Passing true, false means the query uses a read
    // connection and no transaction, and the lambda's return value becomes the method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here instead of producing partial rows.
        final int _columnIndexOfRadioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_id");
        final int _columnIndexOfRadioName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_name");
        final int _columnIndexOfRadioGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_genre");
        final int _columnIndexOfRadioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_url");
        final int _columnIndexOfRadioImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_image_url");
        final int _columnIndexOfBackgroundImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background_image_url");
        // The list is filled in row order, so it keeps the ORDER BY sequence.
        final List<RadioEntity> _result = new ArrayList<RadioEntity>();
        // step returns false after the last row, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          final RadioEntity _item;
          _item = new RadioEntity();
          // radio_id is NOT NULL in the schema, so it is read with getLong without a null check.
          _item.radio_id = _stmt.getLong(_columnIndexOfRadioId);
          // Each nullable text column is tested with isNull first, so a stored NULL stays Java
          // null.
          if (_stmt.isNull(_columnIndexOfRadioName)) {
            _item.radio_name = null;
          } else {
            _item.radio_name = _stmt.getText(_columnIndexOfRadioName);
          }
          if (_stmt.isNull(_columnIndexOfRadioGenre)) {
            _item.radio_genre = null;
          } else {
            _item.radio_genre = _stmt.getText(_columnIndexOfRadioGenre);
          }
          if (_stmt.isNull(_columnIndexOfRadioUrl)) {
            _item.radio_url = null;
          } else {
            _item.radio_url = _stmt.getText(_columnIndexOfRadioUrl);
          }
          if (_stmt.isNull(_columnIndexOfRadioImageUrl)) {
            _item.radio_image_url = null;
          } else {
            _item.radio_image_url = _stmt.getText(_columnIndexOfRadioImageUrl);
          }
          if (_stmt.isNull(_columnIndexOfBackgroundImageUrl)) {
            _item.background_image_url = null;
          } else {
            _item.background_image_url = _stmt.getText(_columnIndexOfBackgroundImageUrl);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Integer getRadioCount() {
    // COUNT(radio_id) counts rows whose radio_id is not NULL. The column is NOT NULL, so this
    // equals the row count.
    final String _sql = "SELECT COUNT(radio_id) FROM radio";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            // COUNT comes back as a long and is narrowed to int, so a count above
            // Integer.MAX_VALUE would wrap.
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public RadioEntity getRadio(final String radio_id) {
    // The id arrives as a String and is bound as text. SQLite applies the INTEGER column's
    // affinity to the text in the comparison, so "5" matches radio_id 5. LIMIT 1 stops after the
    // first match.
    final String _sql = "SELECT * FROM radio WHERE radio_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds SQL NULL. Because radio_id = NULL is never true, the method then returns
        // null.
        if (radio_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_id);
        }
        final int _columnIndexOfRadioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_id");
        final int _columnIndexOfRadioName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_name");
        final int _columnIndexOfRadioGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_genre");
        final int _columnIndexOfRadioUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_url");
        final int _columnIndexOfRadioImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radio_image_url");
        final int _columnIndexOfBackgroundImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background_image_url");
        final RadioEntity _result;
        // When no row matches, step returns false and the method returns null instead of an empty
        // entity.
        if (_stmt.step()) {
          _result = new RadioEntity();
          _result.radio_id = _stmt.getLong(_columnIndexOfRadioId);
          if (_stmt.isNull(_columnIndexOfRadioName)) {
            _result.radio_name = null;
          } else {
            _result.radio_name = _stmt.getText(_columnIndexOfRadioName);
          }
          if (_stmt.isNull(_columnIndexOfRadioGenre)) {
            _result.radio_genre = null;
          } else {
            _result.radio_genre = _stmt.getText(_columnIndexOfRadioGenre);
          }
          if (_stmt.isNull(_columnIndexOfRadioUrl)) {
            _result.radio_url = null;
          } else {
            _result.radio_url = _stmt.getText(_columnIndexOfRadioUrl);
          }
          if (_stmt.isNull(_columnIndexOfRadioImageUrl)) {
            _result.radio_image_url = null;
          } else {
            _result.radio_image_url = _stmt.getText(_columnIndexOfRadioImageUrl);
          }
          if (_stmt.isNull(_columnIndexOfBackgroundImageUrl)) {
            _result.background_image_url = null;
          } else {
            _result.background_image_url = _stmt.getText(_columnIndexOfBackgroundImageUrl);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<SocialEntity> getAllSocial() {
    // Lowest social_id comes first, the reverse of the radio ordering.
    final String _sql = "SELECT * FROM social ORDER BY social_id ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSocialId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_id");
        final int _columnIndexOfSocialName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_name");
        final int _columnIndexOfSocialIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_icon");
        final int _columnIndexOfSocialUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_url");
        final List<SocialEntity> _result = new ArrayList<SocialEntity>();
        // An empty social table yields an empty list.
        while (_stmt.step()) {
          final SocialEntity _item;
          final String _tmpSocial_name;
          if (_stmt.isNull(_columnIndexOfSocialName)) {
            _tmpSocial_name = null;
          } else {
            _tmpSocial_name = _stmt.getText(_columnIndexOfSocialName);
          }
          final String _tmpSocial_icon;
          if (_stmt.isNull(_columnIndexOfSocialIcon)) {
            _tmpSocial_icon = null;
          } else {
            _tmpSocial_icon = _stmt.getText(_columnIndexOfSocialIcon);
          }
          final String _tmpSocial_url;
          if (_stmt.isNull(_columnIndexOfSocialUrl)) {
            _tmpSocial_url = null;
          } else {
            _tmpSocial_url = _stmt.getText(_columnIndexOfSocialUrl);
          }
          // SocialEntity takes name, icon and url through its constructor, so these are read into
          // temporaries first and social_id is assigned afterwards.
          _item = new SocialEntity(_tmpSocial_name,_tmpSocial_icon,_tmpSocial_url);
          _item.social_id = _stmt.getLong(_columnIndexOfSocialId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Integer getSocialCount() {
    // Follows the same pattern as getRadioCount: one COUNT row, narrowed from long to int.
    final String _sql = "SELECT COUNT(social_id) FROM social";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SocialEntity getSocial(final long social_id) {
    final String _sql = "SELECT * FROM social WHERE social_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is a long here, so it is bound with bindLong and there is no null case.
        _stmt.bindLong(_argIndex, social_id);
        final int _columnIndexOfSocialId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_id");
        final int _columnIndexOfSocialName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_name");
        final int _columnIndexOfSocialIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_icon");
        final int _columnIndexOfSocialUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_url");
        final SocialEntity _result;
        if (_stmt.step()) {
          final String _tmpSocial_name;
          if (_stmt.isNull(_columnIndexOfSocialName)) {
            _tmpSocial_name = null;
          } else {
            _tmpSocial_name = _stmt.getText(_columnIndexOfSocialName);
          }
          final String _tmpSocial_icon;
          if (_stmt.isNull(_columnIndexOfSocialIcon)) {
            _tmpSocial_icon = null;
          } else {
            _tmpSocial_icon = _stmt.getText(_columnIndexOfSocialIcon);
          }
          final String _tmpSocial_url;
          if (_stmt.isNull(_columnIndexOfSocialUrl)) {
            _tmpSocial_url = null;
          } else {
            _tmpSocial_url = _stmt.getText(_columnIndexOfSocialUrl);
          }
          _result = new SocialEntity(_tmpSocial_name,_tmpSocial_icon,_tmpSocial_url);
          // social_id is set after construction, as in getAllSocial.
          _result.social_id = _stmt.getLong(_columnIndexOfSocialId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertRadio(final long radio_id, final String radio_name, final String radio_genre,
      final String radio_url, final String radio_image_url, final String background_image_url) {
    // Every column is supplied, including radio_id. A radio_id that is already in the table
    // violates the primary key, so the statement fails instead of replacing the row.
    final String _sql = "INSERT INTO radio (radio_id, radio_name, radio_genre, radio_url, radio_image_url, background_image_url) VALUES (?, ?, ?, ?, ?, ?)";
    // Writes switch the flags to (writable, in transaction), so the insert commits or rolls back
    // as one unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, radio_id);
        _argIndex = 2;
        // Each nullable argument is bound as NULL when it is null and as text otherwise, at
        // positions 2 to 6 in column order.
        if (radio_name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_name);
        }
        _argIndex = 3;
        if (radio_genre == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_genre);
        }
        _argIndex = 4;
        if (radio_url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_url);
        }
        _argIndex = 5;
        if (radio_image_url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_image_url);
        }
        _argIndex = 6;
        if (background_image_url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, background_image_url);
        }
        // A single step executes the insert. There is no result row, so the lambda returns null.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteRadio(final String radio_id) {
    final String _sql = "DELETE FROM radio WHERE radio_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id matches no row, so nothing is deleted.
        if (radio_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, radio_id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllRadio() {
    // There is no WHERE clause, so this removes every radio row while keeping the table itself.
    final String _sql = "DELETE FROM radio";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertSocial(final String social_name, final String social_icon,
      final String social_url) {
    // social_id is left out. As an INTEGER PRIMARY KEY it aliases SQLite's rowid, so each insert
    // gets a new id assigned automatically.
    final String _sql = "INSERT INTO social (social_name, social_icon, social_url) VALUES (?, ?, ?)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (social_name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, social_name);
        }
        _argIndex = 2;
        if (social_icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, social_icon);
        }
        _argIndex = 3;
        if (social_url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, social_url);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteSocial(final long social_id) {
    final String _sql = "DELETE FROM social WHERE social_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // An id with no matching row deletes nothing, and the call does not report how many rows
        // were removed.
        _stmt.bindLong(_argIndex, social_id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllSocial() {
    // Empties social in the same way that deleteAllRadio empties radio.
    final String _sql = "DELETE FROM social";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
