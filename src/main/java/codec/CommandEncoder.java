/*
 * Turns a RequestBean into its protocol frame and hands that frame to the PacketEncoder.
 */
package codec;

import com.calverex.protocol.tcp.TCP_PROTOCOL;

import bean.RequestBean;
import packet.PacketEncoder;

/** PacketEncoder fed with a RequestBean. */
public class CommandEncoder extends PacketEncoder {
    public CommandEncoder(TCP_PROTOCOL protocol) {
        super(protocol);
    }

    public void encode(RequestBean bean) {
        setFrame(bean.toFrame());
    }
}
