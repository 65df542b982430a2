/*
 * Lists, orders and deletes network recordings on the RIGHTV backend and reports service and quota
 * data. Read methods give getService().a a lambda, method reference or request object that issues
 * the call. They then hand the result's response model to AppLogger.checkResponse, return the
 * result unchanged and route any Throwable to AppLogger.logError. Order and delete methods only
 * attach the error logging. Finished recordings get one more step that removes tickets that have
 * not yet ended by the app's clock, and the static helpers build a page or date-range query from a
 * RightVWebService passed in.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import java.util.Iterator;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.QuotaResult;
import tv.lanvino.com.androidrightvsdk.models.RecordingTicketListResult;
import tv.lanvino.com.androidrightvsdk.models.ServiceListResult;
import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingTicket;
import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class RecordingsService extends BaseRetrofitService {

    public final f_2<ServiceListResult> getServiceList2() {
        return getService().a((g<RightVWebService, a_2<? extends ServiceListResult>>) RightVWebService::getServiceList)
                .b(aServiceListResult -> {
                    AppLogger.checkResponse(aServiceListResult.getGenericResponseModel());
                    return aServiceListResult;
                })
                .a((f<Throwable>) AppLogger::logError);
    }

    /**
     * Quota results are checked through getResponse, while the list results in this class use
     * getGenericResponseModel.
     */
    public final f_2<QuotaResult> getNPVRUsedQuota2() {
        return getService().a((g<RightVWebService, a_2<? extends QuotaResult>>) RightVWebService::getNPVRUsedQuota)
                .b(aUsedQuotaResult -> {
                    AppLogger.checkResponse(aUsedQuotaResult.getResponse());
                    return aUsedQuotaResult;
                })
                .a((f<Throwable>) AppLogger::logError);
    }

    public final f_2<RecordingTicketListResult> getRecordingTicketsById(long aRecordingId) {
        return getService().a(new RecordingTicketsRequest(aRecordingId))
                .b(aResult -> {
                    AppLogger.checkResponse(aResult.getGenericResponseModel());
                    return aResult;
                })
                .a((f<Throwable>) AppLogger::logError);
    }

    /**
     * Asks for ongoing recordings ordered by date ascending from startTime, beginning at offset
     * startFrom and sending count=0. It uses the five-argument overload, whose second argument is
     * bound to start_date.
     */
    static final a_2 ongoingRecordingsPage(long startTime, int startFrom, RightVWebService rightVService) throws Exception {
        return rightVService.getRecordingTicketListOngoing("date", startTime, "asc", startFrom, 0);
    }

    /**
     * byDate=true orders by date and false orders by name, both ascending, with
     * start_date=startTime. These calls use the three-argument overload, so neither from nor count
     * is sent.
     */
    public final f_2<RecordingTicketListResult> getOngoingRecordings(boolean byDate, long startTime) {
        return getService().a((g<RightVWebService, a_2<? extends RecordingTicketListResult>>) rightVService -> {
            if (byDate) {
                return rightVService.getRecordingTicketListOngoing("date", startTime, "asc");
            } else {
                return rightVService.getRecordingTicketListOngoing("name", startTime, "asc");
            }
        })
                .b(aRecordingListResult -> {
                    AppLogger.checkResponse(aRecordingListResult.getGenericResponseModel());
                    return aRecordingListResult;
                })
                .a((f<Throwable>) AppLogger::logError);
    }

    /**
     * When ordered by date the list is sorted newest first (desc), but when ordered by name it is
     * sorted ascending; end_date=endTime is sent in both cases.
     */
    public final f_2<RecordingTicketListResult> getFinishedRecordings(boolean byDate, long endTime) {
        return getService().a((g<RightVWebService, a_2<? extends RecordingTicketListResult>>) rightVService -> {
            if (byDate) {
                return rightVService.getRecordingTicketListFinished("date", endTime, "desc");
            } else {
                return rightVService.getRecordingTicketListFinished("name", endTime, "asc");
            }
        })
                .b(aRecordingListResult -> {
                    AppLogger.checkResponse(aRecordingListResult.getGenericResponseModel());
                    return aRecordingListResult;
                })
            .a((f<Throwable>) AppLogger::logError)
             // Drop recordings whose end date is still in the future
            .b(recordingTicketListResult -> {
                // Removing through the values iterator changes the result's own ticket collection
                // in place, so the same object is returned with fewer entries.
                Iterator<RecordingTicket> recordingIterator = recordingTicketListResult.getResponseList().values().iterator();
                while (recordingIterator.hasNext()) {
                    RecordingTicket aRecording = recordingIterator.next();
                    // The comparison is strict, and both values must use the same time unit. For
                    // example, with a current time of 1000, a ticket ending at 1200 is removed and
                    // one ending at 1000 is kept.
                    if (aRecording.getEndDate() > AppSettings.getInstance().getCurrentTime()) {
                        recordingIterator.remove();
                    }
                }
                return recordingTicketListResult;
              });

    }

    /**
     * Passes x1 and x2 straight into the RecordingRangeRequest constructor in that order.
     */
    public final f_2<RecordingTicketListResult> getRecordingTicketsInRange(long x1, long x2) {
        return getService().a(new RecordingRangeRequest(x1, x2))
                .b(aRecordingListResult -> {
                    AppLogger.checkResponse(aRecordingListResult.getGenericResponseModel());
                    return aRecordingListResult;
                })
                .a((f<Throwable>) AppLogger::logError);
    }

    /**
     * newFirst sets the sort key and direction together: true gives order_by=date and order=desc,
     * false gives order_by=name and order=asc. Both dates are always sent.
     */
    static final a_2 fetchRecordingTicketsRange(boolean newFirst, long startDate, long endDate, RightVWebService webService) throws Exception {
        return webService.getRecordingTicketList(newFirst ? "date" : "name", startDate, endDate, newFirst ? "desc" : "asc");
    }

    /**
     * Order and delete results skip AppLogger.checkResponse, so the returned GenericResult is not
     * checked here.
     */
    public final f_2<GenericResult> orderRecording2(long aProgramId, boolean aRecursive) {
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) rightVService -> rightVService.orderRecording(aProgramId, aRecursive))
                .a((f<Throwable>) AppLogger::logError);
    }

    public final f_2<GenericResult> deleteRecording2(long aRecordingId) {
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) rightVService -> rightVService.deleteRecording(aRecordingId))
                .a((f<Throwable>) AppLogger::logError);
    }

    /**
     * Sends aFuture and aPast as the future and past query flags next to recording_id, through the
     * three-argument DeleteRecording overload.
     */
    public final f_2<GenericResult> deleteRecordingWithOptions(long aRecordingId, boolean aFuture, boolean aPast) {
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) rightVService -> rightVService.deleteRecording(aRecordingId, aFuture, aPast))
                .a((f<Throwable>) AppLogger::logError);
    }

    @Override
    protected final Object createWebService() {
        // Builds the RIGHTV proxy that the lambdas above are typed against.
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    public enum RecordingFilter {
        ongoing2,
        finished2,
        ongoingDate,
        ongoingName,
        finishedDate,
        finishedName,
        allByDate,
        allByName,
    }

    /**
     * Several methods share GetRecordingTicketList and differ by which of start_date, end_date,
     * from and count they send. Same-named overloads are told apart by argument count.
     */
    public interface RightVWebService {
        @GET("GetServiceList")
        f_2<ServiceListResult> getServiceList();

        @GET("GetNPVRUsedQuota")
        f_2<QuotaResult> getNPVRUsedQuota();

        @GET("GetRecordingTicketList")
        f_2<RecordingTicketListResult> getRecordingTicketListOngoing(@Query("order_by") String aOrderBy, @Query("start_date") long aStartDate, @Query("order") String aOrder);

        @GET("GetRecordingTicketList")
        f_2<RecordingTicketListResult> getRecordingTicketListFinished(@Query("order_by") String aOrderBy, @Query("end_date") long aEndDate, @Query("order") String aOrder);

        @GET("GetRecordingTicketList")
        f_2<RecordingTicketListResult> getRecordingTicketList(@Query("order_by") String aOrderBy, @Query("start_date") long aStartDate, @Query("end_date") long aEndDate, @Query("order") String aOrder);

        @GET("GetRecordingTicketList")
        f_2<RecordingTicketListResult> getRecordingTicketListOngoing(@Query("order_by") String aOrderBy, @Query("start_date") long aEndDate, @Query("order") String aOrder,
                                                                     @Query("from") int aStartFrom, @Query("count") int aCount);

        @GET("GetRecordingTicketList")
        f_2<RecordingTicketListResult> getRecordingTicketListFinished(@Query("order_by") String aOrderBy, @Query("end_date") long aEndDate, @Query("order") String aOrder,
                                                                      @Query("from") int aStartFrom, @Query("count") int aCount);

        @GET("OrderRecording")
        f_2<GenericResult> orderRecording(@Query("program_id") long aProgramId, @Query("recursive") boolean aRecursive);

        @GET("DeleteRecording")
        f_2<GenericResult> deleteRecording(@Query("recording_id") long aRecordingId);

        @GET("DeleteRecording")
        f_2<GenericResult> deleteRecording(@Query("recording_id") long aRecordingId, @Query("future") boolean aFuture, @Query("past") boolean aPast);
    }
}
