/*
 * Prepared callback that resets the fragment's playback and then applies the captured mute setting
 * to its current player.
 */
package app.playback3;

import com.telvanex.voplayer.VOPlayer;

public final class PreparedMuteListener implements VOPlayer.OnPreparedListener {
    public final boolean muted;

    public final BrariLorFragment player;

    public PreparedMuteListener(final BrariLorFragment player, final boolean muted) {
        this.player = player;
        this.muted = muted;
    }

    @Override
    public final void onPrepared(final VOPlayer voPlayer) {
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        this.player.resetPlayback();
        // The player is read after the reset and may be null, and in that case muting is skipped.
        VOPlayer voPlayer2 = this.player.getPlayer();
        if (voPlayer2 != null) {
            voPlayer2.setMuted(this.muted);
        }
    }
}
