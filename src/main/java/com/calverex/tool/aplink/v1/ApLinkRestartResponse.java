/*
 * Restart reply; isValid requires id 30008 and result code 0.
 */
package com.calverex.tool.aplink.v1;

class ApLinkRestartResponse extends ApLinkResponse<ApLinkPayload> {
	public ApLinkRestartResponse() {}

	@Override
	public int originalId() {
		return 30008;
	}
}
