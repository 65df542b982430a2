/*
 * Stores and queries WamDownload records keyed by productId or id, with setters that each update
 * one field of a download and getters that return Result-wrapped lists split by completion. These
 * are blocking calls; only the download-limit and video-download-info lookups are Kotlin suspend
 * calls, and both take a household id and product id. The setters return nothing, so a caller gets
 * no result back from them.
 */
package app.api2;

import com.orange.es.wasabi.model.WAMDownloadLimits;
import com.orange.es.wasabi.model.WAMVideoDownloadInfo;
import com.orange.es.wasabi.util.Result;

import java.util.List;

import app.download.model.DownloadId;
import com.orange.es.wasabi.database.DownloadState;
import app.download.model.WamDownload;

import kotlin.coroutines.Continuation;

public interface DownloadRepository {
    /**
     * Returns the new entry's DownloadId wrapped in a Result.
     */
    Result<DownloadId> addDownload(WamDownload download);

    void setDownloadInfo(String productId,
                         String image,
                         String seriesId,
                         String season,
                         String downloadSize);

    void setPlayingInfo(String productId, String lastPlayed);

    void setLicenseEndDate(String productId, long licenseEndDate);

    void setDownloadingInfo(String productId, int percentage);

    void setDownloadState(String productId, DownloadState downloadState);

    void setResumePosition(String productId, int resumePosition);

    Result<List<WamDownload>> getUncompletedDownloads();

    Result<List<WamDownload>> getCompleteDownloads();

    Result<WamDownload> getDownloadById(String id);

    void removeDownloadById(String id);

    Result<List<WamDownload>> getAllDownloads();

    Object getDownloadLimits(String idHousehold, String productId, Continuation<? super Result<WAMDownloadLimits>> cont);

    Object getVideoDownloadInfo(String idHousehold, String productId, String profileId, Continuation<? super Result<WAMVideoDownloadInfo>> cont);

}
