/*
 * Lists, filters, creates and deletes recordings through the injected UserSessionManager. Every
 * method forwards directly. The only choice made here is which delete call to use.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.RecordingResponseModel;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;
import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingTicket;
import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingWrapper;

public class RecordingsViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    /**
     * excludeProgramsInFuture is passed straight to getRecordings.
     */
    public final f_2<List<RecordingWrapper>> getRecordings(boolean excludeProgramsInFuture) {
        return sessionService.getRecordings(excludeProgramsInFuture);
    }
    /**
     * All three arguments are forwarded in the same order, and none of them are checked here.
     */
    public final f_2<List<RecordingWrapper>> getFilteredRecordings(boolean isSeries, boolean removePlaylist, String appId) {
        return sessionService.getFilteredRecordings(isSeries, removePlaylist, appId);
    }
    public final f_2<RecordingResponseModel> recordProgram(MediaItem mediaItem, boolean isSeries) {
        return sessionService.recordProgram(mediaItem, isSeries);
    }
    /**
     * A series delete goes to deleteSeriesRecording together with updateLocalRecordings. A single
     * delete goes to deleteRecording, which takes only the ticket, so updateLocalRecordings is
     * ignored. For example, deleteRecording(ticket, false, true) calls
     * sessionService.deleteRecording(ticket), and the true flag has no effect.
     */
    public final f_2<Boolean> deleteRecording(RecordingTicket ticket, boolean isSeries, boolean updateLocalRecordings) {
        f_2<Boolean> deleteResult;
        if (isSeries)
            deleteResult = sessionService.deleteSeriesRecording(ticket, updateLocalRecordings);
         else
            deleteResult = sessionService.deleteRecording(ticket);

        return deleteResult;
    }
}
