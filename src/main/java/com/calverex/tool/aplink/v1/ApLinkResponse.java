/*
 * Adds a JSON "RC" result code to a command and judges replies: each subclass supplies the id it
 * expects, and isValid accepts only result code 0 with that id.
 */
package com.calverex.tool.aplink.v1;

import json.SerializedName;

abstract class ApLinkResponse<T extends ApLinkPayload> extends ApLinkCommand<T> {
	@SerializedName(name = "RC")
	private int resultCode = -1;

	public ApLinkResponse() {}

	public int getResultCode() {
		return this.resultCode;
	}

	public boolean isSupported() {
		return this.resultCode != 2;
	}

	public boolean isValid() {
		return this.resultCode == 0 && this.getId() == this.originalId();
	}

	public abstract int originalId();

	public void setResultCode(final int resultCode) {
		this.resultCode = resultCode;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{resultCode=" + this.resultCode + "} " + super.toString();
	}
}
