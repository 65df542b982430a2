/*
 * Room data-access interface for the downloads table. It offers one insert, deletes by id or of
 * every row, selects that return each download paired with its profile, and updates keyed by the
 * text id that each touch only the named columns. Callers move a download through its life by
 * combining these single-purpose updates rather than rewriting whole rows.
 */
package app.download.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import app.storage.DownloadEntity;
import app.storage.DownloadWithProfile;

import java.util.List;

@Dao
public interface AuthSource {
    /**
     * onConflict = 1 is Room's OnConflictStrategy.REPLACE, so inserting a download whose key
     * already exists replaces that row; the returned Long is the SQLite row id.
     */
    @Insert(onConflict = 1)
    Long insertDownload(DownloadEntity downloadEntity);

    @Query("DELETE FROM downloads WHERE id = :id")
    void removeDownloadById(String id);

    @Query("DELETE FROM downloads")
    void deleteAll();

    @Transaction
    @Query("SELECT * FROM downloads ORDER BY download_date")
    List<DownloadWithProfile> getAllDownloads();

    @Query("SELECT * FROM downloads WHERE state = :state")
    List<DownloadWithProfile> getDownloadsByState(int state);

    @Query("SELECT * FROM downloads WHERE id = :id")
    DownloadWithProfile getDownloadById(String id);

    @Query("UPDATE downloads SET licence_end_date = :licenseEndDate WHERE id = :id ")
    void setLicenseEndDate(String id, long licenseEndDate);

    @Query("UPDATE downloads SET state = :downloadState WHERE id = :id")
    void updateStateById(int downloadState, String id);

    @Query("UPDATE downloads SET download_percentage = :percentage where id = :id")
    void setDownloadingInfo(String id, int percentage);

    @Query("UPDATE downloads SET download_url = :downloadUrl, token = :token, license_url = :licenseUrl, drm = :drm WHERE id = :id ")
    void setDownloadInfo(String id, String downloadUrl, String token, String licenseUrl, String drm);

    /**
     * Switching to playback clears download_url to an empty string, sets the percentage to -1 and
     * writes state code 3, all in one statement, so no row is seen half-updated.
     */
    @Query("UPDATE downloads SET manifest_url = :url, download_url = '', download_percentage = -1, state = 3 WHERE id = :id ")
    void setPlayingInfo(String id, String url);

    @Query("UPDATE downloads SET resume_position = :resumePosition WHERE id = :id")
    void setResumePosition(String id, int resumePosition);
}
