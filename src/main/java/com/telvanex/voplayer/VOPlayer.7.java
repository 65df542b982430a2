package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;
import com.telvanex.common.VOUtils;
import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Each setter either forwards to delegatePlayer while waiting for a peer, or stores the value in a
 * field and passes it on through this class's own methods.
 */
public class VOPlayer implements PlayerApi {

    /**
     * Static, so the flag is shared by every instance; when true, setDebugLevel ignores all
     * requests.
     */
    private static boolean debugDisabled;

    static {
        debugDisabled = false;
    }

    private String dataSourceUrl;

    private VOSurfaceView surfaceView = null;

    private VOSurfaceView surfaceView2 = null;

    private VOSystemInfo systemInfo = null;

    private boolean bufferingFlag = false;

    /**
     * Starts empty and is set only by setIPTVLocalTimeShiftEnabled.
     */
    private String localTimeshiftStoragePath = "";

    private VOPlayer delegatePlayer = null;

    /**
     * -1 marks an unset bitrate, and the min and max setters forward a limit only when it is 0 or
     * more.
     */
    private int typicalBitrate = -1;

    private int maximumBitrate = -1;

    private int minimumBitrate = -1;

    /**
     * Reset to -1 by setCustomMode whenever the height setting changes.
     */
    private int drmTypeIndex = -1;

    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;

    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;

    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;

    private boolean audioDecodingForced = false;

    private Context m329t7p639082847841 = null;

    private ControlHandle messageHandler = null;

    private int codecType2 = 0;

    private boolean maxPlayableHeightDisabled = false;

    private String errorMessage;

    private SessionState sessionState;

    private int internalFlags;

    private boolean eventPlaylistEnabled;

    private String httpCustomHeader;

    private VOAdBannerManager adBannerManager;

    private AdRequestOptions adRequestOptions;

    private VOSmartLibManager smartLibManager;

    private boolean activitySecureAllowed;

