/*
 * Wraps a call into LocalRunningFragment as a Runnable to be run later; the int given to the
 * constructor decides which of the fragment's two static tasks runs.
 */
package com.calverex.view.local.fragment;

public final class LocalRunningFragmentRunner implements Runnable {
    // selects which task of the fragment runs
    public final int switching_field;
    public final LocalRunningFragment fragment;

    public LocalRunningFragmentRunner(LocalRunningFragment localRunningFragment, int i) {
        this.switching_field = i;
        this.fragment = localRunningFragment;
    }

    @Override
    public final void run() {
        // Only 0 reaches runFirstTask; every other value, including 1 or a negative number, falls
        // to runSecondTask.
        switch (this.switching_field) {
            case 0:
                LocalRunningFragment.runFirstTask(this.fragment);
                return;
            default:
                LocalRunningFragment.runSecondTask(this.fragment);
                return;
        }
    }
}
