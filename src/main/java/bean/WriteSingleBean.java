package bean;

import frame.ProtocolFrame;
import frame.RegisterRangeRequest;

/** Like RegisterRangeRequest(mode): mode 1 writes value to the holding register at address. */
public class WriteSingleBean extends RequestBean {
    private final int mode;

    public WriteSingleBean(int mode) {
        this.mode = mode;
    }

    @Override
    public ProtocolFrame toFrame() {
        RegisterRangeRequest frame = new RegisterRangeRequest(mode);
        frame.datalogSn = datalogSn;
        frame.register = address;
        frame.value = value;
        return frame;
    }
}
