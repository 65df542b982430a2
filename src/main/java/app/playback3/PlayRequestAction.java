/*
 * Click action for an aggregated record item. When the destination's enabled flag is set, it asks
 * the detail view model to delete the item's recording; otherwise it requests extended program
 * data for the item's id and channel, passing false as the last argument in both cases.
 */
package app.playback3;

import app.contentdetail.viewmodel.ContentDetailViewModel;
import app.ui.base.ScreenHost;
import app.vps.AggregatedRecordVo;
import navigation2.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayRequestAction implements Function0 {
    public final AggregatedRecordVo item;
    public final Destination.RangeTimestampDestination state;
    public final BrariLorFragment player;

    public PlayRequestAction(final Destination.RangeTimestampDestination state, final BrariLorFragment player, final AggregatedRecordVo item) {
        this.state = state;
        this.player = player;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        if (this.state.getEnabled()) {
            ScreenHost screenHost = this.player;
            // A null record id becomes -1. A non-numeric id makes Long.parseLong throw
            // NumberFormatException: for example, "42" gives 42 and "abc" throws.
            AggregatedRecordVo aggregatedRecordVo = this.item;
            ((ContentDetailViewModel) screenHost.getViewModel()).deleteRecording((aggregatedRecordVo.getRecordId() != null ? Long.parseLong(aggregatedRecordVo.getRecordId()) : -1L), false);
            Unit unit = Unit.INSTANCE;
        } else {
            ScreenHost screenHost2 = this.player;
            String id = this.item.getId();
            String channelId = this.item.getChannelId();
            // A missing channel id is replaced with an empty string before the request.
            if (channelId == null) {
                channelId = "";
            }
            ((ContentDetailViewModel) screenHost2.getViewModel()).requestExtendedProgram(id, channelId, false);
        }
        return Unit.INSTANCE;
    }
}
