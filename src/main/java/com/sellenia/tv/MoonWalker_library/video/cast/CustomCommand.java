/*
 * Pairs a command name with a CustomData payload as a Gson-mapped message; the payload sits under
 * the JSON key data but is read and written through getArgs/setArgs.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("command")
	private String command;

	@SerializedName("data")
	private CustomData data;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public CustomData getArgs() {
		return data;
	}

	public void setArgs(CustomData data) {
		this.data = data;
	}

}
