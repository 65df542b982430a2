/*
 * Playback listener that reacts to cast media status changes by reading a player state from the
 * current status. State 5 makes it seek the session's player controller to the resume position
 * held by the activity's view model. State 1 makes it tell the view model that casting is idle.
 * Any other state does nothing.
 */
package chromecast.ui;

import com.google.android.gms.cast.MediaStatus;
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity;
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;

import chromecast.client.PlayerController;
import chromecast.options.SeekOptions;

public final class CastSessionListener extends PlayerController.PlaybackListener {

    public final PlayerController playerController;

    public final ChromeCastActivity activity;

    public CastSessionListener(PlayerController controller, ChromeCastActivity chromeCastActivity) {
        this.playerController = controller;
        this.activity = chromeCastActivity;
    }

    @Override
    public final void onPlaybackStatusChanged() {
        MediaStatus status = this.playerController.getMediaStatus();
        Integer playerState;
        // With no media status the state stays null, and neither branch below acts.
        if (status != null) {
            playerState = status.e;
        } else {
            playerState = null;
        }
        ChromeCastActivity chromeCastActivity = this.activity;
        // Player state 5 is loading, 1 is idle.
        if (playerState == null || playerState.intValue() != 5) {
            if (playerState != null && playerState.intValue() == 1) {
                int marker = ChromeCastActivity.companionMarker;
                chromeCastActivity.getViewModel().onCastIdle();
            }
        } else {
            PlayerController controller = chromeCastActivity.castSessionManager.getPlayerController();
            // If the session has no player controller, nothing happens.
            if (controller != null) {
                int marker = ChromeCastActivity.companionMarker;
                InfoToPlayerVO infoToPlayerVO = chromeCastActivity.getViewModel().getInfoToPlayer();
                // Without player info the seek targets position 0.
                long position = infoToPlayerVO != null ? infoToPlayerVO.resumePosition : 0L;
                controller.seek(new SeekOptions(position, false));
                return;
            }
        }
    }
}
