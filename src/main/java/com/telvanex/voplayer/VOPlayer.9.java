package com.telvanex.voplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi
{
    private int				sessionId2				= -1;
    private VOSurfaceView	surfaceView				= null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView	surfaceView2			= null;
    private Surface surface;
    private boolean overlayRequired = false;

    private VOPlayer delegatePlayer = null;
    private VOPlayer nextPlayer = null;

    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineMediaCasAgent(final Context context) {
            super(context);
        }

        @Override
        public Configuration getConfiguration() {
            // The last configuration field is always null here.
            return new Configuration(super.mProvisioningUrl, super.mRightUrl, super.mLoginUrl, super.mLicenserUrl, null);
        }
    }

    public static class FeatureFlags
    {
        public boolean	firstFlag	= false;
        public boolean	secondFlag	= false;
        public boolean	thirdFlag	= false;
        public boolean	fourthFlag	= false;
    }

    public static final class PlayerHandler extends Handler
    {
        WeakReference playerRef;

        public PlayerHandler(VOPlayer player)
        {
            playerRef = new WeakReference(player);
        }

        @Override
        public void handleMessage(Message message)
        {
            // The player is held weakly, so queued messages do not keep a discarded player alive.
            // Once it is collected, messages are dropped.
            VOPlayer player = (VOPlayer) playerRef.get();

            if (player != null)
            {
                // Any failure while processing a message is swallowed, so one bad message does not
                // stop the handler's thread.
                try
                {
                    VOPlayer.processMessage(player, message);
                }
                catch (Throwable e)
                {
                }
            }
        }
    }

    private long	lastPosition2		= 0;
    boolean adLoaded;

   public enum VOVolumeType
    {
        VOVolumeTypePlayer, VOVolumeTypeDevice
    }

    private float	playbackSpeed2		= 1;
    private boolean platformAudioDecoding = false;
    private String emptyString = "";

    public interface OnPreparedListener
    {
        void onPrepared(VOPlayer vo);
    }

    public interface OnCompletionListener
    {
        void onCompletion(VOPlayer vo);
    }

    public interface OnInformationListener
    {
        boolean onInformation(VOPlayer vo, int arg1, int arg2, Object data);
    }

    public interface OnErrorListener
    {
        boolean onError(VOPlayer vo, int arg1, int arg2);
    }

    public interface OnBufferingUpdateListener
    {
        void onBufferingUpdate(VOPlayer vo, int arg1);
    }

    public interface OnSeekCompleteListener
    {
        void onSeekComplete(VOPlayer vo);
    }

    public interface OnDownloadUpdateListener
    {
        void onDownloadUpdate(VOPlayer vo, int arg1);
    }

    public interface OnVideoSizeChangedListener
    {
        void onVideoSizeChanged(VOPlayer vo, int width, int height);
    }

    private static AudioManager audioManager;

    public enum PlayerState
    {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    private int codecTypeForced = 0;
    private VOTunerHandler tunerHandler = null;

    private VOPlayerStub activePlayback = null;
    protected boolean active = false;
    private Message pendingMessage = null;
    private playbackListContent playbackList = null;
    private int displayMode = 0;
    private boolean seeking = false;
    private String contentUri = null;
    private String cachePath = null;
    private boolean audioDecodingForced = false;
    private boolean buffering = false;
    private Context appContext = null;
    private PlayerState playerState = PlayerState.CREATED;
    private boolean released = false;
    private PreparationThread openingTask = null;
    private IptvLossMonitorThread eventDispatcher = null;
    private PlayerHandler messageHandler = null;
    private boolean subtitlesEnabled = true;
    private boolean active2 = false;
    private String codecType = null;
    private int downloadPercent = 0;

    private String clickThroughUrl;
    private long lastTimestamp;
    private DefaultDrmAgent drmAgent;
    ThumbnailProcessor thumbnailProcessor;
    private int adFlags;
    private String sessionId;
    protected EventHandler eventHandler2;
    private CopyOnWriteArraySet preparedListeners;
    private CopyOnWriteArraySet bufferingListeners;
    private CopyOnWriteArraySet downloadListeners;
    private CopyOnWriteArraySet completionListeners;
    private CopyOnWriteArraySet listeners;
    private CopyOnWriteArraySet errorListeners;
    private CopyOnWriteArraySet informationListeners;
    private CopyOnWriteArraySet videoSizeListeners;

    @Override
    public int setVideoSuspended(boolean flag)
            throws UnsupportedOperationException
    {
        int ret;
        // Whenever isWaitingForPeer() is true, each public method forwards the call to
        // delegatePlayer and runs nothing on this instance.
        if (isWaitingForPeer()) {
            return delegatePlayer.setVideoSuspended(flag);
        }

        ret = MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(flag);

        return ret;
    }

    private VOSmartLibManager smartLibManager;

    public void setVideoView(VOSurfaceView view)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVideoView(view);
            return;
        }
        // A null view cancels pending messages and clears the fingerprint, so nothing is left for
        // a view that is gone.
        if (view != null) {
            view.setActivitySecureAllowed(activitySecureAllowed);
        } else
        {
            cancelPendingMessages();
        }
        // The message handler is created lazily on the first view assignment and kept after that.
        if (messageHandler == null) {
            messageHandler = new PlayerHandler(this);
        }
        setSurfaceView(view);
        if (view == null) {
            applyFingerprint((VOFingerprintData)null);
        } else if (view == surfaceView2) {
            cancelPendingMessages();
        }
        if (adBannerManager != null) {
            adBannerManager.setVideoView(view);
        }
        attachAdView();
        postReleaseMessage();

    }

    public void setVmapAutoRefresh(boolean status, int periodInSecond)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapAutoRefresh(status, periodInSecond);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        // All VMAP setters do nothing while adRequestOptions is null.
        if (null != advertisementParameters)
        {
            advertisementParameters.vmapAutoRefresh = status;
            // Disabling auto refresh stores -1 as the period, and the given period is ignored.
            if (true == status)
            {
                advertisementParameters.vmapAutoRefreshPeriod = periodInSecond;
            }
            else
            {
                advertisementParameters.vmapAutoRefreshPeriod = -1;
            }

        }
    }

    public void setVmapSeekBackwardPlayUpTo(int value)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSeekBackwardPlayUpTo(value);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            advertisementParameters.vmapSeekBackwardPlayUpTo = value;
        }
    }

    public void setVmapSeekForwardPlayUpTo(int value)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSeekForwardPlayUpTo(value);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            advertisementParameters.vmapSeekForwardPlayUpTo = value;
        }
    }

    public void setVmapSkipOffsetOverride(int status, String seconds)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSkipOffsetOverride(status, seconds);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            // only status values 0..2 with a value are accepted
            if ((((status >= 0) && (status <= 2)) && (null != seconds)))
            {
                advertisementParameters.vmapSkipOffsetOverrideStatus = status;
                advertisementParameters.vmapSkipOffsetOverrideValue = seconds;
            }
            else
            {
                advertisementParameters.vmapSkipOffsetOverrideStatus = -1;
                advertisementParameters.vmapSkipOffsetOverrideValue = null;
            }

        }
    }

    @Override
    public void setVolume(float flVolume, VOVolumeType type)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVolume(flVolume, type);
            return;
        }
        // 3 is AudioManager.STREAM_MUSIC.
        int streamType = 3;

        // Range of input value is 0.0~1.0
        if (flVolume < 0)
        {
            flVolume = 0;
        }
        else if (flVolume > 1)
        {
            flVolume = 1;
        }

        if (VOVolumeType.VOVolumeTypeDevice == type)
        {
            if (null != audioManager)
            {
                // The index is truncated toward zero: with a maximum of 15 and volume 0.5, the
                // index is 7.
                int index = (int) (audioManager.getStreamMaxVolume(streamType) * flVolume);
                audioManager.setStreamVolume(streamType, index, 0);
            }
        }
        else if (VOVolumeType.VOVolumeTypePlayer == type)
        {
            // The player volume is kept in playbackSpeed2 and passed on as a whole percentage:
            // 0.375 becomes 37.
            playbackSpeed2 = flVolume;

            RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(((int) (flVolume * 100)));
        }
    }

    private PowerManager.WakeLock wakeLock = null;

    public void setWakeMode(Context context, int mode)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setWakeMode(context, mode);
            return;
        }
        boolean isHeld = false;
        if (null != wakeLock)
        {
            if (wakeLock.isHeld())
            {
                wakeLock.release();
                isHeld = true;
            }

            wakeLock = null;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE is always added to the caller's mode bits.
        wakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, VOPlayer.class.getName());
        // The lock is not reference counted, so one release() frees it no matter how many
        // acquire() calls came before.
        wakeLock.setReferenceCounted(false);
        // The new lock is acquired only if the old one was held, so changing the mode keeps the
        // current hold state. The caller must pass a non-null context.
        if (isHeld)
        {
            wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(String url)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setWatermarkingProvisionningUrl(url);
            return;
        }
        YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(url);
    }

    @Override
    public void signalFullScreen(boolean full)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.signalFullScreen(full);
            return;
        }
        QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(full);
    }

    public void skipAdTunnel(boolean skipAll, int jalmeVex) throws IllegalStateException, IOException
    {
        if (isWaitingForPeer()) {
            delegatePlayer.skipAdTunnel(skipAll, jalmeVex);
            return;
        }
        RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(skipAll, jalmeVex);
    }

    @Override
    public void skipMedia()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.skipMedia();
            return;
        }
        ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    }

    @Override
    public void start()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.start();
            return;
        }
        VOCrashReporter.logEvent(sessionId, "java1");
        logCall("java1");
        setScreenOn(true);

        if (null != activePlayback)
        {
            activePlayback.start();
        }
        else
        {
            if (adFlags > 0)
            {
                // The cursor is converted from milliseconds to seconds to compare with adFlags.
                // For example, adFlags 30 and cursor 12 pass (30 - 12) * 1000 = 18000 below.
                long cursor = (ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK() / 1000);
                if (adFlags > cursor)
                {
                    refreshSurface();

                    NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt((adFlags - cursor) * 1000, 0);
                }
                else
                {
                    refreshSurface();

                    NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
                }

                // adFlags is reset to -1 so the resume offset is applied only once. The early
                // return skips the RTP/UDP seek below.
                adFlags = -1;
                return;
            }
            refreshSurface();

            NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            if (isRtpOrUdpStream())
            {
                if (codecType != null)
                {
                    // Tuner HAL playback never seeks. Otherwise the range must have exactly two
                    // entries: [100, 160] seeks to 60.
                    if (!codecType.equalsIgnoreCase("HW/TUNER_HAL"))
                    {
                        int[] cursors = getHttpStreamingSeekableRange();
                        if (null != cursors)
                        {
                            if (cursors.length == 2)
                            {
                                // read the range
                                int seekPos = cursors[1] - cursors[0];
                                // seek for the value
                                seekTo(seekPos);
                            }
                        }
                    }
                }
            }
        }
    }

    public void startAt(double position)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.startAt(position);
            return;
        }
        // A start at a position always passes 0 as the second argument.
        startAt(position, 0);
    }

    public void startThumbnailProcessing()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.startThumbnailProcessing();
            return;
        }
        if (isThumbnailSupported())
        {
            if (this.thumbnailProcessor != null)
            {
                // Download starts with true only in the states reached after preparation; CREATED,
                // PREOPENING, OPENING and RELEASING pass false.
                if ((this.playerState == PlayerState.PREPARED) || (this.playerState == PlayerState.PLAYING)
                        || (this.playerState == PlayerState.PAUSED) || (this.playerState == PlayerState.BUFFERING)
                        || (this.playerState == PlayerState.STOPPED))
                {
                    this.thumbnailProcessor.startThumbnailDownload(true);
                }
                else
                {
                    this.thumbnailProcessor.startThumbnailDownload(false);
                }
            }
        }
    }

    @Override
    public void stop()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.stop();
            return;
        }
        stopLossMonitor();

        if (VOSmartLibManager.isAvailable())
        {
            this.smartLibManager.stopSession();
        }

        this.resetTunerHandlers();

        // released stays true only while the opening task is cancelled and the queues are drained.
        // It goes back to false before the native teardown calls below.
        this.released = true;
        if (null != this.openingTask)
        {
            this.openingTask.cancel();
            this.openingTask = null;
        }

        if (null != this.eventHandler2)
        {
            // remove messages
            if (this.eventHandler2.hasMessages(11001))
            {
                this.playerState = PlayerState.CREATED;
            }

            if (this.eventHandler2.hasMessages(11002))
            {
                this.playerState = PlayerState.CREATED;
            }

            if (this.eventHandler2.hasMessages(1))
            {
                this.playerState = PlayerState.CREATED;
            }

            this.eventHandler2.removeCallbacksAndMessages(null);
        }

        int timer = 0;

        // This loop waits at most 1000 ms, in 50 ms steps (20 polls), for a PREOPENING preparation
        // to leave that state. An interrupt is swallowed and still counts as a step, so the bound
        // holds either way.
        while ((PlayerState.PREOPENING == this.playerState) && (timer < 1000))
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
            }
            timer += 50;
        }

        this.cancelPendingMessages();

        this.released = false;

        setScreenOn(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        releaseTasks();
        setSurfaceView((VOSurfaceView) null);
        if (null != contentUri)
        {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(contentUri);
        }

        if (null != cachePath)
        {
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cachePath);
        }

        if (null != drmConfigUrl)
        {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(drmConfigUrl);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(this.appContext, drmConfigUrl, DrmAgent.useAndroidXDependency());
        }

        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(platformAudioDecoding);

        // After stop() the player is back in CREATED and flagged for setup again, so the next open
        // starts from scratch.
        this.needsSetup = true;
        this.playerState = PlayerState.CREATED;
    }

    public void switchToNextContentInPlaybackList()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.switchToNextContentInPlaybackList();
            return;
        }
        // Without a delegate there is no next content, and the call does nothing.
        if (null == delegatePlayer)
        {
            return;
        }
        if (delegatePlayer.isCasEnabled())
        {
            this.prepareFromPlaylist();
            // The listeners are copied to the delegate before the local sets are cleared below.
            // Reversing these two steps would leave the next content with no listeners.
            for (OnCompletionListener listener : (CopyOnWriteArraySet<OnCompletionListener>) this.completionListeners) {
                delegatePlayer.setOnCompletionListener(listener);
            }

            for (OnInformationListener listener : (CopyOnWriteArraySet<OnInformationListener>) this.informationListeners) {
                delegatePlayer.setOnInformationListener(listener);
            }

            for (OnErrorListener listener : (CopyOnWriteArraySet<OnErrorListener>) this.errorListeners) {
                delegatePlayer.setOnErrorListener(listener);
            }

            for (OnPreparedListener listener : (CopyOnWriteArraySet<OnPreparedListener>) this.preparedListeners) {
                delegatePlayer.setOnPreparedListener(listener);
            }

            for (OnBufferingUpdateListener listener : (CopyOnWriteArraySet<OnBufferingUpdateListener>) this.bufferingListeners) {
                delegatePlayer.setOnBufferingUpdateListener(listener);
            }

            for (OnSeekCompleteListener listener : (CopyOnWriteArraySet<OnSeekCompleteListener>) this.listeners) {
                delegatePlayer.setOnSeekCompleteListener(listener);
            }

            for (OnDownloadUpdateListener listener : (CopyOnWriteArraySet<OnDownloadUpdateListener>) this.downloadListeners) {
                delegatePlayer.setOnDownloadUpdateListener(listener);
            }

            for (OnVideoSizeChangedListener listener : (CopyOnWriteArraySet<OnVideoSizeChangedListener>) this.videoSizeListeners) {
                delegatePlayer.setOnVideoSizeChangedListener(listener);
            }

            // Pending start stays set on this player while the view, overlay and display settings
            // move to the delegate. The delegate's own flag is cleared once the handover is done.
            this.setPendingStart(true);
            this.listeners.clear();
            this.bufferingListeners.clear();
            this.preparedListeners.clear();
            this.completionListeners.clear();
            this.informationListeners.clear();
            this.errorListeners.clear();
            this.downloadListeners.clear();
            this.videoSizeListeners.clear();

            delegatePlayer.setVideoView(surfaceView);

            if (overlayView != null) {
                delegatePlayer.setTIFVideoOverlayView(overlayView);
            }

            if (surface != null && overlayRequired) {
                delegatePlayer.setTIFVideoSurface(surface);
            }

            delegatePlayer.changeDisplayMode(displayMode);
            delegatePlayer.enableSubtitlesOSD(subtitlesEnabled);
            playbackListContent currentItem = this.playbackList;
            if ((null != currentItem) && (currentItem.startAtPreviousPosition))
            {
                int[] cursors = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
                // The download percentage is subtracted from the start cursor only when the cursor
                // is larger. For example, 120 with 20 gives 100, while 15 with 20 stays 15.
                if ((downloadPercent > 0) && (cursors != null))
                {
                    int beginPos = cursors[0];
                    if (beginPos > downloadPercent)
                    {
                        cursors[0] = beginPos - downloadPercent;
                    }
                }
                if (null != cursors)
                {
                    // A non-negative delegate offset is increased by cursors[0]; otherwise it
                    // takes cursors[2], so the array needs at least three entries.
                    if (delegatePlayer.adFlags >= 0)
                    {
                        delegatePlayer.adFlags += cursors[0];

                    }
                    else if (null != cursors)
                    {
                        delegatePlayer.adFlags = cursors[2];

                    }
                }
            }
            else
            {
                delegatePlayer.adFlags = -1;
            }
            if (nextPlayer != null) {
                nextPlayer.setPreviousPlayer(delegatePlayer);
            }
            this.delegatePlayer.setPendingStart(false);
            // When there is a next player, both links are dropped after the delegate has been
            // chained to it as its previous player.
            if (nextPlayer != null) {
                this.nextPlayer = null;
                this.delegatePlayer = null;
            }
            resetInternal(false);
        }
        else
        {
            // A delegate without CAS gets the switch passed further down the chain.
            delegatePlayer.switchToNextContentInPlaybackList();
        }

    }

    @Override
    public String vastClickThrough()
    {
        if (isWaitingForPeer()) {
            return delegatePlayer.vastClickThrough();
        }
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
    }

    /**
     * This reads the field directly and, unlike the instance methods, is not forwarded to a
     * delegate.
     */
    public static long getPositionMillis(VOPlayer voPlayer)
    {
        return voPlayer.lastPosition2;
    }

    private boolean needsSetup;
    private VOAdBannerManager adBannerManager;

    private VOVRManager vrManager;

    private AdRequestOptions adRequestOptions;

    private boolean activitySecureAllowed;

    private Boolean isRtpOrUdpStream()
    {
        // The scheme check ignores case, and a null stream URI counts as neither RTP nor UDP.
        if ((null != getStreamUri()) && ((getStreamUri().toLowerCase().startsWith("rtp://"))
                || (getStreamUri().toLowerCase().startsWith("udp://"))))
        {
            return (true);
        }
        return (false);
    }

    private boolean hasSurfaceView()
    {
        Surface surface = null;
        if (null != this.surfaceView)
        {
            surface = this.surfaceView.getRenderTarget();
        }

        return surface != null;
    }

    private boolean isSurfaceValid()
    {
        // Each link of the holder chain is checked for null before the surface's validity is read,
        // so a view without a control or holder reports false.
        if ((null != this.surfaceView) && (null != this.surfaceView.getPlayerControl()) && (null != this.surfaceView.getPlayerControl().getHolder())
                && (null != this.surfaceView.getPlayerControl().getHolder().getSurface())
                && (true == this.surfaceView.getPlayerControl().getHolder().getSurface().isValid()))
        {
            return true;
        }

        return false;
    }

    private boolean isThumbnailSupported()
    {
        return isLibraryLoaded(this.appContext);
    }

    // The condition never holds at runtime; it keeps the listed classes referenced.
    private static String buildClassNameSignature()
    {
        String result = null;

        if (8888 == System.currentTimeMillis())
        {
            try
            {
                VODownloadedFragment downloadedFragment = new VODownloadedFragment("", 0, 0, 0, 0);
                VOUtils.getSHA256Hash(downloadedFragment.toString());
            }
            catch (Exception e)
            {
            }
            Object[] classes = {new AdErrorInformation(0, "", 0, 0, "", "", "", 0, ""), new AdInformation("", "", "", 0, 0, 0, 0, "", 0),
                               new AdNoLinearInformation("", "", 0, 0, 0, 0, 0, false, false, false, 0), new AdTunnelInformation("", 0, 0, 0, 0, new AdInformation[0], ""),
                               new ThumbnailContext(new ThumbnailTrackInfo[0], 0, 0, 0), new ThumbnailSegmentTimeline(0, 0, 0, 0),
                               new ThumbnailSegmentTemplate(0, 0, 0, 0, 0, 0), new ThumbnailTrackInfo("", "", "", 0, 0, 0, 0, 0, new com.telvanex.voplayer.ThumbnailSegmentTimeline[0], new com.telvanex.voplayer.ThumbnailSegmentTemplate[0]),
                               new com.telvanex.voplayer.VOSection()
            };

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < classes.length; i++)
            {
                sb.append(classes[i].getClass().getName());
            }
            result = sb.toString();
        }

        return (result);
    }

    private void scheduleRefresh()
    {
        // adActive is set even when no ad is loaded, but the refresh message is sent only if one
        // is.
        adActive = true;
        if (adLoaded)
        {
            Message msg = eventHandler2.obtainMessage(1);
            eventHandler2.sendMessage(msg);
        }
    }

    /**
     * drmConfigUrl is static, so it is shared by every player instance.
     */
    private static String drmConfigUrl;

    private DrmAgent.EDrmType drmType;

    boolean adActive;

    public static class PlaybackOptions
    {
        int lengthInSeconds;
        boolean allowTrickPlay;
        boolean allowSeekBack;
        int alternateSwitchDown;
        int alternateSwitchUp;
        int bandwidthAverage;
        boolean liveFlag;
        boolean speedForwardFlag;
        boolean speedBackwardFlag;
        int rebufferingCount;
        double bitrate;
        double latitude;
        double densityRatio;
        double contentDuration;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        private PlaybackOptions()
        {
        }
    }

}
