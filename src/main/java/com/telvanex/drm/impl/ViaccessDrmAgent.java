/*
 * Provides the maturity rating side of the VODRM agent by calling the native JniDrmManager:
 * reading the content's threshold by rights handle, reading and setting the user threshold, and
 * reading the maximum authorized threshold, the last three keyed by drmType. Each native read
 * returns a status/value pair; a null pair becomes ERROR_GENERAL_FAILURE, and a non-success status
 * is passed to DrmHelperUtils.throwVOException before the value is returned. Security level is
 * fixed at 1 for both current and maximum, isSupported() reports false, and the SSL-context,
 * license-policy and security-level setters have empty bodies.
 */
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.Map;

import javax.net.ssl.SSLContext;

public final class ViaccessDrmAgent extends DrmAgent implements VOViaccessAgent {

  /**
   * Default constructor.
   *
   * @param ctx             Application {@link android.app.Activity} context, to
   *                        access application-specific system resources.
   * @param listenerForward The player event listener, to trigger the player
   *                        events upon problem raising in this DRM agent.
   */
  public ViaccessDrmAgent(final Context ctx, final VOPlayer listenerForward) {
    super(ctx, EDrmType.DRM_TYPE_VODRM, listenerForward);
    try {
      // Engine initialization
      initialize(ctx);
    } catch (VOException e) {
      // Initialization failure is only printed, so the constructor returns an agent even when
      // initialize() threw.
      e.printStackTrace();
    }
  }

  private int getContentMaturityRatingByHandler(int handle) throws VOException {
    final Map.Entry<VOStatusCode, Integer> response =
        JniDrmManager.GetContentMaturityRatingThresholdByHandler(handle);
    if (response == null) {
      throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
    }
    final VOStatusCode status = response.getKey();
    if (status != VOStatusCode.SUCCESS) {
      DrmHelperUtils.throwVOException(status);
    }
    return response.getValue();
  }

  @Override
  public void enableCustomizedDrmHeader() {
  }

  @Override
  public void enableMultiDrmSession() {
  }

  /**
   * Opens the content first if no rights handle is available yet.
   */
  @Override
  public int getContentMaturityRatingThreshold() throws VOException {
    // -1 marks that no rights handle exists yet; after openContent() the value then held in
    // rightsHandle is the one queried.
    if (rightsHandle == -1) {
      openContent();
    }
    return getContentMaturityRatingByHandler(rightsHandle);
  }

  @Override
  public int getMaturityRatingMaxAuthorizedThreshold() throws VOException {
    // The context check runs before the native call, which is keyed by drmType rather than by a
    // content handle.
    ensureContextReady();
    final Map.Entry<VOStatusCode, Integer> response =
        JniDrmManager.GetMaturityRatingMaxAuthorizedThreshold(drmType);
    if (response == null) {
      throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
    }
    final VOStatusCode status = response.getKey();
    if (status != VOStatusCode.SUCCESS) {
      DrmHelperUtils.throwVOException(status);
    }
    return response.getValue();
  }

  @Override
  public int getMaturityRatingThreshold() throws VOException {
    ensureContextReady();
    final Map.Entry<VOStatusCode, Integer> response =
        JniDrmManager.GetMaturityRatingThreshold(drmType);
    if (response == null) {
      throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
    }
    final VOStatusCode status = response.getKey();
    if (status != VOStatusCode.SUCCESS) {
      DrmHelperUtils.throwVOException(status);
    }
    return response.getValue();
  }

  @Override
  public int getMaxSecurityLevel() {
    // Delegates to getSecurityLevel(), so maximum and current levels always match at 1, and both
    // string forms come from buildSecurityLevelProperty(1).
    return getSecurityLevel();
  }

  @Override
  public String getMaxSecurityLevelString() {
    return DrmAgent.buildSecurityLevelProperty(getMaxSecurityLevel());
  }

  @Override
  public int getSecurityLevel() {
    return 1;
  }

  @Override
  public String getSecurityLevelString() {
    return DrmAgent.buildSecurityLevelProperty(getSecurityLevel());
  }

  @Override
  public boolean isSupported() {
    return false;
  }

  @Override
  public synchronized void setLicenseAcquisitionSslContext(SSLContext sslCtx) {
  }

  @Override
  public void setLicenseAcquisitionType(final VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType) {
  }

  @Override
  public void setLicenseDurationThreshold(long threshold) {
  }

  @Override
  public void setLicenseRenewKeyPolicy(final VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy licenseRenew) {
  }

  @Override
  public void setLicenseValidityThreshold(long threshold) {
  }

  @Override
  public void setMaturityRatingThreshold(int maturityRatingThreshold) throws VOException {
    ensureContextReady();
    final VOStatusCode status =
        JniDrmManager.SetMaturityRatingThreshold(drmType, maturityRatingThreshold);
    if (status != VOStatusCode.SUCCESS) {
      // Unlike the getters, a non-success status is wrapped directly in a VOException instead of
      // going through DrmHelperUtils.
      throw new VOException(status);
    }
  }

  @Override
  public synchronized void setPersonalizationSslContext(SSLContext sslCtx) {
  }

  @Override
  public void setSecurityLevel(int securityLevel) {
  }

  @Override
  public void unlockSession() {
  }
}
