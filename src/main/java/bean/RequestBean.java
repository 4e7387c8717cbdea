package bean;

import frame.ProtocolFrame;

/** One register to read or write, as LocalSetFragment fills it in. */
public abstract class RequestBean {
    public String datalogSn;
    public int address;
    public int value;

    public abstract ProtocolFrame toFrame();
}
