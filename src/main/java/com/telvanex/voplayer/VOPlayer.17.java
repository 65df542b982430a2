package com.telvanex.voplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;

public class VOPlayer implements PlayerApi {
  private static AudioManager audioManager;
  private static boolean nextTagSwp;
  private static String nativeConfig;
  private static WeakReference[] playerReferences;
  private static int appVersionCode = 0;
  private static int debugCheckLevel = 3;
  private static int instanceCounter;
  static Boolean crashReporterEnabled;

  /** An enum defining supported types of DRM engine*/
  public enum EDrmEngineType {
    /** DRM engine shall be Default*/
    DefaultEngine,
    /** DRM engine shall be Embedded*/
    Embedded,
    /** DRM engine shall be MediaDrm*/
    MediaDrm
  };

  /** An enum defining the various Player states.*/
  public enum PlayerState {
    /** Created*/
    CREATED,
    /** Preopening*/
    PREOPENING,
    /** Opening*/
    OPENING,
    /** Prepared*/
    PREPARED,
    /** In playback*/
    PLAYING,
    /** Paused*/
    PAUSED,
    /** Buffering*/
    BUFFERING,
    /** Stopped*/
    STOPPED,
    /** Releasing*/
    RELEASING
  };

  /** An enum defining the various drm types supported.*/
  public enum EDrmType {
    /** No drm.*/
    NONE,
    /** PlayReady drm.*/
    PLAYREADY,
    /** Widevine drm.*/
    WIDEVINE,
    /** VoDrm.*/
    VODRM,
    /** FairPlay drm.*/
    FAIRPLAY,
    /** Verimatrix drm.*/
    VERIMATRIX
  };

  /** VRM Widevine MediaCas agent exposing its server configuration. */
  public class VrmWidevineCasAgent extends VOMediaCasAgentVRMWidevine implements CasConfigurationProvider {
    @Override
    public CasConfiguration getConfiguration() {
      // A new CasConfiguration is built on every call, so URL changes on the agent show up on the
      // next call.
      return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
    }

    /**
     * Private and non-static: only VOPlayer can create this agent, and each instance needs an
     * enclosing player.
     */
    private VrmWidevineCasAgent(Context context) {
      super(context);
    }
  }

  /** Pending request state, cleared by reset(). */
  public static class RequestState {
    long timestamp = 0L;
    HashMap entries = new HashMap<>();
    Object payload = null;
    boolean pending = false;

    public RequestState() {
      timestamp = 0L;
    }

    /**
     * Restores the same values as a fresh instance. Keep it in step with the field initialisers.
     */
    public void reset() {
      entries.clear();
      payload = null;
      pending = false;
      timestamp = 0L;
    }
  }

  public static class StatusFlags {
    public boolean first = false;
    public boolean second = false;
    public boolean third = false;
    public boolean fourth = false;
  }

  private int sessionId2 = -1;
  private VOSurfaceView         surfaceView      = null;
  private VOTIFVideoOverlayView tifOverlayView   = null;
  private VOSurfaceView         surfaceView2     = null;
  private long                  lastPosition2    = 0L;
  private VOSystemInfo          systemInfo       = null;
  private VOPlayer              delegatePlayer   = null;
  private VOPlayerStub          playerStub       = null;
  protected boolean               active           = false;
  private String                contentUri       = null;
  private boolean               buffering        = false;
  private boolean               clearContentWmk  = false; //DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
  private Context               appContext       = null;
  private PlayerState           playerState      = PlayerState.CREATED;
  private VOPlaybackSessionReport playbackReport   = null;
  private VOFingerprintData fingerprintData    = null;
  private boolean completionPending  = false;
  private final int timeoutMs = 10000;
  private String errorMessage = "";
  private String dvbTriplet = null;
  private String contentId = null;
  private VOVRManager vrManager = null;
  private VOSafeTVManager safeTVManager = null;
  private VOAdInsertionManager adInsertionManager = null;
  private VOSectionManager sectionManager = null;
  private VOPlaybackSessionStatistics playbackStatistics = null;
  private double playbackSpeed = 1.0;
  private final Object lockA = new Object();
  private final Object lockB = new Object();
  private final Object lockC = new Object();
  private final Object lockD = new Object();
  private final Object drmLock = new Object();
  private final Object lock = new Object();
  private boolean drmInitialized = false;
  private boolean drmSessionOpen = false;
  private boolean drmLicenseAcquired = false;

