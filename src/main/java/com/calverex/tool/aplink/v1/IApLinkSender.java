/*
 * Transport contract: init may fail with SocketException, send returns a reply typed as
 * responseType and may block, destroy releases.
 */
package com.calverex.tool.aplink.v1;

import java.io.IOException;
import java.net.SocketException;

public interface IApLinkSender {
	void init() throws SocketException;

	void destroy();

	<T> T send(Object request, Class<T> responseType)
			throws IOException, InterruptedException;
}
