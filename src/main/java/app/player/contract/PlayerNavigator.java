/*
 * Contract for a player controller. It reports the scene's connection state and keeps the
 * InfoToPlayerVO being played through a getter and a setter. It starts playback from a PlayerVO
 * with a GlobalConfig and is bound to a BaseActivity or to the MainActivity. For casting it takes
 * a RemoteMediaClient and cast metadata, and loads MediaInfo with an autoplay flag and a start
 * position. Seeking, start-over and go-to-live form its transport controls.
 */
package app.player.contract;

import com.orange.es.orangetv.presentation.base.BaseActivity;
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO;

import app.api.GlobalConfig;
import chromecast.CastMetaDataVO;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.connection.ConnectionState;

public interface PlayerNavigator {

    ConnectionState getSceneState();

    void startPlayback(PlayerVO infoToPlayer, GlobalConfig config);

    void attachActivity(BaseActivity activity);

    void showError(String message);

    void refresh();

    InfoToPlayerVO getInfoToPlayer();

    void setInfoToPlayer(InfoToPlayerVO vo);

    void clearSelection();

    void attachMainActivity(MainActivity activity);

    void onPlayerClosed();

    void setRemoteMediaClient(RemoteMediaClient client);

    void setMetaData(CastMetaDataVO metaData);

    void setRecordingCatchUp(boolean recordingCatchUp);

    void loadMedia(MediaInfo mediaInfo, boolean autoplay, long position);

    void seekForward();

    void seekBackward();

    void startOver();

    void goToLive();
}
