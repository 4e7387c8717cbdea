package bean;

import frame.ProtocolFrame;
import frame.ReadFrame;

/** Reads the one holding register at address. */
public class ReadSingleBean extends RequestBean {
    @Override
    public ProtocolFrame toFrame() {
        ReadFrame frame = new ReadFrame();
        frame.datalogSn = datalogSn;
        frame.register = address;
        return frame;
    }
}
