package app.crypto;

/**
 * A key for the frame encryption; {@code value} holds the key text (at least 16 bytes for TEA).
 */
public class EncryptionKey {
    public Object value;

    public EncryptionKey(Object value) {
        this.value = value;
    }
}
