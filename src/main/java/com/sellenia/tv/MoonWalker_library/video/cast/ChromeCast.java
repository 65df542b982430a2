/*
 * Adapts the Google Cast framework to the app's cast abstraction. Listeners added in onResume and
 * removed in onPause track the cast state and the current CastSession. The stream held in
 * mVideoData is loaded on the receiver through RemoteMediaClient. Receiver status, progress,
 * volume and custom-namespace messages are turned into callbacks on each registered CastSupport
 * listener, run on the main thread. mCastState and mCastSession together decide whether casting is
 * active, and mCastPlayerState suppresses repeated state notifications. A play request made before
 * a session connects is retried once per second for up to five seconds.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.MediaRouteButton;
import android.text.TextUtils;
import android.view.View;

import app.base.functions.CastTask;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.lanvino.tv.player.PlayerStates.PlayerState;
import com.lanvino.tv.player.model.PlayerView;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.util.ContentMapper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class ChromeCast extends AbstractCast {
    private static final String TAG = "ChromeCast";
    private static final String CAST = "Chromecast";
    /**
     * Reacts to session start, resume and end by swapping mCastSession and, on start or resume,
     * re-running registerEvents so listeners, the custom channel and media restore follow the new
     * session.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener =
            new MySessionManagerListener();

    private final RemoteMediaClient.Listener mRemoteMediaClient = new MyRemoteMediaClient();
    private final CastStateListener mCastStateListener = new MyCastStateListener();

    /**
     * Last volume written by setVolumePercent or read back by checkVolume; checkVolume stores 0
     * while the session is muted.
     */
    double mVolume;

    /**
     * Called by RemoteMediaClient at the interval passed when it is added. It stores both values
     * first, then refreshes mCastPlayerState through getCastStatus, so the state check inside
     * updateProgress sees the receiver's latest state.
     */
    private final RemoteMediaClient.ProgressListener mProgressListener = (position, duration) -> {
        ChromeCast.this.duration = duration;
        ChromeCast.this.position = position;
        getCastStatus();
        updateProgress();
    };

    /**
     * Held in a field so the same instance can be removed before it is re-added to a session,
     * keeping at most one registration per session.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Cast.Listener myCastListener = new MyCastListener();

    private String senderId;
    private String deviceUUID;
    private String deviceName;
    /**
     * Stays null until a media restore computes it; isMaster() reads null as false.
     */
    private Boolean isMaster;
    private String deviceId;
    /**
     * Last error code reported to listeners; onCastError uses it to decide whether a new error may
     * replace it. playConnected clears it, and so does a restore that finds different content.
     */
    private String lastError;
    /**
     * Stream saved by executeIdle when playback stops before its end; replay() reloads it once and
     * then clears it.
     */
    private CCStreamModel replayModel;
    CastSession mCastSession;
    private static final String CUSTOM_NAMESPACE = "urn:x-cast:com.lanvino.cast";
    /**
     * Null whenever no receive callback is registered. startCustomMessageChannel only builds a
     * channel while this is null, so closeCustomMessageChannel must run first to re-register on
     * another session.
     */
    private CustomChannel mCustomChannel;
    private static final String COMMAND_SET_TRACKS = "setTracks";
    private static final String MAX_REGISTRATION = "MAX_TERMINALS_EXCEEDED";
    public static final String RESTORED = "RESTORED";
    public static final String PAUSE = "PAUSE";

    /**
     * Held weakly so the view can be collected with its screen; every use re-checks get() for
     * null.
     */
    private WeakReference<MediaRouteButton> mCastButton;
    private CastContext mCastContext;
    private IntroductoryOverlay mIntroductoryOverlay;

    /**
     * Playback position in milliseconds, written by the progress listener, by a seek and by the
     * start position of a new load.
     */
    private long position;
    private long duration;


    /**
     * Drives the delayed-start retry loop; the no-argument Handler constructor binds it to the
     * looper of the thread that creates ChromeCast.
     */
    private final StartDelayed mHandler = new StartDelayed(this);

    /**
     * One of the CastState int constants; initCast seeds NOT_CONNECTED and the cast state listener
     * keeps it current.
     */
    int mCastState;

    // PUBLIC

    final void setCastState(int castState) {
        this.mCastState = castState;
    }

    public void setCastContext(CastContext castContext) {
        this.mCastContext = castContext;
    }


    /**
     * Runs the task inline when already on the main looper, otherwise posts it there. Any
     * exception the task throws is caught and dropped on both paths, so it never reaches the
     * caller or the main looper.
     */
    final void runOnUI(CastTask task) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                try {
                    task.run();
                } catch (Exception e) {
                    e.getMessage();
                }
            });
        } else {
            try {
                task.run();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public String getDeviceId() {
        return getDeviceUUID(false);
    }


    /**
     * While connected, reads the receiver's device id, strips every hyphen (for example "ab-12-cd"
     * becomes "ab12cd") and caches it. When not connected it returns null, or the cached id when
     * returnLastKnown is true.
     */
    private String getDeviceUUID(boolean returnLastKnown) {
        if (mCastSession != null && mCastSession.isConnected()) {
            final String uuid = mCastSession.getCastDevice().getDeviceId();
            deviceUUID = uuid != null ? uuid.replaceAll("-", "") : null;
        } else if (!returnLastKnown) {
            return null;
        }
        return deviceUUID;
    }

    /**
     * Same caching rule as getDeviceUUID, applied to the receiver's friendly name.
     */
    private String getDeviceFriendlyName(boolean returnLastKnown) {
        if (mCastSession != null && mCastSession.isConnected()) {
            deviceName = mCastSession.getCastDevice().getFriendlyName();
        } else if (!returnLastKnown) {
            return null;
        }
        return deviceName;
    }

    @Override
    public void attachButton(final Context context, final View button) {
        // The view must be a MediaRouteButton; any other View type fails this cast with a
        // ClassCastException.
        mCastButton = new WeakReference<>((MediaRouteButton) button);
        // Visibility is set from the current cast state before the framework wires the button, so
        // a button attached with no devices present starts hidden.
        updateButton();
        CastButtonFactory.setUpMediaRouteButton(context, mCastButton.get());
        showIntroductoryOverlay();
    }

    final void updateButton() {
        if (mCastButton == null || mCastButton.get() == null) {
            return;
        }
        // Only NO_DEVICES_AVAILABLE hides the button; NOT_CONNECTED, CONNECTING and CONNECTED all
        // show it.
        final int newVisibility = mCastState == CastState.NO_DEVICES_AVAILABLE ? View.GONE : View.VISIBLE;
        if (mCastButton.get().getVisibility() != newVisibility) {
            mCastButton.get().setVisibility(newVisibility);
        }
    }

    public boolean isAvailable() {
        return mCastState != CastState.NO_DEVICES_AVAILABLE;
    }

    // ACTIONS

    @Override
    public void initCast() {
        // Starts from "devices exist but not connected" until the cast state listener reports the
        // real state.
        setCastState(CastState.NOT_CONNECTED);
    }

    @Override
    public void disconnectCasting() {
        // Receiver media is stopped before the session ends. endCurrentSession(true) also asks the
        // receiver to stop casting, and it needs setCastContext to have been called first.
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().stop();
        }
        mCastContext.getSessionManager().endCurrentSession(true);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        // Listeners and the custom channel are dropped while paused; onResume re-reads the current
        // state and session.
        unregisterEvents();
    }

    @Override
    public void onResume() {
        registerEvents();
    }

    @Override
    public void setVolumePercent(final double volume) {
        // A value equal to getVolumePercent() is skipped, and while casting is inactive that value
        // is 0. mVolume changes only when setVolume returns without throwing.
        if (getVolumePercent() != volume)
            synchronized (this) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    try {
                        mCastSession.setVolume(volume);
                        mVolume = volume;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    @Override
    public double getVolumePercent() {
        // Reports 0 when no cast is active, whatever mVolume last held.
        return isCastActive() ? mVolume : 0;
    }

    public void mute(boolean shouldMute) {
        if (isCastActive()) {
            try {
                // Leaves mVolume unchanged; the receiver's volume callback then runs checkVolume,
                // which reports 0 while muted.
                mCastSession.setMute(shouldMute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isMuted() {
        // Reads under the same lock that setVolumePercent uses. Reports false when disconnected or
        // when the session throws.
        synchronized (this) {
            if (mCastSession != null && mCastSession.isConnected()) {
                try {
                    return mCastSession.isMute();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return false;
        }
    }


    @Override
    public List<PlayerView> getAudioTracks() {
        // mCustomMediaInfo is filled only by a "mediaInfo" message from the receiver, so this
        // returns null until the first such message arrives.
        if (mCustomMediaInfo != null) {
            return ContentMapper.toTracks(mCustomMediaInfo.getAudios());
        }
        return null;
    }

    @Override
    public List<PlayerView> getSubtitleTracks() {
        if (mCustomMediaInfo != null) {
            return ContentMapper.toTracks(mCustomMediaInfo.getSubtitles());
        }
        return null;
    }

    @Override
    public void setAudioTrack(PlayerView track) {
        // The preference is kept for the custom data of the next load. The message below carries
        // both audio and subtitle choices and is sent only while the custom channel is open.
        mPreferredAudio = track;
        sendCustomMessage(ContentMapper.buildTracksMessage(gson, mPreferredAudio, mPreferredSubtitle, COMMAND_SET_TRACKS));
    }

    @Override
    public void setSubtitleTrack(PlayerView track) {
        mPreferredSubtitle = track;
        sendCustomMessage(ContentMapper.buildTracksMessage(gson, mPreferredAudio, mPreferredSubtitle, COMMAND_SET_TRACKS));
    }

    @Override
    public void setAudioSubtitleTrack(PlayerView audioTrack, PlayerView subtitleTrack) {
        // Both choices go in one message, so the receiver gets the full selection at once.
        mPreferredAudio = audioTrack;
        mPreferredSubtitle = subtitleTrack;
        sendCustomMessage(ContentMapper.buildTracksMessage(gson, mPreferredAudio, mPreferredSubtitle, COMMAND_SET_TRACKS));
    }

    @Override
    public PlayerView getPlayingAudioTrack() {
        if (mCustomMediaInfo != null) {
            // Picks, from the receiver's audio list, the entry that matches the receiver's
            // reported selection.
            return ContentMapper.findTrack(ContentMapper.toTracks(mCustomMediaInfo.getAudios()), mCustomMediaInfo.getSelectedAudio());
        }
        return null;
    }

    @Override
    public PlayerView getPlayingSubtitleTrack() {
        if (mCustomMediaInfo != null) {
            return ContentMapper.findTrack(ContentMapper.toTracks(mCustomMediaInfo.getSubtitles()), mCustomMediaInfo.getSelectedSubtitle());
        }
        return null;
    }

    // UTILS
    private void registerEvents() {
        if (mCastContext != null) {
            if (mCastContext.getSessionManager() != null) {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            }

            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.addCastStateListener(mCastStateListener);

            // Cast state changes while paused went unheard, so the state is read directly from the
            // context here.
            setCastState(mCastContext.getCastState());
            updateButton();
        }

        synchronized (this) {
            if (mCastSession == null) {
                // Falls back to the shared context's current session, which picks up a session
                // created while this object was paused; mContext must still hold a live Context.
                mCastSession = CastContext.getSharedInstance(mContext.get().getApplicationContext()).getSessionManager().getCurrentCastSession();
            }
        }
        if (mCastSession != null) {
            mCastSession.removeCastListener(myCastListener);
            mCastSession.addCastListener(myCastListener);
            // Closing first clears mCustomChannel, which lets startCustomMessageChannel register
            // on this session.
            closeCustomMessageChannel();
            startCustomMessageChannel();
        }
        // Reattaches status and progress listeners to any media already on the receiver and
        // restores it into this player.
        handleRestoreMedia();

        // Posted 500 ms later on this thread's looper; the overlay needs the button to be shown
        // and enabled when the check runs.
        new Handler().postDelayed(this::showIntroductoryOverlay, 500);

        // Pushes the receiver's current player state to listeners straight away instead of waiting
        // for the next status update.
        getCastStatus();
    }

    // UTILS
    private void unregisterEvents() {
        // With the session listener removed, session changes during pause are only seen through
        // getCastState and getCurrentCastSession on the next registerEvents.
        if (mCastContext != null) {
            if (mCastContext.getSessionManager() != null) {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            }
            mCastContext.removeCastStateListener(mCastStateListener);
        }
        if (mCastSession != null) {
            mCastSession.removeCastListener(myCastListener);
            closeCustomMessageChannel();
        }
    }

    private void startCustomMessageChannel() {
        // Registers only on a connected session and only when no channel exists. If registration
        // throws IOException, the channel stays null and sendCustomMessage drops messages.
        if (mCastSession != null && mCustomChannel == null && mCastSession.isConnected()) {
            mCustomChannel = new CustomChannel(CUSTOM_NAMESPACE);
            try {
                mCastSession.setMessageReceivedCallbacks(mCustomChannel.getNamespace(), mCustomChannel);
            } catch (IOException e) {
                mCustomChannel = null;
            }
        }
    }

    private void closeCustomMessageChannel() {
        // The finally block clears the channel even when removing the callback throws.
        if (mCastSession != null && mCustomChannel != null) {
            try {
                mCastSession.removeMessageReceivedCallbacks(mCustomChannel.getNamespace());
            } catch (IOException e) {
                // channel is dropped below either way
            } finally {
                mCustomChannel = null;
            }
        }
    }

    final void showIntroductoryOverlay() {
        synchronized (this) {
            // The button must still exist, be shown and be enabled, and no overlay may already
            // exist. The build is then posted, and the null check is repeated under the lock
            // because another posted run may have created one.
            if (mIntroductoryOverlay == null && mCastButton != null && mCastButton.get() != null && mCastButton.get().isShown()
                    && mCastButton.get().isEnabled()) {
                new Handler().post(() -> {
                    synchronized (ChromeCast.this) {
                        if (mIntroductoryOverlay == null) {
                            if (mCastButton.get() != null) {
                                // setSingleTime lets the framework show this overlay only once;
                                // the dismiss listener clears the field, so a later state change
                                // may try again.
                                mIntroductoryOverlay = new IntroductoryOverlay.Builder(mContext.get(), mCastButton.get())
                                        .setTitleText(mContext.get().getString(R.string.cast_intro_text))
                                        .setOverlayColor(R.color.colorBlack)
                                        .setSingleTime()
                                        .setOnOverlayDismissedListener(
                                                () -> mIntroductoryOverlay = null).build();
                                mIntroductoryOverlay.show();
                            }
                        }
                    }
                });
            }
        }
    }

    private void setCastSession(CastSession castSession) {
        // Only a different session is handled; the lock guards the write against readers such as
        // registerEvents and setVolumePercent.
        if (this.mCastSession != castSession) {
            synchronized (this) {
                this.mCastSession = castSession;
            }
            // The cast listener and custom channel are moved onto the new session, with
            // remove-then-add keeping a single listener.
            if (mCastSession != null) {
                mCastSession.removeCastListener(myCastListener);
                mCastSession.addCastListener(myCastListener);
                closeCustomMessageChannel();
                startCustomMessageChannel();
            } else {
                closeCustomMessageChannel();
            }
        }
    }

    public void pause() {
        // PAUSED is announced whenever a cast is active, even if the pause request throws or no
        // media client exists.
        if (isCastActive()) {
            try {
                if (getRemoteMediaClient() != null) {
                    getRemoteMediaClient().pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyPlayerStateChanged(PlayerState.PAUSED);
        }
    }

    public void resume() {
        // Unlike pause, PLAYING is announced only if the play request does not throw.
        if (isCastActive()) {
            try {
                if (getRemoteMediaClient() != null) {
                    getRemoteMediaClient().play();
                }
                notifyPlayerStateChanged(PlayerState.PLAYING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * stop(false) is used before a new load and after an error, so receiver media stops without a
     * STOPPED notification.
     */
    public void stop(boolean notify) {
        if (isCastActive()) {
            try {
                if (getRemoteMediaClient() != null) {
                    getRemoteMediaClient().stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (notify) {
                notifyPlayerStateChanged(PlayerState.STOPPED);
            }
        }
    }

    private void doCastSeek(long ms) {
        // Negative targets are clamped, so a seek to -500 goes to 0.
        if (ms < 0) {
            ms = 0;
        }
        if (mCastSession != null && mCastSession.isConnected()) {
            try {
                synchronized (this) {
                    if (getRemoteMediaClient() != null) {
                        // RESUME_STATE_UNCHANGED keeps the receiver playing or paused as it was.
                        // BUFFERING is announced at once and later corrected by the next status
                        // update.
                        getRemoteMediaClient().seek(ms, RemoteMediaClient.RESUME_STATE_UNCHANGED);
                        position = ms;
                        notifyPlayerStateChanged(PlayerState.BUFFERING);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a change of state is broadcast; two PLAYING calls in a row notify listeners once.
     */
    private void notifyPlayerStateChanged(final PlayerState state) {
        if (mCastPlayerState != state) {
            mCastPlayerState = state;
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastPlayerStateChanged(state);
                }
            });
        }
    }

    /**
     * Re-broadcasts the current state without a change check, so listeners added during a restore
     * learn it.
     */
    private void notifyPlayerStateChanged() {
        runOnUI(() -> {
            for (CastSupport sic : mCastSupportListener) {
                sic.onCastPlayerStateChanged(mCastPlayerState);
            }
        });
    }

    public boolean isPlaying() {
        // Preparing, prepared and buffering count as playing, so idle handling treats them like
        // active playback.
        return mCastPlayerState != null && (mCastPlayerState == PlayerState.PLAYING
                || mCastPlayerState == PlayerState.PREPARING
                || mCastPlayerState == PlayerState.PREPARED
                || mCastPlayerState == PlayerState.BUFFERING);
    }

    public boolean isPaused() {
        return mCastPlayerState != null && mCastPlayerState == PlayerState.PAUSED;
    }

    /**
     * A stream saved by an early stop is reloaded once and then forgotten. Without one, play()
     * uses whatever mVideoData holds.
     */
    public void replay() {
        if (replayModel != null) {
            setStreamData(replayModel);
            replayModel = null;
        }
        play();
    }

    /**
     * Without an active cast the load waits through playDelayed for a session to connect.
     */
    public void play() {
        if (isCastActive()) {
            playConnected();
        } else {
            playDelayed();
        }
    }

    public void seekTo(long timeMillis) {
        // Progress is published right after the seek, using the position doSeek just stored.
        if (isCastActive()) {
            doCastSeek(timeMillis);
            updateProgress();
        }
    }


    /**
     * Nothing is sent until both values are above 0 and the state is buffering, playing or paused.
     * Values are narrowed to int milliseconds for the callback.
     */
    private synchronized void updateProgress() {
        if (duration > 0 && position > 0) {
            if (mCastPlayerState == PlayerState.BUFFERING ||
                    mCastPlayerState == PlayerState.PLAYING ||
                    mCastPlayerState == PlayerState.PAUSED) {
                runOnUI(() -> {
                    for (CastSupport sic : mCastSupportListener) {
                        sic.onCastProgress((int) position, (int) duration);
                    }
                });
            }
        }
    }

    private void playConnected() {
        // Without stream data nothing is loaded. Progress and the last error reset per load,
        // missing details become empty strings, and the content type is always video/mp4.
        if (mVideoData != null) {
            position = 0;
            duration = 0;
            lastError = null;
            String coverUrl = "";
            String title = "";
            String subtitle = "";
            if (mVideoData.getContentDetails() != null) {
                if (mVideoData.getContentDetails().getContentImage() != null) {
                    coverUrl = mVideoData.getContentDetails().getContentImage();
                }
                if (mVideoData.getContentDetails().getContentTitle() != null) {
                    title = mVideoData.getContentDetails().getContentTitle();
                }
                if (mVideoData.getContentDetails().getContentDescription() != null) {
                    subtitle = mVideoData.getContentDetails().getContentDescription();
                }
            }
            startMedia("video/mp4", title, subtitle, coverUrl);
        }
    }

    private void playDelayed() {
        // Any pending retry is dropped and the timeout window restarts from now; the first
        // connection check runs SEEK_UPDATE_INTERVAL (1000 ms) later.
        final Message message = mHandler.obtainMessage(START_DELAYED);
        mHandler.removeMessages(START_DELAYED);
        mHandler.now = System.currentTimeMillis();
        mHandler.sendMessageDelayed(message, SEEK_UPDATE_INTERVAL);
    }


    @SuppressWarnings("ConstantConditions")
    private void startMedia(String mimeType,
                            String title,
                            String subtitle,
                            String coverUrl) {

        // INITIALIZED is announced before any check, so listeners see the attempt even when it
        // ends in the empty-content error below.
        notifyPlayerStateChanged(PlayerState.INITIALIZED);
        final MediaMetadata movieMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);

        if (isCastActive()) {
            // A missing or empty content id reports the empty-content error to listeners and loads
            // nothing.
            if (mVideoData.getContentDetails() == null || mVideoData.getContentDetails().getContentId() == null ||
                    mVideoData.getContentDetails().getContentId().equals("")) {

                runOnUI(() -> {
                    for (CastSupport sic : mCastSupportListener) {
                        sic.onCastError(DEFAULT_ERROR_TYPE, null, "error.chromecast.empty.content");
                    }
                });

                return;
            }
            // The connected receiver's id, hyphens stripped, goes into the custom data below.
            deviceId = getDeviceUUID(false);
            final String contentId = mVideoData.getContentDetails().getContentId();

            movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);

            if (coverUrl != null) {
                final Uri coverUri = Uri.parse(coverUrl);
                // Declares a 100-pixel-wide image whose height is 100 divided by the aspect ratio,
                // truncated; a ratio of 16/9 gives 100 / 1.777 = 56.25, so 56.
                movieMetadata.addImage(new WebImage(coverUri, 100, (int) (100 / mVideoData.getContentDetails().getAspectRatio())));
            }

            // Only PROGRAM, NPVR and VOD streams get extra metadata. A series name wins over a
            // year, and a year counts only when above 0.
            switch (mVideoData.getCCStreamType()) {
                case PROGRAM:
                case NPVR:
                case VOD:
                    if (!TextUtils.isEmpty(mVideoData.getContentDetails().getSeriesName())) {
                        movieMetadata.putString(MediaMetadata.KEY_SERIES_TITLE, mVideoData.getContentDetails().getSeriesName());
                        movieMetadata.putString(MediaMetadata.KEY_SERIES_TITLE, mVideoData.getContentDetails().getSeriesName());
                        movieMetadata.putInt(MediaMetadata.KEY_SEASON_NUMBER, mVideoData.getContentDetails().getSeasonNumber());
                        movieMetadata.putInt(MediaMetadata.KEY_EPISODE_NUMBER, mVideoData.getContentDetails().getEpisodeNumber());
                    } else if (mVideoData.getContentDetails().getYear() > 0) {
                        //meaning this is a movie
                        final Calendar calendar = Calendar.getInstance();
                        // The calendar starts at the current moment with only the year replaced,
                        // so month and day come from today.
                        calendar.set(Calendar.YEAR, mVideoData.getContentDetails().getYear());
                        movieMetadata.putDate(MediaMetadata.KEY_RELEASE_DATE, calendar);
                    }
                    break;
            }

            // Preview streams carry this extra metadata key for the receiver.
            if (mVideoData.getCCStreamType() == CCStreamModel.CCStreamType.PREVIEW) {
                movieMetadata.putString("attachmentName", "TRAILER_1");
            }
            // Live streams are sent as STREAM_TYPE_LIVE, all others as buffered. Custom data
            // bundles credentials, DRM, device identity, fingerprint, preferred tracks, sender id
            // and parental id for the receiver.
            final MediaInfo mediaInformation =
                    new MediaInfo.Builder(contentId)
                            .setContentType(mimeType)
                            .setStreamType(mVideoData.isLive() ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                            .setCustomData(ContentMapper.buildCustomData(gson, mVideoData.isLive(), mVideoData, encryptedUsername, encryptedPassword,
                                    getDrmModel(), deviceId, getDeviceFriendlyName(false), mVideoData, getFingerPrint(),
                                    mPreferredAudio, mPreferredSubtitle, senderId, mVideoData.getContentDetails().getParentalExternalId(), fingerPrintId))
                            .setMetadata(movieMetadata)
                            .build();


            // A start position of 0 or below loads from the beginning.
            position = mVideoData.getStartPosition() > 0 ? mVideoData.getStartPosition() : 0;

            try {
                final RemoteMediaClient mediaClient = getRemoteMediaClient();
                if (mediaClient != null) {
                    // Current receiver media is stopped without a notification before the new
                    // load. Listeners are removed and re-added so exactly one of each stays
                    // attached, and load autoplays from position.
                    stop(false);
                    mediaClient.removeListener(mRemoteMediaClient);
                    mediaClient.addListener(mRemoteMediaClient);

                    mediaClient.removeProgressListener(mProgressListener);
                    mediaClient.addProgressListener(mProgressListener, SEEK_UPDATE_INTERVAL);

                    mediaClient.load(mediaInformation, true, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last known position in milliseconds; 0 right after playConnected until progress arrives.
     */
    public long getPosition() {
        return this.position;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Connecting means either the framework state is CONNECTING or the held session is connecting
     * or resuming; any exception reads as not connecting.
     */
    public boolean isCastConnecting() {
        try {
            if (mCastState == CastState.CONNECTING) {
                return true;
            } else if (mCastSession != null) {
                if (mCastSession.isConnecting()) {
                    return true;
                }
                if (mCastSession.isResuming()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isCastActive() {
        try {
            return mCastState == CastState.CONNECTED || (mCastSession != null && mCastSession.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Two parsing paths. Text containing both "type" and "mediaInfo" is parsed as media info; a
     * "mediaInfo" event stores the receiver's track data and tells listeners metadata is ready.
     * Anything else goes through the generic parser.
     */
    private void processCustomMessage(String customData) {
        boolean doMetadata = false;
        if (!TextUtils.isEmpty(customData) && customData.contains("type") && customData.contains("mediaInfo")) {
            final CustomMessageMediaInfo customMessage = ContentMapper.parseMediaInfoMessage(gson, customData);
            if (customMessage != null && customMessage.getEvent().equalsIgnoreCase("mediaInfo")) {
                doMetadata = true;
                if (customMessage.getMessage() != null) {
                    mCustomMediaInfo = customMessage.getMessage();
                    if (mCustomMediaInfo != null) {
                        runOnUI(() -> {
                            for (CastSupport sic : mCastSupportListener) {
                                sic.onCastMetadataReady();
                            }
                        });
                    }
                }
            }
        }
        if (!doMetadata) {
            final CustomMessageData customMessage = ContentMapper.parseMessageData(gson, customData);
            if (customMessage != null && !TextUtils.isEmpty(customMessage.getEvent())) {
                // Only a "stopped" event whose message is "idleReason.cancelled" is handled here;
                // other idle endings come through getCastStatus.
                if (customMessage.getEvent().equalsIgnoreCase("stopped")) {
                    if (!TextUtils.isEmpty(customMessage.getMessage()) && customMessage.getMessage().equalsIgnoreCase("idleReason.cancelled")) {
                        executeIdle(true, true);
                    }
                } else if (customMessage.getEvent().equalsIgnoreCase(DEFAULT_ERROR_TYPE)) {
                    onCastError(customMessage.getEvent(), customMessage.getService(), customMessage.getMessage());
                }
            }
        }
    }


    /**
     * Silently does nothing when no cast is active, the text is empty or no channel is registered.
     */
    private void sendCustomMessage(String customData) {
        if (isCastActive() && !TextUtils.isEmpty(customData) && mCustomChannel != null) {
            try {
                mCastSession.sendMessage(mCustomChannel.getNamespace(), customData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Within 3000 ms of the end counts as finished. With duration 60000, position 57500 gives
     * 60500 ≥ 60000, so it completes. Position 50000 gives 53000, so with setHandler the stream is
     * saved for replay, cleared, and STOPPED is sent.
     */
    private void executeIdle(boolean askForReason, boolean setHandler) {
        final long dif = 3000;
        final long noCompensation = position + dif;

        if (duration > 0 && position > 0 && noCompensation >= duration) {
            notifyPlayerStateChanged(PlayerState.PLAYBACK_COMPLETED);
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastFinished();
                }
            });
        } else if (setHandler) {
            replayModel = mVideoData;
            setStreamData(null);
            notifyPlayerStateChanged(PlayerState.STOPPED);
        }
    }

    /**
     * An empty error code also never replaces an earlier non-network error. With lastError "x", a
     * network error is dropped; with a network lastError, code "y" is recorded.
     */
    private void onCastError(final String type, final String service, final String errorCode) {
        synchronized (this) {
            // a network error never replaces an earlier error of another kind
            if (!TextUtils.isEmpty(lastError) && !lastError.equals("error.chromecast.network")
                    && (TextUtils.isEmpty(errorCode) || errorCode.equals("error.chromecast.network"))) {
                return;
            }
            lastError = errorCode;
        }

        runOnUI(() -> {
            // A code containing MAX_TERMINALS_EXCEEDED asks listeners to register this device
            // instead of showing an error.
            if (!TextUtils.isEmpty(errorCode) && errorCode.contains(MAX_REGISTRATION)) {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastRegister(getDeviceFriendlyName(false), getDeviceUUID(false));
                }
            } else {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastError(type, service, errorCode);
                }
            }
        });

        // ERROR is announced after the callback is queued, and receiver media is stopped without a
        // STOPPED notification.
        notifyPlayerStateChanged(PlayerState.ERROR);
        stop(false);
    }

    /**
     * Null whenever there is no session or it is not connected, so callers need only this one
     * check.
     */
    private RemoteMediaClient getRemoteMediaClient() {
        return mCastSession != null && mCastSession.isConnected() ? mCastSession.getRemoteMediaClient() : null;
    }

    /**
     * Maps the receiver's MediaStatus player state to a PlayerState. Any state not listed, and
     * statuses with no MediaStatus, change nothing.
     */
    final void getCastStatus() {
        if (!isCastActive() || getRemoteMediaClient() == null) {
            return;
        }
        final MediaStatus mediaStatus = getRemoteMediaClient().getMediaStatus();
        if (mediaStatus != null) {
            int idleInt = getRemoteMediaClient().getIdleReason();
            switch (mediaStatus.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    notifyPlayerStateChanged(PlayerState.PLAYING);
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    if (idleInt == MediaStatus.IDLE_REASON_FINISHED || idleInt == MediaStatus.IDLE_REASON_CANCELED
                            || idleInt == MediaStatus.IDLE_REASON_INTERRUPTED
                            || idleInt == MediaStatus.IDLE_REASON_NONE || idleInt == MediaStatus.IDLE_REASON_ERROR) {
                        // IDLE_REASON_NONE while not already playing is skipped, such as idle
                        // before anything loaded. The other listed reasons, or NONE during
                        // playback, go through executeIdle.
                        if (!(idleInt == MediaStatus.IDLE_REASON_NONE && !isPlaying())) {
                            executeIdle(false, true);
                            return;
                        }
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    notifyPlayerStateChanged(PlayerState.PAUSED);
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                    notifyPlayerStateChanged(PlayerState.BUFFERING);
                    break;
            }
        }
    }

    /**
     * Reattaches status and progress listeners (1000 ms interval) to whatever the receiver already
     * runs, then rebuilds the stream from it.
     */
    private void handleRestoreMedia() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(mRemoteMediaClient);
            remoteMediaClient.addListener(mRemoteMediaClient);

            remoteMediaClient.removeProgressListener(mProgressListener);
            remoteMediaClient.addProgressListener(mProgressListener, 1000);

            onAppRestoreMediaQueue();
        }
    }

    final void onAppRestoreMediaQueue() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus != null) {
                MediaInfo mediaInfo = null;
                // Uses the first queue item when a queue exists, otherwise the client's current
                // media info.
                final List<MediaQueueItem> itemList = mediaStatus.getQueueItems();
                if (itemList != null && itemList.size() > 0) {
                    mediaInfo = itemList.get(0).getMedia();
                } else {
                    mediaInfo = remoteMediaClient.getMediaInfo();
                }
                // Content ids that are empty or the literal text "null" are treated as nothing
                // playing.
                if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getContentId()) && !mediaInfo.getContentId().equalsIgnoreCase("null")) {
                    final CCStreamModel newVideo = ContentMapper.toStreamModel(gson, mediaInfo);
                    if (!TextUtils.isEmpty(newVideo.getContentDetails().getContentId()) & !newVideo.getContentDetails().getContentId().equalsIgnoreCase("null")) {
                        final boolean changed;
                        // Matching ids, compared ignoring case, mean the same content resumed. New
                        // content clears the previous error so it cannot block later errors.
                        if (mVideoData != null && !TextUtils.isEmpty(mVideoData.getContentId()) &&
                                mVideoData.getContentId().equalsIgnoreCase(newVideo.getContentId())) {
                            changed = false;
                        } else {
                            changed = true;
                            lastError = null;
                        }
                        if (!TextUtils.isEmpty(mediaInfo.getContentId()) ||
                                TextUtils.isEmpty(lastError) || lastError.equals("error.chromecast.network")) {
                            deviceId = getDeviceUUID(false);
                            // Whether this sender owns the playback is read from the media info
                            // against senderId.
                            isMaster = ContentMapper.isMasterSender(mediaInfo, senderId);
                            // When the receiver is idle or gone, nothing is restored.
                            // setStreamData runs only for new content, but listeners are told of
                            // the restore either way.
                            if (!getShouldFinish()) {
                                if (changed) {
                                    setStreamData(newVideo);
                                }
                                onAppRestore(changed);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when nothing is active and there is no client. Otherwise playback should finish when
     * not connecting and either inactive or the receiver's player is idle.
     */
    private boolean getShouldFinish() {
        if (!isCastActive() && getRemoteMediaClient() == null) {
            return true;
        } else {
            final MediaStatus mediaStatus = getRemoteMediaClient().getMediaStatus();
            final int idleInt = getRemoteMediaClient().getIdleReason();
            return !isCastConnecting() && (!isCastActive() || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE);
        }
    }

    private void onAppRestore(boolean changed) {
        // Restore and start callbacks share one main-thread task, so every listener sees the
        // restore before any sees the start.
        runOnUI(() -> {
            for (CastSupport sic : mCastSupportListener) {
                sic.onCastRestore(mVideoData, changed);
            }
            for (CastSupport mSc : mCastSupportListener) {
                mSc.onCastStart();
            }
        });
        // The connection state is set before the second posted task reads it, and then the current
        // player state is re-broadcast.
        state = State.CONNECTED;
        runOnUI(() -> {
            for (CastSupport mSc : mCastSupportListener) {
                mSc.notifyWebOnCast(getDeviceUUID(false), getDeviceFriendlyName(false), CAST, State.CONNECTED, isMaster);
            }
        });
        notifyPlayerStateChanged();
    }

    final void checkVolume() {
        // Muted counts as volume 0. If the session throws IllegalStateException, the previous
        // mVolume stands, and listeners hear only of real changes.
        if (mCastSession == null || !mCastSession.isConnected()) {
            return;
        }
        double currentVolume = mVolume;
        try {
            if (mCastSession.isMute()) {
                currentVolume = 0;
            } else {
                currentVolume = mCastSession.getVolume();
            }
        } catch (IllegalStateException e) {
            e.getMessage();
        }
        if (currentVolume != mVolume) {
            mVolume = currentVolume;
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastVolumeChanged(mVolume);
                }
            });
        }
    }

    /**
     * Receives every message on CUSTOM_NAMESPACE from the receiver and hands the raw text to
     * processCustomMessage.
     */
    class CustomChannel implements Cast.MessageReceivedCallback {

        private final String mNamespace;

        CustomChannel(String namespace) {
            mNamespace = namespace;
        }

        public String getNamespace() {
            return mNamespace;
        }


        @Override
        public void onMessageReceived(CastDevice castDevice, String namespace,
                                      String message) {
            ChromeCast.this.processCustomMessage(message);
        }
    }

    private static final int START_DELAYED = 1;
    /**
     * Used both as the retry period of the delayed start and as the progress listener interval for
     * new loads, in milliseconds.
     */
    private static final int SEEK_UPDATE_INTERVAL = 1000;
    private static final String DEFAULT_ERROR_TYPE = "error";

    /**
     * Static and holding ChromeCast weakly, so queued retry messages do not keep the player object
     * reachable.
     */
    private static class StartDelayed extends Handler {
        private static final long TIMEOUT = 5000;
        private final WeakReference<ChromeCast> mVideoPlayerViewWeakReference;
        private long now;

        StartDelayed(ChromeCast playerView) {
            this.mVideoPlayerViewWeakReference = new WeakReference<>(playerView);
            now = System.currentTimeMillis();
        }

        @Override
        public void handleMessage(Message msg) {
            final ChromeCast videoPlayerView = mVideoPlayerViewWeakReference.get();
            // Pending duplicates are removed before deciding, so only one retry is ever queued.
            final Message message = videoPlayerView.mHandler.obtainMessage(START_DELAYED);
            videoPlayerView.mHandler.removeMessages(START_DELAYED);
            // Keeps polling once per SEEK_UPDATE_INTERVAL while no cast is active and less than
            // TIMEOUT (5000 ms) has passed since play was requested. "now" is reset by
            // playDelayed, so the window counts from the play() call.
            if (!videoPlayerView.isCastActive() && now + TIMEOUT > System.currentTimeMillis()) {
                sendMessageDelayed(message, SEEK_UPDATE_INTERVAL);
            } else {
                // Once the window passes, playConnected runs anyway; startMedia then loads nothing
                // if the cast is still inactive.
                videoPlayerView.playConnected();
            }
        }
    }

    public boolean isMaster() {
        return isMaster != null ? isMaster : false;
    }

    public void setSenderId(String senderId) {
        // Sent in the load custom data and compared against the receiver's media info to decide
        // isMaster.
        this.senderId = senderId;
    }

    /**
     * to detect connection/disconnection of a device with your app.
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionStarting(CastSession session) {
            // At this point the session is not yet connected, so startCustomMessageChannel skips
            // it; the channel opens later in registerEvents.
            setCastSession(session);
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onBeforeCastStart();
                }
            });
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Usually the same session as in onSessionStarting, which makes this a no-op;
            // registerEvents then opens the channel and restores media.
            setCastSession(session);
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastStart();
                }
            });
            registerEvents();
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    // Any start failure, whatever its code, is reported as a network error.
                    sic.onCastError(DEFAULT_ERROR_TYPE, null, "error.chromecast.network");
                }
            });
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only the ended session that is current is cleared, so a late end event for an older
            // session leaves a newer one in place.
            if (session == mCastSession) {
                setCastSession(null);
            }
            state = State.DISCONNECTED;
            runOnUI(() -> {
                for (CastSupport mSc : mCastSupportListener) {
                    mSc.onCastDisconnect();
                }
            });
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onBeforeCastStart();
                }
            });
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // A resumed session gets the full register path, which restores the media already
            // playing on the receiver.
            setCastSession(session);
            registerEvents();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            // Resume failures are reported the same way as start failures.
            runOnUI(() -> {
                for (CastSupport sic : mCastSupportListener) {
                    sic.onCastError(DEFAULT_ERROR_TYPE, null, "error.chromecast.network");
                }
            });
        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {
        }

    }

    private class MyRemoteMediaClient implements RemoteMediaClient.Listener {

        @Override
        public void onStatusUpdated() {
            // Every receiver status change re-maps the player state, including idle and completion
            // handling.
            getCastStatus();
        }

        @Override
        public void onMetadataUpdated() {
        }

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }
    }

    private class MyCastStateListener implements CastStateListener {

        /**
         * Called when the state of cast has changed. This lets you know that there were changes to whether or not the user
         * has available devices or not, has connected to a device, etc. If you need to know what the new state of the system
         * is, you can get it with {@link CastContext#getCastState()}.
         *
         * @param newState The new state of cast. One of the values in the {@link com.google.android.gms.cast.framework.CastState}
         *                 class, represented as an int.
         */
        @Override
        public void onCastStateChanged(int newState) {
            // The button visibility and the intro overlay are rechecked each time the framework
            // state changes.
            setCastState(newState);
            updateButton();
            showIntroductoryOverlay();
        }
    }

    private class MyCastListener extends Cast.Listener {

        @Override
        public void onVolumeChanged() {
            // Receiver-side volume or mute changes are read back and forwarded to listeners only
            // when the value differs.
            checkVolume();
        }

    }

}// class
