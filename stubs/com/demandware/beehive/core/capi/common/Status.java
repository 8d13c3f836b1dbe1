package com.demandware.beehive.core.capi.common;

/**
 * Stand-in for the host's result status: error or not, with a code and a message.
 */
public class Status {
	private final boolean error;
	private final String code;
	private final String message;

	public Status(boolean error, String code, String message) {
		this.error = error;
		this.code = code;
		this.message = message;
	}

	public boolean isError() { return error; }
	public String getCode() { return code; }
	public String getMessage() { return message; }
}
