/*
 * On click, calls startStartOver(0L) when the player's content type is LIVE and no timeline is
 * running; otherwise shows the switch-to-live dialog with false.
 */
package app.player;

import android.view.View;

import app.model2.ContentType;

public final class PlayLiveClickListener implements View.OnClickListener {
    public final LiveFragment owner;

    public PlayLiveClickListener(LiveFragment liveFragment) {
        this.owner = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveFragment.Companion companion = LiveFragment.Companion;
        if (this.owner.getInfoPlayer().getType() != ContentType.LIVE || this.owner.isTimelineRunning) {
            this.owner.showSwitchToLiveDialog(false);
        } else {
            this.owner.startStartOver(0L);
        }
    }
}
