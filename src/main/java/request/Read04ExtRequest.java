package request;

/** Input registers 60..119 (the charger's block). */
public class Read04ExtRequest extends Read04Request {
    public Read04ExtRequest() {
        super(BLOCK, BLOCK);
    }
}
