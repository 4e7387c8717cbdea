/*
 * Wraps a call into LocalCharFragment as a Runnable so it can be handed to code that runs it
 * later; the int given to the constructor decides which of the fragment's two static tasks runs.
 */
package com.calverex.view.local.fragment;

public final class LocalCharFragmentRunner implements Runnable {
    // selects which task of the fragment runs
    public final int switching_field;
    public final LocalCharFragment fragment;

    public LocalCharFragmentRunner(LocalCharFragment localCharFragment, int i) {
        this.switching_field = i;
        this.fragment = localCharFragment;
    }

    @Override
    public final void run() {
        // Only 0 reaches runFirstTask; every other value, including 1 or a negative number, falls
        // to runSecondTask.
        switch (this.switching_field) {
            case 0:
                LocalCharFragment.runFirstTask(this.fragment);
                return;
            default:
                LocalCharFragment.runSecondTask(this.fragment);
                return;
        }
    }
}
