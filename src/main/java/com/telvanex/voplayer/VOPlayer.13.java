package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import lombok.SneakyThrows;

/**
 * Most public calls go to delegatePlayer while isWaitingForPeer() is true, then to activePlayback
 * when one is set, and only otherwise to the native layer.
 */
public class VOPlayer implements PlayerApi {

  private static int codeB = 6;
  /**
   * Upper bound on subtitle files per player: openSubtitleFile refuses the next one once
   * subtitleFiles holds this many.
   */
  private static int codeE = 10;
  private static Map cachedDebugConfig = null;

  private static String logTag;
  private static String cacheKey;

  private String dataSourceUrl;
  private int selectedIndex = -1;
  private VOSurfaceView surfaceView = null;
  private VOTIFVideoOverlayView overlayView = null;
  private VOSurfaceView secondarySurfaceView = null;
  private int openCount = 0;
  private boolean surfaceAttached = false;
  private VOTunerHandler tunerHandler = null;
  private VOPlayer delegatePlayer = null;
  private AlternatePlayer activePlayback = null;
  protected boolean suspended = false;
  private Message pendingMessage = null;
  private String filesDirPath = null;
  private String cacheDirPath = null;
  private boolean autoStart = false;
  private boolean looping = false;
  private Context appContext = null;
  private InternalState playerState = InternalState.CREATED;
  private IptvLossMonitorThread eventDispatcher = null;
  private MainHandler mainHandler = null;
  private boolean active2 = false;
  private VOSubtitleFile[] subtitleFiles = null;
  private MonitorThread monitorThread = null;
  private String externalId;
  private String contentId;
  private final Object drmLock;
  private boolean secureDecodingBusy;
  private String[] extraArguments;
  private String customData;
  private EDrmEngineType drmEngineType;
  private int pendingRequest;
  private ConfigAgentThread configAgent;
  private ScrubbingManager pendingTask;
  private String adTagUrl;
  private String adParameters;
  private String adTagUrlSecondary;
  private AdRequestOptions adRequestOptions;

  ScrubbingManager thumbnailProcessor;

  private boolean muteAds;
  private VOSmartLibManager smartLibManager;

  VOAbstractAdEngine adEngine;

  private CopyOnWriteArraySet iptvLossEventListeners;
  private int lastSeekPosition;
  private String sessionId;
  protected EventHandler eventHandler;

  public enum EDrmEngineType {
    DefaultEngine,
    Embedded,
    MediaDrm
  }

  public enum InternalState {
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

  public class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements CasConfigurationProvider {

    @Override
    public CasConfiguration getConfiguration() {
      return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
    }

    private WidevineCasAgent(Context context) {
      super(context);
    }
  }

  public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    PLAYING,
    BUFFERING,
    PLAYBACK_COMPLETE,
    PAUSED,
    ERROR,
    RELEASED
  }

  public static class FeatureFlags {
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD = false;
  }

  public enum DebugFeature {
    WMK_SURFACE_CHECKED,
    ENABLE_WMK_FOR_CLEAR_CONTENT,
    SIMULATE_NO_HEVC_HW_DECODER
  }

  public enum AdOriginType {
    AD_ORIGIN_CSAI,
    AD_ORIGIN_BPK_SSAI
  }

  public static class ExtraConfig {
    long durationMs;
    int offsetMs;
    int heightPx;
    int frameCount;
    long lastUpdateMs;
    boolean enabled;
    String firstText;
    String secondText;
    boolean active;

    private ExtraConfig() {}
  }

  public static class SessionInfo {
    int videoWidth;
    int videoHeight;
    long endTimeMs;
    long firstTimestamp;
    String cookie;

    private SessionInfo() {}
  }

  public enum IptvLossEventState {
    IPTV_LOSS_EVENT_STATE_IDLE,
    IPTV_LOSS_EVENT_STATE_STARTING,
    IPTV_LOSS_EVENT_STATE_RUNNING,
    IPTV_LOSS_EVENT_STATE_STOPPING
  }

