package com.calverex.tool.aplink.v1;

/**
 * [Request] Set Config and Link: the home network's SSID and password for the module.
 */
class ApLinkConfigRequest extends ApLinkCommand<ApLinkConfigPayload> {
    public ApLinkConfigRequest(ApLinkConfigPayload payload) {
        this.setId(30005);
        this.setPayload(payload);
    }
}
