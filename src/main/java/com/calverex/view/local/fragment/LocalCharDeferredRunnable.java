/*
 * Wraps a LocalCharFragment and an action code so a deferred call can be queued as a Runnable; run
 * forwards to one of the fragment's two static handlers.
 */
package com.calverex.view.local.fragment;

public final class LocalCharDeferredRunnable implements Runnable {
    public final int action;
    public final LocalCharFragment fragment;

    public LocalCharDeferredRunnable(LocalCharFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Code 0 selects the primary handler; every other value, negative ones included, falls to
        // the secondary one.
        switch (action) {
            case 0:
                LocalCharFragment.runDeferredPrimary(fragment);
                break;
            default:
                LocalCharFragment.runDeferredSecondary(fragment);
                break;
        }
    }
}
