// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The full-screen controller of what the receiver plays
// (layout cast_expanded_controller_activity): its title and device, a seek bar on its position, play and
// pause, four button slots for the app's controllers and a tool bar for the app's menu; it follows the
// media client's status and closes when the session ends.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

/**
 * Unlike the Cast framework's expanded controller, which moves its seek bar as playback runs, this
 * one redraws title, device name, seek bar and play button only when the media client reports a
 * status change, so between commands the bar stands still.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
    private UIMediaController uiMediaController;
    private RemoteMediaClient client;
    private TextView titleView;
    private TextView subtitleView;
    private CastSeekBar seekBar;
    private ImageView playPause;

    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            showStatus();
        }
    };

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) { }
        @Override public void onSessionStarted(CastSession session, String sessionId) { }
        @Override public void onSessionStartFailed(CastSession session, int error) { }
        @Override public void onSessionEnding(CastSession session) { }
        @Override public void onSessionEnded(CastSession session, int error) { finish(); }
        @Override public void onSessionResuming(CastSession session, String sessionId) { }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { }
        @Override public void onSessionResumeFailed(CastSession session, int error) { }
        @Override public void onSessionSuspended(CastSession session, int reason) { }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resource("cast_expanded_controller_activity", "layout"));
        setSupportActionBar((Toolbar) findViewById(resource("toolbar", "id")));
        uiMediaController = new UIMediaController(this);
        titleView = findViewById(resource("title_view", "id"));
        subtitleView = findViewById(resource("subtitle_view", "id"));
        seekBar = findViewById(resource("cast_seek_bar", "id"));
        playPause = findViewById(resource("button_play_pause_toggle", "id"));
        client = uiMediaController.getRemoteMediaClient();
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        if (client == null) {
            finish();
            return;
        }
        client.registerCallback(statusCallback);
        playPause.setOnClickListener(v -> {
            if (client.isPlaying()) client.pause(); else client.play();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) { }
            @Override public void onStartTrackingTouch(SeekBar bar) { }
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                client.seek(new MediaSeekOptions.Builder().setPosition(bar.getProgress()).build());
            }
        });
        showStatus();
    }

    @Override
    protected void onDestroy() {
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        if (client != null) client.unregisterCallback(statusCallback);
        super.onDestroy();
    }

    public UIMediaController getUIMediaController() {
        return uiMediaController;
    }

    /** The button slots, 0 to 3, left to right around play and pause. */
    public final ImageView getButtonImageViewAt(int slot) {
        return findViewById(resource("button_" + slot, "id"));
    }

    private void showStatus() {
        MediaInfo media = client.getMediaInfo();
        MediaMetadata metadata = media == null ? null : media.getMetadata();
        titleView.setText(metadata == null ? "" : metadata.getString(MediaMetadata.KEY_TITLE));
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        subtitleView.setText(session == null ? "" : session.getCastDevice().getFriendlyName());
        long duration = media == null ? 0L : media.getStreamDuration();
        seekBar.setMax((int) Math.max(duration, client.getApproximateStreamPosition()));
        seekBar.setProgress((int) client.getApproximateStreamPosition());
        playPause.setSelected(client.isPlaying());
        playPause.setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private int resource(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
