/*
 * Holds the rights details of one DRM license, with every value fixed when the object is built
 * because no setters exist. The constructor stores the flags and counts as passed and turns the
 * two time strings into Date objects through DrmHelperUtils. Most getters return those stored
 * values, but the interval period is reported only while its constraint flag is set. The remaining
 * interface methods return constant values that do not depend on the constructor arguments.
 */
package com.telvanex.drm.impl;

import com.telvanex.drm.VOCommonDrmAgent;

import java.util.Date;
import java.util.HashMap;

/* package */final class DrmRightsInfo implements VOCommonDrmAgent.VODrmRightsInfo {
    private final DrmAgent.EDrmType mDrmType;
    private VOCommonDrmAgent.VODrmRightsInfo.EDrmRightsInfo mStatus;
    private boolean mHasTimeConstraint;
    /**
     * Null when the constructor received a null start string, so getStartTime can return null.
     */
    private Date mStartTime;
    private Date mEndTime;
    private boolean mHasIntervalConstraint;
    /**
     * Kept even when the interval flag is false; only getIntervalPeriodInSeconds decides whether
     * it is exposed.
     */
    private long mIntervalPeriodInSeconds;
    private boolean mHasCountConstraint;
    private long mInitialCount;
    private long mCountLeft;

    /**
     * Only the two time strings are converted. The flags, the interval period and the two counts
     * are stored exactly as given.
     */
    public DrmRightsInfo(DrmAgent.EDrmType vDrmType, EDrmRightsInfo vStatus, boolean hasTimeContraint, final String startTime,
                         final String endTime, boolean hasIntervalConstraint,
                         long intervalPeriodInSeconds, boolean hasCountConstraint,
                         long initialCount, long countLeft) {
        mDrmType = vDrmType;
        mStatus = vStatus;
        mHasTimeConstraint = hasTimeContraint;
        // The null check means getTimeFromString is never called with null. A missing time stays
        // null instead of being parsed.
        mStartTime = (startTime != null) ? DrmHelperUtils.getTimeFromString(startTime) : null;
        mEndTime = (endTime != null) ? DrmHelperUtils.getTimeFromString(endTime) : null;
        mHasIntervalConstraint = hasIntervalConstraint;
        mIntervalPeriodInSeconds = intervalPeriodInSeconds;
        mHasCountConstraint = hasCountConstraint;
        mInitialCount = initialCount;
        mCountLeft = countLeft;
    }

    @Override
    public long getCountLeft() {
        return mCountLeft;
    }

    @Override
    public Date getEndTime() {
        return mEndTime;
    }

    @Override
    public long getInitialCount() {
        return mInitialCount;
    }

    @Override
    public long getIntervalPeriodInSeconds() {
        // The flag gates the value. For example, with the flag false and a stored period of 3600,
        // the result is -1, so -1 means there is no interval limit.
        return hasIntervalConstraint() ? mIntervalPeriodInSeconds : -1;
    }

    @Override
    public HashMap<String, String> getKeyStatus() {
        HashMap<String, String> returnValue = null;
        return returnValue;
    }

    @Override
    public long getLicenseDurationRemaining() {
        return 0;
    }

    @Override
    public ELicenseType getLicenseType() {
        return ELicenseType.STREAMING;
    }

    @Override
    public long getPlaybackDurationRemaining() {
        return 0;
    }

    @Override
    public String getRenewalServerUrl() {
        String returnValue ="";
        return returnValue;
    }

    @Override
    public Date getStartTime() {
        return mStartTime;
    }

    @Override
    public EDrmRightsInfo getStatus() {
        return mStatus;
    }

    @Override
    public boolean hasCountConstraint() {
        return mHasCountConstraint;
    }

    @Override
    public boolean hasIntervalConstraint() {
        return mHasIntervalConstraint;
    }

    @Override
    public boolean hasTimeConstraint() {
        return mHasTimeConstraint;
    }

    @Override
    public boolean isPersistAllowed() {
        boolean isPersistAllowed = false;
        return isPersistAllowed;
    }

    @Override
    public boolean isPlayAllowed() {
       return false;
    }

    @Override
    public boolean isRenewAllowed() {
         return false;
    }
}
