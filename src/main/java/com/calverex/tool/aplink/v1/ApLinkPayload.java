/*
 * Carries a MAC address, serialized under the JSON key "MAC", as the base payload type for
 * ApLinkCommand.
 */
package com.calverex.tool.aplink.v1;

import json.SerializedName;

class ApLinkPayload {
	@SerializedName(name = "MAC")
	private String MAC;

	public ApLinkPayload() {}

	public String getMAC() {
		return this.MAC;
	}

	public void setMAC(final String mac) {
		this.MAC = mac;
	}
}
