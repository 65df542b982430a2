/*
 * Runs a downloads select on a given SQLite connection and turns every row into a download paired
 * with its profile. invoke binds the optional parameter and resolves each column index by name,
 * then steps through the result twice. The first pass gathers distinct profile ids and hands them
 * to DownloadDaoImpl.loadRelatedProfiles; the second pass builds each entity and attaches its
 * profile from the same map. The statement is closed in finally even when a column is missing or
 * reading throws.
 */
package app.download.db;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import com.orange.es.wasabi.database.DownloadState;
import app.storage.DownloadEntity;
import app.storage.DownloadWithProfile;
import app.storage.ProfileEntity;

public final class DownloadsByStateQuery implements Function1 {
    /**
     * Any non-null value that is not an Integer is cast to String during invoke, so another type
     * fails there with a ClassCastException.
     */
    public final Object state;
    /**
     * Supplies loadRelatedProfiles and the __downloadSettings converter used while reading rows.
     */
    public final DownloadDaoImpl dao;
    public final String sql;

    /**
     * The same row reading serves the other downloads selects of the DAO: [sql] with one
     * placeholder bound to [state] (an Integer state or a String id), or none when it is null.
     */
    public DownloadsByStateQuery(DownloadDaoImpl dao, String sql, Object state) {
        this.dao = dao;
        this.sql = sql;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            Object state = this.state;
            if (state instanceof Integer) {
                statement.bindLong(1, (Integer) state);
            } else if (state != null) {
                statement.bindText(1, (String) state);
            }
            // Indexes are resolved once before any step, so a select lacking any of these twenty
            // columns fails before a row is read.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_id");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_name");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_size");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resume_position");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manifest_url");
            int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_url");
            int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token");
            int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_date");
            int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "licence_end_date");
            int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_percentage");
            int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_url");
            int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drm");
            int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
            // first pass collects the profile ids so the related profiles can be loaded at once
            LongSparseArray<ProfileEntity> profiles = new LongSparseArray<>();
            while (statement.step()) {
                Long profileId = statement.isNull(columnIndexOrThrow20) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow20));
                if (profileId != null) {
                    profiles.put(profileId.longValue(), null);
                }
            }
            // reset rewinds to the first row while keeping the bound parameter, so the second loop
            // sees the same rows as the first.
            statement.reset();
            // The second pass reads profiles from this same map, so whatever value
            // loadRelatedProfiles leaves under a key becomes the profile of every row with that
            // id.
            this.dao.loadRelatedProfiles(_connection, profiles);
            ArrayList<DownloadWithProfile> downloads = new ArrayList<>();
            while (statement.step()) {
                String id = statement.isNull(columnIndexOrThrow) ? null : statement.getText(columnIndexOrThrow);
                String title = statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2);
                String imageUrl = statement.isNull(columnIndexOrThrow3) ? null : statement.getText(columnIndexOrThrow3);
                // Numeric columns are read without an isNull check, unlike the text columns, and
                // are narrowed from long to int where the entity expects int.
                int duration = (int) statement.getLong(columnIndexOrThrow4);
                String seriesId = statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5);
                String seriesName = statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6);
                int season = (int) statement.getLong(columnIndexOrThrow7);
                int episode = (int) statement.getLong(columnIndexOrThrow8);
                long downloadSize = statement.getLong(columnIndexOrThrow9);
                int resumePosition = (int) statement.getLong(columnIndexOrThrow10);
                String manifestUrl = statement.isNull(columnIndexOrThrow11) ? null : statement.getText(columnIndexOrThrow11);
                String downloadUrl = statement.isNull(columnIndexOrThrow12) ? null : statement.getText(columnIndexOrThrow12);
                String token = statement.isNull(columnIndexOrThrow13) ? null : statement.getText(columnIndexOrThrow13);
                long downloadDate = statement.getLong(columnIndexOrThrow14);
                long licenceEndDate = statement.getLong(columnIndexOrThrow15);
                // The stored integer is turned into a DownloadState by the DAO's converter.
                DownloadState downloadState = dao.__downloadSettings.toDownloadState((int) statement.getLong(columnIndexOrThrow16));
                int downloadPercentage = (int) statement.getLong(columnIndexOrThrow17);
                String licenseUrl = statement.isNull(columnIndexOrThrow18) ? null : statement.getText(columnIndexOrThrow18);
                String drm = statement.isNull(columnIndexOrThrow19) ? null : statement.getText(columnIndexOrThrow19);
                // The entity gets profile_id narrowed to an Integer, but the lookup below uses the
                // full long value as its key.
                Integer profileIdValue = statement.isNull(columnIndexOrThrow20) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow20));
                DownloadEntity downloadEntity = new DownloadEntity(id, title, imageUrl, duration, seriesId, seriesName, season, episode, downloadSize, resumePosition, manifestUrl, downloadUrl, token, downloadDate, licenceEndDate, downloadState, downloadPercentage, licenseUrl, drm, profileIdValue);
                ProfileEntity profileEntity = null;
                // A NULL profile_id leaves profileEntity null, so such a download is returned with
                // no profile.
                Long profileKey = statement.isNull(columnIndexOrThrow20) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow20));
                if (profileKey != null) {
                    profileEntity = profiles.get(profileKey.longValue());
                }
                downloads.add(new DownloadWithProfile(downloadEntity, profileEntity));
            }
            // An empty result yields an empty list, not null.
            return downloads;
        } finally {
            statement.close();
        }
    }
}
