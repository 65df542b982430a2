package com.telvanex.voplayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VOPlayer implements PlayerApi {
    static Boolean crashReportingEnabled;
	private static String logTag;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private VOPlaybackSessionReport playbackReport = null;
    private long alternateCount = 0;
    private int sessionId2 = -1;
    private int bufferedPercent = 0;
    private long lastPosition2 = 0L;
    private float playbackSpeed2 = 1.0F;
    private VOSystemInfo systemInfo = null;
    private int codecTypeForced = 0;
    private boolean screenOnWhilePlaying;
    private boolean pendingStart = false;
    private boolean followerMode = false;
	private boolean allowSeek = true;
    private boolean bufferingFlag = false;
    private VOPlayer delegatePlayer = null;
    private playbackListContent playbackList = null;
    private boolean seeking = false;
    private int typicalBitrate = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private boolean platformAudioDecoding = false;
    private PlayerState playerState = PlayerState.CREATED;
    private boolean released = false;

    private boolean eventPlaylistEnabled2 = true;
    private String[] audioLanguages;
	private DrmAgent.EDrmType drmType;
    private String drmInfo;
    private EDrmEngineType drmEngineType;
    private com.telvanex.drm.impl.EmbeddedDrmAgent playReadyAgent;
    private com.telvanex.drm.impl.DefaultDrmAgent drmSession;
    private VerimatrixAgent verimatrixAgent;
    private int audioStreamType;
    private String proxyHost;
    private int proxyPort;
    private int proxyTypeIndex;
    private String proxyUser;
    private String proxyPassword;
    private String cookie;
    private String adCookie;
    private String userAgent;
    private String adUserAgent;
    private String adCustomHeader;
    private boolean decodeFinished;
    private boolean activitySecureAllowed;
    private Lifecycle lifecycle;
    private boolean inFullscreen;
    protected PlayerEventHandler eventHandler2;

    // Inner class to handle EventHandler messages
	public static final class PlayerHandler extends Handler {
        WeakReference playerRef;

        public PlayerHandler(VOPlayer instance) {
            playerRef = new WeakReference(instance);
        }

        /*
         * handleMessage() defines the operations to perform when the
         * Handler receives a new Message to process.
         */
        @Override
        public void handleMessage(Message msg) {
            // The handler holds the player only weakly, so it never keeps a player alive; messages
            // that arrive after the player is collected are dropped.
            VOPlayer veplayer = (VOPlayer) playerRef.get();
            if (veplayer != null) {
                try {
	                // Every Throwable from dispatch is swallowed so that one failing message
	                // cannot end the handler's message processing.
	                VOPlayer.dispatchMessage(veplayer, msg);
                } catch (Throwable e) {
                }
            }
        }
    }
	
	public enum PlayerState {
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
	
	/**
     *  Content DRM types supported for playlist contents
     */
    public enum EDrmType {
    	
    	NONE,
    	PLAYREADY,
    	WIDEVINE,
    	VODRM,
    	FAIRPLAY,
    	VERIMATRIX
    }
	
	/**
	 * Enum for available debug options
	 */
	public enum DebugOption {
		/**
		 * Force minimum logging to debug console
		 */
		DBG_OPT_FORCE_MIN_INFO,
		
		/**
		 * Output debug log to file 
		 */
		DBG_OPT_OUTPUT_TO_FILE,
		
		/**
		 * Show VOPlayer information display
		 */
		DBG_OPT_SHOW_PLAYER_INFO,
		
		/**
		 * Disable ProGuard check
		 */
		DBG_OPT_DISABLE_PROGUARD_CHECK,
		
		/**
		 * Force redirection via VOPlayerApp
		 */
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
	}
	
	/**
	 * Enum for available proxy types
	 */
	public enum ProxyType {
		
		 PROXY_TYPE_NONE,
		
		/**
		 * HTTP Proxy 
		 */
		 PROXY_TYPE_HTTP,
		
		/**
		 * SOCKS v4 Proxy 
		 */
		 PROXY_TYPE_SOCKS_V4,
		
		/**
		 * SOCKS v5 Proxy 
		 */
		 PROXY_TYPE_SOCKS_V5,
		
		/**
		 * Secure HTTPS Proxy 
		 */
		 PROXY_TYPE_HTTPS,

	}
	
	/**
	 * Configuration flags
	 */
	public static class FeatureFlags {
		public boolean flagA = false;
		public boolean flagB = false;
		public boolean flagC = false;
		public boolean flagD = false;
	}

    public enum VOVolumeType {
    	VOVolumeTypePlayer,
    	VOVolumeTypeDevice
    }
    
    public enum VOPlayerType {
    	TYPE_FOLLOWER,
    	TYPE_LEADER,
    	TYPE_UNKNOWN
    }
    
	public static class ScrubbingConfiguration {
		public String fileUrl;
		public boolean manualMode = false;
		public boolean downloadOnDemand = false;
		public int maximumCacheSize = -1;
		public int threadNumber = -1;
	}
	
	/**
	 * Enum for available VAST / VMAP ad request types
	 */
	public enum AdRequestType {
		/**
		 * Ad request is the URI of a valid VAST document
		 */
		AD_REQUEST_VAST_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a VAST document
		 */
		AD_REQUEST_VAST_BUFFER,
		/**
		 * Ad request is the URI of a valid VMAP document
		 */
		AD_REQUEST_VMAP_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a VMAP document
		 */
		AD_REQUEST_VMAP_BUFFER,
		/**
		 * Ad request is the URI of a valid MAST document
		 */
		AD_REQUEST_MAST_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a MAST document
		 */
		AD_REQUEST_MAST_BUFFER,
		/**
		 * Let VOPlayer determine the type of request
		 */
		AD_REQUEST_AUTO
	}
	
	public static class PlaybackOptions
	{	
		int lengthInSeconds;
		boolean allowTrickPlay;
		boolean allowSeekBack;
		int bandwidthAverage;
		int alternateSwitchDown;
		int alternateSwitchUp;
		boolean flag496;
		boolean flag501;
		boolean flag502;
		int rebufferingCount;
		double latitude;
		double contentDuration;
		double ratio506;
		double bitrate;
		boolean mKeepFieldClearLocationBasedSecondaryContent;
		int mKeepFieldClearSecondaryContentCacheSizeKB;

		private PlaybackOptions() {
		}
	}
    
    private void prepareFromPlaylist() {
    	try {
    		// Configuration runs only while the delegate is still CREATED, so a second call after
    		// the delegate has started preparing does nothing.
    		if (null != delegatePlayer && PlayerState.CREATED == delegatePlayer.playerState) {
    			if (null != playbackList) {
	    			if (null != playbackList.smartLibStreamingSessionOptions) {
	    				delegatePlayer.getSmartLibManager().setSmartLibStreamingSessionOptions(playbackList.smartLibStreamingSessionOptions);
	    			}
	    			
	    			delegatePlayer.setDataSource(playbackList.url);
	    			delegatePlayer.setLifecycle(lifecycle);
	
					if (null != playbackList.vastUrl) {
						delegatePlayer.adSetRequest(playbackList.vastUrl, AdRequestType.AD_REQUEST_VAST_URI);
					}
					if (null != playbackList.vmapUrl) {
						delegatePlayer.adSetRequest(playbackList.vmapUrl, AdRequestType.AD_REQUEST_VMAP_URI);
					}
	
					if (null != playbackList.scrubbingConfiguration && null != playbackList.scrubbingConfiguration.fileUrl) {
						delegatePlayer.configureThumbnailProcessing(playbackList.scrubbingConfiguration);
					}
	
					if (null != playbackList.sections) {
						delegatePlayer.setSections(playbackList.sections);
					}
					
					if (EDrmType.PLAYREADY == playbackList.drmType) {
						delegatePlayer.getDrmAgent(playbackList.drmEngine).setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.getDrmAgent(playbackList.drmEngine).setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						// A failure to set the personalization URL is ignored, so the license URL
						// and type set above still apply.
						try {
							delegatePlayer.getDrmAgent(playbackList.drmEngine).setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
					} else if (EDrmType.WIDEVINE == playbackList.drmType) {
						delegatePlayer.createWidevineAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.createWidevineAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						delegatePlayer.createWidevineAgent().setKeyRequestWrapper(playbackList.drmLicenseAcquisitionRequestWrapper);
						try {
							delegatePlayer.createWidevineAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
					} else if (EDrmType.VODRM == playbackList.drmType) {
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						try {
							delegatePlayer.createVodrmAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionSslContext(playbackList.drmLicenseAcquisitionSSLContext);
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionCustomData(playbackList.drmLicenseAcquisitionCustomData);
					} else if (EDrmType.VERIMATRIX == playbackList.drmType) {
						delegatePlayer.createVerimatrixAgent().setBootAddress(playbackList.verimatrixBootAddress);
						delegatePlayer.createVerimatrixAgent().setCompanyName(playbackList.verimatrixCompanyName);
					}
					
					delegatePlayer.setPlatformAudioDecodingEnabled(platformAudioDecoding);
					delegatePlayer.setScreenOnWhilePlaying(screenOnWhilePlaying);
					delegatePlayer.setAudioStreamType(audioStreamType);						
					delegatePlayer.setHttpStreamingTypicalBitrate(typicalBitrate);
					delegatePlayer.setHttpStreamingMinimumBitrate(minimumBitrate);
					delegatePlayer.setHttpStreamingMaximumBitrate(maximumBitrate);
					delegatePlayer.setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
					delegatePlayer.setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);					
					delegatePlayer.setHttpStreamingNetworkConstraint(networkConstraint);
					delegatePlayer.setRestartable(eventPlaylistEnabled2);
					// proxyTypeIndex indexes ProxyType.values(), where 0 is PROXY_TYPE_NONE; an
					// index outside 0..4 throws ArrayIndexOutOfBoundsException, which the
					// IOException catch below does not handle.
					delegatePlayer.setProxyParameters(proxyHost, proxyPort, ProxyType.values()[proxyTypeIndex], proxyUser, proxyPassword);
	
	        		delegatePlayer.setCookie(cookie);
	        		delegatePlayer.setAdCookie(adCookie);
	
	    			delegatePlayer.setUserAgent(userAgent);
	        		delegatePlayer.setAdUserAgent(adUserAgent);
					
					delegatePlayer.setAdHttpCustomHeader(adCustomHeader);
					
					if (null != playbackList.subtitleTrackName) {
						delegatePlayer.setSubtitleTrack(playbackList.subtitleTrackName, playbackList.subtitleTrackType);
					}
				
					delegatePlayer.setHttpStreamingEventPlaylistEnabled(playbackList.eventPlaylist);
					
					// Any positive alternateCount turns the player info display on for the
					// delegate; zero or a negative count turns it off.
					if (0 < alternateCount) {
						delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
					} else {
						delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
					}
					
					// Preparation starts last, only after every setting above has been passed to
					// the delegate.
					delegatePlayer.prepareAsync();
    			}
    		}
    	} catch (IOException ioe) {
    	}
    }

    private void applyVolumeOrMute() {
        collectNetworkInfo();
        
        VOPlayerType ptype = VOPlayerType.TYPE_UNKNOWN;
        
        // The player type is only queried in fullscreen; otherwise it stays TYPE_UNKNOWN and the
        // volume is always applied.
        if (inFullscreen) {
        	ptype = getPlayerType();
        }

        // A follower player neither mutes nor sets its own volume.
        if (VOPlayerType.TYPE_FOLLOWER != ptype) {
        	if (shouldMute()) {
        		setMuted(true);
        	} else {
        		setVolume(playbackSpeed2, VOVolumeType.VOVolumeTypePlayer);
        	}
        }
    }

    private void applyDrmLicense()
    {
        // released is checked again after each stage, so a release at any of these checkpoints
        // returns the state to CREATED and skips what follows.
        if (released) {
            playerState = PlayerState.CREATED;
        } else {

            applyDrmType(drmType, drmEngineType);
	
	    	try {
				drmInfo = buildDrmDescription();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	
	        try {
				// A null drmEngineType makes this switch throw NullPointerException, which the
				// catch below reports as error 8002.
				switch (drmEngineType) {
				default:
					// For PlayReady the embedded agent takes precedence; drmSession is used only
					// when no embedded agent exists.
					if (drmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY) {
						if (null != playReadyAgent) {
							setPersonalizationUrl(playReadyAgent.getLicenseAcquisitionURL());
							setLastTag(playReadyAgent.getLicenseAcquisitionCustomData());
							setContentUrl(playReadyAgent.getLicenseAcquisitionURLParameters());
							setCookies(playReadyAgent.getLicenseAcquisitionCookies());
							applyPersonalizationServerUrl(playReadyAgent.getPersonalizationServerUrl());
							applyPersonalizationAppVersion(playReadyAgent.getPersonalizationAppVersion());
							applyPersonalizationPublicData(playReadyAgent.getPersonalizationPublicData(), null);
							setDebugModules(playReadyAgent.getLicenseAcquisitionCustomHeaders());
						} else if (null != drmSession) {
							setPersonalizationUrl(drmSession.getLicenseAcquisitionUrl());
							setLastTag(drmSession.getLicenseAcquisitionCustomData());
							setContentUrl(drmSession.getLicenseAcquisitionUrlParameters());
							setRawSource(drmSession.getRawSource());
						}
					}
					// This branch applies the Verimatrix URLs whatever drmType is, as long as an
					// agent exists.
					if (null != verimatrixAgent) {
						setPlaybackUrl(verimatrixAgent.getPlaybackUrl());
						setLastUrl(verimatrixAgent.getLastUrl());
					}
					break;
				case MediaDrm:
					DrmAgent currentAgent = internalGetCurrentMediaDrmAgent();
					if (null != currentAgent) {
						String urlParams = currentAgent.getLicenseAcquisitionURLParameters();
						// Parameters are appended to the URL without a separator, e.g. "base" and
						// "?id=7" give "base?id=7"; null or empty parameters leave the URL alone.
						String params = (null != urlParams && urlParams.length() > 0) ? currentAgent.getLicenseAcquisitionURL() + urlParams: currentAgent.getLicenseAcquisitionURL();
						setPersonalizationUrl(params);
						setCookies(currentAgent.getLicenseAcquisitionCookies());
						setDebugModules(currentAgent.getLicenseAcquisitionCustomHeaders());
					}
					break;
				}
	        } catch (Exception e) {
	            // Any failure while reading agent settings is reported as 8002, and surface setup
	            // is skipped.
	            handleErrorCode(8002);
	            return;
	        }
	
	        if (released) {
	            playerState = PlayerState.CREATED;
	        } else {
			    if (null != surfaceView) {
			    	surfaceView.setActivitySecureAllowed(activitySecureAllowed);
			        try {
			        	// A failure while installing the event handler is ignored; playback setup
			        	// continues without it.
			        	surfaceView.setEventHandler(resolveRenderingMode(systemInfo, codecTypeForced, false), eventHandler2);
			        } catch (Exception e) {
			        }
			    }
			
			    if (released) {
			        playerState = PlayerState.CREATED;
			    }
            }
        }
    }

    private void openSession() {
        if (!released) {
            try {
                if (!skipSurfaceSetup) {
                    setSurfaceView(surfaceView);
                }
                if (pendingStart && autoStart) {
                	hideLayouts();
                }
                // OPENING is set before opening starts, so a state still at PREOPENING at the end
                // means this block never got this far.
                playerState = PlayerState.OPENING;
                if (crashReportingEnabled) {
                	logPlaybackInfo();
                }
                if (isDisplayCheckRequired()) {
                    try {
                    	if (null != surfaceView) {
                    		surfaceView.canDisplayAt(-1, 20004);
                    	} else if (null != overlayView) {
                    		overlayView.setOverlayOffset(-1, 20004);
                    	}
                    } catch (Exception e2) {
                    }
                }
                startOpening();
                completeOpening(lockB);
            } catch (IllegalStateException ie) {
                int code = 8002;
                try {
                    // the error code follows "status=0x" in the message, written in hex
                    String[] statusParts;
                    // split never returns null. A message without "status=0x" makes statusParts[1]
                    // throw, and a null message throws too; both keep code at 8002.
                    if ((statusParts = ie.getMessage().split("status=0x")) != null) {
                        // The text after the marker must be pure hex, e.g. "1F4" gives 500.
                        // intValue keeps the low 32 bits, so "FFFFFFFF" gives -1. Trailing text
                        // makes parsing fail, and the code stays 8002.
                        code = new BigInteger(statusParts[1], 16).intValue();
                    }
                } catch (Exception e5) {
                }
                handleErrorCode(code);
            } catch (Exception e6) {
            }
        }
        // An early release or an exception before OPENING returns the player to CREATED.
        if (PlayerState.PREOPENING == playerState) {
            playerState = PlayerState.CREATED;
        }
    }

    private boolean awaitReady() {
        boolean isSurfaceValid = false;
        if (!released) {
            if (null != surfaceView) {
                if (null != surfaceView.getPlayerControl()) {
                    // surfaceWaitPending stays true for the whole wait, which is bounded by at
                    // most 1000 waits of 5 ms each (about 5 s unless notified earlier).
                    surfaceWaitPending = true;
                    synchronized (lockD) {
                        int wait = 0;
                        try {
                            do {
                                if (isSurfaceValid() || wait >= 1000) {
                                    break;
                                }
                                lockD.wait(5);
                                wait++;
                            } while (!released);
                        } catch (InterruptedException e) {
                        }
                    }
                    surfaceWaitPending = false;
                } else if (8 == resolveRenderingMode(systemInfo, codecTypeForced, false)) {
                    synchronized (lockC) {
                        // audioEnabled is true only while this wait runs. It is reset inside the
                        // lock even after an interrupt.
                        audioEnabled = true;
                        int wait2 = 0;
                        try {
                            do {
                                if (hasSurfaceView() || wait2 >= 1000) {
                                    break;
                                }
                                lockC.wait(5);
                                wait2++;
                            } while (!released);
                        } catch (InterruptedException e2) {
                        }
                        audioEnabled = false;
                    }
                }
            }
            // The result is true whenever the player was not released, even if the surface wait
            // timed out.
            if (!released) {
                isSurfaceValid = true;
            }
        }
        return isSurfaceValid;
    }

    private void loadDebugConfig() {
        // drmInitialized is set at the end, so the config file is read at most once, whether or
        // not it exists.
        if (!isDebugLevelForced(debugLevel) && !drmInitialized) {
            BufferedReader br = null;
            try {
                // The public Downloads directory is tried first, the app's files directory only if
                // that file cannot be opened.
                StringBuilder append = new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))).append("/");
                br = new BufferedReader(new FileReader(append.append("voplayer_debuglogs.cfg").toString()));
            } catch (Exception e) {
            }
            if (br == null) {
                try {
                	StringBuilder appendDir = new StringBuilder(String.valueOf(appContext.getFilesDir())).append("/");
                	br = new BufferedReader(new FileReader(appendDir.append("voplayer_debuglogs.cfg").toString()));
                } catch (Exception e2) {
                }
            }
            if (br != null) {
                try {
                    HashMap<DebugModule, DebugLevel> conf = new HashMap(0);
                    // each line is "<module index>;<level index>"
                    Pattern pattern = Pattern.compile("(\\d+);(\\d+)");
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        try {
                            Matcher matcher = pattern.matcher(line);
                            if (matcher != null) {
                                // find() accepts the first pair anywhere in a line, so "3;2 extra"
                                // sets module index 3 to level index 2. A line with no pair makes
                                // group() throw, and the line is skipped.
                                matcher.find();
								int module = Integer.valueOf(matcher.group(1));
                                int level = Integer.valueOf(matcher.group(2));
                                // Indexes outside either enum are skipped with their line. A later
                                // line for the same module overwrites an earlier one.
                                conf.put(DebugModule.values()[module], DebugLevel.values()[level]);
                            }
                        } catch (Exception e3) {
                        }
                    }
                    br.close();
                    // Levels are applied and debugDisabled set only when the whole file was read;
                    // a read error closes the file and applies nothing.
                    setDebugLevel(conf);
                    debugDisabled = true;
                } catch (Exception e4) {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e22) {
                        }
                    }
                } catch (Throwable th) {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e23) {
                        }
                    }
                    // Errors that are not Exceptions close the reader and propagate, leaving
                    // drmInitialized unset.
                    throw th;
                }
            }
            drmInitialized = true;
        }
    }

    private void updateVideoSize() {
        refreshSurface();
        if (surfaceView != null) {
            surfaceView.applySubtitleArea(getVideoWidth(), getVideoHeight());
        }
        if (overlayView != null) {
            overlayView.setVideoSize(getVideoWidth(), getVideoHeight());
        }
        updateSurfaceDisplay();
        // flagC is set only after the subtitle area, overlay size and display have been updated.
        bufferRegistry.flagC = true;
    }

    private void updateSurfaceSize() {
        int[] displaySize = null;
        // Sizes are applied only while active2 is true, and the surface view takes precedence over
        // the overlay.
        if (surfaceView != null && true == active2) {
            surfaceView.pausePlayback();
            try {
                displaySize = getVideoDisplaySize();
            } catch (IllegalStateException e) {
            }
            // A failed size query, a wrong array length or a zero width or height leaves the
            // current size unchanged.
            if (!(displaySize == null || displaySize.length != 2 || displaySize[0] == 0 || displaySize[1] == 0)) {
                surfaceView.setVideoDimensions(displaySize[0], displaySize[1]);
            }
        } else if (overlayView != null && true == active2) {
            overlayView.ensureSubtitleViews();
            try {
                displaySize = getVideoDisplaySize();
            } catch (IllegalStateException e2) {
            }
            if (!(displaySize == null || displaySize.length != 2 || displaySize[0] == 0 || displaySize[1] == 0)) {
                overlayView.setSubtitleSize(displaySize[0], displaySize[1]);
            }
        }
    }

    private void updateSurfaceDisplay() {
        if (surfaceView != null) {
            try {
                // Argument and null errors here are ignored so the track configuration below still
                // runs.
                surfaceView.seekTo(getVolumeLevel());
            } catch (IllegalArgumentException e) {
            } catch (NullPointerException e2) {
            }
            surfaceView.configureTrack(displayMode, getVideoWidth(), getVideoHeight());
        }
        if (overlayView != null) {
            overlayView.setVolumeLevel(getVolumeLevel());
            overlayView.setVideoDisplay(displayMode, getVideoWidth(), getVideoHeight());
        }
    }

}