  /**
   * The scrubbing task is cancelled first. If secure decoding is busy, the wait on drmLock then
   * returns on notify or after at most 2000 ms. configAgent is cancelled only after that.
   */
  private void releaseTasks() {
    if (null != pendingTask) {
      pendingTask.cancel();
      pendingTask = null;
    }

    if (secureDecodingBusy) {
      try {
        synchronized(drmLock) {
          drmLock.wait(2000);
        }
      } catch(InterruptedException ignored) {
      }
    }

    if (null != configAgent) {
      configAgent.cancel();
      configAgent = null;
    }
  }

  private void setRawSource(String pathOrUrl) {
    NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(resolveAssetPath(appContext, pathOrUrl));
  }

  private void setAdsMuted(boolean muted) {
    RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(muted);
  }

  private void setContentUrl(String url) {
    adTagUrlSecondary = url;
    if (null != url) {
      MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(url);
    }
  }

  /**
   * Does nothing until the listener set exists. The dispatcher thread is created at most once, and
   * only for RTP or UDP streams that have listeners.
   */
  private void updateMonitor(boolean trigger) {
    if (iptvLossEventListeners == null)
      return;

    if (isRtpOrUdpStream() && !iptvLossEventListeners.isEmpty() && eventDispatcher == null) {
      eventDispatcher = new IptvLossMonitorThread();
      eventDispatcher.start();
    }

    // Monitoring starts only on request, and only while playing, paused or buffering.
    if (trigger && eventDispatcher != null &&
            (playerState == InternalState.PLAYING ||
                    playerState == InternalState.PAUSED ||
                    playerState == InternalState.BUFFERING)) {
      eventDispatcher.startMonitoring();
    }
  }

  private synchronized void cancelTimer() {
    if (null != monitorThread) {
      // Interrupting after cancel wakes a thread that is blocked sleeping or waiting. Clearing the
      // field turns later calls into no-ops.
      monitorThread.cancel();
      monitorThread.interrupt();
      monitorThread = null;
    }
  }

  private void setLastUrl(String url) {
    contentId = url;
    if (null != url) {
      ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(url);
    }

    // The DRM engine report is sent only when an ad tag URL has already been set.
    if (null != adTagUrl) {
      reportDrmEngine();
    }
  }

  private void attachAdView() {
    if (adEngine != null) {
      View view = adEngine.getView();
      if (view != null) {
        ViewParent parent = view.getParent();
        // if surfaceView is the parent of view, don't reattach view
        if (surfaceView != parent) {
          // An Android view can have only one parent, and addView throws if the child is still
          // attached elsewhere.
          if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(view);
          if (surfaceView != null) {
            surfaceView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Keeps the ad view above the video content inside the same container.
            surfaceView.bringChildToFront(view);
          }
        }
      }
    }
  }

  private void logCall(String tag) {
    NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(tag);
  }

  public void setAdsEnabled(boolean enabled) {
    // Unchanged values return early. In CREATED state the value is only recorded.
    if (muteAds == enabled) {
      return;
    }
    muteAds = enabled;
    if (playerState != InternalState.CREATED) {
      try {
        Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(enabled);
      } catch (Exception e) {
        VOLogger.logThrowable("VOPlayer", e);
      }
    }
  }

  @SneakyThrows
  public void setDataSource2(String url) {
    VOCrashReporter.logEvent(sessionId, "java6: " + url);
    logCall("java6");

    // Null and empty URLs are rejected with distinct codes before anything is stored.
    if (null == url) {
      throw new IllegalArgumentException("Exception 30000");
    }

    if (url.isEmpty()) {
      throw new IllegalArgumentException("Exception 30001");
    }

    url.contains(" ");
    dataSourceUrl = url;

    // When an alternate player is active it takes over completely and the native source is never
    // set.
    if (null != activePlayback){
      activePlayback.setDataSource(url);
      return;
    }

    Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(url);
  }