    public void setCustomMode(Map<String, Object> customOptions)
            throws IllegalArgumentException, UnsupportedOperationException {
        // While waiting for a peer, the call goes to delegatePlayer and nothing is stored locally.
        // Most setters below follow the same pattern.
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setCustomMode(customOptions);
            return;
        }
        // The previous value is kept so the end of the method can tell whether
        // DisableMaxPlayableHeight changed. Resetting it to false first means any call whose map
        // lacks that key clears the setting. For example, a value of true before and a map holding
        // only LiveLatency leaves it false and triggers the reconfiguration below.
        final boolean maxPlayableHeightDisabled = this.maxPlayableHeightDisabled;
        this.maxPlayableHeightDisabled = false;
        if (customOptions != null) {
            for (final String next : customOptions.keySet()) {
                if (next.equals("AdaptiveBitrateSensitivity")) {
                    // Each value is cast to Integer and unboxed, so a value of the wrong type
                    // throws ClassCastException and a null value throws NullPointerException. Only
                    // 1 and 2 are acted on here; other values are skipped.
                    final int intValue = (Integer) customOptions.get(next);
                    if (1 == intValue) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(1, 0);
                    } else {
                        if (2 != intValue) {
                            continue;
                        }
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(3, -1);
                    }
                } else {
                    if (next.equals("LiveLatency")) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(4, (Integer) customOptions.get(next));
                        continue;
                    }
                    if (next.equals("ZeroLagAlternateSwicthDemo")) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(2, 0);
                    } else if (next.equals("ScrubbingMode")) {
                        this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                    } else if (next.equals("CodecType")) {
                        final int intValue2 = (Integer) customOptions.get(next);
                        // Values outside 0..9 are ignored, and codecType2 keeps its previous
                        // value.
                        if (intValue2 < 0 || intValue2 > 9) {
                            continue;
                        }
                        this.codecType2 = intValue2;
                    } else if (next.equals("AlternativeMediaCodecTime")) {
                        this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                    } else if (next.equals("DisableMaxPlayableHeight")) {
                        if (1 == ((Integer) customOptions.get(next)).intValue()) {
                            this.maxPlayableHeightDisabled = true;
                        } else {
                            this.maxPlayableHeightDisabled = false;
                        }
                    } else if (next.equals("SmoothStreamingUpdateManifest")) {
                        final int intValue3 = (Integer) customOptions.get(next);
                        if (1 == intValue3) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 1);
                        } else {
                            // Only 0 and 1 are forwarded, and any other value leaves the previous
                            // setting in place.
                            if (intValue3 != 0) {
                                continue;
                            }
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 0);
                        }
                    } else {
                        if (next.equals("PreferredIPResolveType")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(6, (Integer) customOptions.get(next));
                            continue;
                        }
                        if (next.equals("TemporaryRedirectAsPermanent")) {
                            // Any value other than 1 is sent as 0, unlike the keys that skip
                            // values outside 0 and 1.
                            if (1 == ((Integer) customOptions.get(next)).intValue()) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 1);
                            } else {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 0);
                            }
                        } else if (next.equals("DolbyAudio")) {
                            // The value in the map is ignored, and the level computed from
                            // systemInfo and audioDecodingForced is sent instead.
                            // setEnableAudioSurround therefore has to run before this key for the
                            // forced flag to count.
                            final int dolbySupportLevel = VOUtils.getDolbySupportLevel(this.systemInfo,
                                    this.audioDecodingForced);
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(dolbySupportLevel));
                        } else if (next.equals("AdBanner")) {
                            final VOPlayer.AdBannerParameters o = (VOPlayer.AdBannerParameters) customOptions.get(next);
                            // Replaces any earlier banner manager with one built from the new
                            // parameters.
                            this.adBannerManager = new VOAdBannerManager(
                                    o);
                        } else if (next.equals("LowLatencyCMAF")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(8, (Integer) customOptions.get(next));
                        } else if (next.equals("ForceKeepLatency")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(9, (Integer) customOptions.get(next));
                        } else if (next.equals("AutoPauseIfHdmiUnplugged")) {
                            // Dropped unless systemInfo.isTV is true, and systemInfo must be set
                            // before this key is used.
                            if (!this.systemInfo.isTV) {
                                continue;
                            }
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("ManifestDownloadTimeout")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(11, (Integer) customOptions.get(next));
                        } else if (next.equals("AudioPrefetch")) {
                            // Value is only type-checked, not applied
                            final int n = (Integer) customOptions.get(next);
                        } else if (next.equals("OpenSLPresenterGainDb")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("OpenSLPresenterPerformanceMode")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("ActivitySecureAllowed")) {
                            // Unboxed from Boolean. The value is kept in the field and is pushed
                            // to the surface view now only when one exists.
                            this.activitySecureAllowed = (boolean) customOptions.get(next);
                            if (this.surfaceView != null) {
                                this.surfaceView.setActivitySecureAllowed(
                                        this.activitySecureAllowed);
                            }
                        } else if (next.equals("IptvDisableFastZapping")) {
                            final int intValue4 = (Integer) customOptions.get(next);
                            if (1 == intValue4) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 1);
                            } else {
                                if (intValue4 != 0) {
                                    continue;
                                }
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 0);
                            }
                        } else if (next.equals("IptvDisableForceLatency")) {
                            if (1 == ((Integer) customOptions.get(next)).intValue()) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 1);
                            } else {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 0);
                            }
                        } else if (next.equals("DisableAlternatesDrmKIDCheck")) {
                            final int intValue5 = (Integer) customOptions.get(next);
                            if (1 == intValue5) {
                                this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, 1);
                            } else {
                                if (intValue5 != 0) {
                                    continue;
                                }
                                this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, 0);
                            }
                        } else if (next.equals("IgnoreHttpStreamingInitSegmentDrmHeader")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("DisableInlineSCTE35Events")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("RemoteLogConfigName")) {
                            this.errorMessage = (String) customOptions.get(next);
                        } else if (next.equals("DisableHevcPlaybackOnMediatek")) {
                            final int intValue6 = (Integer) customOptions.get(next);
                            if (1 == intValue6) {
                                this.bufferingFlag = true;
                            } else {
                                if (intValue6 != 0) {
                                    continue;
                                }
                                this.bufferingFlag = false;
                            }
                        } else if (next.equals("PlayReadyRevocationListDownloadFailure")) {
                            final int intValue7 = (Integer) customOptions.get(next);
                            if (1 != intValue7 && 2 != intValue7) {
                                // Any value other than 1 or 2 throws, and keys already handled in
                                // this call stay applied. The handling order follows the map's
                                // keySet iteration.
                                throw new IllegalArgumentException("Bad value");
                            }
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, intValue7);
                        } else {
                            // Unmatched keys are passed through with their raw value, so a key
                            // needs its own case only when it must be checked or converted.
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        }
                    }
                }
            }
        }

        // Only a change of the height setting resets drmTypeIndex to -1 and reruns
        // configureBitrateLimits with the stored context. A throw inside the loop skips this step,
        // even though the reset to false above has already happened.
        if (maxPlayableHeightDisabled != this.maxPlayableHeightDisabled) {
            this.drmTypeIndex = -1;
            this.configureBitrateLimits(this.m329t7p639082847841);
        }
    }

    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDataSource(context, uri);
            return;
        }
        // smartLibManager must be non-null here. When it is enabled it takes over opening the
        // source, and setDataSourceUri is not called. A null uri leaves dataSourceUrl unchanged
        // but is still passed on.
        if (smartLibManager.isEnabled()) {
            smartLibManager.attachPlayer(this);
            if (uri != null) {
                final String scheme = uri.getScheme();
                if (scheme != null && !scheme.equals("file")) {
                    this.dataSourceUrl = uri.toString();
                } else {
                    this.dataSourceUrl = uri.getPath();
                }
            }
            smartLibManager.openDataSource(context, uri);
            return;
        }
        this.setDataSourceUri(context, uri);
    }

    public void setDebugLevel(
            Map<VOPlayer.DebugModule, VOPlayer.DebugLevel> debugLevels)
            throws IllegalArgumentException,
            UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDebugLevel(debugLevels);
            return;
        }
        // Module and level go across as ordinals, and a null level in the map throws
        // NullPointerException.
        if (!VOPlayer.debugDisabled && debugLevels != null) {
            for (final VOPlayer.DebugModule next : debugLevels.keySet()) {
                this.NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(next.ordinal(),
                        debugLevels.get(next).ordinal());
            }
        }
    }

    public void setDebugOption(VOPlayer.DebugOption debugOption,
                               Boolean b) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDebugOption(debugOption,
                    b);
            return;
        }
        this.applyDebugOption(debugOption, b);
    }

    public void setDisableTunnelIfAdRedirect(boolean b) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDisableTunnelIfAdRedirect(b);
        } else if (adRequestOptions != null) {
            adRequestOptions.disableTunnelIfAdRedirect = b;
        }
    }

    public void setDisableTunnelIfAdUnavailable(boolean b) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDisableTunnelIfAdUnavailable(b);
        }
        this.setDisableTunnelIfAdUnavailable(b, 0);
    }

    public void setEnableAudioSurround(boolean b)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setEnableAudioSurround(b);
            return;
        }
        this.audioDecodingForced = b;
        // Enabling forces platform audio decoding and the AUDIOTRACK presenter. Disabling only
        // clears the flag and leaves both of those as they are.
        if (b) {
            this.setPlatformAudioDecodingEnabled(true);
            this.setAudioPresenter(AudioPresenter.AUDIOTRACK);
        }
    }

    public void setHttpAuthentication(String username, String password) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpAuthentication(username, password);
            return;
        }
        this.Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(username, password);
    }

    public void setHttpCustomHeader(String customHeader) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpCustomHeader(customHeader);
            return;
        }
        // The header is kept in httpCustomHeader as well as being forwarded.
        this.httpCustomHeader = customHeader;
        this.NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(customHeader);
    }

    public void setHttpStreamingAbrControlSettings(
            AbrControls abrControls)
            throws IllegalArgumentException,
            UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingAbrControlSettings(abrControls);
            return;
        }
        // A null argument is ignored.
        if (abrControls != null) {
            this.NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(abrControls);
        }
    }

    public void setHttpStreamingEventPlaylistEnabled(boolean setEventPlaylist)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingEventPlaylistEnabled(setEventPlaylist);
            return;
        }
        this.eventPlaylistEnabled = setEventPlaylist;
        this.MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(setEventPlaylist);
    }

    @Override
    public void setHttpStreamingMaximumBitrate(int maxBitrate)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMaximumBitrate(maxBitrate);
            return;
        }
        this.maximumBitrate = maxBitrate;
        // A new non-negative maximum clamps the typical bitrate down, and the typical value is
        // resent before the maximum. For example, typical 3000000 with maximum 2000000 gives
        // typical 2000000. A negative maximum is stored but not forwarded.
        if (this.typicalBitrate > this.maximumBitrate && this.maximumBitrate >= 0
                && this.typicalBitrate >= 0) {
            this.typicalBitrate = this.maximumBitrate;
            this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(this.typicalBitrate);
        }
        if (this.maximumBitrate >= 0) {
            this.OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(this.maximumBitrate);
        }
    }

    @Override
    public void setHttpStreamingMinimumBitrate(int minBitrate)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMinimumBitrate(minBitrate);
            return;
        }
        this.minimumBitrate = minBitrate;
        // This is the same clamp in the upward direction: typical 500000 with minimum 800000
        // becomes 800000. A negative minimum is stored but not forwarded.
        if (this.typicalBitrate < this.minimumBitrate && this.minimumBitrate >= 0
                && this.typicalBitrate >= 0) {
            this.typicalBitrate = this.minimumBitrate;
            this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(this.typicalBitrate);
        }
        if (this.minimumBitrate >= 0) {
            this.RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(this.minimumBitrate);
        }
    }

    @Override
    public void setHttpStreamingNetworkConstraint(
            VOPlayer.NetworkConstraint networkConstraint)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingNetworkConstraint(networkConstraint);
            return;
        }
        this.networkConstraint = networkConstraint;
        this.QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(networkConstraint.ordinal());
    }

    public void setHttpStreamingMetadataId3Enabled(boolean setMetaDataInId3) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMetadataId3Enabled(setMetaDataInId3);
            return;
        }
        this.RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(setMetaDataInId3);
    }

    public void setHttpStreamingOutputHttpHeaderFiltering(
            VOPlayer.HttpHeaderFileType headerFileType, String userData) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingOutputHttpHeaderFiltering(headerFileType, userData);
            return;
        }
        this.MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(headerFileType.ordinal(), userData);
    }

    @Override
    public void setHttpStreamingPreferredAudioCodecType(
            VOPlayer.PreferredAudioCodecType preferredAudioCodec) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);
            return;
        }
        this.preferredAudioCodec = preferredAudioCodec;
        this.I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(preferredAudioCodec.ordinal());
    }

    @Override
    public void setHttpStreamingPreferredVideoCodecType(
            VOPlayer.PreferredVideoCodecType preferredVideoCodec) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
            return;
        }
        this.preferredVideoCodec = preferredVideoCodec;
        this.QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(preferredVideoCodec.ordinal());
    }

    @Override
    public void setHttpStreamingTypicalBitrate(int typicalBitrate) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingTypicalBitrate(typicalBitrate);
            return;
        }
        // Stored and forwarded as given, with no clamp against the current minimum or maximum.
        this.typicalBitrate = typicalBitrate;
        this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(typicalBitrate);
    }

    public void setIPTVLocalTimeShiftEnabled(boolean enabled,
                                             IptvLocalTimeshiftConfiguration configuration) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setIPTVLocalTimeShiftEnabled(enabled, configuration);
            return;
        }
        // configuration must be non-null. A null or empty storage path takes the fallback below,
        // and the chosen path is written back into the caller's configuration object.
        final String storagePath = configuration.m_storagePathForLocalTimeshift;
        if (storagePath != null && !storagePath.isEmpty()) {
            this.localTimeshiftStoragePath = configuration.m_storagePathForLocalTimeshift;
        } else {
            // Fall back to the application's files directory
            final File filesDir = this.m329t7p639082847841.getFilesDir();
            final String absolutePath;
            // The context in m329t7p639082847841 must be set by this point. A null files directory
            // yields an empty path.
            if (filesDir != null) {
                absolutePath = filesDir.getAbsolutePath();
            } else {
                absolutePath = "";
            }
            this.localTimeshiftStoragePath = absolutePath;
            configuration.m_storagePathForLocalTimeshift = absolutePath;
        }
        // The configuration is copied field by field into the settings passed on with the enabled
        // flag. The storage path copied here is the one chosen above.
        final TimeshiftSettings settings = new TimeshiftSettings(null);
        settings.m329t7p6390828478521 = configuration.m_iMaxSeekableRange;
        settings.m329t7p6390828478522 = configuration.m_iLocalStorageMaxSize;
        settings.mKeepFieldClearTimeshiftStartupOnDemand = configuration.m_bTimeshiftStartupOnDemand;
        settings.mKeepFieldClearTimeshiftStartupDelay = configuration.m_iTimeshiftStartupDelay;
        settings.m329t7p6390828478523 = configuration.m_bRestartVideoDecoderOnFirstResume;
        settings.m329t7p6390828478524 = configuration.m_storagePathForLocalTimeshift;
        this.ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(enabled, settings);
    }

    public static class FlagSet {
        public boolean primaryFlag = false;

        public boolean secondaryFlag = false;

        public boolean tertiaryFlag = false;

        public boolean quaternaryFlag = false;
    }

    public static class AdBannerParameters {
        public boolean visibility;

        public boolean closable;

        public int duration;

        public String requestURL;

        /**
         * Package-private, so it is set and cleared only through the two methods below.
         */
        OnAdBannerEventListener eventListener;

        public AdBannerParameters() {
            super();
            visibility = false;
            closable = false;
            duration = -1;
            requestURL = null;
            eventListener = null;
        }

        public void removeOnAdBannerEventListener(
                OnAdBannerEventListener onAdBannerEventListener) {
            this.eventListener = null;
        }

        public void setOnAdBannerEventListener(
                OnAdBannerEventListener onAdBannerEventListener) {
            this.eventListener = onAdBannerEventListener;
        }

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerEventType adBannerEventType,
                                 Object o);
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED, AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED, AD_BANNER_EVENT_DIMENSIONS_CHANGED,
        }
    }

    public enum AudioPresenter {
        OPENSL, AUDIOTRACK,
    }

    public static class IptvLocalTimeshiftConfiguration {
        public int m_iMaxSeekableRange;

        public int m_iLocalStorageMaxSize;

        public boolean m_bRestartVideoDecoderOnFirstResume;

        public String m_storagePathForLocalTimeshift;

        public boolean m_bTimeshiftStartupOnDemand;

        public int m_iTimeshiftStartupDelay;

        public IptvLocalTimeshiftConfiguration() {
            super();
            // These defaults are copied unchanged when callers leave them as they are. A null
            // storage path selects the files-directory fallback in setIPTVLocalTimeShiftEnabled.
            m_iMaxSeekableRange = -1;
            m_iLocalStorageMaxSize = -1;
            m_bRestartVideoDecoderOnFirstResume = true;
            m_storagePathForLocalTimeshift = null;
            m_bTimeshiftStartupOnDemand = true;
            m_iTimeshiftStartupDelay = 30000;

        }
    }

    /**
     * Sent by ordinal in setHttpStreamingPreferredAudioCodecType, so reordering the constants
     * changes the value sent.
     */
    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC, VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL,
    }

    /**
     * Sent by ordinal in setHttpStreamingPreferredVideoCodecType, so reordering the constants
     * changes the value sent.
     */
    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC, VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL,
    }

    /**
     * Sent by ordinal, so the order of these constants must not change.
     */
    public enum DebugLevel {
        DBG_LVL_NO, DBG_LVL_ERROR, DBG_LVL_WARNING, DBG_LVL_INFO,
        DBG_LVL_ENTRY, DBG_LVL_DEV,
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO, DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO, DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION,
    }

    /**
     * Sent by ordinal, so reordering changes the value sent. A null constraint throws at
     * ordinal().
     */
    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET,
    }

    /**
     * Sent by ordinal in setHttpStreamingOutputHttpHeaderFiltering, so the constant order must not
     * change.
     */
    public enum HttpHeaderFileType {
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL,
    }
}
