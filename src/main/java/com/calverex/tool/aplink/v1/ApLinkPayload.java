package com.calverex.tool.aplink.v1;

import e.b_2;

class ApLinkPayload {
	@b_2(name = "MAC")
	private String MAC;

	public ApLinkPayload() {}

	public String getMAC() {
		return this.MAC;
	}

	public void setMAC(final String mac) {
		this.MAC = mac;
	}
}
