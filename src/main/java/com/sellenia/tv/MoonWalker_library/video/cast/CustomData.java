/*
 * Wraps the track selection, a CustomArgs, under the JSON key tracks, forming the data part of a
 * CustomCommand.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomData implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("tracks")
	private CustomArgs tracks;

	public CustomArgs getTracks() {
		return tracks;
	}

	public void setTracks(CustomArgs tracks) {
		this.tracks = tracks;
	}
}
