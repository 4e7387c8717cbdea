package frame;

/** Reads the one holding register set in register; its value comes back at 42..43. */
public class ReadFrame extends ProtocolFrame {
    public ReadFrame() {
        super(READ_HOLDING, 0, 1);
    }
}
