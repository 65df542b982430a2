/*
 * Adapts the VODRM scheme to the Android MediaDrm based agent: most rights, challenge and
 * custom-data calls go straight to VOBaseMediaDrmAgent, while this class adds maturity rating
 * handling and device information. A static block probes the scheme once per class load for the
 * maximum security level, vendor and version. createSessionFor() builds TemporaryMediaDrmSession
 * objects that receive the locally stored maturity threshold, and
 * getContentMaturityRatingThreshold() relies on that type when it casts currentSession.
 * setMaturityRatingThreshold() must therefore run before a session is created for the new value to
 * reach it.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.ProtectionInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

/**
 * Android {@link MediaDrm} based DRM agent implementation for VODRM,
 * through Android {@link MediaDrm} API primitives.
 */
public final class VodrmMediaDrmAgent extends VOBaseMediaDrmAgent implements VOViaccessAgent {

  /**
   * Local threshold, set by setMaturityRatingThreshold() or by unlockSession(), and passed to
   * every session created afterwards.
   */
  private int maturityRatingThreshold = 0;
  private static String agentName2 = "VoDrmMediaDrmAgent";
  /**
   * VODRM scheme UUID.
   */
  public static final UUID vodrmUuid = new UUID(-5458022420440088656L, -7735543098249644349L);
  /**
   * Maximum supported security level on device.
   */
  private static int maxSecurityLevel = 0;
  private static String vendor = "Vendor: N/A";
  private static String version = "Version: N/A";

  static {
    // When the scheme is unsupported or a property read throws, the defaults stay (level 0 and the
    // "N/A" vendor and version strings); the probing MediaDrm is released either way.
    if (MediaDrm.isCryptoSchemeSupported(vodrmUuid)) {
      MediaDrm media = null;
      try {
        media = new MediaDrm(vodrmUuid);
        maxSecurityLevel = MediaDrm.getMaxSecurityLevel();
        vendor = media.getPropertyString(MediaDrm.PROPERTY_VENDOR);
        version = media.getPropertyString(MediaDrm.PROPERTY_VERSION);
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        if (media != null) {
          media.release();
        }
      }
    }
  }

  /**
   * Default constructor.
   *
   * @param ctx             Application {@link android.app.Activity} context.
   * @param listenerForward The player event listener, to trigger the player
   *                        events upon problem raising in this DRM agent.
   */
  public VodrmMediaDrmAgent(final Context ctx,
                            final VOPlayer listenerForward) {
    // Each agent takes its name from the shared instance counter, for example VoDrmMediaDrmAgent#0
    // and then #1, and passes vodrmOffline.json to the base class.
    super(ctx, DrmAgent.EDrmType.DRM_TYPE_VODRM, vodrmUuid, "vodrmOffline.json", listenerForward,
        agentName2 + "#" + (VOBaseMediaDrmAgent.instanceCounter++));
  }

  @Override
  public VOBaseMediaDrmAgent createAgent(final VOPlayer listenerForward) {
    return (VOBaseMediaDrmAgent) listenerForward.getAgentVodrm();
  }

  @Override
  public void acquireRights() throws VOException {
    super.acquireRights();
  }

  @Override
  public void deletePersonalization() throws VOException {
    throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED);
  }

  @Override
  public VOCommonDrmAgent.VODrmChallenge generatePersonalizationChallenge()
      throws VOException {
    return super.generatePersonalizationChallenge();
  }

  @Override
  public VOCommonDrmAgent.VODrmChallenge generateTrustedTimeChallenge()
      throws VOException {
    return super.generateTrustedTimeChallenge();
  }

  @Override
  public int getContentMaturityRatingThreshold() {
    if (currentSession != null) {
      // The cast holds for sessions built by createSessionFor(); with no session the content
      // rating reads as 0.
      return (((TemporaryMediaDrmSession) currentSession).getMaturityLevel());
    }
    return 0;
  }

  @Override
  public String getLicenseAcquisitionCustomData() {
    return super.getLicenseAcquisitionCustomData();
  }

  @Override
  public int getMaturityRatingMaxAuthorizedThreshold() {
    return 0;
  }

  /**
   * Returns the locally stored maturity rating threshold.
   */
  @Override
  public int getMaturityRatingThreshold() {
    return maturityRatingThreshold;
  }

  @Override
  public int getMaxSecurityLevel() {
    return maxSecurityLevel;
  }

  @Override
  public int getMaxSessionsToKeep() {
    return 0;
  }

  @Override
  public VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo() throws VOException {
    return super.getRightsInfo();
  }

  @Override
  public String getVersion() {
    StringBuilder ver = new StringBuilder();
    // With the probe defaults this yields "Version: N/A Vendor: N/A".
    ver.append(VodrmMediaDrmAgent.version);
    ver.append(" ");
    ver.append(VodrmMediaDrmAgent.vendor);
    return ver.toString();
  }

  @Override
  public void performPersonalization() {
    // Opens a session, with the rights action reset to IDLE, only when none exists; if opening
    // leaves currentSession null, provisioning is skipped.
    if (currentSession == null) {
      setRightsAction(RightsAction.IDLE);
      openSession();
    }
    if (currentSession != null) {
      currentSession.startProvisioning();
    }
  }

  @Override
  public synchronized void setLicenseAcquisitionCustomData(final String dataStr) {
    super.setLicenseAcquisitionCustomData(dataStr);
  }

  @Override
  public void setMaturityRatingThreshold(final int maturityRatingThreshold) {
    this.maturityRatingThreshold = maturityRatingThreshold;
  }

  @Override
  public void unlockSession() {
    if (currentSession != null) {
      int rating = -1;
      // The rating is read from the session before onCleared() runs, and a reported -1 leaves the
      // stored threshold unchanged.
      rating = getContentMaturityRatingThreshold();
      currentSession.onCleared();
      if (-1 != rating) {
        this.maturityRatingThreshold = rating;
      }
    }
  }

  @Override
  public boolean verifyPersonalization() {
    if (currentSession == null) {
      setRightsAction(RightsAction.IDLE);
      openSession();
    }
    // Returns false when no session could be opened, without throwing.
    return (currentSession != null) && currentSession.isPersonalized();
  }

  @Override
  public boolean verifyRights() throws VOException {
    return super.verifyRights();
  }

  @Override
  public VOMediaDrmSession createSessionFor(final Context ctx, final ProtectionInfo protectionInfo,
                                            final VOMediaDrmSession.OnMediaDrmSessionListener listener) {
    return new TemporaryMediaDrmSession(this, storeJson, drmSchemeUuid, mediaDrm,
        acquisitionType, securityLevel, protectionInfo, listener,
        validityThreshold, durationThreshold, maturityRatingThreshold);
  }

  @Override
  public VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo(final String i_listDRMs)
      throws VOException {
    // The list argument is ignored; the result is the same as the no-argument overload.
    return super.getRightsInfo();
  }

  @Override
  public boolean verifyRights(final String i_listDRMs) throws VOException {
    return super.verifyRights();
  }
}
