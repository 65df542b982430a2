/*
 * Holds the data a live-playback response carries: a playing URL and a CAS token, each with an
 * expiration value, plus channel id, duration, resume position and a list of parental rating
 * entries. It extends GenericResponseModel, and its fields are filled through the setters by
 * LivePlayingInfo$$JsonObjectMapper. toString, hashCode and equals all use the nine fields
 * declared here and none from the parent class.
 */
package tv.lanvino.com.androidrightvsdk.models.stream;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsHelper;
import org.a.a.a.a.HashCodeHelper;
import org.a.a.a.a.ToStringHelper;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public class LivePlayingInfo extends GenericResponseModel implements Serializable{

	private static final long serialVersionUID = 1L;

	private long duration;
	private String responseElementType;
    private String casToken;
    /**
     * Stays null until set, and the JSON mapper also sets null when the value is not an array, so
     * callers must handle null as well as an empty list.
     */
    private List<RecordingParentalRating> parentalRatings = null;
    private long resumePosition;
    private long channelId;
    private String playingUrl;
    private long casTokenExpiration;
    private long urlExpiration;

    public long getDuration() {
		return duration;
	}   
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public String getResponseElementType() {
		return responseElementType;
	}
	public void setResponseElementType(String responseElementType) {
		this.responseElementType = responseElementType;
	}
	public String getCasToken() {
		return casToken;
	}
	public void setCasToken(String casToken) {
		this.casToken = casToken;
	}
	public List<RecordingParentalRating> getParentalRatings() {
		return parentalRatings;
	}
	/**
	 * Stores the given reference as is, so later changes the caller makes to that list show
	 * through this object.
	 */
	public void setParentalRatings(List<RecordingParentalRating> parentalRatings) {
		this.parentalRatings = parentalRatings;
	}
	public long getResumePosition() {
		return resumePosition;
	}
	public void setResumePosition(long resumePosition) {
		this.resumePosition = resumePosition;
	}
	public long getChannelId() {
		return channelId;
	}
	public void setChannelId(long channelId) {
		this.channelId = channelId;
	}
	public String getPlayingUrl() {
		return playingUrl;
	}
	public void setPlayingUrl(String playingUrl) {
		this.playingUrl = playingUrl;
	}
	public long getCasTokenExpiration() {
		return casTokenExpiration;
	}
	public void setCasTokenExpiration(long casTokenExpiration) {
		this.casTokenExpiration = casTokenExpiration;
	}
	public long getUrlExpiration() {
		return urlExpiration;
	}
	public void setUrlExpiration(long urlExpiration) {
		this.urlExpiration = urlExpiration;
	}

	@Override
	public String toString() {
		return new ToStringHelper(this).append("duration", duration).append("responseElementType", responseElementType)
				.append("casToken", casToken).append("parentalRatings", parentalRatings)
				.append("resumePosition", resumePosition).append("channelId", channelId)
				.append("playingUrl", playingUrl).append("casTokenExpiration", casTokenExpiration)
				.append("urlExpiration", urlExpiration).toString();
	}

	@Override
	public int hashCode() {
		// Covers the same nine fields as equals, so two objects that are equal also get the same
		// hash; the order of appends differs from equals, which does not affect that rule.
		return new HashCodeHelper().append(duration).append(channelId).append(parentalRatings)
				.append(responseElementType).append(playingUrl).append(resumePosition)
				.append(casTokenExpiration).append(casToken).append(urlExpiration).total;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// instanceof lets a subclass instance compare equal, and since inherited fields are not
		// compared, two responses that differ only in GenericResponseModel fields count as equal.
		if (!(other instanceof LivePlayingInfo)) {
			return false;
		}
		LivePlayingInfo rhs = (LivePlayingInfo) other;
		return new EqualsHelper().append(duration, rhs.duration).append(channelId, rhs.channelId)
				.append(parentalRatings, rhs.parentalRatings).append(responseElementType, rhs.responseElementType)
				.append(playingUrl, rhs.playingUrl).append(resumePosition, rhs.resumePosition)
				.append(casTokenExpiration, rhs.casTokenExpiration).append(casToken, rhs.casToken)
				.append(urlExpiration, rhs.urlExpiration).isEquals;
	}
}
