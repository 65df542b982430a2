/*
 * Holds DRM rights values that agent code fills in through setters and exposes through the
 * VODrmRightsInfo getters. Only the license type, the license and playback durations remaining,
 * the play, persist and renew permissions, the renewal URL and the key status map carry state. The
 * count, interval and time constraint queries, the start and end times and the status return fixed
 * values (false, 0 or null) whatever was set.
 */
package com.telvanex.drm.impl;

import com.telvanex.drm.VOCommonDrmAgent;

import java.util.Date;
import java.util.HashMap;

final class
RightsInfo implements VOCommonDrmAgent.VODrmRightsInfo {
  /**
   * Until a setter runs, the object reports a streaming license with zero durations, no play,
   * persist or renew permission and an empty renewal URL.
   */
  private VOCommonDrmAgent.VODrmRightsInfo.ELicenseType licenseType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.STREAMING;
  private long licenseDurationRemaining = 0;
  private boolean playAllowed = false;
  private long playbackDurationRemaining = 0;
  private boolean persistAllowed = false;
  private String renewalServerUrl = "";
  private boolean renewAllowed = false;
  /**
   * Created empty by the constructor and never replaced; there is no setter, so entries can only
   * be added by callers through the map returned from getKeyStatus().
   */
  private HashMap keyStatus = null;

  public RightsInfo() {
    keyStatus = new HashMap();
  }

  public void setLicenseType(VOCommonDrmAgent.VODrmRightsInfo.ELicenseType licenseType) {
    this.licenseType = licenseType;
  }

  public void setLicenseDurationRemaining(long licenseDurationRemaining) {
    this.licenseDurationRemaining = licenseDurationRemaining;
  }

  public void setPlayAllowed(boolean playAllowed) {
    this.playAllowed = playAllowed;
  }

  public void setPlaybackDurationRemaining(long playbackDurationRemaining) {
    this.playbackDurationRemaining = playbackDurationRemaining;
  }

  public void setPersistAllowed(boolean persistAllowed) {
    this.persistAllowed = persistAllowed;
  }

  public void setRenewAllowed(boolean renewAllowed) {
    this.renewAllowed = renewAllowed;
  }

  public void setRenewalServerUrl(String renewalServerUrl) {
    this.renewalServerUrl = renewalServerUrl;
  }

  @Override
  public long getCountLeft() {
    return 0;
  }

  @Override
  public Date getEndTime() {
    return null;
  }

  @Override
  public long getInitialCount() {
    return 0;
  }

  @Override
  public long getIntervalPeriodInSeconds() {
    return 0;
  }

  @Override
  public HashMap getKeyStatus() {
    // Returns the field itself rather than a copy, so changes made by one caller are seen by later
    // callers.
    return keyStatus;
  }

  /**
   * @return the licenseDurationRemaining
   */
  @Override
  public long getLicenseDurationRemaining() {
    return licenseDurationRemaining;
  }

  /**
   * @return the licenseType
   */
  @Override
  public VOCommonDrmAgent.VODrmRightsInfo.ELicenseType getLicenseType() {
    return licenseType;
  }

  /**
   * @return the playbackDurationRemaining
   */
  @Override
  public long getPlaybackDurationRemaining() {
    return playbackDurationRemaining;
  }

  /**
   * @return the renewalServerUrl
   */
  @Override
  public String getRenewalServerUrl() {
    return renewalServerUrl;
  }

  @Override
  public Date getStartTime() {
    return null;
  }

  @Override
  public VOCommonDrmAgent.VODrmRightsInfo.EDrmRightsInfo getStatus() {
    // Callers receive null here, not an EDrmRightsInfo value, so they need a null check.
    return null;
  }

  @Override
  public boolean hasCountConstraint() {
    return false;
  }

  @Override
  public boolean hasIntervalConstraint() {
    return false;
  }

  @Override
  public boolean hasTimeConstraint() {
    return false;
  }

  /**
   * @return the persistAllowed
   */
  @Override
  public boolean isPersistAllowed() {
    return persistAllowed;
  }

  /**
   * @return the playAllowed
   */
  @Override
  public boolean isPlayAllowed() {
    return playAllowed;
  }

  /**
   * @return the renewAllowed
   */
  @Override
  public boolean isRenewAllowed() {
    return renewAllowed;
  }
}
