/*
 * Request command with id 30007 and a bare MAC payload.
 */
package com.calverex.tool.aplink.v1;

class ApLinkRestartRequest extends ApLinkCommand<ApLinkPayload> {
	public ApLinkRestartRequest() {
		this.setId(30007);
	}
}