  // DRM/CAS & Proxy and Authorization Members ------------------------------------------------------------
  private String            clickThroughUrl = null;
  private MediaCrypto       mediaCrypto     = null;
  private MediaCrypto       pendingMediaCrypto = null;
  private String            customerId      = null;
  private String[]          drmRequestKeys  = null;
  private String[]          drmRequestValues = null;
  private DrmAgent.EDrmType drmType         = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
  private String            drmCustomData   = null;
  private long              drmSessionHandle = -1L;
  private EDrmEngineType    drmEngineType   = EDrmEngineType.DefaultEngine;
  private DefaultDrmAgent   defaultDrmAgent = null;
  private EmbeddedDrmAgent  embeddedDrmAgent = null;
  private MediaDrmAgent     mediaDrmAgent   = null;
  private VodrmMediaDrmAgent vodrmAgent     = null;
  private WidevineMediaDrmAgent widevineAgent = null;
  private VerimatrixAgent   verimatrixAgent = null;
  private int               drmRetryCount   = 0;
  private boolean           drmBusy         = false;
  private RenderContext     renderContext   = null;
  private InfoCollector     infoCollector   = null;
  private boolean           surfaceAttached = false;
  private PlaybackTask      playbackTask    = null;
  private PositionTask      positionTask    = null;
  private boolean           seekPending     = false;
  private boolean           stopPending     = false;
  private int               seekPosition    = 0;
  private boolean           started         = false;
  private String            sProxyHost      = null;
  private boolean           proxyEnabled    = false;
  private String            sUserAgent      = null;
  private int               proxyPort       = 0;
  private int               connectTimeoutMs = 0;
  private String            sCustomer       = null;
  private String            deviceId        = null;
  private String            operatorId      = null;
  private String            subscriberId    = null;
  private String            appName         = null;
  private String            appVersion      = null;
  private String            sessionToken    = null;
  private String            authToken       = null;
  private String            tenantId        = null;
  private String            customHeader    = null;
  private int               adBreakCount    = 0;
  private VOAdBannerManager adBannerManager = null;
  private boolean           adsEnabled      = false;
  private AdRequestOptions  adRequestOptions = null;
  private boolean           casEnabled      = false;
  private VOMediaCasAgent   mediaCasAgent   = null;
  private VOMediaCasAgent.MediaCasType mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
  ScrubbingManager          thumbnailProcessor = null;
  private boolean           secureDecodingBusy = false;
  private Handler           mainHandler     = null;
  private PlayerMonitor     playerMonitor   = null;
  private boolean           monitorStarted  = false;
  private AutoCloseable     audioFocusHandler = null;
  private VOSmartLibManager smartLibManager = null;
  private boolean           smartLibEnabled = false;
  private boolean           autoResume      = true;
  private ConnectivityWatcher connectivityWatcher = null;
  VOAbstractAdEngine        adEngine        = null;
  boolean                   adEngineEnabled = true;
  boolean                   adPlaying       = false;
  String                    adSessionId     = null;
  private VOLifecycleObserver lifecycleObserver = null;
  private Lifecycle         lifecycle       = null;
  private boolean           lifecycleObserved = false;
  private int               positionUpdateIntervalMs = 1000;
  private CopyOnWriteArraySet adListeners   = null;
  private final RequestState requestState   = new RequestState();
  private int               selectedTrack   = -1;
  private boolean           released        = false;
  private String            playerTag;
  protected EventHandler    eventHandler;
  private WeakReference     weakOwner       = null;
  private CopyOnWriteArraySet preparedListeners;
  private CopyOnWriteArraySet completionListeners;
  private CopyOnWriteArraySet errorListeners;
  private CopyOnWriteArraySet infoListeners;
  private CopyOnWriteArraySet seekListeners;
  private CopyOnWriteArraySet bufferingListeners;
  private CopyOnWriteArraySet sizeListeners;
  private CopyOnWriteArraySet timedTextListeners;

