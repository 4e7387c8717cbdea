package linker;

/**
 * Tells the send tasks whether the link is still running.
 */
public interface LinkController {
    boolean isLinking();
}
