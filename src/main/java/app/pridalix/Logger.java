/*
 * Logging facade over android.util.Log that also passes each message to registered listeners. Each
 * static level method builds a throwaway anonymous LogPrinter, and its constructor does all the
 * work: it filters, formats, calls the subclass's print for that Log level, then notifies every
 * listener in the shared static list. Calling the overridden print from the superclass constructor
 * is workable here only because the anonymous subclasses keep no fields of their own.
 */
package app.pridalix;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    /**
     * This list is shared by all levels, and listeners receive the priority, the tag and the final
     * formatted message.
     */
    public static final List<LogListener> listeners = new ArrayList<>();

    public interface LogListener {
        void onLog(int i, String str, String str2);
    }

    public abstract static class LogPrinter {
        public LogPrinter(int priority,String tag,String msg,Object[] objs) {
            // A tag longer than 23 characters drops the message completely, so it is neither
            // printed nor sent to listeners. A null tag passes, and every level used here meets
            // the VERBOSE floor.
            if (priority >= Log.VERBOSE && (tag == null || tag.length() <= 23)){
                String message = msg;
                if (message == null) {
                    message = "null";
                }else if (objs!=null && objs.length!=0){
                    // Formatting runs only when arguments are given, so a literal % with no
                    // arguments is logged as is. A bad format with arguments throws out of the
                    // logging call.
                    message = String.format(message,objs);
                }
                print(tag,message);

                // A listener that throws stops the remaining listeners for this message, but the
                // error does not reach the caller.
                try {
                    for (LogListener listener : listeners) {
                    listener.onLog(priority,tag,message);
                }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        public abstract void print(String tag , String msg);
    }

    public static void verbose(String tag,String msg,Object...objs){
        new LogPrinter(Log.VERBOSE,tag,msg,objs){
            @Override
            public void print(String tag, String msg) {
                Log.v(tag,msg);
            }
        };
    }

    public static void debug(String tag,String msg,Object...objs){
        new LogPrinter(Log.DEBUG,tag,msg,objs){
            @Override
            public void print(String tag, String msg) {
                Log.d(tag,msg);
            }
        };
    }

    public static void error(String tag,String msg,Object...objs){
        new LogPrinter(Log.ERROR,tag,msg,objs){
            @Override
            public void print(String tag, String msg) {
                Log.e(tag,msg);
            }
        };
    }

    public static void info(String tag,String msg,Object...objs){
        new LogPrinter(Log.INFO,tag,msg,objs){
            @Override
            public void print(String tag, String msg) {
                Log.i(tag,msg);
            }
        };
    }

    public static void warn(String tag,String msg,Object...objs){
        new LogPrinter(Log.WARN,tag,msg,objs){
            @Override
            public void print(String tag, String msg) {
                Log.w(tag,msg);
            }
        };
    }
}
