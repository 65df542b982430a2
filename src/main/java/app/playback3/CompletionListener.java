/*
 * Player completion callback that, when playback finishes, tells the fragment's detail view model
 * to hide the trailer and then emits a stop-player event.
 */
package app.playback3;

import app.contentdetail.viewmodel.ContentDetailViewModel;
import app.ui.base.ScreenHost;
import app.vps.DetailAction;
import app.vps.Event;

import com.telvanex.voplayer.VOPlayer;

public final class CompletionListener implements VOPlayer.OnCompletionListener {
    public final BrariLorFragment host;

    public CompletionListener(final BrariLorFragment host) {
        this.host = host;
    }

    @Override
    public final void onCompletion(final VOPlayer voPlayer) {
        // The host must be a ScreenHost whose view model is a ContentDetailViewModel, or the casts
        // below throw ClassCastException.
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        ((ContentDetailViewModel) ((ScreenHost) this.host).getViewModel()).dispatchIntent(DetailAction.HideTrailer.INSTANCE);
        ((ContentDetailViewModel) ((ScreenHost) this.host).getViewModel()).emitEvent(Event.PlayerAction.StopPlayer.INSTANCE);
    }
}
