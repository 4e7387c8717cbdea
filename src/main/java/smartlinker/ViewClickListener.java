package smartlinker;

import com.hiflying.smartlink.SmartLinkedModule;

/**
 * What a SmartLinker reports while it links: a module that answered, the end of the link, or the
 * timeout with no answer. Called on the linker's worker thread.
 */
public interface ViewClickListener {
    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}
