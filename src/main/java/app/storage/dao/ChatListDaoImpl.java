/*
 * Stores and reads rows of the chat_list table through Room, and pairs each row with the patient
 * whose userId equals the row's showId. Writes bind one entity per statement inside a transaction
 * and suspend through CoroutinesRoom. Reads bind myId and showId and map cursor columns by name
 * into ChatList objects. The with-info reads first collect every showId into a LongSparseArray,
 * fill it from the patient table with one IN query, then build ChatListWithInfo objects from that
 * map. The paging source reloads whenever either the patient or the chat_list table changes.
 */
package app.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cc.rallatec.hardboiled.doctor.room.entity.ChatList;
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo;
import cc.rallatec.hardboiled.doctor.room.entity.Patient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class ChatListDaoImpl implements ChatListDao {
  /**
   * Database that every adapter, statement and query in this class is compiled against and run on.
   */
  private final RoomDatabase __db;

  /**
   * Upserts whole ChatList rows; see the query below for how conflicts are handled.
   */
  private final EntityInsertionAdapter<ChatList> __insertionAdapterOfChatList;

  /**
   * Deletes rows by primary key only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatList;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatList;

  /**
   * Statement that clears the table; SharedSQLiteStatement compiles it once and reuses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each adapter is handed the database so its SQL is prepared against this connection when first
   * used.
   */
  public ChatListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatList = new EntityInsertionAdapter<ChatList>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that hits an existing key remove the old row and write the
        // new one, so inserting a chat twice leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `chat_list` (`id`,`myId`,`showId`,`isService`,`noReadCount`,`lastMessage`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ChatList value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getMyId());
        statement.bindLong(3, value.getShowId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as nonzero
        // means true.
        _tmp = value.isService() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getNoReadCount());
        if (value.getLastMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastMessage());
        }
        statement.bindLong(7, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfChatList = new EntityDeletionOrUpdateAdapter<ChatList>(__db) {
      @Override
      protected String createQuery() {
        // Because SQL NULL never equals anything, an entity whose id is null binds NULL here and
        // deletes no row.
        return "DELETE FROM `chat_list` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ChatList value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChatList = new EntityDeletionOrUpdateAdapter<ChatList>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes. An entity
        // whose id is not in the table updates nothing and adds zero to the count.
        return "UPDATE OR ABORT `chat_list` SET `id` = ?,`myId` = ?,`showId` = ?,`isService` = ?,`noReadCount` = ?,`lastMessage` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ChatList value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getMyId());
        statement.bindLong(3, value.getShowId());
        final int _tmp;
        _tmp = value.isService() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getNoReadCount());
        if (value.getLastMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastMessage());
        }
        statement.bindLong(7, value.getTimestamp());
        // The WHERE key reuses the same id as parameter 1, so an update never moves a row to
        // another key.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row at once, without needing entities to match on.
        return "DELETE FROM chat_list";
      }
    };
  }

  /**
   * Runs off the caller's thread through CoroutinesRoom. The explicit transaction makes the whole
   * array all-or-nothing: if one insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back the earlier inserts.
   */
  @Override
  public Object insertChats(final ChatList[] chats,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatList.insert(chats);
          __db.setTransactionSuccessful();
          // Unit is returned because the suspend function's Kotlin result type is Unit.
          return kotlin.Unit.INSTANCE;
        } finally {
          // The finally block closes the transaction even when an insert throws, so the connection
          // is never left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows changed, summed over all entities. For example, if three chats are
   * passed and only two ids exist in the table, the result is 2.
   */
  @Override
  public Object updateChats(final ChatList[] chats, kotlin.coroutines.Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the UPDATE once per entity and adds up each statement's
          // affected-row count.
          _total +=__updateAdapterOfChatList.handleMultiple(chats);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows removed. Entities with a null id or an id not in the table add
   * zero, so the count can be smaller than the array length.
   */
  @Override
  public Object deleteChats(final ChatList[] chats, kotlin.coroutines.Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfChatList.handleMultiple(chats);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to null when no row matches. If several rows match, only the first one in cursor
   * order is returned. The chat query and the patient lookup share one transaction, so both read
   * the same state of the database.
   */
  @Override
  public Object findChatWithInfo(final int myId, final int showId,
      kotlin.coroutines.Continuation<? super ChatListWithInfo> continuation) {
    final String _sql = "select * from chat_list where myId=? and showId = ?  ";
    // The query object comes from a shared pool and is sized for two arguments. It must be
    // released, which the inner finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, showId);
    // The signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ChatListWithInfo>() {
      @Override
      public ChatListWithInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
            final int _cursorIndexOfNoReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadCount");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Keys are showIds and values start as null until the patient lookup fills them. Rows
            // sharing a showId collapse into one key, so each patient is fetched only once.
            final LongSparseArray<Patient> _collectionPatient = new LongSparseArray<Patient>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShowId);
              _collectionPatient.put(_tmpKey, null);
            }
            // Moves back before the first row so that moveToFirst below starts reading from the
            // beginning again after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // Fills the map in place; any showId with no matching patient keeps a null value.
            __fetchPatientsRoDoctorRoomEntityPatient(_collectionPatient);
            final ChatListWithInfo _result;
            // Only the first row is turned into a result; an empty cursor yields null.
            if(_cursor.moveToFirst()) {
              final ChatList _tmpChatList;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final int _tmpMyId;
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
              final int _tmpShowId;
              _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
              final boolean _tmpIsService;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsService);
              _tmpIsService = _tmp != 0;
              final int _tmpNoReadCount;
              _tmpNoReadCount = _cursor.getInt(_cursorIndexOfNoReadCount);
              final String _tmpLastMessage;
              if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                _tmpLastMessage = null;
              } else {
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpChatList = new ChatList(_tmpId,_tmpMyId,_tmpShowId,_tmpIsService,_tmpNoReadCount,_tmpLastMessage,_tmpTimestamp);
              final Patient _tmpPatientsItem;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShowId);
              // get returns null when no patient row had this userId, so the result can carry a
              // null patient next to a valid chat.
              _tmpPatientsItem = _collectionPatient.get(_tmpKey_1);
              _result = new ChatListWithInfo(_tmpChatList,_tmpPatientsItem);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same lookup as findChatWithInfo without the patient join. It reads a single table in a single
   * query, so it runs with inTransaction false and opens no transaction of its own.
   */
  @Override
  public Object findChat(final int myId, final int showId,
      kotlin.coroutines.Continuation<? super ChatList> continuation) {
    final String _sql = "select * from chat_list where myId=? and showId = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, showId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatList>() {
      @Override
      public ChatList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
          final int _cursorIndexOfNoReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadCount");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final ChatList _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpMyId;
            _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final boolean _tmpIsService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsService);
            _tmpIsService = _tmp != 0;
            final int _tmpNoReadCount;
            _tmpNoReadCount = _cursor.getInt(_cursorIndexOfNoReadCount);
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new ChatList(_tmpId,_tmpMyId,_tmpShowId,_tmpIsService,_tmpNoReadCount,_tmpLastMessage,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists only chats whose isService column is 0, newest timestamp first. LimitOffsetPagingSource
   * adds LIMIT and OFFSET for each page and passes that page's cursor to convertRows, so the
   * patient lookup runs once per page, not once for the whole list.
   */
  @Override
  public PagingSource<Integer, ChatListWithInfo> pagingChats(final int myId) {
    final String _sql = "select * from chat_list where myId=? and isService = 0 order by timestamp desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myId);
    // The table names tell the source which changes invalidate it, so a change to either a patient
    // or a chat row triggers a reload.
    return new LimitOffsetPagingSource<ChatListWithInfo>(_statement, __db, "patient", "chat_list") {
      @Override
      protected List<ChatListWithInfo> convertRows(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
        final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
        final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
        final int _cursorIndexOfNoReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadCount");
        final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        // Collects the page's distinct showIds so all of its patients come back in one query
        // instead of one query per row.
        final LongSparseArray<Patient> _collectionPatient = new LongSparseArray<Patient>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfShowId);
          _collectionPatient.put(_tmpKey, null);
        }
        // Rewinds before the first row so the building loop below starts from the first row of the
        // page.
        _cursor.moveToPosition(-1);
        __fetchPatientsRoDoctorRoomEntityPatient(_collectionPatient);
        // Sized to the page's row count, since each row produces exactly one item.
        final List<ChatListWithInfo> _result = new ArrayList<ChatListWithInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ChatListWithInfo _item;
          final ChatList _tmpChatList;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final int _tmpMyId;
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
          final int _tmpShowId;
          _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
          final boolean _tmpIsService;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsService);
          _tmpIsService = _tmp != 0;
          final int _tmpNoReadCount;
          _tmpNoReadCount = _cursor.getInt(_cursorIndexOfNoReadCount);
          final String _tmpLastMessage;
          if (_cursor.isNull(_cursorIndexOfLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpChatList = new ChatList(_tmpId,_tmpMyId,_tmpShowId,_tmpIsService,_tmpNoReadCount,_tmpLastMessage,_tmpTimestamp);
          final Patient _tmpPatientsItem;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfShowId);
          _tmpPatientsItem = _collectionPatient.get(_tmpKey_1);
          _item = new ChatListWithInfo(_tmpChatList,_tmpPatientsItem);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections, so adding to it throws.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  /**
   * Fills each value of the given map with the patient whose userId equals that key. Keys with no
   * matching patient are left null, and keys never requested are never added.
   */
  private void __fetchPatientsRoDoctorRoomEntityPatient(
      final LongSparseArray<Patient> _map) {
    // With no keys there is nothing to look up, so no query is built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps how many parameters one statement may bind. Above that cap, RelationUtil splits
    // the map into chunks no larger than the cap, runs this method on each chunk, and merges the
    // filled chunks back. For example, 2500 keys become three smaller lookups.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchPatientsRoDoctorRoomEntityPatient(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`avatar`,`name`,`markName`,`phone`,`birthday` FROM `patient` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key; for example, three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only parameter source, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in index order so parameter n holds the nth key, matching the nth placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is missing, the method returns early and every
      // value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are enough here because they follow the column order written in the SELECT
      // above.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfAvatar = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfMarkName = 3;
      final int _cursorIndexOfPhone = 4;
      final int _cursorIndexOfBirthday = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is true even while the value is still null, so it only filters out rows that
        // were never requested.
        if (_map.containsKey(_tmpKey)) {
          final Patient _item_1;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMarkName;
          if (_cursor.isNull(_cursorIndexOfMarkName)) {
            _tmpMarkName = null;
          } else {
            _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final long _tmpBirthday;
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
          _item_1 = new Patient(_tmpUserId,_tmpAvatar,_tmpName,_tmpMarkName,_tmpPhone,_tmpBirthday);
          // Replaces the null placeholder so that callers reading the map by showId get the built
          // patient.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed in finally so it is released even if reading a row throws.
      _cursor.close();
    }
  }
}
