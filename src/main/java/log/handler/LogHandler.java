/*
 * Contract for a sink that receives a message together with its java.util.logging Level.
 */
package log.handler;

import java.util.logging.Level;

public interface LogHandler {
    public void log(Level level, String message);
}
