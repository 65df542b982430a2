/*
 * Takes a possibly null channel, builds a WamAlert for a program event from it and the values
 * captured at construction, and runs the delete-alert use case in the view model's scope. Only the
 * completion handler touches state. It maps the alert with a false flag and no offset into a
 * NotifyProgramVO and stores that in the view model. A null channel still yields an alert, with a
 * null logo, an empty channel name and fingerprint off.
 */
package app.scene;

import androidx.lifecycle.ViewModelKt;

import com.orange.es.wasabi.model.WAMChannel;

import app.alerts2.WamAlert;
import app.async.UseCase;
import app.notifications2.DeleteNotification;
import content.ContentId;
import epg.EpgProgramMapperKt;
import app.metrics.PlatformImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelDetailsLoader implements Function1 {
    public final String channelId;
    public final String channelTitle;
    public final long eventTimestamp;
    public final String programTitle;
    public final String programUuid;
    public final ProgramGuideViewModel viewModel;

    public ChannelDetailsLoader(String programUuid, String programTitle, String channelId, long eventTimestamp, String channelTitle, ProgramGuideViewModel viewModel) {
        this.programUuid = programUuid;
        this.programTitle = programTitle;
        this.channelId = channelId;
        this.eventTimestamp = eventTimestamp;
        this.channelTitle = channelTitle;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object channelArg) {
        WAMChannel channel = (WAMChannel) channelArg;
        // Despite its name, channelIdContent holds the program UUID. The captured channel id goes
        // into subtitleContent, the second id slot of the alert.
        ContentId channelIdContent = new ContentId(this.programUuid);
        PlatformImage titleImage = new PlatformImage(this.programTitle, null);
        Long nullLong = null;
        ContentId subtitleContent = new ContentId(this.channelId);
        PlatformImage logoImage = new PlatformImage(channel != null ? channel.getLogo() : null, null);
        String channelName;
        if (channel != null) {
            channelName = channel.getName();
        } else {
            channelName = null;
        }
        // A missing name becomes an empty string, so WamAlert never receives null channel-name
        // text.
        String channelNameOrEmpty = channelName == null ? "" : channelName;
        // String.valueOf on a null Long yields the text "null", so a missing channel produces that
        // id rather than a null one. A channel with tdt id 42 gives the text "42".
        ContentId tdtIdContent = new ContentId(String.valueOf(channel != null ? Long.valueOf(channel.getTdtId()) : nullLong));
        boolean isFingerPrint = channel != null ? channel.isFingerPrintEnabled() : false;
        WamAlert alert = new WamAlert(channelIdContent, subtitleContent, tdtIdContent, this.eventTimestamp, this.channelTitle, channelNameOrEmpty, titleImage, logoImage, isFingerPrint);
        ProgramGuideViewModel model = this.viewModel;
        // The delete is keyed by the program UUID. The alert goes to the completion handler, and 4
        // is passed through unchanged.
        // Once deleted, the alert is shown as no longer notified.
        UseCase.executeDefault(model.getDeleteAlertUseCase(), ViewModelKt.getViewModelScope(model), new DeleteNotification.Params(channelIdContent.getId()), result -> {
            com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO notifyProgram = EpgProgramMapperKt.toNotifyProgram(alert, false, null);
            // copy takes every state field by position and swaps only the eighth, the notify
            // program. Adding a field to the state means updating this call.
            model.reduceState(s -> s.copy(s.isLoading(), s.getErrorMessage(), s.getEntryPoint(), s.getSceneTitle(), s.isEmptyResultsVisible(),
                    s.getRows(), s.getAllRowsHasBeenLoaded(), notifyProgram, s.getSelectedVps(), s.getTvShowInfo(),
                    s.getMovieInfo(), s.getExtendedProgram(), s.getShowChannelSelectorModal(), s.getShowTeamSelectorModal()));
            return Unit.INSTANCE;
        }, 4);
        // Returning here does not mean the state has changed; that happens only inside the
        // completion handler above.
        return Unit.INSTANCE;
    }
}
