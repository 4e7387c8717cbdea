package request;

import frame.ProtocolFrame;

/** Input registers: () reads the block 0..59, (start, count) count registers from start. */
public class Read04Request extends ProtocolFrame {
    public Read04Request() {
        this(0, BLOCK);
    }

    public Read04Request(int start, int count) {
        super(READ_INPUT, start, count);
    }
}
