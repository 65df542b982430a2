/*
 * Envelope for a media-info message: the JSON key type maps to event and value maps to a
 * CustomMediaInfo payload; unlike the other message classes here, it is not Serializable.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;

public class CustomMessageMediaInfo {

	@SerializedName("type")
	private String event;

	@SerializedName("value")
	private CustomMediaInfo message;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public CustomMediaInfo getMessage() {
		return message;
	}

	public void setMessage(CustomMediaInfo message) {
		this.message = message;
	}

}
