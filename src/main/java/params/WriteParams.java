package params;

/** A register and the value to write to it. */
public class WriteParams {
    public int address;
    public int value;
}
