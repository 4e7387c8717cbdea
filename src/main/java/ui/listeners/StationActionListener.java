/*
 * Handles two clicks on the station-adding screen, choosing by selector between dismissing the
 * image sheet (0) and submitting the station (any other value), each given the activity and the
 * clicked view.
 */
package ui.listeners;

import android.view.View;

import com.calverex.add.AddSationActivity;

public final class StationActionListener implements View.OnClickListener {
    public final int selector;
    public final AddSationActivity activity;

    public StationActionListener(AddSationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AddSationActivity.dismissImageSheet(activity, view);
                break;
            default:
                AddSationActivity.submitStation(activity, view);
                break;
        }
    }
}
