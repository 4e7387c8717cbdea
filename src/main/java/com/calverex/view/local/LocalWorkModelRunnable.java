/*
 * Packages a LocalWorkModelSetActivity and an action code as a Runnable, so the work can be handed
 * to anything that runs Runnables; run calls the static task the code selects, with the activity.
 */
package com.calverex.view.local;

/** Runs the LocalWorkModelSetActivity task chosen by {@code action}. */
public final class LocalWorkModelRunnable implements Runnable {
    public final int action;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelRunnable(final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LocalWorkModelSetActivity.clickLocalBtnToEnterCurrentTask(this.target);
                return;
            case 1:
                LocalWorkModelSetActivity.requestDataTask(this.target);
                return;
            // Any code besides 0 and 1 runs showExitRemoteDialogTask.
            default:
                LocalWorkModelSetActivity.showExitRemoteDialogTask(this.target);
                return;
        }
    }
}
