/*
 * Serves two buttons on the station-adding screen: selector 0 calls the activity's close handler,
 * and every other value resets the image and shows the sheet, both receiving the activity and the
 * view.
 */
package ui.listeners;

import android.view.View;

import com.calverex.add.AddSationActivity;

public final class StationClickListener implements View.OnClickListener {
    public final int selector;
    public final AddSationActivity activity;

    public StationClickListener(AddSationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AddSationActivity.closeActivity(activity, view);
                break;
            default:
                AddSationActivity.resetImageAndShowSheet(activity, view);
                break;
        }
    }
}
