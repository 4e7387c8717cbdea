package frame;

/**
 * Holding registers: (0) reads the block 0..59, (1) writes the single register and value set
 * afterwards, (start, count) reads count registers from start.
 */
public class RegisterRangeRequest extends ProtocolFrame {
    public static final int MODE_READ_FIRST_BLOCK = 0;
    public static final int MODE_WRITE_SINGLE = 1;

    public RegisterRangeRequest(int mode) {
        super(mode == MODE_WRITE_SINGLE ? WRITE_SINGLE : READ_HOLDING, 0,
                mode == MODE_WRITE_SINGLE ? 0 : BLOCK);
    }

    public RegisterRangeRequest(int start, int count) {
        super(READ_HOLDING, start, count);
    }
}
