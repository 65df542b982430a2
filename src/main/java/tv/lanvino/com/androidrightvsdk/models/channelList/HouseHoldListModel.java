/*
 * Holds two string values for one household list entry, with getters and setters. toString,
 * hashCode and equals are built with Commons Lang builders over those same two fields.
 */
package tv.lanvino.com.androidrightvsdk.models.channelList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class HouseHoldListModel implements Serializable{
	/**
	 * Fixed at 1, so stored serialized instances stay readable after fields change; added fields
	 * read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String responseElementType;
	
	public String getResponseElementType() {
		return responseElementType;
	}

	public void setResponseElementType(String responseElementType) {
		this.responseElementType = responseElementType;
	}

	private String externalChannelId;
	
	public String getExternalChannelId() {
		return externalChannelId;
	}

	public void setExternalChannelId(String externalChannelId) {
		this.externalChannelId = externalChannelId;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)	
				.append("responseElementType", responseElementType)	
				.append("externalChannelId", externalChannelId)	
		.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal instances produce equal hash codes. Any new
		// field must be added to both methods.
		return new HashCodeBuilder()	
				.append(responseElementType)	
				.append(externalChannelId)	
		.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {	
			return true;	
		}
		// instanceof is false for null, so equals(null) returns false. Subclass instances pass
		// this check.
		if ((obj instanceof HouseHoldListModel) == false) {	
			return false;	
		}
		HouseHoldListModel rhs = ((HouseHoldListModel) obj);
		return new EqualsBuilder()	
				.append(responseElementType, rhs.responseElementType)	
				.append(externalChannelId, rhs.externalChannelId)	
		.isEquals();
	}
}
