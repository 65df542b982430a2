/*
 * Carries the audio and subtitle selections that a CustomCommand sends through CustomData,
 * Gson-mapped under selectAudio and selectSubtitle; both are free strings with no validation.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomArgs implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("selectAudio")
	private String selectAudio;

	@SerializedName("selectSubtitle")
	private String selectSubtitle;

	public String getSelectAudio() {
		return selectAudio;
	}

	public void setSelectAudio(String selectAudio) {
		this.selectAudio = selectAudio;
	}

	public String getSelectSubtitle() {
		return selectSubtitle;
	}

	public void setSelectSubtitle(String selectSubtitle) {
		this.selectSubtitle = selectSubtitle;
	}
}
