// Stand-in for the FMA analytics library's local store helper, which is not in this tree: the SQLite
// store of FmaInstance (which creates its LONGS, BLOBS and wifiParams tables when it opens it), with
// the reads and writes the Wi-Fi monitor makes.
package analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class LocalDbHelper extends SQLiteOpenHelper {

    public LocalDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored Wi-Fi samples, oldest first. */
    public Cursor queryWifiParams() {
        return getReadableDatabase().query("wifiParams", null, null, null, null, null, "id");
    }

    /** The BSSID of each stored sample, oldest first. */
    public List<String> getBssids() {
        List<String> bssids = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("wifiParams", new String[]{"bssid"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                bssids.add(cursor.getString(0));
            }
        }
        return bssids;
    }

    /** Stores one sample, taken at the end of a sampling interval of intervalMs. */
    public void insertWifiParams(AnalyticsUtils.WifiSnapshot snapshot, int intervalMs) {
        ContentValues values = new ContentValues();
        values.put("rssiDbm", snapshot.rssi);
        values.put("bssid", snapshot.bssid);
        values.put("frequency", snapshot.frequency);
        values.put("linkSpeed", snapshot.linkSpeed);
        values.put("pingMs", snapshot.pingMs);
        values.put("timestamp", System.currentTimeMillis());
        getWritableDatabase().insert("wifiParams", null, values);
    }

    /** Stores a named number, replacing its earlier value. */
    public void putLong(long value, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("LONGS", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
