/*
 * Declares the controls the player screens call on the engine. They cover setup of the surface,
 * listeners, player info and buffering, binding content to a lifecycle, transport, seeking,
 * position and ad queries, track selection, scrubbing frames and display mode. Results come back
 * through the getters and through the BasePlayerFragment listeners the engine is given.
 */
package app.callback.handler;

import androidx.lifecycle.Lifecycle;

import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO;
import com.telvanex.voplayer.VOSurfaceView;

import java.util.ArrayList;

import app.model2.AudioSubtitleInfo;
import app.model2.PlayerGesture;
import app.model2.PlayerState;
import app.player.BasePlayerFragment;

/**
 * The player engine as the player screens drive it. Positions and durations are content times in
 * milliseconds (ad breaks left out).
 */
public interface PlaybackController {
    void init();
    void setSurfaceView(VOSurfaceView playerSurface);
    void setPlayerListener(BasePlayerFragment listener);
    void setSecondaryListener(BasePlayerFragment listener);
    void setPlayerInfo(InfoToPlayerVO infoToPlayerVO);
    /**
     * Going by the parameter names, the threshold is in milliseconds and the delay is in seconds.
     */
    void setBufferConfig(int thresholdMs, int delaySeconds, long startTime);
    void bindAndPrepare(PlayerVO playerVO, Lifecycle lifecycle);
    void play();
    void pause();
    void stop();
    void resume(boolean keepPosition);
    void rewind();
    /**
     * Seeks take an int position, while getCurrentPosition and getDuration answer with a long.
     */
    void seekTo(int position);
    void destroy();
    PlayerState getState();
    long getCurrentPosition();
    long getDuration();
    int getAbsolutePosition();
    int getSeekableRangeStart();
    int getSeekableRangeEnd();
    long getBitrate();
    boolean hasAdTunnels();
    boolean hasAdsPending();
    boolean isNearEnd();
    boolean isInSkipIntroWindow(int timeDelayed);
    boolean isInSkipCreditsWindow();
    ArrayList<AudioSubtitleInfo> getAudioTrackOptions();
    ArrayList<AudioSubtitleInfo> getSubtitleOptions();
    void selectAudio(String codeId);
    /**
     * Unlike selectAudio, a subtitle is chosen by its code id together with its track name.
     */
    void selectSubtitle(String codeId, String trackName);
    void loadSubtitleFile(String subtitleUrl);
    void startScrubbing();
    void requestFrameAt(int timeMs);
    void setDisplayMode(PlayerGesture playerGesture);
    void applyDisplayConfig();
    /** An inactive engine runs as if the app were in the background. */
    void setActive(boolean active);
}
