/*
 * A Runnable that carries a text value along with a LocalWorkModelSetActivity and an action code,
 * and on run passes the text and the activity to one of two static tasks.
 */
package com.calverex.view.local;

/** Runs the LocalWorkModelSetActivity task chosen by {@code action} with the given text. */
public final class LocalWorkModelTaskRunnable implements Runnable {
    public final int action;
    public final String text;
    public final LocalWorkModelSetActivity target;

    public LocalWorkModelTaskRunnable(final String text, final LocalWorkModelSetActivity target, final int action) {
        this.action = action;
        this.text = text;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LocalWorkModelSetActivity.cueryRegisterCountTask(this.text, this.target);
                return;
            // Only action 0 is matched; every other code runs cueryRegister327Task with the same
            // text and activity.
            default:
                LocalWorkModelSetActivity.cueryRegister327Task(this.text, this.target);
                return;
        }
    }
}
