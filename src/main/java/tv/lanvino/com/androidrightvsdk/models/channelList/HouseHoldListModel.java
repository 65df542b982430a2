package tv.lanvino.com.androidrightvsdk.models.channelList;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Holds only two string fields, both null until set; the JSON mapper fills them.
 */
public class HouseHoldListModel implements Serializable{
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
		return new c(this)	
				.a("responseElementType", responseElementType)	
				.a("externalChannelId", externalChannelId)	
		.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals so equal objects give equal hashes.
		return new b_2()	
				.a(responseElementType)	
				.a(externalChannelId)	
		.a;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {	
			return true;	
		}
		// Uses instanceof, so a subclass instance can compare equal to this class.
		if ((obj instanceof HouseHoldListModel) == false) {	
			return false;	
		}
		HouseHoldListModel rhs = ((HouseHoldListModel) obj);
		return new a_2()	
				.a(responseElementType, rhs.responseElementType)	
				.a(externalChannelId, rhs.externalChannelId)	
		.a;
	}
}