  public VOPlayreadyAgent getAgentPlayready(EDrmEngineType engineType) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getAgentPlayready(engineType);
    } else {
      return getDrmAgent(engineType);
    }
  }

  public VOSubtitleFile openSubtitleFile(String path, String mime, String format) throws IOException, UnsupportedOperationException {
    if (isWaitingForPeer()) {
      return delegatePlayer.openSubtitleFile(path, mime, format);
    }
    else {
      checkState();
      int id = -1;
      // The id doubles as the new array length. With 3 files open, id is 4 and a 4-slot array is
      // built. With 10 files open, id stays -1 and the call throws.
      if (null == subtitleFiles) {
        id = 1;
      } else if (subtitleFiles.length < codeE) {
        id = subtitleFiles.length + 1;
      }

      if (id < 0) {
        throw new IllegalStateException("Exception 30004");
      }

      VOSubtitleFile subtitleFile = new VOSubtitleFile(path, id, mime, format, new WeakReference<VOPlayer>(this));
      MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(path, subtitleFile.getFileId());
      cacheKey = logTag;
      active2 = true;
      postReleaseMessage();

      // Existing entries keep their slots and order, and the new file always goes last, so each
      // file's index is its id minus one.
      int newSize = id;
      VOSubtitleFile[] copy = new VOSubtitleFile[newSize];
      for (int i = 0; i < newSize - 1; ++i) {
        copy[i] = subtitleFiles[i];
      }
      copy[newSize -1] = subtitleFile;
      subtitleFiles = copy;
      return subtitleFile;
    }
  }

  public void pause(boolean force) {
    if (isWaitingForPeer()) {
      delegatePlayer.pause(force);
    }
    else {
      VOCrashReporter.logEvent(sessionId, "java2");
      logCall("java2");
      // The screen-on flag is cleared before any branch, so it also applies when an alternate
      // player handles the pause.
      setScreenOn(false);
      if (null != activePlayback){
        activePlayback.pause();
        return;
      }

      RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(force);
    }
  }

  public void setDisableTunnelIfAdUnavailable(boolean disable, int timeoutMs) {
    if (isWaitingForPeer()) {
      delegatePlayer.setDisableTunnelIfAdUnavailable(disable, timeoutMs);
    }
    if (adRequestOptions != null) {
      // -1 is stored to mean the timeout is off; otherwise timeoutMs is kept as given.
      if (!disable) {
        adRequestOptions.tunnelTimeoutIfAdUnavailable = -1;
      } else
        adRequestOptions.tunnelTimeoutIfAdUnavailable = timeoutMs;
    }
  }

  @Override
  public void startAt(double position, int trickModeEnabled) {
    if (isWaitingForPeer()) {
      delegatePlayer.startAt(position, trickModeEnabled);
    }
    else {
      setScreenOn(true);
      // Trick mode value 2 is passed on as 0. The alternate player ignores trick mode entirely.
      if (2 == trickModeEnabled) {
        trickModeEnabled = 0;
      }
      refreshSurface();
      if (null != activePlayback){
        activePlayback.startAt(position);
        return;
      }
      NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(position, trickModeEnabled);
    }
  }

  // Static forwarders to instance members.
  public static void callRefreshDebugInfo(VOPlayer player, boolean enabled) {
    player.refreshDebugInfo(enabled);
  }

  public static void callAttachSurfaceView(VOPlayer player, VOSurfaceView view) {
    player.attachSurfaceView(view);
  }

  /**
   * Returns its argument so the call can be used as a value.
   */
  public static String setCustomData(VOPlayer player, String customData) {
    player.customData = customData;
    return customData;
  }

  public static int getCodeB() {
    return codeB;
  }

  private void setAdParameters(String parameters) {
    adParameters = parameters;
    if (null != parameters) {
      RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(parameters);
    }
  }

  public AdTunnelInformation[] getAllTunnelsInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getAllTunnelsInformation(type);
    }
    // CSAI data comes from this player; BPK_SSAI data comes from the smart-lib manager. Any other
    // type yields null. The same split applies to the three methods below.
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getAllTunnelsInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getAllTunnelsInformation();
      default:
        return null;
    }
  }

  public AdInformation getCurrentAdInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getCurrentAdInformation(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getCurrentAdInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getCurrentAdInformation();
      default:
        return null;
    }
  }

  public AdTunnelInformation getCurrentTunnelInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getCurrentTunnelInformation(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getCurrentTunnelInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getCurrentTunnelInformation();
      default:
        return null;
    }
  }

  public String vastClickThrough(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.vastClickThrough(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return vastClickThrough();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.vastClickThrough();
      default:
        return null;
    }
  }

  public static boolean callNativeCheck(VOPlayer player, Object object) {
    return player.MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(object);
  }

  public static void callHandleAdInformation(VOPlayer player, AdInformation information) {
    player.handleAdInformation(information);
  }

  public static void callNativeBuffer(VOPlayer player, Buffer buffer, int offset, int length) {
    player.MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, offset, length);
  }

  private void sendNativeRequest(int request) {
    M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(request);
    // The pending request is cleared once it has been handed to the native layer.
    pendingRequest = 0;
  }

  private void initCacheDir(Context context) {
    File cacheDir = context.getCacheDir();
    // The path is stored and passed on only when the platform returns a cache directory.
    if (cacheDir != null) {
      NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cacheDirPath = cacheDir.getAbsolutePath());
    }
  }

  public void applyOption(int option) {
    MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(option);
  }

  @Override
  public void seekTo(int position, int mode) {
    if (isWaitingForPeer()) {
      delegatePlayer.seekTo(position, mode);
      return;
    }
    // The position is recorded on the delegate even though this player performs the seek itself.
    if (null != delegatePlayer) {
      delegatePlayer.lastSeekPosition = position;
    }
    // In mode 2, jump to the scrubbing position when one is ready
    if (thumbnailProcessor != null && 2 == mode && (thumbnailProcessor.getState() == ScrubbingManager.State.AVAILABLE
            || thumbnailProcessor.getState() == ScrubbingManager.State.COMPLETE)) {
      int scrubPosition = thumbnailProcessor.getSeekPosition();
      // A scrubbing position of 0 counts as none, so the caller's position is kept while mode is
      // still switched to 1.
      if (scrubPosition != 0) {
        position = scrubPosition;
      }
      mode = 1;
    } else if (2 == mode) {
      mode = 0;
    }
    if (null != activePlayback) {
      activePlayback.seekTo(position);
      return;
    }
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(position, mode);
  }

  public static void callHandleFingerprint(VOPlayer player, VOFingerprintData data) {
    player.handleFingerprint(data);
  }

  public static void callHandleTunnelInformation(VOPlayer player, AdTunnelInformation information) {
    player.handleTunnelInformation(information);
  }

  public static void callDispatchEvent(VOPlayer player, int first, int second) {
    player.dispatchEvent(first, second);
  }

  private void setSuspended(boolean value) {
    // Messages go out only on a true-to-false transition. Every other call just stores the value.
    if (!value && true == suspended) {
      suspended = value;
      Handler handler = eventHandler;
      if (handler != null) {
        Message message = handler.obtainMessage(200, 11400, 11404, null);
        eventHandler.sendMessage(message);
      }
      // A queued message is replayed once and then cleared. With none queued, a state message is
      // sent instead: 11401 on the first branch, 11402 otherwise.
      Message message = pendingMessage;
      if (message != null) {
        eventHandler.sendMessage(message);
        pendingMessage = null;
      } else if (playerState.ordinal() < PlayerState.PREPARED.ordinal()) {
        Message stateMessage = eventHandler.obtainMessage(200, 11400, 11401, null);
        eventHandler.sendMessage(stateMessage);
      } else {
        Message stateMessage = eventHandler.obtainMessage(200, 11400, 11402, null);
        eventHandler.sendMessage(stateMessage);
      }
    } else {
      suspended = value;
    }
    // The native layer is told of every call, including ones that change nothing.
    MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(value);
  }

  private void initFilesDir(Context context) {
    File filesDir = context.getFilesDir();
    if (filesDir != null) {
      MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(filesDirPath = filesDir.getAbsolutePath());
    }
  }

  public static String setExternalId(VOPlayer player, String externalId) {
    player.externalId = externalId;
    return externalId;
  }

  public static Map getCachedDebugConfig() {
    return cachedDebugConfig;
  }
}
