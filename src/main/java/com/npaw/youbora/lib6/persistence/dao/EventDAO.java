/*
 * Persists and reads Event rows in the SQLite table "Event" through a shared SQLiteOpenHelper.
 * Reads open the database through getReadableDatabase and writes through getWritableDatabase. When
 * opening fails, both log and return null, and callers then answer 0, -1 or an empty list rather
 * than throw. Query results become Event objects row by row in generateEvent, and getElement takes
 * the first result of getElements. Both insert methods end in insertElements.
 */
package com.npaw.youbora.lib6.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.entity.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EventDAO implements DAO<Event> {
    private final SQLiteOpenHelper dbHelper;

    public EventDAO(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    // Builds "column = ?" placeholders for the given columns.
    private String formatWhereString(String[] columns) {
        StringBuilder sb = new StringBuilder();
        // A null array yields an empty selection, which SQLiteDatabase.query applies as no WHERE
        // clause, so every row matches.
        if (columns == null) {
            return sb.toString();
        }
        for (String column : columns) {
            // Each column gets its own placeholder, so selectionArgs must carry one value per
            // column in the same order; for example {"uid", "offline_id"} with {"3", "1"} builds
            // "uid = ? AND offline_id = ?".
            sb.append(column).append(" = ? AND ");
        }
        // An empty array appends nothing, so there is no trailing separator to strip. Without this
        // check, substring(0, -5) would throw.
        if (sb.length() == 0) {
            return sb.toString();
        }
        // Strips the " AND " appended after the last placeholder; for example, {"uid"} becomes "uid
        // = ?".
        return sb.substring(0, sb.length() - 5);
    }

    /**
     * Values are looked up by column name, so projection order does not matter. If any lookup
     * throws, the error is logged and the fields not yet read keep their defaults (empty text, 0),
     * so the row still yields an Event.
     */
    private Event generateEvent(Cursor cursor) {
        String jsonEvents = "";
        long dateUpdate = 0L;
        int offlineId = 0;
        int uid = 0;
        try {
            uid = cursor.getInt(cursor.getColumnIndexOrThrow("uid"));
            jsonEvents = cursor.getString(cursor.getColumnIndexOrThrow("json_events"));
            dateUpdate = cursor.getLong(cursor.getColumnIndexOrThrow("date_update"));
            offlineId = cursor.getInt(cursor.getColumnIndexOrThrow("offline_id"));
        } catch (Exception e) {
            YouboraLog.error(e);
        }
        return new Event(uid, jsonEvents, Long.valueOf(dateUpdate), offlineId);
    }

    /**
     * The projection for every query here; generateEvent looks these names up, so a column added
     * here reaches Event only if it is read there too.
     */
    private String[] getAllColumns() {
        return new String[]{"uid", "json_events", "date_update", "offline_id"};
    }

    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public synchronized Integer deleteAll() {
        // Returns the count SQLiteDatabase.delete reports; 0 also comes back when the database
        // cannot be opened, so a caller cannot tell the two cases apart.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) {
            return 0;
        }
        return writableDatabase.delete("Event", null, null);
    }

    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public synchronized Integer deleteElement(String whereClause, String[] whereArgs) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) {
            return 0;
        }
        return writableDatabase.delete("Event", whereClause, whereArgs);
    }

    /**
     * Not synchronized itself; only opening the database goes through the synchronized
     * getReadableDatabase. An exception during the query or the loop is logged, and the rows read
     * so far are returned.
     */
    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public List<Event> getAll() {
        List<Event> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            if (readableDatabase == null) {
                return arrayList;
            }
            cursor = readableDatabase.query("Event", getAllColumns(), null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    arrayList.add(generateEvent(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YouboraLog.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public SQLiteOpenHelper getDatabaseInstance() {
        return this.dbHelper;
    }

    /**
     * columns names the fields to match and selectionArgs their values, joined by
     * formatWhereString. groupBy, having, orderBy and limit pass unchanged to query, with limit
     * given as text such as "1". Null or empty columns match all rows.
     */
    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public List<Event> getElements(String[] columns, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<Event> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            if (readableDatabase == null) {
                return arrayList;
            }
            cursor = readableDatabase.query("Event", getAllColumns(), formatWhereString(columns), selectionArgs, groupBy, having, orderBy, limit);
            if (cursor.moveToFirst()) {
                do {
                    arrayList.add(generateEvent(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YouboraLog.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database;
        try {
            database = this.dbHelper.getReadableDatabase();
        } catch (Exception e) {
            YouboraLog.error("Could not open database");
            YouboraLog.error(e);
            database = null;
        }
        return database;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database;
        try {
            database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            YouboraLog.error("Could not open database");
            YouboraLog.error(e);
            database = null;
        }
        return database;
    }

    /**
     * Writes json_events, offline_id and the current time as date_update; the Event's own uid and
     * date are not written. Each insert stands alone with no surrounding transaction, so a failure
     * leaves earlier rows stored. Only the last row id is returned: events stored as rows 7, 8 and
     * 9 give 9. An empty list, an unopened database or a failed last insert give -1.
     */
    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public synchronized Long insertElements(List<Event> list) {
        long rowId = -1;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) {
            return -1L;
        }
        Iterator<Event> it = list.iterator();
        while (it.hasNext()) {
            Event next = it.next();
            ContentValues contentValues = new ContentValues();
            contentValues.put("json_events", next.getJsonEvents());
            contentValues.put("date_update", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("offline_id", Integer.valueOf(next.getOfflineId()));
            rowId = writableDatabase.insert("Event", null, contentValues);
        }
        return Long.valueOf(rowId);
    }

    /**
     * Returns null when nothing matches. With several matches it logs them and returns the first,
     * so orderBy decides which one wins.
     */
    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public Event getElement(String[] columns, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<Event> elements = getElements(columns, selectionArgs, groupBy, having, orderBy, limit);
        if (elements != null && elements.size() != 0) {
            if (elements.size() != 1) {
                YouboraLog.error("More than one event was found for " + Arrays.toString(columns) + " with value " + Arrays.toString(selectionArgs) + ", only first will be returned");
            }
            return elements.get(0);
        }
        return null;
    }

    /**
     * Wraps the event in a one-element list, so the result is that row's id or -1.
     */
    @Override // com.npaw.youbora.lib6.persistence.dao.DAO
    public synchronized Long insertNewElement(Event event) {
        ArrayList<Event> arrayList;
        arrayList = new ArrayList<>(1);
        arrayList.add(event);
        return insertElements(arrayList);
    }
}
