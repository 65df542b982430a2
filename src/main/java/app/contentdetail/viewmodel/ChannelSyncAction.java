/*
 * Callback that maps the captured WamVps and its two ids into a NewVpsVo through ContentMapper. It
 * then asks the view model to start a background download of that object, passing the captured
 * flag along unchanged.
 */
package app.contentdetail.viewmodel;

import app.mapper2.ContentMapper;
import app.vps.NewVpsVo;
import app.wam.video.WamVps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSyncAction implements Function1 {
    public final WamVps vps;
    public final String primaryId;
    public final String secondaryId;
    public final ContentDetailViewModel viewModel;
    public final boolean flag;

    public ChannelSyncAction(WamVps wamVps, String primaryId, String secondaryId, ContentDetailViewModel contentDetailViewModel, boolean flag) {
        this.vps = wamVps;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.viewModel = contentDetailViewModel;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        NewVpsVo newVpsVoToContentDetails = ContentMapper.toContentDetails(this.vps, this.primaryId, this.secondaryId);
        this.viewModel.startDownloadInBackground(newVpsVoToContentDetails, this.flag);
        return Unit.INSTANCE;
    }
}
