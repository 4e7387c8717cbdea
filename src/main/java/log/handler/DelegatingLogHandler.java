/*
 * Forwards every log call unchanged to the LogHandler given at construction; a null delegate
 * throws on the first log call.
 */
package log.handler;

import java.util.logging.Level;

public class DelegatingLogHandler implements LogHandler {

    public LogHandler delegate;

    public DelegatingLogHandler(LogHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(Level level, String message) {
        this.delegate.log(level, message);
    }
}
