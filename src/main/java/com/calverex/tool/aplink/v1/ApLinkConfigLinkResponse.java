package com.calverex.tool.aplink.v1;

/**
 * [Response] Set Config and Link
 */
class ApLinkConfigLinkResponse extends ApLinkResponse<ApLinkPayload> {

    public ApLinkConfigLinkResponse() {
        super( );
    }

    @Override
    public int originalId() {
        // Command ID of the config-and-link request.
        return 30006;
    }

}
