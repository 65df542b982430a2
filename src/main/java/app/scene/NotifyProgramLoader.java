package app.scene;

import androidx.lifecycle.ViewModelKt;

import com.orange.es.wasabi.model.WAMChannel;

import app.alerts2.WamAlert;
import app.async.AsyncRunner;
import app.notifications2.InsertNotification;
import content.ContentId;
import app.metrics.Image2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Like ChannelDetailsLoader, but inserts a notification and keeps the reminder offset for the
 * success action.
 */
public final class NotifyProgramLoader implements Function1 {
    public final String $channelId;
    public final String $channelTitle;
    public final long $eventTimestamp;
    public final long $offset;
    public final String $programTitle;
    public final String $programUuid;
    public final ProgramGuideViewModel viewModel;

    public NotifyProgramLoader(String str, String str2, String str3, long j, String str4, ProgramGuideViewModel programGuideViewModel, long j2) {
        this.$programUuid = str;
        this.$programTitle = str2;
        this.$channelId = str3;
        this.$eventTimestamp = j;
        this.$channelTitle = str4;
        this.viewModel = programGuideViewModel;
        this.$offset = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WAMChannel channel = (WAMChannel) obj;
        String str = this.$programUuid;
        ContentId channelIdContent = new ContentId(str);
        String str2 = this.$programTitle;
        Image2 titleImage = new Image2(str2, null);
        String str3 = this.$channelId;
        ContentId subtitleContent = new ContentId(str3);
        Image2 logoImage = new Image2(channel != null ? channel.getLogo() : null, null);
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
        long j = this.$eventTimestamp;
        String str4 = this.$channelTitle;
        WamAlert alert = new WamAlert(channelIdContent, subtitleContent, tdtIdContent, j, str4, channelNameOrEmpty, titleImage, logoImage, isFingerPrint);
        ProgramGuideViewModel model = this.viewModel;
        long j2 = this.$offset;
        String logoUrl;
        String tdtIdValue;
        // Null titles and logo become empty strings, and a null id becomes 0. The parameters must
        // follow the InsertParams field order.
        AsyncRunner.launchAsync(model.getInsertNotifyProgramUseCase(), ViewModelKt.getViewModelScope(model), new InsertNotification.InsertParams(str, j, str4 == null ? "" : str4, str2 == null ? "" : str2, str3, (logoUrl = logoImage.getImageUrl()) != null ? logoUrl : "", channelNameOrEmpty, channel == null ? 0L : Long.parseLong((tdtIdValue = tdtIdContent.getId()) == null ? "0" : tdtIdValue), isFingerPrint), new NotifyProgramAction(alert, j2, model));
        return Unit.INSTANCE;
    }
}