  public VOPlayer(Context context) throws SecurityException {
    if (nextTagSwp) {
      playerTag = new String(android.support.v4.media.b_2.a(new StringBuilder("VOPlayer#"), "#SWP", instanceCounter++));
    } else {
      playerTag = new String("VOPlayer#" + instanceCounter++);
    }
    // The SWP marker applies to one construction only. The flag is cleared whichever branch ran,
    // and the static counter makes tags unique per process, e.g. "VOPlayer#0", then "VOPlayer#1".
    nextTagSwp = false;
    // This assignment stores the init result in the static field. The java5 trace and the pending
    // report upload happen only when init returned true.
    if (crashReporterEnabled = VOCrashReporter.init(context)) {
      VOCrashReporter.logEvent(playerTag, "java5");
      traceEvent("java5");
      VOCrashReporter.sendPendingCrashReport();
    }
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper != null) {
      eventHandler = new EventHandler(this, mainLooper, androidx.compose.runtime.g_2.b(new StringBuilder(), playerTag, "$EventHandler"));
      mainHandler = new Handler(mainLooper);
    } else {
      eventHandler = null;
    }
    // Without a main looper the constructor throws here, before the instance is added to
    // playerReferences. A failed construction is therefore never registered.
    if (eventHandler == null) {
      throw new IllegalStateException();
    }
    requestState.reset();
    // register this instance in the static list of players
    WeakReference reference = weakOwner = new WeakReference<>(this);
    WeakReference[] references = playerReferences;
    if (references != null) {
      WeakReference[] extendedReferences = Arrays.copyOf(references, references.length + 1);
      playerReferences = extendedReferences;
      extendedReferences[extendedReferences.length - 1] = weakOwner;
    } else {
      playerReferences = new WeakReference[]{reference};
    }
    VOLogger.setForceMinPriority(false);
    // completionPending is set opposite to the check result and must be assigned before
    // createPlaybackReport reads it below.
    if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel)) {
      completionPending = false;
      setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
    } else {
      completionPending = true;
      setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.TRUE);
    }
    playbackReport = createPlaybackReport(context, completionPending);
    // This needs weakOwner, so it must stay after the registration above.
    ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(weakOwner, context.getApplicationInfo().dataDir);
    // audioManager is static, so each new player replaces the one stored by earlier instances.
    audioManager = (AudioManager) context.getSystemService("audio");
    // Copy-on-write sets let listeners be added or removed while a dispatch is iterating, without
    // ConcurrentModificationException.
    preparedListeners = new CopyOnWriteArraySet<>();
    completionListeners = new CopyOnWriteArraySet<>();
    errorListeners = new CopyOnWriteArraySet<>();
    infoListeners = new CopyOnWriteArraySet<>();
    seekListeners = new CopyOnWriteArraySet<>();
    bufferingListeners = new CopyOnWriteArraySet<>();
    sizeListeners = new CopyOnWriteArraySet<>();
    timedTextListeners = new CopyOnWriteArraySet<>();
    adListeners = new CopyOnWriteArraySet<>();
    fingerprintData = new VOFingerprintData();
    buffering = false;
    systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
    adRequestOptions = new AdRequestOptions();
    connectivityWatcher = new ConnectivityWatcher(context);
    this.appContext = context;
    RuntimeSetup.initialize(context);
    resetPlaybackState();
    setupNativeLibrary(context);
    copyCaBundle(context);
    loadPlayerSettings(context);
    loadDeviceProperties(context);
    // The static nativeConfig is read here and at the next DRM call, after the settings loaders
    // above have run. Moving these calls earlier changes the value they see.
    MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(nativeConfig);
    loadCustomerSettings(context);
    QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, nativeConfig, DrmAgent.useAndroidXDependency());
    RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(context.getPackageName());
    QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(System.getProperty("http.agent"));
    // DRM initialisation failure does not abort construction. Missing permission and aborted
    // operation are reported, and any other status is dropped silently.
    try {
      DrmAgent.initialize(context);
    } catch (VOException exception) {
      if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == exception.getStatus()) {
        reportInitError(exception);
      } else if (VOStatusCode.ERROR_OPERATION_ABORTED == exception.getStatus()) {
        reportInitError(exception);
      }
    }
    playerMonitor = new PlayerMonitor(this);
    playbackTask = new PlaybackTask();
    positionTask = new PositionTask();
    smartLibManager = new VOSmartLibManager(context);
    // Any Throwable leaves audioFocusHandler null, so users of that field must tolerate null.
    try {
      audioFocusHandler = new AudioFocusHandler(this, audioManager);
    } catch (Throwable ignored) {
    }
    startWatchers();
    registerListeners();
    if (VOPlayerStub.isEnabled(contentUri)) {
      playerStub = new VOPlayerStub(context, this);
    }
    // The java9 marker is logged unconditionally and marks that the constructor finished. The
    // java5 marker appears only when the crash reporter initialised.
    VOCrashReporter.logEvent(playerTag, "java9");
    traceEvent("java9");
  }

  public void notifyAdCreativeInformation(AdCreativeInformation information)
  {
    // The surface view takes precedence, and the overlay view gets the creative only when no
    // surface is set. Each field is read once into a local so it cannot change between the check
    // and the call.
    VOSurfaceView currentSurface = this.surfaceView;
    if (currentSurface != null) {
      currentSurface.showAdCreative(this, information);
      return;
    }
    VOTIFVideoOverlayView overlayView = tifOverlayView;
    if (overlayView != null) {
      overlayView.showAdCreative(this, information);
    }
  }

  private static int readVersionCode(Context context)
  {
    // Returns 0 when the package is not found. The static appVersionCode is updated only on
    // success.
    int versionCode = 0;
    try {
      String packageName = context.getPackageName();
      versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
      appVersionCode = versionCode;
      return versionCode;
    } catch (PackageManager.NameNotFoundException exception) {
      exception.printStackTrace();
      return versionCode;
    }
  }

  public void setVRViewParameters(int projection, float fieldOfView, int width, int height, int stereoMode)
  {
    RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(projection, fieldOfView, width, height, stereoMode);
  }

  public void setVROrientation(float yaw, float pitch, float roll)
  {
    YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(yaw, pitch, roll);
  }

  private void configureScrubbing(ScrubbingConfiguration config, boolean allowed)
  {
    // With a delegate, the configuration goes there and the local processor is left untouched.
    if (this.hasDelegatePlayer() == true) {
      delegatePlayer.configureThumbnailProcessing(config);
    } else {
      String url = null;
      if (config != null)
        url = config.fileUrl;
      if (this.canProcessThumbnails() == true) {
        secureDecodingBusy = false;
        // The processor is built lazily with the first configuration. A later non-null config
        // replaces it, while null keeps the previous one.
        if (thumbnailProcessor == null) {
          thumbnailProcessor = new ScrubbingManager(this, config);
        } else if (config != null) {
          thumbnailProcessor.setConfiguration(config);
        }
        if (config.manualMode == false) {
          thumbnailProcessor.load(url, null);
        } else {
          // In manual mode loading needs permission, a URL and a state where media has been
          // opened. CREATED, PREOPENING, OPENING and RELEASING skip the load.
          if (allowed == true && url != null) {
            PlayerState state = playerState;
            if (state == PlayerState.PREPARED || state == PlayerState.PLAYING
                || state == PlayerState.PAUSED || state == PlayerState.BUFFERING
                || state == PlayerState.STOPPED)
              thumbnailProcessor.load(url, null);
          }
        }
      }
    }
  }

  /**
   * Exceptions from the surface are swallowed so a failing view cannot break event dispatch.
   */
  private void forwardToSurface(int what)
  {
    VOSurfaceView currentSurface = surfaceView;
    if (currentSurface != null) {
      try {
        currentSurface.handleEvent(what);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * The ordinal is passed on, so the values received depend on the declaration order of WmkOption.
   * Reordering or inserting constants changes what every existing option maps to.
   */
  private void dispatchEnum(WmkOption option)
  {
    this.N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(option.ordinal());
  }

  public void insertAdvertisement(final VOAdInsertionManager.AdvertisementInsertionRule rule_)
  {
    ExtraConfig config = new ExtraConfig();
    // The pairing between rule fields and ExtraConfig fields is one-to-one. Keep it in step when
    // either class changes.
    config.lastUpdateMs = rule_.adMarkerToReplaceId;
    config.offsetMs = rule_.adMarkerToReplaceSpliceCommandType;
    config.heightPx = rule_.adMarkerToReplaceSegmentationEventId;
    config.frameCount = rule_.adMarkerToReplaceSegmentationTypeId;
    config.durationMs = rule_.adMarkerToReplaceSegmentNum;
    config.active = rule_.adMarkerToReplaceOutOfNetworkIndicator;
    config.enabled = rule_.storeAdInCache;
    config.firstText = rule_.vastUrlTemplate;
    config.secondText = rule_.contentUrl;
    this.MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(config);
  }

  /**
   * Sets the list of section
   * @param sections_ list of sections
   */
  public void setSections(final VOSection[] sections_)
  {
    // A null array sends count 0 with a null array, and an empty array sends count 0 with a
    // zero-length array. Three sections produce three entries in the same order.
    SessionInfo[] sessions = null;
    int sessionsCount = 0;
    if (sections_ != null) {
      int sectionsCount = sections_.length;
      sessions = new SessionInfo[sectionsCount];
      for (int i = 0; i < sectionsCount; i++) {
        sessions[i] = new SessionInfo();
        sessions[i].videoWidth = VOSection.VOSectionType.getIntValue(sections_[i].type);
        sessions[i].videoHeight = sections_[i].id;
        sessions[i].firstTimestamp = sections_[i].startTime;
        sessions[i].endTimeMs = sections_[i].endTime;
        sessions[i].cookie = sections_[i].name;
      }
      sessionsCount = sections_.length;
    }
    this.MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(sessionsCount, sessions);
  }

  /**
   * Seek to a specific section ID
   * @param type_ specific section ID type
   * @param id_ specific section ID value
   */
  public void seekToSection(final VOSection.VOSectionType type_, final int id_)
  {
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(type_), id_, true);
  }

  private void loadDebugOptions(final JSONArray configArray) {
    try {
      // The map is replaced before parsing. On a JSONException the partially filled map remains
      // and a RuntimeException is thrown. Unknown modules are skipped, but a null level is stored.
      cachedDebugConfig = new HashMap<DebugModule,DebugLevel>();
      for (int i = 0; i < configArray.length(); i++) {
        String str1 = configArray.getJSONObject(i).getString("module");
        String str2 = configArray.getJSONObject(i).getString("level");
        DebugModule module = parseDebugModule(str1);
        DebugLevel level = parseDebugLevel(str2);
        if(module != null) {
          cachedDebugConfig.put(module, level);
        }
      }
    } catch (JSONException th){
      throw new RuntimeException(th);
    }
  }

  private static void copyCaBundle(final Context context)
  {
    if (context != null) {
      final String path = context.getFilesDir().getAbsolutePath() + "/cabundle";
      final File file = new File(path);
      boolean exist = (file.exists() == true);
      // The copy runs when the file is missing or no copy has succeeded yet in this process. The
      // first player therefore overwrites the bundle, and later ones copy again only if the file
      // disappears. An IOException leaves the flag false, so the next construction retries.
      if (exist == false || caBundleCopied == false) {
        final AssetManager assetManager = context.getAssets();
        try {
          final InputStream inputStream = assetManager.open("cabundle");
          final OutputStream outputStream = new FileOutputStream(file);
          final byte[] buffer = new byte[1024];
          int length;
          // The loop stops when read returns 0 or -1.
          while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
          }
          outputStream.close();
          inputStream.close();
          caBundleCopied = true;
        } catch (IOException exception) {
        }
      }
    }
  }

  private String resolveAssetPath(Context context_, String path_) {
    String validPath = null;

    // Only paths containing "/android_asset/" are redirected. Any other path, or a null context,
    // returns path_ unchanged.
    if (path_ != null && path_.contains("/android_asset/") && context_ != null) {
      final File filesDir = context_.getFilesDir();
      // Assets are extracted once per process. Later calls return the tmpforqp directory without
      // copying. Files that failed to copy are not retried, because the flag is set regardless.
      if (qpAssetsCopied == false) {
        String newPath = path_;
        newPath = newPath.replaceAll("file:///android_asset/", "");
        newPath = newPath.replaceAll("/android_asset/", "");
        final AssetManager assetManager;
        String[] assetsList = null;
        try {
          assetManager = context_.getAssets();
          // the listing is done without the trailing slash
          String listPath = newPath;
          if (listPath.length() > 0 && listPath.charAt(listPath.length() - 1) == '/') {
            listPath = listPath.substring(0, listPath.length() - 1);
          }
          assetsList = assetManager.list(listPath);
        } catch (IOException ex) {
          // A listing failure returns null rather than a path.
          return null;
        }
        if (assetsList.length > 0) {
          for (String asset : assetsList) {
            if (asset != null) {
              // Only assets whose names start with "dc=" are extracted. A per-file IOException
              // skips that file and continues.
              if (asset.startsWith("dc=") == true) {
                try {
                  final InputStream inputStream = assetManager.open(newPath + asset);
                  final File dstFile = new File(filesDir.getAbsolutePath() + "/tmpforqp/" + asset);
                  dstFile.getParentFile().mkdir();
                  final OutputStream outputStream = new FileOutputStream(dstFile);
                  byte[] buffer = new byte[1024];
                  int n;
                  while ((n = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, n);
                  }
                  outputStream.close();
                  inputStream.close();
                } catch (IOException e) {
                }
              }
            }
          }
        }
        qpAssetsCopied = true;
      }
      validPath = filesDir.getAbsolutePath() + "/tmpforqp";
    } else {
      validPath = path_;
    }
    return validPath;
  }

  private void applyDebugOption(final DebugOption option, final Boolean status) {
    if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option) {
      // alternateCount holds the enable time in milliseconds, and 0 means the info timer is off.
      if (status == true) {
        //define a millisecond timer value used to log player informations
        this.alternateCount = System.currentTimeMillis();
      } else {
        //timer is disabled
        this.alternateCount = 0;
        updateDebugStats(false);
      }
      return;
    } else if (DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option) {
      this.isReleased = status.booleanValue();
      return;
    } else if (DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option) {
      clearContentWmk = status.booleanValue();
      return;
    } else if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option) {
      VOLogger.setForceMinPriority(status.booleanValue());
    }
    // Ordinal-based like dispatchEnum: DebugOption constants must keep their order. Only
    // FORCE_MIN_INFO both applies locally and is forwarded. The three options above return early
    // and are never forwarded.
    MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(option.ordinal(), status);
  }

  public void applySafeTVPlaybackParameters(VOSafeTVManager.PlaybackParameters playbackParameters_) {
    PlaybackOptions options = new PlaybackOptions();
    // The pairing between PlaybackParameters fields and PlaybackOptions fields is one-to-one. Keep
    // it in step with both classes.
    options.allowTrickPlay = playbackParameters_.disableNetworkError;
    options.allowSeekBack = playbackParameters_.insertSafeTVContentOnRebuffering;
    options.bufferLengthInSeconds = playbackParameters_.bufferLengthInSeconds;
    options.bandwidthAverage = playbackParameters_.qualityHeight;
    options.alternateSwitchDown = playbackParameters_.cachingSizeInKB;
    options.alternateSwitchUp = playbackParameters_.cacheEnabledStatus;
    options.mKeepFieldClearSecondaryContentCacheSizeKB = playbackParameters_.d;
    options.flag496 = playbackParameters_.automaticBufferAdaptation;
    options.flag501 = playbackParameters_.enableABR;
    options.flag502 = playbackParameters_.a;
    options.mKeepFieldClearLocationBasedSecondaryContent = playbackParameters_.c;
    options.rebufferingCount = playbackParameters_.b;
    options.latitude = playbackParameters_.e;
    options.contentDuration = playbackParameters_.f;
    options.ratio506 = playbackParameters_.g;
    options.bitrate = playbackParameters_.h;
    // SafeTV engine creation is attempted while allowSeek is true. A failure clears it so later
    // calls skip the attempt, and the options are applied either way.
    if (allowSeek == true) {
      try {
        SafeTVEngine.createInstance(appContext, this);
      } catch (VOException exception) {
        allowSeek = false;
      }
    }
    RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(options);
  }

  public void setSafeTVSecondaryContent(VOSafeTVManager.SecondaryContent secondaryContent_) {
    Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(secondaryContent_);
  }
}
