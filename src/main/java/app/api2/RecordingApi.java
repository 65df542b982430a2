/*
 * Declares recording services as Kotlin suspend calls resuming with a Result2: the quota, the
 * available services, the ticket list for a request, and deletion of all recordings, which reports
 * an Outcome rather than data.
 */
package app.api2;

import com.orange.es.wasabi.model.WAMRecording;
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest;

import java.util.List;

import app.wam.quota.WamQuotaBo;
import app.wam.quota.WamRecordingServicesBo;
import app.result.Outcome;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

public interface RecordingApi {
    Object getRecordingQuota(Continuation<? super Result2<WamQuotaBo>> cont);

    Object getServiceList(Continuation<? super Result2<List<WamRecordingServicesBo>>> cont);

    Object getRecordingTicketList(RecordingTicketListRequest request, Continuation<? super Result2<List<WAMRecording>>> cont);

    Object deleteAllRecordings(Continuation<? super Result2<Outcome>> cont);
}
