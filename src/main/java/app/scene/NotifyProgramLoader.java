/*
 * Takes a possibly null channel and builds a WamAlert for a program event. It then launches the
 * insert-notification use case with InsertParams drawn from the same values, and hands
 * NotifyProgramAction the alert and offset as the completion. Missing titles, logo URL and channel
 * name fall back to empty strings in the params, and the tdt id falls back to 0.
 */
package app.scene;

import androidx.lifecycle.ViewModelKt;

import com.orange.es.wasabi.model.WAMChannel;

import app.alerts2.WamAlert;
import app.async.AsyncRunner;
import app.notifications2.InsertNotification;
import content.ContentId;
import app.metrics.PlatformImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyProgramLoader implements Function1 {
    public final String channelId;
    public final String channelTitle;
    public final long eventTimestamp;
    public final long offset;
    public final String programTitle;
    public final String programUuid;
    public final ProgramGuideViewModel viewModel;

    public NotifyProgramLoader(String programUuid, String programTitle, String channelId, long eventTimestamp, String channelTitle, ProgramGuideViewModel viewModel, long offset) {
        this.programUuid = programUuid;
        this.programTitle = programTitle;
        this.channelId = channelId;
        this.eventTimestamp = eventTimestamp;
        this.channelTitle = channelTitle;
        this.viewModel = viewModel;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object channelArg) {
        WAMChannel channel = (WAMChannel) channelArg;
        String programUuid = this.programUuid;
        // Despite its name, channelIdContent holds the program UUID; the channel id goes into
        // subtitleContent.
        ContentId channelIdContent = new ContentId(programUuid);
        String programTitle = this.programTitle;
        PlatformImage titleImage = new PlatformImage(programTitle, null);
        String channelId = this.channelId;
        ContentId subtitleContent = new ContentId(channelId);
        // The logo URL is read back from this image below, and a null URL becomes an empty string
        // in the params.
        PlatformImage logoImage = new PlatformImage(channel != null ? channel.getLogo() : null, null);
        String channelName;
        if (channel != null) {
            channelName = channel.getName();
        } else {
            channelName = null;
        }
        String channelNameOrEmpty = channelName == null ? "" : channelName;
        // A null channel gives the text "null" here, so the parseLong below is skipped and 0
        // is used instead.
        ContentId tdtIdContent = new ContentId(String.valueOf(channel != null ? Long.valueOf(channel.getTdtId()) : null));
        boolean isFingerPrint = channel != null ? channel.isFingerPrintEnabled() : false;
        long eventTimestamp = this.eventTimestamp;
        String channelTitle = this.channelTitle;
        WamAlert alert = new WamAlert(channelIdContent, subtitleContent, tdtIdContent, eventTimestamp, channelTitle, channelNameOrEmpty, titleImage, logoImage, isFingerPrint);
        ProgramGuideViewModel model = this.viewModel;
        // Captured so that NotifyProgramAction can pass it to the mapper after the insert
        // completes.
        long offset = this.offset;
        String logoUrl;
        String tdtIdValue;
        // InsertParams arguments, in order: program UUID, event time, channel title, program
        // title, channel id, logo URL, channel name, numeric tdt id and fingerprint flag. When the
        // channel is present, the tdt text came from a long, so parseLong reads it back exactly.
        // For example, "42" becomes 42L.
        AsyncRunner.launchAsync(model.getInsertNotifyProgramUseCase(), ViewModelKt.getViewModelScope(model), new InsertNotification.InsertParams(programUuid, eventTimestamp, channelTitle == null ? "" : channelTitle, programTitle == null ? "" : programTitle, channelId, (logoUrl = logoImage.getImageUrl()) != null ? logoUrl : "", channelNameOrEmpty, channel == null ? 0L : Long.parseLong((tdtIdValue = tdtIdContent.getId()) == null ? "0" : tdtIdValue), isFingerPrint), new NotifyProgramAction(alert, offset, model));
        return Unit.INSTANCE;
    }
}
